package ilog.cpl.style.internal;

import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.key.IlpKey;

/**
 * The Class IlpObjectRemoteStyleValueProvider.
 * Denotes a remote style value provider that takes into account the considered 
 * object attached to its caller in its context. Its remote style still has to be 
 * defined according to the current object.
 */
public class IlpObjectRemoteStyleValueProvider           
extends IlpRemoteStyleValueProvider {

  /**
   * Creates a new <code>IlpObjectRemoteStyleValueProvider</code> object
   * without notification support.
   *     
   * @param styleKey the style key
   */
  public IlpObjectRemoteStyleValueProvider(IlpKey styleKey) {
    super(styleKey);
    // Called after the super constructor so that notification is always off, whatever the
    // superclass default.
    this.setSupportNotification(false);
  }  

  /**
   * Returns the remote style associated to this object's representation object.
   * 
   * @param caller the style that calls the provider.
   * @return the remote style for the object's representation object.
   */
  @Override
  public IlpStyle getStyle(IlpStyle caller) {
    IlpStyleContext ctx = caller.getContext();
    IlpGraphicView view = ctx.getGraphicView();
    // With a graphic view, the view's style manager is used. Without one, the manager is taken
    // from the application context's services.
    if (view != null) {
      // The representation object is preferred. The IlpObject is used only when there is no
      // representation object.
      IlpRepresentationObject obj = ctx.getRepresentationObject();
      if (obj != null) {
        IlpGraphicViewStyleManager styleManager = view.getStyleManager();
        return styleManager.getStyle(obj);   
      }
      else {
        IlpObject ownerObject = ctx.getIlpObject();
        if (ownerObject != null) {
          IlpStyleManager styleManager = view.getStyleManager();
          return styleManager.getStyle(ownerObject);
        }        
      }
    } else {
      IlpContext appCtx = caller.getAppContext();
      IlpObject ownerObject = ctx.getIlpObject();
      if (ownerObject != null) {

        IlpStyleManager styleManager = (IlpStyleManager) 
          appCtx.getService(IlpStyleManager.class);
        
        return  styleManager.getStyle(ownerObject);

      } 
    }    
    // Null when neither object is available to look up a style for.
    return null;
  }
  
  /**
   * Returns the remote style that is used to compute the value.
   * <p>
   * The remote style for the caller of the value provider is undefined.
   * @return <code>null</code>
   */
  @Override
  public IlpStyle getStyle() {
    // There is no single remote style, since it is resolved per caller in getStyle(IlpStyle).
    return null;
  }

  /**
   * Records nothing, because the remote style differs per caller and there is no single style to
   * attach a dependent to.
   */
  @Override
  public void addDependentStyle(IlpKey key, IlpStyle caller) {

  }  

  @Override
  public void removeDependentStyle(IlpKey key, IlpStyle caller) {

  }

}
