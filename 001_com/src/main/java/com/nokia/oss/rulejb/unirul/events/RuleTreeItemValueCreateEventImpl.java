/*
 * Event value carrying the RuleTreeItemValue array for a creation event, using EventImpl's
 * attribute bookkeeping under the single attribute name cruleTreeItemValues. The hooks register
 * that name and mark it settable, and the static AttributeManager is shared by all instances. The
 * setter marks the attribute dirty before storing the array, and the getter runs checkAttribute
 * before returning it.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueCreateEvent;

import java.util.logging.Logger;

public class RuleTreeItemValueCreateEventImpl extends EventImpl
        implements
            RuleTreeItemValueCreateEvent,
            Cloneable {

    private static final long serialVersionUID = 1L;           

    private static final String[] settableAttributeNames = {
        "cruleTreeItemValues"
    };

    private static AttributeManager myAttributeManager;

    /**
     * The accessors are named RuleTreeItems but check and mark cruleTreeItemValues, so a rename
     * must keep these strings and the accessor literals in step.
     */
    private static final String[] attributeNames = {
        "cruleTreeItemValues"
    };        


    private RuleTreeItemValue[] cruleTreeItemValues = null;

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
        // Replaces the static manager, affecting every instance of this class.
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }       

    /**
     * Returns the ruleTreeItems
     * @return ruleTreeItems
     * @throws IllegalStateException  
     */   
    public RuleTreeItemValue[] getRuleTreeItems() throws IllegalStateException{   
        checkAttribute("cruleTreeItemValues");
        return this.cruleTreeItemValues;   
    }
    /**
     * Sets the ruleTreeItems
     * @param cruleTreeItems 
     * @throws IllegalArgumentException  
     */
    public void setRuleTreeItems(final RuleTreeItemValue[] cruleTreeItems) throws IllegalArgumentException{   
        setDirtyAttribute("cruleTreeItemValues");
        // Stored by reference; null is accepted.
        this.cruleTreeItemValues = cruleTreeItems; 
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
