package com.nokia.oss.monfmt.fmtevl.util;

import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * This interface extends the <code>JTable</code>
 * <code>ListSelectionModel</code>, and allows the table to store the
 * observed objects and manipulate based on the row selection. The
 * methodologies used to store and manipulate data are based on the
 * assumption that the manipulation of the objects is done using the
 * <code>ChangeOperations</code>.
 */
public interface ObjectListSelectionModel extends ListSelectionModel,ListSelectionListener{

    /**
     * This method returns a list of the selected rows in a list of
     * selected <code>ModelObjects</code> rows.
     *
     * @return list of the selected rows in a list of ModelObjects
     */
    public List getSelectedObjects();

    /**
     * This method returns the single selected model object based on
     * the anchor selection index.
     *
     * @return a single selected model object
     */
    public ModelObject getSelectedObject();

    /**
     * This method returns the anchored attribute. If the anchor attribute
     * value is anchored, a <code>ChangeOperation</code> is created for all
     * the rows that belong to the attribute value of the anchored object.
     *
     * @return the anchored value
     */
    public String getAnchorAttribute();

    /**
     * This method sets the anchored attribute. If the anchor attribute
     * value is anchored, a <code>ChangeOperation</code> is created for all
     * the rows that belong to the attribute value of the anchored object.
     *
     * @param anchorAttribute the attribute name that is to be anchored
     */
    public void setAnchorAttribute(String anchorAttribute);
}
