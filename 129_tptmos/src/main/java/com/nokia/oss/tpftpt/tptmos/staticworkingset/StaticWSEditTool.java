/*
 * Hosts the editor for one working set in a NetBeans window. Its StaticWSController wraps a
 * StaticWSModel. On open, the UI is built (editor panel, a lookup that carries the action map and
 * the tool itself, focus order), the title is set and a listener is registered on the model's
 * domain entity. The title is the entity's display name, with a leading "*" while the controller
 * reports unsaved changes; modelChanged copies the model's modified flag to the controller and
 * refreshes it. Settings store the display name, the stringified entity and its distinguishedName;
 * closing removes the listener and disposes the model.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmos.DelegateAction;
import com.nokia.oss.tpftpt.tptmos.DisabledFindAction;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.utility.StaticWSUtility;
import com.nokia.oss.tpftpt.tptmos.view.StaticPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.actions.FindAction;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

public class StaticWSEditTool extends AbstractTool implements HelpCtx.Provider {

    /**
     * Passed to the superclass constructor as this window's identifier.
     */
    public static final String TC_ID = "com-nokia-oss-tpftpt-tptmos-staticworkingset-StaticWSEditTool";
    /**
     * Property keys shared by readSettings and updateProperties; the distinguished name uses the
     * literal "distinguishedName" in both places.
     */
    private static final String DISPLAY_NAME = "DisplayName";
    private static final String WORKING_SET = "WorkingSet";
    private static final String THREAD_EVT =
        "Method must be called on AWT Event Thread";
    private static final Logger LOGGER =
        Logger.getLogger(StaticWSEditTool.class.getName());
    private StaticWSController wsController;
    private StaticWSEditToolEditor myEditor;
    /**
     * Set by addEntityListener and removed again in componentClosed.
     */
    private DomainEntityListener myEntityListener;
    /**
     * Stays null until buildUI runs when the window opens.
     */
    private InstanceContent myLookupContent;
    /**
     * Cached unprefixed name: filled from settings or from the entity, and used for the tooltip
     * and the save question.
     */
    private String toolDisplayName;
    private DFPanel mainPanel;

    public StaticWSEditTool() {
        this(new StaticWSModel());
    }

    public StaticWSEditTool(StaticWSModel wsModel) {
        super(TC_ID);
        // The controller gets this tool; the editor later asks the controller's view for its
        // lookup.
        wsController = new StaticWSController(this, wsModel);
    }

    /**
     * The user is asked only when the model has objects and the controller reports changes; in
     * every other case closing is allowed without a prompt.
     */
    public boolean canClose() {
        assert isEventDispatcherThread() : THREAD_EVT;
        boolean acceptClose = true;
        StaticWSModel model = wsController.getModel();
        if (model.hasObjects() && wsController.isModified()) {
            String message =
                NbBundle.getMessage(StaticWSEditTool.class,
                                    "StaticWSEditTool.SaveChangesQuestion",
                                    toolDisplayName);
            acceptClose = StaticWSUtility.confirmClose(wsController, message,
                                                       1);
        }
        return acceptClose;
    }

    public StaticWSController getController() {
        return wsController;
    }

    public InstanceContent getLookupContent() {
        return myLookupContent;
    }

    /**
     * The model is the source of the modified flag; copying it first means the "*" prefix computed
     * next matches the model.
     */
    public void modelChanged() {
        assert isEventDispatcherThread() : THREAD_EVT;
        wsController.setModified(wsController.getModel().isModified());
        updateDisplayName();
    }

    /**
     * getWorkingSetName refreshes toolDisplayName as a side effect, so the tooltip set afterwards
     * shows the plain name without the "*".
     */
    public void updateDisplayName() {
        assert isEventDispatcherThread() : THREAD_EVT;
        setDisplayName(getWorkingSetName());
        setToolTipText(toolDisplayName);
    }

    @Override
    protected void componentClosed() {
        super.componentClosed();
        // If removing the listener throws AgentException, dispose is skipped and the error is only
        // annotated.
        if (wsController != null) {
            DomainEntity domainEntity =
                wsController.getModel().getDomainEntity();
            try {
                domainEntity.removeDomainEntityListener(myEntityListener);
                wsController.getModel().dispose();
            } catch (AgentException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").annotate(e,
                                                                                 e.getCause());
            }
        }
    }

    /**
     * Registers an adapter bound to the controller so entity events reach it; an AgentException is
     * annotated rather than thrown.
     */
    void addEntityListener() {
        assert isEventDispatcherThread() : THREAD_EVT;
        DomainEntity domainEntity = null;
        try {
            domainEntity = wsController.getModel().getDomainEntity();
            myEntityListener = new StaticWSDomainEntityAdapter(wsController);
            domainEntity.addDomainEntityListener(myEntityListener);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").annotate(e,
                                                                             e.getCause());
        }
    }

    DomainEntityListener getEntityListener() {
        return myEntityListener;
    }

    DFPanel getMainPanel() {
        return mainPanel;
    }

    @Override
    protected void readSettings(Properties p) {
        // A null Properties is ignored, and neither value already held is replaced, so settings
        // only fill gaps.
        if (p != null) {
            if (toolDisplayName == null) {
                toolDisplayName = p.getProperty(DISPLAY_NAME);
            }
            if (wsController.getModel().getDomainEntity() == null) {
                String distinguishedNameKey = "distinguishedName";
                String distinguishedName =
                    (String)p.get(distinguishedNameKey);
                // Rebuilds the entity from the stored WorkingSet string plus its distinguished
                // name, the same pair updateProperties writes.
                DomainEntity instance =
                    DomainEntity.instance((String)p.get(WORKING_SET),
                                          distinguishedName);
                wsController.getModel().setDomainEntity(instance);
            }
        }
    }

    @Override
    protected void writeSettings(Properties p) {
        if (p != null) {
            DomainEntity workingSet =
                wsController.getModel().getDomainEntity();
            // With no entity nothing is written, so readSettings will find no WorkingSet key
            // later.
            if (workingSet != null) {
                updateProperties(p, workingSet);
            }
        }
    }

    private void updateProperties(Properties p, DomainEntity workingSet) {
        // Properties is a Hashtable and rejects null values, so toolDisplayName must already be
        // set when settings are written.
        p.put(DISPLAY_NAME, toolDisplayName);
        p.put(WORKING_SET, workingSet.stringify());
        p.put("distinguishedName",
              workingSet.getAttributeValue("distinguishedName"));
    }

    private void buildUI() {
        // Each step below depends on the one before it.
        setIcon(NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Workingset-edit_20.png",
                                16, "folded").getImage());
        myLookupContent = new InstanceContent();
        // The lookup must exist before the editor is initialised, because the editor hands the
        // controller's view lookup to the save action.
        associateLookup(new AbstractLookup(myLookupContent));
        myEditor = getStaticWSEditToolEditor();
        DFPanel editorPanel = myEditor.init();
        // Needs the editor's StaticPanel, so it must follow myEditor.init().
        ActionMap map = initActions();
        // Putting the action map and the tool into the lookup lets context actions find the cut,
        // copy, paste and delete delegates.
        myLookupContent.add(map);
        myLookupContent.add(this);
        mainPanel = getPanel();
        mainPanel.setLayout(getBorderLayout());
        mainPanel.setFocusable(true);
        mainPanel.add(editorPanel);
        // componentOpened calls buildUI before addEntityListener, so this listener receives
        // myEntityListener as it stood at that moment.
        wsController.getModel().addPropertyChangeListener(new StaticWSPropertyChangeListener(myEntityListener,
                                                                                            wsController));
        setLayout(getBorderLayout());
        addMainPanel();
        // Entities load only after the panels are in place; the actions are then updated to match
        // the loaded state.
        wsController.loadEntities();
        updateActions();
        setFocusable(true);
        setFocusTraversalPolicyProvider(true);
        setFocusCycleRoot(true);
        setFocusTraversalPolicy(new DFComponentFocusTraversalPolicy(getComponentsByOrder()));
    }

    /**
     * Focus order is main panel, the scroll pane around the table, search button, then save
     * button; getAncestorOfClass yields null if the table is not inside a JScrollPane.
     */
    List<Component> getComponentsByOrder() {
        List<Component> components = new ArrayList<Component>();
        components.add(getMainPanel());
        components.add(SwingUtilities.getAncestorOfClass(JScrollPane.class,
                       myEditor.getStaticPanel().getTable()));
        components.add(myEditor.getSearchButton());
        components.add(myEditor.getSaveButton());
        return components;
    }

    void addMainPanel() {
        add(mainPanel);
    }

    BorderLayout getBorderLayout() {
        return new BorderLayout();
    }

    DFPanel getPanel() {
        return new DFPanel();
    }

    StaticWSEditToolEditor getStaticWSEditToolEditor() {
        return new StaticWSEditToolEditor(wsController);
    }

    private void updateActions() {
        wsController.updateActions();
    }

    private ActionMap initActions() {
        // Each delegate is registered under the standard editor key in this window's action map
        // and then pointed at the StaticPanel action with the same key, so cut, copy, paste and
        // delete run on the table panel.
        DelegateAction myCutAction = new DelegateAction();
        DelegateAction myCopyAction = new DelegateAction();
        DelegateAction myPasteAction = new DelegateAction();
        DelegateAction myDeleteAction = new DelegateAction();
        ActionMap map = getActionMap();
        map.put(DefaultEditorKit.cutAction, myCutAction);
        map.put(DefaultEditorKit.copyAction, myCopyAction);
        map.put(DefaultEditorKit.pasteAction, myPasteAction);
        map.put("delete", myDeleteAction);
        // Find is mapped to a disabled action for this window.
        map.put(FindAction.class.getName(), new DisabledFindAction());
        StaticPanel tab = myEditor.getStaticPanel();
        Action cut = tab.getActionMap().get(DefaultEditorKit.cutAction);
        myCutAction.setDelegate(cut);
        Action copy = tab.getActionMap().get(DefaultEditorKit.copyAction);
        myCopyAction.setDelegate(copy);
        Action paste = tab.getActionMap().get(DefaultEditorKit.pasteAction);
        myPasteAction.setDelegate(paste);
        Action delete = tab.getActionMap().get("delete");
        myDeleteAction.setDelegate(delete);
        return map;
    }

    private String getWorkingSetName() {
        assert isEventDispatcherThread() : THREAD_EVT;
        // Overwrites the cached name before the modified mark is applied.
        toolDisplayName = getWorkingSetDisplayName();
        return getModifiedTitleIfNeeded(toolDisplayName,
                                        wsController.isModified());
    }

    /**
     * For example, a name "WS1" with isModified true becomes "*WS1" before it is passed to
     * DisplayUtility.getTitle.
     */
    private String getModifiedTitleIfNeeded(String name, boolean isModified) {
        assert isEventDispatcherThread() : THREAD_EVT;
        String title = name;
        if (isModified) {
            title = new StringBuffer("*").append(name).toString();
        }
        return DisplayUtility.getTitle(title);
    }

    /**
     * If the entity lookup throws, the exception is logged and the previously cached name
     * (possibly from settings) is returned unchanged.
     */
    private String getWorkingSetDisplayName() {
        try {
            toolDisplayName =
                    wsController.getModel().getDomainEntity().getDisplayName();

        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE,
                       "EntityDeletedException occured while fetching the WSET displayname ",
                       e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE,
                       "AgentException occured while fetching the WSET displayname ",
                       e);
        }
        return toolDisplayName;
    }

    protected void componentActivated() {
        assert isEventDispatcherThread() : THREAD_EVT;
        // Focus goes to the main panel, which is first in the traversal order set by buildUI.
        mainPanel.grabFocus();
        mainPanel.requestFocusInWindow();
    }

    /**
     * The UI must exist before the title is set, and the entity listener is added last.
     */
    protected void componentOpened() {
        buildUI();
        updateDisplayName();
        addEntityListener();
    }

    /**
     * Walks every opened window and returns the first StaticWSEditTool whose model entity equals
     * workingSet, or null if none matches; workingSet must be non-null because equals is called on
     * it.
     */
    public static StaticWSEditTool find(DomainEntity workingSet) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        StaticWSEditTool tool = null;
        TopComponent.Registry registry = TopComponent.getRegistry();
        Set toolSet = registry.getOpened();
        Iterator tools = toolSet.iterator();
        while (tool == null && tools.hasNext()) {
            Object openTool = tools.next();
            if (openTool instanceof StaticWSEditTool) {
                StaticWSEditTool openList = (StaticWSEditTool)openTool;
                StaticWSModel model = openList.getController().getModel();
                DomainEntity ws = model.getDomainEntity();
                if (ws != null && workingSet.equals(ws)) {
                    tool = openList;
                }
            }
        }
        return tool;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Editing a working set");
    }

    public StaticWSEditToolEditor getMyEditor() {
        return myEditor;
    }

    private boolean isEventDispatcherThread() {
        return SwingUtilities.isEventDispatchThread();
    }
}
