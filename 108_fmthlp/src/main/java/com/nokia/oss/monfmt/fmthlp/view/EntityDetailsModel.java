/*
 * Holds the alarms shown in the details view, along with two sets derived from them: the objects
 * that sent each alarm and the NEs that control each alarm. setAlarm or setAlarms starts a
 * SwingWorker that swaps in the new alarm set off the event thread. While doing so it deregisters
 * the old listeners, rebuilds both derived sets from each alarm's relationships and registers new
 * listeners. The worker then passes AlarmDetails and ObjectDetails to the controller on the event
 * thread. getLookup fills a Lookup with ServiceRegistryNode wrappers for whichever set is
 * requested. Shared fields are read and written under the monitor returned by lock().
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingWorker;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

/* This class will hold the model for the view Panel. It will contain all the details regarding notifications. 
 * It will provide the data for updating the view.
 */

public class EntityDetailsModel 
{
    /**
     * getDetails compares the incoming set size against this limit. For example, 101 alarms sets
     * myTooManyAlarms and loads an empty alarm set instead, while 100 alarms are loaded as given.
     */
    public static final int MAX_ALARMS = 100; //Never show more than 100 alarms
    /**
     * ALARMS, ALARMING_OBJECTS and CONTROLLING_NES select which set getLookup and getNodes expose
     * as nodes.
     */
    public static final int ALARMS = 1;
    public static final int ALARMING_OBJECTS = 2;
    public static final int CONTROLLING_NES = 3;
    /**
     * No requested type equals this value, so storing it in myCurrentContent forces the next
     * getLookup call to rebuild the lookup content.
     */
    private static final int NO_OBJECTS = 0;
    private EntityDetailsController myController;

    /**
     * updateModel replaces this reference with the caller's set, while the two derived sets are
     * cleared and refilled in place.
     */
    private EntitySet myAlarms;
    private EntitySet myAlarmingObjects;
    private EntitySet myControllingNEs;
    
    /**
     * This class only clears these maps, on each model update and in dispose; the getters return
     * the live maps, not copies.
     */
    private Map<DomainEntity,DomainEntity> moToMR;
    private Map<DomainEntity,DomainEntity> moToSite;

    /**
     * Readable and writable only while exactly one alarm is loaded; otherwise the accessors throw
     * IllegalStateException.
     */
    private String myAlarmManualComments;

    EntityDetailsChangeListener getEntityListener() {
        return entityListener;
    }
    
    Map<DomainEntity,DomainEntity> getMRMapping(){
        return moToMR;
    }
    
    Map<DomainEntity,DomainEntity> getSiteMapping(){
        return moToSite;
    }
    
    private EntityDetailsChangeListener entityListener;

    private Lookup myLookup;
    private InstanceContent myLookupContent;
    /**
     * Records which object type the lookup currently holds nodes for, so that repeated requests
     * for the same type reuse the existing nodes.
     */
    private int myCurrentContent = NO_OBJECTS;
    /**
     * Written by getDetails under the lock and reset by setAlarms before each worker starts.
     */
    private boolean myTooManyAlarms;

    private class EventHelpLock {};
    
    /**
     * The single monitor that guards the alarm sets, myCurrentContent and myTooManyAlarms across
     * the worker thread and the event thread.
     */
    EventHelpLock myLock = new EventHelpLock();

    /**
     * All three sets start empty. The alarm set is typed "MONFMC_Alarm", and updateModel rejects
     * any replacement set of a different type.
     */
    public EntityDetailsModel(EntityDetailsController controller) {
        myLookupContent = new InstanceContent();
        myLookup = new AbstractLookup(myLookupContent);
        myController = controller;
        entityListener = new EntityDetailsChangeListener(myController);
        myAlarms = new EntitySet("MONFMC_Alarm");
        myAlarmingObjects = new EntitySet("MOFCLI_MofObject");
        myControllingNEs = new EntitySet("MOFCLI_MofObject");
        moToMR = new HashMap<DomainEntity,DomainEntity>();
        moToSite = new HashMap<DomainEntity,DomainEntity>();
    }
    
    public EntityDetailsController getController() {
        return myController;
    }
    
    /**
     * Calls getLookup first, which may rebuild the content for this type, then copies its Node
     * instances into an array under the lock.
     */
    public Node[] getNodes(int type) {
        Lookup lookup = getLookup(type);
        Node[] nodes;
        synchronized(lock()) {
            Lookup.Result result = lookup.lookup(new Lookup.Template(Node.class));
            Collection<? extends Object> nodeCollection = result.allInstances();
            Node[] emptyArray = new Node[nodeCollection.size()];
            nodes = nodeCollection.toArray(emptyArray);
        }
        return nodes;
    }

    /**
     * Only the type check and the snapshot of current nodes happen under the lock; removing and
     * adding nodes happen after it is released. A second call with the same type leaves iterator
     * null and returns the lookup unchanged. An unknown type clears all nodes and adds none.
     */
    public Lookup getLookup(int objectType) 
    {
        Iterator iterator = null;
        
        synchronized(lock()) 
        {
        	if( myCurrentContent != objectType) 
        	{
	            myCurrentContent = objectType;
	            Lookup.Result result = myLookup.lookup(new Lookup.Template(Node.class));
	            iterator = result.allInstances().iterator();
        	}
        }

        if (iterator!=null)
        {
	        // Remove any nodes currently registered in Lookup.
	        while (iterator.hasNext()) 
	        {
	            myLookupContent.remove(iterator.next());
	        }
        	
        	// Add nodes of new object type to Lookup.
	        switch (objectType)
	        {
		        case ALARMS:
		        {
		        	// Each entity is wrapped in a fresh ServiceRegistryNode, so switching types
		        	// back and forth creates new node objects each time.
		        	EntityIterator alarmIterator = myAlarms.iterator();
		            while (alarmIterator.hasNext())
		            {
		                Node node = new ServiceRegistryNode(alarmIterator.next());
		                myLookupContent.add(node);
		            }
		            break;
		        }
		        case ALARMING_OBJECTS:
		        {
		        	EntityIterator alarmingObjectIterator = myAlarmingObjects.iterator();
		            while (alarmingObjectIterator.hasNext())
		            {
		                Node node = new ServiceRegistryNode(alarmingObjectIterator.next());
		                myLookupContent.add(node);
		            }
		            break;
		        }
		        case CONTROLLING_NES:
		        {
		        	EntityIterator controllingNeIterator = myControllingNEs.iterator();
		            while (controllingNeIterator.hasNext())
		            {
		                Node node = new ServiceRegistryNode(controllingNeIterator.next());
		                myLookupContent.add(node);
		            }
		            break;	            
		        }
	        }
        }
        return myLookup;
    }

    public boolean isTooManyAlarms() 
    {
        synchronized(lock()) 
        {
            return myTooManyAlarms;
        }
    }
    
    private String commentsNotSupported = "Manual page comments are only supported when the model contains a single alarm.";
    
    /**
     * getAlarmCount takes the same monitor again, which is allowed because Java monitors are
     * reentrant.
     */
    public void setAlarmManualComments(String comments) 
    {
        synchronized(lock()) 
        {
            if (getAlarmCount() == 1) 
            {
                myAlarmManualComments = comments;
            } 
            else 
            {
                throw new IllegalStateException(commentsNotSupported);
            }
        }
    }

    public String getAlarmManualComments() {
        synchronized(lock()) {
            if (getAlarmCount() == 1) {
                return myAlarmManualComments;
            } else {
                throw new IllegalStateException(commentsNotSupported);
            }
        }
    }

    /**
     * A null alarm yields an empty set, which the private setAlarms ignores because its size is 0,
     * so the current model stays as it is.
     */
    public void setAlarm(DomainEntity alarm) {
        EntitySet alarms = new EntitySet("MONFMC_Alarm");
        
        if (alarm!=null){
            alarms.add(alarm);
        }
        
        setAlarms(alarms);
    }

    /**
     * Returns an alarm only when exactly one is loaded and its AlarmBaseAspect reports it as
     * correlating. The alarm is pinned while the aspect is read and unpinned in finally. A deleted
     * alarm yields null, and any other exception is reported through notify with code 65536 and
     * also yields null.
     */
    public DomainEntity getCorrelatingAlarm() 
    {
        synchronized(lock()) 
        {
            DomainEntity correlatingAlarm = null;
            try {
                EntitySet alarms = myAlarms;

                if (alarms.size() == 1)
                {
                    DomainEntity alarm = alarms.iterator().next();
                    Pin pin = alarm.pin();
                    try {
                        AlarmBaseAspect abAspect = (AlarmBaseAspect)alarm.getAspect("MONFMC_AlarmBaseAspect",pin);

                        if (abAspect.isCorrelating()) 
                        {
                            correlatingAlarm = alarm;
                        }
                    } finally {
                        alarm.unpin(pin);
                    }
                }
            } catch (EntityDeletedException ex) {
                // Do nothing
            }catch (Exception e) {
            	EntityDetailsController.notify(65536, e);
            }

            return correlatingAlarm;
        }
    }

    /**
     * Returns the live set rather than a copy, so the caller sees later in-place changes.
     */
    public EntitySet getAlarms() {
        synchronized(lock()) {
            return myAlarms;
        }
    }

    public EntitySet getAlarmingObjects() {
        synchronized(lock()) {
            return myAlarmingObjects;
        }
    }

    public EntitySet getControllingNEs() {
        synchronized(lock()) {
            return myControllingNEs;
        }
    }

    public int getAlarmCount() {
        synchronized(lock()) {
            return myAlarms.size();
        }
    }

    public void setAlarms(EntitySet alarms) 
    {
        setAlarms(alarms, false);
    }
    
    EventHelpLock lock() {
        return myLock;
    }
    
    /**
     * Follows the alarm's sender relationship while the alarm is pinned. A null alarm or an
     * EntityDeletedException gives null, while AgentException propagates to registerListeners.
     */
    private static DomainEntity getAlarmingObject(final DomainEntity alarm) throws AgentException 
    {
        DomainEntity alarmingObject = null;
        try 
        {
            if( alarm != null )
            {
                Pin pin = alarm.pin();
                try
                {
                    Relationship r = alarm.getRelationship("MONFMC_AlarmSenderRelationship", pin);
                    alarmingObject = r.getEntity();
                }
                finally
                {
                    alarm.unpin(pin);
                }
            }
        } 
        catch (EntityDeletedException ex) 
        {
            // Do nothing since returning null
        }
        return alarmingObject;
    }

    /**
     * Same pattern as getAlarmingObject, but follows the NE controller relationship.
     */
    private static DomainEntity getControllingNE(DomainEntity alarm) throws AgentException 
    {
        DomainEntity controllingNE = null;
        try 
        {
            if( alarm != null )
            {
                Pin pin = alarm.pin();
                try
                {
                    Relationship r = alarm.getRelationship("MONFMC_AlarmNEControllerRelationship", pin);
                    controllingNE = r.getEntity();
                }
                finally
                {
                    alarm.unpin(pin);
                }
            }
        } 
        catch (EntityDeletedException ex) 
        {
            // Do nothing since returning null
        }
        
        return controllingNE;
    }
    
    /**
     * Returns null for zero alarms and for two or more, so callers can only act on a single
     * selection.
     */
    public DomainEntity getAlarm() 
    {
        synchronized(lock()) 
        {
            DomainEntity alarm = null;
            EntitySet alarms = myAlarms;
            if (alarms.size() == 1)
            {
                alarm = alarms.iterator().next();
            }

            return alarm;
        }
    }

    /**
     * Like getAlarm, this returns the only alarming object, or null when there are zero or
     * several.
     */
    DomainEntity getAlarmingObject()
    {
        synchronized(lock()) 
        {
            DomainEntity obj = null;
            EntitySet objects = myAlarmingObjects;
            if (objects.size() == 1) 
            {
                obj = objects.iterator().next();
            }

            return obj;
        }
    }
    
    
    DomainEntity getControllingNE(){
    	synchronized(lock()) 
        {
            DomainEntity ne = null;
            EntitySet objects = myControllingNEs;
            if (objects.size() == 1) 
            {
                ne = objects.iterator().next();
            }

            return ne;
        }
    }

    /**
     * Dispose the model by deregistering listeners and clearing caches.
     */
    void dispose() 
    {
        // deregisterListeners copies the sets before the clears below run, so its posted task
        // still sees the original members.
        deregisterListeners();
        myAlarmingObjects.clear();
        myControllingNEs.clear();
        myAlarms.clear();
        moToMR.clear();
        moToSite.clear();
    }
    
    /**
     * Runs only when forced, or when the new set is non-empty and differs from the current one.
     * For example, re-sending the current set with update false does nothing. Comments are saved
     * or discarded before the worker replaces the alarms.
     */
    private void setAlarms(EntitySet alarms, boolean update) 
    {
        if (update || (alarms.size() > 0 && !alarms.equals(myAlarms))) 
        {
            myTooManyAlarms = false;
            myController.saveOrDiscardComments();
            SetModelSwingWorker modelSwingWorker = getNewSetModelSwingWorker( alarms );
            modelSwingWorker.execute();
        }
    }
    
    /**
     * Package-private factory; setAlarms obtains its worker only through this method.
     */
    SetModelSwingWorker getNewSetModelSwingWorker( EntitySet alarms ){
    	return new SetModelSwingWorker( alarms );
    }
    
    /**
     * Type mismatch throws IllegalArgumentException with a message from PropertiesHandler before
     * any state changes. Exceptions raised after that point are reported with code 4096, and the
     * details of whatever state was reached are still returned.
     */
    private Object[] updateModel(EntitySet alarms) throws AgentException 
    {
    	if( !alarms.getTypeId().equals( "MONFMC_Alarm") )
    	{
    		Object args[] = { "MONFMC_Alarm", alarms.getTypeId() };
    		String errorMsg = PropertiesHandler.getMessage( this.getClass(), "EntityDetailsModel.BadTypes", args );
    		throw new IllegalArgumentException( errorMsg );
    	}
    		
        try 
        {
            // Must come before myAlarms is reassigned, because it snapshots the current sets to
            // unregister.
            deregisterListeners();

            myAlarms = alarms;

            // Clear out the alarming objects and controlling nes.
            myAlarmingObjects.clear();
            myControllingNEs.clear();
            moToMR.clear();
            moToSite.clear();
            
            // Refills the derived sets from the new alarms; this works only because the sets were
            // cleared just before.
            registerListeners();
        } catch (Exception ex) 
        {
        	EntityDetailsController.notify(4096, ex);
        }

        // update() depends on this order: index 0 is AlarmDetails, index 1 the alarming objects,
        // index 2 the controlling NEs.
        Object updates[] = { new AlarmDetails(myAlarms), new ObjectDetails(myAlarmingObjects),  new ObjectDetails(myControllingNEs)};
        return updates;
    }
    
    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper(){
    	return new UpdateAlarmDetailsHelper( getController() );    																				 
    }
    
      
    /**
     * The loop stops early once MergeUtils reports an interruption, leaving the derived sets
     * partly filled. EntitySet.add returning true gates the cache call, so two alarms from one
     * sender add that sender to the cache only once.
     */
    private void registerListeners() throws AgentException{
    	EntityIterator iterator = myAlarms.iterator();
    	
    	while (iterator.hasNext() && !MergeUtils.isInterrupted() ){
    		DomainEntity alarm = iterator.next();
    		
    		if( alarm != null )
    		{
    			DomainEntity alarmingObject = getAlarmingObject(alarm);
    			DomainEntity controllingNe = getControllingNE(alarm);
    			
    			alarm.addDomainEntityListener(entityListener);
    			
    			if( alarmingObject != null && myAlarmingObjects.add(alarmingObject) )
    			{
                    // New alarming object added to collection. Add to cache.
                    addObjectToCache(alarmingObject);
                }
                if( controllingNe != null && myControllingNEs.add(controllingNe) )
                {
                    // New controlling NE added to collection. Add to cache.
                	addObjectToCache(controllingNe);
                }
    		}
    	}
    }
    
    /**
     * A new helper is built for each call through an overridable factory method.
     */
    private void addObjectToCache( DomainEntity dEntity ) throws AgentException{
    	getCacheAddHelper().addManagedObject(dEntity);
    }
    
    private void removeManagedObject(DomainEntity dEntity) throws AgentException{
    	getCacheRemoveHelper().removeManagedObject(dEntity);
    }
    
    ObjectFilterCacheRemoveHelper getCacheRemoveHelper(){
    	return new ObjectFilterCacheRemoveHelper( getController() );
    }
    
    ObjectFilterCacheAddHelper getCacheAddHelper(){
    	return new ObjectFilterCacheAddHelper( getController() );
    }
    
    /**
     * The snapshots are taken under the lock, but the removal itself runs later on the
     * EventDispatcher. The first exception stops the remaining removals and is reported with code
     * 1.
     */
    private void deregisterListeners() 
    {
        synchronized(lock()) 
        {
            final EntitySet alarms = new EntitySet(myAlarms);
            final EntitySet alarmingObjects = new EntitySet(myAlarmingObjects);
            final EntitySet controllingNEs = new EntitySet(myControllingNEs);
            EventDispatcher eventDispatcher= EventDispatcher.getDefault();

            eventDispatcher.post(new Runnable() 
            {
                public void run() 
                {                    
                    try
                    {
                    	
                    	EntityIterator iterator = alarms.iterator();
                    	
                    	while( iterator.hasNext() ){
                    		DomainEntity alarm = iterator.next();
                    		alarm.removeDomainEntityListener(entityListener);
                    	}
                        
                    	iterator = alarmingObjects.iterator();
                    	
                        while( iterator.hasNext() ){
                        	removeManagedObject(iterator.next());
                        }
                        
                        iterator = controllingNEs.iterator();

                        while( iterator.hasNext() ){
                        	removeManagedObject(iterator.next());
                        }
                        
                    }
                    catch( Exception ex)
                    {
                    	EntityDetailsController.notify(1, ex);
                    }
                }
            });
        }
    }
    
    /**
     * Casts rely on the array layout built in updateModel; alarmsUpdated is always called with
     * true from here.
     */
    private void update(Object[] updates) 
    {
        AlarmDetails alarms = (AlarmDetails) updates[0];
        ObjectDetails alarmingObjects = (ObjectDetails) updates[1];
        ObjectDetails controllingNEs = (ObjectDetails) updates[2];

        myController.alarmsUpdated(alarms, true);
        myController.alarmingObjectsUpdated(alarmingObjects);
        myController.controllingNEsUpdated(controllingNEs);
    }
    
    
    /**
     * Sleeps 100 ms before taking the lock, and an interrupt during the sleep propagates out of
     * doInBackground. The limit check and the model update happen under one lock hold, so readers
     * never see the flag out of step with the loaded alarms.
     */
    private Object[] getDetails( EntitySet alarms ) throws InterruptedException, AgentException{    	
    	Object[] returnObjects;
    	
    	Thread.sleep(100);
    	
        synchronized(lock()) 
        {
            myTooManyAlarms = alarms.size() > MAX_ALARMS;
            returnObjects  = (myTooManyAlarms) ? updateModel(new EntitySet("MONFMC_Alarm")) : updateModel(alarms);
        }
        
        return returnObjects;
    }

    /**
     * One worker exists per setAlarms call. getDetails runs in the background, and the results are
     * applied and the cursor restored on the event thread.
     */
    private class SetModelSwingWorker extends SwingWorker<Integer,Object[]> 
    {
    	private EntitySet newEntitySet;
    	
        public SetModelSwingWorker(EntitySet entitySet) {
            super();
            newEntitySet = entitySet;
        }

        protected Integer doInBackground()throws Exception
        {
            Object[] newDetails = getDetails( newEntitySet );
            // Publishes the single details array, wrapped so that process receives it as one list
            // element.
            publish( new Object[][]{ newDetails } );
            // Always returns 3, the length of the details array.
            return newDetails.length;
        }
        
        protected void process( List<Object[]> updatesList )
        {
        	// Resetting the content type makes the next getLookup rebuild its nodes from the newly
        	// loaded sets.
        	myCurrentContent = NO_OBJECTS;
        	myController.getView().setProgressCursor();
        	Iterator<Object[]> updates = updatesList.iterator();
        	while (updates.hasNext())
        	{
        		Object[] nextUpdate = updates.next();
        		update(nextUpdate);
        	}
        }
        
        /**
         * Restores the cursor whether or not the background work failed. The focus is grabbed only
         * once, after setToolInitCall(true), because the flag is cleared right afterwards.
         */
        protected void done() {
        
        	myController.getView().setDefaultCursor();
        	
        	if(isToolInitCall()){
        		// Focus is set manually only during launch of the tool page
        		myController.getView().grabFocus();
        		setToolInitCall(false);
        	}
   	    	super.done();
        }
    }
      
    /**
     * Set by the tool page launch and cleared by the worker's done method after it grabs focus.
     */
    private boolean toolInitCall;	// to indicate tool page launch
		
	public boolean isToolInitCall() {
		return toolInitCall;
	}

	public void setToolInitCall(boolean toolInitCall) {
		this.toolInitCall = toolInitCall;
	}
	
}
