/*
 * A toolbar action that runs label layout on a graph view. The constructor sets a small icon when
 * the image repository has one and sets a localized name and tooltip from the equipment messages
 * bundle. Performing the action only does work when the view is a graph view.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * An equipment action that performs the label layout.
 */
public class IlpEquipmentLabelLayoutAction extends IlpAbstractGraphAction {
    /**
     * Creates the action.
     */
    public IlpEquipmentLabelLayoutAction(IlpViewsView view) {
        // The superclass takes the view, and getContext below is used for the image lookup.
        super(view);

        Image image
            = getContext().getImageRepository().getImage("ilog/cpl/graph/LabelLayout.png"); // NOI18N
        // Without the image the action simply has no icon and shows its name instead.
        if (image != null) {
            IlGraphicPrim.GetSize(image);

            putValue(SMALL_ICON, new ImageIcon(image));
        }

        // Looks up the key in the equipment bundle and uses the English text as a default when the
        // key is absent.
        putValue(NAME, IlpI18NUtil
            .getString("Name.LabelLayoutAction", //$NON-NLS-1$
                       "Perform Label Layout", //$NON-NLS-1$
                       view.getContext(),
                       IlpEquipmentInteractorAction.messagesBundle));

        // Reads the same key as the name, so the tooltip always matches the action's label.
        putValue(SHORT_DESCRIPTION, IlpI18NUtil
            .getString("Name.LabelLayoutAction", //$NON-NLS-1$
                       "Perform Label Layout", //$NON-NLS-1$
                       view.getContext(),
                       IlpEquipmentInteractorAction.messagesBundle));
    } // IlpEquipmentLabelLayoutAction()

    public void actionPerformed(ActionEvent evt) {
        // Other view types ignore the action instead of failing a cast.
        if (getView() instanceof IlpGraphView) {
            ((IlpGraphView)getView()).performLabelLayout();
        }
    } // actionPerformed()
}
