package ilog.tgo.mapper;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

import java.util.Enumeration;
import java.util.Vector;

// --------------------------------------------------------------------------
/**
 * A base class for mapping graphic objects to generic TGO objects.
 * <p>
 * A base mapper subclass groups mapping elements that implement e.g. IltMapping.
 * When a mapper sub class is used to graphically represent a given TGO object,
 * mapping elements are sequentially called and asked to change the graphic
 * representation.
 * 
 */
public class IltBaseMapper {

    /**
	 * A list of objects to map
	 */
    private Vector mappings = new Vector();

    // --------------------------------------------------------------------------
    /**
     * Returns the list of objects to map. This list is returned by reference :
     * any modifications to the vector directly affect the mapper.
     * 
     * @return A list of objects to map
     */
    public Vector getMappings() {
	// Recreates the list lazily if it is ever null, so callers never see null.
	if (mappings == null) {
	    mappings = new Vector();
	}
	// This is the live vector, so callers that edit it change which mappings map() runs.
	return mappings;
    }

    // --------------------------------------------------------------------------
    /**
     * Adds the specified object to map to this mapper.
     * 
     * @param obj
     *            The object to add
     */
    public void add(IltMapping obj) {
        getMappings().addElement(obj);
    }

    // --------------------------------------------------------------------------
    /**
     * Adds the specified object to map to this mapper an index.
     * 
     * @param obj
     *            The object to add
     * @param index
     *            The index position
     */
    public void addAt(IltMapping obj, int index) {
        // index must be between 0 and size(), otherwise Vector throws
        // ArrayIndexOutOfBoundsException.
        getMappings().insertElementAt(obj, index);
    }

    // --------------------------------------------------------------------------
    /**
     * Adds the specified object after another one to map to this mapper.
     * 
     * @param obj
     *            The object to add
     * @param other
     *            The other object from which <code>obj</code> is added after
     */
    public void addAfter(IltMapping obj, IltMapping other) {
        Vector listeners = getMappings();
        int i = listeners.indexOf(other);
        // If other is missing or last, obj is appended at the end. Otherwise it goes right after
        // other: for [a, b] with other = a, the list becomes [a, obj, b].
        if(-1 == i || i == listeners.size()-1)
            add(obj);
        else
            addAt(obj, i + 1);
    }

    // --------------------------------------------------------------------------
    /**
     * Adds the specified object before another one to map to this mapper.
     * 
     * @param obj
     *            The object to add
     * @param other
     *            The other object from which <code>obj</code> is added before
     */
    public void addBefore(IltMapping obj, IltMapping other) {
        // If other is missing, obj is appended at the end rather than put at the front.
        int i = getMappings().indexOf(other);
        if (-1 == i)
            add(obj);
        else
            addAt(obj, i);
    }

    // --------------------------------------------------------------------------
    /**
     * Removes the specified object to map to this mapper.
     * 
     * @param obj The object to remove
     */
    public void remove(IltMapping obj) {
        // Only the first occurrence is removed. Duplicates can exist because add does no check.
        getMappings().removeElement(obj);
    }

    // --------------------------------------------------------------------------
    /**
     * Removes the object to map to this mapper at the specified index position.
     * 
     * @param position The position of the object to remove
     */
    public void removeAt(int position) {
        // An out-of-range position throws ArrayIndexOutOfBoundsException.
        getMappings().removeElementAt(position);
    }

    // --------------------------------------------------------------------------
    /**
     * Removes all the objects to map.
     */
    public void removeAll() {
        getMappings().removeAllElements();
    }

    // --------------------------------------------------------------------------
    /**
     * Gets an enumeration on the mapping list.
     * 
     * @return An enumeration
     */
    public Enumeration mappings() {
        // The enumeration runs over the live vector, not over a copy.
        return getMappings().elements();
    }

    // --------------------------------------------------------------------------
    /**
	 * Returns the number of elements to map.
	 * 
	 * @return The number of elements to map
	 */
    public int size() {
        // Answers 0 without creating the list.
        return (mappings == null) ? 0 : getMappings().size();
    }

    // --------------------------------------------------------------------------
    /**
     * Applies the mapping to the specified object.
     */
    public void map(IltObject object, IltCompositeGraphic graphic) {
		// Mappings run in list order, so the add, addBefore and addAfter positions decide which
		// mapping acts last. The count is read once, so a mapping that shrinks the list during the
		// loop makes elementAt throw.
		int l = size();
		if (l > 0) {
		    Vector v = getMappings();
		    for (int i = 0; i < l; i++) {
			((IltMapping) v.elementAt(i)).map(object, graphic);
		    }
		}
    }

}
