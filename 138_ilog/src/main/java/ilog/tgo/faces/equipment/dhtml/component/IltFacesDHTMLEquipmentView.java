/*
 * Renders an equipment view in a DHTML JSF page. Most properties are forwarded to one helper
 * object, viewSupport, which is cast to whichever framework type declares the accessor.
 * getEquipment and getView work together. The view is first asked of the helper, then an
 * IlpEquipment is sought among the view's AWT ancestors. Failing that, a new equipment is built,
 * and its view, a cleaner and an empty data entry are stored in the session under the view id.
 * Component state is saved as the base class state paired with the helper's state.
 */
package ilog.tgo.faces.equipment.dhtml.component;

import ilog.cpl.IlpEquipment;
import ilog.cpl.equipment.IlpEquipmentView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.faces.equipment.component.IltFacesEquipmentView;
import ilog.tgo.faces.equipment.component.internal.IltFacesEquipmentCleaner;
import ilog.tgo.faces.graph.dhtml.component.IltFacesDHTMLGraphViewSupportImpl;
import ilog.views.IlvManagerView;
import ilog.views.faces.IlvFacesPageIdUtil;
import ilog.views.faces.dhtml.IlvDHTMLFrameworkConstants;
import ilog.views.faces.dhtml.component.IlvDHTMLHelperImpl;
import ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupport;
import ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupportImpl;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.util.servlet.tiling.IlvTileManager;

import java.awt.Color;
import java.awt.Container;

import javax.faces.context.FacesContext;

//******************************************************************************
//
//  DHTML Faces view
//
//******************************************************************************

/**
  * This class extends IltFacesEquipmentView to provide DHTML support.
  */

public class IltFacesDHTMLEquipmentView extends IltFacesEquipmentView
                                       implements IlvDHTMLFrameworkConstants, IlvFacesDHTMLViewSupport
{
  static final long serialVersionUID = -7419391316460050749L;
  
  /**
   * Built with a reference to this component. Every delegating accessor below shares this single
   * instance.
   */
  private IltFacesDHTMLGraphViewSupportImpl viewSupport = new IltFacesDHTMLGraphViewSupportImpl(this);

  public static String getComponentType( ){
    return IltFacesDHTMLEquipmentView.class.getName();
  }

  /**
   * From here on the accessors hold no state of their own. Each reads or writes viewSupport, whose
   * state saveState stores next to the base class state.
   */
  public int getUpdateInterval() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getUpdateInterval();
  }
  public void setUpdateInterval(int interval) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setUpdateInterval(interval);
  }
  public boolean isGenerateImageMap() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).isGenerateImageMap();
  }
  public void setGenerateImageMap(boolean imageMap) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setGenerateImageMap(imageMap);
  }
  public boolean isImageMapVisible() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).isImageMapVisible();
  }
  public void setImageMapVisible(boolean imageMapVisible) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setImageMapVisible(imageMapVisible);
  }
  public IlvImageMapAreaGenerator getImageMapGenerator() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getImageMapGenerator();
  }
  public void setImageMapGenerator(IlvImageMapAreaGenerator generator) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setImageMapGenerator(generator);
  }
  public String getImageMapGeneratorClass() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getImageMapGeneratorClass();
  }
  public void setImageMapGeneratorClass(String className) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setImageMapGeneratorClass(className);
  }
  public Color getBackgroundColor() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getBackgroundColor();
  }
  public void setBackgroundColor(Color color) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setBackgroundColor(color);
  }
  public String getOnImageLoaded() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getOnImageLoaded();
  }
  public void setOnImageLoaded(String onImageLoaded) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setOnImageLoaded(onImageLoaded);
  }
  public String getOnCapabilitiesLoaded() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getOnCapabilitiesLoaded();
  }
  public void setOnCapabilitiesLoaded(String onCapabilitiesLoaded) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setOnCapabilitiesLoaded(onCapabilitiesLoaded);
  }
  public String getErrorMessage() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getErrorMessage();
  }
  public void setErrorMessage(String errorMessage) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setErrorMessage(errorMessage);
  }
  public String getStateURL() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getStateURL();
  }
  public void setStateURL(String stateURL) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setStateURL(stateURL);
  }
  public boolean isResizable() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).isResizable();
  }
  public void setResizable(boolean resizable) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setResizable(resizable);
  }
  public void setAccessible(boolean accessible) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setAccessible(accessible);
  }
  public boolean isAccessible() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).isAccessible();
  }
 
  /**
   * Asks the helper first, handing it the base class view. When that yields null, it falls back to
   * getEquipment, which may create and register a new equipment in the session as a side effect.
   */
  public IlvManagerView getView() throws Exception {
    IlvManagerView v = viewSupport.getView(super.getView());
    if(null==v){
      v = getEquipment().getManagerView();
    }
    return v;
  }


  public IlvTileManager getTileManager() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getTileManager();
  }

  public void setTileManager(IlvTileManager tileManager) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setTileManager(tileManager);
  }
  
  public String getBeforeSessionExpirationHandler() {
    return ((IlvFacesDHTMLViewSupportImpl)viewSupport).getBeforeSessionExpirationHandler();
  }
  
  public void setBeforeSessionExpirationHandler(String beforeSessionExpirationHandler) {
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).setBeforeSessionExpirationHandler(beforeSessionExpirationHandler);
  }

  // Set the servlet name
  public void setServlet(String servlet){
    // Goes through the overridden setValue below, so the servlet name reaches both the base
    // component value and the helper.
    setValue(servlet);
  }

  /**
   * Reads the value straight from the base class, mirroring setServlet; the stored value is
   * expected to be a String.
   */
  public String getServlet() {
    return (String)super.getValue();
  }

  public void setServletClass(String servletClass) {
    ((IlvDHTMLHelperImpl) viewSupport).setServletClass(servletClass);
  }

  public String getServletClass() {
    return ((IlvDHTMLHelperImpl) viewSupport).getServletClass();
  }

  public void setServletURL(String url) {
    ((IlvDHTMLHelperImpl) viewSupport).setServletURL(url);
  }

  public String getServletURL() {
    return ((IlvDHTMLHelperImpl) viewSupport).getServletURL();
  }
  
   public String getImageFormat() {
    return ((IlvDHTMLHelperImpl) viewSupport).getImageFormat();
  }

  public String getWaitingImage() {
    return ((IlvDHTMLHelperImpl) viewSupport).getWaitingImage();
  }

  public void setImageFormat(String imageFormat) {
    ((IlvDHTMLHelperImpl) viewSupport).setImageFormat(imageFormat);
  }

  public void setWaitingImage(String waitingImage) {
    ((IlvDHTMLHelperImpl) viewSupport).setWaitingImage(waitingImage);
  }
  
  public String getControllerURL() throws Exception {
    return IlvDHTMLUtil.getControllerURL();
  }
  
  /**
   * Called from getEquipment with getDefaultStyleSheet, which falls back to the equipment
   * configuration file when the base class has none.
   */
  protected IlpEquipment createEquipmentComponent(String defaultConfigurationFilePath, IlpContext context) {
    return new IlpEquipment(defaultConfigurationFilePath, context);
  } 
  
  
  /**
   * Tries three sources in order: the equipment resolved from the base class property, then an
   * IlpEquipment ancestor of the helper's view, then a newly created equipment. It uses
   * super.getView rather than this.getView because getView itself falls back to this method. When
   * the view has a parent but no ancestor is an IlpEquipment, the walk ends and null is returned
   * without creating anything.
   */
  public IlpEquipment getEquipment() throws Exception{
    IlpEquipment e = super.getEquipment();
    if (null == e){
      IlvManagerView view = viewSupport.getView(super.getView());
      if (view!=null && view.getParent()!= null){
        Container parent = view.getParent();
        // Climbs the AWT container chain. For a view inside a panel inside an equipment, the
        // equipment is returned after two steps.
        while(parent!=null){
          if (parent instanceof IlpEquipment){
            return (IlpEquipment)parent;
          }
          parent = parent.getParent();
        }
      }else{
        // Reached only when the helper has no view or the view has no parent.
        try{
          IlpContext ctx = getContext();
          e = createEquipmentComponent(getDefaultStyleSheet(),ctx);
          // setEquipment also installs the new equipment's manager view as this component's view.
          setEquipment(e);
          //Save the new view in session
          IlpEquipmentView equipmentView = e.getView();
          // Three session entries share the view id as key prefix. The first holds the view
          // itself. The "_clean" entry holds a cleaner that later detaches the data source and
          // project from the equipment found as the view's parent. The "_data" entry is reset to
          // null.
          String ref = IltFacesDHTMLGraphViewSupportImpl.GetViewId(this);
          IlvFacesPageIdUtil.setSessionAttributeWithPageId(ref,equipmentView);
          IlvFacesPageIdUtil.setSessionAttributeWithPageId(ref+"_clean",new IltFacesEquipmentCleaner(equipmentView));
          IlvFacesPageIdUtil.setSessionAttributeWithPageId(ref+"_data",null);
        }catch(Exception ex){
          // Any failure while building or registering is rethrown unchecked, with the cause kept.
          throw new RuntimeException("Error when creating equipment component.", ex);
        }           
      }
    }   
    return e;
  }

  /**
   * The base class updates the model before the helper does.
   */
  public void updateModel(FacesContext context){
    super.updateModel(context);
     ((IlvFacesDHTMLViewSupportImpl)viewSupport).updateModel(context);
  }

  /**
   * Packs state as a two-element array: index 0 is the base class state and index 1 is the helper
   * state.
   */
  public Object saveState(FacesContext context) {
    Object superState = super.saveState( context );
    Object myState = ((IlvFacesDHTMLViewSupportImpl)viewSupport).saveState( context );
   
    Object[] allState = new Object[2];
    allState[0] = superState;
    allState[1] = myState;
    return allState;
  }
  
  /**
   * Must read the same indices that saveState wrote. The base class is restored before the helper,
   * matching the save order.
   */
  public void restoreState(FacesContext context, Object state) {
    Object[] allState = (Object[])state;
    super.restoreState( context, allState[0] );
    ((IlvFacesDHTMLViewSupportImpl)viewSupport).restoreState( context, allState[1] );
  }

  /**
   * Keeps the base component value and the helper's copy in step; setServlet relies on this.
   */
  public void setValue( Object value ) {
    super.setValue( value );
    ((IlvDHTMLHelperImpl) viewSupport).setValue(value);
  }

  public String getFamily() {
    return getComponentType();
  }

}
