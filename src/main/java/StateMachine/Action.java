/*
 * Base type for transition steps: each subclass implements run against d_bg, g_bg and lem, and
 * get_Action returns a label for it.
 */
package StateMachine;

import Model.D_BackGround;
import Model.D_Lemming;
import Model.G_BackGround;

import java.io.Serializable;

public abstract class Action implements Serializable {
	
	//methodes
	public abstract void run(D_BackGround d_bg, G_BackGround g_bg, D_Lemming lem);
	public abstract String get_Action();

}
