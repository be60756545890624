/*
 * Builds and manages a fixed, non-floating Swing tool bar with a filter panel on the west and a
 * tree-table search panel on the east. buildToolBar creates the tool bar first, because every
 * later step adds to it. It then builds the filter panel: a label from the parsed filter options,
 * an editable combo box seeded from the tool's user input and search history, and refresh and
 * save-preferences buttons. Last comes the search bar, which also puts a find action into the
 * tool's action map. The widgets and listeners stay in fields so that other code can read them,
 * enable or disable the bar, apply a filter, or detach the listeners through clearComboxContents.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desuic.uiclib.swing.FilterAction;
import com.nokia.oss.desuic.uiclib.swing.ReloadAction;
import com.nokia.oss.desuic.uiclib.swing.SaveUserPreferenceAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.jalsalor.widgets.buttons.PToolButton;
import com.jalsalor.widgets.treetable.TreeTableSearchBar;
import com.jalsalor.widgets.treetable.TreeTableSearchTextField;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.FilterOption;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers.FilterOptionsParser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.actions.FindAction;
import org.openide.util.NbBundle;

/**
 * Each widget field is null until buildToolBar has run, and clearComboxContents sets the combo
 * box, its listeners and both buttons back to null, so their getters return null at those times.
 */
public class ObjectStatusToolBarProvider {

    private static final int DIMENSION_HEIGHT = 35;
    private static final int DIMENSION_WIDTH = 160;
    /**
     * Side of the 10-by-10 rigid areas used as gaps between tool bar items.
     */
    private static final int DIMENSION_SIZE = 10;
    private static final Logger LOGGER = Logger.getLogger(ObjectStatusToolBarProvider.class.getName());
    private static final String REFRESH_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Refresh_Enabled_16.png";
    private static final String FILTER_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/filter_funnel16.GIF";
    private static final String FIND_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Find_normal_20.png";
    private static final String TABLE_SETTINGS_IMAGE = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/TableSettings_Enabled_16.png";
    /**
     * Passed with size 16 to every NbIcon.loadIcon call in this class.
     */
    private static final String FOLDED = "folded";

    /**
     * Set in getFilterOptions to the name of the last parsed filter option. It stays null if
     * parsing fails or returns no options, and clearComboxContents resets it to null.
     */
    private String searchAttributeName;
    private DefaultComboBoxModel comboBoxModel = null;
    private ObjectStatusKeyListener objectStatusKeyListener = null;
    private JComboBox comboBox = null;
    private JPanel filterPanel = null;
    private DFToolButton refreshButton = null;
    private DFButton savePrefButton;
    private JToolBar toolBar = null;
    private ObjectStatusFocusListener focusListener = null;
    private FilterComboBoxActionListener filterComboBoxActionListener;
    private TreeTableSearchTextField searchField;
    /**
     * One fetcher is shared by the filter, refresh and save-preferences tooltips.
     */
    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    public JComboBox getComboBox() {
        return comboBox;
    }

    public DFButton getSavePrefButton() {
        return savePrefButton;
    }

    /**
     * Builds the tool bar with the filter panel and the search panel.
     *
     * @param controller
     *            ObjectStatusToolController
     * @return ObjectStatusToolBarProvider
     */
    public ObjectStatusToolBarProvider buildToolBar(
            final ObjectStatusToolController controller
    ) {
        // Must run first: addFilterPanel, createRefreshButton and createSavePreferencesButton all
        // add to the toolBar field, which would otherwise be null.
        createToolBar();
        // BorderLayout lets the filter panel take the WEST region and the search panel the EAST
        // region.
        toolBar.setLayout(new BorderLayout());
        toolBar.setFloatable(false);
        toolBar.setName("ObjectStatusViewToolBar");

        addFilterPanel(controller);

        addSearchPanel(controller);
        // Returns this so the call can be chained with a getter such as getJToolBar.
        return this;
    }

    private void addFilterPanel(final ObjectStatusToolController controller) {

        filterPanel = this.getDFPanel();
        filterPanel.setLayout(new BoxLayout(filterPanel, BoxLayout.X_AXIS));


        // The object type drives both the filter option lookup for the label and the combo box's
        // action listener.
        final String objectStatusType = controller.getTool().getObjectType();
        filterPanel.add(createFilterLabel(objectStatusType));

        // One Dimension is reused for every gap, so all gaps in the panel are the same 10-by-10
        // size.
        final Dimension filledBoxDimension = getDimension();

        filterPanel.add(Box.createRigidArea(filledBoxDimension));
        filterPanel.add(createComboBox(objectStatusType, controller));

        filterPanel.add(Box.createRigidArea(filledBoxDimension));
        filterPanel.add(getSeparator());

        filterPanel.add(Box.createRigidArea(filledBoxDimension));
        filterPanel.add(createRefreshButton(controller));
        filterPanel.add(Box.createRigidArea(filledBoxDimension));
        filterPanel.add(createSavePreferencesButton(controller));

        toolBar.add(filterPanel, BorderLayout.WEST);
    }

    /**
     * Creates a vertical separator.
     * 
     * @return the separator
     */
    JSeparator getSeparator() {
        return new JSeparator(SwingConstants.VERTICAL);
    }
    
    private Dimension getDimension() {
        return  new Dimension(DIMENSION_SIZE, DIMENSION_SIZE);
    }

    protected JPanel getDFPanel() {
       return new DFPanel();
    }
    /**
     * creates toolbar.
     */
    protected void createToolBar() {
        toolBar = new JToolBar();
    }

    public String getSearchAttributeName() {
        return searchAttributeName;
    }

    public DefaultComboBoxModel getComboBoxModel() {
        return comboBoxModel;
    }

    public JToolBar getJToolBar() {
        return toolBar;
    }

    /**
     *
     * @param objectStatusType
     *            String
     * @param controller
     *            ObjectStatusToolController
     * @return JComboBox
     *  combobox.
     */
    
    private JComboBox createComboBox(final String objectStatusType, final ObjectStatusToolController controller) {

        
        final String userInput = controller.getTool().getUserInput();
        final List<String> searchHistory = controller.getTool().getSearchHistory();
        
        // The model is created before getJComboBox, which wraps whatever getComboBoxModel returns.
        // This way the combo box and the updates below share this one model.
        comboBoxModel = new DefaultComboBoxModel();
        comboBox = getJComboBox();
        comboBox.setName("filterTextField");
        comboBox.setEditable(true);
        final String comboBoxToolTip = getText("ObjectStatusToolBarProvider.Filter", null);
        comboBox.setToolTipText(getToolTipWithShortCutKey(shortcutKeyFetcher, comboBoxToolTip,
                FilterAction.class.getName()));

        updateComboBoxModel(searchHistory, userInput);
        comboBox.setSelectedItem(getValidInput(userInput));

        // The listener is attached only after the initial setSelectedItem. JComboBox fires action
        // events on setSelectedItem, so attaching it earlier would run the filter while the bar is
        // still being built.
        filterComboBoxActionListener =
                new FilterComboBoxActionListener(objectStatusType, controller, comboBoxModel, this);
        comboBox.addActionListener(filterComboBoxActionListener);
        // The key and focus listeners go on the editor component, which holds the typed text of an
        // editable combo box, not on the combo box itself.
        final Component editorComponent = comboBox.getEditor().getEditorComponent();
        comboBox.setRenderer(new FilterComboBoxListCellRenderer());
        // Inside the horizontal BoxLayout, this caps the combo at 160 wide and 35 high so it does
        // not take the spare width.
        comboBox.setMaximumSize(new Dimension(DIMENSION_WIDTH, DIMENSION_HEIGHT));

        focusListener = new ObjectStatusFocusListener();
        objectStatusKeyListener = new ObjectStatusKeyListener(comboBox);
        // Both listeners are kept in fields so clearComboxContents can later remove these exact
        // instances.
        editorComponent.addKeyListener(objectStatusKeyListener);
        editorComponent.addFocusListener(focusListener);
        editorComponent.setFocusable(true);
        return comboBox;
    }

    /**
     * Needs createComboBox to have run first; before that comboBox is null and this call throws a
     * NullPointerException.
     */
    void setClientProperty() {
        comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
    }

    protected JComboBox getJComboBox() {
        // Builds the combo box on the model from getComboBoxModel, so a subclass that overrides
        // this still shares the field's model.
        return new JComboBox<String>(getComboBoxModel());
    }
   
    /**
     * get Valid input.
     * @param userInput
     * @return
     */
    private Object getValidInput(final String userInput) {

        String input = userInput;
        if ((input == null) || (input.isEmpty())) {
            input = "<none>";
        }
        return input;
    }

    /**
     * Update Combo box model.
     * @param searchHistory
     * @param userInput
     */
    private void updateComboBoxModel(final List<String> searchHistory, final String userInput) {
        addItem(userInput);
        for (final String searchItem : searchHistory) {
            addItem(searchItem);
        }
        updateDefaultCriteria();
    }

    /**
     * Add Items in Combo box model.
     * @param searchItem
     */
    private void addItem(final String searchItem) {
        // New items are appended. An item already present is moved to the end when the model holds
        // more than one entry.
        if (comboBoxModel.getIndexOf(searchItem) == -1) {
            comboBoxModel.addElement(searchItem);
        } else {
            // The size is read before the removal. After the removal, index size - 1 is one past
            // the last element, so the insert appends. For example, in [abc, x] with "abc", size 2
            // leads to removal giving [x], then an insert at 1 giving [x, abc].
            final int size = comboBoxModel.getSize();
            // With a single entry, that entry is the duplicate itself and is already last, so
            // nothing moves.
            if (size > 1) {
                comboBoxModel.removeElement(searchItem);
                comboBoxModel.insertElementAt(searchItem, size - 1);
            }
        }
    }

    /**
     * Add Default value <none> to Combo box model.
     */
    private void updateDefaultCriteria() {
        final String noneValue = "<none>";
        addItem(noneValue);
    }

    private DFLabel createFilterLabel(final String objectStatusType) {

        final DFLabel filterLabel = getDFLabel();
        filterLabel.setName("filter");

        // Reading the options also sets searchAttributeName as a side effect, so the label must be
        // built before the search attribute is used.
        final List<String> filterOptions = getFilterOptions(objectStatusType);

        setFilterCriteriaName(filterLabel, filterOptions);

        final Image image = NbIcon.loadIcon(FILTER_ICON, 16, FOLDED).getImage();
        filterLabel.setIcon(new ImageIcon(image));
        filterLabel.setHorizontalAlignment(SwingConstants.LEFT);
        return filterLabel;
    }



    private void addSearchPanel(final ObjectStatusToolController controller) {

        // The search bar is bound to the controller's tree table, so searching works on that
        // table's rows.
        final TreeTableSearchBar bar = getTreeSearchBar(controller);
        bar.getSearchField().setFocusable(true);
        setSearchField(bar.getSearchField());
        // The find action is registered under FindAction's class name in the tool's action map,
        // replacing any action already mapped to that key.
        addSRANFindAction(bar, controller);
        bar.getSearchField().setName("TreeTableSearchBar.searchField");
        bar.setMaxSearchCount(-1);
        bar.setUpdateSearchResultsOnModelUpdate(true);
        // The icon label, a 10-by-10 gap and the search bar are laid out left to right and placed
        // in the tool bar's EAST region.
        final JPanel panel = getSearchBarPanel(bar);
        toolBar.add(panel, BorderLayout.EAST);
    }

    private void setSearchField(final TreeTableSearchTextField searchField) {
        this.searchField = searchField;
    }

    public TreeTableSearchTextField getSearchField() {
        return this.searchField;
    }

    /**
     * Add action for find in Action Map.
     * @param bar
     * @param controller
     */
    private void addSRANFindAction(final TreeTableSearchBar bar, final ObjectStatusToolController controller) {
        controller.getTool().getActionMap().put(FindAction.class.getName(), new SRANViewFindAction(bar.getSearchField()));
    }

    private JPanel getSearchBarPanel(final TreeTableSearchBar bar) {

        final JPanel panel = getDFPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(createSearchLabel());
        panel.add(Box.createRigidArea(new Dimension(DIMENSION_SIZE, DIMENSION_SIZE)));
        panel.add(bar);
        return panel;
    }

    private JLabel createSearchLabel() {
        // The search label gets only the find icon, with no text, name or tooltip.
        final DFLabel filterLabel = getDFLabel();
        final Image image = NbIcon.loadIcon(FIND_ICON, 16, FOLDED).getImage();
        filterLabel.setIcon(new ImageIcon(image));

        return filterLabel;
    }


    TreeTableSearchBar getTreeSearchBar(final ObjectStatusToolController controller) {
        return new TreeTableSearchBar(controller.getTreeTable());
    }


    protected DFLabel getDFLabel() {
      return  new DFLabel();
    }
    /**
     * Creates the refresh button for the toolbar.
     *
     * @param controller
     *            .
     * @return the refresh button.
     */
    private DFButton createRefreshButton(final ObjectStatusToolController controller) {
        // The button is kept in the refreshButton field so getRefreshButton can return it;
        // getDFButton is overridable.
        refreshButton = getDFButton();
        refreshButton.setFocusable(true);
        refreshButton.setName("refreshButton");
        refreshButton.setIcon(getIcon(REFRESH_ICON));
        final String refreshButtonToolTip = getText("ObjectStatusTool.refreshButtonName", null);
        refreshButton
                .setToolTipText(getToolTipWithShortCutKey(shortcutKeyFetcher, refreshButtonToolTip, ReloadAction.class.getName()));
        refreshButton.addActionListener(new RefreshActionListener(controller));
        // Adds a rigid area directly to the tool bar, not to the filter panel that holds the
        // button.
        addToolBarDimension(toolBar);
        return refreshButton;
    }

    /**
     * Get Tool Tip With short Cut Key.
     * @param shortcutKeyFetcher
     * @param toolTipText
     * @param actionClassName
     * @return
     */
    public String getToolTipWithShortCutKey(final ShortcutKeyFetcher shortcutKeyFetcher, final String toolTipText,
             final String actionClassName) {
        // The tooltip "Refresh" with shortcut text "F5" gives "Refresh (F5)". An empty shortcut
        // text leaves the tooltip unchanged.
        final String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")");
    }

    /**
     * Create Save Preference Button.
     * @param controller
     * @return
     */
    private Component createSavePreferencesButton(final ObjectStatusToolController controller) {
        // The field is typed DFButton but holds the DFToolButton that getDFButton returns.
        savePrefButton = getDFButton();
        savePrefButton.setIcon(getIcon(TABLE_SETTINGS_IMAGE));
        savePrefButton.setFocusable(true);
        savePrefButton.setName("savePreferencesButton");
        final String savePrefToolTip = getText("ObjectStatusToolBarProvider.savePreferencesToolTip", null);
        savePrefButton.setToolTipText(getToolTipWithShortCutKey(shortcutKeyFetcher, savePrefToolTip,
                SaveUserPreferenceAction.class.getName()));
        savePrefButton.addActionListener(new SavePreferencesActionListener(controller));
        addToolBarDimension(toolBar);
        return savePrefButton;
    }

    private Icon getIcon(final String imageUrl) {
        final Image image = NbIcon.loadIcon(imageUrl, 16, FOLDED).getImage();
        return new ImageIcon(image);
    }

    protected DFToolButton getDFButton() {
        return new DFToolButton();
    }
    /**
     * Get the messages from Resource bundle.
     *
     * @param text
     *            .
     * @param option
     *            .
     * @return
     */
    private String getText(final String text, final String option) {
        // Looks up the key in ObjectStatusTool's bundle, with the option as the only format
        // argument. Callers that need no argument pass null, which still goes in as a one-element
        // array.
        return NbBundle.getMessage(ObjectStatusTool.class, text, new Object[] { option });
    }

    /**
     * Get Filter options from Xml.
     */
    private List<String> getFilterOptions(final String objectStatusType) {
        final List<String> options = new ArrayList<String>();
        try {
            // Both caught exceptions come from this parser call, so on failure the loop never runs
            // and an empty list is returned.
            final List<FilterOption> filterOptions = FilterOptionsParser.getDefault().getFilterOptions(objectStatusType);

            for (final FilterOption filterOption : filterOptions) {
                // Each display name is treated as a bundle key and resolved to localized text.
                options.add(NbBundle.getMessage(ObjectStatusTool.class, filterOption.getDisplayName()));
                // Overwritten on every pass, so the last option's name wins. With options A then
                // B, searchAttributeName is B's name while the label shows A's text.
                searchAttributeName = filterOption.getName();
            }
        } catch (final XmlFileParsingFailedException e) {
            LOGGER.log(Level.SEVERE, " XmlFileNotFoundException ", e);
            // The failure is logged and also reported through ErrorManager, but it does not stop
            // the tool bar from being built.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (final FileNotFoundException e) {
            LOGGER.log(Level.SEVERE, " FileNotFoundException  ", e);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);

        }
        LOGGER.log(Level.FINEST, " Filter options are {0} ", options);
        return options;
    }

    private void setFilterCriteriaName(
            final DFLabel filterLabel,
            final List<String> filterOptions) {
           // With no options, the label keeps only its icon and gets no text or tooltip.
           if (!filterOptions.isEmpty()) {
           // Only the first option is used for the label text and tooltip.
           final String option = filterOptions.get(0);
        filterLabel.setText(getText("ObjectStatusTool.filterSearchName", option));
        filterLabel.setToolTipText(getText("ObjectStatusTool.FilterLabelTooltipMessage", option));
        }
    }


    /**
     * Clears the fields and removes the listeners from the combo box.
     */
    public void clearComboxContents() {
        // Must follow createComboBox and may run only once: every listener removal goes through
        // comboBox, which is nulled last, so a second call throws a NullPointerException. The tool
        // bar, the model and the search field are kept.
        searchAttributeName = null;
        filterPanel = null;
        refreshButton = null;
        savePrefButton = null;
        comboBox.getEditor().getEditorComponent().removeKeyListener(objectStatusKeyListener);
        objectStatusKeyListener = null;
        comboBox.removeActionListener(filterComboBoxActionListener);
        filterComboBoxActionListener = null;
        comboBox.getEditor().getEditorComponent().removeFocusListener(focusListener);
        focusListener = null;
        comboBox = null;
    }

    /**
     * Each call adds a new 10-by-10 rigid area to the given tool bar.
     */
    protected void addToolBarDimension(final JToolBar toolBar) {
        final Dimension filledBoxDimension = getDimension();
        toolBar.add(Box.createRigidArea(filledBoxDimension));
    }

    public DFToolButton getRefreshButton() {
        return refreshButton;
    }

    public void enable() {
        // Walks the tool bar's whole component tree, so it needs buildToolBar to have run first.
        toggleComponentStatus(toolBar.getComponents(), true);
    }

    public void disable() {
        toggleComponentStatus(toolBar.getComponents(), false);
    }

    /**
     * Enables or disables the tool bar components recursively, skipping tool buttons.
     *
     * @param components
     * @param status
     */

    private void toggleComponentStatus(final Component[] components, final boolean status) {
        // Condition to check the array is not empty
        if (components.length > 0) {
            // An empty array simply ends the recursion.
            for (final Component component : components) {
                // PToolButton instances and everything inside them are skipped, and so are
                // non-JComponent children. Every other JComponent and its children get the status.
                if ((component instanceof JComponent) && !(component instanceof PToolButton)) {
                    component.setEnabled(status);
                    toggleComponentStatus(((JComponent) component).getComponents(), status);
                }
            }
        }
    }

    /**
     * Method to select the values in the filter button field. - Action Command
     * is set before selecting the value.
     *
     * @param filterValue
     */

    protected void applyFilter(final String filterValue) {
        // Sets the command string that JComboBox uses for its own selection events, so listeners
        // see this programmatic selection like a normal change. The setSelectedItem call then
        // fires them.
        comboBox.setActionCommand("comboBoxChanged");
        comboBox.setSelectedItem(filterValue);
    }
}
