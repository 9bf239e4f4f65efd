/*
 * Integer point with a default of (-1,-1), a copy constructor, in-place vector addition and
 * proximity tests.
 */
package Model;

public class Position extends Point{
	
	/* constructeurs */
	public Position(int x, int y) {
		super(x, y);
	}
	Position(){
		super(-1, -1);
	}
	Position(Position p){		
		super(p.X(),p.Y());
	}
	
	/* methodes */	
	public Position AddVector(Vector v){
		 // Changes this object and returns it, so calls can chain.
		 this.x=x+v.X();
		 this.y=y+v.Y();
		 return this;
	}
	
	public int DistanceSquare(Position p){
		return (x-p.X())*(x-p.X())+(y-p.Y())*(y-p.Y());
	}
	/* 判断position是不是相近*/
	public boolean proche(Position p) {
		int x_p=p.X();
		int y_p=p.Y();
		// Close means both axis gaps are under 15, a square box rather than a circle.
		if ((Math.abs(x_p-x)<15)&&(Math.abs(y_p-y)<15)) {
			return true;
		}else {
			return false;
		}
	}

}
