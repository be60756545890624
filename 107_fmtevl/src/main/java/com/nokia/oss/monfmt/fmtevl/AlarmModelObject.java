/*
 * Wraps one alarm domain entity as a row of the event list table and turns named attribute keys
 * into cell values. A static map, filled once when the class loads, links each attribute key to an
 * extractor that knows which aspect to read and how to turn it into a display value. The private
 * attribute lookup uses that map in one of two ways. With a pin it reads the cached aspect and
 * stores changed values locally. While all alarms are loading it returns a placeholder and posts
 * one batched query for this alarm and the visible rows. Sound handling ties the local audible
 * request to the audible-rule cache and the alarm counters, recording previous audible and
 * severity values so each change is counted once, and two further methods flatten the alarm into a
 * 42-slot export array with a matching array of column names.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desuic.uiclib.PropertyEditorDefaults;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.model.AlarmNotesIndicatorAspect;
import com.nokia.oss.monfmc.fmclie.model.ControllingObjectAspect;
import com.nokia.oss.monfmc.fmclie.model.MRAspect;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderExtAspect;
import com.nokia.oss.monfmc.fmclie.model.SiteAspect;
import com.nokia.oss.monfmc.fmclie.ossjimpl.ControllingObjectPreferenceReader;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarmKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.setting.EventHistoryOption;
import com.nokia.oss.monfmt.fmtevl.util.AttributeQueryToken;
import com.nokia.oss.monfmt.fmtevl.util.AttributeValueChangeEvent;
import com.nokia.oss.monfmt.fmtevl.util.CellValueProvider;
import com.nokia.oss.monfmt.fmtevl.util.DefaultModelObject;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.PopupMenuCallback;
import com.nokia.oss.monfmt.fmtevl.util.UtilitiesHelper;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Level;

import org.netbeans.swing.etable.ETable;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * Each instance is bound to one domain entity and to the data source passed to the superclass,
 * which getDatasource later reads back as the table model. Many methods return early or only log
 * when that table model is null.
 */
public class AlarmModelObject extends DefaultModelObject implements PopupMenuCallback, ModelObject {
    
    /**
     * Attribute keys for fine grained event objects
     */
    public final static String ALARM_CLASS_NAME = "com.nokia.oss.monfmt.fmtevl.Alarm";
    /**
     * The keys from here to SENDER_SITE_PRIORITY serve as keys into theMethodCallers and inside
     * the bundle keys "EventToolTable.<key>.columnName" and "EventToolTable.<key>.description".
     * Renaming one changes which extractor, stored value and bundle entries it matches.
     */
    public final static String SEVERITY = "severity";
    public final static String INSTANCE_COUNTER = "instanceCounter";
    public final static String AUDIBLE_EVENT = "audibleEvent";
    public final static String STARTED_TIME = "startedTime";
    public final static String ACK_TIME = "ackTime";
    public final static String ACK_STATUS = "ackStatus";
    public final static String ACK_USER = "ackUser";
    public final static String CANCEL_TIME = "cancelTime";
    public final static String CANCEL_STATUS = "cancelStatus";
    public final static String CANCEL_USER = "cancelUser";
    public final static String ALARM_INSERTION_TIME = "alarmInsertionTime";
    public final static String EVENT_TIME = "eventTime";
    public final static String ALARM_NAME = "alarmName";
    public final static String ALARM_TEXT = "alarmText";
    public final static String EXTRA_TEXT = "extraText";
    public final static String ADDITIONAL_TEXT = "additionalText";
    public final static String USER_INFO = "userInfo";
    public final static String DIAGNOSTIC_INFO = "diagnosticInfo";
    public final static String NOTIFICATION_ID = "notificationID";
    public final static String CORRELATION_INDICATOR = "correlationIndicator";
    public final static String PROBABLE_CAUSE = "probableCause";
    public final static String PROBABLE_CAUSE_CODE = "probableCauseCode";
    public final static String ALARM_TYPE = "alarmType";
    public final static String CONSECUTIVE_NUMBER = "consecutiveNumber";
    public final static String TROUBLE_TICKET_ID = "troubleTicketId";
    public final static String ADDITIONAL_TEXT_5 = "additionalText5";
    public final static String ADDITIONAL_TEXT_6 = "additionalText6";
    public final static String ADDITIONAL_TEXT_7 = "additionalText7";
    public final static String SENDER_NAME = "senderName";
    public final static String SENDER_CLASS = "senderClass";
    public final static String SENDER_MR = "senderMR";
    public final static String SENDER_ADDRESS = "senderAddress";
    public final static String SENDER_DN = "senderDN";
    public final static String SENDER_SITE_NAME = "senderSiteName";
    public final static String SENDER_SITE_PRIORITY = "senderSitePriority"; 
    /**
     * This is an aspect name, not an attribute key. Extractors that read this aspect are skipped
     * by the private getAttributeValue whenever isTroubleTicketSupported is false.
     * IS_ATTACHED_TO_TT is the attribute read from that aspect.
     */
    public final static String TT_ASPECT_NAME = "DESTTC_TroubleTicketAspect";
    public final static String IS_ATTACHED_TO_TT = "isAttachedToTroubleTicket";
    public final static String[] TT_ASPECT_NAME_LIST = { TT_ASPECT_NAME };
    public final static String NOTES_INDICATOR = "notesIndicator";
    /**
     * Shown in place of a real ticket id whenever the alarm is attached to a ticket. EMPTY_STRING
     * is shown when it is not attached.
     */
    private static final String ANY_TTID = "ANY TTID";
    private static final String EMPTY_STRING = "";

    
    /**
     * init() fills this map from the static block below. The declaration must stay above that
     * block: Java runs static initializers in text order, so an "= null" placed after the block
     * would wipe the filled map.
     */
    private static Map<String, MethodCaller> theMethodCallers = null;
    /**
     * Set on the first isTroubleTicketSupported call and then shared by every instance for as long
     * as the class is loaded.
     */
    private static Boolean theTroubleTicketSupported = null;
    /**
     * Read once when the class loads and truncated to int. Later changes to the history option
     * therefore do not change the delay used when posting load-all queries.
     */
    private static int theWaitingTimeUponLoadAll = (int) EventHistoryOption.getDefault().getWaitingTimeUponLoadingAll();    
    
    /**
     * The wrapped entity. Every aspect read in this class and every pin go through it, and it is
     * not reassigned after construction.
     */
    private DomainEntity myEntity = null;
    // keep old value in order to decide on severity change incrementing normal counter
    private Boolean myOldAudible = null;
    // store the name, to avoid load all attribute request
    private Long myAlarmName = null;
    // flag to indicate that first load request is progressed
    private boolean myQueryProgressed = false;
    // store the old Severity
    private AlarmSeverity myOldSeverity = null;
    /**
     * Held weakly so the node can be collected while unused; getServiceRegistryNode rebuilds it on
     * demand.
     */
    private WeakReference myServiceRegistryNodeRef = null;
    /**
     * The requested audible state. isAudible combines it with the sound rules, and
     * prepareForSoundEnable is the only method that changes it after construction.
     */
    private boolean myAudible = false;
    /**
     * Filled by the NOTIFICATION_ID extractor on its first read and never cleared afterwards.
     */
    private String myNotificationId = null;
    /**
     * Held between setPin(true) and setPin(false); detachFromTableModel releases it.
     */
    private Pin myPin = null;
    /**
     * The monitoring aspect's version as read in the constructor. Nothing in this class refreshes
     * it.
     */
    private long myUpdateTimestamp = 0;
    /**
     * The base aspect's hidden flag as read in the constructor. It is not re-read later.
     */
    private boolean hidden = false;
    /**
     * Created lazily by createControllingObjectPreferenceReader the first time stringify needs the
     * controlling object name.
     */
    private ControllingObjectPreferenceReader controllingObjectPreferenceReader;

    static {
        // Fills theMethodCallers before any instance or static lookup can use it.
        init();
    }

    /**
     * Takes a pin just long enough to read the monitoring aspect's version and the base aspect's
     * hidden flag, then releases it. It then preloads the key attributes. The checked exceptions
     * declared here come from those pins and aspect reads.
     */
    AlarmModelObject(DomainEntity anAlarm, EventListDataSource dataSource, boolean audible)
            throws ModelException, LookupException, EntityDeletedException, AgentException {
        super(anAlarm.getKey(), dataSource);
        myAudible = audible;
        myEntity = anAlarm;
        // Read old alarm update timestamp
        Pin pin = anAlarm.pin(false);
        OssjAbstractAspect aspect = (OssjAbstractAspect) anAlarm.getAspect("MONFMC_MonitoringAspect", pin);
        // Stored as the update timestamp that getUpdateTimestamp returns.
        myUpdateTimestamp = aspect.getAspectVersion();
        AlarmBaseAspect baseAspect = (AlarmBaseAspect) anAlarm.getAspect("MONFMC_AlarmBaseAspect", pin);
        hidden = baseAspect.isHidden();
        ClientUtilities.releaseEntity(anAlarm, pin);
        // Runs only after myAudible and myEntity are assigned, because preloading reads myEntity
        // and the audible extractor reads myAudible. It does nothing while getTableModel() is
        // null.
        setAttributeValuesIfRequired();
    }

    /**
     * Follows data source, desktop controller and preference controller without null checks.
     * Callers rely on the data source and controller being present.
     */
    private PreferenceController getPreferenceController() {
        DesktopController controller = getDatasource()
                .getDesktopController();
        return controller.getPreferenceController();
    }

    /**
     * Looks up the MONFMC_Alarm domain type and asks whether its trouble-ticket aspect type is
     * always supported. The answer is cached in the static field, so the domain model is consulted
     * once per class load.
     */
    public boolean isTroubleTicketSupported() {
        if (theTroubleTicketSupported == null) {
            DomainModel domainModel = DomainModel.getDefault();
            DomainEntityType alarmType = domainModel
                    .lookupDomainType("MONFMC_Alarm");
            AspectType aspectType = alarmType.getAspect(TT_ASPECT_NAME);
            theTroubleTicketSupported = aspectType.isAlwaysSupported();
        }
        return theTroubleTicketSupported.booleanValue();
    }

    /**
     * Returns the display name of the given attribute.
     * 
     * @param attributeName
     *            name of the attribute to retrieve its display name
     * @return display name of the attribute, or null if the attribute is unknown
     */
    public static String getDisplayName(String attributeName) {
        // Unknown keys return null without touching the bundle.
        String displayName = null;
        MethodCaller caller = theMethodCallers.get(attributeName);
        if (caller != null) {
            // Every extractor built in init has a null attribute name, so caller.getDisplayName()
            // returns only a name stored earlier. The first call for a key therefore reads the
            // bundle entry and stores it on the caller for later calls.
            displayName = caller.getDisplayName();
            if (displayName == null) {
                // fall back to the resource bundle
                displayName = PropertiesHandler.getMessage(AlarmModelObject.class, "EventToolTable."+attributeName+".columnName");
                caller.setDisplayName(displayName);
            }
        }
        return displayName;
    }

    /**
     * Returns the description of the given attribute, prefixed by its display name.
     * 
     * @param attributeName
     *            name of the attribute to retrieve its description
     * @return description of the attribute, or null if the attribute is unknown
     */
    public static String getDescription(String attributeName) {
        // The finished description is cached on the extractor, so the bundle is consulted at most
        // once per known attribute.
        String description = null;
        MethodCaller caller = theMethodCallers.get(attributeName);
        if (caller != null) {
            description = caller.getDescription();
            if (description != null) {
                return description;
            }
            // retrieveDescription returns null for any extractor built with a null attribute name,
            // which covers all those registered in init. In practice the bundle lookup below
            // supplies the text.
            description = caller.retrieveDescription();
            if (description == null) {
                try {
                    // A missing bundle key leaves description null, so only the display name is
                    // used.
                    description = PropertiesHandler.getMessage(AlarmModelObject.class, "EventToolTable."+attributeName+".description");
                } catch (MissingResourceException exe) {
                }
            }
            if (description == null) {
                description = getDisplayName(attributeName);
            } else {
                // Example: with display name "Severity" and bundle description "Alarm severity",
                // the stored result is "Severity: Alarm severity". With no description the result
                // is just "Severity".
                description = getDisplayName(attributeName) + ": " + description;
            }
            caller.setDescription(description);
        }
        return description;
    }

    public String getExtensibleNodePath() {
        // The same domain type name used for the type lookups in this class.
        return "MONFMC_Alarm";
    }

    @Override
    public DomainEntity getDomainEntity() {
        return myEntity;
    }

    // overwritten to support load all functionality
    @Override
    public Object getAttributeValue(String attribute) {
        // Outside load-all mode the pin stays null, so the private lookup only returns the locally
        // stored value or the extractor's default.
        Pin pin = null;
        boolean loadingAllAlarms = isLoadingAllAlarms();
        if (loadingAllAlarms) {
            // pinIfCached pins only an entity that is already cached, so reading a cell does not
            // trigger a fetch. In load-all mode values are read but not stored locally, because
            // setValue is false.
            pin = myEntity.pinIfCached();
        }
        Object value = getAttributeValue(attribute, pin, !loadingAllAlarms);
        // Releases with whatever pin was taken. That pin is null outside load-all mode or when the
        // entity was not cached.
        ClientUtilities.releaseEntity(myEntity, pin);
        return value;
    }

    @Override
    public void setAttributeValue(String attribute, Object newValue) {
        // keep old audible value
        if (AUDIBLE_EVENT.equals(attribute)) {
            // The previous local value is read before super overwrites it. These recorded values
            // are what getAndResetOldAudible, getAndResetOldSeverity and the audible check in
            // isSetAttributeValue consume.
            myOldAudible = (Boolean) super.getAttributeValue(attribute);
        } else if (AlarmModelObject.SEVERITY.equals(attribute)) {
            myOldSeverity = (AlarmSeverity) super.getAttributeValue(attribute);
        }
        super.setAttributeValue(attribute, newValue);
    }

    public AlarmSeverity getSeverity() {
        // Goes through the public getAttributeValue, so the source of the value depends on
        // load-all mode as described there. The method returns null only if both reads find
        // nothing.
        AlarmSeverity severity = (AlarmSeverity) getSeverityAttributeValue();
        if (severity == null) {
            // Try a second time
            severity = (AlarmSeverity) getSeverityAttributeValue();
        }
        return severity;
    }

    // retrieve and reset the old audible property of this alarm, needed for counter decrement
    public Boolean getAndResetOldAudible() {
        // Consume-once: a second call returns null until setAttributeValue records a new audible
        // value. updateAudibleCounters relies on this to count each audible change once.
        Boolean tmp = myOldAudible;
        myOldAudible = null;
        return tmp;
    }

    // retrieve the old Severity property of this alarm.
    public AlarmSeverity getAndResetOldSeverity() {
        // Consume-once like getAndResetOldAudible. A second call returns null until
        // setAttributeValue records another severity.
        AlarmSeverity tmp = myOldSeverity;
        myOldSeverity = null;
        return tmp;
    }

    // retrieve the old Severity property of this alarm.
    public AlarmSeverity getMyOldSeverity() {
        // Reads the recorded severity without clearing it, so a later getAndResetOldSeverity still
        // sees it.
        return myOldSeverity;
    }

    /**
     * Fires an attribute value change event for all visible attributes, so
     * that listeners refresh their display.
     */
    public void fireAspectChanges() {
        PreferenceController preferenceController = getPreferenceController();
        // Sends one event carrying every attribute name the class preference marks visible, rather
        // than one event per attribute.
        fireAttributeValueChanges(preferenceController.getClassPreference()
                .getVisibleAttributeNames());
    }

    /**
     * Test-and-set under the instance lock; it returns true only when the flag actually changes.
     * Example: from false, setQueryProgressed(true) returns true, and a second
     * setQueryProgressed(true) returns false. This keeps an alarm from being queued twice for the
     * batched load-all query.
     */
    public boolean setQueryProgressed(boolean value) {
        synchronized (this) {
            if (myQueryProgressed == value) {
                return false;
            }
            myQueryProgressed = value;
            return true;
        }
    }
    
    public long getUpdateTimestamp() {
        // Fixed at construction from the monitoring aspect's version.
        return myUpdateTimestamp;
    }
    
    public boolean ishidden() {
        // Fixed at construction from the base aspect.
        return hidden;
    }

    /**
     * Changes the audible flag for the entity to the desired value and fires
     * an audible event.
     */
    public void enableSound(boolean enable) {
        // Holds the instance lock while the flag is updated, values are preloaded and the event is
        // handed to the sound generator together with the enable flag. Unlike
        // fireAudibleEventAspectChange, it neither fires attribute change events nor touches the
        // audible counters.
        synchronized (this) {
            try {
                DomainEntityEvent event = prepareForSoundEnable(enable);
                SoundGenerator.getDefault().fireDataSourceAudibleEvents(event, enable);
            } catch (EntityDeletedException e) {
                // Normal behaviour
            } catch (Exception exe) {
                // Any other failure is reported through ToolLogger.notifyError instead of being
                // thrown, so callers always return normally.
                ToolLogger.notifyError(exe);
            }
        }
    }

    /**
     * The order matters. Refreshing values records the old audible value, listeners are notified,
     * and then the alarm is counted in (enabled) or out (disabled) of the audible counter.
     */
    public void fireAudibleEventAspectChange(boolean enable) {
        synchronized (this) {
            try {
                // The returned event is not needed here. Only the flag update and the preload it
                // performs matter.
                prepareForSoundEnable(enable);
                fireAspectChanges();
                // Must follow the preload, because that preload is where setAttributeValue may
                // record myOldAudible. Without a recorded value the counter update does nothing.
                updateAudibleCounters(this, enable);
            } catch (EntityDeletedException e) {
                // Normal behaviour
            } catch (Exception exe) {
                ToolLogger.notifyError(exe);
            }
        }
    }

    /**
     * Sets myAudible before preloading so that the audible extractor, which calls isAudible, sees
     * the new request. It then builds an event for this entity on the alarm channel with ID 1. A
     * missing alarm adapter is reported as an error with code 256, but the event is still returned
     * and callers go on.
     */
    private DomainEntityEvent prepareForSoundEnable(boolean enable)
            throws EntityDeletedException, AgentException {
        myAudible = enable;
        setAttributeValuesIfRequired();
        DomainEntityEvent event = new DomainEntityEvent(getDomainEntity(),
                getDatasource().getChannelUrl(EventListDataSource.DomainType.ALARM), null);
        event.setID(1);
        DomainEntityAdapter adapter = getDatasource().getDomainEntityAdapter(EventListDataSource.DomainType.ALARM);
        if (adapter == null) {
            String message = PropertiesHandler.getMessage(AlarmModelObject.class, "EnableSoundUnfinishedQueryErrror");
            ToolLogger.notifyError(new IllegalArgumentException(message),
                    256);
        }
        return event;
    }

    /**
     * Counts only when an old audible value was recorded since the last reset, and consumes it:
     * one up when the sound is enabled, one down when it is disabled. The counter key is the
     * current alarm number or severity that has an active sound rule.
     */
    private void updateAudibleCounters(AlarmModelObject alarm, boolean enable) {
        Boolean oldAudible = alarm.getAndResetOldAudible();
        if (oldAudible != null) {
            // Example: enable true passes (key, false, true), and enable false passes (key, true,
            // false). The key is null when no rule is active for either the alarm number or the
            // severity.
            getDatasource().getAlarmCounters().updateAudibleCounters(alarm.getAudibleAlarmPropertyValue(), !enable, enable);
        }
    }

    /**
     * Returns true, if sound can be enabled; implies we are in the event list
     * 
     * @return true if the alarm is in the event list and not audible yet
     */
    public boolean canSoundBeEnabled() throws LookupException, ModelException,
            EntityDeletedException, AgentException {
        // Only the "EventList" dialog type can enable sound. Any other type returns false without
        // reading the audible attribute.
        if (getFilterDialogType() == "EventList") {
            Boolean audible = (Boolean) getAttributeValue(AUDIBLE_EVENT);
            return !audible.booleanValue();
        }

        return false;
    }

    private String getFilterDialogType() {
        // Goes through getDatasource, so it relies on a table model being present.
        return getDatasource().getFilter().getDialogType();
    }

    /**
     * Returns true, if sound can be disabled; implies we are in the event list
     * 
     * @return true if the alarm is in the event list and audible
     */
    public boolean canSoundBeDisabled() throws LookupException, ModelException {
        // Unlike canSoundBeEnabled, this checks for a table model first and treats a missing
        // audible value as not audible.
        if (getTableModel() == null) {
            ToolLogger.getTraceLog().info(
                    "Tablemodel is null, returning");
            return false;
        }
        EventFilter filter = (((EventListDataSource) getTableModel()).getFilter());
        if (filter.getDialogType() == "EventList") {
            Boolean audible = (Boolean) getAttributeValue(AUDIBLE_EVENT);
            if (audible != null) {
                return audible.booleanValue();
            }
            return false;
        }
        return false;
    }

    @Override
    protected void detachFromTableModel() {
        // Releases the long-lived pin before the superclass detaches the row, so an alarm leaving
        // the table does not keep its entity pinned.
        setPin(false);
        super.detachFromTableModel();
    }

    Node getServiceRegistryNode() {
        // Returns the weakly held node if it has not been collected. Otherwise it creates a leaf
        // ServiceRegistryNode for the entity and keeps a fresh weak reference. Callers that need
        // the same node across calls must hold it themselves.
        Node result = null;
        if (myServiceRegistryNodeRef != null) {
            Object tmp = myServiceRegistryNodeRef.get();
            if (tmp != null) {
                result = (Node) tmp;
            }
        }
        if (result == null) {
            result = new ServiceRegistryNode(getDomainEntity(), Children.LEAF);
            myServiceRegistryNodeRef = new WeakReference(result);
        }
        return result;
    }

    protected void setAttributeValuesIfRequired() throws EntityDeletedException,
            AgentException {
        // Without a table model there is no filter or preference to consult, so nothing is
        // preloaded.
        if (getTableModel() == null) {
            ToolLogger.getTraceLog().info(
                    "Tablemodel is null, returning");
            return;
        }

        EventFilter filter = null;
        // One pin serves every read below and is released in the finally block, so individual
        // reads never pin on their own.
        Pin pin = myEntity.pin(false);
        // Severity and alarm number are stored before the audible value because the audible
        // extractor calls isAudible. isAudible reads both back through the public
        // getAttributeValue, which outside load-all mode only sees locally stored values.
        getAttributeValue(SEVERITY, pin, true);
        getAttributeValue(ALARM_NAME, pin, true);
        try {
            filter = (((EventListDataSource) getTableModel()).getFilter());
            // The audible value is preloaded only for the event list dialog, matching the sound
            // checks in canSoundBeEnabled and canSoundBeDisabled.
            if (filter.getDialogType() == "EventList") {
                getAttributeValue(AUDIBLE_EVENT, pin, true);
            }
            getAttributeValue(ACK_STATUS, pin, true);
            getAttributeValue(CANCEL_STATUS, pin, true);

            // Starts empty, so a missing preference controller means nothing is loaded beyond the
            // five key attributes.
            AttributePreference[] attributes = new AttributePreference[0];
            if (getPreferenceController() != null) {
                attributes = getPreferenceController().getClassPreference()
                        .getAttributePreferences();
            }
            for (int i = 0; i < attributes.length; i++) {
                String attributeName = attributes[i].getAttributeName();
                // Skips the five attributes already read above. AUDIBLE_EVENT is skipped even when
                // the dialog type left it unread.
                if (isValueAlreadySet(attributeName)) {
                    continue;
                }
                // Hidden columns are never read here. During load-all nothing beyond the key
                // attributes is read, so those cells go through the placeholder and batched-query
                // path instead. When this branch runs, the last argument is always true.
                if (!isLoadingAllAlarms() && attributes[i].isVisible()) {
                    getAttributeValue(attributeName, pin, !isLoadingAllAlarms());
                }
            }
        } catch (RuntimeException exe) {
            // A missing table model or filter is logged quietly as a likely shutdown; any other
            // runtime failure is logged as severe. Neither is rethrown.
            if (getTableModel() == null || filter == null) {
                ToolLogger.getTraceLog().log(Level.INFO,
                        "Tool might be closed.");
                ToolLogger.getTraceLog().log(Level.FINEST,
                        "Either Table model or filter object is null.", exe);
            } else {
                ToolLogger.getTraceLog().log(Level.SEVERE,
                        "Runtime exception occured.", exe);
            }
        } finally {
            ClientUtilities.releaseEntity(myEntity, pin);
        }
    }

    private boolean isValueAlreadySet(String attributeName) {
        // These five are exactly the attributes read before the preference loop.
        return isSeverityOrAudibleEventSet(attributeName)
                || ALARM_NAME.equals(attributeName) || isAckAndCancelStatusSet(attributeName);
    }

    private boolean isAckAndCancelStatusSet(String attributeName) {
        return AlarmModelObject.ACK_STATUS.equals(attributeName) || AlarmModelObject.CANCEL_STATUS.equals(attributeName);
    }

    private boolean isSeverityOrAudibleEventSet(String attributeName) {
        return AlarmModelObject.SEVERITY.equals(attributeName) || AUDIBLE_EVENT.equals(attributeName);
    }

    protected Boolean isAudible() {
        // Example: a true request with no active rule for the alarm number or the severity gives
        // false. An active rule with a false request also gives false.
        return myAudible && isSoundOn();
    }

    private boolean isSoundOn() {
        // The alarm number is checked first, and || skips reading the severity when that check
        // already succeeds.
        return isSoundRuleActiveForAlarmNumber() || isSoundRuleActiveForSeverity();
    }

    private boolean isSoundRuleActiveForSeverity() {
        Object alarmSeverity = getSeverityAttributeValue();
        return isSoundRuleActive(alarmSeverity);
    }

    private Object getSeverityAttributeValue() {
        return getAttributeValue(AlarmModelObject.SEVERITY);
    }

    private boolean isSoundRuleActiveForAlarmNumber() {
        Object alarmNumber = getAlarmNumberAttributeValue();
        return isSoundRuleActive(alarmNumber);
    }

    private Object getAlarmNumberAttributeValue() {
        return getAttributeValue(AlarmModelObject.ALARM_NAME);
    }

    public String getAudibleAlarmPropertyValue() {
        // Chooses the audible counter key, with the alarm number taking priority over the
        // severity. Example: if no rule is active for alarm number 1234 but one is active for its
        // severity, the severity's text is returned; with neither active, the result is null.
        Object alarmNumber = getAlarmNumberAttributeValue();
        if (isSoundRuleActive(alarmNumber)) {
            return alarmNumber.toString();
        }
        Object alarmSeverity = getSeverityAttributeValue();
        if (isSoundRuleActive(alarmSeverity)) {
            return alarmSeverity.toString();
        }
        return null;
    }

    public boolean isSoundRuleActive(Object alarmPropertyValue) {
        // A null property never matches. Otherwise the shared rule cache is asked using the
        // property's toString() text.
        return alarmPropertyValue != null
        		&& AudibleAlarmRuleCache.getDefault().isSoundRuleActive(alarmPropertyValue.toString());
    }

    void setPin(boolean val) {
        // true takes a new pin and stores it. false releases the stored pin and clears it, so a
        // second setPin(false) does nothing. Failures of either kind go to notifyError and are not
        // thrown.
        synchronized (this) {
            try {
                if (val) {
                    myPin = getDomainEntity().pin(false);
                } else {
                    if (myPin != null) {
                        ClientUtilities.releaseEntity(
                                getDomainEntity(), myPin);
                        myPin = null;
                    }
                }
            } catch (EntityDeletedException e) {
                ToolLogger.notifyError(e);
            } catch (Exception e) {
                ToolLogger.notifyError(e);
            }
        }
    }

    /**
     * Returns the attribute value for the related alarm. If a pin is given,
     * the value is read from the cached aspect and optionally stored as local
     * attribute value. While all alarms are being loaded, a query for the
     * visible rows is posted and a loading placeholder is returned.
     * 
     * @param attribute
     *            key of the attribute to retrieve its value
     * @param pin
     *            pin of the cached entity, or null
     * @param setValue
     *            whether a changed value is stored as local attribute value
     * @return value of the attribute for the related alarm
     */
    private Object getAttributeValue(String attribute, Pin pin, boolean setValue) {
        Object result = null;

        try {
            // An unknown key is logged at warning level and yields null before any stored value is
            // consulted.
            MethodCaller methodCaller = theMethodCallers
                    .get(attribute);
            if (methodCaller == null) {
                Object[] args = { attribute };
                ToolLogger.getTraceLog().log(Level.WARNING, "Null attribute returned, no entry in hash map for: ", args);
                return null;
            }
            boolean loadingAllAlarms = isLoadingAllAlarms();
            // The locally stored value comes first. The extractor's default is used only when
            // nothing is stored, and only CORRELATION_INDICATOR has a non-null default (FALSE).
            result = super.getAttributeValue(attribute);
            if (result == null) {
                result = methodCaller.getDefaultObject();
            }
            boolean isTTAspect = AlarmModelObject.TT_ASPECT_NAME
                    .equals(methodCaller.myAspectName);
            // Without trouble-ticket support, attributes of that aspect never read it; the stored
            // value or default is returned.
            if (isTTAspect && !isTroubleTicketSupported()) {
                return result;
            }
            if (pin != null) {
                // A pinned read clears the query flag, so a later load-all request can queue this
                // alarm again.
                setQueryProgressed(false);
                Aspect cachedAspect = myEntity.getAspect(
                        methodCaller.myAspectName, pin);
                // The extractor runs outside the lock. The change check and the store then run
                // under the instance lock together, relative to this object's other synchronized
                // sections.
                Object cachedResult = methodCaller.getObject(cachedAspect, this);
                synchronized (this) {
                    if (isSetAttributeValue(result, cachedResult, attribute, cachedAspect) && setValue) {
                        // Set the cached Attribute Value.
                        setAttributeValue(attribute, cachedResult);
                    }
                    // The aspect value is returned even when it was not stored, for example when
                    // setValue is false during load-all.
                    result = cachedResult;
                }
            } else if (loadingAllAlarms) {
                // The placeholder replaces only a missing value. A value already stored stays
                // visible while the query runs.
                if (result == null) {
                    result = LOADING_VALUE;
                }
                // Only the call that flips this alarm's flag from false to true builds a query, so
                // repeated cell reads during one load-all round post at most one.
                if (setQueryProgressed(true)) {
                    // query this alarm together with the visible rows
                    List alarms = new ArrayList();
                    alarms.add(this);
                    // 11 is used when the attribute belongs to the trouble-ticket aspect and 10
                    // otherwise. The number is passed with the alarm list to
                    // getAttributeQueryToken.
                    int type = (isTTAspect) ? 11 : 10;
                    int topRowIdx = getDatasource().getDesktopController().getTopVisibleRow();
                    int bottomRowIdx = getDatasource().getDesktopController().getBottomVisibleRow();
                    
                    // A negative index means the visible range is unknown, and then only this
                    // alarm is queued.
                    if ((topRowIdx >= 0) && (bottomRowIdx >= 0)) {
                        int currentRowModelIndex;
                        int currentIdx;
                        AlarmModelObject alarm;

                        // The bottom index is excluded. Example: top 5 and bottom 8 visit view
                        // rows 5, 6 and 7, each converted to its model index because the view
                        // order can differ from the model. Alarms already queued, including this
                        // one, fail setQueryProgressed(true) and are not added twice.
                        for (currentIdx = topRowIdx; currentIdx < bottomRowIdx; currentIdx++) {
                            currentRowModelIndex = ((ETable) getDatasource()
                                    .getDesktopController().getDesktopView()
                                    .getTable()).convertRowIndexToModel(currentIdx);
                            alarm = (AlarmModelObject) getTableModel()
                                    .getObjectByIndex(currentRowModelIndex);
                            if (alarm.setQueryProgressed(true)) {
                                alarms.add(alarm);
                            }
                        }
                    }
                    AttributeQueryToken token = getDatasource()
                            .getAttributeQueryToken(type, alarms);
                    // Posted only when this call activated the token, with the delay read at class
                    // load.
                    if (token.setActive(true)) {
                        getDatasource().post(token,
                                theWaitingTimeUponLoadAll);
                    }
                }
            }
        } catch (RuntimeException exception) {
            // Runtime failures are logged, as severe when a table model exists and quietly
            // otherwise, and the value computed so far is returned.
            if (getTableModel() != null) {
                ToolLogger.getTraceLog().log(Level.SEVERE,
                        "Runtime exception occured.", exception);
            } else {
                ToolLogger.getTraceLog().log(Level.INFO,
                        "Tool might be closed.");
                ToolLogger.getTraceLog().log(Level.FINEST,
                        "Table model is null.", exception);
            }
        } catch (Exception e) {
            // Checked failures from aspect reads are logged and reported as an EventListException
            // that carries the attribute, the alarm key info and the cause's message. The result
            // keeps whatever was assigned before the failure, such as the stored value or the
            // default.
            OssjAlarmKey alarmKey = (OssjAlarmKey) getDomainEntity().getKey();
            ToolLogger
                    .getTraceLog()
                    .log(Level.WARNING,
                            "Exception occured getting the Value of the attribute "
                                    + attribute + " for the alarm "
                                    + alarmKey.keyInfo(),
                            e);
            Object[] args = {attribute, alarmKey.keyInfo(), e.getMessage()};
            String details = PropertiesHandler.getMessage(AlarmModelObject.class,"AlarmModelObject.GetAttributeFailed");
            EventListException exception = new EventListException(details, args, e);
            ToolLogger.notifyError(exception);
        }

        return result;
    }

    boolean isSetAttributeValue(Object result, Object cachedResult,
            String attribute, Aspect cachedAspect)
            throws AgentException {
        // Decides whether a freshly read aspect value is stored. Normally the value is stored
        // whenever it differs by reference from what is stored. For AUDIBLE_EVENT with no recorded
        // old audible value, a severity that differs from myOldSeverity also counts as a change.
        // When myOldSeverity is null, that comparison counts as a change whenever the severity
        // read is non-null.
        MethodCaller methodCaller;
        methodCaller = theMethodCallers
                .get(SEVERITY);
        if (AUDIBLE_EVENT.equals(attribute) && myOldAudible == null) {
            return hasAttributeValueChanged(result, cachedResult) || hasSeverityChanged(cachedAspect, methodCaller);
        } else {
            return hasAttributeValueChanged(result, cachedResult);
        }
    }

    private boolean hasAttributeValueChanged(Object result, Object cachedResult) {
        // Reference comparison: an equal value carried by a different object, such as a freshly
        // built AlarmData or formatted date string, counts as changed and is stored again.
        return result != cachedResult;
    }

    private boolean hasSeverityChanged(Aspect cachedAspect,
            MethodCaller methodCaller) throws AgentException {
        // Reads the severity from the same cached aspect through the severity extractor and
        // compares it with equals.
        return !methodCaller.getObject(cachedAspect, this).equals(myOldSeverity);
    }

    private void fireAttributeValueChanges(String[] aspectAttributes) {
        // One AttributeValueChangeEvent carrying all the names is fired through the superclass's
        // fireEvent.
        fireEvent(new AttributeValueChangeEvent(this, aspectAttributes));
    }

    private boolean isLoadingAllAlarms() {
        EventListDataSource myDataSource = getDatasource();
        // Returns false without a data source or desktop controller, so a row with no table model
        // never enters the load-all path.
        if (myDataSource == null || myDataSource.getDesktopController() == null) {
            return false;
        }
        return myDataSource.getDesktopController().isLoadingAllAlarms();
    }

    private static void init() {
        // Each entry names the aspect that its getObject receives; the private getAttributeValue
        // fetches that aspect with the caller's pin and passes it in. Every entry is built with a
        // null attribute name, so display names and descriptions come from the resource bundle.
        theMethodCallers = new HashMap<String, MethodCaller>();
        theMethodCallers.put(ALARM_NAME, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // Cached on the instance after the first read. Later reads ignore the aspect, so a
                // changed alarm number would not be picked up.
                if (alarmModel.myAlarmName == null) {
                    long alarmNum = ((AlarmBaseAspect) aspect).getAlarmNumber();
                    Long alarmNumber = alarmNum;
                    alarmModel.myAlarmName = alarmNumber;
                }
                return alarmModel.myAlarmName;
            }
        });
        theMethodCallers.put(ALARM_TEXT, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                // Text attributes are wrapped by getAlarmData: the full text becomes the tooltip
                // and the newline-free text becomes the cell text. A null text stays null.
                String result = ((AlarmBaseAspect) aspect).getAlarmText();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(DIAGNOSTIC_INFO, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getDiagnosticInfo();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(ADDITIONAL_TEXT_5, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getAdditionalText5();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(ADDITIONAL_TEXT_6, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getAdditionalText6();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(ADDITIONAL_TEXT_7, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getAdditionalText7();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(NOTES_INDICATOR, new MethodCaller(
                "NotesIndicatorAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // The notes indicator is read from its own aspect rather than the base aspect.
                return ((AlarmNotesIndicatorAspect) aspect)
                        .getAlarmNotesIndicator();
            }
        });
        theMethodCallers.put(USER_INFO, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getUserInfo();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(EXTRA_TEXT, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((AlarmBaseAspect) aspect).getExtraInfo();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(NOTIFICATION_ID, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // Cached like the alarm number: read from the aspect only while the field is still
                // null.
                if (alarmModel.myNotificationId == null) {
                    alarmModel.myNotificationId = ((AlarmBaseAspect) aspect)
                            .getNotificationID();
                }
                return alarmModel.myNotificationId;
            }
        });
        theMethodCallers.put(TROUBLE_TICKET_ID, new MethodCaller(
                TT_ASPECT_NAME, null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // Yields "ANY TTID" or an empty string, never the ticket's own id. A null or
                // non-Boolean attribute value yields the empty string.
                String ttid = EMPTY_STRING;
                Object value = aspect.getAttributeValue(IS_ATTACHED_TO_TT);
                if (value != null && value instanceof Boolean) {
                    Boolean isAttached = (Boolean) value;
                    if (isAttached.booleanValue()) {
                        ttid = ANY_TTID;
                    }
                }
                return ttid;
            }
        });
        theMethodCallers.put(CORRELATION_INDICATOR, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                AlarmBaseAspect baseAspect = (AlarmBaseAspect) aspect;
                // The default below supplies FALSE before any aspect has been read.
                return baseAspect.isCorrelating();
            }

            @Override
            public Object getDefaultObject() {
                return Boolean.FALSE;
            }
        });
        theMethodCallers.put(ADDITIONAL_TEXT, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                String result = ((AlarmBaseAspect) aspect).getAdditionalInfo();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(PROBABLE_CAUSE, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // This entry returns the probable cause's name; PROBABLE_CAUSE_CODE returns its
                // type.
                return ((AlarmBaseAspect) aspect).getProbableCause()
                        .getName();
            }
        });
        theMethodCallers.put(PROBABLE_CAUSE_CODE, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((AlarmBaseAspect) aspect).getProbableCause()
                        .getType();
            }
        });
        theMethodCallers.put(ALARM_TYPE, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((AlarmBaseAspect) aspect).getAlarmType()
                        .getLocalizedName();
            }
        });
        theMethodCallers.put(CONSECUTIVE_NUMBER, new MethodCaller(
                "MONFMC_AlarmBaseAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((AlarmBaseAspect) aspect)
                        .getConsecutiveNumber();
            }
        });
        theMethodCallers.put(SEVERITY, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                MonitoringAspect monAspect = (MonitoringAspect) aspect;
                // This extractor is also reused by hasSeverityChanged to compare against the
                // recorded old severity.
                return monAspect.getSeverity();
            }
        });
        theMethodCallers.put(ACK_USER, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                Object result = null;
                MonitoringAspect monAspect = (MonitoringAspect) aspect;
                // Example: marked for unacknowledge but not for acknowledge gives the
                // unacknowledge requester. Marked for acknowledge gives the acknowledge requester,
                // and neither gives whoever acknowledged the alarm. Slot 12 of stringify applies
                // the same rule.
                if (!monAspect.isMarkedForAcknowledge()
                        && monAspect.isMarkedForUnAcknowledge()) {
                    result = monAspect.getUnAckRequestedBy();
                } else {
                    result = monAspect.isMarkedForAcknowledge() ? monAspect
                            .getAckRequestedBy() : monAspect.getAckedBy();
                }
                return result;
            }
        });
        theMethodCallers.put(ACK_TIME, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                Object result = ((MonitoringAspect) aspect).getAckTime();
                // Dates are turned into text through getDateFormat, and a missing time stays null.
                if (result != null) {
                    Date date = (Date) result;
                    return getDateFormat(date);
                }
                return result;
            }
        });
        theMethodCallers.put(STARTED_TIME, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                Object result = ((MonitoringAspect) aspect).getAlarmTime();
                Date date = (Date) result;
                return getDateFormat(date);
            }
        });
        theMethodCallers.put(CANCEL_USER, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                MonitoringAspect monAspect = (MonitoringAspect) aspect;
                // Gives the cancel requester while a cancel is pending, otherwise whoever
                // cancelled. Slot 15 of stringify applies the same rule.
                return monAspect.isMarkedForCancel() ? monAspect
                        .getCancelRequestedBy() : monAspect.getCancelledBy();
            }
        });
        theMethodCallers.put(CANCEL_TIME, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException, ModelException,
                    AgentException {
                Object result = ((MonitoringAspect) aspect).getCancelTime();
                if (result != null) {
                    Date date = (Date) result;
                    return getDateFormat(date);
                }
                return result;
            }
        });
        theMethodCallers.put(AUDIBLE_EVENT, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // Ignores the aspect and derives the value from myAudible and the sound rules.
                // This is why preloading stores severity and alarm number first.
                return alarmModel.isAudible();
            }
        });
        theMethodCallers.put(ALARM_INSERTION_TIME, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                Object result = ((MonitoringAspect) aspect)
                        .getAlarmInsertionTime();
                if (result != null) {
                    Date date = (Date) result;
                    return getDateFormat(date);
                }
                return result;
            }
        });

        theMethodCallers.put(EVENT_TIME, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                Object result = ((MonitoringAspect) aspect).getEventTime();
                if (result != null) {
                    Date date = (Date) result;
                    return getDateFormat(date);
                }
                return result;
            }
        });
        theMethodCallers.put(SENDER_NAME, new MethodCaller(
                "MONFMC_SenderExt_Aspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((SenderExtAspect) aspect).getName();
            }
        });
        theMethodCallers.put(SENDER_CLASS, new MethodCaller(
                "MONFMC_SenderAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((SenderAspect) aspect).getClassName();
            }
        });
        theMethodCallers.put(SENDER_MR, new MethodCaller(
                "MONFMC_MR_Aspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((MRAspect) aspect).getMRName();
            }
        });
        theMethodCallers.put(SENDER_ADDRESS, new MethodCaller(
                "MONFMC_Site_Aspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                String result = ((SiteAspect) aspect).getSiteAddress();
                return alarmModel.getAlarmData(result);
            }
        });
        theMethodCallers.put(SENDER_DN, new MethodCaller(
                "MONFMC_SenderAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((SenderAspect) aspect).getDN();
            }
        });
        theMethodCallers.put(SENDER_SITE_NAME, new MethodCaller(
                "MONFMC_Site_Aspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((SiteAspect) aspect).getSiteName();
            }
        });
        theMethodCallers.put(SENDER_SITE_PRIORITY, new MethodCaller(
                "MONFMC_Site_Aspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((SiteAspect) aspect).getSitePriority();
            }
        });
        theMethodCallers.put(ACK_STATUS, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                return ((MonitoringAspect) aspect).isAcked();
            }
        });
        theMethodCallers.put(INSTANCE_COUNTER, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException, AgentException {
                // The instance counter is unboxed to a primitive long and boxed again as the
                // returned Long.
                return ((MonitoringAspect) aspect).getInstanceCounter().longValue();
            }
        });
        // This key is a literal rather than a constant, so it must match the literal used in
        // stringifyAspectNames.
        theMethodCallers.put("controllingObjectName", new MethodCaller(
                "MONFMC_Controlling_Aspect", null) {

            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws ModelException,
                    AgentException {
                return ((ControllingObjectAspect) aspect).getAttributeValue("controllingObjectName");
            }
        });
        theMethodCallers.put(CANCEL_STATUS, new MethodCaller(
                "MONFMC_MonitoringAspect", null) {
            @Override
            public Object getObject(Aspect aspect, AlarmModelObject alarmModel)
                    throws LookupException, ModelException {
                return ((MonitoringAspect) aspect).isCancelled();
            }
        });

        theMethodCallers.put("originAlarmTime",
                new MethodCaller("MONFMC_MonitoringAspect", null) {
                    @Override
                    public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws AgentException {
                        // The origin attributes are read by name from the monitoring aspect and
                        // returned unformatted, unlike the other time fields.
                        return aspect.getAttributeValue("originAlarmTime");
                    }
                });

        theMethodCallers.put("originEventTime",
                new MethodCaller("MONFMC_MonitoringAspect", null) {
                    @Override
                    public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws AgentException {
                        return aspect.getAttributeValue("originEventTime");
                    }
                });
        theMethodCallers.put("originAckUnackTime",
                new MethodCaller("MONFMC_MonitoringAspect", null) {
                    @Override
                    public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws AgentException {
                        return aspect.getAttributeValue("originAckUnackTime");
                    }
                });
        theMethodCallers.put("originCancelTime",
                new MethodCaller("MONFMC_MonitoringAspect", null) {
                    @Override
                    public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws AgentException {
                        return aspect.getAttributeValue("originCancelTime");
                    }
                });
        theMethodCallers.put("relatedDNS",
                new MethodCaller("MONFMC_MonitoringAspect", null) {
                    @Override
                    public Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws AgentException {
                        // Stringified through toString and then wrapped like the other text
                        // attributes.
                        Object result = aspect.getAttributeValue("relatedDNS");
                        if (result != null) {
                            result = alarmModel.getAlarmData(result.toString());
                        }
                        return result;
                    }
                });
    }

    protected AlarmData getAlarmData(String result) {
        // Returns null for null input so that an absent text stays absent instead of becoming an
        // empty cell object.
        if (result == null) {
            return null;
        }
        AlarmData alarmData = new AlarmData();
        alarmData.setToolTip(result);
        alarmData.setText(removeNewLineCharacter(result));
        return alarmData;
    }

    /**
     * Extractor for one attribute key. It holds the aspect to read, an optional attribute name
     * inside that aspect, and cached display texts. Subclasses supply getObject; getDefaultObject
     * returns null unless overridden.
     */
    static abstract class MethodCaller {
        protected String myDescription;
        protected String myDisplayName;
        protected String myAspectName;
        protected String myAttributeName;

        protected MethodCaller(String aspectName, String attributeName) {
            myAspectName = aspectName;
            myAttributeName = attributeName;
        }

        public void setDescription(String description) {
            myDescription = description;
        }

        public String getDescription() {
            return myDescription;
        }

        public abstract Object getObject(Aspect aspect, AlarmModelObject alarmModel) throws LookupException,
                ModelException, AgentException;

        public Object getDefaultObject() {
            return null;
        }

        public void setDisplayName(String displayName) {
            myDisplayName = displayName;
        }

        public String getDisplayName() {
            // Returns the cached name when present. With a null attribute name it returns that
            // cache, which may be null. Otherwise it scans the alarm type's aspects for the
            // matching aspect name and caches the attribute's display name. If no aspect matches,
            // nothing is cached and the scan repeats on the next call.
            if (myDisplayName != null) {
                return myDisplayName;
            }
            if (myAttributeName == null) {
                return myDisplayName;
            }
            DomainModel domainModel = DomainModel.getDefault();
            DomainEntityType alarmType = domainModel
                    .lookupDomainType("MONFMC_Alarm");
            AspectType[] aspectTypes = alarmType.getAspects();
            for (int i = 0; i < aspectTypes.length; i++) {
                if (myAspectName.equals(aspectTypes[i].getName())) {
                    AttributeType attrType = aspectTypes[i].getAttribute(myAttributeName);
                    myDisplayName = attrType.getDisplayName();
                    break;
                }
            }
            return myDisplayName;
        }

        protected String retrieveDescription() {
            // Uses the same scan as getDisplayName but caches nothing. getDescription stores the
            // final text on the caller instead.
            String description = null;
            if (myAttributeName == null) {
                return description;
            }
            DomainModel domainModel = DomainModel.getDefault();
            DomainEntityType alarmType = domainModel
                    .lookupDomainType("MONFMC_Alarm");
            AspectType[] aspectTypes = alarmType.getAspects();
            for (int i = 0; i < aspectTypes.length; i++) {
                if (myAspectName.equals(aspectTypes[i].getName())) {
                    AttributeType attrType = aspectTypes[i]
                            .getAttribute(myAttributeName);
                    description = attrType.getDescription();
                    break;
                }
            }
            return description;
        }
    }

    private EventListDataSource getDatasource() {
        // The table model doubles as the data source, so this returns null whenever
        // getTableModel() does.
        return ((EventListDataSource) getTableModel());
    }

    static String getDateFormat(Date date) {
        // Uses the JavaBeans editor registered for Date. When none exists it registers the default
        // editors once and looks again, so the text format is whatever that editor's getAsText
        // gives.
        PropertyEditor editor = PropertyEditorManager.findEditor(Date.class);
        if (editor == null) {
            PropertyEditorDefaults propertyEditorDefaults = new PropertyEditorDefaults();
            propertyEditorDefaults.registerEditors();
            editor = PropertyEditorManager.findEditor(Date.class);
        }
        editor.setValue(date);
        return editor.getAsText();
    }

    public String[] stringify() throws EntityDeletedException, AgentException {
        // Pins once, reads every aspect directly, fills 42 slots in the same order as
        // stringifyAspectNames, and then releases the pin. Slots stay null for absent times, for
        // the trouble ticket when it is unsupported, and for the controlling object when its
        // preference is off. The display rules of the extractors are repeated here, so a change to
        // one must be mirrored in the other.
        String[] monitoringAspectValues = new String[42];
        Pin pin = myEntity.pin(false);
        
        AlarmBaseAspect baseAspect = (AlarmBaseAspect) myEntity.getAspect(
                "MONFMC_AlarmBaseAspect", pin);
        MonitoringAspect aspect = (MonitoringAspect) myEntity.getAspect(
                "MONFMC_MonitoringAspect", pin);
        SenderAspect sender = (SenderAspect) myEntity.getAspect(
                "MONFMC_SenderAspect", pin);
        SenderExtAspect senderExt = (SenderExtAspect) myEntity.getAspect(
                "MONFMC_SenderExt_Aspect", pin);
        SiteAspect site = (SiteAspect) myEntity.getAspect("MONFMC_Site_Aspect",  pin);
        MRAspect mrAspect = (MRAspect) myEntity.getAspect("MONFMC_MR_Aspect", pin);
        ControllingObjectAspect controllingObjectAspect = (ControllingObjectAspect) myEntity.getAspect("MONFMC_Controlling_Aspect", pin);
        AlarmNotesIndicatorAspect notes = (AlarmNotesIndicatorAspect) myEntity
                .getAspect("NotesIndicatorAspect", pin);
        monitoringAspectValues[0] = baseAspect.getNotificationID();
        monitoringAspectValues[1] = String.valueOf(baseAspect.getAlarmNumber());
        monitoringAspectValues[2] = String.valueOf(baseAspect.getAlarmType()
                .getLocalizedName());
        monitoringAspectValues[3] = String.valueOf(aspect.getSeverity());
        
        Object atime = aspect.getAlarmTime();
        if (atime != null) {
            Date date = (Date) atime;
            monitoringAspectValues[4] = getDateFormat(date);
        }
        monitoringAspectValues[5] = String.valueOf(baseAspect
                .getProbableCause().getName());
        monitoringAspectValues[6] = String.valueOf(baseAspect
                .getProbableCause().getType());
        monitoringAspectValues[7] = baseAspect.getAlarmText();
        monitoringAspectValues[8] = sender.getDN();
        monitoringAspectValues[9] = sender.getClassName();
        // Status fields are turned into the table's text through getCellText: column 0 for
        // acknowledgement and column 1 for cancel.
        monitoringAspectValues[10] = getCellText(0, aspect.isAcked());
        Object result = aspect.getAckTime();
        if (result != null) {
            Date date = (Date) result;
            monitoringAspectValues[11] = getDateFormat(date);
        }
        if (!aspect.isMarkedForAcknowledge()
                && aspect.isMarkedForUnAcknowledge()) {
            monitoringAspectValues[12] = aspect.getUnAckRequestedBy();
        } else {
            monitoringAspectValues[12] = aspect.isMarkedForAcknowledge() ? aspect
                    .getAckRequestedBy()
                    : aspect.getAckedBy();
        }
        monitoringAspectValues[13] = getCellText(1, aspect.isCancelled());
        Object ctime =aspect.getCancelTime();
        if (ctime != null) {
            Date date = (Date) ctime;
            monitoringAspectValues[14] = getDateFormat(date);
        }
        monitoringAspectValues[15] = aspect.isMarkedForCancel() ? aspect
                .getCancelRequestedBy() : aspect.getCancelledBy();
        monitoringAspectValues[16] = senderExt.getName();
        monitoringAspectValues[17] = mrAspect.getMRName();
        monitoringAspectValues[18] = site.getSiteName();
        monitoringAspectValues[19] = String.valueOf(site.getSitePriority());
        monitoringAspectValues[20] = site.getSiteAddress();
        monitoringAspectValues[21] = baseAspect.getExtraInfo();
        monitoringAspectValues[22] = baseAspect.getDiagnosticInfo();
        monitoringAspectValues[23] = baseAspect.getUserInfo();
        monitoringAspectValues[24] = baseAspect.getAdditionalInfo();
        monitoringAspectValues[25] = baseAspect.getAdditionalText5();
        monitoringAspectValues[26] = baseAspect.getAdditionalText6();
        monitoringAspectValues[27] = baseAspect.getAdditionalText7();
        monitoringAspectValues[28] = String.valueOf(baseAspect
                .isCorrelating());
        monitoringAspectValues[29] = String.valueOf(notes
                .getAlarmNotesIndicator());
        String ttid = null;
        // Applies the same rule as the TROUBLE_TICKET_ID extractor, except that the slot stays
        // null rather than empty when tickets are unsupported.
        if (isTroubleTicketSupported()) {
            ttid = EMPTY_STRING;
            Object value = myEntity.getAspect(TT_ASPECT_NAME, pin).getAttributeValue(IS_ATTACHED_TO_TT);
            if (value instanceof Boolean) {
                Boolean isAttached = (Boolean) value;
                if (isAttached.booleanValue()) {
                    ttid = ANY_TTID;
                }
            }
        }
        monitoringAspectValues[30] = ttid;
        // Uses isAudible, which reads the severity and alarm number through the stored values.
        monitoringAspectValues[31] = String.valueOf(isAudible());
        monitoringAspectValues[32] = String.valueOf(aspect.getInstanceCounter());
        monitoringAspectValues[33] = String.valueOf(baseAspect.getConsecutiveNumber());
        Object aInsertiontime = aspect.getAlarmInsertionTime(); 
        if (aInsertiontime != null) {
            Date date = (Date) aInsertiontime;
            monitoringAspectValues[34] = getDateFormat(date);
        }
        
        Object eventtime = aspect.getEventTime();
        if (eventtime != null) {
            Date date = (Date) eventtime;
            monitoringAspectValues[35] = getDateFormat(date);
        }

        // Filled only when the controlling object preference is on.
        monitoringAspectValues[36] = getControllingObjectName(controllingObjectAspect);
        
        // Cast to String, so these attributes must hold String or null for the export to work.
        monitoringAspectValues[37] = (String)aspect.getAttributeValue("originAlarmTime");
        monitoringAspectValues[38] = (String)aspect.getAttributeValue("originEventTime");
        monitoringAspectValues[39] = (String)aspect.getAttributeValue("originAckUnackTime");
        monitoringAspectValues[40] = (String)aspect.getAttributeValue("originCancelTime");
        monitoringAspectValues[41] = (String)aspect.getAttributeValue("relatedDNS");

        ClientUtilities.releaseEntity(myEntity, pin);
        return monitoringAspectValues;
    }

    /**
     * The texts that the alarm tools' table shows for the export's status fields (DesktopView's
     * EventToolTable keys, read by CellValueProvider), read once: column 0 the acknowledgement status,
     * 1 the cancel status; null where they cannot be read.
     */
    private static final class StatusTexts {
        /**
         * Lazy holder: the JVM builds PROVIDER when StatusTexts is first used, which is the first
         * getCellText call. A failed init leaves it null for the rest of the run, so the
         * plain-value fallback applies from then on.
         */
        static final CellValueProvider PROVIDER = provider();

        private static CellValueProvider provider() {
            CellValueProvider provider = new CellValueProvider(DesktopView.class, "EventToolTable");
            try {
                provider.init(new String[] { ACK_STATUS, CANCEL_STATUS });
            } catch (Exception e) {
                return null;
            }
            return provider;
        }
    }

    /** The table's text of the value of the status field (StatusTexts' column), else the value itself. */
    private static String getCellText(int column, Object value) {
        CellValueProvider provider = StatusTexts.PROVIDER;
        // Example: with no provider or no cell value for a Boolean true, the result is
        // String.valueOf(true), which is "true".
        CellValueProvider.CellValue cellValue = provider == null ? null : provider.getCellValue(provider.getMethods(column), value);
        return cellValue == null ? String.valueOf(value) : cellValue.getText();
    }

    private String getControllingObjectName(ControllingObjectAspect controllingObjectAspect) {
        // Returns null when the preference is off or the attribute is missing.
        createControllingObjectPreferenceReader();
        String controllingObjectName = null;
        if (controllingObjectPreferenceReader.isPrefON()) {
            Object attributeValue = controllingObjectAspect
            .getAttributeValue("controllingObjectName");
            if (attributeValue != null) {
                controllingObjectName = (String) attributeValue;
            }
        }
        return controllingObjectName;
    }

    private void createControllingObjectPreferenceReader() {
        // One reader per alarm object, reused by later stringify calls.
        if (controllingObjectPreferenceReader == null) {
            controllingObjectPreferenceReader = new ControllingObjectPreferenceReader();
        }
    }

    public static String[] stringifyAspectNames() {
        // The 42 names match the stringify slots index by index; for example, index 12 is ACK_USER
        // and index 36 is controllingObjectName. Adding a column means extending both lists and
        // both array sizes, or the loop below runs past the end.
        String[] monitoringAspects = new String[42];
        String[] names = new String[] { NOTIFICATION_ID, ALARM_NAME,
                ALARM_TYPE, SEVERITY, STARTED_TIME, PROBABLE_CAUSE,
                PROBABLE_CAUSE_CODE, ALARM_TEXT, SENDER_DN, SENDER_CLASS,
                ACK_STATUS, ACK_TIME, ACK_USER, CANCEL_STATUS, CANCEL_TIME,
                CANCEL_USER, SENDER_NAME, SENDER_MR, SENDER_SITE_NAME,
                SENDER_SITE_PRIORITY, SENDER_ADDRESS, EXTRA_TEXT,
                DIAGNOSTIC_INFO, USER_INFO, ADDITIONAL_TEXT,
                ADDITIONAL_TEXT_5, ADDITIONAL_TEXT_6, ADDITIONAL_TEXT_7,
                CORRELATION_INDICATOR, NOTES_INDICATOR, TROUBLE_TICKET_ID,
                AUDIBLE_EVENT, INSTANCE_COUNTER, CONSECUTIVE_NUMBER,
                ALARM_INSERTION_TIME, EVENT_TIME,
                "controllingObjectName",
                "originAlarmTime", "originEventTime",
                "originAckUnackTime",
                "originCancelTime",
                "relatedDNS"
        };
        for (int i = 0; i < names.length; i++) {
            // Each name is resolved through getDisplayName, so an unknown key leaves its slot
            // null.
            monitoringAspects[i] = getDisplayName(names[i]);
        }
        return monitoringAspects;
    }

    static String removeNewLineCharacter(String text) {
        // Applied to text cells through getAlarmData, while the full text remains the tooltip.
        return UtilitiesHelper.removeNewLineCharacters(text);
    }

    /**
     * @param myOldAudible
     *            the myOldAudible to set
     */
    void setMyOldAudible(Boolean myOldAudible) {
        // Sets the recorded value directly, bypassing setAttributeValue and leaving the stored
        // attribute unchanged.
        this.myOldAudible = myOldAudible;
    }

    /**
     * @param myOldSeverity
     *            the myOldSeverity to set
     */
    void setMyOldSeverity(AlarmSeverity myOldSeverity) {
        // Sets the recorded severity directly. getMyOldSeverity and hasSeverityChanged then
        // compare against it.
        this.myOldSeverity = myOldSeverity;
    }

    @Override
    public String toString() {
        // Returns the entity key's text, or an empty string when the entity or its key is null.
        DomainEntity domainEntity = getDomainEntity();
        String stringifiedAlarmKey = "";
        if (domainEntity != null) {
            DomainEntityKey key = domainEntity.getKey();
            if (key != null) {
                stringifiedAlarmKey = key.toString();
            }
        }
        return stringifiedAlarmKey;
    }
}
