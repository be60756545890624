/*
 * Conjoint view for an alarm pattern of a given domain entity type; it names its help topic and
 * passes any transfer handler down to its children's components.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.editor.ConjointView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import javax.swing.TransferHandler;

import org.openide.util.HelpCtx;

public class AlarmPatternView extends ConjointView {
	private static final long serialVersionUID = -1092988723658881047L;

	/**
     * Creates the pattern view
     * @param type the domain entity type of the pattern
     */
    public AlarmPatternView(DomainEntityType type) {
        super(type);
    }
    
    /**
	 * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Adding Patterns Help");
	}
	
	/**
	 * @see javax.swing.JComponent#setTransferHandler(javax.swing.TransferHandler)
	 */
	public void setTransferHandler(TransferHandler newHandler) {
		super.setTransferHandler(newHandler);
		// Reads the children from the model at call time, so the model must be set first, and
		// children added later do not get the handler.
		EditorTreeNode[] children = this.getEditorTreeNode().getChildren();
		for (EditorTreeNode editorTreeNode : children) {
			editorTreeNode.getEditorTreeNodeView().getJComponent().setTransferHandler(newHandler);
		}
		
	}

    	
}
