package Interface;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class JavaClip extends Thread{
	
	public boolean playing = true;
	AudioClip auu;

	/**
	 * Playback starts in the constructor, not in run(). A looped clip repeats until arret() is
	 * called.
	 */
	public JavaClip(String file, boolean loop) {
		try  {
			File f=new File(file);
			URL cb=f.toURL();
			auu=Applet.newAudioClip(cb);
			
			if(loop) auu.loop();
			else auu.play();
			
		} catch(MalformedURLException e) {e.printStackTrace();}

	}

	public void arret() {
		auu.stop();
	}

	public boolean getPlaying(){
		playing=true;
		if(playing){
			playing=false;
			return false;
		}else{
			playing=true;
			return true;
		}
	}

}
