/*
 * Drives the Save As panel: it holds the chosen parent node and the wizard descriptor, decides
 * whether the entered name and parent are acceptable, and tells registered listeners when either
 * changes. The panel's document listener calls updateName and the browse action calls
 * updateParent, and both fire a change event. The wizard can then call isValid, which publishes
 * the error text to the descriptor and flags the name field.
 */
package com.nokia.oss.rulgui.ruledt.wizards;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;

/**
 * Controller of the "Save As" wizard.
 */
public class SaveAsController {

    private static final String INVALID_NAME_MESSAGE = PropertiesHandler.getString(PropertiesHandler.getBundle(SaveAsController.class), "SaveAsController.invalidNameMessage");

    private static final String VALID_MESSAGE = "";

    private static final String INVALID_PARENT_MESSAGE = PropertiesHandler.getString(PropertiesHandler.getBundle(SaveAsController.class),
            "SaveAsController.invalidParentMessage");

    private final SaveAsPanel mySaveAsPanel;

    private WizardDescriptor myWizardDescriptor;

    private Node parent;

    /**
     * Raw list of ChangeListener objects, notified in registration order; a listener added twice
     * is notified twice.
     */
    private final List myListenerList = new ArrayList();

    /**
     * Creates new SaveAsController
     */
    public SaveAsController(SaveAsPanel saveAsPanel) {
        mySaveAsPanel = saveAsPanel;
    }

    public void setWizardDescriptor(WizardDescriptor wd) {
        // Replaces the descriptor's buttons with just Finish and Cancel, then sets its title and
        // hides help, the content list and step numbers.
        wd.setOptions(new Object[] {
                WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION
        });
        wd.setTitleFormat(new MessageFormat(PropertiesHandler.getMessage(getClass(), "SaveAs.titleFormat")));
        wd.setTitle(PropertiesHandler.getMessage(SaveAsWizardPanel.class, "SaveAs.title"));

        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE);
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.FALSE);
        wd.putProperty("WizardPanel_contentNumbered", Boolean.FALSE);
        this.myWizardDescriptor = wd;
    }

    /**
     * A null newParent clears the stored parent but leaves the parent field's previous text in
     * place. Selecting the whole name lets the first keystroke replace the suggested name.
     */
    public void setModel(Node newParent, String newName) {
        mySaveAsPanel.getMyName().setText(newName);
        mySaveAsPanel.getMyName().selectAll();
        this.parent = newParent;
        if (newParent != null) {
            mySaveAsPanel.getMyParent().setText(newParent.getDisplayName());

        }
    }

    public boolean isValid() {
        // Example: the name "Rules" with no parent gives validName true and validParent false, so
        // the parent message is shown and false is returned. A blank name takes priority and shows
        // the name message.
        boolean validName = getName().trim().length() > 0;
        boolean validParent = checkValidParent(this.parent, getName());
        String message = VALID_MESSAGE;

        if (!validName) {
            message = INVALID_NAME_MESSAGE;
        } else if (!validParent) {
            message = INVALID_PARENT_MESSAGE;
        }

        // Only the name field is marked. The descriptor update is skipped until
        // setWizardDescriptor has run, and the empty VALID_MESSAGE clears any earlier error.
        mySaveAsPanel.getMyName().setInvalidEntry(!validName);
        if (myWizardDescriptor != null) {
            myWizardDescriptor.putProperty("WizardPanel_errorMessage", message);
        }
        return validName && validParent;
    }

    private boolean checkValidParent(Node parent, String name) {
        boolean isValidParent = false;

        // The untrimmed name is compared here, so a name of only spaces passes this check; the
        // trimmed check in isValid rejects it.
        isValidParent = ((parent != null) && (!name.equals(""))) ? true : false;

        return isValidParent;

    }

    /**
     * Add a listener to changes of the panel's validity.
     * 
     * @param l
     *            the listener to add
     */
    public void addChangeListener(ChangeListener l) {
        myListenerList.add(l);
    }

    /**
     * Remove a listener to changes of the panel's validity.
     * 
     * @param l
     *            the listener to remove
     */
    public void removeChangeListener(ChangeListener l) {
        myListenerList.remove(l);
    }

    public void updateName() {
        fireChangeEvent();
    }

    private void fireChangeEvent() {
        ChangeEvent event = new ChangeEvent(this);
        ChangeListener listener;
        for (Iterator iter = myListenerList.iterator(); iter.hasNext();) {
            listener = (ChangeListener) iter.next();
            listener.stateChanged(event);
        }
    }

    public void updateParent(Node parent) {
        this.parent = parent;
        if (this.parent != null) {
            mySaveAsPanel.getMyParent().setText(this.parent.getDisplayName());

        }
        fireChangeEvent();

    }

    public String getName() {
        return mySaveAsPanel.getMyName().getText();
    }

    public Node getParent() {
        return parent;
    }

}
