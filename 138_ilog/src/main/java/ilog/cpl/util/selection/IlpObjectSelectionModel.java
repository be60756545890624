package ilog.cpl.util.selection;

import ilog.cpl.model.IlpObject;

import java.util.Collection;

/**
 * Selection of IlpObject instances. The two set methods replace the whole selection, while add and
 * remove change it one object at a time. The collections are raw, so the compiler does not check
 * that their elements are IlpObject instances.
 */
public interface IlpObjectSelectionModel {

    /**
     * Returns the selected object.
     *
     * @return  The selected object
     */
    public IlpObject getSelectedObject();


    /**
     * Returns a collection of all selected objects.
     *
     * @return A collection of all selected objects
     */
    public Collection getSelectedObjects();


    /**
     * Clears selection and sets <code>object</code> as the only 
     * selected part.
     *
     * @param object The object to be selected
     */
    public void setSelectedObject(IlpObject object);


    /**
     * Replaces current selection by selecting all parts in
     * <code>objects</code>.
     *
     * @param objects A collection of objects
     */
    public void setSelectedObjects(Collection objects);


    /**
     * Is <code>object</code> part of current selection?
     * 
     * @return  True if <code>object</code> is selected.
     *          False otherwise.
     */
    public boolean isObjectSelected(IlpObject object);


    /**
     * Appends <code>object</code> to current selection.
     *
     * @param object The object to be appended to the selection
     */
    public void addSelectionObject(IlpObject object);


    /**
     * Removes <code>object</code> from current selection.
     *
     * @param object The object to be removed from selection
     */
    public void removeSelectionObject(IlpObject object);


    /**
     * Clears current selection. 
     */
    public void clearSelection();
}
