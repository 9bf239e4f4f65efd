package Model;

import java.io.Serializable;

/**
 * Base of Position, Size and Vector: two integer coordinates; (0,0) is the null point.
 */
public class Point implements Serializable {
	protected int x;
	protected int y;
	
	/* constructeurs */
	Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	/* methodes */
	public int X() {
		return x;
	}
	
	public int Y() {
		return y;
	}
	
	public void SetX(int x) {
		this.x = x;
	}
	
	public void SetY(int y) {
		this.y = y;
	}
	
	public boolean IsNull() {
		return x == 0 && y == 0;
	}
}
