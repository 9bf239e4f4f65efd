/*
 * Hands the positions held by PositionCal to both d_bg and g_bg, then shifts lem three units along
 * X in its facing direction.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.Position;
import Model.PositionCal;

public class ActionBash extends Action {
	
	//constructeurs
	public ActionBash() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		// PositionCal must already hold the positions, because this action computes none itself.
		d_bg.SetSpace(PositionCal.GetPosition());
		g_bg.G_Remove(PositionCal.GetPosition());
		Position pos_lem=lem.GetPos();
		// LEFT moves X by -3 and any other direction by +3, so X 100 becomes 97 or 103.
		if (lem.GetDir()==Enums.Direction.LEFT)
			pos_lem.SetX(pos_lem.X()-3);
		else
			pos_lem.SetX(pos_lem.X()+3);
		lem.SetPosition(pos_lem);
	}

	@Override
	public String get_Action() {
		return "Bash";
	}
}
