package com.nokia.oss.interfaces.commonapi.querysupport.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Table data is a two-dimensional table of data objects with a title and with
 * table columns having headers and optional subheaders. The actual form of data
 * is always ArrayList of ArrayLists of objects.
 * <P>
 * Each column (vector) of the table has a header (instance of DimensionValue)
 * that is used by the createPivot method to access the data. Each column of the
 * table also has a datatype (FQCD), and the getColumnClass -method returns it.
 * <P>
 * Table data can also consist of a two-dimensional data object hierarchy. In
 * this case, the first level objects are table columns and the table cell
 * values are based on second level objects. The first level objects are given
 * as headers (instance of DimensionValue), and other objects (headers of
 * columns under a first level object) are given as subheaders.
 * <P>
 * This sort of table data make it possible to aggregate or montage several
 * pieces of information to the same table. E.g., it is possible to combine
 * simple relational database query data (first-dimension objects) with Expert
 * analysis objects defined for a topology object (second-dimension objects).
 * <P>
 * Table data can be processed according the root data type (first level
 * objects). The second level objects (the subheader objects) can refer to the
 * corresponding root objects or to the same objects as root objects are. - In
 * the latter case, the subheader values correspond to root values. <br>
 * <br>
 * 
 * Methods for data set creation return new data table objects, and the original
 * data table objects are intact.
 * <P>
 * <b>Not thread safe</b> - explicit synchronisation in the methods should be
 * done by the possible caller.
 * <p>
 * This interface can be used when database data is brought out to the GUI Java
 * applet (e.g. for table data model creation to a JTable instance in the
 * browser GUI) or when a hierarchy combination is otherwise needed (instead of
 * making combination in the separate query model).
 * 
 * 
 * 
 * @see TableModelIF
 * 
 * 
 */
public interface TableDataIF extends TableModelIF {

	/** Parameter value for sortOrder in the sort method */
	public final static int SORT_ASC = 0;
	/** Parameter value for sortOrder in the sort method */
	public final static int SORT_DESC = 1;

	/**
	 * Creates a pivot of this table using the given headers and aggregations.
	 * At least one rowHeaders OR one columnHeaders has to be given.
	 * <P>
	 * Tool for allowing the programmer to create summary and cross-tab type of
	 * table with specific needs for calculation cell value objects, especially
	 * with average calculation where the load of addition and division has to
	 * be done in the same phase.
	 * 
	 * @param rowHeaders
	 *            DimensionValue objects specifying the row data lines of the
	 *            pivot table.
	 * @param columnHeaders
	 *            DimensionValue objects specifying the column headers, from
	 *            left to right.
	 * @param aggregationsToColumns
	 *            DimensionAspectValue (key) - DimensionAspectValue (value)
	 *            hashmap which specifies the aggregation delegates that are
	 *            applied to some columns. The aggregation delegate is an
	 *            instance of a class which implements
	 *            <pre>
	 *  
	 *   
	 *    
	 *     
	 *      
	 *       public boolean aggregateTo(java.util.Vector valueObjectsFromDifferentRows, java.util.Vector otherValueObjects)
	 *        All the value objects, that are going to be placed in the same cell in the resulting table are put both to the first and second parameter. (The second vector is not empty if the value cell that is processed is not the first one.) If the value cell is the first one, the boolean <i>false</i> should be returned. If the value cell is result from the previous aggregation, <i>true</i> has to be returned.   &lt;p&gt;
	 *       
	 *      
	 *     
	 *    
	 *   
	 *  </pre>
	 * @param defaultValue
	 *            Default value object put to those table cells where a value
	 *            object cannot be calculated using aggregation delegates.
	 * 
	 */

	public void pivot(List rowHeaders, List columnHeaders, Map aggregationsToColumns, Object defaultValue);

	/**
	 * Creates a pivot of this table using the given aspect lists. At least one
	 * aspect has has to be given.
	 * <P>
	 * aspectsToColumns ArrayList of DimensionAspectValue objects that will be
	 * turned into data columns of the pivot table, from left to right.
	 * <P>
	 * rowsToAspects ArrayList of DimensionAspectValue objects that will be
	 * turned into rows of the pivot table, from top to bottom.
	 * <P>
	 * valuesToAspects ArrayList of DimensionAspectValue objects that will be
	 * turned into multiple cellsfrom left to right and top to bottom.
	 * 
	 * @param aspectsToColumns
	 *            ArrayList of DimensionAspectValue object that will be turned
	 *            into rows of the pivot table.
	 * @param rowsToAspects
	 *            ArrayList of DimensionAspectValue objects that will be turned
	 *            into column headers, from left to right.
	 * @param dataAspectsToAspects
	 *            ArrayList of DimensionAspectValue objects that will be turned
	 *            into multiple data columns of the pivot table, from left to
	 *            right.
	 * 
	 * @return new TableDataIF with requested pivot structure.
	 */
	public TableDataIF pivot(ArrayList aspectsToColumns, ArrayList rowsToAspects, ArrayList dataAspectsToAspects);

	/**
	 * Sort table (all column and rows, but not subheaders) according the
	 * selected column. The method will fail if the column object is not
	 * <code>Comparable</code>. If the column is not <code>Comparable</code>,
	 * the table data is not changed.
	 * <P>
	 * If <code>columnIndex</code> indicates a column with different data
	 * types, or one of the values in the column is <code>null</code> , then
	 * the column will not be sorted by values but placed, by <code>nullOnTop</code>,
	 * on top or below the column objects that have data.
	 * 
	 * @param columnIndex
	 *            Index of the sorting column.
	 * @param sortOrder
	 *            Sorting order.
	 * @param nullOnTop
	 *            Indicates if cells with <code>null</code> data are placed
	 *            above (true) or below (false) the sorted columns and rows.
	 */
	public void sort(int columnIndex, int sortOrder, boolean nullOnTop);
}
