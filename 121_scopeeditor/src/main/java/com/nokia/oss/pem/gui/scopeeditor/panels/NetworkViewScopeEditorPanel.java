package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CallBackActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.EditorPanelIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ReturnActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ThreadCallActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.TraversalActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.WorkerThread;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeServiceIF;
import com.nokia.oss.pem.gui.scopeeditor.table.NetworkViewScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.NetworkViewScopeTreeViewAndModel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootNode;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * View Based Scope Editor - main panel
 */
public class NetworkViewScopeEditorPanel extends NetworkViewScopeEditorVisual implements EditorPanelIF {

  private static final long serialVersionUID = 1L;

  private ScopeServiceIF scopeService;
  private NetworkViewScopeEditorPanelModel model;

  private NetworkViewScopeTreeViewAndModel scopeTree;
  private JScopeTable scopeTable;
  private Cursor scopeTableSortCursor;

  private boolean isReadOnlyMode = false;
  /**
   * Controls whether a failed role fetch shows an error dialog.
   */
  boolean withMsg = true;

  // actions
  private Action moveRight;
  private Action moveLeft;
  private Action applyGroupRoleChangeAction;
  private Action closeAction;
  private Action saveAndCloseAction;
  private Action saveAction;
  private Action refreshGroupRoleCombosAction;


  // listeners
  private MyTreeSelectionListener treeSelectionListener = null;
  private transient ActionListener groupComboListener;
  private transient ActionListener roleComboListener;
  private ScopeTableDropTargetListener scopeTableDTListener;
  private DropTarget tableScrollerDropTarget;
  private DropTarget tableRowsDropTarget;
  private TreeDragGestureListener dgListenerOfTheTree;
  private ScopeTreeDropTargetListener scopeTreeDTListener;
  private TableDragGestureListener dgListenerOfTheTable;
  private DropTarget treeDropTarget;

  /**
   * Set by the role fetch worker and read by its return action.
   */
  private boolean unselectedChosen = false;
  private JPanel thisPanel;
  
  /**
   * Held so later steps can waitReady on them. Null means nothing is pending.
   */
  private WorkerThread groupFetcherThread;
  private WorkerThread roleFetcherThread;
  private WorkerThread saveThread;
  private WorkerThread refreshThread;
  
  /**
   * model is not set here. setModel must be called before initPanel or getJScopeTable.
   */
  public NetworkViewScopeEditorPanel() {
    super();
    scopeTree = new NetworkViewScopeTreeViewAndModel(this);
    moveRight = new MoveRightAction();
    moveLeft = new MoveLeftAction();
    applyGroupRoleChangeAction = new ApplyGroupRoleChangeAction();
    refreshGroupRoleCombosAction = new RefreshGroupRoleChangeAction();
    scopeService = ScopeServiceContainer.getViewScopeService();
    scopeTableSortCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    thisPanel = this;
  }


  /**
   * Create the listeners for the panel
   */
  public void createAndAddListeners() {
    // roleCombo gets two listeners, one for the apply button state and the apply action itself.
    // removeListeners detaches both.
    treeSelectionListener = new MyTreeSelectionListener();
    scopeTree.addTreeSelectionListener(treeSelectionListener);
    // end of listeners for the scope tree

    if (groupCombo != null) {
      groupComboListener = new GroupComboChangeListener();
      roleComboListener = new RoleComboListener();
      groupCombo.addActionListener(groupComboListener);
      roleCombo.addActionListener(roleComboListener);
      roleCombo.addActionListener(applyGroupRoleChangeAction);
    }
  }
  
  /**
   * Must mirror the listeners and drop targets that were attached. Drop target fields that were
   * never set are skipped.
   */
  public void removeListeners() {
    // for the scope tree
    scopeTree.removeTreeSelectionListener(treeSelectionListener);
    scopeTree.removeDragGestureListener(dgListenerOfTheTree);
    if (tableScrollerDropTarget != null) {
      tableScrollerDropTarget.removeDropTargetListener(scopeTableDTListener);
    }
    if (tableRowsDropTarget != null) {
      tableRowsDropTarget.removeDropTargetListener(scopeTableDTListener);
    }
    if (treeDropTarget != null) {
      treeDropTarget.removeDropTargetListener(scopeTreeDTListener);
    }
    // for the combos
    if (groupCombo != null) {
      groupCombo.removeActionListener(groupComboListener);
      roleCombo.removeActionListener(roleComboListener);
      roleCombo.removeActionListener(applyGroupRoleChangeAction);
    }
  }
  
  public void initPanel(String mode, CallBackActionIF callBack, Action closeAction, 
                        Action saveAndCloseAction, Action saveAction) {
    // mode must not be null. "TOOL" builds an empty editor, "READ_ONLY" also sets isReadOnlyMode,
    // and any other value opens the editor on the model's current group and role.
    if (mode.equals("TOOL")) {
      initPanelInToolMode(callBack, closeAction, saveAndCloseAction, saveAction);
    } else if (mode.equals("READ_ONLY")) {
      isReadOnlyMode = true;
      initPanelInSelectedFromTreeMode(callBack, closeAction, saveAndCloseAction, saveAction);
    } else {
      initPanelInSelectedFromTreeMode(callBack, closeAction, saveAndCloseAction, saveAction);
    }
  }

  /**
   * Build the panel in the case it is used due to a selection from the tree.
   * @param callBack parent table panel.
   * @param closeAction close action
   * @param saveAndCloseAction save and close action
   * @param saveAction save action
   */
  private void initPanelInSelectedFromTreeMode(final CallBackActionIF callBack, 
                                               Action closeAction, Action saveAndCloseAction, 
                                               Action saveAction) {
    // set the 'default' for the groupCombo in case the groupFetcherThread calling back will succeed.
    // this will cause dummy role list to fetch to the role combo as expected.
    model.getGroupComboModel().setSelectedItem(model.getCurrentGroup());
    // This starts groupFetcherThread, which is waited on below.
    initPanelInToolMode(callBack, closeAction, saveAndCloseAction, saveAction);
    // wait for the group call to return. This way we know that the model is ready; 
    // the order of actions can be trusted.
    groupFetcherThread.waitReady();
    groupFetcherThread=null;
    // Roles for the current group are fetched and awaited synchronously, so the current role can
    // be selected before the apply runs.
    roleFetcherThread = new WorkerThread(
        new FetchRolesToRoleComboApiCallAction(model.getCurrentGroup().getName()),
        new FetchRolesToRoleComboReturnAction(), true);
    roleFetcherThread.waitReady();
    roleFetcherThread=null;
    model.getRoleComboModel().setSelectedItem(model.getCurrentRole());
    // Loads the table and tree for the preselected group and role, as if the user had pressed
    // apply.
    new ApplyGroupRoleChangeAction().actionPerformed(null);
  }

  private void initPanelInToolMode(CallBackActionIF callBack, Action closeAction,
                                   Action saveAndCloseAction, Action saveAction) {
    this.closeAction = closeAction ;
    this.saveAndCloseAction = saveAndCloseAction;
    this.saveAction = saveAction;

    scopeTree.initTreeWithEmptyNode();
    scopeTree.hideRoot();

    // Inactivate persistently these buttons:
    model.getRefreshGrpRoleButtonModel().setEnabled(false);
    model.getApplyButtonModel().setEnabled(false);

    // build the panel
    super.buildPanel(model, false);
    // Stays disabled until FetchRolesToRoleComboReturnAction finds at least one role.
    roleCombo.setEnabled(false);

    // disable the combos.
    GuiUtils.useWaitCursorForPanel(comboPanel);

    // this populates the group combo box with all available values from the service
    // when the service returns success, the call back action will run disabling the wait
    // cursor for the combo panel.
    groupFetcherThread = new WorkerThread(
        new FetchGroupsToGroupComboApiCallAction(), new FetchGroupsToGroupComboReturnAction(callBack), true);
  }

  private void refreshScopeFrameTitle() {
    String title = NbBundle.getMessage(NetworkViewScopeEditorPanel.class,
        "NetworkViewScopeEditorPanel.ScopeEditorFrameTitle");

    // Uses the toString of group and role, e.g. a title with group "grp" and role "r1" becomes
    // "Title (grp-r1)".
    currentScopeBorder.setTitle(title + " (" + model.getCurrentGroup() + "-"
                                + model.getCurrentRole() + ")");
    scopeEditorPanel.repaint();
  }
    
  public NetworkViewScopeEditorPanelModel getModel() {
    return model;
  }
  
  public void setModel(NetworkViewScopeEditorPanelModel model) {
    this.model = model;
  }

  @Override
  protected NetworkViewScopeTreeViewAndModel getScopeTreeView() {
    return scopeTree;
  }

  @Override
  protected Action getAddRowAction() {
    return moveRight;
  }

  @Override
  protected Action getRemoveRowAction() {
    return moveLeft;
  }

  /**
   * With this implementation focus is first set to group Combo.
   */
  @Override
  public void requestFocus() {
    if (groupCombo != null) {
      groupCombo.requestFocus();
    }
  }


  @Override
  protected JTable getJScopeTable() {
    // A new table is created on every call and replaces scopeTable. The header is removed, so the
    // table cannot be sorted by clicking.
    scopeTable = new JScopeTable(this);
    scopeTable.setTableHeader(null);
    return scopeTable;
  }

	
  @Override
  protected Action getApplyGroupRoleChangeAction() {
    return applyGroupRoleChangeAction;
  }

  @Override
  protected Action getRefreshGroupRoleCombosAction() {
    return refreshGroupRoleCombosAction;
  }

  @Override
  protected Action getCloseAction() {
    return closeAction ;
  }

  @Override
  protected Action getSaveAction() {
    return saveAction ;
  }

  @Override
  protected Action getSaveAndCloseAction() {
    return saveAndCloseAction ;
  }
	
  /**
   * Fetch groups to group combo.
   */
  private boolean fetchGroupsToGroupCombo() {
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - going to service layer");
    List groups = scopeService.fetchGroups();
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - came back from service layer..");
    // A null list counts as a failure. The combo model is left untouched in that case.
    if(groups == null) {
      CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - service returned null, returning false");
      return false;
    }
    // add a blank item first..
    // The blank item is removed from combobox when user selects 'something' from the combobox
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - creating combo item");
    // actionOnGroupComboChange removes the first entry only when its name is empty and another
    // entry is selected.
    GroupNode itm = new GroupNode();
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - creating combo item ok - adding the item to model");
    model.getGroupComboModel().addElement(itm);
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - adding item ok - going to iterate groups");

    // add here the list of groups to group model..
    for (Iterator it = groups.iterator(); it.hasNext();) {
      itm = (GroupNode)it.next();
      model.getGroupComboModel().addElement(itm);
    }
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() success - groups iterated ok, " +
                        "returning true");
    return true;
  }
	
  /**
   * Fetch roles related to groupId
   * @param groupId the groupId
   */
   private boolean fetchRolesForGroup(String groupId) {

    CommonUtils.logTrace("GUI layer: fetchRolesForGroup(" + groupId + ") called.");
    // With an empty id, the role model is left as it is and the call still reports success.
    if(!"".equals(groupId)) {
      // get roles for group 'groupId'
      // add these to data model..
      model.getRoleComboModel().removeAllElements();
      List<RoleNode> rolesForGroup = scopeService.fetchRolesForGroup(groupId);
      if(rolesForGroup == null) {
        return false;
      }
      String selectRoleLabel = NbBundle.getMessage(NetworkViewScopeEditorPanel.class,
                                             "NetworkViewScopeEditorPanel.SelectRoleLabel");
      PEMRole pemRole = new PEMRole(selectRoleLabel, true);
      // The prompt entry always comes first. The refresh logic relies on index 0 being this entry.
      model.getRoleComboModel().addElement(new RoleNode(true, pemRole));
      Iterator<RoleNode> it = rolesForGroup.iterator();
      while(it.hasNext()) {
        RoleNode role = it.next();
        model.getRoleComboModel().addElement(role);
      } // while
    }
    return true;
  }
	
  /**
   * This method applies the selected group role to the table.
   * 
   * @param group selected group.
   * @param role selected role.
   * @return true if refresh was success, false otherwise.
   */
  private boolean refreshScopeTable(GroupNode group, RoleNode role) {

    // The table is only replaced when the service returns a model. On null, the existing rows
    // stay.
    NetworkViewScopeEditorTableModel tabMod = scopeService.fetchScopesAsViewTableModel(group,
                                                                                               role);
    if(tabMod == null) {
      return false;
    }
    // delete all current content..
    model.getTableModel().deleteAll();

    // add new content..
    for (Iterator<ScopeRowObject> it = tabMod.getRowObjects().iterator(); it.hasNext();) {
      model.getTableModel().addScopeRow(it.next());
    }
    return true;
  } // refreshScopeTable

  /**
   * private method hiding/showing root node in the tree depending
   * on the entries in the scope table.
   */
  private void hideOrShowRoot() {
    // Only the first row decides. The loop returns after one iteration, and an empty table shows
    // the root.
    if (model.getTableModel().getRowCount() == 0) {
      // we have no rows, so the root node must be shown.
      scopeTree.showRoot();
    } // if
    for (Iterator<ScopeRowObject> it = model.getTableModel().getRowObjects().iterator(); it.hasNext();) {
      ScopeRowObject row = it.next();
      // A VIEW_ROOT row already covers the whole view, so the root node is not offered in the
      // tree.
      if (row.getType().equals("VIEW_ROOT")) {
        // if root node exists in the scope table, then we remove
        // the root node from the tree.
        scopeTree.hideRoot();
      } else {
        // There is one or several top level nodes in the table, so the
        // root node is shown in the tree.
        scopeTree.showRoot();
      } // if loop
      return;
    } // for loop
  }

  private class RefreshGroupRoleChangeAction extends javax.swing.AbstractAction {

    private static final long serialVersionUID = 1L;
		
    public RefreshGroupRoleChangeAction() {
      putValue(javax.swing.Action.NAME, 
               NbBundle.getMessage(NetworkViewScopeEditorPanel.class,
                                   "NetworkViewScopeEditorPanel.RefreshActionButtonLabel")); // NOI18N
    }

    @Override
    @SuppressWarnings("empty-statement")
    public void actionPerformed(java.awt.event.ActionEvent e) {

      CommonUtils.logTrace("GUI layer: RefreshGroupRoleChangeAction - actionPerformed().");

      // diable the combos temporarily..
      // note: we are not disabling the refresh button because that would require
      // an additional callback param to be added to the call stack below.
      GuiUtils.useWaitCursorForPanel(comboPanel);

      // Captured before the combos are emptied, so the same role can be selected again after the
      // refetch.
      RoleNode selectedRole = (RoleNode) model.getRoleComboModel().getSelectedItem();
 
      // Disable inner event handling listener to prevent additional refresh action to perform
      roleCombo.removeActionListener(applyGroupRoleChangeAction);
      // Empty the role model before the role fetch starts, so the fetched roles are kept.
      model.getRoleComboModel().removeAllElements();
      // Starts a role fetch for the group that is still selected, then stores roleFetcherThread.
      // That thread is waited on below before any role is selected.
      actionOnGroupComboChange();    
     
      // store the currently selected group and role, and model of combos to be restored after refresh is done
      GroupNode selectedGrp = (GroupNode) model.getGroupComboModel().getSelectedItem();

      // Let's remove all elements in group combo model - these will be re-added by AutoRefresh action.
      model.getGroupComboModel().removeAllElements();
 
      // Prevent storedGroupModel change listener action to prevent RoleCombo update
      groupCombo.removeActionListener(groupComboListener);
      roleCombo.setEnabled(false);

      // get the storedgroup model to current combo box below.
      groupFetcherThread = new WorkerThread(
              new FetchGroupsToGroupComboApiCallAction(),
              new FetchGroupsToGroupComboReturnAction(new GroupReturnInnerCallback()),
              true);

      // Block until the group list is rebuilt. The restored selection has to be set on the
      // repopulated model, not on an empty one.
      groupFetcherThread.waitReady();
      groupFetcherThread=null;
      model.getGroupComboModel().setSelectedItem(selectedGrp);
      // fetchGroupsToGroupCombo always adds a blank GroupNode first when it succeeds, so index 0
      // is that prompt entry from the refetch. It is dropped here because a real group has just
      // been selected again.
      model.getGroupComboModel().removeElement(model.getGroupComboModel().getElementAt(0));

      // Only proceed once the role fetch has filled the role model. Otherwise element 0 and the
      // matching loop below would see a partial list.
      if (roleFetcherThread != null) {
        roleFetcherThread.waitReady();
      }
      
      // Re-enable change listeners
      groupCombo.addActionListener(groupComboListener);

     // Set first role ( -1 ) as currently selected role ( if exists )
      model.getRoleComboModel().setSelectedItem(model.getRoleComboModel().getElementAt(0));

      // Check if selectedRole is found from the role combo model, and if found, set it to be the selected role.
      for (int i=0; i < model.getRoleComboModel().getSize(); i++) {
        RoleNode role = (RoleNode)model.getRoleComboModel().getElementAt(i);
        // Matched by display name because the refetched list holds new RoleNode objects.
        if (selectedRole.getDisplayName().equals(role.getDisplayName())) {
          model.getRoleComboModel().setSelectedItem(selectedRole);
          break;
        }
      }

      // Re-enable inner event handling listener
      roleCombo.addActionListener(applyGroupRoleChangeAction);

      // Reloads the table and tree for the restored group-role pair. This may prompt to save
      // first.
      applyGroupRoleChangeAction.actionPerformed(e);
      roleFetcherThread=null;
      CommonUtils.logTrace("GUI layer: RefreshGroupRoleChangeAction - actionPerformed() finished succesfully.");
    }
    
    private class GroupReturnInnerCallback implements CallBackActionIF {

      public void failure() {
        CommonUtils.logTrace("GUI layer: GroupReturnInnerCallback - refreshing group list failed.");      
      }

      public void success() {
        CommonUtils.logTrace("GUI layer: GroupReturnInnerCallback - refreshing group list success!");      
      }
    } // class GroupReturnInnerCallback
  } //class RefreshGroupRoleChangeAction
    
  private final class ApplyGroupRoleChangeAction extends javax.swing.AbstractAction {
        
    private static final long serialVersionUID = -507462059645764314L;
        
    public ApplyGroupRoleChangeAction() {
      putValue(javax.swing.Action.NAME, 
               NbBundle.getMessage(NetworkViewScopeEditorPanel.class,
                                   "NetworkViewScopeEditorPanel.ChangeGroupRoleAssociationButtonLabel"));
      CommonUtils.logTrace("constructor ApplyGroupRoleChangeAction");
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      // refresh scope table..
      // refresh the tree..
      GroupNode newGroup = (GroupNode) model.getGroupComboModel().getSelectedItem();
      RoleNode newRole = (RoleNode) model.getRoleComboModel().getSelectedItem();
      GroupNode oldGroup = model.getCurrentGroup();
      RoleNode oldRole = model.getCurrentRole();
      // The combo selections become the current pair before the dialog, so the save and refresh
      // threads work on the new pair. Closing the dialog puts the old pair back.
      model.setCurrentGroup(newGroup);
      model.setCurrentRole(newRole);
      // The table stays hidden until a return action or the cancel branch makes it visible again.
      scopeTable.setVisible(false);

      if (model.hasChanged()) {

        // YES_NO_OPTION has no cancel button. Closing the dialog returns CLOSED_OPTION, which
        // lands in the last branch.
        int confirmed = JOptionPane.showConfirmDialog(null,
        "Save changes for the current group-role association before switching to a new one or " +
        "refreshing?", "Confirm Switching Group-Role Association/Refresh",
        JOptionPane.YES_NO_OPTION);

        if (confirmed == JOptionPane.YES_OPTION) {
          CommonUtils.logTrace("YES_OPTION in ApplyGroupRoleChangeAction:actionPerformed");
          // save the scope table
          refreshPreActions();
          // Call the client to commit the changes. Scheme is succeeded or failed.
          saveThread=new WorkerThread(new RefreshAndSaveScopeEditorApiCallAction(),
                    new RefreshAndSaveScopeEditorReturnAction(), false);
        } else if (confirmed == JOptionPane.NO_OPTION) {
          CommonUtils.logTrace("NO_OPTION in ApplyGroupRoleChangeAction:actionPerformed");
          // do not save changes
          refreshPreActions();
          new WorkerThread(new RefreshScopeEditorApiCallAction(),
                    new RefreshScopeEditorReturnAction(), true);
        } else { // CANCEL case
          CommonUtils.logTrace("cancel in ApplyGroupRoleChangeAction:actionPerformed");
          model.setCurrentGroup(oldGroup);
          model.setCurrentRole(oldRole);
          scopeTable.setVisible(true);
          // keep the old pair - return to normal state
        }
      } else {
        refreshPreActions();
        // Kept so FetchRolesToRoleComboReturnAction does not enable the role combo while this
        // refresh runs.
        refreshThread = new WorkerThread(new RefreshScopeEditorApiCallAction(),
                  new RefreshScopeEditorReturnAction(), true);
       }
    }
  }
   
  /**
   * When no role is currently selected, reset the group and role.
   */
  private void resetComponents() {
    String title = NbBundle.getMessage(NetworkViewScopeEditorPanel.class,
        "NetworkViewScopeEditorPanel.ScopeEditorFrameTitle");
    currentScopeBorder.setTitle(title);
    scopeEditorPanel.repaint();
    // This disables every control. Only the combos are enabled again below, so the user can pick a
    // new pair.
    refreshPreActions();
    groupCombo.setEnabled(true);
    roleCombo.setEnabled(true);

    scopeService.clearCache();
    model.getTableModel().deleteAll();
    scopeTree.removeAllMRNodes();
  }

  /**
   * Disables all controls, sets cursor to wait cursor.
   */
  private void refreshPreActions() {
    setControlsEnabled(false);
    scopeTable.clearSelection();
    scopeTree.clearSelection();
    GuiUtils.useWaitCursorForPanel(thisPanel);
  }
  
   /**
    * MoveRightButton action. Rows are being selected for adding.
    */
  private class MoveRightAction extends AbstractAction {

    private static final long serialVersionUID = 186299874097842038L;

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      setControlsEnabled(false);
      scopeTable.setVisible(false);
      GuiUtils.useWaitCursorForPanel(thisPanel);
      new WorkerThread(new MoveRightInThread(), new MoveLeftOrRightReturnAction(), true);
    }
  }

  private class MoveRightInThread implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception  {
      // Nodes are processed in the order returned. MoveToTableAction depends on that order.
      Object[] selected = scopeTree.getSelectedNodesWithoutChildren();
      if (selected.length > 0) {
        MoveToTableAction action = new MoveToTableAction();
        // Process all selected entities.
        for (int i = 0; i < selected.length; i++) {
          Node currentNode = (Node) selected[i];
          action.actionToPerformOnNode(currentNode);
        } // for action perform for selected
      } // if action should be performed.

      getModel().setHasChanged(true);
      getModel().getMoveRightButtonModel().setEnabled(false);
      return "success";
    } // performCallInThread
  } // class MoveRightInThread


  /**
   * MoveLeftButton action. Rows are being selected for deleting.
   */
  private class MoveLeftAction extends AbstractAction {

    private static final long serialVersionUID = -1446373622141826530L;

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {

      /* The deletion of rows might take long and therefore the activation
           * needs to be done in a thread. Note no need to wait the reurn of the
           * thread. */
      scopeTable.setVisible(false);
      setControlsEnabled(false);
      GuiUtils.useWaitCursorForPanel(thisPanel);
      new WorkerThread(
          new MoveLeftInThread(), new MoveLeftOrRightReturnAction(), true);
    }
  }

  private class MoveLeftInThread implements ThreadCallActionIF {
  
    public Object performCallInThread() throws Exception {
      // The row objects are read before deleteRows runs, because the selected indexes refer to the
      // table as it is now.
      int rowsToDelete[] = scopeTable.getSelectedRows();
      List scopeRows = getModel().getTableModel().getRowObjectsByIndexes(rowsToDelete);
      // The root may be hidden after a VIEW_ROOT row was moved in, and returned rows need it
      // visible.
      scopeTree.showRoot();
      /* Add the scope rows as a group of nodes to the scope tree. */
      scopeTree.addScopeRowsToTree(scopeRows);
      /* Delete the table rows. */
      getModel().getTableModel().deleteRows(rowsToDelete);
      getModel().getMoveLeftButtonModel().setEnabled(false);
      getModel().setHasChanged(true);
      return "success";
    } // performCallInthread
  } // class MoveLeftInThread
    
  private class MoveLeftOrRightReturnAction implements ReturnActionIF {

    public void performReturnAction(Object param) {
      // A null result leaves the table hidden, the controls disabled and the wait cursor showing.
      if (param != null) {
        scopeTable.setVisible(true);
        returnControlStateToNormal();
        GuiUtils.useDefaultCursorForPanel(thisPanel);
      }
    }
  } // class MoveLeftOrRightReturnAction
  
  /** 
   * The TreeSelectionListener - listens to node selections in the scopetree
   */
  private class MyTreeSelectionListener implements TreeSelectionListener {

    public void valueChanged(TreeSelectionEvent e) {
            
      onNodeSelection();
    }
        
    /**
     * When a node has been selected, this method will enable or disable the moveRightButton
     * depending on weather or not the selected nodes can be attached to the table (by right shift)
     */
    private void onNodeSelection() {
            
      Node[] selectedNodes = scopeTree.getExplorerManager().getSelectedNodes();
      // any node selected 
      if(selectedNodes.length > 0) {
        // group & role selected (previously)
        if ( model.getCurrentGroup() != null && model.getCurrentRole() != null ) {
          // enable move right -button
          model.getMoveRightButtonModel().setEnabled(true);
        } else {
          model.getMoveRightButtonModel().setEnabled(false);
        }
      } else {
        // no node selected -> disable move right
        model.getMoveRightButtonModel().setEnabled(false);
      }
    }
  }
   
  /**
   * This class is for traversing only at top of the branch, 
   * and perferming an action on each node.
   * After actionToPerformOnNode has been processed the node 
   * will be added to the scope editor table.
   * To retain the order of input, do not sort the 
   * 'selectedNodes' -array!
   */
  private class MoveToTableAction implements TraversalActionIF {

    public void actionToPerformOnNode(Node node) {

      // The new row is built before the node leaves the tree. Table rows matching the node's id
      // are replaced, not duplicated.
      if (node instanceof ScopeTreeNENode) {
        ScopeTreeNENode neNode = (ScopeTreeNENode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfNENode(neNode);
            
        /* Delete the NE node and all its children in tree. */
        scopeTree.removeNENode(neNode);
        model.getTableModel().removeIfMrIdMatches(neNode.getDataObject().getId(),
                                                  newRow.toString());

        model.getTableModel().addScopeRow(newRow);
        // Recomputes the move-right button state after nodes were removed. The event argument is
        // not used.
        treeSelectionListener.valueChanged(null);
      } else if (node instanceof ScopeTreeMRNode) {
        ScopeTreeMRNode mrNode = (ScopeTreeMRNode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfMRNode(mrNode);

        /* Delete the matching mr node and all its children in tree, if it exists. */
        scopeTree.removeMRNode(mrNode);
        model.getTableModel().removeIfMrIdMatches(mrNode.getDataObject().getId(),
                                                  newRow.toString());
        model.getTableModel().addScopeRow(newRow);
        treeSelectionListener.valueChanged(null);
      } else if (node instanceof NetworkViewScopeTreeRootNode) {
        NetworkViewScopeTreeRootNode rootNode = (NetworkViewScopeTreeRootNode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfRootNode(rootNode);

        /* The root row covers everything: clear the tree and the table. */
        scopeTree.removeAllMRNodes();
        scopeTree.hideRoot();

        model.getTableModel().deleteAll();
        model.getTableModel().addScopeRow(newRow);
        treeSelectionListener.valueChanged(null);
      }      
    }
  }       
  
  /** 
   * This class extends JTable class , implements ListSelectionListener
   */
  private final class JScopeTable extends JTable  {

    private static final long serialVersionUID = -976532127902624727L;
    private final NetworkViewScopeEditorPanel superPane;

    /** Creates a new instance of JScopeTable */
    public JScopeTable(NetworkViewScopeEditorPanel superPanel) {
      // superPane is assigned only after the JTable constructor returns. The null check in
      // enableOrDisableButton covers selection events before that. setModel must have been called
      // first.
      super(superPanel.getModel().getTableModel());
      superPane = superPanel;
    }
         
    /**  For the purpose of updating the state of MoveLeftButton*/
    @Override
    public void valueChanged(ListSelectionEvent e) {

      super.valueChanged(e);
      enableOrDisableButton();
    }

    @Override
    public void processKeyEvent(KeyEvent e) {
      super.processKeyEvent(e);
      // Acts only on KEY_PRESSED, so a key release does not start a second delete.
      if (e.getKeyCode() == KeyEvent.VK_DELETE) {
        if (e.getID() == KeyEvent.KEY_PRESSED) {
          moveLeft.actionPerformed(null);
        }
      }
    }   

    /**
     * Enables or disables MoveLeftButton depending if any rows are selected
     */
    private void enableOrDisableButton() {
            
      if (superPane != null) {
        ButtonModel moveLeftButtonModel = superPane.getModel().getMoveLeftButtonModel();
        boolean enabled = (getRowCount() > 0) && (getSelectedRowCount() > 0);
        moveLeftButtonModel.setEnabled(enabled);
      }
    }
  }   
   
    
  /**
   * ActionListener for the group Combo -Box. Fetches the roles of the selected group.
   */
  private class GroupComboChangeListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      CommonUtils.logTrace("GUI layer: GroupComboChangedAction - group combo changed!.");
      actionOnGroupComboChange();
    }
  } //GroupComboListener
    
  private void actionOnGroupComboChange() {
    GroupNode gci = (GroupNode) model.getGroupComboModel().getSelectedItem();
    // From now on, a failed role fetch no longer shows the error dialog.
    withMsg=false;
    if(gci!= null) {
      // once a real group is selected, the blank prompt item at the top is removed.
      GroupNode blankNode = (GroupNode) model.getGroupComboModel().getElementAt(0);
      // Index greater than 0 keeps the blank entry while it is itself selected.
      if (model.getGroupComboModel().getIndexOf(gci) > 0 && "".equals(blankNode.getName())) {
        model.getGroupComboModel().removeElement(blankNode);
      }
      GuiUtils.useWaitCursorForPanel(comboPanel);
      CommonUtils.logTrace("GUI layer: actionOnGroupComboChange() - creating role fetcher thread..");
      roleFetcherThread = new WorkerThread(
              new FetchRolesToRoleComboApiCallAction(gci.getName()),
              new FetchRolesToRoleComboReturnAction(), true);
    }                
  } 
    
  /**
   * ActionListener for the role Combo Box. Updates the state of the apply button.
   */
  private class RoleComboListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      enableOrDisableApplyButton();
    }
  } //RoleComboListener
    
  private class ScopeTableDropTargetListener implements DropTargetListener {
        
    public void dragEnter(DropTargetDragEvent dtde) {
    }
        
    public void dragExit(DropTargetEvent dte) {
    }
        
    public void dragOver(DropTargetDragEvent dtde) {
    }
        
    public void drop(DropTargetDropEvent dtde) {
            
      // Only drags that start inside this application are accepted. The payload is ignored and the
      // current tree selection is moved into the table.
      if(dtde.isLocalTransfer()) {
        moveRight.actionPerformed(null);
      }
    }
        
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }          
  }
    
  private class ScopeTreeDropTargetListener implements DropTargetListener {
        
    public void dragEnter(DropTargetDragEvent dtde) {
    }
        
    public void dragExit(DropTargetEvent dte) {
    }
        
    public void dragOver(DropTargetDragEvent dtde) {
    }
        
    public void drop(DropTargetDropEvent dtde) {
            
      // A local drop on the tree moves the selected table rows back, using the current table
      // selection.
      if(dtde.isLocalTransfer()) {
        moveLeft.actionPerformed(null);
      }
    }
        
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }          
  }
    
  /**
   * Enable or disable the Applying of group and role selection
   * depends on the selection stored as current group and role objects,
   * and current selection.
   */
  private void enableOrDisableApplyButton() {
    
    //if the saving is already in progress, wait for the return from the server
    // before any action is done for changing roles
    if (saveThread!=null) {
      // Wait for a pending commit before comparing selections, so the apply state reflects the
      // saved pair.
      saveThread.waitReady();
    }
    saveThread=null;
    
    GroupNode gci = (GroupNode) model.getGroupComboModel().getSelectedItem();
    RoleNode rci = (RoleNode) model.getRoleComboModel().getSelectedItem();
    // if group or role is selected
    if (gci != null && rci != null) {
      // if group and role has been set
      if (model.getCurrentGroup() != null && model.getCurrentRole() != null) {
        // compare if they differe from the newly selected values, both group and role, or only another one.
        if (!gci.equals(model.getCurrentGroup()) || !rci.equals(model.getCurrentRole())) {
          if (!isReadOnlyMode) {
            model.getApplyButtonModel().setEnabled(true);
          } // if
          return;
        }
      } else {
        // old values null: new group view opened
        if (!isReadOnlyMode) {
          model.getApplyButtonModel().setEnabled(true);
        } // if
        return;
      }
    }
    model.getApplyButtonModel().setEnabled(false);
  }
    
  /**
   * Drag Gesture Listener, listens if any of the tree nodes are selected,
   * If true, start the drag gesture for the whole tree ( not only for the selected nodes)
   */
  private class TreeDragGestureListener implements DragGestureListener  {

    public TreeDragGestureListener() {
    }
        
    public void dragGestureRecognized(DragGestureEvent dge) {
            
      int len = scopeTree.getSelectedNodes().length;
      if (len > 0) {
        // The transferable carries no data. The drop listeners act on the current selection.
        dge.startDrag(null, new DummyTransferable());
      }
    }
  }

  /**
   * Drag Gesture Listener, listens if any of the rows are selected,
   * If true, start the drag gesture for the whole table ( not only for the selected rows)
   */
  private class TableDragGestureListener implements DragGestureListener  {

    public TableDragGestureListener() {
    }
        
    public void dragGestureRecognized(DragGestureEvent dge) {
        
      int selectedLen = scopeTable.getSelectedRowCount();
      if (scopeTable.getRowCount() > 0 && selectedLen > 0) {
        dge.startDrag(null , new DummyTransferable());
      }
    }
  }
    
    
    
  /**
   * This class implements the Transferable interface. It is really Dummy, after it 'dragGestureRecognized'
   * is still necessary to handle the selected objects explicitly!
   */
  private static class DummyTransferable implements Transferable {
        
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException , IOException {
      // The returned value is never read, because drops use the selection instead.
      return 0;
    }
        
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[0];
    }
        
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return true;
    }
  }

  private class FetchGroupsToGroupComboApiCallAction implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboApiCallAction - performCallInThread");
      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboApiCallAction - calling fetchGroupsToGroupCombo()");
      if (fetchGroupsToGroupCombo()) {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboApiCallAction - fetchGroupsToGroupCombo() " +
                            "returned true - returning true..");
        return Boolean.TRUE;
      } else {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboApiCallAction - fetchGroupsToGroupCombo() " +
                            "returned false - returning false..");
        return Boolean.FALSE;
      }
    }
  }

  private class FetchGroupsToGroupComboReturnAction implements ReturnActionIF {

    private CallBackActionIF callBack;

    public FetchGroupsToGroupComboReturnAction(CallBackActionIF callBack) {
      this.callBack = callBack;
    }
    
    public void performReturnAction(Object param)  {

      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - performReturnAction called");

      if (param == null) {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback failure 1");
        // No groups found from service layer
        callBack.failure();
      } else if ((Boolean)param) {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback success");
        // Groups found from service layer
        callBack.success();
      } else {
        // No groups found from service layer
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback failure 2");
        callBack.failure();
      }
      // fetch done, thus enable the groupCombo box again
      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - setting default cursor");
      GuiUtils.useDefaultCursorForPanel(comboPanel);
      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - performReturnAction success");
    }
  }

  private class FetchRolesToRoleComboApiCallAction implements ThreadCallActionIF {

    private String groupId;

    public FetchRolesToRoleComboApiCallAction(String groupId) {
      this.groupId = groupId;
    }
    
    public Object performCallInThread() throws Exception {
            
      // For this group id, the return action skips all role combo handling and only restores the
      // cursor.
      if ("-1".equals(groupId)) {
        unselectedChosen = true;    
      } else {
        unselectedChosen =false;
      }
      // unselectedChosen is written here on the worker and read by
      // FetchRolesToRoleComboReturnAction.
      return fetchRolesForGroup(groupId);
    }
  }
    
  private class FetchRolesToRoleComboReturnAction implements ReturnActionIF {

    public void performReturnAction(Object param) {

      if (!unselectedChosen) {
        // Only an explicit false counts as a failure. A null result shows no error.
        if (param != null && !(Boolean) param) {
          // fetching of roles unsuccesful. 
          if (withMsg) {
            GuiUtils.showErrorDialogUsingKey("fetchingRolesFailed");
          }
          /* Workaraund to refresh the treeview */
          WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-scopeeditor-NetworkViewScopeTool").close();                     
          WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-scopeeditor-NetworkViewScopeTool").open();
        }
        /* Do not enable roleCombo until finished possible refresh thread, if running. */
        if (refreshThread != null) {
          refreshThread.waitReady();
        }
        // An empty role list means no group is usable, so the role combo is disabled and the tree
        // is reset.
        if (model.getRoleComboModel().getSize() == 0) {
          roleCombo.setEnabled(false);
          scopeTree.initTreeWithEmptyNode();
        } else {
          roleCombo.setEnabled(true);
        } // if

        enableOrDisableApplyButton();
        model.getGroupComboModel().removeElement(new GroupNode());
      } // if unselectedValue
      GuiUtils.useDefaultCursorForPanel(comboPanel);
    } // performReturnAction
  } // FetchRolesToRoleComboReturnAction

  private boolean isRoleSelected() {
    // The select-role prompt entry counts as no role.
    return (null != model.getCurrentRole()) && (!model.getCurrentRole().isDummyRole());
  }

  private class RefreshScopeEditorReturnAction implements ReturnActionIF {
    public void performReturnAction(Object param) {
      if (param == null) {
        CommonUtils.logTrace("param is null in RefreshScopeEditorReturnAction:performReturnAction");
      } else {
        if ((Boolean) param) {
          // refreshPreActions disabled everything. In read-only mode the controls stay disabled.
          if ( !isReadOnlyMode ) {
            returnControlStateToNormal();
          }
          hideOrShowRoot();
          refreshScopeFrameTitle();
          getModel().setHasChanged(false);
        } else {
          // (Boolean) param is false  
          refreshFailsActions();
          GuiUtils.showErrorDialogUsingKey("refreshFailed");
        }
      }
      // Without a real role, the editor is cleared and only the combos stay usable. This also
      // happens after a null result.
      if (!isRoleSelected()) {
        resetComponents();
      }
      GuiUtils.useDefaultCursorForPanel(thisPanel);
      scopeTable.setVisible(true);
    }
  }

  private class RefreshScopeEditorApiCallAction implements ThreadCallActionIF {
     public Object performCallInThread() throws Exception {

      // Without a real role, nothing is fetched and the call reports success, so the return action
      // resets the editor.
      if (isRoleSelected()) {
        // The cache is cleared and the table model registered before fetching, so the service
        // works on the table being refreshed.
        scopeService.clearCache();
        scopeService.setScopeTableModel(model.getTableModel());
        if (!refreshScopeTable(model.getCurrentGroup(), model.getCurrentRole())) {
          return false;
        }
        scopeTree.removeAllMRNodes();
        if (!scopeTree.refreshTree()) {
          return false;
        }
      }
      return true;
    }        
  } // class RefreshScopeEditorApiCallAction

  private class RefreshAndSaveScopeEditorReturnAction implements ReturnActionIF {
    public void performReturnAction(Object param) {
      if (param == null) {
        CommonUtils.logTrace("param is null in RefreshAndSaveScopeEditorReturnAction:performReturnAction");
      } else {
        if ((Boolean) param) {
          hideOrShowRoot();
          refreshScopeFrameTitle();
          getModel().setHasChanged(false);
          returnControlStateToNormal();
          enableOrDisableApplyButton();
          GuiUtils.useDefaultCursorForPanel(thisPanel);
        } else {
          // (Boolean) param is false  
          refreshFailsActions();
          GuiUtils.showErrorDialogUsingKey("refreshFailed");
        }
      }
      if (!isRoleSelected()) {
        resetComponents();
      }
      scopeTable.setVisible(true);
      GuiUtils.useDefaultCursorForPanel(thisPanel);
    }
  }
    
  /**
   * Rebuilds the group combo synchronously on the calling thread, empties the role combo, table
   * and tree, and leaves only refresh and the combos usable.
   */
  private void refreshFailsActions() {
    setControlsEnabled(true);
    model.getRefreshGrpRoleButtonModel().setEnabled(true);
    groupCombo.removeAllItems();
    fetchGroupsToGroupCombo();
    groupCombo.updateUI();
    roleCombo.removeAllItems();
    roleCombo.updateUI();
    roleCombo.setEditable(false);
    model.getTableModel().deleteAll();
    scopeTree.removeAllMRNodes();
    scopeTree.hideRoot();
    enableOrDisableApplyButton();
  }

  private class RefreshAndSaveScopeEditorApiCallAction implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      // The commit runs first. If it fails, nothing is refreshed and the return action runs
      // refreshFailsActions.
      if (!scopeService.commitModifications()) {
        return false;
      }
      if (isRoleSelected()) {
        scopeService.clearCache();
        scopeService.setScopeTableModel(model.getTableModel());
        if (!refreshScopeTable(model.getCurrentGroup(), model.getCurrentRole())) {
          return false;
        }
        if (!scopeTree.refreshTree()) {
          return false;
        }
      }
      return true;
    }
  } // class RefreshAndSaveScopeEditorApiCallAction

  /**
   * Sets controls enabled depending on the parameter.
   */
  public void setControlsEnabled(boolean enable) {

    scopeTable.setEnabled(enable);
    scopeTree.setEnabled(enable);
    model.getMoveRightButtonModel().setEnabled(enable);
    model.getMoveLeftButtonModel().setEnabled(enable);	
    model.getRefreshGrpRoleButtonModel().setEnabled(enable);
    model.getApplyButtonModel().setEnabled(enable);
    model.getSaveButtonModel().setEnabled(enable);
    model.getSaveAndCloseButtonModel().setEnabled(enable);
    groupCombo.setEnabled(enable);
    roleCombo.setEnabled(enable);
  }

  /**
   * Enables controls and clears the selections.
   */
  public void returnControlStateToNormal() {
    scopeTable.setEnabled(true);
    groupCombo.setEnabled(true);
    // The role combo is enabled only when it has entries.
    if (model.getRoleComboModel().getSize() == 0) {
      roleCombo.setEnabled(false);
    } else {
      roleCombo.setEnabled(true);
    }
    scopeTree.setEnabled(true);
    model.getRefreshGrpRoleButtonModel().setEnabled(true);
    scopeTable.clearSelection();
    scopeTree.clearSelection();
  }

  /**
   * Sets the save thread that is waited for before the group-role selection is evaluated.
   */
  public void setSaveThread(WorkerThread saveThread) {
    this.saveThread = saveThread;
  }
} // NetworkViewScopeEditorPanel
