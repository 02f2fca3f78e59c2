/*
 * Builds a D-Bus menu item struct whose id is sent as an unsigned 32-bit value and whose property
 * and child lists start empty and mutable.
 */
package com.almerix;

import java.util.ArrayList;
import java.util.List;

import org.freedesktop.IStatusNotifierItem;
import org.freedesktop.dbus.Position;
import org.freedesktop.dbus.Struct;
import org.freedesktop.dbus.UInt32;
import org.freedesktop.dbus.Variant;

public class MenuItem extends Struct
{
    @Position(0)
    public final UInt32 itemId;
    @Position(1)
    public final List<Variant<?>> properties;
    @Position(2)
    public final List<Variant<?>> children;

    public MenuItem(int itemId) 
    {
        String state = UpdatedProperties.getStateValue();

        this.itemId = new UInt32(itemId);
        this.properties = new ArrayList<Variant<?>>();
        this.children = new ArrayList<Variant<?>>();
        // Only while the shared state string is null does each construction flip the category flag
        // once, so two such calls in a row restore it.
        if (state == null)
        	IStatusNotifierItem.Category.setFlag(!IStatusNotifierItem.Category.isFlag());
    }
}
