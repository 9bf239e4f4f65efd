package Interface;

import Model.Controler;
import Model.D_Lemming;
import Model.Enums;
import Model.GateEntrance;
import Model.GateExit;
import Model.Position;

import seldera.Parser;

import StateMachine.StateMachine_2;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/* A level on a test map, stepped by hand as MainGameThread steps it and painted as GameCanvas paints it. */
class Level
{
	static final int AIR = Enums.rgb_transparent;
	static final int SOLID = Color.GRAY.getRGB();

	/* a map of air with a floor from floor_y down, and the given solid rectangles {x, y, w, h} */
	static BufferedImage map(int w, int h, int floor_y, int[]... rects)
	{
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				im.setRGB(x, y, y >= floor_y ? SOLID : AIR);
		for (int[] r : rects)
			for (int x = r[0]; x < r[0] + r[2]; x++)
				for (int y = r[1]; y < r[1] + r[3]; y++)
					im.setRGB(x, y, r.length > 4 ? AIR : SOLID);
		return im;
	}

	static StateMachine_2 automate(String nature) throws Exception
	{
		return new Parser().parsing("ricommings.xml").getComportementList().search_mode(nature).get_StateMachine();
	}

	/* opens the game panel on that map, with 50 of each tool and the exit gate at exit */
	static MainWin open(BufferedImage map, Position exit) throws Exception
	{
		File f = File.createTempFile("map", ".png");
		f.deleteOnExit();
		ImageIO.write(map, "png", f);
		int[] tools = new int[10];
		java.util.Arrays.fill(tools, 50);
		Controler.InitControler(400000, 0, tools);
		new GateEntrance(new Position(0, 0), "./image/gate/entrance.gif");
		new GateExit(exit, "./image/gate/crystal.gif");
		return new MainWin(f.getPath(), null);
	}

	static D_Lemming add(int x, int y, Enums.Direction dir, String nature) throws Exception
	{
		Controler.AddLem(new Position(x, y), dir, automate(nature));
		return Controler.list_lem.get(Controler.list_lem.size() - 1);
	}

	/* n ticks of the game for that lemming: one step, one frame painted */
	static void step(D_Lemming lem, int n)
	{
		for (int i = 0; i < n && Controler.list_lem.contains(lem); i++)
		{
			lem.getAut().step(MainWin.GetD_BG(), MainWin.GetG_BG());
			lem.GetG_lem().Next();
		}
	}

	/* steps until the lemming is in that state, at most n ticks */
	static void stepUntil(D_Lemming lem, String state, int n)
	{
		for (int i = 0; i < n && !lem.getAut().get_state().equals(state); i++)
			step(lem, 1);
	}

	static boolean solid(int x, int y)
	{
		return MainWin.GetG_BG().GetImage().getRGB(x, y) != AIR;
	}
}
