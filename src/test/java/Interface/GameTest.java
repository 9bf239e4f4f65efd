/*
 * Drives the menu window as a player would. It loads the XML of modes and behaviours, plays mode
 * Facile and each map until the win label shows, and checks static counters on Controler and
 * labels on MainWin. Speed and pause are set through static calls on MainGameThread, so every test
 * sets fast speed and unpauses first. Every test that opened a menu quits it afterwards, which
 * stops any game still running.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import Model.Controler;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest
{
	Menu menu;

	@BeforeEach
	void fast()
	{
		MainGameThread.SetRapide();
		MainGameThread.setPause(false);
	}

	@AfterEach
	void close()
	{
		// menu stays null in a test that fails before opening one, and then there is nothing to
		// quit.
		if (menu != null)
			Play.quit(menu);
	}

	@Test
	void chargerXmlLoadsModesAndBehavioursAndRefusesANonXmlFile() throws Exception
	{
		menu = Play.menuWithXml();
		assertEquals(3, LemmingGame.getModelist().search_mode("Facile").getNbLem_bon());
		assertEquals(1, LemmingGame.getModelist().search_mode("Difficile").getNbLem_princesse());
		assertTrue(LemmingGame.getCmptlist().search_mode("Girl").equals("Girl"));
		assertNotNull(LemmingGame.getCmptlist().search_mode("Bon").get_StateMachine().getEtats().search_state("Bridger"));

		File bad = File.createTempFile("bad", ".xml");
		Files.writeString(bad.toPath(), "not xml");
		Play.choose(menu, menu.chargerXML, bad);
		// closeDialog fails on its own after 10 s without the dialog, so reaching this assert
		// already means the parser error showed.
		assertTrue(Play.closeDialog("Error Parser XML"));

		// a mode without one nature of lemming has none of them
		File noBon = File.createTempFile("modes", ".xml");
		// This relies on that exact attribute text being in ricommings.xml; if it is absent,
		// replace changes nothing and the count of 0 below fails.
		Files.writeString(noBon.toPath(), Files.readString(new File("ricommings.xml").toPath()).replace("<Lemming nature=\"Bon\" nombre=\"2\"/>", ""));
		Play.choose(menu, menu.chargerXML, noBon);
		assertEquals(0, LemmingGame.getModelist().search_mode("Difficile").getNbLem_bon());
	}

	@Test
	void modeFacileWarnsWithoutXmlThenBringsEveryLemmingHome() throws Exception
	{
		Controler.InitControler(0, 0, new int[10]);
		menu = new Menu();
		// press is used instead of pressAndWait because the warning is modal, and waiting on the
		// event thread would block until it closes.
		Play.press(menu.mode1);
		assertTrue(Play.closeDialog("Attention"));
		assertFalse(menu.running);

		Play.choose(menu, menu.chargerXML, new File("ricommings.xml"));
		Play.pressAndWait(menu.mode1);
		assertEquals("Stop", menu.mode1.getText());
		// The first tool label starts at 50 once a game runs.
		assertEquals("50", MainWin.GetLabels()[0].getText());
		Play.waitUntil(() -> Controler.GetLemComming() == 2, 5000);
		Play.waitEnd(menu, "YOU WIN !", 60000);
		// 3 is Facile's count of Bon lemmings, checked in the first test, so none are lost.
		assertEquals("Home : 3", MainWin.GetHomeLabel().getText());
		assertEquals("Out : 0", MainWin.GetOutLabel().getText());
		assertTrue(MainWin.GetTimeLabel().getText().startsWith("Time : 06 :"));

		// The button now labelled Stop ends the game, restores its label and hides the canvas.
		Play.pressAndWait(menu.mode1);
		assertEquals("Mode Facile", menu.mode1.getText());
		assertFalse(MainWin.GetCanvas().isShowing());
	}

	@Test
	void eachMapPlaysToItsExitGate() throws Exception
	{
		menu = Play.menuWithXml();
		for (javax.swing.JButton map : new javax.swing.JButton[] {menu.map1, menu.map2, menu.map3, menu.map4})
		{
			Play.pressAndWait(map);
			Play.waitEnd(menu, "YOU WIN !", 60000);
			assertEquals(3, Controler.getNum_lem_home());
			// The second press on the same map button stops that game before the next map starts.
			Play.pressAndWait(map);
			assertFalse(menu.running);
		}
		assertEquals(4, menu.jeuCartes.getComponentCount());
	}

	@Test
	void modeFacileAfterAMapExitsAtTheModesGate() throws Exception
	{
		menu = Play.menuWithXml();
		Play.pressAndWait(menu.map3);
		Play.pressAndWait(menu.map3);
		Play.pressAndWait(menu.mode1);
		// After a map was played and stopped, mode Facile may end with either label, so only the
		// home count is checked.
		Play.waitUntil(() -> Play.showing(menu, "YOU WIN !") || Play.showing(menu, "YOU LOOSE !"), 60000);
		assertEquals(3, Controler.getNum_lem_home());
	}
}
