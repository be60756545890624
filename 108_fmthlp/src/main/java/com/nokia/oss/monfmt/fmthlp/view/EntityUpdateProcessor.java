package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;

import java.util.HashSet;
import java.util.Set;

/** 
 *  Class using the event handling methods provided by the Entity object to handle modifications
 *  of the viewable objects.  
 */
class EntityUpdateProcessor 
{
   /*
     * This class handles events from the entity objects.
     */
    
    private EntityDetailsController controller;
    
    /**
     * Changes to these aspects refresh object info. FM topology aspects are matched separately by
     * substring.
     */
    private static Set<String> aspectsToUpdate = new HashSet<String>();
    
    static
    {
      aspectsToUpdate.add("CommonAspect");
      aspectsToUpdate.add("MaintenanceModeAttributes");
      aspectsToUpdate.add(MofObject.SITE_ASPECT);
    }

    public EntityUpdateProcessor(EntityDetailsController controller){
        this.controller = controller;
    }
    
    /**
     * Method starts entity update processing when object is updated in alarm list or alarm related objects.
     * @param event
     * @throws AgentException
     * @throws EntityDeletedException
     */
    void processUpdate( DomainEntityEvent event) throws AgentException, EntityDeletedException
    {
    	DomainEntity entity =  event.getEntity();
    	
        // Displayed alarms are checked first, so any aspect change on them refreshes the alarm
        // details. Otherwise listed or topology aspects refresh object info,
        // "RelationshipAspect#Nasda" refreshes the associations, and other changes are ignored.
        if(getDisplayedAlarms().contains(entity))
        {
            getUpdateAlarmDetailsHelper().notifyAlarmsUpdated(false);
        }else  if(isObjectUpdateRequired(event)){
        	getUpdateEntityHelper().updateManagedObjectInfo(entity);
        }
        else {
        	String aspectName = getChangedAspectName(event);
        	if( "RelationshipAspect#Nasda".equals(aspectName) )
        	{
        		getUpdateMOAssociationHelper().updateRelationshipInfo(entity);
        	}
        }
        
    }
    
    /** Gets the displayed alarm set.
     * @return Currently displayed alarm set.
     */
    private EntitySet getDisplayedAlarms(){
    	// The model's live set, read under its lock.
    	return controller.getModel().getAlarms(); 
    }
    
    /** Checks whether corresponding Alarm Details view 
     * should be updated relative to event.
     * @return true if alarm details view update needed.
     */
    private boolean isObjectUpdateRequired( DomainEntityEvent event )
    {
    	// Updates are needed for the listed aspects and for FM topology aspects.
    	String changedAspectName = getChangedAspectName(event);
    	
    	// Any aspect name containing FM_TOPOLOGY counts, not only an exact match.
    	if(aspectsToUpdate.contains( changedAspectName ) || changedAspectName.contains(FMTopologyDataMapper.FM_TOPOLOGY))
        {
    		return true;
        }
    	
    	return false;
    }
    
    /*
     * Helper method which extracts name of aspect type that changed from the event.
     */private String getChangedAspectName( DomainEntityEvent event )
    {
        return event.getEventChannel().getAspectType().getName();
    }

     
    /**
     * A new helper is created for every event.
     */
    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper(){
        return new UpdateAlarmDetailsHelper(controller);
    }
    
  
    /*
     * Helper for changes in the mapping of managed object and managed resource or managed object and site.
     */
    UpdateManagedObjectAssociationHelper getUpdateMOAssociationHelper() {
    	return new UpdateManagedObjectAssociationHelper(controller);
    }
    
    UpdateEntityHelper getUpdateEntityHelper(){
    	return new UpdateEntityHelper(controller);
    }
    
   
}
