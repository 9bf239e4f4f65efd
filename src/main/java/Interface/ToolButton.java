/*
 * Shows one tool choice as a toggle button with an animated lemming icon and reports which tool is
 * picked to GameCanvas. The constructor joins the shared ButtonGroup, takes its index from the
 * group's size, and pre-scales every frame of a G_Lemming built from that index. NextIcon steps
 * through those frames. mouseReleased toggles a static selection table shared by all buttons, so
 * clicking the chosen button again deselects it.
 */
package Interface;

import Model.G_Lemming;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

@SuppressWarnings("serial")
public class ToolButton extends JToggleButton implements MouseListener
{
	
	private ButtonGroup button_group;
	/**
	 * Static and shared by every ToolButton; each new button resets all eight entries, and a
	 * button's index must stay below 8.
	 */
	private static boolean is_selected[] = new boolean[8];
	private int index = -1;
	
	private Image iBuffer;
	private Graphics gBuffer;
	private ImageIcon icon[];
	private G_Lemming g_lem;
	private int i_index = 0;
	
	

	ToolButton(ButtonGroup button_group_in)
	{
		button_group = button_group_in;
		button_group.add(this);
		addMouseListener(this);
		
		for (int i = 0; i < 8; i++)
		{
			is_selected[i] = false;
		}
		
		// The group already contains this button, so the first button gets 0, the second 1, and so
		// on.
		index = button_group.getButtonCount() - 1;
		
		g_lem = new G_Lemming(index + 2);
		icon = new ImageIcon[g_lem.GetFrameAmount()];
		for (int i = 0; i < icon.length; i++)
		{
			// Each frame is scaled to 1.3 times the lemming size, e.g. a 20x30 sprite becomes
			// 26x39.
			icon[i] = new ImageIcon(g_lem.next_Button().getScaledInstance((int) (1.3 * G_Lemming.GetSize().X() ), (int) (1.3 * G_Lemming.GetSize().Y() ), Image.SCALE_SMOOTH));
		}
		
		this.setIcon(icon[0]);
		
	}
	
	public void NextIcon()
	{
		i_index++;
		// Wraps around, so with 4 frames the index runs 1, 2, 3, 0, 1.
		if (i_index == icon.length)
		{
			i_index = 0;
		}
		this.setIcon(icon[i_index]);
		
	}
	
	public int GetIndex()
	{
		return index;
	}
	public void mouseClicked(MouseEvent arg0) {}
	public void mouseEntered(MouseEvent arg0) {}
	public void mouseExited(MouseEvent arg0) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) 
	{
		if (is_selected[index] == false)
		{
			// 没被选中
			for (int i = 0; i < button_group.getButtonCount(); i++)
			{
				is_selected[i] = false;
			}
			
			is_selected[index] = true;
			
			GameCanvas.SetSelectedBtn(index);
			
		}
		else
		{
			// 被选中，则 deselect
			is_selected[index] = false;
			// Resets the animation and clears the group so no button stays drawn as pressed.
			this.setIcon(icon[0]);
			GameCanvas.SetSelectedBtn(-1);
			button_group.clearSelection();
		}
	}
	
	
	
}
