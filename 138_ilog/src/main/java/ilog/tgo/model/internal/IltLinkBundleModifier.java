package ilog.tgo.model.internal;

import ilog.tgo.model.IltStateHolder;

import java.util.List;

/**
 * Notified by a link bundle of the changes to its detail objects and links.
 */
public interface IltLinkBundleModifier 
{
    /**
     * This method is called when an object is added to the detail objects
     * of the link bundle.
     */
    void noteDetailObjectAdded (int index, IltStateHolder object);

    
    /**
     * This method is called when an object is removed from the detail objects
     * of the link bundle.
     */
    void noteDetailObjectRemoved (int index, IltStateHolder object);


    /**
     * This method is called when links are added to the link set of the bundle.
     */
    void noteLinksAdded (List links);

    
    /**
     * This method is called when links are removed from the link set of the bundle.
     */
    void noteLinksRemoved (List links);


    /**
     * This method is called when all the detail objects have changed.
     */
    void noteAllDetailObjectsChanged ();

}
