/*
 * Turns the level image into a solid/empty mask and answers movement questions against it. A pixel
 * is solid unless its getRGB value equals Enums.rgb_transparent. SetWall and SetSpace edit the
 * mask as terrain is built or removed. The If* probes take a lemming's top-left position and the
 * G_Lemming sprite size and return the step it can make next, or whether a skill can start. IsWall
 * and TrouveTerre are the shared helpers the walking probe relies on.
 */
package Model;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

public class D_BackGround implements Serializable
{
	/**
	 * Indexed [x][y], so the first dimension is width and the second is height.
	 */
	private boolean t_bg[][];
	private int width;
	private int height;

	public D_BackGround( BufferedImage bg )
	{
		int x, y;
		
		x = bg.getWidth();
		y = bg.getHeight();
		width  = x;
		height = y;
		t_bg = new boolean[x][y];
		
		for (int i = 0; i < x; i++)
		{
			for (int j = 0; j < y; j++)
			{
				if (bg.getRGB(i, j) == Enums.rgb_transparent)
				{
					t_bg[i][j] = false;
				}
				else
				{
					t_bg[i][j] = true;
				}
			}
		}
		
		
	}
	
	public int GetMaxDepth()
	{
		return t_bg[0].length;
	}
	public int GetMaxWidth()
	{
		return t_bg.length;
	}
	
	/**
	 * Writes the mask row by row as 0/1 characters to t_bg.txt in the working directory; write
	 * errors are silently ignored.
	 */
	public void PrintTBG()
	{
		try
		{
			File 		f = new File("t_bg.txt");
			FileWriter 	out = new FileWriter(f);
			
			for (int i = 0; i < t_bg[0].length; i++)
			{
				for (int j = 0; j < t_bg.length; j++)
				{
					if (t_bg[j][i] == true)
					{
						out.write("1", 0, 1);
					}
					else
					{
						out.write("0", 0, 1);
					}
				}
				out.write("\n", 0, 1);
			}
			out.close();
		}
		catch (IOException e)
		{
			
		}
	}
	

	
	public void SetWall(HashSet<Position> pos_set)
	{

		Position p;
		Iterator<Position> iterator = pos_set.iterator();

		while (iterator.hasNext())
		{
			p = iterator.next();
			
			// Points outside the map are skipped.
			if (p.X() >= 0 && p.X() < this.GetMaxWidth() && p.Y() >= 0 && p.Y() < this.GetMaxDepth())
			{
				t_bg[p.X()][p.Y()] = true;
			}

		}
	}

	
	/**
	 * No bounds check here, so an out-of-range position throws.
	 */
	public void SetWall(Position pos)
	{
		t_bg[pos.X()][pos.Y()] = true;
	}

	
	public void SetWall(Position[] pos)
	{

	}
	
	
	public void SetSpace(Position pos)
	{

		t_bg[pos.X()][pos.Y()] = false;
	}
	
	public void SetSpace(Position[] pos)
	{
		for (int i = 0; i< pos.length; i++)
		{
			this.SetSpace(pos[i]);
		}
	}
	
	public void SetSpace(HashSet<Position> pos_set)
	{
		Position p;
		Iterator<Position> iterator = pos_set.iterator();
		
		while(iterator.hasNext())
		{
			p = iterator.next();
			if (p.X() >= 0 && p.X() < this.GetMaxWidth() && p.Y() >= 0 && p.Y() < this.GetMaxDepth())
			{
				t_bg[p.X()][p.Y()] = false;
			}	
			
		}


	}
	
	
	public boolean IsWall(Position p)
	{
		if (p.Y() > height || p.X() >= width)
		{
			return false;
		}
		
		boolean result = true;
		
		// 先判断可行走
		for ( int i = p.Y(); i >= 0 && i > p.Y() - Enums.climb_height; i--)
		{
			if ( i >= t_bg[0].length)
			{
				i = t_bg[0].length - 1;
			}
			result = result && t_bg[p.X()][i];
		}
		
		// 再判断是否撞墙过高
		int y = p.Y() - G_Lemming.GetSize().Y() + Enums.climb_height;
		
		for (int i = p.X()+ G_Lemming.GetSize().X()/8; i>= 0 && i > p.X()- G_Lemming.GetSize().X()/8;i--)
		{
			
			 if (i > 0 && y > 0 && i < this.GetMaxWidth() && y < this.GetMaxDepth())
			 {
				if (t_bg[i][y] == true)
					return true;
			 }
			
		}
		
		return result;
	}
	
	/**
	 * Scans down the column from p to the first solid pixel. It returns Position(0,0) when there
	 * is none, which callers test with IsNull.
	 */
	private Position TrouveTerre(Position p)
	{
		Position result = new Position(0,0);
		int x;
		x = p.X();
		
		for (int i = p.Y(); x < t_bg.length && i < t_bg[0].length; i++)
		{
			if (t_bg[x][i] )
			{
				result.SetX(x);
				result.SetY(i);
				return result;
			}
		}
		
		return result;
	}
	
	//图片加上Enums Direction.LEFT/RIGHT判断的行走
	public Vector IfWalk(D_Lemming lem )
	{
		Vector result = new Vector(0, 0);
		int x, y, x_w;
		Position p, p_next;
		
		// The probe row sits climb_height above the feet, so lower steps can be walked over.
		y = lem.GetPos().Y() + G_Lemming.GetSize().Y() - Enums.climb_height;
		
		if (lem.GetDir() == Enums.Direction.LEFT)
		{
			// The probe column is the body centre moved one step of speed in the walking
			// direction.
			x_w = lem.GetPos().X() - lem.GetSpeed() + G_Lemming.GetSize().X()/2;
			x=-lem.GetSpeed();
		}
		else
		{
			x_w = lem.GetPos().X() + lem.GetSpeed() + G_Lemming.GetSize().X()/2;
			x = lem.GetSpeed();
		}
		
		p = new Position(x_w, y);

		if (IsWall(p)) //cas d'un mur
		{
			return result; //int result = (0,0)
		}
		
		
		
		p_next = TrouveTerre(p);
		
			// If ground lies within 2*climb_height below the probe, Y becomes ground row minus
			// foot row. With the feet at 100 and ground at 95, Y is -5 (a step up); with ground at
			// 110, Y is +10.
			if (!p_next.IsNull() && ( (p_next.Y() - p.Y() ) <= 2*Enums.climb_height ) ) // cas de descendre
			{
				//最后的高度更改，用于地形有起伏的时候
				//change height
				result.SetX(x);
				result.SetY(p_next.Y() - p.Y() - Enums.climb_height);
				
				p.SetX(p.X()+x);
				p.SetY(p_next.Y() - Enums.climb_height);
			}
			else //cas de couloir ou le sol trop bas
			{
				result.SetX(x);
				p.SetX(p.X()+x);
			}
			
			// Re-checks at the moved point; a wall there cancels the whole step and returns a zero
			// vector.
			if ( IsWall( p ) )
			{
				result.SetX(0);
				result.SetY(0);
			}
			
		return result;
	}
	

	public Vector IfFall( D_Lemming lem )
	{
		Vector result = new Vector(0, 0);
		int x, y;
		int speed = lem.GetSpeed();
		Position p, p_next;
		
		// Samples the pixel just under the feet at the body centre.
		x = lem.GetPos().X() + G_Lemming.GetSize().X()/2;
		y = lem.GetPos().Y() + G_Lemming.GetSize().Y() + 1;
		
		p = new Position(x, y);
		
		// Below the bottom edge, or past the right edge, the lemming keeps dropping at full speed.
		if ( x >= t_bg.length || y >= t_bg[x].length )//用于边界的情况
		{   
			result.SetX(0);
			result.SetY(speed);
		}
		else if (t_bg[x][y] == false)//用于当前点在空气中的情况
		{   
			
			p_next = TrouveTerre(p);
			
			// Ground closer than one speed step gives a shorter move built from the two positions,
			// so the lemming lands on the surface instead of sinking in. A solid pixel under the
			// feet skips both branches and leaves a zero vector, meaning "not falling".
			if (!p_next.IsNull() && ( p_next.Y() - p.Y() ) <= speed)//(结果,空)--如果找到下方的点，并且这两点之间的距离不大于速度
			{
				result = new Vector(p_next, p);
			}
			else //continue avec le mouvement vertical
			{   
				result.SetX(0);
				result.SetY(speed);
			}
		}
		return result;
	}
	
	//图片加上Enums Direction.LEFT/RIGHT判断的攀爬
	public Vector IfClimb(D_Lemming lem )
	{
		Vector result = new Vector(0,0);
		Position p = lem.GetPos();
		
		
		
		// A solid pixel at the head centre blocks climbing entirely.
		if ( t_bg[p.X() + G_Lemming.GetSize().X()/2][p.Y()] )
		{
			return result;
		}
		
		// Looks for wall in the row one speed step above the feet, searching up to one sprite
		// width from the centre.
		int y_bottom = p.Y() + G_Lemming.GetSize().Y() - lem.GetSpeed();
		int base_i = p.X() + G_Lemming.GetSize().X()/2;
		int x = base_i;
		int y = -lem.GetSpeed();
		
		
		if (lem.GetDir() == Enums.Direction.LEFT)
		{
			while ( (x < 0 || t_bg[x][y_bottom] == false) && base_i - x < G_Lemming.GetSize().X())
			{
				x--;
			}
			// No wall within a sprite width, past the map's edge too, means there is nothing to
			// climb, so the vertical move becomes 0.
			if (base_i - x == G_Lemming.GetSize().X())
			{
				y = 0;
			}
			x -= p.X();

		}
		else
		{
			while ( (x >= width || t_bg[x][y_bottom] == false) && x - base_i < G_Lemming.GetSize().X())
			{
				x++;
			}
			if (x - base_i == G_Lemming.GetSize().X())
			{
				y = 0;
			}
			// Offset relative to pos.X. For example, pos.X=100, width 20, centre 110 and wall
			// found at 115 give 115-20-100 = -5.
			x = x - G_Lemming.GetSize().X() - p.X();
		}
		
		result.SetX(x);
		result.SetY(y);
		
		return result;
		
	}
	public Vector IfDig( D_Lemming lem )
	{
		Vector result = new Vector(0,0);
		return result;
	}
	
	
	public boolean IfBash( D_Lemming lem )
	{
		boolean result = false;
		
		// Bashing starts only when the lemming stands on ground, that is when IfFall returns a
		// zero vector.
		if(!IfFall(lem).IsNull()){
			return result;
		}
		
		// CalBash fills the set that GetPosition returns, so this call must come before
		// GetPosition.
		PositionCal.CalBash(lem.GetPos(), lem.GetDir());
		
		HashSet<Position> pos_set = PositionCal.GetPosition();
		
		
		Position p;
		Iterator<Position> iterator = pos_set.iterator();

		while (iterator.hasNext())
		{
			p = iterator.next();
			// Any solid in-bounds pixel in the bash area is enough to start bashing.
			if (p.X() >= 0 && p.X() < this.GetMaxWidth() && p.Y() >= 0 && p.Y() < this.GetMaxDepth() && t_bg[p.X()][p.Y()] == true)
			{
			
				result = true;
			}

		}
		
		return result;
	}

	public Vector IfMiner( D_Lemming lem )
	{
		Vector result = new Vector(0,0);
		return result;
	}
	
	/**
	 * Succeeds only if a bridge_width by bridge_height box at foot level, just ahead of the
	 * lemming, lies fully inside the map and is completely empty.
	 */
	public boolean IfBridge( D_Lemming lem )
	{
		Position p;
		int x, y;
		p = lem.GetPos();
		
		if (lem.GetDir() == Enums.Direction.LEFT)
		{
			// Facing left, the box ends at the sprite's left edge; facing right, it starts at the
			// right edge.
			x = p.X()-Enums.bridge_width;
		}
		else
		{
			x = p.X() + G_Lemming.GetSize().X();
		}

		y = p.Y() + G_Lemming.GetSize().Y() - Enums.bridge_height;
		
		for (int i = x; i < x+Enums.bridge_width; i++)
		{
			for (int j = y; j < y+Enums.bridge_height; j++)
			{
				if ( i < 0 || i >= this.GetMaxWidth() || j < 0 || j >= this.GetMaxDepth() )
				{
					return false;
				}
				else
			    {
					if ( t_bg[i][j] )
					{
						return false;
					}
			    }
			}
		}
		
		return true;
	}

}
