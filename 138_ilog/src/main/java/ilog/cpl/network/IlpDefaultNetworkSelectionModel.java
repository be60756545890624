/*
 * Keeps a network selection by passing each selection query and change to an
 * IlpGraphSelectionModelHelper built in the constructor. It turns the helper's select and deselect
 * callbacks into NetworkSelectionEvent notifications whose source is this model. The inherited
 * helper field is set only in the constructor, so every method below depends on it having run.
 * Selection can be read or changed either by representation object or by model object, and both
 * kinds go to the same helper.
 */
package ilog.cpl.network;

import ilog.cpl.graph.internal.IlpGraphSelectionModelHelper;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

/**
 * A subclass of {@link ilog.cpl.network.IlpAbstractNetworkSelectionModel}
 * that uses a {@link ilog.cpl.graph.internal.IlpGraphSelectionModelHelper}
 * to implement the basic functionalities of the interface.
 */
public class IlpDefaultNetworkSelectionModel
    extends IlpAbstractNetworkSelectionModel {

  public IlpDefaultNetworkSelectionModel() {
    // The anonymous helper subclass is what carries the helper's state changes out to listeners of
    // this model. The qualified this is needed because a plain this here would be the helper.
    helper = new IlpGraphSelectionModelHelper() {
        protected void fireSelectEvent(IlpRepresentationObject[] objects) {
          // The changed objects go into the event unchanged, tagged OBJECTS_SELECTED, so listeners
          // see exactly the array the helper reported.
          IlpDefaultNetworkSelectionModel.this.fireNetworkSelectionEvent(new NetworkSelectionEvent(
              IlpDefaultNetworkSelectionModel.this,
              NetworkSelectionEvent.Type.OBJECTS_SELECTED,
              objects));
        }

        protected void fireDeselectEvent(IlpRepresentationObject[] objects) {
          // This mirrors the select callback, but tags the event OBJECTS_DESELECTED so listeners
          // can tell removals from additions.
          IlpDefaultNetworkSelectionModel.this.fireNetworkSelectionEvent(new NetworkSelectionEvent(
              IlpDefaultNetworkSelectionModel.this,
              NetworkSelectionEvent.Type.OBJECTS_DESELECTED,
              objects));
        }
      };
  }

  public IlpRepresentationObject getSelectedRepresentationObject() {
    // Returns whatever the helper reports. When several objects are selected, the helper alone
    // decides which one comes back.
    return helper.getSelectedRepresentationObject();
  }

  public Collection getSelectedRepresentationObjects() {
    return helper.getSelectedRepresentationObjects();
  }

  public void setSelectedRepresentationObject(IlpRepresentationObject object) {
    helper.setSelectedRepresentationObject(object);
  }

  public void setSelectedRepresentationObjects(Collection objects) {
    helper.setSelectedRepresentationObjects(objects);
  }

  public boolean isRepresentationObjectSelected(IlpRepresentationObject
      representationObject) {
    return helper.isRepresentationObjectSelected(representationObject);
  }

  public void addSelectionRepresentationObject(IlpRepresentationObject
      representationObject) {
    helper.addSelectionRepresentationObject(representationObject);
  }

  public void removeSelectionRepresentationObject(IlpRepresentationObject
      representationObject) {
    helper.removeSelectionRepresentationObject(representationObject);
  }

  public void removeSelectionRepresentationObjects(Collection objects) {
    helper.removeSelectionRepresentationObjects(objects);
  }

  public void clearSelection() {
    helper.clearSelection();
  }

  /**
   * This class does no translation between model objects and representation objects. The model
   * object is handed to the helper as is.
   */
  public IlpObject getSelectedObject() {
    return helper.getSelectedObject();
  }

  public Collection getSelectedObjects() {
    return helper.getSelectedObjects();
  }

  public void setSelectedObject(IlpObject object) {
    helper.setSelectedObject(object);
  }

  public void setSelectedObjects(Collection objects) {
    helper.setSelectedObjects(objects);
  }

  public boolean isObjectSelected(IlpObject object) {
    return helper.isObjectSelected(object);
  }

  public void addSelectionObject(IlpObject object) {
    helper.addSelectionObject(object);
  }

  public void removeSelectionObject(IlpObject object) {
    helper.removeSelectionObject(object);
  }
}
