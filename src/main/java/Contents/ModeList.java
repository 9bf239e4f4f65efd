/*
 * Keeps levels in insertion order. MainGameThread picks "Facile" or "Difficile" through
 * search_mode and then reads the lemming counts of the result.
 */
package Contents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/* liste de mode lu depuis un fichier XML*/
public class ModeList implements Serializable {
    private ArrayList<Mode> list;

    public ModeList(){
        this.list = new ArrayList<Mode>();
    }

    public void add(Mode m){
        this.list.add(m);
    }

    public void afficherModes()
    {
        System.out.println("Modes :");
        for(Mode m : this.list){
            System.out.print(m.get_Mode());
        }
    }

    public Mode get(int index){
        return this.list.get(index);
    }

    /**
     * Walks the list until a level's name matches, ignoring case, and returns that level. An empty
     * list gives null.
     */
    public Mode search_mode(String niv){
        Iterator<Mode> i;
        i = list.iterator(); 
        boolean present=false;
        Mode m=null;
        while(i.hasNext() && !present)
            {
                m = i.next();
                if(m.equals(niv)) present=true;
            }
        return m;
    }

    public int size(){
        return this.list.size();
    }
}
