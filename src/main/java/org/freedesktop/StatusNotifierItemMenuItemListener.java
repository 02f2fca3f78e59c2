package org.freedesktop;

/**
 * Callback run when the menu entry that holds it is clicked.
 */
public interface StatusNotifierItemMenuItemListener
{
	void clicked();
}
