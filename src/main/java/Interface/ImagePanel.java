package Interface;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/* panneau qui peint une image sur toute sa surface */
@SuppressWarnings("serial")
class ImagePanel extends JPanel
{
	private Image image;
	
	ImagePanel(Image image)
	{
		this.image = image;
	}
	
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}
}
