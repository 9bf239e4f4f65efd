package Interface;

import Model.Controler;
import Model.D_Lemming;
import Model.Enums;
import Model.GameTimer;

class MainGameThread extends Thread
{
	private int timer = 0;
	private int nbLem = 0;
	private int nbGirl = 0;
	private int nbMaxLem;
	private int nbMaxLemGirl;
	/**
	 * Static, so pausing applies to every running game thread.
	 */
	static volatile boolean pause = false;
	volatile boolean running = true ;
	Enums.Mode mode;
	Menu menu;
	/**
	 * Milliseconds slept per tick. SetRapide and SetLent switch it between 10 and 40, and the
	 * static field applies to all threads.
	 */
	static volatile int  sleep_time = Enums.base_sleep_time;
	
	
	/* thread analysant en boucle l'evolution de la simulation*/
	public MainGameThread(Enums.Mode m, Menu menu)
	{
	
		if(m==Enums.Mode.FACILE){
			nbMaxLem = LemmingGame.getModelist().search_mode("Facile").getNbLem_bon();
			Controler.SetCommingLem(nbMaxLem);
		}
		else{
			nbMaxLem = LemmingGame.getModelist().search_mode("Difficile").getNbLem_bon();
			nbMaxLemGirl = LemmingGame.getModelist().search_mode("Difficile").getNbLem_princesse();
		}
		this.mode = m;
		this.menu = menu;
	}

	/*lemmings plus rapides*/
	public static void SetRapide()
	{
		sleep_time = 10;
	}
	
	/*lemmings plus lents */
	public static void SetLent()
	{
		sleep_time = Enums.base_sleep_time;
	}
	
	/*arret du thread*/
	public void stopThread()
	{
		running = false;
	}
	
	public void run()
	{
		// A do-while runs the first tick before the exit test. Easy mode goes on while lemmings are
		// on the field or still to come; hard mode until the princess is gone or dead, or the time
		// is up.
		do
		{
			try{	sleep(sleep_time);	}	catch(InterruptedException e){}
			if (!pause)
			{
				/*ajouter les lemmings en fonction du niveau de jeu*/
				if (mode == Enums.Mode.FACILE)
				{
					// Spawns one lemming every 200 ticks: roughly every 8 seconds at 40 ms, or 2
					// seconds at 10 ms, plus step time.
					if (timer%200 == 0 && Controler.IsCommingLem())
					{
						Controler.AddLem(Controler.GetEntrancePos(), Enums.Direction.RIGHT, LemmingGame.getCmptlist().search_mode("Bon").get_StateMachine());
						nbLem++;
					}
				}
				else if (mode == Enums.Mode.DIFFICILE)
				{
					if (timer%200 == 0 && nbLem < nbMaxLem)
					{
						Controler.AddLem(Controler.GetEntrancePos(), Enums.Direction.RIGHT, LemmingGame.getCmptlist().search_mode("Bon").get_StateMachine());
						nbLem++;
					}
					else if (timer%200 == 0 && nbLem == nbMaxLem && nbGirl < nbMaxLemGirl)
					{
						Controler.AddLem(Controler.GetEntrancePos(), Enums.Direction.RIGHT, LemmingGame.getCmptlist().search_mode("Girl").get_StateMachine());
						nbGirl++;
						System.out.println("Girl");
					}
				}
				
				timer++;
				
				/*etape de la simulation*/
				for (int i=0;i<Controler.list_lem.size();i++)
				{
					
					D_Lemming lem = Controler.list_lem.get(i);
					
					lem.getAut().step(MainWin.GetD_BG(), MainWin.GetG_BG());
				}
				MainWin.GetCanvas().repaint();
				
				ToolButton[] btn = MainWin.GetToolBtns();
				
				for (int i=0;i<btn.length;i++)
				{
					if (btn[i].isSelected()) btn[i].NextIcon();
				}
				Controler.timer.run();
		
				MainWin.GetTimeLabel().Update();
			}
			
			
		
		}while (running && (
				(mode == Enums.Mode.FACILE && (Controler.list_lem.size() != 0 || Controler.IsCommingLem())) ||
				(mode == Enums.Mode.DIFFICILE && !Controler.girlGone() && !Controler.girlDead() && GameTimer.IsTimeLeft())
			
			));
		
		if (mode == Enums.Mode.FACILE)
		{
			// Easy mode counts as a win only if the number of lemmings home equals the number
			// spawned.
			if(Controler.getNum_lem_home()==nbMaxLem)
				MainWin.showWin();
			else
				MainWin.showLoose();
		}
		else if (mode == Enums.Mode.DIFFICILE)
		{
			if (Controler.girlGone()) MainWin.showWin();
			else if (Controler.girlDead() || !GameTimer.IsTimeLeft()) MainWin.showLoose();
		}
	}
	
	static void setPause(boolean p)
	{
		pause = p;
	}
	
	static boolean getPause()
	{
		return pause;
	}
}
