package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * This is a processor class which process a delete entity event 
 * based on the entity type.
 * <p>
 * If the deleted entity type is Alarm the alarm is removed from the model
 * and the alarm details are notified.<br>
 * If the deleted entity type is MOFCLI_MofObject , it is processed further by 
 * DeleteEntityHelper.<br>
 * For other entity types this processor does nothing.
 */

class EntityDeleteProcessor {
    
    private EntityDetailsController controller;
    
    public EntityDeleteProcessor(EntityDetailsController controller) {
        this.controller = controller;
    }
    
    /**
     * Dispatches on the type name. Alarms are removed, "MOFCLI_MofObject" entities go to
     * DeleteEntityHelper with the event details, and any other type is ignored.
     */
    void processDelete(DomainEntityEvent event) throws AgentException { 
        
	DomainEntity entity = event.getEntity();
	final String entityType = entity.getType().getName();
        
	if ("MONFMC_Alarm".equals(entityType)) {
	    removeAlarm(entity);
	}else if("MOFCLI_MofObject".equals(entityType)){
            getDeleteEntityHelper().deleteManagedObject(entity, event.getDetails());
        } 
    } 
    
    private void removeAlarm(DomainEntity alarm) throws AgentException {
        
	getModel().getAlarms().remove(alarm);	
	// The notification runs even if the alarm was not in the model.
	getUpdateAlarmDetailsHelper().notifyAlarmsUpdated(true);
    }
    
    
    private EntityDetailsModel getModel() {
	return controller.getModel();
    }
    
    //package private
    
    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper(){
        return new UpdateAlarmDetailsHelper(controller);
    }
    
    DeleteEntityHelper getDeleteEntityHelper(){
        return new DeleteEntityHelper(controller);
    }

} 
//End EntityDeleteProcessor
