/*
 * Provides the row model for a table of alarm attributes. Each row wraps one metadata Attribute
 * and stores just two values, an include flag and a condition name, in the map inherited from
 * AbstractRowModel.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 
 * Property model for alarm attributes
 * 
 * 
 */
public class AlarmPropertiesRowModel extends AbstractRowModel {

    public static final String INCLUDE_CONDITION = "includeCondition"; //$NON-NLS-1$
    public static final String CONDITION_NAME = "conditionName"; //$NON-NLS-1$

    /**
     * This set is static and shared by every instance. Any other key passed to getAttributeValue
     * or setAttributeValue makes the base class throw IllegalArgumentException.
     */
    private static Set<String> supportedAttributes = new HashSet<String>();
    static {
        supportedAttributes.add(INCLUDE_CONDITION);
        supportedAttributes.add(CONDITION_NAME);
    }

    private Attribute attribute;

    /**
     * Constructor
     */
    public AlarmPropertiesRowModel(Attribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public Set<String> getSupportedAttributes() {
        return supportedAttributes;
    }

    /**
     * Overrides {@link com.nokia.oss.fm.ac.ruleanalyzer.editor.model.AbstractRowModel#setAttributeValue(java.lang.String, java.lang.Object)}
     */
    @Override
    public void setAttributeValue(String key, Object value) {
        // Delegates unchanged, so the same supported-key check applies.
        super.setAttributeValue(key, value);
    }

    public Attribute getAttribute() {
        return attribute;
    }
}
