package ilog.cpl.util;

import ilog.cpl.model.IlpRepresentationObject;

/**
 * A strategy that loads and releases the children of an
 * {@link ilog.cpl.model.IlpRepresentationObject} when it is expanded
 * or collapsed.
 * 
 * @see ilog.cpl.model.IlpRepresentationObject
 */
public interface IlpExpansionStrategy {

    /**
     * Loads the child objects of the given parent
     * {@link ilog.cpl.model.IlpRepresentationObject}.
     * @param parent The parent IlpRepresentationObject
     */
    public void loadChildren(IlpRepresentationObject parent);

    /**
     * Releases the child objects of the given parent
     * {@link ilog.cpl.model.IlpRepresentationObject}.
     * @param parent The parent IlpRepresentationObject
     * 
     */
    public void releaseChildren(IlpRepresentationObject parent);
    
    /**
     * Indicates whether the given parent
     * {@link ilog.cpl.model.IlpRepresentationObject} may have children.
     * 
     * @param parent The parent IlpRepresentationObject
     */
    public boolean mayHaveChild(IlpRepresentationObject parent);
    
    /**
     * Indicates whether child {@link ilog.cpl.model.IlpRepresentationObject}s are 
     * loaded on demand.
     */
    public boolean isLoadingOnDemand();
    
    /**
     * Indicates whether the children of the given parent
     * {@link ilog.cpl.model.IlpRepresentationObject} are already loaded.
     * @param parent The parent IlpRepresentationObject
     */
    public boolean areChildrenLoaded(IlpRepresentationObject parent);
    
}
