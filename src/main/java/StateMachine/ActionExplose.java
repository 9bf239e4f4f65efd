/*
 * Clears the area that PositionCal.CalBomb computes around the centre of lem's sprite from d_bg
 * and g_bg, then refreshes lem's G_lem.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.Position;
import Model.PositionCal;

public class ActionExplose extends Action {
	
	//constructeurs
	public ActionExplose() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		// The centre is lem's position plus half of G_Lemming's size, so a lem at (40,60) with
		// size (20,30) gives a bomb point of (50,75).
		Position pos_bomb=new Position(lem.GetPos().X()+G_Lemming.GetSize().X()/2,lem.GetPos().Y()+G_Lemming.GetSize().Y()/2);
		PositionCal.CalBomb(pos_bomb);
		d_bg.SetSpace(PositionCal.GetPosition());
		g_bg.G_Remove(PositionCal.GetPosition());
		lem.GetG_lem().Update(lem);
	}

	@Override
	public String get_Action() {
		return "Explose";
	}
}
