/*
 * Raises lem three units on Y each run and, once its G_lem has no next frame, takes it out of
 * Controler's list on the following run.
 */
package StateMachine;

import Model.Controler;
import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Position;

public class ActionAngel extends Action {

	//constructeurs
	public ActionAngel(){
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg,G_BackGround g_bg,D_Lemming lem) {
		Position pos_lem=lem.GetPos();
		pos_lem.SetY(pos_lem.Y()-3);
		lem.SetPosition(pos_lem);
		// Removal happens one run after the flag is set below, and the flag is cleared afterwards
		// so this block does not repeat.
		if (lem.getRemove())
		{	
			Controler.list_lem.remove(lem);
			Controler.MinusLeftLem();
			// A lem whose automaton is named Girl also sets Controler's girl-dead flag.
			if (lem.getAut().getNom().equalsIgnoreCase("Girl"))
			{
				Controler.setGirlDead(true);
				System.out.println("Girl Dead");
			}
			lem.setRemove(false);
		}
		if (!lem.GetG_lem().HasNext())
			lem.setRemove(true);
	}

	@Override
	public String get_Action() {
		return "angel";
	}
}
