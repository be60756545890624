package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;

import org.openide.awt.StatusLineElementProvider;

/**
 * Status line element provider which supplies the <code>StatusIconPanel</code> singleton.
 */
public class StatusIconPanelFactory implements StatusLineElementProvider
{
	public Component getStatusLineElement()
	{
	    // Every call returns the same shared panel, created on the first request.
	    return StatusIconPanel.getInstance();
	}
}
