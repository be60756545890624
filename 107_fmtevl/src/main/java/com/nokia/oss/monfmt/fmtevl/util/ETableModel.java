package com.nokia.oss.monfmt.fmtevl.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Table model used to cache and manage model objects in an ordered manner.
 */
public interface ETableModel extends TableModel {

    /* Specifies that a model object does not exist in cache. */
    final static int NON_EXISTED_INDEX = -1;


    public boolean addObject(ModelObject object);

    /**
     * Adds a collection of entities into table model. Note that the collection and the collection
     * elements are not modified.
     * @param objects Collection specifying entities to add
     * @return number of added objects
     */
    int addObjects(List objects);
    
    /**
     * Removes the object specified from the collection.
     * @param object object to remove
     * @return removed object
     */
    public ModelObject removeObject( ModelObject object );

    public void clear();

    public ModelObject getObject(Object key);

    public Collection getObjects();

    /**
     * Finds the object specified in its internal collection of objects.
     * @param object object to find
     * @return row number; -1 if not found.
     */
    public int getRowIndex(Object object);

    /**
     * Finds the column specified.
     * @param columnName name of column to find
     * @return column number; -1 if not found
     */
    public int getColumnIndex(Object columnName);

    /**
     * Takes a model row, not a view row. Callers holding a view index from a sorted or filtered
     * table convert it first, as DefaultObjectListSelectionModel does.
     */
    public ModelObject getObjectByIndex(int row);

    /**
     * Notifies the current model that values from first row to last row are to be fired as updated.
     */
    void fireTableRowsUpdated(int firstRow, int lastRow);

    /**
     * Sets the comparator that sorts the internal collection of a model.
     */
    public void setComparator(Comparator comparator);

    /**
     * Removes the greatest object in the collection.
     */
    public ModelObject removeGreatest();


    /**
     * Removes the smallest object in the collection.
     */
    public ModelObject removeSmallest();


}
