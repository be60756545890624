/*
 * Strategy that returns column names in the order they are displayed.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

public interface ListSorter {
	String[] sort(String[] columns);
}
