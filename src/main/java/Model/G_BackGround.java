/*
 * Loads a level image and edits its pixels as terrain changes. Removal paints
 * Enums.rgb_transparent and building paints yellow. image_bg is static, so every instance shares
 * the last image loaded, and a failed read leaves the previous image, or null. The set-based
 * methods skip points outside the image.
 */
package Model;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

import javax.imageio.ImageIO;

public class G_BackGround implements Serializable
{	
	private static BufferedImage image_bg ;

	public G_BackGround( String file_path )
	{

		try
		{
			image_bg = ImageIO.read( new File( file_path ) );
		}
		catch( IOException e )
		{
			// A read failure is only printed; construction still succeeds.
			e.printStackTrace();
		}
	}
	
	public BufferedImage GetImage()
	{
		return image_bg;
	}

	void G_Remove( Position p )
	{
		image_bg.setRGB(p.X(), p.Y(), Enums.rgb_transparent);
		
	}
	

	public void G_Remove( HashSet<Position> pos_set )
	{
		Position p;
		Iterator<Position> iterator = pos_set.iterator();

		while (iterator.hasNext())
		{
			p = iterator.next();
			if (p.X() >= 0 && p.X() < image_bg.getWidth() && p.Y() >= 0 && p.Y() < image_bg.getHeight())
			{
			    G_Remove(p);
			}	

		}


	}
	

	/**
	 * Unlike the set version, this variant has no bounds check, so out-of-range points make setRGB
	 * throw.
	 */
	public void G_Remove( Position[] pos )
	{
		for ( int i = 0; i < pos.length; i ++ )
		{
			int x, y;

			x = pos[i].X();
			y = pos[i].Y();

			image_bg.setRGB( x, y, Enums.rgb_transparent );
		}

	}
	
	void G_Build( Position p )
	{
		// Color.YELLOW.getRGB() includes a fully opaque alpha.
		image_bg.setRGB(p.X(), p.Y(), Color.YELLOW.getRGB());
	}
	
	
	public void G_Build( HashSet<Position> pos_set )
	{
		Position p;
		Iterator<Position> iterator = pos_set.iterator();

		while (iterator.hasNext())
		{
			p = iterator.next();
			if (p.X() >= 0 && p.X() < image_bg.getWidth() && p.Y() >= 0 && p.Y() < image_bg.getHeight())
			{
			    G_Build(p);
			}	

		}


	}


}
