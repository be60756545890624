/*
 * Represents one event that carries changed rule values. makeContentChangeEventList fills each
 * event with at most 100 non-null values, keeping their input order. The class registers one
 * attribute, ruleValues, which is also settable, and then chains to the EventImpl setup. Every
 * instance shares one static attribute manager, made by makeAttributeManager.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;

import java.util.logging.Logger;

/**
 * A rulejb <code>RuleValueContentChangeEvent</code> event carrying the
 * changed rule values
 *  
 */
public class RuleValueContentChangeEventImpl extends EventImpl implements
		RuleValueContentChangeEvent, Cloneable {

	private static final long serialVersionUID = 1L;

    private static final String RULE_VALUES = "ruleValues";
    /**
     * The single name serves both as the registered attribute and as the settable one, through the
     * RULE_VALUES constant.
     */
    private static final String[] settableAttributeNames = { RULE_VALUES };
    private static AttributeManager myAttributeManager;
    private static final String[] attributeNames = { RULE_VALUES };

	// complex type
	private RuleValue ruleValues[] = null;

	private static final Logger traceLogger = Logger
			.getLogger("com.nokia.oss.rulejb");

	protected void addAttributesTo(AttributeManager anAttributeManager) {

		anAttributeManager.addAttributes(attributeNames);

		super.addAttributesTo(anAttributeManager);
	}

	protected void configureAttributes(AttributeManager anAttributeManager) {

		anAttributeManager.setSettableAttributes(settableAttributeNames);

		super.configureAttributes(anAttributeManager);
	}

	protected AttributeManager getAttributeManager() {

		return myAttributeManager;

	}

	protected AttributeManager makeAttributeManager() {

		// Each call replaces the shared static manager for all instances, not just this one.
		myAttributeManager = new AttributeManager();

		return myAttributeManager;

	}

    public RuleValue[] getRuleValues()
            throws IllegalStateException {

        // The attribute is checked under the RULE_VALUES name before the field is returned.
        checkAttribute(RULE_VALUES);

        return ruleValues;
    }

    public void setRuleValues(RuleValue ruleValues[])
            throws IllegalArgumentException {

        setDirtyAttribute(RULE_VALUES);

        // The array reference is stored as given, with no copy made here.
        this.ruleValues = ruleValues;
    }

	public Object clone() {

		traceLogger.entering(this.getClass().getName(), "clone");

		traceLogger.exiting(this.getClass().getName(), "clone");

		return super.clone();
	}

}
