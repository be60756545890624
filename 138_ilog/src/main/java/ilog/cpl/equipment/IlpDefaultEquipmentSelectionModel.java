package ilog.cpl.equipment;

import ilog.cpl.graph.internal.IlpGraphSelectionModelHelper;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

/**
* Default implementation of the {@link IlpEquipmentSelectionModel} interface.
*
* Class that manages the list of currently selected objects and fires appropriate events
* when selection is changed.
**/  
public class IlpDefaultEquipmentSelectionModel
  extends     IlpAbstractEquipmentSelectionModel
{
  /**
   * Routes the helper's select and deselect notifications into EquipmentSelectionEvents. The
   * selection state itself lives in the helper, and every public method below only delegates to
   * it.
   */
  public IlpDefaultEquipmentSelectionModel()
  {
    // This is an anonymous subclass, so plain "this" inside it is the helper. The outer reference
    // is used so listeners see this model as the event source.
    helper = new IlpGraphSelectionModelHelper() {
        // Receives the representations that became selected and reports them as OBJECTS_SELECTED.
        protected void fireSelectEvent(IlpRepresentationObject[] objects)
        {
          fireEquipmentSelectionEvent(new EquipmentSelectionEvent(IlpDefaultEquipmentSelectionModel.this,
                                    EquipmentSelectionEvent.Type.OBJECTS_SELECTED,
                                    objects));
        }
        
        // Receives the representations that left the selection and reports them as
        // OBJECTS_DESELECTED.
        protected void fireDeselectEvent( IlpRepresentationObject[] objects)
        {
          fireEquipmentSelectionEvent(new EquipmentSelectionEvent(IlpDefaultEquipmentSelectionModel.this,
                                    EquipmentSelectionEvent.Type.OBJECTS_DESELECTED,
                                    objects));
        }
      };
  }

  //************************************************//
  //                                                //
  //           Implementation methods               //
  //                                                //
  //************************************************//

  /**
   @return a representation object of the selected business object
   @see #getSelectedObject
   **/
  public IlpRepresentationObject getSelectedRepresentationObject()
  {
    // The helper decides which representation counts as "the" selected one when several are
    // selected.
    return helper.getSelectedRepresentationObject();
  }

  /**
   @return a collection of currently selected representation objects that are
   returned by {@link #getSelectedObjects}
   @see IlpDefaultEquipmentSelectionModel#getSelectedObjects
   **/
  public Collection getSelectedRepresentationObjects()
  {
    return helper.getSelectedRepresentationObjects();
  }

  /**
   Updates the selected representation object to <em>representation</em>.
   A select event is fired with <em>representation</em> being selected, then
   fires deselect for previous selected representations.
   @see IlpDefaultEquipmentSelectionModel#setSelectedObjects
   **/
  public void setSelectedRepresentationObject(IlpRepresentationObject representation)
  {
    // Per the contract above, the select event for the new representation comes before the
    // deselect event for the previous ones, so listeners never see an empty selection in between.
    helper.setSelectedRepresentationObject(representation);
  }

  /**
   Updates the selected representation objects to <em>representations</em>.
   A selection is fired to make <em>representations</em> selected, and deselect
   objects that were selected.
   @see IlpDefaultEquipmentSelectionModel#setSelectedObjects
   **/
  public void setSelectedRepresentationObjects(Collection representations)
  {
    // The new collection replaces the whole selection. Objects that were selected but are absent
    // from it get a deselect event.
    helper.setSelectedRepresentationObjects(representations);
  }

  /**
   Checks if a specific object is currently selected.
    @param representation the object to check for being selected
   @return <em>true</em> it the object is currently selected
             otherwise <em>false</em>
   **/
  public boolean isRepresentationObjectSelected(IlpRepresentationObject representation)
  {
    return helper.isRepresentationObjectSelected(representation);
  }

  /**
   Adds a new object in the selected objects list.
   If this object is already selected, nothing happens.
   If the preceding status does not contain <em>representation</em>, a
   selection event is fired.
   @see IlpDefaultEquipmentSelectionModel#addSelectionObject
   **/
  public void addSelectionRepresentationObject(IlpRepresentationObject representation)
  {
    // No event is fired when the representation is already selected.
    helper.addSelectionRepresentationObject(representation);
  }

  /**
   Removes a provided object from the currently selected list of objects.
   The deselection event is fired if the preceding status contains
    <em>representation</em>.
   @see IlpDefaultEquipmentSelectionModel#removeSelectionObject
   **/
  public void removeSelectionRepresentationObject(IlpRepresentationObject representation)
  {
    // No event is fired when the representation was not selected.
    helper.removeSelectionRepresentationObject(representation);
  }

  /**
   Remove a collection of objects from the currently selected list of objects.
   **/
  public void removeSelectionRepresentationObjects(Collection representations)
  {
    helper.removeSelectionRepresentationObjects(representations);
  }

  /**
   Remove all objects from the currently selected list of objects.
   **/
  public void clearSelection()
  {
    helper.clearSelection();
  }

  /**
   @return a business object of the selected representation
   after {@link #getSelectedRepresentationObject}
   @see #getSelectedRepresentationObject
   **/
  public IlpObject getSelectedObject()
  {
    return helper.getSelectedObject();
  }

  /**
   @return a collection of currently selected objects that are
   returned by {@link #getSelectedRepresentationObjects}
   @see IlpDefaultEquipmentSelectionModel#getSelectedRepresentationObjects
   **/
  public Collection getSelectedObjects()
  {
    return helper.getSelectedObjects();
  }

  /**
   Updates the selected object to <em>bo</em>.
   For each representation matching the <em>bo</em> node, a select event is fired
   with this representation being selected and then another event is fired
   to deselect the previous selected representations.
   @see IlpDefaultEquipmentSelectionModel#setSelectedRepresentationObjects
   @param bo the provided object to be flagged as selected
   **/
  public void setSelectedObject(IlpObject bo)
  {
     // A business object may map to several representations, and each of them is selected.
     helper.setSelectedObject(bo);
  }

  /**
   Updates the currently selected list of objects to a collection of <em>objects</em>.
   For each representation matching the provided <em>objects</em>, a select event is fired
   to add these representations in the selection status.
   Then a deselect event is generated to remove from this selection status 
   the representations not within the list of unselected objects.
   @param objects the collection of provided objects to be flagged as selected
   @see IlpDefaultEquipmentSelectionModel#setSelectedRepresentationObjects
   **/
  public void setSelectedObjects(Collection objects)
  {
     // Works through the business objects, then lets the helper translate them to representations
     // and fire the events.
     helper.setSelectedObjects(objects);
  }

  /**
   Checks if a specific object is currently selected.
   @param bo the object to check for being selected
   @return <em>true</em> it the object is currently selected
             otherwise <em>false</em>
   **/
  public boolean isObjectSelected(IlpObject bo)
  {
    return helper.isObjectSelected(bo);
  }

  /**
   Adds a new object in the selected objects list.
   If this object is already selected, nothing happens.
   If the preceding status does not contain <em>bo</em>, a
   selection event is fired.
   @see IlpDefaultEquipmentSelectionModel#addSelectionRepresentationObject
   @param bo the provided object to be flagged as selected
   **/
  public void addSelectionObject(IlpObject bo)
  {
     helper.addSelectionObject(bo);
  }

  /**
   Removes a provided object from the currently selected list of objects.
   The deselection event is fired if the preceding status contains <em>bo</em>.
   @param bo the provided object to be unflagged as selected
   @see IlpDefaultEquipmentSelectionModel#removeSelectionRepresentationObject
   **/
  public void removeSelectionObject(IlpObject bo)
  {
     helper.removeSelectionObject(bo);
  }
}
