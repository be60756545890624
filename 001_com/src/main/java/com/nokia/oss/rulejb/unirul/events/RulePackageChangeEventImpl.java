/*
 * Event value carrying an array of rule packages, built on EventImpl's attribute bookkeeping. The
 * two attribute hooks register the rulePackages name with an AttributeManager and mark it
 * settable, then delegate to the superclass. The manager is held in a static field shared by all
 * instances. The setter marks the attribute dirty before storing the array, and the getter runs
 * checkAttribute on that name before returning it.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.rulejb.rulirp.RulePackageChangeEvent;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;

import java.util.logging.Logger;

public class RulePackageChangeEventImpl extends EventImpl implements RulePackageChangeEvent, Cloneable{

    private static final long serialVersionUID = 1L;

    private static final String RULE_PACKAGES = "rulePackages"; // Array

    private static final String[] settableAttributeNames = {RULE_PACKAGES};

    /**
     * Static, so each makeAttributeManager call replaces the one manager shared by every instance
     * of this class.
     */
    private static AttributeManager myAttributeManager;

    private static final String[] attributeNames = {RULE_PACKAGES};  


    private RulePackageValue[] rulePackages = null;

    private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

    /**
     * Registers this class's attribute names before the superclass adds its own.
     */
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
     * Returns the rulePackages
     * @return rulePackages
     * @throws IllegalStateException  
     */   
    public RulePackageValue[] getRulePackages() throws IllegalStateException{   
        checkAttribute(RULE_PACKAGES);
        return this.rulePackages;   
    }
    
    /**
     * Sets the rulePackages
     * @param rulePackages 
     * @throws IllegalArgumentException  
     */   
    public void setRulePackages(final RulePackageValue[] rulePackages) throws IllegalArgumentException{   
        setDirtyAttribute(RULE_PACKAGES);
        // The array reference is stored as given, with no copy, and may be null.
        this.rulePackages = rulePackages; 
    }



    /**
     * Clones the object
     */     
    public Object clone() {    
        traceLogger.entering(this.getClass().getName(), "clone");
        traceLogger.exiting(this.getClass().getName(), "clone");
        // Logging records only entry and exit; the copy itself comes from EventImpl.clone.
        return super.clone();
    }
    
}
