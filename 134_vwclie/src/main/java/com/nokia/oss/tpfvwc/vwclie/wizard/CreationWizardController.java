package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.interfaces.cmui.ScopeCookie;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * The controller of the View Creation Panels. 
 * View creation wizard involves single panel. The view and controller objects 
 * defined to display the panel and store the entered data.
 * 
 * 
 */
public class CreationWizardController  {
    
    /** Message used when the entered data is valid */
    private static final String MESSAGE_OK = "";

    /** Error message for entering an invalid name */
    private static final String MESSAGE_WRONG_NAME =
        NbBundle.getMessage(CreationWizardController.class,
            "CreationWizardController.messageWrongName");

    /** Error message for entering an invalid parent */
    private static final String MESSAGE_WRONG_PARENT = 
        NbBundle.getMessage(CreationWizardController.class, 
            "CreationWizardController.messageWrongParent");

    /** Help context if root folder wizard is displayed */
    private static final String HELP_CTX_ROOT_FOLDER =
        "mofdesktop,Creating Root Folder Help";

    /** Help context if child folder wizard is displayed */
    private static final String HELP_CTX_CHILD_FOLDER =
        "mofdesktop,Creating Child Folder Help";

    /** All registered listeners */
    private List myListeners = new ArrayList();

    /* UI */
    private CreationWizardPanel myView;        // Panel

    /* Used to store the selected data */
    private Node myParent;                     ///< stores selected parent
    /**
     * This is set only by setWizardDescriptor. isValid writes the error message through it, so it
     * must be set before the panel is shown or validated.
     */
    private WizardDescriptor myWizardDescriptor;
    
    /**
     * Creates a new controller for the create wizard.
     *
     * @param view The view this controller reads its data from and updates.
     */
    public CreationWizardController (CreationWizardPanel view) {
        myView = view;
    }
    
    
    /**
     * Updates the view and controller from data model. Must be called if data
     * model must be display in UI. Called by the wizard from
     * <code>WizardDescriptor</code>.
     *
     * @param parent Selected parent
     * @param name Name initially displayed
     */
    void setModel(Node parent, String name) {
        // The name is set before updateParent so that the change event fired there already sees
        // the final text.
        myView.myName.setText(name);
        
        updateParent(parent);
        // select name, so when user start typing, he add the name to created
        // file
        myView.myName.selectAll();        
    }

    /**
     * Gets the parent node the user finally has selected.
     *
     * @return The parent node or null if the user choosed to create a new
     *    root node.
     */
    public Node getParent() {
        // When the root checkbox is checked, null is returned even if a parent was chosen earlier.
        // That parent is kept, so unchecking root brings it back.
        return myView.myRoot.isSelected() ? null : myParent;
    }

    /**
     * Gets the name the user finally has entered.
     *
     * @return The name.
     */
    public String getName() {
        return myView.myName.getText();
    }
    
    /**
     * Updates the change of <code>myView.myRoot</code> has
     * checked or cheched.
     */
    public void updateRoot() {
        boolean root = myView.myRoot.isSelected();

        if (root) {
            myView.myParent.setText(CreationWizardPanel.ROOT_NAME);
            myView.myBrowse.setEnabled(false);            
            myView.setHelpCtx(HELP_CTX_ROOT_FOLDER);
        }
        else {
            // Unchecking root shows the previously chosen parent again. If none was ever chosen,
            // the root name stays, and the parent check in isValid fails until one is browsed.
            myView.myParent.setText(
                myParent != null ? myParent.getDisplayName() : CreationWizardPanel.ROOT_NAME
            );
            myView.myBrowse.setEnabled(true);
            myView.setHelpCtx(HELP_CTX_CHILD_FOLDER);
        }

        // Listeners, normally the wizard, re-query isValid on every event, so each UI change is
        // revalidated.
        fireChangeEvent();
    }

    /**
     * Updates the view if a new parent has selected.
     */
    void updateParent(Node parent) {
        myParent = parent;
        
        // A null parent means root. Browse stays enabled only when the root checkbox is disabled,
        // because then picking a parent is the only way to become valid.
        if (parent == null) {
            myView.myParent.setText(CreationWizardPanel.ROOT_NAME);
            myView.myRoot.setSelected(true);
            myView.myBrowse.setEnabled(!myView.myRoot.isEnabled());
        } else {
            myView.myParent.setText(parent.getDisplayName());
            myView.myRoot.setSelected(false);            
            myView.myBrowse.setEnabled(true);
        }

        fireChangeEvent();
    }

    /**
     * Check the so far entered data. If they are valid the method updates the
     * view to display this by updating the wizard error/info message.
     *
     * @return true if the so far entered data is valid, false otherwise.
     */
    public boolean isValid() {
        // Both lengths use the trimmed text. A whitespace-only name counts as empty, and 999
        // trimmed characters is the longest accepted name.
        boolean validName = (myView.myName.getText().trim().length() > 0);
        boolean validNameLength = myView.myName.getText().trim().length() < 1000;
        boolean validParent = hasValidParent() || isRootFolderSelected();
        String message = MESSAGE_OK;

        // Only the first failing check is reported, in this order: empty name, overlong name,
        // parent.
        if (!validName) {
            message = MESSAGE_WRONG_NAME;
        }
        else if (!validNameLength) {
            message = NbBundle.getMessage(CreationWizardController.class,
                "CreationWizardController.messageNameLengthExceeded"); 
        }        
        else if (!validParent) {
            message = MESSAGE_WRONG_PARENT;
        }
        // The empty MESSAGE_OK clears any earlier error. An overlong name appears only in the
        // message; its field is not marked invalid.
        myWizardDescriptor.putProperty("WizardPanel_errorMessage", message);
        myView.myName.setInvalidEntry(!validName);
        myView.myParent.setInvalidEntry(!validParent);

        return 
            (validName) 
            && (validNameLength)
            && (validParent);
    }

    /**
     * Checks if root folder is selected
     *
     * @return true if no parent is set and the enabled root flag is selected
     */
    private boolean isRootFolderSelected() {
        // A checked root counts only while the checkbox is enabled. updateParent(null) checks it
        // even when it is disabled, and that state is not a valid choice.
        return (getParent() == null)
            && myView.myRoot.isSelected()
            && myView.myRoot.isEnabled();
    }

    /**
     * Checks the selected parent is valid. The parent is valid if it exists,
     * the root flag is not selected and the user is allowed to create below it.
     *
     * @return true if the selected parent is valid, false otherwise.
     */
    private boolean hasValidParent() {
        // A parent is valid only when root is unchecked and the node grants create permission.
        return (getParent() != null)
            && !myView.myRoot.isSelected() 
            && (hasCreatePermission(getParent()));
    }

    /**
     * Adds a listener to the list of listeners listening for data updates.
     *
     * @param l The listener to add.
     */
    public void addChangeListener(ChangeListener l) {
        myListeners.add(l);
    }

    /**
     * Removes a listener from the list of listeners listening for data
     * updates.
     *
     * @param l The listener to remove.
     */
    public void removeChangeListener(ChangeListener l) {
        myListeners.remove(l);
    }

    /**
     * Notifies all currently registered listeners that the stored data has
     * updated.
     */
    protected void fireChangeEvent() {
        ChangeEvent event = newChangeEvent();
        Iterator iter = myListeners.iterator();

        while (iter.hasNext()) {
            ChangeListener l = (ChangeListener)iter.next();

            l.stateChanged(event);
        }
    }

    /**
     * Creates a new change event
     *
     * @return change event
     */
    protected ChangeEvent newChangeEvent() {
        ChangeEvent event = new ChangeEvent(this);
        
        return event;
    }
    
    /**
     * Is called if the name has updated.
     */
    public void updateName() {
        fireChangeEvent();
    }
    
    /**
     * Initialize the wizard descriptor with message diplayed in NetBeans GUI.
     *
     * @param wd The wizard descriptor to store
     */
    public void setWizardDescriptor(WizardDescriptor wd) {
        myWizardDescriptor = wd;
        
        // These keys are standard NetBeans wizard properties. contentData lists the single step
        // name shown in the numbered step list.
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE); // NOI18N
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE); // NOI18N
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE); // NOI18N
        wd.putProperty("WizardPanel_contentNumbered", Boolean.TRUE); // NOI18N
        wd.putProperty("WizardPanel_contentData", new String [] { myView.getStepName() });
        setTitleFormat(wd);

        // Wizard data updates
        wd.setTitle(myView.getName());

        // Only Finish and Cancel are offered, since this wizard has a single panel and needs no
        // Next or Previous.
        wd.setOptions(
            new Object[] { WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION }
        );
    }
    
    /**
     * Sets the title format of the wizard. Can be overridden by subclasses.
     *
     * @param wd The wizard descriptor to set
     */
    protected void setTitleFormat(WizardDescriptor wd) {
        // The pattern "{0}" shows only the first format argument, the wizard title.
        wd.setTitleFormat(new MessageFormat("{0}"));
    }
    
    /**
     * Checks if the user has permission to create a view in the specified node
     *
     * @param parent selected node
     *
     * @return true if the user has permission
     */
    private boolean hasCreatePermission(Node parent) {
        // A node without a ScopeCookie grants no create permission.
        ScopeCookie sourceScopeCookie = parent.getCookie(ScopeCookie.class);
        
        return (sourceScopeCookie != null) ? sourceScopeCookie.isCreateAllowed(parent) : false;
        
    }
}
