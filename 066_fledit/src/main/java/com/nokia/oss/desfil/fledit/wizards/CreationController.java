package com.nokia.oss.desfil.fledit.wizards;

import com.nokia.oss.desfil.flclie.util.FilterNameValidator;
import com.nokia.oss.desfil.flclie.util.Messages;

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
 * 
 * This class controls the creation panel of the wizard. It tracks the selected
 * parent and updates the displayed parent name when a new parent is chosen,
 * and notifies listeners when the name or the parent changes. This class also
 * validates the format of the name entered by the user.
 * 
 */

public class CreationController {

    private static final String INVALID_NAME_MESSAGE = Messages.getString(
            CreationController.class, "CreationController.invalidNameMessage");

    /**
     * Holds the validator's message from the latest checkValidName call, which clears it first.
     * isValid then appends the generic invalid-name text, so getErrorMessage returns the combined
     * text until the next check.
     */
    private final StringBuilder invalidNameCause = new StringBuilder(0);

    private static final String VALID_MESSAGE = "";//$NON-NLS-1$

    private static final int MAX_NAME_LENGTH = 250;

    private static final String INVALID_PARENT_MESSAGE = Messages.getString(
            CreationController.class, "CreationController.invalidParentMessage");

    private final List<ChangeListener> myListenerList = new ArrayList<ChangeListener>();

    private CreationPanel myCreationPanel;

    private Node parentNode;

    private WizardDescriptor myWizardDescriptor;

    // a list of forbidden characters.
    private final static String[] NOT_ALLOWED_CHARS = new String[] { "\\", "/", //$NON-NLS-1$$NON-NLS-2$
            ":", "*", "?", "\"", "<", ">", "|", "'" }; //$NON-NLS-1$$NON-NLS-2$$NON-NLS-3$$NON-NLS-4$$NON-NLS-5$$NON-NLS-6$$NON-NLS-7$$NON-NLS-8$$NON-NLS-9$$NON-NLS-10$//$NON-NLS-11$$NON-NLS-12$

    public CreationController(CreationPanel creationPanel) {

        this.myCreationPanel = creationPanel;
    }

    /**
     * Reset the panel using the model.
     */
    public void setModel(Node parent, String name) {
        // Selecting the whole suggested name lets the first keystroke replace it. The name is set
        // before updateParent so the change event from that call already sees it.
        myCreationPanel.getMyName().setText(name);
        myCreationPanel.getMyName().selectAll();
        updateParent(parent);
    }

    /**
     * Sets the wizard descriptor.
     * 
     * @param wd
     */
    public void setWizardDescriptor(WizardDescriptor wd, String titleName) {
        // isValid writes its message into the stored descriptor, so this must run before the first
        // isValid call, including the one made from CreationPanel.addNotify.
        wd.setOptions(createOptions());
        wd.setTitleFormat(createTileFormat());
        wd.setTitle(titleName);

        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);//$NON-NLS-1$
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE);//$NON-NLS-1$
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);//$NON-NLS-1$
        wd.putProperty("WizardPanel_contentNumbered", Boolean.TRUE);//$NON-NLS-1$
        wd.putProperty("WizardPanel_contentData", new String[] { myCreationPanel.getStepContent() });//$NON-NLS-1$

        myWizardDescriptor = wd;
    }

    protected MessageFormat createTileFormat() {
        //Get the parameterized title pattern from the message file
        String pat = Messages.getString(this.getClass(),
                "CreateNew.titleFormat"); //$NON-NLS-1$
        return new MessageFormat(pat);
    }

    protected Object[] createOptions() {
        return new Object[] { WizardDescriptor.FINISH_OPTION,
                NotifyDescriptor.CANCEL_OPTION };
    }

    public Node getParent() {
        // A ticked root check box wins over any chosen node. Null here means the root folder.
        return myCreationPanel.getMyRoot().isSelected() ? null : parentNode;
    }

    public String getName() {
        return myCreationPanel.getMyName().getText();
    }

    /**
     * Notifies the listeners that the name has changed.
     */
    public void updateName() {
        fireChangeEvent();
    }

    /**
     * Sets the parent, updates the parent display and notifies the listeners.
     */
    public void updateParent(Node parentFolder) {
        parentNode = parentFolder;
        // A null parent means the root. When the root box is offered, it is ticked and browsing is
        // disabled. When it is not offered, browsing stays enabled so a real parent can still be
        // picked.
        if (parentNode == null) {
            myCreationPanel.getMyParent().setText(
                    CreationPanel.ROOT_NAME);
            if (myCreationPanel.isRootEnable()) {
                myCreationPanel.getMyRoot().setSelected(true);
            }
            myCreationPanel.getMyBrowse().setEnabled(!myCreationPanel.isRootEnable());
        } else {
            myCreationPanel.getMyParent().setText(
                    parentNode.getDisplayName());
            myCreationPanel.getMyBrowse().setEnabled(true);
        }
        fireChangeEvent();
    }

    /**
     * Updates the panel for the root folder state and notifies the listeners.
     */
    public void updateRoot(boolean rootFolderState) {
        myCreationPanel.getMyBrowse().setEnabled(!rootFolderState);
        if (rootFolderState) {
            myCreationPanel.getMyParent().setText(
                    CreationPanel.ROOT_NAME);
        } else {
            // Unticking restores the last chosen parent's name, or the root name if none was
            // chosen.
            myCreationPanel.getMyParent().setText((parentNode != null) ? parentNode
                    .getDisplayName()
                    : CreationPanel.ROOT_NAME);
        }
        fireChangeEvent();
    }

    public boolean isValid() {
        boolean validName = checkValidName(getName());
        boolean validParent = checkValidParent(parentNode, getName());
        String message = VALID_MESSAGE;
        /*
         * An invalid name is reported first; the parent error is shown only
         * when the name is valid.
         */
        if (!validName) {
            // An empty or blank name leaves the cause empty, so the panel is invalid but the
            // wizard shows no message.
            if (invalidNameCause.length() > 0) {
                message = invalidNameCause.append(" ").append(
                        INVALID_NAME_MESSAGE).toString(); //$NON-NLS-1$
            }
        } else if (!validParent) {
            message = INVALID_PARENT_MESSAGE;
        }
        myCreationPanel.getMyName().setInvalidEntry(!validName);
        myWizardDescriptor.putProperty("WizardPanel_errorMessage", message); //$NON-NLS-1$
        return validName && validParent;
    }

    /**
     * 
     * Add the listener whenever the name of the new folder changes or the
     * parent changes
     * 
     * @param listener
     */
    public void addChangeListener(ChangeListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        myListenerList.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        myListenerList.remove(listener);
    }

    /**
     * Check whether the name entered is according to the specific format
     * 
     * @param name
     * @return true or false based on the name of the file
     */
    protected boolean checkValidName(String name) {
        // Leading and trailing blanks are ignored, so a blank-only name is invalid and the
        // validator sees the trimmed text.
        String localName = name.trim();
        boolean isValid = localName.length() > 0;
        invalidNameCause.setLength(0);
        if (isValid) {
            String errorMsg = FilterNameValidator.checkValidName(localName);
            // The validator reports success with an empty string. Any other text is the reason
            // shown to the user.
            isValid = errorMsg.isEmpty();
            if (!isValid) {
                setInvalidNameMessage(errorMsg);
            }
        }
        return isValid;
    }

    private void setInvalidNameMessage(String message) {
        invalidNameCause.setLength(0);
        invalidNameCause.append(message);
    }

    protected void fireChangeEvent() {
        ChangeEvent event = new ChangeEvent(this);
        // Listeners must not add or remove listeners from stateChanged, because the ArrayList
        // iterator would then throw ConcurrentModificationException.
        for (Iterator<ChangeListener> iterator = myListenerList.iterator(); iterator
                .hasNext();) {
            ChangeListener listener = iterator.next();
            listener.stateChanged(event);
        }
    }

    protected boolean checkValidParent(Node node, String name) {
        boolean isValidParent = false;
        // This checks the stored node, not getParent(). The root counts only when no node is
        // stored and the box is ticked. A stored node needs a non-empty untrimmed name, so "  "
        // passes here and fails in checkValidName.
        boolean isRootFolder = (node == null && myCreationPanel.getMyRoot().isSelected());
        isValidParent = isRootFolder || (node != null && !name.equals(""));
        return isValidParent;
    }

    String getErrorMessage() {
        return invalidNameCause.toString();
    }
}
