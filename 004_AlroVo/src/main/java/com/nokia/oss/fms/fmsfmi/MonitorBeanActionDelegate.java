/*
 * Turns alarm actions and maintenance-mode changes into Ofas event objects and writes them through
 * an SMI event writer. The acknowledge, unacknowledge and clear entry points validate the keys and
 * the user. tryAction then splits the keys into rejected ones and ones whose alarm values could be
 * queried, builds events from those values, writes them, and returns a result only for each key or
 * event that failed. trySetMaintenanceMode looks up an agent DN per managed object, asks the
 * session provider to set or resume maintenance, then writes new or cleared maintenance alarms and
 * only logs the write failures. The maintenance user id is kept in an instance field that the
 * alarm builders read, and one static date format is shared by all instances under a lock on the
 * class.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.smi.dataaccess.DefaultFMSMIEventWriter;
import com.nokia.oss.fm.smi.domainobjects.AckStateChanged;
import com.nokia.oss.fm.smi.domainobjects.AlarmCleared;
import com.nokia.oss.fm.smi.domainobjects.AlarmNew;
import com.nokia.oss.fm.smi.domainobjects.EventTypeValue;
import com.nokia.oss.fm.smi.domainobjects.Ofas;
import com.nokia.oss.fm.smi.domainobjects.OfasFactory;
import com.nokia.oss.fm.smi.domainobjects.OfasType;
import com.nokia.oss.fm.smi.domainobjects.PerceivedSeverityValue;
import com.nokia.oss.fm.smi.exceptions.SMILibraryGenericException;
import com.nokia.oss.fms.alairp.AlarmKeyResultImpl;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.QueryByKeysValue;
import com.nokia.oss.libs.preferences.RtePrefsFactory;
import com.jalrorio.oss.fm.ejb.data.MaMoStates;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

import org.omg.CORBA.SystemException;

/**
 * Keeps the three collaborators given to the constructor. The config bean supplies the application
 * DN, URL and data source name, the factory delegate makes query and alarm value objects, and the
 * query delegate runs the key lookups.
 */
class MonitorBeanActionDelegate
{   
    private static final String CORE_ADAPTATION_RELEASE = "1";
    private static final String CORE_ADAPTATION_ID = "core";
    private MonitorBeanFactoryDelegate myFactoryDelegate;
    private ConfigurationLocal myConfigBean;
    private MonitorBeanQueryDelegate myQueryDelegate;
    /**
     * Used both to format event times in getOfasEventTime and to parse them back in getEventTime,
     * so a time written by this class parses with the same pattern. Every use sits inside a lock
     * on the class because the formatter is shared by all instances.
     */
    private static final SimpleDateFormat ofasTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Action ids that tryAction switches on; any other value leaves the event collection empty, so
     * nothing is written and only rejected keys are reported.
     */
    private static final int ALARM_ACK = 1;
    private static final int ALARM_CANCEL = 2;
    private static final int ALARM_UNACK = 3;
    /**
     * Written into the additionalAlarmFlag field of every ack and clear event built from queried
     * alarm values.
     */
    private static final String MANUAL_OPERATION_FLAG = "4";
    private int batchCnt = 0;
    private static int batchSize = 0;
    private static final int DEFAULT_BATCH_SIZE = 1000;
    /**
     * Compared with each alarm value's agent id type to decide whether its agent id goes into the
     * event's global id, IP address or FQDN; a type matching none of the three leaves all of them
     * unset.
     */
    private static final int GLOBAL_ID_AGENT_ID_TYPE_VALUE = 0;
    private static final int MAIN_HOST_AGENT_ID_TYPE_VALUE = 1;
    private static final int FQDN_AGENT_ID_TYPE_VALUE = 2;
    /**
     * Set at the start of each trySetMaintenanceMode call and read by the maintenance alarm
     * builders; as an instance field it is shared by every call made on the same object.
     */
    private String maMoUserId;
    private static final String ackedUserValidationMsg = "AckUserId will be validated";
    private static final String corbaErrorMsg = "CORBA Error";
    /**
     * Alarm ids of the single-object and the subtree maintenance alarms. Each is also passed to
     * Long.valueOf for the specific problem, so both must stay numeric strings.
     */
    private static final String mamoParentAlarmId = "9251";
    private static final String mamoSubNetworkAlarmId = "9252";

    private static final String CLASS_NAME = MonitorBeanActionDelegate.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    private static final String LOG_ENTERED    = ">>> METHOD ENTERED";
    private static final String LOG_RETURNING  = "<<< LEAVING METHOD ; returning value ";
    private static final String LOG_LEAVING    = "<<< LEAVING METHOD";
    public  static final String LOG_EXCEPTION= "XXX THROWING EXCEPTION; ";
    public  static final String LOG_ILL_ARG_EXC = LOG_EXCEPTION + "IllegalArgumentException: ";
    
    /**
     * Runs once when the class loads. If the stored batchValue is not an integer, Integer.parseInt
     * throws and the class fails to initialise, so no instance can be made.
     */
    static
    {
        batchSize = getBatchValueFromPreferences();
    }

    /**
     * Constructor gets the configuration bean and two delegate objects.
     *
     * @param configBean
     * @param factoryDelegate
     * @param queryDelegate
     */
    public MonitorBeanActionDelegate(ConfigurationLocal configBean,
            MonitorBeanFactoryDelegate factoryDelegate,
            MonitorBeanQueryDelegate queryDelegate)
    {
    	this.myConfigBean = configBean;
        this.myFactoryDelegate = factoryDelegate;
        this.myQueryDelegate = queryDelegate;
    }
    
    public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] alarmReferenceList,
            String ackUserId, String ackSystemId)
            throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        logger.log(Level.FINEST, "AlarmReferenceList will be validated");
        // Validation runs before any backend work, so a null or empty list, a null element or a
        // null user id throws OssIllegalArgumentException and no event is written.
        validateAlarmReferenceList(alarmReferenceList);
        logger.log(Level.FINEST, ackedUserValidationMsg);
        validateUserId(ackUserId);
        logger.log(Level.FINEST, "Action will be executed in backend");
        AlarmKeyResult[] result = null;
        try
        {
            // Only failures come back: an empty array means every key passed the checks, its alarm
            // was found, and the writer returned no error for its event.
            result = tryAction(alarmReferenceList, ALARM_ACK, ackUserId);
        }
        catch (SystemException e)
        {
            // A CORBA SystemException raised while processing the writer's result is logged at
            // critical with its stack and rethrown as an EJBException that keeps the cause.
            logger.log(Level.CRITICAL, LOG_EXCEPTION + e.getMessage(), e);
            logger.log(Level.FINEST, LOG_EXCEPTION + e.getMessage());
            throw new EJBException(corbaErrorMsg, e);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, LOG_RETURNING + Arrays.toString(result));
        return result;
    }
    
    /**
     * Same flow as the public wrappers, except that the caller picks the action id and no argument
     * validation happens here; a null list or a bad key reaches tryAction as is.
     */
    private AlarmKeyResult[] doAlarmAction(AlarmKey[] alarmReferenceList,
            String userId, int operType) throws OssIllegalArgumentException
    {
        AlarmKeyResult[] result = null;
        try
        {
            result = tryAction(alarmReferenceList, operType, userId);
        }
        catch (SystemException e)
        {
            logger.log(Level.CRITICAL, LOG_EXCEPTION + e.getMessage(), e);
            logger.log(Level.FINEST, LOG_EXCEPTION + e.getMessage());
            throw new EJBException(corbaErrorMsg, e);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, LOG_RETURNING + Arrays.toString(result));
        return result;
    }

    /**
     * Operation execution in FM Supplier. Internal method called when
     * acking, unacking and clearing alarms.
     * 
     * @param alarmReferenceList
     * @param actionId
     * @param userId
     * @return
     */
    protected AlarmKeyResult[] tryAction(AlarmKey[] alarmReferenceList,
            int actionId, String userId) throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        List<AlarmKeyResult> alarmKeyResult = new ArrayList<AlarmKeyResult>(0);
        List<AlarmValue> alarmValuesList = new ArrayList<AlarmValue>(0);
        logger.log(Level.FINE, "Seperating good from bad keys");
        NokiaAlarmKey[] nokAlarmKeys = null;
        // Fills alarmKeyResult with a failure for every rejected or unqueried key and
        // alarmValuesList with the queried values, and returns only the keys that passed. For
        // example, three keys where one has a foreign application DN give one failure entry and
        // two returned keys, provided the lookup succeeds.
        nokAlarmKeys = prepareAlarmKeyList (alarmReferenceList,
                alarmKeyResult, alarmValuesList);
        // With no good key left no event is built or written, so the returned array holds just the
        // failures that prepareAlarmKeyList recorded.
        if (nokAlarmKeys.length == 0)
        {
            logger.log(Level.FINE, "no good keys left to operate upon");
        }
        else
        {
            AlarmValue[] alarmValues = new AlarmValue[alarmValuesList.size()];
            alarmValues = alarmValuesList.toArray(alarmValues);
            Collection ofasEvents = new ArrayList();
            // An unknown actionId sends an empty collection.
            switch(actionId)
            {
                case ALARM_ACK:
                    ofasEvents = makeAckAlarms(alarmValues, userId, "acked");
                    break;

                // Clearing sends ack events for alarms not yet in ack status 1 followed by clear
                // events, all in one collection and one write.
                case ALARM_CANCEL:
                    ofasEvents = makeAckAlarms(alarmValues, userId, "acked");
                    Collection ofasCancelEvents = makeCancelAlarms(alarmValues,
                            userId);
                    ofasEvents.addAll(ofasCancelEvents);
                    break;

                case ALARM_UNACK:
                    ofasEvents = makeAckAlarms(alarmValues, userId, "unacked");
                    break;
            }
            logger.log(Level.FINEST, "Execute Operation! userId: " + userId
                    + "; interfaceID: " + actionId);
            // The writer returns the events it could not store; sendEventsToFMSMI also returns the
            // whole input if writing throws, so then every event counts as failed.
            java.util.Collection result = sendEventsToFMSMI(ofasEvents);
            logger.log(Level.FINE,
                    "Received result from operation execution: " + result);
            // Appends one failure per returned event to the same list that already holds the
            // rejected keys, so the returned array mixes both kinds of failure.
            processOperationResult(alarmKeyResult, result);
        }
        logger.log(Level.FINEST, "Execution failed for keys: "
                + alarmKeyResult.size());
        logger.log(Level.FINEST, LOG_LEAVING);
        return alarmKeyResult.toArray(
                new AlarmKeyResult[alarmKeyResult.size()]);
    }

    /**
     * Clears alarms by possibly re-using the method for acking alarms.
     */
    public AlarmKeyResult[] tryClearAlarms(AlarmKey[] alarmReferenceList,
            String clearUserId, String clearSystemId)
            throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        validateAlarmReferenceList(alarmReferenceList);
        validateUserId(clearUserId);
        AlarmKeyResult[] result = null;
        try
        {
            // Uses the same path as acknowledging, with ALARM_CANCEL so that both ack and clear
            // events are built.
            result = tryAction(alarmReferenceList, ALARM_CANCEL, clearUserId);
        }
        catch (SystemException e)
        {
            logger.log(Level.CRITICAL, LOG_EXCEPTION + e.getMessage(), e);
            logger.log(Level.FINEST, LOG_EXCEPTION + e.getMessage());
            throw new EJBException(corbaErrorMsg, e);
        }
        // tryAction always returns an array, so reading its length here cannot meet a null.
        logger.log(Level.FINEST, LOG_RETURNING + result.length + " alarm key results");
        return result;
    }

    public MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValues, boolean maintenanceMode,
                                             boolean includeSubtree, String userId)
                                             throws MaMoException
    {
        FmServiceSessionProvider fmSessionProvider = getFmServiceSessionProvider();
        logger.log(Level.FINEST, "\n entering trySetMaintenanceMode");
        MaMoValue[] mamoResultValues = null;
        Collection ofasEvents = new ArrayList();
        // Must come before any builder runs, since the maintenance alarm builders read the user id
        // from this field rather than from a parameter.
        setMaMoUserId(userId);

        try
        {
            Map<String, String> alarmingDNToAgentDNMap = getAgentDataForAlarmingObject(mamoValues);
            // If any managed object has no agent DN, each such value is marked failed and the
            // input array is returned with no backend call and no event, even for values that did
            // have one. For example, inputs A and B with only A in the map return both, B marked
            // failed.
            if(setMaMoFailedIfAgentDataIsNull(mamoValues, alarmingDNToAgentDNMap))
            {
                mamoResultValues = mamoValues;
                return mamoResultValues;
            }
            if(maintenanceMode)
            {
                // The builders work on the backend's returned values, skipping those it marked
                // failed, and look their DNs up in the map built from the input values.
                mamoResultValues = fmSessionProvider.trySetMaintenanceMode(mamoValues,
                        includeSubtree, userId);

                if(includeSubtree)
                {
                    ofasEvents = getNewOfasAlarmForSetSubtreeUnderMaintenance(mamoResultValues,
                            alarmingDNToAgentDNMap);
                }
                else
                {
                    ofasEvents = getNewOfasAlarmForSetUnderMaintenance(mamoResultValues,
                            alarmingDNToAgentDNMap);
                }
            }
            else
            {
                // Resuming builds a clear event only for values whose initial state was one of the
                // maintenance states that this class raises alarms for.
                mamoResultValues = fmSessionProvider.trySetResumeMonitoring(mamoValues, userId);
                ofasEvents = getCancelOfasAlarmForResuming(mamoResultValues, alarmingDNToAgentDNMap);
            }
            // Write failures are only logged by processInsertionResult; they do not change the
            // values returned to the caller.
            processInsertionResult(sendEventsToFMSMI(ofasEvents));
        }
        catch(RemoteException e)
        {
            // A RemoteException from the provider is wrapped so the caller sees only
            // MaMoException.
            throw new MaMoException(e);
        }
        return mamoResultValues;
    }
    
    protected boolean setMaMoFailedIfAgentDataIsNull(MaMoValue[] mamoValues, Map<String, String> alarmingDNToAgentDNMap)
    {
        boolean isAgentDataNull = false;
        // The loop does not stop at the first miss, so every value lacking an agent DN gets
        // marked, not just the first.
        for(MaMoValue mamoValue : mamoValues)
        {
            if(alarmingDNToAgentDNMap.get(mamoValue.getFqDistinguishedName()) == null )
            {
                mamoValue.setFailed(true);
                isAgentDataNull = true;
            }
        }
        return isAgentDataNull;
    }

    protected Map<String, String> getAgentDataForAlarmingObject(MaMoValue[] mamoValues) throws MaMoException, RemoteException
    {
        // Collecting into a set means two values with the same DN produce a single entry in the
        // lookup.
        Set<String> dnList = getFQDNsFromMaMoValue(mamoValues);
        Map<String, String> alarmingDNToAgentDNMap = null;
        try
        {
            // Both RemoteException and FMServiceException are wrapped into MaMoException, so in
            // practice only that type leaves this method.
            alarmingDNToAgentDNMap =
            getFmServiceSessionProvider().getAgentDNForAlarmingObjectDN(dnList);
        }
        catch(RemoteException e)
        {
            throw new MaMoException(e);
        }
        catch(FMServiceException e)
        {
            throw new MaMoException(e);
        }
        return alarmingDNToAgentDNMap;
    }
    
    /**
     * Unacknowledges existing alarms by possibly re-using the method for
     * acking alarms.
     */
    public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] alarmReferenceList,
            String unackUserId, String unackSystemId)
            throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        logger.log(Level.FINEST, "Entering tryUnacknowledgeAlarms" + unackUserId);
        logger.log(Level.FINEST, "AlarmReferenceList will be validated");
        validateAlarmReferenceList(alarmReferenceList);
        logger.log(Level.FINEST, ackedUserValidationMsg);
        validateUserId(unackUserId);
        logger.log(Level.FINEST, "Action will be executed in backend");
        AlarmKeyResult[] result = null;
        try
        {
            result = tryAction(alarmReferenceList, ALARM_UNACK, unackUserId);
        }
        catch (SystemException e)
        {
            logger.log(Level.CRITICAL, LOG_EXCEPTION + e.getMessage(), e);
            logger.log(Level.FINEST, LOG_EXCEPTION + e.getMessage());
            throw new EJBException(corbaErrorMsg, e);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, LOG_RETURNING + Arrays.toString(result));
        return result;
    }

    /**
     * Delegate setting notes indicator for the given alarm
     * 
     * @param notesIndicator
     * @param consecNumber
     */
    protected void trySetNotesIndicator(boolean notesIndicator, long consecNumber)
    {
        try
        {
            logger.log(Level.FINEST, "trySetNotesIndicator - START");
            // A new delegate is built from the config bean on each call, so no notes state is kept
            // between calls.
            getNotesIndicatorActionDelegate().setNotesIndicator( notesIndicator,
                consecNumber);
            logger.log(Level.FINEST, "trySetNotesIndicator - END");
        }
        catch(NamingException nae)
        {
            // A NamingException is rethrown with its cause kept; an SQLException below is logged
            // with its cause but rethrown with a fixed message and no cause.
            throwEJBException("NamingException occurred: " + nae.getMessage(), nae);
        }
        catch(SQLException se)
        {
            logger.log(Level.FINEST, "Exception occurred: " + se.getMessage(), se);
            throw new EJBException("SQLException occurred");
        }
    }

    /**
     * Returns an instance of {@code NotesIndicatorActionDelegate}.
     *
     * @return an instance of {@code NotesIndicatorActionDelegate}
     * @throws NamingException
     */
    protected NotesIndicatorActionDelegate getNotesIndicatorActionDelegate()
        throws NamingException
    {
        // Protected, so a subclass can return a different delegate instance.
        return new NotesIndicatorActionDelegate(myConfigBean);
    }

    /**
     * Logs the exception name and throws a new EJBException
     * 
     * @param exceptionMessage
     *            the exception message
     * @param exception
     *            the caught exception
     */
    protected void throwEJBException(String exceptionMessage, Exception exception)
    {
        logger.log(Level.FINEST, "Exception occurred: " + exception.getMessage(), exception);
        // Always throws, so no caller code after a call to this method runs.
        throw new EJBException(exceptionMessage, exception);
    }
    
    /**
     * Checks the AlarmReferenceList for validity
     * 
     * @param alarmReferenceList
     * @throws OssIllegalArgumentException
     */
    protected void validateAlarmReferenceList(AlarmKey[] alarmReferenceList)
        throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        if (alarmReferenceList == null)
        {
            String msg = "alarmReferenceList may not be null";
            OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
            logger.log(Level.MINOR, LOG_ILL_ARG_EXC  + iae.getMessage(), iae);
            throw iae;
        }
        if (alarmReferenceList.length == 0)
        {
            String msg = "alarmReferenceList may not be empty";
            OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
            logger.log(Level.MINOR, LOG_ILL_ARG_EXC  + iae.getMessage(), iae);
            throw iae;
        }

        // Reports only the first null element by its index: a list of a key followed by null
        // throws with "alarmReferenceList[1] may not be null".
        for (int i = 0; i < alarmReferenceList.length; ++i)
        {
            if (alarmReferenceList[i] == null)
            {
                String msg = "alarmReferenceList[" + i + "] may not be null";
                OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                logger.log(Level.MINOR, LOG_ILL_ARG_EXC  + iae.getMessage(), iae);
                throw iae;
            }
        }
        logger.log(Level.FINEST, LOG_LEAVING);
    }

    /**
     * Checks that the user id is not null
     * 
     * @param userId
     * @throws OssIllegalArgumentException
     */
    protected void validateUserId(String userId) throws OssIllegalArgumentException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        // Only null is rejected; an empty or blank user id passes and is written into the events.
        if (userId == null)
        {
            String msg = "userId may not be null";
            OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
            logger.log(Level.MINOR, LOG_ILL_ARG_EXC  + iae.getMessage(), iae);
            throw iae;
        }
        logger.log(Level.FINEST, LOG_LEAVING);
    }

    /**
     * Validates the list of keys
     * 
     * @param alarmReferenceList
     * @param alarmKeyResult
     * @return
     */
    protected NokiaAlarmKey[] prepareAlarmKeyList
                                    (AlarmKey[] alarmReferenceList,
                                    List<AlarmKeyResult> alarmKeyResult,
                                    List<AlarmValue> alarmValuesLst)
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        List<NokiaAlarmKey> alarmKeyList = 
                            new ArrayList<NokiaAlarmKey>(alarmReferenceList.length);
        logger.log(Level.DEBUG,
                "List of keys is validated for backend processing (ack/clear)");
        for (int i = 0; i < alarmReferenceList.length; i++)
        {
            boolean goodKey = true;
            // A key of any other AlarmKey implementation makes this cast throw ClassCastException,
            // which is not caught here and ends the whole call.
            NokiaAlarmKey nokAlarmKey = (NokiaAlarmKey) alarmReferenceList[i];
            if (logger.isLoggable(Level.FINEST))
                logger.log(Level.FINEST, "validating key " + nokAlarmKey.getPrimaryKey());
            // A key is rejected unless its application DN and context URL both match the config
            // bean. The null context test comes before getURL, so a key without a context gets a
            // failure result instead of throwing.
            if (!(myConfigBean.getApplicationDN().equals(nokAlarmKey.getApplicationDN()))
                || (nokAlarmKey.getApplicationContext() == null)
                || (!myConfigBean.getURL().equals(nokAlarmKey.getApplicationContext().getURL())))

            {
                goodKey = false;
                String msg = "This key was not issued from this application!"
                        + "\nEither the applicationDN was not "
                        + myConfigBean.getApplicationDN()
                        + " or the URL was not " + myConfigBean.getURL() + "!";
                AlarmKeyResult  newResult = new AlarmKeyResultImpl();
                newResult.setSuccess(false);
                newResult.setManagedEntityKey(nokAlarmKey);
                newResult.setException(new OssIllegalArgumentException(msg));
                alarmKeyResult.add(newResult);
                logger.log(Level.MINOR, "This is a bad key. Reason: " + msg);
            }
            else
            {
                StringBuffer message = new StringBuffer();
                // isValid writes its reason into the buffer, which then becomes the text of the
                // failure's exception.
                if (!nokAlarmKey.isValid(message))
                {
                    goodKey = false;
                    AlarmKeyResult  newResult = new AlarmKeyResultImpl();
                    newResult.setSuccess(false);
                    newResult.setManagedEntityKey(nokAlarmKey);
                    newResult.setException(new OssIllegalArgumentException(message.toString()));
                    alarmKeyResult.add(newResult);
                    logger.log(Level.MINOR, "This is a bad key. Reason: " +
                                    message.toString());
                }
                else
                    logger.log(Level.FINEST, "This is a good key.");
            }
            // Only accepted keys go on to the lookup; rejected ones already have their failure
            // result.
            if(goodKey)
            {
                alarmKeyList.add(nokAlarmKey);
            }
        }
            
        NokiaAlarmKey[] result = new NokiaAlarmKey[alarmKeyList.size()];
        result = alarmKeyList.toArray(result);
        // The lookup runs even with zero good keys. A null result, meaning the query failed, marks
        // every good key as failed and leaves none to operate upon.
        AlarmValue[] alarmValuesArr = getAlarmValues(result);
        // The queried values are added in the order the iterator returns them and are not matched
        // back to keys; the events are built from these values alone.
        if(alarmValuesArr != null)
            alarmValuesLst.addAll(Arrays.asList(alarmValuesArr));
        else
        {
            for (NokiaAlarmKey failedKey : result)
            {
                AlarmKeyResult  newResult = new AlarmKeyResultImpl();
                newResult.setSuccess(false);
                newResult.setManagedEntityKey(failedKey);
                newResult.setException(new Exception("Alarm query failed for ack/clear"));
                alarmKeyResult.add(newResult);
            }
            // Returning an empty array makes tryAction skip building and writing events.
            result = new NokiaAlarmKey[0];
        }
        logger.log(Level.FINEST, LOG_RETURNING + result.length + " good keys");
        return result;
    }

   
    /**
     * processes the operation result returned from the FMSMI.
     * For all alarms for which the operation failed, 
     * alarmKeyResult objects are created and added to the list
     * @param result
     * @param callResult
     * @throws SystemException
     */
    protected void processOperationResult (List<AlarmKeyResult> result,
                                               Collection<Ofas> callResult )
                                               throws SystemException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        if(callResult.size()== 0)
        {
            logger.log(Level.FINE,
                    "Empty Ofas Event list received, operation completed successfully");
        }
        else
        {
            logger.log(Level.FINE, "Error Ofas Events received");
            // One template key is built from a fresh alarm value and copied per failed event, so
            // each result gets its own key, filled from the event's specific problem, parsed time,
            // global id, alarm id and system DN.
            NokiaAlarmValue nav = makeAlarmValue();
            NokiaAlarmKey keyTemplate = makeAlarmKey(nav);
            Ofas[] failedEvents = callResult.toArray(new Ofas[callResult.size()]);
            for (int i = 0; i < failedEvents.length; i++)
            {
                NokiaAlarmKey aKey = getCopyOfAlarmKey(keyTemplate);
                aKey.setAlarmNumber(failedEvents[i].getSpecificProblem());
                aKey.setAlarmTime(getEventTime(failedEvents, i));
                aKey.setGlobalID(Long.valueOf(failedEvents[i].getGlobalId()));
                aKey.setNotificationID(failedEvents[i].getAlarmId());
                aKey.setDN(failedEvents[i].getSystemDn());
                AlarmKeyResult  newResult = new AlarmKeyResultImpl();
                newResult.setManagedEntityKey(aKey);
                newResult.setSuccess(false);
                newResult.setException(new Exception("Error returned from FMSMI for ack/clear"));
                result.add(newResult);
                if(logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "ack/clear FAILED for key: " +
                         aKey + "; Reason: " + newResult.getException().getMessage());
            }
        }
        logger.log(Level.FINEST, LOG_LEAVING);
    }
    
    protected AlarmValue[] getAlarmValues(AlarmKey[] alarmReferenceList)
    {
        AlarmValue[] alarmValue = null;
        try
        {
            // The query value type is requested from the factory delegate by class name; an empty
            // attribute array is then passed to the query.
            QueryByKeysValue queryValue = (QueryByKeysValue)
                myFactoryDelegate.makeQueryValue(QueryByKeysValue.class.getName());
            String[] attributes = new String[0];
            queryValue.setAlarmKeys(alarmReferenceList);
            AlarmValueIterator iterator = myQueryDelegate.querySingleAlarmList(
                                                           queryValue, attributes);
            // One getNextAlarms call asks for as many alarms as there are keys; with zero keys the
            // query still runs.
            alarmValue = iterator.getNextAlarms(alarmReferenceList.length);
        }
        catch(Exception e)
        {
            // Any exception, including a failed cast, is logged at warning without its stack and
            // null is returned, which prepareAlarmKeyList treats as a failed lookup for every good
            // key.
            logger.log(java.util.logging.Level.WARNING, "Error in method getAlarmValues(). " +
                                      "Exception is: " + e.getMessage());
        }
        return alarmValue;
    }
    
    protected List<AlarmNew> getNewOfasAlarmForSetUnderMaintenance( MaMoValue[] maMoValue,
                                                            Map<String, String> alarmingDNToAgentDNMap)
    {
        List<AlarmNew> events = new ArrayList<AlarmNew>();
        for(int i = 0; i < maMoValue.length; i++)
        {   if(!maMoValue[i].isFailed())
            {
                // One new alarm per value not marked failed; failed values produce no event and no
                // result here.
                AlarmNew newAlarm = createNewOfasAlarm();
                    newAlarm.setAlarmId(mamoParentAlarmId);
                    // The class lock serializes use of the static formatter across all instances,
                    // while the synchronized modifier of getOfasEventTime only locks this
                    // instance.
                    synchronized(MonitorBeanActionDelegate.class)
                    {
                        newAlarm.setEventTime(getOfasEventTime());
                    }
                    // The FQDN is the agent DN found in the map, while the system DN is the
                    // managed object's own DN.
                    newAlarm.setFqdn(alarmingDNToAgentDNMap.get(maMoValue[i].getFqDistinguishedName()));
                    newAlarm.setSpecificProblem(Long.valueOf(mamoParentAlarmId));
                    newAlarm.setSystemDn(maMoValue[i].getFqDistinguishedName());
                    newAlarm.setField("perceivedSeverity", PerceivedSeverityValue.MINOR.getSeverityString());
                    newAlarm.setField("alarmText", "NETWORK ELEMENT UNDER MAINTENANCE");
                    newAlarm.setField("eventType", EventTypeValue.COMMUNICATOIN.getEventTypeString());
                    newAlarm.setField("additionalAlarmFlag", "64");
                    newAlarm.setField("userId", maMoUserId);
                    newAlarm.setField("adaptationId",CORE_ADAPTATION_ID);
                    newAlarm.setField("adaptationRelease",CORE_ADAPTATION_RELEASE);
                    newAlarm.setField("additionalText2","Set by Monitoring User : " + getMaMoUserId());
                    newAlarm.setField("probableCause",  "0");
                    events.add(newAlarm);
            }
        }
        return events;
    }
    
    protected Set<String> getFQDNsFromMaMoValue(MaMoValue[] maMoValue)
    {
        Set<String> dnSet = new HashSet<String>();
        // Each value's DN is added, so the set size is the count of distinct DNs.
        for(int count = 0; count<maMoValue.length; count++)
        {
            dnSet.add(maMoValue[count].getFqDistinguishedName());
        }
        return dnSet;
    }
    
    protected AlarmNew createNewOfasAlarm()
    {
        // The cast relies on the factory returning an AlarmNew for ALARM_NEW.
        return (AlarmNew)OfasFactory.createOfas(OfasType.ALARM_NEW);
    }
    
    protected List<AlarmNew> getNewOfasAlarmForSetSubtreeUnderMaintenance( MaMoValue[] maMoValue,
                                                          Map<String, String> alarmingDNToAgentDNMap )
    {
        List<AlarmNew> events = new ArrayList<AlarmNew>();
        for(int i = 0; i < maMoValue.length; i++)
        {
            if(!maMoValue[i].isFailed())
            {
                AlarmNew newAlarm = createNewOfasAlarm();
                // Same fields as the single-object alarm but with the subtree alarm id and text,
                // so resuming can clear it by that id.
                newAlarm.setAlarmId(mamoSubNetworkAlarmId);
                synchronized(MonitorBeanActionDelegate.class)
                {
                    newAlarm.setEventTime(getOfasEventTime());
                }

                newAlarm.setFqdn(alarmingDNToAgentDNMap.get(maMoValue[i].getFqDistinguishedName()));
                newAlarm.setSpecificProblem(Long.valueOf(mamoSubNetworkAlarmId));
                newAlarm.setSystemDn(maMoValue[i].getFqDistinguishedName());
                newAlarm.setField("perceivedSeverity", PerceivedSeverityValue.MINOR.getSeverityString());
                newAlarm.setField("alarmText", "NETWORK ELEMENT AND SUBTREE UNDER MAINTENANCE");
                newAlarm.setField("eventType", EventTypeValue.COMMUNICATOIN.getEventTypeString());
                newAlarm.setField("additionalAlarmFlag", "64");
                newAlarm.setField("userId", maMoUserId);
                newAlarm.setField("adaptationId",CORE_ADAPTATION_ID);
                newAlarm.setField("adaptationRelease",CORE_ADAPTATION_RELEASE);
                newAlarm.setField("additionalText2","Set by Monitoring User : " + getMaMoUserId());
                newAlarm.setField("probableCause", "0");
                events.add(newAlarm);
            }
        }
        return events;
    }
    
    protected synchronized String getOfasEventTime()
    {
        // A new Date is taken on each call, so the events in one loop each carry their own time.
        return ofasTimeFormat.format(new Date());    
    }
    
    protected FmServiceSessionProvider getFmServiceSessionProvider()
    {
        // A new provider is created per call; being protected, a subclass can supply another.
        return new FmServiceSessionProvider();
    }
    
    protected List<AlarmCleared> getCancelOfasAlarmForResuming( MaMoValue[] maMoValue,
                                                                Map<String, String> alarmingDNToAgentDNMap)
    {
        List<AlarmCleared> events = new ArrayList<AlarmCleared>();
        for(int i = 0; i < maMoValue.length; i++)
        {
            if(!maMoValue[i].isFailed())
            {
                // Both NE_UNDER_MAINTENANCE and NE_AND_PARENT_UNDER_MAINTENANCE clear the parent
                // alarm id, NE_AND_SUBTREE_UNDER_MAINTENANCE clears the subnetwork id, and any
                // other initial state yields no event.
                if(maMoValue[i].getInitialMamoState() ==
                           MaMoStates.NE_UNDER_MAINTENANCE.getValue() ||
                   maMoValue[i].getInitialMamoState() ==
                           MaMoStates.NE_AND_PARENT_UNDER_MAINTENANCE.getValue())
                {
                    AlarmCleared cancelAlarm = createCancelOfasAlarm();
                    synchronized(MonitorBeanActionDelegate.class)
                    {
                        cancelAlarm.setEventTime(getOfasEventTime());
                    }
                    cancelAlarm.setFqdn(alarmingDNToAgentDNMap.get(maMoValue[i].getFqDistinguishedName()));
                    cancelAlarm.setSpecificProblem(Long.valueOf(mamoParentAlarmId));
                    cancelAlarm.setAlarmId(mamoParentAlarmId);
                    cancelAlarm.setSystemDn(maMoValue[i].getFqDistinguishedName());
                    // Clear events carry only the user and flag fields; severity, text and event
                    // type are set only on the new alarms.
                    cancelAlarm.setField("clearUser", maMoUserId);
                    cancelAlarm.setField("additionalAlarmFlag", "64");
                    cancelAlarm.setField("userId", maMoUserId);
                    events.add(cancelAlarm);
                }
                else if(maMoValue[i].getInitialMamoState() ==
                           MaMoStates.NE_AND_SUBTREE_UNDER_MAINTENANCE.getValue())
                {
                    AlarmCleared cancelAlarm = createCancelOfasAlarm();
                    synchronized(MonitorBeanActionDelegate.class)
                    {
                        cancelAlarm.setEventTime(getOfasEventTime());
                    }
                    cancelAlarm.setFqdn(alarmingDNToAgentDNMap.get(maMoValue[i].getFqDistinguishedName()));
                    cancelAlarm.setSpecificProblem(Long.valueOf(mamoSubNetworkAlarmId));
                    cancelAlarm.setAlarmId(mamoSubNetworkAlarmId);
                    cancelAlarm.setSystemDn(maMoValue[i].getFqDistinguishedName());
                    cancelAlarm.setField("clearUser", maMoUserId);
                    cancelAlarm.setField("additionalAlarmFlag", "64");
                    cancelAlarm.setField("userId", maMoUserId);
                    events.add(cancelAlarm);
                }
             }
        }
        return events;
    }
    
    protected AlarmCleared createCancelOfasAlarm()
    {
        return (AlarmCleared)OfasFactory.createOfas(OfasType.ALARM_CLEARED);
    }

    
   /**
    * For every not already acked/unacked alarm, an ack/unack Ofas event object is created.
    * Final list is used for updating the entries also in the SMI DB
    * @param alarmValue
    * @param ackUserId
    * @param ackStatus
    * @return
    */
    protected List<AckStateChanged> makeAckAlarms(AlarmValue[] alarmValue,
                                                   String ackUserId, String ackStatus)
    {
        List<AckStateChanged> events = new ArrayList<AckStateChanged>();
        NokiaAlarmValue nokiaAlarm;
        AckStateChanged ackAlarm;
        // The previous GID starts at -1, so the first alarm reads its own agent type unless its
        // GID is itself -1.
        int agentType = GLOBAL_ID_AGENT_ID_TYPE_VALUE;
        long prevCntrlObjGlobalId = -1;
        for(int i = 0; i < alarmValue.length; i++)
        {
            if(alarmValue[i] instanceof NokiaAlarmValue)
            {
                nokiaAlarm = (NokiaAlarmValue)alarmValue[i];
                // Because && binds tighter than ||, an event is made when acking an alarm whose
                // ack status is not 1 or unacking one whose status is not 2. An alarm already in
                // the wanted status gets no event and so no failure result; any other ackStatus
                // text gives no events at all.
                if(ackStatus.equals("acked") && nokiaAlarm.getAlarmAckStatus() !=
                                                1 ||
                    ackStatus.equals("unacked") && nokiaAlarm.getAlarmAckStatus() !=
                                                   2)
                {
                    ackAlarm = (AckStateChanged)OfasFactory.createOfas(OfasType.ACK_STATE_CHANGED);
                    synchronized(MonitorBeanActionDelegate.class)
                    {
                        ackAlarm.setEventTime(getOfasEventTime());
                    }
                    // The agent type is re-read only when the GID differs from the last built
                    // event's alarm. With GIDs 5, 5, 7 it is read for the first and third alarm
                    // and reused for the second; skipped alarms do not update it.
                    if ( nokiaAlarm.getControllingObjectGID().longValue() !=
                                                         prevCntrlObjGlobalId)
                    {
                        prevCntrlObjGlobalId =
                            nokiaAlarm.getControllingObjectGID().longValue();
                        agentType = nokiaAlarm.getAgentIdType();
                        logger.log(Level.FINEST, "Agent Type " + agentType);
                    }
                    if (agentType == GLOBAL_ID_AGENT_ID_TYPE_VALUE)
                    {
                      ackAlarm.setGlobalId(nokiaAlarm.getAgentId());
                    }
                    else if (agentType == MAIN_HOST_AGENT_ID_TYPE_VALUE)
                    {
                      ackAlarm.setIpAddress(nokiaAlarm.getAgentId());
                    }
                    else if (agentType == FQDN_AGENT_ID_TYPE_VALUE)
                    {
                      ackAlarm.setFqdn(nokiaAlarm.getAgentId());
                    }
                    // Assumes the alarm value's key is of the same key type the keys were cast to.
                    ackAlarm.setSpecificProblem(((NokiaAlarmKey)nokiaAlarm.getAlarmKey()).getAlarmNumber());
                    ackAlarm.setAlarmId(nokiaAlarm.getNotificationId());
                    ackAlarm.setSystemDn(nokiaAlarm.getSystemDN());
                    // Joins user and consec number, so user "admin" with consec number 42 gives
                    // "admin:CONSEC_NBR-42".
                    ackAlarm.setField("ackUser", ackUserId + ":CONSEC_NBR-" +
                            nokiaAlarm.getConsecNumber());
                    ackAlarm.setField("ackStatus", ackStatus);
                    ackAlarm.setField("additionalAlarmFlag", MANUAL_OPERATION_FLAG);
                    ackAlarm.setField("userId", ackUserId);
                    events.add(ackAlarm);
                }
            }
        }
        return events;
    }
     
    protected List<AlarmCleared> makeCancelAlarms(AlarmValue[] alarmValue,
                                                       String cancelUserId)
    {
        List<AlarmCleared> events = new ArrayList<AlarmCleared>();
        NokiaAlarmValue nokiaAlarm;
        AlarmCleared cancelAlarm;
        long prevCntrlObjGlobalId = -1;
        int agentType = GLOBAL_ID_AGENT_ID_TYPE_VALUE;
        for(int i = 0; i < alarmValue.length; i++)
        {
            if(alarmValue[i] instanceof NokiaAlarmValue)
            {
                nokiaAlarm = (NokiaAlarmValue)alarmValue[i];
                // Only alarms whose clear status is not 0 get a clear event; the rest are left out
                // and produce no failure result.
                if(nokiaAlarm.getAlarmClearStatus() != 0)
                {
                    cancelAlarm = createCancelOfasAlarm();
                    synchronized(MonitorBeanActionDelegate.class)
                    {
                        cancelAlarm.setEventTime(getOfasEventTime());
                    }

                    // Same agent type caching as in makeAckAlarms, tracked separately here, so the
                    // ack and clear passes each start from the first alarm.
                    if ( nokiaAlarm.getControllingObjectGID().longValue() !=
                                                         prevCntrlObjGlobalId )
                    {
                        prevCntrlObjGlobalId =
                            nokiaAlarm.getControllingObjectGID().longValue();
                        agentType = nokiaAlarm.getAgentIdType();
                    }
                    if (agentType == GLOBAL_ID_AGENT_ID_TYPE_VALUE)
                    {
                      cancelAlarm.setGlobalId(nokiaAlarm.getAgentId());
                    }
                    else if (agentType == MAIN_HOST_AGENT_ID_TYPE_VALUE)
                    {
                      cancelAlarm.setIpAddress(nokiaAlarm.getAgentId());
                    }
                    else if (agentType == FQDN_AGENT_ID_TYPE_VALUE)
                    {
                      cancelAlarm.setFqdn(nokiaAlarm.getAgentId());
                    }

                    cancelAlarm.setSpecificProblem(((NokiaAlarmKey)nokiaAlarm.getAlarmKey()).getAlarmNumber());
                    cancelAlarm.setAlarmId(nokiaAlarm.getNotificationId());
                    cancelAlarm.setSystemDn(nokiaAlarm.getSystemDN());
                    cancelAlarm.setField("clearUser", cancelUserId);
                    cancelAlarm.setField("additionalAlarmFlag", MANUAL_OPERATION_FLAG);
                    cancelAlarm.setField("userId", cancelUserId);
                    events.add(cancelAlarm);

                }
            }
        }
        return events;
    }
    
    /**
     * The Ofas objects with operation info are written to FM SMI; the events that
     * could not be written are returned
     * @param events
     * @return
     */
    protected Collection<Ofas> sendEventsToFMSMI(Collection<Ofas> events)
    {
        DefaultFMSMIEventWriter eventsWriter = null;
        Collection<Ofas> result = null;
        try
        {
            eventsWriter = getDefaultFMSMIEventWriter();
            // A new writer is made per call; the returned collection holds the events it could not
            // store, so an empty one means all were written.
            result = eventsWriter.writeEvents(events, false);
        }
        catch (Exception genEx)
        {
            logger.log(java.util.logging.Level.WARNING, "Error in sending Events to FM SMI." +
                                      "Exception is: " + genEx.getMessage());
            // Any exception, including one from creating the writer, is logged at warning and the
            // whole input is returned, so callers record every event as failed.
            result = events;
        }
        return result;
    }
    
    protected DefaultFMSMIEventWriter getDefaultFMSMIEventWriter() throws SMILibraryGenericException
    {
        // The writer writes to the data source named by the config bean.
        return new DefaultFMSMIEventWriter(myConfigBean.getDataSourceName(),true);
    }
    
    /**
     * Logs the MaMo alarm events that FM SMI failed to insert
     * @param callResult
     * @throws SystemException
     */
    protected void processInsertionResult (Collection<Ofas> callResult)
                                               throws SystemException
    {
        logger.log(Level.FINEST, LOG_ENTERED);
        // Failed events are turned into keys and results the same way as in
        // processOperationResult, but the results are only logged at FINE and not collected or
        // returned.
        if(callResult.size() == 0)
        {
            logger.log(Level.FINE,
                    "Empty Ofas Event list received, operation completed successfully");
        }
        else
        {
            logger.log(Level.FINE, "Error Ofas Events received");
            NokiaAlarmValue nav = makeAlarmValue();
            NokiaAlarmKey keyTemplate = makeAlarmKey(nav);
            Ofas[] failedEvents = callResult.toArray(new Ofas[callResult.size()]);
            for (int i = 0; i < failedEvents.length; i++)
            {
                NokiaAlarmKey aKey = getCopyOfAlarmKey(keyTemplate);
                aKey.setAlarmNumber(failedEvents[i].getSpecificProblem());
                aKey.setAlarmTime(getEventTime(failedEvents, i));
                aKey.setGlobalID(Long.valueOf(failedEvents[i].getGlobalId()));
                aKey.setNotificationID(failedEvents[i].getAlarmId());
                aKey.setDN(failedEvents[i].getSystemDn());
                AlarmKeyResult  newResult = new AlarmKeyResultImpl();
                newResult.setManagedEntityKey(aKey);
                newResult.setSuccess(false);
                newResult.setException(new Exception("Error returned from FMSMI for inserting MaMo Alarm"));
                if(logger.isLoggable(Level.FINE))
                {
                    logger.log(Level.FINE, "MaMo alarm insertion to SMI DB FAILED for key: " +
                         aKey + "; Reason: " + newResult.getException().getMessage());
                }
            }
        }
        logger.log(Level.FINEST, LOG_LEAVING);
    }
    
    protected java.util.Date getEventTime(Ofas[] failedEvents, int i)
    {
        // Builds the time from the event's string with ofasTimeFormat. An unparseable time is
        // replaced by the current time.
        try
        {
            synchronized(MonitorBeanActionDelegate.class)
            {
                // Parsing uses the shared formatter, so it takes the same class lock as
                // formatting.
                return ofasTimeFormat.parse(failedEvents[i].getEventTime());
            }
        }
        catch (ParseException pex)
        {
            return new java.util.Date();
        }
    }
    
    protected NokiaAlarmKey getCopyOfAlarmKey(NokiaAlarmKey keyTemplate)
    {
        try
        {
            // Each call returns a separate copy, so setting fields on one result's key leaves the
            // template and the other keys unchanged.
            return (NokiaAlarmKey)keyTemplate.clone();
        }
        catch (Throwable e)
        {
            // Any Throwable, including CloneNotSupportedException, is rethrown unchanged rather
            // than wrapped.
            throw rethrowUnchecked(e);
        }
    }
    
    protected NokiaAlarmKey makeAlarmKey(NokiaAlarmValue nav)
    {
        return (NokiaAlarmKey) nav.makeAlarmKey();
    }
    
    protected NokiaAlarmValue makeAlarmValue()
    {
        // The cast relies on the factory delegate returning the alarm value subtype used by
        // makeAlarmKey.
        return (NokiaAlarmValue)myFactoryDelegate.makeAlarmValue();
    }
  
    /**
     *  Returns the batch value from com.nokia.oss.mond.AlarmOperBatchNode
     *  /extension/com.nokia.oss.mond.AlarmOperBatchNode
     *    <key name="batchValue" type="value" value="1000" />
     * @return
     */
    private static int getBatchValueFromPreferences()
    {
        Preferences batchNode = getPreferences();
        // The default of DEFAULT_BATCH_SIZE is used when the key is absent; a present but
        // non-numeric value fails in parseInt.
        String batchValue = batchNode.get("batchValue", String.valueOf(DEFAULT_BATCH_SIZE));
        logger.log(Level.FINEST, "Batch Value " + batchValue);
        return Integer.parseInt(batchValue);
    }

    /**
     * Returns preferences object for desktop app
     * @return
     */
    private static Preferences getPreferences()
    {
        String batchNodeExtension = "/extension/com.nokia.oss.mond.AlarmOperBatchNode";
        // The node path starts with a slash, so it is resolved as an absolute path from the system
        // root of the loaded preferences.
        return RtePrefsFactory.loadAppData("monitoringDesktop", true)
                                    .systemRoot().node(batchNodeExtension);
    }

    protected String getMaMoUserId()
    {
        return maMoUserId;
    }

    protected void setMaMoUserId(String maMoUserId)
    {
        this.maMoUserId = maMoUserId;
    }

    /**
     * Rethrows the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast to T is unchecked after erasure, so the given throwable is rethrown as is,
        // checked ones included. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(e) so the compiler sees the branch end; it never actually returns.
        throw (T) thrown;
    }

}
