package com.nokia.oss.ods.odsoci;

import java.util.Date;

import javax.oss.ManagedEntityValue;

/**
 * Base of the managed entity values: attribute access plus the key and the last update version
 * number that every managed entity value has, and the time the server last changed it.
 */
public abstract class ManagedEntityValueImpl extends AttributeAccessImpl implements ManagedEntityValue {

    private static final long serialVersionUID = 1L;

    private static final String[] ATTRIBUTE_NAMES = { "managedEntityKey", "lastUpdateVersionNumber" };

    private long lastUpdateVersionNumber;

    private Date lastModifiedOnServer;

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }

    public long getLastUpdateVersionNumber() {
        return lastUpdateVersionNumber;
    }

    public void setLastUpdateVersionNumber(long lastUpdateVersionNumber) {
        setDirtyAttribute("lastUpdateVersionNumber");
        this.lastUpdateVersionNumber = lastUpdateVersionNumber;
    }

    /**
     * @return the time the server last changed this entity, null if unknown
     */
    public Date getLastModifiedOnServer() {
        return lastModifiedOnServer;
    }

    public void setLastModifiedOnServer(Date lastModifiedOnServer) {
        this.lastModifiedOnServer = lastModifiedOnServer;
    }
}
