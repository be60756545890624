/*
 * Swing tool window, built on the NetBeans window system, for the alarm tools: event list,
 * history, warning and correlation. It shows an alarm table under a toolbar that holds acknowledge
 * and cancel, a recent-filter combo box, freeze, export and preference buttons, buttons defined in
 * system preferences, and per-severity counters. The view owns the widgets, while
 * DesktopController owns the filter, data source and selection handlers. applyFilter hands each
 * new filter to the controller, then brings the tab name, combo box, header and buttons in line
 * with it. Row colours, severity colours and preference-defined buttons are loaded through
 * java.util.prefs into static fields that every view shares. instance(filter) builds a ready tool
 * through init, and remove() detaches listeners and clears references when the window closes.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desuic.uiclib.swing.FilterAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.FMClieUtilities;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.listeners.FilterListener;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.AlarmCounterListener;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.WarningEventFilter;
import com.nokia.oss.monfmt.fmtevl.module.AbstractActionAdapter;
import com.nokia.oss.monfmt.fmtevl.module.AcknowledgeAction;
import com.nokia.oss.monfmt.fmtevl.module.CancelAction;
import com.nokia.oss.monfmt.fmtevl.module.DisableSoundAction;
import com.nokia.oss.monfmt.fmtevl.module.ExportButtonAction;
import com.nokia.oss.monfmt.fmtevl.module.FMButtonActionListener;
import com.nokia.oss.monfmt.fmtevl.module.ReloadAction;
import com.nokia.oss.monfmt.fmtevl.quickFilter.SaveQuickFilterAction;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadSettings;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsFactory;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.WriteSettings;
import com.nokia.oss.monfmt.fmtevl.toolbar.listeners.FilterComboBoxListener;
import com.nokia.oss.monfmt.fmtevl.util.CellValueProvider;
import com.nokia.oss.monfmt.fmtevl.util.DefaultObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;
import com.nokia.oss.monfmt.fmtevl.util.ETableModel;
import com.nokia.oss.monfmt.fmtevl.util.EnumerationNokiaTableCellRenderer;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;
import com.nokia.oss.monfmt.fmtevl.util.SortDownIcon;
import com.nokia.oss.monfmt.fmtevl.util.SortUpIcon;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;
import com.jalsalor.widgets.ClientProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.actions.AscendingSort;
import org.netbeans.swing.etable.actions.ClearSort;
import org.netbeans.swing.etable.actions.DescendingSort;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

public class DesktopView extends AbstractTool implements DesktopViewInterface {

    private static final Logger LOGGER = Logger.getLogger(DesktopController.class.getName());

    public static final String EVENT_LIST_MODE_NAME = "EventListMode";

    public static final String EVENT_HISTORY_MODE_NAME = "EventHistoryMode";

    private CopyAction myCopyAction;

    private SelectAllAction mySelectAllAction;

    private InstanceContent myLookupContent;

    private static final String DIALOG_TYPE = "DialogType";

    /**
     * Fixed preferred width in pixels of each severity counter label; createEventCounterLabel
     * replaces only the width and keeps the label's computed height.
     */
    private static final double COUNTER_LABEL_WIDTH = 115.0;

    private static final String COUNTER_INITIAL_VALUE = "0";

    /**
     * Length limit passed to getFilterName for the tab title and the combo-box entry; tooltips and
     * error messages call getFilterName(0) instead.
     */
    private static final int MAX_DISPLAY_NAME_IDX = 35;

    private static final String EVENT_TOOL_ALARM_ACTIONS = "MONFMC_Alarm_MONFMT_Event_Tool";

    private static final int PNG_FILE_TYPE = 0;

    private static final int GIF_FILE_TYPE = 1;

    // constants related of Severity Color
    private static final String HEXANUMERIC_REGEX = "\\p{XDigit}+";

    /**
     * Hex colour used when a preference value is not made purely of hex digits, or when a severity
     * key is absent from a colour node that has other keys.
     */
    private static final String DEFAULT_COLOR_VALUE = "FFFFFF";

    /**
     * Supplies per-column reflective getters and cell values to the table renderer; remove() sets
     * it to null.
     */
    private CellValueProvider myCellValueProvider = new CellValueProvider(DesktopView.class, "EventToolTable");

    private static final SortUpIcon SORTUP_ICON = new SortUpIcon(4);

    private static final SortDownIcon SORTDOWN_ICON = new SortDownIcon(4);

    /**
     * Serves both as the popup's visible row count and as the entry cap:
     * maintainMaxFilterComboBoxEntries drops one entry once this many are present, before a new
     * one is inserted at the top.
     */
    private static final int MAX_FILTER_COMBO_BOX_ENTRIES = 10;

    /**
     * Plain String item in the filter combo box meaning no filter; code tells it apart from
     * FilterEntry items with instanceof, so deduplication and the size cap never remove it.
     */
    public static final String NONE_FILTER_ENTRY = PropertiesHandler.getMessage(DesktopView.class,
            "DesktopView.NoneFilterName");

    /**
     * Last enabled state requested for the correlation button, stored apart from the button and
     * readable through getAlarmCorrelationButtonIsEnabledFlag.
     */
    private boolean alarmCorrelatingButtonIsEnabledFlag = true;

    private boolean autoRefreshButtonIsEnabledFlag = true;

    private DesktopController myDesktopController;

    private DFLabel myMinorLabel;

    private DFLabel myMajorLabel;

    private DFLabel myCriticalLabel;

    private DFLabel myWarningLabel;

    private DFLabel myUnknownAlarmsLabel;

    private JToggleButton myCorrelatingAlarmButton;

    private DFToolButton myAcknowledgeAlarmButton;

    private DFToolButton myCancelAlarmButton;

    private DFToolButton myExpansionButton;

    private DFToolButton myAckSoundButton;

    private DFToolButton userPreferenceButton;

    private DFToolButton exportbutton;

    private DFToolButton reloadActionButton;

    private DFToolButton saveQuickFilterButton;

    /**
     * Buttons built from preference nodes whose View value is 1, in preference-node order; the
     * array is sized from nodeMap, so it is empty when no button preferences were loaded.
     */
    private DFToolButton[] myfmButtons = null;

    private TableMouseAdapter myTableMouseAdapter;

    private JToolBar myToolBar;

    private JComboBox myFilterComboBox;

    private DFPanel mainPanel;

    private AbstractActionAdapter myAcknowledgeAlarmButtonListener;

    private AbstractActionAdapter myCancelAlarmButtonListener;

    private DefaultObjectListSelectionModel myObjectListSelectionModel;

    private ActionListener myExpansionButtonListener;

    private AlarmCounterListener myAlarmCounterListener;

    private CorrelationAction myCorrelatedAlarmButtonListener;

    /**
     * Filter mode captured by init; buildToolBar reads it when deciding the correlation button's
     * initial enabled state.
     */
    private int myFilterMode;

    /**
     * Listens to the combo-box model; each programmatic change to the model is wrapped in
     * setReactingOnEvent(false) and setReactingOnEvent(true) so the listener ignores it.
     */
    private FilterComboBoxListener filterComboBoxListener = null;

    private FilterListener filterListener;

    private TableView myTableView;

    private javax.swing.DefaultComboBoxModel myFilterComboBoxModel;

    private DisableSoundAction myAckSoundButtonListener;

    private MouseListener myHeaderMouseAdapter;

    private PasteAction myPasteAction;

    private JToggleButton myFreezeButton;

    private AutoRefreshToggleAction myFreezeButtonListener;

    /**
     * Set to true by applyFilter the first time a quick filter is applied; in that state the combo
     * box, reload and correlation buttons are disabled and the tab shows a locked icon. Within
     * this class only setFreezedMode clears it.
     */
    private boolean isFreezed = false;

    /**
     * Names of every child of the button preference node, including those hidden by View;
     * buildToolBar walks it and skips names that are absent from nodeMap.
     */
    private static String[] nodeArray = null;

    /**
     * Maps each visible button's preference-node name to its eight attributes, stored at the
     * BUTTON_*_INDEX positions; static, so all views share one set.
     */
    private static HashMap<String, Vector<String>> nodeMap = null;

    /**
     * Positions inside each nodeMap vector; loadButtonPreferences inserts the values in exactly
     * this ascending order.
     */
    private static final int BUTTON_TOOL_TIP_INDEX = 0;

    private static final int BUTTON_ICON_INDEX = 1;

    private static final int BUTTON_ALARM_LIST_TOOL_INDEX = 2;

    private static final int BUTTON_ACTION_CLASS_INDEX = 3;

    private static final int BUTTON_ACTION_METHOD_INDEX = 4;

    private static final int BUTTON_METHOD_ARGS_INDEX = 5;

    private static final int BUTTON_MULTISELECT_INDEX = 6;

    private static final int BUTTON_SHORTCUT_INDEX = 7;

    // preferences nodes name constants
    private static final String BUTTON_TOOL_TIP_TEXT = "Tooltip";

    private static final String BUTTON_ICON_TEXT = "Icon";

    private static final String BUTTON_ALARM_LIST_TEXT = "Tool";

    private static final String BUTTON_DISPLAYABLE_TEXT = "View";

    private static final String BUTTON_ACTION_CLASS_TEXT = "ActionClass";

    private static final String BUTTON_ACTION_METHOD_TEXT = "ActionMethod";

    private static final String BUTTON_METHOD_ARGS_TEXT = "Args";

    private static final String BUTTON_MULTISELECT_TEXT = "MultiSelect";

    private static final String BUTTON_SHORTCUT_TEXT = "ShortCutKey";

    /**
     * Default MultiSelect value; enableButtonsForMultiSelect disables any button whose value is 0.
     */
    private static final String DEFAULT_MULTISELECT_TEXT = "0";

    /**
     * Default View value, so a node without the key counts as visible.
     */
    private static final String DEFAULT_VIEW_TEXT = "1";

    /**
     * Default Tool value; dialog code 4 places the button on the event list, warning and history
     * toolbars.
     */
    private static final String DEFAULT_DIALOG_TYPE = "4";

    /**
     * Empty argument array for invoking the renderer's reflective no-argument getters.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    // Variables are for Severity Colors
    private Color backGround1 = new Color(235, 235, 235);

    /**
     * Alternating stripe colours used when row colouring is off: even view rows get the 235 grey
     * of backGround1 and odd rows get this 247 grey.
     */
    private Color backGround2 = new Color(247, 247, 247);

    /**
     * Static map from localized severity name to row colour, filled by setSeverityToColor. The
     * renderer looks colours up through AlarmSeverity.getLocalizedName, so keys must match those
     * names; a severity with no entry gives a null background.
     */
    private static Map<String, Color> severityToColor = new HashMap<String, Color>();

    /**
     * When true, cells without their own colour take their row's severity colour instead of
     * stripes; it comes from the colorRow system preference and is forced to false when the colour
     * node cannot be read.
     */
    private static Boolean isColorRow;

    private static final int HEX_BASE = 16;

    // Preference nodes name constants
    private static final String COLOR_PREFERENCES_NODE_PATH = "/com/nokia/oss/monfmt/severity";

    // Variable for read write settings
    private static ReadSettings viewReadSettings = ReadWriteSettingsFactory.getReadSettings(DesktopViewInterface.class);

    /**
     * Shared helpers that copy tool state to and from the Properties passed to readSettings and
     * writeSettings.
     */
    private static WriteSettings viewWriteSettings = ReadWriteSettingsFactory.getWriteSettings(DesktopViewInterface.class);

    // Shortcut fetcher instance
    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    private DFToolButton selectVisibleColumnsButton;

    private SaveQuickFilterAction saveQuickFilterAction;

    /**
     * Whether the static preferences have already been loaded.
     */
    private static boolean prefsLoaded;

    /**
     * loadPrefs never sets this flag itself, so every constructor re-reads the preferences until a
     * caller sets it to true here.
     */
    public static void setPrefsLoaded(boolean prefsLoaded) {
        DesktopView.prefsLoaded = prefsLoaded;
    }

    /**
     * Tab strip of the enclosing window, found by setTabDisplayer among the siblings of this
     * view's parent; it stays null until addNotify finds one, and callers check
     * isTabDisplayerNotNull before using it.
     */
    private JComponent tabDisplayer;

    /**
     * Whether the window is currently active; addNotify uses it to decide whether a newly found
     * tab strip starts enabled and focused.
     */
    private boolean componentActivated = false;

    /**
     * Creates an empty tool with a BorderLayout and an empty name, loads the shared preferences
     * and creates the lookup; it builds no widgets and applies no filter.
     */
    public DesktopView() {
        setLayout(new BorderLayout());
        setName("");
        loadPrefs();

        createLookup();
    }

    /**
     * Used by instance and cloneComponent; runs init with reopen false and stores a navigation
     * event, and createLookup runs inside init on this path.
     */
    private DesktopView(EventFilter filter) throws EventListException {

        loadPrefs(); // static method called
        init(filter, false, true);
    }

    /**
     * Loads the row-colour flag, severity colours and preference-defined buttons into static
     * fields shared by every view, unless setPrefsLoaded(true) was called first.
     */
    private static void loadPrefs() {
        if (!prefsLoaded) {
            isColorRow = getColorPreferences();
            setSeverityToColor(getPreferences());
            loadButtonPreferences();
        }

    }

    private String normalize(String name) {
        // strips everything that is not a letter or digit
        return name.replaceAll("([^a-zA-z0-9])", "");
    }

    /**
     * Builds a fully initialised tool bound to filter; an EventListException raised by init passes
     * straight through.
     */
    public static DesktopView instance(EventFilter filter) throws EventListException {
        return new DesktopView(filter);
    }

    public JTable getTable() {
        return myTableView.getTable();
    }

    @Override
    public TableView getTableView() {
        return myTableView;
    }

    /**
     * Does nothing in the correlation tool, where buildToolBar never creates the correlation
     * button and the field stays null.
     */
    public void setAlarmCorrelatingButtonEnabled(boolean flag) {
        if (isEventCorrelationTool()) {
            return;
        }

        setAlarmCorrelationButtonIsEnabledFlag(flag);
        myCorrelatingAlarmButton.setEnabled(flag);
    }

    public JToggleButton getCorrelatingAlarmButton() {
        return myCorrelatingAlarmButton;
    }

    /**
     * A selected button makes applyFilter hide correlated alarms, so the selected state gets the
     * Show tooltip and the unselected state the Hide tooltip, each suffixed with the
     * CorrelationAction shortcut.
     */
    @Override
    public void setAlarmCorrelatingButtonSelected(boolean flag) {
        myCorrelatingAlarmButton.setSelected(flag);
        String toolTipText = PropertiesHandler.getMessage(getClass(), "CorrelationAction.HideCorrelatingAlarmToolTipText");

        if (flag) {
            toolTipText = PropertiesHandler.getMessage(getClass(), "CorrelationAction.ShowCorrelatingAlarmToolTipText");
        }
        myCorrelatingAlarmButton.setToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher,
                toolTipText, CorrelationAction.class.getName()));
    }

    @Override
    public boolean isAlarmCorrelatingButtonSelected() {
        return myCorrelatingAlarmButton.isSelected();
    }

    /**
     * Nothing happens until buildToolBar has created the button. History and correlation tools
     * always get the quick-filter unfreeze tooltip; other tools get Freeze, or UnFreeze when the
     * button is already selected. The flag is recorded before the button changes.
     */
    public void setFreezeButtonEnabled(boolean flag) {

        if (myFreezeButton != null) {
            setAutoRefreshButtonIsEnabledFlag(flag);
            final String dialogType = myDesktopController.getDialogType();
            String toolTip;
            if (dialogType.equals("EventHistory")
                    || dialogType.equals("EventCorrelation")) {
                toolTip = PropertiesHandler.getMessage(this.getClass(), "DesktopView.QuickFilterUnFreezeToolTipText");
            }
            else {
                toolTip = PropertiesHandler.getMessage(this.getClass(), "AutoRefreshToggleAction.FreezeToolTipText");
                if (myFreezeButton.isSelected()) {
                    toolTip = PropertiesHandler.getMessage(this.getClass(), "AutoRefreshToggleAction.UnFreezeToolTipText");
                }
            }
            myFreezeButton.setToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTip,
                    AutoRefreshToggleAction.class.getName()));

            myFreezeButton.setEnabled(flag);
        }
    }

    public boolean isFreezedMode() {
        return isFreezed;
    }

    public CopyAction getCopyAction() {
        return myCopyAction;
    }

    public void setCopyAction(CopyAction copyAction) {
        this.myCopyAction = copyAction;
    }

    public void checkAndEnableCopyAction() {
        if (getCopyAction() != null) {
            getCopyAction().setEnabled(getCopyAction().isEnabled());
        }
    }

    public SelectAllAction getSelectAllAction() {
        return mySelectAllAction;
    }

    /**
     * Runs on every activation, so new copy, select-all and paste actions replace earlier entries
     * in the action map under the standard editor-kit keys and "select-all"; the copy action is
     * bound to the controller's selection model.
     */
    private void registerActions() {
        myCopyAction = new CopyAction(getController().getSelectionModel());
        mySelectAllAction = new SelectAllAction();

        myPasteAction = new PasteAction(myDesktopController);
        ActionMap map = getActionMap();

        map.put(DefaultEditorKit.copyAction, myCopyAction);
        map.put("select-all", mySelectAllAction); // Mapping of select all
        // functionality
        map.put(DefaultEditorKit.pasteAction, myPasteAction);
    }

    /**
     * Removes the three keys that registerActions put in; called from remove().
     */
    private void deRegisterActions() {
        ActionMap map = getActionMap();
        if (map != null) {
            map.remove(DefaultEditorKit.copyAction);
            map.remove("select-all");
            map.remove(DefaultEditorKit.pasteAction);
        }
    }

    private void activateMappedActions() {
        boolean flag = myCopyAction.isEnabled();
        myCopyAction.setEnabled(flag);
        boolean flagForSelectAll = mySelectAllAction.isEnabled();
        mySelectAllAction.setEnabled(flagForSelectAll);
    }

    /**
     * Chooses the help id by dialog type; any type other than the four listed keeps the default
     * tag.
     */
    public HelpCtx getHelpCtx() {
        String type = myDesktopController.getDialogType();
        String tag = "DN7060947"; // default help tag
        if ("EventCorrelation".equals(type)) {
            tag = "mondtools,Alarm Correlation Help";
        }
        else if ("EventList".equals(type)) {
            tag = "mondtools,Alarm List Help";
        }
        else if ("EventHistory".equals(type)) {
            tag = "mondtools,Alarm History Help";
        }
        else if ("Warning".equals(type)) {
            tag = "mondtools,Warning List Help";
        }

        HelpCtx help = new HelpCtx(tag);

        return help;
    }

    // setting all the references null to avoid memory leak
    public void remove() {

        // Listeners are detached first, while every widget and the controller still exist, and
        // fields are cleared only afterwards. The column selection model had the table's selection
        // model, myObjectListSelectionModel, added as a listener in addTableViewSelectionModels,
        // and the cast here removes that same object.
        myTableView.getTable().getTableHeader().removeMouseListener(myHeaderMouseAdapter);
        myTableView.getTable().removeMouseListener(myTableMouseAdapter);
        myTableView.getTable().getSelectionModel().removeListSelectionListener(getController().getEventSelectionHandler());
        myTableView.getTable().getSelectionModel()
                .removeListSelectionListener(getController().getSelectionLimitNotificationDisplayHandler());
        myObjectListSelectionModel.removeListSelectionListener(myDesktopController.getEventSelectionHandler());
        myObjectListSelectionModel.removeListSelectionListener(myDesktopController
                .getSelectionLimitNotificationDisplayHandler());
        myTableView.getTable().getColumnModel().getSelectionModel()
                .removeListSelectionListener((ListSelectionListener) myTableView.getTable().getSelectionModel());
        myAcknowledgeAlarmButton.removeActionListener(myAcknowledgeAlarmButtonListener);
        myCancelAlarmButton.removeActionListener(myCancelAlarmButtonListener);

        final String activeFilterName = PropertiesHandler.getMessage(this.getClass(),
                "ActiveEventFilter.DataSourceActiveAlarmsFilterName");

        // The ack-sound listener is removed only when the tab title equals the active-alarms
        // filter name; addAckSoundButton creates that button only for event-list tools.
        if (getDisplayName().equals(activeFilterName) && myAckSoundButton != null) {
            myAckSoundButton.removeActionListener(myAckSoundButtonListener);
        }

        if (myCorrelatingAlarmButton != null) {
            myCorrelatingAlarmButton.removeActionListener(myCorrelatedAlarmButtonListener);
        }
        myFilterComboBoxModel.removeListDataListener(filterComboBoxListener);

        myExpansionButton.removeActionListener(myExpansionButtonListener);
        saveQuickFilterButton.removeActionListener(saveQuickFilterAction);
        this.deRegisterActions();

        // The controller and the table view release their own resources before the recursive
        // listener sweep and destroyComponent walk what is left of this component tree.
        myDesktopController.remove();
        myTableView.remove();
        myTableView = null;
        this.removeListenersFromView(this);
        SwingMemoryUtilities.destroyComponent(this);

        filterComboBoxListener = null;
        myHeaderMouseAdapter = null;
        myCorrelatedAlarmButtonListener = null;
        myAlarmCounterListener = null;
        myExpansionButton = null;
        myExpansionButtonListener = null;
        // removeAll drops the combo box's child components, not its items; the items remain in
        // myFilterComboBoxModel.
        myFilterComboBox.removeAll();
        myFilterComboBox = null;
        myTableMouseAdapter = null;
        // Runs after most fields are nulled, so it depends only on filterListener itself, which
        // this method never clears.
        filterListener.deRegisterListener();

        mySelectAllAction = null;

        myObjectListSelectionModel = null;
        myCellValueProvider = null;
        myDesktopController = null;
        myMinorLabel = null;
        myMajorLabel = null;
        myCriticalLabel = null;
        myWarningLabel = null;
        myUnknownAlarmsLabel = null;
        myCorrelatingAlarmButton = null;
        myAcknowledgeAlarmButton = null;
        myCancelAlarmButton = null;
        myTableMouseAdapter = null;

        remove(this.myToolBar);
        myToolBar = null;

        myAcknowledgeAlarmButtonListener = null;
        myCancelAlarmButtonListener = null;

        myCopyAction = null;
        mySelectAllAction = null;

        ToolLogger.getTraceLog().exiting(getClass().getName(), "componentClosed()");
    }

    /**
     * Reloads the current filter's alarms through the controller with reload mode 0, the same mode
     * that applyFilter(filter) passes.
     */
    public void refresh() {
        myDesktopController.reloadBusinessObjects(0);
    }

    /**
     * Main path for switching filters: it sets the freeze state, copies the hide-correlated flag,
     * and has the controller run the query. The tab name, combo box, filter listener, header and
     * buttons then follow the new filter. The token returned is the controller's, unchanged.
     */
    public QueryToken applyFilter(EventFilter aFilter, int reloadMode, boolean storeNavigationEvent)
            throws EventListException {
        // if aFilter = Freezed
        // Enable new Button if alreeady not Enabled

        setToolTipOfFreezeButton(aFilter);

        // Freezing happens once. The first quick-mode filter applied while not frozen selects and
        // enables the freeze button, disables the combo, reload and correlation buttons, resets
        // navigation for this tool, and swaps in the locked icon and the frozen tooltip. Later
        // quick filters skip this block because isFreezed is already true.
        if ((myFreezeButton != null)) {
            if (!isFreezed) {
                if (aFilter.getFilterMode() == EventFilter.QUICK_FILTER_MODE) {
                    myFreezeButton.setEnabled(true);
                    myFreezeButton.setSelected(true);
                    enableSaveQuickFilterButton();
                    final String aToolTip = PropertiesHandler.getMessage(this.getClass(),
                            "DesktopView.FrozenListToolTipText");
                    final String aLabel = this.getToolName(myDesktopController.getFilter());
                    // disable alarm correlation button
                    this.setAlarmCorrelatingButtonEnabled(false);
                    // disable combo
                    myFilterComboBox.setEnabled(false);
                    if (reloadActionButton != null) {
                        reloadActionButton.setEnabled(false);
                    }

                    if (!isFreezed) {
                        NavigationService nav = NavigationService.getDefault();
                        nav.resetNavigation(this);
                    }

                    setIcon(WindowsManager.loadToolIcon(DesktopView.class, this.getController().getDialogType(), "Locked")
                            .getImage());
                    setToolTipText(aToolTip + ' ' + aLabel);
                    isFreezed = true;
                    ToolLogger.getTraceLog().fine("Freeze state enabled for Event Tool");

                }

            }
        }
        // Correlation tools have no correlation button, so only other tools copy its selected
        // state into the filter before the query runs.
        if (!isEventCorrelationTool()) {
            aFilter.setHideCorrelatedAlarms(this.isAlarmCorrelatingButtonSelected());
        }
        // The controller takes the filter before the later steps because resetHeaderRenderer reads
        // the filtering attributes back from the controller's current filter.
        QueryToken queryToken = myDesktopController.applyFilter(aFilter, reloadMode, storeNavigationEvent);
        setDisplayName(aFilter);
        updateFilterComboBoxByEntry(aFilter);
        filterListener.registerFilterListener(aFilter.getFilterableEntitiesList());
        resetHeaderRenderer();
        // disable the ack and cancel buttons
        DesktopViewUtility.getInstance().disableAckAndCancelButtons(this.getAcknowledgeAlarmButton(),
                this.getCancelAlarmButton());
        // The correlation tool's combo box ends up disabled after every apply, whatever the
        // earlier steps set.
        if (isEventCorrelationTool()) {
            myFilterComboBox.setEnabled(false);
        }
        return queryToken;
    }

    /**
     * Builds a filter-folder domain entity from a FilterEntityKey and wraps it in a
     * ServiceRegistryNode; SaveQuickFilterAction.enable then decides from that node whether the
     * save button is enabled.
     */
    void enableSaveQuickFilterButton() {

        long filterFolderKey = 0;
        FilterEntityKey entityKey = new FilterEntityKey(filterFolderKey, FilterFolderValue.class.getName());
        DomainEntity instance = createDomainEntity(entityKey);
        saveQuickFilterButton.setEnabled(saveQuickFilterAction
                .enable(new Node[] { createServiceRegistryNode(instance) }));
    }

    private ServiceRegistryNode createServiceRegistryNode(DomainEntity instance) {
        return new ServiceRegistryNode(instance);
    }

    private DomainEntity createDomainEntity(FilterEntityKey entityKey) {
        return DomainEntity.instance("DESFIL_Filter", entityKey);
    }

    /**
     * Acts only on quick-mode filters: it sets the unfreeze tooltip with the freeze action's
     * shortcut and re-evaluates the save button before applyFilter's freeze handling runs.
     */
    private void setToolTipOfFreezeButton(EventFilter aFilter) {
        if ((myFreezeButton != null) && (aFilter.getFilterMode() == EventFilter.QUICK_FILTER_MODE)) {
            String defaultToolTip = PropertiesHandler.getMessage(this.getClass(),
                    "DesktopView.QuickFilterUnFreezeToolTipText");
            myFreezeButton.setToolTipText(getToolTipTextWithAction(defaultToolTip));
            enableSaveQuickFilterButton();
        }
    }

    String getToolTipTextWithAction(String toolTip) {
        return DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTip,
                AutoRefreshToggleAction.class.getName());
    }

    // This is the important method for updating tool for a new filter
    @Override
    public QueryToken applyFilter(final EventFilter aFilter) throws EventListException {

        // Uses reload mode 0 and stores a navigation event; setDefaultFilterState calls the full
        // form with false instead.
        return applyFilter(aFilter, 0, true);

    }

    @Override
    public DesktopController getController() {
        // Creates the controller lazily on first call. Several methods read myDesktopController
        // directly and rely on this call having happened; after remove() has cleared the field,
        // the next call builds a new controller.
        if (myDesktopController == null) {
            this.myDesktopController = new DesktopController(this);
        }

        return this.myDesktopController;
    }

    public void addAlarmCounterListener(final AlarmCounterListener listener) {
        this.getController().getDatasource().subscribeAlarmCounterListener(listener);
    }

    public void removeAlarmCounterListener(final AlarmCounterListener listener) {
        this.getController().getDatasource().removeAlarmCounterListener(listener);
    }

    /**
     * Actions are registered before activateMappedActions reads them, and the tab strip is enabled
     * and given its Tab key handling before focus is moved to it.
     */
    protected void componentActivated() {
        mainPanel.setEnabled(true);
        componentActivated = true;
        this.registerActions();
        this.activateMappedActions();
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(true);
            this.addTabSupportToMainTool();
            this.setFocusOnTabDisplayer();
        }
    }

    /**
     * Disables the panel and the tab strip while another window is active; componentActivated
     * enables both again.
     */
    @Override
    protected void componentDeactivated() {
        super.componentDeactivated();
        mainPanel.setEnabled(false);
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(false);
        }
        componentActivated = false;
    }

    /**
     * Deferred with invokeLater, so the focus request runs after the event currently being
     * processed has finished.
     */
    void setFocusOnTabDisplayer() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                tabDisplayer.setFocusable(true);
                tabDisplayer.requestFocusInWindow();
            }
        });

    }

    protected EventListException createEventListException(final String message) {
        return new EventListException(message);
    }

    protected DesktopController createDesktopController(final DesktopView instance) {
        return new DesktopController(instance);
    }

    // Read and store the settings of the tool.

    public void readSettings(Properties props) {
        // Both methods delegate to the shared settings helpers created for DesktopViewInterface.
        viewReadSettings.readSettings(props, this, true);
    }

    public void writeSettings(Properties props) {
        viewWriteSettings.writeSettings(props, this);
    }

    /**
     * Checks, if a given set of properties can be used to restore the tool from registry.
     * 
     * @param props
     *            the properties object used to read the properties from the registry.
     * @return flag indicating, if the properties are okay for restoring this tool.
     */
    public static boolean isValidToolSettings(Properties props) {
        boolean valid = false;
        // If dialog type is null, return false
        final String dialogType = props.getProperty(DIALOG_TYPE);
        if (dialogType != null) {
            // Check, if dialog type is correct. If so, set valid flag.
            if (dialogType.equals("EventCorrelation")
                    || dialogType.equals("EventHistory")
                    || dialogType.equals("EventList")
                    || dialogType.equals("Warning")) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Closing the window runs the full teardown in remove().
     */
    protected void componentClosed() {
        this.remove();
    }

    @Override
    public TopComponent cloneComponent() {
        // The cast requires the controller's filter to be an AbstractEventFilterImpl. A quick-mode
        // filter gets a fresh view bound to the same filter object in place of the superclass
        // clone; if building that view fails, the superclass clone is returned.
        AbstractEventFilterImpl filter = (AbstractEventFilterImpl) getController().getFilter();
        TopComponent obj = super.cloneComponent();
        if (filter.getFilterMode() == EventFilter.QUICK_FILTER_MODE) {
            try {
                obj = DesktopView.instance(filter);
            }
            catch (EventListException e) {
                ToolLogger.getTraceLog().info(e.getMessage());
            }
        }
        return obj;
    }

    @Override
    public void applyFilterIfNeeded(
            boolean storeNavigationEvent,
            int reloadMode,
            EventFilter filterToApply,
            EventFilter finalFilter) throws EventListException {
        // Prefers filterToApply and falls back to finalFilter only when filterToApply is null.
        if (filterToApply != null) {
            applyFilter(filterToApply, reloadMode, storeNavigationEvent);
        }
        else {
            applyFilter(finalFilter, reloadMode, storeNavigationEvent);
        }

    }

    @Override
    public void init(EventFilter filter, boolean reopenTool, boolean isStoreNavigationEvent) throws EventListException {
        this.myFilterMode = filter.getFilterMode();
        setDisplayName(filter);
        this.setLayout(new BorderLayout());
        filterListener = new FilterListener(this);

        filterListener.registerFilterListener(filter.getFilterableEntitiesList());
        // updateFilterComboBoxByEntry below uses filterComboBoxListener and the combo model, which
        // only buildToolBar creates, so the toolbar must exist by the time the controller's init
        // returns.
        getController().init(filter, reopenTool);
        this.updateFilterComboBoxByEntry(filter);

        // event table view gets added even without any rows (!) for outgoing navigation
        this.addTableViewSelectionModels();

        this.getController().getPreferenceController().startListeningTableColumnModel();
        if (isStoreNavigationEvent) {
            this.getController().storeNavigationEvent();
        }
        this.getTable().setVisible(true);

        // Does nothing if the public constructor already created the lookup.
        this.createLookup();
        ToolLogger.getTraceLog().fine("DesktopView Initialised");
    }

    public DFPanel getPanel() {
        return this.mainPanel;
    }

    /**
     * Builds the table first and the toolbar second, puts both into mainPanel, and adds mainPanel
     * to this component last. createTableView and buildToolBar read myDesktopController directly,
     * so the controller must already exist.
     */
    void buildUI() throws EventListException {
        ToolLogger.getTraceLog().entering(getClass().getName(), "buildUI()");

        mainPanel = new DFPanel();
        mainPanel.setLayout(new BorderLayout());

        myTableView = createTableView();
        enableKeyBoardSortActions();
        mainPanel.add(myTableView, BorderLayout.CENTER);

        buildMenuBar();
        suppressNavigationOnToolbar();
        mainPanel.add(myToolBar, BorderLayout.NORTH);

        ToolLogger.getTraceLog().fine("UI Components initialised");

        setIcon(WindowsManager.loadToolIcon(DesktopView.class, this.getController().getDialogType()).getImage());

        ToolLogger.getTraceLog().exiting(getClass().getName(), "buildUI()");
        this.add(mainPanel);
        this.setFocusTraversalPolicyProvider(true);
    }

    /**
     * Adds only action-map entries; sorting is triggered by whichever input-map bindings use these
     * names.
     */
    private void enableKeyBoardSortActions() {
        ETable eTable = myTableView.getTable();
        eTable.getActionMap().put("AscendingAction", new AscendingSort());
        eTable.getActionMap().put("DescendingAction", new DescendingSort());
        eTable.getActionMap().put("ClearAction", new ClearSort());
    }

    /**
     * Removes the arrow-key navigation actions from the parent action map the toolbar inherits, so
     * those keys are not taken by the toolbar while the view has focus.
     */
    private void suppressNavigationOnToolbar() {
        // Toolbar collecting Navigation keyboard shortcuts from DesktopView
        myToolBar.getActionMap().getParent().remove("navigateRight");
        myToolBar.getActionMap().getParent().remove("navigateLeft");
        myToolBar.getActionMap().getParent().remove("navigateUp");
        myToolBar.getActionMap().getParent().remove("navigateDown");
    }

    /**
     * Swaps the Node instances in this tool's lookup. Every current Node is removed one by one,
     * and a failure on one is logged while the rest still go; then myNodes are added in order. The
     * view itself and its action map stay in the lookup.
     */
    public void populateLookup(Node[] myNodes) {

        // remove 'old' nodes from lookup
        Lookup.Result result = this.getLookup().lookup(new Lookup.Template(Node.class));
        Iterator selected = result.allInstances().iterator();
        while (selected.hasNext()) {
            try {
                Object testSelected = selected.next();
                this.myLookupContent.remove(testSelected);
            }
            catch (Exception e) {
                LOGGER.log(Level.INFO, "Exception from remove", e);
            }
        }

        // add new nodes to lookup

        for (int i = 0; i < myNodes.length; i++) {
            this.myLookupContent.add(myNodes[i]);
        }

    }

    /**
     * Creates the lookup only once; it holds this view, its action map, and later the nodes from
     * populateLookup, and associateLookup attaches it to the window.
     */
    public void createLookup() {
        if (myLookupContent == null) {
            this.myLookupContent = new InstanceContent();
            this.myLookupContent.add(this);
            // add the ActionMap itself
            ActionMap map = this.getActionMap();
            this.myLookupContent.add(map);
            AbstractLookup lookup = new AbstractLookup(this.myLookupContent);
            this.associateLookup(lookup);
        }
    }

    AlarmCounterListener getAlarmCounterListener() {
        return myAlarmCounterListener;
    }

    DFToolButton getCancelAlarmButton() {
        return myCancelAlarmButton;
    }

    public void enableCancelAlarmButton() {
        myCancelAlarmButton.setEnabled(true);
    }

    public void disableCancelAlarmButton() {
        myCancelAlarmButton.setEnabled(false);

    }

    DFToolButton getAcknowledgeAlarmButton() {
        return myAcknowledgeAlarmButton;
    }

    public void enableAcknowledgeAlarmButton() {
        myAcknowledgeAlarmButton.setEnabled(true);
    }

    public void disableAcknowledgeAlarmButton() {
        myAcknowledgeAlarmButton.setEnabled(false);

    }

    DFToolButton getAckSoundButton() {
        return myAckSoundButton;
    }

    public void disableAckSoundButton() {
        myAckSoundButton.setEnabled(false);
    }

    /**
     * Requires buildToolBar to have run; when there are no preference buttons the array is empty
     * and the loop does nothing.
     */
    void enableAllFMButtons() {
        final int buttonCount = myfmButtons.length;
        for (int i = 0; i < buttonCount; i++) {
            myfmButtons[i].setEnabled(true);
        }
    }

    void disableAllFMButtons() {
        final int buttonCount = myfmButtons.length;
        for (int i = 0; i < buttonCount; i++) {
            myfmButtons[i].setEnabled(false);
        }
    }

    /**
     * Applies to multiple selections: a button is enabled only when its MultiSelect value is not
     * 0, so a node without the key gets the default 0 and stays disabled. Attributes are looked up
     * by each button's action command, which has to equal its preference-node name.
     */
    void enableButtonsForMultiSelect() {
        int multiselect;
        for (int i = 0; i < myfmButtons.length; i++) {
            Vector<String> buttonAtrrVec = nodeMap.get(myfmButtons[i].getActionCommand());
            multiselect = Integer.parseInt((buttonAtrrVec.get(BUTTON_MULTISELECT_INDEX)));
            if (multiselect == 0)
                myfmButtons[i].setEnabled(false);
            else
                myfmButtons[i].setEnabled(true);
        }

    }

    boolean isSelectionEmpty() {
        return myObjectListSelectionModel.isSelectionEmpty();
    }

    /**
     * Passes the current filter's attribute keys to the table view, then resizes and repaints the
     * header so it reflects them.
     */
    private void resetHeaderRenderer() {
        final java.util.List<AnchoredAttribute> filteringAttributes = getController().getFilter().getFilteringAttributesList();

        myTableView.resetFilterAttributes(toStringList(filteringAttributes));
        myTableView.getTable().getTableHeader().resizeAndRepaint();
    }

    /**
     * Null input yields an empty list; the order of the attributes is kept.
     */
    private java.util.List<String> toStringList(final List<AnchoredAttribute> filteringAttributes) {
        final List<String> result = new ArrayList<String>();

        if (filteringAttributes != null) {
            Iterator<AnchoredAttribute> iter = filteringAttributes.iterator();
            while (iter.hasNext()) {
                result.add(iter.next().getAttributeKey());
            }
        }

        return result;
    }

    private TableView createTableView() {
        java.util.List<AnchoredAttribute> attributes = myDesktopController.getFilter().getFilteringAttributesList();
        List<String> attributeNames = toStringList(attributes);
        TableView tableView = new TableView(myDesktopController, new DesktopViewTableCellRenderer(this.myCellValueProvider),

        new EventListPopupMenuFactory(EVENT_TOOL_ALARM_ACTIONS), attributeNames);
        JTableHeader header = tableView.getTable().getTableHeader();
        header.setName("DesktopView TableHeader");

        // The header listener whose class name contains ETable is removed and wrapped in
        // TableHeaderMouseAdapter. From then on its clicks reach it only through that wrapper, and
        // its other mouse events no longer arrive.
        MouseListener[] listeners = header.getMouseListeners();
        MouseListener etableListener = null;
        // Find the ETable's header mouse listener
        for (int i = 0; i < listeners.length; i++) {
            final String className = listeners[i].getClass().getName();
            if (className.indexOf("ETable") > -1) {
                etableListener = listeners[i];
                break;
            }
        }

        // Remove current listener (to keep a reference to the mouse listener for internal calls)
        header.removeMouseListener(etableListener);

        // Now add custome TableHeaderMouseAdapter
        myHeaderMouseAdapter = new TableHeaderMouseAdapter(etableListener);
        header.addMouseListener(myHeaderMouseAdapter);

        myTableMouseAdapter = new TableMouseAdapter();
        tableView.getTable().addMouseListener(myTableMouseAdapter);

        return tableView;
    }

    /**
     * Installs the custom selection model only once. Besides the two controller handlers, the
     * model also listens to the column model's selection, so column changes reach it too.
     */
    private void addTableViewSelectionModels() {
        if (myObjectListSelectionModel == null) {
            ETable table = myTableView.getTable();
            myObjectListSelectionModel = new DefaultObjectListSelectionModel(table);
            table.setSelectionModel(myObjectListSelectionModel);

            myObjectListSelectionModel.addListSelectionListener(getController()
                    .getSelectionLimitNotificationDisplayHandler());
            myObjectListSelectionModel.addListSelectionListener(getController().getEventSelectionHandler());

            myTableView.getTable().getColumnModel().getSelectionModel().addListSelectionListener(myObjectListSelectionModel);
        }
    }

    /**
     * Unlike addTableViewSelectionModels, this always installs a new model and selects rows 0 to
     * rowCount-1; for example, 25 rows give the interval 0 to 24.
     */
    public void addToSelectionModels() {
        ETable table = myTableView.getTable();
        myObjectListSelectionModel = new DefaultObjectListSelectionModel(table);
        ETableModel tableModel = (ETableModel) table.getModel();
        table.setSelectionModel(myObjectListSelectionModel);

        myObjectListSelectionModel.addListSelectionListener(getController()
                .getSelectionLimitNotificationDisplayHandler());
        myObjectListSelectionModel.addListSelectionListener(getController().getEventSelectionHandler());

        int max = tableModel.getRowCount();
        myObjectListSelectionModel.setSelectionInterval(0, max - 1);

        myTableView.getTable().getColumnModel().getSelectionModel().addListSelectionListener(myObjectListSelectionModel);

    }

    /**
     * Hides the model change from filterComboBoxListener; the finally block restores reacting even
     * if the removal throws.
     */
    @Override
    public void deleteFilterEntry(final FilterEntry comboboxEntry) {
        try {
            filterComboBoxListener.setReactingOnEvent(false);
            myFilterComboBoxModel.removeElement(comboboxEntry);
        }
        finally {
            filterComboBoxListener.setReactingOnEvent(true);
        }
    }

    /**
     * Removes the first entry whose filterable-entity lists equal the filter's, with the listener
     * muted.
     */
    public void deleteFilterEntry(final EventFilter eventFilter) {
        try {
            filterComboBoxListener.setReactingOnEvent(false);
            removeIdenticalFilterEntry(eventFilter);
        }
        finally {
            filterComboBoxListener.setReactingOnEvent(true);
        }
    }

    /**
     * A filter whose truncated name equals its default name selects the NONE entry. Any other
     * non-quick filter moves to the top: an equal entry is removed, the list is trimmed to make
     * room, and the new entry is inserted at index 0 and selected. Quick filters leave the entries
     * alone. If the filter turns out to be deleted, the user is told and its entry is removed.
     */
    @Override
    public void updateFilterComboBoxByEntry(final EventFilter filter) {
        try {
            filterComboBoxListener.setReactingOnEvent(false);

            final String comboBoxEntryName = filter.getFilterName(MAX_DISPLAY_NAME_IDX);

            if (filter.getDefaultFilterName().equals(comboBoxEntryName)) {
                final Object comboBoxEntry = NONE_FILTER_ENTRY;
                myFilterComboBoxModel.setSelectedItem(comboBoxEntry);
            }
            // freeze filters are not added to the combo box
            else if (filter.getFilterMode() != EventFilter.QUICK_FILTER_MODE) {
                final Object comboBoxEntry = new FilterEntry(filter.getFilterName(MAX_DISPLAY_NAME_IDX), filter
                        .getFilterableEntitiesList());
                this.removeIdenticalFilterEntry(filter);
                this.maintainMaxFilterComboBoxEntries();
                myFilterComboBoxModel.insertElementAt(comboBoxEntry, 0);
                myFilterComboBoxModel.setSelectedItem(comboBoxEntry);
            }
            myFilterComboBox.setToolTipText(com.nokia.oss.monfmt.fmtevl.util.WindowsManager
                    .formatMultiLineToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(
                            shortcutKeyFetcher, filter.getFilterDescription(), FilterAction.class.getName())));

        }
        catch (EntityDeletedException e) {

            DialogDisplayerUtil.notifyFilterDeleted(filter.getFilterName(0));
            removeIdenticalFilterEntry(filter);

        }
        finally {
            filterComboBoxListener.setReactingOnEvent(true);
        }
    }

    /**
     * Compares by filterable-entity lists through FMClieUtilities.isEqual, not by name, and
     * removes at most the first match; the NONE string entry is skipped.
     */
    private void removeIdenticalFilterEntry(EventFilter filter) {
        for (int i = 0; i < myFilterComboBoxModel.getSize(); i++) {
            final Object entry = myFilterComboBoxModel.getElementAt(i);
            if (entry instanceof FilterEntry) {
                boolean isEqual = FMClieUtilities.isEqual(((FilterEntry) entry).getFilterableEntitiesList(), filter
                        .getFilterableEntitiesList());
                if (isEqual) {
                    myFilterComboBoxModel.removeElementAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Reading each simple filter's display name serves as a probe: an EntityDeletedException marks
     * the entry for removal, while an AgentException leaves it in place. Entries are collected
     * first and removed afterwards, so indices do not shift during the scan.
     */
    @Override
    public void removeDeletedFiltersFromCombobox() {
        List<FilterEntry> entriesToBeRemoved = new ArrayList<FilterEntry>();
        for (int comboboxIndex = 0; comboboxIndex < myFilterComboBoxModel.getSize(); comboboxIndex++) {
            Object comboboxEntry = myFilterComboBoxModel.getElementAt(comboboxIndex);
            boolean isDeleted = false;
            try {
                if (comboboxEntry instanceof FilterEntry) {
                    List<FilterableEntitiesList> filterableEntity = ((FilterEntry) comboboxEntry).getFilterableEntitiesList();
                    if (filterableEntity != null) {
                        Iterator<FilterableEntitiesList> iaSetsIter = filterableEntity.iterator();
                        while (iaSetsIter.hasNext()) {
                            FilterableEntitiesList complexFilter = iaSetsIter.next();
                            Iterator<DomainEntity> iaIter = complexFilter.iterator();
                            while (iaIter.hasNext()) {
                                DomainEntity simpleFilter = iaIter.next();
                                // reading the display name throws for deleted filters
                                String displayName = simpleFilter.getDisplayName();
                            }
                        }
                    }
                }
            }
            catch (EntityDeletedException ede) {
                ClientLogger.getTraceLog().info("exception occured as the filter has been deleted :" + ede.getMessage());
                isDeleted = true;
            }
            catch (AgentException ae) {
                ClientLogger.getTraceLog().fine("agent exception while retrieving filter :" + ae.getMessage());
            }

            if (isDeleted) {
                entriesToBeRemoved.add((FilterEntry) comboboxEntry);
            }
        }

        filterComboBoxListener.setReactingOnEvent(false);

        for (FilterEntry fe : entriesToBeRemoved) {
            myFilterComboBoxModel.removeElement(fe);
        }

        filterComboBoxListener.setReactingOnEvent(true);

    }

    /**
     * Acts only when 10 or more items are present. Scanning from the bottom, it removes the last
     * FilterEntry that is not a default and stops; with 10 items this leaves 9, and the caller's
     * insert brings the count back to 10. If every FilterEntry is a default, nothing is removed.
     */
    private void maintainMaxFilterComboBoxEntries() {

        // only entries which are no default filters are removed from the combobox
        if (myFilterComboBoxModel.getSize() >= MAX_FILTER_COMBO_BOX_ENTRIES) {
            for (int i = myFilterComboBoxModel.getSize() - 1; i >= 0; i--) {
                Object entry = myFilterComboBoxModel.getElementAt(i);
                if (entry instanceof FilterEntry) {
                    FilterEntry filterEntry = (FilterEntry) entry;
                    if (!filterEntry.isDefault()) {
                        myFilterComboBoxModel.removeElementAt(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets three things from one filter: the component name, passed through normalize; the tab
     * title, limited by MAX_DISPLAY_NAME_IDX; and a multi-line tooltip from getFilterName(0). The
     * truncated title is returned.
     */
    @Override
    public String setDisplayName(EventFilter filter) {
        // set tool name
        final String displayName = filter.getFilterName(MAX_DISPLAY_NAME_IDX);
        setName(normalize(displayName));

        // set display name
        setDisplayName(displayName);

        // set ToolTip info
        String toolTipMessage = filter.getFilterName(0);
        setToolTipText(com.nokia.oss.monfmt.fmtevl.util.WindowsManager.formatMultiLineToolTipText(toolTipMessage));

        return displayName;
    }

    /**
     * Returns null for filters that are not AbstractEventFilterImpl and for dialog types other
     * than EventList, EventHistory and Warning, such as the correlation tool.
     */
    protected String getToolName(final EventFilter filter) {
        String toolName = null;

        final String aDialogType = filter.getDialogType();

        if ((filter instanceof AbstractEventFilterImpl)
                && ((aDialogType.equals("EventList")
                        || aDialogType.equals("EventHistory") || aDialogType
                        .equals("Warning")))) {
            toolName = ((AbstractEventFilterImpl) filter).getFilterName(MAX_DISPLAY_NAME_IDX);
        }

        return toolName;
    }

    /**
     * Toolbar layout from left to right: the expansion button, then the buttons and combo box from
     * buildToolBar, then a separator and horizontal glue that push the counters from
     * buildEventCounterBar to the right end.
     */
    private void buildMenuBar() {
        myToolBar = new JToolBar();
        myToolBar.setFloatable(false);
        myToolBar.setRollover(true);
        myToolBar.setName("DesktopViewToolbar");

        // Expand / Collapse the toolbar
        myExpansionButton = new DFToolButton();
        myExpansionButton.setName("CollapseExpandButton");
        myExpansionButton.setSize(SORTUP_ICON.getIconWidth(), SORTUP_ICON.getIconHeight());
        myExpansionButton.setIcon(SORTUP_ICON);
        myExpansionButton.setToolTipText(PropertiesHandler
                .getMessage(DesktopView.class, "DesktopView.ExpansionButtonToolTipText"));

        // Toggles by icon identity. SORTUP means expanded, so a click hides every toolbar child
        // except the toolbar and this button and switches to SORTDOWN; the next click shows
        // everything again.
        myExpansionButton.addActionListener(myExpansionButtonListener = new ActionListener() {

            private JComponent[] myVisibleComponents = { myToolBar, myExpansionButton };

            @Override
            public void actionPerformed(ActionEvent e) {
                if (myExpansionButton.getIcon() == SORTUP_ICON) {
                    WindowsManager.setVisibleAll(false, myToolBar, myVisibleComponents);
                    myExpansionButton.setIcon(SORTDOWN_ICON);
                }
                else if (myExpansionButton.getIcon() == SORTDOWN_ICON) {
                    WindowsManager.setVisibleAll(true, myToolBar, null);
                    myExpansionButton.setIcon(SORTUP_ICON);
                }
            }
        });
        myToolBar.add(myExpansionButton);

        buildToolBar(myToolBar);

        myToolBar.addSeparator();
        myToolBar.add(Box.createHorizontalGlue());

        buildEventCounterBar(myToolBar);
    }

    JToolBar getToolBar() {
        return myToolBar;
    }

    DFToolButton getExpansionButton() {
        return myExpansionButton;
    }

    DFToolButton getAckButton() {
        return myAcknowledgeAlarmButton;
    }

    DFToolButton getCancelButton() {
        return myCancelAlarmButton;
    }

    /**
     * Creates the buttons in display order and keeps the presenter buttons in fields so other
     * methods can enable or disable them. Several actions are also put into this view's action
     * map, such as ExportAction, each calling doClick on its button, so a key binding behaves like
     * a click.
     */
    private void buildToolBar(JToolBar toolBar) {
        final Dimension filledBoxDimension = new Dimension(15, 15);

        // button for disabling the acknowledge sound
        this.addAckSoundButton(toolBar);

        myAcknowledgeAlarmButtonListener = new AcknowledgeAction();
        myAcknowledgeAlarmButton = myAcknowledgeAlarmButtonListener.getToolbarPresenter();

        toolBar.add(myAcknowledgeAlarmButton);

        myCancelAlarmButtonListener = new CancelAction();
        myCancelAlarmButton = myCancelAlarmButtonListener.getToolbarPresenter();

        toolBar.add(myCancelAlarmButton);

        toolBar.add(Box.createRigidArea(filledBoxDimension));

        // The combo box reuses the cancel button's background colour.
        final Color backgroundColor = myCancelAlarmButton.getBackground();
        this.myFilterComboBox = new JComboBox();
        try {
            myFilterComboBox.setToolTipText(WindowsManager.formatMultiLineToolTipText(getController().getFilter()
                    .getFilterDescription()));
        }
        catch (EntityDeletedException ex) {
            ClientLogger.getTraceLog().severe("Caught Entity Deleted Exception" + ex.getMessage());

        }

        // The model starts with the default FilterEntry, when one exists, followed by the NONE
        // string. The listener is created and attached before the model replaces the combo box's
        // own model below.
        this.myFilterComboBoxModel = new DefaultComboBoxModel();
        FilterEntry comboBoxEntry = FilterEntry.getDefault();
        if (comboBoxEntry != null) {
            myFilterComboBoxModel.addElement(comboBoxEntry);
        }
        myFilterComboBoxModel.addElement(NONE_FILTER_ENTRY);
        this.setFilterComboBoxListener();
        myFilterComboBoxModel.addListDataListener(filterComboBoxListener);

        myFilterComboBox.putClientProperty("JComboBox.isTableCellEditor", true);

        myFilterComboBox.putClientProperty("JComboBox.isFileChooserCombo", true);
        this.myFilterComboBox.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(final PopupMenuEvent e) {
            }
        });

        this.myFilterComboBox.setMaximumRowCount(MAX_FILTER_COMBO_BOX_ENTRIES);
        this.myFilterComboBox.setModel(this.myFilterComboBoxModel);

        // Not focusable by default; selectFilterComboBox makes it focusable only when the popup is
        // opened through FilterAction.
        this.myFilterComboBox.setFocusable(false);
        this.myFilterComboBox.setMaximumSize(new Dimension(200, 20));

        this.myFilterComboBox.setBackground(backgroundColor);
        this.myFilterComboBox.setRenderer(new DesktopViewListCellRenderer());

        // disabling filter for event correlation dialog.
        if (isEventCorrelationTool()) {
            // In the correlation tool the combo box is always disabled; other tools, in the else
            // branch, disable it only while frozen.
            myFilterComboBox.setEnabled(false);
        }
        else {
            myFilterComboBox.setEnabled(!isFreezed);
        }

        myFilterComboBox.setName("FilterComboBox");
        toolBar.add(this.myFilterComboBox);

        toolBar.add(Box.createRigidArea(filledBoxDimension));

        this.getActionMap().put("FilterAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                selectFilterComboBox();
            }

        });

        if (!isEventCorrelationTool()) {
            myCorrelatingAlarmButton = (new CorrelationAction()).getToolbarPresenter();
            myCorrelatingAlarmButton.setEnabled((myFilterMode != 1) || !isFreezed);

            toolBar.add(myCorrelatingAlarmButton);

            toolBar.add(Box.createRigidArea(filledBoxDimension));
        }

        final String dialogType = myDesktopController.getDialogType();

        // The freeze button and its action are both kept because handleFreezeButton toggles the
        // button and then calls the action directly.
        AutoRefreshToggleAction autoRefreshToggleAction = new AutoRefreshToggleAction();
        myFreezeButton = (JToggleButton) autoRefreshToggleAction.getToolbarPresenter();
        myFreezeButtonListener = autoRefreshToggleAction;
        toolBar.add(myFreezeButton);
        toolBar.add(Box.createRigidArea(filledBoxDimension));
        // / Enabling Save User Preference CTRL+ S
        UserPreferenceAction userPreferenceAction = new UserPreferenceAction();
        userPreferenceButton = (DFToolButton) userPreferenceAction.getToolbarPresenter();
        toolBar.add(userPreferenceButton);
        toolBar.add(Box.createRigidArea(filledBoxDimension));
        this.getActionMap().put("SaveUserPreferenceAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                userPreferenceButton.doClick();
            }

        });
        // CTRL+ e Export functionality:
        ExportButtonAction exportButtonAction = new ExportButtonAction();
        exportbutton = (DFToolButton) exportButtonAction.getToolbarPresenter();
        toolBar.add(exportbutton);
        toolBar.add(Box.createRigidArea(filledBoxDimension));
        this.getActionMap().put("ExportAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                exportbutton.doClick();
            }

        });
        // select visible columns
        VisibleColumnDialogAction visibleColumnDialogAction = new VisibleColumnDialogAction();
        selectVisibleColumnsButton = (DFToolButton) visibleColumnDialogAction.getToolbarPresenter();
        toolBar.add(selectVisibleColumnsButton);
        this.getActionMap().put("SelectVisibleColumnsAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectVisibleColumnsButton.doClick();
            }
        });

        toolBar.add(Box.createRigidArea(filledBoxDimension));

        saveQuickFilterAction = new SaveQuickFilterAction();
        saveQuickFilterButton = (DFToolButton) saveQuickFilterAction.getToolbarPresenter();
        toolBar.add(saveQuickFilterButton);
        toolBar.add(Box.createRigidArea(filledBoxDimension));

        // One listener instance, built from nodeMap, serves every preference-defined button.
        FMButtonActionListener actionListener = new FMButtonActionListener(nodeMap);
        // Any exception, such as a Tool value that is not a number or preferences that failed to
        // load, ends the preference-button section. Buttons added so far stay, and the reload
        // button is still added afterwards.
        try {
            /* buttons for FM, read from the preference file */
            myfmButtons = new DFToolButton[nodeMap.size()];
            int cnt = 0;

            ClientLogger.getTraceLog().fine("Total nodes :" + nodeArray.length);
            // Walks all preference-node names but builds buttons only for those in nodeMap, so cnt
            // ends equal to nodeMap.size() and the array is filled. Every button starts disabled.
            for (int i = 0; i < nodeArray.length; i++) {
                Vector<String> buttonAttr = nodeMap.get(nodeArray[i]);
                ClientLogger.getTraceLog().fine(" Node Names " + nodeArray[i]);
                if (buttonAttr != null) {
                    String toolTipStr = buttonAttr.get(BUTTON_TOOL_TIP_INDEX);
                    String iconStr = buttonAttr.get(BUTTON_ICON_INDEX);
                    String shortcutStr = buttonAttr.get(BUTTON_SHORTCUT_INDEX);

                    myfmButtons[cnt] = (DFToolButton) DesktopViewUtility.getInstance().createButton(iconStr,
                            nodeArray[i]);
                    myfmButtons[cnt].setEnabled(false);
                    myfmButtons[cnt].addActionListener(actionListener);
                    // shortcut keys for the buttons
                    // Currently only Ctrl+M is supported
                    if (!(shortcutStr.equals(""))) {
                        // Only the value M gets a key binding: Ctrl+M in the focused-window input
                        // map, mapped to the node name, which the button's action map resolves to
                        // the shared listener.
                        if (shortcutStr.equals("M")) {
                            myfmButtons[cnt].getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                                    KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK), nodeArray[i]);
                        }
                        myfmButtons[cnt].getActionMap().put(nodeArray[i], actionListener);
                        myfmButtons[cnt].setToolTipText(toolTipStr + "(CTRL + M)");
                        UIManager.getDefaults().put("ToolTip.hideAccelerator", Boolean.TRUE);
                    }
                    cnt++;
                }
            }

            // Tool holds one or two dialog codes separated by commas: 1 is EventList, 2 Warning, 3
            // EventHistory, and 4 any of the three. A single code adds the button only when it
            // matches this tool, so Tool 4 in a Warning tool adds it. A pair must be 1,2, 1,3 or
            // 2,3 in that order; any other pair or a longer list adds nothing. Buttons that are
            // not added remain in myfmButtons.
            for (int i = 0; i < myfmButtons.length; i++) {
                Vector<String> buttonAttrVec = nodeMap.get(myfmButtons[i].getActionCommand());
                String alarmdialogStr = buttonAttrVec.get(BUTTON_ALARM_LIST_TOOL_INDEX);
                String[] alarmdialogArr = alarmdialogStr.split(",");

                if (alarmdialogArr.length == 1) {
                    int dialogType1 = Integer.parseInt(alarmdialogArr[0]);

                    ClientLogger.getTraceLog().fine(" Dialog Type " + dialogType);

                    switch (dialogType1) {
                    case 1:
                        if (myDesktopController.getDialogType().equals("EventList")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                        break;
                    case 2:
                        if (myDesktopController.getDialogType().equals("Warning")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                        break;
                    case 3:
                        if (myDesktopController.getDialogType().equals("EventHistory")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                        break;
                    case 4:
                        if (myDesktopController.getDialogType().equals("EventHistory")
                                || myDesktopController.getDialogType().equals("Warning")
                                || myDesktopController.getDialogType().equals("EventList")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                        break;
                    }
                }
                else if (alarmdialogArr.length == 2) {
                    int dialogType1 = Integer.parseInt(alarmdialogArr[0]);
                    int dialogType2 = Integer.parseInt(alarmdialogArr[1]);

                    if (dialogType1 == 1 && dialogType2 == 2) {
                        if (myDesktopController.getDialogType().equals("EventList")
                                || myDesktopController.getDialogType().equals("Warning")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                    }
                    else if (dialogType1 == 1 && dialogType2 == 3) {
                        if (myDesktopController.getDialogType().equals("EventList")
                                || myDesktopController.getDialogType().equals("EventHistory")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                    }
                    else if (dialogType1 == 2 && dialogType2 == 3) {
                        if (myDesktopController.getDialogType().equals("Warning")
                                || myDesktopController.getDialogType().equals("EventHistory")) {
                            toolBar.add(myfmButtons[i]);
                            toolBar.add(Box.createRigidArea(filledBoxDimension));
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            ClientLogger.getTraceLog().info("Failed to create buttons " + e.getMessage());
        }
        // creating and adding the reload button
        ReloadAction reloadAction = new ReloadAction();
        reloadActionButton = (DFToolButton) reloadAction.getToolbarPresenter();

        // / CTRL + R reload action
        this.getActionMap().put("ReloadAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                reloadActionButton.doClick();
            }

        });
        toolBar.add(reloadActionButton);

        ToolLogger.getTraceLog().exiting(getClass().getName(), "buildToolBar()");
    }

    private boolean isEventCorrelationTool() {
        return "EventCorrelation".equals(this.getController().getDialogType());
    }

    DFToolButton getReloadActionButton() {
        return reloadActionButton;
    }

    DFToolButton getVisibleColumnsButton() {
        return selectVisibleColumnsButton;

    }

    DFToolButton getExportButton() {
        return exportbutton;
    }

    DFToolButton getUserPreferenceButton() {
        return userPreferenceButton;

    }

    /**
     * Only the event-list tool gets the ack-sound button; in other tools myAckSoundButton and its
     * listener remain null.
     */
    void addAckSoundButton(JToolBar toolBar) {
        if (isAlarmListTool()) {
            myAckSoundButtonListener = getDisableSoundAction();
            myAckSoundButton = myAckSoundButtonListener.getToolbarPresenter();
            toolBar.add(myAckSoundButton);
        }
    }

    DisableSoundAction getDisableSoundAction() {
        return new DisableSoundAction();
    }

    DFToolButton createAckSoundButton(String filename) {
        return (DFToolButton) DesktopViewUtility.getInstance().createButton(filename, DFToolButton.class.getName(),
                PNG_FILE_TYPE);
    }

    /**
     * Active-alarm filters get the EventList tooltip texts on the critical, major and minor
     * labels. Which labels are added depends on the filter type: warning filters show only the
     * warning count, history filters show all four, and the rest show critical, major and minor.
     * The unknown-alarms label comes after them and stays empty until updateCounterLabel gives it
     * a warning icon.
     */
    private void buildEventCounterBar(final JToolBar toolBar) {
        final DFLabel counterLabel = new DFLabel(PropertiesHandler.getMessage(getClass(), "DesktopView.EventCount"));
        counterLabel.setForTip(true);
        counterLabel.setName("AlarmCounterLabel");
        toolBar.add(counterLabel);

        final String minorAlarmIconFileName = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Alarm_minor_16.png";
        String toolTipText;

        if (this.getController().getFilter() instanceof ActiveEventFilter) {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.MinorAlarmToolTipTextEventList");
        }
        else {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.MinorAlarmToolTipText");
        }

        myMinorLabel = createEventCounterLabel(minorAlarmIconFileName);
        myMinorLabel.setToolTipText(toolTipText);
        myMinorLabel.setName("MinorLabel");

        final String majorAlarmIconFileName = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Alarm_major_16.png";

        if (this.getController().getFilter() instanceof ActiveEventFilter) {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.MajorAlarmToolTipTextEventList");
        }
        else {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.MajorAlarmToolTipText");
        }
        myMajorLabel = createEventCounterLabel(majorAlarmIconFileName);
        myMajorLabel.setToolTipText(toolTipText);
        myMajorLabel.setName("MajorLabel");

        final String criticalAlarmIconFileName = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Alarm_critical_16.png";

        if (this.getController().getFilter() instanceof ActiveEventFilter) {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.CriticalAlarmToolTipTextEventList");
        }
        else {
            toolTipText = PropertiesHandler.getMessage(getClass(), "DesktopView.CriticalAlarmToolTipText");
        }

        myCriticalLabel = createEventCounterLabel(criticalAlarmIconFileName);
        myCriticalLabel.setToolTipText(toolTipText);
        myCriticalLabel.setName("CriticalLabel");

        toolTipText = PropertiesHandler.getMessage(this.getClass(), "DesktopView.AlarmsExceededToolTipText");

        myUnknownAlarmsLabel = createEventCounterLabel(null);

        myUnknownAlarmsLabel.setToolTipText(com.nokia.oss.monfmt.fmtevl.util.WindowsManager
                .formatMultiLineToolTipText(toolTipText));

        myUnknownAlarmsLabel.setIcon(null);
        myUnknownAlarmsLabel.setText("");

        toolTipText = PropertiesHandler.getMessage(this.getClass(), "DesktopView.WarningAlarmToolTipText");
        final String warningAlarmIconFileName = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Alarm_warning_16.png";
        myWarningLabel = createEventCounterLabel(warningAlarmIconFileName);
        myWarningLabel.setToolTipText(toolTipText);
        myWarningLabel.setName("WarningLabel");

        if (this.getController().getFilter() instanceof WarningEventFilter) {
            toolBar.add(myWarningLabel);
        }
        else if (this.getController().getFilter() instanceof HistoryEventFilter) {
            toolBar.add(myCriticalLabel);
            toolBar.add(myMajorLabel);
            toolBar.add(myMinorLabel);
            toolBar.add(myWarningLabel);
        }
        else {
            toolBar.add(myCriticalLabel);
            toolBar.add(myMajorLabel);
            toolBar.add(myMinorLabel);
        }

        toolBar.add(this.myUnknownAlarmsLabel);
        toolBar.addSeparator();

        // Counter callbacks write into the labels. Non-history tools show current and total, so 12
        // and 40 display as "12 / 40"; history tools and the warning counter show only the current
        // value, "12".
        myAlarmCounterListener = new AlarmCounterListener() {

            @Override
            public void minorAlarmCounterChanged(final long current, final long total, final boolean unknownAlarms) {
                final String label = current
                        + ((DesktopView.this.getController().getFilter() instanceof HistoryEventFilter) ? ""
                                : (" / " + total));
                DesktopView.this.updateCounterLabel(myMinorLabel, label, unknownAlarms);
            }

            @Override
            public void majorAlarmCounterChanged(final long current, final long total, final boolean unknownAlarms) {
                final String label = current
                        + ((DesktopView.this.getController().getFilter() instanceof HistoryEventFilter) ? ""
                                : (" / " + total));
                DesktopView.this.updateCounterLabel(myMajorLabel, label, unknownAlarms);
            }

            @Override
            public void criticalAlarmCounterChanged(final long current, final long total, final boolean unknownAlarms) {
                final String label = current
                        + ((DesktopView.this.getController().getFilter() instanceof HistoryEventFilter) ? ""
                                : (" / " + total));
                DesktopView.this.updateCounterLabel(myCriticalLabel, label, unknownAlarms);

            }

            @Override
            public void warningAlarmCounterChanged(final long current, final boolean unknownAlarms) {
                DesktopView.this.updateCounterLabel(myWarningLabel, String.valueOf(current), unknownAlarms);

            }
        };
        ToolLogger.getTraceLog().exiting(getClass().getName(), "buildEventCounterBar()");
    }

    /**
     * With a file name the icon is drawn at 16 pixels. The text starts at "0", right-aligned and
     * placed after the icon, and the preferred width is fixed at 115 while the computed height is
     * kept. It reads myToolBar's background, so the toolbar must already exist.
     */
    protected DFLabel createEventCounterLabel(final String alarmIconFileName) {
        DFLabel label = createDfLabel();
        if (alarmIconFileName != null) {
            label.setIcon(DesktopViewUtility.getInstance().createImageIcon(alarmIconFileName, 16));
        }
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setHorizontalTextPosition(SwingConstants.TRAILING);
        label.setForTip(true);
        label.setText(COUNTER_INITIAL_VALUE);
        Dimension dim = label.getPreferredSize();
        dim.setSize(COUNTER_LABEL_WIDTH, dim.getHeight());
        label.setPreferredSize(dim);
        label.setBackground(myToolBar.getBackground());
        label.putClientProperty("labelType", ClientProperties.LABEL_VALUE_TEXT);

        return label;
    }

    private DFLabel createDfLabel() {
        return new DFLabel();
    }

    /**
     * Synchronized on the view, so concurrent counter updates run one at a time; the label's
     * visibility is read first and restored after setText. The shared unknown-alarms label gets
     * the warning icon when unknownAlarms is true or alarms are scope-filtered, and has no icon
     * only when both are false.
     */
    void updateCounterLabel(DFLabel label, String current, final boolean unknownAlarms) {
        synchronized (this) {
            final boolean visible = label.isVisible();
            label.setText(current);
            int maxNumberOfAlarms = 0;
            if (getController() != null) {
                maxNumberOfAlarms = getController().getFilter().getMaxNumberOfAlarms();
            }
            final boolean isAlarmsFilteredByScope = isAlarmsFilteredByScope();
            String toolTipText = getToolLimitIconToolTip(maxNumberOfAlarms, isAlarmsFilteredByScope);

            myUnknownAlarmsLabel.setToolTipText(com.nokia.oss.monfmt.fmtevl.util.WindowsManager
                    .formatMultiLineToolTipText(toolTipText));
            myUnknownAlarmsLabel
                    .setIcon(((unknownAlarms == false) && (isAlarmsFilteredByScope == false)) ? null
                            : DesktopViewUtility
                                    .getInstance()
                                    .createImageIcon(
                                            "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/objects/warning_signal.gif"));

            label.setVisible(visible);
        }
    }

    /**
     * Scope filtering takes priority: when it is set, the scope tooltip is used whatever the
     * limit. Otherwise the text names maxNumberOfAlarms, for example 5000, together with the
     * reload button's tooltip.
     */
    String getToolLimitIconToolTip(int maxNumberOfAlarms, boolean isAlarmFilteredByScope) {
        return (isAlarmFilteredByScope) ? getScopeFilteredAlarmsToolTip()
                : getAlarmsLimitExceededToolTip(maxNumberOfAlarms);
    }

    boolean isAlarmsFilteredByScope() {
        return getController().isAlarmFilteredByScope();
    }

    private String getAlarmsLimitExceededToolTip(final int maxNumberOfAlarms) {
        return PropertiesHandler.getMessage(getClass(), "DesktopView.AlarmsExceededToolTipText", new Object[] {
                Integer.valueOf(maxNumberOfAlarms), reloadActionButton.getToolTipText() });
    }

    private String getScopeFilteredAlarmsToolTip() {
        return PropertiesHandler.getMessage(getClass(), "DesktopView.ScopeFilteredAlarms", new Object[] { reloadActionButton
                .getToolTipText() });
    }

    /**
     * Recursively strips focus and property-change listeners from the component and every
     * descendant, depth first.
     */
    private void removeListenersFromView(Component c) {
        FocusListener[] focusListeners = c.getListeners(FocusListener.class);
        for (int i = 0; i < focusListeners.length; i++) {
            c.removeFocusListener(focusListeners[i]);
        }
        focusListeners = null;

        PropertyChangeListener[] propertyChangeListeners = c.getListeners(PropertyChangeListener.class);
        for (int i = 0; i < propertyChangeListeners.length; i++) {
            c.removePropertyChangeListener(propertyChangeListeners[i]);
        }
        propertyChangeListeners = null;

        if (c instanceof Container) {
            Container cont = (Container) c;
            Component[] kids = cont.getComponents();
            for (int i = 0; i < kids.length; i++) {
                removeListenersFromView(kids[i]);
            }
        }
    }

    /**
     * Rebuilds a filter from the selected combo item. A FilterEntry becomes a filter of this
     * dialog type's class built from its entity lists. The NONE string gives a correlation filter
     * for the current correlating alarm in the correlation tool, and the default filter of the
     * current filter type elsewhere. Each caught failure falls back to setDefaultFilterState; a
     * deleted filter is first reported and its entry removed.
     */
    void applyLastAppliedFilter() {
        final Object entry = this.myFilterComboBoxModel.getSelectedItem();

        EventFilter eventFilter = null;

        FilterEntry filterEntry = null;
        try {
            if (entry instanceof FilterEntry) {
                filterEntry = ((FilterEntry) entry);

                final Class<? extends EventFilter> eventFilterType = EventFilterUtil.getEventFilterType(myDesktopController
                        .getDialogType());
                eventFilter = new CommonEventFilterCreator().createEventFilter(eventFilterType, filterEntry
                        .getFilterableEntitiesList(), null);
            }
            // if item selected is "none" filter name
            else {
                if (isEventCorrelationTool()) {

                    final CorrelationEventFilter eventFilterEventCorr = createCorrelationEventFilter();
                    eventFilterEventCorr.setCorrelatedAlarmsForCorrelatingAlarm(getController().getFilter()
                            .getCorrelatingAlarm());

                    eventFilter = eventFilterEventCorr;
                }
                else {
                    // applying the default filter of the current filter type
                    eventFilter = EventFilterUtil.makeEventFilter(myDesktopController.getFilter().getFilterType());
                }
            }
            applyFilter(eventFilter);
        }
        catch (EventListException e) {
            ToolLogger.notifyError(e);
            setDefaultFilterState();
        }
        catch (AgentException e) {
            ToolLogger.notifyError(e);
            setDefaultFilterState();
        }
        catch (EntityDeletedException e) {
            DialogDisplayerUtil.notifyFilterDeleted(filterEntry.getFilterName());
            deleteFilterEntry(filterEntry);
            setDefaultFilterState();
        }
    }

    CorrelationEventFilter createCorrelationEventFilter() {
        return (CorrelationEventFilter) EventFilterUtil.makeEventFilter(CorrelationEventFilter.class);
    }

    /**
     * Cell renderer for the alarm table: text, icon and alignment come from CellValueProvider
     * through reflection, and the background follows the blink colour, the cell colour or the row
     * fallback.
     */
    private class DesktopViewTableCellRenderer extends EnumerationNokiaTableCellRenderer {

        /**
         * Serial Version Id.
         */
        private static final long serialVersionUID = 2L;

        public DesktopViewTableCellRenderer(final CellValueProvider cvp) {
            super(cvp);
        }

        /**
         * Blinks only when all three conditions hold: the shared blinker is in its coloured phase,
         * the column's preference marks it as blinking, and the alarm in that row is neither
         * acknowledged nor cancelled. View indices are converted to model indices before each
         * lookup because sorting reorders rows.
         */
        @Override
        public boolean isBlinking(JTable table, int row, int column) {
            int iRow = row;
            int iColumn = column;
            boolean blinking = SeverityBlinkerManager.getDefault().isColored();
            if (blinking) {
                ETable etable = (ETable) table;
                iColumn = etable.convertColumnIndexToModel(iColumn);
                PreferenceController controller = DesktopView.this.getController().getPreferenceController();
                ClassPreference attributes = controller.getClassPreference();
                blinking = attributes.isBlinking(iColumn);
                if (blinking) {
                    iRow = etable.convertRowIndexToModel(iRow);
                    blinking = !DesktopView.this.getController().isAcked(iRow)
                            && !DesktopView.this.getController().isCancelled(iRow);
                }
            }

            return blinking;
        }

        @Override
        public Component getTableCellRendererComponent(
                final JTable table,
                Object valueObject,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column) {

            // The base renderer prepares the component, then ETable applies its own cell
            // background before this method adjusts it.
            EnumerationNokiaTableCellRenderer renderer = (EnumerationNokiaTableCellRenderer) super
                    .getTableCellRendererComponent(table, valueObject, isSelected, hasFocus, row, column);
            ((ETable) table).setCellBackground(renderer, isSelected, row, column);

            // The row's alarm is looked up by model index; a null alarm returns the base renderer
            // unchanged, and if the lookup throws it is tried once more.
            int modelRowIdx = ((ETable) table).convertRowIndexToModel(row);

            ModelObject alarm = null;

            try {
                alarm = myDesktopController.getDatasource().getObjectByIndex(modelRowIdx);

                if (alarm == null) {
                    return renderer;
                }
            }
            catch (Exception e) {
                alarm = myDesktopController.getDatasource().getObjectByIndex(modelRowIdx);
            }

            // Severity is read before the loading and null checks so that both the null-value path
            // and the fallback colouring can use it.
            int severity = ((AlarmModelObject) alarm).getSeverity().getSeverity();

            // The loading marker is compared by identity and shown as plain text with no icon.
            if (valueObject == ModelObject.LOADING_VALUE) {
                renderer.setText(ModelObject.LOADING_VALUE);
                renderer.setIcon(null);
                return renderer;
            }

            // Get the value in the cell

            if (valueObject == null) {
                // A null cell shows empty text. Unselected rows still get the row fallback colour:
                // the severity colour when row colouring is on, otherwise stripes by view row, so
                // row 4 gets backGround1 and row 5 gets backGround2.
                renderer.setText("");
                renderer.setIcon(null);

                if (!isSelected) {
                    if (isColorRow) {
                        setBackground(severityToColor.get(AlarmSeverity.getLocalizedName(severity)));
                    }
                    else {
                        if (row % 2 == 0) {
                            setBackground(backGround1);
                        }
                        else {
                            setBackground(backGround2);
                        }
                    }
                }
                return renderer;
            }

            CellValueProvider.Methods methods = null;
            String displayText = renderer.getText();
            int alignment = SwingConstants.CENTER;
            int modelColumnIdx = table.convertColumnIndexToModel(column);
            Icon icon = null;
            boolean toSetColour = false;
            try {
                // valueMethod turns the cell object into its value, and a null result returns the
                // renderer with its base text; displayMethod, when present, supplies the text as a
                // String. Both methods are made accessible only for the call and reset in finally.
                final CellValueProvider cellProvider = getCellProvider(table.getModel());
                methods = cellProvider.getMethods(modelColumnIdx);
                if (methods != null) {
                    if (methods.valueMethod != null) {
                        methods.valueMethod.setAccessible(true);
                        final Object res = methods.valueMethod.invoke(valueObject, DesktopView.EMPTY_OBJECT_ARRAY);
                        if (res == null) {

                            return renderer;
                        }
                        valueObject = res;
                    }
                    if (methods.displayMethod != null) {
                        methods.displayMethod.setAccessible(true);
                        final Object displayObject = methods.displayMethod.invoke(valueObject, DesktopView.EMPTY_OBJECT_ARRAY);
                        if (displayObject != null) {
                            displayText = (String) displayObject;
                        }
                    }
                    alignment = methods.alignment;

                    // A CellValue overrides the text and picks the selected or normal icon.
                    // Unselected cells choose their background in this order: blink colour, then
                    // darker cell colour when blinking, then the plain cell colour, and otherwise
                    // the row fallback through toSetColour.
                    final CellValueProvider.CellValue cellValue = cellProvider.getCellValue(methods, valueObject);
                    if (cellValue != null) {
                        displayText = cellValue.getText();
                        icon = isSelected ? cellValue.getSelectedIcon() : cellValue.getIcon();
                        if (!isSelected) {
                            if (isBlinking(table, row, column)) {
                                if (cellValue.getBlinkColor() != null) {
                                    renderer.setBackground(cellValue.getBlinkColor());
                                }
                                else if (cellValue.getColor() != null) {
                                    renderer.setBackground(cellValue.getDarkerColor());
                                }
                                else {
                                    if (cellValue.getColor() == null) {
                                        toSetColour = true;
                                    }
                                }
                            }
                            else {
                                if (cellValue.getColor() != null) {
                                    renderer.setBackground(cellValue.getColor());
                                }
                                else {
                                    if (cellValue.getColor() == null) {
                                        toSetColour = true;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        if ((cellValue == null) && !isSelected) {
                            toSetColour = true;
                        }
                    }
                }
                if (toSetColour) {
                    if (isColorRow) {
                        setBackground(severityToColor.get(AlarmSeverity.getLocalizedName(severity)));
                    }
                    else {
                        if (row % 2 == 0) {
                            setBackground(backGround1);
                        }
                        else {
                            setBackground(backGround2);
                        }
                    }
                }

                renderer.setText(displayText);

                renderer.setIcon(icon);
                renderer.setHorizontalAlignment(alignment);
            }
            catch (Exception exception) {
                // Failures are reported through ToolLogger, and the renderer is still returned
                // with whatever had been set.
                ToolLogger.notifyError(exception);
            }
            finally {
                if (methods != null) {
                    if (methods.valueMethod != null) {
                        methods.valueMethod.setAccessible(false);
                    }
                    if (methods.displayMethod != null) {
                        methods.displayMethod.setAccessible(false);
                    }
                }
            }

            return renderer;
        }
    }

    /**
     * Stands in front of the ETable header listener removed in createTableView, forwarding only
     * mouseClicked. A single left click while all alarms are loading reports a sorting error and
     * is dropped; a single right click sets PreferenceController.showWarningForColumnAdded before
     * forwarding.
     */
    private class TableHeaderMouseAdapter extends MouseAdapter {

        private MouseListener mySubordinateListener;

        public TableHeaderMouseAdapter(final MouseListener subListener) {
            this.mySubordinateListener = subListener;
        }

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {

            if ((mouseEvent.getButton() == MouseEvent.BUTTON1) && (mouseEvent.getID() == MouseEvent.MOUSE_CLICKED)
                    && (mouseEvent.getClickCount() == 1)) {
                if (myDesktopController.isLoadingAllAlarms() == true) {
                    final String message = PropertiesHandler.getMessage(DesktopView.class,
                            "DesktopView.SortingNotSupportedError", getDisplayName());
                    final EventListException exception = new EventListException(message);
                    ToolLogger.notifyError(exception, 16);
                    return;
                }
            }
            else if ((mouseEvent.getButton() == MouseEvent.BUTTON3) && (mouseEvent.getID() == MouseEvent.MOUSE_CLICKED)
                    && (mouseEvent.getClickCount() == 1)) {
                PreferenceController.showWarningForColumnAdded = true;
            }
            mySubordinateListener.mouseClicked(mouseEvent);
        }
    }

    /**
     * A left double click runs the preferred action of the selected alarm's service registry node,
     * when that action is an SRNodeAction, with an ACTION_FIRST event whose source is the node.
     */
    private class TableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            if ((mouseEvent.getButton() == MouseEvent.BUTTON1) && (mouseEvent.getID() == MouseEvent.MOUSE_CLICKED)
                    && (mouseEvent.getClickCount() == 2)) {
                ETable table = myTableView.getTable();
                int currentRowModelIndex = table.convertRowIndexToModel(table.getSelectedRow());
                if (currentRowModelIndex != -1) {
                    AlarmModelObject alarm = (AlarmModelObject) myDesktopController.getDatasource().getObjectByIndex(
                            currentRowModelIndex);
                    Node[] nodes = new Node[] { alarm.getServiceRegistryNode() };
                    if (nodes != null && nodes.length > 0 && nodes[0] instanceof ServiceRegistryNode) {
                        ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
                        Action action = srNode.getPreferredAction();
                        if (action != null && action instanceof SRNodeAction) {
                            ActionEvent event = new ActionEvent(srNode, ActionEvent.ACTION_FIRST, null);
                            ((SRNodeAction) action).actionPerformed(event);
                        }
                    }
                }
            }
        }
    }

    /**
     * Bold font marks default filter entries that carry an alarm filter entity; all other items
     * keep the default rendering.
     */
    private class DesktopViewListCellRenderer extends DefaultListCellRenderer {

        private static final long serialVersionUID = 3L;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            Component renderer = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof FilterEntry) {
                FilterEntry entry = (FilterEntry) value;
                if (entry.getAlarmFilterEntity(entry.getFilterableEntitiesList()) != null) {
                    if (entry.isDefault()) {
                        renderer.setFont(list.getFont().deriveFont(Font.BOLD));
                    }
                }
            }
            return renderer;
        }
    }

    public ActionListener getAckButtonActionListener() {
        return myAcknowledgeAlarmButtonListener;
    }

    public ActionListener getCancelButtonActionListener() {
        return myCancelAlarmButtonListener;
    }

    /**
     * Applies the default filter for this dialog type without storing a navigation event; model
     * and event-list failures are only logged.
     */
    @Override
    public void setDefaultFilterState() {

        try {
            final EventFilter activeFilter = EventFilterUtil.makeEventFilter(myDesktopController.getDialogType());
            applyFilter(activeFilter, 0, false);
        }
        catch (ModelException ex) {
            ToolLogger.getTraceLog().info(ex.getMessage());
        }
        catch (EventListException ex) {
            ToolLogger.getTraceLog().info(ex.getMessage());
        }
    }

    /**
     * Reads every child of the fmbuttons system-preferences node. Each child whose View parses to
     * 1 gets an eight-value vector, with missing keys defaulting to empty text except Tool, which
     * defaults to 4, and MultiSelect, which defaults to 0. nodeMap is replaced before reading, so
     * a failure leaves an empty or partial map while nodeArray may still list every name.
     */
    private static void loadButtonPreferences() {
        Vector<String> buttonAttribVec = null;
        nodeMap = new HashMap<String, Vector<String>>();
        int viewable = 0;
        try {
            Preferences root = Preferences.systemRoot();
            Preferences fmbuttonPref = root.node("/com/nokia/oss/monfmt/fmbuttons");
            nodeArray = fmbuttonPref.childrenNames();

            for (int i = 0; i < nodeArray.length; i++) {
                Preferences childNodes = fmbuttonPref.node(nodeArray[i]);
                viewable = Integer.parseInt(childNodes.get(BUTTON_DISPLAYABLE_TEXT, DEFAULT_VIEW_TEXT));
                ClientLogger.getTraceLog().fine("isButton " + nodeArray[i] + " viewable " + viewable);
                if (viewable == 1) {
                    buttonAttribVec = new Vector<String>();
                    // add(index, value) is called with indexes 0 to 7 in order, each appending at
                    // the end; reordering these lines would throw IndexOutOfBoundsException or mix
                    // up the attributes.
                    buttonAttribVec.add(BUTTON_TOOL_TIP_INDEX, childNodes.get(BUTTON_TOOL_TIP_TEXT, ""));
                    buttonAttribVec.add(BUTTON_ICON_INDEX, childNodes.get(BUTTON_ICON_TEXT, ""));
                    buttonAttribVec.add(BUTTON_ALARM_LIST_TOOL_INDEX, childNodes.get(BUTTON_ALARM_LIST_TEXT, DEFAULT_DIALOG_TYPE));
                    buttonAttribVec.add(BUTTON_ACTION_CLASS_INDEX, childNodes.get(BUTTON_ACTION_CLASS_TEXT, ""));
                    buttonAttribVec.add(BUTTON_ACTION_METHOD_INDEX, childNodes.get(BUTTON_ACTION_METHOD_TEXT, ""));
                    buttonAttribVec.add(BUTTON_METHOD_ARGS_INDEX, childNodes.get(BUTTON_METHOD_ARGS_TEXT, ""));
                    buttonAttribVec.add(BUTTON_MULTISELECT_INDEX, childNodes.get(BUTTON_MULTISELECT_TEXT, DEFAULT_MULTISELECT_TEXT));
                    buttonAttribVec.add(BUTTON_SHORTCUT_INDEX, childNodes.get(BUTTON_SHORTCUT_TEXT, ""));

                    nodeMap.put(nodeArray[i], buttonAttribVec);
                }
            }
        }
        catch (Exception ex) {
            ClientLogger.getTraceLog().info("Failed to get preference values for buttons. Reason : " + ex.getMessage());
        }
    }

    /**
     * Reads colorRow from the monfmt system node; only text equal to "true", ignoring case, gives
     * true, and a missing key or a read failure gives false.
     */
    public static Boolean getColorPreferences() {

        Boolean value = false;
        try {
            Preferences root = Preferences.systemRoot();
            Preferences colorPref = root.node("/com/nokia/oss/monfmt");
            String strValue = colorPref.get("colorRow", "false");
            value = Boolean.parseBoolean(strValue);
        }
        catch (Exception ex) {
            ClientLogger.getTraceLog()
                    .info("Failed to get preference values for coloring row. Reason : " + ex.getMessage());
        }
        return value;

    }

    private static Preferences getPreferences() {
        Preferences preferences = Preferences.systemRoot();
        return preferences.node(COLOR_PREFERENCES_NODE_PATH);
    }

    /**
     * Severity names come from the resource text EventToolTable.severity.textes, split on commas
     * and trimmed. When the colour node has any keys, each severity takes its value from the node,
     * defaulting to FFFFFF. Otherwise colours come from EventToolTable.severity.colors and are
     * paired with severities by position, so that list needs at least as many entries. An
     * unreadable node turns row colouring off.
     */
    static void setSeverityToColor(Preferences preference) {
        int color;
        Preferences filtersPrefs = preference;
        try {
            String severityValues = PropertiesHandler.getMessage(DesktopView.class, "EventToolTable.severity.textes");
            String[] values = (severityValues == null) ? null : severityValues.split(",");
            String[] colorKeys = filtersPrefs.keys();
            if (colorKeys != null && colorKeys.length > 0) {
                for (String severity : values) {
                    severity = severity.trim();
                    String colorValue = filtersPrefs.get(severity, DEFAULT_COLOR_VALUE);
                    color = getIntColorValue(severity, colorValue);
                    severityToColor.put(severity, new Color(color));
                }
            }
            else {
                String colorValues = PropertiesHandler.getMessage(DesktopView.class, "EventToolTable.severity.colors");
                final String[] colors = (colorValues == null) ? null : colorValues.split(",");
                if ((values != null) && (colors != null)) {
                    for (int i = 0; i < values.length; i++) {
                        // Parsed in base 16, so FF0000 becomes 16711680, which Color(int) shows as
                        // pure red.
                        int colorValue = Integer.parseInt(colors[i].trim(), HEX_BASE);
                        severityToColor.put(values[i].trim(), new Color(colorValue));
                    }
                }
            }

        }
        catch (BackingStoreException e) {
            LOGGER.log(Level.WARNING, "unable to read preferences file", e);
            isColorRow = false;
        }
    }

    /**
     * Only hex digits are accepted; a "#" or "0x" prefix falls back to FFFFFF, which is 16777215.
     * Values above 7FFFFFFF, such as eight digit alpha-plus-RGB values, keep their low 32 bits.
     */
    static int getIntColorValue(final String colorKey, final String colorValue) {
        int color;
        if (isHexaNumeric(colorValue)) {
            // Parsed as a long and then cast to int, so up to 16 hex digits are accepted.
            // Color(int) uses only the low 24 bits, so 80FF0000 gives the same colour as FF0000.
            color = (int) Long.parseLong(colorValue, HEX_BASE);
        }
        else {
            LOGGER.log(Level.WARNING,
                    "Unable to apply color.  Reason: Color value mentioned in preference is wrong for " + colorKey
                            + " severity. Default Color is applied.");
            color = Integer.parseInt(DEFAULT_COLOR_VALUE, HEX_BASE);
        }
        return color;
    }

    private static boolean isHexaNumeric(final String colorValue) {
        return colorValue.matches(HEXANUMERIC_REGEX);

    }

    /**
     * These setters replace widgets and collaborators directly, without going through buildUI or
     * init.
     */
    public void setMyTableView(TableView myTableView) {
        this.myTableView = myTableView;
    }

    public void setMyFilterComboBoxModel(DefaultComboBoxModel myFilterComboBoxModel) {
        this.myFilterComboBoxModel = myFilterComboBoxModel;
    }

    public void setMyDesktopController(DesktopController desktopController) {

        this.myDesktopController = desktopController;
    }

    public void setMyFreezeButton(JToggleButton myFreezeButton) {

        this.myFreezeButton = myFreezeButton;
    }

    public void setMyCorrelatingAlarmButton(JToggleButton correlatingAlarmButton) {

        this.myCorrelatingAlarmButton = correlatingAlarmButton;
    }

    public void setToolBar(JToolBar toolBar) {
        myToolBar = toolBar;
    }

    protected String getToolName() {
        return this.getName();
    }

    /**
     * buildToolBar calls this before attaching the listener to the model, so overriding it changes
     * which listener is used.
     */
    protected void setFilterComboBoxListener() {
        filterComboBoxListener = new FilterComboBoxListener(this);
    }

    @Override
    public Object getFilterComboBoxSelectedEntry() {

        return myFilterComboBox.getSelectedItem();
    }

    // comes from the interface
    @Override
    public DefaultComboBoxModel getFilterComboBoxModel() {
        return myFilterComboBoxModel;
    }

    // Ack Sound button is added only for the event List Dialog Type
    private boolean isAlarmListTool() {
        return ("EventList".equals(this.getController().getDialogType()));

    }

    /**
     * setSelected alone fires no ActionEvent, so after toggling the selection the freeze action is
     * called directly; a disabled button ignores the call.
     */
    void handleFreezeButton() {

        if (myFreezeButton.isEnabled()) {
            myFreezeButton.setSelected(!(myFreezeButton.isSelected()));
            myFreezeButtonListener.actionPerformed(new ActionEvent(myFreezeButton, 56541, "myFreezeButton"));
        }
    }

    public JToggleButton getAutoRefreshButton() {
        return this.myFreezeButton;
    }

    public JComboBox getFilterComboBox() {
        return myFilterComboBox;
    }

    public void setFreezedMode(boolean isFreezed) {
        this.isFreezed = isFreezed;
    }

    void setAlarmCorrelationButtonIsEnabledFlag(boolean flag) {
        alarmCorrelatingButtonIsEnabledFlag = flag;
    }

    void setAutoRefreshButtonIsEnabledFlag(boolean flag) {
        autoRefreshButtonIsEnabledFlag = flag;
    }

    boolean getAlarmCorrelationButtonIsEnabledFlag() {
        return alarmCorrelatingButtonIsEnabledFlag;
    }

    boolean getAutoRefreshButtonIsEnabledFlag() {
        return autoRefreshButtonIsEnabledFlag;
    }

    /**
     * Opens the popup and makes the normally unfocusable combo box focusable so it can take
     * keyboard focus; a disabled combo box is left alone.
     */
    void selectFilterComboBox() {

        if (myFilterComboBox.isEnabled()) {
            myFilterComboBox.showPopup();
            myFilterComboBox.setFocusable(true);
            myFilterComboBox.grabFocus();
        }
    }

    /**
     * The visible-columns, preference and export buttons always follow value. The reload button
     * and combo box change when disabling, or when enabling outside freeze mode; enabling while
     * frozen leaves them untouched. In the correlation tool the combo box is always set disabled.
     */
    void setComponentsEnabledOrDisabled(boolean value) {
        setEnabledForComponent(selectVisibleColumnsButton, value);
        setEnabledForComponent(userPreferenceButton, value);
        setEnabledForComponent(exportbutton, value);

        if (value && !isFreezedMode() || !value) {
            setEnabledForComponent(reloadActionButton, value);
            if (isEventCorrelationTool()) {
                setEnabledForComponent(myFilterComboBox, false);
            }
            else {
                setEnabledForComponent(myFilterComboBox, value);
            }
        }
    }

    void setEnabledForComponent(Component comp, boolean value) {
        if (comp != null)
            comp.setEnabled(value);
    }

    public DFToolButton getSaveQuickFilterButton() {
        return saveQuickFilterButton;
    }

    void setDesktopController(DesktopController controller) {
        this.myDesktopController = controller;
    }

    void setReloadActionButton(DFToolButton reloadActionButton) {
        this.reloadActionButton = reloadActionButton;
    }

    void setUnknownAlarmsLabel(DFLabel label) {
        this.myUnknownAlarmsLabel = label;
    }

    public JComponent getTabDisplayer() {
        return tabDisplayer;
    }

    /**
     * Runs when the view joins a window hierarchy. It finds the tab strip, installs
     * DesktopViewTraversalPolicy, and adds the Tab key handling; the strip is enabled and focused
     * only if the window is already active.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        setTabDisplayer();
        tabDisplayer = this.getTabDisplayer();
        if (isTabDisplayerNotNull()) {
            setFocusTraversalPolicyProvider(true);
            setFocusTraversalPolicy(getDesktopViewTraversalPolicy());
            this.addTabSupportToMainTool();
            if (componentActivated) {
                tabDisplayer.setEnabled(true);
                mainPanel.setEnabled(true);
                setFocusOnTabDisplayer();
            }
            else {
                tabDisplayer.setEnabled(false);
            }
        }
    }

    DesktopViewTraversalPolicy getDesktopViewTraversalPolicy() {
        return new DesktopViewTraversalPolicy(this);
    }

    /**
     * Searches the children of the parent's parent, so the view needs two ancestors. Each
     * TabDisplayer found gets a focus listener that repaints it on focus changes and becomes
     * tabDisplayer; if none is found, the field keeps its value. Runs on every addNotify.
     */
    void setTabDisplayer() {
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

    /**
     * Ctrl+Tab and Ctrl+Shift+Tab become the strip's focus traversal keys, which frees plain Tab.
     * Within the focused window, Tab moves focus to the expansion button at the start of the
     * toolbar, and Shift+Tab moves it to the table, selecting the first cell when the table has
     * rows and nothing is selected.
     */
    protected void addTabSupportToMainTool() {

        Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

        Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
        tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");
        tabDisplayer.getActionMap().put("Tab", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                myExpansionButton.setFocusable(true);
                myExpansionButton.requestFocus(true);

            }

        });

        tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "shiftTab");
        tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setTableRowSelected(getTable());
                getTable().setFocusable(true);
                getTable().requestFocus(true);

            }

        });

    }

    private void setTableRowSelected(JTable jTable) {
        if (jTable.getRowCount() > 0 && jTable.getSelectedRow() == -1) {
            jTable.setRowSelectionInterval(0, 0);
            jTable.setColumnSelectionInterval(0, 0);
        }
    }

    /**
     * Disables the strip and the panel when the view leaves the hierarchy; addNotify enables them
     * again if the window is active.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        if (isTabDisplayerNotNull()) {
            this.tabDisplayer.setEnabled(false);
        }
        mainPanel.setEnabled(false);
    }

    public boolean isTabDisplayerNotNull() {
        boolean isNotNull = false;
        if (this.tabDisplayer != null) {
            isNotNull = true;
        }
        return isNotNull;
    }
}
