/*
 * Swing view for the relation conditions node of the rule editor tree; it shows a localized title
 * that follows focus and names the relation conditions help topic.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.RelationsNode;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

public class RelationNodeView extends CompositeView implements EditorTreeNodeView, HelpCtx.Provider {

    private JLabel myTitle;

    /** Creates the relation node view */
    public RelationNodeView(RelationsNode model) {
        super();
        buildRelationGui();
        // Attached after the title is built so that focus calls find the label.
        setEditorTreeNode(model);
    }
    
    
    /** Creates the model's GUI. */
    protected void buildRelationGui() {
        // The message key relationConditions is looked up in the resources for this class.
        String title = PropertiesHandler.getMessage(RelationNodeView.class,"relationConditions");

        myTitle = new JLabel(title);
        getTitlePanel().setLayout(new BorderLayout());
        getTitlePanel().add(myTitle);
    }
    
 
    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#focus()
     */
    public void focus() {
        // The title color changes before the parent's focus handling runs.
        myTitle.setForeground(UIManager.getColor("Table.selectionForeground"));
        super.focus();
    }

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#unfocus()
     */
    public void unfocus() {
        // Restores the plain table foreground so that only the focused node's title stands out.
        myTitle.setForeground(UIManager.getColor("Table.foreground"));
        super.unfocus();
    }
    
    /**
	 * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Relation Conditions Help");
	}
    
}
