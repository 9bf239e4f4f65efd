/*
 * Builds the game screen: the map canvas in a scroll pane on top, then a row of tool counters
 * above tool, stop, speed and end buttons, then a status row, then hidden win and lose banners,
 * stacked in a vertical box. Nearly all widgets and both backgrounds are static, so the game
 * thread and other classes reach them through the static getters, and each new instance replaces
 * the previous ones. runGame starts a MainGameThread and stopGame stops it, so stopGame needs a
 * prior runGame. resetGame refills the tool counters and reloads the map of the chosen mode from
 * the loaded mode list.
 */
package Interface;

import Contents.GameContentsforSave;

import Model.Controler;
import Model.D_BackGround;
import Model.Enums;
import Model.G_BackGround;
import Model.GateExit;
import Model.G_Lemming;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.ScrollPane;
import java.io.Serializable;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class MainWin extends JPanel implements Serializable 
{
	
	/**
	 * d_bg is always built from g_bg's image, so it has to be rebuilt each time g_bg is replaced,
	 * as the constructor and resetGame both do.
	 */
	private static G_BackGround g_bg;
	private static D_BackGround d_bg;
	private static GameCanvas game_can;
	private static MainGameThread game_thread;	
	/**
	 * Sized to Enums.tool_amount, but InitOprList fills only the first tool_amount-2 entries.
	 */
	private static Label[] tool_label = new Label[Enums.tool_amount];	
	private static ToolButton[] btn = new ToolButton[8];	
	private static ButtonGroup button_group = new ButtonGroup();
	/**
	 * Menu creates and starts game_music; the other two clips are assigned outside this class.
	 */
	public static JavaClip game_music, game_over, Music_Die;
	private static AddButton btn_add = new AddButton();
	private static MinusButton btn_minus = new MinusButton();
	private static StopButton btn_stop = new StopButton();;	
	private static SpeedButton btn_speed = new SpeedButton();	
	private static EndButton btn_end_game = new EndButton();
	public static boolean bool_game = true;
	private static TimeLabel label_time = new TimeLabel("Time :            ");
	private static Label label_aide = new Label();
	private static Label label_out = new Label("Out: 0");
	private static Label label_home = new Label("Home: 0");
	private static Label label_result_win = new Label("YOU WIN !");
	private static Label label_result_loose = new Label("YOU LOOSE !");
	private String file_path;
	private Menu menu;
	private static JPanel panel_win, panel_loose;
	public static TimeLabel GetTimeLabel(){return label_time;}
	public static Label GetAideLabel(){return label_aide;}
	public static Label GetOutLabel(){return label_out;}
	public static Label GetHomeLabel(){return label_home;}
	
	/**
	 * Registers itself with GameContentsforSave first, then recreates every static widget so this
	 * panel gets its own components instead of taking over ones still held by an earlier panel.
	 */
	MainWin(String file_path, Menu menu)
	{	
		GameContentsforSave.setMw(this);
		this.file_path = file_path;
		tool_label = new Label[Enums.tool_amount];	
		btn = new ToolButton[8];	
		btn_add = new AddButton();
		btn_minus = new MinusButton();
		btn_stop = new StopButton();;	
		btn_speed = new SpeedButton();	
		btn_end_game = new EndButton();
		bool_game = true;
		label_time = new TimeLabel("Time :            ");
		label_aide = new Label();
		label_out = new Label("Out: 0");
		label_home = new Label("Home: 0");
		button_group = new ButtonGroup();
		this.menu = menu;
		// The size must be set before InitCanvas, which reads getWidth() to size the scroll pane.
		setSize(1350, 600);
		setVisible(true);
		
		// g_bg must exist before d_bg and before InitCanvas, which reads the height of its image.
		g_bg = new G_BackGround(file_path);
		d_bg = new D_BackGround(g_bg.GetImage());
		
		Box box = Box.createVerticalBox();
		
		// Runs before the Init steps, which size labels and buttons from G_Lemming.GetSize(). The
		// call order below also fixes the vertical order of the rows.
		G_Lemming.InitImage();
		InitCanvas(box);
		InitOprList(box);
		InitLabelList(box);
		InitResultWin(box);
		InitResultLoose(box);
		add(box);
		validate();
	}

	/**
	 * A new thread is created on each call, and only the most recent one is kept for stopGame.
	 */
	public void runGame(Enums.Mode m)
	{
		game_thread = new MainGameThread(m, menu);
		game_thread.start();	
	}
	public void stopGame()
	{
		game_thread.stopThread();
	}
	public static D_BackGround GetD_BG()
	{
		return d_bg;
	}
	public static G_BackGround GetG_BG()
	{
		return g_bg;
	}
	/**
	 * Counters are refilled before the labels are refreshed so they show the new values. The map
	 * and the exit gate both come from the same mode entry, "FACILE" or "DIFFICILE".
	 */
	public void resetGame(Enums.Mode m)
	{
		InitControl();
		// Runs btn.length (8) times, so it relies on tool_label and Controler.GetNumTool() each
		// having at least 8 filled entries.
		for(int i = 0; i < btn.length; i++)
			tool_label[i].setText(String.valueOf(Controler.GetNumTool()[i]));
		label_out.setText("Out: 0");
		label_home.setText("Home: 0");
		if(m == Enums.Mode.FACILE)
			g_bg = new G_BackGround(LemmingGame.getModelist().search_mode("FACILE").get_map());
		else
			g_bg = new G_BackGround(LemmingGame.getModelist().search_mode("DIFFICILE").get_map());
		d_bg = new D_BackGround(g_bg.GetImage());
		new GateExit(LemmingGame.getModelist().search_mode(m == Enums.Mode.FACILE ? "FACILE" : "DIFFICILE").exit, "./image/gate/crystal.gif");
	}
	
	/**
	 * Gives every tool 50 uses and passes 400000 and 20 to Controler along with those counts.
	 */
	void InitControl()
	{
		int[] num_tool = new int[Enums.tool_amount];
		for(int i = 0; i < num_tool.length; i++)
			num_tool[i] = 50;

		Controler.InitControler(400000, 20, num_tool);
		G_Lemming.InitImage();
	}
	
	void InitCanvas(Box box_in)
	{
		game_can = new GameCanvas(g_bg);
		
		ScrollPane pane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
		// The width is reduced by 21 and the height increased by 21 to make room for the bars.
		// With the 1350-wide panel the pane is 1329 wide, and a map H pixels tall gets a pane H+21
		// tall.
		int scroll_bar_width = 21;
		pane.setPreferredSize(new Dimension(getWidth()-scroll_bar_width,  g_bg.GetImage().getHeight()+scroll_bar_width));
		pane.add(game_can);
		box_in.add(pane);
	}
	
	void InitOprList(Box box_in)
	{
		JPanel panel = new JPanel(new GridBagLayout());		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(5,0,5,5);
		gbc.gridy = 0;
		// Row 0 holds the counter labels, padded to 1.5 lemming widths so each lines up over its
		// button.
		gbc.ipadx = (int)(G_Lemming.GetSize().X() * 1.5);
		gbc.ipady = 2;
		int i;
		// i is kept after this loop so the stop, speed and end buttons take the next columns. With
		// tool_amount 10, tools use columns 0 to 7, stop 8, speed 9 and end 10.
		for(i = 0; i < tool_label.length-2; i++)
		{
			tool_label[i] = new Label(String.valueOf(Controler.GetNumTool()[i]), Label.CENTER);
			gbc.gridx = i;
			tool_label[i].setFont(new Font("SANS_SERIF", Font.PLAIN, 16));
			panel.add(tool_label[i], gbc);
		}
		
		gbc.ipadx = (int)(G_Lemming.GetSize().X() * 0.2);
		gbc.ipady = (int)(G_Lemming.GetSize().Y() * 0.2);
		gbc.gridy = 1;
		for(i = 0; i < tool_label.length-2; i++)
		{
			// All tool buttons share button_group, so at most one tool is selected at a time.
			btn[i] = new ToolButton(button_group);
			gbc.gridx = i;
			panel.add(btn[i], gbc);
		}
		gbc.gridx = i;
		panel.add(btn_stop, gbc);
		i++;
		gbc.gridx = i;
		panel.add(btn_speed, gbc);
		i++;
		gbc.gridx = i;
		panel.add(btn_end_game, gbc);
		
		box_in.add(panel);
	}

	void InitLabelList(Box box_in)
	{
		JPanel panel = new JPanel();	
		
		label_aide.setFont(new Font("SANS_SERIF", Font.PLAIN, 16));
		label_out.setFont(new Font("SANS_SERIF", Font.PLAIN, 16));
		label_home.setFont(new Font("SANS_SERIF", Font.PLAIN, 16));
		label_time.setFont(new Font("SANS_SERIF", Font.PLAIN, 16));
		
		panel.add(label_aide);
		panel.add(label_out);
		panel.add(label_home);
		panel.add(label_time);
		
		box_in.add(panel);
	}
	
	void InitResultWin(Box box_in)
	{
		// The win and lose banners start hidden; showWin and showLoose reveal them and resetResult
		// hides both again.
		panel_win = new JPanel();
		label_result_win.setFont(new Font("SANS_SERIF", Font.PLAIN, 30));
		panel_win.add(label_result_win);
		panel_win.setVisible(false);
		box_in.add(panel_win);
	}
	
	void InitResultLoose(Box box_in)
	{
		panel_loose = new JPanel();
		label_result_loose.setFont(new Font("SANS_SERIF", Font.PLAIN, 30));
		panel_loose.add(label_result_loose);
		panel_loose.setVisible(false);
		box_in.add(panel_loose);
	}
	
	/**
	 * These static helpers need a constructed instance, since panel_win and panel_loose are only
	 * assigned during construction.
	 */
	public static void resetResult()
	{
		panel_win.setVisible(false);
		panel_loose.setVisible(false);
	}
	
	public static void showWin()
	{
		panel_win.setVisible(true);
	}
	
	public static void showLoose()
	{
		panel_loose.setVisible(true);
	}
	
	public static GameCanvas GetCanvas()
	{
		return game_can;
	}
	
	public static ToolButton[] GetToolBtns()
	{
		return btn;
	}
	
	public static ButtonGroup GetBtnGroup()
	{
		return button_group;
	}
	
	public static Label[] GetLabels()
	{
		return tool_label;
	}
	
}
