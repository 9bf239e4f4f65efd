/*
 * Plays a sound file through the applet AudioClip API as soon as the object is built, either
 * looping or once; arret stops it.
 */
package Interface;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class JavaClip extends Thread{
	
	public boolean playing = true;
	AudioClip clip;

	public JavaClip(String file, boolean loop) {
		try  {
			File f=new File(file);
			// Applet.newAudioClip takes a URL, so the file path is converted first.
			URL url=f.toURL();
			clip=Applet.newAudioClip(url);
			
			if(loop) clip.loop();
			else clip.play();
			
		} catch(MalformedURLException e) {e.printStackTrace();}

	}

	public void arret() {
		clip.stop();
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
