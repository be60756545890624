/*
 * Prints the network view through ILOG's printing support. print defers its work to the event
 * thread, where it builds a printable document titled with the view name and attaches it to a
 * printing controller for the manager view. It then opens the setup dialog over the main window.
 * Failures are reported through the error manager with a localized message; after dispose detaches
 * the controller, print does nothing.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;

import ilog.views.IlvManagerView;
import ilog.views.print.IlvManagerPrintableDocument;
import ilog.views.print.IlvManagerPrintingController;
import ilog.views.util.print.IlvDocumentSetupDialog;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.cookies.PrintCookie;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * An implementation of {@link org.openide.cookies.PrintCookie} interface for printing user view objects.
 */
public class PrintViewCookie implements PrintCookie {
    
    private NetworkViewController myController;
    
    PrintViewCookie(NetworkViewController controller) {
        this.myController = controller;
    }
    
    /**
     * This method print the document.
     * 
     * This is an implementation of the PrintCookie interface method  <CODE>public void print()</CODE>.
     *  
     * The print setup dialog is opened later on the EDT.
     */
    public void print() {        
        SwingUtilities.invokeLater(  new Runnable() {
            public void run() {
                try {
                    // This check runs when the Runnable executes, not when print is called, so a
                    // controller disposed in between is skipped.
                    if (myController != null && !myController.isDisposed()) {
                        IlvManagerView view = myController.getViewComponent().getManagerView();
                        String name = myController.getModel().getViewName();
                        IlvManagerPrintableDocument document = new IlvManagerPrintableDocument(name, view);
                        IlvManagerPrintingController controller = new IlvManagerPrintingController(view);
                        controller.setDocument(document);
                        Frame mainWindow = WindowManager.getDefault().getMainWindow();
                        IlvDocumentSetupDialog dialog = controller.createSetupDialog(mainWindow, true, true);   
                        
                        dialog.show();
                    }
                } catch (Exception e) {
                    // The bundle message receives the view name and the exception text as its two
                    // arguments.
                    Object[] args = new Object[]{myController.getModel().getViewName(), ExceptionUtilities.getMessage(e)};
                    String message = NbBundle.getMessage(this.getClass(),
                                                         PRINTVIEW_FAILED_MESSAGE, args);
                    ErrorManager manager =
                            ErrorManager.getDefault().getInstance(TPFVWT_ERROR_MANAGER_ID);
                    // The message is attached to the exception before notify, so the report
                    // carries it.
                    manager.annotate(e, message);
                    manager.notify(ErrorManager.EXCEPTION, e);
                    
                }
            }
        });
    }
    
    /**
     * Bundle key for the failure text, and the error manager category used in the catch block.
     */
    private static final String PRINTVIEW_FAILED_MESSAGE = "PrintViewCookie.Failure"; //$NON-NLS-1$
    private static final String TPFVWT_ERROR_MANAGER_ID = "com.nokia.oss.tpfvwt"; //NOI18N
    
    void dispose() {
        myController = null;
    }
}
