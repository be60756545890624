/*
 * Shows the alarm state of managed objects on their topology items in a network view. On attach,
 * it buffers events from the MofObject AlarmStates aspect channel and collects the domain entities
 * of all topology items. It then loads their AlarmStates aspects through an AlarmModelRequest on
 * the event dispatcher. When that request finishes, it applies the blinking display mode, repaints
 * alarm counts on the Swing thread and stops buffering. Later aspect events and added items
 * repaint the affected items again, and a listener on the alarm display settings toggles the
 * blinking pseudo class.
 */
package com.nokia.oss.tpfvwt.vwtfml;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcherRequest;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.settings.AlarmDisplaySettings;
import com.nokia.oss.mofcli.client.types.AlarmAckStates;
import com.nokia.oss.mofcli.client.types.AlarmSeverities;
import com.nokia.oss.tpfvwt.vwtfml.util.IlogAlarmUtils;
import com.nokia.oss.tpfvwt.vwtmol.TopologyItem;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObjectState;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public class AlarmModelAdapter extends AbstractModelAdapter implements PropertyChangeListener 
{
    /**
     * This pseudo class is added to items in blinking display mode and removed from them in any
     * other mode.
     */
    public static final String BLINKING_PSEUDO_CLASS = "blinking";
    public static final String NAME = "FMTNVL_ALARM_ADAPTER";
    
    /**
     * Keyed by domain entity. An entry is removed once no view item shows that entity any more,
     * and the whole map is cleared on detach.
     */
    private Map myAlarmState = new HashMap();
    private static final Logger LOGGER = Logger.getLogger(AlarmModelAdapter.class.getPackage().getName());

	AlarmModelAdapter()
	{
    }

	public void addNotify(NetworkViewModel model, NetworkViewLoader viewLoader) throws AgentException, InterruptedException 
	{
	    // The alarm system is initialised before the base class attaches and before any alarm
	    // state is painted.
	    IlogAlarmUtils.initAlarmSystem();
	    
	    super.addNotify(model, viewLoader);
        
	    
	    EventChannelURL uri = EventChannelURL.aspectChannel("MOFCLI_MofObject", "AlarmStates");
	    
	    // Buffering starts before the load, so alarm changes that arrive during it are held back.
	    // The request's finished() later calls stopBuffering(true).
	    startBuffering(uri);

        EntitySet mos = prepareModel();
        
        AlarmModelRequest load = new AlarmModelRequest(mos);
        load.post(10);
        // addNotify waits for this initial load, whereas itemsAdded only posts its request and
        // returns.
        load.waitReady();
        
        // The settings listener is registered on the Swing thread, and removeNotify unregisters it
        // the same way.
        SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        AlarmDisplaySettings.singleton().addPropertyChangeListener(AlarmModelAdapter.this);
                    }
                    
                }
         );
	    
	}

	public String getName() 
	{    
		return NAME;	                  
	}


	public void itemAdded(ViewItem item) throws AgentException 
	{
        itemsAdded(new ViewItem[] {item});    
	}
	
	
	public void itemRemoved(ViewItem item) throws AgentException 
	{
        // Items with no domain entity carry no alarm state.
        if (item.hasDomainEntity())
        {
            DomainEntity mo = item.getDomainEntity();
            
            NetworkViewModel aModel = getModel();
            if (aModel != null)
            {
                // The entity is forgotten only when no other item still shows it. For example, if
                // two symbols share one object, removing one of them keeps the entry.
                if (aModel.getItems(mo).length == 0)
                    myAlarmState.remove(mo);
            }
        }
    }

	
	public void itemsAdded(ViewItem toAdd[]) throws AgentException 
	{
	    // getUpdates asserts that it runs on the MDL event dispatch thread, so this method must be
	    // called there. Only entities missing from myAlarmState are loaded, and the request is
	    // posted without waiting for it.
	    EntitySet mos = new EntitySet("MOFCLI_MofObject");
        for (int i = 0; i < toAdd.length; i++)
        {
            if (toAdd[i].hasDomainEntity())
                mos.add(toAdd[i].getDomainEntity());
        }
        
        EntitySet updates = getUpdates(mos);
        AlarmModelRequest load = new AlarmModelRequest(updates);
        load.post(10);    
	}


    public void itemsRemoved(ViewItem[] toRemove) throws AgentException 
    {
        for (int i = 0; i < toRemove.length; i++)
        {
            itemRemoved(toRemove[i]);                
        }
    }

   
    public void itemUpdated(ViewItem item, IlpAttribute attribute, Object oldValue, Object newValue) throws AgentException 
    {
        // Only a change of the entity attribute matters. The old entity is dropped if nothing else
        // shows it, and the new one is loaded as if the item had just been added.
        if ("entity".equals(attribute.getName()))
        {
            if (oldValue != null)
            {
                DomainEntity mo = (DomainEntity) oldValue;
              
                NetworkViewModel aModel = getModel();
                if (aModel != null)
                {
                    if (aModel.getItems(mo).length == 0)
                    {
                        myAlarmState.remove(mo);
                    }
                }    
            }
            if (newValue != null)
                itemAdded(item);           
        }        
    }

    public void propertyChange(PropertyChangeEvent evt) 
    {
        if ("displayMode".equals(evt.getPropertyName()))
        {
            NetworkViewModel aModel = getModel();
            ViewItem[] models = aModel != null ? aModel.getAllItems() : new ViewItem[0];

            // keep only topology items, compacting them to the front of the array
            int length = models.length;
            // A non-topology slot is overwritten by the last unchecked element, and that element
            // is checked again without advancing i. For example, [T, L, T] ends with length 2 as
            // [T, T]. Order is not kept.
            for (int i = 0; i < length;)
            {
                if (models[i] instanceof TopologyItem)
                    i++;
                else
                    models[i] = models[--length];
            }
            // A smaller copy is made only when something was dropped.
            if (length < models.length)
            {
                ViewItem[] copy = new ViewItem[length];
                System.arraycopy(models, 0, copy, 0, length);
                models = copy;
            }
            
            // initAlarmDisplayMode moves itself onto the Swing thread if needed.
            initAlarmDisplayMode(models);
        }
    }

    public void removeNotify(NetworkViewModel model) throws AgentException, InterruptedException
    {
        SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        AlarmDisplaySettings.singleton().removePropertyChangeListener(AlarmModelAdapter.this);
                    }
                    
                }
         );
        
        // Removing the listener, stopping the buffer and clearing myAlarmState are posted to the
        // MDL event dispatcher rather than run here. Any failure is reported only at informational
        // level.
        EventDispatcher.getDefault().post(
                new Runnable()
                {             
                    public void run()
                    {
                        try
                        {
                            EventChannelURL uri = EventChannelURL.aspectChannel("MOFCLI_MofObject", "AlarmStates");
                            EventDispatcher eventDispatcher = EventDispatcher.getDefault();
                            eventDispatcher.removeDomainEntityListener(uri, AlarmModelAdapter.this);
                            stopBuffering(false);
                            myAlarmState.clear();	

                        }
                        
                        catch (Exception exc)
                        {
                            ErrorManager logger = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");    
                            logger.notify(ErrorManager.INFORMATIONAL, exc);

                        }
                    }
                }
        );
        
        super.removeNotify(model);
        
 	  
    }

    /**
     * A missing attribute counts as 0, and any Number is truncated by intValue. A value that is
     * not a Number throws ClassCastException.
     */
    protected int getCountValue(Aspect as, String attributeName)
    {
        int val = 0;
        Number value = (Number) as.getAttributeValue(attributeName);
        if (value != null)
            val = value.intValue();
        
        return val;
    }
    
	/**
	 * Returns a new set holding only entities that are not yet keys in myAlarmState. If the
	 * adapter is interrupted, the loop stops and the partial set is returned.
	 */
	protected EntitySet getUpdates(EntitySet toUpdate)
	{
	    assert EventDispatcher.getDefault().isEventDispatchThread() : "getUpdates() must be called on MDL Event Dispatch thread";
        
        EntityIterator iter = toUpdate.iterator();
        
	    EntitySet updates = new EntitySet("MOFCLI_MofObject");
	    while (iter.hasNext() && ! isInterrupted())
	    {
	        DomainEntity mo = iter.next();
	        
	        if (! myAlarmState.containsKey(mo))
                updates.add(mo);            
        }
        
	    return updates;
    }

    protected void initAlarmDisplayMode(final ViewItem[] items)
    {
        // Off the Swing thread, the call is re-posted onto it, so the pseudo class is always
        // changed on that thread.
        if (! SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(
                    new Runnable()
                    {
                        public void run()
                        {
                            initAlarmDisplayMode(items);
                        }
                    }
            );
        }
        else
        {
            NetworkViewModel aModel = getModel();
            if (aModel != null)
            {
                // Blinking mode adds the pseudo class to every given item, and any other display
                // mode removes it.
                if (isBlinking())
                    aModel.addPseudoClass(items, BLINKING_PSEUDO_CLASS);
                else
                    aModel.removePseudoClass(items, BLINKING_PSEUDO_CLASS);
            }
        }
        
    }

    protected boolean isBlinking()
    {
        AlarmDisplaySettings settings = AlarmDisplaySettings.singleton();
        int displayMode = settings.getDisplayMode();
        return displayMode == AlarmDisplaySettings.BLINKING_MODE;
    }
    
    /**
     * Gathers the domain entities of topology items only. On interruption it stops and returns
     * what it has gathered so far.
     */
    protected EntitySet prepareModel()
	{
        EntitySet mos = new EntitySet("MOFCLI_MofObject");
        
        NetworkViewModel aModel = getModel();
        ViewItem[] models = aModel != null ? aModel.getAllItems() : new ViewItem[0];
        
        for (int i = 0; i < models.length; i++)
        {
            ViewItem item = models[i];
            if (isInterrupted())
                break;
            
            if ((item instanceof TopologyItem) && item.hasDomainEntity())
            {
                mos.add(item.getDomainEntity());
            }
        }
        
        return mos;
    }
    
	/**
	 * A zero or negative count leaves that severity unset; updateGraphics has already cleared all
	 * alarms. The aspect's single acknowledgement status decides, for every severity, whether the
	 * count is stored as acknowledged or as new.
	 */
	protected void setAlarmCount(IltAlarm.State alarmState, AlarmSeverities.Severity cimSev, int count, AlarmAckStates.State newSeverity)
    {
	    if (count > 0)
	    {
		    IltAlarmSeverity severity = IlogAlarmUtils.mapSeverity(cimSev.intValue());
		    if (AlarmAckStates.ACKED.equals(newSeverity))
		    	alarmState.setAcknowledgedAlarmCount(severity, count);   
		    else
		        alarmState.setNewAlarmCount(severity, count);
	    }
    }

    /**
     * Must run on the Swing thread. The object state change is bracketed by
     * startChangingObjectState and endChangingObjectState.
     */
    protected void updateGraphics(TopologyItem item)
    {
        assert SwingUtilities.isEventDispatchThread();
        
        if (item == null)
            return;
        
        TopologyItem topologyItem = item;

		  Aspect as = null;
		  Pin pin = null ;
		  
        IltObjectState state = topologyItem.getObjectState();
        IltAlarm.State alarmState = (IltAlarm.State) state.getAlarmState();
        state.startChangingObjectState();

        // All alarms are cleared first, so the aspect values replace the previous display
        // completely. An entity without the AlarmStates aspect leaves the item with no alarms.
        alarmState.removeAllAlarms();
        	  
        DomainEntity entity = topologyItem.getDomainEntity();
        LOGGER.log(Level.FINEST, " Update alarm severity for entity - {0}", entity);
     	  	    
			if(topologyItem.isDeleted())
				return; //cannot get the PIN lock due to entity deleted exception so return from here.
	       try
	        {
				 // The entity is pinned while its aspect is read and unpinned in finally. A
				 // deleted entity or an agent error is only logged, which leaves the alarms
				 // cleared.
				 pin = entity.pin();
				 
				 if (isAspectSupported(entity))
				 {
				     as = entity.getAspect("AlarmStates", pin); 
				     updateAlarms(alarmState, as);
				 }
				 
				} //try block
			 catch (EntityDeletedException e)
	        {
				LOGGER.log(Level.FINEST, " entity deleted exception occured  {0}", e.getLocalizedMessage());

	        }
	       catch(AgentException ex)
			 {
				LOGGER.log(Level.SEVERE, " Agent Exception occured {0}", ex.getLocalizedMessage());
			 }    
			 finally
	        {
          	if ((entity != null) && (pin != null))        		
	        	{
	        		entity.unpin(pin);
	        	}
	        	state.endChangingObjectState();
	        } 
    
    }
	 
	private void updateAlarms(IltAlarm.State alarmState, Aspect as)
	{
	    // An indeterminate maximum severity is shown as one new indeterminate alarm instead of
	    // per-severity counts.
	    if (AlarmSeverities.INDETERMINATE.equals(as.getAttributeValue("maxAlarmSeverity")))
	        alarmState.addNewAlarm(IlogAlarmUtils.mapSeverity(AlarmSeverities.INDETERMINATE.intValue()));
	    else
	        updateAlarmCount(alarmState, as);
    }
	private boolean isAspectSupported(DomainEntity entity) throws EntityDeletedException, AgentException
	{
	    boolean isAvailable = false;
	    if ((entity).isAspectSupported("AlarmStates")) 
	    {
	        isAvailable = true;
 	    }
	    return isAvailable;
	}
	private void updateAlarmCount(IltAlarm.State alarmState, Aspect as)
	{
        // Only critical, major and minor counts are read. For example, critical 2, major 0 and
        // minor 1 with status ACKED set acknowledged critical=2 and minor=1, and skip major.
        AlarmAckStates.State newSeverity = (AlarmAckStates.State) as.getAttributeValue("acknowledgementStatus");

        setAlarmCount(alarmState, AlarmSeverities.CRITICAL, getCountValue(as, "criticalAlarmsCount"), newSeverity);
		setAlarmCount(alarmState, AlarmSeverities.MAJOR, getCountValue(as, "majorAlarmsCount"), newSeverity);
		setAlarmCount(alarmState, AlarmSeverities.MINOR, getCountValue(as, "minorAlarmsCount"), newSeverity);
	}


    /**
     * Each element is cast to TopologyItem, so callers must pass only topology items or nulls; the
     * single-item version ignores nulls.
     */
    protected void updateGraphics(final ViewItem[] items)
    {
        if (! SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(
                      new Runnable()
                      {
                         public void run()
                         {
                            updateGraphics(items);
                         }
                      }
            );
        }
        else
        {
            for (int i = 0; i < items.length; i++)
            {
                updateGraphics((TopologyItem) items[i]);  
            }
        }
    }

    protected void consumeAspectChanged(DomainEntityEvent event)
    {
        String typeName = event.getEventChannel().getAspectType().getName();
        // Only AlarmStates aspect events are handled. The entity stays pinned while its view items
        // are looked up and the repaint is scheduled, and any exception is reported as a warning.
        if ("AlarmStates".equals(typeName))
        {
            DomainEntity mo = event.getEntity();   
            Pin pin = null;
	          try
	             {
				  pin = mo.pin();
	              
	              NetworkViewModel aModel = getModel();
	              ViewItem[] items = aModel != null ?  aModel.getItems(mo) : new ViewItem[0];
	              
	              updateGraphics(items);
	          }
	          catch (Exception exc)
	          {
	            ErrorManager logger = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");    
	            logger.notify(ErrorManager.WARNING, exc);
	          }
	          finally
	          {
	              if ((mo != null) && (pin!=null))
	                  mo.unpin(pin);
	          }
        }
    }

    
    /**
     * Event-dispatcher request that loads the AlarmStates aspect for a set of entities. It pins
     * each loaded entity and keeps the pins in myEntityPin until finished() releases them.
     */
    protected class AlarmModelRequest extends EventDispatcherRequest
    {
        private Map myEntityPin;
        private EntitySet myMos;

        public AlarmModelRequest(EntitySet mos)
        {
            myMos = mos;
            myEntityPin = new HashMap();
        }       
        
        protected Object construct() throws AgentException
        {
            // mosToLoad is cleared after loading, while myMos is still needed in finished() to
            // find the view items.
            EntitySet mosToLoad = createEntitySet();
            
            
            EntityIterator moIter = DomainModel.getDefault().loadEntities(mosToLoad, createNewString()); 
			             
            while (moIter.hasNext())
            {
                DomainEntity mo = moIter.next();
                              
				Pin pin = null ;

              try
              {
				  pin = mo.pin();
                  myEntityPin.put(mo,pin);
              }
              catch (EntityDeletedException e)
              {
                  // A deleted entity gets no pin and is skipped.
                  LOGGER.log(Level.FINEST," entity deleted exception occured " + e.getLocalizedMessage());
              }
            }

            mosToLoad.clear();        
            
            return this;
        }

		public String[] createNewString() {
			return  new String[] { "AlarmStates" };		
		}
		
		public EntitySet createEntitySet() {
			return new EntitySet(myMos);		
		}

		/**
		 * The paint and the buffer stop happen only if neither this request nor the adapter is
		 * interrupted and the adapter is still attached. An InterruptedException from getItems
		 * skips them too. In every case, pins are released and myMos is cleared.
		 */
		protected void finished()
        {
            if (! isInterrupted() && ! AlarmModelAdapter.this.isInterrupted() && AlarmModelAdapter.this.isAttached())
            {
                try
                {
                    final ViewItem []items = AlarmModelAdapter.this.getModel().getItems(myMos);
                    SwingUtilities.invokeLater( 
                            new Runnable()
                            {
                                public void run()
                                {
                                    // The display mode is applied before the alarm graphics are
                                    // repainted.
                                    initAlarmDisplayMode(items);
                                    updateGraphics(items);
                                }
                            }
                            
                    );
                    if (AlarmModelAdapter.this.isBuffering())
                        AlarmModelAdapter.this.stopBuffering(true);
                }
                catch (InterruptedException ie)
                {
                  
                }
            }       
            Iterator iter = myEntityPin.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                DomainEntity mo  = (DomainEntity)entry.getKey();
                Pin pin = (Pin)entry.getValue();
                if ((mo != null) && (pin!=null))
                    mo.unpin(pin);
                iter.remove();
            }
            myMos.clear();
        }
    }
}
