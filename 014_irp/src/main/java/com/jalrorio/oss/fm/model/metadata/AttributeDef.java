/*
 * Holds one attribute's definition and never changes it. The type is a Java Class object, and
 * possibleValues maps each number of an enumerated attribute to its text.
 */
package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;
import java.util.Map;

/**
 * Definition of one attribute of an object class: name, texts, Java type and, for enumerated
 * attributes, the possible values by their number.
 */
public class AttributeDef implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String displayName;
    private final String description;
    private final Class<?> dataType;
    /**
     * Stored as the map passed in, not copied, so later changes the caller makes to that map show
     * through getPossibleValues. For an enumerated attribute, key 2 gives the text for value 2.
     */
    private final Map<Long, String> possibleValues;

    public AttributeDef(String name, String displayName, String description, Class<?> dataType,
            Map<Long, String> possibleValues) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.dataType = dataType;
        this.possibleValues = possibleValues;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Class<?> getDataType() {
        return dataType;
    }

    public Map<Long, String> getPossibleValues() {
        return possibleValues;
    }
}
