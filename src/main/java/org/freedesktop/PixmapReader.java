/*
 * Reads exactly width*height*4 bytes from a stream into a Pixmap and returns an empty 0x0 pixmap
 * instead when the stream ends early or throws.
 */
package org.freedesktop;

import java.io.IOException;
import java.io.InputStream;

public class PixmapReader 
{
	public static Pixmap readPixmap(int width, int height, InputStream reader) 
	{
		try
		{
			byte[] bytes = new byte[width * height * 4];
			
			// a single read may return fewer bytes than are available
			int total = 0;
			while (total < bytes.length)
			{
				int count = reader.read(bytes, total, bytes.length - total);
				if (count < 0)
					break;
				total += count;
			}
			
			// A stream that ends early, for example after 500 of 1024 bytes, skips this and yields
			// the empty pixmap; the stream is not closed here.
			if (total == bytes.length)
				return new Pixmap(width, height, bytes);
		}
		catch (IOException exception) {}
		
		return new Pixmap(0, 0, new byte[0]);
	}
}
