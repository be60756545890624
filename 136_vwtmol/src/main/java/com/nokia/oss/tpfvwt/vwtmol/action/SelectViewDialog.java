/*
 * Modal picker over an array of views. The constructor fills a multi-select list with the views'
 * display names in array order, and accept maps the selected row indices back to the same
 * positions in that array before closing. OK, Enter and a double click all go through accept;
 * Cancel and closing only dispose. In that case getSelectedViews, read after the modal show
 * returns, gives an empty array.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Modal window listing views by name, from which the user picks the views to open. OK (or a
 * double click) gives the selected views; Cancel or closing the window gives none.
 */
public class SelectViewDialog extends JDialog {

    private final DomainEntity[] myViews;

    private final JList myViewList;

    /**
     * Starts empty rather than null, so a cancelled or closed dialog still returns an array that
     * callers can loop over.
     */
    private DomainEntity[] mySelection = new DomainEntity[0];

    public SelectViewDialog(String title, DomainEntity[] views)
        throws EntityDeletedException, AgentException {
        // Owned by the main window and modal, so showing the dialog blocks the caller until accept
        // or a close disposes it.
        super(WindowManager.getDefault().getMainWindow(), title, true);
        myViews = views;
        String[] names = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            names[i] = views[i].getDisplayName();
        }
        myViewList = new JList(names);
        myViewList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Preselects the first row so that OK works without a click.
        myViewList.setSelectedIndex(0);
        myViewList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    accept();
                }
            }
        });
        JButton ok = new JButton(NbBundle.getMessage(SelectViewDialog.class, "SelectViewDialog.OK"));
        ok.addActionListener(e -> accept());
        JButton cancel = new JButton(NbBundle.getMessage(SelectViewDialog.class, "SelectViewDialog.Cancel"));
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(myViewList), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Example: with rows 0 and 2 selected out of three, the result is views[0] and views[2], in
     * ascending row order.
     */
    private void accept() {
        int[] indices = myViewList.getSelectedIndices();
        mySelection = new DomainEntity[indices.length];
        for (int i = 0; i < indices.length; i++) {
            mySelection[i] = myViews[indices[i]];
        }
        dispose();
    }

    /**
     * The views chosen with OK, none when the window was cancelled or closed.
     */
    public DomainEntity[] getSelectedViews() {
        return mySelection;
    }
}
