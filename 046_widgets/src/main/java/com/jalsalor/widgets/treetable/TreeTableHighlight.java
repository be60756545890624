package com.jalsalor.widgets.treetable;

import javax.swing.tree.TreePath;

/**
 * One search match in a tree table: the searched text found at a character index of a node's
 * column.
 */
public class TreeTableHighlight {
	private final TreePath myPath;

	private final String myText;

	private final int myColumn;

	private final int myIndex;

	public TreeTableHighlight(TreePath path, String text, int column, int index) {
		myPath = path;
		myText = text;
		myColumn = column;
		myIndex = index;
	}

	public TreePath getPath() {
		return myPath;
	}

	public String getText() {
		return myText;
	}

	public int getColumn() {
		return myColumn;
	}

	public int getIndex() {
		return myIndex;
	}
}
