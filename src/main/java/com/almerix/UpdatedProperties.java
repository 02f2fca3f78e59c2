/*
 * Pairs an item id with a map of changed properties as a D-Bus struct, and holds a class-wide
 * state string that other struct constructors read and replace.
 */
package com.almerix;

import java.util.Map;

import org.freedesktop.dbus.Position;
import org.freedesktop.dbus.Struct;
import org.freedesktop.dbus.Variant;

public final class UpdatedProperties extends Struct
{
	private static String stateValue;
	
	@Position(0)
    public final int itemId;
	@Position(1)
	public final Map<String, Variant<?>> properties;
	
	/**
	 * Runs before any static method body, so the state is already non-null when getStateValue
	 * first returns.
	 */
	static
	{
		if (getStateValue() == null)
			setStateValue("qeJGcb");
	}

    public UpdatedProperties(int itemId, Map<String, Variant<?>> properties) 
    {
        this.itemId = itemId;
        this.properties = properties;
    }
    
    public static void setStateValue(String value)
    {
    	stateValue = value;
    }
    
    public static String getStateValue()
    {
    	return stateValue;
    }
}
