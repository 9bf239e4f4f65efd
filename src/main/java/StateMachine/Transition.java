/*
 * Holds one edge of a lemming state machine: a departure state, an arrival state, a condition
 * keyword and the actions to run. verifCondition decides whether the edge applies. It branches on
 * the departure state, then on the condition keyword, and reads fall, walk, climb and bash probes
 * from the background. runActions hands the background views and the lemming to the action list.
 */
package StateMachine;

import Model.Controler;
import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.Position;
import Model.Vector;

import java.io.Serializable;

/**
 * Serializable, so the two states and the action list must also be serializable for an instance to
 * serialize without a NotSerializableException.
 */
public class Transition implements Serializable {

	private Etat depart;
	private Etat arrivee;
	/**
	 * Keyword compared case-insensitively in verifCondition, such as "hole" or "out of map"; a
	 * keyword the departure branch doesn't test makes verifCondition return false.
	 */
	private String condition;
	private ActionList actions;

	public Transition(Etat depart, String condition, Etat arrivee, ActionList as){
		this.depart = depart;
		this.arrivee = arrivee;
		this.condition = condition;
		this.actions = as;
	}

	public void afficherTransition(){
		System.out.print("Depart : "+depart.getNom()+"; Arrivee : "+arrivee.getNom()+"; ");
		System.out.print("Condition : "+condition+"; ");
		actions.afficherActions();
	}

	public Etat getDepart() {
		return depart;
	}

	public void setDepart(Etat depart) {
		this.depart = depart;
	}

	public Etat getArrivee() {
		return arrivee;
	}

	public void setArrivee(Etat arrivee) {
		this.arrivee = arrivee;
	}

	public String getCondition() {
		return condition;
	}

	/**
	 * Passes the data background, graphic background and lemming straight to the action list.
	 */
	public void runActions(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem){
		actions.run(d_bg, g_bg, lem);
	}



	/**
	 * Returns true only when this edge's keyword is one the departure branch recognises and its
	 * test holds for the lemming now.
	 */
	public boolean verifCondition(D_BackGround d_bg, D_Lemming lem){
		Position pos_lem = lem.GetPos();
		// Both probes are computed for every departure state, though only the walker, faller and
		// digger/miner branches read them.
		Vector v_fall = d_bg.IfFall(lem);
		Vector v_walk = d_bg.IfWalk(lem);
		boolean res = false;
		if((depart.equals("Walker")) || depart.equals("Walkergirl")) {
			// A hole under the lemming (non-null fall vector) only matters to a "hole" edge; other
			// keywords go on to the tests below.
			if(!(v_fall.IsNull()) && ((getCondition().equalsIgnoreCase("hole")))) {
				res = true;
			} else if(pos_lem.X()+v_walk.X()>=0 && pos_lem.X()+v_walk.X()<=d_bg.GetMaxWidth()
					|| !getCondition().equalsIgnoreCase("out of map")) {
				if((lem.lemOnExit()) && (getCondition().equalsIgnoreCase("exit"))) {
					res = true;
				} else if(((v_walk.IsNull()) && (lem.IsClimber()) && (getCondition().equalsIgnoreCase("wall + could climb")))) {
					res = true;
				} else if(((v_walk.IsNull()) && (getCondition().equalsIgnoreCase("wall")))) {
					res = true;
				} else if((getCondition().equalsIgnoreCase("ground"))) {
					res = true;
				} else if(Controler.blocker_present(lem.GetPos()) && (getCondition().equalsIgnoreCase("blocker"))) {
					res = true;
				} else {
					res = false;
				}
			} else {
				res = true;
			}
		} else if(depart.equals("Faller") || depart.equals("Fallergirl")) {
			// A null fall vector means the lemming has landed; above Enums.die_speed a "ground +
			// fast" edge matches, while a plain "ground" edge matches at any speed.
			if((v_fall.IsNull()) && ((lem.GetSpeed()>Enums.die_speed) && (getCondition().equalsIgnoreCase("ground + fast")))) {
				res = true;
			} else if(((v_fall.IsNull()) && (getCondition().equalsIgnoreCase("ground")))) {
				res = true;
			} else if(((lem.IsFloater()) && (getCondition().equalsIgnoreCase("could float")))) {
				System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaa");
				res = true;
			} else if((pos_lem.Y()>d_bg.GetMaxDepth()) && (getCondition().equalsIgnoreCase("out of map"))) {
				res = true;
			} else if(getCondition().equalsIgnoreCase("emptiness")) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Climber")) {
			// The climb probe is only computed for climbers; a zero Y component means the top was
			// reached.
			Vector v_climb = d_bg.IfClimb(lem);
			if((v_climb.IsNull()) && (getCondition().equalsIgnoreCase("cannot climb"))) {
				res = true;
			} else if((v_climb.Y()==0) && (getCondition().equalsIgnoreCase("get to top"))) {
				res = true;
			} else if((getCondition().equalsIgnoreCase("climb"))) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Angel") || depart.equals("AngelGirl")) {
			if(getCondition().equalsIgnoreCase("angel")) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Floater")) {
			Vector v_float = d_bg.IfFall(lem);
			if((pos_lem.Y()>d_bg.GetMaxDepth()) && (getCondition().equalsIgnoreCase("out of map"))) {
				res = true;
			} else if((v_float.IsNull()) && (getCondition().equalsIgnoreCase("ground"))) {
				res = true;
			}
			else if((getCondition().equalsIgnoreCase("emptiness"))) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Bomber")) {
			// Explodes only once GetG_lem().HasNext() reports false.
			if(!lem.GetG_lem().HasNext() && getCondition().equalsIgnoreCase("bomb")) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Digger") || depart.equals("Miner")) {
			if(!(v_fall.IsNull()) && ((getCondition().equalsIgnoreCase("hole")))) {
				res = true;
			} else if((getCondition().equalsIgnoreCase("ground"))) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Bridger")) {
			// To_end_bridge splits the still-building "bridge" edge from the "get to ground" and
			// "end" edges.
			if(!(lem.getAut().To_end_bridge()) && getCondition().equalsIgnoreCase("bridge")) {
				res = true;
			} else if(lem.getAut().To_end_bridge() && (getCondition().equalsIgnoreCase("get to ground") || getCondition().equalsIgnoreCase("end"))) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Exit") || (depart.equals("Exitgirl"))){
			if(getCondition().equalsIgnoreCase("exit")) {
				res = true;
			} else {
				res = false;
			}
		} else if(depart.equals("Basher")) {
			// Both basher edges wait for HasNext to be false; "no wall" also needs IfBash false,
			// while "wall" doesn't test IfBash.
			if(!(lem.GetG_lem().HasNext()) && !(d_bg.IfBash(lem)) && getCondition().equalsIgnoreCase("no wall")) {
				res = true;
			} else if(!(lem.GetG_lem().HasNext()) && getCondition().equalsIgnoreCase("wall")) {
				res = true;
			} else {
				res = false;
			}
		}
		// An unlisted departure state leaves res at its initial false.
		return res;
	}

}
