/*
 * Extends Swing's TableModel with multi-level column headers, a settable column class, and
 * whole-row, whole-column and whole-data access as lists. It also declares methods that add
 * columns, rows and a row of subheaders. It holds no behaviour of its own, so each implementation
 * chooses how the data is stored. Every accessor that takes an index declares
 * IndexOutOfBoundsException.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.queryresult;

import java.util.List;

import javax.swing.table.TableModel;

public interface MultiHeaderTableModelIF extends TableModel {

	public int getHeaderCount();

	public int getSubheaderCount();

	public int getColumnCount();

	public int getRowCount();

	public int findColumnByObject(Object object);

	/**
	 * IndexOutOfBoundsException is unchecked, so declaring it here leaves the TableModel signature
	 * compatible.
	 */
	public Class getColumnClass(int c) throws IndexOutOfBoundsException;

	public void setColumnClass(int c, Class columnClass)
			throws IndexOutOfBoundsException;

	public String getTitle();

	public List getHeader();

	public Object getHeaderOf(int c) throws IndexOutOfBoundsException;

	public Object getSubheaderOf(int r, int c) throws IndexOutOfBoundsException;

	public String getAllHeaderOf(int c, String separator)
			throws IndexOutOfBoundsException;

	public List getData();

	public Object getElementAt(int r, int c) throws IndexOutOfBoundsException;

	public List getRow(int r) throws IndexOutOfBoundsException;

	public List getColumn(int c) throws IndexOutOfBoundsException;

	// ==== Methods for data modification by table.
	public void addColumn(List dataForColumn, Object headingForColumn);
	
	/**
	 * Overload that takes a list of headings for one column instead of a single heading object.
	 */
	public void addColumn(List dataForColumn, List mutipleHeadingForColumn);

	public void addRow(List dataForRow);

	public void insertRow(List dataForRow, int beforeRow);

	public void addSubheaderRow(List dataForSubHeaders);
	// ======= END methods =============

}
