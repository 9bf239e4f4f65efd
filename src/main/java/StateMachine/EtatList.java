package StateMachine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * States of a machine, in the order added.
 */
public class EtatList implements Serializable {
	
	//attributs
	private ArrayList<Etat> list;
	
	//constructeurs
	public EtatList() {
		list=new ArrayList<Etat>();
	}
	
	public EtatList(EtatList el) {
		list=new ArrayList<Etat>(el.list);
	}
	
	//methodes
	public void add(Etat e)
	{
		list.add(e);
	}
	
	public Etat get_state(int index)
	{
		return list.get(index);
	}
	
	public void remove_state(int index)
	{
		list.remove(index);
	}
	
	/**
	 * The first state whose image name matches s (Etat.equals(String)), or null.
	 */
	public Etat search_state(String s)
	{
		for (Etat e:list)
		{
			if (e.equals(s))
				return e;
		}
		return null;
	}
	
	public void afficherEtats() {
		System.out.println("Etats :");
		for (Etat e:list)
			System.out.println(e.get_Etat());
	}
}
