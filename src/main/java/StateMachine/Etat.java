/*
 * A serializable state with an id, a nom and an image path. Comparison with another Etat is by id
 * alone, while comparison with a String uses the image path after the image/lemming/ and .gif text
 * is removed.
 */
package StateMachine;

import java.io.Serializable;

public class Etat implements Serializable {
	
	//attributs
	private int id;
	private String nom;
	private String image;
	
	//constructeurs
	public Etat(int id, String nom,String im)
	{
		this.id=id;
		this.nom=nom;
		image=im;
	}
	
	/**
	 * getNom and getImage of e must not be null, because new String throws NullPointerException on
	 * null.
	 */
	public Etat(Etat e) {
		id=e.getId();
		nom=new String(e.getNom());
		image=new String(e.getImage());
	}

	//methodes
	public boolean equals(Etat e) {
		// Two Etat with the same id are equal even if nom or image differ; this method takes an
		// Etat, so it overloads Object.equals rather than overriding it.
		if (id==e.getId())
			return true;
		else
			return false;
	}
	
	/**
	 * For example, image image/lemming/walk.gif reduces to walk, which matches WALK because case
	 * is ignored.
	 */
	public boolean equals(String s) {
		String st=new String(image);
		st=st.replaceAll("image/lemming/","");
		st=st.replaceAll(".gif","");
		return st.equalsIgnoreCase(s);
	}
	
	public String get_Etat() {
		return "\nid : "+id+" nom : "+nom+" image : "+image;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getImage() {
		return image;
	}
	
	/**
	 * Applies the same stripping as equals(String) but returns the reduced text instead of
	 * comparing it.
	 */
	public String getEtat() {
		String st=new String(image);
		st=st.replaceAll("image/lemming/","");
		st=st.replaceAll(".gif","");
		return st;
	}
}
