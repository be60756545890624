/*
 * Abstract JSF graph component that holds one equipment and keeps the inherited view in step with
 * it. Subclasses supply createEquipmentComponent. The default style sheet falls back to a bundled
 * equipment configuration path when the base class returns none.
 */
package ilog.tgo.faces.equipment.component;

import ilog.cpl.IlpEquipment;
import ilog.cpl.service.IlpContext;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.views.faces.IlvFacesUtil;

//******************************************************************************
//
//  Standard Base class for Equipment Faces view
//
//******************************************************************************

/**
  * Standard implementation for an EquipmentView.
  */
public abstract class IltFacesEquipmentView extends IltFacesGraphView {
  
  private IlpEquipment equipment;

  protected IltFacesEquipmentView() {}
  
  /**
   * A null equipment also clears the view, so after this call the field and the view agree.
   */
  public void setEquipment(IlpEquipment equipment) {
    this.equipment = equipment;
    if (equipment != null){
      setView(equipment.getManagerView());
    }else{
      setView(null);
    }    
  }

  /**
   * Public and not final, so any code may replace this path for every instance that has no style
   * sheet of its own.
   */
  public static String DefaultConfigurationFileName = "ilog/views/faces/resources/tgo/equipment/defaultFacesConfiguration.css";

  public String getDefaultStyleSheet() {
    String styleSheet = super.getDefaultStyleSheet();
    if (styleSheet == null) {
      styleSheet = DefaultConfigurationFileName;
    }
    return styleSheet;
  }
  
  /**
   * Creates a new IlpEquipment component.
   * @param defaultConfigurationFilePath  the default configuration file path
   * @param context the context
   */
  protected abstract IlpEquipment createEquipmentComponent(
    String defaultConfigurationFilePath, IlpContext context);

  
  /**
   * Resolves the "equipment" property through IlvFacesUtil, passing along the field set by
   * setEquipment.
   */
  public IlpEquipment getEquipment() throws Exception{
    return (IlpEquipment)IlvFacesUtil.getPropertyValue(this,"equipment", equipment);
  }

  
  public static String getComponentType( ){
    return IltFacesEquipmentView.class.getName();
  }

  public String getFamily() {
    return getComponentType();
  }

}
