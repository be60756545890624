package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;

/**
 * <code>IlpEquipmentEditGroupButton</code> is a graphic button attached to the
 * Edit Group interactor.
 */
public class IlpEquipmentEditGroupButton extends IlpEquipmentInteractorButton {
    /**
     * Creates an instance of <code>IlpEquipmentEditGroupButton</code> adapted to
     * the specified view.
     * @param graphView the view
     */
    public IlpEquipmentEditGroupButton(IlpViewsView graphView) {
        super();
        // The action is built with this button, so it must run after super() has created the
        // button.
        setAction(new IlpEquipmentEditGroupAction(graphView, this));
        // setAction copies the action's name into the button text. Clearing it afterwards leaves
        // the button with no text.
        setText(null);
        setName("EditGroup"); //$NON-NLS-1$
    }
}
