/*
 * Hosts a managed-object search editor in a window-system top component and wires a search model,
 * a main controller and the editor together. Model property changes drive the modified flag, the
 * save state, the tab title and, for working sets, a listener on the backing domain entity. Remote
 * edits or deletion of that entity come back through the listener, are moved onto the event
 * thread, and lead to a reload prompt or a forced close. Clipboard and delete keys go through
 * proxy actions that follow the selected editor tab. Editor layout, model text and active tab are
 * saved and restored as properties, and Tab/Shift+Tab are rebound so focus can jump between the
 * window's tab strip and the editor.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmos.DelegateAction;
import com.nokia.oss.tpftpt.tptmos.DisabledFindAction;
import com.nokia.oss.tpftpt.tptmos.controller.MainController;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.actions.FindAction;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

public class MoSearchTool extends AbstractTool implements HelpCtx.Provider {
    
    private static final String EMPTY_STRING = "";
    private static final Logger LOGGER = Logger.getLogger(MoSearchTool.class.getName());
    private static final String FOLDED = "folded";
    private static final String ICON_PATH_16 = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/working_set_manager_normal_16.png";
    private static final String MO_SEARCH_ICON = "MoSearchIcon";
    private static final String ICON_PATH = 
            "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/working_set_manager_normal_20.png";
    /**
     * Property keys shared by setValue (writing) and readSettings/updateProperties (reading);
     * renaming one breaks restoring earlier saved state.
     */
    private static final String MO_SEARCH_EDIT_LAYOUT = "MO_SEARCH_EDIT_LAYOUT";
    private static final String MO_SEARCH_TOOL = "MO_SEARCH_TOOL";
    private static final String MO_SEARCH_TOOL_ACTIVE_TAB = "MO_SEARCH_TOOL_ACTIVE_TAB";
    private static final String HELP_ID = "mofdesktop,Searching for managed objects";
    /**
     * Passed to the superclass constructor as the component's identifier.
     */
    public static final String TC_ID = "com-nokia-oss-tpftpt-tptmos-view-MoSearchTool";
    
    //  Fields

    private MainController myController;
    /**
     * Proxy actions registered in the action map under the standard clipboard and delete keys; the
     * tab change listener in buildUI points them at the actions of the currently shown tab view.
     */
    private DelegateAction myCopyAction;
    private DelegateAction myCutAction;
    private DelegateAction myDeleteAction;
    private MoSearchEditor myEditor;
    private DomainEntityListener myEntityListener;
    /**
     * Per-instance id, handed to the editor and used by DisplayUtility when building the tab
     * title.
     */
    private long myId = MoList.makeId();
    private InstanceContent myLookupContent;
    private MOSearchModel myModel;
    private DelegateAction myPasteAction;
    private PropertyChangeListener myPropertyChangeListener;
    /**
     * Last known active editor tab; captured when the editor is disposed or settings are written,
     * and restored from saved settings.
     */
    private int mySelectedIndex = 0;
    /**
     * Cached by getWorkingSetName and getWorkingSetDisplayName; used as tooltip and as the name
     * shown in the deletion and update dialogs.
     */
    private String toolDisplayName;
    private DFPanel mainPanel;
    /**
     * The window's tab strip, found in addNotify by setTabDisplayer; stays null until the
     * component is added and a TabDisplayer sibling exists.
     */
    private JComponent tabDisplayer;
    private MoSearchToolPolicy moSearchToolPolicy;
    /**
     * Focus targets picked by the plain Tab / Shift+Tab actions bound on the tab strip.
     */
    private Component lastComponent;
    private Component firstComponent;
    /**
     * Remembers activation so addNotify, which can run after componentActivated, restores the
     * enabled state and focus accordingly.
     */
    private boolean componentActivated = false;
    
    //  Construction

    public MoSearchTool() {
        // Starts with a fresh, empty search model.
        this(new MOSearchModel());
    }
    
    public MoSearchEditor getMyEditor() {
        return myEditor;
    }
    
    public JComponent getTabDisplayer() {
        return tabDisplayer;
    }

    public MoSearchTool(MOSearchModel model) {
        // Setup order matters: the editor needs the controller, buildUI needs the editor for its
        // tabs, and the proxy actions must exist before the tab change listener from buildUI
        // fires.
        super(TC_ID);
        //  Set icon etc.
        ImageIcon icon = NbIcon.loadIcon(ICON_PATH, 16, MO_SEARCH_ICON);
        // buildUI calls setIcon again with the 16 pixel icon, so that is the icon that remains.
        setIcon(icon.getImage());
        
        //  Setup Lookup
        myLookupContent = new InstanceContent();
        // The lookup is fed through myLookupContent; the action map and this tool are added below
        // so other components can find them through the lookup.
        associateLookup(new AbstractLookup(myLookupContent));

        //  Setup model and controller
        myModel = model;
        myController = new MainController(this);

        //  Setup Editor
        myEditor = new MoSearchEditor(myModel, myController, myId);

        //  Setup UI
        buildUI();

        //  Setup proxy actions
        myCutAction = new DelegateAction();
        myCopyAction = new DelegateAction();
        myPasteAction = new DelegateAction();
        myDeleteAction = new DelegateAction();

        //  Map actions
        ActionMap map = getActionMap();

        //  Proxy actions for the standard keys
        //  cut-to-clipboard : Ctrl X
        //  copy-to-clipboard : Ctrl C
        //  paste-from-clipboard : Ctrl V
        //  delete : DELETE
        //  org.openide.actions.FindAction : Ctrl F
        map.put(DefaultEditorKit.cutAction, myCutAction);
        map.put(DefaultEditorKit.copyAction, myCopyAction);
        map.put(DefaultEditorKit.pasteAction, myPasteAction);
        map.put("delete", myDeleteAction);
        map.put(FindAction.class.getName(), new DisabledFindAction());
        // Publishing the map lets the global cut/copy/paste/delete/find actions resolve to the
        // proxies while this component is active.
        myLookupContent.add(map);
        myLookupContent.add(this);

        //  Listen for state changes to the model
        myPropertyChangeListener = new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // Only a domainEntity change on a working set moves the entity listener; every
                // other event, and this one too, still ends in modelChanged.
                if (evt.getPropertyName().equals("domainEntity")
                        && myModel.isWorkingSet()) {
                    try {
                        // The old listener is detached only if one was attached; addEntityListener
                        // then reads the model's current entity and attaches a fresh one.
                        if (evt.getOldValue() != null && myEntityListener != null) {
                            //  Remove aspect
                            final DomainEntity oldEntity = (DomainEntity) evt.getOldValue();
                            oldEntity.removeDomainEntityListener(myEntityListener);
                            myEntityListener = null;
                        }
                        if (evt.getNewValue() != null)
                            addEntityListener();
                    } catch (AgentException e) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                            .notify(ErrorManager.EXCEPTION, e);
                    }
                }
                modelChanged();
            }
        };
        myModel.addPropertyChangeListener(myPropertyChangeListener);
        
        // Set Save Enabled if has valid criteria
        myModel.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                setSaveEnable(myModel.hasValidCriteria() && myModel.isModified());
            }
        });

        //  Do some default settings for working sets
        if (myModel.isWorkingSet())
            addEntityListener();
    }
    
    public void setSaveEnable(boolean enable) {
        myController.setSaveEnable(enable);
    }
    
    /**
     * Teardown order: clear actions, detach the entity listener, dispose the editor (which records
     * the selected tab), stop listening to the model, dispose the controller, then empty the
     * component. Called from componentClosed.
     */
    public void dispose() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        //  Remove actions
        getActionMap().clear();

        //  Remove aspects and listeners
        if (myEntityListener != null) {
            try {
                // If reading the entity fails, the error is reported and myEntityListener is left
                // set.
                final DomainEntity ws = myModel.getDomainEntity(true);
                ws.removeDomainEntityListener(myEntityListener);
                myEntityListener = null;
            } catch (AgentException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                    .notify(ErrorManager.EXCEPTION, e);
            }
        }

        //  Dispose of the editor and stop listening to the model
        disposeEditor();
        // After this the model no longer drives modelChanged, so the tool stops reacting to model
        // edits.
        myModel.removePropertyChangeListener(myPropertyChangeListener);
        myPropertyChangeListener = null;

        //  Dispose of the controller
        myController.dispose();
        // myEditor is already null here, so only the component's own children are removed.
        removeAll();
    }

    public MainController getController() {
        return myController;
    }

    /**
     * Access the main editor for the component
     * 
     * @return The editor
     */
    public MoSearchEditor getEditor() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        return myEditor;
    }

    public InstanceContent getLookupContent() {
        return myLookupContent;
    }

    public MOSearchModel getModel() {
        return myModel;
    }

    /**
     * Pushes the model's modified flag to the controller and refreshes the title; for working sets
     * the stored entity version is refreshed so updateWorkingSetEntity compares later events
     * against the latest version.
     */
    public void modelChanged() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        //  Update controller
        myController.setModified(myModel.isModified());

        //  Update working set name
        updateDisplayName();
        if (myModel.isWorkingSet()) {

            //  Getting the last updated version
            try {
                myModel.setEntityVersion(DisplayUtility.getWorkingSetVersion(myModel.getDomainEntity(true)));
            } catch (AgentException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                    .notify(ErrorManager.EXCEPTION, e);
            }
        }
    }
    
    @Override
    public void removeAll() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        super.removeAll();
        // Skipped after disposeEditor has cleared the editor.
        if (myEditor != null)
            myEditor.removeAll();
    }

    /**
     * Update the display name for the tab
     */
    public void updateDisplayName() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        // getWorkingSetName updates toolDisplayName as a side effect, so the tooltip on the next
        // line uses the fresh name.
        setDisplayName(getWorkingSetName());
        setToolTipText(toolDisplayName);
    }
    
    /**
     * Attaches an adapter to the model's current entity that sends aspect add, change and remove
     * events and entity deletion all to entityModified. The field is replaced, not added to.
     */
    private void addEntityListener() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        try {
            final DomainEntity domainEntity = myModel.getDomainEntity(true);
            myEntityListener = new DomainEntityAdapter() {

                public void aspectAdded(DomainEntityEvent event) {
                    entityModified(event);
                }

                public void aspectChanged(DomainEntityEvent event) {
                    entityModified(event);
                }

                public void aspectRemoved(DomainEntityEvent event) {
                    entityModified(event);
                }

                public void entityDeleted(DomainEntityEvent event) {
                    entityModified(event);
                }
            };
            domainEntity.addDomainEntityListener(myEntityListener);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                .notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Puts the editor inside a panel filling the component, sets the title and icon, and installs
     * the tab change listener that lazily builds tabs and retargets the clipboard proxies.
     */
    private void buildUI() {
        setLayout(new BorderLayout());
        mainPanel = new DFPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(myEditor);
        add(mainPanel);
        updateDisplayName();
        setIcon(NbIcon.loadIcon(ICON_PATH_16, 16, FOLDED)
                .getImage());

        //  Handles tab changes
        getEditorTab().addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                // A tab may be wrapped in a scroll pane, so the viewport's view is unwrapped
                // before the MoSearchEditorTab check.
                JComponent tab = (JComponent) getEditorTab().getSelectedComponent();
                if (tab instanceof JScrollPane)
                    tab = (JComponent) ((JScrollPane) tab).getViewport().getView();
                if (tab instanceof MoSearchEditorTab) {
                    //  Force tab to be loaded
                    MoSearchEditorTab moSearchEditorTab = (MoSearchEditorTab) tab;
                    // Tabs build their UI on first selection only; later selections reuse the
                    // loaded tab.
                    if (!moSearchEditorTab.isLoaded()) {
                        moSearchEditorTab.createUI(myModel, 
                                  myController);
                        moSearchEditorTab.setTraversalPolicy(myEditor);
                    }

                    //  Get the view of the tab
                    tab = moSearchEditorTab.getView();

                    //  Connect proxies for ctrl X / V / C
                    Action cut = tab.getActionMap().get(DefaultEditorKit.cutAction);
                    myCutAction.setDelegate(cut);
                    Action copy = tab.getActionMap().get(DefaultEditorKit.copyAction);
                    myCopyAction.setDelegate(copy);
                    Action paste = tab.getActionMap().get(DefaultEditorKit.pasteAction);
                    myPasteAction.setDelegate(paste);
                    Action delete = tab.getActionMap().get("delete");
                    myDeleteAction.setDelegate(delete);

                    //  Update actions enabled status
                    myController.updateActions();
                }
            }
        });

        // Making the tool a focus cycle root keeps traversal inside it under the installed policy.
        setFocusable(true);
        setFocusCycleRoot(true);
        setFocusTraversalPolicyProvider(true);
        // The policy is installed here only if the tab strip is already known; addNotify installs
        // it once the strip is found.
        if (tabDisplayer != null) {
            moSearchToolPolicy = new MoSearchToolPolicy(this);
            setFocusTraversalPolicy(moSearchToolPolicy);
        }
    }

    /**
     * Warn that the working set open in the tool is deleted
     * 
     * @return Always true
     */
    private boolean confirmCloseDeletedEntity() {
        // Always returns true, so updateWorkingSetEntity always closes the tool after the warning.
        requestActive();
        warningMessageForDeletedWorkingset();
        return true;
    }
    
    private void warningMessageForDeletedWorkingset() {
        // The bundle message gets the cached tool name as its argument.
        final Object[] args = new Object[] { toolDisplayName };
        final String message = NbBundle.getMessage(MoSearchTool.class,
                "MoSearchTool.WorkingSetDeleted", args); //$NON-NLS-1$
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
        DialogDisplayer.getDefault().notify(descriptor);
    }
    /**
     * Dispose of the editor
     */
    private void disposeEditor() {
        // This method must be called on the AWT Event Thread.
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        if (myEditor != null) {
            // The selected tab is recorded before the editor goes, so setValue can still write it
            // afterwards.
            mySelectedIndex = getEditorTab().getSelectedIndex();
            myEditor.dispose();
            myEditor = null;
        }
    }


    private void entityModified(final DomainEntityEvent event) {
        // Queues the handling on the event thread, so updateWorkingSetEntity runs there whatever
        // thread delivered the entity event.
        SwingUtilities.invokeLater( new Runnable () { 
            public void run () {
                updateWorkingSetEntity(event);
            }});
    }

    private String getWorkingSetName() {
        assert isEventDispatcherThread() : "Method must be called on AWT Event Thread";
        
        // The DisplayUtility name is preferred; a null or empty result falls back to the entity's
        // own display name.
        toolDisplayName = DisplayUtility.getMoSearchToolDisplayName(myModel, myId);
        if (isEmpty(toolDisplayName))
            toolDisplayName = getWorkingSetDisplayName();
        return toolDisplayName;
    }

    private boolean isEmpty(String name) {
        return null == name || name.equals(EMPTY_STRING);
    }
    
    private String getWorkingSetDisplayName() {
        // Starting from an empty string means a failed entity read leaves the title empty; both
        // exceptions are only logged.
        toolDisplayName = EMPTY_STRING;
        try {
            toolDisplayName = myModel.getDomainEntity(true).getDisplayName();
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "EntityDeletedException occured while fetching the WSET displayname ", e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occured while fetching the WSET displayname ", e);
        }

        return toolDisplayName;
    }
    
    @Override
    protected void componentActivated() {
        // Recorded first so a later addNotify knows the tool is active.
        componentActivated = true;
        mainPanel.setEnabled(true);
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(true);
            // Focus goes to the tab strip and the Tab key bindings are installed again on each
            // activation.
            setFocusOnTabDisplayer();
            addTabSupportToTabDisplayer();
        }
    }

    void setFocusOnTabDisplayer() {
        // Deferred so the focus request happens after the current activation event completes.
        SwingUtilities.invokeLater(new Runnable() {
            
            public void run() {
                tabDisplayer.setFocusable(true);
                tabDisplayer.requestFocusInWindow();
            }
        });
    }

    @Override
    protected void componentClosed() {
        super.componentClosed();
        // Closing the window tears the whole tool down; it is not reusable afterwards.
        dispose();
    }
    
    @Override
    protected void componentDeactivated() {
        super.componentDeactivated();
        // While inactive the editor panel and tab strip are disabled; componentActivated
        // re-enables both.
        mainPanel.setEnabled(false);
        if (isTabDisplayerNotNull())
            tabDisplayer.setEnabled(false);
        componentActivated = false;
    }

    public boolean isTabDisplayerNotNull() {
        boolean isNotNull = false;
        if (tabDisplayer != null)
            isNotNull = true;
        return isNotNull;
    }

    /**
     * Find the tab containing the given working set
     * 
     * @param workingSet Working set to search for
     * @return The tab, or null if not found
     */
    public static MoSearchTool find(DomainEntity workingSet) {
        // This method must be called on the AWT Event Thread.
        assert SwingUtilities.isEventDispatchThread() : 
            "method must be called on AWT Event Thread";
        
        // Returns the first opened tool whose working set is the given entity, by identity or
        // equals. Tools with no entity or a creation-template entity are skipped. workingSet must
        // not be null once an open tool holds an entity, since equals is called on it. An
        // AgentException ends the search and yields null.
        MoSearchTool tool = null;
        try {
            TopComponent.Registry registry = TopComponent.getRegistry();
            Set toolSet = registry.getOpened ();
            Iterator tools = toolSet.iterator();
            // The loop stops as soon as a match is found, so only the first matching tool is
            // returned.
            while (tool == null && tools.hasNext()) {
                Object openTool = tools.next();
                if (openTool instanceof MoSearchTool) {
                    MoSearchTool openList = (MoSearchTool) openTool;
                    MOSearchModel model = openList.getModel();
                    DomainEntity ws = model.getDomainEntity(true);
                    if (ws != null && ! ws.isCreationTemplate()) {
                        if (workingSet == ws || workingSet.equals(ws)) {
                            tool = openList;
                        }
                    }
                }
            }
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                .notify(ErrorManager.EXCEPTION, e);
        }
        return tool;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    
    /**
     * On deletion an opened tool warns and closes without checking versions. Otherwise the event
     * is acted on only if its version is newer than the stored one, e.g. stored 3 and event 5
     * updates, event 3 is ignored. Name or description changes are adopted silently; any other
     * change shows a dialog first.
     */
    protected void updateWorkingSetEntity (DomainEntityEvent event){
        // 128 is the entity deleted event
        if (DomainEntityEvent.ENTITY_DELETED == event.getID()) {
            if (isOpened()) {
                boolean canClose = confirmCloseDeletedEntity ();
                if (canClose) {
                    close();
                }
            }
            return;
        }
        DomainEntity domainEntity = event.getEntity();
        long newVersion = DisplayUtility.getWorkingSetVersion(domainEntity);
        if (isWorkingSetModified(newVersion)) {
            myModel.setEntityVersion(newVersion);
            if (isNameOrDescriptionModified(domainEntity)){
                myModel.setDomainEntity(domainEntity);  
                myController.setModified (false);
            }
            else {
                requestActive();
                // The dialog offers only the Reload option and its answer is not read, so the
                // entity is always adopted once the dialog is dismissed.
                List<String> optionsList = new ArrayList<String>(2);
                optionsList.add("Reload");
                Object[] options = optionsList.toArray();
                final Object[] args = new Object[] { toolDisplayName };
                final String message = NbBundle.getMessage(MoSearchTool.class,
                             "MoSearchTool.WorkingSetUpdated", args);
                NotifyDescriptor descriptor = new NotifyDescriptor.Confirmation(
                        message, NbBundle.getMessage(MoSearchTool.class, 
                                       "MoSearchTool.WorkingSetUpdatedTitle"),
                                       NotifyDescriptor.YES_NO_CANCEL_OPTION);
                descriptor.setOptions(options);
                DialogDisplayer.getDefault().notify(descriptor);
                myModel.setDomainEntity(domainEntity);
                myController.setModified (false);
            }
        }
    }

    private boolean isWorkingSetModified(long newVersion) {
        // Strict comparison: an equal or older version counts as unchanged.
        return myModel.getEntityVersion() < newVersion;
    }
    
    /**
     * Whether the name or description of the working set differs from the one in the model
     * @param wsDomainEntity The updated working set
     * @return True if changed, or if the current working set cannot be read
     */
    private boolean isNameOrDescriptionModified(DomainEntity wsDomainEntity) {
        boolean isNameOrDescriptionModified = true;
        DomainEntity oldDomainEntity;
        try {
            oldDomainEntity = myModel.getDomainEntity(true);
            // The description is compared only when the name is unchanged.
            isNameOrDescriptionModified = isNameAttributeModified(wsDomainEntity, oldDomainEntity) ?
                                          true : isWSDescriptionModified(wsDomainEntity, oldDomainEntity);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent Exception occured : " +e.getMessage(), e);
        }
        
        return isNameOrDescriptionModified;
    }
    
    private boolean isWSDescriptionModified(DomainEntity wsDomainEntity, DomainEntity oldDomainEntity) {
        String oldDescription =(String) oldDomainEntity.getAttributeValue("notes");
        // Null and empty are normalised to the same value, so a description going from null to ""
        // is not a change.
        oldDescription = null == oldDescription ? EMPTY_STRING : oldDescription ;
        String newDescription = (String) wsDomainEntity.getAttributeValue("notes");
        newDescription = null == newDescription ? EMPTY_STRING : newDescription ;
        return oldDescription != null ? !oldDescription.equals(newDescription) : true;
    }

    private boolean isNameAttributeModified(DomainEntity wsDomainEntity, DomainEntity oldDomainEntity) {
        String oldName =(String) oldDomainEntity.getAttributeValue("name");
        // Same normalisation as for the description: a null name equals an empty one.
        oldName = null == oldName ? EMPTY_STRING : oldName ;
        String newName = (String) wsDomainEntity.getAttributeValue("name");
        newName = null == newName ? EMPTY_STRING : newName ;
        return oldName != null ? !oldName.equals(newName) : true;
    }

    /**
     * @see org.openide.windows.TopComponent#readSettings(Properties)
     */
    @Override
    protected void readSettings(final Properties p) {
        // Off the event thread the method re-invokes itself synchronously on it; an
        // IllegalArgumentException from there reaches the caller wrapped in
        // InvocationTargetException and is reported, not rethrown.
        if (isEventDispatcherThread()) {
            super.readSettings(p);
            try {
                String formatted = p.getProperty(MO_SEARCH_EDIT_LAYOUT);
                updateProperties(p, formatted);
            } catch (IllegalArgumentException exception) {
                // The modified flag is cleared before the exception propagates so a half-restored
                // state is not shown as an unsaved edit.
                myController.setModified (false);
                throw exception;
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        readSettings(p);
                    }
                });
            } catch (InterruptedException e) {
                showErrorDialog(e);
            } catch (InvocationTargetException e) {
                showErrorDialog(e);
            }
        }
    }

    /**
     * Applies the closed-line layout, then the model text if present, then the active tab. A
     * missing or non-numeric tab value makes parseInt throw NumberFormatException, an
     * IllegalArgumentException that readSettings handles.
     */
    private void updateProperties(Properties p, String formatted) {
        myEditor.setClosedLines(formatted);
        formatted = p.getProperty(MO_SEARCH_TOOL);
        if (formatted != null) {
            myModel.parse(formatted);
            myController.setModified(myModel.isModified());
        }
        mySelectedIndex = Integer.parseInt(p.getProperty(MO_SEARCH_TOOL_ACTIVE_TAB));
        // Out-of-range indexes fall back to the first tab, e.g. a saved 5 with three tabs selects
        // 0.
        mySelectedIndex = isValidEditorTabIndex(mySelectedIndex) ? mySelectedIndex : 0;
        getEditorTab().setSelectedIndex(mySelectedIndex);
    }

    private JTabbedPane getEditorTab() {
        return myEditor.getTabs();
    }

    private boolean isValidEditorTabIndex(int activeTabIndex) {
        // Valid indexes run from 0 to the tab count minus one; an empty pane accepts none.
        return activeTabIndex >= 0 && activeTabIndex < getEditorTab().getTabCount();
    }

    @Override
    protected void writeSettings(final Properties p) {
        // Same event-thread handoff as readSettings: called elsewhere, it re-runs synchronously on
        // the event thread.
        if (isEventDispatcherThread()) {
            super.writeSettings(p);
            setValue(p);
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        writeSettings(p);
                    }
                });
            } catch (InterruptedException e) {
                showErrorDialog(e);
            } catch (InvocationTargetException e) {
                showErrorDialog(e);
            }
        }
    }

    private boolean isEventDispatcherThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    private void showErrorDialog(Exception e) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
            .notify(ErrorManager.EXCEPTION, e);
    }

    private void setValue(Properties p) {
        // After the editor is disposed an empty layout and the last remembered tab index are
        // written instead.
        p.put(MO_SEARCH_EDIT_LAYOUT, myEditor != null
                ? myEditor.getClosedLines() : EMPTY_STRING);
        p.put(MO_SEARCH_TOOL, myModel.format());
        mySelectedIndex = myEditor != null ?
                getEditorTab().getSelectedIndex() :
                    mySelectedIndex;
        p.put(MO_SEARCH_TOOL_ACTIVE_TAB,
                Integer.valueOf(mySelectedIndex).toString());
    }
    
    /**
     * Ctrl+Tab and Ctrl+Shift+Tab become the strip's traversal keys, freeing plain Tab and
     * Shift+Tab for the bindings below, which jump into the editor. Requires tabDisplayer and
     * moSearchToolPolicy to be set, as they are whenever the strip is known.
     */
    protected void addTabSupportToTabDisplayer() {
        
        Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
        
        Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
        
        final String tabForward = "Tab";
        // Registered with WHEN_IN_FOCUSED_WINDOW, so the binding is looked up for the whole
        // window, not only while the strip itself has focus.
        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), tabForward);
        tabDisplayer.getActionMap().put(tabForward, new AbstractAction() {
            
            public void actionPerformed(ActionEvent e) {
                // The policy's first component is preferred; without one, the editor's traversal
                // policy picks the first component of the criteria tab.
                if (moSearchToolPolicy.getFirstComponent() == null) {
                    firstComponent = myEditor
                            .getFocusTraversalPolicy()
                            .getFirstComponent(myEditor.getCriteriaTab());
                } else {
                    firstComponent = moSearchToolPolicy.getFirstComponent();
                }
                firstComponent.setFocusable(true);
                firstComponent.requestFocus();
            }
        });
        
        final String tabBackward = "shiftTab";
        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                InputEvent.SHIFT_DOWN_MASK), tabBackward);
        tabDisplayer.getActionMap().put(tabBackward, new AbstractAction() {
            
            public void actionPerformed(ActionEvent e) {
                // Mirror of the forward action: the policy's last component, else the last
                // component of the criteria tab.
                if (moSearchToolPolicy.getLastComponent() == null) {
                    lastComponent = myEditor
                            .getFocusTraversalPolicy()
                            .getLastComponent(myEditor.getCriteriaTab());
                } else {
                    lastComponent = moSearchToolPolicy.getLastComponent();
                }
                lastComponent.setFocusable(true);
                lastComponent.requestFocus();
            }
        });
    }

    @Override
    public void addNotify() {
        // The tab strip is found only once the component has a parent chain, so focus setup
        // happens here, not in buildUI.
        super.addNotify();
        setTabDisplayer();
        
        if (isTabDisplayerNotNull()) {
            moSearchToolPolicy = new MoSearchToolPolicy(this);
            setFocusTraversalPolicy(moSearchToolPolicy);
            addTabSupportToTabDisplayer();
            // Activation can occur before the tool is added; the flag lets the enabled state and
            // focus be restored either way.
            if (componentActivated) {
                tabDisplayer.setEnabled(true);
                mainPanel.setEnabled(true);
                setFocusOnTabDisplayer();
            } else {
                tabDisplayer.setEnabled(false);
            }
        }
    }
    
    void setTabDisplayer() {
        // Needs at least two ancestors; scans the grandparent's children and keeps the last
        // TabDisplayer found, making it focusable and repainting it on focus changes.
        Component[] components = getParent().getParent().getComponents();
        for (Component component : components) {
            if (component instanceof TabDisplayer) {
                component.setFocusable(true);
                final JComponent fcomponent = (JComponent) component;
                fcomponent.addFocusListener(new FocusListener() {
                    
                    public void focusLost(FocusEvent e) {
                        e.getComponent().repaint();
                    }
                    
                    public void focusGained(FocusEvent e) {
                        e.getComponent().repaint();
                    }
                });
                tabDisplayer = fcomponent;
            }
        }
    }
    
    @Override
    public void removeNotify() {
        super.removeNotify();
        // Once removed, the strip is disabled while the main panel is left enabled.
        if (isTabDisplayerNotNull())
            tabDisplayer.setEnabled(false);
        mainPanel.setEnabled(true);
    }
}
