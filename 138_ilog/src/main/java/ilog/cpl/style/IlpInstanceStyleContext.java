package ilog.cpl.style;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

import java.lang.ref.ReferenceQueue;

// --------------------------------------------------------------------------
/**
 * <p>
 * Final (for now at IsModelStyle level) Instance style context.
 * This class is intended to be used only by style manager.
 * </p>
 */
public class IlpInstanceStyleContext 
    extends IlpStyleContext{

    //-------------------------------------------------------------------------

    /**
     * Constructor
     */
    public IlpInstanceStyleContext(IlpObject obj,
                                   ReferenceQueue refQueue)
    {
        // All state lives in IlpStyleContext. refQueue is handed on so the superclass can register
        // its weak references there.
        super(obj,
              refQueue);
    }
    
    //-------------------------------------------------------------------------

    /**
     * @param iobj
     * @param refQueue
     */
    public IlpInstanceStyleContext(IlpRepresentationObject iobj, ReferenceQueue refQueue)
    {
       super(iobj,refQueue);
    }
    
    //-------------------------------------------------------------------------

    public IlpInstanceStyleContext(IlpRepresentationObject iobj, 
                                   IlpAttribute attr, 
                                   ReferenceQueue refQueue)
    {
       super(iobj,attr,refQueue);
    }
    
     //-------------------------------------------------------------------------
  
     public IlpInstanceStyleContext(IlpGraphicView view, ReferenceQueue refQueue)
     {
        super(view, refQueue);
     }
     
    //-------------------------------------------------------------------------
   
   /**
    * Constructor
    *
    * @param cpl  The corresponding IlpContext 
    *             (e.g. the one to get acess to application objects)
    * @param identifier The corresponding identifier
    * @param refQueue The reference queue for weak references
    */  
    public IlpInstanceStyleContext(IlpContext   cpl,  
                                   IlpStorageStyleIdentifier identifier,
                                   ReferenceQueue refQueue)
    {
      super(cpl,identifier,refQueue);
    }
    
    
    //-------------------------------------------------------------------------
    
    public Object clone()
    {
      // The cast assumes the superclass clone keeps this runtime type. A plain IlpStyleContext
      // copy would raise ClassCastException here.
      return (IlpInstanceStyleContext)super.clone();
    }
    
    //-------------------------------------------------------------------------
    
    public boolean equals(Object ctx)
    {
      // Delegates entirely, so instance contexts compare by the base class's rules and equality
      // adds no instance-specific check.
      return super.equals(ctx);
    }
  
  
}
