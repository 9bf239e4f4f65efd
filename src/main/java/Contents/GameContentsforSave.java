package Contents;

import Interface.LemmingGame;
import Interface.MainWin;

import Model.Controler;
import Model.D_BackGround;
import Model.G_BackGround;
import Model.GameTimer;

import java.io.Serializable;

public class GameContentsforSave implements Serializable {

	/**
	 * Every field is static, so Java serialization writes none of them. Each setter replaces one
	 * process-wide reference seen by all instances.
	 */
	static ListXMLContents Lxml;
	static LemmingGame lg;
	static MainWin mw;
	static Controler c;
	static D_BackGround d_bg;
	static G_BackGround g_bg;
	static GameTimer gt;


	public GameContentsforSave getGameContentsforSave(){
		return this;
	}

	public static void setLxml(ListXMLContents L){
		Lxml=L;
	}

	public static void setMw(MainWin m){
		mw=m;
	}

	public static void setC(Controler cont){
		c=cont;
	}
	public static void setD_bg(D_BackGround bg){
		d_bg=bg;
	}
	public static void setG_bg(G_BackGround bg){
		g_bg=bg;
	}
	public static void setGt(GameTimer g){
		gt=g;
	}
	public static void setLemGame(LemmingGame lemg){
		lg=lemg;
	}

}
