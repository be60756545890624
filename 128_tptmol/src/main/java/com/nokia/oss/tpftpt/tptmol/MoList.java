/*
 * Shows the managed objects of one working set as a tool window, with a table, a toolbar built
 * from a registry of actions, and a warning strip that slides in when the row count reaches the
 * model's limit. The constructor builds the table, registers a listener on the model, publishes
 * the controller's lookup, then lays out the UI and loads the working set's names and settings.
 * Model events arriving through that listener drive the progress flags, the busy cursor, title
 * refreshes and the limit warning, and close the tool when its displayed object is deleted. The
 * static find and open methods reuse an already open tool, matched by working set distinguished
 * name or by id, and new ids come from one class-wide counter. Disposal is placed on the model's
 * request queue and guarded by two flags so that it runs at most once.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.EntityTableSelectionModel;
import com.nokia.oss.desexp.explor.table.TableSelectionWarningLabel;
import com.nokia.oss.desexp.expuil.ComponentSlider;
import com.nokia.oss.desexp.expuil.UserHintLabel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.actions.CustomDeleteAction;
import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;
import com.nokia.oss.desuic.uiclib.swing.policy.DFToolBarFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;
import com.nokia.oss.tpftpt.tptmol.event.MoListQuickLaunchAdapter;
import com.nokia.oss.tpftpt.tptmol.toolbar.ExportAction;
import com.nokia.oss.tpftpt.tptmol.toolbar.MoListToolBarComponent;
import com.nokia.oss.tpftpt.tptmol.toolbar.ObjectCountLabel;
import com.nokia.oss.tpftpt.tptmol.toolbar.SelectAllAction;
import com.nokia.oss.tpftpt.tptmol.toolbar.StopAction;
import com.nokia.oss.tpftpt.tptmol.toolbar.TableSettingsAction;
import com.nokia.oss.tpftpt.tptmol.toolbar.ToolBarFiller;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.etable.ETableColumnModel;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;
import org.openide.windows.TopComponent;

public class MoList extends AbstractTool implements HelpCtx.Provider {

    private static final Logger LOGGER = Logger.getLogger(MoList.class.getName());

    public static final long NO_ID = -1;

    /**
     * Key under which the shared CustomDeleteAction instance is stored in this tool's ActionMap by
     * addActions.
     */
    private static final String DELETE_ACTION_KEY = "delete";

    /**
     * Class-wide source of tool ids, shared by every MoList. makeId hands out its current value
     * and increments it, and setID raises it past any larger id given explicitly, so later
     * generated ids stay above it. Both update it under the MoList.class lock.
     */
    private static long theCounter = 0L;

    /**
     * Name of the ExtensibleActions registry whose actions fill the toolbar, in registry order, in
     * updateToolBar.
     */
    private static final String TPFTPT_MO_LIST_TOOL_BAR = "TPFTPT_MoListToolBar";

    private MoListController myController;
    /**
     * Set once by setDisposed when the queued disposal request finishes; isDisposed reports it and
     * enableActions checks it.
     */
    private boolean myDisposed;
    /**
     * Set once by requestDispose on the first dispose() call, so the disposal request is enqueued
     * at most once even before myDisposed flips.
     */
    private boolean myDisposeRequested;
    /**
     * Stays 0 unless setID is called; find(id, entity) compares against it when no real working
     * set is given.
     */
    private long myID;
    private MoListModel myModel;
    private MoListListener myMoListListener;
    private EntityTable myTable;
    private JToolBar toolbar;
    /**
     * Holds the toolbar actions and presenter components that implement MoListToolBarComponent,
     * typed as Object because both kinds are stored. Each entry got setMoList(this) and is
     * disposed in doDispose.
     */
    private List<Object> myToolbarComponents;
    /**
     * Maps a toolbar action's class name to the presenter component it contributed. Only
     * Presenter.Toolbar actions are recorded, and the keyboard actions look up their buttons here.
     */
    private Map<String, Component> toolbarComponentMap = new HashMap<String, Component>();
    private static final String HELP_ID = "mofdesktop,Searching for managed objects";
    /**
     * Key in toolbarComponentMap for the refresh action's presenter, clicked by the "ReloadAction"
     * entry.
     */
    private static final String REFRESH = "com.nokia.oss.tpftpt.tptmol.toolbar.RefreshAction";
    private JLabel mySizeWarning;
    private ComponentSlider myWarningSlider;
    /**
     * Last value passed to myWarningSlider.slide: -1 while the limit warning is hidden, 1 once the
     * row count reaches MoListModel.MAX_LIMIT.
     */
    private int myWarningSliderStatus = -1;
    private DomainEntity myDomainEntity;
    /**
     * Initialised through the overridable getTableName during field initialisation, which runs
     * before the constructor body, so an override must not depend on subclass fields that are not
     * yet set.
     */
    private String tableName = getTableName();
    private DFPanel mainPanel;

    /**
     * Bundle keys for the notices shown before the tool closes because its working set, MR or site
     * was deleted; the relationship object name fills the message's single parameter.
     */
    private static final String WSET_DEL_MSG = "MoList.WorkingSetDeleted";
    private static final String MR_DEL_MSG = "MoList.MRDeleted";
    private static final String SITE_DEL_MSG = "MoList.SiteDeleted";
    /**
     * TabDisplayer found among the grandparent's children in addNotify; it stays null until the
     * tool is added to a container, which is why every use is guarded by isTabDisplayerNotNull.
     */
    private JComponent tabDisplayer;
    /**
     * Remembers activation so that an addNotify arriving after activation enables the tab
     * displayer and focuses it instead of disabling it.
     */
    private boolean componentActivated = false;

    /**
     * Search for an already open MoList tool that displays the given working
     * set.
     *
     * @param workingSet The working set to be found.
     * @return A MoList tool that displays the working set, or null if not
     * found.
     */
    public static MoList find(DomainEntity workingSet) {
        // Walks the opened components and stops at the first live MoList whose working set equals
        // the argument. The argument must not be null because equals is called on it, and tools
        // whose controller is disposed or whose working set is a creation template are skipped.
        assert SwingUtilities.isEventDispatchThread() : "method must be called on AWT Event Thread";
        MoList tool = null;
        TopComponent.Registry registry = TopComponent.getRegistry();
        Set toolSet = registry.getOpened();
        Iterator tools = toolSet.iterator();
        while (tool == null && tools.hasNext()) {
            Object openTool = tools.next();
            if (openTool instanceof MoList) {
                MoList openList = (MoList) openTool;
                MoListController controller = openList.getController();
                MoListModel model = openList.getModel();
                if (!controller.isDisposed()) {
                    DomainEntity ws = model.getWorkingSet();
                    if (ws != null && !ws.isCreationTemplate()
                            && workingSet.equals(ws)) {
                        tool = openList;
                    }
                }
            }
        }
        return tool;
    }

    /**
     * Search for an already open MoList tool that displays a given working set.
     * If the domain entity is null or a creation template, the id is used to
     * locate the tool; otherwise the working set's distinguished name is used.
     *
     * @param id The unique identifier of the MoList tool.
     * @param domainEntity The working set to be found, may be null.
     * @return A matching open MoList tool, or null if not found.
     */
    public static MoList find(long id, DomainEntity domainEntity) {
        // A null or creation-template entity has no stable working set key, so such lookups match
        // by tool id instead. Every other entity is matched by the distinguished name of its
        // WorkingSetKey. Disposed tools and AssociatedMoList instances are never returned.
        assert SwingUtilities.isEventDispatchThread() : "method must be called on AWT Event Thread";
        MoList tool = null;
        Set<?> openedTools = TopComponent.getRegistry().getOpened();
        for (Object openTool : openedTools) {
            if (openTool instanceof MoList && !(openTool instanceof AssociatedMoList)) {
                MoList openedMoList = (MoList) openTool;
                MoListController controller = openedMoList.getController();
                if (!controller.isDisposed()) {
                    if (isDomainEntityNullOrCreationTemplate(domainEntity)) {
                        if (isEqualID(id, openedMoList)) {
                            tool = openedMoList;
                            break;
                        }
                    } else {
                        WorkingSetKey firstWorkingSetKey = getWorkingSetKeyOfDomainEntity(domainEntity);
                        WorkingSetKey secondWorkingSetKey = getWorkingSetKeyOfOpenedMoList(openedMoList);
                        // If either key is not a WorkingSetKey (null from the helpers), this tool
                        // cannot match, and the loop continues with the next one.
                        if (isDistinguishedNameSame(firstWorkingSetKey, secondWorkingSetKey)) {
                            tool = openedMoList;
                            break;
                        }
                    }
                }
            }
        }
        return tool;
    }

    private static boolean isDistinguishedNameSame(WorkingSetKey key1, WorkingSetKey key2) {
        // False whenever either key is null; otherwise the two distinguished names are compared
        // with equals.
        boolean isDNSame = false;
        if (key1 != null && key2 != null) {
            isDNSame = key1.getDistinguishedName().equals(key2.getDistinguishedName());
        }
        return isDNSame;
    }

    private static WorkingSetKey getWorkingSetKeyOfOpenedMoList(MoList openedMoList) {
        // Null when the open tool has no working set or its key is of another type.
        WorkingSetKey workingSetKey = null;
        DomainEntity workingSet = openedMoList.getModel().getWorkingSet();
        if (workingSet != null) {
            DomainEntityKey key = workingSet.getKey();
            if (key instanceof WorkingSetKey) {
                workingSetKey = (WorkingSetKey) key;
            }
        }
        return workingSetKey;
    }

    private static WorkingSetKey getWorkingSetKeyOfDomainEntity(DomainEntity domainEntity) {
        WorkingSetKey workingSetKey = null;
        DomainEntityKey key = domainEntity.getKey();
        if (key instanceof WorkingSetKey) {
            workingSetKey = (WorkingSetKey) key;
        }
        return workingSetKey;
    }

    private static boolean isEqualID(long id, MoList openedMoList) {
        return id == openedMoList.getID();
    }

    private static boolean isDomainEntityNullOrCreationTemplate(DomainEntity domainEntity) {
        return domainEntity == null || domainEntity.isCreationTemplate();
    }

    /**
     * Builds the resource path from the pattern by putting state first and type second:
     * loadIcon("a", "b", "png") loads ".../tools/a_b_16.png" and registers it under the icon id
     * "b_a".
     */
    public static ImageIcon loadIcon(String state, String type, String extension) {
        String path = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/{0}_{1}_16."
                + "{2}";
        path = MessageFormat.format(path, state, type, extension);
        return NbIcon.loadIcon(path, 16, type + '_' + state);
    }

    public static long makeId() {
        // Post-increment under the class lock, so the first call returns 0 and each later call
        // returns one more than the previous one, unless setID has moved the counter.
        long id;
        synchronized (MoList.class) {
            id = theCounter++;
        }
        return id;
    }

    public static MoList open(long id, DomainEntity domainEntity) {
        // Reuses a matching open tool when find succeeds; otherwise builds a new tool on the
        // managed object type with its filtered aspects, assigns the requested id and opens it.
        assert SwingUtilities.isEventDispatchThread() : "method must be called on AWT Event Thread";
        MoList tool = find(id, domainEntity);
        if (tool == null) {
            String[] aspects = getRequiredAspects("MOFCLI_MofObject");
            tool = new MoList(new MoListEntityTableModel("MOFCLI_MofObject",
                    aspects),
                    domainEntity);
            // Assigned after construction, so the name set in the constructor was computed from
            // the field's initial id.
            tool.setID(id);
            tool.open();
        } else {
            tool.requestVisible();
            tool.requestActive();
            // When the object filter cache is enabled, a reopened tool with the default table
            // model drops its domain entity from that cache.
            if (CustomSettings.isObjectFilterCacheEnabled() && tool.getTableModel() instanceof MoListEntityTableModel) {
                MoListEntityTableModel tableModel = (MoListEntityTableModel) tool.getTableModel();
                tableModel.removeDomainEntityFromCache();
            }
        }
        return tool;
    }

    /**
     * Retrieves the aspects for the domain entity type
     *
     * @param mofType Aspects for the domain entity will be retrieved based on
     * mofType.
     * @return Array of aspect names.
     */
    protected static String[] getRequiredAspects(String mofType) {
        DomainEntityType lookupDomainType = DomainModel.getDefault().lookupDomainType(mofType);
        // lookupDomainType is dereferenced directly, so the type must be known to the default
        // DomainModel.
        String[] allAspects = lookupDomainType.getAspectNames();
        List<String> aspectList = addRequiredAspects(allAspects);
        return aspectList.toArray(new String[aspectList.size()]);
    }

    private static List<String> addRequiredAspects(String[] allAspects) {
        List<String> aspectList = new ArrayList<String>();
        for (String aspect : allAspects) {
            // Drops the single aspect whose name equals this literal; every other aspect keeps its
            // original order.
            if(!aspect.equals("WSET#1.0#com.jalrorio.netact.nasda.common#nasda")){
                aspectList.add(aspect);
            }
        }
        return aspectList;
    }

    /**
     * Creates a MoList with the default managed object table model.
     */
    public MoList() {
        this(getMolistEntityTable(), null);
    }

    private static MoListEntityTableModel getMolistEntityTable() {
        return new MoListEntityTableModel("MOFCLI_MofObject",getRequiredAspects("MOFCLI_MofObject"));
    }

    public MoList(EntityTableModel entityTableModel, DomainEntity domainEntity) {
        // getID() still returns the field's initial value here, because open() calls setID only
        // after the constructor returns.
        setName("MoList_" + getID());
        ImageIcon icon = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/MO_list_normal_16.png", 16, "MoListIcon");
        setIcon(icon.getImage());
        myDomainEntity = domainEntity;
        EntityTableModel model = entityTableModel;
        myTable = getEntityTable(model);
        myTable.setFullyNonEditable(true);
        myTable.setModel(model);
        myTable.setQuickLaunchAdapter(new MoListQuickLaunchAdapter(this));
        myTable.setName(tableName);
        // Each model event first updates progress, cursor, title or warning in moListStateChanged,
        // then closes the tool if the event reports a deletion.
        myMoListListener = new MoListListener() {
            @Override
            public void stateChanged(MoListEvent event) {
                moListStateChanged(event);
                checkIfObjectDeletedAndDisplayMsg(event.getID());
            }
        };
        // Controller and model come from overridable factory methods, so subclasses can supply
        // their own; the model is created after the controller and the table already exist.
        myController = getMoListController();
        myModel = createModel();
        // All the listeners should be injected before the call to updateWorkingSet()
        myModel.addMoListListener(myMoListListener);
        // The tool's lookup becomes the controller's lookup, which is then given this tool and,
        // later in addActions, the ActionMap as content.
        associateLookup(myController.getLookup(true));
        addToMOListController();
        buildUI();
        // With "cancelEdit" removed from the table's action map, any binding to that name finds no
        // action, so Swing keeps searching ancestor bindings such as the tool's Escape entry.
        myTable.getActionMap().remove("cancelEdit");
    }

    protected void clickSelectVisibleColumnButton() {
        // Does nothing after disposal, when myTable is null, or when the table's corner component
        // is not a button; otherwise it clicks the column-chooser button programmatically.
        if(myTable != null){
            Component comp = myTable.getCornerComponent();
            if(comp instanceof JButton){
                JButton selectVisibleButton = (JButton)comp;
                selectVisibleButton.doClick();
            }
        }
    }
    void addToMOListController(){
        // Add this tool to the controller's lookup content.
        myController.getLookupContent().add(this);
    }
    MoListController getMoListController() {
        return new MoListController(this);
    }
    EntityTable getEntityTable(EntityTableModel model) {
        return new EntityTable(model);
    }
    /**
     * Create and return a new model for this tool. This is invoked by the
     * MoList constructor.
     *
     * @return A new model, never null.
     */
    protected MoListModel createModel() {
        return new MoListModel(this);
    }

    public String getTableName() {
        return "MoList Table";
    }

    @Override
    public void addNotify() {
        // notification indicates this component is added to container.
        super.addNotify();
        // A fresh popup support is installed each time the tool is added to a container.
        myTable.setPopupSupport(new MoListPopupSupport());
        // Requires a parent and a grandparent, because the tab displayer is searched among the
        // grandparent's children.
        setTabDisplayer();
        if(isTabDisplayerNotNull()) {
            addTabSupportToMainTool();
            addFocusTraversalPolicy();
            // Matches the enabled state of the tab displayer to whether the tool was activated
            // before it was added.
            if (componentActivated) {
                setFocusOnTabDisplayer();
                tabDisplayer.setEnabled(true);
            } else {
                tabDisplayer.setEnabled(false);
            }
        }
    }

    public JComponent getTabDisplayer() {
        return tabDisplayer;
    }

    void setTabDisplayer() {
        // Scans the grandparent's children; if several are TabDisplayers, the last one becomes
        // tabDisplayer. Its focus listener repaints on focus gain and loss so the focus indication
        // is redrawn.
        Component[] components = getParent().getParent().getComponents();
        for (Component component : components) {
            if (component instanceof TabDisplayer) {
                JComponent fcomponent = (JComponent) component;
                fcomponent.addFocusListener(new FocusListener() {
                    @Override
                    public void focusLost(FocusEvent e) {
                        e.getComponent().repaint();
                    }

                    @Override
                    public void focusGained(FocusEvent e) {
                        e.getComponent().repaint();
                    }
                });
                tabDisplayer = fcomponent;
            }
        }
    }

    protected void addTabSupportToMainTool() {
        // Ctrl+Tab and Ctrl+Shift+Tab become the displayer's traversal keys, which frees plain Tab
        // and Shift+Tab for the two window-wide bindings below. Tab moves into the toolbar's first
        // component as its policy picks it; Shift+Tab moves to the table. Repeated calls from
        // addNotify and componentActivated simply overwrite the same entries.
        Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

        Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);

        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");
        tabDisplayer.getActionMap().put("Tab", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Component firstComponent = toolbar.getFocusTraversalPolicy().getFirstComponent(toolbar);
                firstComponent.setFocusable(true);
                firstComponent.requestFocus();
            }
        });

        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), "shiftTab");
        tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // select the first row if none is selected
                setTableRowSelected(getTable());
                getTable().setFocusable(true);
                getTable().requestFocus(true);
            }
        });
    }

    private void setTableRowSelected(EntityTable treeTable) {
        // Only acts on a non-empty table with no selection: with five rows and nothing selected,
        // row 0 and column 0 become selected; an empty table is left alone.
        if (treeTable.getRowCount() > 0 && treeTable.getSelectedRow() == -1) {
            treeTable.setRowSelectionInterval(0, 0);
            treeTable.setColumnSelectionInterval(0, 0);
        }
    }

    /**
     * Get the controller
     *
     * @return The controller, null after the tool has been disposed.
     */
    public MoListController getController() {
        return myController;
    }

    /**
     * Get the unique identifier for this tool.
     *
     * @return This tool's id.
     */
    public long getID() {
        return myID;
    }

    /**
     *
     * @param flushSelection
     * @return lookup that contains all lookup items for one tool.
     */
    public Lookup getLookup(boolean flushSelection) {
        return myController.getLookup(flushSelection);
    }

    /**
     * Get the tool's model.
     *
     * @return The model, null after the tool has been disposed.
     */
    public MoListModel getModel() {
        return myModel;
    }

    /**
     * Get the table.
     *
     * @return The table, null after the tool has been disposed.
     */
    public EntityTable getTable() {
        return myTable;
    }

    /**
     * Convenience method to get the current table model.
     *
     * @return The table model.
     */
    public EntityTableModel getTableModel() {
        return (EntityTableModel) myTable.getModel();
    }

    /**
     * Return true if this tool has been disposed.
     *
     * @return True if this has been disposed, false otherwise.
     */
    public boolean isDisposed() {
        // Asserts the Event Dispatch Thread because myDisposed is written from the queued
        // request's finished callback.
        validateThread();
        return myDisposed;
    }

    public void setDefaultCursor() {
        // UI code, so force it to be on AWT Event Thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    setDefaultCursor();
                }
            });
        } else {
            myTable.setBusyCursor(myController.isBusy()
                    || myController.isProgress());
        }
    }

    private void addActionToToolbar(Action action) {
        // A null registry entry stands for a separator. Context-aware actions are replaced by an
        // instance bound to this tool's lookup before anything else. The map key is the class name
        // of that bound instance, and the keyboard actions later cast the stored presenter to a
        // button, so the stop, export, settings and refresh actions must contribute button
        // presenters. Actions without a toolbar presenter get the toolbar's default button.
        Action toolBarAction = action;
        if (toolBarAction == null) {
            toolbar.addSeparator();
        } else {
            toolBarAction = cloneContextAwareAction(toolBarAction);
            if (toolBarAction instanceof MoListToolBarComponent) {
                ((MoListToolBarComponent) toolBarAction).setMoList(this);
                myToolbarComponents.add(toolBarAction);
            }
            if (toolBarAction instanceof Presenter.Toolbar) {
                Presenter.Toolbar presenterTool = (Presenter.Toolbar) toolBarAction;
                Component presenter = presenterTool.getToolbarPresenter();
                addComponentToToolbar(presenter);
                addToolBarComponentsToMap(toolBarAction.getClass().getName(), presenter);

            } else {
                toolbar.add(toolBarAction);
            }
        }
    }

    private void addToolBarComponentsToMap(String name, Component presenter) {
        toolbarComponentMap.put(name, presenter);
    }

    private void addComponentToToolbar(Component component) {
        // Presenters that are themselves MoListToolBarComponents are also tracked for disposal. A
        // JSeparator presenter is not added as is; the toolbar's own separator is used instead.
        if (component instanceof MoListToolBarComponent) {
            ((MoListToolBarComponent) component).setMoList(this);
            myToolbarComponents.add(component);
        }
        if (component instanceof JSeparator) {
            toolbar.addSeparator();
        } else {
            toolbar.add(component);
        }
    }

    private void buildUI() {
        // Order matters: the layout, the main panel in the centre, the toolbar in the north,
        // toolbar contents, the table settings and its scroll pane, then the warning panel above
        // the table. updateWorkingSet runs last, after the constructor has already registered the
        // model listener.
        buildLayout();
        JPanel panel = getMainPanel();
        panel.setLayout(new BorderLayout());
        addPanelToMOListTool(panel);
        createToolBar();
        updateToolBar();
        updateTable();
        addToPanel(panel);
        updateWarningPanel(panel, createWarningPanel());
        this.setFocusable(true);
        addActions();
        updateWorkingSet();
    }

    void addFocusTraversalPolicy() {
        // The tool becomes a focus cycle root whose traversal follows the tab displayer, the
        // toolbar, then the table's scroll pane; addNotify calls this only once the tab displayer
        // is known, since the list contains it.
        this.setFocusTraversalPolicyProvider(true);
        this.setFocusCycleRoot(true);
        this.setFocusTraversalPolicy(new DFComponentFocusTraversalPolicy(getComponentsByOrder()));
    }

    void addPanelToMOListTool(JPanel panel) {
        add(panel, BorderLayout.CENTER);
    }

    private List<Component> getComponentsByOrder() {
        List<Component> components = new ArrayList<Component>();
        components.add(getTabDisplayer());
        components.add(getToolBar());
        // Resolves to the JScrollPane created in addToPanel, which wraps the table.
        components.add(SwingUtilities.getAncestorOfClass(JScrollPane.class, getTable()));
        return components;
    }

    private void updateTable() {
        // Non-empty global settings restore the columns from keys prefixed "col_"; with none
        // stored, the four default columns from createDefaultColumns are shown.
        Properties settings = myController.readGlobalTableSettings();
        if (settings.size() > 0) {
            myTable.readSettings(settings, "col_");
        } else {
            String[] columns = createDefaultColumns();
            myTable.setVisibleColumns(columns);
        }
        myTable.setDragSupport(new MOListDragSupport());
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        myTable.getTableHeader().setName("WorkingSet TableHeader");
    }

    private void createToolBar() {
        // Toolbar components are tracked from here on, so the list must exist before updateToolBar
        // adds entries.
        myToolbarComponents = new ArrayList<Object>(10);
        toolbar = getToolBar();
        toolbar.setRollover(true);
        toolbar.setFloatable(false);
        toolbar.setFocusable(true);
        // The toolbar is its own focus cycle root with its own policy, so Tab traversal inside it
        // stays within the toolbar.
        addToolbarFocusTraversalPolicy();
        add(toolbar, BorderLayout.NORTH);
    }

    void addToolbarFocusTraversalPolicy() {
        toolbar.setFocusTraversalPolicyProvider(true);
        toolbar.setFocusCycleRoot(true);
        toolbar.setFocusTraversalPolicy(new DFToolBarFocusTraversalPolicy());
    }

    private void updateToolBar() {
        // Registry actions come first in their registry order; the filler and then the object
        // count label are appended after them.
        ExtensibleActions registry = createToolbarActionRegistry();
        addActionToToolBar(registry);
        addComponentToToolbar();
    }

    private void addActions() {
        // Copy and select-all must implement MoListToolBarComponent, because doDispose casts and
        // disposes those two entries. The map itself is published in the controller's lookup
        // content as the last step.
        ActionMap map = getActionMap();
        map.put(DefaultEditorKit.copyAction, new CopyAction(this));
        map.put(DefaultEditorKit.selectAllAction, new SelectAllAction(this));
        map.put(DELETE_ACTION_KEY, CustomDeleteAction.instance());
        addReloadToActionMap(map);
        addSaveUserPrefToActionMap(map);
        addExportToMap(map);
        addStopToActionMap(map);
        addSelectVisibleColumnsToActionMap();
        addContextHotKeySupport();
        getLookUpContent(map);
    }

    private void addSelectVisibleColumnsToActionMap() {
        getActionMap().put("SelectVisibleColumnsAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                clickSelectVisibleColumnButton();
            }

        });
    }

    private void addStopToActionMap(ActionMap map) {
        // Escape anywhere inside the tool clicks the stop action's toolbar button; the map must
        // hold a DFButton under StopAction's class name, or the cast fails.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");
        map.put("escape", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                DFButton stopButton = (DFButton) toolbarComponentMap.get(StopAction.class.getName());
                stopButton.doClick();
            }
        });
    }

    private void addExportToMap(ActionMap map) {
        // Registered under the simple class name, but it clicks the button stored under the fully
        // qualified name; no key binding for it is added here.
        map.put(ExportAction.class.getSimpleName(), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                DFButton exportButton = (DFButton) toolbarComponentMap.get(ExportAction.class.getName());
                exportButton.doClick();
            }
        });
    }

    private void addSaveUserPrefToActionMap(ActionMap map) {
        map.put("SaveUserPreferenceAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The stored presenter for TableSettingsAction must be a DFButton for this cast to
                // succeed.
                DFButton savePrefButton = (DFButton) toolbarComponentMap.get(TableSettingsAction.class.getName());
                savePrefButton.doClick();
            }
        });
    }

    private void addReloadToActionMap(ActionMap map) {
        map.put("ReloadAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Uses the REFRESH class-name key; the presenter only needs to be a JButton.
                JButton refreshButton = (JButton) toolbarComponentMap.get(REFRESH);
                refreshButton.doClick();
            }
        });

    }

    void updateWarningPanel(JPanel panel, JPanel warningPanel) {
        // The label text carries MoListModel.MAX_LIMIT. The slider wraps the label only after the
        // label has been assigned, and moListStateChanged later slides it in or out.
        String strLabel = getMaxLimitWarningMessage();
        mySizeWarning = getUserHintLabel(strLabel);
        mySizeWarning.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        warningPanel.add(mySizeWarning, BorderLayout.NORTH);
        panel.add(warningPanel, BorderLayout.NORTH);
        myWarningSlider = getComponentSlider();

    }
    private ComponentSlider getComponentSlider() {
        // Reads mySizeWarning, so it must run after that field is set in updateWarningPanel.
        return new ComponentSlider(mySizeWarning);
    }
    UserHintLabel getUserHintLabel(String strLabel) {
        return new UserHintLabel(strLabel, SwingConstants.LEFT);
    }

    void getLookUpContent(ActionMap map) {
        // Publishes the action map in the controller's lookup so it is found through the tool's
        // lookup.
        myController.getLookupContent().add(map);
    }

    JPanel createWarningPanel() {
        JPanel warningPanel = getPanel();
        warningPanel.setLayout(new BorderLayout());
        addWarningLabel(warningPanel);
        return warningPanel;
    }
    DFPanel getPanel(){
        return new DFPanel();
    }
    void addWarningLabel(JPanel warningPanel) {
        // The table's selection model must be an EntityTableSelectionModel, which this cast
        // requires.
        warningPanel.add(new TableSelectionWarningLabel((EntityTableSelectionModel) myTable.getSelectionModel()), BorderLayout.CENTER);
    }
    void addToPanel(JPanel panel) {
        // The vertical scrollbar is always shown; the horizontal one appears only when the columns
        // overflow.
        panel.add(new JScrollPane(myTable,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
    }

    void addComponentToToolbar() {
        addComponentToToolbar(new ToolBarFiller());
        addComponentToToolbar(new ObjectCountLabel());
    }

    void addActionToToolBar(ExtensibleActions registry) {
        Action[] actions = registry.getActions();
        for (int i = 0; i < actions.length; i++) {
            addActionToToolbar(actions[i]);
        }
    }

    public JToolBar getToolBar() {
        // Created lazily on first request so that createToolBar and getComponentsByOrder share one
        // instance.
        if (toolbar == null) {
            toolbar = new JToolBar();
        }
        return toolbar;
    }
    public DFPanel getMainPanel() {
        // Created lazily and made focusable; buildUI gives it a BorderLayout and places it in the
        // tool's centre.
        if(mainPanel == null ){
            mainPanel = new DFPanel();
            mainPanel.setFocusable(true);
        }
        return mainPanel;
    }

    private void buildLayout() {
        setLayout(new BorderLayout());
    }

    protected String getMaxLimitWarningMessage() {
        return NbBundle.getMessage(MoList.class, "MoList.maxLimit", MoListModel.MAX_LIMIT);
    }

    private Action cloneContextAwareAction(Action action) {
        // getLookup() here is the tool's lookup, which associateLookup made the controller's; a
        // null result from createContextAwareInstance falls back to the original action.
        Action contextAwareAction = null;
        if (action instanceof ContextAwareAction) {
            contextAwareAction = ((ContextAwareAction) action).createContextAwareInstance(getLookup());
        }
        return contextAwareAction != null ? contextAwareAction : action;
    }

    private void doDispose() {
        // The model listener is removed first so no events arrive during teardown. Copy and
        // select-all are disposed and removed, then every tracked toolbar component, then the
        // controller, model and table, after which the getters return null. toolDisposed is the
        // final hook for subclasses.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called from AWT Event thread";
        myModel.removeMoListListener(myMoListListener);
        ActionMap map = getActionMap();
        Object[] keys = {DefaultEditorKit.copyAction,
            DefaultEditorKit.selectAllAction
        };
        for (int i = 0; i < keys.length; i++) {
            MoListToolBarComponent action = (MoListToolBarComponent) map.get(keys[i]);
            action.dispose();
            map.remove(keys[i]);
        }
        for (int i = 0; i < myToolbarComponents.size(); i++) {
            MoListToolBarComponent c = (MoListToolBarComponent) myToolbarComponents.get(i);
            c.dispose();
        }
        myController.dispose();
        myModel.dispose();
        myTable.dispose();
        myController = null;
        myModel = null;
        myTable = null;
        myMoListListener = null;
        SwingMemoryUtilities.destroyComponent(this);
        toolDisposed();
    }

    private void checkIfObjectDeletedAndDisplayMsg(int eventType) {
        // Only the MR, site and working set deletion events close the tool; every other event type
        // is ignored here.
        if (eventType == MoListEvent.MR_DELETED || eventType == MoListEvent.SITE_DELETED ||
                eventType == MoListEvent.WORKING_SET_DELETED) {
            closeToolIfOpen(eventType);
        }
    }

    private void closeToolIfOpen(int eventType) {
        // Activating the tool first puts it in front while the blocking notice is shown; close()
        // then leads through componentClosed to dispose().
        if (isOpened()) {
            requestActive();
            String message = getDisplayMessageForDeletionType(eventType);

            NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);
            DialogDisplayer.getDefault().notify(descriptor);
            close();
        }
    }

    private String getDisplayMessageForDeletionType(int type) {
        // Uses the relationship object name that updateWorkingSet stored in the model; an
        // unrecognised type would yield an empty message.
        String name = myModel.getRelationshipObjectName();
        String message = new String();
        if (type == MoListEvent.MR_DELETED) {
            message = getMessage(MR_DEL_MSG, name);
        } else if (type == MoListEvent.SITE_DELETED) {
            message = getMessage(SITE_DEL_MSG, name);
        } else if (type == MoListEvent.WORKING_SET_DELETED) {
            message = getMessage(WSET_DEL_MSG, name);
        }
        return message;
    }

    private String getMessage(String deletionMessage, String param) {
        return NbBundle.getMessage(MoList.class, deletionMessage, new Object[]{param});
    }

    private void moListStateChanged(MoListEvent event) {
        // The loading flag drives both progress and busy, and the cursor follows them.
        getController().setProgress(event.isLoading());
        getController().setBusy(event.isLoading());
        setDefaultCursor();
        if (event.getID() == MoListEvent.WORKING_SET_CHANGED) {
            updateWorkingSet();
        } else if (event.getID() == MoListEvent.OBJECT_COUNT_CHANGED) {
            // Update the warning panel with info message.
            int warningSliderStatus = -1;
            // A row count equal to or above MAX_LIMIT slides the warning in with 1; one row fewer
            // slides it out with -1. The value is kept for getWarningSliderStatus.
            if (getTableModel().getRowCount() >= MoListModel.MAX_LIMIT) {
                warningSliderStatus = 1;
            }
            myWarningSlider.slide(warningSliderStatus);
            myWarningSliderStatus = warningSliderStatus;

        }

    }

    private synchronized boolean requestDispose() {
        // Returns true only on the first call; every later call returns false.
        boolean requested = !myDisposeRequested;
        myDisposeRequested = true;
        return requested;
    }

    private void setID(long id) {
        // An id below the counter is replaced by a fresh one: with the counter at 5, id 3 gives
        // myID 5 and counter 6. A larger id is kept and lifts the counter: id 9 gives myID 9 and
        // counter 10. NO_ID (-1) is always replaced, since the counter never drops below 0.
        if (id < theCounter) {
            myID = makeId();
        } else {
            myID = id;
            synchronized (MoList.class) {
                if (myID >= theCounter) {
                    theCounter = myID + 1;
                }
            }
        }
    }

    /*
     * Updates the working set associated with the MoList tool
     */
    protected void updateWorkingSet() {
        // The tool name, tooltip and relationship object name all come from the model's current
        // working set; the controller settings are then refreshed from it.
        String toolName = getToolName();
        myModel.setRelationshipObjectName(getObjectNameToDisplay());
        setDisplayName(toolName);
        setToolTipText(toolName);
        getTable().setProgressTitle(NbBundle.getMessage(MoList.class, "MoListModel.LoadingWS"));
        setMoListSettings();
    }

    public String getObjectNameToDisplay() {
        // Overridable; here the object name is the same as the tool name.
        return getToolName();
    }

    void setMoListSettings() {
        // Only with a working set present are it and its distinguished name copied into the
        // controller settings; the name is null if the entity was deleted.
        DomainEntity wset = myModel.getWorkingSet();
        if (wset != null) {
            myController.getSettings().setWorkingSet(myModel.getWorkingSet());
            myController.getSettings().setDistinguishedName(fetchAttributeValue(myModel.getWorkingSet(),
                    "distinguishedName"));
        }
    }

    protected boolean isMROrSite(ClassDef classDef) {
        if (null == classDef) {
            return false;
        }
        String classId = classDef.getId();
        if ("MR".equals(classId)) {
            return true;
        } else if ("SITE".equals(classId)) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    protected void componentActivated() {
   // The flag is set first so that a later addNotify sees the tool as active. Focus is requested
   // through invokeLater, and the tab bindings are reinstalled.
   componentActivated =true;
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(true);
            setFocusOnTabDisplayer();
            addTabSupportToMainTool();
        }
    }

    public void setFocusOnTabDisplayer() {
        // Deferred to run after the current event; callers check tabDisplayer for null before
        // scheduling it.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                tabDisplayer.setFocusable(true);
                tabDisplayer.requestFocusInWindow();
            }
        });
    }

    @Override
    protected void componentDeactivated() {
        // Disables the tab displayer and clears the flag so that a later addNotify leaves the
        // displayer disabled.
        super.componentDeactivated();
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(false);
        }
        componentActivated =false;
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(false);
        }
    }

    public boolean isTabDisplayerNotNull() {
        boolean isNotNull = false;
        if (tabDisplayer != null) {
            isNotNull = true;
        }
        return isNotNull;
    }

    @Override
    protected void componentClosed() {
        // dispose() only enqueues the teardown, so the actual disposal may finish after
        // super.componentClosed returns.
        dispose();
        super.componentClosed();
    }

    protected String[] createDefaultColumns() {
        // Used only when the controller holds no global table settings.
        String[] columns = {"distinguishedName", "instance", "adaptationID", "classRelease"};
        return columns;
    }

    protected ExtensibleActions createToolbarActionRegistry() {
        return ExtensibleActions.getInstance(TPFTPT_MO_LIST_TOOL_BAR, false);
    }

    protected boolean isGlobalTableSettingsSupported() {
        return true;
    }

    protected void readSettings(Properties p) {
        myController.readSettings(p);
    }

    protected void toolDisposed() {
    }

    protected void writeSettings(Properties p) {
        // The controller is null after disposal, so writing settings then does nothing.
        if (myController != null) {
            myController.writeSettings(p);
        }
    }

    void dispose() {
        // The first call enqueues a request whose construct step does no work; its finished
        // callback flips myDisposed and runs doDispose at most once. doDispose asserts the EDT, so
        // finished must run there. The request waits on the model's queue behind earlier requests.
        validateThread();
        if (requestDispose()) {
            // Enqueue the disposal on the model's request queue; finished()
            // marks the tool as disposed and performs the actual disposal.
            SwingRequest request = new SwingRequest() {

                protected Object construct() {
                    return null;
                }

                protected void finished() {
                    if (setDisposed()) {
                        doDispose();
                    }
                }
            };
            myModel.enqueue(request, true);
        }
    }

    void enableActions() {
        validateThread();
        // Does nothing after disposal, and keys with no action in the map are skipped.
        if (!isDisposed()) {
            ActionMap map = getActionMap();
            Object[] keys = {DefaultEditorKit.copyAction,
                DefaultEditorKit.selectAllAction
            };
            for (int i = 0; i < keys.length; i++) {
                Action action = map.get(keys[i]);
                if (action != null) {
                    action.setEnabled(action.isEnabled());
                }
            }
        }
    }

    public void updateDomainEntity(DomainEntity domainEntity) {
        // The new entity is pushed to the model, and then the title and settings are refreshed
        // from the model's working set.
        myDomainEntity = domainEntity;
        myModel.setDomainEntity(myDomainEntity);
        updateWorkingSet();
    }

    /**
     * returns list of permitted actions
     *
     */
    @Override
    public javax.swing.Action[] getActions() {
        // Starts from the inherited actions and drops the one whose Name equals the bundle's
        // clone-document label; null entries are kept.
        validateThread();
        javax.swing.Action[] actions = getactions();
        List actionsArray = Arrays.asList(actions);
        List customActions = new ArrayList<javax.swing.Action>(actionsArray);
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] != null && actions[i].getValue("Name").equals(NbBundle.getMessage(MoList.class, "LBL_CloneDocumentAction"))) {
                customActions.remove(i);
            }
        }
        actions = (javax.swing.Action[]) customActions.toArray(new javax.swing.Action[customActions.size()]);
        return actions;
    }

    /** returns list of permitted actions
       *
       */
    private javax.swing.Action[] getactions() {
        return super.getActions();
    }

    private void validateThread() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
    }

    ETableColumnModel getColumnModel() {
        return (ETableColumnModel) myTable.getColumnModel();
    }

    /**
     * MUST be called on AWT Event Thread. Mark the tool as disposed.
     *
     * @return True if the tool was not previously disposed, false otherwise.
     */
    synchronized boolean setDisposed() {
        // Returns true only for the call that changes the flag, so only one finished callback can
        // run doDispose.
        boolean change = !myDisposed;
        myDisposed = true;
        return change;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    public int getWarningSliderStatus() {
        // Returns -1 until the model first reports the object count reaching its limit, and -1
        // again after it falls back.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myWarningSliderStatus;
    }

    public String getToolName() {
        // With no working set, or only a creation template, the component name is used; otherwise
        // the working set's display name, which is null if the entity was deleted or the agent
        // failed, with both cases logged.
        DomainEntity myWorkingSet = myModel.getWorkingSet();
        if (isDomainEntityNullOrCreationTemplate(myWorkingSet)) {
            return getName();
        } else {
            return getMoListName(myWorkingSet);
        }
    }

    @Override
    public int getPersistenceType() {
        // The window system persists this tool only if it is open when the session is saved.
        return TopComponent.PERSISTENCE_ONLY_OPENED;
    }

    private String getMoListName(DomainEntity myWorkingSet) {
        String name = null;
        try {
            name = myWorkingSet.getDisplayName();
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "Domain Entity has been deleted : " + e.getMessage(), e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent Exception Occured : " + e.getMessage(), e);
        }
        return name;
    }
    private String fetchAttributeValue(DomainEntity de, String attribName) {
        // A deleted entity surfaces as an IllegalArgumentException whose cause is
        // EntityDeletedException; it is logged at FINE and yields null. Any other
        // IllegalArgumentException is logged as severe and also yields null.
        String attribValue = null;
        try {
            attribValue = (String) de.getAttributeValue(attribName);
        } catch (IllegalArgumentException e) {
            if (e.getCause() instanceof EntityDeletedException) {
                LOGGER.log(Level.FINE, "EntityDeletedException caught: " + e.getLocalizedMessage());
                return null;
            } else {
                LOGGER.log(Level.SEVERE, "IllegalArgumentException caught: " + e.getLocalizedMessage(), e);
            }
        }
        return attribValue;
    }

    public void addContextHotKeySupport() {
        ActionMap actionMap = myTable.getActionMap();
        // The context-menu key and Shift+F10 are bound in the table's focused input map, so both
        // open the popup only while the table has focus.
        myTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), "rightClickOnETable");
        myTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK) ,"rightClickOnETable");
        actionMap.put("rightClickOnETable", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showContextMenu(e);
            }
        });
    }

    public void showContextMenu(ActionEvent e){
        // Only an EntityTable source gets a menu. It is anchored just below the selected cell's
        // rectangle; a new popup support builds it each time, and a null menu shows nothing.
        Component targetComponent = (Component) e.getSource();
        if(targetComponent instanceof EntityTable) {
            EntityTable moListETable =(EntityTable)targetComponent;
            JPopupMenu myPopupMenu;
            Rectangle rectangle = moListETable.getCellRect(moListETable.getSelectedRow(), moListETable.getSelectedColumn(),
                            true);
            MoListPopupSupport staticPopupSupport = new MoListPopupSupport();
            myPopupMenu = getPopupMenu(moListETable, staticPopupSupport);
            if (myPopupMenu != null) {
            myPopupMenu.show(moListETable, rectangle.x, rectangle.y+rectangle.height);
            }
        }
    }
    private JPopupMenu getPopupMenu(EntityTable moListETable, MoListPopupSupport staticPopupSupport) {
        return staticPopupSupport.createPopup(moListETable);
    }
}
