/*
 * Ordered, serializable list of Action objects; run calls each one in the order it was added, on
 * the same d_bg, g_bg and lem.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionList implements Serializable {
	
	//attributs
	private ArrayList<Action> list;
	
	//constructeurs
	public ActionList() {
		list=new ArrayList<Action>();
	}
	
	//methodes
	public void add(Action a)
	{
		list.add(a);
	}
	
	public void run(D_BackGround d_bg,G_BackGround g_bg,D_Lemming lem)
	{
		// Order matters because later actions see the state that earlier ones left; an empty list
		// does nothing.
		for (Action a:list)
		{
			a.run(d_bg, g_bg, lem);
		}
	}

	/**
	 * Prints the labels on one line with no trailing newline.
	 */
	public void afficherActions() {
		System.out.print("Actions :");
		for (Action a:list)
			System.out.print(a.get_Action()+" ");
	}
}
