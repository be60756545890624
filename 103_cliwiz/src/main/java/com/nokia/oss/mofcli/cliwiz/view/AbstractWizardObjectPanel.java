package com.nokia.oss.mofcli.cliwiz.view;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

/**
 * This class represents the component element (JComponent) which can be plugged
 * into a standard wizard framework. The component can be used to hold GUI
 * controllers which act as a panel in wizard.
 * 
 */
public abstract class AbstractWizardObjectPanel implements WizardDescriptor.Panel, Constants {

    /** help tag for panel */
    private final static String HELP_TAG = "mofdesktop,Object Creator Help"; //NOI18N

    /** collection for holding the changelistener list */
    protected ArrayList myList;

    /** caption for tab panel */
    private String myDisplayName = null;

    /** Width of the panel */
    private final static int DEFAULT_WIDTH = 600;

    /** Height of the panel */
    private final static int DEFAULT_HEIGHT = 390;

    /**
     * Constructor of the class.
     * 
     * @param displayName
     *            caption for the panel.
     */
    public AbstractWizardObjectPanel(String displayName) {
        // Listeners are kept in registration order. Duplicates are allowed, so a listener added
        // twice is stored twice.
        this.myList = new ArrayList();
        this.myDisplayName = displayName;

    } // CONSTR

    /**
     * Provides the caption name for wizard panel.
     * 
     * @return String message.
     */
    public String getDisplayName() {
        return myDisplayName;
    } // getDisplayName

    /**
     * Determines to which help panel should be referred.
     * 
     * @return HelpCtx.
     */
    @Override
    public HelpCtx getHelp() {
        // A new HelpCtx is built on every call, always with the same fixed help id.
        return new HelpCtx(HELP_TAG);

    } // getHelp

    /**
     * The preferred size is a fixed width and height.
     * 
     * @return Dimension.
     */
    public Dimension getPreferredSize() {
        // The size is always 600 by 390 whatever the content. A new Dimension is returned on each
        // call, so a caller changing it does not affect later calls.
        return new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    } // getPreferredSize

    /**
     * Not implemented.
     * 
     * @param obj
     *            not used.
     * 
     */
    public void readSettings(Object obj) {
    } // readSettings

    /**
     * Not implemented.
     * 
     * @param obj
     *            not used.
     * 
     */
    public void storeSettings(Object obj) {
    } // storeSettings

    /**
     * This method simply adds a change listener to this panel.
     * This notifies controller when the state of component has changed.
     * 
     * @param aObject
     *            assign to ChangeEvent.
     * 
     */
    public synchronized void addChangeListener(final ChangeListener aObject) {
        // Add and remove share this panel's lock because the ArrayList itself is not synchronized.
        myList.add(aObject);
    } // addChangeListener

    /**
     * This method simply removes a change listener from this panel.
     * This stops notification of controller when the state of component has
     * changed.
     * 
     * @param aObject
     *            assign to ChangeEvent.
     * 
     */
    public synchronized void removeChangeListener(final ChangeListener aObject) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice needs two
        // removals. Removing one that was never added changes nothing.
        myList.remove(aObject);
    } // removeChangeListener
}
