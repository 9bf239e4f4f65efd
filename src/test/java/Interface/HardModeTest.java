/*
 * Plays both modes through the menu with the XML already loaded. It checks the end button, the
 * princess's win and loss rules, the time limit, stop, speed and help. Several tests pause the
 * static game thread before reading lemming states, so the game thread cannot step them between
 * the action and the check. Each test unpauses at the end because the pause flag outlives the
 * test.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import Model.Controler;
import Model.D_Lemming;
import Model.GameTimer;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HardModeTest
{
	Menu menu;

	@BeforeEach
	void open() throws Exception
	{
		MainGameThread.SetRapide();
		MainGameThread.setPause(false);
		menu = Play.menuWithXml();
	}

	@AfterEach
	void close()
	{
		Play.quit(menu);
		MainGameThread.setPause(false);
	}

	/**
	 * Iterates over a copy so that lemmings added or removed by the running game cannot break the
	 * loop; returns null while no Girl lemming is out.
	 */
	static D_Lemming girl()
	{
		for (D_Lemming l : new java.util.ArrayList<>(Controler.list_lem))
			if (l.getAut().getNom().equals("Girl"))
				return l;
		return null;
	}

	@Test
	void theEndButtonLeavesThePrincessWhoThenWins() throws Exception
	{
		Play.pressAndWait(menu.mode2);
		Play.waitUntil(() -> girl() != null, 20000);
		MainGameThread.setPause(true);
		Play.mouse(Play.find(menu, EndButton.class));
		// Every lemming but the princess is made a bomber; she falls as fallergirl instead.
		for (D_Lemming l : Controler.list_lem)
			assertEquals(l == girl() ? "fallergirl" : "bomber", l.getAut().get_state().getEtat());
		MainGameThread.setPause(false);
		Play.waitEnd(menu, "YOU WIN !", 60000);
		assertTrue(Controler.girlGone());
	}

	@Test
	void modeDifficileIsLostWhenThePrincessDies() throws Exception
	{
		// The test expects girlDead and no win label, so a flag left over from an earlier win must
		// not make this game count as won.
		Controler.setGirlGone(true); // as a won game leaves it
		Play.pressAndWait(menu.mode2);
		// a blocker right of the entrance: the others turn back and walk off the map
		Play.waitUntil(() -> !Controler.list_lem.isEmpty() && Controler.list_lem.get(0).GetPos().X() > 520, 20000);
		MainGameThread.setPause(true);
		D_Lemming first = Controler.list_lem.get(0);
		// Tool 0 is the blocker, as the next assert shows.
		ToolTest.give(0, first);
		assertEquals("blocker", first.getAut().get_state().getEtat());
		MainGameThread.setPause(false);
		Play.waitEnd(menu, "YOU LOOSE !", 60000);
		assertTrue(Controler.girlDead());
		assertFalse(Play.showing(menu, "YOU WIN !"));
	}

	@Test
	void modeDifficileIsLostWhenTheTimeIsUp() throws Exception
	{
		MainGameThread.setPause(true);
		Play.pressAndWait(menu.mode2);
		int[] tools = new int[10];
		// Re-initialises the controller after mode2 has set it up, while still paused. With these
		// values the test expects the clock to reach zero while the princess is neither dead nor
		// gone.
		Controler.InitControler(20000, 20, tools);
		MainGameThread.setPause(false);
		Play.waitEnd(menu, "YOU LOOSE !", 60000);
		assertFalse(GameTimer.IsTimeLeft());
		assertFalse(Controler.girlDead() || Controler.girlGone());
		assertNotNull(girl());
		assertEquals("Time : 00 : 00", MainWin.GetTimeLabel().getText());
	}

	@Test
	void stopPausesAndResumesTheGame() throws Exception
	{
		Play.pressAndWait(menu.mode1);
		Play.waitUntil(() -> Controler.list_lem.size() == 1 && Controler.list_lem.get(0).GetPos().X() > 490, 20000);
		StopButton stop = Play.find(menu, StopButton.class);
		Play.mouse(stop);
		// The pause lets a tick already under way finish before the position is read.
		Thread.sleep(100);
		int x = Controler.list_lem.get(0).GetPos().X();
		String time = MainWin.GetTimeLabel().getText();
		// For 1.5 s neither the lemming nor the clock may move.
		Thread.sleep(1500);
		assertEquals(x, Controler.list_lem.get(0).GetPos().X());
		assertEquals(time, MainWin.GetTimeLabel().getText());
		Play.mouse(stop);
		Play.waitUntil(() -> Controler.list_lem.get(0).GetPos().X() > x, 2000);
	}

	@Test
	void speedMakesTheGameRunFasterAndBack() throws Exception
	{
		// The game starts slow, so the first click on the speed button switches to fast.
		MainGameThread.SetLent();
		Play.pressAndWait(menu.mode1);
		SpeedButton speed = Play.find(menu, SpeedButton.class);
		Play.mouse(speed);
		int fast = gameSecondsIn(2000);
		Play.mouse(speed);
		int slow = gameSecondsIn(2000);
		// Over the same 2 s, the fast phase must advance the clock by more than one second beyond
		// the slow phase.
		assertTrue(fast > slow + 1, fast + " " + slow);
	}

	static int gameSecondsIn(int ms) throws Exception
	{
		int before = GameTimer.GetMinute() * 60 + GameTimer.GetSecond();
		Thread.sleep(ms);
		// Returns before minus after, so a clock counting down gives a positive count. For
		// example, 1:10 then 1:05 gives 70 - 65 = 5.
		return before - GameTimer.GetMinute() * 60 - GameTimer.GetSecond();
	}

	@Test
	void theEndButtonBombsEveryLemmingAndEndsTheLevel() throws Exception
	{
		Play.pressAndWait(menu.mode1);
		Play.waitUntil(() -> Controler.list_lem.size() == 1, 20000);
		Play.mouse(Play.find(menu, EndButton.class));
		Play.waitEnd(menu, "YOU LOOSE !", 20000);
		assertEquals(0, Controler.list_lem.size());
		// The end button removes the one lemming out and leaves none still to come.
		assertEquals(0, Controler.GetLemComming());
	}

	@Test
	void helpShowsItsCardAndPausesTheGameUntilPressedAgain() throws Exception
	{
		Play.pressAndWait(menu.mode1);
		// Help shows its card with the mode text and pauses; the second press hides it and
		// resumes.
		Play.pressAndWait(menu.help);
		assertTrue(Play.find(menu, JTextArea.class).getText().contains("Mode Difficile"));
		assertTrue(MainGameThread.getPause());
		assertFalse(MainWin.GetCanvas().isShowing());
		Play.pressAndWait(menu.help);
		assertFalse(MainGameThread.getPause());
		assertTrue(MainWin.GetCanvas().isShowing());
	}
}
