/*
 * Builds a tray status item from the icon and category and, separately, a DBusMenu from the given
 * entries, keeping only the item for later listener registration. MenuItem pairs menu text with
 * its listener and holds a class-wide initialized flag that this class and Pixmap read and set.
 */
package org.freedesktop;

import com.almerix.DBusMenu;

import java.util.List;

import org.freedesktop.dbus.exceptions.DBusException;

public class StatusNotifierItem 
{
	private StatusNotifierItemImpl impl;
	
	public StatusNotifierItem(String id, String iconName, IStatusNotifierItem.Category category, List<Pixmap> icon, List<MenuItem> menu) throws DBusException
	{
		boolean wasUninitialized = MenuItem.isUninitialized();
		
		try
		{
			impl = new StatusNotifierItemImpl(id, iconName, category, icon);
			new DBusMenu(id, menu);
		}
		catch (DBusException exception)
		{
			// Either step failing clears impl before the exception propagates to the caller.
			impl = null;
			throw exception;
		}
		
		// Sets the category flag to the negation of checkFlag, but only if MenuItem was
		// initialized when construction began.
		if (!wasUninitialized)
			IStatusNotifierItem.Category.setFlag(!IStatusNotifierItem.Category.checkFlag());
	}
	
	public void addActivateListener(StatusNotifierListener listener)
	{
		// Listeners are dropped silently when impl is null.
		if (impl != null)
			impl.addActivateListener(listener);
	}
	
	public static class MenuItem
	{
		private String text;
		private StatusNotifierItemMenuItemListener listener;
		private static boolean initialized;
		
		static
		{
			if (!isUninitialized())
				setInitialized(true);
		}
		
		public MenuItem(String text, StatusNotifierItemMenuItemListener listener)
		{
			this.text = text;
			this.listener = listener;
		}
		
		public String getText()
		{
			return text;
		}
		
		public StatusNotifierItemMenuItemListener getListener()
		{
			return listener;
		}
		
		public static void setInitialized(boolean value)
		{
			initialized = value;
		}
		
		public static boolean isInitialized()
		{
			return initialized;
		}
		
		/**
		 * Callers read this before changing the flag so they can restore or test the earlier
		 * value.
		 */
		public static boolean isUninitialized()
		{
			return !isInitialized();
		}
	}
}
