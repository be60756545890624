/*
 * Holds one attribute definition, identified by the ModelElementKey passed to the superclass. Each
 * flag and the unit are set through public setters and read through the AttributeDef getters.
 * Nothing is validated.
 */
package com.nokia.oss.mofmet.metaif.cm.impl;

import com.nokia.oss.mofmet.metaif.cm.AttributeDef;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.common.impl.AbstractModelElement;

public class AttributeDefImpl extends AbstractModelElement implements AttributeDef {

    public AttributeDefImpl(final ModelElementKey key) {
        super(key);
    }


    /**
     * False until setChangeable is called; the same default applies to the key, visible and
     * relationship flags.
     */
    private boolean myChangeable;

    @Override
    public boolean isChangeable() {
        return myChangeable;
    }


    public void setChangeable(boolean changeable) {
        myChangeable = changeable;
    }


    private boolean myKey;

    /**
     * @return the myKey
     */
    @Override
    public boolean isKey() {
        return myKey;
    }

    /**
     * @param key the myKey to set
     */
    public void setKey(boolean key) {
        myKey = key;
    }


    /**
     * Null until setUnit is called.
     */
    private String myUnit;

    /**
     * @return the myUnit
     */
    @Override
    public String getUnit() {
        return myUnit;
    }

    /**
     * @param myUnit the myUnit to set
     */
    public void setUnit(String myUnit) {
        this.myUnit = myUnit;
    }


    private boolean myVisible;

    /**
     * @return the myVisible
     */
    @Override
    public boolean isVisible() {
        return myVisible;
    }

    /**
     * @param myVisible the myVisible to set
     */
    public void setVisible(boolean myVisible) {
        this.myVisible = myVisible;
    }

    private boolean isRelationship;

    public void setRelationshipAttribute(boolean isRelationship) {
        this.isRelationship = isRelationship;
    }

    @Override
    public boolean isRelationshipAttribute() {
        return isRelationship;
    }

    @Override
    public String toString() {
        // Shows only the key; the flags and the unit are left out.
        return "[key=" + getModelElementKey() + "]";
    }

}
