/*
 * Between animation cycles, clears a 32-cell row just below lem from d_bg and g_bg and moves lem
 * down by one.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;
import Model.Position;

public class ActionDigging extends Action {
	
	//constructeurs
	public ActionDigging() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		if (!lem.GetG_lem().HasNext())
		{
			// For example, with lem at (10,0) the cells (10..41, 32) are cleared and lem moves to
			// (10,1).
			int y=lem.GetPos().Y()+31;
			int x=lem.GetPos().X();
			Position[] p=new Position[32];
			for (int j=0;j<p.length;j++)
				p[j]=new Position(x+j,y+1);
			d_bg.SetSpace(p);
			g_bg.G_Remove(p);
			lem.SetPosition(new Position(x,y-31+1));
			return;
		}
	}

	@Override
	public String get_Action() {
		return "Digging";
	}
}
