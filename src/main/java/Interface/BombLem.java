/*
 * Couples a lemming with a counter that GameCanvas.paint raises each time it draws that lemming's
 * bomb.
 */
package Interface;

import Model.D_Lemming;

class BombLem
{
	D_Lemming lem;
	int cur_index;
	
	BombLem(D_Lemming lem)
	{
		this.lem = lem;
		this.cur_index = 0;
	}
	
	public void IndexUp()
	{
		this.cur_index += 1;
	}
	
	public int GetIndex()
	{
		return this.cur_index;
	}
	
	public D_Lemming GetLem()
	{
		return this.lem;
	}
}
