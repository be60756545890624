/*
 * Lets focus traversal treat a table as an inner component that is focusable only while it has
 * rows.
 */
package com.nokia.oss.monfmt.fmthlp.util;

import java.awt.Component;

import javax.swing.JTable;

/**
 * {@link ComponentType} implementation for JTable
 * 
 * 
 */
public class JTableComponent implements ComponentType {

	private Component component;

	public JTableComponent(Component component) {
		this.component = component;
	}

	@Override
	public boolean isFocusable() {
		// Visibility and enabled state are not checked, so an empty table is always skipped.
		return (((JTable) component).getRowCount() > 0);
	}

	@Override
	public boolean isInnerComponent() {

		return true;
	}

}
