/*
 * Between animation cycles, clears a 50-cell row one unit below lem's position plus 31 from d_bg
 * and g_bg. It then shifts lem one unit along its direction and one unit down.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.Position;

public class ActionMining extends Action {
	
	//constructeurs
	public ActionMining() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		if (!lem.GetG_lem().HasNext())
		{
			int y=lem.GetPos().Y()+31;
			int x=lem.GetPos().X();
			Position[] p=new Position[50];
			// LEFT covers X from pos.X+31 down to pos.X-18, and any other direction covers pos.X
			// up to pos.X+49; moving right from (100,0) clears (100..149, 32) and moves lem to
			// (101,1).
			if (lem.GetDir()==Enums.Direction.LEFT)
			{
				for (int j=0;j<p.length;j++)
					p[j]=new Position(x+31-j,y+1);
				d_bg.SetSpace(p);
				g_bg.G_Remove(p);
				lem.SetPosition(new Position(x-1,y-31+1));
				return;
			}
			else
			{
				for (int j=0;j<p.length;j++)
					p[j]=new Position(x+j,y+1);
				d_bg.SetSpace(p);
				g_bg.G_Remove(p);
				lem.SetPosition(new Position(x+1,y-31+1));
				return;
			}
		}
	}

	@Override
	public String get_Action() {
		return "Mining";
	}
}
