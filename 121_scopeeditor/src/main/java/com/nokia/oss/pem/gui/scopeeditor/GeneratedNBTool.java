/*
 * Hosts the scope editor in a NetBeans tool window. When it opens, it checks launch permission and
 * picks the group and role to edit from the start mode. It then builds a ScopeEditorPanel around a
 * model of that pair and gives the panel close, save-and-close and save actions. Saving commits
 * through the scope service on a WorkerThread, and the return action reports the outcome and
 * restores the panel. Closing asks for confirmation when there are unsaved changes, interrupts the
 * pooled fetcher requests and detaches the panel listeners. setMode must be called before opening,
 * because componentOpened reads the mode.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.PEMGUILaunchPermission;
import com.nokia.oss.pem.gui.common.DisabledAction;
import com.nokia.oss.pem.gui.groupexp.GroupExplorerTool;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.roleexp.RoleExplorerTool;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CallBackActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ReturnActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ThreadCallActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.WorkerThread;
import com.nokia.oss.pem.gui.scopeeditor.panels.ScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.panels.ScopeEditorPanelModel;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeServiceIF;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.actions.FindAction;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

public class GeneratedNBTool extends AbstractTool implements
        HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    /**
     * Window id that GeneratedNBToolAction passes to WindowManager.findTopComponent to find this
     * window.
     */
    public static final String TC_ID = "com-nokia-oss-pem-gui-scopeeditor-GeneratedNBTool";

    /**
     * Stays null until buildUI runs on open, which is why the focus methods and canClose check it
     * first.
     */
    private ScopeEditorPanel panel = null;

    private ScopeServiceIF scopeService;

    /**
     * Holds one of the MODE_ constants below and defaults to the standalone tool. Any other string
     * makes setSelectedNode fail, and the window closes again on open.
     */
    private String mode = MODE_SINGLE_STANDING_TOOL;

    public static final String MODE_SINGLE_STANDING_TOOL = "TOOL";

    public static final String MODE_READ_ONLY = "READ_ONLY";

    public static final String MODE_TEST = "TEST";

    public static final String MODE_STARTED_FROM_TREE = "FROM_TREE";

    public static final String MODE_STARTED_FROM_GROUP_TREE = "FROM_GROUP_TREE";

    /**
     * The group and role being edited. They stay null in standalone mode, are filled by
     * setSelectedNode otherwise, and buildUI hands them to ScopeEditorPanelModel.
     */
    private RoleNode currentSelectedRoleNode = null;

    private GroupNode currentSelectedGroupNode = null;

    public GeneratedNBTool()
    {
        super(TC_ID);
        // The permission check comes first. When it fails, the window is closed and no name,
        // tooltip or scope service is set.
        if (!PEMDataModel.getInstance().checkPermission()) {
            close();
            return;
        }
        setName(NbBundle.getMessage(GeneratedNBTool.class,
                "scopeEditorToolLogicalName"));
        setToolTipText(NbBundle.getMessage(GeneratedNBTool.class,
                "scopeEditorToolLogicalName"));
        // One scope service per instance; SaveInThreadAction commits through it.
        scopeService = ScopeServiceContainer.createAndGetScopeService();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(
                com.nokia.oss.pem.gui.PEMDataModel.class, "ScopeEditorToolHelp"));
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void requestFocus() {
        super.requestFocus();
        // Focus is passed on to the editor panel so keyboard input reaches it. Before the first
        // open there is no panel to pass it to.
        if (panel != null) {
            panel.requestFocus();
        }
    }

    public boolean requestFocusInWindow() {
        boolean result = super.requestFocusInWindow();
        if (panel != null) {
            panel.requestFocusInWindow();
        }
        // Returns only the window's own result; the panel's result is ignored.
        return result;
    }

    protected void componentOpened() {
        CommonUtils.logTrace("Opening Scope Editor..");
        Authorizer authorizer = Lookup.getDefault().lookup(
                Authorizer.class);
        // Authorization runs again on every open, through the Authorizer found in the default
        // Lookup. A refusal closes the window before any UI is built.
        if (!authorizer.authorize(new PEMGUILaunchPermission())) {
            close();
            return;
        }

        // The non-standalone modes need an explorer selection. Standalone mode clears any pair
        // left from an earlier opening, so its model starts with no group or role.
        if (!mode.equals(MODE_SINGLE_STANDING_TOOL)) {
            if (!setSelectedNode()) {
                close();
                return;
            }
        } else {
            currentSelectedGroupNode = null;
            currentSelectedRoleNode = null;
        }
        buildUI();
        ActionMap map = getActionMap();
        // Find is replaced with DisabledAction in this window's action map.
        map.put(FindAction.class.getName(), new DisabledAction());
        // Listeners can only be added after buildUI has created the panel; componentClosed removes
        // them.
        panel.createAndAddListeners();
        CommonUtils.logTrace("Scope Editor opened.");
    }

    private boolean setSelectedNode() {

        RoleExplorerTool roleTool = (RoleExplorerTool) WindowManager
                .getDefault().findTopComponent(
                        "com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
        CommonUtils.logTrace("setSelectedNode - roletool:" + roleTool);
        GroupExplorerTool groupTool = (GroupExplorerTool) WindowManager
                .getDefault().findTopComponent(
                        "com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        CommonUtils.logTrace("setSelectedNode - grouptool:" + groupTool);

        // Both explorers are found by id and queried whatever the mode. The code that follows
        // casts the first selected node of the explorer that matches the mode.
        Node[] reNodes = roleTool.getExplorerManager().getSelectedNodes();
        Node[] geNodes = groupTool.getExplorerManager().getSelectedNodes();

        // From the role tree the selection is a group under a role, so the role is the group's
        // parent. Read-only mode shows the scope of the same selection.
        if (mode.equals(MODE_STARTED_FROM_TREE) || mode.equals(MODE_READ_ONLY)) {
            GroupNode gn = (GroupNode) reNodes[0];
            currentSelectedGroupNode = gn;
            currentSelectedRoleNode = (RoleNode) gn.getParentNode();
        } else if (mode.equals(MODE_STARTED_FROM_GROUP_TREE)) {
            // From the group tree, the selected role sits two levels below its group, so the group
            // is the role's grandparent.
            RoleNode rn = (RoleNode) geNodes[0];
            currentSelectedGroupNode = (GroupNode) rn.getParentNode()
                    .getParentNode();
            currentSelectedRoleNode = rn;
        } else if (mode.equals(MODE_TEST)) {
            // Test mode edits fresh, empty nodes instead of a selection.
            currentSelectedGroupNode = new GroupNode();
            currentSelectedRoleNode = new RoleNode();
        } else {
            CommonUtils.logTrace("Invalid starting mode: " + mode
                    + ". Closing tool.");
            return false;
        }
        return true;
    }

    /**
     * Closing is allowed at once if the panel was never built or its model is unchanged. Otherwise
     * only a Yes answer allows it, and dismissing the dialog counts as No. The message mentions
     * reopening because GeneratedNBToolAction closes an open editor before opening it again.
     */
    public boolean canClose() {
        CommonUtils.logTrace("Can close Scope Editor called..");
        if (panel == null) {
            return true;
        }
        ScopeEditorPanelModel model = panel.getModel();
        if (model.hasChanged()) {
            int confirmed = JOptionPane
                    .showConfirmDialog(
                            null,
                            "Reopening/Closing the 'Scope Editor' will discard any unsaved changes. Press 'Yes' to continue. Press 'No' to remain in the current editor.",
                            "Confirm Reopening/Closing",
                            JOptionPane.YES_NO_OPTION);
            if (confirmed == JOptionPane.YES_OPTION) {
                CommonUtils.logTrace("Yes opted");
                return true;
            }
            CommonUtils.logTrace("No or Cancel opted");
            return false;
        }
        return true;

    }

    protected void componentClosed() {
        CommonUtils.logTrace("Closing Scope Editor..");
        CommonUtils
                .logTrace("MainTool: Trying to interrupt all the threads remaining in the pool..");
        // Every request in the shared fetcher pool is interrupted, but the entries stay in the
        // map. Null values are only logged, and setting worker to null clears just the local
        // variable.
        Map<Long, SwingRequest> threadPool = ScopeServiceContainer
                .getFetcherThreadPool();
        Iterator it = threadPool.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, SwingRequest> entry = (Map.Entry) it.next();
            Long key = entry.getKey();
            SwingRequest worker = entry.getValue();
            if (worker != null) {
                CommonUtils.logTrace("MainTool: Trying to interrupt thread with key " + key);
                worker.interrupt();
                worker = null;
            } else {
                CommonUtils.logTrace("MainTool: Thread with key " + key + " was null.");
            }
        }
        // A failure while removing listeners is logged so that it cannot stop the close.
        try {
            panel.removeListeners();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        CommonUtils.logTrace("Scope Editor closed.");
    }

    /**
     * Drops any action whose class name contains CloneDocumentAction, so the tab menu offers no
     * clone of this editor. The match is on the Class toString text, such as "class
     * pkg.CloneDocumentAction", and null entries are kept.
     */
    public Action[] getActions() {
        Action[] actions = super.getActions();
        java.util.ArrayList<Action> acs = new java.util.ArrayList<Action>(java.util.Arrays.asList(actions));
        Iterator<Action> it = acs.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj != null) {
                if (obj.getClass().toString().indexOf("CloneDocumentAction") != -1) {
                    it.remove();
                }
            }
        }
        return acs.toArray(new Action[acs.size()]);
    }

    /**
     * Clears the window and puts an empty filler JPanel and the editor panel in grid cell 0,0,
     * both with weights 1.0. The model is built from the current group and role and set before
     * initPanel. initPanel receives the mode, the failure callback and the three actions.
     */
    private void buildUI() {
        super.removeAll();
        super.setLayout(new GridBagLayout());
        GuiUtils.addComponentToTopComponent(this, new JPanel(), 0, 0, 1, 1, 0,
                1.0, 1.0, 0, 0, 0, 0, GridBagConstraints.NORTHWEST);
        panel = new ScopeEditorPanel();
        ScopeEditorPanelModel model = new ScopeEditorPanelModel(
                currentSelectedGroupNode, currentSelectedRoleNode);
        panel.setModel(model);
        GuiUtils.addComponentToTopComponent(this, panel, 0, 0, 1, 1, 0, 1.0,
                1.0, 0, 0, 0, 0, GridBagConstraints.NORTHWEST);
        super.validate();
        CallBackActionIF toolModeCB = new PanelToToolCallBack();
        panel.initPanel(mode, toolModeCB, new CloseAction(),
                new SaveAndCloseAction(), new SaveAction());
        setIcon(Utilities
                .loadImage(
                        "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/group_normal_16.gif",
                        true));
    }

    /**
     * Closes only while the window is still open, and canClose still applies, so unsaved changes
     * prompt first.
     */
    private class CloseAction extends AbstractAction {

        private static final long serialVersionUID = -903928931703314977L;

        public CloseAction() {
            System.out.println("@@@@Close Called");
            putValue(AbstractAction.NAME, NbBundle.getMessage(
                    GeneratedNBTool.class, "closeActionLabel"));
        }

        public void actionPerformed(ActionEvent e) {
            if (GeneratedNBTool.this.isOpened()) {
                GeneratedNBTool.this.close();
            }
        }

    }

    private class SaveAndCloseAction extends AbstractAction {

        private static final long serialVersionUID = -6594526440049854669L;

        public SaveAndCloseAction() {
            putValue(AbstractAction.NAME, NbBundle.getMessage(
                    GeneratedNBTool.class, "saveAndCloseActionLabel"));
        }

        /**
         * Disables the controls and shows the wait cursor, then gives the panel a WorkerThread
         * that runs the commit with a return action that closes the window afterwards.
         */
        public void actionPerformed(ActionEvent e) {
            panel.setControlsEnabled(false);
            GuiUtils.useWaitCursorForPanel(panel);
            panel.setSaveThread(new WorkerThread(new SaveInThreadAction(),
                    new SaveInThreadReturnAction(true), false));
        }
    }

    private class SaveAction extends AbstractAction {

        private static final long serialVersionUID = -7192345676767942981L;

        public SaveAction() {
            putValue(AbstractAction.NAME, NbBundle.getMessage(
                    GeneratedNBTool.class, "saveActionLabel"));
        }

        /**
         * Same as save-and-close, except the return action leaves the window open.
         */
        public void actionPerformed(ActionEvent e) {
            panel.setControlsEnabled(false);
            GuiUtils.useWaitCursorForPanel(panel);
            panel.setSaveThread(new WorkerThread(new SaveInThreadAction(),
                    new SaveInThreadReturnAction(false), false));
        }
    }

    /**
     * Runs on the worker thread. Its result is cast to Boolean by SaveInThreadReturnAction.
     */
    private class SaveInThreadAction implements ThreadCallActionIF {
        public synchronized Object performCallInThread() throws Exception {
            return scopeService.commitModifications();
        }
    }

    private class SaveInThreadReturnAction implements ReturnActionIF {

        private boolean close;

        public SaveInThreadReturnAction(boolean close) {
            this.close = close;
        }

        public void performReturnAction(Object param) {
            // True shows an information dialog naming the group-role pair and clears the changed
            // flag. False shows an error dialog with the likely reason. Either way, the controls
            // and cursor are restored next.
            if ((Boolean) param) {

                String message = NbBundle
                        .getMessage(
                                GeneratedNBTool.class,
                                "savingChangesSucceededWithAssociation")
                        + " "
                        + panel.getModel().getCurrentGroup()
                        + "-"
                        + panel.getModel().getCurrentRole()
                        + ".";
                new ScopeEditorApplyDialogue(
                        message,
                        "Information",
                        "permission-management,Adding scope to group-role combinations");
                panel.getModel().setHasChanged(false);
            } else {
                String message = NbBundle
                        .getMessage(
                                GeneratedNBTool.class,
                                "savingChangesFailedWithAssociation")
                        + " "
                        + panel.getModel().getCurrentGroup()
                        + "-"
                        + panel.getModel().getCurrentRole()
                        + ". "
                        + NbBundle.getMessage(GeneratedNBTool.class,
                                "mostProbableReason");
                GuiUtils.showErrorDialogUsingMessage(message);
            }
            panel.returnControlStateToNormal();
            GuiUtils.useDefaultCursorForPanel(panel);
            // After a successful save the changed flag is already false, so canClose lets this
            // close through without a prompt. After a failure the flag is unchanged, so the user
            // may still be asked.
            if (close) {
                GeneratedNBTool.this.close();
            }
        }

    }

    /**
     * Callback the panel uses to report a result. Success does nothing; failure shows the fetching
     * error and closes the window if it is still open.
     */
    private class PanelToToolCallBack implements CallBackActionIF {

        public void success() {

        }

        public void failure() {
            if (GeneratedNBTool.this.isOpened()) {
                GuiUtils.showErrorDialogUsingKey("fetchingGroupsFailed");

                GeneratedNBTool.this.close();
            }
        }

    }

    /**
     * Makes sure doEnableActions runs on the event dispatch thread: directly when already on it,
     * otherwise queued with invokeLater.
     */
    void enableActions() {
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            doEnableActions();
        } else {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    GeneratedNBTool.this.doEnableActions();
                }
            });
        }
    }

    private void doEnableActions() {
        ActionMap map = getActionMap();
        Object[] keys = map.keys();
        for (int i = 0; i < keys.length; i++) {
            Action action = map.get(keys[i]);
            action.setEnabled(action.isEnabled());
        }
    }

}
