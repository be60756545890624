package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Dialog showing an optional title and an optional description.
 */
public abstract class AlertDialog extends FunctionDialog {

    /**
     * Builds an alert dialog box.
     * 
     * @param alertTitle
     *            title of dialog box
     * @param description
     *            description of dialog box
     * @param aFrame
     *            owner frame
     */
    public AlertDialog(String alertTitle, String description, JFrame aFrame) {
	super(aFrame);
	// Built after super(), so the user control area must already exist when the parent constructor
	// returns.
	buildUI(alertTitle, description);
    }

    /**
     * Builds an alert dialog box.
     * 
     * @param alertTitle
     *            title of dialog box
     * @param description
     *            description of dialog box
     * @param aDialog
     *            owner dialog
     */
    public AlertDialog(String alertTitle, String description, JDialog aDialog) {
	super(aDialog);
	buildUI(alertTitle, description);
    }

    private void buildUI(String alertTitle, String description) {
	myAlertTitle = alertTitle;
	myDescription = description;
	// A null title or description adds no label. The title label, if any, is added before the
	// description label.
	if (myAlertTitle != null) {
	    DFLabel titleLabel = new DFLabel(myAlertTitle);
	    titleLabel.setForTitle(true);
	    getUserControlArea().add(titleLabel);
	}
	if (myDescription != null) {
	    MultiLineLabel descriptionLabel = new MultiLineLabel(myDescription);
	    descriptionLabel.setForegroundArea(true);
	    getUserControlArea().add(descriptionLabel);
	}
    }

    private String myAlertTitle;
    private String myDescription;

}
