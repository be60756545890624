package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * An equipment button that performs the label layout.
 */
public class IlpEquipmentLabelLayoutButton extends IlpGraphSimpleActionButton {
    public IlpEquipmentLabelLayoutButton(IlpViewsView view) {
        super();

        // The action must be set first, because setAction copies the action name into the button
        // text.
        setAction(new IlpEquipmentLabelLayoutAction(view));

        // Clears the name copied from the action, so the button shows only its icon.
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));

        // Set the ilv name of this component.
        setName("LabelLayout"); // NOI18N
    } // IlpEquipmentLabelLayoutButton()
}
