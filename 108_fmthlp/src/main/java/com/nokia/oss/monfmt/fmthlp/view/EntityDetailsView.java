/*
 * Builds the Swing panel for an alarm details tool. It is a card layout with two cards: a centred
 * message shown when there is no alarm, and a details card with a search toolbar above a scroll
 * pane of foldable sections. Those sections are built from metadata parsed through an
 * AlarmDetailsDataRepository. Construction runs initialize(), which creates the controller,
 * repository, state handler and component fetcher, builds the UI, and then wires listeners onto
 * the headers built by buildUI and onto every entry of the keyed component map. Callers then drive
 * the view by string keys through the handler and fetcher. dispose() takes the same listeners down
 * again before the controller reference is dropped.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.NotesCookie;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmt.fmtevl.TableView;
import com.nokia.oss.monfmt.fmthlp.actions.HelpOnEventAction;
import com.nokia.oss.monfmt.fmthlp.data.AlarmDetailsDataRepository;
import com.nokia.oss.monfmt.fmthlp.data.AlarmDetailsMetaDataException;
import com.nokia.oss.monfmt.fmthlp.jaxb.schemadata.AlarmDetailsData;
import com.nokia.oss.monfmt.fmthlp.swing.FoldablePanel;
import com.nokia.oss.monfmt.fmthlp.swing.ToggleButton;
import com.nokia.oss.monfmt.fmthlp.util.EntityDetailPropertyChangeListener;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.bind.JAXBException;

import org.openide.actions.SaveAction;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;
import org.openide.util.actions.SystemAction;

/**
 * The class <code>EntityDetailsView</code> is the class to implement UI of the details tool.
 */

public class EntityDetailsView extends JPanel implements HelpCtx.Provider {

    private static final long serialVersionUID = 2604447370552897841L;

    /**
     * Only stored and returned through getAlarmTitleText and setAlarmTitleText in this class.
     */
    private String alarmTitleText;

    /**
     * Key under which the correlation panel is put in the component map; readSettings,
     * writeSettings and dispose fetch the panel back through getPanel with this key and cast it.
     */
    public static final String ALARM_CORRELATION_PANEL = "AlarmCorrelationPanel";

    /**
     * {@link AlarmDetailsData} object having AlarmDetails Info
     */
    private AlarmDetailsData alarmDetailsData = null;

    /**
     * Map to store entity details components
     */
    private Map<String, JComponent> entityDetailsComponentMap;

    {
        // Instance initializer runs before the constructor body, so the map already exists when
        // initialize() and the correlation setup put entries into it.
        entityDetailsComponentMap = new HashMap<String, JComponent>();
    }

    private FoldablePanel myDetailsPanel;
    private FoldablePanel myDetailsObjectPanel;
    private FoldablePanel alarmInfoPanel;
    private JPanel myNoDetailsPanel;
    /**
     * Section headers returned by addSection; getSection, registerListeners and
     * deregisterListeners all expect them set, so buildUI must run first.
     */
    FoldablePanel.Header myAlarmSection;
    FoldablePanel.Header myAlarmingObjectSection;
    FoldablePanel.Header myControllingNeSection;
    /**
     * Cursor the parent had before the first nested progress request, restored when the counter
     * returns to zero.
     */
    private Cursor myDefaultCursor;
    /**
     * Nesting depth of setProgressCursor calls on the parent; each must be balanced by one
     * setDefaultCursor call.
     */
    private int myCursorCounter;
    private EntityDetailsController myController;
    /**
     * Tracks which card is showing; it starts false because the no-details card is added first and
     * CardLayout shows the first card added.
     */
    private boolean myDetailsVisible;

    /**
     * Scroll pane for JPanel
     */
    protected JScrollPane scrollPane = null;
    private DropTarget myDropTarget;
    private DragGestureRecognizer myDragAlarmRecognizer;
    private DragGestureRecognizer myDragAlarmingObjectRecognizer;
    private DragGestureRecognizer myDragControllingNeRecognizer;
    private MouseListener myMouseListener;
    private EntityDetailsSectionAdapter mySectionAdapter;
    private EntityDetailsHyperlinkListener myHyperlinkListener;
    private EntityDetailsEditListener myEditCommentsListener;
    private SystemActionPropertyListener myAcceleratorListener;
    private EntityDetailPropertyChangeListener myFocusOwnerListener;
    /**
     * Set to true once initialize() has finished building the UI and registering listeners.
     */
    boolean myInitialized;
    /**
     * Lazily filled cache of text panes; null until getAllTextPanes first runs.
     */
    private List<JTextPane> textPanes = null;
    private SearchToolBar searchToolBar;
    /**
     * Ordered focus traversal list; addToTraversalList keeps the toggle buttons and their inner
     * parts in it at most once each.
     */
    private List<Component> traversalComponents = new ArrayList<Component>();

    private EntityDetailsComponentStateHandler entityDetailsHandler;

    private EntityDetailsComponentFetcher entityDetailsComponentFetcher;

    private AlarmDetailsDataRepository alarmDetailsDataRepository;

    DFPanel mainPanel;

    private CorrelationDetailsPanel correlationPanel;

    /**
     * Constructs a new <code>EntityDetailsView</code>. This constructor calls initialize() method
     * to fill the data in AlarmDetailsData by reading the XML using the JAXB object.
     */
    public EntityDetailsView() {

        // CardLayout lets setDetailsVisible switch between the "NO DETAILS" and "DETAILS" cards
        // that buildUI adds.
        super(new CardLayout());
        // initialize() calls overridable factory methods from the constructor, so a subclass
        // override runs before that subclass's own field initializers.
        initialize();

    }

    /**
     * This method initialises the EntityDetails View instance. Building the UI and
     * addition of listeners is performed in this method.
     */
    protected void initialize() {
        // The controller must exist before buildUI and registerListeners, which ask it for the
        // transfer controller.
        myController = getControllerInstance(this);
        alarmDetailsDataRepository = new AlarmDetailsDataRepository();
        entityDetailsHandler = createEntityDetailsComponentStateHandler(this);
        entityDetailsComponentFetcher = new EntityDetailsComponentFetcher(this);
        // buildUI must come before registerListeners because listeners are attached to the headers
        // and map entries that buildUI creates.
        buildUI();
        registerListeners();
        myInitialized = true;
    }

    protected EntityDetailsComponentStateHandler createEntityDetailsComponentStateHandler(
            EntityDetailsView entityDetailsView) {
        return new EntityDetailsComponentStateHandler(entityDetailsView);
    }

    /**
     * This method is used to add all traversable components
     * 
     * @return the traversal components
     */
    public List<Component> addComponents() {
        // The search toolbar's components go in first, so they precede the section toggle buttons
        // in the traversal order.
        searchToolBar.addSearchToolbarTraversalComponents(traversalComponents);
        // Each toggle button is followed in the list by the focusable parts of the component it
        // hides.
        addAllHideableComponents(getAllToggleButtons(myDetailsPanel, new ArrayList<Component>()));
        return traversalComponents;
    }

    /**
     * This methods retrieves all ToggleButtons
     * 
     * @return List<Component>
     */
    public List<Component> getAllToggleButtons(Component component, List<Component> toggleButtons) {
        // Depth-first walk: a ToggleButton is collected and not descended into, and any other
        // child is searched recursively, so the list follows on-screen component order.
        for (Component comp : ((Container) component).getComponents()) {
            if (comp instanceof ToggleButton) {
                toggleButtons.add(comp);
            } else {
                getAllToggleButtons(comp, toggleButtons);
            }
        }
        return toggleButtons;
    }

    /**
     * This method gets the components added to Foldable panel
     * 
     * @param allToggleButtons
     */
    private void addAllHideableComponents(List<Component> allToggleButtons) {
        for (Component component : allToggleButtons) {
            addToTraversalList(component);
            // The cast holds because the only caller passes the list built by getAllToggleButtons,
            // which contains only ToggleButton instances.
            ToggleButton toggleButton = (ToggleButton) component;
            JComponent myHideableComponent = toggleButton.getHideableComponent();
            addInnerComponents(myHideableComponent.getComponents());
        }
    }

    /**
     * This method adds component to List
     * 
     * @param component
     */
    private void addToTraversalList(Component component) {
        if (!traversalComponents.contains(component)) {
            traversalComponents.add(component);
        }
    }

    /**
     * This method to add all components present in panel
     * 
     * @param components
     */
    private void addInnerComponents(Component[] components) {
        // Only looks one level into each JPanel; components nested deeper are not collected.
        for (Component component : components) {
            if (component instanceof JPanel) {
                JPanel panel = (JPanel) component;
                for (Component comp : panel.getComponents()) {
                    if (comp instanceof JToolBar) {
                        addToolbarComponent(comp);
                    } else if (comp instanceof FixedTextPane) {
                        JTextPane pane = (JTextPane) comp;
                        // Of the FixedTextPane instances, only the one named
                        // ManPageManualAlarmComments becomes a traversal stop; other read-only
                        // panes are skipped.
                        if (pane.getName().equals("ManPageManualAlarmComments")) {
                            addToTraversalList(comp);
                        }
                    }
                }
            } else if (component instanceof TableView) {
                // For a TableView the inner table, not the wrapper, receives focus.
                addToTraversalList(((TableView) component).getTable());
            }
        }
    }

    /**
     * This method adds components that are present on the toolbar which can be
     * present inside Toggle Button
     * 
     * @param component
     */
    private void addToolbarComponent(Component component) {
        Component[] toolbarComps = ((JToolBar) component).getComponents();
        for (Component toolbarComp : toolbarComps) {
            // Only buttons and toggle buttons on the toolbar are collected; labels, separators and
            // other toolbar children are skipped.
            if (toolbarComp instanceof JButton || toolbarComp instanceof JToggleButton) {
                addToTraversalList(toolbarComp);
            }
        }
    }

    protected EntityDetailsController getControllerInstance(EntityDetailsView entityDetailsView) {
        return new EntityDetailsController(entityDetailsView);
    }

    /**
     * Sets the parent into busy wait state. This method must be executed on the event
     * dispatch thread. All calls to this method must end with a call to setDefaultCursor.
     */
    public void setProgressCursor() {
        // A plain assert, so the thread check only fires when assertions are enabled.
        isEventDispatchThread();

        Component parent = this.getParent();

        if (parent != null) {
            // Only the first nested call changes the cursor. For example, two calls take the
            // counter from 0 to 1, saving the cursor and setting progress, then from 1 to 2 with
            // no change. When the view has no parent the counter is left alone, so the calls stay
            // balanced only if the parent is also present at the matching setDefaultCursor.
            if (++myCursorCounter == 1) {
                Cursor cursor = parent.getCursor();
                // If the parent already shows a progress cursor it is not saved, so the restore
                // step never brings back a progress cursor as the default.
                if (!isProgressCursor(cursor)) {
                    myDefaultCursor = cursor;
                }

                cursor = Utilities.createProgressCursor(parent);
                parent.setCursor(cursor);
            }
        }
    }

    /**
     * Resets the parent to its default state.
     */
    public void setDefaultCursor() {
        isEventDispatchThread();

        Component parent = this.getParent();

        if (parent != null) {
            // Restores only when the nesting unwinds to zero. Continuing the example, the counter
            // goes from 2 to 1 with no change, then from 1 to 0, which puts myDefaultCursor back
            // on the parent.
            if (--myCursorCounter == 0) {
                parent.setCursor(myDefaultCursor);
            }
        }
    }

    /**
     * Sets the named component into busy wait state.This method must be executed on the event
     * dispatch thread. All calls to this method must end with a call to setDefaultCursor.
     */
    public void setProgressCursor(String key) {

        isEventDispatchThread();

        // The key must map to a JTextPane; a map entry of another type, such as the correlation
        // panel, fails the cast. A missing key is simply ignored.
        JTextPane c = (JTextPane) getEntityDetailsComponentMap().get(key);

        if (c != null) {
            Cursor cursor = c.getCursor();
            // When the pane already shows a progress cursor, the parent counter is not
            // incremented, so repeated calls for one key count only once.
            if (!isProgressCursor(cursor)) {
                cursor = Utilities.createProgressCursor(c);
                c.setCursor(cursor);
                setProgressCursor();
            }
        }
    }

    /**
     * Asserts that the caller runs on the event dispatch thread.
     */
    void isEventDispatchThread() {
        assert (SwingUtilities.isEventDispatchThread()) : "EntityDetailsView must be called on event dispatch thread.";
    }

    /**
     * Resets the named component to its default state. This method must be executed on the event
     * dispatch thread.
     */
    public void setDefaultCursor(String key) {

        isEventDispatchThread();

        JTextPane c = (JTextPane) getEntityDetailsComponentMap().get(key);

        if (c != null) {
            Cursor cursor = c.getCursor();
            // Only panes that currently show a progress cursor are reset, which keeps the parent
            // counter matched with setProgressCursor(String).
            if (isProgressCursor(cursor)) {
                // The pane gets a text cursor rather than the cursor it had before its progress
                // cursor.
                cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
                c.setCursor(cursor);
                setDefaultCursor();
            }
        }
    }

    public EntityDetailsController getController() {
        return myController;
    }

    /**
     * 
     * @param settings
     */
    public void readSettings(Properties settings) {
        // An empty Properties object leaves the correlation panel's current settings untouched;
        // writeSettings has no such check and always asks the panel to write.
        if (settings.size() > 0) {
            CorrelationDetailsPanel alarmCorrPanel = (CorrelationDetailsPanel) getPanel(ALARM_CORRELATION_PANEL);
            alarmCorrPanel.readSettings(settings);
        }
    }

    /**
     * 
     * @param settings
     */
    public void writeSettings(Properties settings) {
        CorrelationDetailsPanel alarmCorrPanel = (CorrelationDetailsPanel) getPanel(ALARM_CORRELATION_PANEL);
        alarmCorrPanel.writeSettings(settings);
    }

    /**
     * 
     * @param key
     * @param text
     */
    public void setText(String key, String text) {
        setText(key, text, true);
    }

    void dispose() {
        // Listeners are removed before the controller is set to null, because deregisterListeners
        // asks the controller for the transfer controller to detach.
        myInitialized = true;
        deregisterListeners();
        // Removes the focus-owner listener that setScrollPaneVisible added to the global focus
        // manager.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(
                "focusOwner", myFocusOwnerListener);
        CorrelationDetailsPanel alarmCorrPanel = (CorrelationDetailsPanel) getPanel(ALARM_CORRELATION_PANEL);
        alarmCorrPanel.dispose();
        myController = null;
        myDefaultCursor = null;
        // Runs last, after every listener and the correlation panel have been released.
        SwingMemoryUtilities.destroyComponent(this);
    }

    public void setDetailsVisible(final boolean visible, final String message) {
        boolean myVisible = visible;
        // The message text is updated whether or not the card changes, with skipErrorCheck set to
        // false.
        setText("NoAlarmsMessage", message, false);
        final HelpOnEventAction helpAction = new HelpOnEventAction();
        // When a new HelpOnEventAction reports value 1, the details card is forced visible and the
        // value is set back to 0.
        if (helpAction.getValue() == 1) {
            myVisible = true;
            helpAction.setValue(0);
        }
        if (myVisible != myDetailsVisible) {
            myDetailsVisible = myVisible;
            CardLayout layout = (CardLayout) getLayout();
            // With exactly two cards, next() moves to the other card, so the view flips only when
            // the requested state differs from myDetailsVisible.
            layout.next(EntityDetailsView.this);
        }
    }

    /**
     * This methods builds the UI for Alarm Details Tool.Initially it creates a panel and adds it to
     * card layout.Then makes foldable panel to add all sections respective sections
     */
    private void buildUI() {
        this.mainPanel = new DFPanel();
        mainPanel.setLayout(new BorderLayout());
        this.myDetailsVisible = false;
        // Added before the details card so the no-details message is the card shown first.
        addNoDetailsSectionToAlarmDetailsTool();
        this.myDetailsPanel = new FoldablePanel();
        myDetailsObjectPanel = new FoldablePanel();
        // The metadata must be parsed before the section builders below, which read their
        // sub-headers from getAlarmDetailsData().
        initialiseAlarmDetailsData();
        addAlarmSection();
        addAttributeSection();
        // The object panel uses the details panel's alarm detail line.
        myDetailsObjectPanel.setAlarmDetailLine(myDetailsPanel.getAlarmDetailLine());
        addAlarmingObjectSection();
        addControllingObjectSection();
        addCorrelatedAlarmsInfo();
        myDetailsPanel.add(myDetailsObjectPanel);
        // Calling getSearchToolBar here creates the toolbar while myEditCommentsListener is still
        // null.
        mainPanel.add(getSearchToolBar(), BorderLayout.NORTH);
        initializeScrollPane();
        // BorderLayout without a constraint places the scroll pane in the centre, below the
        // toolbar.
        mainPanel.add(scrollPane);
        add(this.mainPanel, "DETAILS");
    }

    /**
     * Returns a Map containing all the Details Components
     * 
     * @return the details components by key
     */
    public Map<String, JComponent> getEntityDetailsComponentMap() {
        return entityDetailsComponentMap;
    }

    /**
     * Parses the alarm details metadata through the repository and stores the result.
     */
    private void initialiseAlarmDetailsData() {
        try {
            setAlarmDetailsData(alarmDetailsDataRepository.parseAndInitializeMetadata());
        } catch (final JAXBException e) {
            // The method has no throws clause, so AlarmDetailsMetaDataException is unchecked and a
            // parse failure aborts construction of the view.
            logAndThrowAlarmDetailsMetadataException(
                    " Filter Metadata parsing failed due to " + "JAXBException.", e);
        }
    }

    /**
     * This method throws {@link AlarmDetailsMetaDataException}
     * 
     * @param message
     * @param exception
     */
    private void logAndThrowAlarmDetailsMetadataException(String message, Exception exception) {
        throw new AlarmDetailsMetaDataException(message, exception);
    }

    /**
     * This method constructs header and subheader details for Controlling node section and adds
     * this section to the details panel.
     */
    private void addControllingObjectSection() {

        // Builds a nested foldable panel with one text pane line per controlling NE sub-header,
        // then adds it to the details panel under a header that shows the state icons.
        JLabel title = entityDetailsHandler.makeLabel("ControllingNeSection", true);
        title.setSize(getMaximumSize());
        FoldablePanel newPanel = new FoldablePanel();
        newPanel.addSection(title);
        List<AlarmDetailsData.ControllingNeSection.SubHeader> controllingNEXmlData = getControllingNeXMLInfo();
        for (AlarmDetailsData.ControllingNeSection.SubHeader controllingNESubHeader : controllingNEXmlData) {
            addObjectSection(controllingNESubHeader.getTitle(), controllingNESubHeader.getName(),
                    newPanel);
        }
        this.myControllingNeSection = myDetailsPanel.addSection(title, new ControllingObjectIcon(),
                newPanel);
    }

    /**
     * This method constructs the UI for individual icons of Controlling-Object-Section
     */
    private class ControllingObjectIcon extends JComponent {
        private static final long serialVersionUID = 1L;

        private ControllingObjectIcon() {
            this.setLayout(new FlowLayout(FlowLayout.LEFT));
            // Three state labels made through the handler with their keys, so callers can later
            // set their icons by those keys.
            JLabel operationalState = makeLabel("ControllingNeOperationalState");
            JLabel adminState = makeLabel("ControllingNeAdminState");
            JLabel maintenanceMode = makeLabel("ControllingNeMaintenanceMode");
            // Width in pixels of the horizontal struts between the three state labels.
            int gap = 16;
            this.add(operationalState);
            this.add(Box.createHorizontalStrut(gap));
            this.add(adminState);
            this.add(Box.createHorizontalStrut(gap));
            this.add(maintenanceMode);
        }
    }

    /**
     * This method constructs the UI for individual Alarm Object icons
     * 
     */
    private class AlarmObjectIcon extends JComponent {

        private static final long serialVersionUID = 1L;

        private AlarmObjectIcon() {
            this.setLayout(new FlowLayout(FlowLayout.LEFT));
            JLabel operationalState = makeLabel("AlarmingObjectOperationalState");
            JLabel adminState = makeLabel("AlarmingObjectAdminState");
            JLabel maintenanceMode = makeLabel("AlarmingObjectMaintenanceMode");
            int gap = 16;

            this.add(operationalState);
            this.add(Box.createHorizontalStrut(gap));
            this.add(adminState);
            this.add(Box.createHorizontalStrut(gap));
            this.add(maintenanceMode);

        }
    }

    /**
     * This method adds a section to the panel
     * 
     * @param titleValue
     * @param name
     * @param myDetailsObjectPanel
     */
    private void addObjectSection(String titleValue, String name, FoldablePanel myDetailsObjectPanel) {
        // The text pane is created through the handler under the sub-header's name, so later
        // setText calls with that name reach this pane.
        final JTextPane textPane = entityDetailsHandler.makeTextPane(name);
        textPane.setVisible(true);
        myDetailsObjectPanel.addLine(makeLabel(titleValue), textPane, null, true);

    }

    /**
     * This method constructs header and subheader details for Alarming node section and adds this
     * section to the details panel.
     * 
     **/
    private void addAlarmingObjectSection() {

        JLabel title = entityDetailsHandler.makeLabel("AlarmingObjectSection", true);
        title.setSize(getMaximumSize());
        FoldablePanel newPanel = new FoldablePanel();
        newPanel.addSection(title);

        // Same layout as the controlling NE section: one labelled text pane per sub-header, with
        // the header showing the alarming-object state icons.
        List<AlarmDetailsData.AlarmingObjectSection.SubHeader> alarmingObjectXmlData = getAlarmingObjectXMLInfo();
        for (AlarmDetailsData.AlarmingObjectSection.SubHeader alarmingObjectSubHeader : alarmingObjectXmlData) {
            addObjectSection(alarmingObjectSubHeader.getTitle(), alarmingObjectSubHeader.getName(),
                    newPanel);
        }
        this.myAlarmingObjectSection = myDetailsPanel.addSection(title, new AlarmObjectIcon(),
                newPanel);
    }

    /**
     * This method constructs header and subheader details for Correlated alarm Info Section and
     * adds this section to the details panel.
     */
    private void addCorrelatedAlarmsInfo() {
        JLabel title1 = makeLabel("AlarmCorrelatedAlarms");
        // The correlation panel becomes its own section of the details panel, with the label as
        // its title.
        initializeCorrelationDetailsPanel(title1);
    }

    /**
     * This method constructs header and subheader details for Alarm-Info section and adds this
     * section to the details panel.
     */
    private void addAttributeSection() {

        List<AlarmDetailsData.AlarmInformation.SubHeader> alarmInfoXmlData = getAlarmXMLInfo();
        // Each alarm-information sub-header gets its own fresh alarmInfoPanel, and the field is
        // left pointing at the last one built.
        for (AlarmDetailsData.AlarmInformation.SubHeader alarmInfoSubHeader : alarmInfoXmlData) {

            String alarmHeaderData = alarmInfoSubHeader.getTitle();
            JLabel alarmSectionTitle = entityDetailsHandler.makeLabel(alarmHeaderData, true);
            alarmSectionTitle.setSize(getMaximumSize());
            alarmInfoPanel = new FoldablePanel();
            alarmInfoPanel.setName("alarmInfoPanel");
            alarmInfoPanel.addSection(alarmSectionTitle);

            // A man page mapping wins over the user-comments check, so a sub-header that has both
            // becomes a man page mapping section.
            AlarmDetailsData.ManPageInformation.SubHeader manPageMapping = getManPageMapping(alarmInfoSubHeader.getManPageMapping());

            if (manPageMapping != null) {

                constructManpageMappingSection(alarmInfoSubHeader, alarmSectionTitle,
                        manPageMapping.getName());
                continue;
            } else if (alarmInfoSubHeader.getName().equals(getUserCommentsXMLInfo())) {

                constructManPageUserCommentsSection(alarmInfoSubHeader, alarmSectionTitle);
                continue;
            } else {

                // Every other sub-header becomes a single unlabelled text pane under its title.
                constructHeaderSection(alarmInfoSubHeader, alarmSectionTitle);

            }
        }
    }

    /**
     * This method constructs the UI for Header and SubHeader of Manpage Mapping Section
     * 
     * @param alarmInfoSubHeader
     * @param alarmSectionTitle
     * @param manPageMapping
     */
    private void constructManpageMappingSection(AlarmDetailsData.AlarmInformation.SubHeader alarmInfoSubHeader,
            JLabel alarmSectionTitle, String manPageMapping) {

        // Builds a separate foldable panel with two labelled panes, one keyed by the alarm
        // sub-header name and one keyed by the mapped man page name.
        FoldablePanel foldablePanel = new FoldablePanel();
        addComponentToPanel("InAlarmInfo", alarmInfoSubHeader.getName(), foldablePanel);
        addComponentToPanel("InManPageInfo", manPageMapping, foldablePanel);
        this.myDetailsPanel.addSubSection(alarmSectionTitle, foldablePanel);
    }

    /**
     * This method constructs the UI for Manpage User Comments section
     * 
     * @param alarmInfoSubHeader
     * @param alarmSectionTitle
     * 
     */
    private void constructManPageUserCommentsSection(AlarmDetailsData.AlarmInformation.SubHeader alarmInfoSubHeader,
            JLabel alarmSectionTitle) {
        UserCommentsPanel commentsPanel = getUserCommentsPanel(this, alarmInfoSubHeader.getName());
        // The comments panel is added without a label, directly beneath the section title.
        alarmInfoPanel.addLine(null, commentsPanel.getUserCommentsPanel(), null, false);
        this.myDetailsPanel.addSubSection(alarmSectionTitle, this.alarmInfoPanel);
    }

    /**
     * This method constructs UI for Header and Sub Header of a Section at runtime.
     * 
     * @param alarmInfoSubHeader
     * @param alarmSectionTitle
     */
    private void constructHeaderSection(AlarmDetailsData.AlarmInformation.SubHeader alarmInfoSubHeader,
            JLabel alarmSectionTitle) {
        final JTextPane textPane = entityDetailsHandler.makeTextPane(alarmInfoSubHeader.getName());
        textPane.setVisible(true);
        this.alarmInfoPanel.addLine(null, textPane, null, false);
        this.myDetailsPanel.addSubSection(alarmSectionTitle, this.alarmInfoPanel);
    }

    /**
     * This method returns SubHeader object based on mapping ,if it exists
     * 
     * @param manPageMapping
     * 
     * @return the last matching man page sub header, or null
     */
    private AlarmDetailsData.ManPageInformation.SubHeader getManPageMapping(String manPageMapping) {

        List<AlarmDetailsData.ManPageInformation.SubHeader> manPageInfoXmlData = getManPageXMLInfo();
        AlarmDetailsData.ManPageInformation.SubHeader manPageInfoSubHeader = null;

        // Scans the whole list with no early exit, so when several entries share the name the last
        // one is returned. A null name or an empty list gives null.
        for (AlarmDetailsData.ManPageInformation.SubHeader manPageInfo : manPageInfoXmlData) {
            if (manPageInfo.getName().equals(manPageMapping)) {
                manPageInfoSubHeader = manPageInfo;
            }
        }
        return manPageInfoSubHeader;
    }

    /**
     * This method returns the name of the user comments sub header
     */
    String getUserCommentsXMLInfo() {
        // Fixed key shared by the comments sub-header check, the traversal filter and the edit
        // listener wiring.
        return "ManPageManualAlarmComments";
    }

    /**
     * This method returns the sub headers of the controlling NE section
     */
    List<AlarmDetailsData.ControllingNeSection.SubHeader> getControllingNeXMLInfo() {
        // Each of these lookups needs the metadata parsed first; called before
        // initialiseAlarmDetailsData they would dereference a null AlarmDetailsData.
        return getAlarmDetailsData().getControllingNeSection().getSubHeader();
    }

    /**
     * This method returns the sub headers of the alarming object section
     */
    List<AlarmDetailsData.AlarmingObjectSection.SubHeader> getAlarmingObjectXMLInfo() {
        return getAlarmDetailsData().getAlarmingObjectSection().getSubHeader();
    }

    /**
     * This method returns the sub headers of the alarm information section
     */
    List<AlarmDetailsData.AlarmInformation.SubHeader> getAlarmXMLInfo() {
        return getAlarmDetailsData().getAlarmInformation().getSubHeader();
    }

    /**
     * This method returns the sub headers of the man page information section
     */
    List<AlarmDetailsData.ManPageInformation.SubHeader> getManPageXMLInfo() {
        return getAlarmDetailsData().getManPageInformation().getSubHeader();
    }

    /**
     * @param view
     * @param userCommentsSection
     * @return the user comments panel
     */
    protected UserCommentsPanel getUserCommentsPanel(EntityDetailsView view,
            String userCommentsSection) {
        // Factory method a subclass can override to supply a different comments panel.
        return new UserCommentsPanel(view, userCommentsSection);
    }

    private void addComponentToPanel(String headerName, String components, FoldablePanel panel) {
        final JTextPane textPane = entityDetailsHandler.makeTextPane(components);
        textPane.setVisible(true);
        // Unlike addObjectSection, the text pane is passed as the third argument of addLine and
        // the flag is false.
        panel.addLine(makeLabel(headerName), null, textPane, false);
    }

    /**
     * This method constructs header and subheader details for AlarmInfo Alarm section and adds
     * this section to the details panel.
     */
    private void addAlarmSection() {
        // Alarm header with the AlarmTitle label as its second component; registerListeners
        // attaches popup and drag support to this header.
        this.myAlarmSection = myDetailsPanel.addSection(
                entityDetailsHandler.makeLabel("AlarmSection", true),
                entityDetailsHandler.makeLabel("AlarmTitle", true));
    }

    /**
     * This method will add a No Details Panel to Alarm Details Tool. The No Details panel contains
     * a label shown while no alarm details are available.
     */
    private void addNoDetailsSectionToAlarmDetailsTool() {

        this.myNoDetailsPanel = new JPanel(new BorderLayout());
        // Uses the look-and-feel TextArea background, the same colour given to the scroll pane
        // viewport.
        this.myNoDetailsPanel.setBackground(UIManager.getColor("TextArea.background"));
        add(myNoDetailsPanel, "NO DETAILS");
        final String key = "NoAlarmsMessage";
        final JLabel message = makeLabel(key);
        // The label is created under the NoAlarmsMessage key, and setDetailsVisible later replaces
        // this default text through that key.
        message.setText(
                PropertiesHandler.getMessage(getClass(), "EntityDetailsController.NoEvent"));
        message.setHorizontalAlignment(SwingConstants.CENTER);
        // Disabled so the message renders greyed out and does not look actionable.
        message.setEnabled(false);
        myNoDetailsPanel.add(message, BorderLayout.CENTER);
    }

    /**
     * Scroll Pane is initialized and kept in visible state based on the modifications
     * 
     */
    private void initializeScrollPane() {
        this.scrollPane = new JScrollPane(myDetailsPanel);
        scrollPane.getViewport().setBackground(UIManager.getColor("TextArea.background"));
        setScrollPaneVisible();
        scrollPane.setBorder(null);
        addKeySupport();
    }

    /**
     * Binds the Home and End keys to scrolling the details pane.
     */
    private void addKeySupport() {
        // Ancestor-of-focused binding, so Home and End work while any component inside the scroll
        // pane has focus.
        InputMap inputMap = scrollPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The keys are mapped to action names that are looked up in the scroll pane's action map.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), "scrollHome");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0), "scrollEnd");
    }

    private void setScrollPaneVisible() {
        // Listens for changes of the global focus owner on behalf of the details panel; dispose
        // removes this exact instance.
        myFocusOwnerListener = new EntityDetailPropertyChangeListener(myDetailsPanel);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
                myFocusOwnerListener);
    }

    /**
     * 
     * @param titleAlarmCorrelation
     */

    protected void initializeCorrelationDetailsPanel(JLabel titleAlarmCorrelation) {
        this.correlationPanel = makeCorrelationDetailsPanel();
        // The correlation panel starts disabled and hidden until a caller enables or shows it.
        correlationPanel.setEnabled(false);
        correlationPanel.setVisible(false);
        // Being in the component map before registerListeners runs means it also gets a drop
        // target there.
        getEntityDetailsComponentMap().put(ALARM_CORRELATION_PANEL, this.correlationPanel);
        addLineToDetailsPanel(titleAlarmCorrelation, correlationPanel);

    }

    /**
     * 
     * @param titleAlarmCorrelation
     * @param alarmCorrPanel
     * @return the added section header
     */
    FoldablePanel.Header addLineToDetailsPanel(JLabel titleAlarmCorrelation,
            final CorrelationDetailsPanel alarmCorrPanel) {
        // The panel's event count view appears in the section header beside the title.
        return myDetailsPanel.addSection(titleAlarmCorrelation,
                alarmCorrPanel.getEventCountView(), alarmCorrPanel);
    }

    CorrelationDetailsPanel makeCorrelationDetailsPanel() {
        return new CorrelationDetailsPanel(this);
    }

    /**
     * 
     * @param event
     * @return 3 for the controlling NE section, 2 for the alarming object section, 1 for the
     *         alarm section, otherwise 0
     */
    public int getSection(MouseEvent event) {
        // Converts the event point into myDetailsPanel coordinates and checks headers from the
        // lowest up. For example, with headers at y 0, 200 and 400, a click at y 250 gives 2. This
        // depends on the three headers being stacked in that vertical order, and a point above the
        // alarm header gives 0.
        int section = 0;
        int xpos = event.getX();
        int ypos = event.getY();
        Component component = event.getComponent();
        Point p = SwingUtilities.convertPoint(component, xpos, ypos, myDetailsPanel);
        int y = (int) p.getY();

        if (y >= myControllingNeSection.getY()) {
            section = 3;
        } else if (y >= myAlarmingObjectSection.getY()) {
            section = 2;
        } else if (y >= myAlarmSection.getY()) {
            section = 1;
        }
        return section;
    }

    private void registerListeners() {
        // One mouse listener instance is shared by the details panel, the three headers and the
        // map's text components, so deregisterListeners can remove it by reference.
        myMouseListener = new EntityDetailsPopupAdapter(this, mainPanel);
        myDetailsPanel.addMouseListener(myMouseListener);
        myAlarmSection.addMouseListener(myMouseListener);
        myAlarmingObjectSection.addMouseListener(myMouseListener);
        myControllingNeSection.addMouseListener(myMouseListener);
        // The transfer controller acts as both drop target listener and drag gesture listener.
        DropTargetListener dropTargetListener = myController.getTransferController();
        myDropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, dropTargetListener);
        myDropTarget.setActive(true);
        DragSource dragSource = DragSource.getDefaultDragSource();
        DragGestureListener dragGestureListener = myController.getTransferController();
        // Drag gestures start only from the three section headers.
        myDragAlarmRecognizer = dragSource.createDefaultDragGestureRecognizer(myAlarmSection,
                DnDConstants.ACTION_COPY_OR_MOVE, dragGestureListener);
        myDragAlarmingObjectRecognizer = dragSource.createDefaultDragGestureRecognizer(
                myAlarmingObjectSection, DnDConstants.ACTION_COPY_OR_MOVE, dragGestureListener);
        myDragControllingNeRecognizer = dragSource.createDefaultDragGestureRecognizer(
                myControllingNeSection, DnDConstants.ACTION_COPY_OR_MOVE, dragGestureListener);
        mySectionAdapter = new EntityDetailsSectionAdapter();
        myAlarmSection.setTooltipAdapter(mySectionAdapter);
        myAlarmingObjectSection.setTooltipAdapter(mySectionAdapter);
        myControllingNeSection.setTooltipAdapter(mySectionAdapter);
        myHyperlinkListener = new EntityDetailsHyperlinkListener(myController);

        // Covers only the map entries present at this point. deregisterListeners expects each
        // entry to carry the fmthlpDropTarget client property, so entries added later need the
        // same setup.
        for (Iterator iterator = getEntityDetailsComponentMap().values().iterator(); iterator
                .hasNext();) {
            JComponent component = (JComponent) iterator.next();
            DropTarget target = new DropTarget(component, DnDConstants.ACTION_COPY_OR_MOVE,
                    dropTargetListener);
            target.setActive(true);
            // The drop target is stored on the component so deregisterListeners can find and
            // deactivate it.
            component.putClientProperty("fmthlpDropTarget", target);
            // Text panes also get the hyperlink listener; text fields only get the popup mouse
            // listener.
            if (component instanceof JTextPane) {
                JTextPane textPane = (JTextPane) component;
                textPane.addHyperlinkListener(myHyperlinkListener);
                textPane.addMouseListener(myMouseListener);
            } else if (component instanceof JTextField) {
                JTextField textField = (JTextField) component;
                textField.addMouseListener(myMouseListener);
            }
        }

        myEditCommentsListener = new EntityDetailsEditListener(myController, this);
        // Replaces the null listener handed to the search action when buildUI created the toolbar.
        getSearchToolBar().getSearchController().getSearchAction().setListner(myEditCommentsListener);
        JTextPane manPageManualAlarmComments = getTextPane("ManPageManualAlarmComments");
        // The edit listener follows both document edits and caret moves in the comments pane.
        manPageManualAlarmComments.getDocument().addDocumentListener(myEditCommentsListener);
        manPageManualAlarmComments.addCaretListener(myEditCommentsListener);
        myAcceleratorListener = new SystemActionPropertyListener(EntityDetailsView.this);
        Action saveAction = (Action) SystemAction.get(SaveAction.class);
        // Listens to property changes of the shared SaveAction; deregisterListeners removes it
        // from the same action.
        saveAction.addPropertyChangeListener(myAcceleratorListener);
        InputMap inputMap = manPageManualAlarmComments
                .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // While focus is inside the comments pane, Escape maps to discard_action and Ctrl+S maps
        // to save_action.
        inputMap.put(key, "discard_action");
        key = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        inputMap.put(key, "save_action");
    }

    private void deregisterListeners() {
        // Mirrors registerListeners step for step, so every listener added there is detached from
        // the same components.
        myAlarmSection.setTooltipAdapter(null);
        myAlarmingObjectSection.setTooltipAdapter(null);
        myControllingNeSection.setTooltipAdapter(null);
        myDetailsPanel.removeMouseListener(myMouseListener);
        myAlarmSection.removeMouseListener(myMouseListener);
        myAlarmingObjectSection.removeMouseListener(myMouseListener);
        myControllingNeSection.removeMouseListener(myMouseListener);
        myDropTarget.setActive(false);
        myDropTarget.removeDropTargetListener(myController.getTransferController());
        // Detaching the component and resetting each recognizer stops the headers from starting
        // new drags.
        myDragAlarmRecognizer.setComponent(null);
        myDragAlarmRecognizer.resetRecognizer();
        myDragAlarmingObjectRecognizer.setComponent(null);
        myDragAlarmingObjectRecognizer.resetRecognizer();
        myDragControllingNeRecognizer.setComponent(null);
        myDragControllingNeRecognizer.resetRecognizer();

        for (Iterator iterator = getEntityDetailsComponentMap().values().iterator(); iterator
                .hasNext();) {
            JComponent component = (JComponent) iterator.next();
            // Reads back the drop target stored under the same client property by
            // registerListeners.
            DropTarget target = (DropTarget) component.getClientProperty("fmthlpDropTarget");
            target.setActive(false);
            target.removeDropTargetListener(myController.getTransferController());
            component.putClientProperty("fmthlpDropTarget", null);
            if (component instanceof JTextPane) {
                JTextPane textPane = (JTextPane) component;
                textPane.removeHyperlinkListener(myHyperlinkListener);
                textPane.removeMouseListener(myMouseListener);
            } else if (component instanceof JTextField) {
                JTextField textField = (JTextField) component;
                textField.removeMouseListener(myMouseListener);
            }
        }

        JTextPane manPageManualAlarmComments = getTextPane("ManPageManualAlarmComments");
        manPageManualAlarmComments.getDocument().removeDocumentListener(myEditCommentsListener);
        manPageManualAlarmComments.removeCaretListener(myEditCommentsListener);
        InputMap inputMap = manPageManualAlarmComments
                .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        inputMap.remove(key);
        Action saveAction = (Action) SystemAction.get(SaveAction.class);
        saveAction.removePropertyChangeListener(myAcceleratorListener);
        // The second key removed is the accelerator that the save action currently reports.
        key = (KeyStroke) saveAction.getValue("AcceleratorKey");
        inputMap.remove(key);
    }

    /**
     * 
     * @param key
     * @return the label for the key
     */
    public JLabel getLabel(Object key) {
        return getEntityDetailsComponentFetcher().getLabel(key);
    }

    /**
     * 
     * @param key
     * @return the text field for the key
     */
    public JTextField getTextField(Object key) {
        return getEntityDetailsComponentFetcher().getTextField(key);
    }

    /**
     * 
     * @param key
     * @return the text pane for the key
     */
    public JTextPane getTextPane(Object key) {
        return getEntityDetailsComponentFetcher().getTextPane(key);
    }

    /**
     * 
     * @return all text panes contained in this view
     */
    public List<JTextPane> getAllTextPanes() {
        // Built once on the first call; panes added to the view afterwards are not picked up.
        if (textPanes == null) {
            textPanes = new ArrayList<JTextPane>();
            findTextPanes(this);
        }
        return textPanes;
    }

    /**
     * 
     * @param c
     */
    private void findTextPanes(Container c) {
        Component[] components = c.getComponents();
        for (Component component : components) {
            // A JTextPane is also a Container, so the search still descends into it after
            // collecting it.
            if (component instanceof JTextPane) {
                textPanes.add((JTextPane) component);
            }
            if (component instanceof Container) {
                int count = ((Container) component).getComponentCount();
                if (count > 0) {
                    findTextPanes((Container) component);
                }
            }
        }
    }

    public AbstractButton getButton(Object buttonName) {
        return entityDetailsComponentFetcher.getButton(buttonName);
    }

    /**
     * 
     * @param key
     * @return the panel for the key
     */
    public JPanel getPanel(Object key) {
        return entityDetailsComponentFetcher.getPanel(key);
    }

    private JLabel makeLabel(String key) {
        return entityDetailsHandler.makeLabel(key, false);
    }

    public void setText(String key, String value, boolean skipErrorCheck) {
        // The scroll pane is passed along with the text; what the handler does with it is up to
        // the handler.
        entityDetailsHandler.setText(key, value, skipErrorCheck, scrollPane);
    }

    private boolean isProgressCursor(Cursor cursor) {
        // A progress cursor is recognised only by the name PROGRESS_CURSOR.
        return ("PROGRESS_CURSOR".equals(cursor.getName()));
    }

    public String getAlarmTitleText() {
        return this.alarmTitleText;
    }

    public void setAlarmTitleText(String alarmTitleText) {
        this.alarmTitleText = alarmTitleText;
    }

    @Override
    public HelpCtx getHelpCtx() {
        // Help context ID that this view supplies through HelpCtx.Provider.
        return new HelpCtx("mondtools,Alarm Details Help");
    }

    public void disposeSearchTool() {
        // Disposes only the search controller; the toolbar reference itself is kept.
        searchToolBar.getSearchController().dispose();
    }

    /**
     * 
     * @param detailsPanel
     */
    public void setDetailsPanel(FoldablePanel detailsPanel) {
        // Replaces only the field; headers, listeners and the scroll pane built around the
        // previous panel stay as they were.
        this.myDetailsPanel = detailsPanel;
    }

    public SearchController getSearchController() {
        return searchToolBar.getSearchController();
    }

    /**
     * 
     * @return the search tool bar, created on first use
     */
    public SearchToolBar getSearchToolBar() {
        // Created once. The search action receives whatever edit listener exists at creation;
        // registerListeners sets it again once the edit listener is made.
        if (searchToolBar == null) {
            this.searchToolBar = createSearchToolBar(this);
            SearchController searchController = searchToolBar.getSearchController();
            searchController.getSearchAction().setListner(myEditCommentsListener);
        }
        return searchToolBar;
    }

    /**
     * @param view
     * @return a new search tool bar
     */
    protected SearchToolBar createSearchToolBar(EntityDetailsView view) {
        return new SearchToolBar(view);
    }

    public static String getEditAction() {
        return "edit_action";
    }

    public FoldablePanel getMyDetailsPanel() {
        return myDetailsPanel;
    }

    public FoldablePanel.Header getMyAlarmSection() {
        return myAlarmSection;
    }

    public List<Component> getAlarmDetailsTraversalComps() {
        return traversalComponents;
    }

    InputMap getHeaderInputMap(FoldablePanel.Header header) {
        // Window-wide input map of a header, so its bindings fire whenever the window has focus.
        return header.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public JTextPane getEditCommentsTextPane() {

        return getTextPane("ManPageManualAlarmComments");
    }

    public String getText(String key) {
        return entityDetailsHandler.getText(key);
    }

    public void setEnabled(String key, boolean value) {
        entityDetailsHandler.setEnabled(key, value);
    }

    /**
     * @param key
     */
    public void enableUserComments(String key) {
        // Enables the comments component only when the notes cookie for the current alarm allows
        // the operation.
        entityDetailsHandler.setEnabled(key, getNotesCookie().isOperationAllowed());
    }

    public void setEditable(String key, boolean value) {
        entityDetailsHandler.setEditable(key, value);
    }

    public void setVisible(String key, boolean value) {
        entityDetailsHandler.setVisible(key, value);
    }

    public void clearText(String key) {
        entityDetailsHandler.clearText(key);
    }

    public void setIcon(String key, Icon icon) {
        entityDetailsHandler.setIcon(key, icon);
    }

    public AlarmDetailsData getAlarmDetailsData() {
        return alarmDetailsData;
    }

    public void setAlarmDetailsData(AlarmDetailsData alarmDetailsData) {
        this.alarmDetailsData = alarmDetailsData;
    }

    public AlarmDetailsDataRepository getAlarmDetailsDataRepository() {
        return alarmDetailsDataRepository;
    }

    public void setAlarmDetailsDataRepository(
            AlarmDetailsDataRepository alarmDetailsDataRepository) {
        this.alarmDetailsDataRepository = alarmDetailsDataRepository;
    }

    public EntityDetailsComponentStateHandler getEntityDetailsComponentStateHandler() {
        return entityDetailsHandler;
    }

    public void setEntityDetailsComponentStateHandler(
            EntityDetailsComponentStateHandler entityDetailsComponentStateHandler) {
        entityDetailsHandler = entityDetailsComponentStateHandler;
    }

    public EntityDetailsComponentFetcher getEntityDetailsComponentFetcher() {
        return entityDetailsComponentFetcher;
    }

    public void setEntityDetailsComponentFetcher(
            EntityDetailsComponentFetcher entityDetailsComponentFetcher) {
        this.entityDetailsComponentFetcher = entityDetailsComponentFetcher;
    }

    CorrelationDetailsPanel getCorrelationPanel() {
        return correlationPanel;
    }

    NotesCookie getNotesCookie() {
        // Builds a new registry node from the controller model's current alarm on each call, so
        // the cookie follows whichever alarm is loaded.
        ServiceRegistryNode srn = new ServiceRegistryNode(getModel().getAlarm());
        return srn.getCookie(NotesCookie.class);
    }

    private EntityDetailsModel getModel() {
        return myController.getModel();
    }

}
