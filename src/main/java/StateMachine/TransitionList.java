package StateMachine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Transitions of a machine, in the order added; that order is their priority.
 */
public class TransitionList implements Serializable {
	
	//attributs
	private ArrayList<Transition> list;
	
	//constructeurs
	public TransitionList() {
		list=new ArrayList<Transition>();
	}
	
	public TransitionList(TransitionList tl) {
		list=new ArrayList<Transition>(tl.list);
	}
	
	//methodes
	public void add(Transition t)
	{
		list.add(t);
	}
	
	public int size()
	{
		return list.size();
	}
	
	public Iterator<Transition> iterator()
	{
		return list.iterator();
	}
	
	/**
	 * The transitions leaving state e, in list order.
	 */
	public TransitionList search_transition(Etat e)
	{
		TransitionList result=new TransitionList();
		for (Transition t:list)
		{
			if (t.getDepart().equals(e))
				result.add(t);
		}
		return result;
	}
	
	public void afficherTransitions() {
		System.out.println("Transitions :");
		for (Transition t:list)
		{
			t.afficherTransition();
			System.out.print("\n");
		}
	}
}
