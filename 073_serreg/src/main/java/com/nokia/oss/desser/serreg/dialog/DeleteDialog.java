package com.nokia.oss.desser.serreg.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * DeleteDialog used on deleting operation of node.
 * 
 * Labels, button names and tool tip text is specific for each node like
 * Operation.
 * 
 * Steps to launch DeleteDialog dialog is 
 * <ul>
 * <li>Create instance of DeleteDialog</li>
 * <li>Set title, message and help</li>
 * <li>Show dialog</li>
 * <li>Set focus on default button</li>
 * </ul>
 */
public class DeleteDialog {
    
    /**
     * Starts false and is written only by ButtonListener. It is the value showDialog returns once
     * the dialog closes.
     */
    private boolean isDeletionConfirmed = false;
    
    private Dialog dialog = null;
    
    /**
     * Show Delete Dialog. Title and Message for delete dialog is set basing on selected node.
     * @param title delete dialog title name
     * @param message message shown on delete dialog
     * @param helpID online help id
     */
    public boolean showDialog(String title, String message, String helpID) {

        // Create dialog descriptor with pre-defined settings for delete dialog
        DialogDescriptor dd = createDialogDescriptor(title, message, helpID);
        // Create dialog
        dialog = getDialogDisplayer().createDialog(dd);
        // Set default window icon to dialog
        Frame frame = getWindowManager().getMainWindow();
        // Requires the main window to exist; a null frame fails here.
        getDialog().setIconImage(frame.getIconImage());
        // Donot allow user to resize dialog
        getDialog().setResizable(false);
        // Set focus on "No" button
        focusOnNoButton(getDialog());        
        // Re-calculate dialog's preferred size
        getDialog().pack();
        // Set dialog location in relativeMode with mainWindow
        getDialog().setLocationRelativeTo(frame);
        // Show dialog
        getDialog().setVisible(true);
        // Return dialog boolean value. 
        // True if the clicked button is DialogDescriptor.YES_OPTION
        // False otherwise
        return isDeletionConfirmed;     
    }

    /**
     * @return DialogDisplayer
     */
    DialogDisplayer getDialogDisplayer() {
        // Package-private, so another class in this package can override it to supply a different
        // displayer.
        return DialogDisplayer.getDefault();
    }
    
    /**
     * @return WindowManager
     */
    WindowManager getWindowManager(){
        return WindowManager.getDefault();        
    }
    
    /**
     * @return DialogDescriptor
     */
    DialogDescriptor createDialogDescriptor(String title, String message, String helpID){
        // Modal with NO_OPTION as the initial value. The listener receives every option press, so
        // it decides the result.
        DialogDescriptor dd = new DialogDescriptor(message,
                                                    title, 
                                                    true,
                                                    DialogDescriptor.YES_NO_OPTION,
                                                    DialogDescriptor.NO_OPTION,
                                                    DialogDescriptor.DEFAULT_ALIGN,
                                                    new HelpCtx(helpID),
                                                    createButtonListener());
        // Message type is QUESTION_MESSAGE
        dd.setMessageType(DialogDescriptor.QUESTION_MESSAGE);
        return dd;
    }
    
    /**
     * @return ActionListener
     */    
    ActionListener createButtonListener(){
        return new ButtonListener();
    }
    
    /**
     * Set focus on a button, whose text attribute is equal to NO_BUTTON.
     * It recursively traverses through container to focus to a button.
     * @param component on which button is set focus.
     */
    private void focusOnNoButton(Component component) {
        // Get text for No button
        String NO_BUTTON_TEXT = NbBundle.getMessage(DeleteDialog.class, "NO_OPTION_CAPTION");
        // Non-container components have no children and end the search at once.
        if (component instanceof Container) {
            Container container = (Container) component;
            // Count total number of components inside container element
            int componentCount = container.getComponentCount();
            for (int i = 0; i < componentCount; i++) {
                // Get element from container object
                Component insideComponent = container.getComponent(i);
                // Check if component is of type button
                if (insideComponent instanceof JButton) {
                    // Buttons are matched by caption only and are not searched further.
                    JButton jButton = (JButton) insideComponent;
                    // Check for text of button
                    if (NO_BUTTON_TEXT.equals(jButton.getText())) {
                        // Enable default button: Look and feel
                        jButton.setDefaultCapable(true);
                        // Set focus to button
                        jButton.requestFocus();
                        // Returning ends the scan of this container only. Enclosing calls keep
                        // iterating their remaining children.
                        return;
                    }
                } else {
                    // Recursively call this method, to traverse through container element until button is found
                    // and no further traversing is required.
                    focusOnNoButton(insideComponent);
                }
            }
        }
    }
    
    /**
     * This class is used to change "isDeletionConfirmed" boolean value
     * based on the button clicked.
     */
    private class ButtonListener implements ActionListener{
        /**
         * System calls this method when button is clicked on dialog box.
         * If source of event is yes button then isDeletionConfirmed is set to true
         * otherwise isDeletionConfirmed is set to false.
         * 
         * @param e action that user has selected from dialog box,
         * should be either DialogDescriptor.YES_OPTION or DialogDescriptor.NO_OPTION
         */
        public void actionPerformed(ActionEvent e) {
            
            // The source is the option object itself, such as YES_OPTION, not a JButton.
            Object source = e.getSource();
            
            // Set isDeletionConfirmed = true when user click on "yes" option of dialog
            if (DialogDescriptor.YES_OPTION.equals(source)) {
                isDeletionConfirmed = true;
            }
            // Set isDeletionConfirmed = false when user clicks on "no" option of delete dialog
            else if (DialogDescriptor.NO_OPTION.equals(source)) {
                isDeletionConfirmed = false;
            }
            // Set default value of isDeletionConfirmed to false, if there is no option is selected
            else {
                // Any other source, for example a help press, counts as not confirmed.
                isDeletionConfirmed = false;
            }
            // Destroy the dialog
            getDialog().dispose();
        }
    }

    /**
     * @return the dialog being shown
     */
    Dialog getDialog() {
        return dialog;
    }    
}
