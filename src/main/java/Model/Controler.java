/*
 * Holds the whole level's state in static fields, shared by every caller: lemmings still to spawn,
 * lemmings out, lemmings home, the tool stock, the live and blocker lemming lists, entrance and
 * exit, the timer and the girl flags. InitControler must run first for each level, because it
 * resets the counters and lists. AddLem moves a lemming from "coming" to "out". MinusLeftLem and
 * AddHomeLem adjust counters and rewrite the matching MainWin label at once.
 */
package Model;

import Interface.MainWin;

import StateMachine.StateMachine_2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/*
 * 游戏中变量均为全局变量的实现，
 * 该类中存储了游戏中一些全局变量
 */
public class Controler implements Serializable
{
	
	
	/* 即将出现的lemming数量 */
	private static int num_lem_comming = 0;
	/* lemming总数 */
	private static int lem_amount = 0;
	/* 游戏尚未结束的lemming数量 */
	private static int num_lem_left = 0;
	/* 到达出口的lemming数量 */
	private static int num_lem_home = 0;
	/* 工具数量表 */
	private static int num_tool[] = new int[Enums.tool_amount];
	/* Lemming表 */
	public static List<D_Lemming> list_lem = new LinkedList<>();
	
	/* Blocker lemming 表 */
	public static List<D_Lemming> list_lem_block = new LinkedList<>();
	
	
	/* p_entrance : Entrance position */
	private static Position p_entrance;
	/**
	 * Read by D_Lemming.lemOnExit to decide when a lemming reaches the exit.
	 */
	private static Position p_exit;
	
	
	/* 计时器 */
	public static GameTimer timer;
	
	private static boolean girlGone = false;
	private static boolean girlDead = false;
	
	public static void SetEntrancePos(Position p)
	{
		// A copy is stored, so later changes to the caller's Position do not move the entrance.
		p_entrance = new Position(p);
	}
	public static void SetExitPos(Position p)
	{
		p_exit = new Position(p);
	}
	
	public static Position GetEntrancePos()
	{
		return p_entrance;
	}
	
	public static Position GetExitPos()
	{
		return p_exit;
	}
	
	public static void MinusLeftLem()
	{
		num_lem_left--;
		String text = "Out : ";
		text += num_lem_left;
		// Needs the MainWin label to exist, so this must not run before the window is built.
		MainWin.GetOutLabel().setText(text);
		
	}
	public static int GetHomeLemRate()
	{
		// lem_amount is the level's starting count, so 7 home out of 10 gives 0.7, then 70 after
		// scaling; the modulo keeps a full rescue (100) unchanged.
		double a = (num_lem_home + 0.0) / (lem_amount - 0.0);
		int res = (int) ((a * 100.0) % 101);
		return res;
		
	}
	public static void AddHomeLem()
	{
		num_lem_home++;
		String text = "Home : ";
		text += (num_lem_home);
		MainWin.GetHomeLabel().setText(text);
		
	}
	public static void AddLeftLem()
	{
		num_lem_left++;
		
		String text = "Out : ";
		text += (num_lem_left);
		MainWin.GetOutLabel().setText(text);
		
	}
	public static int GetLemComming()
	{
		return num_lem_comming;
	}
	public static int[] GetNumTool()
	{
		return num_tool;
	}
	public static boolean IsToolAvailable(int i)
	{
		if (num_tool[i] > 0)
		{
			return true;
		}
		return false;
	}
	public static void UseTool(int i)
	{
		if (num_tool[i] <= 0)
		{
			System.out.println("Error : Tool could not be used!");
		}
		num_tool[i]--;
	}
	
	public static void InitControler(int time, int lem_comming, final int[] num_tool_in)
	{
		// A new timer is made each level, and the girl flags are cleared. lem_amount is frozen here
		// as the denominator for GetHomeLemRate.
		timer = new GameTimer(time);
		num_lem_comming = lem_comming;
		lem_amount = lem_comming;
		num_lem_left = 0;
		num_lem_home = 0;
		list_lem.clear();
		list_lem_block.clear();
		girlGone = false;
		girlDead = false;
		
		// The copy loop reads exactly Enums.tool_amount entries, so num_tool_in must hold at least
		// that many; extra entries are ignored.
		if (num_tool_in.length != num_tool.length)
		{
			System.out.println("Error : input number of the tools invalid!");
		}
		for (int i = 0; i < num_tool.length; i++)
		{
			num_tool[i] = num_tool_in[i];
		}
		
		
	}
	public static void SetCommingLem(int i)
	{
		num_lem_comming = i;
	}
	
	
	public static boolean IsCommingLem()
	{
		if (num_lem_comming > 0)
		{
			return true;
		}
		return false;
	}
	
	public static boolean IsLemLeft()
	{
		if (num_lem_left > 0)
		{
			return true;
		}
		return false;
	}
	
	public static void AddLem(Position pos, Enums.Direction dir, StateMachine_2 s)
	{
		// Each lemming gets its own clone of the template machine, so state changes on one lemming
		// do not affect the others.
		StateMachine_2 sm = s.clone();
		D_Lemming lem = new D_Lemming(pos, dir, sm);
		list_lem.add(lem);
		AddLeftLem();
		num_lem_comming--;
		
	}

	public static boolean girlGone() 
	{
		return girlGone;
	}

	public static void setGirlGone(boolean b) 
	{
		girlGone = b;
	}

	public static boolean girlDead() 
	{
		return girlDead;
	}

	public static void setGirlDead(boolean b) 
	{
		girlDead = b;
	}

	/**
	 * Linear scan of the blocker list; it stops at the first blocker whose position p.proche
	 * accepts, and returns false for an empty list.
	 */
	public static boolean blocker_present(Position p) 
	{
		Iterator<D_Lemming> i = list_lem_block.iterator();
		D_Lemming d = null;
		boolean present = false;
		while(i.hasNext() && !present) {
			d = i.next();
			Position p1 = d.GetPos();
			if(p.proche(p1)) {
				present = true;
			}
			
		}
		return present;
	}

	public static int getNum_lem_home() {
		return num_lem_home;
	}

}
