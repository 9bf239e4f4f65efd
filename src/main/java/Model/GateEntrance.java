/*
 * Loads the entrance image at twice the sprite size, 64x64. The image and the position are kept in
 * static fields, so the newest instance replaces them.
 */
package Model;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GateEntrance {
	private static Position p;
	 
	private static Image image;
	
	public GateEntrance(Position p_in,String file_path){
		try {
			image = ImageIO.read(new File(file_path)).getScaledInstance(G_Lemming.GetSize().X()*2, G_Lemming.GetSize().Y()*2, Image.SCALE_SMOOTH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		p = new Position(p_in);
			
		// The control point sits half a sprite, 16 pixels, right of the gate and is handed to
		// Controler.
		Position p_control = new Position((int)(p_in.X()+G_Lemming.GetSize().X()*0.5), p_in.Y());
		Controler.SetEntrancePos(p_control);
	}	 
	
	public static Position GetPosition(){
		return p;
	}
	
	public static Image GetImage(){
		return image;
	}
}
