package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;
import com.nokia.oss.mofcli.cliwiz.view.Constants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This represents the context Reference Panel/Area.
 * It displays the Parent DN and selected value from Object Class List
 * 
 */
public class CustomTextArea extends DFTextArea implements ActionListener, Constants
{
    private static final long serialVersionUID = -4964842771106438726L;
    private CustomComboBox myCustomComboBox = null;
    private ContextReference myCtxRef = null;
     private static final Logger theLogger = Logger.getLogger(CustomTextArea.class.getPackage().getName());
    
    /**
     * CustomTextArea Panel Constructor initializes the constructor
     * 
     * @param ctxRef
     */
    public CustomTextArea(ContextReference ctxRef)
    {
        // The area is display-only: not editable, not focusable and transparent.
        setEditable(false);
        
        setCursor(null); 
        setOpaque(false); 
        setFocusable(false); 
        
        setLineWrap(true); 
        myCtxRef = ctxRef;
    }

    
    /**
     * Monitor for any change on object class Panel and change the text in 
     * context reference Panel accordingly.
     */
    public void actionPerformed(ActionEvent arg0) 
    {

        // Events from an empty combo, such as after clearItem, leave the current text unchanged.
        if (myCustomComboBox.getItemCount() > 0) 
        {
            setText();
        }
    }

    /**
     * method to return the custom combo box
     * @return CustomComboBox
     */
    public CustomComboBox getCustomComboBox() 
    {
        return myCustomComboBox;
    }

    /**
     * Sets the object class reference.
     * 
     * 
     * @param customComboBox
     */
    public void setCustomComboBox(CustomComboBox customComboBox) 
    {
        // The combo box must be set before any action event arrives, because the field starts as
        // null and actionPerformed uses it directly.
        myCustomComboBox = customComboBox;
        setText();
    }

    /**
     * Set the text on to the Distinguished Name Panel of wizard
     *
     */
    private void setText() 
    {

        String parentDN = getParentDN();
        String presentationName = getID();
        String labelValue = null;

        // A slash joins the two parts only when both are non-empty. For example, "A-1" and "B"
        // give "A-1/B", while with no parent node only "B" is shown.
        if (parentDN.length() > 0 && presentationName.length() > 0) 
        {
            labelValue = parentDN + "/" + presentationName;
        } 
        else 
        {
            labelValue = parentDN + presentationName;
        }
        super.setText(labelValue);
    }
    
    /**
     * Returns the parent Distinguished name
     * @return String parentDN
     */
    private String getParentDN() 
    {
        String parentDN = "";
        ServiceRegistryNode parentNode = myCtxRef.getNodeReference();

        if (parentNode != null) 
        {
            DomainEntity domainEntity = myCtxRef.getNodeReference()
                    .getDomainEntity();
            try
			{
				// On IllegalArgumentException the DN stays empty, so only the class id is
				// displayed.
				parentDN = (String) domainEntity.getAttributeValue("distinguishedName");
			}
			catch (IllegalArgumentException e)
			{
				theLogger.log(Level.FINEST,"Illegal Argument Exception occured "+e.getMessage());
			}
        }
        return parentDN;
    }
    
    /**
     * Returns the selected value from object class list
     * @return String presentationName
     */
    private String getID() 
    {
        int index = myCustomComboBox.getSelectedIndex();
        String presentationName = "";

        if (index >= 0) 
        {
            // The class id is shown, not the presentation name.
            presentationName = myCustomComboBox.getSelectedClassDef().getId();
        }
        return presentationName;
    }
    
}
