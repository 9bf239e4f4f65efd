/*
 * Width and height pair stored as a Point, with a package-private constructor.
 */
package Model;

public class Size extends Point {
	/* constructeurs */
	Size(int x,int y)
	{
		super(x, y);
	}	
}
