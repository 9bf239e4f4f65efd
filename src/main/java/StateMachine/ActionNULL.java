/*
 * An Action whose run has an empty body, so a transition using it only changes state; get_Action
 * reports it as Empty.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

public class ActionNULL extends Action {
	
	//constructeurs
	public ActionNULL() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {

	}

	@Override
	public String get_Action() {
		return "Empty";
	}
}
