package Contents;

import StateMachine.StateMachine_2;

import java.io.Serializable;

// Sauvegarde la nature et l'objet StateMachine d'un comportement
public class Comportement implements Serializable{
    /**
     * Stores the nature string and its state machine; both are fixed at construction and there are
     * no setters.
     */
    String nature;
    StateMachine_2 aut;

//********************** M E T H O D E S **********************

    public Comportement(String n,StateMachine_2 a) {
        this.nature=n;
        this.aut=a;
    }

	/**
	 * Delegates to the state machine's own display, so aut must be non-null.
	 */
	public void afficher_Comportement()
	{
        System.out.println("===================================");
        System.out.println("Comportement de Nature : " + nature);
        aut.afficher_StateMachine();
        System.out.println("===================================");
    }

    public StateMachine_2 get_StateMachine(){
    	return aut;
    }

    /**
     * Overloads rather than overrides equals(Object), and matches the nature ignoring case; a null
     * nature throws.
     */
    public boolean equals(String nat){
    	return ((nature.equalsIgnoreCase(nat)));
    }

}
