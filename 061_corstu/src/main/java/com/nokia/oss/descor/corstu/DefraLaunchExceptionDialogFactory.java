/*
 * Builds a modal warning dialog, captioned with the launch-error title, that shows the given
 * message and has a single "Exit" button.
 */
package com.nokia.oss.descor.corstu;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class DefraLaunchExceptionDialogFactory  {
	static final String OES_DESKTOP_LAUNCH_ERROR = "NetAct Monitor Launch Error";
	
	public JDialog createDialogInstance(final String msg) {
		JOptionPane jp = new JOptionPane( msg, JOptionPane.WARNING_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null, new Object[] { "Exit" });
		return jp.createDialog(null, OES_DESKTOP_LAUNCH_ERROR);
	}
}
