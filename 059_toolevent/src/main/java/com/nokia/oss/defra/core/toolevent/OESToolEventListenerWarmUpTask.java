package com.nokia.oss.defra.core.toolevent;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

/**
 * Checks the monitor instance error code property and, when the
 * monitor session could not be created, shows a dialog and exits
 * the application.
 */
@SuppressWarnings("ALL")
public class OESToolEventListenerWarmUpTask extends ModuleInstall implements Runnable, HelpCtx.Provider {


	/**
	 * Property Name which contains the monitor instance error code.
	 */
	private static final String MONITOR_INSTANCE_ERROR_CODE = "MonitorInstanceErrorCode";

        /**
         * Register Monitor Instance Id
         */
        private static final String REGISTER_MONITOR_INSTANCE = "RegisterMonitorInstance";
	
	/**
	 * Error Code in case of any internal error.
	 */
	private static final String INTERNAL_SERVER_ERROR = "InternalServerError";
	
	/**
	 * Bundle Message Id for maximum limit reached.
	 */
	private static final String MONITOR_INSTANCE_LIMIT_REACHED = "MonitorInstanceLimitReached";
	
	/**
	 * Property Name which contains the maximum number of allowable monitor instances.
	 */
	private static final String MAX_MONITOR_INSTANCE_COUNT = "maxMonitorInstanceCount";
	
	/**
	 * Monitor sesion creatio code in the case instance limit is reached.
	 */
	private static final String INSTANCE_LIMIT_REACHED = "InstanceLimitReached";
	
	/**
	 * All of the work happens in the validation, which may end the application.
	 */
	public void run() {
	   validateMonitorSessionCreation();
	}
	
	/**
         * This method shows the error dialog.
         * If this is an normal operation there is no need to invoke showDialog method.  
         * 
         * @param monitorInstanceCount
         * @param message
         * @param messageType
         */
        void showDialog(String monitorInstanceCount, String message, int messageType) {
            // The first argument is the bundle key and the count fills the message's first
            // placeholder.
            String dialogMessage = NbBundle.getMessage(OESToolEventListenerWarmUpTask.class,
                                                       message, monitorInstanceCount);
            String titleMessage = NbBundle.getMessage(OESToolEventListenerWarmUpTask.class,
                                                      REGISTER_MONITOR_INSTANCE);
            // Get the customized dialog descriptor
            DialogDescriptor dialogDescriptor = createDialogDescriptor(dialogMessage, titleMessage, messageType);
                    
            Dialog dialog = displayDialog(dialogDescriptor);
            // With the descriptor set modal, this call blocks until the dialog is dismissed, which
            // keeps callers from exiting before the user sees the message.
            dialog.setVisible(true);
        }
	
	/**
	 * Checks the monitor instance error code and, on error,
	 * shows a dialog and exits.
	 */
	private void validateMonitorSessionCreation() {
	   String monitorSessionProperty = getInstanceErrorCodeProperty();
	   // equalsIgnoreCase on a constant is null-safe, so an unset property or any value other than
	   // the two known codes (matched case-insensitively) leaves startup untouched.
	   if (INSTANCE_LIMIT_REACHED.equalsIgnoreCase(monitorSessionProperty)) {
	      // This may be null when the property is not set, and it is passed unchanged as the
	      // message argument.
	      final String monitorInstanceCount = System.getProperty(MAX_MONITOR_INSTANCE_COUNT);
	      showDialog(monitorInstanceCount, MONITOR_INSTANCE_LIMIT_REACHED, DialogDescriptor.INFORMATION_MESSAGE);
              // The dialog is modal, so this exit only runs after the user closes it.
              exit();
           } else if (INTERNAL_SERVER_ERROR.equalsIgnoreCase(monitorSessionProperty)) {
              // The error code itself doubles as the bundle message key, so the bundle must define
              // an entry named exactly like the constant's value.
              showDialog(null, INTERNAL_SERVER_ERROR, DialogDescriptor.ERROR_MESSAGE);
              exit();
           }
        }
	 
        /**
         * Exit the application.
         */
        void exit() {
           // The platform refuses System.exit, and its own exit (status 0) waits for the warm-up
           // tasks to end, so it runs once this task has returned.
           RequestProcessor.getDefault().post(() -> LifecycleManager.getDefault().exit());
        }
	
        /**
         * Get the string value of the MONITOR_INSTANCE_ERROR_CODE property.
         *
         * @return string value of MONITOR_INSTANCE_ERROR_CODE property.
         */
        String getInstanceErrorCodeProperty() {
           return System.getProperty(MONITOR_INSTANCE_ERROR_CODE);
        }
	
        /**
         * This method prepares the dialog box for display.
         * 
         * @param dd
         * @return Dialog object.
         */
        Dialog displayDialog(DialogDescriptor dd) { 
           Frame mainWindow = getFrame();
           Dialog dialog = getDialog(dd);
           dialog.setIconImage(getImageIcon(mainWindow));
           dialog.setLocationRelativeTo(mainWindow);
           dialog.setResizable(false);
           // Packing last sizes the dialog after its icon and resizability are set.
           dialog.pack();
           return dialog;
        }
        
        /**
         * Get Frame object
         * 
         * @return Frame
         */
        Frame getFrame() {
            return WindowManager.getDefault().getMainWindow();
        }
        
        /**
         * Get Dialog object
         * @param dd
         * @return Dialog
         */
        Dialog getDialog(DialogDescriptor dd) {
            return getDialogDisplayer().createDialog(dd);
        }
        
        /**
         * Get icon image from the frame
         * @param mainWindow
         * @return Image
         */
        Image getImageIcon(Frame mainWindow) {
            return mainWindow.getIconImage();
        }
        
        /**
         * Get Dialog Displayer object
         * @return DialogDisplayer
         */
        DialogDisplayer getDialogDisplayer() {
            return DialogDisplayer.getDefault();
        }
	/**
         * Helper method to create a dialog descriptor
         * @param innerPane
         * @param title
         * @param messageType
         * @return the dialog descriptor
         */
        private DialogDescriptor createDialogDescriptor(Object innerPane, String title, int messageType) {
            DialogDescriptor dialogDescriptor = new DialogDescriptor(innerPane, title);
            dialogDescriptor.setModal(true);
            dialogDescriptor.setMessageType(messageType);
            dialogDescriptor.setHelpCtx(getHelpCtx());
            // CLOSED_OPTION is the only option offered, so the user has no choice to make, and the
            // result is never read.
            dialogDescriptor.setOptions(new Object[] { DialogDescriptor.CLOSED_OPTION});
            return dialogDescriptor;
        }

        /**
         * Method to return the Context Help Instance
         * 
         * @return An Instance of HelpCtx
         */
        public HelpCtx getHelpCtx() {
            String helpID = "mondtools,Creating and Deleting Monitor Sessions Help";
            return new HelpCtx(helpID);
       }
}
