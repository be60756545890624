package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class implements an alert dialog which displays an information message
 * with the information icon and a Close button.
 */

public class InformationDialog extends AlertDialog
	{

	public InformationDialog(String alertTitle, String description,
	              JFrame owner)
		{
		super(alertTitle, description, owner );
		// Runs after the AlertDialog constructor, which must already have created the icon label
		// and cancel button.
		buildUI();
		}

	public InformationDialog(String alertTitle, String description,
	              JDialog owner)
		{
		super(alertTitle, description, owner);
		buildUI();
		}

	private void buildUI()
		{
		// The icon is read from the Metal look-and-feel resources, so that path must be on the
		// classpath.
		ImageIcon icon = new ImageIcon(getClass().getResource("/javax/swing/plaf/metal/icons/Inform.gif"));
		getIconLabel().setIcon(icon);
		getCancelButton().setText("Close");
		}
	}
