package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarmUpdates.UpdateEntry;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.BulkOperationLimitPreferenceReader;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;

/**
 * Handler class to process the notifications
 * and the responses received from the NetAct side.
 */
public class AlarmPollingHandler implements HelpCtx.Provider {

    private static final String CLASS_NAME = AlarmPollingHandler.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(AlarmPollingHandler.class.getName());

    /**
     * Constructor
     */
    AlarmPollingHandler() {
    }

    /**
     * This method handles the alarm update responses from the NetAct. 
     *
     * @param channel event channel used for the domain entity updates
     * @param alarmUpdates pending Java OSS alarm update requests
     * @param content iterator over the received entity bodies
     * @param entityCache cache of the domain entities
     * @throws AgentException thrown if an exception occurs when applying
     * the updates to the domain model
     */
    public void handlepolling(EventChannel channel, OssjAlarmUpdates alarmUpdates, EntityBodyIterator content, 
            DomainEntityCache entityCache) 
            throws AgentException{
        LOGGER.entering(CLASS_NAME, "handlepolling");
    
        //first apply the received updates to the entities	
        getDomainEntityUpdater().update(entityCache, content, channel);

        // next go through the responses
        
            this.notifyFailedRequests(alarmUpdates);
           
        LOGGER.exiting(CLASS_NAME, "handlepolling");
    }

    @Override
    public HelpCtx getHelpCtx() {
        // This help ID is attached to the warning dialog raised by notifyWarning.
        return new HelpCtx("tsg,Alarm operation throws a warning");
    }

    /**
     * Iterates through the pending Java OSS alarm update requests and for every
     * request which has expired, removes it from tracking, resets the alarm
     * and notifies the user.
     *
     * @param alarmUpdates pending Java OSS alarm update requests
     * @throws AgentException thrown if an exception occurs when rolling-back
     * updates to the domain model
     */
    private void notifyFailedRequests(OssjAlarmUpdates alarmUpdates) throws AgentException{
        // With no pending requests, nothing is checked, shown or logged.
        if (!alarmUpdates.isEmpty()) {
            ArrayList<String> alarmKeyInfoList = new ArrayList<String>(0);
            ArrayList<String> alarmRequestTimeList = new ArrayList<String>(0);
            StringBuilder alarmsInfo = new StringBuilder();
            // Holds the type of the last expired entry only, so a mix of acknowledge and cancel
            // requests is reported under one type. It stays empty when nothing expired.
            String alarmRequestType = this.populateAlarmInfoToLists(alarmUpdates, alarmKeyInfoList, alarmRequestTimeList);
            // Expired entries have already been removed and rolled back by this point, so when
            // none expired, or more expired than the bulk operation limit, they are dropped with
            // no dialog and no log line.
            if (this.validateKeyInfoListSize(alarmKeyInfoList)) {
                this.populateAlarmsInfo(alarmKeyInfoList, alarmRequestTimeList, alarmsInfo);
                this.notifyUserAndLogAlarms(alarmRequestType, alarmsInfo,
                        this.formDialogDetails(), this.getAlarmUpdateTimeoutLogMessage());
            }
        }
    }

    /**
     * Populates alarm key information and there by alarm request time to one string buffer alarmsInfo.
     * @param alarmKeyInfoList
     * @param alarmRequestTimeList
     * @param alarmsInfo
     */
    private void populateAlarmsInfo(ArrayList<String> alarmKeyInfoList, 
            ArrayList<String> alarmRequestTimeList, StringBuilder alarmsInfo) {
        
        // The first entry is written without a leading newline. The validation above guarantees at
        // least one entry. The result looks like "key1 <msg> time1\nkey2 <msg> time2".
        this.appendAlarmKeyInformation(alarmKeyInfoList, alarmRequestTimeList, alarmsInfo, 0);
        
        //not traversing first requests of the lists as they are already populated.
        for (int index = 1; index < alarmKeyInfoList.size(); index++) {

            alarmsInfo.append("\n");

            this.appendAlarmKeyInformation(alarmKeyInfoList, alarmRequestTimeList, alarmsInfo, index);
        }
    }

    /**
     * This method is used to get alarm update time out message from property file
     * @return alarmUpdateTimeoutLogMessage
     */
    private String getAlarmUpdateTimeoutLogMessage() {
        
        String alarmUpdateTimeoutLogMessage = PropertiesHandler.getMessage(AlarmPollingHandler.class,
                    "OssjPollingEventAgent.AlarmUpdateTimeout");
        
        
        return alarmUpdateTimeoutLogMessage;
    }

    /**
     * This method is used to get warning dialog details to be shown to the user
     * @return dialogDetails 
     */
    private String formDialogDetails() {
        
        StringBuilder dialogDetails = new StringBuilder();
        dialogDetails.append(PropertiesHandler.getMessage(AlarmPollingHandler.class,
                    "OssjPollingEventAgent.AlarmUpdateTimeoutNotification"));
        dialogDetails.append("\n");
        dialogDetails.append(PropertiesHandler.getMessage(AlarmPollingHandler.class,
                    "OssjPollingEventAgent.AlarmUpdateTimeoutTroubleshootMessage"));
        
        return dialogDetails.toString();
    }

    /**
     * Appends the alarm key information and the request time at the given index.
     * @param alarmKeyList
     * @param alarmRequestTimeList
     * @param alarmsInfo
     * @param index
     */
    private void appendAlarmKeyInformation(ArrayList<String> alarmKeyList, 
            ArrayList<String> alarmRequestTimeList, StringBuilder alarmsInfo, int index) {
        // The label is read from the properties on every entry.
        String requestTimeMsg = PropertiesHandler.getMessage(AlarmPollingHandler.class, "OssjPollingEventAgent.AlarmUpdateRequestedTime");
            
        alarmsInfo.append(alarmKeyList.get(index));
        alarmsInfo.append(" ");
        alarmsInfo.append(requestTimeMsg);
        alarmsInfo.append(" ");
        alarmsInfo.append(alarmRequestTimeList.get(index));
    }

    /**
     * Validates the key info list to check that it is non empty and its size does not exceed the bulk operation limit.
     * @param alarmKeyInfoList
     * @return result
     */
    private boolean validateKeyInfoListSize(ArrayList<String> alarmKeyInfoList) {
        
        // The limit is inclusive, so a list exactly as long as the limit still produces a warning.
        boolean result = !alarmKeyInfoList.isEmpty() && alarmKeyInfoList.size() <= this.getBulkOperationLimit();
        return result;
    }

    /**
     * @return bulk operation limit from the preferences
     */
    private int getBulkOperationLimit() {
        return BulkOperationLimitPreferenceReader.getBulkOperationLimit();
    }

    /**
     * 1.Traverses through the alarm updates map and selects the alarm updates which exceeded polling timeout.
     * 2.Gets corresponding alarm key form the selected alarm update and updates alarm entity.
     * 3.Populates below lists for the alarms whose update request exceeded polling timeout.
     * @param alarmRequestTimeList.
     * @param alarmKeyInfoList
     * @return String of alarm update request type.
     * @throws AgentException
     */
    private String populateAlarmInfoToLists(OssjAlarmUpdates alarmUpdates, ArrayList<String> alarmKeyInfoList, 
            ArrayList<String> alarmRequestTimeList) throws AgentException {
        String alarmRequestType = "";
        // One timestamp is taken for the whole pass, so every entry is measured against the same
        // cutoff.
        Date currentDate = this.getNewDate();
        Object[] alarms = alarmUpdates.getAll();
        for (int i = 0; i < alarms.length; i++) {
            OssjAlarmUpdates.UpdateEntry entry = (OssjAlarmUpdates.UpdateEntry) alarms[i];
            // Only requests strictly older than the cutoff count as expired. For example, with a
            // 60000 ms timeout and now at 10:00:00, the cutoff is 09:59:00, and a request made
            // exactly at 09:59:00 is kept for another poll.
            if (this.getRequestTime(entry) < this.getTimeExcludingPollingTimeout(currentDate)) {
                int requestType = this.getAlarmUpdateRequestType(entry);
                OssjAlarmKey alarmKey = this.getAlarmUpdateKey(entry);
                
                //1.remove alarm update and alarm key which stays in the map for more time than polling timeout.
                this.remove(alarmUpdates, requestType, alarmKey);
                // This value is overwritten on every expired entry, so the last one wins.
                alarmRequestType = this.getRequestType(entry);
                
                //2.populate keyInfo and time lists which are used for the warning shown to the user.
                this.populateLists(alarmKeyInfoList, alarmRequestTimeList, entry, alarmKey);
                
                //3.update alarm
                this.updateEntity(requestType, alarmKey);
            }
        }
        return alarmRequestType;
    }
    
    /**
     * Updates entity if the alarm key not removed. 
     * @param alarmRequestType
     * @param alarmKey
     * @throws AgentException 
     */
    private void updateEntity(int alarmRequestType, OssjAlarmKey alarmKey) throws AgentException {
        
        // An alarm whose key is marked removed is still reported to the user, but its monitoring
        // aspect is not reset.
        if (!alarmKey.isRemoved()) {
            this.updateEntity(alarmKey, alarmRequestType);
        }
        
    }

    /**
     * Populates the alarm key information and alarm request time.
     * @param alarmKeyInfoList
     * @param alarmRequestTimeList
     * @param entry
     * @param alarmKey 
     */
    private void populateLists(ArrayList<String> alarmKeyInfoList, ArrayList<String> alarmRequestTimeList, 
            UpdateEntry entry, OssjAlarmKey alarmKey) {
        alarmKeyInfoList.add(alarmKey.keyInfo());
        
        // Uses Date.toString, which prints in the JVM default time zone.
        alarmRequestTimeList.add(this.getAlarmUpdateRequestTime(entry).toString());
       
    }

    /**
     * removes the update map entity for the passed in key. 
     * @param alarmRequestType
     * @param alarmKey 
     */
    private void remove(OssjAlarmUpdates alarmUpdates, int requestType, OssjAlarmKey alarmKey) {
        boolean removed = alarmUpdates.remove(requestType, alarmKey);
        // A false result is only logged and does not stop the warning or the rollback for this
        // entry.
        LOGGER.log(Level.FINEST, "Alarm: {0} removed? {1}", new Object[] { alarmKey, removed });
    }

    /**
     * @param entry
     * @return time in long format of the Update Entry.
     */
    private long getRequestTime(UpdateEntry entry) {
        
        return this.getAlarmUpdateRequestTime(entry).getTime();
    }

    /**
     * Gets the request type associated with the Update Entry.
     * @param entry
     * @return request type
     */
    private String getRequestType(UpdateEntry entry) {
        String requestType;
        int alarmReqType = this.getAlarmUpdateRequestType(entry);
        // The codes here must match updateMonitoringAspect: 0 is acknowledge, 1 is cancel, and any
        // other value is unacknowledge.
        if (alarmReqType == 0) {
            requestType = "acknowledge";
        }
        else if (alarmReqType == 1) {
            requestType = "cancel";
        }
        else {
            requestType = "unacknowledge";
        }
        return requestType;
    }
    /**
     * Prepares log message and notifies user from the passed in details and then logs message as SEVERE
     * @param alarmRequestType
     * @param alarmsInfo
     * @param dialogDetails
     * @param alarmRequestTimeoutLogMessage 
     */
    private void notifyUserAndLogAlarms(String alarmRequestType, StringBuilder alarmsInfo, 
            String dialogDetails, String alarmRequestTimeoutLogMessage) {
        Object args[];
        AgentException exception;
        // The dialog shows only the fixed notification and troubleshooting text. The request type
        // and the alarm list go only to the SEVERE log.
        exception = new AgentException(dialogDetails);

        this.notifyWarning(exception);

        args = new Object[]{alarmRequestType, alarmsInfo};
        exception = new AgentException(alarmRequestTimeoutLogMessage, args);

        LOGGER.log(Level.SEVERE, exception.getMessage());
        
    }

    /**
     * Updates entity i.e, alarm represented by alarmKey with passed in alarmReqType as argument.
     * @param alarmKey
     * @param alarmReqType
     * @throws AgentException 
     */
    private void updateEntity(OssjAlarmKey alarmKey, int alarmReqType) throws AgentException
    {   
        // If the alarm has been deleted from the model, EntityDeletedException is logged at INFO
        // and this entry is skipped. The remaining expired entries are still processed.
        DomainEntity alarmEntity = this.getDomainEntity(alarmKey);
        try {
            DomainEntity clone = alarmEntity.getModifiableClone();
            Pin pin = this.getPin(clone);
            this.updateMonitoringAspect(alarmReqType, clone, pin);
            // The pin is released before the clone is written back to the domain model.
            this.releaseEntity(clone, pin);
            this.getDomainModel().updateEntity(clone);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.INFO, "Entity deleted: {0}", e.getMessage());
        }
    }

    /**
     * Updates polling parameters of monitoring aspect of passed in entity. This helps to alarms to be pollable again.
     * @param alarmReqType
     * @param clone
     * @param pin
     * @throws AgentException
     * @throws EntityDeletedException 
     */
    private void updateMonitoringAspect(int alarmReqType, DomainEntity clone, Pin pin) throws AgentException,
                                                                                                EntityDeletedException {
        // This cast assumes the aspect registered under this name is an OssjMonitoringAspect.
        OssjMonitoringAspect monAspect = (OssjMonitoringAspect) clone.getAspect("MONFMC_MonitoringAspect", pin);
        // Clearing the marked flag is what makes the alarm pollable again. The branch for each
        // code must mirror getRequestType.
        if(alarmReqType == 0) {
            monAspect.setMarkedForAcknowledge(false);
        } else if (alarmReqType == 1) {
            monAspect.setMarkedForCancel(false);
        }
        else {
            monAspect.setMarkedForUnAcknowledge(false);
        }
    }

    /**
     * Prints warning dialog on client with the passed in exception object.
     * @param exception
     */
    void notifyWarning(AgentException exception)
    {
        ClientLogger.notifyWarning(exception, this.getHelpCtx());
    }
    
    /**
     * @return polling timeout of client setting
     */
    long getPollingTimeout()
    {
        return getFMClientSettings().getPollingUpdateTimeout();
    }
    
    FMClientSettings getFMClientSettings()
    {
        return FMClientSettings.singleton();
    }
    
    Pin getPin(DomainEntity clone) throws EntityDeletedException, AgentException
    {
        return clone.pin();
    }

    /**
     * @return Date object
     */
    Date getNewDate() {
        // The clock and the model accessors below are package-private, so a subclass in this
        // package can replace them.
        return new Date();
    }

    /**
     * releases entity represented.
     * @param clone
     * @param pin 
     */
    void releaseEntity(DomainEntity clone, Pin pin) {
        ClientUtilities.releaseEntity(clone, pin);
    }

    /**
     * @param alarmKey
     * @return DomainEntity
     */
    DomainEntity getDomainEntity(OssjAlarmKey alarmKey) {
        return DomainEntity.instance("MONFMC_Alarm", alarmKey);
    }
    /**
     * @return DomainModel
     */
    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }
    
    /**
     * @return DomainEntityUpdater
     */
    DomainEntityUpdater getDomainEntityUpdater() {
        // A new updater is created for each poll, so no updater state carries over between polls.
        return new DomainEntityUpdater();
    }
        
    /**
     * Gets OSS update Key for the passed in update entry.
     * @param entry
     * @return OssjAlarmKey
     */
    OssjAlarmKey getAlarmUpdateKey(UpdateEntry entry) {
        
        return entry.getAlarmKey();
    }

    /**
     * Gets alarm update request type for the passed in entry object.
     * @param entry
     * @return int alarm request type
     */
    int getAlarmUpdateRequestType(UpdateEntry entry) {
        return entry.getRequestType();
    }

    /**
     * @param entry
     * @return alarm request time.
     */
    Date getAlarmUpdateRequestTime(OssjAlarmUpdates.UpdateEntry entry) {
        return entry.getRequestTime();
    }

    /**
     * This method is used to get time eliminating polling out time.
     * @param currentTime
     * @return long time milli seconds.
     */
    long getTimeExcludingPollingTimeout(Date currentTime) {
        // The timeout is subtracted from epoch milliseconds, so it must be in milliseconds. For
        // example, now = 1000000 with a timeout of 30000 gives a cutoff of 970000.
        return currentTime.getTime() - this.getPollingTimeout();
    }
    

}
