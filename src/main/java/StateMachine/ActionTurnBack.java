/*
 * Reverses lem's direction before refreshing G_lem, so Update already sees the new direction;
 * lem's position is not changed here.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

public class ActionTurnBack extends Action {

	//constructeurs
	public ActionTurnBack(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		lem.ChangeDirection();
		lem.GetG_lem().Update(lem);
	}

	@Override
	public String get_Action() {
		return "Turn Back";
	}
}
