/*
 * Stores one game level read from XML: its name, the counts of ordinary lemmings and princesses,
 * the map name and the exit position. MainGameThread looks levels up by name and reads the two
 * counts.
 */
package Contents;

import Model.Position;

import java.io.Serializable;

public class Mode implements Serializable{

    public String niveau;
    public int nbLem_bon;
    public int nbLem_princesse;
    public String map;
    public Position exit;


	public Mode (String n,int nb_b,int nb_p,String m,Position pd)
	{
        this.niveau=n;
        this.nbLem_bon=nb_b;
        this.nbLem_princesse=nb_p;
        this.map=m;
        this.exit=pd;
    }

    public String get_map(){
    	return map;
    }

    /**
     * Overloads Object.equals rather than overriding it: it takes a level name and compares it
     * ignoring case, so "facile" matches a level named "Facile".
     */
    public boolean equals(String name){
    	return ((niveau.equalsIgnoreCase(name)));
    }

	/**
	 * Builds a framed multi-line text for ModeList.afficherModes. The exit position must not be
	 * null here.
	 */
	public String get_Mode()
	{
        return  "=======================================\n" + 
        		"Niveau : " +niveau + "\n" +
                "nbLem_bon : " + nbLem_bon + "\n" +
                "nbLem_princesse : " + nbLem_princesse + "\n" +
                "map : " + map + "\n" +
                "position Porte : (" + exit.X() + "," + exit.Y() + ")\n" +
                "=======================================\n" +
                "\n\n";
    }


	public int getNbLem_bon() {
		return nbLem_bon;
	}

	public int getNbLem_princesse() {
		return nbLem_princesse;
	}
}
