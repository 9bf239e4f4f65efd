package Interface;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/* Drives the game windows as a player does, for the tests. */
class Play
{
	static void waitUntil(BooleanSupplier cond, long ms)
	{
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean())
		{
			assertTrue(System.currentTimeMillis() < end, "timed out");
			try { Thread.sleep(20); } catch (InterruptedException e) {}
		}
	}

	/* presses the button on the event thread, without waiting: it may open a modal dialog */
	static void press(AbstractButton b)
	{
		SwingUtilities.invokeLater(b::doClick);
	}

	static void pressAndWait(AbstractButton b) throws Exception
	{
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/* waits for the dialog of that title, closes it and tells whether it showed */
	static boolean closeDialog(String title)
	{
		Dialog[] found = new Dialog[1];
		waitUntil(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
					found[0] = (Dialog) w;
			return found[0] != null;
		}, 10000);
		found[0].dispose();
		return true;
	}

	/* picks the file in the menu's file chooser after pressing the button */
	static void choose(Menu menu, AbstractButton b, File f) throws Exception
	{
		press(b);
		waitUntil(menu.fc::isShowing, 10000);
		SwingUtilities.invokeAndWait(() -> {
			menu.fc.setSelectedFile(f);
			menu.fc.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	static Menu menuWithXml() throws Exception
	{
		Menu menu = new Menu();
		choose(menu, menu.chargerXML, new File("ricommings.xml"));
		assertTrue(menu.xmlLoaded);
		return menu;
	}

	/* the label of that text, if it is showing */
	static boolean showing(Container c, String text)
	{
		for (Component k : c.getComponents())
		{
			if (k instanceof Label && text.equals(((Label) k).getText()) && k.isShowing())
				return true;
			if (k instanceof Container && showing((Container) k, text))
				return true;
		}
		return false;
	}

	static void waitEnd(Menu menu, String result, long ms)
	{
		waitUntil(() -> showing(menu, result), ms);
	}

	/* the first showing component of that class */
	static <T> T find(Container c, Class<T> cl)
	{
		for (Component k : c.getComponents())
		{
			if (cl.isInstance(k) && k.isShowing())
				return cl.cast(k);
			if (k instanceof Container)
			{
				T t = find((Container) k, cl);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/* a toggle or button pressed with the mouse */
	static void mouse(AbstractButton b) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			if (b instanceof javax.swing.JToggleButton)
				b.setSelected(!b.isSelected());
			for (java.awt.event.MouseListener l : b.getMouseListeners())
			{
				java.awt.event.MouseEvent e = new java.awt.event.MouseEvent(b, 0, 0, 0, 1, 1, 1, false);
				l.mouseClicked(e);
				l.mouseReleased(e);
			}
		});
	}

	/* stops a running game, lets its thread end its last tick, and closes the window */
	static void quit(Menu menu)
	{
		if (menu.running)
		{
			menu.mw.stopGame();
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}
		menu.dispose();
	}
}
