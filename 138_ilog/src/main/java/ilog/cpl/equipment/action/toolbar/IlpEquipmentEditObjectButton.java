package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;

/**
 * <code>IlpEquipmentEditObjectButton</code> is a toolbar button attached to the
 * Edit&nbsp;Object interactor, which brings up the equipment object editor.
 * For more information about the interactor, see the documentation of
 * <code>IlpEditEquipmentObjectInteractor</code>.
 */
public class IlpEquipmentEditObjectButton extends IlpEquipmentInteractorButton {
    /**
     * Creates an instance of <code>IlpEquipmentEditObjectButton</code> adapted to
     * the specified view.
     * @param graphView the view
     */
    public IlpEquipmentEditObjectButton(IlpViewsView graphView) {
        super();
        // The action is built with this button, so it must run after super() has created the
        // button.
        setAction(new IlpEquipmentEditObjectAction(graphView, this));
        // setAction copies the action's name into the button text. Clearing it afterwards leaves
        // the button with no text.
        setText(null);
        // The component name "EditObject" matches the action type used in the button class name.
        setName("EditObject"); //$NON-NLS-1$
    }
}
