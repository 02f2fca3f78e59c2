package org.freedesktop;

/**
 * Callback that receives the x and y passed to an Activate call.
 */
public interface StatusNotifierListener
{
	void activated(int x, int y);
}
