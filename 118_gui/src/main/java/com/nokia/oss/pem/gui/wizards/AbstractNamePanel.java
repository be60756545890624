/*
 * Base Swing panel for a wizard page, holding three text fields (ID, presentation name,
 * description) with their labels and error labels. Field initializers run before the constructor
 * body, so the fields already exist when the subclass's buildUI lays them out. The subclass's
 * createAndAddListeners then attaches an InputLineListener to their documents. From then on, every
 * edit reaches the controller's fireChangeEvent. The controller itself is attached later, through
 * setController.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.uimodule.uicomponents.format.FixedLengthTextField;
import com.nokia.oss.pem.gui.PEMDataModel;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.NbBundle;

public abstract class AbstractNamePanel extends JPanel implements PropertyChangeListener
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * All three fields pass MAX_FIELD_LENGTH (32) as both constructor arguments, the same constant
     * the controller uses.
     */
    protected FixedLengthTextField nameTextField = new FixedLengthTextField(AbstractWizardController.MAX_FIELD_LENGTH, AbstractWizardController.MAX_FIELD_LENGTH);
    protected FixedLengthTextField presentationNameTextField = new FixedLengthTextField(AbstractWizardController.MAX_FIELD_LENGTH, AbstractWizardController.MAX_FIELD_LENGTH);
    protected FixedLengthTextField descriptionTextField = new FixedLengthTextField(AbstractWizardController.MAX_FIELD_LENGTH, AbstractWizardController.MAX_FIELD_LENGTH);

    protected JLabel nameErrorLabel = new JLabel("");
    protected JLabel presentationErrorLabel = new JLabel("");
    protected JLabel descriptionErrorLabel = new JLabel("");

    protected JLabel nameFieldLabel = new JLabel(NbBundle.getMessage(PEMDataModel.class, "IDLabel"));
    protected JLabel presentationNameFieldLabel = new JLabel(NbBundle.getMessage(PEMDataModel.class, "PresentationLabel"));
    protected JLabel descriptionFieldLabel = new JLabel(NbBundle.getMessage(PEMDataModel.class, "DescriptionLabel"));

    /**
     * Document listener shared by the fields; subclasses create and register it in
     * createAndAddListeners.
     */
    protected InputLineListener il;
    
    protected AbstractWizardController myController;
    
    /**
     * Creates the panel, builds its UI and registers the listeners
     */
    public AbstractNamePanel() 
    {
        super();
        // Both calls run the subclass overrides before any subclass field initializer or
        // constructor body has run, so the overrides must not rely on subclass instance fields.
        buildUI();
        // Add listeners
        createAndAddListeners();
         
    }
    
    //add the required listeners to the fields
    abstract protected void createAndAddListeners();
    
    protected void setController(AbstractWizardController controller)
    {
        this.myController = controller;
    }
    
    abstract protected Component buildUI();
    
    //register this listener on the fields within createAndAddListeners;
    //every document change notifies the controller
    protected class InputLineListener implements DocumentListener {

        public void changedUpdate(DocumentEvent event)
        {
            doOnChange();
        }

        public void insertUpdate(DocumentEvent event)
        {
            doOnChange();
        }

        public void removeUpdate(DocumentEvent event)
        {
            doOnChange();
        }

        private void doOnChange()
        {
            // The controller must be set before the first edit; while myController is still null
            // this call throws NullPointerException.
            myController.fireChangeEvent();
        }

    }

    public void setID(String id)
    {
        // Setting text fires the registered document listener, so each call also notifies the
        // controller's change listeners.
        nameTextField.setText(id);
    }
    
    public void setPresentation(String pres)
    {
        presentationNameTextField.setText(pres);
    }
    
    public void setDescription(String desc)
    {
        descriptionTextField.setText(desc);
    }
    
    public AbstractWizardController getController()
    {
        return myController;
    }
}
