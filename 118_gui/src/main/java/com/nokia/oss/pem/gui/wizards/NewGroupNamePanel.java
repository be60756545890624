package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.pem.gui.PEMDataModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * View for a new group: a mandatory, labelled name field and the help context of the create group
 * dialog.
 */
public class NewGroupNamePanel extends AbstractNamePanel implements PropertyChangeListener, HelpCtx.Provider
{

    private static final String NEW_GROUP_TEXT_FIELD = "NewGroupTextField";
         
    /** fired when the OK button is pressed while the WizardDescriptor dialog
     * is exposed
     */
   public void propertyChange(PropertyChangeEvent evt) 
   {
       if( evt.getSource() instanceof WizardDescriptor)
       {
           WizardDescriptor wd = (WizardDescriptor)evt.getSource();
           // Compared by identity with FINISH_OPTION; any other closing option, such as Cancel, is
           // ignored.
           if("value".equals(evt.getPropertyName()) &&
                   wd.getValue() == WizardDescriptor.FINISH_OPTION)
            {
               // Removed before onOKClick so a later "value" event on the same descriptor cannot
               // run it a second time.
               wd.removePropertyChangeListener(this);
               myController.onOKClick();
            }
       }
	}

    protected void createAndAddListeners() 
    {
        //Register a listener to fire events when the form entries change
        il = new InputLineListener();
        // One shared listener for all three fields: any edit fires the controller's change event
        // so the wizard checks the input again.
        nameTextField.getDocument().addDocumentListener(il);

        presentationNameTextField.getDocument().addDocumentListener(il);
        
        descriptionTextField.getDocument().addDocumentListener(il);
	}
	
    protected Component buildUI()
	{
        this.setLayout(new BorderLayout());
        // Insets are top 11, left 12, bottom 1 and right 11 pixels.
        this.setBorder(new EmptyBorder(11, 12, 1, 11));
        this.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(NotifyDescriptor.class, "ACSD_InputPanel")); // NOI18N
        
		// Add the panel in the center of this panel
		this.add(buildInnerPanel(), BorderLayout.CENTER);
		return this;
	}

	/**Builds the inner panel containing the components of the group panel
	 * 
	 * The panel itself uses a vertical box and inside this box 
	 * a horizontal box with <label>name</label> <textfield>name</textfield>
	 */
    private JPanel buildInnerPanel()
    {
        // Replaces the label created in the base class, so this panel shows the "NameLabel" text
        // instead of the ID label.
        nameFieldLabel = new JLabel(NbBundle.getMessage(PEMDataModel.class, "NameLabel"));
        nameTextField.setName(NEW_GROUP_TEXT_FIELD);
        nameTextField.setMandatoryEntry(true);
        nameTextField.setDocLength(64);


	    presentationNameTextField.setName("NewGroupPresentationNameTextField");
	    descriptionTextField.setName("NewGroupDescriptionTextField");

        
        JPanel retPan = new JPanel();
        Box  vGroupBox = Box.createVerticalBox();

        Box hNameBox = Box.createHorizontalBox();
        Box hPresentationBox = Box.createHorizontalBox();
        Box hDescriptionBox = Box.createHorizontalBox();
                
        hNameBox.add(nameFieldLabel);
        // A 7-pixel gap separates each label from its field.
        hNameBox.add(Box.createHorizontalStrut(7));
        hNameBox.add(nameTextField);

        hPresentationBox.add(presentationNameFieldLabel);
        hPresentationBox.add(Box.createHorizontalStrut(7));
        hPresentationBox.add(presentationNameTextField);

        hDescriptionBox.add(descriptionFieldLabel);
        hDescriptionBox.add(Box.createHorizontalStrut(7));
        hDescriptionBox.add(descriptionTextField);

        vGroupBox.add(hNameBox);
        
        retPan.add(vGroupBox);
        return retPan;
    }

    /**
     * @return the help context of the create group dialog
     */
    public HelpCtx getHelpCtx()
    {
       return new HelpCtx(NbBundle.getMessage(PEMDataModel.class,"CreateNewGroupDialogHelp"));
    }
}
