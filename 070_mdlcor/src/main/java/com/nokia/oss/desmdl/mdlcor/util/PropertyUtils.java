package com.nokia.oss.desmdl.mdlcor.util;

import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/**
 * A collection of utility methods related to <code>PropertySet</code>s.
 * 
 * @see Node.PropertySet
 */
public class PropertyUtils {

    /**
     * A shared zero-length array. Because it is empty, no holder can change its contents.
     */
    public static final Node.PropertySet[] NO_PROPERTIES = new Node.PropertySet[0];

    private PropertyUtils() {
    }

    /**
     * Merges two arrays of <code>PropertySet</code>s. Results in an array,
     * possible empty, of consolidated <code>PropertySet</code>s. Each
     * consolidated <code>PropertySet</code> is a new instance holding the
     * properties of all given <code>PropertySet</code>s with the same name;
     * property values are shared.
     * 
     * @param propertySets1
     *            a non-null, possible empty array of
     *            <code>PropertySet</code>s
     * @param propertySets2
     *            a non-null, possible empty array of
     *            <code>PropertySet</code>s
     * @return an array, possible empty, of consolidated
     *         <code>PropertySet</code>s
     */
    public static Node.PropertySet[] merge(Node.PropertySet[] propertySets1,
            Node.PropertySet[] propertySets2) {

        // The Sheet groups sets by name. The first set with a given name is copied in, and later
        // sets with that name add their properties to that copy.
        Sheet sheet = new Sheet();
        Node.PropertySet[] propertySets = new Node.PropertySet[propertySets1.length
                + propertySets2.length];

        // propertySets1 is copied first, so its sets create the merged entries before
        // propertySets2 adds to them.
        System.arraycopy(propertySets1, 0, propertySets, 0, propertySets1.length);
        System
                .arraycopy(propertySets2, 0, propertySets, propertySets1.length,
                        propertySets2.length);

        for (int i = 0; i < propertySets.length; i++) {
            Sheet.Set set = sheet.get(propertySets[i].getName());

            if (set == null) {
                // A new Sheet.Set is stored, so adding later properties never changes the caller's
                // PropertySet.
                sheet.put(createSet(propertySets[i]));
            }
            else {
                set.put(propertySets[i].getProperties());
            }
        }

        return sheet.toArray();
    }

    /**
     * Returns a <code>Sheet.Set</code> clone of the given
     * <code>PropertySet</code>, duplicating non-value fields and sharing the
     * <code>Property[]</code> result from
     * {@link Node.PropertySet#getProperties()}.
     * 
     * @param propertySet
     *            the <code>PropertySet</code> to "clone"
     * @return the new <code>Sheet.Set</code>
     */
    public static Sheet.Set createSet(Node.PropertySet propertySet) {
        // The name, display name and short description are copied, but the Property objects
        // returned by getProperties() go into the new set as they are.
        Sheet.Set set = new Sheet.Set();

        set.setName(propertySet.getName());
        set.setDisplayName(propertySet.getDisplayName());
        set.setShortDescription(propertySet.getShortDescription());
        set.put(propertySet.getProperties());

        return set;
    }
}
