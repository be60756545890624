/*
 * Groups attribute definitions under an internal name and a display name. It is the level between
 * an object class definition, which holds a list of groups, and the attribute definitions.
 */
package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of attribute definitions of an object class.
 */
public class AttributeDefGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String displayName;
    /**
     * Stored as the list passed in, not copied, so the group shows any later changes to that list.
     */
    private final List<AttributeDef> attributeDefs;

    public AttributeDefGroup(String name, String displayName, List<AttributeDef> attributeDefs) {
        this.name = name;
        this.displayName = displayName;
        this.attributeDefs = attributeDefs;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<AttributeDef> getAttributeDefs() {
        return attributeDefs;
    }
}
