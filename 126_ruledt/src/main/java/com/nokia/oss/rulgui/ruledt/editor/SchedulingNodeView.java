/*
 * Shows the schedulings node as a view whose title panel holds a label with the bundle text
 * "schedulings". The constructor builds that label before attaching the model node, and focus and
 * unfocus recolor the label before calling the inherited behavior.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.SchedulingsNode;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

/**
 * Titled view for the schedulings node. Layout and children come from CompositeView.
 */
public class SchedulingNodeView extends CompositeView implements HelpCtx.Provider {

    /**
     * Kept as a field so focus and unfocus can recolor the title.
     */
    private JLabel myTitle;

    /** Creates the scheduling node view */
    public SchedulingNodeView(SchedulingsNode model) {
        super();
        // The title label is built before the model is set, so it already exists once the node is
        // attached.
        buildSchedulingGui();
        setEditorTreeNode(model);
    }

    /** Creates the model's GUI. */
    protected void buildSchedulingGui() {
        String title = PropertiesHandler.getMessage(SchedulingNodeView.class, "schedulings");

        myTitle = new JLabel(title);
        getTitlePanel().setLayout(new BorderLayout());
        getTitlePanel().add(myTitle);
    }

    /**
     * The title takes the look and feel's table selection color while focused and the plain table
     * color otherwise.
     */
    public void focus() {
        myTitle.setForeground(UIManager.getColor("Table.selectionForeground"));
        super.focus();
    }

    public void unfocus() {
        myTitle.setForeground(UIManager.getColor("Table.foreground"));
        super.unfocus();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Defining Schedule Help");
    }
}
