package com.nokia.oss.desexp.explor;

import com.nokia.oss.desexp.utility.EntityTreeTableViewUtil;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.properties.AttributeValue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.ActionMap;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.netbeans.api.tableview.NodeRenderDataProvider;
import org.netbeans.api.tableview.NodeTableModel;
import org.netbeans.api.tableview.OutlineView;
import org.netbeans.api.tableview.PropertiesRowModel;
import org.netbeans.swing.etable.ETableColumnModel;
import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.outline.OutlineModel;
import org.netbeans.swing.outline.RowModel;
import org.netbeans.swing.outline.TreePathSupport;
import org.openide.ErrorManager;
import org.openide.actions.CopyAction;
import org.openide.awt.MouseUtils;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.util.RequestProcessor;
import org.openide.util.WeakListeners;

/**
 * This class is used to display a list of entities in a table view to be
 * displayed in the Domain Explorer Tree View top-left pane. The list of columns
 * is specified by the entity type of this view.
 */
public class EntityTreeTableView extends OutlineView
    implements Settings, EntityTreeViewIF {

    /** String Constant for delimiter. */
    private static final String DELIMITER_STRING = "$@@$";

    /** Property String Constant for Debug Mode. */
    public static final String DEBUGMODE_PROPERTY = "com.nokia.oss.desexp.debug";

    /** Prefix used when storing properties with gui.Settings object. */
    public static final String STORAGE_PREFIX = "ETTV_";

    /**
     * True if the normal double-click default explorer action is enabled
     * (e.g. opening a GraphView window). */
    private boolean myDefaultActionEnabled;

    /** MouseAdapter used for popup menu on right-click. */
    private transient MouseAdapter myMouseListener;

    /**
     * Constructs a new TreeTableView. Initializes the columns of the table with
     * the objects column and the root node of the tree is hidden.
     */
    public EntityTreeTableView() {
        // The objects column is the tree column and stays at index 0; the other columns come from
        // the entity type.
        super(EntityTreeTableViewUtil.OBJECTS_COLUMN);
        getOutline().setRootVisible(false);
        setNodePopupFactory(new ExplorerNodePopupFactory());
        TreePathSupport treePathSupport = getOutline().getOutlineModel().getTreePathSupport();

        // add the listener reacting on the expansion of the entity tree.
        treePathSupport.addTreeWillExpandListener(new EntityTreeWillExpandListener());

        // add treeNodeWillExpandListener. This is added to create the children
        // of a node in the background before it is expanded
        treePathSupport.addTreeWillExpandListener(new TreeNodeWillExpandListener());
    }

    /**
     * TreeWillExpandListener class for nodes in the tree.
     * Before a node is expanded, its children are created in a background request.
     */
    private class TreeNodeWillExpandListener implements TreeWillExpandListener, TreeExpansionListener {
        /**
         * {@inheritDoc}
         */
        @Override
        public void treeExpanded(TreeExpansionEvent event) {
            // does nothing
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void treeCollapsed(TreeExpansionEvent event) {
            // does nothing
        }

        /**
         * {@inheritDoc}
         */
        public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
            // The path component is the visualizer; findNode maps it back to the node whose
            // children are built.
            prepareWaitCursor(Visualizer.findNode(event.getPath().getLastPathComponent()));
        }

        /**
         * {@inheritDoc}
         */
        public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
            // does nothing
        }

        /**
         * Starts the creation of the children of the node in the background.
         * 
         * @param node
         *            Node whose children are created.
         */
        private void prepareWaitCursor(Node node) {
            // post a request to process the request of the user 
            RequestProcessor.getDefault().post(new Runnable() {
                /** {@inheritDoc} **/
                public void run() {
                    // getNodes(true) waits until all children exist, so it runs on the shared
                    // request processor and not on the event thread. Failures are only logged as
                    // informational, and the expansion is never vetoed.
                    try {
                        // calling the children of the node will force the creation of the keys
                        node.getChildren().getNodes(true);
                    } catch (Exception e) {
                        ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                    }
                }
            });
        }
    }

    /**
     * Overridden method of OutlineView. Invoked when the node is added to
     * the parent component. Registers the right click mouse click listener for the
     * EntityTreeTableView component.
     */
    @Override
    public void addNotify() {
        // The null check in registerListeners keeps this to one mouse listener per time the view
        // is shown.
        registerListeners();
        super.addNotify();
    }

    /**
     * Method is used to expand the given node and scroll to this location on the tree.
     * @param node Node to be expanded.
     */
    public void expandNode(Node node) {
        TreePath path = getTreePath(node);
        // expand the parent node if not null.
        TreePath parentPath = getTreePath(node.getParentNode());
        // Expanding the parent gives the node a visible row, which the row lookup below needs.
        if (null != parentPath) {
            expandPath(parentPath);
        }

        // scroll to the expanded node
        if (path != null) {
            Outline outline = this.getOutline();
            // getRowForPath gives -1 when the path has no visible row.
            int selectedRow = outline.getLayoutCache().getRowForPath(path);
            Rectangle rect = outline.getCellRect(selectedRow, 0, true);
            outline.scrollRectToVisible(rect);
        }
    }

    /**
     * Retrieves the expanded paths in the explorer tree.
     * 
     * @return expanded paths
     */
    public Enumeration getExpandedPaths() {
        OutlineModel outlineModel = this.getOutline().getOutlineModel();
        TreePath rootPath = new TreePath(outlineModel.getRoot());
        TreePath[] expanded = outlineModel.getTreePathSupport().getExpandedDescendants(rootPath);
        Vector<TreePath> vectorExpanded = new Vector<TreePath>(Arrays.asList(expanded));
        return vectorExpanded.elements();
    }

    /**
     * Checks whether the normal double-click default explorer action is allowed
     * (e.g. opening a GraphView window).
     * 
     * @return default action allowed
     */
    public boolean isDefaultActionEnabled() {
        return myDefaultActionEnabled;
    }

    /**
     * validates and initializes the properties for the columns in the tree
     * properties to be restored
     * @param props properties to be restored.
     */
    public void readColumnSettings(Properties props) {
        // This restores only the stored column layout; unlike readSettings, it does not rebuild
        // the columns from the domain model.
        super.readSettings(props, STORAGE_PREFIX);
    }

    /**
     * validates and initializes the properties while restoring a explorer tree.
     * properties to be restored
     * @param props properties to be restored.
     */
    public void readSettings(Properties props) {
        // if column number property does not exist, creating a new one
        if (props.getProperty(STORAGE_PREFIX + "ColumnsNumber") == null) {
            props.put(STORAGE_PREFIX + "ColumnsNumber", 0);
        }

        // if hidden column number property does not exist, creating a new one
        if (props.getProperty(STORAGE_PREFIX + "HiddenColumnsNumber") == null) {
            props.put(STORAGE_PREFIX + "HiddenColumnsNumber", 0);
        }

        // Columns are built from the entity type before any stored layout is applied or any column
        // is hidden.
        setProperties(createModelColumns(props));

        // This key has no storage prefix. When it is absent, no stored layout is applied and only
        // the tree column stays visible. Otherwise the stored layout is restored.
        String viewInitialized = props.getProperty("tableViewInitialized");

        if (viewInitialized == null) {
            hideColumns();
        } else {
            super.readSettings(props, STORAGE_PREFIX);
        }
        
        // if only one column is left, recreate the columns from the domain model
        if (((ETableColumnModel) this.getOutline().getColumnModel()).getColumnCount() == 1) {
            setProperties(createModelColumns(props));
            hideColumns();
        }
        
        this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }

    /**
     * Overriden method of OutlineView. Invoked when the node is removed from
     * the parent component. Removes the mouse listeners in {@link #removeListeners()}
     */
    @Override
    public void removeNotify() {
        // Clearing the listener lets the next addNotify register it and the key actions again.
        removeListeners();
        super.removeNotify();
    }

    /**
     * Select all the rows in the Tree Table View component.
     */
    public void selectAllVisibleNodes() {
        JTable table = getOutline();
        if (table != null && table.getRowCount() > 0) {
            // The selection is capped at the configured maximum. With 500 rows and a maximum of
            // 200, rows 0 to 199 are selected.
            table.setRowSelectionInterval(0, Math.min(table.getRowCount(), CustomSettings.getMaxSelection()) - 1);
        }
    }

    /**
     * Sets whether the default action (i.e. doubleclicking a graph)
     * should be enabled.
     * 
     * @param value true if default action should be enabled
     */
    public void setDefaultActionAllowed(boolean value) {
        if (myDefaultActionEnabled != value) {
            myDefaultActionEnabled = value;
        }
    }

    /**
     * Updates the selection mode of the Object Tree view to the selection mode specified.
     * 
     * @param mode The new selection mode.
     */
    public void setSelectionMode(int mode) {
        getOutline().getSelectionModel().setSelectionMode(mode);
    }

    /**
     * Writes the properties for the columns in the tree to the specified property list.
     * 
     * @param props property list
     */
    public void writeColumnSettings(Properties props) {
        super.writeSettings(props, STORAGE_PREFIX);
    }

    /**
     * Writes the properties for the columns in the tree to the specified property list.
     * 
     * @param props property list
     */
    public void writeSettings(Properties props) {
        super.writeSettings(props, STORAGE_PREFIX);
    }

    /**
     * Hides all but the first column.
     */
    private void hideColumns() {
        ETableColumnModel etcm = (ETableColumnModel) getOutline().getColumnModel();

        // Index 0 is the tree column and is always kept. Walking from the last index down keeps
        // the remaining indices valid if hiding takes a column out of the model.
        for (int i = etcm.getColumnCount() - 1; i > 0; i--) {
            TableColumn c = etcm.getColumn(i);
            etcm.setColumnHidden(c, true);
        }
    }

    /**
     * Register the mouse listeners. Creates a custom MouseListener {@link MouseListener}
     * that pops up a menu when the right click is performed on the empty
     * background area of the view.
     */
    private void registerListeners() {

        if (myMouseListener == null) {
            // create our own MouseListener and extend it from MouseUtils.PopupMouseAdapter.
            // This is done so that we can show the popup menu when right-click is performed
            // on the general background view (and not specifically on a node).
            myMouseListener = new MouseUtils.PopupMouseAdapter() {
                protected void showPopup(MouseEvent evt) {
                    openPopup(evt);
                }
            };
            // The listener sits on the viewport, so it gets clicks on the empty area around the
            // rows; clicks on rows go to the outline.
            getViewport().addMouseListener(myMouseListener);
            addActionMap();
        }
    }

    /**
     * Add the ActionMap to the Objects Window.
     */
    void addActionMap() {
        // modify the actionMap of 'Outline component' so that actions like 'selectAll'
        // for 'Control-A', only select visible rows
        ActionMap actionMap = getOutline().getActionMap();
        actionMap.put("selectAll", new SelectAllAction());

        // register the copy action; paste is not registered
        actionMap.put("copy", new CopyAction());

        //  override the Home, PageUp and End, PageDown keys
        //  for extending selections, so that Shift-Home
        //  or PageUp selects the first row visible.
        //  similarly, Shift-End or PageDown will extend the selection
        //  from the existing selection to the last row visible.

        /** TreeTableShiftHomeOrPageUpSelectionAction replaces scrollUpExtendSelection. */
        actionMap.put("scrollUpExtendSelection", new TreeTableShiftHomeOrPageUpSelectionAction());
        /** TreeTableShiftEndOrPageDownSelectionAction replaces scrollDownExtendSelection. */
        actionMap.put("scrollDownExtendSelection", new TreeTableShiftEndOrPageDownSelectionAction());

        actionMap.put("selectFirstRowExtendSelection", new TreeTableShiftHomeOrPageUpSelectionAction());
        /** TreeTableShiftEndOrPageDownSelectionAction replaces "selectLastRowExtendSelection". */
        actionMap.put("selectLastRowExtendSelection", new TreeTableShiftEndOrPageDownSelectionAction());

        /** registering the context menu key strokes */
        getOutline().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), EntityTreeTableView.RIGHT_CLICK_ON_EXPLORER_ACTION);
        // Shift-F10 and the context menu key open the popup through the same action key.
        getOutline().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK), EntityTreeTableView.RIGHT_CLICK_ON_EXPLORER_ACTION);

        /** creating and registering the PopupAction */
        actionMap.put(EntityTreeTableView.RIGHT_CLICK_ON_EXPLORER_ACTION,
            new EntityTreeTableViewPopupAction(this.getOutline()));

        /** registering the expand node key stroke */
        getOutline().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_DOWN_MASK),
                                      EntityTreeTableView.EXPAND_NODE);
        actionMap.put(EntityTreeTableView.EXPAND_NODE, new ExpandNodeAction(this.getOutline()));

        /** registering the collapse node key stroke */
        getOutline().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_DOWN_MASK),
                                      EntityTreeTableView.COLLAPSE_NODE);
        actionMap.put(EntityTreeTableView.COLLAPSE_NODE, new CollapseNodeAction(this.getOutline()));

    }

    /** Key stroke used for the rightClick */
    private static final String RIGHT_CLICK_ON_EXPLORER_ACTION = "rightClickOnExplorer";

    /** Key stroke used for expand action */
    private static final String EXPAND_NODE = "expand";

    /** Key stroke used for collapse action */
    private static final String COLLAPSE_NODE = "collapse";

    /**
     * Remove the registered mouse listener.
     */
    private void removeListeners() {

        if (myMouseListener != null) {
            getViewport().removeMouseListener(myMouseListener);
            myMouseListener = null;
        }
    }

    /**
     * Creates the column properties for the domain entity type named in the
     * settings.
     *
     * @param props settings holding the domain entity type
     * @return Node.Property[] array of model columns, null on failure
     */
    protected Node.Property[] createModelColumns(Properties props) {
        // Any exception while resolving the type named by "domainEntityType" or its attributes is
        // logged as informational, and null is returned.
        Node.Property[] propertyArray = null;

        try {
            DomainEntityType entityType;
            String typeName = props.getProperty("domainEntityType");
            DomainModel model = DomainModel.getDefault();
            entityType = model.lookupDomainType(typeName);

            Map<AttributeName, String> attributesMap = getAttributesMap(entityType);

            List<PropertySupport> propertySet = getPropertySet(attributesMap);

            propertyArray = new Node.Property[propertySet.size()];
            propertyArray = propertySet.toArray(propertyArray);
        } catch (Exception me) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
        }

        return propertyArray;
    }

    /**
     * Gives the map containing the format:<br>
     * Column Name --> Corresponding Property Internal Name AspectName@AttributeName.
     * @param  entityType
     * @return attributesMap
     */
    Map<AttributeName, String> getAttributesMap(DomainEntityType entityType) {
        // concatenated the aspect and attribute names
        Map<AttributeName, String> attributesMap = new HashMap<AttributeName, String>();
        AttributeName attrDisplayName = null;
        AspectType[] aspectTypes = entityType.getAspects();
        // Aspects whose display name is "WSET" are skipped entirely; the comparison is exact and
        // case-sensitive.
        for (AspectType aspectType : aspectTypes) {
            // WSET contains relationships
            if (!aspectType.getDisplayName().equals("WSET")) {
                AttributeType[] attributeNames = aspectType.getAttributes();
                for (AttributeType attributeType : attributeNames) {
                    // only show visible attributes, or debug attributes in debug mode
                    if (attributeType.isVisible() || isDebugMode(attributeType)) {
                        attrDisplayName = new AttributeName(attributeType.getDisplayName());
                        updateDisplayNameWithAspectName(attributesMap, attributeType, attrDisplayName);
                    }
                }
            }
        }
        return attributesMap;
    }    

    /**
     * Handles duplicate attribute names by adding the aspect name.
     * @param attributesMap - map having Column NAme --> Corresponding Property Internal Name
     * @param attributeType - AttributeType object
     * @param attrDisplayName - Name of the Attribute to be displayed
     */
    private void updateDisplayNameWithAspectName(Map<AttributeName, String> attributesMap,
        AttributeType attributeType, AttributeName attrDisplayName) {
        // Attribute names that differ only in case share one column, and their internal names are
        // joined with the delimiter. For example, "name" in aspects Net and Hw gives
        // "Net@name$@@$Hw@name". The map keeps the key it met first, so the header uses the case
        // of the first attribute found.
        if (attributesMap.containsKey(attrDisplayName)) {
            String tmpString = attributesMap.get(attrDisplayName);
            tmpString =
                tmpString.concat(DELIMITER_STRING + concatenateAspectAttributeName(attributeType));
            attributesMap.put(attrDisplayName, tmpString);
        } else {
            // duplicate attribute names not found so far
            attributesMap.put(attrDisplayName, concatenateAspectAttributeName(attributeType));
        }
    }

    /**
     * Creates a read-only property for each entry of the map, named by the
     * property internal name and displayed with the column name.
     * @param  attributesMap - map having Column NAme --> Corresponding Property Internal Name
     * @return propertySet - collection of all attribute names present in the Domain Type
     */
    List<PropertySupport> getPropertySet(Map<AttributeName, String> attributesMap) {
        List<PropertySupport> propertySet = new ArrayList<PropertySupport>();
        Set<Map.Entry<AttributeName, String>> propertyPairSet = attributesMap.entrySet();
        Iterator<Map.Entry<AttributeName, String>> propertyPairIterator = propertyPairSet.iterator();

        while (propertyPairIterator.hasNext()) {
            final Map.Entry<AttributeName, String> entry =
                propertyPairIterator.next();

            // creating the PropertySupport Object and setting its fields with
            // proper values
            PropertySupport property = null;
            // The property name is the internal, possibly merged, AspectName@AttributeName that
            // later drives the value lookup. The display name becomes the column header. The null
            // value is never shown; this object only describes the column. Columns come out in
            // HashMap iteration order, not in the order of aspects and attributes.
            property = new PropertySupport.ReadOnly(entry.getValue(), AttributeValue.class,
                                                    entry.getKey().getAttributeName(), "") {
                public Object getValue() throws IllegalAccessException, InvocationTargetException {
                    return null;
                }
            };

            // Turning off the column sorting capability
            property.setValue("SortableColumn", Boolean.FALSE);

            propertySet.add(property);
        }
        return propertySet;
    }

    /**
    * Wrapper class for attribute names.
    * <p>
    * This class compares the names <i>ignoring</i> case, and
    * caches the hash code.
    */
    static class AttributeName {
        /**
         * This is the actual attribute name, 
         */
        private String attributeName;

        /**
         * Cache the hash code of the attribute name.
         */
        private int hashCode;

        /**
         * Computes the value of attribute name.
         *
         * @param attributeName Actual attribute name.
         */
        public AttributeName(String attributeName) {
            // The hash is taken from the lower-cased name, so names equal ignoring case fall in
            // the same bucket, as equals requires. The name must not be null.
            this.attributeName = attributeName;

            // attribute names are compared ignoring the case.
            // we do this by lower-casing the attributeName before
            // computing the hashCode
            this.hashCode = attributeName.toLowerCase().hashCode();
        }

        /**
         * Retrieves the attributeName
         * @return attributeName as a <code>String</code>
         */
        public String getAttributeName() {
            return this.attributeName;
        }

        /**
         * Compares two attribute names for equality. Note that
         * the comparison is done ignoring case. For example, Name.Name
         * is equal to NaME.NaMe
         *
         * @param obj Object to compare
         *
         * @return <code>true</code> if the attribute names 
         *        match ignoring case,
         *        <code>false</code>  otherwise.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj instanceof AttributeName) {
                AttributeName that = (AttributeName) obj;

                // compare ignoring case
                return this.attributeName.equalsIgnoreCase(that.attributeName);
            }

            return false;
        }

        /**
        * Cached hash code ignoring case.
        *
        * @return Hash code computed ignoring the case.
        */
        public int hashCode() {
            return hashCode;
        }
    }

    /**
     * This method is used to concatenate Aspect and Attribute name of a DomainValueType.
     * The returned concatenated attribute name is of the format
     * AspectName@AttributeName.
     * @param attributeType
     *            Type of the attribute.
     * @return String Returns concatenated attribute name.
     */
    private static String concatenateAspectAttributeName(AttributeType attributeType) {
        // This uses internal names, not display names. Aspect "Net" with attribute "id" gives
        // "Net@id".
        StringBuilder concatenatedString = new StringBuilder(attributeType.getAspectType().getName());
        concatenatedString.append("@");
        concatenatedString.append(attributeType.getName());

        return concatenatedString.toString();
    }

    /**
     * Checks whether attribute should be visible in debug mode
     *
     * @param attr attribute to be checked
     * @return <code>true</code> if the attribute will be displayed based on application mode,
     *         <code>false</code> otherwise
     */
    private boolean isDebugMode(AttributeType attr) {
        // Only the presence of the system property counts, whatever its value. The internal name
        // must be non-empty, because its first character is read.
        return System.getProperties().containsKey(DEBUGMODE_PROPERTY)
            && Character.isLowerCase(attr.getName().charAt(0));
    }

    /**
     * Overridden method of OutlineView wrapping the default outline model in a
     * DomainEntityOutlineModel.
     * @param  treeModel Tree Model for the Node.
     * @param  rowModel Row Model containing the domain properties.
     * @param  treePathColumnName column name.
     * @return DomainEntityOutlineModel Outline model for the Object tree view
     */
    protected OutlineModel createOutlineModel(TreeModel treeModel, RowModel rowModel,
        String treePathColumnName) {
        OutlineModel outlineModel = super.createOutlineModel(treeModel, rowModel, treePathColumnName);

        // The default model is built first and then wrapped, so the outline works through the
        // wrapper.
        return new DomainEntityOutlineModel(outlineModel);
    }

    /**
     * Overriden method to return a properties row model that looks up the
     * property of a column by its display name.
     * {@inheritDoc}
     */
    protected PropertiesRowModel createPropertiesRowModel() {
        return new EntityTreeTablePropertiesRowModel();
    }

    /**
     * method to retrieve the coordinates on clicking popup menu 
     * @param e - MouseEvent
     */
    void openPopup(MouseEvent e) {
        ExplorerManager manager = ExplorerManager.find(this);
        // The menu is always built for the root context, not for a selected row.
        Node[] selection = new Node[] { manager.getRootContext() };

        // get the coordinates to properly display the popup menu.
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getX(), e.getY(), this);

        JPopupMenu popup = ExplorerNodePopupFactory.createPopup(selection, this);

        // if there are no items in the popup then do not display it.
        if (popup != null && (popup.getSubElements().length > 0)) {
            popup.show(this, p.x, p.y);

            // now clear the selection on the outline
            getOutline().clearSelection();
        }
    }

    /**
     * returns number of rows selected in the explorer tree.
     * @return number of rows selected in the explorer tree.
     */
    public int getSelectedRows() {
        return getOutline().getSelectedRowCount();
    }

    /**
     * This method is used to set the Domain Table Renderer
     * to the Domain Explorer JTable.
     * @param nodeRenderer the renderer, a NodeRenderDataProvider
     */
    public void setRenderer(Object nodeRenderer) {
        // The argument must be a NodeRenderDataProvider; anything else fails the cast.
        org.netbeans.swing.outline.Outline outline = this.getOutline();
        // Associating the renderer with the table
        ((NodeRenderDataProvider)nodeRenderer).setTable(outline);
        // Setting the Renderer to the RenderDataProvider
        this.getOutline().setRenderDataProvider((org.netbeans.swing.outline.RenderDataProvider)nodeRenderer);
        // Repainting the Table so that the painted objects disappear
        this.getOutline().repaint();
    }

    /**
     * returns number of rows in the explorer tree.
     * @return number of rows in the explorer tree.
     */
    public int getRowCount() {
        return (this.getOutline().getRowCount());
    }

    /**
     * Properties Row Model that only use the column name when retrieving a value.
     */
    private class EntityTreeTablePropertiesRowModel extends PropertiesRowModel {
        /** Delimiter that is used to concat Aspect Name and Attribute Name. */
        private static final String DELIMITER_STRING_REGEX = "\\$@@\\$";

        /** Property array.  */
        private Node.Property[] prop = new Node.Property[0];

        /** Object Outline. */
        private Outline outline;

        /** Cache for nodes listener. */
        private WeakHashMap nodesListenersCache = new WeakHashMap();

        /** 
         * Methods used to listen to event fired by the objects to refresh the display 
         * of the values.
         */
        PropertyChangeListener pcl = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {

                    int row = rowForNode((Node) evt.getSource());

                    // In case that an update is fired for a node that is not present in this view return immediately.
                    if (row == -1) {
                        return;
                    }

                    // Merged column names contain the delimiter, so an event for one attribute of
                    // a merged column finds no match and refreshes the whole row.
                    int column = columnForProperty(evt.getPropertyName());

                    if ("LOADING".equals(evt.getNewValue())) {
                        // Loading value being set, repaint whole visible area so that all nodes are repainted.
                        outline.repaint();

                    } else if (column == -1) {

                        // property not shown in a column, update the whole row
                        outline.tableChanged(new TableModelEvent(outline.getModel(), row, row, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
                    } else {
                        //+1 for first column = tree-display column
                        outline.tableChanged(new TableModelEvent(outline.getModel(), row, row, column + 1, TableModelEvent.UPDATE));
                    }
                }
            };
    
        /**
         * Constructor.
         */
        public EntityTreeTablePropertiesRowModel() {
        }

        /**
         * Sets the outline to be used.
         * 
         * @param outline The outline to be used.
         */
        public void setOutline(Outline outline) {
            this.outline = outline;
        }

        /**
         * Calculate the row at which a node is and return it.
         * 
         * @param n Node we are looking for.
         * @return Row for this node or -1 if it cannot be found.
         */
        private int rowForNode(Node n) {
            // Collect the visualizer chain up to the root, then reverse it, because a TreePath
            // lists the root first. The layout cache gives -1 for a path with no shown row, such
            // as one under a collapsed parent, so such events are ignored.
            TreeNode tn = Visualizer.findVisualizer(n);
            if (tn != null) {
                ArrayList al = new ArrayList();
                do {
                    al.add(tn);
                    tn = tn.getParent();
                } while (tn != null);
                Collections.reverse(al);
                TreePath tp = new TreePath(al.toArray());
                return outline.getLayoutCache().getRowForPath(tp);
            }
            return -1;
        }

        /**
         * This methods returns the value displayed in a specific node row for
         * an attribute. The column is resolved by its display name rather than
         * by its index.
         * @param node TreeNode object corresponding to a specific MO
         * @param column index of the column
         * @return Object associated with specific mo attribute
         */
        public Object getValueFor(final Object node, final int column) {

            Node n = Visualizer.findNode(node);

            // Rows of this outline must be visualizer nodes; any other row object is rejected
            // here.
            if (n == null) {
                throw new IllegalStateException("TreeNode must be VisualizerNode but was: " + node + " of class " +
                                                node.getClass().getName());
            }

            // One listener per node, so repeated calls for every cell of a row do not add a
            // listener each time. Nodes are held weakly, and the listener is attached through
            // WeakListeners so the node does not keep this row model reachable.
            PropertyChangeListener cacheEntry = (PropertyChangeListener) nodesListenersCache.get(n);

            if (cacheEntry == null) {
                PropertyChangeListener p = WeakListeners.propertyChange(pcl, n);
                nodesListenersCache.put(n, p);
                n.addPropertyChangeListener(p);
            }

            return getRealProperty(column, n);
        }

        /**
         * Get the property of a node for a column, looked up by the column header.
         * For a column combining several aspect attributes the first property
         * found on the node is returned.
         * @param column index of column
         * @param node node
         * @return property
         */
        private Node.Property getRealProperty(final int column, final Node node) {
            // The result is null when the column is hidden, when no property matches the header,
            // or when the node has none of the listed properties.
            Node.Property property = null;
            // The column is an index into this row model, which has no tree column, so +1 gives
            // the outline model index. Converting it to a view index makes the lookup follow
            // reordered columns. A hidden column converts to -1 and yields a null property.
            final int viewIndex = outline.convertColumnIndexToView(column + 1);

            final TableColumnModel columnModel = outline.getColumnModel();
            if (isValidIndex(viewIndex, columnModel)) {
                // change the call to use headerValue
                String header = columnModel.getColumn(viewIndex).getHeaderValue().toString();
                Node.Property columnProperty = getColumnProperty(header);

                if (isPropertyExists(columnProperty)) {
                    if (columnProperty.getName().contains(DELIMITER_STRING)) {
                        // A merged column name holds several AspectName@AttributeName entries
                        // joined by the delimiter. For example, "Net@name$@@$Hw@name" splits into
                        // "Net@name" and "Hw@name". These are tried in that order, and the first
                        // one the node has supplies the value. The regex form escapes "$", which
                        // split would otherwise read as an end anchor.
                        String[] properties = columnProperty.getName().split(DELIMITER_STRING_REGEX);
                        for (String propertyValue : properties) {
                            final PropertySupport dummyProperty =
                                new PropertySupport.ReadOnly(propertyValue, AttributeValue.class, "", "") {
                                    public Object getValue() throws IllegalAccessException,
                                                                    InvocationTargetException {
                                        return null;
                                    }
                                };
                                dummyProperty.setValue("SortableColumn", Boolean.FALSE);
                                property = 
                                        NodeTableModel.getPropertyFor(node, dummyProperty);
                                if (isPropertyExists(property)) {
                                    break;
                                }
                        }
                    } else {
                        property = NodeTableModel.getPropertyFor(node, columnProperty);
                    }
                }
            }
            return property;
        }

        /**
         * Returns <code>true</code> if the specified <code>columnProperty</code> exists,
         * <code>false</code> otherwise.
         * @param columnProperty The column property being checked.
         * @return True if exists or false otherwise.
         */
        private boolean isPropertyExists(Node.Property columnProperty) {
            return (columnProperty != null);
        }

        /**
         * Returns <code>true</code> if the specified <code>viewIndex</code> exists,
         * <code>false</code> otherwise.
         * @param viewIndex The column index.
         * @param columnModel The table column model used.
         * @return True if exists or false otherwise.
         */
        private boolean isValidIndex(final int viewIndex, final TableColumnModel columnModel) {
            // A hidden column converts to view index -1 and falls outside this range.
            return viewIndex >= 0 && viewIndex < columnModel.getColumnCount();
        }

        /**
         * Set properties to be used. Overridden so that the number of properties determines the
         * number of columns.
         * @param newProperties properties
         */
        public void setProperties(Node.Property[] newProperties) {
            // This array fixes the column count, the header names and the lookup names. It starts
            // empty, so the model has no columns until it is set.
            prop = newProperties;
        }

        /**
         * This method returns the index of the property with the specified name.
         *
         * @param propName Name of the property.
         *
         * @return Index of the property, -1 if not found.
         */
        private int columnForProperty(String propName) {

            // This matches the internal property name exactly, not the display name.
            for (int i = 0;i < prop.length;i++) {
                if (prop[i].getName().equals(propName)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * This method returns the property with the specified display name.
         *
         * @param columnDisplayName of which the property need to be found
         * @return Property of the column, null if not found.
         */
        private Node.Property getColumnProperty(String columnDisplayName) {

            Node.Property property = null;

            for (Node.Property eachProperty : prop) {
                // The header text must equal the display name exactly, case included, for a column
                // to get values.
                if (eachProperty.getDisplayName().equals(columnDisplayName)) {
                    property = eachProperty;
                    break;
                }
            }
            return property;
        }

        /**
         * This method returns the class for the specified column.
         *
         * @param column index of which corresponding column type need to be returned
         *
         * @return <code>class</code> type of the column.
         */
        public Class getColumnClass(int column) {

            // Each cell value is the Node.Property itself, not the value it holds.
            return Node.Property.class;
        }

        /**
         * This method is used to get the column count.
         *
         * @return int Get number of columns
         */
        public int getColumnCount() {
            return prop.length;
        }

        /**
         * This method gives the name of the column specified.
         *
         * @param column index of which corresponding column type need to be returned
         *
         * @return <code>String</code> Name of the column.
         */
        public String getColumnName(int column) {
            // The column must lie in 0 to prop.length - 1; there is no range check here.
            return prop[column].getDisplayName();
        }
    }

    /**
     * Set name of explorer manager for this component
     * @param name name of explorer manager for this component
     */
    public void setTreeName(String name) {
        getOutline().setName(name);
    }

    /**
     * Overrides <code>getTreePath</code> method of EntityTreeViewIF.
     * Gets the TreePath from the specified node.
     *
     * @param node The node for which TreePath is to be extracted from the outline.
     *
     * @return The treePath of the node.
     */
    public TreePath getTreePath(Node node) {
        return EntityTreeTableViewUtil.getTreePath(node);
    }

    /**
     * Overrides <code>expandPath</code> method of EntityTreeViewIF.
     * Expands the node based on the TreePath specified.
     *
     * @param path The TreePath of the node to be expanded.
     */
    public void expandPath(TreePath path) {
        EntityTreeTableViewUtil.expandPath(path, getOutline());
    }

    /**
     * This method is used to set the Default Domain Table Renderer.
     * The Default Domain Table Renderer will be set to the Domain Explorer JTable.
     */
    public void setDefaultRenderer() {
    	// Creating a new NodeRenderDataProvider
    	this.getOutline().setRenderDataProvider(new NodeRenderDataProvider(this.getOutline()));
    	// Repainting the Table so that the painted objects disappear
    	this.getOutline().repaint();
    }
}
