package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.util.UtilitiesHelper;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;
import com.nokia.oss.monfmt.fmthlp.selection.EntitySelectionEvent;
import com.nokia.oss.monfmt.fmthlp.selection.EntitySelectionListener;
import com.nokia.oss.monfmt.fmthlp.selection.GlobalSelection;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsController;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsEvent;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsListener;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsModel;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.actions.FindAction;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * This class represents the Alarm Detail component window. The following table
 * lists several use cases for this class and under what context they call this
 * class.
 * <table border="1">
 * <tr>
 * <th>Use case</th>
 * <th>Call context</th>
 * </tr>
 * <tr>
 * <td>
 * <ul>
 * <li>double click an alarm in the Active Alarm table view</li>
 * </ul>
 * </td>
 * <td>
 * find(), open(), setEvents()
 * </tr>
 * <tr>
 * <td>
 * <ul>
 * <li>double click an alarm in the Cleared Alarm table view</li>
 * <li>double click an alarm in the Calendar view</li>
 * <li>double click an alarm in the Ladder Diagram</li>
 * </tr>
 * <tr>
 * <td>
 * <ul>
 * <li>select View->Alarm Details in the menu</li>
 * </ul>
 * </td>
 * <td>
 * find(), open()
 * </tr>
 * <tr>
 * <td>
 * <ul>
 * <li>Close Alarm Details Window</li>
 * </ul>
 * </td>
 * <td>
 * find()
 * </tr>
 * </table>
 */
public class EventHelpTool extends AbstractTool implements Lookup.Provider,
        HelpCtx.Provider {
    // member data

    /**
     * The default title for the Alarm Detail window.
     */

    private static final String ENTITY_DETAILS_TOOL_NOALARM_TITLE =
            "EntityDetailsTool.NoAlarmTitle";

    private String DEFAULT_ALARM_TITLE =
            PropertiesHandler.getMessage(getClass(),
                    ENTITY_DETAILS_TOOL_NOALARM_TITLE);

    ;

    private static final String ENTITY_DETAILS_TOOL_ALARMDETAIL_TITLE =
            "EntityDetailsTool.AlarmDetailTitle";

    private String ALARM_DETAILS =
            PropertiesHandler.getMessage(getClass(),
                    ENTITY_DETAILS_TOOL_ALARMDETAIL_TITLE);

    ;

    public static final String TC_ID =
            "com_nokia_oss_monfmt_fmthlp_event_help";

    // implemented as a singleton - once constructed, an instance
    // of this object remains until the user exits the system
    private static EventHelpTool theSingleton = null;

    private static final String HELP_CONTEXT_STRING = "mondtools,Alarm Details Help";

    /**
     * The Alarm Details display panel.
     */
    private EntityDetailsView myView;

    private EntityDetailsModel myModel;

    /**
     * Handles copying of the details text to the clipboard.
     */
    private CopyAction myCopyAction;

    /**
     * The model for the components in the Lookup.
     */
    private InstanceContent myLookupContent = new InstanceContent();

    /**
     * Reacts to alarm selections by the user in other views (e.g. the active
     * alarm table, etc).
     */
    private MySelectionListener mySelectionListener;

    /**
     * Reacts to other alarm events within the active view.
     */
    private MyDetailsListener myDetailsListener;

    /**
     * Notes the current window settings and passes to the view for loads/saves.
     */
    private Properties myViewSettings;
    private List<Component> addComponents;
    /**
     * Null until the first open, and kept after close.
     */
    private Component searchFiled;
    
    /**
     * @return The Alarm Details display panel.
     */
    public EntityDetailsView getMyView() {
        return myView;
    }

    /**
     * Constructor. Sets up the window association to this application.
     */
    public EventHelpTool() {
        // TC_ID is the id find() uses to locate a window restored by the window system.
        super(TC_ID);

        // Add this to the lookup so it returns this object lookups...
        myLookupContent.add(this);

        // The same action map later filled by registerActions sits in the lookup, so later
        // bindings are visible through it.
        ActionMap map = getActionMap();
        myLookupContent.add(map);
        AbstractLookup lookup = new AbstractLookup(myLookupContent);

        associateLookup(lookup);

        myViewSettings = new Properties();

        buildUI();
    }

    /**
     * This method always returns a valid tool instance.
     * If there isn't one already, the window system is checked for a
     * restored instance first; otherwise one will be created.
     */
    public static EventHelpTool find() {
        // Lookup order is the cached singleton, then a component the window system restored under
        // TC_ID, then a new instance.
        EventHelpTool tool = theSingleton;
        if (tool == null) {
            TopComponent tc =
                    WindowManager.getDefault().findTopComponent(TC_ID);
            if (tc == null) {
                tool = singleton();
            } else {
                if (tc instanceof EventHelpTool) {
                    // Adopting the restored component as the singleton keeps singleton() from
                    // building a second window with the same id.
                    tool = theSingleton = (EventHelpTool) tc;
                } else {
                    // Another class holding TC_ID is only reported at INFORMATIONAL level, and a
                    // fresh tool is used instead.
                    Object[] args =
                            (new Object[] { EventHelpTool.class.getName(),
                                    tc.getClass().getName() });
                    String message =
                            PropertiesHandler.getMessage(EventHelpTool.class,
                                    "EntityDetailsTool.BadSetings", args);
                    IllegalStateException e = new IllegalStateException(message);
                    ErrorManager manager =
                            ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
                    manager.notify(ErrorManager.INFORMATIONAL, e);
                    // This should never happen anyway.
                    tool = singleton();
                }
            }
        }
        return tool;
    }

    /**
     * Replaces super-class singleton so that factory method can match our
     * internal helper's own singleton.
     * 
     * @return The AlarmDetailTool
     */
    public static EventHelpTool singleton() {
        if (theSingleton == null) {
            theSingleton = new EventHelpTool();
        }
        return theSingleton;
    }

    /**
     * Opens the tool (rather than toggling it) showing the given alarm.
     * 
     * @param event
     */
    public static void open(DomainEntity event) {
        open(new EntitySet(event));
    }

    /**
     * Opens the tool (rather than toggling it) showing the given alarms.
     * 
     * @param events
     */
    public static void open(EntitySet events) {
        EventHelpTool tool = EventHelpTool.find();
        tool.open();

        tool.setEvents(new EntitySet(events), true);

    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CONTEXT_STRING);
    }

    /**
     * Settings are merged into the cache, and the title falls back to the no-alarm text.
     */
    public void readSettings(Properties settings) {
        myViewSettings.putAll(settings);
        setToolTipText(DEFAULT_ALARM_TITLE);
        setDisplayName(DEFAULT_ALARM_TITLE);
    }

    /**
     * If a view exists, its current settings replace the cached ones; otherwise the values kept
     * from the last close are written. Keys already present in settings keep their values, and
     * only missing keys are added.
     */
    public void writeSettings(Properties settings) {
        if (myView != null) {
            myViewSettings.clear();
            myView.writeSettings(myViewSettings);
        }

        for (Enumeration keys = myViewSettings.propertyNames(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            if (!settings.containsKey(key)) {
                String value = myViewSettings.getProperty(key);
                settings.setProperty(key, value);
            }
        }
    }

    /**
     * Invoked when the top component receives focus
     */
    @Override
    protected void componentActivated() {
        super.componentActivated();

        activateMappedActions();
        // searchFiled is null until the first componentOpened, so focus is only moved after that.
        if(searchFiled != null){
            setFocusOnSearchFiled();
        }
    }
    
    @Override
    public void addNotify(){
        super.addNotify();
        if(searchFiled != null){
            setFocusOnSearchFiled();
        }
    } 
    
    void setFocusOnSearchFiled(){
        // The focus request is deferred on the event thread so it runs after the current
        // activation work.
        SwingUtilities.invokeLater(new Runnable(){
            public void run() {
                searchFiled.setFocusable(true);
                searchFiled.requestFocus();                 
            }
        });
    }

    @Override
    protected void componentClosed() {
        // Listeners and actions are removed while myModel and myCopyAction are still set, since
        // both deregister methods dereference them. Until the next open, myView and myModel stay
        // null.
        super.componentClosed();

        // Reset the navigation history of this instance so that a reopened
        // tool does not reuse the old navigation data.
        NavigationService.getDefault().resetNavigation(this);

        deregisterListeners();
        deregisterActions();

        // View settings are captured before the view is dropped, so writeSettings after close
        // still has them.
        myViewSettings.clear();
        myView.writeSettings(myViewSettings);

        //controller needs to be cleared to avoid loosing alarm comments
        myModel.getController().saveOrDiscardComments();
        // Comments are saved or discarded before the controller is disposed.
        myModel.getController().dispose();
        myModel = null;
        myView.disposeSearchTool();
        remove(myView);
        myView = null;
        setActivatedNodes(null);
        setToolTipText(DEFAULT_ALARM_TITLE);
        setDisplayName(DEFAULT_ALARM_TITLE);

    }

    @Override
    protected void componentOpened() {
        super.componentOpened();

        myView = new EntityDetailsView();

        // Step One, reset the UI
        myModel = myView.getController().getModel();
        add(myView, BorderLayout.CENTER);

        registerListeners();
        registerActions();

        // Marks the model as initialised by the tool. A selection from another view clears this
        // before updating.
        setToolInitCall(true);
        
        addComponents = myView.addComponents();
        // The first component the view returns is taken as the search field, so that list must not
        // be empty.
        searchFiled = addComponents.get(0);
        setFocusTraversalPolicyProvider(true);
        // Focus traversal follows the order of the components the view returned.
        setFocusTraversalPolicy(new AlarmDetailTraversalPolicy(addComponents));

        // Step Two, apply any window settings
        myView.readSettings(myViewSettings);

    }

    Properties getViewSettings() {
        if (myView != null) {
            myView.writeSettings(myViewSettings);
        }
        return myViewSettings;
    }

    /**
     * Build UI.
     */
    private void buildUI() {
        ImageIcon icon =
                NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/help.gif",
                        16, "EventHelp");

        setIcon(icon.getImage());
        setToolTipText(DEFAULT_ALARM_TITLE);
        setDisplayName(DEFAULT_ALARM_TITLE);
        setLayout(new BorderLayout());

    }

    private void registerActions() {
        // Step One, create the copy action
        myCopyAction = new CopyAction(myModel);

        // Step Two, add/bind actions to the win.
        ActionMap map = getActionMap();
        // Binding under FindAction's class name routes the platform Find action to the details
        // search. The copy key routes editor copy to myCopyAction.
        map.put(FindAction.class.getName(), new SearchAlarmDetails(myView.getSearchController()));
        map.put(DefaultEditorKit.copyAction, myCopyAction);

        addKeyStroke();
    }

    void addKeyStroke() {
        // These bindings fire while any descendant of the window has focus. Shift+F10 and the
        // context menu key share one popup action.
        InputMap inputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK);
        inputMap.put(key, "AlarmDetailsPopupMenuAction");

        key = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
        inputMap.put(key, "AlarmDetailsPopupMenuAction");

        ActionMap actionMap = getActionMap();
        actionMap.put("AlarmDetailsPopupMenuAction", new AlarmDetailsPopupMenuAction(this, myView));

    }

    protected void deregisterActions() {
        ActionMap map = getActionMap();
        map.remove(DefaultEditorKit.copyAction);
        map.remove(DefaultEditorKit.pasteAction);
        map.remove(FindAction.class.getName());
        myCopyAction.dispose();
        myCopyAction = null;
    }

    protected void deregisterListeners() {
        DomainModel model = DomainModel.getDefault();
        // The type name must match the one used in registerListeners, or the listener stays
        // attached.
        DomainEntityType type = model.lookupDomainType("MONFMC_Alarm");
        GlobalSelection.getDefault().removeEntitySelectionListener(type,
                mySelectionListener);
        myModel.getController().removeEntityDetailsListener(myDetailsListener);
    }

    private void registerListeners() {
        // Step One, track selections in the alarm table.
        if (mySelectionListener == null) {
            mySelectionListener = new MySelectionListener();
        }

        DomainModel model = DomainModel.getDefault();
        DomainEntityType type = model.lookupDomainType("MONFMC_Alarm");
        GlobalSelection.getDefault().addEntitySelectionListener(type,
                mySelectionListener);

        // Step Two, track alarm details activities.
        if (myDetailsListener == null) {
            myDetailsListener = new MyDetailsListener();
        }

        myModel.getController().addEntityDetailsListener(myDetailsListener);
    }

    // Passes the tool-initialisation flag on to the model.
    void setToolInitCall(boolean status) {
        myModel.setToolInitCall(status);
    }

    /**
     * Accepts a new set of alarms, updates the display accordingly.
     * 
     * @param events
     *            The set of events from which to display alarm details.
     * @param resetNavigation
     *            A flag to indicate if the navigation history should be reset
     *            and a new navigation event stored for these events
     */
    void setEvents(EntitySet events, boolean resetNavigation) {
        // Whichever window is activated when this runs decides whether cancelled alarms are
        // dropped. Its name is compared, ignoring case, with the active alarms filter name from
        // the bundle.
        TopComponent tool =
                TopComponent.getRegistry().getActivated();
        String toolname = tool.getName();

        EntityIterator itr = events.iterator();
        // A separate filtered set is built so removals do not disturb the iteration over events.
        // The navigation event below still records the unfiltered events, so navigating back
        // replays the full set.
        EntitySet newEntitySet = new EntitySet(events);
        // With a null iterator, no filtering happens and every event is passed to the model.
        if (itr != null) {
            while (itr.hasNext()) {
                DomainEntity dentity = itr.next();
                Pin pin = null;
                try {
                    // Every entity that reaches the cancel check is released on each branch, and
                    // a pinned one also on an exception, which is logged; the loop goes on.
                    pin =
                            dentity.pin();
                    MonitoringAspect monAspect =
                            (MonitoringAspect) dentity.getAspect("MONFMC_MonitoringAspect",
                                    pin);
                    // when coming from the active alarms view, skip cancelled alarms
                    if (toolname.equalsIgnoreCase(PropertiesHandler.getString(PropertiesHandler.getBundle(EventHelpTool.class),
                            "EventHelpTool.ActiveAlarmsFilterName"))) {
                        if (monAspect.isCancelled()
                                || monAspect.isMarkedForCancel()) {
                            ClientUtilities.releaseEntity(dentity, pin);
                            newEntitySet.remove(dentity);
                        } else {
                            ClientUtilities.releaseEntity(dentity, pin);
                        }
                    } else {
                        ClientUtilities.releaseEntity(dentity, pin);
                    }
                } catch (Exception exp) {
                    ClientUtilities.releaseEntity(dentity, pin);
                    Logger.getLogger("com.nokia.oss.monfmt").log(Level.SEVERE,
                            "Exception Occured", exp);
                }
            }
        }
        myModel.setAlarms(newEntitySet);

        // The history is cleared before the new event is stored, so this event becomes its first
        // entry.
        if (resetNavigation) {
            // Resets all previous browsing data
            NavigationService.getDefault().resetNavigation(this);
            HelpNavigationEvent navigationEvent =
                    new HelpNavigationEvent(events);
            NavigationService.getDefault().storeNavigationEvent(navigationEvent);
        }
    }

    protected void updateDisplayName() {
        // The title depends on the node count: none gives the no-alarm title, one gives that
        // alarm's name, more give the generic details title.
        Node[] nodes = myModel.getNodes(1);
        setActivatedNodes(nodes);

        switch (nodes.length) {
        case 0:
            setDisplayName(DEFAULT_ALARM_TITLE);
            setToolTipText(DEFAULT_ALARM_TITLE);
            break;

        case 1:
            // With non-blank title text, the title is "<node name> - <details title>". Otherwise
            // it is loaded from the manual page in the background.
            if (myView.getAlarmTitleText() != null
                    && myView.getAlarmTitleText().trim().length() != 0) {
                StringBuilder titleText = new StringBuilder();
                titleText.append(UtilitiesHelper.removeNewLineCharacters(nodes[0].getDisplayName()));
                titleText.append(" - ");
                titleText.append(ALARM_DETAILS);
                setToolTipText(WindowsManager.formatMultiLineToolTipText(titleText.toString()));
                setDisplayName(titleText.toString());

            } else {
                // Assumes the single node is a ServiceRegistryNode.
                setToolTitle(myModel.getController(),
                        (ServiceRegistryNode) nodes[0], "Header", myView);
            }
            break;

        default:
            setDisplayName(ALARM_DETAILS);
            setToolTipText(ALARM_DETAILS);
            break;
        }
    }

    /**
     * Reactivate the mapped actions so they will be enabled/disabled
     * appropriate to the new focused/activated component.
     */
    private void activateMappedActions() {
        // This check runs only when assertions are enabled.
        assert SwingUtilities.isEventDispatchThread() : "EventHelpTool must be called on the Event Dispatch Thread!";
        // Re-evaluates isEnabled for the new focus state and stores the result through setEnabled.
        myCopyAction.setEnabled(myCopyAction.isEnabled());
    }

    /**
     * Updates the available lookup items in the UI.
     */
    private void populateLookup() {
        // first, remove any previous events from the lookup
        Lookup.Result result = getLookup().lookup(new Lookup.Template(Node.class));
        Iterator selected = result.allInstances().iterator();
        while (selected.hasNext()) {
            myLookupContent.remove(selected.next());
        }

        // next, determine the new event node set
        Node[] nodes = myModel.getNodes(1);

        // finally, display the new event set in the lookup
        for (int i = 0; i < nodes.length; i++) {
            myLookupContent.add(nodes[i]);
        }
    }

    protected void setToolTitle(final EntityDetailsController controller,
            final ServiceRegistryNode node, final String key,
            final EntityDetailsView view) {

        final DomainEntity alarm = node.getDomainEntity();

        SwingRequest request = new SwingRequest() {
            // the only reason to hang on to this alarm is to
            // make sure we still have the same alarm when done
            // loading.
            private DomainEntity myAlarm = myModel.getAlarm();

            protected Object construct() throws IOException,
                    AgentException {

                URLConnection url =
                        EntityDetailsController.getManpageAgent().getManualPageUrl(alarm,
                                key);
                return EntityDetailsController.loadHtml(url);
            }

            @Override
            protected void finished() {
                // An interrupted request leaves the title unchanged.
                if (!isInterrupted()) {
                    String html = null;

                    try {
                        html = (String) get();
                    } catch (InterruptedException x) {
                    } catch (InvocationTargetException x) {
                        Throwable t = x.getTargetException();
                        Logger.getLogger("com.nokia.oss.monfmt").log(Level.FINE,
                                "Loading manual page failed", t);
                    } finally {
                        // double-check that we actually want to populate the
                        // edit field - we could be handling an alarm that was
                        // selected earlier
                        if (myModel != null
                                && myModel.getAlarm().equals(myAlarm)) {
                            // Fallback title is "<default title> - <details title>". Only this
                            // branch also sets the tooltip.
                            if (html == null) {
                                html = node.getDisplayName().trim();
                                StringBuilder defaultText =
                                        new StringBuilder(controller.getDefaultAlarmTitle(view,
                                                html));
                                defaultText.append(" - ");
                                defaultText.append(ALARM_DETAILS);
                                setDisplayName(defaultText.toString());
                                setToolTipText(defaultText.toString());

                            } else {
                                setDisplayName(controller.retrieveAlarmTitle(node,
                                        view, html));
                            }
                        }

                    }
                }
            }
        };

        // enqueue the request on the controller's queue for this key
        SwingRequestQueue queue = controller.getQueue(key);
        queue.enqueue(request);
    }

    /**
     * Listen for selections occurring to alarms in other views (i.e. the active
     * alarm view, etc.).
     */
    private class MySelectionListener implements EntitySelectionListener {
        public void selectionChanged(EntitySelectionEvent event) {
            // Selections this tool produced itself are ignored, so its own updates do not trigger
            // a new setEvents.
            if (event.getTool() != EventHelpTool.this) {
                // When a row in the Active Alarm Table view is double clicked,
                // this causes the Global Selection of alarms to change and this
                // method to be triggered. When that is done we want to make
                // sure the Alarm Details View filter is empty - not
                // containing the filter value from the previously selected alarm.
                myView.getController().setSearchValue("");
                // Clearing the init flag marks the coming update as driven by a selection
                // elsewhere.
                setToolInitCall(false);
                setEvents(event.getSelection(), true);
            }
        }
    }

    /**
     * Reacts to alarm selections occurring within the AlarmDetails window
     * (essentially drilldowns between correlated alarms).
     */

    protected class MyDetailsListener implements EntityDetailsListener {
        /**
         * Changes the displayed alarm to the alarm we are drilling down into.
         * 
         * @param event
         *            The event which instigated the display change.
         */
        public void drillDown(EntityDetailsEvent event) {
            EntityIterator correlated =
                    event.getSelectedCorrelatedAlarms().iterator();
            // Only the first correlated alarm is shown, and an empty selection changes nothing.
            // The history is not reset here, so navigating back returns to the alarm drilled down
            // from.
            if (correlated.hasNext()) {
                DomainEntity alarm = correlated.next();

                myModel.setAlarm(alarm);
                HelpNavigationEvent navigationEvent =
                        new HelpNavigationEvent(new EntitySet(alarm));
                NavigationService.getDefault().storeNavigationEvent(navigationEvent);
            }
        }

        /**
         * Handles any changes to the set of displayed alarms, updates its
         * actions if necessary.
         * 
         * @param event
         *            The event which instigated the update.
         */
        public void alarmsChanged(EntityDetailsEvent event) {
            // Title and activated nodes are updated first, then the lookup nodes, then action
            // states.
            updateDisplayName();
            populateLookup();
            activateMappedActions();
        }

        public void clipboardLost(EntityDetailsEvent event) {
            activateMappedActions();
        }

        @Override
        public void setDialogTitle() {
            updateDisplayName();

        }
    }
}
