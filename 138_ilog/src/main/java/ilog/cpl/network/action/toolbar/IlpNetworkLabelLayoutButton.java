package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * Represents a label layout button on the toolbar.
 * Performs a label layout on the view when the button is pressed.
 */
public class IlpNetworkLabelLayoutButton 
	extends IlpGraphSimpleActionButton {

    /**
     * Creates a button corresponding to a label layout
     * @param view the view of this button
     */
    public IlpNetworkLabelLayoutButton(IlpViewsView view) {
        super();
        // setAction copies the action's NAME into the button text, so the setText(null) below must
        // come after it to leave an icon-only button.
        setAction(new IlpNetworkLabelLayoutAction(view));
        // set text to null to indicate that this button does not display any text
        setText(null);
        // Zero margins keep the icon-only button compact.
        setMargin(new Insets(0, 0, 0, 0));
        setName("LabelLayout"); //$NON-NLS-1$
    }
}
