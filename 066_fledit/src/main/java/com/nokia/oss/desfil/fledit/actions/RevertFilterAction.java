package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.gui.EditorState;
import com.nokia.oss.desfil.fledit.gui.EditorToolController;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

/**
 * Revert filter action to revert filter to state of last save filter.
 */
public class RevertFilterAction extends AbstractAction {
    /** The controller for Alarm Filter Editor */
    private EditorToolController myEditor;

    /**
     * Creates a new instance of RevertFilterAction.
     *
     * @param anEditor the editor tool controller
     * @param anEditorState the editor state
     */
    public RevertFilterAction(EditorToolController anEditor, EditorState anEditorState) {
        super(Messages.getString(RevertFilterAction.class, "RevertFilterAction.name"));
        myEditor = anEditor;
        
        // The enabled state is set from the current modelChanged value before the listener is
        // added, so it is right even if no change event ever fires.
        editorChangeStateChanged(anEditorState.isModelChanged());
        anEditorState.addPropertyChangeListener(
                "modelChanged", createPropertyChangeListener());
    }
    
    /**
     * Property change listener for editor state.
     */
    PropertyChangeListener createPropertyChangeListener() {
    	return new MyPropertyChangeListener();
    }

    /**
     * Perform the action by calling revert() method of editorTool.
     *
     * @param anEvent the event
     */
    public void actionPerformed(ActionEvent anEvent) {
        try {
            myEditor.revert();
        } catch (EntityDeletedException deletedEx) {
            String message = Messages.getString(
                    RevertFilterAction.class, "RevertFilterAction.entityDeleted");
            ErrorManager.getDefault().annotate(deletedEx, message);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, deletedEx);
        } catch (AgentException ex) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, ex);
        }
    }
    
	/**
	 * Revert is enabled exactly while the model has unsaved changes.
	 */
	protected void editorChangeStateChanged(boolean modelChanged) {
		setEnabled(modelChanged);
	}

	private class MyPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent event) {
			// The new value must be a non-null Boolean, because a null fails on unboxing.
			Boolean newChangeState = (Boolean) event.getNewValue();
			editorChangeStateChanged(newChangeState);
		}
	}
}
