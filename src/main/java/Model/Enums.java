/*
 * Gathers the enumerations and tuning constants shared across the model: directions, lemming and
 * girl states, game mode and numeric limits. Several sizes come from G_Lemming.GetSize() at class
 * load, so G_Lemming's size must be ready the first time Enums is touched.
 */
package Model;

import java.awt.Color;

public class Enums
{
	/* Lemming moving direction */
	public static enum Direction
	{LEFT, RIGHT};
	

	public static enum Order
	{HORIZONTAL, VERTICAL};
	
	
	/* Lemming state: 方向都相对该lemming而言 */
	/* Lemming或小女孩状态枚举 */
	public static enum State
	{WALKER, FALLER, 
		BLOCKER, FLOATER, 
		BOMBER, BASHER, 
		DIGGER, MINER,
		BRIDGER, CLIMBER, EXIT, ANGEL};
	
	public static enum StateGirl
	{WALKERGIRL, FALLERGIRL,ANGELGIRL,EXITGIRL};
	
	/* 游戏模式 */
	public static enum Mode
	{FACILE, DIFFICILE};
	
	// =====
	/* 最低1/3可以攀爬*/
	public static final int climb_height = G_Lemming.GetSize().Y() /3;
	/* RGB 255.255.255 代表背景透明 */
	public static final int rgb_transparent = (255<<16) + (255<<8) + 255 ;
	/* die_speed : 死亡落地速度 */
	public static final int die_speed = 100;
	/* bomb_radius : 炸弹半径 */
	public static final int bomb_radius = 32;
	/* bash_radius : 小锤子 */
	public static final int bash_radius = 20;
	/* tool_amount : 工具数量 */
	public static final int tool_amount = 10;
	/* btn_amount : 按钮数量 */
	public static final int btn_amount = tool_amount+3;
	/* base_speed 基础速度 */
	public static final int base_speed = 3;
	/* bridge_amount : 桥最大数量 */
	public static final int bridge_amount = 10;
	/* bridge_width : 桥宽度 */
	public static final int bridge_width = G_Lemming.GetSize().X();
	/* bridge_height : 桥高度 */
	public static final int bridge_height = G_Lemming.GetSize().Y() / 4;
	/* base_color : 虫子颜色 */
	public static final Color base_color = Color.WHITE;
	
	/* base_sleep_time : 程序重画一帧的间隔时间 */
	public static final int base_sleep_time = 40; 
}
