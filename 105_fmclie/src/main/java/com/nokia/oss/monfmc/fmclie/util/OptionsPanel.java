package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desexp.expuil.FoldablePanel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMClientSettings;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;

import org.openide.ErrorManager;

/** Panel with Options using PropertyChanges.
 *
 */

public class OptionsPanel extends DFPanel implements PropertyChangeListener {
    
    private FoldablePanel myFoldablePanel;
    private JFormattedTextField myTextField;
	private AbstractOption myOption;
	private DFLabel myLabel;
    private DFLabel myInfoLabel;
    private DFLabel myPanelName;
    /**
     * Constructor for an empty OptionsPanel
     */
    protected OptionsPanel() {
    }

    /**
     *Constructor for OptionsPanel
     *@param panelName Name of the panel
     *@param myOption Which option belongs to this panel
     *@param label Label of the textfield
     *@param initialValue Initial text value displayed in the textfield
     */
    public OptionsPanel(String panelName, AbstractOption  myOption, String label, 
                        String initialValue, String toolTipText) {
        // The info label and myOption must be set before initComponents, because addPanels passes
        // both to MyTextChangeListener.
        myInfoLabel = new DFLabel(myOption.getInfoMessage());
        this.myOption = myOption;
        initComponents(panelName, label, initialValue, toolTipText);
    }
 
    /**
     *Handles PropertyChangeEvents
     *@param event event which occured
     */
    @Override
    public void propertyChange(PropertyChangeEvent event){
            // Handles "value" events that this panel fires on itself, through
            // firePropertyChange(). If the option rejects the text, the field falls back to the
            // old value, which is the option value at the time the event was fired.
            try {
			myOption.setValue(myTextField.getText());
            } catch (Exception e) {
			myTextField.setText(event.getOldValue().toString());
                ClientLogger.notifyError(e, ErrorManager.USER);
            }
    }

    /**
     * refreshes the textfield, to show the current option value
     */
    public void revert(){
        myTextField.setText(myOption.getValue());
    }

    /**
     * fires a PropertyChangeEvent
     */
    public void firePropertyChange(){
        // PropertyChangeSupport does not fire when the old and new values are equal and non-null,
        // so unchanged text causes no update.
        firePropertyChange("value", myOption.getValue(), myTextField.getText());
    }

    /**
     * is called from constructor, this class has a complex layout
     *@param panelName Name of the panel
     *@param label Label of the textfield
     *@param initialValue Initial text value displayed in the textfield
     **/
    private void initComponents(String panelName, String label, 
                                String initialValue, String toolTipText) 
    {
        setLayout(new BorderLayout());
        
        myFoldablePanel = new FoldablePanel();
        addPanels(panelName, label, initialValue, toolTipText);
        // Listens only to "value" events of this panel. Events from the text field go to
        // MyPropertyChangeListener.
        addPropertyChangeListener("value", this);

    }

     /**
      * Creates every child component. A second call replaces the fields and adds another line to
      * the foldable panel.
      */
     public void addPanels(String panelName, String label, String value, String toolTipText ) {
         
        //Define panels for the rows of the table
        myPanelName = new DFLabel(panelName);
        DFPanel myPanel = new DFPanel();
        myPanel.setLayout(new GridLayout(1,2));
        myLabel = new DFLabel(label);
        myLabel.setFont(new Font(null, Font.BOLD, 12));
        myTextField = new JFormattedTextField();
        myTextField.setText(value);
        // JFormattedTextField fires "value" when its committed value changes. The listener checks
        // the text but does not store it.
        myTextField.addPropertyChangeListener("value", new MyPropertyChangeListener());
        myTextField.addActionListener(new MyTextChangeListener(myInfoLabel, myOption));
        myPanel.add(myLabel);
        myPanel.add(myTextField);
        DFLabel test = new DFLabel("");
        test.setFocusable(false);
        test.setForTitle(false);
        myFoldablePanel.addLine(myPanelName, test, myPanel);
        
      }
    
     private class MyPropertyChangeListener implements PropertyChangeListener{
     
         @Override
         public void propertyChange(PropertyChangeEvent evt) {
             
             try {
                 // Empty text, blank text and text outside the long range all throw
                 // NumberFormatException.
                 long value = Long.valueOf(myTextField.getText());
                 myOption.validate(value);
             } catch (NumberFormatException e) {
                 revert();
                 
                 // A parse failure is reported with a generic message. A rejected number is
                 // reported by the option itself, and only a failure of that report reaches the
                 // user here.
                 AgentException agentException = new AgentException(
                     PropertiesHandler.getMessage(FMClientSettings.class, "FMClientSettings.IllegalNumberFormatError"));
                 ClientLogger.notifyError(agentException, ErrorManager.USER);
                 
             } catch (AgentException e) {
                 revert();
                 try {
                     myOption.notifyValidateError();
                 } catch (AgentException e1) {
                     ClientLogger.notifyError(e1, ErrorManager.USER);
                 }                 
             }
         }
     }  
     
     public FoldablePanel getFoldablePanel() {return myFoldablePanel;}
    
    public Component getInfoLabel() { return myInfoLabel;}    
     
}
