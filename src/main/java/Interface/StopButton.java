/*
 * A toggle button showing the stop icon at 1.2 times the lemming size. When the mouse is released,
 * it pauses the game thread while the button is selected and resumes it otherwise.
 */
package Interface;

import Model.G_Lemming;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

class StopButton extends JToggleButton implements MouseListener
{
	private MainGameThread thread;
	
	StopButton()
	{
		BufferedImage image = null;
		try {
			image = ImageIO.read(new File("./image/operation/stop.gif"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		setIcon(new ImageIcon(image.getScaledInstance((int)(G_Lemming.GetSize().X() * 1.2), (int)(G_Lemming.GetSize().Y() * 1.2), BufferedImage.SCALE_SMOOTH)));
		addMouseListener(this);
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {	
		// The pause flag follows the toggle state directly: selected means paused, unselected
		// means running.
		if(!isSelected())
			MainGameThread.setPause(false);
		else
			MainGameThread.setPause(true);
	}

}
