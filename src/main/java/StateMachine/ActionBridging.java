/*
 * Each time lem's G_lem has no next frame, lays one bridge segment computed by PositionCal into
 * d_bg and g_bg and counts it. It then steps lem half a bridge width forward and bridge_height
 * along negative Y, and checks whether building must stop.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.Enums;
import Model.G_BackGround;
import Model.G_Lemming;
import Model.Position;
import Model.PositionCal;
import Model.Vector;

public class ActionBridging extends Action {
	
	//constructeurs
	public ActionBridging() {
		
	}

	//methodes
	@Override
	public void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem) {
		// Acts only between animation cycles; while frames remain, a run does nothing.
		if (!lem.GetG_lem().HasNext())
		{
			PositionCal.CalBridge(lem.GetPos(), lem.GetDir());
			d_bg.SetWall(PositionCal.GetPosition());
			g_bg.G_Build(PositionCal.GetPosition());
			lem.BridgeNumUp();
			Position p=lem.GetPos();
			Vector v;
			if (lem.GetDir()==Enums.Direction.LEFT)
				v=new Vector(-Enums.bridge_width/2,-Enums.bridge_height);
			else
				v=new Vector(Enums.bridge_width/2,-Enums.bridge_height);
			lem.SetPosition(p.AddVector(v));
			
			int y_w,x_w;
			// The probe point sits climb_height above the bottom of the sprite and speed units
			// ahead of the sprite's horizontal middle.
			y_w=lem.GetPos().Y()+G_Lemming.GetSize().Y()-Enums.climb_height;
			if (lem.GetDir()==Enums.Direction.LEFT)
				x_w=lem.GetPos().X()- lem.GetSpeed() + G_Lemming.GetSize().X()/2;
			else
				x_w=lem.GetPos().X()+ lem.GetSpeed() +G_Lemming.GetSize().X()/2;
			
			Position p_chk=new Position(x_w,y_w);
			// Any one of three cases sets to_end_bridge on lem's automaton: a wall at the probe
			// shifted by the same step, IfBridge false, or IsBridgeAble false.
			if (d_bg.IsWall(p_chk.AddVector(v)))
				lem.getAut().setTo_end_bridge(true);
			else if (!d_bg.IfBridge(lem))
				lem.getAut().setTo_end_bridge(true);
			else if (!lem.IsBridgeAble())
				lem.getAut().setTo_end_bridge(true);
		}
	}

	@Override
	public String get_Action() {
		return "Bridging";
	}
}
