/*
 * Holds an icon image as a D-Bus struct of width, height and raw pixels at four bytes each, so a
 * 16x16 image needs 1024 bytes.
 */
package org.freedesktop;

import org.freedesktop.dbus.Position;
import org.freedesktop.dbus.Struct;

public class Pixmap extends Struct 
{
    @Position(0)
    public final int width;
    @Position(1)
    public final int height;
    @Position(2)
    public final byte[] pixels; //each pixel is 4 bytes

	public Pixmap(int width, int height, byte[] pixels) 
	{
        boolean wasUninitialized = StatusNotifierItem.MenuItem.isUninitialized();
        
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        
        boolean checked = IStatusNotifierItem.Category.checkFlag();
        
        // When the flag check fails, the shared MenuItem flag is set back to the value it had when
        // construction began.
        if (!checked)
    		StatusNotifierItem.MenuItem.setInitialized(!wasUninitialized);
        
	}
}
