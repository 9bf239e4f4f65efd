/*
 * Works like ActionAngel's removal, but a lem that leaves this way is counted as home unless its
 * automaton is named Girl, which sets the girl-gone flag instead.
 */
package StateMachine;

import Model.Controler;
import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

public class ActionGone extends Action {

	//constructeurs
	public ActionGone(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		// Acts on the remove flag that a previous run set once G_lem had no next frame.
		if (lem.getRemove()) {
			Controler.list_lem.remove(lem);
			Controler.MinusLeftLem();
			if (lem.getAut().getNom().equalsIgnoreCase("Girl")) {
				Controler.setGirlGone(true);
				System.out.println("GirlGone");
			}
			else
				Controler.AddHomeLem();
		}
		if (!lem.GetG_lem().HasNext())
			lem.setRemove(true);
	}

	@Override
	public String get_Action() {
		return "Gone";
	}
}
