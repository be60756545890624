package com.jalrorio.oss.fm.mofd.objectstatus.tool.util;

import org.openide.DialogDescriptor;
import org.openide.util.HelpCtx;

/**
 * Utility class for the Dialog part
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	/**
	 * Creates a modal dialog descriptor with a single OK option.
	 * 
	 * @param message
	 * @param title
	 * @param messageType
	 * @param helpCtx
	 * @return the configured dialog descriptor
	 */
	public static DialogDescriptor getDialogDescriptor(String message, String title, int messageType, HelpCtx helpCtx) {
		// The message and title are passed to the two-argument DialogDescriptor constructor; every
		// other setting is applied below.
		DialogDescriptor dialogDescriptor = getDialogDescriptor(message, title);
		dialogDescriptor.setMessageType(messageType);
		// OK is the only button offered.
		dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
		// Modal, so the dialog blocks input to other windows until it is dismissed.
		dialogDescriptor.setModal(true);
		dialogDescriptor.setOptionsAlign(DialogDescriptor.BOTTOM_ALIGN);
		dialogDescriptor.setHelpCtx(helpCtx);
		return dialogDescriptor;
	}

	private static DialogDescriptor getDialogDescriptor(String message, String title) {
		return new DialogDescriptor(message, title);
	}
}
