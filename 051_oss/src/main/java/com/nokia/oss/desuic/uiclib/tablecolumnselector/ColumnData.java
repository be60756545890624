package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.tree.TreePath;

/**
 * Data object used to find columns available for Visible Columns
 * 
 *
 */
public class ColumnData {
	/**
	 * Locates the tree node the column came from.
	 */
	private TreePath path;
	private String text;


	/** Creates a new instance of ColumnData */
	public ColumnData(TreePath path, String text) {
		this.path = path;
		this.text = text;
	}


	/** Get the path to this tree node */
	public TreePath getPath() {
		return path;
	}


	/** Get the name of the column */
	public String getText() {
		return text;
	}


	/**
	 * JList's default renderer shows toString, so the lists display the column name.
	 */
	public String toString() {
		return getText();
	}
}
