package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphInteractorButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * A toolbar button for activating a IlpNetworkEditEquipmentObjectAction on a IlpViewsView.
 * 
 * @see IlpNetworkEditEquipmentObjectAction
 */
public class IlpNetworkEditEquipmentObjectButton
    extends IlpGraphInteractorButton {

    /**
     * Creates a new IlpNetworkEditEquipmentObjectButton
     * 
     * @param viewer viewer associated with the button
     */
    public IlpNetworkEditEquipmentObjectButton(IlpViewsView viewer) {
        // The action must be set first because the icon and tooltip below are read back from it.
        setAction(new IlpNetworkEditEquipmentObjectAction(viewer, this));
        // With no text, the button shows only the icon.
        setText(null);
        setIcon((ImageIcon) getAction().getValue(Action.SMALL_ICON));
        setToolTipText((String) getAction().getValue(Action.NAME));
        // A zero margin keeps the button as small as the icon.
        setMargin(new Insets(0, 0, 0, 0));
        setName("EditEquipmentObject");
    }

}
