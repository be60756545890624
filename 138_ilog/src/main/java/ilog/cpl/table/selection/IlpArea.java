package ilog.cpl.table.selection;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * This class represents an area within a table view.
 * It is made of a collection of IlpRepresentationObject instances
 * and a collection of IlpAttribute instances.  
 * This class is typically used when doing multiple selection in a table view.
 */
public class IlpArea {

    /**
     * Every constructor replaces these initial sets. An empty collection on one axis means every
     * row or every column on that axis; both empty means the area covers nothing.
     */
    private Collection representationObjects = new LinkedHashSet();
    private Collection attributes = new LinkedHashSet();

    /**
     * Creates an area covering nothing.
     */
    public IlpArea () {
        // Shared immutable empty sets, so an area built this way cannot be grown in place.
        representationObjects = Collections.EMPTY_SET;
        attributes = Collections.EMPTY_SET;
    }

    /**
     * Constructor. 
     * @param representationObject An IlpRepresentationObject instance.
     * Can be null.
     * @param attribute An IlpAttribute instance.
     * Can be null.
     */
    public IlpArea(IlpRepresentationObject representationObject, IlpAttribute attribute) {
        // A null argument leaves its axis empty, which contains and getIntersection read as the
        // whole axis; for example (row, null) covers the full row.
        if (representationObject != null) {
            this.representationObjects = new LinkedHashSet();
            this.representationObjects.add(representationObject);
        } else this.representationObjects = Collections.EMPTY_SET;
        if (attribute != null) {
            this.attributes = new LinkedHashSet();
            this.attributes.add(attribute);
        } else this.attributes = Collections.EMPTY_SET;
    }

    /**
     * Constructor. 
     * @param representationObjects A Collection of IlpRepresentationObject
     * instances.
     * @param attributes A Collection of IlpAttribute instances.
     */
    public IlpArea(Collection representationObjects, Collection attributes) {
        this(representationObjects, attributes, true);
    }

    /**
     * Constructor. 
     * @param representationObjects A Collection of IlpRepresentationObject
     * instances.
     * @param attributes A Collection of IlpAttribute instances.
     * @param copy If set to true, the IlpArea is a copy of the given Collection.
     * If it is set to false, the IlpArea refers to the given Collection.
     */
    public IlpArea(Collection representationObjects, Collection attributes, boolean copy) {
        // Copying into a LinkedHashSet drops duplicates and keeps the caller's order, and a null
        // becomes an empty axis. Without copy the caller's collections are kept by reference, so
        // later changes to them show through.
        if (copy) {
            if (representationObjects != null) {
                this.representationObjects = new LinkedHashSet();
                this.representationObjects.addAll(representationObjects);
            } else this.representationObjects = Collections.EMPTY_SET;
            if (attributes != null) {
                this.attributes = new LinkedHashSet();
                this.attributes.addAll(attributes);
            } else this.attributes = Collections.EMPTY_SET;
        } else {
            this.representationObjects = representationObjects;
            this.attributes = attributes;
        }
    }

    /**
     * Returns the collection of representation objects.
     * @return A Collection of IlpRepresentationObject
     * instances.
     */
    public Collection getRepresentationObjects() {
        return representationObjects;
    }

    /**
     * Returns the collection of attributes.
     * @return A Collection of IlpAttributes
     * instances.
     */
    public Collection getAttributes() {
        return attributes;
    }

    /**
     * Checks if the given IlpArea is included in this IlpArea.
     * @param area An IlpArea that belongs or not the given IlpArea.
     * @return true is the given IlpArea is included in this IlpArea, false otherwise.
     */
    public boolean contains(IlpArea area) {
        // An empty area contains nothing, not even another empty area. Containment holds when
        // intersecting leaves the other area unchanged; a null area gives an empty intersection,
        // which never equals null, so the result is false.
        if (isEmpty()) return false;
        return this.getIntersection(area).equals(area);
    }

    /**
     * Checks if the IlpArea that would be built with the given pair of 
     * representation object and attribute is included in this IlpArea.
     * @param representationObject An IlpRepresentationObject instance.
     * @param attribute An IlpAttribute instance.
     * @return True is the given parameters build an IlpArea that is included
     * in this IlpArea, false otherwise.
     */
    public boolean contains(IlpRepresentationObject representationObject, IlpAttribute attribute) {
        if (isEmpty()) return false;
        // With a null argument the pair stands for a whole row or column, so only the general area
        // test can answer.
        if (representationObject == null || attribute == null) {
            return contains(new IlpArea(representationObject, attribute));
        }
        // No rows listed means whole columns, so the cell is in when its attribute is. The area is
        // not empty here, so attributes is non-empty.
        if (this.representationObjects.isEmpty()) {
            if (this.attributes.contains(attribute)) {
                return true;
            } else {
                return false;
            }
        }
        if (this.representationObjects.contains(representationObject)) {
            // An empty attribute set means whole rows, so any attribute of a listed row matches.
            if (this.attributes.isEmpty() || this.attributes.contains(attribute)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Checks if this IlpArea has neither representation objects nor attributes.
     * @return True if both collections of this IlpArea are empty, false otherwise.
     */
    public boolean isEmpty() {
        return representationObjects.isEmpty() && attributes.isEmpty();
    }

    /**
     * Returns an IlpArea that corresponds to the intersection of this IlpArea
     * with the given IlpArea.
     * @param area An IlpArea.
     * @return An IlpArea.
     */
    public IlpArea getIntersection(IlpArea area) {
        // Checked first because an empty side has both axes empty, and the branches below would
        // read those as "all" and return the other area.
        if (area == null || area.isEmpty() || this.isEmpty()) {
            return new IlpArea();
        }
        Collection representationObjects = null;
        // An empty axis on one side means all, so the other side's collection is taken as is; the
        // constructor at the end copies it.
        if (this.representationObjects.isEmpty()) {
            representationObjects = area.getRepresentationObjects(); 
        } else if (area.getRepresentationObjects().isEmpty()) {
            representationObjects = this.representationObjects;
        } else {
            representationObjects = new LinkedHashSet(this.representationObjects);
            representationObjects.retainAll(area.getRepresentationObjects());
            // An empty overlap must end here; if left empty this axis would mean every row.
            // Example: rows {r1,r2} and {r3} share no rows, so the result is an empty area.
            if (representationObjects.isEmpty()) return new IlpArea();
        }
        Collection attributes = null;
        if (this.attributes.isEmpty()) {
            attributes = area.getAttributes(); 
        } else if (area.getAttributes().isEmpty()) {
            attributes = this.attributes;
        } else {
            attributes = new LinkedHashSet(this.attributes);
            attributes.retainAll(area.getAttributes());
            // Same rule for attributes. Example: rows {r1,r2} by all attributes, intersected with
            // rows {r2,r3} by {a}, gives r2 by {a}.
            if (attributes.isEmpty()) return new IlpArea();
        }
        return new IlpArea(representationObjects, attributes); 
    }

    /**
     * Compares this IlpArea with the specified object for equality. 
     * @param o the Object instance to compare this IlpArea to.
     * @return true if both this IlpArea and the specified Object are the same IlpArea, or if
     * both IlpArea instances have the same collections of representation objects
     * and attributes, and false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        // Compares the two collections with their own equals, so for set collections order does
        // not matter; an IlpAllArea with the same collections is also equal.
        if (!(o instanceof IlpArea)) return false;
        IlpArea area = (IlpArea)o;
        return representationObjects.equals(area.getRepresentationObjects()) &&
               attributes.equals(area.getAttributes());
               
    }

    /**
     * Returns a string description for this IlpArea.
     * @return The string description of this IlpArea.
     */
    @Override
    public String toString() {
        // Produces, for example, "Area : ( r1 r2 ) X ( a )"; an empty area gives "Area : ( ) X (
        // )".
        StringBuffer description = new StringBuffer("Area : (");
        Iterator it = representationObjects.iterator();
        while (it.hasNext()) {
            description.append(' ');
            description.append(it.next().toString());
        }
        description.append(" ) X (");
        it = attributes.iterator();
        while (it.hasNext()) {
            description.append(' ');
            description.append(it.next().toString());
        }
        description.append(" )");
        return description.toString();
    }

    /**
     * Returns an area that covers each attribute column.
     * @return An area that covers each attribute column.
     */
    public IlpArea getAttributesArea() {
        // The result shares this area's attribute collection; with no rows it covers each listed
        // column in full.
        return new IlpArea(Collections.EMPTY_SET, getAttributes(), false);
    }

    /**
     * Returns an area that covers each representation objects line.
     * @return An area that covers each representation objects line.
     */
    public IlpArea getRepresentationObjectsArea() {
        return new IlpArea(getRepresentationObjects(), Collections.EMPTY_SET, false);
    }

    /**
     * Returns true if this area includes all the objects and attributes 
     * managed by the table view.
     */
    public boolean isSelectAll() {
        return false;
    }
}
