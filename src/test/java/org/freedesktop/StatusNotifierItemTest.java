/*
 * Exercises one tray item end to end over the real session bus. A single item with two menu
 * entries and two activation listeners is created once. A second connection then acts as the tray,
 * reaching the watcher, the properties, Activate and the menu through remote proxies. Listeners
 * record into shared static lists that the tests assert on, so a running session bus with a
 * StatusNotifierWatcher is required.
 */
package org.freedesktop;

import static org.junit.Assert.*;

import com.almerix.DBusMenu;
import com.almerix.IDBusMenu;
import com.almerix.UpdatedProperties;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.freedesktop.dbus.DBusConnection;
import org.freedesktop.dbus.UInt32;
import org.freedesktop.dbus.Variant;
import org.freedesktop.dbus.exceptions.DBusException;
import org.junit.BeforeClass;
import org.junit.Test;

public class StatusNotifierItemTest
{
	/**
	 * These lists record listener calls for the assertions. An activation entry is a listener tag
	 * followed by x and y, so Activate(3, 4) records a34 and b34.
	 */
	static List<String> activations = new CopyOnWriteArrayList<>(), clicks = new CopyOnWriteArrayList<>();
	static DBusConnection tray;
	static IDBusMenu menu;
	static String name;
	
	@BeforeClass
	public static void createItem() throws DBusException
	{
		StatusNotifierItem item = new StatusNotifierItem("test-id", "test-icon", IStatusNotifierItem.Category.Hardware,
			List.of(new Pixmap(1, 1, new byte[] {1, 2, 3, 4})),
			List.of(new StatusNotifierItem.MenuItem("First", () -> clicks.add("First")), new StatusNotifierItem.MenuItem("Second", () -> clicks.add("Second"))));
		item.addActivateListener((x, y) -> activations.add("a" + x + y));
		item.addActivateListener((x, y) -> activations.add("b" + x + y));
		// The item's own session connection name is what gets registered with the watcher and what
		// the proxies address.
		name = DBusConnection.getConnection(DBusConnection.SESSION).getUniqueName();
		// This connection, opened from the session bus address, plays the tray host that calls
		// into the item's objects.
		tray = DBusConnection.getConnection(System.getenv("DBUS_SESSION_BUS_ADDRESS"), false);
		menu = tray.getRemoteObject(name, DBusMenu.PATH, IDBusMenu.class);
	}
	
	@Test
	public void registersWithWatcherAndServesProperties() throws DBusException
	{
		List<String> registered = tray.getRemoteObject("org.kde.StatusNotifierWatcher", "/StatusNotifierWatcher", DBus.Properties.class)
			.Get("org.kde.StatusNotifierWatcher", "RegisteredStatusNotifierItems");
		assertTrue(registered.contains(name));
		
		DBus.Properties item = tray.getRemoteObject(name, StatusNotifierItemImpl.PATH, DBus.Properties.class);
		Map<String, Variant<?>> properties = item.GetAll("org.kde.StatusNotifierItem");
		assertEquals("test-id", properties.get("Id").getValue());
		assertEquals("Hardware", properties.get("Category").getValue());
		assertEquals("test-icon", item.Get("org.kde.StatusNotifierItem", "IconName"));
		assertEquals(DBusMenu.PATH, properties.get("Menu").getValue().toString());
		Object[] pixmap = (Object[]) ((List<?>) properties.get("IconPixmap").getValue()).get(0);
		assertEquals(List.of((byte) 1, (byte) 2, (byte) 3, (byte) 4), pixmap[2]);
	}
	
	@Test
	public void activateReachesEveryListener() throws DBusException
	{
		tray.getRemoteObject(name, StatusNotifierItemImpl.PATH, IStatusNotifierItem.class).Activate(3, 4);
		// Both listeners fire, in the order they were added.
		assertEquals(List.of("a34", "b34"), activations);
	}
	
	@Test(expected = DBusException.class)
	public void secondItemInProcessFails() throws DBusException
	{
		// Expects a DBusException, because the first item already uses the fixed object paths on
		// the shared session connection.
		new StatusNotifierItem("other", "other", IStatusNotifierItem.Category.Hardware, List.of(), List.of());
	}
	
	@Test
	public void menuGivesLabelsInOrderAndOnlyKnownIds() throws DBusException
	{
		String labels = "";
		// The second field of each child's Layout struct is the property map; concatenating the
		// label values in list order is expected to give [First][Second].
		for (Variant<?> child : menu.GetLayout(0, -1, List.of()).layout.children)
			labels += ((Map<?, ?>) ((Object[]) child.getValue())[1]).get("label");
		assertEquals("[First][Second]", labels);
		
		// Id 5 is beyond the two entries and is dropped, so only id 1 comes back.
		List<UpdatedProperties> known = menu.GetGroupProperties(List.of(1, 5), List.of());
		assertEquals(1, known.size());
		assertEquals("First", known.get(0).properties.get("label").getValue());
	}
	
	@Test
	public void clickedEventRunsOnlyThatItemsListener() throws DBusException
	{
		// The click on id 2 reaches Second. The "hovered" event is not a click and id 3 is past
		// the end, so both are ignored.
		menu.Event(2, "clicked", new Variant<>(0), new UInt32(0));
		menu.Event(1, "hovered", new Variant<>(0), new UInt32(0));
		menu.Event(3, "clicked", new Variant<>(0), new UInt32(0));
		assertEquals(List.of("Second"), clicks);
	}
}
