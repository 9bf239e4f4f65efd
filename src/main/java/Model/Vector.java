package Model;

/**
 * A move; (0,0) means no move.
 */
public class Vector extends Point {
	
	/* constructeurs */
	public Vector(int x, int y) {
		super(x, y);
	}
	
	/* the move from p_from to p_to */
	public Vector(Position p_to, Position p_from) {
		super(p_to.X() - p_from.X(), p_to.Y() - p_from.Y());
	}
}
