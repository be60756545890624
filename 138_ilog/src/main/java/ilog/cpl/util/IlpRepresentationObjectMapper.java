package ilog.cpl.util;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * The entry point to mapping back to representation objects
 * from their managed objects.
 */
public interface IlpRepresentationObjectMapper {
    
    /**
     * Return the {@link ilog.cpl.model.IlpRepresentationObject}
     * representation of this {@link ilog.cpl.model.IlpObject} or null
     * 
     * @param model The object for which the representation is needed.
     */
    public IlpRepresentationObject getRepresentationObject(
        IlpObject model);

    /**
     * Whether the given {@link ilog.cpl.model.IlpRepresentationObject}
     * is known to this mapper.
     * @param representation The representation to test.
     */
    public boolean hasRepresentationObject(IlpRepresentationObject representation);
    
}
