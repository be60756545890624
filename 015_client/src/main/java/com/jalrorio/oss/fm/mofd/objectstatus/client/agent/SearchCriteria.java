/*
 * Holds a filter for an object status request: a root object flag and one attribute name with its
 * value. All three values are fixed by the constructor and exposed only through getters. Because
 * nothing can change them afterwards, one criteria object can be shared by several parameter sets.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

/**
 * SearchCriteria used to identify requested object statuses.
 * 
 */
public class SearchCriteria {
    private boolean isRootObject;
    private String attributeName;
    private String attributeValue;
    
    /**
     * Parametrized constructor.
     * 
     * @param isRootObject root object flag
     * @param attributeName attributeName
     * @param attributeValue attributeValue
     */
    public SearchCriteria(boolean isRootObject, String attributeName, String attributeValue) {
        // Name and value are stored as given, with no null check, and toString prints a null one
        // as null.
        this.isRootObject = isRootObject;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
    
    /**
     * @return isRootObject
     */
    public boolean isRootObject() {
        return isRootObject;
    }
    
    /**
     * @return attributeName
     */
    public String getAttributeName() {
        return attributeName;
    }
    
    /**
     * @return attributeValue
     */
    public String getAttributeValue() {
        return attributeValue;
    }
    
    @Override
    public String toString() {
        
        final StringBuilder toStringContent = new StringBuilder();
        toStringContent.append("SearchCriteria [isRootObject=");
        toStringContent.append(isRootObject);
        toStringContent.append(", attributeName=");
        toStringContent.append(attributeName);
        toStringContent.append(", attributeValue=");
        toStringContent.append(attributeValue);
        toStringContent.append("]");
        return toStringContent.toString();
    }
}
