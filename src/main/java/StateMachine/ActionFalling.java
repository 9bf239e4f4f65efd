/*
 * Moves lem by the vector that d_bg.IfFall returns and adds one to lem's speed on each run.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Vector;

public class ActionFalling extends Action {

	//constructeurs
	public ActionFalling(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Vector v_fall=d_bg.IfFall(lem);
		lem.SetPosition(lem.GetPos().AddVector(v_fall));
		// Speed grows by one per run, e.g. 3, 4, 5, until ActionWalk, ActionFloat or ActionDie
		// sets it back to Enums.base_speed.
		lem.setSpeed(lem.GetSpeed()+1);
	}

	@Override
	public String get_Action() {
		return "Falling";
	}
}
