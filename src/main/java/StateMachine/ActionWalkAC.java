/*
 * Refreshes G_lem, moves lem half a sprite width along its current direction, then refreshes G_lem
 * again after the new position is set.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.Position;

public class ActionWalkAC extends Action {

	//constructeurs
	public ActionWalkAC(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		lem.GetG_lem().Update(lem);
		// LEFT subtracts G_Lemming.GetSize().X()/2 and any other direction adds it, so with width
		// 20, X 50 becomes 40 or 60.
		if (lem.GetDir()==Enums.Direction.LEFT)
		{
			pos_lem.SetX(pos_lem.X()-G_Lemming.GetSize().X()/2);
			lem.SetPosition(pos_lem);
		}
		else
		{
			pos_lem.SetX(pos_lem.X()+G_Lemming.GetSize().X()/2);
			lem.SetPosition(pos_lem);
		}
		lem.GetG_lem().Update(lem);
	}

	@Override
	public String get_Action() {
		return "walkAC";
	}
}
