/*
 * Turns lem around, refreshes G_lem, shifts it half a sprite width toward its new direction and
 * then adds d_bg.IfFall's vector.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.Position;
import Model.Vector;

public class ActionTurnBack_Blocker extends Action {

	//constructeurs
	public ActionTurnBack_Blocker(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		// The fall vector is taken before the turn, so it reflects lem as it stood on entry.
		Vector v_fall=d_bg.IfFall(lem);
		lem.ChangeDirection();
		lem.GetG_lem().Update(lem);
		// The shift follows the direction after ChangeDirection; with a sprite width of 20, X
		// moves by 10 toward the new side.
		if (lem.GetDir()==Enums.Direction.LEFT)
			pos_lem.SetX(pos_lem.X()-G_Lemming.GetSize().X()/2);
		else
			pos_lem.SetX(pos_lem.X()+G_Lemming.GetSize().X()/2);
		lem.SetPosition(pos_lem.AddVector(v_fall));
	}

	@Override
	public String get_Action() {
		return "TurnBack_blocker";
	}
}
