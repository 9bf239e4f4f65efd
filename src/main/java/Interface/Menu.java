/*
 * Main window of the game: a card layout switches between a background image, a message, the game
 * panel and a help text, with a row of control buttons along the bottom. Loading an XML file
 * parses modes and behaviours into GameContentsforSave and a LemmingGame. Save and load serialize
 * the gcfs object to and from a file. The two mode buttons start or stop a game on the current
 * MainWin. The map buttons replace that MainWin with a new one built on a chosen map. xmlLoaded
 * gates every mode and map button, running records whether a game thread is active, and
 * showingHelp tracks the help card.
 */
package Interface;

import Contents.GameContentsforSave;
import Contents.ListXMLContents;

import Model.Controler;
import Model.Enums;
import Model.GateEntrance;
import Model.GateExit;
import Model.Position;

import seldera.Parser;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Menu extends JFrame implements ActionListener{
	/**
	 * Every button registers this frame as its listener, and actionPerformed tells them apart by
	 * comparing the event source with each field.
	 */
	JButton chargerXML = new JButton("Charger XML");
	JButton sauv = new JButton("Sauvegarder");
	JButton chargerNiveau = new JButton("Charger Niveau");
	JButton mode1 = new JButton("Mode Facile");
	JButton mode2 = new JButton("Mode Difficile");
	JButton help = new JButton("Help");
	
	/**
	 * Each map button builds a fresh MainWin on its own map image, with its own exit gate.
	 */
	JButton map1 = new JButton("map1");
	JButton map2 = new JButton("map2");
	JButton map3 = new JButton("map3");
	JButton map4 = new JButton("map4");
	
	/**
	 * A single chooser serves the XML, save and load dialogs, so the folder last used carries over
	 * between them.
	 */
	final JFileChooser fc = new JFileChooser();
	/**
	 * Cards are registered under "fond", "message", "jeu" and "help", and those names are passed
	 * to show().
	 */
	CardLayout gestionnaireDeFenetre = new CardLayout(); 
    JPanel jeuCartes = new JPanel();
    
    /**
     * Replaced by the map buttons; whichever instance is current is the one registered as the
     * "jeu" card.
     */
    MainWin mw;
    /**
     * Written as-is by the save button and replaced wholesale by a successful level load.
     */
    GameContentsforSave gcfs = new GameContentsforSave();
    
    boolean running = false;
    boolean showingHelp = false;
    /**
     * Only ever set to true, by a successful XML parse or level load.
     */
    boolean xmlLoaded = false;
    
	public Menu(){
		
		JPanel p = new JPanel();
		
		JTextArea helpText = new JTextArea(
							"=> Mode Facile :\n\n"
							+ "Vous disposez d'un certain nombre de Ricommings. Le but du jeu est de tous les conduire a la sortie. \n"
							+ "Pour cela, des actions sont a votre disposition. Pour appliquer une action a un Ricommings, il suffit de cliquer \n"
							+ "sur l'action concernee et de selectionner ensuite le Ricommings sur lequel vous souhaitez appliquer l'action.\n"
							+ "Attention, le nombre d'actions que vous pouvez appliquer est limite. \n"
							+ "Voici les actions disponibles (de gauche a droite dans la fenetre de jeu) : \n\n"
							+ "1. Blocker \n"
							+ "2. Floater \n"
							+ "3. Bomber \n"
							+ "4. Basher \n"
							+ "5. Digger \n"
							+"6. Miner \n"
							+"7. Bridger \n"
							+"8. Climber \n\n\n" 
							+ "=> Mode Difficile :\n\n"
							+ "Le but du jeu est de sauver une princesse. Celle-ci apparaitra en dernier, apres tous les Ricommings. \n"
							+ "Pour gagner la partie, il est necessaire de conduire la princesse a la sortie. Des pieges sont presents dans le jeu. \n"
							+ "Les autres Ricommings vous servent d'aide pour sauver la princesse et lui eviter les pieges. \n"
							+ "Lorsque la princesse passe la porte de sortie, vous gagnez. Si le compte a rebours se termine et que la princesse \n"
							+ "se trouve toujours dans le jeu, vous perdez."
							);
		JLabel message = new JLabel("Bonjour", JLabel.CENTER); 
		ImagePanel panel = new ImagePanel(new ImageIcon("image/fondmenulogo.jpg").getImage());
		
		// The gate objects are created here and their references are not kept.
		new GateEntrance(new Position(470, 70), "./image/gate/entrance.gif");
		new GateExit(new Position(1760, 230), "./image/gate/crystal.gif");
		
		// Built at startup so the "jeu" card exists before any mode button is pressed.
		mw = new MainWin("./image/map/map.gif", this);
		
		jeuCartes.setLayout(gestionnaireDeFenetre);  
		jeuCartes.add(panel,"fond");
		jeuCartes.add(message,"message");
		jeuCartes.add(mw, "jeu");
		jeuCartes.add(helpText, "help");
		add(jeuCartes, BorderLayout.CENTER);
		chargerXML.addActionListener(this);
		sauv.addActionListener(this);
		chargerNiveau.addActionListener(this);
		mode1.addActionListener(this);
		mode2.addActionListener(this);
		help.addActionListener(this);
		// Save is hidden until a game is running, and it is hidden again when the game stops.
		sauv.setVisible(false);
		
		p.add(chargerXML);
		p.add(sauv);
		p.add(chargerNiveau);
		p.add(mode1);
		p.add(mode2);
		p.add(help);
		
		map1.addActionListener(this);
		map2.addActionListener(this);
		map3.addActionListener(this);
		map4.addActionListener(this);
		
		p.add(map1);
		p.add(map2);
		p.add(map3);
		p.add(map4);
		
		add(p, BorderLayout.SOUTH);
		
		MainWin.game_music = new JavaClip("./music/dishang.wav", true);
        MainWin.game_music.playing = true;
        MainWin.game_music.start();
		
		setTitle("Ricommings");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1350, 700);
		setVisible(true);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Only one branch runs per event; sources that match no button are ignored.
		Object obj = e.getSource(); 
		if(obj == chargerXML){
			int returnVal = fc.showOpenDialog(this);

			// Cancelling the dialog does nothing. Any exception from parsing or from the
			// LemmingGame constructor shows an error and leaves xmlLoaded unchanged.
			if(returnVal == JFileChooser.APPROVE_OPTION){
			    File file = fc.getSelectedFile();
			    Parser p = new Parser();

			    try{
			    	System.out.println(file.toString());
						ListXMLContents xml_contents = p.parsing(file.toString());
					LemmingGame l = new LemmingGame(xml_contents.getModeList(), xml_contents.getComportementList());
					GameContentsforSave.setLxml(xml_contents);
					GameContentsforSave.setLemGame(l);	
					xmlLoaded = true;
			    }catch(Exception ex){
			    	JOptionPane.showMessageDialog(null, "Error XML", "Error Parser XML", JOptionPane.ERROR_MESSAGE);
			    }
			}
		}else if(obj == sauv){
			// The game is paused while the save dialog is open and resumed afterwards whatever the
			// outcome, because IOException is caught inside.
			MainGameThread.setPause(true);
			int returnVal = fc.showSaveDialog(this);
			if(returnVal == JFileChooser.APPROVE_OPTION){
				File file = fc.getSelectedFile();
				
				// ".ser" is appended to the chosen name, and try-with-resources closes both
				// streams even when writing fails.
				try (FileOutputStream fichier = new FileOutputStream(file.toString()+".ser");
				ObjectOutputStream oos = new ObjectOutputStream(fichier)) {
				oos.writeObject(gcfs);
				oos.flush();
				System.out.println("save success");
		        } catch (IOException ex) {
		          ex.printStackTrace();
		          JOptionPane.showMessageDialog(this, "Niveau non sauvegarde", "Error Sauvegarder", JOptionPane.ERROR_MESSAGE);
		        }
			}
			MainGameThread.setPause(false);
		}else if(obj == chargerNiveau){
			int returnVal = fc.showOpenDialog(this);
			if(returnVal == JFileChooser.APPROVE_OPTION){
				File file = fc.getSelectedFile();

				// The file is opened exactly as chosen, with no suffix added, so the .ser file
				// itself has to be picked.
				try (FileInputStream fichier = new FileInputStream(file.toString());
				ObjectInputStream ois = new ObjectInputStream(fichier)){
				gcfs = (GameContentsforSave) ois.readObject();
				System.out.println("load success");
			    xmlLoaded = true;
		        } catch (IOException | ClassNotFoundException ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(this, "Niveau non charge", "Error Charger Niveau", JOptionPane.ERROR_MESSAGE);
				}
			}
		}else if(obj == mode1){
			// running is shared with mode2 and the map buttons, so pressing this while any game
			// runs stops that game. When starting, resetGame must come before runGame so the new
			// thread begins with refreshed counters and map.
			if(xmlLoaded){
				if(running){
					mw.stopGame();
					mode1.setText("Mode Facile");
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
					sauv.setVisible(false);
					chargerXML.setVisible(true);
				}else{
					gestionnaireDeFenetre.show(jeuCartes,"jeu");
					mode1.setText("Stop");
					sauv.setVisible(true);
					chargerXML.setVisible(false);
					MainWin.resetResult();
					mw.resetGame(Enums.Mode.FACILE);
					mw.runGame(Enums.Mode.FACILE);
					running = true;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}else if(obj == mode2){
			// Mirrors mode1 but starts the DIFFICILE mode.
			if(xmlLoaded){
				if(running){
					mw.stopGame();
					mode2.setText("Mode Difficile");
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
					sauv.setVisible(false);
					chargerXML.setVisible(true);
				}else{
					gestionnaireDeFenetre.show(jeuCartes,"jeu");
					mode2.setText("Stop");
					sauv.setVisible(true);
					chargerXML.setVisible(false);
					MainWin.resetResult();
					mw.resetGame(Enums.Mode.DIFFICILE);
					mw.runGame(Enums.Mode.DIFFICILE);
					running = true;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}else if(obj == help){
			// Closing help returns to the game and resumes it if one is running, otherwise to the
			// background. Opening help pauses only a running game.
			if(showingHelp){
				if(running){
					gestionnaireDeFenetre.show(jeuCartes, "jeu");
					MainGameThread.setPause(false);
				}else{
					gestionnaireDeFenetre.show(jeuCartes, "fond");
				}
				showingHelp = false;
			}else{
				if(running){
					MainGameThread.setPause(true);
				}
				gestionnaireDeFenetre.show(jeuCartes, "help");
				showingHelp = true;
			}
		}
		// Choix des maps
		else if(obj == map1){
			// When starting, Controler is set up here and resetGame is not called, so these values
			// are what the game runs with. map1 passes 5 where the other maps pass 20. The old
			// panel is removed before the new one is added under the same "jeu" name.
			if(xmlLoaded){
				if(!running){
					int[] num_tool = new int[Enums.tool_amount];
					for(int i = 0; i < num_tool.length; i++)
						num_tool[i] = 50;
					Controler.InitControler(400000, 5, num_tool);
					new GateEntrance(new Position(470, 70), "./image/gate/entrance.gif");
					new GateExit(new Position(1760, 230), "./image/gate/crystal.gif");
					jeuCartes.remove(mw);
					mw = new MainWin("./image/map/map1.gif", this);
					jeuCartes.add(mw, "jeu");
					gestionnaireDeFenetre.show(jeuCartes,"jeu");
					mw.runGame(Enums.Mode.FACILE);
					running = true;
				}else{
					// A second press stops the thread and shows the background, leaving the save
					// and XML buttons as they were.
					mw.stopGame();
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}else if(obj == map2){
			if(xmlLoaded){
				if(!running){
					int[] num_tool = new int[Enums.tool_amount];
					for(int i = 0; i < num_tool.length; i++)
						num_tool[i] = 50;
					Controler.InitControler(400000, 20, num_tool);
					new GateEntrance(new Position(470, 70), "./image/gate/entrance.gif");
					// Maps differ only in their Controler value, exit gate position and image, and
					// map image.
					new GateExit(new Position(880, 240), "./image/gate/halloween~1.gif");
					jeuCartes.remove(mw);
					mw = new MainWin("./image/map/map2.gif", this);
					jeuCartes.add(mw, "jeu");
					gestionnaireDeFenetre.show(jeuCartes, "jeu");
					mw.runGame(Enums.Mode.FACILE);
					running = true;
				}else{
					mw.stopGame();
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}else if(obj == map3){
			if(xmlLoaded){
				if(!running){
					int[] num_tool = new int[Enums.tool_amount];
					for(int i = 0; i < num_tool.length; i++)
						num_tool[i] = 50;
					Controler.InitControler(400000, 20, num_tool);
					new GateEntrance(new Position(470, 70), "./image/gate/entrance.gif");
					new GateExit(new Position(1860, 200), "./image/gate/forest.gif");
					jeuCartes.remove(mw);
					mw = new MainWin("./image/map/map3.gif", this);
					jeuCartes.add(mw, "jeu");
					gestionnaireDeFenetre.show(jeuCartes, "jeu");
					mw.runGame(Enums.Mode.FACILE);
					running = true;
				}else{
					mw.stopGame();
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}else if(obj == map4){
			if(xmlLoaded){
				if(!running){
					int[] num_tool = new int[Enums.tool_amount];
					for(int i = 0; i < num_tool.length; i++)
						num_tool[i] = 50;
					Controler.InitControler(400000, 20, num_tool);
					new GateEntrance(new Position(470, 70), "./image/gate/entrance.gif");
					new GateExit(new Position(2735, 72), "./image/gate/industrial~1.gif");
					jeuCartes.remove(mw);
					mw = new MainWin("./image/map/map4.gif", this);
					jeuCartes.add(mw, "jeu");
					gestionnaireDeFenetre.show(jeuCartes, "jeu");
					mw.runGame(Enums.Mode.FACILE);
					running = true;
				}else{
					mw.stopGame();
					gestionnaireDeFenetre.show(jeuCartes, "fond");
					running = false;
				}
			}else{
				ImageIcon img = new ImageIcon("./image/DialogBox/warning.png");
				JOptionPane.showMessageDialog(this, "XML non charge", "Attention", JOptionPane.WARNING_MESSAGE, img);
			}
		}
	}	
}
