package com.nokia.oss.rulgui.ruledt.util;

import java.awt.Dialog;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;

/***************
 * Class responsble for displaying the Rule Notification ( Infromation ,
 * Warnings or Errors)
 */
public class RuleNotificationDisplayer {

	/**
	 * This method displays a Information Dialog
	 * 
	 * @param title
	 *            - title of the Dialog
	 * @param infoMessage
	 *            - Informaion Message to be displayed on the Dialog
	 */
	public void showInfoDialog(String title, String infoMessage) {
		showDialog(DialogDescriptor.INFORMATION_MESSAGE, title, infoMessage);
	}

	/**
	 * This method displays a Warining Dialog
	 * 
	 * @param title
	 *            - title of the Dialog
	 * @param infoMessage
	 *            - Informaion Message to be displayed on the Dialog
	 */
	public void showWarningDialog(String title, String infoMessage) {
		showDialog(DialogDescriptor.WARNING_MESSAGE, title, infoMessage);
	}

	/**
	 * This method displays a Error Dialog
	 * 
	 * @param title
	 *            - title of the Dialog
	 * @param infoMessage
	 *            - Informaion Message to be displayed on the Dialog
	 */
	public void showErrorDialog(String title, String infoMessage) {
		showDialog(DialogDescriptor.ERROR_MESSAGE, title, infoMessage);
	}

	/**
	 * This method is repsonsilbe to create a Dialog with a message. This method
	 * makes use of the Netbeans Dialog Displayer to display message on the Dialog. <br>
	 * Various Error message types used are <br>
	 * <ul>
	 * <li>Information message type: DialogDescriptor.INFORMATION_MESSAGE, </li>
	 * <li>Warning message type:  DialogDescriptor.WARNING_MESSAGE</li>
	 *  <li>Error message type: DialogDescriptor.ERROR_MESSAGE </li>
	 * 
	 * 
	 * @param messageType
	 *            - type of the Message to be passed
	 * @param title
	 *            - title of the Dialog
	 * @param infoMessage
	 *            - Informaion Message to be displayed on the Dialog
	 */
	private void showDialog(int messageType, String title, String infoMessage) {
		// All three notification kinds go through here. Only the message type differs.
		DialogDescriptor infoDialog = getDialogDescriptor(infoMessage, title,
				messageType, null);
		Dialog dialog = getDialogDisplayer().createDialog(infoDialog);
		setVisible(dialog);
	}

	/**
	 * This method sets the Dialog Description
	 * 
	 * @param message
	 *            - Informaion Message to be displayed on the Dialog
	 * @param title
	 *            - title of the Dialog
	 * @param messageType
	 *            - type of the Message to be passed
	 * @param name
	 *            - help content of the Dialog
	 * @return DialogDescriptor with message Type
	 */
	private DialogDescriptor getDialogDescriptor(String message, String title,
			int messageType, HelpCtx name) {
		// This goes through the overridable two-argument factory, so overriding that factory
		// changes every notification dialog.
		DialogDescriptor dialogDescriptor = getDialogDescriptor(message, title);
		dialogDescriptor.setMessageType(messageType);
		// Replaces the default buttons with a single close option.
		dialogDescriptor.setOptions(new Object[] { DialogDescriptor.CLOSED_OPTION });
		// Modal, so setVisible blocks until the dialog is dismissed.
		dialogDescriptor.setModal(true);
		dialogDescriptor.setHelpCtx(name);
		return dialogDescriptor;
	}

	/**
	 * This method creates a Netbeans Dialog Descriptor
	 * 
	 * @param message
	 *            - Informaion Message to be displayed on the Dialog
	 * @param title
	 *            - title of the Dialog
	 * 
	 * @return DialogDescriptor
	 */
	DialogDescriptor getDialogDescriptor(String message, String title) {
		return new DialogDescriptor(message, title);
	}

	/**
	 * Netbeans API to return the Dialog Displayer object. This object is
	 * responsible to display Information , Warning , Error and Input Dialogs
	 * 
	 * @return DialogDisplayer Object
	 */
	DialogDisplayer getDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	/**
	 * Creates a modal Dialog Descriptor with an OK option
	 * 
	 * @param title
	 *            - title of the Dialog
	 * @param panel
	 *            - content to be displayed on the Dialog
	 * 
	 * @return DialogDescriptor
	 */
	DialogDescriptor getDialogDescriptor(String title, Object panel) {
		// OK is both the only option and the initial value.
		return new DialogDescriptor(panel, title, true,
				new Object[] { NotifyDescriptor.OK_OPTION },
				NotifyDescriptor.OK_OPTION, 0, null, null);
	}

	/**
	 * Makes the Dialog passed as Argument to be Visible on Display
	 * 
	 * @param dialog
	 *            - Dialog to be made visible
	 */
	protected void setVisible(Dialog dialog) {
		dialog.setVisible(true);
	}
}
