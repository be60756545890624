/*
 * Holds the shared Swing state of the network-view scope editor panel: one table model, two combo
 * box models, seven button models, the selected group and role, and a changed flag. The
 * constructor fixes each button's starting enabled state. Each getter hands out the same instance
 * on every call, so a button or combo box bound to one of these models shows whatever is set here.
 * setHasChanged is the one place where the changed flag drives button state: it turns the two save
 * buttons on or off together.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.table.NetworkViewScopeEditorTableModel;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultComboBoxModel;

public class NetworkViewScopeEditorPanelModel{
    
    private GroupNode                            currentGroup;
    private RoleNode                             currentRole;
    private NetworkViewScopeEditorTableModel     tableModel;
    private ButtonModel                          moveRightButtonModel;
    private ButtonModel                          moveLeftButtonModel;
    private ButtonModel                          applyButtonModel;
    private ButtonModel                          saveButtonModel;
    private ButtonModel                          saveAndCloseButtonModel;
    private ButtonModel                          closeButtonModel;
    private ButtonModel                          refreshGrpRoleButtonModel;
    private DefaultComboBoxModel                 groupComboModel;
    private DefaultComboBoxModel                 roleComboModel;
    /**
     * Starts false, matching the disabled save buttons set up in the constructor; change it only
     * through setHasChanged, because writing the field directly would leave the save buttons out
     * of step with it.
     */
    private boolean                              hasChanged = false;

    /** Creates a new instance of NetworkViewScopeEditorPanelModel */
    public NetworkViewScopeEditorPanelModel(GroupNode currentGroup, RoleNode currentRole){
        tableModel                      = new NetworkViewScopeEditorTableModel();
        // Both move buttons start disabled; nothing in this class enables them, so whoever reacts
        // to tree or table selection must enable them through the getters.
        moveRightButtonModel            = new DefaultButtonModel();
        moveRightButtonModel.setEnabled(false);
        moveLeftButtonModel             = new DefaultButtonModel();
        moveLeftButtonModel.setEnabled(false);
        groupComboModel                 = new DefaultComboBoxModel();
        roleComboModel                  = new DefaultComboBoxModel();
        applyButtonModel                = new DefaultButtonModel();
        // The refresh and close models are left at DefaultButtonModel's default enabled state, so
        // those buttons are usable as soon as they are bound.
        refreshGrpRoleButtonModel       = new DefaultButtonModel();
        closeButtonModel                = new DefaultButtonModel();
        saveButtonModel                 = new DefaultButtonModel();
        saveButtonModel.setEnabled(false);
        saveAndCloseButtonModel         = new DefaultButtonModel();
        saveAndCloseButtonModel.setEnabled(false);
        // Apply also starts disabled and is not enabled anywhere in this class; callers reach it
        // through getApplyButtonModel.
        applyButtonModel.setEnabled(false);
        // Group and role are stored as given, with no null check, so either may be null until set.
        this.currentGroup               = currentGroup;
        this.currentRole                = currentRole;
    }
    
    /**
     * Returns the single table model made in the constructor; it is never replaced, so a table
     * bound to it stays bound.
     */
    public NetworkViewScopeEditorTableModel getTableModel(){
        return tableModel;
    }
    
    public ButtonModel getMoveLeftButtonModel(){
        return moveLeftButtonModel;
    }
    
    public ButtonModel getMoveRightButtonModel(){
        return moveRightButtonModel;
    }
    
    public GroupNode getCurrentGroup(){
        return currentGroup;
    }
    
    public void setCurrentGroup(GroupNode currentGroup ){
        this.currentGroup = currentGroup;
    }
    
    public RoleNode getCurrentRole(){
        return currentRole;
    }
    
    public void setCurrentRole(RoleNode currentRole ){
        this.currentRole = currentRole;
    }
    
    
    public DefaultComboBoxModel getGroupComboModel(){
        return groupComboModel;
    }
    
    public DefaultComboBoxModel getRoleComboModel(){
        return roleComboModel;
    }
    
    public ButtonModel getRefreshGrpRoleButtonModel(){
        return refreshGrpRoleButtonModel;
    }
    
    public ButtonModel getApplyButtonModel(){
        return applyButtonModel;
    }
    
    public boolean hasChanged(){
        return hasChanged;
    }
    
    /**
     * Save and Save and Close always follow the flag together: setHasChanged(true) after an edit
     * enables both, and setHasChanged(false) after a save disables both. Repeating the same value
     * only re-applies the same enabled state.
     */
    public void setHasChanged( boolean hasChanged ){
        this.hasChanged = hasChanged;
        if ( hasChanged ){
            getSaveAndCloseButtonModel().setEnabled(true);
            getSaveButtonModel().setEnabled(true);
        }
        else{
            getSaveAndCloseButtonModel().setEnabled(false);
            getSaveButtonModel().setEnabled(false);
        }
    }
    
    public ButtonModel getCloseButtonModel(){
        return closeButtonModel;
    }
    
    public ButtonModel getSaveAndCloseButtonModel(){
        return saveAndCloseButtonModel;
    }
    
    public ButtonModel getSaveButtonModel(){
        return saveButtonModel;
    }
    
}
