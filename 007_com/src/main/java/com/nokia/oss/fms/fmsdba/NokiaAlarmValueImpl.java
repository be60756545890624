/*
 * Holds one alarm as a managed entity value: plain fields for its attributes, a key for the parts
 * that identify it, and the managed object that sent it. The attribute names are registered with
 * one class-wide AttributeManager. All 47 names are added and the 43 in SETTABLE_ATTRIBUTE_NAMES
 * are marked settable. Every setter records its attribute name through setDirtyAttribute before
 * storing the value. The notification id, alarm number and raised time are read through the key,
 * and setAlarmNumber creates a key when there is none. The server-mode constructor builds a
 * sender, which answers the working-set attribute lookups, and clone gives the copy its own key,
 * filter bits and sender.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.stream.Stream;

import javax.oss.ManagedEntityKey;
import javax.oss.fault.AlarmKey;

/**
 * An alarm as the monitor hands it out: the attributes of the alarm view, its key (which carries
 * the notification id, alarm number and alarm time) and the managed object it was sent by.
 */
public class NokiaAlarmValueImpl extends ManagedEntityValueImpl implements NokiaAlarmValue {

    private static final long serialVersionUID = 1L;

    /**
     * The attributes a client may set. The four that the key carries are appended only to
     * ATTRIBUTE_NAMES, so they are known to the attribute manager but not settable. Each name here
     * matches the string its setter passes to setDirtyAttribute.
     */
    private static final String[] SETTABLE_ATTRIBUTE_NAMES = {
            "alarmAckStatus",
            "alarmClearStatus",
            "alarmType",
            "systemDN",
            "additionalText",
            "perceivedSeverity",
            "clearedUserId",
            "managedObjectClass",
            "ackTime",
            "ackUserId",
            "instanceCounter",
            "alarmClearedTime",
            "eventTime",
            "senderClass",
            "originAlarmTime",
            "originEventTime",
            "originAckUnackTime",
            "originCancelTime",
            "relatedDNS",
            "severity",
            "originalSeverity",
            "hiddenAlarm",
            "correlatingAlarm",
            "alarmAdditionalInfo",
            "userAdditionalInfo",
            "diagnosticInfo",
            "extraText",
            "filterStatus",
            "sender",
            "controllingObjectGID",
            "agentIdType",
            "agentId",
            "additionalText5",
            "additionalText6",
            "additionalText7",
            "alarmInsertionTime",
            "distinguishedName",
            "globalId",
            "notesIndicator",
            "liftedDN",
            "terminatedTime",
            "consecNumber",
            "internalAlarm" };

    /** The settable attributes and those that the alarm's key carries. */
    private static final String[] ATTRIBUTE_NAMES = Stream.concat(Arrays.stream(SETTABLE_ATTRIBUTE_NAMES),
            Stream.of("probableCause", "alarmNumber", "notificationId", "alarmRaisedTime")).toArray(String[]::new);

    /** Shared by every instance of this class. */
    private static AttributeManager myAttributeManager;

    /**
     * Holds the notification id, alarm number and alarm time. While it is null, the three getters
     * return null, null and 0.
     */
    private NokiaAlarmKey alarmKey;
    private int alarmAckStatus;
    private int alarmClearStatus;
    private int alarmType;
    private String systemDN;
    private String additionalText;
    private short perceivedSeverity;
    private String clearedUserId;
    private String managedObjectClass;
    private Date ackTime;
    private String ackUserId;
    private Long instanceCounter;
    private Date alarmClearedTime;
    private Date eventTime;
    private String senderClass;
    private String originAlarmTime;
    private String originEventTime;
    private String originAckUnackTime;
    private String originCancelTime;
    private String relatedDNS;
    private short severity;
    private Short originalSeverity;
    private boolean hiddenAlarm;
    private boolean correlatingAlarm;
    private String alarmAdditionalInfo;
    private String userAdditionalInfo;
    private String diagnosticInfo;
    private String extraText;
    /**
     * Stored by reference as passed to setFilterStatus; only clone gives a copy its own BitSet.
     */
    private BitSet filterStatus;
    /**
     * Left null by the no-argument constructor and created by the server-mode one.
     * getAttributeValue reads the working-set attributes from it.
     */
    private ManagedObject sender;
    private Long controllingObjectGID;
    private int agentIdType;
    /**
     * The source of getControllingObjectClass; the value "0" is treated there like null.
     */
    private String agentId;
    private String additionalText5;
    private String additionalText6;
    private String additionalText7;
    private Date alarmInsertionTime;
    private String distinguishedName;
    private Long globalId;
    private Boolean notesIndicator;
    private String liftedDN;
    private Timestamp terminatedTime;
    private long consecNumber;
    private Boolean internalAlarm;

    /**
     * Registered among the key-carried names and not settable through the attribute manager. In
     * this class it changes only through setProbableCauseAsShort.
     */
    private short probableCause;

    public NokiaAlarmValueImpl() {
        super();
    }

    /** A value read on the server: its sender is the managed object that the alarm enrichment fills. */
    public NokiaAlarmValueImpl(boolean serverMode) {
        super(serverMode);
        sender = makeManagedObject();
    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    /**
     * Each call replaces the class-wide manager with a fresh one, so all instances then share the
     * newly made manager.
     */
    protected AttributeManager makeAttributeManager() {
        initializeAttributeManager();
        return myAttributeManager;
    }

    /**
     * Synchronized on the class, so concurrent callers do not interleave the replacement of the
     * shared static field.
     */
    private synchronized static void initializeAttributeManager() {
        myAttributeManager = new AttributeManager();
    }

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // Registers this class's 47 names before the parent's attributes.
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        // Marks only the 43 settable names before the parent configures its own.
        anAttributeManager.setSettableAttributes(SETTABLE_ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }

    public ManagedEntityKey getManagedEntityKey() {
        return alarmKey;
    }

    public void setManagedEntityKey(ManagedEntityKey key) {
        // Casts to AlarmKey here, and setAlarmKey casts again to NokiaAlarmKey. A key of any other
        // type fails with ClassCastException.
        setAlarmKey((AlarmKey) key);
    }

    public ManagedEntityKey makeManagedEntityKey() {
        return makeAlarmKey();
    }

    public AlarmKey getAlarmKey() {
        return alarmKey;
    }

    public void setAlarmKey(AlarmKey key) {
        // The whole key is flagged under "managedEntityKey", a name that is in neither attribute
        // list.
        setDirtyAttribute("managedEntityKey");
        this.alarmKey = (NokiaAlarmKey) key;
    }

    /** A new, empty key of this value's type. */
    public AlarmKey makeAlarmKey() {
        // Only the type slot is filled, with the NokiaAlarmValue interface name; the other three
        // parts start null.
        return new NokiaAlarmKeyImpl(null, null, NokiaAlarmValue.class.getName(), null);
    }

    /** The notification id of the alarm's key; null without a key. */
    public String getNotificationId() {
        return alarmKey == null ? null : alarmKey.getNotificationID();
    }

    /** The alarm time of the alarm's key; null without a key. */
    public Date getAlarmRaisedTime() {
        return alarmKey == null ? null : alarmKey.getAlarmTime();
    }

    /** The alarm number of the alarm's key; 0 without a key. */
    public long getAlarmNumber() {
        return alarmKey == null ? 0 : alarmKey.getAlarmNumber();
    }

    /** Sets the alarm number on the alarm's key, making the key if there is none yet. */
    public void setAlarmNumber(long alarmNumber) {
        // Creating the key flags "managedEntityKey" dirty as well, so the first call marks two
        // attributes and later calls mark only "alarmNumber".
        if (alarmKey == null) {
            setAlarmKey(makeAlarmKey());
        }
        alarmKey.setAlarmNumber(alarmNumber);
        setDirtyAttribute("alarmNumber");
    }

    /** The alarm type given as its decimal code. */
    public void setAlarmType(String alarmType) {
        // Surrounding blanks are dropped before parsing, so " 3 " sets type 3. A null string fails
        // with NullPointerException and non-digits with NumberFormatException, and the int setter
        // then records the dirty flag.
        setAlarmType(Integer.parseInt(alarmType.trim()));
    }

    public int getProbableCause() {
        // Widens the stored short to int; getProbableCauseAsShort returns the same value
        // unwidened.
        return probableCause;
    }

    public short getProbableCauseAsShort() {
        return probableCause;
    }

    public void setProbableCauseAsShort(short probableCause) {
        setDirtyAttribute("probableCause");
        this.probableCause = probableCause;
    }

    public Boolean getInternalAlarm() {
        return internalAlarm;
    }

    public Boolean isInternalAlarm() {
        // Returns the same Boolean as getInternalAlarm, which may be null when the value was never
        // set.
        return internalAlarm;
    }

    public void setInternalAlarm(Boolean internalAlarm) {
        setDirtyAttribute("internalAlarm");
        this.internalAlarm = internalAlarm;
    }

    /**
     * The class of the controlling object: the class part of the last element of the agent's
     * distinguished name ("MRBTS" for ".../MRBTS-12"); null without an agent.
     */
    public String getControllingObjectClass() {
        // Example: "PLMN-1/MRBTS-12" gives the last element "MRBTS-12", whose dash at index 5
        // yields "MRBTS". Without a slash, lastIndexOf gives -1 and the whole id is the element.
        // Without a dash, the whole element is returned.
        if (agentId == null || "0".equals(agentId)) {
            return null;
        }
        String last = agentId.substring(agentId.lastIndexOf('/') + 1);
        int dash = last.indexOf('-');
        return dash < 0 ? last : last.substring(0, dash);
    }

    /** The alarm's version is the time the server last changed it, which the client's polls and cache compare. */
    @Override
    public long getLastUpdateVersionNumber() {
        // For example, a server modification time of 1500 ms gives version 1500. Without that
        // time, the parent's version number is used.
        return getLastModifiedOnServer() == null ? super.getLastUpdateVersionNumber() : getLastModifiedOnServer().getTime();
    }

    /** The alarm's working sets (the working set aspect's and the filters' workingSetDn, workingSetName) are its sender's. */
    @Override
    public Object getAttributeValue(String attributeName) {
        // Only these two names are answered from the sender through RelationshipAttributesHelper;
        // every other name goes to the parent's lookup.
        if ("workingSetDn".equals(attributeName) || "workingSetName".equals(attributeName)) {
            return RelationshipAttributesHelper.getValue(sender, attributeName);
        }
        return super.getAttributeValue(attributeName);
    }

    public ManagedObject makeManagedObject() {
        // Used by the server-mode constructor; callers can also use it to build a sender for
        // setSender.
        return new ManagedObjectImpl();
    }

    public Object clone() {
        // The parent's clone comes first. The key, filter bits and sender are then cloned
        // separately so that changing them on the copy leaves the original untouched.
        NokiaAlarmValueImpl copy = (NokiaAlarmValueImpl) super.clone();
        if (alarmKey != null) {
            copy.alarmKey = (NokiaAlarmKey) alarmKey.clone();
        }
        if (filterStatus != null) {
            copy.filterStatus = (BitSet) filterStatus.clone();
        }
        if (sender != null) {
            copy.sender = (ManagedObject) sender.clone();
        }
        return copy;
    }

    public String toString() {
        // Shows only the key, perceived severity, distinguished name and additional text, not the
        // other attributes.
        return "NokiaAlarmValueImpl [key=" + alarmKey + ", severity=" + perceivedSeverity + ", dn=" + distinguishedName
                + ", text=" + additionalText + "]";
    }

    public int getAlarmAckStatus() {
        return alarmAckStatus;
    }

    /**
     * This setter and the ones below all call setDirtyAttribute with the field's name before
     * assigning, so the flag is set even when the value does not change.
     */
    public void setAlarmAckStatus(int alarmAckStatus) {
        setDirtyAttribute("alarmAckStatus");
        this.alarmAckStatus = alarmAckStatus;
    }

    public int getAlarmClearStatus() {
        return alarmClearStatus;
    }

    public void setAlarmClearStatus(int alarmClearStatus) {
        setDirtyAttribute("alarmClearStatus");
        this.alarmClearStatus = alarmClearStatus;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        setDirtyAttribute("alarmType");
        this.alarmType = alarmType;
    }

    public String getSystemDN() {
        return systemDN;
    }

    public void setSystemDN(String systemDN) {
        setDirtyAttribute("systemDN");
        this.systemDN = systemDN;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        setDirtyAttribute("additionalText");
        this.additionalText = additionalText;
    }

    public short getPerceivedSeverity() {
        return perceivedSeverity;
    }

    public void setPerceivedSeverity(short perceivedSeverity) {
        setDirtyAttribute("perceivedSeverity");
        this.perceivedSeverity = perceivedSeverity;
    }

    public String getClearedUserId() {
        return clearedUserId;
    }

    /**
     * setClearedUsedId flags and stores clearedUserId, the attribute that getClearedUserId reads.
     */
    public void setClearedUsedId(String clearedUserId) {
        setDirtyAttribute("clearedUserId");
        this.clearedUserId = clearedUserId;
    }

    public String getManagedObjectClass() {
        return managedObjectClass;
    }

    public void setManagedObjectClass(String managedObjectClass) {
        setDirtyAttribute("managedObjectClass");
        this.managedObjectClass = managedObjectClass;
    }

    public Date getAckTime() {
        return ackTime;
    }

    public void setAckTime(Date ackTime) {
        setDirtyAttribute("ackTime");
        this.ackTime = ackTime;
    }

    public String getAckUserId() {
        return ackUserId;
    }

    public void setAckUserId(String ackUserId) {
        setDirtyAttribute("ackUserId");
        this.ackUserId = ackUserId;
    }

    public Long getInstanceCounter() {
        return instanceCounter;
    }

    public void setInstanceCounter(Long instanceCounter) {
        setDirtyAttribute("instanceCounter");
        this.instanceCounter = instanceCounter;
    }

    public Date getAlarmClearedTime() {
        return alarmClearedTime;
    }

    public void setAlarmClearedTime(Date alarmClearedTime) {
        setDirtyAttribute("alarmClearedTime");
        this.alarmClearedTime = alarmClearedTime;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        setDirtyAttribute("eventTime");
        this.eventTime = eventTime;
    }

    public String getSenderClass() {
        return senderClass;
    }

    public void setSenderClass(String senderClass) {
        setDirtyAttribute("senderClass");
        this.senderClass = senderClass;
    }

    public String getOriginAlarmTime() {
        return originAlarmTime;
    }

    public void setOriginAlarmTime(String originAlarmTime) {
        setDirtyAttribute("originAlarmTime");
        this.originAlarmTime = originAlarmTime;
    }

    public String getOriginEventTime() {
        return originEventTime;
    }

    public void setOriginEventTime(String originEventTime) {
        setDirtyAttribute("originEventTime");
        this.originEventTime = originEventTime;
    }

    public String getOriginAckUnackTime() {
        return originAckUnackTime;
    }

    public void setOriginAckUnackTime(String originAckUnackTime) {
        setDirtyAttribute("originAckUnackTime");
        this.originAckUnackTime = originAckUnackTime;
    }

    public String getOriginCancelTime() {
        return originCancelTime;
    }

    public void setOriginCancelTime(String originCancelTime) {
        setDirtyAttribute("originCancelTime");
        this.originCancelTime = originCancelTime;
    }

    public String getRelatedDNS() {
        return relatedDNS;
    }

    public void setRelatedDNS(String relatedDNS) {
        setDirtyAttribute("relatedDNS");
        this.relatedDNS = relatedDNS;
    }

    public short getSeverity() {
        return severity;
    }

    /**
     * severity and perceivedSeverity are separate short fields with separate dirty flags; setting
     * one leaves the other as it was.
     */
    public void setSeverity(short severity) {
        setDirtyAttribute("severity");
        this.severity = severity;
    }

    public Short getOriginalSeverity() {
        return originalSeverity;
    }

    /**
     * A boxed Short, so an unset original severity stays null rather than 0.
     */
    public void setOriginalSeverity(Short originalSeverity) {
        setDirtyAttribute("originalSeverity");
        this.originalSeverity = originalSeverity;
    }

    public boolean isHiddenAlarm() {
        return hiddenAlarm;
    }

    public void setHiddenAlarm(boolean hiddenAlarm) {
        setDirtyAttribute("hiddenAlarm");
        this.hiddenAlarm = hiddenAlarm;
    }

    public boolean isCorrelatingAlarm() {
        return correlatingAlarm;
    }

    public void setCorrelatingAlarm(boolean correlatingAlarm) {
        setDirtyAttribute("correlatingAlarm");
        this.correlatingAlarm = correlatingAlarm;
    }

    public String getAlarmAdditionalInfo() {
        return alarmAdditionalInfo;
    }

    public void setAlarmAdditionalInfo(String alarmAdditionalInfo) {
        setDirtyAttribute("alarmAdditionalInfo");
        this.alarmAdditionalInfo = alarmAdditionalInfo;
    }

    public String getUserAdditionalInfo() {
        return userAdditionalInfo;
    }

    public void setUserAdditionalInfo(String userAdditionalInfo) {
        setDirtyAttribute("userAdditionalInfo");
        this.userAdditionalInfo = userAdditionalInfo;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        setDirtyAttribute("diagnosticInfo");
        this.diagnosticInfo = diagnosticInfo;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        setDirtyAttribute("extraText");
        this.extraText = extraText;
    }

    public BitSet getFilterStatus() {
        return filterStatus;
    }

    public void setFilterStatus(BitSet filterStatus) {
        // The caller's BitSet is kept, so later changes to it show through this value.
        setDirtyAttribute("filterStatus");
        this.filterStatus = filterStatus;
    }

    public ManagedObject getSender() {
        return sender;
    }

    public void setSender(ManagedObject sender) {
        // Replaces the sender made by the server-mode constructor, and the working-set lookups
        // then read from the new object.
        setDirtyAttribute("sender");
        this.sender = sender;
    }

    public Long getControllingObjectGID() {
        return controllingObjectGID;
    }

    public void setControllingObjectGID(Long controllingObjectGID) {
        setDirtyAttribute("controllingObjectGID");
        this.controllingObjectGID = controllingObjectGID;
    }

    public int getAgentIdType() {
        return agentIdType;
    }

    public void setAgentIdType(int agentIdType) {
        setDirtyAttribute("agentIdType");
        this.agentIdType = agentIdType;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        // Also changes what getControllingObjectClass derives. Null or "0" make it return null.
        setDirtyAttribute("agentId");
        this.agentId = agentId;
    }

    public String getAdditionalText5() {
        return additionalText5;
    }

    public void setAdditionalText5(String additionalText5) {
        setDirtyAttribute("additionalText5");
        this.additionalText5 = additionalText5;
    }

    public String getAdditionalText6() {
        return additionalText6;
    }

    public void setAdditionalText6(String additionalText6) {
        setDirtyAttribute("additionalText6");
        this.additionalText6 = additionalText6;
    }

    public String getAdditionalText7() {
        return additionalText7;
    }

    public void setAdditionalText7(String additionalText7) {
        setDirtyAttribute("additionalText7");
        this.additionalText7 = additionalText7;
    }

    public Date getAlarmInsertionTime() {
        return alarmInsertionTime;
    }

    public void setAlarmInsertionTime(Date alarmInsertionTime) {
        setDirtyAttribute("alarmInsertionTime");
        this.alarmInsertionTime = alarmInsertionTime;
    }

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public void setDistinguishedName(String distinguishedName) {
        setDirtyAttribute("distinguishedName");
        this.distinguishedName = distinguishedName;
    }

    public Long getGlobalId() {
        return globalId;
    }

    public void setGlobalId(Long globalId) {
        setDirtyAttribute("globalId");
        this.globalId = globalId;
    }

    public Boolean getNotesIndicator() {
        return notesIndicator;
    }

    public void setNotesIndicator(Boolean notesIndicator) {
        setDirtyAttribute("notesIndicator");
        this.notesIndicator = notesIndicator;
    }

    public String getLiftedDN() {
        return liftedDN;
    }

    public void setLiftedDN(String liftedDN) {
        setDirtyAttribute("liftedDN");
        this.liftedDN = liftedDN;
    }

    public Timestamp getTerminatedTime() {
        return terminatedTime;
    }

    public void setTerminatedTime(Timestamp terminatedTime) {
        // Stored as a java.sql.Timestamp, unlike the other time attributes, which are Date.
        setDirtyAttribute("terminatedTime");
        this.terminatedTime = terminatedTime;
    }

    public long getConsecNumber() {
        return consecNumber;
    }

    public void setConsecNumber(long consecNumber) {
        // A primitive long, so an alarm whose number was never set reads 0.
        setDirtyAttribute("consecNumber");
        this.consecNumber = consecNumber;
    }
}
