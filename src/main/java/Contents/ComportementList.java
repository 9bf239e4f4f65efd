/*
 * Holds behaviours in insertion order and finds one by its nature. MainGameThread calls
 * search_mode with "Bon" or "Girl" to get the state machine that a new lemming runs.
 */
package Contents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/* liste de comportement lu depuis un fichier XML*/
public class ComportementList implements Serializable{
    private ArrayList<Comportement> list;

    public ComportementList(){
        this.list = new ArrayList<Comportement>();
    }

    public void add(Comportement c){
        this.list.add(c);
    }


    public Comportement get(int index){
        return this.list.get(index);
    }

    public void afficherComportements()
    {
        System.out.println("Comportements :");
        for(Comportement c : this.list){
            c.afficher_Comportement();
        }
    }


    /**
     * Stops at the first behaviour whose nature matches the argument, ignoring case, through
     * Comportement.equals(String). An empty list returns null.
     */
    public Comportement search_mode(String nature){
        Iterator<Comportement> i;
        i = list.iterator();
        boolean present=false;
        Comportement c=null;
        while(i.hasNext() && !present)
            {
                c = i.next();
                if(c.equals(nature)) present=true;
            }
        return c;
    }

    public int size(){
        return this.list.size();
    }
}
