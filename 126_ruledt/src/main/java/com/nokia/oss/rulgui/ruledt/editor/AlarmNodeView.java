/*
 * Swing view for one alarm definition, titled with its letter, that lists the node's child
 * conditions with an OR label between each pair. The model is held by an inner DisjointView used
 * as the contents panel, so the view's own model getter and setter delegate to it. updateModel
 * rebuilds the panels from the model's children whenever the model changes.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.editor.DisjointView;
import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmNodeImpl;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

public class AlarmNodeView extends CompositeView implements HelpCtx.Provider {

    private JLabel myTitle;
    private String myLetter;
    /**
     * Holds the model for this view, so it must exist before setEditorTreeNode or
     * getEditorTreeNode is called.
     */
    private DisjointView myDisjointView;
  
    
    protected void buildCompositeGui() {
        myDisjointView= new DisjointView();
        setContentsPanel(myDisjointView);
        buildAlarmGui();
    }
    
    /**
     * Creates the nodes view
     * @param letter reference to be associated with alarm
     */
    public AlarmNodeView(AlarmNodeImpl model, String letter) {
        super();
        // Set before buildCompositeGui, because buildAlarmGui puts the letter into the title.
        myLetter=letter;
        buildCompositeGui();
        // Runs after buildCompositeGui so that the DisjointView exists to receive the model.
        setEditorTreeNode(model);
    }
    
    
    /** Creates the model's GUI. */
    protected void buildAlarmGui() {
        // For letter A the title is the localized event text followed by a space and A.
        String title = PropertiesHandler.getMessage(AlarmNodeView.class, "event") + " " +  myLetter;

        myTitle = new JLabel(title);
        getTitlePanel().setLayout(new BorderLayout());
        getTitlePanel().add(myTitle);
    }

    /** This method is executed whenever the model is changed. */
    protected void updateModel() {
        // Drops all previous panels so that repeated updates do not stack old children.
        removeAll();
        
        EditorTreeNode model = getEditorTreeNode();
        
        // With no model the view is simply left empty.
        if(model!= null)
        {
        	EditorTreeNode[] children = model.getChildren();
        	
        	// Each child view is wrapped in a panel with one-pixel top and bottom borders, so
        	// three children give five panels: child, OR, child, OR, child.
        	for (int i = 0; i < children.length; i++) {
        	    JPanel panel = new JPanel();
                panel.setLayout(new BorderLayout());
                // space can be filled with correct color instead of using foreground
                panel.setBorder(BorderFactory.createMatteBorder(1,0,1,0,this.getForeground()));
                
        	    panel.add(children[i].getEditorTreeNodeView().getJComponent());
        	    this.add(panel);
        	    // adds an "OR" label between consecutive children
        	    if(i+1 < children.length)
        	    {
        	        panel = new JPanel();
                    panel.setLayout(new BorderLayout());
                    panel.setOpaque(true);
                    panel.setBackground(UIManager.getColor("TableHeader.background"));

        	        JLabel or = new JLabel("OR");
        	        or.setFont(UIManager.getFont("Label.titleFont"));        	        
            	    panel.add(or, BorderLayout.BEFORE_LINE_BEGINS);

        	        this.add(panel);
        	    }
        	}

        }


        // Needed after adding and removing components so that Swing lays out and redraws the new
        // panels.
        revalidate();
        repaint();
    }

    /**
     * @see com.nokia.oss.desfil.fledit.gui.CompositeView#setEditorTreeNode(com.nokia.oss.desfil.fledit.gui.EditorTreeNode)
     */
    public void setEditorTreeNode(EditorTreeNode model) {        
        // because it has been set in parent ....
        myDisjointView.setEditorTreeNode(model);
    }
     /**
     * @see com.nokia.oss.desfil.fledit.gui.CompositeView#getEditorTreeNode()
     */
    public EditorTreeNode getEditorTreeNode() {        
        // because it has been set in parent ....
        return myDisjointView.getEditorTreeNode();
    }
    
    
    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#focus()
     */
    public void focus() {
        // While focused, the title uses the look and feel's table selection color.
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
		return new HelpCtx("mondtools,Adding Alarm Definitions Help");
	}
    	
}
