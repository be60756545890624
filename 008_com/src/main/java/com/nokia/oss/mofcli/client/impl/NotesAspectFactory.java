package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

/**
 * The AspectFactory creates instantiations of aspects. This allows
 * an agent to create externalized Aspects that implement custom
 * behavior, but are used internally as aspect objects.
 */
public class NotesAspectFactory {

    /**
     * Creates a new Aspect of the desired type and associates it
     * with the given domain entity.
     * @param type  the Aspect type
     * @param entity the DomainEntityBody
     * @return the Aspect
     */
    public static AspectBody createAspect(String type, DomainEntityBody entity) {
        // Returns null unless the type name matches the entity's implementation class. For
        // example, "Notes_Aspect" with a MofObjectImpl gives null.
        AspectBody aspect = null;

        if ("Notes_Aspect".equals(type)
            && (entity instanceof NotesObjectImpl)) {
            aspect = new NotesAspectImpl((NotesObjectImpl) entity);
        } else if ("NotesIndicatorAspect".equals(type)
            && (entity instanceof MofObjectImpl)) {
            aspect = new NotesIndicatorAspectImpl((MofObjectImpl) entity);
        }

        return aspect;
    }
}
