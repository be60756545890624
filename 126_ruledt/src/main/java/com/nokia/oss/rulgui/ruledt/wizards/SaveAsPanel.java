/*
 * Lays out a two-row form: a name text field, and a read-only parent field with a browse button
 * that opens the parent chooser through SelectParentAction. The panel owns its SaveAsController.
 * While the panel is displayed, a document listener on the name field routes every edit to the
 * controller, which notifies the wizard's listeners. Each time the panel is added to a displayed
 * hierarchy, the controller validates once so the error message is current.
 */
package com.nokia.oss.rulgui.ruledt.wizards;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * "Save As" panel with a field for setting the name of a rule or rule folder,
 * and a field for picking a parent.
 */
public class SaveAsPanel extends DFPanel {

    private DFTextField myName;

    private DFTextField myParent;

    private JButton myBrowse;

    private final SaveAsController myController;

    /**
     * Transient, so it is not serialized. It is null while the panel is not displayed, which
     * addNotify and removeNotify use to attach and detach it exactly once.
     */
    private transient DocumentListener myNameListener;

    /**
     * All three kinds of document change are treated alike: any insert, removal or attribute
     * change in the name text triggers updateName.
     */
    public class MyDocumentListener implements DocumentListener {
        public void removeUpdate(DocumentEvent event) {
            getMyController().updateName();
        }

        public void insertUpdate(DocumentEvent event) {
            getMyController().updateName();
        }

        public void changedUpdate(DocumentEvent event) {
            getMyController().updateName();
        }
    }

    /**
     * Creates new SaveAsPanel
     */
    public SaveAsPanel() {
        // The controller is created before buildUI because buildUI hands it to SelectParentAction;
        // in the reverse order the action would receive null.
        this.myController = new SaveAsController(this);
        buildUI();
    }

    private void buildUI() {
        JPanel panel = new DFPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        String labelName = PropertiesHandler.getMessage(SaveAsPanel.class, "SaveAsPanel.nameLabel");
        JLabel label = new DFLabel(labelName);
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 0;
        // 17 is GridBagConstraints.WEST, so the label sits at the left of its cell.
        gc.anchor = 17;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints();
        this.myName = new DFTextField();
        this.myName.setName("SaveAsPanel.myName");
        this.myName.setMandatoryEntry(true);
        this.myName.setFocusable(true);
        gc.gridx = 1;
        gc.gridy = 0;
        // Fields get weightx 2 and labels 0, so extra width goes to the text fields, which stretch
        // because of the HORIZONTAL fill.
        gc.weightx = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(this.myName, gc);

        gc = new GridBagConstraints();
        labelName = PropertiesHandler.getMessage(SaveAsPanel.class, "SaveAsPanel.parentLabel");
        label = new DFLabel(labelName);
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 0;
        gc.anchor = 17;
        gc.insets = new Insets(5, 5, 5, 5);

        panel.add(label, gc);

        gc = new GridBagConstraints();
        this.myParent = new DFTextField();
        this.myParent.setName("SaveAsPanel.myParent");
        // Not editable or focusable, so the parent can only be changed through the browse button.
        this.myParent.setFocusable(false);
        this.myParent.setEditable(false);
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(this.myParent, gc);

        gc = new GridBagConstraints();
        /** textData: buttonName, SelectParent.buttonName */
        this.myBrowse = new JButton(new SelectParentAction(this, getMyController()));
        this.myBrowse.setName("SaveAsPanel.myBrowse");
        this.myBrowse.setFocusable(true);
        gc.gridx = 2;
        gc.gridy = 1;
        gc.weightx = 0;
        gc.insets = new Insets(5, 5, 5, 5);        
        panel.add(this.myBrowse, gc);

        // The grid is placed at NORTH so it keeps its preferred height at the top instead of
        // stretching over the whole wizard area.
        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);
        setName(PropertiesHandler.getMessage(SaveAsWizardPanel.class, "SaveAs.title"));
    }

    public DFTextField getMyName() {
        return myName;
    }

    public DFTextField getMyParent() {
        return myParent;
    }

    public void setMyParent(DFTextField newParent) {
        this.myParent = newParent;
    }

    public JButton getMyBrowse() {
        return myBrowse;
    }

    public SaveAsController getMyController() {
        return this.myController;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        /**
         * Can't listen to the wizard panel itself as then it gets added to the
         * dialog. Need to listen to its components.
         */
        if (this.myNameListener == null) {

            this.myNameListener = new MyDocumentListener();
            // The listener goes on the name field's Document and only when none is attached, so
            // repeated addNotify calls do not register it twice.
            this.myName.getDocument().addDocumentListener(myNameListener);
        }
        // Validation runs on each display so the wizard shows the current error before any edit.
        getMyController().isValid();

    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        if (this.myNameListener != null) {
            this.myName.getDocument().removeDocumentListener(this.myNameListener);
            this.myNameListener = null;
        }
    }

}
