/*
 * Builds a dockable window that shows object status data in a tree table with a toolbar, a status
 * bar and keyboard focus handling. Most settings come from the Properties passed to the
 * constructor, which default table settings extend at construction. The UI is built in
 * componentOpened and torn down in componentClosed. Once the tree table exists, the controller is
 * asked to load data. The tab strip around the window is found in addNotify; Ctrl+Tab then moves
 * between parts of the window, while plain Tab and Shift+Tab jump straight to the filter editor or
 * the table. The componentActivated flag links activation to the later enabling and focusing of
 * that tab strip.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.jalsalor.widgets.buttons.PToolButton;
import com.jalsalor.widgets.treetable.TreeTableSearchBar;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class ObjectStatusTool extends AbstractTool {

    private static final Logger LOGGER = Logger.getLogger(ObjectStatusTool.class.getName());
    /**
     * Source of the type, title, help id, icon URL and top component id; may be null, in which
     * case the lazy getters keep returning null.
     */
    private Properties properties = null;
    /**
     * Cached after the first non-null read of the ObjectStatusType property in getObjectType.
     */
    private String objectStatusType = null;
    /**
     * Set to null by dispose, so readSettings and writeSettings check for null first.
     */
    private ObjectStatusToolController controller = new ObjectStatusToolController(this);
    private String toolName;
    private ObjectStatusToolBarProvider objectStatusToolBarProvider;
    private ObjectStatusToolStatusBar statusBar;
    private ObjectStatusTreeTable treeTable;
    private String userInput = "<none>";
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Window id used to look up the property sheet window in the window manager.
     */
    private static final String PROPERTY_TOOL_COMPONENT_NAME = "PropertiesToolTopComponent";
    private DFPanel panel = null;
    /**
     * Holds the tab strip found by setTabDisplayer and stays null until addNotify has found one.
     */
    private JComponent tabDisplayer;
    private ObjectStatusTreeTableModel treeTableModel = null;
    /**
     * Set and cleared by componentActivated and componentDeactivated; addNotify reads it to decide
     * whether to enable and focus the tab strip.
     */
    private boolean componentActivated = false;

    public ObjectStatusTool() {
        this(null);
    }

    public ObjectStatusTool(java.util.Properties props) {
        properties = props;
        initSettings();
    }

    public String getObjectType() {
        // Read once and then cached, so changing the property later has no effect once a value has
        // been found.
        if (objectStatusType == null && properties != null) {
            objectStatusType = properties.getProperty("ObjectStatusType");
        }
        LOGGER.log(Level.FINEST, " ObjectStatusType {0} ", objectStatusType);
        return objectStatusType;
    }

    public GuiParameters getGuiParameters(String type, String item) {
        // The item becomes the search term and the type selects extra attributes from
        // ObjectStatusHelper.
        SearchCriteria searchCriteria = getSearchCriteria(item);
        GuiParameters param = new GuiParameters(type, searchCriteria);
        param.addAdditionalAttribute(ObjectStatusHelper.addAdditionalAttributes(type));
        return param;
    }

    @Override
    protected void componentClosed() {
        super.componentClosed();
        dispose();
    }

    @Override
    protected void componentOpened() {
        super.componentOpened();
        buildUI();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(getHelpId());
    }

    /**
     * Looks up the bundle named by SystemFileSystem.localizingBundle and reads the key held in
     * SystemFileSystem.path, caching the result in toolName.
     */
    public String getTitle() {
        if (toolName == null && properties != null) {
            String bundle = properties.getProperty("SystemFileSystem.localizingBundle");
            String path = properties.getProperty("SystemFileSystem.path");
            toolName = NbBundle.getBundle(bundle).getString(path);
        }
        return toolName;
    }

    public ObjectStatusToolController getController() {
        return controller;
    }

    public ObjectStatusToolBarProvider getObjectStatusToolBar() {
        return objectStatusToolBarProvider;
    }

    public String getUserInput() {
        return userInput;
    }

    private void buildUI() {
        // The order matters: the model and tree table must exist before the Ctrl+A binding is
        // changed, and the toolbar must exist before the focus order is built and the toolbar is
        // disabled.
        try {
            setDisplayName(getTitle());
            setToolTipText(getTitle());
            setLayout(new BorderLayout());
            setIcon(this.getToolIcon());
            panel = getMainPanel();
            panel.setFocusable(true);
            panel.setLayout(new BorderLayout());
            setName(getTopComponentID());

            // Also fills objectStatusType through getObjectType, so the deferred update below sees
            // the cached type.
            treeTableModel = buildTreeTableModelFromXML();
            treeTable = new ObjectStatusTreeTable(this.getObjectType(), treeTableModel);
            disableSelectAllAction();
            objectStatusToolBarProvider = new ObjectStatusToolBarProvider().buildToolBar(controller);
            treeTable.getTree().addTreeWillExpandListener(new ObjectStatusTreeWillExpandListener(controller));
            panel.add(objectStatusToolBarProvider.getJToolBar(), BorderLayout.NORTH);
            this.addStatusBar();
            this.addScrollPane(treeTable);
            // The toolbar starts disabled; enableToolBar switches it on again.
            this.disableToolBar();
            buildActionMap();
            // Returns the field set by setTabDisplayer, so focus order and tab keys are installed
            // here only if addNotify had already found a tab strip; otherwise a later addNotify
            // installs them.
            tabDisplayer = getTabDisplayer();
            if (tabDisplayer != null) {
                this.setFocusTraversalPolicyProvider(true);
                this.setFocusTraversalPolicy(new ObjectStatusToolTraversalPolicy(controller, getObjectStatusComponents()));
                addTabSupportToMainTool();
            }
            
            // Runs the first load on a later event-queue turn, after the panel, toolbar and table
            // have been assembled.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    controller.updateTreeTable(getGuiParameters(objectStatusType, userInput));
                }
            });

        } catch (XmlFileParsingFailedException e) {
            LOGGER.log(Level.SEVERE, " XmlFileNotFoundException ", e);
            ErrorManager.getDefault().notify(65536, e);
        } catch (FileNotFoundException e) {
            LOGGER.log(Level.SEVERE, " FileNotFoundException  ", e);
            ErrorManager.getDefault().notify(65536, e);
        }      
    }

    private void buildActionMap() {
        // The copy action is registered under the standard text copy key and starts disabled.
        CopyAction copyAction = new CopyAction(this.getTreeTable());
        this.getActionMap().put(DefaultEditorKit.copyAction, copyAction);
        copyAction.setEnabled(false);
        this.getActionMap().put("ReloadAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent event) {
                // Clicking the toolbar button runs the same listeners as a mouse click, so the
                // keyboard action and the button behave the same way.
                objectStatusToolBarProvider.getRefreshButton().doClick();
            }
        });
        this.getActionMap().put("SaveUserPreferenceAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent event) {
                objectStatusToolBarProvider.getSavePrefButton().doClick();
            }
        });
        this.getActionMap().put("FilterAction", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent event) {
                selectFilterComboBox();
            }
        });
    }

    DFPanel getMainPanel() {
        return new DFPanel();
    }

    /**
     * The list order is the focus traversal order: tab strip, filter editor, refresh, save
     * preference, search field, the search bar's tool buttons, then the table.
     */
    private List<Component> getObjectStatusComponents() {
        List<Component> components = new ArrayList<Component>();
        components.add(this.tabDisplayer);
        components.add(objectStatusToolBarProvider.getComboBox().getEditor().getEditorComponent());
        components.add(objectStatusToolBarProvider.getRefreshButton());
        components.add(objectStatusToolBarProvider.getSavePrefButton());
        components.add(objectStatusToolBarProvider.getSearchField());
        Component[] compList = objectStatusToolBarProvider.getJToolBar().getComponents();
        // The search bar's tool buttons sit in a TreeTableSearchBar inside a DFPanel on the
        // toolbar, so they are reached two levels down and made focusable.
        for (Component component : compList) {

            if (component instanceof DFPanel) {
                DFPanel dfPanel = (DFPanel) component;
                for (Component dfComponent : dfPanel.getComponents()) {
                    if (dfComponent instanceof TreeTableSearchBar) {

                        Component[] ttCompList = ((TreeTableSearchBar) dfComponent).getComponents();
                        for (Component ttComponent : ttCompList) {
                            if (ttComponent instanceof PToolButton) {
                                ttComponent.setFocusable(true);
                                components.add(ttComponent);
                            }

                        }
                    }
                }
            }
        }

        components.add(treeTable);
        return components;
    }

    private void disableSelectAllAction() {
        // Binding Ctrl+A to "none" in the ancestor map overrides the table's own select-all key
        // while focus is anywhere inside the table.
        InputMap im = treeTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke ksControlAKey = KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK);
        im.put(ksControlAKey, "none");        
    }

    private void addScrollPane(ObjectStatusTreeTable treeTable) {
        JScrollPane pane = getJScrollPane(treeTable);
        // Simple scroll mode repaints the whole viewport on every scroll instead of copying
        // pixels.
        pane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        panel.add(pane);
        add(panel);
        panel.setVisible(true);
        panel.requestFocusInWindow();
    }

    protected JScrollPane getJScrollPane(ObjectStatusTreeTable treeTable) {
        return new JScrollPane(treeTable);
    }

    private SearchCriteria getSearchCriteria(String userInput) {
        String input = (userInput != null && !userInput.isEmpty()
                && !"<none>".equals(userInput)) ? userInput.trim() : null;
        // The search attribute comes from the toolbar, so this needs buildUI to have run.
        return new SearchCriteria(true, getObjectStatusToolBar().getSearchAttributeName(), input);

    }

    protected ObjectStatusTreeTableModel buildTreeTableModelFromXML() throws FileNotFoundException, XmlFileParsingFailedException {
        // Stores the new model in the field as well as returning it; the root node has a null user
        // object.
        treeTableModel = new ObjectStatusTreeTableModel(new ObjectStatusTreeNode(null), this.getObjectType(), properties);
        return treeTableModel;
    }

    /**
     * The icon URL and top component id come from properties; the icon is loaded at size 16.
     */
    private Image getToolIcon() {
        Image icon = null;
        try {
            URL url = new URL(properties.getProperty("SystemFileSystem.icon"));
            icon = NbIcon.loadIcon(url, 16, properties.getProperty("topComponentId")).getImage();
        } catch (MalformedURLException e) {
            LOGGER.log(Level.SEVERE, " ICON path does not exist  ", e);
        }
        return icon;
    }

    /**
     * Tears down the toolbar first, then the controller and the tree table, and finally clears
     * input, history and child components, leaving the window empty until buildUI runs again.
     */
    private void dispose() {
        disposeToolBar();
        disposeController();
        disposeTreeTable();
        userInput = null;
        // Empties the current list in place, including a list handed in through setSearchHistory.
        searchHistory.clear();
        removeAll();
    }

    private void disposeToolBar() {
        if (objectStatusToolBarProvider != null) {
            objectStatusToolBarProvider.clearComboxContents();
            objectStatusToolBarProvider.getSearchField().setText("");
            objectStatusToolBarProvider = null;
        }
    }

    private void disposeTreeTable() {
        if (treeTable != null) {
            treeTable.dispose();
            treeTable = null;
        }
    }

    private void disposeController() {
        if (controller != null) {
            controller.dispose();
            controller = null;
        }
    }

    /**
     * Settings are handed to the controller; after dispose they are ignored.
     */
    protected void readSettings(Properties settings) {
        if (controller != null) {
            controller.readSettings(settings);
        }
    }

    protected void writeSettings(Properties settings) {
        if (controller != null) {
            controller.writeSettings(settings);
        }
    }

    public void applyFilter(String filterValue) {
        objectStatusToolBarProvider.applyFilter(filterValue);
    }

    /**
     *
     * @param userInput the userInput to set
     */
    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public void setProperties(java.util.Properties properties) {
        this.properties = properties;
    }

    public java.util.Properties getProperties() {
        return properties;
    }

    /**
     * @return the searchHistory
     */
    public List<String> getSearchHistory() {
        return searchHistory;
    }

    /**
     * @param searchHistory the searchHistory to set
     */
    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }

    private String getHelpId() {
        return properties.getProperty("help_ID");
    }

    public ObjectStatusTreeTable getTreeTable() {
        return treeTable;
    }

    public void enableToolBar() {
        if (objectStatusToolBarProvider != null) {
            objectStatusToolBarProvider.enable();
        }
    }

    public void disableToolBar() {
        if (objectStatusToolBarProvider != null) {
            objectStatusToolBarProvider.disable();
        }
    }

    public ObjectStatusToolStatusBar getStatusBar() {
        return statusBar;
    }

    public void addTreeTablePropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener) {
        treeTable.addPropertyChangeListener(propertyName, propertyChangeListener);
    }

    public String getTopComponentID() {
        return properties.getProperty("topComponentId");
    }

    /**
     * When no row is selected and the property sheet window is open under a name other than the
     * bundle's property sheet tool name, that window is closed and reopened.
     */
    @Override
    protected void componentActivated() {
        componentActivated = true;
        // isRowSelected returns true when the selection is empty, so this branch runs only when a
        // row is selected.
        if (!isRowSelected()) {
            TopComponent propertySheetTopComponent = getPropertyToolTopComponent();
            if (propertySheetTopComponent.isOpened()
                    && !(propertySheetTopComponent.getName()).equals(NbBundle.getMessage(ObjectStatusTool.class, "ObjectStatusTool.PropertySheetToolName"))) {
                propertySheetTopComponent.close();
                propertySheetTopComponent.open();
            }
        }

        this.setFocusTraversalPolicyProvider(true);
        if(panel!=null)
            panel.setEnabled(true);

        // With a tab strip present it is enabled, given the tab keys again and focused on a later
        // event-queue turn.
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(true);
            addTabSupportToMainTool();
            setFocusOnTabDisplayer();
        }
       
    }

    /**
     * Deferred so the focus request comes after the window system has finished activating the
     * window.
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

    @Override
    protected void componentDeactivated() {
        super.componentDeactivated();
        panel.setEnabled(false);

        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(false);
        }
        componentActivated = false;
      
    }

    private boolean isRowSelected() {
        // Gives true when no row is selected.
        return getTreeTable().getSelectionModel().isSelectionEmpty() ? true : false;
    }

    protected TopComponent getPropertyToolTopComponent() {
        return WindowManager.getDefault().findTopComponent(PROPERTY_TOOL_COMPONENT_NAME);
    }

    private void addStatusBar() {
        // The status bar shows the refresh time from creation and sits at the bottom of the panel.
        statusBar = newStatusBar();
        statusBar.updateRefreshTime();
        panel.add(statusBar, BorderLayout.SOUTH);
    }

    ObjectStatusToolStatusBar newStatusBar() {
        return new ObjectStatusToolStatusBar();
    }

    /**
     * Uses the ObjectStatusType property to pick the defaults; default keys overwrite any existing
     * properties with the same name.
     */
    private void initSettings() {
        // Merge the default table settings for this object status type into the properties
        if (properties != null) {
            ObjectStausTableSettings tableSettings = ObjectStausTableSettings.getInstance();
            Properties settings = tableSettings.getDefaultTableSettings(properties.getProperty("ObjectStatusType"));
            properties.putAll(settings);

        }
    }

    void selectFilterComboBox() {
        // Opens the filter popup and moves focus to it only while the combo box is enabled.
        if (objectStatusToolBarProvider.getComboBox().isEnabled()) {
            objectStatusToolBarProvider.getComboBox().showPopup();
            objectStatusToolBarProvider.getComboBox().setFocusable(true);
            objectStatusToolBarProvider.getComboBox().grabFocus();
        }
    }

    /**
     * @return the treeTableModel
     */
    public ObjectStatusTreeTableModel getTreeTableModel() {
        return treeTableModel;
    }

    /**
     * @param treeTableModel the treeTableModel to set
     */
    public void setTreeTableModel(ObjectStatusTreeTableModel treeTableModel) {
        this.treeTableModel = treeTableModel;
    }

    public JComponent getTabDisplayer() {
        return tabDisplayer;
    }

    /**
     * Finds the tab strip each time the window is added to a parent, then installs focus order and
     * tab keys if the toolbar already exists; before buildUI the toolbar is null and only the tab
     * strip is recorded.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        this.setTabDisplayer();
        this.setFocusTraversalPolicyProvider(true);

        if (objectStatusToolBarProvider != null && isTabDisplayerNotNull()) {
            this.setFocusTraversalPolicy(new ObjectStatusToolTraversalPolicy(controller, getObjectStatusComponents()));
            addTabSupportToMainTool();
            // A window that is already active gets its tab strip and panel enabled and focused;
            // otherwise the tab strip stays disabled until componentActivated.
            if (componentActivated) {
                tabDisplayer.setEnabled(true);
                panel.setEnabled(true);
                setFocusOnTabDisplayer();
            } else {
                tabDisplayer.setEnabled(false);
            }
        }
      

    }

    /**
     * Disables the tab strip and panel while the window is detached from its parent.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        if (isTabDisplayerNotNull()) {
            tabDisplayer.setEnabled(false);
        }
        panel.setEnabled(false);
       

    }

    public boolean isTabDisplayerNotNull() {
        boolean isNotNull = false;
        if (tabDisplayer != null) {
            isNotNull = true;
        }
        return isNotNull;
    }

    /**
     * Ctrl+Tab and Ctrl+Shift+Tab become the tab strip's only traversal keys, which frees plain
     * Tab and Shift+Tab for the shortcuts below.
     */
    protected void addTabSupportToMainTool() {
        Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK));
        this.tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

        Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
        this.tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);

        // Bound in the focused-window map, so plain Tab fires whenever this window holds focus and
        // moves focus to the filter combo editor.
        this.tabDisplayer.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");
        this.tabDisplayer.getActionMap().put("Tab", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Component editorComponent = objectStatusToolBarProvider.getComboBox().getEditor().getEditorComponent();
                editorComponent.setFocusable(true);
                editorComponent.requestFocus();
            }
        });
        this.tabDisplayer.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), "shiftTab");
        this.tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Shift+Tab selects the first cell if nothing is selected, then focuses the table.
                setTableRowSelected(treeTable);
                treeTable.setFocusable(true);
                treeTable.requestFocus(true);
            }
        });


    }

    private void setTableRowSelected(ObjectStatusTreeTable treeTable) {
        // Only an empty selection on a non-empty table changes anything; for example, with 5 rows
        // and no selection, row 0 and column 0 become selected.
        if (treeTable.getRowCount() > 0) {
            if (treeTable.getSelectedRow() == -1) {
                treeTable.setRowSelectionInterval(0, 0);
                treeTable.setColumnSelectionInterval(0, 0);


            }
        }
    }

    /**
     * Searches the children of the grandparent container for a TabDisplayer; if there are several,
     * the last one found is kept.
     */
    void setTabDisplayer() {


        Component[] components = this.getParent().getParent().getComponents();

        for (Component component : components) {
            if (component instanceof TabDisplayer) {
                JComponent fcomponent = (JComponent) component;
                fcomponent.setFocusable(true);
                // Repainting on focus changes keeps the tab strip's focus drawing up to date.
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
}
