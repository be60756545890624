package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltSelectInteractor;

/**
 * 
 *  Defines a button that activates the select interactor.
 * 
 */

public class IlpEquipmentSelectButton extends IlpEquipmentInteractorButton
{

  /**
   * Creates a select action button.
   */
  public IlpEquipmentSelectButton(IlpViewsView view) {
    // Unlike the other buttons, no interactor goes to a super constructor; it comes from the
    // action, which creates an IltSelectInteractor and receives this button. Every accessor below
    // casts getIlvInteractor() to IltSelectInteractor and depends on that.
    setAction(new IlpEquipmentSelectAction(view, this));
    // Clears any text taken from the action so the button shows no label.
    setText(null);
    setName("Select");//NLS no translation
  }
  
  /**
   * Returns the status indicating if the multiple selection mode is active.
   * @return true, iff multiple selection is active.
   */
  public boolean isMultipleSelectionMode() {
    // The button keeps no copy of these settings; every getter and setter forwards to the
    // interactor, which holds the state.
    return ((IltSelectInteractor)getIlvInteractor()).isMultipleSelectionMode();
  }

  /**
   * Activates the multiple selection mode if <code>multi</code>
   * is <code>true</code>, or deactivates it otherwise.
   * @param multi The flag to set the mode multiple selection.
   */
  public void setMultipleSelectionMode(boolean multi) {
    ((IltSelectInteractor)getIlvInteractor()).setMultipleSelectionMode(multi);
  }

  /**
   * Returns <code>true</code> if it is possible to move the selected objects.
   * @return <code>true</code> if it is possible to move the selected objects.
   */
  public boolean isMoveAllowed() {
    return ((IltSelectInteractor)getIlvInteractor()).isMoveAllowed();
  }

  /**
   * Sets the move/drag allowed mode.
   * @param allowed If <code>true</code>, moves are allowed.
   */
  public void setMoveAllowed(boolean allowed) {
    ((IltSelectInteractor)getIlvInteractor()).setMoveAllowed(allowed);
  }

  /**
   * Returns true if the drag action is allowed for the current selection.
   * @return true if the drag action is allowed for the current selection. 
   */
  public boolean isDragAllowed(){
    return ((IltSelectInteractor)getIlvInteractor()).isDragAllowed();
  }

  /**
   * Sets the drag allowed mode.
   * @param allowed iff <code>true</code> drag is allowed.
   */
  public void setDragAllowed(boolean allowed){
    ((IltSelectInteractor)getIlvInteractor()).setDragAllowed(allowed);
  }
  
  /**
   * Returns <code>true</code> if the editing operations are allowed for
   * the current selection.
   * @return <code>true</code> if the edition is allowed.
   */
  public boolean isEditingAllowed() {
    // The bean property is named "editingAllowed", but it maps to the interactor's
    // isEditionAllowed and setEditionAllowed; renaming either side must keep this mapping.
    return ((IltSelectInteractor)getIlvInteractor()).isEditionAllowed();
  }

  /**
   * Allows or prohibits current selection editing.
   * @param allowed iff <code>true</code>, editing is allowed, otherwise it is prohibited.
   */
  public void setEditingAllowed(boolean allowed) {
    ((IltSelectInteractor)getIlvInteractor()).setEditionAllowed(allowed);
  }
  
  /**
   * Returns the move threshold in pixels. When dragging,
   * the selected objects will be dragged only if the
   * distance between the current mouse location and the
   * starting point is at least greater than the returned value.
   * @return the move threshold in pixels.
   */
  public int getMoveThreshold() {
    // The threshold is forwarded unchanged, with no range check here. With a threshold of 3, a
    // press followed by a 2 pixel move does not drag the selection.
    return ((IltSelectInteractor)getIlvInteractor()).getMoveThreshold();
  }

  /**
   * Sets the move threshold in pixels. When dragging,
   * the selected objects will be dragged only if the
   * distance between the current mouse location and the
   * starting point is at least greater than <code>threshold</code>
   * @param threshold the move threshold.
   */
  public void setMoveThreshold(int threshold) {
    ((IltSelectInteractor)getIlvInteractor()).setMoveThreshold(threshold);
  }
  
  /**
   * Returns <code>true</code> if the dragging must be opaque.
   * @return <code>true</code> if the dragging must be opaque.
   */
  public boolean isOpaqueMove(){
    return ((IltSelectInteractor)getIlvInteractor()).isOpaqueMove();
  }

  /**
   * Sets whether or not the dragging must be opaque.
   * @param opaque iff <code>true</code>, made the drag opaque.
   */
  public void setOpaqueMove(boolean opaque){
    ((IltSelectInteractor)getIlvInteractor()).setOpaqueMove(opaque);
  }

  /**
   * Returns <code>true</code> if the moving objects are shown during a drag
   * operation.
   * @return <code>true</code> if the moving objects are shown during a drag
   * operation.
   */
  public boolean isShowingMovingObject(){
    return ((IltSelectInteractor)getIlvInteractor()).isShowingMovingObject();
  }

  /**
   * Sets the mode indicating if the moving objects are shown during a drag
   * operation.
   * @param mode iff <code>true</code>, object is shown during the drag operation.
   */
  public void setShowingMovingObject(boolean mode){
    ((IltSelectInteractor)getIlvInteractor()).setShowingMovingObject(mode);
  }

  /**
   * Returns <code>true</code> iff the last object should be selected as it
   * is understood in the drag selection zone. 
   * When rubber-banding to select more than one object at once, 
   * if two or more objects intersect the drag rectangle, determines which 
   * objects should be selected.
   * @return <code>true</code> iff the last object should be selected as it
   * is understood in the drag selection zone.
   */
  public boolean isOpaqueDragSelection(){
    // This reads the rule for picking objects inside the rubber band, not how the objects are
    // drawn while being dragged.
    return ((IltSelectInteractor)getIlvInteractor()).isOpaqueDragSelection();
  }

  /** Determines which objects should be selected when the drag 
   * selection rectangle is ready.
   * @param opaque <code>true</code> if the dragging should be opaque.
   */
  public void setOpaqueDragSelection(boolean opaque){
    ((IltSelectInteractor)getIlvInteractor()).setOpaqueDragSelection(opaque);
  }

  /** Indicates if opaque resize must be performed.
   * @return <code>true</code> if opaque resize must be performed.
   */
  public boolean isOpaqueResize(){
    return ((IltSelectInteractor)getIlvInteractor()).isOpaqueResize();
  }

  /** Sets the opaque resize property.
   * @param opaque Determines whether opaque resize must be performed.
   */
  public void setOpaqueResize(boolean opaque){
    ((IltSelectInteractor)getIlvInteractor()).setOpaqueResize(opaque);
  }

  /** Indicates if polygon points editing must be opaque.
   * @return <code>true</code> if polygon points editing must be opaque.
   */
  public boolean isOpaquePolyPointsEdition(){
    return ((IltSelectInteractor)getIlvInteractor()).isOpaquePolyPointsEdition();
  }

  /** Sets the opaque polygon point edition property.
   * @param opaque Determines whether opaque polygon point edition can be
   * performed.
   */
  public void setOpaquePolyPointsEdition(boolean opaque){
    ((IltSelectInteractor)getIlvInteractor()).setOpaquePolyPointsEdition(opaque);
  }

  /**
   * Returns the multiple selection modifier.
   * @return the multiple selection modifier.
   * @see IlvSelectInteractorMultipleSelection
   * @see IlvSelectInteractor#setSelectionModifier(int)
   */
  public int getMultipleSelectionModifier() {
    // This modifier is separate from the selection modifier below; each is read and written on its
    // own.
    return ((IltSelectInteractor)getIlvInteractor()).getMultipleSelectionModifier();
  }

  /**
   * Sets the multiple selection modifier.
   * @param modifier the multiple selection modifier.
   * @see IlvSelectInteractorMultipleSelection
   * @see IlvSelectInteractor#setSelectionModifier(int)
   */
  public void setMultipleSelectionModifier(int modifier) {
    ((IltSelectInteractor)getIlvInteractor()).setMultipleSelectionModifier(modifier);
  }

  /**
   * Returns the modifiers of the mouse event used to trigger selection (click). If the user releases the mouse button and the modifiers of the mouse event match this returned modifier, then the user interaction will result in changes to the selection.
   * @return the selection modifier.
   * @see #setSelectionModifier(int)
   */
  public int getSelectionModifier() {
    // No check is made that the value is one of the documented masks; any int reaches the
    // interactor.
    return ((IltSelectInteractor)getIlvInteractor()).getSelectionModifier();
  }

  /**
   * Sets the modifiers of the mouse event used to trigger selection (click). If the user releases the mouse button and the modifiers of the mouse event match this parameter, then the user interaction will result in changes to the selection. If there is no match, nothing will happen.
   * @param modifier is one of the following constants:<ul><li>{@link java.awt.event.InputEvent#BUTTON1_MASK}, {@link java.awt.event.InputEvent#BUTTON2_MASK} and {@link java.awt.event.InputEvent#BUTTON3_MASK} to filter out the mouse buttons used to trigger selection (click).</li><li>{@link java.awt.event.InputEvent#CTRL_MASK}, {@link java.awt.event.InputEvent#SHIFT_MASK} and {@link java.awt.event.InputEvent#ALT_MASK} to filter out the Control, Shift and Alt modifiers used to trigger selection (click).</li><li>0 if the user does not need to use any modifiers.</li></ul>
   * @see #getSelectionModifier()
   */
  public void setSelectionModifier(int modifier) {
    ((IltSelectInteractor)getIlvInteractor()).setSelectionModifier(modifier);
  }

}
