/*
 * Loads the exit image at 2.5 times the sprite size, 80x80, and keeps it and the position in
 * static fields that each new instance overwrites.
 */
package Model;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/* une classe qui utilise pour contenir les informations d'une gate exit */
public class GateExit {	
	private static Position p;	
	private static Image image;
	
	public GateExit(Position p_in,String file_path){
		try {
			image = ImageIO.read(new File(file_path)).getScaledInstance((int)(G_Lemming.GetSize().X()*2.5), (int)(G_Lemming.GetSize().Y()*2.5), Image.SCALE_SMOOTH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		p = new Position(p_in);	
			
		// The offsets truncate 32*1.3 and 32*1.5, so the control point is (x+41, y+48).
		Position p_control = new Position((int)(p_in.X()+G_Lemming.GetSize().X()*1.3), (int)(p_in.Y()+G_Lemming.GetSize().Y()*1.5));
		Controler.SetExitPos(p_control);
	}	
	
	public static Position GetPosition(){
		return p;
	}
	
	public static Image GetImage(){
		return image;
	}
}
