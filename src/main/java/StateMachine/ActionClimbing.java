/*
 * Moves lem by the vector that d_bg.IfClimb gives for it, and turns lem around when IfClimb then
 * returns a vector whose IsNull is true.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Position;
import Model.Vector;

public class ActionClimbing extends Action {

	//constructeurs
	public ActionClimbing(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		Vector v_climb=d_bg.IfClimb(lem);
		pos_lem.AddVector(v_climb);
		lem.SetPosition(pos_lem);
		// IfClimb is asked again after the position is set, so the turn depends on lem's new spot.
		if (d_bg.IfClimb(lem).IsNull())
			lem.ChangeDirection();
	}

	@Override
	public String get_Action() {
		return "climbing";
	}
}
