/*
 * Forwards each editor property change to the panel's checkValidation, which fires a ChangeEvent
 * so wizard listeners call isValid again and it re-runs validateEditorValue.
 */
package com.nokia.oss.mofcli.cliwiz.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Triggers revalidation of the mandatory panel whenever an attribute editor changes.
 */
public class WizardPropertyEditorListener implements PropertyChangeListener, Serializable {

	private static final long serialVersionUID = 1L;
	
	/** **************************** Variables ************************** */
	
	private MandatoryUIPanel mymandatoryUIPanel = null;
	
	
	public WizardPropertyEditorListener(MandatoryUIPanel mandatoryUIPanel) {
		mymandatoryUIPanel = mandatoryUIPanel;
	}
	
	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent arg0) {
		// The event's name and values are ignored, so any property change starts the full recheck;
		// a null panel here would throw NullPointerException.
		mymandatoryUIPanel.checkValidation(); 
		
	}
}
