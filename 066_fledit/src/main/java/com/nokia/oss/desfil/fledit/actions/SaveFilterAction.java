package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.gui.EditorState;
import com.nokia.oss.desfil.fledit.gui.EditorToolController;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

/**
 * Save filter action to save the changes of the edited filter.
 */
public class SaveFilterAction extends AbstractAction {
    /** The controller for Alarm Filter Editor */
    private EditorToolController myEditor;

    /**
     * Creates a new instance of SaveFilterAction.
     *
     * @param anEditor the editor tool controller
     * @param anEditorState the editor state
     */
    public SaveFilterAction(EditorToolController anEditor, EditorState anEditorState) {
        super(Messages.getString(SaveFilterAction.class, "SaveFilterAction.name"));
        myEditor = anEditor;
        
        // As in revert, the enabled state is seeded from the current state first and then kept in
        // step by the listener.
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
     * Perform the action by calling save() method of editorTool.
     *
     * @param anEvent the event
     */
    public void actionPerformed(ActionEvent anEvent) {
        try {
        	Messages.getLogger().info("Invoking myEditor.save");
            myEditor.save();
        } catch (AgentException eagentException) {
        	
            // A failed save is reported at EXCEPTION level, and the model keeps its changed state,
            // so the action stays enabled.
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, eagentException);
        }
    }
    
	protected void editorChangeStateChanged(boolean modelChanged) {
		// Every enable transition is logged at info level together with the new value.
		Messages.getLogger().info("SaveFilterAction.editorChangeStateChanged(" + modelChanged + ")");
		setEnabled(modelChanged);
	}
	
	private class MyPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent event) {
			Messages.getLogger().info("propertyChange invoked");  

			// The new value must be a non-null Boolean, because a null fails on unboxing.
			Boolean newChangeState = (Boolean) event.getNewValue();
			editorChangeStateChanged(newChangeState);
		}
	}
}
