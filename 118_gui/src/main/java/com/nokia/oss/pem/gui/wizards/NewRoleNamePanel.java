/*
 * A role panel with ID, presentation name and description fields that starts role creation when
 * its wizard finishes. buildUI lays out the fields, and createAndAddListeners attaches one input
 * listener to all three. propertyChange calls the controller's onOKClick once the wizard's value
 * becomes FINISH_OPTION.
 */
package com.nokia.oss.pem.gui.wizards;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.util.NbBundle;

public class NewRoleNamePanel extends AbstractNamePanel implements PropertyChangeListener {
    
	public void propertyChange(PropertyChangeEvent evt) {
	        if (evt.getSource() instanceof WizardDescriptor && WizardDescriptor.PROP_VALUE.equals(evt.getPropertyName())) {
	            WizardDescriptor wd = (WizardDescriptor) evt.getSource();
	            // Compared by identity with FINISH_OPTION; the listener removes itself before
	            // calling onOKClick, so later value changes on the same descriptor do not call it
	            // again.
	            if (wd.getValue() == WizardDescriptor.FINISH_OPTION){
	                wd.removePropertyChangeListener(this);    
	                myController.onOKClick();
	            }
	        }
	}
	    					    	
	protected void createAndAddListeners(){
    	//Place a listeners in the text fields for checking sanity of name
    	il = new AbstractNamePanel.InputLineListener();
    	nameTextField.getDocument().addDocumentListener(il);
    	presentationNameTextField.getDocument().addDocumentListener(il);
    	descriptionTextField.getDocument().addDocumentListener(il);
	}
	    
	/**
	 * Lays out this panel with the name, presentation name and description fields.
	 * 
	 * @return this panel
	 */
    protected Component buildUI() {
        setLayout(new BorderLayout());
        // Insets are 11 top, 12 left, 1 bottom and 11 right.
        setBorder(new EmptyBorder(11, 12, 1, 11));
        
        getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(NotifyDescriptor.class, "ACSD_InputPanel")); //NOI18N
        add (buildInnerPanel(), BorderLayout.CENTER);
        return this;
    }
	
    private JPanel buildInnerPanel() {
        nameTextField.setName("NewRoleNameTextField");
		// Only the ID field is mandatory; the description is capped at 250 through setDocLength.
		nameTextField.setMandatoryEntry(true);

        presentationNameTextField.setName("NewRolePresentationNameTextField");
        descriptionTextField.setName("NewRoleDescriptionTextField");
        descriptionTextField.setDocLength(250);
		 
		JPanel retPan = new JPanel();
		// Each row is label, 7-pixel strut, field; the rows are stacked vertically with 5-pixel
		// gaps, and the stack is wrapped in a plain JPanel.
		Box vRoleBox = Box.createVerticalBox();
		
		Box hNameBox = Box.createHorizontalBox();
		Box hPresentationBox = Box.createHorizontalBox();
		Box hDescriptionBox = Box.createHorizontalBox();
		
		hNameBox.add(nameFieldLabel);
		hNameBox.add(Box.createHorizontalStrut(7));
		hNameBox.add(nameTextField);
		
		hPresentationBox.add(presentationNameFieldLabel);
		hPresentationBox.add(Box.createHorizontalStrut(7));
		hPresentationBox.add(presentationNameTextField);
		
		hDescriptionBox.add(descriptionFieldLabel);
		hDescriptionBox.add(Box.createHorizontalStrut(7));
		hDescriptionBox.add(descriptionTextField);
		
		vRoleBox.add(hNameBox);
		vRoleBox.add(Box.createVerticalStrut(5));
		vRoleBox.add(hPresentationBox);
		vRoleBox.add(Box.createVerticalStrut(5));
		vRoleBox.add(hDescriptionBox);
		retPan.add(vRoleBox);
		return retPan;
    }
    
}
