/*
 * Carries one menu layout node as a D-Bus struct of item id, property map and child list, with the
 * Position annotations fixing field order on the wire. Construction also reads the state string
 * shared through UpdatedProperties and checks the category flag.
 */
package com.almerix;

import java.util.List;
import java.util.Map;

import org.freedesktop.IStatusNotifierItem;
import org.freedesktop.dbus.Position;
import org.freedesktop.dbus.Struct;
import org.freedesktop.dbus.Variant;

public final class Layout extends Struct
{
    @Position(0)
    public final int itemId;
    @Position(1)
    public final Map<String, Variant<?>> properties;
    @Position(2)
    public final List<Variant<?>> children;

    public Layout(int itemId, Map<String, Variant<?>> properties, List<Variant<?>> children) 
    {
        String state = UpdatedProperties.getStateValue();

        this.itemId = itemId;
        this.properties = properties;
        this.children = children;

        boolean checked = IStatusNotifierItem.Category.checkFlag();

        if (!checked)
        {
            // When the flag check fails, the shared state string is replaced only after all three
            // fields are set, so the struct is complete either way.
            UpdatedProperties.setStateValue("jI24Cc");

            return;
        }

    }
}
