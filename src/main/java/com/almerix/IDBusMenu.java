/*
 * Declares the menu methods that the bus exposes under the com.canonical.dbusmenu interface name.
 * DBusMenu implements them, and the tests call them through a remote proxy.
 */
package com.almerix;

import java.util.List;

import org.freedesktop.dbus.DBusInterface;
import org.freedesktop.dbus.DBusInterfaceName;
import org.freedesktop.dbus.Position;
import org.freedesktop.dbus.Tuple;
import org.freedesktop.dbus.UInt32;
import org.freedesktop.dbus.Variant;

@DBusInterfaceName("com.canonical.dbusmenu")
public interface IDBusMenu extends DBusInterface
{
	LayoutReply<UInt32, Layout> GetLayout(int parentId, int recursionDepth, List<String> propertyNames);
	
	void Event(int id, String eventId, Variant<?> data, UInt32 timestamp);
	
	List<UpdatedProperties> GetGroupProperties(List<Integer> ids, List<String> propertyNames);
	
	boolean AboutToShow(int id);
	
	/**
	 * The Position annotations fix the wire order of this two-field reply: revision first, layout
	 * second.
	 */
	final class LayoutReply<A, B> extends Tuple
	{
		@Position(0)
		public final A revision;
		@Position(1)
		public final B layout;
		
		public LayoutReply(A revision, B layout)
		{
			this.revision = revision;
			this.layout = layout;
		}
	}
}
