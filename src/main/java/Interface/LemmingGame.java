/*
 * Keeps the loaded levels, behaviours, state machines and map name in static fields, so building
 * an instance only publishes values that the static getters then return anywhere. Each constructor
 * sets its own pair and leaves the other pair unchanged. GameContentsforSave.readObject calls the
 * first constructor after deserializing.
 */
package Interface;

import Contents.ComportementList;
import Contents.ModeList;

import StateMachine.StateMachineList;

import java.io.Serializable;

/* Classe LemmingGame contenant l'ensemble des données (Modes et Comportements) lues depuis un fichier XML */
public class LemmingGame implements Serializable {

    private static ModeList modelist;
    private static ComportementList cmptlist;
    private static StateMachineList sl;
    private static String map;

    public LemmingGame (ModeList ml, ComportementList cl){
        modelist=ml;
        cmptlist=cl;
    }

    public LemmingGame(StateMachineList sl, String map){
        LemmingGame.sl=sl;
        LemmingGame.map = map;
    }

	public static StateMachineList get_stateMachine(){return sl;}
    
    public static ModeList getModelist(){
        return modelist;
    }

    public static ComportementList getCmptlist(){
        return cmptlist;
    }

    public static String get_Image(){
    	return map;
    }

}
