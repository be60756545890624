package com.jalsalor.widgets.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes have a value per column. Column 0 is the tree; its class is
 * TreeTableModel.class.
 */
public interface TreeTableModel extends TreeModel {
	int getColumnCount();

	String getColumnName(int column);

	Class<?> getColumnClass(int column);

	Object getValueAt(Object node, int column);

	boolean isCellEditable(Object node, int column);

	void setValueAt(Object value, Object node, int column);
}
