/*
 * Resets lem's bridge count, refreshes G_lem and sets speed back to Enums.base_speed, leaving
 * position and backgrounds unchanged.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;

public class ActionWalk extends Action {

	//constructeurs
	public ActionWalk(){
	
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		lem.resetBridge_Num();
		lem.GetG_lem().Update(lem);
		lem.setSpeed(Enums.base_speed);
	}

	@Override
	public String get_Action() {
		return "Walk";
	}
}
