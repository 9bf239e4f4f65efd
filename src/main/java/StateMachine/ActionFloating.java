/*
 * Asks d_bg.IfFall for lem's vector, applies it to the Position that GetPos returns and sets that
 * position back. Unlike ActionFloat, it leaves speed unchanged.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Position;
import Model.Vector;

public class ActionFloating extends Action {

	//constructeurs
	public ActionFloating(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		Vector v_float=d_bg.IfFall(lem);
		pos_lem.AddVector(v_float);
		lem.SetPosition(pos_lem);
	}

	@Override
	public String get_Action() {
		return "Floating";
	}
}
