package com.nokia.oss.ods.odsoci;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the attribute names of one attribute access class: all names, in the order they were
 * added, and which of them are settable. Names are added until {@link #lock()}; the settable
 * names are given after it.
 */
public class AttributeManager implements Serializable {

    private static final long serialVersionUID = 1L;

    /** True once {@link #lock()} has run; no names can be added after. */
    protected boolean attributesLocked = false;

    private final List names = new ArrayList();

    private final Map positions = new HashMap();

    private final Set settable = new LinkedHashSet();

    /**
     * Adds attribute names; a name already known keeps its position.
     *
     * @param attributeNames the names to add
     * @throws IllegalStateException if the manager is locked
     */
    public void addAttributes(String[] attributeNames) {
        if (attributesLocked) {
            throw new IllegalStateException("Attributes are locked.");
        }
        for (int i = 0; i < attributeNames.length; i++) {
            if (!positions.containsKey(attributeNames[i])) {
                positions.put(attributeNames[i], Integer.valueOf(names.size()));
                names.add(attributeNames[i]);
            }
        }
    }

    /**
     * Marks attribute names settable; the marks of several calls add up.
     *
     * @param attributeNames names already added
     * @throws IllegalArgumentException for a name that is not an attribute
     */
    public void setSettableAttributes(String[] attributeNames) {
        for (int i = 0; i < attributeNames.length; i++) {
            if (!isAttribute(attributeNames[i])) {
                throw new IllegalArgumentException("Unknown attribute: " + attributeNames[i]);
            }
            settable.add(attributeNames[i]);
        }
    }

    /** Ends the adding of names. */
    public void lock() {
        attributesLocked = true;
    }

    public boolean isLocked() {
        return attributesLocked;
    }

    public String[] getAttributeNames() {
        return (String[]) names.toArray(new String[names.size()]);
    }

    public int getAttributeCount() {
        return names.size();
    }

    /**
     * @param attributeName an attribute name
     * @return the position of the name in the order of adding, -1 if it is no attribute
     */
    public int getPosition(String attributeName) {
        Integer position = (Integer) positions.get(attributeName);
        return position == null ? -1 : position.intValue();
    }

    public boolean isAttribute(String attributeName) {
        return positions.containsKey(attributeName);
    }

    public String[] getSettableAttributeNames() {
        return (String[]) settable.toArray(new String[settable.size()]);
    }

    public boolean isSettable(String attributeName) {
        return settable.contains(attributeName);
    }
}
