/*
 * Moves keyboard focus between the hyperlinks of the JEditorPane that fires this action, forward
 * or backward as fixed at construction. Each call creates a fresh JEditorPanelComponent helper and
 * first calls its next-link method for the chosen direction; when that returns false, it falls
 * back to the helper's first-link method for the same direction.
 */
package com.nokia.oss.desuic.uiclib.swing.policy;

import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.TextAction;

/**
 * An action which is responsible for the forward and backward traversal of the focus among the hyperlinks in an JEditorPane
 * 
 * <P>
 *
 */
public class ArrowKeyTraversalAction extends TextAction {
    
    private static final long serialVersionUID = -3914346555569799956L;
    /**
     * Set once in the constructor; true picks the forward pair of helper calls, false the backward
     * pair.
     */
    private boolean forwardTraversal;

    /**
     * Constructor.
     */
    public ArrowKeyTraversalAction(boolean forwardTraversal) {        
        super("Arrow Key Traversal");
        this.forwardTraversal = forwardTraversal;
    }

    /**
     * Method to handle the forward or backward traversal.
     * 
     * @param e
     *            the action event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Events from any other source are ignored.
        if (e.getSource() instanceof JEditorPane) {
            JEditorPane editorPane = (JEditorPane) e.getSource();
            traverse(editorPane);
        }
    }

    private void traverse(JEditorPane editorPane) {
        JEditorPanelComponent editorPanelComp = getJEditorPanelComponent();
        if (forwardTraversal) {
            forwardTraversal(editorPane, editorPanelComp);
        } else {
            backwardTraversal(editorPane, editorPanelComp);
        }
    }

    void forwardTraversal(JEditorPane editorPane,
            JEditorPanelComponent editorPanelComp) {
        // The boolean result only decides whether the first-link fallback runs.
        if (!editorPanelComp.hasNextHyperLinkForwardBias(editorPane))
            editorPanelComp.hasFirstHyperLinkForwardBias(editorPane);
    }

    void backwardTraversal(JEditorPane editorPane,
            JEditorPanelComponent editorPanelComp) {
        if (!editorPanelComp.hasNextHyperLinkBackwardBias(editorPane))
            editorPanelComp.hasFirstHyperLinkBackwardBias(editorPane);
    }

    private JEditorPanelComponent getJEditorPanelComponent() {
        return new JEditorPanelComponent();
    }

}
