package com.nokia.oss.monfmc.fmclie.helpctx;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryExceptionValidator;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import org.openide.DialogDescriptor;
import org.openide.util.HelpCtx;

/**
 * The class will help in creating the help context dialog descriptors.
 */

public class HelpCtxCreator {
    
    /** 
     * Provides an error dialog descriptor for a remote connection failure, 
     * or null if the exception is not one that is valid to retry. 
     */  
    public DialogDescriptor getDialogDescriptor(final Exception exception) {

        // A null help context means the exception is not one to retry, so no dialog is built and
        // the caller gets null.
        HelpCtx helpCtx = getHelpCtxForRemoteConnectionFailure(exception);
        DialogDescriptor dialogDescriptor = null; 

        if (helpCtx != null) {
            dialogDescriptor = getDialogDescriptor(PropertiesHandler.getMessage(HelpCtxCreator.class,
                    "HelpCtxCreator.SessionCreationError"), 
                    PropertiesHandler.getMessage(HelpCtxCreator.class,
                    "HelpCtxCreator.Remote_Connection_Failure_Dialog_Title"), 
                    DialogDescriptor.ERROR_MESSAGE, helpCtx);
        }
        return dialogDescriptor;
    }
    
    /** 
     * This method provides the help context for exceptions that are valid to retry, 
     * otherwise null.
     */
    private HelpCtx getHelpCtxForRemoteConnectionFailure(final Throwable throwable) {
        
        HelpCtx helpCtx = null;
        if (RetryExceptionValidator.isValidExceptionToRetry(throwable)) {
            // The help id is read from the HelpCtxCreator.Remote_Exception_HelpCtxId message, so
            // changing that key changes which help page opens.
            helpCtx = new HelpCtx(PropertiesHandler.getMessage(HelpCtxCreator.class, 
                    "HelpCtxCreator.Remote_Exception_HelpCtxId"));
        }
        return helpCtx;
    }
    
    /** 
     * Provides dialog descriptor with initialized look and functionality. 
     */
    public DialogDescriptor getDialogDescriptor(final String message, final String title, 
            final int messageType, final HelpCtx helpCtxId) {
        
        final DialogDescriptor dialogDescriptor;
        dialogDescriptor = getDialogDescriptor(message, title);
        dialogDescriptor.setMessageType(messageType);
        // Only an OK button is offered, and the dialog is modal, so the user has to dismiss it
        // before going on.
        dialogDescriptor.setOptions(new Object[]{DialogDescriptor.OK_OPTION});
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptionsAlign(0);
        dialogDescriptor.setHelpCtx(helpCtxId);
        return dialogDescriptor;
    }
    
    /**
     * Provides dialog descriptor with initialized message text and title. 
     */
    protected DialogDescriptor getDialogDescriptor(final String message, 
            final String title) {
        // Protected so subclasses can supply another descriptor; the public overload then sets
        // message type, options and help on whatever this returns.
        return new DialogDescriptor(message, title);
    }

}
