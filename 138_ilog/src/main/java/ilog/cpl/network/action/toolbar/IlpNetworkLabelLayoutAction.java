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
 * Launch a label layout for the <code>IlpNetworkView</code>
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkLabelLayoutButton IlpNetworkLabelLayoutButton
 */
public class IlpNetworkLabelLayoutAction 
	extends IlpAbstractGraphAction {

    /**
     * Constructs an action corresponding to a label layout
     * @param view the view of the button of this label layout action
     */
    public IlpNetworkLabelLayoutAction(IlpViewsView view) {
        // getContext is called only after super(view) has run.
        super(view);
        IlpContext context = getContext();
        Image labelLayoutImage = context.getImageRepository().getImage("ilog/cpl/graph/LabelLayout.png");
        // The icon is optional; with no image in the repository the action keeps no SMALL_ICON.
        if(labelLayoutImage != null) {
            IlGraphicPrim.GetSize(labelLayoutImage);
            putValue(SMALL_ICON, new ImageIcon(labelLayoutImage));
        }
        // Name and tool tip use the same key and the same default text, so they always read the
        // same.
        putValue(NAME, IlpI18NUtil.getString("Name.LabelLayoutAction", //$NON-NLS-1$
                                             "Perform Label Layout", //$NON-NLS-1$
                                             context,
                                             "ilog.cpl.messages.NetworkMessages")); //$NON-NLS-1$
        putValue(SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.LabelLayoutAction", //$NON-NLS-1$
                                                          "Perform Label Layout", //$NON-NLS-1$
                                                          context,
                                                          "ilog.cpl.messages.NetworkMessages")); //$NON-NLS-1$
    }

    /**
     * The perform method is called whenever the user hits the button corresponding 
     * to that action.  
     */
    public void actionPerformed(ActionEvent e) {
        // Views that are not an IlpGraphView are ignored, and the action then does nothing.
        if(getView() instanceof IlpGraphView) {
        	IlpGraphView graphView  = (IlpGraphView)getView();
        	graphView.performLabelLayout();
        }
    }
}
