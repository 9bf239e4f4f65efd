/*
 * Entry point of the program: its only action is to construct a Menu.
 */
package Interface;

public class Main
{
	public static void main(String[] arg)
	{
		new Menu();
	}
}
