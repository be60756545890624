/*
 * Builds and shows a modal message dialog for monitor session errors. showDialog gets a localized
 * title from the update-instance key, and createDialogDescriptor wraps the message with a single
 * Close button. displayDialog then creates the dialog through the default DialogDisplayer, copies
 * the main window's icon onto it, fixes its size and returns it so showDialog can make it visible.
 * The button, dialog and displayer come from package-private methods, so code in the same package
 * can override them.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Monitor session dialog implementation.This claas is responsible to show
 * error dialog for monitor session exceptions and other monitor session
 * related exception.
 */
public class MonitorSessionDialog implements HelpCtx.Provider {

	/**
	 * Displays error message.
	 * @param message user message to display.
	 * @param messageType message type like information, error etc.
	 */
	public void showDialog(final String message, final int messageType) {
		Object innerPane = message;
		String titleMessage = NbBundle.getMessage(MonitorSessionDialog.class,
				MonitorSessionConstants.UPDATE_MONITOR_INSTANCE);
		final DialogDescriptor dialogDescriptor = createDialogDescriptor(
				innerPane, titleMessage, messageType);
		Dialog dialog = displayDialog(dialogDescriptor);
		// Because the descriptor is modal, this call blocks the caller until the user closes the
		// dialog.
		dialog.setVisible(true);		
	}

	DialogDescriptor createDialogDescriptor(final Object innerPane,
			final String title, final int messageType) {
		final DialogDescriptor dialogDescriptor = new DialogDescriptor(
				innerPane, title);
		dialogDescriptor.setModal(true);
		dialogDescriptor.setMessageType(messageType);
		dialogDescriptor.setHelpCtx(getHelpCtx());
		DFButton closeButton = getButton(NbBundle.getMessage(
				MonitorSessionDialog.class, MonitorSessionConstants.CLOSE));
		closeButton.setFocusable(true);
		// The Close button is both the only option and the only closing option, so pressing it is
		// the way the dialog dismisses itself.
		dialogDescriptor.setOptions(new Object[] { closeButton });
		dialogDescriptor.setClosingOptions(new Object[] { closeButton });
		return dialogDescriptor;
	}

	DFButton getButton(final String buttonText) {
		return new DFButton(buttonText);
	}

	Dialog displayDialog(final DialogDescriptor dialogDescriptor) {
		Frame mainWindow = getFrame();
		final Dialog dialog = getDialog(dialogDescriptor);
		final Image imageIcon = getImageIcon(mainWindow);
		dialog.setIconImage(imageIcon);
		dialog.setResizable(false);
		// Packing after turning off resizing sizes the dialog once to fit its message and button.
		dialog.pack();
		return dialog;
	}

	private Frame getFrame() {
		return WindowManager.getDefault().getMainWindow();
	}

	Dialog getDialog(DialogDescriptor dd) {
		return getDialogDisplayer().createDialog(dd);
	}

	private Image getImageIcon(final Frame mainWindow) {
		return mainWindow.getIconImage();
	}

	DialogDisplayer getDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Creating and Deleting Monitor Sessions Help");
	}
}
