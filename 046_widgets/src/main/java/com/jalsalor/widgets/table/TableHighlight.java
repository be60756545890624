package com.jalsalor.widgets.table;

/**
 * One search match in a table: the searched text found at a character index of a cell, given by
 * model row and model column.
 */
public class TableHighlight {
	private final String myText;

	private final int myRow;

	private final int myColumn;

	private final int myIndex;

	public TableHighlight(String text, int row, int column, int index) {
		myText = text;
		myRow = row;
		myColumn = column;
		myIndex = index;
	}

	public String getText() {
		return myText;
	}

	public int getRow() {
		return myRow;
	}

	public int getColumn() {
		return myColumn;
	}

	public int getIndex() {
		return myIndex;
	}
}
