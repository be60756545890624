/*
 * Shows a modal error dialog whose body is a bordered panel holding the message as an HTML label.
 * notifyShowRelatedDNErrorMessage has getShowRelatedDNDialogDescriptor build that panel and wrap
 * it in a DialogDescriptor. The descriptor is set to the requested message type with a single OK
 * option, modality, bottom-aligned options and a help context, then shown through the displayer.
 * Creating the descriptor, the displayer and the help context is done in separate package-private
 * methods, so a subclass in the same package can replace any of them.
 */
package com.nokia.oss.tpftpt.tptmol.dialog;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;

/**
 * This class displays the error dialog of the Show Related DNs view.
 */

public class ShowRelatedDNErrorDialog {

	/**
	 * The left inset is half the 12-pixel inset used on the top, bottom and right.
	 */
	private static final int BORDER_LEFT = 6;
	private static final int BORDER = 12;
	/**
	 * Extra width and height added to the label's preferred size when sizing the panel.
	 */
	private static final int ICON_PANEL_WIDTH = 30;
	private static final int BUTTON_PANEL_HEIGHT = 25;
	static final private String HELP_ID = "mofdesktop,Opening Show Related DNs view";

	public void notifyShowRelatedDNErrorMessage(String message, String title) {


		DialogDescriptor dialogDescriptor = getShowRelatedDNDialogDescriptor(message, title, DialogDescriptor.ERROR_MESSAGE);
		DialogDisplayer dialogDisplayer = getShowRelatedDNErrorDialogDisplayer();
		dialogDisplayer.notify(dialogDescriptor);
	}

	DialogDescriptor getShowRelatedDNDialogDescriptorInstance(DFPanel msgPanel, String title) {
		return new DialogDescriptor(msgPanel, title);
	}

	DialogDisplayer getShowRelatedDNErrorDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	/**
	 * @return HelpCtx
	 */
	HelpCtx getRelatedDnHelpCtx() {
		return new HelpCtx(HELP_ID);
	}
	
	private DialogDescriptor getShowRelatedDNDialogDescriptor(String message, String title, int messageType) {
		DFPanel msgPanel = getShowRelatedDNErrorMessagePanel(message);
		DialogDescriptor dialogDescriptor = getShowRelatedDNDialogDescriptorInstance(msgPanel, title);
		dialogDescriptor.setMessageType(messageType);
		// A single OK button is the only way to close the dialog from its options.
		dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
		dialogDescriptor.setModal(true);
		dialogDescriptor.setOptionsAlign(DialogDescriptor.BOTTOM_ALIGN);
		dialogDescriptor.setHelpCtx(getRelatedDnHelpCtx());
		return dialogDescriptor;
	}

	/**
	 * Method to design error message layout which will appear on Dialog Box
	 * 
	 * @param message
	 * @return panel
	 */
	private DFPanel getShowRelatedDNErrorMessagePanel(String message) {
		int buttonPanelHeight = BUTTON_PANEL_HEIGHT;
		int iconPanelWidth = ICON_PANEL_WIDTH;
		DFLabel deleteMessageText = new DFLabel();
		// The fixed 250px paragraph width makes Swing wrap a long message onto several lines
		// instead of widening the dialog.
		deleteMessageText.setText("<html><p style=width:250px> <font color=rgb(0,0,102) />" + message + "</p></html>");
		Dimension textPreferredSize = deleteMessageText.getPreferredSize();
		int textHeight = (int) textPreferredSize.getHeight();
		int textWidth = (int) textPreferredSize.getWidth();
		// The label's wrapped size plus the fixed margins becomes the panel size, e.g. a 250x48
		// label gives a 280x73 panel.
		int messagePanelHeight = textHeight + buttonPanelHeight;
		int messagePanelWidth = textWidth + iconPanelWidth;
		deleteMessageText.setName("deleteMsgText");
		Dimension messagePanelDimension = new Dimension(messagePanelWidth, messagePanelHeight);
		DFPanel messagePanel = new DFPanel();
		messagePanel.setName("msgPanel");
		EmptyBorder emptyBorder = new EmptyBorder(new Insets(BORDER, BORDER_LEFT, BORDER, BORDER));
		messagePanel.setBorder(emptyBorder);
		messagePanel.setPreferredSize(messagePanelDimension); 
		messagePanel.add(deleteMessageText);
		return messagePanel;
	}
}
