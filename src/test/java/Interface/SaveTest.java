/*
 * Saves a running Facile game, loads the .ser file into a new menu, and checks that the XML's
 * modes and automata come back. Also checks that a bad level file or an unwritable path shows an
 * error dialog.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SaveTest
{
	@Test
	void aSavedLevelLoadsInANewGameWithTheXmlModesAndAutomata() throws Exception
	{
		Menu menu = Play.menuWithXml();
		File f = File.createTempFile("level", "");
		Play.pressAndWait(menu.mode1);
		// The save is taken while the Facile game runs, then the game is stopped, and the sleep
		// lets its thread end its tick.
		Play.choose(menu, menu.sauv, f);
		Play.pressAndWait(menu.mode1);
		Thread.sleep(200);
		menu.dispose();
		File ser = new File(f.getPath() + ".ser");
		// The saved file gets .ser appended; over 1000 bytes shows more than an empty object was
		// written.
		assertTrue(ser.length() > 1000);

		// A LemmingGame with null lists is built first, so the checks below read what loading the
		// level restores.
		new LemmingGame((Contents.ModeList) null, null);
		menu = new Menu();
		Play.choose(menu, menu.chargerNiveau, ser);
		assertTrue(menu.xmlLoaded);
		assertEquals(3, LemmingGame.getModelist().search_mode("Facile").getNbLem_bon());
		assertEquals(2, LemmingGame.getModelist().search_mode("Difficile").getNbLem_bon());
		assertEquals(1, LemmingGame.getModelist().search_mode("Difficile").getNbLem_princesse());
		assertEquals("Girl", LemmingGame.getCmptlist().search_mode("Girl").get_StateMachine().getNom());
		assertNotNull(LemmingGame.getCmptlist().search_mode("Bon").get_StateMachine().getEtats().search_state("Climber"));
		Play.pressAndWait(menu.mode2);
		Play.waitUntil(() -> Model.Controler.list_lem.size() == 1, 5000);
		Play.quit(menu);
	}

	@Test
	void aFailedLoadOrSaveSaysSoAndLoadsNothing() throws Exception
	{
		new LemmingGame((Contents.ModeList) null, null);
		Menu menu = new Menu();
		File notALevel = File.createTempFile("level", ".ser");
		Files.writeString(notALevel.toPath(), "not a level");
		Play.choose(menu, menu.chargerNiveau, notALevel);
		assertTrue(Play.closeDialog("Error Charger Niveau"));
		assertFalse(menu.xmlLoaded);

		Play.choose(menu, menu.chargerXML, new File("ricommings.xml"));
		Play.pressAndWait(menu.mode1);
		// The path puts a file name under a regular file, so it cannot be written and the save
		// fails.
		Play.choose(menu, menu.sauv, new File(notALevel, "level"));
		assertTrue(Play.closeDialog("Error Sauvegarder"));
		Play.quit(menu);
	}
}
