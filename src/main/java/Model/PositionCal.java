/*
 * Fills one shared static set with the pixel positions that a skill affects. Each Cal method that
 * computes anything clears the set first, so GetPosition returns only the latest result, and it
 * returns the live set itself.
 */
package Model;

import java.util.HashSet;

/** 
 *收录一些特殊技能会执行到的position
 * 如爆炸，搭桥等
 */

public class PositionCal {
	private static HashSet<Position> set_pos = new HashSet<Position>();

	public static HashSet<Position> GetPosition(){
		return set_pos;
	}
	
	public static void CalBomb(Position p_in){
		set_pos.clear();
		int x = p_in.X();
		int y = p_in.Y();
		// Scans the left-hand columns and rows downward from the centre while inside bomb_radius,
		// then mirrors each point into all four quadrants. With radius 2, column x-2 admits only
		// j=y, giving (x-2,y) and (x+2,y).
		for(int i = x-Enums.bomb_radius; i<=x; i++)
		{
			Position p;
			for(int j = y; p_in.DistanceSquare(new Position(i,j))<=Enums.bomb_radius*Enums.bomb_radius; j++)
			{
				p = new Position(i,j);
				set_pos.add(p);
				p = new Position(i,y-(j-y));
				set_pos.add(p);
				p = new Position(x+(x-i),j);
				set_pos.add(p);
				p = new Position(x+(x-i),y-(j-y));
				set_pos.add(p);
			}
		}
	}
	
	public static void CalDig(Position p){
	}
	
	public static void CalBridge(Position p, Enums.Direction d){
		set_pos.clear();
		int x;
		// The bridge rectangle starts bridge_width left of the lemming, or just past the right
		// edge of the 32-pixel sprite. Its bottom row lines up with the sprite's bottom.
		if(d==Enums.Direction.LEFT) {
			x = p.X() - Enums.bridge_width;
		}
		else
			x = p.X() + G_Lemming.GetSize().X();
		int y = p.Y() + G_Lemming.GetSize().Y() - Enums.bridge_height;
		for(int i = x; i < x + Enums.bridge_width; i++)
		{
			for(int j = y; j < y + Enums.bridge_height; j++)
				set_pos.add(new Position(i,j));
		}
	}
	
	public static void CalBash(Position p_in , Enums.Direction d){
		set_pos.clear();
		// Covers the half disk of radius bash_radius around the sprite centre on the facing side.
		// Lower rows stop two pixels below the sprite's bottom and are shifted up by two, and each
		// row is also mirrored above the centre.
		int x = p_in.X() + G_Lemming.GetSize().X()/2;
		int y = p_in.Y() + G_Lemming.GetSize().Y()/2;
		Position p_center = new Position(x,y);
		if(d==Enums.Direction.LEFT) {
			for(int i = x - Enums.bash_radius; i<=p_in.X() + G_Lemming.GetSize().X()/2; i++)
			{
				Position p;
				for(int j = y; p_center.DistanceSquare(new Position(i,j))<=Enums.bash_radius*Enums.bash_radius&&j<p_in.Y() + G_Lemming.GetSize().Y() + 2; j++)
				{
					p = new Position(i,j-2);
					set_pos.add(p);
					p = new Position(i,y-(j-y));
					set_pos.add(p);
				}
			}
		}
		else
		{
			for(int i = x + Enums.bash_radius; i>=p_in.X() + G_Lemming.GetSize().X()/2;i--)
			{
				Position p;
				for(int j = y; p_center.DistanceSquare(new Position(i,j))<=Enums.bash_radius*Enums.bash_radius&&j<p_in.Y() + G_Lemming.GetSize().Y() + 2 ; j++)
				{
					p = new Position(i,j-2);
					set_pos.add(p);
					p = new Position(i,y-(j-y));
					set_pos.add(p);
				}
			}
		}
	}
	
	public static void CalMiner(Position p, Enums.Direction d){
	}
}
