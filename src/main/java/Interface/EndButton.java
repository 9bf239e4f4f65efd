/*
 * A button that, on each click, stops further lemmings from arriving and moves every lemming whose
 * automaton has a Bomber state into that state, then refreshes its graphic.
 */
package Interface;

import Model.Controler;
import Model.D_Lemming;
import Model.G_Lemming;

import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class EndButton extends JButton implements MouseListener
{

	EndButton()
	{
		BufferedImage image = null;
		  try 
		  {
			  image = ImageIO.read(new File("./image/operation/end.gif"));
		  } 
		  catch (IOException e) 
		  {       
		   e.printStackTrace();
		  }
	
		// The icon is 1.2 times the lemming sprite size, so a 40×40 sprite gives a 48×48 icon. The
		// cast to int drops any fraction.
		this.setIcon(new ImageIcon(image.getScaledInstance((int)(1.2*G_Lemming.GetSize().X()), (int)(1.2*G_Lemming.GetSize().Y()), Image.SCALE_SMOOTH)));
		this.addMouseListener(this);
	}

	public void mouseClicked(MouseEvent e)
	{
		 for (int i=0;i<Controler.list_lem.size();i++)
		 {
			 
			 D_Lemming lem = Controler.list_lem.get(i);
			 // This call sits inside the loop, so it runs once per lemming; with no lemmings on
			 // the field the coming count is not reset.
			 Controler.SetCommingLem(0);
			 // The girl's automaton has no Bomber state: she is left as she is.
			 if (lem.getAut().getEtats().search_state("Bomber") == null) continue;
			 lem.getAut().set_state(lem.getAut().getEtats().search_state("Bomber"));
			 lem.GetG_lem().Update(lem);
		 }
	}
	
	public void mouseEntered(MouseEvent me) {}
	public void mouseExited(MouseEvent me) {}
	public void mousePressed(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}

}
