package Contents;

import Interface.LemmingGame;
import Interface.MainWin;

import Model.Controler;
import Model.D_BackGround;
import Model.G_BackGround;
import Model.GameTimer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameContentsforSave implements Serializable {

	/**
	 * Every field is static, and each setter replaces one process-wide reference seen by all
	 * instances. Java serialization skips static fields, so writeObject saves the loaded XML
	 * contents and readObject restores them, handing their modes and behaviours to LemmingGame.
	 */
	static ListXMLContents Lxml;
	static LemmingGame lg;
	static MainWin mw;
	static Controler c;
	static D_BackGround d_bg;
	static G_BackGround g_bg;
	static GameTimer gt;


	private void writeObject(ObjectOutputStream out) throws IOException{
		out.writeObject(Lxml);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		Lxml=(ListXMLContents) in.readObject();
		lg=new LemmingGame(Lxml.getModeList(), Lxml.getComportementList());
	}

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
