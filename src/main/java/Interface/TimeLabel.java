/*
 * A label that shows the game timer as zero-padded minutes and seconds.
 */
package Interface;

import Model.GameTimer;

import java.awt.Label;

class TimeLabel extends Label
{
	TimeLabel(String text)
	{
		super(text);
	}
	
	
	/**
	 * For example, minute 3 and second 7 give "Time : 03 : 07".
	 */
	void  Update()
	{
		String text = "Time :";
		text += " ";
		int minute = GameTimer.GetMinute();
		int second = GameTimer.GetSecond();
		if(minute < 10) text += "0";
		text += minute;
		text += " : ";
		if(second < 10) text += "0";
		text += second;
		
		setText(text);
	}
}
