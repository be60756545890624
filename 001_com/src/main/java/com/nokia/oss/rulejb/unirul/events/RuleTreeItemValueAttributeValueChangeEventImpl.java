/*
 * Event value holding the old and new RuleTreeItemValue arrays for an attribute value change,
 * built on EventImpl's attribute bookkeeping. The attribute hooks register both names and make
 * both settable before delegating to the superclass. The manager they configure lives in a static
 * field shared by all instances. Each setter marks its attribute dirty and then stores the array,
 * and each getter runs checkAttribute on the same name before returning the field.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueAttributeValueChangeEvent;

import java.util.logging.Logger;

public class RuleTreeItemValueAttributeValueChangeEventImpl extends EventImpl
        implements
            RuleTreeItemValueAttributeValueChangeEvent,
            Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * The attribute names carry a C that the accessor names lack; for example,
     * getNewRuleTreeItemValues checks newCRuleTreeItemValues. These strings must stay in step with
     * the literals used in the accessors.
     */
    private static final String[] settableAttributeNames = {
        "newCRuleTreeItemValues",
        "oldCRuleTreeItemValues"
    };

    /**
     * Static, so makeAttributeManager replaces the single manager used by all instances.
     */
    private static AttributeManager myAttributeManager;

    private static final String[] attributeNames = {
        "newCRuleTreeItemValues",
        "oldCRuleTreeItemValues"
    };

    /**
     * Both stay null until their setter is called, and each is tracked independently.
     */
    private RuleTreeItemValue[] oldCRuleTreeItemValues = null;
    private RuleTreeItemValue[] newCRuleTreeItemValues = null;

    private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

    protected void addAttributesTo(final AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(final AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        super.configureAttributes(anAttributeManager);
    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    /**
     * Returns the attribute newCRuleTreeItemValues
     * @return newCRuleTreeItemValues
     * @throws IllegalStateException  
     */    
    public RuleTreeItemValue[] getNewRuleTreeItemValues() throws IllegalStateException{   
        checkAttribute("newCRuleTreeItemValues");
        return this.newCRuleTreeItemValues;   
    }
    /**
     * Sets the attribute newCRuleTreeItemValues
     * @param ruleTreeItemValues 
     * @throws IllegalArgumentException  
     */  
    public void setNewRuleTreeItemValues( final RuleTreeItemValue[] ruleTreeItemValues) throws IllegalArgumentException{   
        // Dirty marking comes before the assignment; only the new-values attribute is marked here.
        setDirtyAttribute("newCRuleTreeItemValues");
        this.newCRuleTreeItemValues = ruleTreeItemValues; 
    }

    /**
     * Returns the attribute oldCRuleTreeItemValues
     * @return oldCRuleTreeItemValues
     * @throws IllegalStateException  
     */    
    public RuleTreeItemValue[] getOldRuleTreeItemValues() throws IllegalStateException{   
        checkAttribute("oldCRuleTreeItemValues");
        return this.oldCRuleTreeItemValues;   
    }
    /**
     * Sets the attribute oldCRuleTreeItemValues
     * @param ruleTreeItemValues 
     * @throws IllegalArgumentException  
     */  
    public void setOldRuleTreeItemValues( final RuleTreeItemValue[] ruleTreeItemValues) throws IllegalArgumentException{   
        // Marks only the old-values attribute, leaving the new-values state untouched.
        setDirtyAttribute("oldCRuleTreeItemValues");
        this.oldCRuleTreeItemValues = ruleTreeItemValues; 
    }

    /**
     * Clones the object
     */     
    public Object clone() {    
        traceLogger.entering(this.getClass().getName(), "clone");
        traceLogger.exiting(this.getClass().getName(), "clone");
        // The copy comes from EventImpl.clone; this method adds only entry and exit logging.
        return super.clone();
    }

}
