/*
 * Swing view for the node that groups alarm definitions: a localized title in the title panel,
 * highlighted on focus, plus the help topic it shares with single alarm views.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmsNodeImpl;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

public class AlarmsNodeView extends CompositeView implements HelpCtx.Provider {


    private AlarmsNodeImpl myModel;
    private JLabel myTitle;

    /** Creates the alarm's view. */
    public AlarmsNodeView(AlarmsNodeImpl model) {
        super();
        myModel = model;
        // The title is built before the model is attached, so it exists for focus and unfocus.
        buildAlarmsGui();
        setEditorTreeNode(myModel);
    }
    
    
    /** Creates the model's GUI. */
    protected void buildAlarmsGui() {
        String title = PropertiesHandler.getMessage(AlarmsNodeView.class, "eventDefinitions");

        myTitle = new JLabel(title);
        getTitlePanel().setLayout(new BorderLayout());
        getTitlePanel().add(myTitle);
    }
    

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#focus()
     */
    public void focus() {
        // Focus switches the title to the table selection color and unfocus switches it back to
        // the normal table color, before the parent handles the rest.
        myTitle.setForeground(UIManager.getColor("Table.selectionForeground"));
        super.focus();
    }

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#unfocus()
     */
    public void unfocus() {
        myTitle.setForeground(UIManager.getColor("Table.foreground"));
        super.unfocus();
    }
    
    /**
	 * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		// This is the same help topic id that the single alarm view uses.
		return new HelpCtx("mondtools,Adding Alarm Definitions Help");
	}
    

}
