/*
 * Collects the inputs for an object status query. The tool type and search criteria are fixed at
 * construction. The extra attribute names and object keys start as empty lists that callers append
 * to afterwards. The getters return the live lists rather than copies, so additions made after the
 * object is handed on are seen by whoever reads it.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

import java.util.ArrayList;
import java.util.List;

/**
 * GuiParameters used by methods in ObjectStatusAgent to identify requested object statuses.
 * 
 */
public class GuiParameters {
    /**
     * Both lists start empty rather than null, so readers such as ChildrenDelegator can iterate
     * them without a null check.
     */
    private List<String> additionalAttributes = new ArrayList<String>();
    private String toolType;
    private SearchCriteria searchCriteria;
    private List<GuiObjectKey> objectKeys = new ArrayList<GuiObjectKey>();
    
    /**
     * Parametrized constructor.
     * 
     * @param toolType tool type
     * @param searchCriteria searchCriteria
     */
    public GuiParameters(String toolType, SearchCriteria searchCriteria) {
        this.toolType = toolType;
        this.searchCriteria = searchCriteria;
    }
    
    /**
     * @param additionalAttributes additionalAttributes
     */
    public void addAdditionalAttribute(List<String> additionalAttributes) {
        // Appends every element in order and keeps duplicates; a null list argument makes addAll
        // throw NullPointerException.
        this.additionalAttributes.addAll(additionalAttributes);
    }
    
    /**
     * @param additionalAttribute additionalAttribute
     */
    public void addAdditionalAttribute(String additionalAttribute) {
        this.additionalAttributes.add(additionalAttribute);
    }
    
    /**
     * @param objectKeys objectKeys
     */
    public void addObjectKeys(List<GuiObjectKey> objectKeys) {
        // Order is kept, and ChildrenDelegator turns these keys into internal ids in this same
        // order.
        this.objectKeys.addAll(objectKeys);
    }
    
    /**
     * @param objectKey objectKey
     */
    public void addObjectKey(GuiObjectKey objectKey) {
        this.objectKeys.add(objectKey);
    }
    
    /**
     * @return additionalAttributes
     */
    public List<String> getAdditionalAttributes() {
        return additionalAttributes;
    }
    
    /**
     * @return objectKeys
     */
    public List<GuiObjectKey> getObjectKeys() {
        return objectKeys;
    }
    
    /**
     * @return toolType
     */
    public String getToolType() {
        return toolType;
    }
    
    @Override
    public String toString() {
        
        final StringBuilder toStringContent = new StringBuilder();
        toStringContent.append("GuiParameters [additionalAttributes=");
        toStringContent.append(additionalAttributes);
        toStringContent.append(", toolType=");
        toStringContent.append(toolType);
        toStringContent.append(", searchCriteria=");
        // No null check is made, so a null searchCriteria appears as the text null.
        toStringContent.append(searchCriteria);
        toStringContent.append(", objectKeys=");
        toStringContent.append(objectKeys);
        toStringContent.append("]");
        return toStringContent.toString();
        
    }
    
    /**
     * @return the searchCriteria
     */
    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }
    
}
