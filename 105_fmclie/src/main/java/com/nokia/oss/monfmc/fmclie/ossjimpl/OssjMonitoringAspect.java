/*
 * Gives a read-only view of an alarm's acknowledge and clear status, severities, times and users,
 * and lets a user request acknowledge, cancel or unacknowledge. Each request takes a modifiable
 * clone of the alarm entity, pins it and fetches the clone's monitoring aspect. It returns early
 * if the alarm is already in the target state or already marked. Otherwise it sets the mark,
 * releases the pin and adds the clone to a static collection that all instances share. It then
 * records the operation code against the alarm key in OssjAlarmUpdates. getModifiableClone reads
 * those codes back, so a pending mark shows on every later clone; updateAlarmOperationUser also
 * pushes the collected clones to the domain model and clears them.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.agent.AgentIllegalArgumentException;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.util.Date;

/**
 * Class which represents the monitoring aspect of an alarm.
 * 
 * Be aware that these aspects may still be mutable. Use isModifiable() to check
 * whether they are, and use only if not.
 */

public class OssjMonitoringAspect extends OssjAbstractAspect implements MonitoringAspect {

	/**
	 * The mark flags belong to each instance: the try methods set them on clones, and
	 * getModifiableClone recomputes them from OssjAlarmUpdates.
	 */
	private boolean myMarkedForAcknowledge = false;

	private boolean myMarkedForCancel = false;

	private boolean myMarkedForUnAcknowledge = false;
	
	/**
	 * Only updateAlarmOperationUser sets this, on the clone, and getModifiableClone does not copy
	 * it; it can be read under the key "userMOAlarmOperation".
	 */
	private boolean myUserMOAlarmOperation = false;

	 /**
	  * Shared by every instance; it holds modified clones until updateAlarmOperationUser pushes
	  * them to the domain model and clears it.
	  */
	 private static EntityCollection modifiedEntities = null;


    /**
     * Created lazily; because the method is static synchronized, concurrent first calls create
     * only one set.
     */
    private static synchronized EntityCollection getEntityCollection() {
        if (modifiedEntities == null)
            modifiedEntities = new EntitySet("MONFMC_Alarm");
        return modifiedEntities;
    }

    /**
     * Replaces the shared collection for every instance; later adds, pushes and clears act on the
     * new one.
     */
    static synchronized void setEntityCollection(EntityCollection entityCollection) {
        modifiedEntities = entityCollection;
    }
	

    /**
     * Constructs a OssjMonitoringAspect
     * 
     * @param entityBody
     *            the entity integrating this aspect.
     */
    public OssjMonitoringAspect(OssjAlarm entityBody) {
        super("MONFMC_MonitoringAspect", entityBody);
    }


	/**
	 * {@inheritDoc} cl_allow_orphan
	 */
    
    
    public void tryCancel() throws AgentException {
    	try { 
            // The clone's aspect takes its mark flags from OssjAlarmUpdates, so a cancel that is
            // already recorded makes the check below return at once.
            DomainEntity c = getEntity().getModifiableClone();
        	Pin p = c.pin();

        	OssjMonitoringAspect eba = (OssjMonitoringAspect) c.getAspect("MONFMC_MonitoringAspect", p);
        	if (eba.isCancelled() || eba.isMarkedForCancel())
            	return;
        	eba.setMarkedForCancel(true);
         	ClientUtilities.releaseEntity(c, p);
         	synchronized (this) {
       			getEntityCollection().add(c);
         	}
 	   		// Code 1 means cancel, recorded under the original entity's key so that every later
 	   		// clone reports isMarkedForCancel.
 	   		OssjAlarmUpdates.getDefault().add(
					1, 
					(OssjAlarmKey)getEntity().getKey());    		
    	} catch (AgentIllegalArgumentException e) {
			// Illegal-argument failures get their own message and a trace entry; all other
			// exceptions are wrapped with the general update-failed message, keeping the cause.
			String text = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
			"OssjMonitoringAspect.AspectUpdateFailedDueToIllegalArgumentException"); //$NON-NLS-1$
			ClientLogger.getTraceLog().info("javax.oss.IllegalArgumentException are caugth. That means it is possibel that the alarm status in GUI is not in synch with the database."); //$NON-NLS-1$
			Object[] args = new Object[] { "tryCancel()",e.getMessage() }; //$NON-NLS-1$
			AgentException ae = new AgentException(text, args, e);
			throw ae;
    	} catch (Exception e) {
			String text = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
					"OssjMonitoringAspect.AspectUpdateFailed"); //$NON-NLS-1$
			Object[] args = new Object[] { "tryCancel()",e.getMessage() }; //$NON-NLS-1$
			AgentException ae = new AgentException(text, args, e);
			throw ae;
    	}
     }

    // Operation types: 0 = acknowledge, 1 = cancel, 2 = unacknowledge
    public void updateAlarmOperationUser( int b) throws AgentException {
    	try { 
            DomainEntity c = getEntity().getModifiableClone();
        	Pin p = c.pin();

        	OssjMonitoringAspect eba = (OssjMonitoringAspect) c.getAspect("MONFMC_MonitoringAspect", p);
        	
        	// Each branch repeats the matching try method's check, mark, release and record, but
        	// the clone is added once, after the branches.
        	if(b == 0){
        		if (eba.isAcked() || eba.isMarkedForAcknowledge() )
                	return;
            	eba.setMarkedForAcknowledge(true);
         	 	ClientUtilities.releaseEntity(c, p);
     	   		OssjAlarmUpdates.getDefault().add(
     					0, 
    					(OssjAlarmKey)getEntity().getKey());    	
        	}
        	else if(b == 1){
        		if (eba.isCancelled() || eba.isMarkedForCancel())
                	return;
            	eba.setMarkedForCancel(true);
         	 	ClientUtilities.releaseEntity(c, p);
      			OssjAlarmUpdates.getDefault().add(
 					1, 
					(OssjAlarmKey)getEntity().getKey());    		
        	}
        	else if(b == 2){
        		if (eba.isUnAcked() || eba.isMarkedForUnAcknowledge())
                	return;
            	eba.setMarkedForUnAcknowledge(true);
         	 	ClientUtilities.releaseEntity(c, p);
     	   		OssjAlarmUpdates.getDefault().add(
     					2, 
    					(OssjAlarmKey)getEntity().getKey());    	   		

        	}
        	// Set on the clone after its pin is released, so the pushed entity carries the
        	// user-operation flag.
        	eba.myUserMOAlarmOperation = true;
         	synchronized (this) {
       			getEntityCollection().add(c);
         	}
        	// Pushes every clone collected so far, including those added by earlier try calls, and
        	// then empties the collection; if updateEntities throws, the collection is not
        	// cleared.
        	DomainModel.getDefault().updateEntities(getCloneCollection());
        	clearcloneCollection();
    	} catch (Exception e) {
			// Every failure, including one from the push, is rethrown as AgentException with the
			// original as cause.
			String text = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
					"OssjMonitoringAspect.ErrorOccured"); //$NON-NLS-1$
			Object[] args = new Object[] { "Error", e.getMessage() }; //$NON-NLS-1$
			AgentException ae = new AgentException(text, args, e);
			throw ae;
    	}
     }

	/**
	 * {@inheritDoc}
	 * 
	 * cl_allow_orphan
	 */
	public void tryAcknowledge() throws AgentException {
    	try { 
            DomainEntity c = getEntity().getModifiableClone();
           	Pin p = c.pin();
            
        	OssjMonitoringAspect eba = (OssjMonitoringAspect) c.getAspect("MONFMC_MonitoringAspect", p);
        	// Returns early when the ack status already equals 1 or an acknowledge is pending for
        	// this key.
        	if (eba.isAcked() || eba.isMarkedForAcknowledge())
            	return;
        	eba.setMarkedForAcknowledge(true);
         	ClientUtilities.releaseEntity(c, p);
         	synchronized (this) {
       			getEntityCollection().add(c);
         	}
      			// Code 0 means acknowledge.
      			OssjAlarmUpdates.getDefault().add(
						0, 
						(OssjAlarmKey)getEntity().getKey());    		
  			
		} 
    	catch (Exception e) {
			String text = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
					"OssjMonitoringAspect.ErrorOccured"); //$NON-NLS-1$
			Object[] args = new Object[] { "Error", e.getMessage() }; //$NON-NLS-1$
			AgentException ae = new AgentException(text, args, e);
			throw ae;
		}
     }


	/**
	 * @return true if the alarm has been acknowledged.
	 * 
	 *         cl_allow_orphan
	 */
	public boolean isAcked() {
		// True only for status 1; isUnAcked checks for 2, so any other value makes both false.
		return getNokiaAlarmValue().getAlarmAckStatus()==1;  
	}
	
	/**
	 * @return user id who acked the alarm
	 * 
	 *         cl_allow_orphan
	 */
	public String getAckedBy() {
		return getNokiaAlarmValue().getAckUserId();
	}

	/**
	 * @return the time at which ack the alarm
	 * 
	 *         cl_allow_orphan
	 */
	public Date getAckTime() {
		return getNokiaAlarmValue().getAckTime();
	}
	

	/**
	 * @return true if the alarm has been cancelled.
	 * 
	 *         cl_allow_orphan
	 */
	public boolean isCancelled() {
		// True only for clear status 0, while isActive checks for 1, so any other value makes both
		// false.
		return getNokiaAlarmValue().getAlarmClearStatus()==0;  
	}
	public boolean isActive() {
		return getNokiaAlarmValue().getAlarmClearStatus()==1;  
	}	

	/**
	 * @return the userId of the user who cancelled the alarm.
	 * 
	 *         cl_allow_orphan
	 */
	public String getCancelledBy() {
		return getNokiaAlarmValue().getClearedUserId();		
	}

	/**
	 * @return the time at which the alarm was cancelled.
	 * 
	 *         cl_allow_orphan
	 */
	public Date getCancelTime() {
		return getNokiaAlarmValue().getAlarmClearedTime();			
	}


	/**
	 * @return the original severity of the alarm.
	 * 
	 *         cl_allow_orphan
	 */
	public AlarmSeverity getOriginalSeverity() {
		// intValue unboxes the value, so a null original severity throws NullPointerException.
		return AlarmSeverity.instance(getNokiaAlarmValue().getOriginalSeverity().intValue());
	}

	/**
	 * @return the perceived severity of the alarm.
	 * 
	 *         cl_allow_orphan
	 */
	public AlarmSeverity getPerceivedSeverity() {
		return AlarmSeverity.instance(getNokiaAlarmValue().getPerceivedSeverity());
	}

	/**
	 * @return the count of identical events.
	 * 
	 *         cl_allow_orphan
	 */
	public Long getInstanceCounter() {
		return getNokiaAlarmValue().getInstanceCounter();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * cl_allow_orphan
	 */
	public AlarmSeverity getSeverity() {
		return AlarmSeverity.instance(getNokiaAlarmValue().getSeverity());
	}


	/**
	 * @return the time at which the alarm was reported.
	 * 
	 *         cl_allow_orphan
	 */
	public Date getAlarmTime() {
		return getNokiaAlarmValue().getAlarmRaisedTime();
	}                             

	/**
	 * @return the time when the alarm was inserted
	 * 
	 *         cl_allow_orphan
	 */
	public Date getAlarmInsertionTime() {	 	
		return getNokiaAlarmValue().getAlarmInsertionTime();						
	 }

	

    public Date getEventTime() {
    	return getNokiaAlarmValue().getEventTime();
	}	
    public Object getAttributeValue(String key) {
		// Mark and requester keys are answered from this aspect. Other keys go to the alarm value
		// only when populated, so unknown keys yield null instead of an exception.
		if ( "clearedMarkState".equals(key) ) {
			return myMarkedForCancel;
		}
		else if ( "ackMarkState".equals(key) ) {
			return myMarkedForAcknowledge;
		}
		else if ( "unackMarkState".equals(key) ) {
			return myMarkedForUnAcknowledge;
		}

		else if ( "clearedRequestUserId".equals(key) ) {
			return getCancelRequestedBy();
		}
		else if ( "ackRequestUserId".equals(key) ) {
			return getAckRequestedBy();
		}
		else if ( "userMOAlarmOperation".equals(key) ) {
			return myUserMOAlarmOperation;
		}

        else if ( getNokiaAlarmValue().isPopulated(key) ) {
       		return getNokiaAlarmValue().getAttributeValue(key);
        }
        return null;
    }


    public  boolean isAttributePopulated(String key) {
        return getNokiaAlarmValue().isPopulated(key);
    }

    public void setAttributeValue( String key, Object value ) throws UnsupportedOperationException {
        // Attribute writes always throw; state changes go through the try methods.
        throw new UnsupportedOperationException( key );
    }

    public void reset() throws AgentException, ModelException {
        throw new UnsupportedOperationException( );
    }

    public AspectBody getModifiableClone() {
        OssjMonitoringAspect clone = new OssjMonitoringAspect((OssjAlarm) getEntityBody());
        // The mark flags are not copied from this instance but rebuilt from the pending operations
        // below.
        clone.setModifiable( true );

        // see if we've been modified to a pending state; then copy over
       DomainEntity entity = getEntity();
       OssjAlarmUpdates alarmUpdates = OssjAlarmUpdates.getDefault();       
       OssjAlarmKey key = (OssjAlarmKey) entity.getKey();

       // For example, after tryAcknowledge records code 0 for this key, every new clone reports
       // isMarkedForAcknowledge true for as long as OssjAlarmUpdates holds that entry.
       clone.myMarkedForAcknowledge = alarmUpdates.contains(0, key);
       clone.myMarkedForUnAcknowledge = alarmUpdates.contains(2, key);	        
       clone.myMarkedForCancel = alarmUpdates.contains(1, key);
        
        return clone;
    }


	

	/**
	 * {@inheritDoc}
	 * 
	 * cl_allow_orphan
	 */
	public boolean isMarkedForCancel() {
		return myMarkedForCancel;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * cl_allow_orphan
	 */
	public boolean isMarkedForAcknowledge() {
		return myMarkedForAcknowledge;
	}

	public boolean isUserMOAlarmOperation() {
		return myUserMOAlarmOperation;	
    }

	/**
	 * cl_allow_orphan
	 */
	public boolean equals(Object otherObject) {
		// Base equality plus the three mark flags; myUserMOAlarmOperation is not compared.
		boolean result = super.equals(otherObject)
		&& otherObject instanceof OssjMonitoringAspect;
		if (result) {
			MonitoringAspect other = (MonitoringAspect) otherObject;
			if (other.isMarkedForAcknowledge() != this.isMarkedForAcknowledge()
					|| other.isMarkedForCancel() != this.isMarkedForCancel()
					|| other.isMarkedForUnAcknowledge() != this.isMarkedForUnAcknowledge()) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * cl_allow_orphan
	 */
	public int hashCode() {
		// Adds 1 when any mark is set; equal aspects have equal flags, so the addend matches.
		boolean equalityState = (this.isMarkedForAcknowledge()
				|| this.isMarkedForCancel() || this.isMarkedForUnAcknowledge());
		return super.hashCode() + ((equalityState) ? 1 : 0);
	}

	protected void setMarkedForAcknowledge(boolean b) {
		this.myMarkedForAcknowledge = b;
	}
	
	protected void setMarkedForCancel(boolean b) {
		this.myMarkedForCancel = b;
	}

	protected void setMarkedForUnAcknowledge(boolean b) {
		this.myMarkedForUnAcknowledge = b;
	}

	private NokiaAlarmValue getNokiaAlarmValue() {
		DomainEntityBody entityBody = getEntityBody();
		// The cast relies on the body being the OssjAlarm passed to the constructor.
		OssjAlarm   alarm = (OssjAlarm) entityBody;
		
		NokiaAlarmValue nokiaAlarmValue  =alarm.getNokiaAlarmValue();
		
		return nokiaAlarmValue;
	}


	/**
	 * @return ack requestor userId
	 * 
	 *         cl_allow_orphan
	 */
	public String getAckRequestedBy() {
		// The requester is the current user name from OssjAlarmAspectAgent, not a stored
		// per-request value; it is null when nothing is marked.
		return this.isMarkedForAcknowledge() ? OssjAlarmAspectAgent
				.getUserName() : null;
	}

	/**
	 * @return clear requestor userId
	 * 
	 *         cl_allow_orphan
	 */
	public String getCancelRequestedBy() {
		return this.isMarkedForCancel() ? OssjAlarmAspectAgent.getUserName()
				: null;
	}	
        
    /**
     * Returns the live shared collection, not a copy.
     */
    public static synchronized EntityCollection getCloneCollection() {
		return getEntityCollection();
    }
    /**
     * Empties the collection for every instance, dropping clones that have not yet been pushed.
     */
    public static synchronized void clearcloneCollection() {
		getEntityCollection().clear();
    }

	@Override
	public boolean isUnAcked() {
		return getNokiaAlarmValue().getAlarmAckStatus()==2;
	}
	
	
	/**
	 * Same flow as tryAcknowledge, but with unacked status 2 and operation code 2.
	 */
	public void tryUnAcknowledge() throws AgentException {
    	try { 
            DomainEntity c = getEntity().getModifiableClone();
           	Pin p = c.pin();

        	OssjMonitoringAspect eba = (OssjMonitoringAspect) c.getAspect("MONFMC_MonitoringAspect", p);
        	if (eba.isUnAcked() || eba.isMarkedForUnAcknowledge())
            	return;
        	eba.setMarkedForUnAcknowledge(true);
         	ClientUtilities.releaseEntity(c, p);
         	synchronized (this) {
       			getEntityCollection().add(c);
         	}
     	   		OssjAlarmUpdates.getDefault().add(
						2, 
						(OssjAlarmKey)getEntity().getKey());    		
         
		} catch (Exception e) {
			String text = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
					"OssjMonitoringAspect.ErrorOccured"); //$NON-NLS-1$
			Object[] args = new Object[] { "Error", e.getMessage() }; //$NON-NLS-1$
			AgentException ae = new AgentException(text, args, e);
			throw ae;
		}
     }



	@Override
	public boolean isMarkedForUnAcknowledge() {
		return myMarkedForUnAcknowledge;
	}


	@Override
	public String getUnAckRequestedBy() {
		return this.isMarkedForUnAcknowledge() ? OssjAlarmAspectAgent
				.getUserName() : null;
	}

	@Override
	public String getrelatedDNS() {
		return getNokiaAlarmValue().getRelatedDNS();
	}
	
}
