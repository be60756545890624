package com.nokia.oss.descor.corbas.onlinehelp;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * This class is responsible of showing an error dialog to the end-user if an exception is thrown when
 * they try to use the help functions within NetBeans.
 *
 */
public class ErrorDialog 
{
	
	/**
	 * Shows an error dialog whose only button is OK. The message follows a fixed prefix, so a null
	 * message appears as the text "null".
	 */
	public void show(String message) {
		String error = "Failed to launch WEB browser.\n\n" + message;
		DialogDisplayer.getDefault().notify(
	                new NotifyDescriptor(
	                        error,
	                        "Error in Online Help",
	                        NotifyDescriptor.DEFAULT_OPTION,
	                        NotifyDescriptor.ERROR_MESSAGE,
	                        new Object[]{
	                            NotifyDescriptor.OK_OPTION,
	                        },
	                        NotifyDescriptor.OK_OPTION));
	}
	
}
