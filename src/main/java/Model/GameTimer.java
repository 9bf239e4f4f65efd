/*
 * Counts down a millisecond budget held in a static field, so all instances and the static getters
 * share one remaining time.
 */
package Model;

import java.io.Serializable;

public class GameTimer implements Serializable{
	private int unit;
	private static int amount = 0;
	GameTimer(int amount_in){
		 
		amount = amount_in;
		unit = Enums.base_sleep_time;				
	}
	/**
	 * Subtracts Enums.base_sleep_time per call and returns false once the budget is at or below
	 * zero.
	 */
	public boolean run(){
		amount-=unit;
		if(amount<=0) return false;
	
		return true;
	}
	public static int GetMinute(){
		// With 90000 remaining, this gives 1 minute and GetSecond gives 30.
		return amount/1000/60;
	}
	public static int GetSecond(){
		return amount/1000%60;
	}
	public static boolean IsTimeLeft(){
		if (amount>0) return true;
		else return false;
	}
}
