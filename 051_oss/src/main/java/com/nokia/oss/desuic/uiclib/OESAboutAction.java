package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.uicomponents.HelpAboutDialog;

import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.WindowManager;

/**
 * This class provides the standard About dialog of the OES Desktop UI
 * application. It shows an icon along with a More button which opens up a
 * detailed area for application specific information.
 * 
 */
public class OESAboutAction extends CallableSystemAction  {

    private static final String EMPTY_STR = ""; 

	/** 
     * This constant is used to identify the title of the
     * <code>HelpAboutDialog</code>.
     */
    private static final String ABOUT = "About"; 

    /**
     * The <code>HelpAboutDialog</code> itself.
     */
    private OESHelpAboutDialog helpAboutDialog;
    
	private Logger logger = Logger.getLogger("com.nokia.oss.desuic.uiclib.OESAboutAction");


    /**
     * Whether window should be run in asynchronuous mode.
     * @return <code>false</code> always.
     */
    protected boolean asynchronous() {
        return false;
    }

    /**
     * This method is used to actually perform the action. Here the
     * <code>HelpAboutDialog</code> is constructed.
     */
    @Override
    public void performAction() {
		try {
	        WindowManager wm = WindowManager.getDefault();
	        // The cast assumes the main window is a JFrame. A ClassCastException lands in the
	        // catch below.
	        JFrame frame=(JFrame) wm.getMainWindow();

	        // A new dialog is built on every call, so getDialog returns the latest one, or null
	        // before the first call.
	        helpAboutDialog = new OESHelpAboutDialog(EMPTY_STR, EMPTY_STR, null, frame, false);
	        helpAboutDialog.pack();
	        
	        // Centring happens after pack so that it uses the dialog's final size.
	        placeDialogToTheMiddleOfTheFrame(helpAboutDialog, frame);
	        
	        helpAboutDialog.setVisible(true);

		} catch (Exception e) {
			// Failures are only logged and never reach the caller.
			logger.info("Exception during performAction in OESAboutAction: " + e);
		}
    }

	/**
	 * @param dialog about dialog
	 * @param frame parent frame
	 */
	protected void placeDialogToTheMiddleOfTheFrame(
			JDialog dialog, JFrame frame) {
		// For example, a frame at (100, 50) of size 800x600 has its centre at (500, 350), so a
		// 300x200 dialog is placed at (350, 250).
		int frameCenterXCoordinate = frame.getLocation().x + frame.getWidth() / 2;
        int frameCenterYCoordinate = frame.getLocation().y + frame.getHeight() / 2;

        int dialogTopLeftCornerXCoordinate = frameCenterXCoordinate - dialog.getWidth() / 2;
        int dialogTopLeftCornerYCoordinate  = frameCenterYCoordinate - dialog.getHeight() / 2;
        
        dialog.setLocation(dialogTopLeftCornerXCoordinate, dialogTopLeftCornerYCoordinate);
	}

    /**
     * The name of the Action.
     * @return The name of the OESAboutAction.
     */
    public String getName() {
        return NbBundle.getMessage(
                 com.nokia.oss.desuic.uiclib.OESAboutAction.class,
                 ABOUT);
    }

    /**
     * HelpContext is not provided here.
     * @return <code>null</code>
     */
    public HelpCtx getHelpCtx() {
        return null;
    }

    public HelpAboutDialog getDialog() {
		return helpAboutDialog;
	}
    
}
