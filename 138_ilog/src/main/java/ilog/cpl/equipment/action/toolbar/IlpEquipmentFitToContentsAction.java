package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsAction;
import ilog.cpl.graphic.views.IlpViewsView;

/**
 * An equipment action that fits the view to contents.
 */
public class IlpEquipmentFitToContentsAction extends IlpGraphFitToContentsAction {
    public IlpEquipmentFitToContentsAction(IlpViewsView view) {
        // Passes the equipment messages bundle, so the action's text comes from the equipment
        // resources.
        super(view, IlpEquipmentInteractorAction.messagesBundle);
    } // IlpEquipmentFitToContentsAction()
}
