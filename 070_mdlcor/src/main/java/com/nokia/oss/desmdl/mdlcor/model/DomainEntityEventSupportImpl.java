/*
 * Publishes entity and aspect events for one domain entity body onto event channels fetched from
 * the agent context, keyed by the entity's type id and, for aspect events, by the aspect name.
 * Aspect events go out only while the body is cached, while created and deleted events go out
 * regardless. An aspect update takes two calls: getAspectState takes a snapshot that includes the
 * aspects supported before the change, then fireAspectUpdate, called after the change, sends a
 * changed event plus removed and added events for the difference and returns the dropped aspect
 * names.
 */
package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEventSupport;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DomainEntityEventSupportImpl implements DomainEntityEventSupport {
        
    /**
     * Snapshot of one aspect update; the constructor sets every field and nothing here assigns
     * them again.
     */
    static class AspectState {
        private AspectType myAspect;
        private String[] myPreviousAspects;
        private boolean myLocalUpdate;
        private boolean myUpdate;
        
        private AspectState (DomainEntityBody body,
                             AspectBody oldAspect,
                             AspectBody newAspect,
                             boolean forceUpdate) {
            myAspect = newAspect.getType();
            myLocalUpdate = newAspect.isModifiable();
            // An update is due only for a cached body, and only when an old aspect existed or the
            // caller forces it; for example, a first load with oldAspect null and forceUpdate
            // false produces no events at all.
            myUpdate = (body.isCached() &&
                        (oldAspect != null || forceUpdate));
            // With no old aspect the previous list is empty rather than null, so on a forced
            // update every currently supported aspect is later reported as added.
            if (oldAspect == null) {
                myPreviousAspects = new String[0];
            } else {
                myPreviousAspects =
                    oldAspect.getEntityBody().getSupportedAspects(myAspect);
            }
        }
        
        public boolean isUpdate () { return myUpdate; }
        
        /**
         * Detail text carried by every event of this update: "Client" when the new aspect is
         * modifiable, otherwise "Server".
         */
        public String getDetails () {
            return (myLocalUpdate ? "Client" : "Server");
        }
        
        public String[] getPreviousAspects () {
            return myPreviousAspects;
        }
        
        public AspectType getAspect () { return myAspect; }
    }
    
    private DomainEntityBody myEntity;
    
    public DomainEntityEventSupportImpl (DomainEntityBody body) {
        myEntity = body;
    }
    
    public void fireAspectChanged (String aspect, String details)
    throws ModelException {
        // Uncached entities publish nothing, and no channel is looked up for them.
        if (!myEntity.isCached()) return;
        
        String type = myEntity.getTypeId();
        // Each entity type and aspect name pair has its own channel, so listeners subscribe per
        // aspect.
        EventChannelURL url = EventChannelURL.aspectChannel(type, aspect);
        EventChannel channel = getChannel(url);
        channel.fireAspectChanged(myEntity.getReference(), details);
    }
    
    public void fireAspectAdded (String aspect, String details)
    throws ModelException {
        if (!myEntity.isCached()) return;
        
        String type = myEntity.getTypeId();
        EventChannelURL url = EventChannelURL.aspectChannel(type, aspect);
        EventChannel channel = getChannel(url);
        channel.fireAspectAdded(myEntity.getReference(), details);
    }
    
    public void fireAspectRemoved (String aspect, String details)
    throws ModelException {
        if (!myEntity.isCached()) return;
        
        String type = myEntity.getTypeId();
        EventChannelURL url = EventChannelURL.aspectChannel(type, aspect);
        EventChannel channel = getChannel(url);
        channel.fireAspectRemoved(myEntity.getReference(), details);
    }
    
    public void fireCreated (String details)
    throws ModelException {
        // Unlike the aspect events, creation is published whether or not the body is cached.
        EventChannelURL url = EventChannelURL.entityChannel(myEntity.getTypeId());
        EventChannel channel = getChannel(url);
        channel.fireEntityCreated(myEntity.getReference(), details);
    }
    
    public void fireDeleted (String details)
    throws ModelException {
        EventChannelURL url = EventChannelURL.entityChannel(myEntity.getTypeId());
        EventChannel channel = getChannel(url);
        channel.fireEntityDeleted(myEntity.getReference(), details);
    }
    
    /**
     * Must be called before the body's supported aspects change, because the AspectState
     * constructor reads the old list straight away.
     */
    AspectState getAspectState (AspectBody oldAspect,
                                AspectBody newAspect,
                                boolean update) {
        return new AspectState(myEntity, oldAspect, newAspect, update);
    }
    
    /**
     * Returns the aspects no longer supported for the updated type, or an empty array when no
     * update is due; events go out in order: changed for the aspect itself, then removed, then
     * added.
     */
    String[] fireAspectUpdate (AspectState state) {
        String[] dropped = null;
        AspectType updatedType = state.getAspect();
        
        if (!state.isUpdate()) {
            dropped= new String[0];
        } else {
            String details = state.getDetails();
            fireAspectChanged(state.getAspect().getName(), details);
            
            // Read after the change, so comparing it with the snapshot yields exactly what the
            // update altered.
            String[] currentAspects =
                myEntity.getSupportedAspects(updatedType);
            dropped = fireSupportedEvents(state.getPreviousAspects(),
                                          currentAspects,
                                          details);
        }
        
        return dropped;
    }
    
    /**
     * Example: previous {A,B,C} and current {B,D}: B matches and leaves the working list, A and C
     * each fire a removed event and are collected, D remains and fires an added event, and {A,C}
     * is returned. A null previous list gives an empty result and no events.
     */
    private String[] fireSupportedEvents (String[] previousAspects,
                                          String[] aspects,
                                          String details) throws ModelException {
        String[] result = null;
        
        if (previousAspects == null) {
            result = new String[0];
        } else {
            List<String> list = new ArrayList<String>(aspects.length); 
            // Sized for the case where every previous aspect is dropped; it is trimmed afterwards.
            String [] dropped  = new String[previousAspects.length];
            int dropCounter = 0;
            
            for (int i=0; i < aspects.length; ++i)
                list.add(aspects[i]);
            
            // Each match consumes one occurrence, so a name listed twice in the previous array but
            // once in the current one is reported removed once.
            for (int i=0; i < previousAspects.length; ++i)
                if (list.contains(previousAspects[i])) {
                    list.remove(previousAspects[i]);
                } else {
                    fireAspectRemoved(previousAspects[i], details);
                    dropped[dropCounter] = previousAspects[i];
                    ++dropCounter;
                }
            
            if (list.size() > 0) {
                for (Iterator<String> iterator = list.iterator();
                iterator.hasNext(); ) {
                    String added = iterator.next();
                    fireAspectAdded (added, details);
                }
                
                list.clear();
            }

            // Copies only when some previous aspects survived, so the returned array never has
            // trailing null slots.
            if (dropCounter == dropped.length) {
                result = dropped;
            } else {
                result = new String [dropCounter];
                System.arraycopy(dropped, 0, result, 0, dropCounter);
            }
        }
        
        return result;
    }
    
    private EventChannel getChannel (EventChannelURL url) {
        // The agent context is taken from DomainEntityBody on each call rather than kept in a
        // field.
        AgentContext context = DomainEntityBody.getAgentContext();
        return context.getEventChannel(url);
    }
    

    /**
     * Sends one changed event per aspect currently cached on the body, all with the same details;
     * each call still passes the cached check in fireAspectChanged.
     */
    void fireUpdateEvents (String details) {
        AspectBody [] aspects = myEntity.getCachedAspects();

        for (int i=0; i < aspects.length; ++i) {
            String id = aspects[i].getAspectId();
            fireAspectChanged (id, details);
        }
    }
}
