package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;

/**
 * This interface is notified of the expansion and collapsing of
 * representation objects.
 * 
 */
public interface IlpExpansionHandler {

   /**
    * Notifies the expansion handler that an object was expanded.
    * 
    * @param obj
    *           The expanded object.
    */
   public void handleExpandObject(IlpRepresentationObject obj);

   /**
    * Notifies the expansion handler that an object was collapsed.
    * 
    * @param obj
    *           The collapsed object.
    */
   public void handleCollapseObject(IlpRepresentationObject obj);
}
