/*
 * Implements a two-sided scope editor in which items picked from a tree are moved into a table and
 * back, for the group and role chosen in two combo boxes. Service calls (fetching groups, roles
 * and scopes, committing changes) run inside WorkerThread objects, each built from a call action
 * whose result is passed to a matching return action that updates the GUI. Some paths start a
 * worker and then call waitReady on it, so the next step sees the filled combo models. Table
 * contents, combo models, button models and the dirty flag all live in the shared
 * ScopeEditorPanelModel, which must be set through setModel before initPanel or getJScopeTable is
 * used. Buttons, the Delete key and drops all lead to the same move actions.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.GeneratedNBTool;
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
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ScopeTreeViewAndModel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootNode;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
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
 * The panel keeps itself and its inner listeners in step through fields that record pending worker
 * threads, the read-only flag and whether the unselected group was chosen.
 */
public class ScopeEditorPanel extends ScopeEditorVisual implements EditorPanelIF {

  private static final long serialVersionUID = 1L;

  /**
   * The service is looked up once, when the panel is built, and every fetch, commit and cache
   * clear in this class goes through it.
   */
  private final ScopeServiceIF scopeService = ScopeServiceContainer.getScopeService();

  private ScopeEditorPanelModel model;

  private final ScopeTreeViewAndModel scopeTree;

  private JScopeTable scopeTable;

  private final Cursor scopeTableSortCursor =
      Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

  /**
   * Set only when initPanel receives "READ_ONLY". It keeps the apply button from being enabled,
   * and after a successful refresh it skips restoring the controls.
   */
  private boolean isReadOnlyMode = false;

  /**
   * Controls whether a failed role fetch shows an error dialog. actionOnGroupComboChange sets it
   * to false before every role fetch it starts.
   */
  private boolean withMsg = true;

  private final Action moveRight = new MoveRightAction();

  private final Action moveLeft = new MoveLeftAction();

  private final Action applyGroupRoleChangeAction = new ApplyGroupRoleChangeAction();

  private Action closeAction;
  private Action saveAndCloseAction;
  private Action saveAction;

  private final Action refreshAction = new RefreshAction();

  private final Action refreshGroupRoleCombosAction = new RefreshGroupRoleChangeAction();

  private MyTreeSelectionListener treeSelectionListener = null;

  private transient ActionListener groupComboListener;

  private transient ActionListener roleComboListener;

  private TreeDragGestureListener dgListenerOfTheTree;

  /**
   * Written by the role fetch call action and read by its return action, so the return action can
   * tell that the unselected group item was fetched.
   */
  private boolean unselectedChosen = false;

  /**
   * Holds the outer panel so inner classes can pass it to GuiUtils cursor helpers.
   */
  private final JPanel thisPanel;

  /**
   * Each worker field is non-null while a worker is pending that later code may wait on, and is
   * set back to null once waitReady has returned.
   */
  private WorkerThread groupFetcherThread;

  private WorkerThread roleFetcherThread;

  /**
   * Set when the user chooses to save before a refresh. enableOrDisableApplyButton waits on it so
   * the apply button state is worked out only after the save and refresh have ended.
   */
  private WorkerThread saveThread;

  /**
   * Refresh workers started from ApplyGroupRoleChangeAction when nothing has changed are kept
   * here, so the role fetch return action can wait for them.
   */
  private WorkerThread refreshThread;

  /**
   * The tree is built with a reference to this panel. The table is not created here but on each
   * getJScopeTable call.
   */
  public ScopeEditorPanel() {
    scopeTree = new ScopeTreeViewAndModel(this);
    thisPanel = this;
  }

  /**
   * Combo listeners are added only when groupCombo already exists. The same check guards
   * roleCombo, so the two combos are expected to exist together.
   */
  @Override
  public void createAndAddListeners() {
    treeSelectionListener = new MyTreeSelectionListener();
    scopeTree.addTreeSelectionListener(treeSelectionListener);

    if (groupCombo != null) {
      groupComboListener = new GroupComboChangeListener();
      roleComboListener = new RoleComboListener();
      groupCombo.addActionListener(groupComboListener);
      roleCombo.addActionListener(roleComboListener);
    }

  }

  /**
   * Removes the same listener objects that createAndAddListeners stored. If it runs before they
   * were created, null references are passed.
   */
  @Override
  public void removeListeners() {
    scopeTree.removeTreeSelectionListener(treeSelectionListener);
    scopeTree.removeDragGestureListener(dgListenerOfTheTree);
    if (groupCombo != null) {
      groupCombo.removeActionListener(groupComboListener);
      roleCombo.removeActionListener(roleComboListener);
    }
  }

  /**
   * Mode strings are compared by equals on mode, so mode must not be null. "READ_ONLY" sets the
   * flag first and then takes the same path as any mode other than "TOOL".
   */
  @Override
  public void initPanel(String mode, CallBackActionIF callBack, Action closeAction,
                        Action saveAndCloseAction, Action saveAction) {
    if (mode.equals("TOOL")) {
      initPanelInToolMode(callBack, closeAction, saveAndCloseAction, saveAction);
    }
    else if (mode.equals("READ_ONLY")) {
      isReadOnlyMode = true;
      initPanelInSelectedFromTreeMode(callBack, closeAction, saveAndCloseAction, saveAction);
    }
    else {
      initPanelInSelectedFromTreeMode(callBack, closeAction, saveAndCloseAction, saveAction);
    }
  }

  /**
   * Blocks the caller until groups and then roles are loaded. It then selects the current group
   * and role and applies them at once, so the table and tree show that association without any
   * user action. model must already hold a current group with a name.
   */
  private void initPanelInSelectedFromTreeMode(CallBackActionIF callBack, Action closeAction,
                                               Action saveAndCloseAction, Action saveAction) {
    //set initial selection
    model.getGroupComboModel().setSelectedItem(model.getCurrentGroup());
    //init panel
    initPanelInToolMode(callBack, closeAction, saveAndCloseAction, saveAction);
    //wait for groups to return
    groupFetcherThread.waitReady();
    // Clearing the reference after waiting means a later refresh does not wait on a finished fetch
    // again.
    groupFetcherThread = null;

    //now the thread that fetches roles for the group has to be launched manually
    roleFetcherThread = new WorkerThread(
        new FetchRolesToRoleComboApiCallAction(model.getCurrentGroup().getName()),
        new FetchRolesToRoleComboReturnAction(), true);

    //wait for roles to return
    roleFetcherThread.waitReady();
    // The role fetch has finished and filled the role combo model, so the current role can now be
    // selected as an existing item.
    roleFetcherThread = null;

    //set initial selection of role
    model.getRoleComboModel().setSelectedItem(model.getCurrentRole());

    //refresh panel
    (new ApplyGroupRoleChangeAction()).actionPerformed(null);
  }

  /**
   * Stores the dialog actions that the getters below hand to the superclass, shows an empty
   * hidden-root tree and disables refresh, apply and the role combo until data arrives. The group
   * fetch runs asynchronously. Its return action reports to callBack and restores the combo panel
   * cursor.
   */
  private void initPanelInToolMode(CallBackActionIF callBack, Action closeAction,
                                   Action saveAndCloseAction, Action saveAction) {
    this.closeAction = closeAction;
    this.saveAndCloseAction = saveAndCloseAction;
    this.saveAction = saveAction;
    //init scope tree with code-defined node
    scopeTree.initTreeWithEmptyNode();
    scopeTree.hideRoot();

    // Refresh and apply stay disabled until a group-role association has been loaded or the
    // selection is complete.
    model.getRefreshButtonModel().setEnabled(false);
    model.getApplyButtonModel().setEnabled(false);
    super.buildPanel(model, false);
    roleCombo.setEnabled(false);

    // The wait cursor set here is reset by FetchGroupsToGroupComboReturnAction when the group
    // fetch ends.
    GuiUtils.useWaitCursorForPanel(comboPanel);
    groupFetcherThread = new WorkerThread(new FetchGroupsToGroupComboApiCallAction(),
                                          new FetchGroupsToGroupComboReturnAction(callBack), true);
  }

  /**
   * Builds the border title from the bundle text plus the current group and role joined by a dash,
   * for example "<title> (G1-R1)", using each node's string form.
   */
  private void refreshScopeFrameTitle() {
    String title = NbBundle.getMessage(GeneratedNBTool.class, "scopeEditorFrameTitle");
    currentScopeBorder.setTitle(title +
                                " (" + model.getCurrentGroup() + "-" + model.getCurrentRole() +
                                ")");
    scopeEditorPanel.repaint();
  }

  public ScopeEditorPanelModel getModel() {
    return model;
  }

  /**
   * Must be called before initPanel and before the superclass asks for the table, since both read
   * the model at once.
   */
  public void setModel(ScopeEditorPanelModel model) {
    this.model = model;
  }

  @Override
  protected ScopeTreeViewAndModel getScopeTreeView() {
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

  @Override
  public void requestFocus() {
    if (groupCombo != null) {
      groupCombo.requestFocus();
    }
  }

  /**
   * Builds a new JScopeTable and replaces the stored reference on every call, so the table the
   * superclass places must be the one from its latest call.
   */
  @Override
  protected JTable getJScopeTable() {
    scopeTable = new JScopeTable(this);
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
  protected Action getRefreshAction() {
    return refreshAction;
  }

  @Override
  protected Action getCloseAction() {
    return closeAction;
  }

  @Override
  protected Action getSaveAction() {
    return saveAction;
  }

  @Override
  protected Action getSaveAndCloseAction() {
    return saveAndCloseAction;
  }

  /**
   * Runs on the calling thread and blocks on the service. On success it appends a blank GroupNode
   * placeholder first and then every fetched group, without clearing the combo model first. A null
   * group list from the service leaves the model untouched and returns false.
   */
  private boolean fetchGroupsToGroupCombo() {
    List<GroupNode> groups;
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - going to service layer");
    groups = scopeService.fetchGroups();
    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - came back from service layer..");
    if (groups == null) {
      CommonUtils.logTrace(
          "GUI layer: fetchGroupsToGroupCombo() - service returned null, returning false");
      return false;
    }

    CommonUtils.logTrace("GUI layer: fetchGroupsToGroupCombo() - creating combo item");
    // This blank item is the unselected entry at the top of the combo.
    // FetchRolesToRoleComboReturnAction later removes an element equal to a new GroupNode, relying
    // on GroupNode.equals to match it.
    GroupNode gci = new GroupNode();
    CommonUtils.logTrace(
        "GUI layer: fetchGroupsToGroupCombo() - creating combo item ok - adding the item to model");
    model.getGroupComboModel().addElement(gci);
    CommonUtils.logTrace(
        "GUI layer: fetchGroupsToGroupCombo() - adding item ok - going to iterate groups");
    for (GroupNode gNode : groups) {
      model.getGroupComboModel().addElement(gNode);
    }
    CommonUtils.logTrace(
        "GUI layer: fetchGroupsToGroupCombo() success - groups iterated ok, returning true");
    return true;
  }

  /**
   * Fetches roles for a group and loads them into the model for combo.
   *
   * @param groupId - identification of the group
   * @return if the fetch operation succeeded
   */
  private boolean fetchRolesForGroup(String groupId) {
    CommonUtils.logTrace("GUI layer: fetchRolesForGroup(" + groupId + ") called.");
    // An empty group id skips the whole fetch and still returns true, leaving the role combo as it
    // was.
    if (!"".equals(groupId)) {
      model.getRoleComboModel().removeAllElements();
      List<RoleNode> rolesForGroup = scopeService.fetchRolesForGroup(groupId);
      // The combo was already emptied above, so a failed fetch leaves no roles and the return
      // action keeps the role combo disabled.
      if (rolesForGroup == null)
        return false;

      for (RoleNode role : rolesForGroup) {
        model.getRoleComboModel().addElement(role);
      }
    }
    return true;
  }

  /**
   * Fetches scopes into a separate model first, so a null result returns false without touching
   * the rows already shown. On success every old row is deleted and the fetched rows are copied
   * in, in their order.
   */
  private boolean refreshScopeTable(GroupNode group, RoleNode role) {

    ScopeEditorTableModel tabMod = scopeService.fetchScopesAsTableModel(group, role);
    if (tabMod == null)
      return false;

    // The shared table model is cleared and refilled instead of replaced, because the JTable and
    // the service both hold this same model instance.
    model.getTableModel().deleteAll();
    for (Iterator<?> it = tabMod.getRowObjects().iterator(); it.hasNext(); ) {
      model.getTableModel().addScopeRow((ScopeRowObject) it.next());
    }
    return true;
  }

  /**
   * Checks whether to show root node in the Scope tree. This is determined from the type of the
   * first row in the Scope table: a row with type=ROOT hides the root node.
   */
  private void hideOrShowRoot() {
    // An empty table shows the root and the iterator below has no row, so nothing else happens.
    // For example, zero rows leads to showRoot, and a first row of type "NE" also leads to
    // showRoot.
    if (model.getTableModel().getRowCount() == 0) {
      scopeTree.showRoot();
    }
    Iterator<?> it = model.getTableModel().getRowObjects().iterator();
    if (it.hasNext()) {
      ScopeRowObject row = (ScopeRowObject) it.next();
      // A ROOT row means the whole root is in scope, as MoveToTableAction makes it. Showing the
      // root in the tree as well would let it be moved twice.
      if (row.getType().equals("ROOT")) {
        scopeTree.hideRoot();
        return;
      }
      scopeTree.showRoot();
    }
  }

  /**
   * Reloads both combos while keeping the chosen group. Roles for that group are fetched first,
   * the group list is rebuilt with the group listener detached, and the method then blocks until
   * both fetches are done.
   */
  private class RefreshGroupRoleChangeAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public RefreshGroupRoleChangeAction() {
      putValue(Action.NAME,
               NbBundle.getMessage(GeneratedNBTool.class, "refreshGrpRoleActionButtonLabel"));
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
      CommonUtils.logTrace("GUI layer: RefreshGroupRoleChangeAction - actionPerformed().");

      // The wait cursor is reset by the return actions of the group and role fetches.
      GuiUtils.useWaitCursorForPanel(comboPanel);

      //remove roles if there are any, before the role fetch starts, so the fetched roles are kept.
      model.getRoleComboModel().removeAllElements();
      //IF GROUP SELECTION HAS CHANGED, REFRESH ROLES
      actionOnGroupComboChange();
      // The selection is read after the role fetch starts and before the group list is cleared, so
      // it can be restored into the rebuilt list.
      GroupNode selectedGrp = (GroupNode) model.getGroupComboModel().getSelectedItem();
      // Clearing the group list here prevents fetchGroupsToGroupCombo, which only appends, from
      // adding a second copy of every group.
      model.getGroupComboModel().removeAllElements();

      //Since the monitoring after group change is called manually, disable listening for this time
      //to prevent double fetching.
      groupCombo.removeActionListener(groupComboListener);

      roleCombo.setEnabled(false); //role will be refreshed too
      groupFetcherThread = new WorkerThread(new FetchGroupsToGroupComboApiCallAction(),
                                            new FetchGroupsToGroupComboReturnAction(new GroupReturnInnerCallback()),
                                            true);
      // Waiting here makes sure the group model is filled before the old selection is set into it.
      groupFetcherThread.waitReady();
      groupFetcherThread = null;

      // setSelectedItem works through equals, so the restored selection depends on
      // GroupNode.equals matching the newly fetched node.
      model.getGroupComboModel().setSelectedItem(selectedGrp);

      // The role fetcher exists only if a group was selected when actionOnGroupComboChange ran.
      if (roleFetcherThread != null) {
        roleFetcherThread.waitReady();
      }

      // The listener is added back only after both workers have ended, so the refill and the
      // selection restore above did not start another role fetch.
      groupCombo.addActionListener(groupComboListener);
      roleFetcherThread = null;

      CommonUtils.logTrace(
          "GUI layer: RefreshGroupRoleChangeAction - actionPerformed() finished succesfully.");
    }

    /**
     * The callback only logs, because this refresh has no caller waiting on the result.
     */
    private class GroupReturnInnerCallback implements CallBackActionIF {

      public void failure() {
        CommonUtils.logTrace(
            "GUI layer: GroupReturnInnerCallback - refreshing group list failed.");
      }

      public void success() {
        CommonUtils.logTrace(
            "GUI layer: GroupReturnInnerCallback - refreshing group list success!");
      }
    }
  }

  /**
   * Switches the editor to the group and role now shown in the combos. With unsaved changes the
   * user chooses to save and refresh (YES), refresh and discard (NO), or keep things as they are.
   * A closed dialog returns CLOSED_OPTION and ends in the last branch.
   */
  private class ApplyGroupRoleChangeAction extends AbstractAction {

    private static final long serialVersionUID = -507462059645764314L;

    public ApplyGroupRoleChangeAction() {
      putValue(Action.NAME,
               NbBundle.getMessage(GeneratedNBTool.class, "changeGroupRoleAssociationButtonLabel"));
    }

    public void actionPerformed(ActionEvent e) {

      final GroupNode newGroup = (GroupNode) model.getGroupComboModel().getSelectedItem();
      final RoleNode newRole = (RoleNode) model.getRoleComboModel().getSelectedItem();

      // The table stays hidden while the worker runs. The refresh return actions show it again,
      // and so does a cancel.
      scopeTable.setVisible(false);

      // On YES the new group and role are set before the worker starts, so the refresh after the
      // commit loads the new association.
      if (model.hasChanged()) {
        int confirmed = JOptionPane.showConfirmDialog(null,
                                                      "Save changes for the current group-role association before switching to a new one?",
                                                      "Confirm Switching Group-Role Association",
                                                      JOptionPane.YES_NO_OPTION);
        if (confirmed == JOptionPane.YES_OPTION) {
          model.setCurrentGroup(newGroup);
          model.setCurrentRole(newRole);
          //go for save... and refresh too
          refreshPreActions();
          // The save worker is stored so enableOrDisableApplyButton can wait for it before working
          // out the apply button state.
          saveThread = new WorkerThread(new RefreshAndSaveScopeEditorApiCallAction(),
                                        new RefreshAndSaveScopeEditorReturnAction(), false);
        }
        else if (confirmed == JOptionPane.NO_OPTION) {
          //go refresh immediately
          model.setCurrentGroup(newGroup);
          model.setCurrentRole(newRole);
          refreshPreActions();
          // This worker is not stored, so neither the role fetch return action nor
          // enableOrDisableApplyButton waits for it.
          new WorkerThread(new RefreshScopeEditorApiCallAction(),
                           new RefreshScopeEditorReturnAction(), true);
        }
        else {
          //cancelled => just show the table again
          scopeTable.setVisible(true);
        }
      }
      else {
        //simply set observed values of group and role
        model.setCurrentGroup(newGroup);
        model.setCurrentRole(newRole);
        refreshPreActions();
        // Only this branch stores refreshThread, which FetchRolesToRoleComboReturnAction waits on.
        refreshThread = new WorkerThread(new RefreshScopeEditorApiCallAction(),
                                         new RefreshScopeEditorReturnAction(), true);
      }
    }
  }

  /**
   * Reloads the current association, asking first whether to save when the model is dirty. It
   * follows the same three paths as ApplyGroupRoleChangeAction but never changes the current group
   * or role.
   */
  private final class RefreshAction extends AbstractAction {

    private static final long serialVersionUID = -507462059645764314L;

    public RefreshAction() {
      putValue(Action.NAME,
               NbBundle.getMessage(GeneratedNBTool.class, "refreshActionButtonLabel"));

      CommonUtils.logTrace("constructor ApplyGroupRoleChangeAction");
    }

    /**
     * The table is hidden here and made visible again by the refresh return actions, or at once on
     * a cancel.
     */
    public void actionPerformed(ActionEvent e) {
      scopeTable.setVisible(false);

      if (model.hasChanged()) {
        int confirmed = JOptionPane.showConfirmDialog(null,
                                                      "Save changes before refreshing?",
                                                      "Confirm Refresh",
                                                      JOptionPane.YES_NO_OPTION);
        if (confirmed == JOptionPane.YES_OPTION) {
          CommonUtils.logTrace("YES_OPTION in RefreshAction:actionPerformed");
          refreshPreActions();
          //go for save... and refresh too
          saveThread = new WorkerThread(new RefreshAndSaveScopeEditorApiCallAction(),
                                        new RefreshAndSaveScopeEditorReturnAction(), false);
        }
        else if (confirmed == JOptionPane.NO_OPTION) {
          CommonUtils.logTrace("NO_OPTION in RefreshAction:actionPerformed");
          //go refresh immediately
          refreshPreActions();
          new WorkerThread(new RefreshScopeEditorApiCallAction(),
                           new RefreshScopeEditorReturnAction(), true);
        }
        else {
          CommonUtils.logTrace("Cancel in RefreshAction:actionPerformed");
          //cancelled => just show the table again
          scopeTable.setVisible(true);
        }
      }
      else {
        //nothing to save, simply refresh!
        refreshPreActions();
        new WorkerThread(new RefreshScopeEditorApiCallAction(),
                         new RefreshScopeEditorReturnAction(), true);
      }
    }
  }

  /**
   * Locks the panel before a refresh starts. All controls are disabled, selections are cleared so
   * nothing stale is moved afterwards, and the whole panel gets the wait cursor.
   */
  private void refreshPreActions() {
    setControlsEnabled(false);
    scopeTable.clearSelection();
    scopeTree.clearSelection();
    GuiUtils.useWaitCursorForPanel(this);
  }

  /**
   * Starts moving the selected tree nodes into the table on a worker thread. Controls are disabled
   * and the table is hidden first, so the selection cannot change while the move runs.
   */
  private class MoveRightAction extends AbstractAction {

    private static final long serialVersionUID = 186299874097842038L;

    public void actionPerformed(ActionEvent e) {
      setControlsEnabled(false);
      //DISABLE CLICKING INTO THE TABLE, TREE TOO!!!
      scopeTable.setVisible(false);

      GuiUtils.useWaitCursorForPanel(thisPanel);

      new WorkerThread(new MoveRightInThread(), new MoveLeftOrRightReturnAction(), true);
    }
  }

  /**
   * The move runs as a worker call. Its non-null return value tells MoveLeftOrRightReturnAction to
   * restore the panel.
   */
  private class MoveRightInThread implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      // Taking selected nodes without their children keeps a selected parent and a selected child
      // from both being turned into rows.
      Object[] selected = scopeTree.getSelectedNodesWithoutChildren();
      if (selected.length > 0) {
        Node currentNode;
        TraversalActionIF action = new MoveToTableAction();
        for (int i = 0; i < selected.length; i++) {
          currentNode = (Node) selected[i];
          action.actionToPerformOnNode(currentNode);
        }
      }
      // The model is marked dirty even when no node was selected, and move-right stays disabled
      // until a new tree selection enables it.
      getModel().setHasChanged(true);
      getModel().getMoveRightButtonModel().setEnabled(false);
      return "success";
    }
  }

  private class MoveLeftAction extends AbstractAction {

    private static final long serialVersionUID = -1446373622141826530L;

    public void actionPerformed(ActionEvent e) {
      scopeTable.setVisible(false);
      setControlsEnabled(false);
      //DISABLE CLICKING INTO THE TREE, TABLE TOO

      GuiUtils.useWaitCursorForPanel(thisPanel);
      new WorkerThread(new MoveLeftInThread(), new MoveLeftOrRightReturnAction(), true);
    }
  }

  /**
   * Moves the selected table rows back into the tree, then deletes them from the table and marks
   * the model dirty.
   */
  private class MoveLeftInThread implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      // The row objects are read by index before any deletion, because deleting rows would shift
      // the indexes of those that follow.
      int[] rowsToDelete = scopeTable.getSelectedRows();
      List<?> scopeRows =
        getModel().getTableModel().getRowObjectsByIndexes(rowsToDelete);
      //show the root node, prepare for adding items to mrnode.
      scopeTree.showRoot();
      // The rows are added to the tree before deleteRows runs, while their row objects are still
      // known.
      scopeTree.addScopeRowsToTree(scopeRows);

      //delete the rows from the table model now
      getModel().getTableModel().deleteRows(rowsToDelete);

      // No rows are selected once these are deleted, so move-left is disabled until the table
      // selection enables it again.
      getModel().getMoveLeftButtonModel().setEnabled(false);

      getModel().setHasChanged(true);

      return "success";
    }
  }

  /**
   * Shared return action for Move Left and Move Right
   */
  private class MoveLeftOrRightReturnAction implements ReturnActionIF {

    /**
     * Shows the table, restores the controls and resets the cursor only for a non-null result.
     */
    public void performReturnAction(Object param) {
      // A null result leaves the table hidden, the controls disabled and the wait cursor in place.
      if (param != null) {
        scopeTable.setVisible(true);
        returnControlStateToNormal();
        GuiUtils.useDefaultCursorForPanel(thisPanel);
      }
    }
  }

  /**
   * Keeps move-right enabled only while tree nodes are selected and a current group and role
   * exist.
   */
  private class MyTreeSelectionListener implements TreeSelectionListener {

    @Override
    public void valueChanged(TreeSelectionEvent e) {
      onNodeSelection();
    }

    /**
     * The event is never read, so MoveToTableAction can call valueChanged(null) directly to update
     * the button after the tree changes.
     */
    private void onNodeSelection() {
      Node[] selectedNodes = scopeTree.getExplorerManager().getSelectedNodes();

      ButtonModel moveRightButtonModel = model.getMoveRightButtonModel();

      if (selectedNodes.length > 0) {
        //cannot add until "CurrentGroup & Current Role" are set.
        boolean enabled =
          model.getCurrentGroup() != null && model.getCurrentRole() != null;

        moveRightButtonModel.setEnabled(enabled);
      }
      else {
        moveRightButtonModel.setEnabled(false);
      }
    }
  }

  /**
   * Turns one tree node into a table row, handling network element, managed root and root nodes
   * each in its own way. Node types other than these three are ignored.
   */
  private class MoveToTableAction implements TraversalActionIF {

    public void actionToPerformOnNode(Node node) {
      if (node instanceof ScopeTreeNENode) {
        ScopeTreeNENode neNode = (ScopeTreeNENode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfNENode(neNode);
        scopeTree.removeNENode(neNode);
        model.getTableModel().addScopeRow(newRow);
        // Once a node is removed from the tree the selection may be gone, so the move-right state
        // is worked out again.
        treeSelectionListener.valueChanged(null);
      }
      else if (node instanceof ScopeTreeMRNode) {
        ScopeTreeMRNode mrNode = (ScopeTreeMRNode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfMRNode(mrNode);
        scopeTree.removeMRNode(mrNode);
        // Before the single MR row is added, table rows matching this MR's id are removed, so the
        // table does not hold that MR both as a whole and in parts.
        model.getTableModel().removeIfMrIdMatches(mrNode.getDataObject().getId());
        model.getTableModel().addScopeRow(newRow);
        treeSelectionListener.valueChanged(null);
      }
      else if (node instanceof ScopeTreeRootNode) {
        // Moving the root replaces the whole table with one ROOT row and clears every MR node from
        // the tree, which matches the rule hideOrShowRoot applies when a ROOT row comes first.
        ScopeTreeRootNode rootNode = (ScopeTreeRootNode) node;
        ScopeRowObject newRow = scopeTree.createScopeRowOfRootNode(rootNode);
        scopeTree.removeAllMRNodes();
        scopeTree.hideRoot();
        model.getTableModel().deleteAll();
        model.getTableModel().addScopeRow(newRow);
        treeSelectionListener.valueChanged(null);
      }
    }
  }

  /**
   * Table without a header whose selection updates the move-left button and whose Delete key
   * removes the selected rows.
   */
  private final class JScopeTable extends JTable {

    private static final long serialVersionUID = -976532127902624727L;

    /**
     * Assigned only after super(...) returns. valueChanged can be called while JTable's own
     * constructor runs, which is why enableOrDisableButton checks for null.
     */
    private final ScopeEditorPanel superPane;

    public JScopeTable(ScopeEditorPanel superPanel) {
      // The table is bound directly to the shared table model, so the panel model must be set
      // before this constructor runs.
      super(superPanel.getModel().getTableModel());
      this.setTableHeader(null);
      superPane = superPanel;
    }

    /**
     * Overriding to change left button state
     */
    public void valueChanged(ListSelectionEvent e) {
      super.valueChanged(e);
      enableOrDisableButton();
    }

    /**
     * The key event is first handled as usual. A Delete key press then starts the same move-left
     * path as the button.
     */
    public void processKeyEvent(KeyEvent e) {
      super.processKeyEvent(e);
      // Only KEY_PRESSED is checked, so one press of the key starts one move and the matching
      // release does not start another.
      if ((e.getKeyCode() == KeyEvent.VK_DELETE
           && e.getID() == KeyEvent.KEY_PRESSED)) {
        moveLeft.actionPerformed(null);
      }
    }

    /**
     * Move-left is enabled only when the table has rows and at least one of them is selected. For
     * example, three rows with none selected disables it.
     */
    private void enableOrDisableButton() {
      if (superPane != null) {
        if (this.getRowCount() > 0 && this.getSelectedRowCount() > 0) {
          superPane.getModel().getMoveLeftButtonModel().setEnabled(true);
        }
        else {
          superPane.getModel().getMoveLeftButtonModel().setEnabled(false);
        }
      }
    }
  }

  /**
   * Called when user clicks on "Group" combo.
   */
  private class GroupComboChangeListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      CommonUtils.logTrace("GUI layer: GroupComboChangedAction - group combo changed!.");
      actionOnGroupComboChange();
    }
  }

  /**
   * Starts an asynchronous role fetch for the group now selected. With no selection (null) nothing
   * is fetched and the cursor is left alone.
   */
  private void actionOnGroupComboChange() {
    GroupNode gci = (GroupNode) model.getGroupComboModel().getSelectedItem();
    // withMsg - show error message if the operation fails.
    withMsg = false;

    if (gci != null) { //even if unselected is valid
      GuiUtils.useWaitCursorForPanel(comboPanel);
      CommonUtils.logTrace("GUI layer: actionOnGroupComboChange() - creating role fetcher thread..");
      // The fetch is keyed by the group's name. RefreshGroupRoleChangeAction waits on this stored
      // reference after it starts the fetch through this method.
      roleFetcherThread =
          new WorkerThread(new FetchRolesToRoleComboApiCallAction(gci.getName()),
                           new FetchRolesToRoleComboReturnAction(), true);
    }
  }

  /**
   * Each role selection change works out the apply button state again.
   */
  private class RoleComboListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      enableOrDisableApplyButton();
    }
  }

  /**
   * Treats a local drop on the table as a move-right of the current tree selection. The
   * transferred data is never read.
   */
  private class ScopeTableDropTargetListener implements DropTargetListener {

    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {

    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void drop(DropTargetDropEvent dtde) {
      // Non-local drops are ignored. For local ones the move uses the selection, since
      // DummyTransferable carries no data.
      if (dtde.isLocalTransfer()) {
        moveRight.actionPerformed(null);
      }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }
  }

  /**
   * Treats a local drop on the tree as a move-left of the selected table rows.
   */
  private class ScopeTreeDropTargetListener implements DropTargetListener {

    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void drop(DropTargetDropEvent dtde) {
      if (dtde.isLocalTransfer()) {
        moveLeft.actionPerformed(null);
      }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }
  }

  /**
   * Enables apply only when both combos have a selection and either no association is loaded yet
   * or the selection differs from the loaded one. In read-only mode those cases return without
   * touching the button. Example: current G1/R1 with combos G1/R1 disables it, and changing the
   * role combo to R2 enables it.
   */
  private void enableOrDisableApplyButton() {
    // Any pending save and refresh is waited for first, so the comparison below uses the current
    // group and role that the save path set.
    if (saveThread != null) {
      saveThread.waitReady();
    }
    saveThread = null; //let Garbage Collector to clean up the memory

    GroupNode gci = (GroupNode) model.getGroupComboModel().getSelectedItem();
    RoleNode rci = (RoleNode) model.getRoleComboModel().getSelectedItem();

    // A missing combo selection goes straight to disabling apply below.
    if (gci != null && rci != null) {
      //guarding against NPE on apply button click
      if (model.getCurrentGroup() == null || model.getCurrentRole() == null) {
        // In read-only mode the early return leaves the apply button as it was.
        if (!isReadOnlyMode) {
          model.getApplyButtonModel().setEnabled(true);
        }
        return;
      }

      if (!gci.equals(model.getCurrentGroup()) ||
          !rci.equals(model.getCurrentRole())) {
        if (!isReadOnlyMode) {
          model.getApplyButtonModel().setEnabled(true);
        }
        return;

      }
    }
    // Reached when a combo is empty or the combos match the loaded association.
    model.getApplyButtonModel().setEnabled(false);
  }

  /**
   * A drag starts from the tree only when nodes are selected. The payload is empty because the
   * drop handler works from the selection.
   */
  private class TreeDragGestureListener implements DragGestureListener {

    public void dragGestureRecognized(DragGestureEvent dge) {
      int len = scopeTree.getSelectedNodes().length;
      if (len > 0) {
        // A null cursor lets the drag system pick its default drag cursor.
        dge.startDrag(null, new DummyTransferable());
      }
    }
  }

  /**
   * A drag starts from the table only when it has rows and some are selected, the same rule that
   * enables move-left.
   */
  private class TableDragGestureListener implements DragGestureListener {

    public void dragGestureRecognized(DragGestureEvent dge) {
      int selectedLen = scopeTable.getSelectedRowCount();
      if (scopeTable.getRowCount() > 0 && selectedLen > 0) {
        dge.startDrag(null, new DummyTransferable());
      }
    }
  }

  /**
   * Dummy transferable class for drag and drop operations in the ScopeEditor
   */
  private static class DummyTransferable implements Transferable {

    /**
     * Returns an autoboxed Integer for any flavor, since no receiver reads the data.
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
                                                            IOException {
      return 0;
    }

    /**
     * No flavors are declared, yet isDataFlavorSupported accepts any flavor, so a drop check based
     * on flavor support does not reject the drag.
     */
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[0];
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return true;
    }
  }

  /**
   * Runs fetchGroupsToGroupCombo on the worker thread and wraps its result in a Boolean for the
   * return action.
   */
  private class FetchGroupsToGroupComboApiCallAction implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {

      CommonUtils.logTrace(
          "GUI layer: FetchGroupsToGroupComboApiCallAction - performCallInThread");
      CommonUtils.logTrace(
          "GUI layer: FetchGroupsToGroupComboApiCallAction - calling fetchGroupsToGroupCombo()");
      // The combo model is filled from the worker thread inside this call, and the return action
      // only reports the outcome.
      if (fetchGroupsToGroupCombo()) {
        CommonUtils.logTrace(
            "GUI layer: FetchGroupsToGroupComboApiCallAction - fetchGroupsToGroupCombo() returned true - returning true..");
        return Boolean.TRUE;
      }
      else {
        CommonUtils.logTrace(
            "GUI layer: FetchGroupsToGroupComboApiCallAction - fetchGroupsToGroupCombo() returned false - returning false..");
        return Boolean.FALSE;
      }
    }
  }

  /**
   * Reports the group fetch result to the given callback and restores the combo panel cursor. The
   * callback is used without a null check.
   */
  private class FetchGroupsToGroupComboReturnAction implements ReturnActionIF {

    private CallBackActionIF callBack;

    public FetchGroupsToGroupComboReturnAction(CallBackActionIF callBack) {
      this.callBack = callBack;
    }

    /**
     * A null result and FALSE both call failure, and only TRUE calls success. The cursor is reset
     * in all three cases.
     */
    public void performReturnAction(Object param) {
      CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - performReturnAction called");
      // param holds the call action's return value, so here it is null or a Boolean.
      if (param == null) {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback failure 1");
        callBack.failure();
      }
      else if ((Boolean) param == true) {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback success");
        callBack.success();
      }
      else {
        CommonUtils.logTrace("GUI layer: FetchGroupsToGroupComboReturnAction - callback failure 2");
        callBack.failure();
      }
      CommonUtils.logTrace(
          "GUI layer: FetchGroupsToGroupComboReturnAction - setting default cursor");

      // Resets the wait cursor set by initPanelInToolMode or RefreshGroupRoleChangeAction.
      GuiUtils.useDefaultCursorForPanel(comboPanel);
      CommonUtils.logTrace(
          "GUI layer: FetchGroupsToGroupComboReturnAction - performReturnAction success");
    }
  }

  /**
   * Records whether the unselected group was chosen, then runs fetchRolesForGroup for the given
   * group on the worker thread.
   */
  private class FetchRolesToRoleComboApiCallAction implements ThreadCallActionIF {

    private String groupId;

    public FetchRolesToRoleComboApiCallAction(String groupId) {
      this.groupId = groupId;
    }

    /**
     * The flag is set on the worker thread before the fetch. The return action reads it after the
     * fetch, so two role fetches running at once would share one value.
     */
    public Object performCallInThread() throws Exception {
      if ("-1".equals(groupId)) {
        //the unselected group item was chosen; the return action skips its handling
        unselectedChosen = true;
      }
      else {
        unselectedChosen = false;
      }
      // The boolean result is autoboxed to Boolean for FetchRolesToRoleComboReturnAction.
      return fetchRolesForGroup(groupId);
    }
  }

  /**
   * Handles the end of a role fetch. Unless the unselected group was chosen, it reacts to failure,
   * waits for a pending refresh, updates the role combo and apply button and removes the blank
   * group item. The combo panel cursor is reset in every case.
   */
  private class FetchRolesToRoleComboReturnAction implements ReturnActionIF {

    public void performReturnAction(Object param) {
      // When the unselected item was chosen, only the cursor is reset below.
      if (!unselectedChosen) {
        if (param == null) {
          CommonUtils.logTrace(
              "FetchRolesToRoleComboReturnAction.performReturnAction: param is NULL");
        }
        else if (((Boolean) param).booleanValue() == false) {
          // A failed fetch closes and reopens the editor's top component, found by its window
          // manager id, after the optional error dialog.
          if (withMsg)
            GuiUtils.showErrorDialogUsingKey("fetchingRolesFailed");
          //Close and re-open the tool window
          WindowManager.getDefault().findTopComponent(
              "com-nokia-oss-pem-gui-scopeeditor-GeneratedNBTool").close();
          WindowManager.getDefault().findTopComponent(
              "com-nokia-oss-pem-gui-scopeeditor-GeneratedNBTool").open();
        }
        //wait for refresh to happen if in thread
        if (refreshThread != null) {
          // Waiting here lets the apply button check below compare against the group and role that
          // the refresh set.
          refreshThread.waitReady();
        }

        //enable role combo again if it contains something
        boolean sizeIsNotZero = (model.getRoleComboModel().getSize() != 0);
        // The role combo is enabled only when at least one role was loaded. For example, zero
        // roles keeps it disabled.
        roleCombo.setEnabled(sizeIsNotZero);
        // Runs after the roles are loaded, so a role already chosen is counted in the apply
        // decision.
        enableOrDisableApplyButton();

        //remove the empty group item from group combo
        model.getGroupComboModel().removeElement(new GroupNode());
      }

      // Resets the wait cursor set in actionOnGroupComboChange or initPanelInToolMode.
      GuiUtils.useDefaultCursorForPanel(comboPanel);
    }
  }

  /**
   * Finishes a refresh without save. TRUE restores the panel and marks it clean, FALSE resets it
   * through refreshFailsActions and shows an error, and null is only logged.
   */
  private class RefreshScopeEditorReturnAction implements ReturnActionIF {

    public void performReturnAction(Object param) {
      // On a null result the controls stay disabled, but the cursor and table are still restored
      // below.
      if (param == null) {
        CommonUtils.logTrace(
            "param is null in RefreshScopeEditorReturnAction:performReturnAction");
      }
      else {
        //success
        if ((Boolean) param == true) {
          // In read-only mode the controls disabled by refreshPreActions stay disabled.
          if (!isReadOnlyMode) {
            returnControlStateToNormal();
          }
          // The table was just reloaded, so its first row now decides whether the root is shown.
          hideOrShowRoot();
          // title: current scope editor (group, role)
          refreshScopeFrameTitle();
          getModel().setHasChanged(false);
        }
        else {
          // The failure reset runs before the error dialog, so the panel is already cleared while
          // the dialog is open.
          refreshFailsActions();
          GuiUtils.showErrorDialogUsingKey("refreshFailed");
        }
      }
      // Cursor and table visibility are restored on every outcome.
      GuiUtils.useDefaultCursorForPanel(thisPanel);
      scopeTable.setVisible(true);
    }
  }

  /**
   * Clears the service cache, registers the shared table model with the service and reloads the
   * table and then the tree for the current association. It stops at the first failure.
   */
  private class RefreshScopeEditorApiCallAction implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      // Clearing the cache first makes the fetches below read fresh data.
      scopeService.clearCache();
      // The service gets the same model instance the table shows.
      scopeService.setScopeTableModel(getModel().getTableModel());

      // ************* refresh scopes
      if (!(refreshScopeTable(getModel().getCurrentGroup(), getModel().getCurrentRole()))) {
        return Boolean.FALSE;

      }
      // *********** refresh trees
      if (!scopeTree.refreshTree()) {
        return Boolean.FALSE;
      }

      // TRUE means both the table and the tree were reloaded.
      return Boolean.TRUE;
    }
  }

  /**
   * Finishes a save and refresh. On TRUE it also works out the apply button state again, as the
   * group and role may have changed on the save path.
   */
  private class RefreshAndSaveScopeEditorReturnAction implements ReturnActionIF {

    public void performReturnAction(Object param) {
      if (param == null) {
        CommonUtils.logTrace(
            "param is null in RefreshAndSaveScopeEditorReturnAction:performReturnAction");
      }
      else {
        //success
        if ((Boolean) param == true) {
          // The root visibility, title and clean flag are updated in the same order as after a
          // plain refresh.
          hideOrShowRoot();
          // title: current scope editor (group, role)
          refreshScopeFrameTitle();
          getModel().setHasChanged(false);
          // Controls come back before the apply check, so the check's result is not overwritten.
          returnControlStateToNormal();
          enableOrDisableApplyButton();

          GuiUtils.useDefaultCursorForPanel(thisPanel);
        }
        else {
          // A failed commit also comes here, so unsaved edits are cleared by refreshFailsActions.
          refreshFailsActions();
          GuiUtils.showErrorDialogUsingKey("refreshFailed");
        }
      }
      // The table is shown and the cursor reset on every outcome, including null.
      scopeTable.setVisible(true);
      GuiUtils.useDefaultCursorForPanel(thisPanel);

    }
  }

  /**
   * Resets the panel after a failed refresh. Controls and refresh are enabled again, the group
   * combo is refilled on the current thread, the role combo is emptied and the table and MR nodes
   * are cleared.
   */
  private void refreshFailsActions() {
    setControlsEnabled(true);
    model.getRefreshButtonModel().setEnabled(true);

    // Both combos are emptied before groups are fetched again, because fetchGroupsToGroupCombo
    // only appends.
    groupCombo.removeAllItems();
    // This call blocks on the service from the thread that runs the return action, and its boolean
    // result is not checked.
    fetchGroupsToGroupCombo();
    groupCombo.updateUI();
    roleCombo.removeAllItems();
    roleCombo.updateUI();
    // The role combo is left non-editable, so only fetched roles can be chosen.
    roleCombo.setEditable(false);

    // The table and tree are emptied so no scope from the failed association stays visible.
    model.getTableModel().deleteAll();
    scopeTree.removeAllMRNodes();
    scopeTree.hideRoot();
  }

  /**
   * Commits pending modifications, then does the same reload as RefreshScopeEditorApiCallAction. A
   * failed commit returns FALSE before the cache is cleared, so nothing is reloaded.
   */
  private class RefreshAndSaveScopeEditorApiCallAction implements ThreadCallActionIF {

    public Object performCallInThread() throws Exception {
      // ****** try to save scopes, break in case of failure
      if (!scopeService.commitModifications()) {
        // FALSE makes the return action reset the panel and show the refresh error.
        return Boolean.FALSE;
      }
      // The cache is cleared only after a successful commit, so the reload reads the committed
      // state.
      scopeService.clearCache();
      // ************ refresh scopes
      scopeService.setScopeTableModel(getModel().getTableModel());
      if (!(refreshScopeTable(getModel().getCurrentGroup(), getModel().getCurrentRole()))) {
        return Boolean.FALSE;
      }
      // ************** refresh trees
      if (!scopeTree.refreshTree()) {
        return Boolean.FALSE;
      }

      return Boolean.TRUE;
    }
  }

  /**
   * Enables or disables the interactive controls of the panel.
   *
   * @param enable - whether the interactive controls should be enabled or not
   */
  public void setControlsEnabled(boolean enable) {
    // Close is not among the controls toggled here, so it keeps its state while the panel is
    // locked.
    scopeTable.setEnabled(enable);
    scopeTree.setEnabled(enable);
    model.getRefreshGrpRoleButtonModel().setEnabled(enable);
    model.getMoveRightButtonModel().setEnabled(enable);
    model.getMoveLeftButtonModel().setEnabled(enable);
    model.getRefreshButtonModel().setEnabled(enable);

    // Enabling also turns on apply, save and save-and-close whatever the selection, so callers
    // that need finer rules call returnControlStateToNormal instead.
    model.getApplyButtonModel().setEnabled(enable);

    model.getSaveButtonModel().setEnabled(enable);
    model.getSaveAndCloseButtonModel().setEnabled(enable);

    // Both combos are toggled directly. Unlike returnControlStateToNormal, the role combo is
    // enabled even when it has no roles.
    groupCombo.setEnabled(enable);
    roleCombo.setEnabled(enable);
  }

  /**
   * Restores the interactive controls after a move or refresh. Move, apply and save buttons are
   * not enabled here but left to the selection listeners and enableOrDisableApplyButton.
   */
  public void returnControlStateToNormal() {
    scopeTable.setEnabled(true);

    groupCombo.setEnabled(true);
    // The role combo is enabled only when it holds roles. For example, after a failed role fetch
    // it stays disabled.
    if (model.getRoleComboModel().getSize() == 0)
      roleCombo.setEnabled(false);
    else
      roleCombo.setEnabled(true);

    scopeTree.setEnabled(true);

    // Close, refresh and refresh-group-role are enabled because they need no selection.
    model.getCloseButtonModel().setEnabled(true);
    model.getRefreshButtonModel().setEnabled(true);
    model.getRefreshGrpRoleButtonModel().setEnabled(true);
    // When rows were selected, clearing the selection fires JScopeTable.valueChanged, which
    // disables move-left.
    scopeTable.clearSelection();

    scopeTree.clearSelection();
  }

  /**
   * Lets outside code register a save worker so that enableOrDisableApplyButton waits for it.
   */
  public void setSaveThread(WorkerThread saveThread) {
    this.saveThread = saveThread;
  }
}
