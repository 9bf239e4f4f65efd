/*
 * On a 200 by 100 map with a floor at 60, one walker is stepped by hand; walking off the right
 * edge must remove it from the list.
 */
package Interface;

import static org.junit.jupiter.api.Assertions.*;

import Model.Controler;
import Model.D_Lemming;
import Model.Enums;
import Model.Position;

import org.junit.jupiter.api.Test;

class RulesTest
{
	@Test
	void aWalkerLeavingTheMapOnTheRightDiesInsteadOfStoppingTheGame() throws Exception
	{
		Level.open(Level.map(200, 100, 60), new Position(5000, 0));
		D_Lemming lem = Level.add(151, 28, Enums.Direction.RIGHT, "Bon");
		Level.step(lem, 200);
		assertFalse(Controler.list_lem.contains(lem));
	}
}
