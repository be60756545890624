/*
 * Shows a modal Save/Cancel dialog around an empty editor panel and reports which choice closed
 * it. buildUI wires both buttons and the Escape key to actionPerformed, which routes to
 * approveSelection or cancelSelection. Each of those records the option, hides the dialog and
 * disposes it. show(Component) packs and places the dialog, blocks in the modal show until it is
 * hidden, and then returns the recorded option. dispose undoes the listener and Escape bindings
 * that buildUI installs, so the two methods must be changed together.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

public class FilterEditor
        extends JDialog
        implements ActionListener {

    public static final int APPROVE_OPTION = 0;
    public static final int CANCEL_OPTION = 1;
    private JButton myApproveButton;
    private JButton myCancelButton;
    /**
     * Starts as CANCEL_OPTION, so closing the dialog any way other than the Save button, such as
     * with the window's close control, makes show return cancel.
     */
    private int mySelectedOption = CANCEL_OPTION;

    /**
     * The dialog is owned by the main window and made modal before buildUI, so that
     * show(Component) blocks until a button or Escape hides it.
     */
    public FilterEditor(DomainEntity filter) {
        super(WindowManager.getDefault().getMainWindow());
        setModal(true);
        buildUI();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == myApproveButton) {
            approveSelection();
        } else if (e.getSource() == myCancelButton) {
            cancelSelection();
        }
    }

    public void setDialogType() {
        setTitle("Kims Filter Editor");
        if (myApproveButton != null) {
            myApproveButton.setText(loadApproveButtonLabel());
        }
    }

    /**
     * Removes the action listeners and the Escape entries from the root pane's input and action
     * maps, using the same key string that buildUI registered, and then clears the button fields.
     */
    public void dispose() {
        super.dispose();

        myApproveButton.removeActionListener(this);
        myCancelButton.removeActionListener(this);

        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);

        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(
                key);
        getRootPane().getActionMap().remove(actionKey);

        SwingMemoryUtilities.destroyComponent(this);

        myApproveButton = null;
        myCancelButton = null;
    }

    /**
     * Records approval before hiding, because hiding a modal dialog releases the blocked show
     * call, which then reads mySelectedOption.
     */
    public void approveSelection() {
        mySelectedOption = APPROVE_OPTION;
        setVisible(false);
        dispose();
    }

    public void cancelSelection() {
        mySelectedOption = CANCEL_OPTION;
        setVisible(false);
        dispose();
    }

    private void buildUI() {
        Insets insets = new Insets(2, 2, 2, 2);

        DFPanel contents = new DFPanel();
        contents.setLayout(new GridBagLayout());
        contents.setForegroundArea(true);
        contents.setVisibleLowerEdge(true);

        JPanel myFilterEditorPanel = new JPanel();

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.CENTER;
        c.gridheight = 1;
        // The editor panel spans four columns and takes all extra width and height, with five
        // pixels of space above and below it.
        c.gridwidth = 4;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        Insets editorInsets = new Insets(5, 0, 5, 0);
        c.insets = editorInsets;
        contents.add(myFilterEditorPanel, c);

        DFPanel buttons = new DFPanel();
        buttons.setForegroundArea(false);

        buttons.setLayout(new ButtonRowLayout());
        myApproveButton = new DFButton(loadApproveButtonLabel());
        myApproveButton.setEnabled(true);
        myCancelButton = new DFButton(NbBundle.getMessage(FilterEditor.class, "FilterEditor.cancelButton"));


        buttons.add(myApproveButton);
        buttons.add(myCancelButton);


        getContentPane().add(contents, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        // Enter triggers the approve button only while it is enabled, and it starts enabled.
        getRootPane().setDefaultButton(myApproveButton);

        myApproveButton.addActionListener(this);
        myCancelButton.addActionListener(this);

        // Escape acts like the cancel button
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);

        // Binding at root-pane level with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work
        // whichever component in the dialog has focus.
        InputMap keys =
                getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        keys.put(key, actionKey);

        // Rewrites the event source to the cancel button, so actionPerformed treats Escape exactly
        // like a click on Cancel.
        Action cancelAction = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                event.setSource(myCancelButton);
                FilterEditor.this.actionPerformed(event);
            }
        };

        getRootPane().getActionMap().put(actionKey, cancelAction);
    }

    /**
     * pack sizes the dialog from its components before it is placed relative to parent; the
     * inherited show blocks because the dialog is modal, so the return runs only after approve,
     * cancel or a close hides it.
     */
    public int show(Component parent) {
        pack();
        setLocationRelativeTo(parent);
        show();
        return mySelectedOption;
    }


    private String loadApproveButtonLabel() {
        return "Save";
    }

}
