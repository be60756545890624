package ilog.cpl.util.selection;

import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

/**
 * Selection of IlpRepresentationObject instances. It has the same shape as
 * IlpObjectSelectionModel, plus a batch removal method. The set methods replace the whole
 * selection, and add and remove change it one object at a time. The collections are raw, so
 * nothing at compile time keeps other element types out.
 */
public interface IlpRepresentationObjectSelectionModel {

    /**
     * Returns the selected representation object.
     *
     * @return  The selected representation object
     */
    public IlpRepresentationObject getSelectedRepresentationObject();


    /**
     * Returns a collection of all selected representation objects.
     *
     * @return A collection of all selected representation objects
     */
    public Collection getSelectedRepresentationObjects();


    /**
     * Clears selection and sets <code>rep</code> as the only 
     * selected part.
     *
     * @param rep The representation object to be selected
     */
    public void setSelectedRepresentationObject(IlpRepresentationObject rep);


    /**
     * Replaces current selection by selecting all parts in
     * <code>reps</code>.
     *
     * @param reps A collection of representation objects
     */
    public void setSelectedRepresentationObjects(Collection reps);


    /**
     * Is <code>rep</code> part of current selection?
     * 
     * @return  True if <code>rep</code> is selected.
     *          False otherwise.
     */
    public boolean isRepresentationObjectSelected(IlpRepresentationObject rep);


    /**
     * Appends <code>rep</code> to current selection.
     *
     * @param rep The representation object to be appended to the selection
     */
    public void addSelectionRepresentationObject(IlpRepresentationObject rep);


    /**
     * Removes <code>rep</code> from current selection.
     *
     * @param rep The representation object to be removed from selection
     */
    public void removeSelectionRepresentationObject(IlpRepresentationObject rep);


    /**
     * Removes some representations objects from the current selection.
     *
     * @param reps The representation objects to be removed from selection
     */
    public void removeSelectionRepresentationObjects(Collection reps);


    /**
     * Clears current selection. 
     */
    public void clearSelection();
}
