/*
 * Opens the menu without loading XML and checks its title, buttons, canvas and the 1900-pixel
 * background, disposing the window even if an assert fails.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MenuTest
{
	@Test
	void menuWindowOpensWithItsButtonsAndGameCard()
	{
		Menu menu = new Menu();
		try
		{
			assertTrue(menu.isShowing());
			assertEquals("Ricommings", menu.getTitle());
			assertEquals("Charger XML", menu.chargerXML.getText());
			assertTrue(menu.map4.isShowing());
			assertNotNull(MainWin.GetCanvas());
			assertEquals(1900, MainWin.GetG_BG().GetImage().getWidth());
		}
		finally
		{
			menu.dispose();
		}
	}
}
