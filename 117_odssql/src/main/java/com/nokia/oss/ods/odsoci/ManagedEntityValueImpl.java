package com.nokia.oss.ods.odsoci;

import java.util.Date;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * Base of the managed entity values: attribute access plus the key and the last update version
 * number that every managed entity value has, and the time the server last changed it.
 */
public abstract class ManagedEntityValueImpl extends AttributeAccessImpl implements ManagedEntityValue {

    private static final long serialVersionUID = 1L;

    private static final String[] ATTRIBUTE_NAMES = { "managedEntityKey", "lastUpdateVersionNumber" };

    private ManagedEntityKey managedEntityKey;

    private long lastUpdateVersionNumber;

    private Date lastModifiedOnServer;

    /** A value the server fills from its store: what it sets there is populated, not changed. */
    private final transient boolean serverMode;

    public ManagedEntityValueImpl() {
        this(false);
    }

    public ManagedEntityValueImpl(boolean serverMode) {
        this.serverMode = serverMode;
    }

    protected void setDirtyAttribute(String attributeName) {
        if (serverMode) {
            populateAttribute(attributeName);
        } else {
            super.setDirtyAttribute(attributeName);
        }
    }

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }

    public ManagedEntityKey getManagedEntityKey() {
        return managedEntityKey;
    }

    public void setManagedEntityKey(ManagedEntityKey managedEntityKey) {
        setDirtyAttribute("managedEntityKey");
        this.managedEntityKey = managedEntityKey;
    }

    /**
     * @return a new key of the class and type of this value's key, without a primary key; null if
     *         this value has no key
     */
    public ManagedEntityKey makeManagedEntityKey() {
        ManagedEntityKey key = getManagedEntityKey();
        if (key == null) {
            return null;
        }
        ManagedEntityKey made = (ManagedEntityKey) key.clone();
        made.setPrimaryKey(null);
        return made;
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
