/*
 * Draws the game field with double buffering and turns a mouse press into a tool use. paint draws
 * the background, the exit, the animated lemmings, a cursor over the hovered lemming, the bomb
 * marks and the entrance into an off-screen image, then copies that image to the screen. The
 * selected tool index is a static value set through SetSelectedBtn. mousePressed uses UseTool to
 * pick the lemming under the pointer, spends one unit through Controler.UseTool and shows the
 * remaining count in MainWin's label for that tool.
 */
package Interface;

import Model.Controler;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.GateEntrance;
import Model.GateExit;
import Model.Position;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.imageio.ImageIO;

class GameCanvas extends Canvas implements MouseListener
{
	private G_BackGround bg;
	/**
	 * The off-screen image is created on the first paint and then reused, so its size stays the
	 * one the canvas had at that moment.
	 */
	private Image iBuffer;
	private Graphics gBuffer;
	private Image cursor;
	/**
	 * Index of the chosen tool, or -1 for none. The field is static, so one value serves every
	 * canvas, and the constructor clears it.
	 */
	private static int index_selected_btn = -1;
	/**
	 * Lemmings whose bomb image is still to be drawn; paint both adds to this list and removes
	 * from it.
	 */
	private List<BombLem> list_to_bomb = new LinkedList<BombLem>();
	
	
	GameCanvas(G_BackGround bg_in)
	{
		index_selected_btn = -1;
		list_to_bomb = new LinkedList<BombLem>();
		bg = bg_in;
		// The canvas takes the exact size of the background image.
		setSize(bg.GetImage().getWidth(), bg.GetImage().getHeight());
		try 
		{
			BufferedImage cursor_original = ImageIO.read(new File("./image/cursor/cap.png"));
			// The cursor is scaled to one lemming's size so it covers the sprite it is drawn over.
			// If the image cannot be read, cursor stays null.
			cursor = cursor_original.getScaledInstance(G_Lemming.GetSize().X(), G_Lemming.GetSize().Y(), Image.SCALE_SMOOTH);
		} catch (IOException e) 
		{       
		 e.printStackTrace();
		}
	    
		addMouseListener(this);
	}

	
	public static void SetSelectedBtn(int i)
	{
		index_selected_btn = i;
	}
	
	public void paint(Graphics g)
	{
		
		if(iBuffer == null)
		{      
			// The image is created here and not in the constructor because createImage needs a
			// component that is already displayable.
			iBuffer = createImage(getSize().width, getSize().height);
			gBuffer = iBuffer.getGraphics();
		}
	
		
		// Enums.base_color fills any transparent background pixels, so the previous frame never
		// shows through.
		gBuffer.drawImage(bg.GetImage(), 0, 0, bg.GetImage().getWidth(this),
		bg.GetImage().getHeight(this), Enums.base_color, this);
		
		Image i_exit = GateExit.GetImage();
		gBuffer.drawImage(i_exit, GateExit.GetPosition().X(), GateExit.GetPosition().Y(),  i_exit.getWidth(this),
				i_exit.getHeight(this), this);
		
		 for (int i=0;i<Controler.list_lem.size();i++)
		 {
			 D_Lemming lem = Controler.list_lem.get(i);
			 // Next() is called once per lemming on every paint, so each repaint moves its
			 // animation one frame forward.
			 BufferedImage i_lem = lem.GetG_lem().Next();
			 Position p = lem.GetPos();
			 
			 // A Bomber whose graphic is not yet flagged by IsToBomb gets a new BombLem on every
			 // paint for as long as that holds.
			 if (lem.getAut().get_state().equals("Bomber") && !lem.GetG_lem().IsToBomb())
			 {
				 list_to_bomb.add(new BombLem(lem));
			 }
			 gBuffer.drawImage(i_lem, p.X(), p.Y(), i_lem.getWidth(this), i_lem.getHeight(this), this);
		 }
		 
		 
		 // The cursor is drawn only while a tool is selected and the pointer is over the canvas;
		 // getMousePosition returns null otherwise.
		 if (index_selected_btn != -1)
		 {
			 Point p = getMousePosition();
			 if (p != null)
			 {
				 
				 boolean only_one_show = true;
				 // only_one_show ends the loop at the first lemming whose box holds the pointer,
				 // edges included, so overlapping lemmings get a single cursor.
				 for (int i=0;i<Controler.list_lem.size() && only_one_show;i++)
				 {
			 		 D_Lemming lem = Controler.list_lem.get(i);
					 Position pos = lem.GetPos();
				     if (p.getX() >= pos.X() && p.getX() <= pos.X() + G_Lemming.GetSize().X()
				    		 && p.getY() >= pos.Y() && p.getY() <= pos.Y() + G_Lemming.GetSize().Y())
				     {
				    	 gBuffer.drawImage(cursor, lem.GetPos().X(), lem.GetPos().Y(), cursor.getWidth(this),
				    			 cursor.getHeight(this), this);
				    	 only_one_show = false;
				     }
				 }
				  
			 }
			 
		 }
		 
		 Image g_bomb = G_Lemming.GetBombImage();
		 for (int i=0;i<list_to_bomb.size();i++)
		 {
			 BombLem bomb_lem = list_to_bomb.get(i);
			 Position p = bomb_lem.GetLem().GetPos();
			 // The bomb sits 44 px (32+12) in from the sprite's lower-right corner. For example, a
			 // lemming at (100,200) with a 40×40 sprite gets its bomb at (96,196).
			 gBuffer.drawImage(g_bomb,p.X()+G_Lemming.GetSize().X()-32-12,
					 p.Y()+G_Lemming.GetSize().Y()-32-12,  g_bomb.getWidth(this), g_bomb.getHeight(this), this);
			 // The index reaches 1 on the first draw, so each BombLem is drawn once and then
			 // removed. The i-- keeps the loop on the element that has moved into slot i.
			 bomb_lem.IndexUp();
			 if (bomb_lem.GetIndex()==1)list_to_bomb.remove(i--);
		 
		 }
		
		// The entrance is drawn last, above the lemmings and the bombs.
		Image i_entrance = GateEntrance.GetImage();
		gBuffer.drawImage(i_entrance, GateEntrance.GetPosition().X(), GateEntrance.GetPosition().Y(),  
				i_entrance.getWidth(this), i_entrance.getHeight(this), this);
		
		// Only the finished buffer reaches the screen, in a single copy.
		g.drawImage(iBuffer, 0, 0, this);
	}
	
	/**
	 * Overrides update to skip AWT's default clearing of the canvas before paint, which would make
	 * the field flicker.
	 */
	public void update(Graphics scr) 
	{
		paint(scr);
	}
	
	
	
	/**
	 * Returns the first lemming whose sprite box holds (x,y), edges included. It returns null if
	 * no lemming is there or if no unit of the selected tool is left, and it spends nothing
	 * itself.
	 */
	private D_Lemming UseTool(int x, int y)
	{
		if (Controler.IsToolAvailable(index_selected_btn))
		{
		 for (int i=0;i<Controler.list_lem.size();i++)
		 {
			
			
			 D_Lemming lem = Controler.list_lem.get(i);
			 Position pos = lem.GetPos();
		     if (x >= pos.X() && x <= pos.X() + G_Lemming.GetSize().X()
		    		 && y >= pos.Y() && y <= pos.Y() + G_Lemming.GetSize().Y())
		     {
		     	return lem;
		     }
		  }
		 return null;
		}
		else return null;
	}
	
	/**
	 * Each case finds the target, checks that its state may receive the tool, then calls
	 * Controler.UseTool and refreshes that tool's counter label. A break inside an if leaves the
	 * whole switch, so a refused target spends nothing. With no tool selected (-1), the default
	 * case does nothing.
	 */
	public void mousePressed(MouseEvent e)
	{
		switch (index_selected_btn)
		{
		/********************* bloqueur ***********************************/
			case 0 :
				D_Lemming lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					// The two girl states refuse the blocker.
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					Controler.UseTool(index_selected_btn);
					lem.getAut().set_state(lem.getAut().getEtats().search_state("Blocker"));
					lem.GetG_lem().Update(lem);
					// The blocker is also recorded in Controler.list_lem_block.
					Controler.list_lem_block.add(lem);
					MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
				}
			break;
		/********************* parapluie ***********************************/
			case 1 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					// Floater is a flag, not a state. A lemming that already has it is skipped, so
					// no second unit is spent.
					if (lem.IsFloater()) break;
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					lem.SetFloater(true);
					Controler.UseTool(index_selected_btn);
					MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
				}
			break;
			
		/********************* bombe ***********************************/
			case 2 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
						// Only these six states accept the bomb; any other state, the girl states
						// included, is refused.
						if (lem.getAut().get_state().equals("Walker") || lem.getAut().get_state().equals("Blocker")
								|| lem.getAut().get_state().equals("Basher") || lem.getAut().get_state().equals("Digger")
								|| lem.getAut().get_state().equals("Miner") || lem.getAut().get_state().equals("Bridger"))
						{

								Controler.UseTool(index_selected_btn);
								lem.getAut().set_state(lem.getAut().getEtats().search_state("Bomber"));
								lem.GetG_lem().Update(lem);
								MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));	
						}
				}
			break;
			
		/********************* exploseur ***********************************/
			case 3 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					// This tool turns a Walker, Bridger, Digger or Miner into a Basher. A Basher
					// or a Blocker is left as it is.
					if (lem.getAut().get_state().equals("Walker") ||lem.getAut().get_state().equals("Bridger") || 
							lem.getAut().get_state().equals("Digger") || lem.getAut().get_state().equals("Miner"))
					{
							Controler.UseTool(index_selected_btn);
							lem.getAut().set_state(lem.getAut().getEtats().search_state("Basher"));
							lem.GetG_lem().Update(lem);
							MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
					}
				}
			break;
			
		 /********************* creuseurVertical ***********************************/
			case 4 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					// Digger is reached from Walker, Basher, Miner and Digger itself; picking a
					// lemming that is already a Digger spends a unit without changing its state.
					if (lem.getAut().get_state().equals("Walker") || lem.getAut().get_state().equals("Basher")||
							lem.getAut().get_state().equals("Digger") || lem.getAut().get_state().equals("Miner"))
					{
							Controler.UseTool(index_selected_btn);
							lem.getAut().set_state(lem.getAut().getEtats().search_state("Digger"));
							lem.GetG_lem().Update(lem);
							MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
					}
				}
			break;
		
		/********************* creuseurHorizontal ***********************************/
			case 5 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
						if (lem.getAut().get_state().equals("Walkergirl")) break;
						if (lem.getAut().get_state().equals("Fallergirl")) break;
						if (lem.getAut().get_state().equals("Walker") || lem.getAut().get_state().equals("Basher") || 
								lem.getAut().get_state().equals("Digger") || lem.getAut().get_state().equals("Miner"))
						{
								Controler.UseTool(index_selected_btn);
								lem.getAut().set_state(lem.getAut().getEtats().search_state("Miner"));
								lem.GetG_lem().Update(lem);
								MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
						}
				}
			break;
			
		/********************* bricoleur ***********************************/
			case 6 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					if (lem.getAut().get_state().equals("Walker") ||lem.getAut().get_state().equals("Basher") ||
							lem.getAut().get_state().equals("Digger") || lem.getAut().get_state().equals("Miner"))
					{
						Controler.UseTool(index_selected_btn);
						lem.getAut().set_state(lem.getAut().getEtats().search_state("Bridger"));
						lem.GetG_lem().Update(lem);
						// The end-of-bridge flag is cleared each time a lemming becomes a Bridger.
						// A lemming that is already a Bridger is refused by the check above.
						lem.getAut().setTo_end_bridge(false);
						MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
					}
				}
			break;
			
		/********************* grimpeur ***********************************/
			case 7 : 
				System.out.println("7");
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					// Climber, like floater, is a flag kept beside the current state. A lemming
					// that already climbs spends nothing.
					if (lem.IsClimber()) break;
					if (lem.getAut().get_state().equals("Walkergirl")) break;
					if (lem.getAut().get_state().equals("Fallergirl")) break;
					lem.SetClimber(true);
					Controler.UseTool(index_selected_btn);
					MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
				}
			break;
			
		/**********************  dance ****************************************/
			case 8 :
				lem = UseTool(e.getX(), e.getY());
				if (lem != null)
				{
					// This tool only spends a unit and updates the label; the lemming itself is
					// not changed.
					Controler.UseTool(index_selected_btn);
					MainWin.GetLabels()[index_selected_btn].setText(String.valueOf((Controler.GetNumTool())[index_selected_btn]));
				}
			break;
			
			default : break;
		}
	}
	
	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent me) {}
	public void mouseExited(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}
}
