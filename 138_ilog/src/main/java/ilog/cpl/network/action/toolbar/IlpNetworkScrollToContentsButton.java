package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * This is the Scroll to Contents button for the Graph toolbar. When pushed,
 *  the graph view is scrolled to its contents.
 */
public class IlpNetworkScrollToContentsButton extends IlpGraphSimpleActionButton
{

    /**
     * This constructor will set the name of the button to ScrollToContents
     */
    public IlpNetworkScrollToContentsButton(IlpViewsView view) {
        super();
        // setAction copies the action's name, icon and tooltip onto the button.
        IlpNetworkScrollToContentsAction action = new IlpNetworkScrollToContentsAction(view);
        setAction(action);
        // The text is cleared after setAction, which would otherwise show the name. The button
        // then shows only the icon and keeps the tooltip.
        setText(null);
        setMargin(new Insets(0,0,0,0));
        setName("ScrollToContents");
    }
}
