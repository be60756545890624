package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * This table model defines the model of the table functionality as well as the data.
 * Underlying data for this model would be working set members based on working set specified.
 */
public class StaticWorkingSetModel extends MoListModel {    
    
    /**
     * Constructor with default working set.
     */
    public StaticWorkingSetModel (MoList moList) {
        super(moList);
    }

    @Override
    protected EntityIterator queryObjects(DomainEntity ws) throws AgentException {
        
        WorkingSetEntityAgent agent = (WorkingSetEntityAgent)AgentLookup.getDefault().lookup("WorkingSetEntityAgent");
        // Loads the alarming objects associated with the working set's DN, requesting the table's
        // required aspects with their unknown status added.
        String dn = (String)ws.getAttributeValue("distinguishedName");
        
        // get the aspects and its status
        String[] aspects = getMyView().getTableModel().getRequiredAspects();
        aspects = getAspectsWithUnknownStatus(aspects);
        
        
        return agent.getAssociatedAlarmingObject(dn, aspects);
        
    }

    /**
     * Search for Working Set members satisfying the object keys passed in.
     *  
     * @param objectKeys list of object key of FM objects(Workingset members) need 
     * to be searched
     * @return EntityIterator working set members satisfying the object keys passed in.
     * @throws AgentException if the search fails
     */
    private EntityIterator searchWorkingSet(List<ObjectKey> objectKeys) throws AgentException
    {
       
        // Used by the swing request built in search, so the members searched are limited to the
        // given object keys.
        WorkingSetEntityAgent agent = (WorkingSetEntityAgent)AgentLookup.getDefault().lookup("WorkingSetEntityAgent");
        
        EntityIterator entityIterator = null;

        // get the aspects and its status
        String[] aspects = getMyView().getTableModel().getRequiredAspects();
        aspects = getAspectsWithUnknownStatus(aspects);
        
        entityIterator = agent.searchWorkingSet(objectKeys, aspects);
       
        return entityIterator;                
        
    }
    /**
     * Get the list of most recently used working sets
     * 
     * @return List of recently used working sets ( as loaded from GlobalStaticWorkingSetSetting )
     */
    @Override
    protected EntityList getMostRecentlyUsedWorkingSets()
    {
        return GlobalStaticWorkingSetSetting.getDefault().getMostRecentlyUsedWorkingSets();
    }
    
    /**
     * Sets the most recently used working sets
     * 
     * @param ws the working set
     */
    @Override
    protected void setMostRecentlyUsedWorkingSet(DomainEntity ws)
    {
        GlobalStaticWorkingSetSetting.getDefault().setMostRecentlyUsedWorkingSet(ws);
    }
    
    /**
     * returns the list of working sets recently used for filter the table
     * @return the list of recently used working sets
     */
    @Override
    public EntityList getRecentWorkingSets() {
        /*
         * getRecentWorkingSets may be called on the swing thread as well as on other threads.
         * The local copy of myRecentWorkingSets is therefore filled only on the swing thread,
         * and the returned list is synchronized on.
         */
        final EntityList recent = new EntityList("MOFCLI_MofObject");
        // Off the event thread the copy is made on the EDT while this thread blocks until it
        // finishes. If the wait is interrupted or the copy throws, the error is notified and the
        // list returned may be empty.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        //copy the recent working sets to the local list on the EventQueue thread. 
                        synchronized(recent) {
                            recent.addAll(myRecentWorkingSets);
                        }
                    }
                });
            } catch (InterruptedException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
            } catch (InvocationTargetException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e.getCause());   
            }
        } else {
            recent.addAll(myRecentWorkingSets);            
        }

        //just return the results
        synchronized(recent) {          
        return recent;
    }
    }
    
    /**
     * search MO List with the specified working set
     * @param entity working set
     * @param objectkeys object keys of the working set members to search for
     */
    public void search(DomainEntity entity, List<ObjectKey> objectkeys)
    {
        // Off the EDT the call re-enters itself on the EDT and waits. If the wait is interrupted,
        // this returns at once, but the queued search can still run later.
        if(!SwingUtilities.isEventDispatchThread())
        {
            try
            {
                SwingUtilities.invokeAndWait(getNewRunnable(entity,objectkeys));
            }
            catch(InterruptedException e)
            {
                //do nothing
            }
            catch(InvocationTargetException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e.getCause());
            }
         }
        else
        {
			// A disposed list is left untouched.
			if (!isDisposed()) {
				// set the default cursor to remove the wait cursor on
				// MoListView
				getMyView().setDefaultCursor();

				// reset the moListView
				getMyView().getTableModel().clear();
				// send the busy message
				fireMoListEvent(MoListEvent.OBJECT_COUNT_CHANGED, true);

				// History and the recent list are updated before the search is queued, so both
				// record this working set whatever the outcome of the search.
				storeNavigationEvent(entity);

				addToMostRecentWorkingSets(entity);

				// The request is stored before it is enqueued, so getSwingRequest returns the one
				// being run.
				setSwingRequest(getNewSwingRequest(entity, objectkeys));
				enqueue(getSwingRequest(), false);

				// notify fmdesktop that search completed
				fireMoListEvent(MoListEvent.LOAD_STATUS_CHANGED, true);
			}
        }
        
    }
    
    /**
     * returns a new SwingRequest
     * 
     * @param s the working set
     * @param associatedObjectKeys a list of objectkeys
     * @return the new swing request
     */
     protected StaticWorkingSetModelSwingRequest getNewSwingRequest(DomainEntity s, List<ObjectKey> associatedObjectKeys) {

        // Overridable factory. The request carries the object keys that its getEntityIterator
        // searches for.
        return new StaticWorkingSetModelSwingRequest(s, associatedObjectKeys);
    }
    
     /**
      * returns a new runnable object
      * 
      * @param entity working set
      * @param objectkeys a list of objectkeys
      * @return new runnable object
      */
     protected Runnable getNewRunnable(final DomainEntity entity, final List<ObjectKey> objectkeys)
     {
         // The runnable calls search again on the EDT, where it takes the direct branch, so it
         // does not loop.
         return new Runnable()
         {
             @Override
             public void run()
             {
                 search(entity,objectkeys);
             }
         };
     }
    
     /**
      * This is a working set model specific Swing request that searches
      * the working set members for the given object keys.
      */
 class StaticWorkingSetModelSwingRequest extends MoListModelSwingRequest {

        /**
         * A non-static inner class, so getEntityIterator can call the outer model's
         * searchWorkingSet. The key list is kept as passed, not copied.
         */
        private List<ObjectKey> associatedObjectKeys;

        public StaticWorkingSetModelSwingRequest(DomainEntity ws, List<ObjectKey> objectkeys) {
            super(ws);
            associatedObjectKeys = objectkeys;
        }

        @Override
        protected EntityIterator getEntityIterator() throws AgentException {
            return searchWorkingSet(associatedObjectKeys);
          }
    }
 
}
