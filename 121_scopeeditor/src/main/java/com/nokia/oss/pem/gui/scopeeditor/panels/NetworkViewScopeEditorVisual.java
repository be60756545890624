/*
 * Lays out the scope editor as a fixed 1100x800 Swing panel: a group and role selection strip on
 * top, the scope tree on the left, move and refresh buttons in the middle, the selected-scope
 * table on the right, and a save/close strip at the bottom. Subclasses supply the tree, the table
 * and the Actions through abstract getters, then call buildPanel, which asks for them while it
 * builds. Buttons and combo boxes are bound to the instances held by
 * NetworkViewScopeEditorPanelModel, so state set on that model shows up on screen. Read-only mode
 * leaves out the selection strip, the save/close strip and the middle buttons, so only the tree
 * and table remain.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.interfaces.uimodule.uicomponents.HorizontalLayout;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.tree.NetworkViewScopeTreeViewAndModel;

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

public abstract class NetworkViewScopeEditorVisual extends JPanel{
    
    /**
     * Set by buildTableScrollPanel and null until buildPanel has run.
     */
    protected JScrollPane                   tableScrollPane;
    
    protected JPanel                        tablePanel;
    
    /**
     * Stays null in read-only mode, because buildComboPanel runs only when the panel is editable.
     */
    protected JPanel                        comboPanel;
    
    /**
     * Like groupCombo, only created in editable mode; subclasses must not assume these combos
     * exist when the panel is read-only.
     */
    protected JComboBox                     roleCombo;
    
    protected JComboBox                     groupCombo;
    
    /**
     * Kept after building so subclasses can reach the titled border of the scope frame, for
     * example to change its title.
     */
    protected javax.swing.border.TitledBorder currentScopeBorder;
    
    protected JPanel                        scopeEditorPanel;
    
    /**
     * These hooks are called from inside buildPanel, so they must already return usable objects at
     * that point. In read-only mode the Actions for the move, refresh, save and close buttons are
     * not requested.
     */
    protected abstract Action getAddRowAction();
    
    protected abstract Action getRemoveRowAction();
    
    
    
    /**
     * Called once per build; the returned component fills the centre of the tree panel.
     */
    protected abstract NetworkViewScopeTreeViewAndModel getScopeTreeView();
    
    /**
     * Called once per build; the table's component name is then overwritten with
     * "SelectedScopeTable".
     */
    protected abstract JTable getJScopeTable();
    
    protected abstract Action getApplyGroupRoleChangeAction();
    
    protected abstract Action getSaveAction();
    
    protected abstract Action getSaveAndCloseAction();
    
    protected abstract Action getCloseAction();
    
    protected abstract Action getRefreshGroupRoleCombosAction();
    
    /**
     * Assigned by buildPanel. The build helpers read it, so it must be set before any of them run.
     */
    private NetworkViewScopeEditorPanelModel                        model;
    
    private boolean                         isReadOnlyMode = false;
    
    /**
     * Entry point for subclasses. The model and the mode are stored before any building because
     * buildMainPanel and the panels under it read both fields.
     */
    protected void buildPanel(NetworkViewScopeEditorPanelModel model, boolean isReadOnlyMode){
        this.model            = model;
        this.isReadOnlyMode   = isReadOnlyMode;
        setLayout(new GridBagLayout());
        // Preferred, minimum and maximum size are all 1100x800, so layouts that respect minimum
        // and maximum sizes keep the panel at a fixed size.
        setPreferredSize( new java.awt.Dimension (1100,800));
        setMaximumSize(getPreferredSize());
        setMinimumSize(getPreferredSize());
        GuiUtils.addComponent(this, buildMainPanel(),0,0,1,1, 1, 1.0, 1.0, 3, 6, 0, 0, 10);
        
    }
    
    private JPanel buildMainPanel(){
        JPanel mainPanel = new JPanel( new BorderLayout());
        // The selection strip and the save/close strip only make sense when editing, so read-only
        // mode skips both.
        if( !isReadOnlyMode ){
            comboPanel = buildComboPanel();
            mainPanel.add(comboPanel,BorderLayout.NORTH);
            mainPanel.add(buildSaveCloseButtonPanel(),BorderLayout.SOUTH);
        }
        // The tree and table area is always added, in both modes.
        mainPanel.add(buildScopeEditorPanel(), BorderLayout.CENTER );
        return mainPanel;
    }
    
    private JPanel buildComboPanel(){
        
        JPanel mainPanel = new JPanel(new HorizontalLayout());
        // NbBundle resolves the key from the resource bundle in this class's package; a missing
        // key throws MissingResourceException while the panel is being built.
        String title  = NbBundle.getMessage(NetworkViewScopeEditorVisual .class, "NetworkViewScopeEditorVisual.ScopeEditorSelectionFrameTitle");
        Border blackline = BorderFactory.createLineBorder(Color.gray);
        TitledBorder tfBorder = BorderFactory.createTitledBorder(blackline,title);
        mainPanel.setBorder(tfBorder);
        
        // Utilities.loadImage reads the icon as a classpath resource.
        ImageIcon groupComboIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_default_group.png"));
        ImageIcon roleComboIcon  = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_default_role.png"));
        JLabel groupIcon = new JLabel(groupComboIcon);
        JLabel roleIcon  = new JLabel(roleComboIcon);
        
        // The combo is built on the shared model, so entries added to or removed from
        // getGroupComboModel appear here without touching the combo itself.
        groupCombo = new JComboBox(model.getGroupComboModel());
        groupCombo.setName("GroupComboBox");
        groupCombo.setMinimumSize(new Dimension(140,20));
        
        
        roleCombo    = new JComboBox(model.getRoleComboModel());
        roleCombo.setName("RoleComboBox");
        roleCombo.setMinimumSize(new Dimension(140,20));
        // Only the role combo gets the custom renderer; group entries are shown with the combo's
        // default rendering.
        roleCombo.setRenderer(new RoleComboBoxRenderer());
        
        JPanel groupPanel = new JPanel();
        groupPanel.add(groupIcon);
        groupPanel.add(groupCombo);
        
        JPanel rolePanel = new JPanel();
        rolePanel.add(roleIcon);
        rolePanel.add(roleCombo);
        mainPanel.add(groupPanel);
        mainPanel.add(rolePanel);
        
        return mainPanel;
    }
    
    private JPanel buildScopeEditorPanel(){
        scopeEditorPanel = new JPanel(new GridBagLayout());
        String title  = NbBundle.getMessage(NetworkViewScopeEditorVisual .class, "NetworkViewScopeEditorVisual.ScopeEditorFrameTitle");
        Border blackline = BorderFactory.createLineBorder(Color.gray);
        currentScopeBorder = BorderFactory.createTitledBorder(blackline,title);
        scopeEditorPanel.setBorder(currentScopeBorder);
        GuiUtils.addComponent(scopeEditorPanel,buildTreePanel(),0,0,1,1, 1, 1.0, 1.0, 0, 0, 0, 0, 10);
        // When editable, the tree, the button column and the table sit side by side. In read-only
        // mode there is no button column, so the table is placed at 1, the position the button
        // column takes in editable mode.
        if( !isReadOnlyMode ){
            GuiUtils.addComponent(scopeEditorPanel,buildButtonPanel(),1,0,1,1, 0, 0.0, 1.0, 0, 0, 0, 11, 10);
            GuiUtils.addComponent(scopeEditorPanel,buildTablePanel(),2,0,1,1, 1, 1.0, 1.0, 0, 0, 0, 0, 10);
        }
        else{
            GuiUtils.addComponent(scopeEditorPanel,buildTablePanel(),1,0,1,1, 1, 1.0, 1.0, 0, 0, 0, 0, 10);
        }
        return scopeEditorPanel;
    }
    
    private JPanel buildSaveCloseButtonPanel(){
        JPanel bPanel = new JPanel( new BorderLayout());
        String title  = NbBundle.getMessage(NetworkViewScopeEditorVisual .class, "NetworkViewScopeEditorVisual.ScopeEditorButtonFrameTitle");
        Border blackline = BorderFactory.createLineBorder(Color.gray);
        TitledBorder tfBorder = BorderFactory.createTitledBorder(blackline,title);
        bPanel.setBorder(tfBorder);
        JPanel helpPanel = new JPanel(new GridBagLayout());
        // A one-row GridLayout gives three equal cells, filled left to right with Save and Close,
        // Close, and Save in the order they are added below.
        JPanel saveClosePanel = new JPanel( new GridLayout(1,3));
        
        JButton saveButton = new JButton(getSaveAction());
        saveButton.setName("SaveScopeButton");
        saveButton.setPreferredSize(new java.awt.Dimension(76,23));
        // setModel swaps in the shared panel model after the Action has been applied, so the
        // button's enabled state comes from NetworkViewScopeEditorPanelModel. That is what lets
        // setHasChanged switch this button on and off.
        saveButton.setModel(model.getSaveButtonModel());
        JButton saveAndCloseButton = new JButton(getSaveAndCloseAction());
        saveAndCloseButton.setName("SaveCloseScopeButton");
        saveAndCloseButton.setPreferredSize(new java.awt.Dimension(76,23));
        saveAndCloseButton.setModel(model.getSaveAndCloseButtonModel());
        JButton closeButton = new JButton(getCloseAction());
        closeButton.setName("CancelScopeButton");
        closeButton.setPreferredSize(new java.awt.Dimension(76,23));
        closeButton.setModel(model.getCloseButtonModel());
        
        saveClosePanel.add(saveAndCloseButton);
        saveClosePanel.add(closeButton);
        saveClosePanel.add(saveButton);
        
        GuiUtils.addComponent(helpPanel,saveClosePanel,0,0,0,0, 0, 0.0, 0.0, 0, 0, 7, 0, 10);
        
        // Placed on the EAST side so the button group stays right-aligned however wide the strip
        // becomes.
        bPanel.add(helpPanel,BorderLayout.EAST);
        
        return bPanel;
    }
    
    private JPanel buildTreePanel(){
        
        JPanel scopeTreePanel = new JPanel();
        // A minimum width of 180 keeps the tree visible when the window is narrowed; the height of
        // 1 places no vertical limit.
        scopeTreePanel.setMinimumSize(new Dimension(180,1));
        scopeTreePanel.setLayout(new BorderLayout());
        scopeTreePanel.setBorder(new EmptyBorder(0,12,12,12));
        scopeTreePanel.add(getScopeTreeView(), BorderLayout.CENTER);
        scopeTreePanel.add(buildScopeTreeLabelPanel(NbBundle.getMessage(NetworkViewScopeEditorVisual .class, "NetworkViewScopeEditorVisual.TreeLabel")),BorderLayout.NORTH);
        return scopeTreePanel;
    }
    
    private JPanel buildScopeTreeLabelPanel( String label){
        JPanel treeLabelPanel = new JPanel(new BorderLayout());
        JLabel lbl = new JLabel(label);
        treeLabelPanel.add(lbl,BorderLayout.WEST);
        return treeLabelPanel;
    }
    
    private JPanel buildButtonPanel(){
        // The move buttons get zero margins so they stay no larger than their icons. Their icons
        // belong to the button, not the model, so binding the shared models before or after
        // setting the icons gives the same result.
        JButton moveRightButton = new JButton(getAddRowAction());
        moveRightButton.setName("SelectedScopeAddButton");
        moveRightButton.setMargin(new Insets( 0, 0, 0, 0));
        JButton moveLeftButton = new JButton(getRemoveRowAction());
        moveLeftButton.setName("SelectedScopeRemoveButton");
        moveLeftButton.setMargin(new Insets( 0, 0, 0, 0));
        moveLeftButton.setModel(model.getMoveLeftButtonModel());
        ImageIcon imageIcon;
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon.gif"));
        moveRightButton.setIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon_disabled.gif"));
        moveRightButton.setDisabledIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_right_icon_pressed.gif"));
        moveRightButton.setPressedIcon(imageIcon);
        // Binds to the shared move-right model, which starts disabled, so the disabled icon is
        // shown until something enables that model.
        moveRightButton.setModel(model.getMoveRightButtonModel());
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon.gif"));
        moveLeftButton.setIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon_disabled.gif"));
        moveLeftButton.setDisabledIcon(imageIcon);
        imageIcon = new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move_left_icon_pressed.gif"));
        moveLeftButton.setPressedIcon(imageIcon);
        
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        JButton refreshButton = new JButton(getRefreshGroupRoleCombosAction());
        refreshButton.setName("RefreshScopeButton");
        refreshButton.setModel(model.getRefreshGrpRoleButtonModel());
        buttonPanel.add(refreshButton);
        // The move-right, move-left and refresh buttons are stacked in one column in that order.
        GuiUtils.addComponent(buttonPanel, moveRightButton,0,0,1,1,1,1.0,0.0,0,0,0,0,10);
        GuiUtils.addComponent(buttonPanel, moveLeftButton, 0,1,1,1,1,1.0,0.0,1,0,0,0,10);
        GuiUtils.addComponent(buttonPanel, refreshButton,  0,2,1,1,1,1.0,0.0,1,0,0,0,10);
        return buttonPanel;
    }
    
    private JPanel buildTablePanel(){
        tablePanel = new JPanel(new BorderLayout());
        tablePanel.setMinimumSize(new Dimension(180,1));
        tablePanel.setBorder(new EmptyBorder(0,0,12,10));
        tablePanel.add( new JLabel(NbBundle.getMessage(NetworkViewScopeEditorVisual .class, "NetworkViewScopeEditorVisual.TableLabel")),BorderLayout.NORTH);
        tablePanel.add(buildTableScrollPanel(),BorderLayout.CENTER);
        return tablePanel;
    }
    
    private JScrollPane buildTableScrollPanel(){
        // The table comes from the subclass; only its name, scroll policies and viewport are set
        // here.
        JTable scopeTable = getJScopeTable();
        scopeTable.setName("SelectedScopeTable");
        tableScrollPane = new JScrollPane(scopeTable);
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The viewport is painted white so the empty area below the last row matches the table's
        // background.
        tableScrollPane.getViewport().setBackground(Color.white);
        tableScrollPane.setMinimumSize(new Dimension(300,1));
        return tableScrollPane;
    }
    
    /**
     * Renders roles with their ID and description as the tooltip.
     */
    
    private static class RoleComboBoxRenderer
            extends BasicComboBoxRenderer{
        private static final long serialVersionUID = 1L;
        /**
         * Called for each cell drawn in the role combo's list and for the closed combo itself; the
         * same label instance is reconfigured and returned each time.
         */
        public Component getListCellRendererComponent(
                final JList list,
                final Object value,
                final int index,
                final boolean isSelected,
                final boolean cellHasFocus) {
            // Copies the list's selection or normal colours so a highlighted row looks the same as
            // in a default list.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            
            setFont(list.getFont());
            // A null value, such as an empty selection, shows empty text rather than the word
            // null.
            setText((value == null) ? "" : value.toString());
            // Every non-null entry in the role combo model must be a RoleNode; any other type
            // makes this cast throw ClassCastException during painting.
            RoleNode role = (RoleNode) value;
            if (role == null) {
                setToolTipText("");
            } else {
                // Swing renders tooltip text starting with an html tag as HTML, so the role name
                // and the description appear on two separate lines.
                setToolTipText("<html>" +
                        "ID: " + role.getRoleName() + "<br>" +
                        "Description: " + role.getDescription() +
                        "</html>");
            }
            return this;
        }
    } // end class private static class RoleComboBoxRenderer
    
}
