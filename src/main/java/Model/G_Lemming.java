/*
 * Turns sprite sheets into animation frames for one lemming. InitImage cuts each sheet into equal
 * cells and fills static tables indexed by state ordinal; it must run before any frame is read.
 * Each instance follows a lemming's state machine. The constructor or Update resets the frame
 * counter and picks a row from the lemming's direction. Repeated Next calls then return successive
 * frames and wrap to the first, while HasNext and IsToBomb report how far the animation has gone.
 * Boy and girl frames live in separate tables, chosen by the machine's name.
 */
package Model;

import Model.Enums.Order;
import Model.Enums.State;
import Model.Enums.StateGirl;
import StateMachine.Etat;
import StateMachine.StateMachine_2;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.imageio.ImageIO;

public class G_Lemming implements Serializable{

	
	
	/////返回一个tableau的image
	public static BufferedImage[] DevideImage(BufferedImage image, int x, int y, Order order){
		// Cells are filled row by row, so column j of row i lands at j+i*x: a 256x64 sheet cut 8x2
		// gives 32x32 cells, and column 3 of row 1 sits at index 11. Integer division drops
		// leftover edge pixels.
		BufferedImage[] sub_image = new BufferedImage[x*y];
		int sub_width = image.getWidth() / x;
		int sub_height = image.getHeight() / y;
		// Only HORIZONTAL fills the array; for any other order every slot stays null.
		if (order == Order.HORIZONTAL) 
			// 若是横排
			for (int i=0; i<y; i++) {
				for (int j=0; j<x; j++) {
						sub_image[j+i*x] = image.getSubimage(j * sub_width, i * sub_height, sub_width,
								sub_height);					
				}
			}

		return sub_image;			
	}
	public static void InitImage(){
		try {
			// Each block sets the sheet's column and row counts, splits the sheet into that
			// state's slot and records the frames per row.
			int x = 8;
			int y = 2;
			BufferedImage image = ImageIO.read(new File("image/lemming/walker.gif"));
			t_image[State.WALKER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			// Two-row sheets hold one row per facing, so index_max is half the cells: walker has
			// 16 cells and 8 frames per direction.
			index_max[State.WALKER.ordinal()]=(x*y)/2;
			x = 8;
			y = 1;
			image = ImageIO.read(new File("image/lemming/faller.gif"));
			t_image[State.FALLER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.FALLER.ordinal()]=x*y;
			x = 18;
			y = 1;
			image = ImageIO.read(new File("image/lemming/blocker.gif"));
			t_image[State.BLOCKER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.BLOCKER.ordinal()]=x*y;
			x = 8;
			y = 1;
			image = ImageIO.read(new File("image/lemming/floater.gif"));
			t_image[State.FLOATER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.FLOATER.ordinal()]=x*y;
			x = 16;
			y = 1;
			image = ImageIO.read(new File("image/lemming/bomber.gif"));
			t_image[State.BOMBER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.BOMBER.ordinal()]=x*y;
			x = 12;
			y = 2;
			image = ImageIO.read(new File("image/lemming/basher.gif"));
			t_image[State.BASHER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.BASHER.ordinal()]=(x*y)/2;
			x = 14;
			y = 1;
			image = ImageIO.read(new File("image/lemming/digger.gif"));
			t_image[State.DIGGER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.DIGGER.ordinal()]=x*y;
			x = 12;
			y = 2;
			image = ImageIO.read(new File("image/lemming/miner.gif"));
			t_image[State.MINER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.MINER.ordinal()]=(x*y)/2;
			x = 15;
			y = 2;
			image = ImageIO.read(new File("image/lemming/bridger.gif"));
			t_image[State.BRIDGER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.BRIDGER.ordinal()]=(x*y)/2;
			x = 8;
			y = 2;
			image = ImageIO.read(new File("image/lemming/climber.gif"));
			t_image[State.CLIMBER.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.CLIMBER.ordinal()]=(x*y)/2;
			x = 9;
			y = 2;
			image = ImageIO.read(new File("image/lemming/exit.gif"));
			t_image[State.EXIT.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.EXIT.ordinal()]=(x*y)/2;
			x = 4;
			y = 1;
			image = ImageIO.read(new File("image/lemming/angel.gif"));
			t_image[State.ANGEL.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max[State.ANGEL.ordinal()]=x*y;
			x = 4;
			y = 1;
			image = ImageIO.read(new File("image/lemming/angelgirl.gif"));
			t_image_girl[StateGirl.ANGELGIRL.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max_girl[StateGirl.ANGELGIRL.ordinal()]=x*y;			
			
			x = 8;
			y = 2;
			image = ImageIO.read(new File("image/lemming/walkergirl.gif"));
			t_image_girl[StateGirl.WALKERGIRL.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max_girl[StateGirl.WALKERGIRL.ordinal()]=(x*y)/2;
			x = 8;
			y = 1;
			image = ImageIO.read(new File("image/lemming/fallergirl.gif"));
			t_image_girl[StateGirl.FALLERGIRL.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max_girl[StateGirl.FALLERGIRL.ordinal()]=x*y;
			x = 9;
			y = 2;
			image = ImageIO.read(new File("image/lemming/exitgirl.gif"));
			t_image_girl[StateGirl.EXITGIRL.ordinal()]=DevideImage(image, x, y, Order.HORIZONTAL);
			index_max_girl[StateGirl.EXITGIRL.ordinal()]=(x*y)/2;			
			image = ImageIO.read(new File("image/operation/end.gif"));
			bomb_image=image.getScaledInstance(64, 64, Image.SCALE_SMOOTH);
			
			
			
			
		} catch (IOException e) {
			// A failed read skips every later sheet, and their table entries stay null.
			e.printStackTrace();
		}
	
	}
	public static Image GetBombImage(){
		return bomb_image;
	}
	public static Size GetSize(){
		return size;
	}
	
	/******************
	 * attributes
	 */
	protected int index_cur;
	/**
	 * index_cur is the frame within the current row; index_base is the row, taken from the
	 * direction ordinal for two-row states and 0 otherwise.
	 */
	protected int index_base;
	StateMachine_2 sm;
	/**
	 * Frame arrays are shared by all instances and filled only by InitImage. The girl table is
	 * indexed by StateGirl ordinal.
	 */
	private static BufferedImage[][] t_image = new BufferedImage[State.values().length][];
	private static BufferedImage[][] t_image_girl = new BufferedImage[StateGirl.values().length][];
	/**
	 * Frames per row, used both to wrap index_cur and to offset into the second row.
	 */
	private static int[] index_max = new int[State.values().length];
	private static int[] index_max_girl = new int[StateGirl.values().length];

	private static final Size size = new Size(32, 32);//每一个精灵的大小	
	private static Image bomb_image;
	protected D_Lemming lem;	
	/* constructeurs */
	G_Lemming(D_Lemming lem)
	{
		// When sm equals one of the names of the two-row sheets, the row comes from the lemming's
		// direction; any other state uses row 0.
		this.lem = lem;
		sm = lem.getAut();
		index_cur = 0;
		// 根据dir的值不同显示不同的状态
		if (sm.equals("Walker")||sm.equals("Exit")||sm.equals("Basher")||
				sm.equals("Miner")||sm.equals("Bridger")||sm.equals("Climber")  )
			index_base = lem.GetDir().ordinal();
		else
			index_base = 0;
	}
	/**
	 * Builds an animator with no lemming for skill index 2 to 9, each wrapping a one-state machine
	 * whose id matches the case. next_Button reads only sm and the static tables, whereas Next and
	 * HasNext also read lem.
	 */
	public G_Lemming(int index) {
		lem =null;
		index_cur=0;
		index_base=0;
		switch (index) {
		case 2:
			sm = new StateMachine_2(new Etat(2, "Blocker", "image/lemming/blocker.gif"));
			break;
		case 3:
			sm = new StateMachine_2(new Etat(3, "Floater", "image/lemming/floater.gif"));
			break;
		case 4:
			sm = new StateMachine_2(new Etat(4, "Bomber", "image/lemming/bomber.gif"));
			break;
		case 5:
			sm = new StateMachine_2(new Etat(5, "Basher", "image/lemming/basher.gif"));
			break;
		case 6:
			sm = new StateMachine_2(new Etat(6, "Digger", "image/lemming/digger.gif"));
			break;
		case 7:
			sm = new StateMachine_2(new Etat(7, "Miner", "image/lemming/miner.gif"));
			break;
		case 8:
			sm = new StateMachine_2(new Etat(8, "Bridger", "image/lemming/bridger.gif"));
			break;
		case 9:
			sm = new StateMachine_2(new Etat(9, "Climber", "image/lemming/climber.gif"));
			break;

		default:
			// Any other index leaves sm null.
			System.out.println("input index error!");
			break;
		}
	}
			/* methodes */
	public int GetFrameAmount(){
		// Prints the state id, or a notice when sm is null, then returns the boy table's frame
		// count for that id.
		if (sm==null) {
			System.out.println("sm null");
		}
		else System.out.println(sm.get_state_id());
		
		return index_max[sm.get_state_id()];
	}
	/**
	 * Rebinds to a lemming after a state change. The animation restarts at frame 0, and the row is
	 * chosen as in the constructor, with the girl walker and exit names also using the direction.
	 */
	public void Update(D_Lemming lem){
		this.lem = lem;
		sm = lem.getAut();
		index_cur = 0;
		if (sm.equals("Walker")||sm.equals("Walkergirl")||sm.equals("Exit")||sm.equals("Exitgirl")||
				sm.equals("Basher")||sm.equals("Miner")||sm.equals("Bridger")||sm.equals("Climber")  )
			index_base = lem.GetDir().ordinal();
		else
			index_base = 0;				
	}
	public boolean HasNext(){
		// True until index_cur reaches the last frame of the row: with 8 frames it is true for 0
		// to 6 and false at 7. A name other than Bon or Girl gives false.
		if (lem.getAut().getNom().equalsIgnoreCase("Bon")) {
			if((index_cur<index_max[sm.get_state_id()]-1)) return true;
			else
				return false;
		}else if (lem.getAut().getNom().equalsIgnoreCase("Girl")) {
			if((index_cur<index_max_girl[sm.get_state_id()]-1)) return true;
			else
				return false;
		}else return false; 
		
	}
	public boolean IsToBomb(){
		// True while at least two frames remain after the current one: for the 16-frame bomber it
		// holds for index_cur 0 to 13. Only the boy table is read.
		if (index_cur<index_max[sm.get_state_id()]-2) return true;
		else return false;
	}
	public BufferedImage next_Button(){
		BufferedImage result;
		// Reads the boy table at offset index_base*index_max, then advances and wraps to 0 after
		// the row's last frame.
		result = t_image[sm.get_state_id()][index_cur+index_base*index_max[sm.get_state_id()]];		
		index_cur++;
		if (index_cur==index_max[sm.get_state_id()]) 
			index_cur = 0;
		return result;
	}
	public BufferedImage Next(){
		BufferedImage result=null;
		// Bon selects the boy table and Girl the girl table. For walker row 1 at frame 3, the
		// index is 3+1*8=11.
		if (lem.getAut().getNom().equalsIgnoreCase("Bon")) {
			result=t_image[sm.get_state_id()][index_cur+index_base*index_max[sm.get_state_id()]];
			index_cur++;
			if (index_cur==index_max[sm.get_state_id()]) 
				index_cur = 0;
		}else if (lem.getAut().getNom().equalsIgnoreCase("Girl")) {
			result=t_image_girl[sm.get_state_id()][index_cur+index_base*index_max_girl[sm.get_state_id()]];
			index_cur++;
			if (index_cur==index_max_girl[sm.get_state_id()]) 
				index_cur = 0;
		}
		
		// Null when the name matches neither.
		return result;
	}
}
