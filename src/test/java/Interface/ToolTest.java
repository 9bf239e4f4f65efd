/*
 * Gives tools to lemmings as a player does, through a tool button and then a click on the canvas.
 * It then steps the lemmings by hand with Level on small generated maps. Tools 0 to 7 are blocker,
 * floater, bomber, basher, digger, miner, bridger and climber. Tests check states, positions, the
 * stock labels, and pixels dug or built in the background. The exit at (5000, 0) lies off every
 * map, so no lemming leaves through it.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import Model.Controler;
import Model.D_Lemming;
import Model.Enums;
import Model.Position;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class ToolTest
{
	static final Enums.Direction RIGHT = Enums.Direction.RIGHT;

	/* picks tool i from its button and clicks the lemming with it */
	static void give(int i, D_Lemming lem)
	{
		ToolButton b = MainWin.GetToolBtns()[i];
		b.setSelected(true);
		// mouseReleased commits the selected tool; calling it again while selected deselects it,
		// as toolRules shows.
		b.mouseReleased(null);
		GameCanvas c = MainWin.GetCanvas();
		// The click lands 16 pixels right of and below the lemming's position.
		c.mousePressed(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, lem.GetPos().X() + 16, lem.GetPos().Y() + 16, 1, false));
	}

	static String state(D_Lemming lem)
	{
		return lem.getAut().get_state().getEtat();
	}

	@Test
	void blocker() throws Exception
	{
		Level.open(Level.map(400, 100, 60), new Position(5000, 0));
		D_Lemming blocker = Level.add(200, 28, RIGHT, "Bon");
		D_Lemming walker = Level.add(100, 28, RIGHT, "Bon");
		give(0, blocker);
		assertEquals("blocker", state(blocker));
		assertEquals("49", MainWin.GetLabels()[0].getText());
		for (int i = 0; i < 100; i++)
		{
			Level.step(blocker, 1);
			Level.step(walker, 1);
		}
		// Over 100 ticks each, the blocker stays at x 200 while the walker starting at 100 turns
		// back left before reaching 150.
		assertEquals(200, blocker.GetPos().X());
		assertEquals(Enums.Direction.LEFT, walker.GetDir());
		assertTrue(walker.GetPos().X() < 150);
	}

	@Test
	void floater() throws Exception
	{
		Level.open(Level.map(200, 400, 380), new Position(5000, 0));
		D_Lemming lem = Level.add(50, 0, RIGHT, "Bon");
		give(1, lem);
		// A second floater on the same lemming is not charged; the stock drops from 50 to 49 only
		// once.
		give(1, lem);
		assertEquals("49", MainWin.GetLabels()[1].getText());
		Level.step(lem, 10);
		assertEquals("floater", state(lem));
		assertEquals(3, lem.GetSpeed());
		Level.stepUntil(lem, "Walker", 200);
		assertEquals("walker", state(lem));
		// The lemming lands on the floor starting at y 380 and rests at y 347.
		assertEquals(347, lem.GetPos().Y());
	}

	@Test
	void bomber() throws Exception
	{
		Level.open(Level.map(200, 100, 60), new Position(5000, 0));
		D_Lemming lem = Level.add(50, 28, RIGHT, "Bon");
		Level.step(lem, 3);
		give(2, lem);
		assertEquals("bomber", state(lem));
		Level.step(lem, 200);
		assertFalse(Controler.list_lem.contains(lem));
		// The explosion clears the floor near where the lemming stood, around x 50, but leaves x
		// 150 solid.
		assertFalse(Level.solid(66, 70));
		assertTrue(Level.solid(150, 70));
	}

	@Test
	void basher() throws Exception
	{
		// The rect is a wall 20 pixels wide, from x 100 to 119, above the floor at 60.
		Level.open(Level.map(300, 100, 60, new int[] {100, 0, 20, 60}), new Position(5000, 0));
		D_Lemming lem = Level.add(60, 28, RIGHT, "Bon");
		Level.step(lem, 3);
		give(3, lem);
		assertEquals("basher", state(lem));
		// a digger made a basher shows the basher's first frame, as the walker does
		D_Lemming digger = Level.add(200, 28, RIGHT, "Bon");
		Level.step(digger, 3);
		give(4, digger);
		Level.step(digger, 5);
		give(3, digger);
		assertSame(lem.GetG_lem().Next(), digger.GetG_lem().Next());
		Level.step(lem, 10);
		Level.stepUntil(lem, "Walker", 400);
		// (110, 45) lies inside the wall, so the basher has dug through it, and later the lemming
		// walks past the wall's right edge at x 120.
		assertFalse(Level.solid(110, 45));
		assertEquals("walker", state(lem));
		Level.step(lem, 10);
		assertEquals("walker", state(lem));
		assertTrue(lem.GetPos().X() > 120);
	}

	@Test
	void digger() throws Exception
	{
		// A floor_y equal to the height adds no floor rows, so the only ground is the 6-pixel slab
		// from y 60 to 65, which the digger must pass below.
		Level.open(Level.map(200, 200, 200, new int[] {0, 60, 200, 6}), new Position(5000, 0));
		D_Lemming lem = Level.add(50, 28, RIGHT, "Bon");
		Level.step(lem, 3);
		give(4, lem);
		assertEquals("digger", state(lem));
		Level.step(lem, 300);
		assertFalse(Level.solid(66, 62));
		assertTrue(lem.GetPos().Y() > 60);
	}

	@Test
	void miner() throws Exception
	{
		Level.open(Level.map(300, 200, 60), new Position(5000, 0));
		D_Lemming lem = Level.add(50, 28, RIGHT, "Bon");
		Level.step(lem, 3);
		give(5, lem);
		assertEquals("miner", state(lem));
		Level.step(lem, 200);
		assertTrue(lem.GetPos().Y() > 30);
		assertTrue(lem.GetPos().X() > 51);
		// The pixel 10 right of and 31 below the miner's position is dug out.
		assertFalse(Level.solid(lem.GetPos().X() + 10, lem.GetPos().Y() + 31));
	}

	@Test
	void bridger() throws Exception
	{
		Level.open(Level.map(600, 300, 260), new Position(5000, 0));
		D_Lemming lem = Level.add(50, 228, RIGHT, "Bon");
		Level.step(lem, 3);
		give(6, lem);
		assertEquals("bridger", state(lem));
		Level.step(lem, 10);
		Level.stepUntil(lem, "Walker", 400);
		// A bridge brick is drawn in yellow at (90, 255), just above the floor at 260, and the
		// lemming ends more than 40 pixels above its start at 228.
		assertEquals(java.awt.Color.YELLOW.getRGB(), MainWin.GetG_BG().GetImage().getRGB(90, 255));
		assertEquals("walker", state(lem));
		assertTrue(lem.GetPos().Y() < 228 - 40);
	}

	@Test
	void climber() throws Exception
	{
		// The wall spans x 150 to 189 and y 80 to 159, standing on the floor at 160.
		Level.open(Level.map(300, 200, 160, new int[] {150, 80, 40, 80}), new Position(5000, 0));
		D_Lemming lem = Level.add(60, 128, RIGHT, "Bon");
		give(7, lem);
		give(7, lem);
		assertEquals("49", MainWin.GetLabels()[7].getText());
		Level.stepUntil(lem, "Climber", 300);
		Level.stepUntil(lem, "Walker", 300);
		Level.step(lem, 5);
		assertEquals("walker", state(lem));
		// 48 is the wall top at 80 minus 32, the same offset the walkers here have from the floor
		// (28 over 60).
		assertEquals(48, lem.GetPos().Y());
		assertTrue(lem.GetPos().X() > 140);

		// a wall at the map's left edge is climbed too
		Level.open(Level.map(300, 200, 160, new int[] {0, 80, 16, 80}), new Position(5000, 0));
		lem = Level.add(100, 128, Enums.Direction.LEFT, "Bon");
		give(7, lem);
		Level.stepUntil(lem, "Climber", 300);
		Level.stepUntil(lem, "Walker", 300);
		assertEquals("walker", state(lem));
		assertTrue(lem.GetPos().Y() < 60);
	}

	@Test
	void toolRules() throws Exception
	{
		Level.open(Level.map(400, 100, 60), new Position(5000, 0));
		D_Lemming girl = Level.add(50, 28, RIGHT, "Girl");
		D_Lemming faller = Level.add(150, 0, RIGHT, "Bon");
		Level.step(girl, 3);
		// The Girl refuses blocker and digger, and a faller refuses bomber; neither stock label
		// moves from 50.
		give(0, girl);
		give(4, girl);
		assertEquals("walkergirl", state(girl));
		give(2, faller);
		assertEquals("faller", state(faller));
		assertEquals("50", MainWin.GetLabels()[0].getText());
		assertEquals("50", MainWin.GetLabels()[2].getText());

		Level.step(faller, 15);
		// After 15 ticks the faller takes the blocker, which uses one blocker from the stock.
		give(0, faller);
		assertEquals("blocker", state(faller));

		// clicking the selected button again deselects it
		MainWin.GetToolBtns()[0].mouseReleased(null);
		D_Lemming walker = Level.add(300, 28, RIGHT, "Bon");
		Level.step(walker, 3);
		GameCanvas c = MainWin.GetCanvas();
		// With no tool selected, a click on the walker (y 44 lies within its 28 to 60 span)
		// changes nothing, and the stock stays at the 49 left after the faller.
		c.mousePressed(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, walker.GetPos().X() + 16, 44, 1, false));
		assertEquals("walker", state(walker));
		assertEquals(49, Controler.GetNumTool()[0]);

		// none left: nothing happens
		for (int i = 0; i < 49; i++)
			Controler.UseTool(0);
		give(0, walker);
		assertEquals("walker", state(walker));
	}
}
