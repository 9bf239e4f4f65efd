/*
 * Takes the fall vector first, then refreshes G_lem, resets speed to Enums.base_speed and moves
 * lem by that vector.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.Position;
import Model.Vector;

public class ActionFloat extends Action {
	public ActionFloat() {
		
	}

	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		// IfFall is queried before Update and the speed reset, so the vector reflects lem as it
		// was on entry.
		Vector v_fall=d_bg.IfFall(lem);
		lem.GetG_lem().Update(lem);
		lem.setSpeed(Enums.base_speed);
		lem.SetPosition(pos_lem.AddVector(v_fall));
	}

	@Override
	public String get_Action() {
		return null;
	}
}
