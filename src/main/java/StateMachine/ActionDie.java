/*
 * Refreshes lem's G_lem on every run; when lem's Y is past d_bg's maximum depth, lem is first
 * lifted back up and its speed is reset.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.Position;

public class ActionDie extends Action {

	//constructeurs
	public ActionDie(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		if (pos_lem.Y()>d_bg.GetMaxDepth())
		{
			// The lift is 1.5 sprite heights, cast to int; for example, a height of 21 lifts Y by
			// 31.
			pos_lem.SetY((int)(pos_lem.Y()-G_Lemming.GetSize().Y()*1.5));
			lem.SetPosition(pos_lem);
			lem.GetG_lem().Update(lem);
			// Sets speed back to Enums.base_speed, undoing the +1 per run that ActionFalling adds.
			lem.setSpeed(Enums.base_speed);
		}
		else
			lem.GetG_lem().Update(lem);
	}

	@Override
	public String get_Action() {
		return "Die";
	}
}
