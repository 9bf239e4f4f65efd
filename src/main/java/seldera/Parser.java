/*
 * Reads a lemmings game setup from XML with JDOM and turns it into mode and behaviour lists.
 * parsing turns ListeModes into Mode objects, then ListeComportements. In each Automate, the etat
 * and Transition elements become states, condition strings and action lists, assembled into a
 * StateMachine_2 wrapped in a Comportement. Values are checked against fixed sets by the IsValid
 * methods. A rejected value shows an error dialog and ends the process with System.exit(0). Both
 * lists are returned together as ListXMLContents.
 */
package seldera;

import Contents.Comportement;
import Contents.ComportementList;
import Contents.ListXMLContents;
import Contents.Mode;
import Contents.ModeList;

import Model.Position;

import StateMachine.Action;
import StateMachine.ActionAngel;
import StateMachine.ActionBash;
import StateMachine.ActionBashEnd;
import StateMachine.ActionBridging;
import StateMachine.ActionClimb;
import StateMachine.ActionClimbing;
import StateMachine.ActionDie;
import StateMachine.ActionDigging;
import StateMachine.ActionExplose;
import StateMachine.ActionFall;
import StateMachine.ActionFalling;
import StateMachine.ActionFloat;
import StateMachine.ActionFloating;
import StateMachine.ActionGone;
import StateMachine.ActionLeave;
import StateMachine.ActionList;
import StateMachine.ActionMining;
import StateMachine.ActionNULL;
import StateMachine.ActionTurnBack;
import StateMachine.ActionTurnBack_Blocker;
import StateMachine.ActionWalk;
import StateMachine.ActionWalkAC;
import StateMachine.ActionWalking;
import StateMachine.Etat;
import StateMachine.EtatList;
import StateMachine.StateMachine_2;
import StateMachine.Transition;
import StateMachine.TransitionList;

import java.io.Serializable;
import java.util.List;

import javax.swing.JOptionPane;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

@SuppressWarnings("serial")
public class Parser implements Serializable {



	/**
	 * Parses at construction but discards the returned ListXMLContents. Any exception, such as an
	 * unreadable file or a non-numeric attribute, is caught, and only "Erreur" is printed.
	 */
	public Parser(String donneesInitiales) {
		try {

			parsing(donneesInitiales);
		} catch (Exception err) {
			System.out.println("Erreur");
		}

	}

	public Parser() {
	}




	/**
	 * Matched case-insensitively, so "FACILE" passes; a missing attribute gives a null name and a
	 * NullPointerException here.
	 */
	public boolean IsValidMode(String name) {
		if((name.equalsIgnoreCase("Facile")) || (name.equalsIgnoreCase("Difficile")) ) {
			return true;
		}
		return false;
	}


	/**
	 * Accepts the same pair as IsValidAut; one is applied to the Comportement nature, the other to
	 * the Automate name.
	 */
	public boolean IsValidCmptName(String name) {
		if((name.equalsIgnoreCase("Bon")) || (name.equalsIgnoreCase("Girl")) ) {
			return true;
		}
		return false;
	}
	
	public boolean IsValidAut(String name) {
		if((name.equalsIgnoreCase("Bon")) || (name.equalsIgnoreCase("Girl")) ) {
			return true;
		}
		return false;
	}

	/**
	 * Ids must lie in 0 to 11 inclusive: 11 passes, 12 and -1 fail.
	 */
	public boolean IsValidId(int id) {
		if(id >= 0 && id <= 11) {
			return true;
		}
		return false;
	}

	/**
	 * Compared with equals, so only these exact lowercase relative paths pass.
	 */
	public boolean IsValidState(String state) {
		if((state.equals("image/lemming/angel.gif")) || (state.equals("image/lemming/basher.gif")) 
				|| (state.equals("image/lemming/blocker.gif")) ||  (state.equals("image/lemming/bomber.gif"))
				|| (state.equals("image/lemming/bridger.gif")) || (state.equals("image/lemming/climber.gif"))
				|| (state.equals("image/lemming/digger.gif")) || (state.equals("image/lemming/exit.gif"))
				|| (state.equals("image/lemming/faller.gif")) || (state.equals("image/lemming/floater.gif"))
				|| (state.equals("image/lemming/miner.gif")) || (state.equals("image/lemming/walker.gif"))
				|| (state.equals("image/lemming/walkergirl.gif")) || (state.equals("image/lemming/fallergirl.gif"))
				|| (state.equals("image/lemming/angelgirl.gif")) || (state.equals("image/lemming/exitgirl.gif"))) {
			return true;
		} 
		return false;
	}

	/**
	 * Keywords are compared case-insensitively against a fixed set.
	 */
	public boolean IsValidCondition(String cond) {
		if((cond.equalsIgnoreCase("")) || (cond.equalsIgnoreCase("hole")) || (cond.equalsIgnoreCase("out of map")) 
				|| (cond.equalsIgnoreCase("wall")) || (cond.equalsIgnoreCase("exit")) || (cond.equalsIgnoreCase("ground"))
				|| (cond.equalsIgnoreCase("wall + could climb")) || (cond.equalsIgnoreCase("wall + could bash"))
				|| (cond.equalsIgnoreCase("blocker")) || (cond.equalsIgnoreCase("ground+fast")) 
				|| (cond.equalsIgnoreCase("could float")) || (cond.equalsIgnoreCase("emptiness"))
				|| (cond.equalsIgnoreCase("cannot climb")) || (cond.equalsIgnoreCase("climb"))
				|| (cond.equalsIgnoreCase("angel")) || (cond.equalsIgnoreCase("bomb"))
				|| (cond.equalsIgnoreCase("bridge")) || (cond.equalsIgnoreCase("get to ground"))
				|| (cond.equalsIgnoreCase("get to top")) || (cond.equalsIgnoreCase("ground + fast"))
				|| (cond.equalsIgnoreCase("end")) || (cond.equalsIgnoreCase("no wall"))) {
			return true;
		} 
		return false;
	}

	/**
	 * XML and number errors propagate as exceptions, while a value failing a check ends the
	 * process instead of throwing.
	 */
	@SuppressWarnings("deprecation")
	public ListXMLContents parsing(String donneesInitiales) throws Exception {

		String niveau = null;
		String nature_l = null;
		String nombre_l = null;
		String image_m = null;
		String position_exit_x = null;
		String position_exit_y = null;
		int nombreLemBon = 0;
		int nombreLemPrincesse = 0;
		String nature_c = null;
		String nom_a = null;
		String id = null;
		String nom_etatauto = null;
		String image_etat = null;
		String nom_etattrans = null;
		String nature_cond = null;
		String nature_action = null;
		TransitionList tl = null;

		SAXBuilder sb;
		Document doc;
		Element racine;

		sb = new SAXBuilder();
		// Do not resolve external entities from the XML file
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// SAXBuilder.build(String) treats its argument as a system ID, so donneesInitiales is a
		// file path or URI, not XML text.
		doc = sb.build(donneesInitiales);

		racine = doc.getRootElement();


		System.out.println("Le jeu des lemmings:");

		System.out.println("La racine du fichier est: "+racine.getName());



		// A missing ListeModes element makes getChild return null and the next line throw
		// NullPointerException.
		Element thelisteMode  = racine.getChild("ListeModes");

		List<Element> modelist = thelisteMode.getChildren("Mode");

		ModeList ml = new ModeList();
		for ( int i = 0 ; i < modelist.size(); i++ )
		{
			Element mode = modelist.get( i );

			niveau = mode.getAttributeValue("niveau");
			if(!IsValidMode(niveau)) {
				JOptionPane.showMessageDialog(null, "Error mode = " + niveau,
						"Error Parser XML", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}



			// Counts are reset per mode, so a nature absent from a mode gets 0, and a repeated
			// nature overwrites the earlier count.
			nombreLemBon = 0;
			nombreLemPrincesse = 0;
			List<Element> lemminglist = mode.getChildren("Lemming");
			for ( int j = 0 ; j < lemminglist.size() ; j++ )
			{
				Element lemming = lemminglist.get( j );

				nature_l = lemming.getAttributeValue("nature");
				nombre_l = lemming.getAttributeValue("nombre");
				// Compared case-sensitively, unlike the other checks; Integer.valueOf throws
				// NumberFormatException on a non-numeric or missing nombre.
				if(nature_l.equals("Bon")) {
					nombreLemBon = Integer.valueOf(nombre_l);
				} else if(nature_l.equals("Princesse")) {	
					nombreLemPrincesse = Integer.valueOf(nombre_l);
				} else {
					JOptionPane.showMessageDialog(null, "Error nature lemming = "+nature_l,
							"Error Parser XML", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			}

			Element map = mode.getChild("Map");
			image_m = map.getAttributeValue("image");
			position_exit_x = map.getAttributeValue("position_exit_x");
			position_exit_y = map.getAttributeValue("position_exit_y");
			// A missing position attribute reaches Integer.valueOf(null), which throws
			// NumberFormatException.
			Position p = new Position( Integer.valueOf(position_exit_x), Integer.valueOf(position_exit_y));
			Mode m = new Mode( niveau, nombreLemBon, nombreLemPrincesse, image_m, p );
			ml.add(m);
		}		

		// At least one Mode is required.
		if( ml.size() == 0) {
			JOptionPane.showMessageDialog(null, "Error aucun mode defini ",
					"Error Parser XML", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}		

		ml.afficherModes();






		Element thelisteCpt  = racine.getChild("ListeComportements");

		List<Element> cptlist = thelisteCpt.getChildren("Comportement");

		ComportementList cl = new ComportementList();
		for ( int x = 0 ; x < cptlist.size(); x++ )
		{
			Element cpt = cptlist.get( x );

			nature_c = cpt.getAttributeValue("nature");
			System.out.println("Comportement de nature: "+nature_c);
			if(!IsValidCmptName(nature_c)) {
				JOptionPane.showMessageDialog(null, "Error nature comportement = "+nature_c,
						"Error Parser XML", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}



			Element automate = cpt.getChild("Automate");
			nom_a = automate.getAttributeValue("nom");
			System.out.println("      Automate de nom "+nom_a);
			if(!IsValidAut(nom_a)) {
				JOptionPane.showMessageDialog(null, "Error nom automate = "+nom_a,
						"Error Parser XML", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}


			List<Element> transitlist = automate.getChildren("Transition");

			// Automaton-level states go into el_f, while el collects the transition end states
			// built below.
			List<Element> etatlistauto = automate.getChildren("etat");
			EtatList el_f = new EtatList();
			EtatList el = new EtatList();
			for ( int v = 0;v < etatlistauto.size(); v++ ){
				Element state = etatlistauto.get( v );

				id    			= state.getAttributeValue("id");
				nom_etatauto	= state.getAttributeValue("nom");
				image_etat		= state.getAttributeValue("image");
				if(!IsValidId(Integer.valueOf(id)) || !IsValidState(image_etat)) {
					JOptionPane.showMessageDialog(null, "Error ID number "+" in line id = "+id+ " and image = "+image_etat,
							"Error Parser XML", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				el_f.add(new Etat(Integer.valueOf(id),nom_etatauto,image_etat));
			}
			// The first declared etat becomes the start state and is removed from el_f, so el_f
			// holds only the others when passed to StateMachine_2.
			Etat etat_depart = el_f.get_state(0);
			el_f.remove_state(0);


			// tl is rebuilt for each Comportement, so machines don't share transition lists.
			tl = new TransitionList();
			for ( int a = 0;a < transitlist.size(); a++ ){
				Element transition = transitlist.get( a );


				// Only the first two etat children are read, as departure then arrival; fewer than
				// two makes get(1) throw IndexOutOfBoundsException, and extra ones are ignored.
				List<Element> etatlisttrans = transition.getChildren("etat");


				Element stat = etatlisttrans.get(0);


				id    			= stat.getAttributeValue("id");
				nom_etattrans	= stat.getAttributeValue("nom");
				image_etat		= stat.getAttributeValue("image");
				if(!IsValidId(Integer.valueOf(id)) || !IsValidState(image_etat)) {
					JOptionPane.showMessageDialog(null, "Error ID number "+"in line id = "+id+ " and image = "+image_etat,
							"Error Parser XML", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				// A new Etat is built for each transition end rather than taken from el_f. Both
				// ends go into el, so a state used by several transitions appears in el several
				// times.
				Etat et_d = new Etat(Integer.valueOf(id),nom_etattrans,image_etat);
				el.add(et_d);

				stat = etatlisttrans.get(1);


				id    			= stat.getAttributeValue("id");
				nom_etattrans	= stat.getAttributeValue("nom");
				image_etat		= stat.getAttributeValue("image");
				if(!IsValidId(Integer.valueOf(id)) || !IsValidState(image_etat)) {
					JOptionPane.showMessageDialog(null, "Error ID number "+"in line id = "+id+ " and image = "+image_etat,
							"Error Parser XML", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				Etat et_f = new Etat(Integer.valueOf(id),nom_etattrans,image_etat);
				el.add(et_f);

				
				
				



				Element cond = transition.getChild("Condition");
				nature_cond = cond.getAttributeValue("nature");
				System.out.println("nature condition : "+nature_cond);
				// The condition is only checked against the keyword set here; its meaning is
				// resolved later by verifCondition according to the departure state.
				if(!IsValidCondition(nature_cond)) {
					JOptionPane.showMessageDialog(null, "Error in conditon = "+nature_cond,
							"Error Parser XML", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}

				ActionList al = new ActionList();
				List<Element> actionlisttrans = transition.getChildren("Action");

				for(int f = 0;f < actionlisttrans.size(); f++){
					Element stat_ac = actionlisttrans.get(f);




					nature_action = stat_ac.getAttributeValue("nature");
					System.out.println("nature : "+nature_action);
					Action ac = null;

					// Matched case-insensitively as whole strings, so "Fall" and "Falling" give
					// different actions; an empty nature gives ActionNULL and any unlisted name
					// ends the process.
					if(nature_action.equalsIgnoreCase("Die")) {
						ac = new ActionDie();
					} else if(nature_action.equalsIgnoreCase("Turnback")) {
						ac = new ActionTurnBack();
					} else if(nature_action.equalsIgnoreCase("Walking")) {
						ac = new ActionWalking();
					} else if(nature_action.equalsIgnoreCase("Fall")) {
						ac = new ActionFall();
					} else if(nature_action.equalsIgnoreCase("Falling")) {
						ac = new ActionFalling();
					} else if(nature_action.equalsIgnoreCase("Walk")) {
						ac = new ActionWalk();
					} else if(nature_action.equalsIgnoreCase("Climbing")) {
						ac = new ActionClimbing();
					} else if(nature_action.equalsIgnoreCase("Climb")) {
						ac = new ActionClimb();
					} else if(nature_action.equalsIgnoreCase("WalkAC")) {
						ac = new ActionWalkAC();
					} else if(nature_action.equalsIgnoreCase("actionAngel")) {
						ac = new ActionAngel();
					} else if(nature_action.equalsIgnoreCase("explose")) {
						ac = new ActionExplose();
					} else if(nature_action.equalsIgnoreCase("digging")) {
						ac = new ActionDigging();
					} else if(nature_action.equalsIgnoreCase("mining")) {
						ac = new ActionMining();
					} else if(nature_action.equalsIgnoreCase("turnback_blocker")) {
						ac = new ActionTurnBack_Blocker();
					} else if(nature_action.equalsIgnoreCase("bridging")) {
						ac = new ActionBridging();
					} else if(nature_action.equalsIgnoreCase("leave")) {
						ac = new ActionLeave();
					} else if(nature_action.equalsIgnoreCase("gone")) {
						ac = new ActionGone();
					} else if(nature_action.equalsIgnoreCase("bashing")) {
						ac = new ActionBash();
					} else if(nature_action.equalsIgnoreCase("end")) {
						ac = new ActionBashEnd();
					} else if(nature_action.equalsIgnoreCase("floating")) {
						ac = new ActionFloating();
					} else if(nature_action.equalsIgnoreCase("float")) {
						ac = new ActionFloat();
					} else if(nature_action.equalsIgnoreCase("")) {
						ac = new ActionNULL();
					} else {
						JOptionPane.showMessageDialog(null, "Error in action = "+nature_action,
								"Error Parser XML", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					}
					// Actions keep their XML order in the list.
					al.add(ac);

				}
				Transition t = new Transition(et_d,nature_cond, et_f,al);
				tl.add(t);


			}

			// Checked per Comportement: each automaton needs at least one transition.
			if(tl.size() == 0) {
				JOptionPane.showMessageDialog(null, "Error aucune transition definie ",
						"Error Parser XML", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}	

			// Receives the automaton name, every transition end state, the transitions, the start
			// state and the remaining declared states.
			StateMachine_2 a = new StateMachine_2(nom_a,el,tl,etat_depart,el_f);

			Comportement c = new Comportement(nature_c,a);
			cl.add(c);
		}	
		// At least one Comportement is required.
		if(cl.size() == 0) {
			JOptionPane.showMessageDialog(null, "Error aucun comportement defini ",
					"Error Parser XML", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}	


		cl.afficherComportements();



		ListXMLContents xml_contents = new ListXMLContents( ml, cl );

		return xml_contents;
	}



}
