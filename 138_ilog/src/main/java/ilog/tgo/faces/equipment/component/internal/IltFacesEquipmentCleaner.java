package ilog.tgo.faces.equipment.component.internal;

import ilog.cpl.IlpEquipment;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.project.IlpProject;
import ilog.tgo.faces.graph.component.internal.IltFacesGraphCleaner;
import ilog.views.faces.IlvFacesUtil;

import java.awt.Component;
import java.util.logging.Level;

/**
 * This class extends the IltFacesGraphCleaner and call setDataSource(null) and setProject(null) on the equipment.
 */
public class IltFacesEquipmentCleaner extends IltFacesGraphCleaner {
  
  /**
   * @param view the graph view to clean.
   */  
  public IltFacesEquipmentCleaner(IlpGraphView view) {
    super(view);
  }
  
  /**
   * Detaches the data source and the project from the equipment.
   */
  public void cleanComponent(){
    if( null==view ) return;
    // Null when the view has no IlpEquipment parent. The model lookup below then throws, and the
    // catch only logs it.
    IlpEquipment e = findEquipment();
    try{  
      // Both detachments happen under the model's lock, so other code synchronizing on the model
      // sees either both or neither.
      synchronized ( e.getModel() ) {
        e.setDataSource(null);
        e.setProject((IlpProject)null);
      }
    } catch( Exception ex ) {
      IlvFacesUtil.log(ex, Level.WARNING);
    }
  }
  
  /**
   * Gets the equipment which <code>view</code> belongs to.
   * @return the <code>IlpEquipment</code> that contain <code>view</code> as its equipmentView.
   */
  private IlpEquipment findEquipment(){
    if( null==view ) return null;
    // Only the direct parent is checked. The cast requires view to be an AWT Component, or a
    // ClassCastException is thrown.
    if (((Component)view).getParent() instanceof IlpEquipment){
      return (IlpEquipment)((Component)view).getParent();
    }
    return null;
  }
  
}
