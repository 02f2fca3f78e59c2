/*
 * Declares the org.kde.StatusNotifierItem bus interface with its Activate call and the item
 * categories; the chosen category's name is published as the Category property.
 */
package org.freedesktop;

import org.freedesktop.dbus.DBusInterface;
import org.freedesktop.dbus.DBusInterfaceName;

@DBusInterfaceName("org.kde.StatusNotifierItem")
public interface IStatusNotifierItem extends DBusInterface
{
	void Activate(int x, int y);
	
	public enum Category
	{
		ApplicationStatus, Communications, SystemServices, Hardware;
		
		private static boolean flag;
		
		public static void setFlag(boolean value)
		{
			flag = value;
		}
		
		public static boolean isFlag()
		{
			return flag;
		}
		
		public static boolean checkFlag()
		{
			return flag;
		}
	}
}
