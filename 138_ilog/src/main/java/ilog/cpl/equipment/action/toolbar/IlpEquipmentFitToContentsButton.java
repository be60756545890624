package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButton;
import ilog.cpl.graphic.views.IlpViewsView;

/**
 * An equipment button that fits the view to contents.
 */
public class IlpEquipmentFitToContentsButton extends IlpGraphFitToContentsButton {
    public IlpEquipmentFitToContentsButton(IlpViewsView view) {
        // Each button builds its own fit-to-contents action, bound to the given view.
        super(new IlpEquipmentFitToContentsAction(view));
    } // IlpEquipmentFitToContentsButton()
}
