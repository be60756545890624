package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * This is the scroll to contents action for the Graph toolbar. When 
 * executed, the graph view is scrolled to its contents.
 */
public class IlpNetworkScrollToContentsAction extends IlpAbstractGraphAction {

    /**
     * Constructor of the Scroll To Contents action. 
     * @param view network view.
     */
    public IlpNetworkScrollToContentsAction(IlpViewsView view) {
        // The context read below comes from the view, so the view must be set first.
        super(view);
        IlpContext context = getContext();
        String imagePath = "ilog/cpl/graph/ScrollToContents.png";
        Image smallIcon = context.getImageRepository().getImage(imagePath);
        // The icon is optional. If the repository has no image for this path, the action gets no
        // SMALL_ICON and keeps only its text.
        if (smallIcon != null) {
            IlGraphicPrim.GetSize(smallIcon);
            putValue(SMALL_ICON, new ImageIcon(smallIcon));
        }
        String scrollToContentsText = IlpI18NUtil.getString("Name.ScrollToContentsAction", "Scroll to Contents", context, "ilog.cpl.messages.NetworkMessages");
        // The same localized string serves as the action name and the tooltip.
        putValue(NAME, scrollToContentsText);
        putValue(SHORT_DESCRIPTION, scrollToContentsText);
    }

    /**
     * Scrolls the graph view to its content.
     */
    public void actionPerformed(ActionEvent event) {
        // The cast requires the view given at construction to be an IlpGraphView. Any other
        // IlpViewsView is accepted by the constructor but fails here, on each click.
        IlpGraphView graphView = (IlpGraphView) getView();
        graphView.ensureVisible();
    }

}
