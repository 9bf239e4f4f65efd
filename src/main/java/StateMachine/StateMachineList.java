/*
 * Holds StateMachine_2 objects in insertion order; add prints the new machine and then the whole
 * list to standard output before returning.
 */
package StateMachine;

import java.util.ArrayList;

public class StateMachineList 
{
	//attributs
	 private ArrayList<StateMachine_2> list;
	 
	 //constructeurs
	 public StateMachineList()
	 {
		  list=new ArrayList<StateMachine_2>();
	 }
	 
	 //methodes
	 public void add(StateMachine_2 sm) 
	 {
		 System.out.println("-- Méthode add : "); 
		 sm.afficher_StateMachine();
		 list.add(sm);
		 afficherStateMachines();
	 }
	 
	 public void afficherStateMachines() 
	 {
		 System.out.println("StateMachines :");
		 for (StateMachine_2 sm:list)
		 	{
			 sm.afficher_StateMachine();
			 System.out.print("\n");
			}
	 }
	 
	 public StateMachine_2 get(int index) 
	 {
		 // index must be between 0 and size-1, or ArrayList.get throws IndexOutOfBoundsException.
		 return  list.get(index);
	 }
}
