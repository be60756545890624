package com.jalsalor.widgets.table;

import javax.swing.table.TableModel;

/**
 * Turns a table value into the text that a search compares.
 */
public interface StringConverter {
	String toString(Object value, int row, int column, TableModel model);
}
