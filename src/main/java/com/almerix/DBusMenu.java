/*
 * Serves a flat menu over the session bus at a fixed object path. Entries are numbered from 1 in
 * list order, and id 0 stands for the root. Layout and property replies are built from the list on
 * each call. A "clicked" event for an entry runs that entry's listener. The constructor exports
 * the object at once, so the list must be complete when it is passed in.
 */
package com.almerix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.freedesktop.StatusNotifierItem;
import org.freedesktop.dbus.DBusConnection;
import org.freedesktop.dbus.UInt32;
import org.freedesktop.dbus.Variant;
import org.freedesktop.dbus.exceptions.DBusException;

public class DBusMenu implements IDBusMenu
{
	public static final String PATH = "/MenuBar";
	
	private final List<StatusNotifierItem.MenuItem> menu;
	
	public DBusMenu(String id, List<StatusNotifierItem.MenuItem> menu) throws DBusException
	{
		this.menu = menu;
		DBusConnection.getConnection(DBusConnection.SESSION).exportObject(PATH, this);
	}
	
	public LayoutReply<UInt32, Layout> GetLayout(int parentId, int recursionDepth, List<String> propertyNames)
	{
		List<Variant<?>> children = new ArrayList<>();
		// Children get ids 1..size and empty child lists, so the tree is one level deep. The reply
		// ignores parentId and recursionDepth and always reports revision 1.
		for (int id = 1; id <= menu.size(); id++)
			children.add(new Variant<>(new Layout(id, properties(id), new ArrayList<>())));
		return new LayoutReply<>(new UInt32(1), new Layout(0, properties(0), children));
	}
	
	public void Event(int id, String eventId, Variant<?> data, UInt32 timestamp)
	{
		// Other event kinds and ids outside 1..size are ignored; id 2 maps to list index 1.
		if (eventId.equals("clicked") && id > 0 && id <= menu.size())
			menu.get(id - 1).getListener().clicked();
	}
	
	public List<UpdatedProperties> GetGroupProperties(List<Integer> ids, List<String> propertyNames)
	{
		List<UpdatedProperties> result = new ArrayList<>();
		for (int id : ids)
			if (id >= 0 && id <= menu.size())
				result.add(new UpdatedProperties(id, properties(id)));
		return result;
	}
	
	public boolean AboutToShow(int id)
	{
		return false;
	}
	
	private Map<String, Variant<?>> properties(int id)
	{
		// Root id 0 has only children-display and every other id gets its entry's label. Callers
		// must keep id within 0..size, or get fails.
		return id == 0 ? Map.of("children-display", new Variant<>("submenu")) : Map.of("label", new Variant<>(menu.get(id - 1).getText()));
	}
	
	public boolean isRemote()
	{
		return false;
	}
	
	public String getObjectPath()
	{
		return PATH;
	}
}
