package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltSelectInteractor;

/**
 * This is the Select button for the Graph toolbar. When selected, the
 * objects of the graph can be selected to work with them.
 * <p>
 * The select interactor ensures that you can select, drag, or resize each 
 * graphic object of a graph. For a complete description of this interactor, 
 * see {@link IltSelectInteractor IltSelectInteractor}. 
 */
public class IlpNetworkSelectButton extends IlpNetworkInteractorButton
{

    /**
     * Constructor which creates an IlpNetworkSelectButton working with an IlpNetworkSelectAction.
     * @param view The associated view on which the interactor works.
     */
    public IlpNetworkSelectButton(IlpViewsView view) {
        // The button is built empty and receives its interactor through the action below, not
        // through a superclass constructor.
        super();
        // Passing this lets the action work with this button. Every accessor below casts
        // getIlvInteractor() to IltSelectInteractor, which only holds because this action creates
        // one.
        setAction(new IlpNetworkSelectAction(view, this));
        // Cleared after setAction so any name the action supplied is not shown as button text.
        setText(null);
        // Component name used to find this button among the toolbar buttons.
        setName("Select");
    }

    /**
     *  Returns true if multiple selection is on.
     */
    public boolean isMultipleSelectionMode() {
        // All getters read the live interactor. The button stores no state, so the values always
        // match what the interactor uses.
        return ((IltSelectInteractor)getIlvInteractor()).isMultipleSelectionMode();
    }

    /**
     * 	Sets the Multiple Selection mode.
     */
    public void setMultipleSelectionMode(boolean multipleSelectionMode) {
        ((IltSelectInteractor)getIlvInteractor()).setMultipleSelectionMode(multipleSelectionMode);
    }

    /**
     *  Returns true if move is allowed.
     */
    public boolean isMoveAllowed() {
        return ((IltSelectInteractor)getIlvInteractor()).isMoveAllowed();
    }

    /**
     * 	Sets whether move is allowed.
     */
    public void setMoveAllowed(boolean moveAllowed) {
        ((IltSelectInteractor)getIlvInteractor()).setMoveAllowed(moveAllowed);
    }

    /**
     *  Returns true if drag is allowed.
     */
    public boolean isDragAllowed() {
        return ((IltSelectInteractor)getIlvInteractor()).isDragAllowed();
    }

    /**
     * 	Sets whether drag is allowed.
     */
    public void setDragAllowed(boolean dragAllowed) {
       ((IltSelectInteractor)getIlvInteractor()).setDragAllowed(dragAllowed);
    }

    /**
     *  Returns true if edition is allowed.
     */
    public boolean isEditingAllowed() {
        // The bean property is called editingAllowed, while the interactor calls it edition. The
        // BeanInfo lists the button-side name.
        return ((IltSelectInteractor)getIlvInteractor()).isEditionAllowed();
    }

    /**
     * 	Sets whether edition is allowed.
     */
    public void setEditingAllowed(boolean editingAllowed) {
        ((IltSelectInteractor)getIlvInteractor()).setEditionAllowed(editingAllowed);
    }

    /**
     *  Returns the number of pixels that define the move threshold.
     */
    public int getMoveThreshold() {
        // The value is in pixels. It is passed through unchanged in both directions, with no range
        // check here.
        return  ((IltSelectInteractor)getIlvInteractor()).getMoveThreshold();
    }

    /**
     * 	Sets the number of pixels that define the move threshold.
     */
    public void setMoveThreshold(int moveThreshold) {
        ((IltSelectInteractor)getIlvInteractor()).setMoveThreshold(moveThreshold);
    }

    /**
     * 	Returns true if the move mode is opaque.
     */
    public boolean isOpaqueMove() {
        // Same opaque-move flag as on the pan button, but held by the select interactor. The two
        // buttons do not share it.
        return ((IltSelectInteractor)getIlvInteractor()).isOpaqueMove();
    }

    /**
     * 	Sets the move mode (opaque or xor Paint Mode).
     */
    public void setOpaqueMove(boolean opaqueMove) {
        ((IltSelectInteractor)getIlvInteractor()).setOpaqueMove(opaqueMove);
    }

    /**
     *  Returns true if showing moving object is enabled.
     */
    public boolean isShowingMovingObject() {
        return ((IltSelectInteractor)getIlvInteractor()).isShowingMovingObject();
    }

    /**
     * 	Sets the Showing Moving Object mode.
     */
    public void setShowingMovingObject(boolean showingMovingObject) {
        ((IltSelectInteractor)getIlvInteractor()).setShowingMovingObject(showingMovingObject);
    }

    /**
     *  Returns true if the drag selection is opaque.
     */
    public boolean isOpaqueDragSelection() {
        return ((IltSelectInteractor)getIlvInteractor()).isOpaqueDragSelection();
    }

    /**
     * 	Sets the opaque mode for drag selection actions.
     */
    public void setOpaqueDragSelection(boolean opaqueDragSelection) {
        ((IltSelectInteractor)getIlvInteractor()).setOpaqueDragSelection(opaqueDragSelection);
    }

    /**
     *  Returns true if the resize mode is opaque.
     */
    public boolean isOpaqueResize() {
        return ((IltSelectInteractor)getIlvInteractor()).isOpaqueResize();
    }

    /**
     * 	Sets the opaque mode on resize objects.
     */
    public void setOpaqueResize(boolean opaqueResize) {
        ((IltSelectInteractor)getIlvInteractor()).setOpaqueResize(opaqueResize);
    }

    /**
     *  Returns true if the poly points edition mode is opaque.
     */
    public boolean isOpaquePolyPointsEdition() {
        return ((IltSelectInteractor)getIlvInteractor()).isOpaquePolyPointsEdition();
    }

    /**
     * 	Sets the opaque mode on polyPoints edition.
     */
    public void setOpaquePolyPointsEdition(boolean opaquePolyPointsEdition) {
        ((IltSelectInteractor)getIlvInteractor()).setOpaquePolyPointsEdition(opaquePolyPointsEdition);
    }

    /**
     *  Gets the modifier that adds an object to the selection.
     */
    public int getMultipleSelectionModifier() {
        // The modifier is an int mask passed through as is. It is not validated here.
        return ((IltSelectInteractor)getIlvInteractor()).getMultipleSelectionModifier();
    }

    /**
     * 	Sets the modifier that adds an object to the selection.
     */
    public void setMultipleSelectionModifier(int multipleSelectionModifier) {
        ((IltSelectInteractor)getIlvInteractor()).setMultipleSelectionModifier(multipleSelectionModifier);
    }

    /**
     *  Gets the selection modifier.
     */
    public int getSelectionModifier() {
        // Passed through unchanged; the meaning of the value is left to the interactor.
        return ((IltSelectInteractor)getIlvInteractor()).getSelectionModifier();
    }

    /**
     * 	Sets the selection modifier.
     */
    public void setSelectionModifier(int selectionModifier) {
        ((IltSelectInteractor)getIlvInteractor()).setSelectionModifier(selectionModifier);
    }

}
