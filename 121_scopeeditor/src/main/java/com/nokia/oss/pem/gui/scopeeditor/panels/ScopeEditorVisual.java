/*
 * Builds the fixed-size Swing layout of a scope editor and leaves the behaviour to subclasses,
 * which supply the tree view, the table and every button action through abstract getters. A
 * subclass calls buildPanel with a panel model and a read-only flag. The flag decides whether the
 * group/role selection row, the move and refresh buttons and the save/close row are built. The
 * scope tree and the table are built in both modes. Combo box models and button models come from
 * the panel model, so that model can drive selection and button state. Several built components
 * are kept in protected fields for subclass use.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.interfaces.uimodule.uicomponents.HorizontalLayout;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.GeneratedNBTool;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.tree.ScopeTreeViewAndModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public abstract class ScopeEditorVisual extends JPanel {

    /**
     * Set when the table panel is built, so it holds the scroll pane of the table returned by
     * getJScopeTable.
     */
    protected JScrollPane tableScrollPane;

    protected JPanel tablePanel;
    /**
     * Assigned only when not in read-only mode, so it stays null for a read-only editor.
     */
    protected JPanel comboPanel;

    /**
     * Both combos are created only inside buildComboPanel and so remain null in read-only mode, as
     * with comboPanel.
     */
    protected JComboBox roleCombo;
    protected JComboBox groupCombo;

    /**
     * Kept after building so the titled border of the scope area stays reachable;
     * buildScopeEditorPanel replaces it on each build.
     */
    protected TitledBorder currentScopeBorder;
    protected JPanel scopeEditorPanel;

    /**
     * Null until buildPanel runs; every build method reads it, so nothing may be built before
     * buildPanel stores it.
     */
    private ScopeEditorPanelModel model;
    private boolean isReadOnlyMode = false;

    /**
     * Entry point for subclasses. Both fields must be stored before buildMainPanel runs, because
     * the build methods read them. The abstract getters are called during this call, so a subclass
     * must have its actions, tree view and table ready beforehand. In read-only mode only
     * getScopeTreeView and getJScopeTable are called.
     */
    protected void buildPanel(ScopeEditorPanelModel model, boolean isReadOnlyMode) {
        this.model = model;
        this.isReadOnlyMode = isReadOnlyMode;

        setLayout(new GridBagLayout());

        // Minimum, preferred and maximum are all 1100 by 800, so layouts that honour these sizes
        // keep the editor at exactly that size.
        setPreferredSize(new Dimension(1100, 800));
        setMaximumSize(getPreferredSize());
        setMinimumSize(getPreferredSize());

        // The main panel is the only child added to this panel.
        GuiUtils.addComponent(this, buildMainPanel(), 0, 0, 1, 1, 1, 1.0, 1.0, 3, 6, 0, 0, 10);
    }

    private JPanel buildMainPanel() {

        JPanel mainPanel = new JPanel(new BorderLayout());

        // Read-only mode drops both the group/role selection row at the top and the save/close row
        // at the bottom, leaving only the scope area in the centre.
        if(!isReadOnlyMode) {
            comboPanel = buildComboPanel();
            mainPanel.add(comboPanel, BorderLayout.NORTH);
            mainPanel.add(buildSaveCloseButtonPanel(), BorderLayout.SOUTH);
        }

        mainPanel.add(buildScopeEditorPanel(), BorderLayout.CENTER);

        return mainPanel;
    }

    private JPanel buildComboPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        Border blackline = BorderFactory.createLineBorder(Color.gray);

        String title = NbBundle.getMessage(GeneratedNBTool.class, "scopeEditorSelectionFrameTitle");
        TitledBorder tfBorder = BorderFactory.createTitledBorder(blackline, title);
        mainPanel.setBorder(tfBorder);

        ImageIcon groupComboIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_default_group.png"));
        ImageIcon roleComboIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_default_role.png"));
        JLabel groupIcon = new JLabel(groupComboIcon);
        JLabel roleIcon = new JLabel(roleComboIcon);
         
        // The combos display and select through the panel model's combo models, so selection
        // changes made there show up here and the other way round.
        groupCombo = new JComboBox<>(model.getGroupComboModel());
        groupCombo.setName("GroupComboBox");
        groupCombo.setMinimumSize(new Dimension(140,20));

        roleCombo = new JComboBox<>(model.getRoleComboModel());
        roleCombo.setName("RoleComboBox");
        roleCombo.setMinimumSize(new Dimension(140,20));
        // Only the role combo gets the custom renderer; the group combo keeps the default
        // rendering.
        roleCombo.setRenderer(new RoleComboBoxRenderer());

        JPanel applyrefreshPanel = new JPanel(new HorizontalLayout());

        JButton refreshGrpRoleButton = new JButton(getRefreshGroupRoleCombosAction());
        refreshGrpRoleButton.setName("RefreshGroupRoleButton");
        // Replacing the button model after construction with an Action lets the panel model hold
        // this button's state, such as enabled. The same pattern is used for every button in this
        // class.
        refreshGrpRoleButton.setModel(model.getRefreshGrpRoleButtonModel());
        refreshGrpRoleButton.setSize(new Dimension(76,23));

        JButton applyGrpRoleButton = new JButton(getApplyGroupRoleChangeAction());
        applyGrpRoleButton.setName("ApplyGroupRoleButton");
        applyGrpRoleButton.setModel(model.getApplyButtonModel());
        applyGrpRoleButton.setSize(new Dimension(76,23));

        applyrefreshPanel.add(refreshGrpRoleButton);
        applyrefreshPanel.add(applyGrpRoleButton);

        JPanel groupRolePanel = new JPanel( new HorizontalLayout() );
        JPanel groupPanel = new JPanel();
        groupPanel.add(groupIcon);
        groupPanel.add(groupCombo);
        JPanel rolePanel = new JPanel();
        rolePanel.add(roleIcon);
        rolePanel.add(roleCombo);
        groupRolePanel.add(groupPanel);
        groupRolePanel.add(rolePanel);
        GuiUtils.addComponent(mainPanel, groupRolePanel, 0, 0, 1, 1, 0, 0.0, 0.0,
                                0, 5, 7, 2, 17);
        GuiUtils.addComponent(mainPanel, applyrefreshPanel, 5, 0, 1, 1, 0, 1.0, 0.0,
                                0, 1, 7, 2, 17);

        return mainPanel;

    }

    private JPanel buildScopeEditorPanel() {

        scopeEditorPanel = new JPanel(new GridBagLayout());

        // The title text is looked up from the resource bundle tied to GeneratedNBTool by key, as
        // with every other title and label here.
        String title = NbBundle.getMessage(GeneratedNBTool.class, "scopeEditorFrameTitle");
        Border blackline = BorderFactory.createLineBorder(Color.gray);
        currentScopeBorder = BorderFactory.createTitledBorder(blackline, title);

        scopeEditorPanel.setBorder(currentScopeBorder);

        GuiUtils.addComponent(scopeEditorPanel, buildTreePanel(), 0, 0, 1, 1, 1, 1.0, 1.0,
                                0, 0, 0, 0, 10);
        // In edit mode the move and refresh buttons sit between the tree and the table. In
        // read-only mode no button column is built, and the table call differs only in its first
        // position argument.
        if(!isReadOnlyMode) {
            GuiUtils.addComponent(scopeEditorPanel, buildButtonPanel(), 1, 0, 1, 1, 0, 0.0, 1.0,
                                0, 0, 0, 11, 10);

            GuiUtils.addComponent(scopeEditorPanel, buildTablePanel(), 2, 0, 1, 1, 1, 1.0, 1.0,
                                0, 0, 0, 0, 10);
        } else {
            GuiUtils.addComponent(scopeEditorPanel, buildTablePanel(), 1, 0, 1, 1, 1, 1.0, 1.0,
                    0, 0, 0, 0, 10);
        }

        return scopeEditorPanel;
    }

    private JPanel buildSaveCloseButtonPanel() {
        JPanel bPanel = new JPanel(new BorderLayout());

        String title = NbBundle.getMessage(GeneratedNBTool.class, "scopeEditorButtonFrameTitle");
        Border blackline = BorderFactory.createLineBorder(Color.gray);
        TitledBorder tfBorder = BorderFactory.createTitledBorder(blackline, title);
        bPanel.setBorder(tfBorder);

        JPanel helpPanel = new JPanel(new GridBagLayout());

        // The grid has one row of three equal cells, filled left to right in add order. Save and
        // Close therefore shows first, then Close, then Save, which is not the order in which they
        // are created.
        JPanel saveClosePanel = new JPanel(new GridLayout(1, 3));

        JButton saveButton = new JButton(getSaveAction());
        saveButton.setName("SaveScopeButton");
        saveButton.setPreferredSize(new Dimension(76, 23));
        saveButton.setModel(model.getSaveButtonModel());

        JButton saveAndCloseButton = new JButton(getSaveAndCloseAction());
        saveAndCloseButton.setName("SaveCloseScopeButton");
        saveAndCloseButton.setPreferredSize(new Dimension(76, 23));
        saveAndCloseButton.setModel(model.getSaveAndCloseButtonModel());

        JButton closeButton = new JButton(getCloseAction());
        closeButton.setName("CancelScopeButton");
        closeButton.setPreferredSize(new Dimension(76, 23));
        closeButton.setModel(model.getCloseButtonModel());

        saveClosePanel.add(saveAndCloseButton);
        saveClosePanel.add(closeButton);
        saveClosePanel.add(saveButton);

        GuiUtils.addComponent(helpPanel, saveClosePanel, 0, 0, 0, 0, 0, 0.0, 0.0, 0,
                                0, 7, 0, 10);

        // Placing the holder panel in the EAST region keeps the three buttons at the right edge of
        // the bottom row.
        bPanel.add(helpPanel, BorderLayout.EAST);
        return bPanel;
    }

    private JPanel buildTreePanel() {
        JPanel scopeTreePanel = new JPanel();
        // A minimum of 300 by 1 sets a width floor while leaving the height unconstrained; the
        // table panel and its scroll pane use the same minimum.
        scopeTreePanel.setMinimumSize(new Dimension(300, 1));
        scopeTreePanel.setLayout(new BorderLayout());
        scopeTreePanel.setBorder(new EmptyBorder(0, 12, 12, 12)); // add space to the left and bottom too

        scopeTreePanel.add(getScopeTreeView(), BorderLayout.CENTER);
        scopeTreePanel.add(buildScopeTreeLabelPanel(NbBundle.getMessage(GeneratedNBTool.class, "treeLabel")),
                                BorderLayout.NORTH);
        return scopeTreePanel;
    }

    private JPanel buildScopeTreeLabelPanel(String label) {
        JPanel treeLabelPanel = new JPanel(new BorderLayout());
        JLabel lbl = new JLabel(label);
        treeLabelPanel.add(lbl, BorderLayout.WEST);

        return treeLabelPanel;
    }

    private JPanel buildButtonPanel() {

        // The add-row action sits on a right-arrow button, which moves a selection from the tree
        // on the left into the table on the right. The remove-row action sits on a left-arrow
        // button.
        JButton moveRightButton = new JButton(getAddRowAction());
        moveRightButton.setName("SelectedScopeAddButton");
        // Zero margins let the arrow icons fill the button without extra padding.
        moveRightButton.setMargin(new Insets(0, 0, 0, 0));

        JButton moveLeftButton = new JButton(getRemoveRowAction());
        moveLeftButton.setName("SelectedScopeRemoveButton");
        moveLeftButton.setMargin(new Insets(0, 0, 0, 0));

        // Each arrow button gets separate default, disabled and pressed icons, so the disabled
        // look follows the enabled state in the models set from the panel model.
        moveLeftButton.setModel(model.getMoveLeftButtonModel());
        ImageIcon imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon.gif"));
        moveRightButton.setIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon_disabled.gif"));
        moveRightButton.setDisabledIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon_pressed.gif"));
        moveRightButton.setPressedIcon(imageIcon);

        moveRightButton.setModel(model.getMoveRightButtonModel());
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon.gif"));
        moveLeftButton.setIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon_disabled.gif"));
        moveLeftButton.setDisabledIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon_pressed.gif"));
        moveLeftButton.setPressedIcon(imageIcon);

        JPanel buttonPanel = new JPanel(new GridBagLayout());

        JButton refreshButton = new JButton(getRefreshAction());
        refreshButton.setName("RefreshScopeButton");
        refreshButton.setModel(model.getRefreshButtonModel());

        buttonPanel.add(refreshButton);
        GuiUtils.addComponent(buttonPanel, moveRightButton, 0, 0, 1, 1, 1, 1.0, 0.0, 0,
                                0, 0, 0, 10);

        GuiUtils.addComponent(buttonPanel, moveLeftButton, 0, 1, 1, 1, 1, 1.0, 0.0, 1,
                                0, 0, 0, 10);

        GuiUtils.addComponent(buttonPanel, refreshButton, 0, 2, 1, 1, 1, 1.0, 0.0, 1,
                                0, 0, 0, 10);

        return buttonPanel;
    }

    private JPanel buildTablePanel() {
        // Assigned to the protected field on each build, so subclasses can reach the container
        // holding the label and the table.
        tablePanel = new JPanel(new BorderLayout());
        tablePanel.setMinimumSize(new Dimension(300, 1));
        tablePanel.setBorder(new EmptyBorder(0, 0, 12, 10)); // add a space to the right & bottom

        tablePanel.add(new JLabel(NbBundle.getMessage(GeneratedNBTool.class, "tableLabel")), BorderLayout.NORTH);
        tablePanel.add(buildTableScrollPanel(), BorderLayout.CENTER);

        return tablePanel;
    }

    private JScrollPane buildTableScrollPanel() {
        // The table comes from the subclass; here it only gets a component name and is wrapped in
        // a scroll pane.
        JTable scopeTable = getJScopeTable();
        scopeTable.setName("SelectedScopeTable");
        tableScrollPane = new JScrollPane(scopeTable);
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // A white viewport makes the empty area below the last row match the table instead of
        // showing the panel background.
        tableScrollPane.getViewport().setBackground(Color.white);
        tableScrollPane.setMinimumSize(new Dimension(300, 1));

        return tableScrollPane;
    }

    
    /**
     * Each getter is called once per buildPanel call, and only for the components built in the
     * current mode.
     */
    protected abstract Action getAddRowAction();
    protected abstract Action getRemoveRowAction();
    protected abstract ScopeTreeViewAndModel getScopeTreeView();
    protected abstract JTable getJScopeTable();
    protected abstract Action getApplyGroupRoleChangeAction();
    protected abstract Action getRefreshAction();
    protected abstract Action getSaveAction();
    protected abstract Action getSaveAndCloseAction();
    protected abstract Action getCloseAction();
    protected abstract Action getRefreshGroupRoleCombosAction();

    /**
     * Renders each role combo entry with its toString text and a two-line HTML tooltip built from
     * the role's name and description.
     */
    private static class RoleComboBoxRenderer extends BasicComboBoxRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            // The renderer is one component reused for every cell, so colours are reset on each
            // call; otherwise a selected row's colours would carry over to the next unselected
            // row.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            setFont(list.getFont());

            // Set the text.
            setText((value == null) ? "" : value.toString());

            // The cast assumes the role combo holds only RoleNode items or null; any other item
            // type would fail here with a ClassCastException. A null value gives empty text and an
            // empty tooltip.
            RoleNode role = (RoleNode) value;
            if (role == null) {
                setToolTipText("");
            } else {
                // For a role whose name is r1 and whose description is d1, the tooltip is the text
                // ID: r1 and the text Description: d1 on two lines, because of the HTML line
                // break.
                setToolTipText("<html>ID: " + role.getRoleName() + "<br>Description: " + role.getDescription()
                                + "</html>");
            }

            return this;

        }
    }

}
