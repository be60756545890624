package com.nokia.oss.mofcli.cliwiz.editor;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

/**
 * A <code>WizardAttributeType</code> represents a type of attribute for
 * assigning filter for the Attribute of the Cli commands so we can figure
 * out the type of attribute in certain class.
 */
public class WizardAttributeType {
    /**
     * Wraps one AttributeType; WizardArgumentView reads it through getAttribute to build the label
     * and editor.
     */
    private AttributeType myAttribute;

    public WizardAttributeType(final AttributeType attribute) {
        myAttribute = attribute;
    }

    public AttributeType getAttribute() {
        return myAttribute;
    }
}
