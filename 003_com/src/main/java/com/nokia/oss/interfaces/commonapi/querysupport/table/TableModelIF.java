package com.nokia.oss.interfaces.commonapi.querysupport.table;

import com.nokia.oss.interfaces.commonapi.querysupport.queryresult.MultiHeaderTableModelIF;

import java.util.List;

/**
 * Table model data is a two-dimensional table of data objects with a title and
 * with table columns having headers and optional subheaders. The actual form of
 * data is always Vector of Vectors of objects.
 * <P>
 * Each column (vector) of the table has a header (instance of DimensionValue)
 * that is used by the createPivot method to access the data. Each column of the
 * table also has a datatype (FQCD), and the getColumnClass -method returns it.
 * The table model delivers objects from the table to the table UI object or the
 * same kind of program structure where the user of data can call methods to
 * read and modify the table.
 * <P>
 * This interface can be used when database data is brought out to the GUI Java
 * applet (e.g. for table model creation to a JTable instance in the browser
 * GUI) or when a hierarchy combination is otherwise needed (instead of making
 * combination in the separate query model).
 * 
 * 
 * @see TableDataIF
 * 
 */

public interface TableModelIF extends MultiHeaderTableModelIF {

	/**
	 * The table is stored column by column (data[column][row]), so this returns one stored column.
	 * col counts from zero. A value below zero or at or beyond the column count throws
	 * IndexOutOfBoundsException.
	 */
	public List getDataOfColumn(int col) throws IndexOutOfBoundsException;

	/**
	 * A row cuts across the column-wise storage: it holds the entry at position row from each
	 * column, from left to right. row counts from zero. Header rows are read through
	 * getDataOfHeaderRow instead.
	 */
	public List getDataOfRow(int row) throws IndexOutOfBoundsException;

	/**
	 * headerRow picks one level of headers. addSubheaderRow may be called only once per table, and
	 * later calls fail. So beyond the headers there is at most one subheader row added that way.
	 * Gaps between the last header and the subheader are filled with empty headers, and those show
	 * up here as well.
	 */
	public List getDataOfHeaderRow(int headerRow) throws IndexOutOfBoundsException;

	// ==== Methods for data modification by table.

	/**
	 * Interface method that allows column addition. If one wants oversized
	 * columns (See getColumnClass), she/he must call setColumnClasses() before
	 * addCollum() is called, otherwise getColumnClass() cannot detect the right
	 * data type.
	 * <P>
	 * The table will be extended with exra columns if necessary so that data
	 * can be placed to the columns column by column. The heading is not changed
	 * with colums that are put to table order before this column that is
	 * currently given as parameter.
	 * <P>
	 * If <code>!hasSubheaders()</code> then the user can add columns
	 * irrespective of the data type of the column objects. This row can be of
	 * another data type than the existing columns (<code>for cellValue -&gt;
	 * cellValue instanceof Number</code>) or the data can be added in random
	 * order: any value of any data type can be entered to <code>table[1]</code>
	 * if the first column <code>table[0]</code> does not exist at all.
	 * <P>
	 * If <code>hasSubheaders() != null</code> then addColumn will fail to the
	 * columns that lack a header.
	 * 
	 * @param dataForColumn
	 *            ArrayList where each object presents one column data item.
	 * @param headingForColumn
	 *            Heading of data, can be an object of any data type having a
	 *            toString() method, <code>null</code> parameter value allowed
	 *            to columns that have hierarchy.
	 */

	public abstract void addColumn(List dataForColumn, Object headingForColumn);

	/**
	 * Hierarchical counterpart of addColumn(List, Object), taking one heading object per header
	 * level. The rules in that overload's comment apply here too. If oversized columns are wanted,
	 * setColumnClasses must be called before this. When the table has subheaders, adding fails for
	 * columns that lack a header.
	 */
	public void addColumn(List dataForColumn, List mutipleHeadingForColumn);

	/**
	 * Interface method that allows row addition. If one wants oversized rows
	 * (See getColumnClass), she/he must call setColumnClasses() before
	 * addRow() is called, otherwise getColumnClass() cannot detect the right
	 * data type.
	 * <P>
	 * The table will be extended with exra rows if necessary so that data can
	 * be placed to the rows row by row. The columns are not changed.
	 * <P>
	 * The user can add rows irrespective of the data type of the row objects,
	 * i.e. data objects can be of any data type having appendsToString()
	 * methods. This row can be of another data type than the existing rows (for
	 * cellValue -&gt; cellValue instanceof Number) or the data can be added in
	 * random order: any value of any data type can be entered to
	 * <code>table[0][1]</code> if the first row <code>table[0][0]</code> does
	 * not exist at all.
	 * 
	 * @param dataForRow
	 *            ArrayList where each object presents one row data item.
	 */
	public void addRow(List dataForRow);

	/**
	 * If one wants oversized rows (See getColumnClass), she/he must call
	 * setColumnClasses() before insertRow() is called, otherwise getColumnClass
	 * cannot detect the right data type.
	 * 
	 * <P>
	 * 
	 * If <code>beforeRow</code> is more than the current highest row index,
	 * then the table will be expanded by new, empty rows before
	 * <code>beforeRow</code> parameter value, and then the given row data is
	 * added to the <code>beforeRow</code> index. If <code>beforeRow</code>
	 * has a negative value, the new row data is added to index zero and the
	 * empty rows are indexed accordingly. The columns of the table always stay
	 * in the same order, numbering intact.
	 * <P>
	 * The user can add rows irrespective of the data type of the row objects,
	 * i.e. data objects can be of any data type having appendsToString()
	 * methods. This row can be of another data type than the existing rows (for
	 * cellValue -&gt; cellValue instanceof Number) or the data can be added in
	 * random order as described in addRow() method.
	 * 
	 * @param dataForRow
	 *            ArrayList where each object presents one column data item.
	 * @param beforeRow
	 *            Index of row where row is inserted before, calculated from
	 *            zero.
	 */
	public void insertRow(List dataForRow, int beforeRow);

	/**
	 * Adds a row of header objects used only in hierarchy mode. One call for
	 * this method is possible in the same table, consecutive calls will fail.
	 * 
	 * <P>
	 * If parameter <code>dataForSubHeaders</code> is <code>null</code> or if
	 * its length is zero nothing is done.
	 * 
	 * If there is a gap between the last header and the first subheader (height
	 * difference more than one item), empty headers are added before the first
	 * subheader.
	 * <P>
	 * The subheaders can refer to headers by equal or different objects. The
	 * headers are searched from the headers in all levels of this table. If any
	 * of the headers is not found, the subheader column will not be added.
	 * 
	 * @param dataForSubHeaders
	 *            One-level ArrayList of objects that will be used to specify
	 *            the subheaders. These objects have the or equal to corresponding headers:
	 *            <code>rootEquals == true</code> or <code>rootEquals == false</code>.
	 *            If <code>dataForSubHeaders</code> is shorter than headers,
	 *            empty subheaders are added to right. If
	 *            <code>dataForSubHeaders</code> is longer than headers, it is truncated
	 *            from right to the width of headers (see the first description line).
	 */
	public void addSubheaderRow(List dataForSubHeaders);

	// ==== Methods for TableDataIF creation ===========================

	/**
	 * <b>Setting values to unmodifiable members</b>
	 * <p>
	 * The setTable methods deliver the values to table model. After delivering
	 * the values, the user cannot change them immediately by adding rows or
	 * columns to the table model at another time, in another location of the
	 * code, or set new values to headers, row or column index, rows, or columns
	 * at another time by using another setTable method. Consequently, only
	 * <b>one</b> standard TableModelIF implementation instance (delivered by
	 * the factory) is able to make temporary delivery of values to another
	 * TableModelIF implementing class but that class itself is not able to do
	 * anything after that.
	 */

	/**
	 * Sets the initial structure of the table, and cannot be changed after
	 * that. The table data will be extended if possible so that data can be
	 * placed to the columns column by column. Columns from the table are copied
	 * to this table model, and all <code>data</code> values of the table are
	 * copies.
	 * <P>
	 * 
	 * After construction, the row count can be read by getTableRowCount and the
	 * column count by getTableColumnCount or getNumberOfRows and
	 * getNumberOfColumns. Data can be read with getElementAt -method, but not
	 * modified.
	 * <P>
	 * Note: The <code>table</code> is not an ArrayList of table rows
	 * <P>
	 * To change the prohibiting constraint and to open the table data features
	 * for modification, use the method
	 * <code>thisTableModel.createOpenTable</code>
	 * 
	 * 
	 * @param headers
	 *            ArrayList of objects, of any data type, that present column
	 *            data headers or ArrayLists of Objects in case of hierarchical
	 *            table creation with hiearcy levels (<code>hasSubheaders() != null</code>).
	 * @param data
	 *            ArrayList of ArrayLists of column items of all data objects,
	 *            column by column: <code>data[column_number][row_number] =
	 * object_of_any</code>.
	 */
	public abstract void setTable(List headers, List data);

	/**
	 * Sets the initial structure of the table, and cannot be changed after
	 * that. The table data will be extended if possible so that data can be
	 * placed to the columns column by column. Columns from the table are copied
	 * to this table model, and all <code>data</code> values of the table are
	 * references.
	 * <P>
	 * After construction, the row count can be read by getTableRowCount and the
	 * column count by getTableColumnCount or getNumberOfRows and
	 * getNumberOfColumns. Data can be read with getElementAt -method, but not
	 * modified.
	 * <P>
	 * Note: The <code>table</code> is <b>not</b> an ArrayList of table rows
	 * <P>
	 * To change the prohibiting constraint and to open the table data features
	 * for modification, use the method
	 * <code>thisTableModel.createOpenTable</code>.
	 * 
	 * 
	 * @param headers
	 *            ArrayList of objects, of any data type, that present column
	 *            data headers or ArrayLists of Objects in case of hierarchical
	 *            table creation with hiearcy levels (<code>hasSubheaders() != null</code>).
	 * @param data
	 *            ArrayList of ArrayLists of column items of all data objects,
	 *            column by column: <code>data[column_number][row_number] =
	 * object_of_any</code>.
	 * 
	 * @param title
	 *            Table title, <code>null</code> value allowed.
	 */
	public void setTable(List headers, List data, String title);

	/**
	 * Sets the initial row capacity of the table model, and cannot be changed
	 * after that. The table data will be extended if possible so that data can
	 * be placed to the columns column by column. With <code>setDataTypes</code>
	 * -method the right data type can be set for columns (<code>getColumnClass</code>).
	 * The width of the data table cannot exceed the limit of data columns (or
	 * amount of bytes) given by the <code>TableModelFactory</code>.
	 * <P>
	 * This <code>capacity</code> value is always considered to be the minimum
	 * amount of rows, irrespective of the actual size of the table the user
	 * uses. This first data values that are large or exceed the given number is
	 * used to set the actual largest size of the table. When rows are added to
	 * the table object, the number of rows increases automatically if needed.
	 * <P>
	 * <code>ArrayList.ensureCapacity(int capacity) </code>: An application can
	 * increase the capacity of an ArrayList instance before adding a large
	 * number of row elements using these operations. The capacity is the actual
	 * length of the ArrayList instance that is used in internally in the
	 * beginning of the ArrayList's life. This method lets the user set the
	 * table row capasity to an explicit amount of rows that the user expects
	 * the table to grow to. As said, the empty capacity will be used directly
	 * as it has been created, and row or column values can be changed directly
	 * without <code>addRow</code> methods from the table.
	 * <P>
	 * After setting the capacity with this method, the row count can be read by
	 * getTableRowCount and the column count by getTableColumnCount or
	 * getNumberOfRows and getNumberOfColumns. Data can be read with getElementAt
	 * -method.
	 * <P>
	 * Note: The <code>table</code> is <b>not</b> an ArrayList of table rows
	 * 
	 * @param initialRowCapacity
	 *            Number of rows that the table expands to. The first rows can
	 *            be set to null if is is easy to interpret the table content
	 *            without the actual values in 0 - if <code>initialCapacity -
	 * 1</code> rows.
	 */
	public abstract void setInitialRowCapacity(int initialRowCapacity);

	/**
	 * Sets the initial column capacity of the table model, and cannot be
	 * changed after that.
	 * <P>
	 * <b>Note:</b> If several columns are wanted to be allocated at one time,
	 * the subheader tables can be given directly to setTableHierarchy - method.
	 * This method is useful when one expects a large amount of columns to be
	 * added and when the <b>getColumnClass</b> is overloaded in another class.
	 * <p>
	 * As in the <b>setInitialRowCapacity</b>, the <b>setInitialColumnCapacity</b>
	 * sets the INITIAL capacity (<code>ArrayList.ensureCapacity(int)</code>)
	 * allocates the ArrayList with at least <code>capacity</code> elements. <br>
	 * <br>
	 * This special case method has the possibility to set maximum amount of
	 * columns to be added to <b>table model implementations that use 2D arrays
	 * instead of collections</b>. Table model implementations that do not have
	 * the maximum amount of columns set, should use the classes AbstractTable
	 * (without headers and hierarchy) or AbstractHierarchyTable that use
	 * collections as the internal type. Note that if the maximum row or column
	 * count is set, the cannot be changed later.
	 * <p>
	 * The implementation of TableModelIF always has calls to other methods and,
	 * although the 2D array would be used internally, it is not possible to
	 * extend the array automatically if needed.
	 * <p>
	 * <b>Applies only to the implementation where maximum capacity for columns
	 * is set with the given parameter.</b>
	 * 
	 * @param capacity
	 *            Maximum number of columns that is possible to add to the table
	 *            model. Setting the parameter value means that the
	 *            implementation supports maximum capacity for columns.
	 */
	public abstract void setInitialColumnCapacity(int capacity);

	// ==== Other methods ===============================

	/**
	 * Sets a title for the table.
	 * 
	 * @param title
	 *            String describing table content.
	 */
	public abstract void setTitle(String title);

	/**
	 * Sets an element to the table. This is not possible if the implementation
	 * uses fixed row and column counts.
	 * 
	 * @param element
	 *            Object to be set to the table.
	 * @param row
	 *            Row index where the <code>element</code> is added, calculated
	 *            from zero.
	 * @param column
	 *            Column index where the <code>element</code> is added,
	 *            calculated from zero.
	 */
	public abstract void setElementAt(Object element, int row, int column) throws IndexOutOfBoundsException;

	/**
	 * This is an optional feature for table implementation, see the
	 * implementation information. Renaming is not always supported, because in
	 * a hierarchy model there is no information about the relation of
	 * subheaders and headers. Usually the implementation that supports renaming
	 * column headers, can use <code>Object.equals</code> in a hierarchy table
	 * it disregards for which header the subheaders correspond to.
	 * <P>
	 * In AbstractHierarchyTable and AbstractTable, the subheader is also
	 * renamed if it has the same name as the previous header.
	 * 
	 * @param header
	 *            The actual header object to be put to table this header place
	 *            instead.
	 * @param vectorIndex
	 *            Zero-calculated index of the changed header.
	 */
	public abstract void renameHeader(Object header, int vectorIndex) throws IndexOutOfBoundsException;

	/**
	 * This is an optional feature for table implementation, see the
	 * implementation information. Renaming is not always supported, because in
	 * a hierarchy model there is no information about the relation of
	 * subheaders and headers. Usually the implementation that supports renaming
	 * column headers, can use <code>Object.equals</code> in a hierarchy table
	 * it disregards for which header the subheaders correspond to.
	 * 
	 * @param subHeader
	 *            The actual header object to be put to table this header place
	 *            instead.
	 * @param hierarchyLevel
	 *            Hierarchy level of the changed subheader.
	 * @param vectorIndex
	 *            Zero-calculated index of the changed header.
	 */
	public abstract void renameSubHeader(Object subHeader, int hierarchyLevel, int vectorIndex) throws IndexOutOfBoundsException;

	/**
	 * Removes the column and subheaders from the table. Implementation only
	 * supports one level of hierarchy, if subheaders has value it is removed
	 * regardless of the given <code>vectorIndex</code>.
	 * <P>
	 * <b>Note!</b> Consequently, a hierarchy implementation supporting only one
	 * level of subheaders cannot remove subheaders by this method. The way of
	 * implementation being used in the whole TableModelIF support is to access
	 * subheaders only as vectors, but not to hierarchy levels.
	 * 
	 * @param subheaderIndex
	 *            index of subheaders to be removed calculated from zero.
	 */
	public abstract void removeSubHeader(int subheaderIndex) throws IndexOutOfBoundsException;

	/**
	 * Removes the column from the table, and possibly its header. Not supported
	 * by all table implementations
	 * 
	 * @param vectorIndex
	 *            index of column to be removed calculated from zero.
	 */
	public abstract void removeColumn(int vectorIndex) throws IndexOutOfBoundsException;

	/**
	 * Moves a column to another position, and possibly its headers. The method
	 * only works also when this tableModel has hasSubHeaders() value.
	 * <P>
	 * This is an optional methods. Not moving any columns or rows can take place
	 * if the table model implementation does not support it, other columns or
	 * rows are not static, or the implementation supports row or column
	 * addition.
	 * 
	 * @param changedVectorIndex
	 *            Moving direction, usually -1 or +1. If the given number is
	 *            higher than available vector index values, the vector is
	 *            moved to last position.
	 */
	public abstract void moveColumn(int vectorIndex, int changedVectorIndex) throws IndexOutOfBoundsException;

	/**
	 * Removes the row from the table. Not supported by all table
	 * implementations.
	 * 
	 * @param row
	 *            index of row to be removed calculated from zero.
	 */
	public abstract void removeRow(int row) throws IndexOutOfBoundsException;

	/**
	 * Moves a row to another position. This is not supported by all table
	 * implementations.
	 * 
	 * @param changedVectorIndex
	 *            Moving direction, usually -1 or +1. If the given number is
	 *            higher than available row index values, the row is moved to
	 *            last position.
	 */
	public abstract void moveRow(int row, int changedVectorIndex) throws IndexOutOfBoundsException;
}
