/*
 * Holds the shared Swing state of a scope editor panel: a ScopeEditorTableModel, two combo box
 * models, eight button models, the selected group and role, and a changed flag. The constructor
 * fixes each button's starting enabled state, and each getter hands out the same instance on every
 * call, so every component bound to one of these models sees the same state. setHasChanged keeps
 * the two save buttons in step with the flag. Nothing here listens for events; callers update the
 * models directly.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultComboBoxModel;

public class ScopeEditorPanelModel
{

  private GroupNode currentGroup;

  private RoleNode currentRole;

  private ScopeEditorTableModel tableModel;

  private ButtonModel moveRightButtonModel;

  private ButtonModel moveLeftButtonModel;

  private ButtonModel refreshButtonModel;

  private ButtonModel applyButtonModel;

  private ButtonModel saveButtonModel;

  private ButtonModel saveAndCloseButtonModel;

  private ButtonModel closeButtonModel;

  private ButtonModel refreshGrpRoleButtonModel;

  private DefaultComboBoxModel groupComboModel;

  private DefaultComboBoxModel roleComboModel;

  /**
   * Starts false to match the disabled save buttons; change it only through setHasChanged so those
   * buttons stay in step with it.
   */
  private boolean hasChanged = false;

  /** Creates a new instance of ScopeEditorPanelModel */
  public ScopeEditorPanelModel(GroupNode currentGroup, RoleNode currentRole)
  {
    tableModel = new ScopeEditorTableModel();
    moveRightButtonModel = new DefaultButtonModel();
    // Both move buttons start disabled, and nothing in this class enables them.
    moveRightButtonModel.setEnabled(false);
    moveLeftButtonModel = new DefaultButtonModel();
    moveLeftButtonModel.setEnabled(false);
    // refreshButtonModel and refreshGrpRoleButtonModel are separate instances, so enabling one
    // does not affect the other; both are left at DefaultButtonModel's default enabled state.
    refreshButtonModel = new DefaultButtonModel();
    groupComboModel = new DefaultComboBoxModel();
    roleComboModel = new DefaultComboBoxModel();
    applyButtonModel = new DefaultButtonModel();
    refreshGrpRoleButtonModel = new DefaultButtonModel();
    saveButtonModel = new DefaultButtonModel();
    saveAndCloseButtonModel = new DefaultButtonModel();
    closeButtonModel = new DefaultButtonModel();
    saveButtonModel.setEnabled(false);
    saveAndCloseButtonModel.setEnabled(false);
    // Save, Save and Close, and Apply start disabled, while Close and both refresh buttons start
    // enabled.
    applyButtonModel.setEnabled(false);
    // Group and role are stored as given, with no null check.
    this.currentGroup = currentGroup;
    this.currentRole = currentRole;
  }

  /**
   * Always returns the same table model, built in the constructor and never replaced.
   */
  public ScopeEditorTableModel getTableModel()
  {
    return tableModel;
  }

  public ButtonModel getMoveLeftButtonModel()
  {
    return moveLeftButtonModel;
  }

  public ButtonModel getMoveRightButtonModel()
  {
    return moveRightButtonModel;
  }

  public GroupNode getCurrentGroup()
  {
    return currentGroup;
  }

  public void setCurrentGroup(GroupNode currentGroup)
  {
    this.currentGroup = currentGroup;
  }

  public RoleNode getCurrentRole()
  {
    return currentRole;
  }

  public void setCurrentRole(RoleNode currentRole)
  {
    this.currentRole = currentRole;
  }

  public DefaultComboBoxModel getGroupComboModel()
  {
    return groupComboModel;
  }

  public DefaultComboBoxModel getRoleComboModel()
  {
    return roleComboModel;
  }

  public ButtonModel getRefreshButtonModel()
  {
    return refreshButtonModel;
  }

  public ButtonModel getRefreshGrpRoleButtonModel()
  {
    return refreshGrpRoleButtonModel;
  }

  public ButtonModel getApplyButtonModel()
  {
    return applyButtonModel;
  }

  public boolean hasChanged()
  {
    return hasChanged;
  }

  /**
   * Both save buttons follow the flag together: true after an edit enables Save and Save and
   * Close, and false after a save disables both. Apply is not affected by this flag.
   */
  public void setHasChanged(boolean hasChanged)
  {
    this.hasChanged = hasChanged;
    if (hasChanged)
    {
      getSaveAndCloseButtonModel().setEnabled(true);
      getSaveButtonModel().setEnabled(true);
    }
    else
    {
      getSaveAndCloseButtonModel().setEnabled(false);
      getSaveButtonModel().setEnabled(false);
    }
  }

  public ButtonModel getCloseButtonModel()
  {
    return closeButtonModel;
  }

  public ButtonModel getSaveAndCloseButtonModel()
  {
    return saveAndCloseButtonModel;
  }

  public ButtonModel getSaveButtonModel()
  {
    return saveButtonModel;
  }

}
