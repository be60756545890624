package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.desexp.explor.table.DefaultToolTipSupport;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * <p>
 * This class implements a class hierarchy viewer allowing the user to visualize
 * one or more class hierarchies and possibly select either the leaf classes
 * themselves or all the classes of the hierarchies.
 * </p>
 *
 */
@SuppressWarnings("serial")
public class ClassTree extends JComponent implements EnhancedCustomPropertyEditor, HelpCtx.Provider {

    /**
     * Set by getPath once a route to a root class is found. While it is true getPath tries no
     * further parents, so computeHierarchies clears it before each class.
     */
    private boolean success;

    /**
     * Determine which classes of the class hierarchy are implicitly selected
     * when a selection occurs in the tree.
     */
    public static final int INCLUDE_CHILD_CLASSES = 1;

    /**
     * Determine which classes of the class hierarchy are implicitly selected
     * when a selection occurs in the tree.
     */
    public static final int INCLUDE_PARENT_CLASSES = 0;

    /**
     * Explicit selection mode for the same class, can be used for selecting the
     * a class(intermediate or leaf class) in the tree directly without
     * retrieving its parents and children.
     */
    public static final int INCLUDE_SAME_CLASSES = 3;

    /**
     * Determine which classes of the class hierarchy are implicitly selected
     * when a selection occurs in the tree.
     */
    public static final int NO_INCLUSION = 2;

    /** The name of the selection mode property. */
    public static final String SELECTION_MODE_PROP = "selectionMode";

    /** The logger */
    private static final Logger LOGGER = Logger.getLogger(ClassTree.class.getName());

    /** The hierarchies currently selected in the tree. */
    private ClassDef[][] mySelectedHierarchies;

    /** The inclusion mode for the selected elements. */
    private int myMode;

    /** The listener that keeps track of the selection changes directly on the component */
    private transient TreeSelectionListener mySelectionListener;

    /**
     * Root classes of the meta model, rebuilt by every computeHierarchies call before getPath
     * runs; getPath reads it to decide where a route ends.
     */
    private HashSet<ClassDef> rootClassesSet;

    /** The actual tree component */
    private CustomTree myTree;

    /**
     * Get the presentation name of the class, falling back to its id.
     */
    public static String getPresentationName(ClassDef clazz) {
        return clazz.getPresentation() == null ? clazz.getId() : clazz.getPresentation();
    }

    /**
     * <p>
     * Construct the class tree.
     * </p>
     */
    public ClassTree() {
        // The field starts at 0, which is INCLUDE_PARENT_CLASSES, so this call really changes the
        // mode and fires a property change.
        setSelectionMode(NO_INCLUSION);
        setOpaque(true);
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(640, 480));
        buildUI();
    }

    /**
     * <p>
     * Constructor used for Junit tests when mocking.
     * </p>
     * 
     * @param isTestCase
     */
    public ClassTree(Boolean isTestCase) {
    }

    /**
     * <p>
     * Add the {@link ClassSelectionListener} to the class tree.
     * </p>
     *
     * @param listener
     *            The listener to add to the class tree.
     */
    public void addClassSelectionListener(ClassSelectionListener listener) {
        listenerList.add(ClassSelectionListener.class, listener);
    }

    /** Release the tree, the selection and all registered listeners. */
    public void dispose() {
        if (myTree != null) {
            // Detach first so later selection changes no longer reach selectionChanged on a
            // disposed component.
            myTree.getSelectionModel().removeTreeSelectionListener(mySelectionListener);

            myTree = null;
            mySelectionListener = null;
            mySelectedHierarchies = null;
        }

        // getListeners returns a separate array, so removing entries while looping over it skips
        // none.
        ClassSelectionListener[] listeners = listenerList.getListeners(ClassSelectionListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listenerList.remove(ClassSelectionListener.class, listeners[i]);
        }
    }

    /**
     * <p>
     * Expand a list of class hierarchies. The leaf classes are expanded and
     * displayed in the tree.
     * </p>
     * 
     * <p>
     * Note that this operation does not, in any way, modify the tree selection.
     * </p>
     *
     * @param hierarchies
     *            The list of (leaf) class hierarchies to show expanded in the
     *            class tree.
     */
    public void expandedClassHierarchies(ClassDef[][] hierarchies) {
        // Build the list of paths for the leaf nodes
        TreePath[] paths = new TreePath[hierarchies.length];
        for (int i = 0; i < paths.length; i++) {
            // Each hierarchy must list the class nearest the leaf first and a root class last, as
            // findNode reads it.
            paths[i] = findNode(hierarchies[i]);
        }

        // Expand the tree given the list of paths
        for (int i = 0; i < paths.length; i++) {
            myTree.expandPath(paths[i]);
            myTree.makeVisible(paths[i]);
        }
    }

    /** {@inheritDoc} */
    public Object getPropertyValue() throws IllegalStateException {
        Object value;
        // The value's type depends on the mode: ClassDef[] for NO_INCLUSION and
        // INCLUDE_SAME_CLASSES, ClassDef[][] otherwise.
        if (myMode == NO_INCLUSION || myMode == INCLUDE_SAME_CLASSES) {
            value = getSelectedClasses();
        } else {
            value = getSelectedClassHierarchies();
        }
        return value;
    }

    /**
     * <p>
     * Get the list of leaf classes currently selected in the tree. This method
     * can return an empty list but never {@code null}.
     * </p>
     *
     * @return the selected classes.
     */
    public ClassDef[] getSelectedClasses() {

        // Compute the class tree paths
        ClassDef[][] hierarchies = getSelectedClassHierarchies();

        // Extract the leaf class (by definition, the last one)
        Set classes = new HashSet<ClassDef>(hierarchies.length);
        for (int i = 0; i < hierarchies.length; i++) {
            // The set drops duplicate leaves, so a class selected under two parents is returned
            // once; the result order is not defined.
            classes.add(hierarchies[i][hierarchies[i].length - 1]);
        }

        return (ClassDef[]) classes.toArray(new ClassDef[classes.size()]);
    }

    /**
     * <p>
     * Get the list of class hierarchies currently selected in the tree. The
     * list can be empty if nothing is currently selected.
     * </p>
     *
     * @return the currently selected class hierarchies.
     */
    public ClassDef[][] getSelectedClassHierarchies() {
        // Returns the stored array itself, the same one passed to listeners, so changes made by a
        // caller show up in later calls.
        if (mySelectedHierarchies == null) {
            mySelectedHierarchies = new ClassDef[0][0];
        }
        return mySelectedHierarchies;
    }

    /** Get the current selection (inclusion) mode. */
    public int getSelectionMode() {
        return myMode;
    }

    /** {@inheritDoc} */
    public HelpCtx getHelpCtx() {

        // Extract the HelpID from the resource file
        String helpID = NbBundle.getMessage(ClassTree.class, "HelpCtx.helpID");

        return new HelpCtx(helpID);
    }

    /**
     * <p>
     * Remove the {@link ClassSelectionListener} from the class tree.
     * </p>
     *
     * @param listener
     *            The listener to remove from the class tree.
     */
    public void removeClassSelectionListener(ClassSelectionListener listener) {
        listenerList.remove(ClassSelectionListener.class, listener);
    }

    /**
     * <p>
     * Set the list of "leaf" classes selected in the tree.
     * </p>
     *
     * @param classes
     *            The "leaf" classes to select.
     * @param selected
     *            Whether to select or deselect the specified classes.
     */
    public void setSelectedClasses(ClassDef[] classes, boolean selected) {

        // Compute the hierarchies of the specified classes
        ClassDef[][] selection = computeHierarchies(classes);

        // Update the current selection
        setSelectedClassHierarchies(selection, selected);
    }

    /**
     * <p>
     * Compute the hierarchies of the classes specified.
     * </p>
     *
     * @param classes
     *            The classes for which we want the hierarchies.
     * @return the hierarchies for all the specified classes,
     */
    ClassDef[][] computeHierarchies(ClassDef[] classes) {

        ClassDef[][] classDefsArray = new ClassDef[classes.length][];
        // Empty input returns an empty array without touching the meta model.
        if (classes.length <= 0)
            return classDefsArray;

        // Collect the root classes of the meta model
        try {
            List<ClassDef> rootClasses = getRootClassesFromMetaModel();
            rootClassesSet = new HashSet<ClassDef>();

            for (ClassDef classDef : rootClasses) {
                rootClassesSet.add(classDef);
            }
            for (int i = 0; i < classes.length; i++) {
                // getPath stops at the first route found, so the flag must be cleared for each
                // class.
                this.success = false;
                // A root class is its own complete hierarchy of one element.
                if (rootClassesSet.contains(classes[i]))
                    classDefsArray[i] = new ClassDef[] { classes[i] };

                else {
                    ArrayList<ClassDef> list = new ArrayList<ClassDef>();
                    list.add(classes[i]);

                    // The route runs from the class up to a root: for C under B under root A it is
                    // [C, B, A]. If no root is reached the list is empty.
                    List<ClassDef> path = getPath(list, new ArrayList<ClassDef>());

                    ClassDef[] classDefArray = new ClassDef[path.size()];

                    classDefArray = path.toArray(classDefArray);
                    classDefsArray[i] = classDefArray;

                }

            }
        } catch (MetadataAccessException exception) {
            // On failure the array keeps its length and entries not yet computed stay null.
            LOGGER.log(Level.SEVERE, "Error while fetching root classes: ", exception);
        }
        return classDefsArray;
    }

    @SuppressWarnings("unchecked")
    protected List<ClassDef> getRootClassesFromMetaModel() throws MetadataAccessException {
        return MetaModel.getDefault().getRootClasses();
    }

    /**
     * Depth-first search from each candidate toward a root class. path gathers the route, class
     * first; a candidate already on it is skipped, which stops cycles, and it is removed again
     * when none of its parents leads to a root. A candidate ends the route when it is a root class
     * or has no possible parents.
     */
    List<ClassDef> getPath(List<ClassDef> possibleParents, List<ClassDef> path) {

        ArrayList<ClassDef> filteredList = new ArrayList<ClassDef>();

        for (ClassDef clazz : possibleParents) {

            filteredList.add(clazz);
            if (!path.contains(clazz)) {

                path.add(clazz);
                List<ClassDef> possibleParentClasses = clazz.getPossibleParentClasses();
                if (possibleParentClasses.size() != 0) {
                    if (!rootClassesSet.contains(clazz)) {
                        if (!success) {
                            List localPath = getPath(possibleParentClasses, path);
                            if (success)
                                return localPath;
                            else {
                                // Backtrack: this branch reached no root, so drop the class and
                                // try the next candidate.
                                path.remove(clazz);
                                continue;
                            }
                        }
                    }
                }
                // Reached when clazz is a root class or has no possible parents; this ends the
                // whole search.
                success = true;
                return path;
            }

        }

        return path;
    }

    /**
     * <p>
     * Set the list of class hierarchies selected in the tree.
     * </p>
     * 
     * <p>
     * The {@code selected} parameter determines whether the specified elements
     * will be added to the current selection or removed from it.
     * </p>
     *
     * @param hierarchies
     *            List of class hierarchies to add or remove from the selection
     *            of the tree.
     * @param selected
     *            To determine whether the specified elements should be added or
     *            removed from the selection.
     */
    public void setSelectedClassHierarchies(ClassDef[][] hierarchies, boolean selected) {

        // This method does nothing for null parameters: this is not an error
        if (hierarchies != null) {

            // Compute the list of tree paths to add to the selection
            TreePath[] paths = new TreePath[hierarchies.length];
            // Every class must be a child of the previous node in the tree; an unknown class gives
            // index -1 and getChildAt fails.
            for (int i = 0; i < paths.length; i++) {
                paths[i] = findNode(hierarchies[i]);
            }

            // Update the selection accordingly
            if (selected) {
                // Changing the selection model fires valueChanged, which runs selectionChanged and
                // notifies the class selection listeners.
                myTree.getSelectionModel().addSelectionPaths(paths);
            } else {
                myTree.getSelectionModel().removeSelectionPaths(paths);
            }
        }
    }

    /** Set the selection (inclusion) mode; unknown values mean no inclusion. */
    public void setSelectionMode(int mode) {
        // Validate the parameter
        if (mode != INCLUDE_CHILD_CLASSES && mode != INCLUDE_PARENT_CLASSES && mode != INCLUDE_SAME_CLASSES) {
            // Unknown values are mapped to NO_INCLUSION rather than rejected.
            mode = NO_INCLUSION;
        }

        // If the value has changed, store it and fire the corresponding event
        if (mode != myMode) {
            int oldMode = myMode;
            myMode = mode;
            firePropertyChange(SELECTION_MODE_PROP, oldMode, myMode);
            // Implicit highlighting depends on the mode, so the rows must be re-rendered.
            repaint();
        }
    }

    /**
     * <p>
     * Create and initialize the user-interface components of this component.
     * </p>
     */
    private void buildUI() {

        // Add the tree component
        myTree = new CustomTree();
        add(BorderLayout.CENTER, new JScrollPane(myTree));

        // Register a listener to keep track of selection changes
        mySelectionListener = new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent event) {
                selectionChanged(event.getPaths());
            }
        };
        // Kept in a field so dispose can remove this same instance.
        myTree.getSelectionModel().addTreeSelectionListener(mySelectionListener);
    }

    public void setTreeSelection() {
        // With nothing selected the first visible row is selected; then the lowest selected row is
        // scrolled into view.
        if (myTree.getSelectionCount() == 0) {
            myTree.setSelectionRow(0);

        }
        Rectangle bounds = myTree.getPathBounds(myTree.getPathForRow(myTree.getMinSelectionRow()));
        myTree.scrollRectToVisible(bounds);
    }

    /**
     * <p>
     * Determine if the specified node is implicitly selected. That is, if it is
     * a child or parent node of a node that is currently directly selected.
     * </p>
     * 
     * <p>
     * The exact rule to use to determine whether a node is a parent or a child
     * is retrieved through the selection mode currently attached to this
     * component. The selection mode does not determine the mode used for
     * directly selecting a node in the tree, it only applies to indirectly
     * selected nodes.
     * </p>
     * 
     * <p>
     * Nodes that are directly selected return {@code false} for this method.
     * </p>
     *
     * @param classNode
     *            The node to qualify.
     * @return {@code true} if the specified {@code node} is a child or parent
     *         node of a directly selected node depending on the selection mode,
     *         {@code false} otherwise.
     * @see #getSelectionMode()
     * @see #setSelectionMode(int)
     */
    private boolean isImplicitlySelected(ClassTreeNode classNode) {

        // Assume the specified node is not selected
        boolean implied = false;

        // No relationships (and thus no implicit node selection) if there is no
        // selection
        if (myMode != NO_INCLUSION && !myTree.isSelectionEmpty()) {

            TreePath[] paths = myTree.getSelectionModel().getSelectionPaths();

            // Check all selected paths for a parent/child relationship with the
            // specified node
            for (int i = 0; i < paths.length && !implied; i++) {

                // Retrieve the current selected node
                ClassTreeNode selected = (ClassTreeNode) paths[i].getLastPathComponent();

                // The node is implied if it is a parent/child node of the
                // current selected element.
                switch (myMode) {
                // Child mode marks nodes below a directly selected one, parent mode nodes above
                // it; the selected node itself is excluded. INCLUDE_SAME_CLASSES matches no case
                // and leaves the result false.
                case INCLUDE_CHILD_CLASSES:
                    implied = classNode != selected && classNode.isNodeAncestor(selected);
                    break;
                case INCLUDE_PARENT_CLASSES:
                    implied = classNode != selected && selected.isNodeAncestor(classNode);
                    break;
                }
            }
        }

        // Return the result
        return implied;
    }

    /**
     * <p>
     * Determine if the specified node is implicitly selected. That is, if it is
     * same node that is currently directly selected.
     * </p>
     * 
     * <p>
     * Nodes that are not directly selected return {@code false} for this
     * method.
     * </p>
     *
     * @param node
     *            The node to qualify.
     * @return {@code true} if the specified {@code node} is a same node of a
     *         directly selected node, {@code false} otherwise.
     * @see #getSelectionMode()
     * @see #setSelectionMode(int)
     */
    private boolean isSameClassDefSelected(ClassTreeNode node) {

        // Assume the specified node is not selected
        boolean implied = false;

        if (myMode == INCLUDE_SAME_CLASSES) {
            // getSelectionPaths returns null when nothing is selected.
            TreePath[] paths = myTree.getSelectionModel().getSelectionPaths();

            if (paths != null) {
                for (int i = 0; i < paths.length && !implied; i++) {
                    ClassTreeNode treeNode = (ClassTreeNode) paths[i].getLastPathComponent();
                    // Compares ClassDef identity, so every node showing the same class, under any
                    // parent, is drawn as selected.
                    implied = treeNode.getClassDef() == node.getClassDef();
                }
            }

        }
        return implied;
    }

    /**
     * <p>
     * Repaint the node having the specified path and all its child nodes.
     * </p>
     *
     * @param path
     *            The path of the node that must be repainted, along with all
     *            its children.
     */

    private void repaintChildClasses(TreePath path) {

        // Retrieve the topmost node
        ClassTreeNode node = (ClassTreeNode) path.getLastPathComponent();

        // Retrieve all the child nodes
        for (Enumeration subtree = node.depthFirstEnumeration(); subtree.hasMoreElements();) {

            // Retrieve the child node
            ClassTreeNode child = (ClassTreeNode) subtree.nextElement();

            // If this node is a leaf, repaint it and all of its parent nodes
            // until the top node is reached
            if (child.isLeaf()) {

                // Repaint all parent nodes until the top node is reached
                for (path = child.getTreePath(); path.getPathCount() > 1 && path.getLastPathComponent() != node; path = path
                        .getParentPath()) {
                    // Repaints each node from every leaf up to, but not including, node; node
                    // itself and the invisible root are left out.
                    repaintNode(path);
                }
            }
        }
    }

    /**
     * <p>
     * Repaint the {@link JTree} node for the specified path.
     * </p>
     *
     * @param path
     *            The path to the node to repaint.
     */
    private void repaintNode(TreePath path) {
        ClassTreeNode treeNode = (ClassTreeNode) path.getLastPathComponent();
        ClassDef value = treeNode.getClassDef();
        // JTree built on a TreeNode root uses a DefaultTreeModel; setting the same ClassDef back
        // only fires a node change so the row is re-rendered.
        myTree.getModel().valueForPathChanged(path, value);

    }

    /**
     * <p>
     * Repaint all the parent nodes of the node having the specified path.
     * </p>
     * 
     * <p>
     * The root node will not be repainted since it is invisible and does not
     * bear any persistent selection information.
     * </p>
     *
     * @param path
     *            The path to the node to take as a starting point in the
     *            repaint process.
     */
    private void repaintParentClasses(TreePath path) {
        // Stops at a path count of 1 so the invisible root is skipped.
        for (path = path.getParentPath(); path.getPathCount() > 1; path = path.getParentPath()) {
            repaintNode(path);
        }
    }

    /**
     * <p>
     * Repaint the nodes related to the specified path according to the
     * current selection mode.
     * </p>
     *
     * @param path
     *            The path of the changed node.
     */
    private void repaintPath(TreePath path) {

        // Within the current mode, the same classes must be repainted.
        if (myMode == INCLUDE_SAME_CLASSES) {
            // Repaints the node on the route computeHierarchies finds for this class, which costs
            // a meta model lookup on each change.
            repaintSameClasses(path);
        } else {
            // In the child mode, all the child classes are repainted
            if (myMode == INCLUDE_CHILD_CLASSES) {
                repaintChildClasses(path);
            }
            // In the parent mode, all the parent classes are repainted
            else if (myMode == INCLUDE_PARENT_CLASSES) {
                repaintParentClasses(path);
            }
        }
    }

    /**
     * <p>
     * Repaint the nodes for the specified paths. If the inclusion mode is set
     * to parent, the parents of the node are repainted. If the inclusion mode
     * is set to child, the children of the node are repainted.
     * </p>
     *
     * @param paths
     *            The paths of the nodes to repaint.
     */
    private void repaintPaths(TreePath[] paths) {
        for (int i = 0; i < paths.length; i++) {
            // The changed paths include deselected ones, so rows related to them also lose their
            // implicit highlight.
            repaintPath(paths[i]);
        }
    }

    /**
     * <p>
     * Repaint the same node having the specified path.
     * </p>
     *
     * @param path
     *            The path of the same node that must be repainted.
     */
    private void repaintSameClasses(TreePath path) {
        ClassTreeNode node = (ClassTreeNode) path.getLastPathComponent();
        ClassDef clazz = node.getClassDef();
        ClassDef[][] hierarchies = computeHierarchies(new ClassDef[] { clazz });
        for (int i = 0; i < hierarchies.length; i++) {
            path = findNode(hierarchies[i]);
            repaintNode(path);
        }
    }

    /**
     * <p>
     * Update the selected hierarchy array and fire a {@code
     * ClassSelectionEvent} to notify listeners of the change.
     * </p>
     *
     * @param paths
     *            The changed paths.
     */
    private void selectionChanged(TreePath[] paths) {

        // Update the display of paths that have changed
        repaintPaths(paths);

        // Retrieve all the selection paths
        paths = myTree.getSelectionPaths();

        // Modify the selection, create the event and notify everyone

        if (null == paths) {
            // Nothing selected gives an empty array, never null.
            mySelectedHierarchies = new ClassDef[0][0];
        } else {
            mySelectedHierarchies = new ClassDef[paths.length][];
            for (int i = 0; i < paths.length; i++) {
                Object[] nodes = paths[i].getPath();
                // Index 0 is the invisible root and is skipped, so each hierarchy runs from a root
                // class down to the selected class, which getSelectedClasses takes as the last
                // element.
                ClassDef[] hierarchy = new ClassDef[nodes.length - 1];

                for (int j = 1; j < nodes.length; j++) {
                    ClassTreeNode node = (ClassTreeNode) nodes[j];

                    // Add this node
                    hierarchy[j - 1] = node.getClassDef();
                }
                mySelectedHierarchies[i] = hierarchy;
            }
        }

        // Fire the event and notify listeners that the selection has changed
        fireSelectionChanged(mySelectedHierarchies);
    }

    /**
     * <p>
     * Find the {@link JTree} node corresponding to the specified class
     * hierarchy.
     * </p>
     *
     * @param hierarchy
     *            The hierarchy of classes (leaf node is first element).
     * @return the {@link JTree} node corresponding to the specified class
     *         hierarchy.
     */
    protected TreePath findNode(ClassDef[] hierarchy) {

        ClassTreeNode node = (ClassTreeNode) myTree.getModel().getRoot();

        // Build the list of paths for the leaf nodes
        TreePath path = new TreePath(node);
        // Walks down from the root, reading the hierarchy from its last element to its first: [C,
        // B, A] gives root, A, B, C. getChild loads children as needed.
        for (int i = hierarchy.length - 1; i >= 0; i--) {

            // Retrieve the child node of the current (parent) node
            node = node.getChild(hierarchy[i]);

            // Add that child node to the current path
            path = path.pathByAddingChild(node);
        }

        return path;
    }

    /**
     * <p>
     * Notify listeners that the selection has changed.
     * </p>
     *
     * @param selection
     *            The list of selected class hierarchies.
     */
    protected void fireSelectionChanged(ClassDef[][] selection) {

        // listenerList holds class and listener in pairs, walked from the end so the most recently
        // added listener is called first; one event is created lazily and shared by all.
        Object[] listeners = listenerList.getListenerList();
        ClassSelectionEvent event = null;
        // Loop on all listeners and for each of those that implements the type
        // we wish to notify
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ClassSelectionListener.class) {

                if (event == null) {
                    event = new ClassSelectionEvent(this, selection);
                }

                ((ClassSelectionListener) listeners[i + 1]).selectionChanged(event);
            }
        }
    }

    /**
     * <p>
     * The {@link JTree} implementation used for viewing class hierarchies.
     * </p>
     */
    static class CustomTree extends JTree {

        /**
         * <p>
         * Constructor for the custom {@link ClassTree}.
         * </p>
         */
        CustomTree() {
            // The root node carries no class; its children are the meta model root classes, loaded
            // on first access.
            super(new ClassTreeNode());
            // Hide the (invisible) top node and only show childrens "below" it
            setRootVisible(false);
            // The root is hidden, so handles are needed to expand the top-level classes.
            setShowsRootHandles(true);
            setCellRenderer(new ClassTreeCellRenderer());
            // JTree asks getToolTipText for a text only once it is registered with the tool tip
            // manager.
            ToolTipManager.sharedInstance().registerComponent(this);
        }

        // Overrides JTree's method to change the node label.
        @Override
        public String convertValueToText(Object value, // the cell's data
                boolean selected, // true iff selected
                boolean expanded, // true iff expanded
                boolean leaf, // true iff leaf
                int row, // the cell's row
                boolean hasFocus) { // true iff focus is on the cell
            String label = null;

            // Get the class represented by the node
            ClassDef clazz = ((ClassTreeNode) value).getClassDef();
            // The hidden root has no class and gets a null label.
            if (clazz != null) {
                // Message parameters in order: presentation name, id and adaptation release.
                Object[] parameters = { ClassTree.getPresentationName(clazz), clazz.getId(),
                        clazz.getAdaptation().getRelease(), };

                label = NbBundle.getMessage(ClassTree.class, "ClassTree.NodeLabel", parameters);
            }

            return label;
        }

        /** {@inheritDoc} */
        @Override
        public String getToolTipText(MouseEvent event) {

            String tooltip = null;

            // Retrieve the tree node at this event's location
            TreePath path = getPathForLocation(event.getX(), event.getY());
            if (path != null) {
                // Use the class definition to retrieve the description and set
                // it as the tooltip
                ClassTreeNode node = (ClassTreeNode) path.getLastPathComponent();
                tooltip = DefaultToolTipSupport.getHtmlToolTip(node.getClassDef().getDescription(), 50, 3, true);
            }
            return tooltip;
        }
    }

    /**
     * <p>
     * {@link DefaultTreeCellRenderer} that takes care of presenting the nodes
     * properly. This class takes into account the inclusion mode when modifying
     * the background colour of the node depending on whether the node is
     * directly selected or not.
     * </p>
     */
    private static class ClassTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean isExpanded,
                boolean leaf, int row, boolean isHavingFocus) {

            // One renderer instance paints every row, so icons and background colour are set on
            // each call; otherwise a value from an earlier row would carry over.
            ClassTreeNode node = (ClassTreeNode) value;

            // Change the tree icons according to the norm
            setLeafIcon(node.getIcon());
            setClosedIcon(node.getIcon());
            setOpenIcon(node.getIcon());

            // Retrieve the class tree for the specified tree.
            ClassTree component = (ClassTree) SwingUtilities.getAncestorOfClass(ClassTree.class, tree);

            // If the node is not directly selected, check if it is a parent or
            // a child node (ie. an implicitly selected node) and use a
            // different background colour when that is the case.
            if (!isSelected) {
                // component is null when the tree does not sit inside a ClassTree.
                if (component != null && component.isImplicitlySelected(node)) {
                    // Implicitly selected rows get a distinct background but keep the unselected
                    // look.
                    setBackgroundNonSelectionColor(UIManager.getColor("Menu.background"));
                }

                else {
                    if (component != null && component.isSameClassDefSelected(node)) {
                        // Another node of the same class is selected, so this row is drawn as
                        // selected too.
                        isSelected = true;
                    } else {
                        setBackgroundNonSelectionColor(UIManager.getColor("Tree.textBackground"));
                    }
                }
            }

            return super.getTreeCellRendererComponent(tree, value, isSelected, isExpanded, leaf, row, isHavingFocus);
        }
    }

    /**
     * Used with the test constructor, which builds no tree and leaves the mode at 0
     * (INCLUDE_PARENT_CLASSES); every tree operation needs myTree set first.
     */
    void setMyTree(CustomTree myTree) {
        this.myTree = myTree;
    }
}
