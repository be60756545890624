package com.nokia.oss.pem.gui.wizards;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

/**
 * Single wizard step that shows its name panel and hands validation and change listening to its
 * controller.
 */
public abstract class AbstractWizardPanel implements WizardDescriptor.FinishablePanel
{

    /** The view of this wizardPanel*/
    protected AbstractNamePanel panelUI = null;
    /** The controller of this panel contains all logic triggered
     * by the view
     */
    protected AbstractWizardController myController = null;
    
    private final EventListenerList listeners = new EventListenerList();
    
    /**Returns whether the Panel should be shown as finishing panel*/
    public boolean isFinishPanel() 
    {
        // Always true, so Finish is offered on this step without further pages.
        return true;
    }

    /**Adds a Changelistener to the dialog which is invoked when any data 
     * in the wizard-panel changes
     */
    public void addChangeListener(ChangeListener l) 
    {
        //the controller propagates the events from the panel to all listeners
        getController().addChangeListener(l);
    }

    /**Gets the gui component of this panel, which is the AbstractNamePanel
     * 
     */
    public Component getComponent() 
    {
        return getPanelUI();
    }

    abstract public AbstractWizardController getController();
    
    /**This panel provides no help context
     */
    public HelpCtx getHelp() 
    {
        // No HelpCtx is returned here; a help ID may still be set on the component itself.
        return null;
    }

    /**Checks whether the data input into all field of the wizard is valid
     * @return the returnvalue of the isValid check of the controller
     */
    public boolean isValid() 
    {
        // Besides answering, this updates the wizard error message and flags invalid fields, as
        // the controller's isValid does so.
        return getController().isValid();
    }

    /**Does nothing, no settings are read into the wizard
     */
    public void readSettings(Object settings) 
    {

    }

    /**removes the given changelistener, for example after the window is closed
     */
    public void removeChangeListener(ChangeListener l) 
    {
        getController().removeChangeListener(l);
    }

    protected void fireChange() 
    {
        ChangeListener[] chListeners = listeners.getListeners(ChangeListener.class);
        ChangeEvent e = new ChangeEvent(this);
        for (int i = 0; i < chListeners.length; i++) 
        {
            chListeners[i].stateChanged(e);
        }
    }

    /** Does nothing, no settings are stored from the wizard
     * 
     */
    public void storeSettings(Object settings) 
    {

    }

    abstract protected AbstractNamePanel getPanelUI();

}
