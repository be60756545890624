/*
 * Hosts the network view scope editor panel as a NetBeans top component for one group-role pair.
 * On open it checks launch permission, then picks the group and role from the role or group
 * explorer selection according to the mode given to setMode. It then builds a fresh panel and
 * model for that pair and hands the panel its close, save-and-close and save actions plus a
 * failure callback. Saves run on a WorkerThread that calls the scope service's commitModifications
 * and then reports the result, restores the controls and cursor, and optionally closes. canClose
 * guards unsaved changes, and componentClosed interrupts pending fetch requests in the shared
 * pool. setMode must be called before open, because componentOpened reads the mode.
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
import com.nokia.oss.pem.gui.scopeeditor.panels.NetworkViewScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.panels.NetworkViewScopeEditorPanelModel;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeServiceIF;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.actions.FindAction;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

public class NetworkViewScopeTool extends AbstractTool implements HelpCtx.Provider {
    private static final long serialVersionUID = 1L;

    public static final String       TC_ID      = "com-nokia-oss-pem-gui-scopeeditor-NetworkViewScopeTool";

    private NetworkViewScopeEditorPanel panel      = null;
    private ScopeServiceIF           scopeService;

    /**
     * Default mode means no preselected group or role; every mode other than this one goes through
     * setSelectedNode.
     */
    private String                   mode       = NetworkViewScopeTool.MODE_SINGLE_STANDING_TOOL;

    public static final String       MODE_SINGLE_STANDING_TOOL     = "TOOL";
    public static final String       MODE_READ_ONLY                = "READ_ONLY";
    public static final String       MODE_TEST                     = "TEST";
    public static final String       MODE_STARTED_FROM_TREE        = "FROM_TREE";
    public static final String       MODE_STARTED_FROM_GROUP_TREE  = "FROM_GROUP_TREE";

    private RoleNode                 currentSelectedRoleNode          = null;
    private GroupNode                currentSelectedGroupNode         = null;

    /**
     * If the permission check fails, close is called and scopeService stays null. The name and the
     * tooltip both resolve to the same bundle key.
     */
    public NetworkViewScopeTool() {
        super(TC_ID);

        if (!PEMDataModel.getInstance().checkPermission()) {
            close();
        } else {
            setName(NbBundle.getMessage(NetworkViewScopeTool.class, "NetworkViewScopeTool.NetworkViewScopeEditorToolLogicalName"));
            setToolTipText(NbBundle.getMessage(NetworkViewScopeTool.class, "NetworkViewScopeTool" + ".NetworkViewScopeEditorToolLogicalName"));

            scopeService = ScopeServiceContainer.createAndGetViewScopeService();
        }
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "NetworkViewScopeEditorToolHelp"));
    }

    /**
     * Takes effect only on the next componentOpened, so callers close the tool before setting the
     * mode and reopening it.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Forwards focus to the editor panel once buildUI has created it; before that only the
     * component itself is focused.
     */
    public void requestFocus() {
        super.requestFocus();

        if (panel != null) {
            panel.requestFocus();
        }
    }

    public boolean requestFocusInWindow() {
        boolean result = super.requestFocusInWindow();

        if (panel != null) {
            panel.requestFocusInWindow();
        }

        return result;
    }

    /**
     * The order matters: authorize, resolve the selection, build the panel, then register
     * listeners, because createAndAddListeners needs the panel that buildUI creates. If
     * authorization or the selection fails, the tool closes before any UI is built.
     */
    protected void componentOpened() {
        CommonUtils.logTrace("Opening Scope Editor..");

        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);

        if (!(authorizer.authorize(new PEMGUILaunchPermission()))) {
            close();
        } else {
            boolean success = true;
            // An unknown mode string also lands here; setSelectedNode then returns false and the
            // tool closes.
            if (!mode.equals(MODE_SINGLE_STANDING_TOOL)) {
                success = setSelectedNode();
                if (!success) {
                    close();
                    return;
                }
            } else {
                // single standing tool: no preselected group or role
                currentSelectedGroupNode = null;
                currentSelectedRoleNode = null;
            }

            buildUI();
            ActionMap map = getActionMap();

            // Registers a DisabledAction under FindAction's class name, overriding the find action
            // for this component.
            map.put(FindAction.class.getName(), new DisabledAction());
            panel.createAndAddListeners();

            CommonUtils.logTrace("Scope Editor opened.");
        }
    }

    /**
     * Sets selected node
     */
    private boolean setSelectedNode() {

        // Both explorers are looked up by fixed ids and both selections are read in every mode. So
        // in any non-standalone mode both explorer components must be present.
        RoleExplorerTool roleTool = (RoleExplorerTool) WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
        CommonUtils.logTrace("setSelectedNode - roletool:" + roleTool);
        GroupExplorerTool groupTool = (GroupExplorerTool) WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        CommonUtils.logTrace("setSelectedNode - grouptool:" + groupTool);
        Node nodes[] = roleTool.getExplorerManager().getSelectedNodes();
        Node nodes2[] = groupTool.getExplorerManager().getSelectedNodes();
        // Precondition: the role explorer's first selected node is a GroupNode whose parent is a
        // RoleNode. Any other selected nodes are ignored.
        if (mode.equals(MODE_STARTED_FROM_TREE) || mode.equals(MODE_READ_ONLY)) {
            // Only the first selected node of the role explorer is used. It must be a GroupNode
            // whose parent is a RoleNode. Read-only mode shows the scope of the same selection.
            GroupNode gn = (GroupNode) nodes[0];
            this.currentSelectedGroupNode = gn;
            this.currentSelectedRoleNode = (RoleNode) gn.getParentNode();
        } else if (mode.equals(MODE_STARTED_FROM_GROUP_TREE)) {
            // Precondition: the group explorer's first selected node is a RoleNode whose
            // grandparent is a GroupNode, one level above its parent. For example, in a tree of
            // group, then some intermediate node, then role, the group is two getParentNode calls
            // up.
            RoleNode rn = (RoleNode) nodes2[0];
            this.currentSelectedGroupNode = (GroupNode) rn.getParentNode().getParentNode();
            this.currentSelectedRoleNode = rn;
        } else if (mode.equals(MODE_TEST)) {
            // generating dummy nodes; can be used for testing
            currentSelectedGroupNode = new GroupNode();
            currentSelectedRoleNode = new RoleNode();
        } else {
            CommonUtils.logTrace("Invalid starting mode: " + mode + ". Closing tool.");
            return false;
        }
        return true;
    }

    /**
     * Returns true when no panel exists or the model is unchanged. Otherwise only an explicit Yes
     * allows closing; No or dismissing the dialog returns false and keeps the editor open.
     */
    public boolean canClose() {
        CommonUtils.logTrace("Can close Scope Editor called..");
        if (panel == null) {
            return true;
        }
        NetworkViewScopeEditorPanelModel model = panel.getModel();
        if (model.hasChanged()) {
            int confirmed = JOptionPane
                            .showConfirmDialog(null,
                                            "Reopening/Closing the 'Network View Scope Editor' will discard any unsaved changes. Press 'Yes' to continue. Press 'No' to remain in the current editor.",
                                            "Confirm Reopening/Closing", JOptionPane.YES_NO_OPTION);

            if (confirmed == JOptionPane.YES_OPTION) {
                CommonUtils.logTrace("Yes opted");
                return true;
            } else {
                CommonUtils.logTrace("No or Cancel opted");
                return false;
            }
        }
        return true;
    }

    /**
     * Interrupts every non-null request in the shared fetcher pool. The entries themselves are not
     * removed here, and clearing the local worker variable has no effect on the pool.
     */
    protected void componentClosed() {
        CommonUtils.logTrace("Closing Network View Scope Editor..");
        /*
         * if panel currently fetches data, get that thread and interrupt it
         */
        CommonUtils.logTrace("MainTool: Trying to interrupt all the threads remaining in the pool..");
        Map<Long, SwingRequest> threadPool = ScopeServiceContainer.getFetcherThreadPool();
        for (Map.Entry<Long, SwingRequest> entry : threadPool.entrySet()) {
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

        // Any exception from removing listeners is only logged, including the case where the tool
        // closed before buildUI ever created a panel.
        try {
            panel.removeListeners();
        } catch (Exception e) {
            CommonUtils.logTrace("Caught Exception" + e.getMessage());
        }

        CommonUtils.logTrace("Scope Editor closed.");
    }

    /**
     * Runs on each open and replaces any earlier panel and model, so edits from a previous session
     * are not carried over.
     */
    private void buildUI() {
        super.removeAll();
        super.setLayout(new GridBagLayout());

        // empty filler panel in the same cell as the editor panel
        GuiUtils.addComponentToTopComponent(this, new JPanel(), 0, 0, 1, 1, 0, 1.0, 1.0, 0, 0, 0, 0, GridBagConstraints.NORTHWEST);

        panel = new NetworkViewScopeEditorPanel();
        NetworkViewScopeEditorPanelModel model = new NetworkViewScopeEditorPanelModel(currentSelectedGroupNode,
                        currentSelectedRoleNode);

        panel.setModel(model);

        GuiUtils.addComponentToTopComponent(this, panel, 0, 0, 1, 1, 0, 1.0, 1.0, 0, 0, 0, 0,
                        GridBagConstraints.NORTHWEST);

        // Validates the layout before initPanel, which receives the mode, the failure callback and
        // the three actions.
        super.validate();

        CallBackActionIF toolModeCB = new PanelToToolCallBack();
        panel.initPanel(mode, toolModeCB, new CloseAction(), new SaveAndCloseAction(), new SaveAction());

        // SET TOOL ICON IMAGE
        setIcon(Utilities
                        .loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/group_normal_16.gif",
                                        true));
    }

    private class CloseAction extends AbstractAction {

        private static final long serialVersionUID = -903928931703314977L;

        public CloseAction() {
            System.out.println("@@@@Close Called");
            putValue(Action.NAME, NbBundle.getMessage(NetworkViewScopeTool.class, "closeActionLabel"));
        }

        /**
         * Closes only while the tool is opened, so a repeated trigger after closing does nothing.
         */
        public void actionPerformed(ActionEvent e) {

            if (isOpened()) {
                close();
            }
        }
    }

    private class SaveAndCloseAction extends AbstractAction {

        private static final long serialVersionUID = -6594526440049854669L;

        public SaveAndCloseAction() {
            putValue(Action.NAME, NbBundle.getMessage(NetworkViewScopeTool.class, "saveAndCloseActionLabel"));
        }

        /**
         * Disables the panel controls and shows a wait cursor until SaveInThreadReturnAction
         * restores them. The return action is created with close set to true, so the tool closes
         * after the save reports back.
         */
        public void actionPerformed(ActionEvent e) {
            panel.setControlsEnabled(false);
            GuiUtils.useWaitCursorForPanel(panel);
            WorkerThread saveThread = new WorkerThread(new SaveInThreadAction(), new SaveInThreadReturnAction(true),
                            false);
            panel.setSaveThread(saveThread);
        }
    }

    private class SaveAction extends AbstractAction {

        private static final long serialVersionUID = -7192345676767942981L;

        public SaveAction() {
            putValue(Action.NAME, NbBundle.getMessage(NetworkViewScopeTool.class, "saveActionLabel"));
        }

        /**
         * Same as save-and-close, except that the return action is created with close set to
         * false, so the editor stays open after the result is shown.
         */
        public void actionPerformed(ActionEvent e) {
            panel.setControlsEnabled(false);
            GuiUtils.useWaitCursorForPanel(panel);
            WorkerThread saveThread = new WorkerThread(new SaveInThreadAction(), new SaveInThreadReturnAction(false),
                            false);
            panel.setSaveThread(saveThread);
        }
    }

    private class SaveInThreadAction implements ThreadCallActionIF {
        public synchronized Object performCallInThread() throws Exception {
            // The returned value must be a Boolean, because SaveInThreadReturnAction casts it
            // directly.
            return scopeService.commitModifications();
        }
    }

    private class SaveInThreadReturnAction implements ReturnActionIF {
        private boolean close;

        public SaveInThreadReturnAction(boolean close) {
            this.close = close;
        }

        /**
         * On true, an information dialog names the current group-role pair and hasChanged is
         * cleared, so canClose no longer prompts. On false, an error dialog is shown and the model
         * keeps its changed flag. In both cases the controls and cursor are restored, and the tool
         * closes if the close flag is set.
         */
        public void performReturnAction(Object param) {
            if (((Boolean) param).booleanValue()) {
                String message = NbBundle.getMessage(NetworkViewScopeTool.class, "savingChangesSucceededWithAssociation") + " "+
                                 panel.getModel().getCurrentGroup() + "-" + panel.getModel().getCurrentRole() + ".";
                new ScopeEditorApplyDialogue(message, "Information","permission-management,Adding network view scope to group-role combinations");
                panel.getModel().setHasChanged(false);
            } else {
                String message = NbBundle.getMessage(NetworkViewScopeTool.class, "savingChangesFailedWithAssociation") + " "+
                                 panel.getModel().getCurrentGroup() + "-" + panel.getModel().getCurrentRole() + ". "+
                                 NbBundle.getMessage(NetworkViewScopeTool.class, "mostProbableReason");
                GuiUtils.showErrorDialogUsingMessage(message);
            }

            panel.returnControlStateToNormal();
            GuiUtils.useDefaultCursorForPanel(panel);
            if (close) {
                close();
            }
        }
    }

    private class PanelToToolCallBack implements CallBackActionIF {

        /**
         * Reports a failed group fetch and closes, but only while the tool is still opened;
         * success needs no action.
         */
        public void failure() {
            if (isOpened()) {
                GuiUtils.showErrorDialogUsingKey("fetchingGroupsFailed");
                close();
            }
        }

        public void success() {
        }

    }

    /**
     * Ensures doEnableActions runs on the event dispatch thread, either immediately or queued with
     * invokeLater.
     */
    void enableActions() {
        if (SwingUtilities.isEventDispatchThread()) {
            doEnableActions();
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    doEnableActions();
                }

            });
        }
    }

    /**
     * Reapplies each action's current enabled state to every key in the action map, including the
     * find entry registered in componentOpened.
     */
    private void doEnableActions() {
        ActionMap map = getActionMap();
        Object keys[] = map.keys();
        for (int i = 0; i < keys.length; i++) {
            Action action = map.get(keys[i]);
            action.setEnabled(action.isEnabled());
        }
    }

}
