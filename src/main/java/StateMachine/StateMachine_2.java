/*
 * An automaton for one lem that holds states, transitions, a start state, final states and the
 * current state. step asks the TransitionList for the transitions leaving the current Etat and
 * fires the first whose condition holds for d_bg and lem. It switches to that transition's arrival
 * state and only then runs its actions. init_state must attach lem before step, because conditions
 * and actions receive it. Actions can reach back through lem.getAut() to set to_end_bridge, which
 * To_end_bridge exposes.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

import java.io.Serializable;
import java.util.Iterator;

public class StateMachine_2 implements Serializable {
	 
	 //attributs
	 private String nom;
	 private EtatList etats;
	 private TransitionList transitions; 	 
	 private Etat etat_courant;
	 private Etat etat_depart;
	 private EtatList etats_finaux;
	 private D_Lemming lem;
	 /**
	  * ActionBridging sets this through lem.getAut() when building has to stop; it starts false
	  * and nothing in this class clears it.
	  */
	 private boolean to_end_bridge=false;

	//constructeurs
	 public StateMachine_2(String n, EtatList et, TransitionList ts,Etat etat_d,EtatList etat_f)
	 {
		 // Wraps et and ts in new EtatList and TransitionList objects, stores etat_d and etat_f as
		 // given, and starts the current state at etat_d.
		 nom=new String(n);
		 etats=new EtatList(et);
		 transitions=new TransitionList(ts);
		 etat_depart=etat_d;
		 etat_courant=etat_d;
		 etats_finaux=etat_f;
	
	 }
	 
     /**
      * Sets only the current state and nom, which is Bon; every other field stays null or false.
      */
     public StateMachine_2(Etat etat_in) {
    	 etat_courant=etat_in;
    	 nom="Bon";
	}
     
	/**
	 * Builds new Etat, EtatList and TransitionList objects from sm's getters; nom is set to Bon,
	 * not taken from sm.
	 */
	public StateMachine_2(StateMachine_2 sm) {
		etat_depart=new Etat (sm.getEtat_depart());
		etats_finaux=new EtatList(sm.getEtats_finaux());
		etats=new EtatList(sm.getEtats());
		transitions=new TransitionList(sm.getTransitions());
		// Must come after etat_depart is assigned, because getEtat_depart reads this object's
		// field rather than sm's.
		etat_courant=new Etat(getEtat_depart());
		nom="Bon";
	}

	//methodes
	public void step(D_BackGround d_bg,G_BackGround g_bg){
		// only_once stops the loop after the first matching transition, so at most one transition
		// fires per step; if none matches, the state stays the same.
		boolean only_once=true;
		TransitionList tl=transitions.search_transition(get_state());
		Iterator<Transition> i=tl.iterator();
		Transition t = null;
		while (i.hasNext() && only_once)
		{
			t=i.next();
			if (t.verifCondition(d_bg,lem))
			{
				// The state changes before the actions run, so an action reading
				// lem.getAut().get_state() sees the arrival state.
				this.set_state(t.getArrivee());
				t.runActions(d_bg,g_bg,lem);
				only_once=false;
			}
		}
	 }
	
	
	 public void afficher_StateMachine() {
		 System.out.println("StateMachine");
		 System.out.println("\nNom : "+nom);
		 System.out.println("\nEtat de depart : "+etat_depart.getNom()+"\n");
		 System.out.println("Etats finaux : ");
		 etats_finaux.afficherEtats();
		 etats.afficherEtats();
		 transitions.afficherTransitions();
	 }
	 
	/**
	 * Must be called before step, because this lem is the one passed to every condition and
	 * action.
	 */
	public void init_state(D_Lemming lem) {
		this.lem=lem;
	}
	
	 public EtatList getEtats() {
		 return etats;
	 }	
	
	 public Etat get_state() {
		return etat_courant;
	 }

	 public int get_state_id() {
		return etat_courant.getId();
	 }
	 
	 public  void set_state(Etat e) {
		 etat_courant=e;
	 }

	/**
	 * Delegates to Etat.equals(String), comparing the current state's reduced image name without
	 * regard to case.
	 */
	public boolean equals(String s) {
		return etat_courant.equals(s);
	}
	

	 public TransitionList getTransitions() {
		 return transitions;
	 }

	 public Etat getEtat_courant() {
		 return etat_courant;
	 }

	 public Etat getEtat_depart() {
		 return etat_depart;
	 }

	 public EtatList getEtats_finaux() {
		 return etats_finaux;
	 }

	/**
	 * Unlike the copy constructor, keeps nom and goes through the five-argument constructor, so
	 * the current state is the copied start state while lem stays null and to_end_bridge is false.
	 */
	@Override
	public StateMachine_2 clone() {
		String n=new String(nom);
		EtatList el=new EtatList(etats);
		TransitionList tl=new TransitionList(transitions);
		Etat ed=new Etat(etat_depart);
		EtatList efl=new EtatList(etats_finaux);
		return new StateMachine_2(n,el,tl,ed,efl);
	}

	public boolean To_end_bridge() {
		return to_end_bridge;
	}

	public void setTo_end_bridge(boolean b) {
		to_end_bridge = b;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}
}
