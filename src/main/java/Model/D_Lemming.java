/*
 * Holds the data for one lemming: position, direction, speed, skill flags, bridge count, a removal
 * mark, its own state machine and the G_Lemming that draws it. GetPos hands out copies, so the
 * position only changes through SetPosition. The state machine's init_state runs at the start of
 * construction, before position, direction and speed are assigned.
 */
package Model;

import StateMachine.StateMachine_2;

import java.io.Serializable;

public class D_Lemming implements Serializable 
{
	/* 位置 */
	private Position pos;	
	/* 方向 */
	private Enums.Direction dir;
	/* 状态机 */
	private StateMachine_2 aut;

	/* 速度 */
	private int speed;
	
	
	
	/**
	 * Marks the lemming for removal, letting callers defer taking it out of the list instead of
	 * deleting it mid-loop.
	 */
	private boolean to_remove = false;
	
	private boolean floater;
	private boolean climber;
	/**
	 * Counts bridges laid. IsBridgeAble holds while the count is below Enums.bridge_amount, so
	 * after 10 BridgeNumUp calls it is false until resetBridge_Num.
	 */
	private int bridge_num;
	
	// 图形
	private G_Lemming g_lemming;

	D_Lemming(Position pos, Enums.Direction dir,StateMachine_2 s)
	{
		this.aut = s;
		aut.init_state(this);
		
		this.speed = Enums.base_speed;
		this.pos = pos;
		this.dir = dir;
		g_lemming = new G_Lemming(this);
		to_remove = false;
		
		this.floater = false;
		this.climber = false;	
		this.bridge_num = 0;
	}

	public void BridgeNumUp()
	{
		this.bridge_num ++;
	}
	
	public boolean IsBridgeAble()
	{
		if (this.bridge_num < Enums.bridge_amount )
		{
			return true;
		}
		return false;
	}
	
	public void resetBridge_Num()
	{
		this.bridge_num = 0 ;
	}
	
	public boolean IsFloater()
	{
		return floater;
	}

	public boolean IsClimber()
	{
		return climber;
	}	
	
	public void SetFloater(boolean b)
	{
		this.floater = b;
	}

	public void SetClimber(boolean b)
	{
		this.climber = b;
	}
	
	
	
	public void SetPosition(Position p){
		this.pos = p;
	}
	
	public void setRemove(boolean b){
		this.to_remove = b;
	}
	
	public boolean getRemove(){
		return this.to_remove;
	}
	
	public void ChangeDirection(){
		if(this.dir == Enums.Direction.LEFT)
			this.dir = Enums.Direction.RIGHT;
		else
			this.dir = Enums.Direction.LEFT;
	}
	
	public int GetSpeed(){
		return this.speed;
	}
	
	public void setSpeed(int s){
		this.speed = s;
	}
	
	public Position GetPos()
	{
		return new Position(this.pos);
	}


	public Enums.Direction GetDir()
	{
		return this.dir;
	}
	
	public G_Lemming GetG_lem(){
		return this.g_lemming;
	}
	
	
	public StateMachine_2 getAut(){
		return this.aut;
	}
	
	
	public void setAut(StateMachine_2 aut){
		this.aut = aut;
	}
	
	public boolean lemOnExit(){
		// Counts as on the exit when DistanceSquare to the exit is below 200. Controler's exit
		// position must be set before this is called.
		if(Controler.GetExitPos().DistanceSquare(this.pos)<200){
			return true;
		}else{
			return false;
		}
	}
	
}
