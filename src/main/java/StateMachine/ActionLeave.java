/*
 * Only calls lem.GetG_lem().Update(lem); lem's position, its speed and both backgrounds stay as
 * they are.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

public class ActionLeave extends Action {

	//constructeurs
	public ActionLeave(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		lem.GetG_lem().Update(lem);
	}

	@Override
	public String get_Action() {
		return "Leaving";
	}
}
