/*
 * Represents one event that carries the keys of removed rule tree items.
 * RuleTreeItemValueEventCreator fills each event with up to 100 keys, after setting the event time
 * and application DN. The event has a single attribute, cruleTreeItemKeys. It is registered and
 * made settable through hooks that add to the base EventImpl setup before delegating. The
 * attribute manager lives in a static field, so every instance shares the one that
 * makeAttributeManager built most recently.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueRemoveEvent;

import java.util.logging.Logger;

/**
 * A rulejb <code>RuleTreeItemValueRemoveEvent</code> event carrying the keys
 * of removed rule tree items
 * 
 * 
 */
public class RuleTreeItemValueRemoveEventImpl extends EventImpl implements RuleTreeItemValueRemoveEvent, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * The settable list is the same single name as the registered list, so the setter may write
     * the only attribute this class adds.
     */
    private static final String[] settableAttributeNames = { "cruleTreeItemKeys" };

    /**
     * This static field stays null until makeAttributeManager runs, and getAttributeManager
     * returns it unchanged.
     */
    private static AttributeManager myAttributeManager;

    private static final String[] attributeNames = { "cruleTreeItemKeys" };

    // complex type
    private RuleTreeItemKey cruleTreeItemKeys[] = null;

    private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

    protected void addAttributesTo(AttributeManager anAttributeManager) {

        anAttributeManager.addAttributes(RuleTreeItemValueRemoveEventImpl.attributeNames);

        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {

        anAttributeManager.setSettableAttributes(RuleTreeItemValueRemoveEventImpl.settableAttributeNames);

        super.configureAttributes(anAttributeManager);
    }

    protected AttributeManager getAttributeManager() {

        return RuleTreeItemValueRemoveEventImpl.myAttributeManager;

    }

    protected AttributeManager makeAttributeManager() {

        RuleTreeItemValueRemoveEventImpl.myAttributeManager = new AttributeManager();

        return RuleTreeItemValueRemoveEventImpl.myAttributeManager;

    }

    public RuleTreeItemKey[] getRuleTreeItemKeys() throws java.lang.IllegalStateException {

        // The attribute is checked by name before the stored array is returned, and the method is
        // declared to throw IllegalStateException.
        checkAttribute("cruleTreeItemKeys");

        return cruleTreeItemKeys;
    }

    public void setRuleTreeItemKeys(com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] keys) throws java.lang.IllegalArgumentException {

        // The attribute is marked dirty before the array is stored. The reference is kept as
        // passed, so later writes to the caller's array show through the getter.
        setDirtyAttribute("cruleTreeItemKeys");

        cruleTreeItemKeys = keys;
    }

    public Object clone() {

        traceLogger.entering(this.getClass().getName(), "clone");

        traceLogger.exiting(this.getClass().getName(), "clone");

        return super.clone();
    }

}
