/*
 * Pairs the level list with the behaviour list so both are serialized and restored as one object.
 */
package Contents;

import java.io.Serializable;

public class ListXMLContents implements Serializable
{


	ComportementList cl;
	ModeList ml;


	public ListXMLContents(ModeList ml, ComportementList cl) {
		this.ml=ml;
		this.cl=cl;

	}

	public ComportementList getComportementList(){
		return cl;
	}

	public ModeList getModeList(){
		return ml;
	}

}
