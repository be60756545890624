/*
 * Callback interface for date-change events, with one method for date changes and one for time
 * changes.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.listener;

import java.util.EventListener;

public interface DateChangeListener extends EventListener {

	public void dateStateChanged(DateChangeEvent e);

	public void timeStateChanged(DateChangeEvent e);
}
