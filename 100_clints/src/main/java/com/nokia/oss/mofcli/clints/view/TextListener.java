package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * This class is to add the key event listeners for the text fiedls 
 * in the Notes window.
 * 
 */
public class TextListener implements KeyListener {
    private NotesTool myTool = null;
    
    /**
     * This method is constructor for the entity listener for the text area events.
     * 
     * @param theTool
     * Instance of the note component.
     */
    public TextListener(NotesTool theTool) {
        myTool = theTool;
    }

    /**
     * Method is to handle the key pressed event.
     * 
     * @param theEvent
     * KeyEvent instance.
     */
    public void keyPressed(KeyEvent theEvent) {   
        // Only Ctrl alone with Enter adds the note; the modifiers must equal CTRL_MASK exactly, so
        // Ctrl+Shift+Enter is ignored.
        if (theEvent.getSource() instanceof DFTextArea 
                && KeyEvent.VK_ENTER == theEvent.getKeyCode() && (KeyEvent.CTRL_MASK == theEvent.getModifiers())) {
            myTool.doAddClick();
        }
    }

    /**
     * Method is to handle the key released event.
     * 
     * @param theEvent
     * KeyEvent instance.
     */
    public void keyReleased(KeyEvent theEvent) {
        if (theEvent.getSource() instanceof DFTextArea) {
            final DFTextArea textEdit = (DFTextArea) theEvent.getSource();
            // This is checked on key release, so pasted or typed text may briefly exceed 255
            // characters; a 300-character paste is cut to its first 255, then the user is told.
            if (textEdit.getText().length() > 255) {
                final String text = textEdit.getText();
                textEdit.setText(text.substring(0, 255));
                final String message = NbBundle.getMessage(TextListener.class, "TextListener.TextLength");
                DialogDisplayer.getDefault().notify(notifyDescriptorMessage(message));
            }

        }

    }

    /**
     * Builds the plain message dialog shown after the text is cut.
     */
    protected NotifyDescriptor.Message notifyDescriptorMessage(String message) {
        return new NotifyDescriptor.Message(message);
    }
    /**
     * Method is to handle the key typed event.
     * 
     * @param theEvent
     * KeyEvent instance.
     */
    public void keyTyped(KeyEvent theEvent) {
    }

}
