package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.monfmc.fmclie.agent.AgentIllegalArgumentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmResultException;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.logging.Logger;

import javax.oss.fault.AlarmKeyResult;

public class OssjAlarmAspectAgent extends AbstractAgent implements ExtendedAspectAgent {

    /**
     * The agent name.
     */
    public static final String AGENT_NAME = "MONFMC_AlarmAspectAgent";
    /**
     * The monitoring aspect must stay at index 1 to match MONITORING_ASPECT_IDX. The names here
     * must also match createAspect, makeAspects and isAvailableForEntity, which each list them
     * separately.
     */
    public static final String[] SUPPORTED_ASPECTS = {"MONFMC_AlarmBaseAspect", "MONFMC_MonitoringAspect", "MONFMC_SenderAspect", "MONFMC_SenderExt_Aspect", "MONFMC_Site_Aspect", "MONFMC_MR_Aspect", "MONFMC_Controlling_Aspect", "MONFMC_BasicObjectAspect", "NotesIndicatorAspect", "MONFMC_WS_Aspect"};
    /**
     * Index of the monitoring aspect in SUPPORTED_ASPECTS.
     */
    public static final int MONITORING_ASPECT_IDX = 1;

    /**
     * Operation name for trying to cancel alarms.
     */
    private static final String OP_UPDATE_TRY_TO_CANCEL_ALARMS = "opUpdateTryCancelAlarms";

    /**
     * Operation name for trying to acknowledge alarms.
     */
    private static final String OP_UPDATE_TRY_TO_ACKNOWLEDGE_ALARMS = "opUpdateTryAcknowledgeAlarms";

    /**
     * Operation name for trying to un-acknowledge alarms.
     */
    private static final String OP_UPDATE_TRY_TO_UNACKNOWLEDGE_ALARMS = "opUpdateTryUnAcknowledgeAlarms";
    /**
     * Empty aspect list returned for unsupported entity types.
     */
    private static final String[] NULL_ASPECTS = new String[0];
    private static final String[] BASE_ASPECTS = {"MONFMC_AlarmBaseAspect"};
    private static final String[] MONITORING_ASPECTS = {"MONFMC_MonitoringAspect"};
    private static final String[] SENDER_ASPECTS = {"MONFMC_SenderAspect"};
    private static final String[] SENDER_EXT_ASPECTS = {"MONFMC_SenderExt_Aspect"};
    private static final String[] SITE_ASPECTS = {"MONFMC_Site_Aspect"};
    private static final String[] MR_ASPECTS = {"MONFMC_MR_Aspect"};
    private static final String[] CONTROLLING_OBJECT_ASPECTS = {"MONFMC_Controlling_Aspect"};
    private static final String[] ALARM_BASIC_OBJECT_ASPECTS = {"MONFMC_BasicObjectAspect"};
    private static final String[] ALARM_NOTES_INDICATOR_ASPECTS = {"NotesIndicatorAspect"};
    private static final String[] WORKING_SET_ASPECTS = {"MONFMC_WS_Aspect"};
    /**
     * The userName based on login.
     */
    private static String theUserName = null;

    /**
     * Get the user name.
     * 
     * The "netbeans.appuser" property is tried first. If it does not exist,
     * the default "user.name" property is used.
     *
     * @return Returns the user name.
     */
    public synchronized static String getUserName() {
        // The first non-null name found is cached for the process, so later property changes are
        // ignored. If neither property is set, the field stays null and both properties are read
        // again on the next call.
        if (theUserName == null) {
            theUserName = System.getProperty("netbeans.appuser");
            if (theUserName == null) {
                theUserName = System.getProperty("user.name");
                ClientLogger.getTraceLog().log(Level.DEBUG, "User name uses user.name: " + theUserName);
            } else {
                ClientLogger.getTraceLog().log(Level.DEBUG, "User name uses netbeans.appuser: " + theUserName);
            }
        }
        return theUserName;
    }
    /**
     * The trace logger.
     */
    private static final Logger myTraceLogger = ClientLogger.getTraceLog();
    /**
     * All acknowledgeable alarm keys
     */
    private EntityCollection myAckedAlarmKeys = new EntitySet("MONFMC_Alarm");

    /**
     * All clearable alarm keys
     */
    private EntityCollection myCancelAlarmKeys = new EntitySet("MONFMC_Alarm");

    /**
     * All un-acknowledgable alarm keys
     */
    private EntityCollection myUnAckedAlarmKeys = new EntitySet("MONFMC_Alarm");
    private OssjRemoteConnector myRConnector = new OssjRemoteConnector();
    /**
     * Loads the given aspects for all alarms in the given collection.
     *
     * @param alarms Collection of entity bodies that represent alarms
     * @param aspects String array containing the names of the aspects that shall be loaded
     *            Aspect names are in the format "MONFMC_AlarmBaseAspect", "MONFMC_MonitoringAspect"
     * @throws com.nokia.oss.desmdl.mdlcor.model.ModelException
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public void loadAspects(EntityBodyCollection alarms, String[] aspects)
            throws ModelException, AgentException {
        // Aspects are attached one alarm at a time. If an element is not an OssjAlarm, the
        // exception stops the loop and alarms already handled keep their new aspects.
        EntityBodyIterator iterator = alarms.iterator();
        while (iterator.hasNext()) {
            DomainEntityBody alarm = iterator.next();
            OssjAlarm entity = null;
            if (!(alarm instanceof OssjAlarm)) {
                // The message text is looked up under OssjAlarmQueryAgent, not this class.
                String details = PropertiesHandler.getMessage(OssjAlarmQueryAgent.class, "OssjAlarmQueryAgent.IllegalDomainClass");
                Object[] messageParameter = {alarm.getType().getName()};
                throw new AgentException(details, messageParameter);
            }
            entity = (OssjAlarm) alarm;
            for (int i = 0; i < aspects.length; i++) {
                createAspect(aspects[i], alarm, entity);
            }
        }
        myTraceLogger.log(java.util.logging.Level.FINEST, "Aspects loaded");
    }

    /**
     * Creates an aspect of the specified type for the entity body.
     * @param aspect the name of the aspect to create
     * @param alarm the entity body for which the aspect shall be created
     * @param entity the alarm the aspect is built from
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    protected void createAspect(String aspect, DomainEntityBody alarm, OssjAlarm entity) throws AgentException {
        AspectBody newAspect = null;

        if ("MONFMC_AlarmBaseAspect".equals(aspect)) {
            newAspect = new OssjAlarmBaseAspect(entity);
        } else if ("MONFMC_MonitoringAspect".equals(aspect)) {
            OssjMonitoringAspect monAspect = new OssjMonitoringAspect(entity);
            // check whether the alarm is scheduled for cancel, acknowledge or un-acknowledge
            OssjAlarmUpdates alarmUpdates = OssjAlarmUpdates.getDefault();
            monAspect.setMarkedForCancel(alarmUpdates.contains(1, (OssjAlarmKey) alarm.getKey()));
            monAspect.setMarkedForAcknowledge(alarmUpdates.contains(0, (OssjAlarmKey) alarm.getKey()));
            monAspect.setMarkedForUnAcknowledge(alarmUpdates.contains(2, (OssjAlarmKey) alarm.getKey()));
            newAspect = monAspect;

        } else if ("MONFMC_SenderAspect".equals(aspect)) {
            newAspect = new OssjSenderAspect(entity);
        } else if ("MONFMC_SenderExt_Aspect".equals(aspect)) {
            newAspect = new OssjSenderExtAspect(entity);
        } else if ("MONFMC_Site_Aspect".equals(aspect)) {
            newAspect = new OssjSiteAspect(entity);
        } else if ("MONFMC_MR_Aspect".equals(aspect)) {
            newAspect = new OssjMRAspect(entity);
        } else if ("MONFMC_Controlling_Aspect".equals(aspect)) {
            newAspect = new OssjControllingObjectAspect(entity);
        } else if ("MONFMC_BasicObjectAspect".equals(aspect)) {
            newAspect = new OssjAlarmBasicObjectAspect(entity);
        } else if ("NotesIndicatorAspect".equals(aspect)) {
            newAspect = new OssjAlarmNotesIndicatorAspect(entity);
        } else if ("MONFMC_WS_Aspect".equals(aspect)) {
            newAspect = new OssjWorkingSetAspect(entity);
        } else {
            String details = PropertiesHandler.getMessage(this.getClass(), "OssjAlarmAspectAgent.IllegalAspect");
            Object[] messageParameter = {aspect};
            throw new AgentException(details, messageParameter);
        }
        // The aspect replaces whatever aspect of that type the body held.
        alarm.setAspect(newAspect);
    }

    /**
     * Returns an array with the names of the aspects supported for a domain class.
     * For types other than alarms an empty array is returned.
     * @param type The entity type.
     *
     * @return An array of names. Each name represents a type of aspect supported for type
     */
    public String[] getSupportedAspects(String type) {
        if ("MONFMC_Alarm".equals(type)) {
            // The shared array itself is returned, not a copy.
            return SUPPORTED_ASPECTS;
        }
        return NULL_ASPECTS;
    }

    public void loadAspect(EntityBodyCollection alarms, String aspect)
            throws AgentException {
        // An unknown name throws IllegalArgumentException before any alarm is touched. A null name
        // throws NullPointerException because equals is called on it.
        String[] aspects = makeAspects(aspect);
        loadAspects(alarms, aspects);
    }

    public void loadAspect(DomainEntityBody alarm, String aspect)
            throws AgentException {
        loadAspects(new EntityBodySet(alarm), makeAspects(aspect));
    }

    public void loadAspects(DomainEntityBody entity, String[] aspects) throws ModelException, AgentException {
        loadAspects(new EntityBodySet(entity), aspects);
    }

    /**
     * Sends a cancel, acknowledge or un-acknowledge request for each monitoring
     * aspect that is marked for such an update.
     * @param alarmEntity The alarm entity.
     * @param alarmAspects The aspects that will be updated.
     */
    public void updateAspects(DomainEntityBody alarmEntity, AspectBody[] alarmAspects)
            throws ModelException, AgentException {
        // Each marked monitoring aspect sends its own request with a single key. Two marked
        // aspects therefore mean two remote calls, unlike the batch variant, which groups keys.
        for (int i = 0; i < alarmAspects.length; i++) {
            AspectBody aspectBody = alarmAspects[i];
            if (aspectBody instanceof MonitoringAspect) {
                MonitoringAspect monAspect = (MonitoringAspect) aspectBody;
                if (monAspect.isActive() && monAspect.isMarkedForCancel() && !monAspect.isUserMOAlarmOperation()) {
                    // call cancel alarms
                    myCancelAlarmKeys.clear();
                    myCancelAlarmKeys.add(aspectBody.getEntity());
                    updateAlarms(OP_UPDATE_TRY_TO_CANCEL_ALARMS, myCancelAlarmKeys);
                } else if (!monAspect.isAcked() && !monAspect.isUserMOAlarmOperation() && monAspect.isMarkedForAcknowledge()) {
                    // call try acknowledge alarms
                    myAckedAlarmKeys.clear();
                    myAckedAlarmKeys.add(aspectBody.getEntity());
                    updateAlarms(OP_UPDATE_TRY_TO_ACKNOWLEDGE_ALARMS, myAckedAlarmKeys);
                } else if (!monAspect.isUnAcked() && !monAspect.isUserMOAlarmOperation() && monAspect.isMarkedForUnAcknowledge()) {
                    // call try un-acknowledge alarms
                    myUnAckedAlarmKeys.clear();
                    myUnAckedAlarmKeys.add(aspectBody.getEntity());
                    updateAlarms(OP_UPDATE_TRY_TO_UNACKNOWLEDGE_ALARMS, myUnAckedAlarmKeys);
                } else {
                    myTraceLogger.fine("No ack/cancel update is required!!");
                }
            }
        }
    }

    public void updateAspect(DomainEntityBody alarmBody, AspectBody alarmAspect)
            throws ModelException, AgentException {
        AspectBody[] aspectBodies = {alarmAspect};
        updateAspects(alarmBody, aspectBodies);
    }

    private static String getSystemId() {
        // No system ID is provided
        return null;
    }

    private static NokiaAlarmKey[] toNokiaAlarmKeys(EntityCollection entities) throws AgentException {
        // The array has one slot per entity, filled in iteration order. Every entity key must be
        // an OssjAlarmKey.
        NokiaAlarmKey[] alarmKeys = new NokiaAlarmKey[entities.size()];
        int i = 0;
        EntityIterator iter = entities.iterator();
        while (iter.hasNext()) {
            OssjAlarmKey anAlarmKey = (OssjAlarmKey) iter.next().getKey();
            alarmKeys[i] = anAlarmKey.getContainedKey();
            // The post-increment runs after alarmKeys[i] is read, so each log line pairs a key
            // with its own converted key.
            Object[] messageParam = {anAlarmKey.keyInfo(), alarmKeys[i++]};
            ClientLogger.getTraceLog().log(java.util.logging.Level.FINEST, "Key to be retrieved: {0}, Fetched: {1}", messageParam);
        }
        return alarmKeys;
    }

    public String getAgentName() {
        return AGENT_NAME;
    }

    /**
     * Each known name maps to a shared one-element array, so callers must not modify the result.
     */
    private final String[] makeAspects(String aspect) {
        if (aspect.equals("MONFMC_AlarmBaseAspect")) {
            return BASE_ASPECTS;
        } else if (aspect.equals("MONFMC_MonitoringAspect")) {
            return MONITORING_ASPECTS;
        } else if (aspect.equals("MONFMC_SenderAspect")) {
            return SENDER_ASPECTS;
        } else if (aspect.equals("MONFMC_SenderExt_Aspect")) {
            return SENDER_EXT_ASPECTS;
        } else if (aspect.equals("MONFMC_Site_Aspect")) {
            return SITE_ASPECTS;
        } else if (aspect.equals("MONFMC_MR_Aspect")) {
            return MR_ASPECTS;
        } else if (aspect.equals("MONFMC_Controlling_Aspect")) {
            return CONTROLLING_OBJECT_ASPECTS;
        } else if (aspect.equals("MONFMC_BasicObjectAspect")) {
            return ALARM_BASIC_OBJECT_ASPECTS;
        } else if (aspect.equals("NotesIndicatorAspect")) {
            return ALARM_NOTES_INDICATOR_ASPECTS;
        } else if (aspect.equals("MONFMC_WS_Aspect")) {
            return WORKING_SET_ASPECTS;
        }
        throw new IllegalArgumentException("Unknown aspect:" + aspect);
    }

    /**
     * Performs the named update operation on the given alarms.
     *
     * @throws AgentIllegalArgumentException - if the update reports failures for some alarms.
     * @throws AgentException - for any other failure during the update.
     */
    private void updateAlarms(String updateOperationName, EntityCollection entities) throws AlarmResultException, AgentException, LookupException, ModelException {
        NokiaAlarmKey[] nokiaAlarmKeys = null;
        try {
            // The user name is resolved and cached here at the latest, before any remote call uses
            // it.
            ClientLogger.getTraceLog().log(Level.DEBUG, "Try to update alarm for user:{0}", getUserName());
            // Get system ID
            String systemId = getSystemId();
            // If the operation name matches none of the three branches, no request is sent,
            // results stays null and the call is logged as updated.
            AlarmKeyResult[] results = null;
            // Call update operation via the remote connector
            if (OP_UPDATE_TRY_TO_ACKNOWLEDGE_ALARMS.equals(updateOperationName)) {
                // for acknowledged aspect we send try acknowledge alarms
                nokiaAlarmKeys = toNokiaAlarmKeys(entities);
                results = myRConnector.tryAcknowledgeAlarms(nokiaAlarmKeys, getUserName(), systemId);
            } else if (OP_UPDATE_TRY_TO_CANCEL_ALARMS.equals(updateOperationName)) {
                // for canceled aspect we send try clear alarms
                nokiaAlarmKeys = toNokiaAlarmKeys(entities);
                results = myRConnector.tryClearAlarms(nokiaAlarmKeys, getUserName(), systemId);
            } else if (OP_UPDATE_TRY_TO_UNACKNOWLEDGE_ALARMS.equals(updateOperationName)) {
                // for un-acknowledged aspect we send try un-acknowledge alarms
                nokiaAlarmKeys = toNokiaAlarmKeys(entities);
                results = myRConnector.tryUnacknowledgeAlarms(nokiaAlarmKeys, getUserName(), systemId);
            }
            // If exceptions returned by core, a single exception is thrown
            if (results != null && results.length > 0) {
                String details = PropertiesHandler.getMessage(OssjAlarmAspectAgent.class, "OssjAlarmAspectAgent.AlarmUpdateFailed");
                AlarmResultException exceptions = new AlarmResultException(details);
                for (int i = 0; i < results.length; i++) {
                    // Add exception to the alarm exception list
                    exceptions.add(OssjAlarmKey.instance((NokiaAlarmKey) results[i].getAlarmKey()), results[i].getException());
                }
                throw exceptions;
            }
            ClientLogger.getTraceLog().log(Level.DEBUG, "Alarm updated by operation :{0}", updateOperationName);
        } catch (AlarmResultException e) {
            String details = null;
            // The message text depends on whether any result carried an illegal argument
            // exception, which the trace log explains as a possible mismatch between the shown
            // alarm state and the stored one.
            if (e.includesIllegalArgumentException() != -1) {
                details = PropertiesHandler.getMessage(OssjMonitoringAspect.class, "OssjMonitoringAspect.RemoteUpdateFailedIllegalArgumentExc");
                ClientLogger.getTraceLog().info("javax.oss.IllegalArgumentException are caugth. That means it is possibel that the alarm status in GUI is not in synch with the database.");
            } else {
                details = PropertiesHandler.getMessage(OssjMonitoringAspect.class, "OssjMonitoringAspect.RemoteUpdateFailed");
                ClientLogger.getTraceLog().log(Level.DEBUG, "Remote communication failed.");
            }
            StringBuffer tempAlarmKeysString = new StringBuffer("");
            int i = 0;
            EntityIterator iter = entities.iterator();
            while (iter.hasNext()) {
                if (i > 0) {
                    tempAlarmKeysString.append(',');
                }
                DomainEntityKey alarmEntityKey = iter.next().getKey();
                tempAlarmKeysString.append(((OssjAlarmKey) alarmEntityKey).keyInfo());
                i++;
            }
            String alarmKeysString = tempAlarmKeysString.toString();

            Object[] messageParameter = {updateOperationName, alarmKeysString, e.getMessage()};
            Exception exception = new AgentIllegalArgumentException(details, messageParameter, e);
            ClientLogger.getTraceLog().warning("\n\n\n" + exception.getMessage() + "\n\n");
            throw ((AgentIllegalArgumentException) exception);
        } catch (Exception e) {
            String details = PropertiesHandler.getMessage(OssjAlarmAspectAgent.class, "OssjMonitoringAspect.RemoteUpdateFailed");
            StringBuffer alarmKeysString = new StringBuffer();
            EntityIterator iter = entities.iterator();
            while (iter.hasNext()) {
                if (!alarmKeysString.toString().isEmpty()) {
                    alarmKeysString.append(',');
                }
                DomainEntityKey alarmEntityKey = iter.next().getKey();
                alarmKeysString.append(((OssjAlarmKey) alarmEntityKey).keyInfo());
            }
            Object[] messageParameter = {updateOperationName, alarmKeysString.toString(), e.getMessage()};
            Exception exception = new AgentException(details, messageParameter, e);
            ClientLogger.getTraceLog().warning(exception.getMessage());
            throw ((AgentException) exception);
        }
    }

    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
        // getTypeId is called on the entity, so a null type ID throws NullPointerException. Any
        // other type yields false.
        return (entity.getTypeId().equals("MONFMC_Alarm") && ("MONFMC_AlarmBaseAspect".equals(aspectName)
                || "MONFMC_MonitoringAspect".equals(aspectName)
                || "MONFMC_SenderAspect".equals(aspectName)
                || "MONFMC_SenderExt_Aspect".equals(aspectName)
                || "MONFMC_Site_Aspect".equals(aspectName)
                || "MONFMC_MR_Aspect".equals(aspectName)
                || "MONFMC_Controlling_Aspect".equals(aspectName)
                || "MONFMC_BasicObjectAspect".equals(aspectName)
                || "NotesIndicatorAspect".equals(aspectName)
                || "MONFMC_WS_Aspect".equals(aspectName)));
    }

    /**
     * Collects the alarms of the batch that are marked for cancel, acknowledge
     * or un-acknowledge and sends one request per operation type.
     *
     * Only the first monitoring aspect of each entity is evaluated.
     *
     * @param batch - the update batch holding the modified entities and their aspects
     * @throws AgentException
     */
    public void updateAspects(UpdateBatch batch) throws AgentException {

        DomainEntityBody[] modifiedEntities = batch.getEntities();
        // Aspects are fetched for every entity before the key sets are cleared or filled.
        AspectBody[][] alarmAspects = new AspectBody[modifiedEntities.length][];
        for (int mo = 0; mo < modifiedEntities.length; mo++) {
            alarmAspects[mo] = batch.getAspectsOfEntity(modifiedEntities[mo]);
        }

        // The three key sets are instance fields reused by every update call, so they are emptied
        // here before this batch fills them.
        myCancelAlarmKeys.clear();
        myAckedAlarmKeys.clear();
        myUnAckedAlarmKeys.clear();

        /**
         * Gets the alarm aspects from the alarmAspects and depending on the
         * type of operation populates the myCancelAlarmKeys, myAckedAlarmKeys
         * and myUnAckedAlarmKeys.
         */
        for (int i = 0; i < alarmAspects.length; i++) {
            for (int j = 0; j < alarmAspects[i].length; j++) {
                AspectBody aspectBody = alarmAspects[i][j];

                if (!(aspectBody instanceof MonitoringAspect)) {
                    continue;
                }
                MonitoringAspect monAspect = (MonitoringAspect) aspectBody;
                myTraceLogger.fine("The isUserMOAlarmOperation()" + monAspect.isUserMOAlarmOperation());
                // The branches are checked in the order cancel, acknowledge, un-acknowledge, so an
                // aspect marked for more than one goes into only the first set it matches. Aspects
                // flagged as a user MO alarm operation never go into any set.
                if (monAspect.isActive() && monAspect.isMarkedForCancel() && !monAspect.isUserMOAlarmOperation()) {
                    // call cancel alarms
                    myCancelAlarmKeys.add(aspectBody.getEntity());
                } else if (!monAspect.isAcked() && monAspect.isMarkedForAcknowledge() && !monAspect.isUserMOAlarmOperation()) {
                    // call try acknowledge alarms
                    myAckedAlarmKeys.add(aspectBody.getEntity());
                } else if (!monAspect.isUnAcked() && monAspect.isMarkedForUnAcknowledge() && !monAspect.isUserMOAlarmOperation()) {
                    // call try un-acknowledge alarms
                    myUnAckedAlarmKeys.add(aspectBody.getEntity());
                } else {
                    myTraceLogger.fine("No ack/cancel/unack update is required!!");
                }
                // Only the first monitoring aspect of an entity is looked at, whichever branch it
                // takes, and non-monitoring aspects before it are skipped by the continue above. A
                // later monitoring aspect of the same entity never adds its key, even if the first
                // one needed no update.
                break;
            }
        }

        // Requests are sent in the order cancel, acknowledge, un-acknowledge, one per non-empty
        // set. If one of them throws, the later ones are not sent for this batch.
        if (myCancelAlarmKeys.size() > 0) {
            updateAlarms(OP_UPDATE_TRY_TO_CANCEL_ALARMS, myCancelAlarmKeys);
        }
        if (myAckedAlarmKeys.size() > 0) {
            updateAlarms(OP_UPDATE_TRY_TO_ACKNOWLEDGE_ALARMS, myAckedAlarmKeys);
        }
        if (myUnAckedAlarmKeys.size() > 0) {
            updateAlarms(OP_UPDATE_TRY_TO_UNACKNOWLEDGE_ALARMS, myUnAckedAlarmKeys);
        }
    }

    public Object getDefaultValue(AttributeType attribute, Object oldDefault) {
        // Both arguments are ignored and a new Object is returned on every call.
        return new Object();
    }
}
