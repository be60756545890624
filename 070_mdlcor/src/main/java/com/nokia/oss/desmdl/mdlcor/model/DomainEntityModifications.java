/*
 * Holds pending aspects for an entity, keyed by aspect id, so adding a second aspect with the same
 * id replaces the first. getAspects returns them as an array after attaching each one to the given
 * body; the constructor's body argument is not stored.
 */
package com.nokia.oss.desmdl.mdlcor.model;

import java.util.Collection;
import java.util.HashMap;

import org.openide.util.NbBundle;

class DomainEntityModifications {
    
    private HashMap<String,Aspect> myAspects;
    
    public DomainEntityModifications (DomainEntityBody body) {
        myAspects = new HashMap<String,Aspect>();
    }
    
    public Aspect getAspect (String name) {
        return myAspects.get(name);
    }
    
    public void addAspect (Aspect aspect) throws ModelException {
        myAspects.put(aspect.getAspectId(), aspect);
    }
    
    public void removeAspect (Aspect aspect) throws ModelException {
        myAspects.remove(aspect.getAspectId());
    }
    
    /**
     * Every element is cast to AspectBody, so only AspectBody instances may be added. Aspects
     * already on this body are left alone, and the array follows HashMap iteration order, not
     * insertion order.
     */
    public Aspect[] getAspects (DomainEntityBody body) {
        Collection<Aspect> values = myAspects.values();
        Aspect[] aspects = new Aspect[values.size()];
        aspects = values.toArray(aspects);
        for (int i=0; i < aspects.length; ++i) {
            AspectBody aspectBody = (AspectBody)aspects[i];
            if (aspectBody.getEntityBody() != body) {
                if (!aspectBody.attachToBody(body)) {
                    String message = NbBundle.getMessage(DomainEntityBody.class,
                                                         "DomainEntityModifications.FailedToUpdateBody",
                                                         aspectBody.getAspectId());
                    // Aspects handled earlier in the loop stay attached to the new body when this
                    // throws.
                    throw new IllegalStateException(message);
                }
            }
        }
        
        return aspects;
    }
    
    public void clear () {
        myAspects.clear();
    }
}
