package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.monfmc.fmclie.ossjimpl.alarmoverload.AlarmPollingStatus;

import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * This class will handle the flow of Alarm Overload Messages in ALC.
 * It will decide what will be the next flow of messages depending on the received 
 * responses from Oss Server. 
 *
 */
public class AlarmPollingHelper {
    
    private static final String CLASS_NAME = AlarmPollingHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmPollingHelper.class.getName());
    
    /**
     * These two flags carry state between messages. resetStatus returns both to false.
     */
    private boolean isLastPollDisconnected;
    private boolean isAlarmOverloaded;
    
    /**
     * Constructor
     */
    AlarmPollingHelper(){}
    
    /**
     * This method is used to handle overloading messages.
     */
    public void handleOverload() {
        
        LOGGER.entering(CLASS_NAME, "handleOverload");
        
        // An overload that follows a disconnect ends the episode: the icon is hidden, the tools
        // are reloaded and both flags are cleared.
        if(this.isLastPollDisconnected){
            // if the response received from overloaded and reconnected messages 
            this.hideOverloadIcon();
            this.reloadAlarmTools();
            this.resetStatus();
            
        }else{
            // The overload flag makes the next normal load message reload the tools instead of
            // polling.
            this.isAlarmOverloaded = true;
            this.showOverloadIcon();
        }
        
        LOGGER.exiting(CLASS_NAME, "handleOverload");
    }
    
    /**
     * This method is used to handle normal load messages.
     * @param EventChannel channel
     * @param  OssjAlarmUpdates alarmUpdates 
     * @param  EntityBodyIterator content
     * @param  DomainEntityCache entityCache 
     * @throws AgentException
     */
    public void handleNormalLoad(EventChannel channel, OssjAlarmUpdates alarmUpdates,
            EntityBodyIterator content, DomainEntityCache entityCache) throws AgentException{
        
        LOGGER.entering(CLASS_NAME, "handleNormalLoad");
        
        // The first normal message after an overload does not poll. Its content is not applied and
        // expired requests are not checked until the next normal message.
        if(this.isAlarmOverloaded){
            //if the previous message received was a overloaded message.
            this.hideOverloadIcon();
            this.reloadAlarmTools();
            this.resetStatus();
        } else{
            //if the current and previous message received was a normal load message
            this.poll(channel, alarmUpdates, content, entityCache);
            // This is cleared only after a successful poll. If handlepolling throws, the
            // disconnected flag stays set.
            this.isLastPollDisconnected = false;
        }
        
        LOGGER.exiting(CLASS_NAME, "handleNormalLoad");
    }
    
    /**
     * This method is used to hide the Overload Icon.
     */
    public void hideOverloadIcon() {
        this.getAlarmPollingStatus().removeOverloadIcon();
    }
    
    /**
     * This will pass the polling results to the polling handler.
     * @param EventChannel channel
     * @param  OssjAlarmUpdates alarmUpdates 
     * @param  EntityBodyIterator content
     * @param  DomainEntityCache entityCache
     * @throws AgentException
     */
    private void poll(EventChannel channel, OssjAlarmUpdates alarmUpdates, 
            EntityBodyIterator content, DomainEntityCache entityCache) throws AgentException {
        this.getPollingHandler()
                .handlepolling(channel, alarmUpdates, content, entityCache);
    }
    
    /**
     * This will reload the alarm tools.
     */
    private void reloadAlarmTools(){
        AlarmToolService alarmToolService = this.getAlarmToolService();
        alarmToolService.reload();
    }
    
    /**
     * This will show the Alarm Overloading icon.
     */
    private void showOverloadIcon(){
        this.getAlarmPollingStatus().notifyOverload();
    }
    
    /**
     * This will reset the last poll disconnected and last poll overloaded
     * status to false, initial value.
     */
    private void resetStatus(){
        this.isAlarmOverloaded = false;
        this.isLastPollDisconnected = false;
    }
    
    void setLastPollDisconnected(boolean isLastPollDisconnected){
        this.isLastPollDisconnected = isLastPollDisconnected;
    }
    
    void setLastPollAlarmOverloaded(boolean isLastPollAlarmOverloaded) {
        this.isAlarmOverloaded = isLastPollAlarmOverloaded;
    }
    
    boolean isLastPollDisconnected(){
        return this.isLastPollDisconnected;
    }
    
    boolean isLastPollAlarmOverloaded(){
        return this.isAlarmOverloaded;
    }
    
    AlarmPollingHandler getPollingHandler() {
        // A fresh handler is created per poll, so it holds no state between polls.
        return new AlarmPollingHandler();
    }
    
    AlarmToolService getAlarmToolService(){
        // Lookup returns null when no AlarmToolService is registered.
        return Lookup.getDefault().lookup(AlarmToolService.class);
    }
    
    AlarmPollingStatus getAlarmPollingStatus(){
        // A new status object is created on every call.
        return new AlarmPollingStatus();
    }
}
