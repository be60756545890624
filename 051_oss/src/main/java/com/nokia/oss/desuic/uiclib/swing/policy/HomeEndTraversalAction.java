package com.nokia.oss.desuic.uiclib.swing.policy;

import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.TextAction;

/**
 * <code>HomeEndTraversalAction</code> selects the first or last hyperlink
 * of an editor pane.
 *
 */
public class HomeEndTraversalAction extends TextAction {

    private static final long serialVersionUID = 1L;
    private boolean forwardTraversal;

    /**
     * Creates a new instance of HomeEndTraversalAction.
     *
     * @param forwardTraversal
     *            traversal direction
     */
    public HomeEndTraversalAction(final boolean forwardTraversal) {
        super("Home End traversal");
        this.forwardTraversal = forwardTraversal;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // Events from any other source are ignored.
        if (event.getSource() instanceof JEditorPane) {
            JEditorPane editorPane = (JEditorPane) event.getSource();
            JEditorPanelComponent editorPanelComp = getJEditorPanelComponent();

            // Forward uses the search that starts at the document end, so it selects the last
            // link; backward selects the first link. The results are discarded, since the
            // selection is the effect.
            if (forwardTraversal) {
                editorPanelComp.hasFirstHyperLinkBackwardBias(editorPane);
            } else {
                editorPanelComp.hasFirstHyperLinkForwardBias(editorPane);
            }
        }
    }

    /**
     * Returns an instance of {@link JEditorPanelComponent}
     *
     * @return the editor pane component
     */
    protected JEditorPanelComponent getJEditorPanelComponent() {
        // A new helper is made per event; subclasses can supply another.
        return new JEditorPanelComponent();
    }

}
