/*
 * Keeps the five event attributes in plain fields and leaves their bookkeeping to
 * AttributeAccessImpl. Each setter reports the name through setDirtyAttribute before it stores the
 * value, and each getter calls checkAttribute, so reading an attribute that was never set throws
 * IllegalStateException. All instances share one static attribute manager, which the base class
 * builds on first use by calling makeAttributeManager, addAttributesTo, lock and
 * configureAttributes in that order.
 */
package com.nokia.oss.ods.odsoci;

import java.util.Date;

import javax.oss.Event;

/**
 * An event: the application DN of its source, its time, the class and instance of the managed
 * object it tells of and its notification id. Subclasses add their own attributes.
 */
public class EventImpl extends AttributeAccessImpl implements Event {

    private static final long serialVersionUID = 1L;

    private static final String[] ATTRIBUTE_NAMES = { "applicationDN", "eventTime", "managedObjectClass",
            "managedObjectInstance", "notificationId" };

    /**
     * Null until the base class first needs a manager; makeAttributeManager stores it here so
     * later calls of getAttributeManager return the same one.
     */
    private static AttributeManager myAttributeManager;

    private String applicationDN;

    private Date eventTime;

    private String managedObjectClass;

    private String managedObjectInstance;

    private String notificationId;

    public EventImpl() {
    }

    /**
     * @param applicationDN the application DN of the event's source
     */
    public EventImpl(String applicationDN) {
        // The attribute is populated and marked changed from construction on; since it was not
        // populated before, no original value is recorded.
        setApplicationDN(applicationDN);
    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        // Runs after lock, so all five names are already known, and each becomes settable, which
        // setAttributeValue requires.
        anAttributeManager.setSettableAttributes(ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }

    public String getApplicationDN() {
        checkAttribute("applicationDN");
        return applicationDN;
    }

    public void setApplicationDN(String applicationDN) {
        // Must come before the assignment: setDirtyAttribute reads the current value through the
        // getter to keep it as the original, so assigning first would record the new value
        // instead.
        setDirtyAttribute("applicationDN");
        this.applicationDN = applicationDN;
    }

    public Date getEventTime() {
        checkAttribute("eventTime");
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        setDirtyAttribute("eventTime");
        this.eventTime = eventTime;
    }

    public String getManagedObjectClass() {
        checkAttribute("managedObjectClass");
        return managedObjectClass;
    }

    public void setManagedObjectClass(String managedObjectClass) {
        setDirtyAttribute("managedObjectClass");
        this.managedObjectClass = managedObjectClass;
    }

    public String getManagedObjectInstance() {
        checkAttribute("managedObjectInstance");
        return managedObjectInstance;
    }

    public void setManagedObjectInstance(String managedObjectInstance) {
        setDirtyAttribute("managedObjectInstance");
        this.managedObjectInstance = managedObjectInstance;
    }

    public String getNotificationId() {
        checkAttribute("notificationId");
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        setDirtyAttribute("notificationId");
        this.notificationId = notificationId;
    }
}
