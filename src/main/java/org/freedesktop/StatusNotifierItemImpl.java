/*
 * Publishes a tray item on the session bus. The constructor fills a fixed property map, exports
 * this object at a fixed path, then registers the connection's unique name with the status
 * notifier watcher. Remote Get and GetAll read from that map. An Activate call fans out to every
 * added listener in the order they were added.
 */
package org.freedesktop;

import com.almerix.DBusMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.freedesktop.dbus.DBusConnection;
import org.freedesktop.dbus.DBusInterface;
import org.freedesktop.dbus.DBusInterfaceName;
import org.freedesktop.dbus.Path;
import org.freedesktop.dbus.Variant;
import org.freedesktop.dbus.exceptions.DBusException;

public class StatusNotifierItemImpl implements IStatusNotifierItem, DBus.Properties
{
	public static final String PATH = "/StatusNotifierItem";
	
	@DBusInterfaceName("org.kde.StatusNotifierWatcher")
	interface Watcher extends DBusInterface
	{
		void RegisterStatusNotifierItem(String service);
	}
	
	/**
	 * Values are stored as Variants so GetAll can hand the map back as it is; Title repeats the
	 * id.
	 */
	private final Map<String, Variant<?>> properties = new HashMap<>();
	/**
	 * The copy-on-write list lets listeners be added while Activate iterates over a snapshot.
	 */
	private final List<StatusNotifierListener> listeners = new CopyOnWriteArrayList<>();
	
	public StatusNotifierItemImpl(String id, String iconName, IStatusNotifierItem.Category category, List<Pixmap> icon) throws DBusException
	{
		properties.put("Id", new Variant<>(id));
		properties.put("Category", new Variant<>(category.name()));
		properties.put("Status", new Variant<>("Active"));
		properties.put("Title", new Variant<>(id));
		properties.put("IconName", new Variant<>(iconName));
		// The explicit signature a(iiay) types the icon list as an array of width, height and
		// byte-array structs.
		properties.put("IconPixmap", new Variant<>(icon, "a(iiay)"));
		// Points the tray host at the menu that DBusMenu exports at its own fixed path.
		properties.put("Menu", new Variant<>(new Path(DBusMenu.PATH)));
		properties.put("ItemIsMenu", new Variant<>(false));
		
		// Exporting comes before registration, so the item is already reachable when the watcher
		// is told about it.
		DBusConnection connection = DBusConnection.getConnection(DBusConnection.SESSION);
		connection.exportObject(PATH, this);
		connection.getRemoteObject("org.kde.StatusNotifierWatcher", "/StatusNotifierWatcher", Watcher.class)
			.RegisterStatusNotifierItem(connection.getUniqueName());
	}
	
	public void addActivateListener(StatusNotifierListener listener)
	{
		listeners.add(listener);
	}
	
	public void Activate(int x, int y)
	{
		for (StatusNotifierListener listener : listeners)
			listener.activated(x, y);
	}
	
	public <A> A Get(String interfaceName, String propertyName)
	{
		return (A) properties.get(propertyName);
	}
	
	/**
	 * Writes are ignored, so the properties keep their constructor values.
	 */
	public <A> void Set(String interfaceName, String propertyName, A value)
	{
	}
	
	public Map<String, Variant<?>> GetAll(String interfaceName)
	{
		return properties;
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
