/*
 * Wraps a DomainEntityExplorer in a Swing component configured from a caller-supplied Properties
 * object. A host can switch between a tree view and a tree-table view, choose single or multiple
 * selection, and read or set the selected nodes through the explorer's ExplorerManager. setView
 * writes the chosen view class back into that same Properties object. expandTree inserts a newly
 * created entity under the root, waits for its node to appear, selects it, and then runs the
 * rename and edit actions on it. dispose closes the explorer, removes the Escape binding and tears
 * the component down.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.tree.TreeSelectionModel;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.actions.RenameAction;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class DomainEntityTreeWidget extends javax.swing.JComponent implements ExplorerManager.Provider {

    public static final String ATTRIBUTE_ACCESS_FILTER_PROP =
            "attributeAccessFilter";

    /** The domain entity type whose instances will be browseable. */
    public static final String DOMAIN_ENTITY_TYPE_PROP = "domainEntityType";

    /**
     * Key read by getRelationshipProperty, which throws IllegalArgumentException when it is
     * absent.
     */
    public static final String RELATIONSHIP_PROP = "relation";

    /**
     * Key read by getRootNodeName, which throws IllegalArgumentException when it is absent.
     */
    public static final String ROOT_NODE_NAME_PROP = "rootNodeName";

    /**
     * Key read by getRootNodePathProperty, which throws IllegalArgumentException when it is
     * absent.
     */
    public static final String ROOT_NODE_PATH_PROP = "rootNodePath";

    /**
     * setView compares its argument with this class name by exact string equality to select the
     * tree-table view.
     */
    public static final String TREE_TABLE_VIEW =
            EntityTreeTableView.class.getName();

    /** The package-qualified name of the tree view. */
    public static final String TREE_VIEW =
            EntityTreeView.class.getName();

    /** The view class (view property). */
    public static final String VIEW_CLASS_PROP = "viewClass";

    /**
     * Compared case-sensitively with the "showRootVisible" property in buildUI, so "TRUE" or "yes"
     * leave the root hidden.
     */
    private static final String ROOT_VISIBLE = "true";
    private DomainEntityExplorer myExplorer;
    private boolean myMultipleSelectionEnabled;
    /**
     * The caller's object itself, so setView updates to VIEW_CLASS_PROP are visible to whoever
     * passed it in.
     */
    private Properties myProperties;
    /**
     * After a setView switch, at most one of this and myTreeView is non-null; both are null until
     * setView first changes the view.
     */
    private EntityTreeTableView myTreeTableView;
    /**
     * Column settings captured when leaving the tree-table view and reapplied when a new one is
     * built, so the column layout survives a round trip. Created on the first switch away.
     */
    private Properties myTreeTableViewSettings;
    private EntityTreeView myTreeView;

    private static ImageIcon loadIcon(String icon) {
        String path =
                NbBundle.getBundle(DomainEntityTreeWidget.class).getString(icon);
        return NbIcon.loadIcon(path, 20, icon);
    }

    public DomainEntityTreeWidget(Properties properties) {
        myProperties = properties;
        // The field already starts false, so this call changes nothing and never reaches
        // setSelectionMode before buildUI has created the explorer; buildUI applies the selection
        // mode itself.
        setMultipleSelectionEnabled(false);
        buildUI();
    }

    public void dispose() {
        // The explorer is closed first, then the Escape binding is removed from the root pane, and
        // only then is the component destroyed.
        myExplorer.componentClosed();
        // Remove ESC key handling.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);
        JRootPane rootPane = getRootPane();
        // When the widget is not inside a window there is no root pane, and the key-binding
        // cleanup is skipped.
        if( rootPane != null ) {
            InputMap inputMap = rootPane.getInputMap(
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            if( inputMap != null )
                inputMap.remove(key);
            ActionMap actionMap = rootPane.getActionMap();
            if( actionMap != null )
                actionMap.remove(actionKey);
        }

        SwingMemoryUtilities.destroyComponent(this);

        myTreeTableView = null;
        myTreeView = null;
    }

    public Node[] getActivatedNodes() {
        return myExplorer.getActivatedNodes();
    }

    // Implements ExplorerManager.Provider:
    public ExplorerManager getExplorerManager() {
        return myExplorer.getExplorerManager();
    }


    /**
     * Returns the first selected node, or null when the selection is empty.
     */
    public Node getSelectedNode() {
        Node node = null;
        Node[] selection = getSelectedNodes();
        if( selection.length > 0 )
            node = selection[0];
        return node;
    }


    public Node[] getSelectedNodes() {
        return myExplorer.getExplorerManager().getSelectedNodes();
    }


    public String getView() {
        return myProperties.getProperty(VIEW_CLASS_PROP);
    }


    public boolean isDefaultActionEnabled() {
        return myExplorer.isDefaultActionEnabled();
    }


    public boolean isMultipleSelectionEnabled() {
        return myMultipleSelectionEnabled;
    }


    public void setDefaultActionAllowed(boolean value) {
        myExplorer.setDefaultActionAllowed(value);
    }


    public void setMultipleSelectionEnabled(boolean enabled) {
        if( enabled != myMultipleSelectionEnabled ) {
            myMultipleSelectionEnabled = enabled;
            setSelectionMode();
        }
    }


    /**
     * Convenience method
     *
     * @throws  PropertyVetoException  if the selection change is vetoed.
     */
    public void setSelectedNode(Node node) throws PropertyVetoException {
        // Wraps the node in a one-element array, so the first-node branch of setSelectedNodes
        // always applies.
        Node[] nodes = new Node[]{node};
        setSelectedNodes(nodes);
    }


    public void setSelectedNodes(Node[] nodes) throws PropertyVetoException {
        // For [a, b], the explored context becomes a and the selection becomes a and b. An empty
        // array only clears the selection and leaves the explored context unchanged.
        if( nodes.length > 0 )
            myExplorer.getExplorerManager().setExploredContextAndSelection(nodes[
                    0], nodes);
        else
            myExplorer.getExplorerManager().setSelectedNodes(nodes);
    }


    public void setView(String view) {
        // If the view class has changed, change the displayed view.
        if( !view.equals(getView()) ) {
            if( view.equals(TREE_VIEW) )
                setTreeView();
            else if( view.equals(TREE_TABLE_VIEW) )
                setTreeTableView();
            else
                throw new IllegalArgumentException(view);

            myProperties.put(VIEW_CLASS_PROP, view);
        }
    }


    private void buildUI() {
        setLayout(new BorderLayout());
        setOpaque(true);
        myExplorer = new DomainEntityExplorer();
        myExplorer.setName("Explorer");
        // Settings must be read before componentOpened and before the view checks below, since
        // they determine which view the explorer holds.
        myExplorer.readSettings(myProperties);
        myExplorer.componentOpened();
        // The root is shown only when the value is exactly "true". Only an EntityTreeView is
        // affected.
        if( myProperties.containsKey("showRootVisible") ) {
            // The cast throws ClassCastException if a non-String value was stored under this key.
            String showRootNode =
                    (String) myProperties.get("showRootVisible");
            if( ROOT_VISIBLE.equals(showRootNode)
                    && myExplorer.getView() instanceof EntityTreeView ) {
                final EntityTreeView view =
                        (EntityTreeView) myExplorer.getView();
                view.setRootVisible(true);
                view.showRootHandles();
            }
        }

        // Runs after the view is known, so single or discontiguous selection is applied to the
        // view actually in use.
        setSelectionMode();

        add(myExplorer, BorderLayout.CENTER);
    }


    /**
     * Scans a snapshot of the current child nodes in order. Non-ServiceRegistryNode children are
     * ignored, and the first node whose domain entity equals the given one is returned, or null if
     * none matches.
     */
    private ServiceRegistryNode findNodeForEntity(Children children,
                                                  DomainEntity entity) {
        ServiceRegistryNode found = null;
        Node[] nodeChildren = children.getNodes();
        for( int i = 0; i < nodeChildren.length; i++ ) {
            Node child = nodeChildren[i];
            if( child instanceof ServiceRegistryNode ) {
                ServiceRegistryNode srnode = (ServiceRegistryNode) child;
                if( srnode.getDomainEntity().equals(entity) ) {
                    found = srnode;
                    break;
                }
            }
        }
        return found;
    }


    private void focusInExplorer(DomainEntity created, Node parent,
                                 DomainEntityExplorer explorer) {

        // only entities of the explorer's type are focused
        String type = getExplorerType(explorer);
        // getExplorerType returns null when the explorer has no type setting; equals(null) is then
        // false, and nothing is focused.
        if( !created.getTypeId().equals(type) )
            return;

        try {
            DomainEntityChildrenBase children = insertNewChild(created,
                    parent);
            // Null means the parent's children are not domain-entity children, so there is no node
            // to wait for or select.
            if( children == null )
                return;

            ServiceRegistryNode srnode = findNodeForEntity(children,
                    created);
            // The new node may not be present immediately after insertion. Each pass waits on the
            // children's pending request and scans again, repeating until the node is found.
            while( srnode == null ) {
                children.waitOnRequest();
                srnode = findNodeForEntity(children, created);
            }

            // select the new node
            explorer.getExplorerManager().setExploredContextAndSelection(srnode,
                    new Node[]{srnode});


            // now rename node
            MenuUtils.executeAction(RenameAction.class, new Node[]{srnode});

            MenuUtils.executeAction(EditActionTag.class, new Node[]{srnode});
        } catch( PropertyVetoException e ) {
            // A vetoed selection is reported only informationally; an AgentException is reported
            // as an exception. A deleted entity is merely logged at FINEST, so the focus silently
            // does not happen.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        } catch( AgentException e ) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e);
        } catch( EntityDeletedException e ) {
            Logger logger =
                    Logger.getLogger(DomainEntityChildrenBase.class.getPackage().getName());
            logger.log(Level.FINEST, " Entity deleted exception occured " +
                    e.getLocalizedMessage());
        }
    }

    private String getExplorerType(DomainEntityExplorer explorer) {
        // Writes the explorer's current settings into a fresh Properties object and reads the
        // "domainEntityType" key, the same key as DOMAIN_ENTITY_TYPE_PROP.
        Properties props = new Properties();
        explorer.writeSettings(props);
        return props.getProperty("domainEntityType");
    }

    private DomainEntityChildrenBase insertNewChild(DomainEntity created,
                                                    Node parent) throws
            EntityDeletedException, AgentException {
        Children children = parent.getChildren();
        // Only DomainEntityChildrenBase can build and add a node for the entity; any other
        // Children type yields null and no insertion.
        if( children instanceof DomainEntityChildrenBase ) {
            DomainEntityChildrenBase entityChildren =
                    (DomainEntityChildrenBase) children;
            Node node = (Node) entityChildren.nodeFactory(created);
            entityChildren.add(new Node[]{node});
            return entityChildren;
        }
        return null;
    }


    private void setSelectionMode() {
        // Single selection unless multiple selection is enabled, in which case any set of rows,
        // contiguous or not, may be selected.
        int mode = TreeSelectionModel.SINGLE_TREE_SELECTION;
        if( myMultipleSelectionEnabled )
            mode = TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;
        EntityTreeViewIF explorerView = myExplorer.
                getView();
        // The mode is applied only to the two known view types; any other view keeps its own mode.
        if( explorerView instanceof EntityTreeView )
            ((EntityTreeView) explorerView).setSelectionMode(mode);
        if( explorerView instanceof EntityTreeTableView )
            ((EntityTreeTableView) explorerView).setSelectionMode(mode);
    }


    private void setTreeTableView() {
        // A fresh view is built on each switch, and saved column settings, if any, are reapplied
        // to it.
        myTreeTableView = new EntityTreeTableView();
        myTreeView = null;

        if( myTreeTableViewSettings != null )
            myTreeTableView.readColumnSettings(myTreeTableViewSettings);

        // The selection is captured before the view is swapped, then restored after the selection
        // mode is set, so the user keeps their selection across the switch.
        Node[] selection = getSelectedNodes();

        myExplorer.setView(myTreeTableView, false);
        setSelectionMode();

        try {
            setSelectedNodes(selection);
        } catch( PropertyVetoException e ) {
            // A veto while restoring the selection is reported informationally, and the view
            // switch still stands.
            ErrorManager.getDefault().getInstance("com.nokis.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        }
    }


    private void setTreeView() {
        if( myTreeTableView != null ) {
            // We are switching away from a tree table view
            // so note its column settings.
            if( myTreeTableViewSettings == null )
                myTreeTableViewSettings = new Properties();
            else
                myTreeTableViewSettings.clear();
            myTreeTableView.writeColumnSettings(myTreeTableViewSettings);
            myTreeTableView = null;
        }
        myTreeView = new EntityTreeView();
        Node[] selection = getSelectedNodes();
        myExplorer.setView(myTreeView, false);
        setSelectionMode();
        try {
            setSelectedNodes(selection);
        } catch( PropertyVetoException e ) {
            ErrorManager.getDefault().getInstance("com.nokis.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    protected void expandTree(DomainEntity entity) {
        // The root context is used as the parent, so the entity is inserted and focused directly
        // under the root.
        Node parent = myExplorer.getExplorerManager().getRootContext();
        // focus this event in the explorer
        focusInExplorer(entity, parent, myExplorer);
    }


    protected DomainEntityType getDomainEntityType() {
        try {
            // A missing type throws IllegalArgumentException out of this method, because only
            // ModelException is caught. A failed lookup is reported as an error and yields null.
            String type =
                    myProperties.getProperty(DOMAIN_ENTITY_TYPE_PROP);
            if( type == null ) {
                Object[] args = new Object[]{"DOMAIN_ENTITY_TYPE_PROP"};
                String message =
                        NbBundle.getMessage(DomainEntityTreeWidget.class, "DomainEntityChooser.missingProperty", args);
                throw new IllegalArgumentException(message);
            }

            DomainModel model = DomainModel.getDefault();
            return model.lookupDomainType(type);
        } catch( ModelException e ) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            return null;
        }
    }


    protected String getRelationshipProperty() {
        String relationship =
                myProperties.getProperty(RELATIONSHIP_PROP);
        // The message comes from the shared "DomainEntityChooser.missingProperty" bundle entry,
        // with the constant's name as its argument.
        if( relationship == null ) {
            Object[] args = new Object[]{"RELATIONSHIP_PROP"};
            String message =
                    NbBundle.getMessage(DomainEntityTreeWidget.class, "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }
        return relationship;
    }

    protected String getRootNodeName() {
        String name =
                myProperties.getProperty(ROOT_NODE_NAME_PROP);
        // Same rule as the other required keys: absence throws IllegalArgumentException with the
        // shared missing-property message.
        if( name == null ) {
            Object[] args = new Object[]{"ROOT_NODE_NAME_PROP"};
            String message =
                    NbBundle.getMessage(DomainEntityTreeWidget.class, "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }
        return name;
    }


    protected String getRootNodePathProperty() {
        String path =
                myProperties.getProperty(ROOT_NODE_PATH_PROP);
        // Same rule as the other required keys: absence throws IllegalArgumentException with the
        // shared missing-property message.
        if( path == null ) {
            Object[] args = new Object[]{"ROOT_NODE_PATH_PROP"};
            String message =
                    NbBundle.getMessage(DomainEntityTreeWidget.class, "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }
        return path;
    }

    public DomainEntityExplorer getDomainEntityExplorer() {
        // The same explorer instance that every selection and view method of this widget works
        // through.
        return myExplorer;
    }

}
