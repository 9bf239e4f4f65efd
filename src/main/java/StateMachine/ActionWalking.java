/*
 * Moves lem by the vector that d_bg.IfWalk computes for it; speed, direction and both backgrounds
 * are not touched here.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Vector;

public class ActionWalking extends Action {

	//constructeurs
	public ActionWalking(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Vector v_walk=d_bg.IfWalk(lem);
		lem.SetPosition(lem.GetPos().AddVector(v_walk));
	}

	@Override
	public String get_Action() {
		return "Walking";
	}
}
