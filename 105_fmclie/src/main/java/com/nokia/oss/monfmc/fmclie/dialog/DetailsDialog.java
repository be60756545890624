/*
 * Shows a modal dialog that lists domain entities in a read-only table, with one row per entity
 * and one column per attribute, under a bold title and above a right-aligned close button. show
 * first runs buildUI, which assembles the table, scroll pane, nested GridBag panels and close
 * button. buildUI wraps them in a NetBeans DialogDescriptor and keeps the created dialog in the
 * dialog field, and showDialog then makes it visible. The close button's listener disposes that
 * same dialog, so the field is the state that building, showing and closing share.
 */
package com.nokia.oss.monfmc.fmclie.dialog;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class DetailsDialog {
    /**
     * One help id serves both as the help string set on mainPanel and as the HelpCtx given to the
     * dialog descriptor, so the two always name the same topic.
     */
    private final String HELP_ID = "mondtools,Canceling Alarms Help";

    /**
     * Null until buildUI runs; showDialog and the close listener both check for null, so calling
     * them before a build does nothing.
     */
    private Dialog dialog = null;

    public DetailsDialog() {
        // This is intentionally empty
    }

    /**
     * Each call builds a fresh dialog and replaces the field before showing it; because the dialog
     * is modal, setVisible in showDialog blocks until the dialog is closed.
     */
    public void show(List<DomainEntity> entityList, String[] attributes, String[] columnNames) {
        buildUI(entityList, attributes, columnNames);
        showDialog();
    }

    private void buildUI(List<DomainEntity> entities, String[] attributes, String[] columnNames) {
        DFTable table = getTable(entities, attributes, columnNames);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setName("scrollPane");

        DFPanel tablePanel = buildTableDisplayArea(scrollPane);
        DFPanel listPanel = getListPanel(tablePanel);
        DFButton closeButton = getCloseButton();
        DFPanel buttonPanel = getButtonPanel(closeButton);
        DFPanel mainPanel = getMainPanel(listPanel, buttonPanel);

        // The descriptor is modal and has an empty options array, so it adds no option buttons of
        // its own; the close button lives inside mainPanel and is passed as the initial value. No
        // button listener is given here, so closing is left to closeButtonActionListener.
        DialogDescriptor dialogDescriptor = new DialogDescriptor(
                                                                mainPanel,
                                                                NbBundle.getMessage(DetailsDialog.class, "DetailsDialog.title"),
                                                                true, new Object[] {}, closeButton,
                                                                DialogDescriptor.DEFAULT_ALIGN, getHelpCtx(), null, true);

        dialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        dialog.setName("detailsDialog");

        // Enabling the policy provider makes the dialog use the custom policy set below for its
        // own focus cycle; the list given to it names the close button first, then the scroll
        // pane.
        dialog.setFocusTraversalPolicyProvider(true);

        List<Component> components = new ArrayList<>();
        components.add(closeButton);
        components.add(scrollPane);
        dialog.setFocusTraversalPolicy(new DFComponentFocusTraversalPolicy(components));

        // pack sizes the dialog to the panels' preferred sizes before it is centred over the main
        // window, so the centring uses the final size.
        dialog.pack();
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        closeButton.requestFocus();
    }

    /**
     * Right alignment combined with right-to-left orientation keeps the button at the right edge;
     * the border leaves 12 pixels on the left and 18 on the right.
     */
    private DFPanel getButtonPanel(DFButton closeButton) {
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.RIGHT);

        EmptyBorder emptyBorder = new EmptyBorder(new Insets(0, 12, 0, 18));

        DFPanel buttonPanel = new DFPanel();
        buttonPanel.setName("buttonPanel");
        buttonPanel.setBorder(emptyBorder);
        buttonPanel.setLayout(flowLayout);
        buttonPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        buttonPanel.add(closeButton);

        return buttonPanel;
    }

    private DFPanel getListPanel(DFPanel tablePanel) {
        GridBagLayout gbLayout = new GridBagLayout();

        DFPanel listPanel = new DFPanel();
        listPanel.setName("listPanel");
        listPanel.setBorder(new EmptyBorder(new Insets(12, 12, 0, 12)));
        listPanel.setLayout(gbLayout);

        GridBagConstraints gbConstraints = createGridBagConstraints(0, 1.0f);
        listPanel.add(tablePanel, gbConstraints);

        return listPanel;
    }

    private DFPanel getMainPanel(DFPanel listPanel, DFPanel buttonPanel) {
        GridBagLayout gbLayout = new GridBagLayout();

        DFPanel mainPanel = new DFPanel();
        mainPanel.setName("mainPanel");
        mainPanel.setLayout(gbLayout);
        HelpCtx.setHelpIDString(mainPanel, HELP_ID);

        Insets insetsZero = new Insets(0, 0, 0, 0);
        GridBagConstraints gbConstraints = createGridBagConstraints(0, 1.0f);
        gbConstraints.insets = insetsZero;
        mainPanel.add(listPanel, gbConstraints);

        // Row 1 with weighty 0 keeps the button strip at its preferred height, while the list row
        // above, with weighty 1, takes any extra height when the dialog grows. Resetting the
        // insets drops the 5 and 10 pixel padding that row 1 would otherwise get.
        gbConstraints = createGridBagConstraints(1, 0.0f);
        gbConstraints.insets = insetsZero;
        mainPanel.add(buttonPanel, gbConstraints);

        return mainPanel;
    }

    private DFButton getCloseButton() {
        DFButton closeButton = new DFButton(NbBundle.getMessage(DetailsDialog.class, "DetailsDialog.closeButtonText"));
        closeButton.setName("closeButton");
        // Fixed preferred size of 70 by 22 pixels, whatever the length of the localized label.
        closeButton.setPreferredSize(new Dimension(70, 22));
        closeButton.addActionListener(closeButtonActionListener);
        return closeButton;
    }

    private DFTable getTable(List<DomainEntity> entities, String[] attributes, String[] columnNames) {
        DFTable table = new DFTable();
        // The model copies the entity list and both arrays, so later changes made by the caller do
        // not alter the rows shown.
        DefaultETableModel model = new DefaultETableModel(entities, attributes, columnNames);
        table.setModel(model);
        return table;
    }

    /**
     * Builds single-column constraints that fill both ways and stretch horizontally. Padding grows
     * with the row: row 0 gets no insets, and row 1 gets 5 pixels above and 10 below (yAxis*5 and
     * yAxis*10). Callers pass weighty 1 for the row that should absorb extra height.
     */
    private GridBagConstraints createGridBagConstraints(int yAxis, float yWeight) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = yAxis;
        gbc.weightx = 1.0;
        gbc.weighty = yWeight;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(yAxis * 5, 0, yAxis * 10, 0);
        return gbc;
    }

    private DFPanel buildTableDisplayArea(JScrollPane scrollPane) {
        DFLabel tableTitleLabel = new DFLabel(NbBundle.getMessage(DetailsDialog.class, "DetailsDialog.tableHeaderTitle"));
        tableTitleLabel.setName("tableTitleLabel");
        tableTitleLabel.setForTitle(true);
        // Keeps the label's font family but forces it to bold at 12 points.
        Font font = new Font(tableTitleLabel.getFont().getName(), Font.BOLD, 12);
        tableTitleLabel.setFont(font);

        GridBagLayout gbLayout = new GridBagLayout();

        DFPanel scrollPanePanel = new DFPanel();
        scrollPanePanel.setName("scrollPanePanel");
        scrollPanePanel.setLayout(gbLayout);

        scrollPanePanel.add(tableTitleLabel, createGridBagConstraints(0, 0.0f));
        // The title row stays at its natural height (weighty 0), while the scroll pane row takes
        // the spare height and is padded 5 pixels above and 10 below.
        scrollPanePanel.add(scrollPane, createGridBagConstraints(1, 1.0f));

        return scrollPanePanel;
    }

    protected void showDialog() {
        if (dialog != null) {
            dialog.setVisible(true);
        }
    }

    /**
     * Column count and headers come from columnNames, and cell values come from the attribute at
     * the same index. attributes must therefore be at least as long as columnNames, or getValueAt
     * throws ArrayIndexOutOfBoundsException.
     */
    private class DefaultETableModel extends AbstractTableModel {
        private static final long serialVersionUID = -6298214358796177975L;
        private List<DomainEntity> entities;
        private String[] attributes;
        private String[] columnNames;

        public DefaultETableModel(List<DomainEntity> entities, String[] attributes, String[] columnNames) {
            super();
            this.entities = new ArrayList<>(entities);
            this.attributes = Arrays.copyOf(attributes, attributes.length);
            this.columnNames = Arrays.copyOf(columnNames, columnNames.length);
        }

        @Override
        public int getRowCount() {
            return entities.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            DomainEntity entity = entities.get(rowIndex);
            // A "severity" value is turned into an AlarmSeverity through its integer text, so a
            // stored 3 becomes AlarmSeverity.instance(3). If the value is not numeric, parseInt
            // throws NumberFormatException, and a null value throws NullPointerException.
            Object value = entity.getAttributeValue(attributes[columnIndex]);
            String attributeName = attributes[columnIndex];
            if ("severity".equals(attributeName)) {
                value = AlarmSeverity.instance(Integer.parseInt(value.toString()));
            }

            return value;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    /**
     * Initialised with the instance, before any button is built, so getCloseButton always attaches
     * a non-null listener; dispose releases the dialog, which also ends the modal wait in
     * showDialog.
     */
    private ActionListener closeButtonActionListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (dialog != null) {
                dialog.dispose();
            }
        }
    };
}
