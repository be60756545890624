package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * <p>
 * This node is used in {@link ClassTree}. It holds the class of the object
 * that is represented by the node, as well as a few utility methods to access
 * the properties of the node itself.
 * </p>
 *
 */
public class ClassTreeNode extends DefaultMutableTreeNode implements Comparable<ClassTreeNode> {

    private static final long serialVersionUID = 1L;

    /** The icon of this node. */
    private Icon myIcon;

    /**
     * <p>
     * Construct a root class tree node.
     * </p>
     */
    public ClassTreeNode() {
        // A null user object marks the root, as isRoot tests, and the root loads the meta model
        // root classes as its children.
        super(null, true);
    }

    /**
     * <p>
     * Construct a parent class tree node.
     * </p>
     *
     * @param classDef
     *            The class definition of this node.
     * @param parent
     *            The parent node of this node.
     */
    public ClassTreeNode(ClassDef classDef, ClassTreeNode parent) {
        this(); // Automatically makes this node an allowsChildren node
        setUserObject(classDef);
        // setParent only records the parent; the node enters the parent's children through the
        // vector built by filterLightWeightClassDefs.
        setParent(parent);
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public void setUserObject(Object object) {
        // Only ClassDef or null is accepted, so the cast in getClassDef cannot fail on a stored
        // value.
        if (object != null && !(object instanceof ClassDef)) {
            String message = NbBundle.getMessage(ClassTreeNode.class, "ClassTreeNode.BadValue", new Object[] {
                    ClassDef.class.getName(), object.getClass().getName() });
            throw new IllegalArgumentException(message);
        }

        super.setUserObject(object);
    }

    /**
     * <p>
     * Retrieve the icon associated to this node.
     * </p>
     * 
     * @return the icon of this node.
     */
    public Icon getIcon() {
        // The icon is fetched once and cached; the root has no class and keeps returning null.
        if (myIcon == null) {
            ClassDef classDef = getClassDef();
            if (classDef != null) {
                // The 16x16 icon is used
                myIcon = classDef.getUIAttributes().getDefaultIcon(16);
            }
        }
        return myIcon;
    }

    /** {@inheritDoc} */
    public boolean isRoot() {
        return getUserObject() == null;
    }

    /**
     * <p>
     * Get the child node of the current node corresponding to the specified
     * {@link ClassDef}. The children are always loaded if needed, thus only
     * calling {@code getChild} is needed to make the child nodes available for
     * traversal.
     * </p>
     *
     * @param clazz
     *            The class for which to find the child node.
     * @return the child node for the specified class.
     */
    public ClassTreeNode getChild(ClassDef clazz) {
        // An unknown class gives index -1, and getChildAt then fails.
        return (ClassTreeNode) getChildAt(getIndex(clazz));
    }

    /**
     * Get the child at the specified index in this node's children. This method
     * always loads the children so that they can be manipulated. Note that the
     * children are lazily loaded and this method must be called to load them.
     * 
     * @return The child at the specified index.
     */
    public TreeNode getChildAt(int index) {
        // Make sure the children are loaded
        loadChildren();

        // Get the child node
        return super.getChildAt(index);
    }

    /**
     * This method always loads the children prior to attempting to count them.
     * Note that the children are lazily loaded when <code>getChildAt</code> or
     * <code>getChildCount</code> are called.
     * 
     * @return The number of children of the current node.
     */
    public int getChildCount() {
        // Make sure the children are loaded
        loadChildren();

        // Compute the number of children
        return super.getChildCount();
    }

    /**
     * <p>
     * Get the index of the specified node in the list of children of this node.
     * </p>
     * 
     * <p>
     * This method lazily loads the children and returns the index of the child.
     * </p>
     */
    public int getIndex(TreeNode node) {
        // Call the method with the child's user object to avoid making too many
        // TreeNode method calls
        return getIndex(((ClassTreeNode) node).getClassDef());

    }

    /**
     * Get the index of the corresponding class definition in the list of
     * children
     * 
     * @param clazz
     *            The class for which the index is searched for.
     * @return The index of the corresponding node or -1 if none was found.
     */
    public int getIndex(ClassDef clazz) {
        // Make sure the children are loaded
        loadChildren();

        // Find the corresponding tree node in the children
        int index = -1; // Default value: not a child node
        // Matches by ClassDef identity, not by equals.
        for (int i = 0; i < children.size(); i++) {
            if (clazz == ((ClassTreeNode) children.get(i)).getClassDef()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Get the TreePath to this node.
     * 
     * @return The tree path to this node.
     */
    public TreePath getTreePath() {
        return new TreePath(getPath());
    }

    /**
     * <p>
     * Retrieve the model class of this node. This is short for
     * {@code (ClassDef)node.getUserObject()} but more explicit.
     * </p>
     * 
     * @return the model class of this node.
     */
    public ClassDef getClassDef() {
        return (ClassDef) getUserObject();
    }

    /** {@inheritDoc} */
    public String toString() {
        ClassDef classDef = getClassDef();
        return classDef == null ? "" : classDef.getPresentation() + " - " + classDef.getAdaptation().getRelease();
    }

    /** {@inheritDoc} */
    public boolean equals(Object object) {
        // Nodes are equal when they hold the same ClassDef instance, wherever they sit in the
        // tree; root nodes, holding null, are all equal and hash to 1.
        boolean equal = object == this;
        if (!equal && object instanceof ClassTreeNode) {
            // Two nodes are the same if they represent the same class
            equal = getClassDef() == ((ClassTreeNode) object).getClassDef();
        }
        return equal;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        // Two nodes are the same if they represent the same class. Thus the
        // hash code of the class can be used for the hash code of the node.
        return getClassDef() == null ? 1 : getClassDef().hashCode();
    }

    /**
     * Comparaison based on the node names.
     * 
     * @see Comparable#compareTo(Object)
     */
    public int compareTo(ClassTreeNode classTreeNode) {
        // Orders by the toString label, presentation then release; loadChildren sorts siblings
        // with it, and the sort keeps equal labels in their loaded order.
        return this.toString().compareTo(classTreeNode.toString());
    }

    /**
     * <p>
     * Load the children of the node using the proper class hierarchy rules.
     * </p>
     */
    @SuppressWarnings(value = "unchecked")
    void loadChildren() {

        // Load the children only if they have not been loaded yet
        if (children == null) {
            // children stays null until a vector is assigned; once assigned, even empty, it is
            // never reloaded. If the meta model call throws first, it stays null, the node shows
            // no children and the next access tries again.
            try {
                List<ClassDef> childClasses;

                // Check if this node is a root node: if true, get the root
                // classes
                if (isRoot()) {
                    childClasses = MetaModel.getDefault().getRootClasses();
                    children = (Vector) filterLightWeightClassDefs(childClasses);
                }

                // Else get all the children classes
                else {
                    childClasses = getClassDef().getPossibleChildClasses();
                    children = (Vector) filterLightWeightClassDefs(childClasses);

                }

                // Sort them according to their toString() method
                Collections.sort((Vector) children);

            } catch (Exception e) {
                // Errors are reported, not thrown, so painting and traversal of the tree continue.
                ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli")
                        .notify(ErrorManager.EXCEPTION, e);
            }
        }
    }

    /**
     * Filters lightweight class defs from the root classes and children
     * classes.
     * 
     * @param rootClassDefs
     * @return filtered class definitions.
     */
    protected Vector<ClassTreeNode> filterLightWeightClassDefs(List<ClassDef> rootClassDefs) {

        Vector<ClassTreeNode> filteredClassDefs = new Vector<ClassTreeNode>();

        for (ClassDef rootClassDef : rootClassDefs) {
            // Excluded are classes of the two listed adaptations, the node's own class listed as
            // its own child, which would repeat under itself at every level, and the class with id
            // Internal.
            if (!isNasdaOrInterface(rootClassDef) && isSelfDependent(rootClassDef) && !isInternalClass(rootClassDef)) {
                // Each new node records this node as parent, and the returned vector becomes
                // children directly.
                filteredClassDefs.add(new ClassTreeNode(rootClassDef, this));
            }
        }

        return filteredClassDefs;
    }

    /**
     * 
     * Returns if this particular rootClassDefs is a nasda class or interface
     * class
     * 
     * @param rootClassDef
     * @return True if this particular rootClassDefs is nasda or an interface
     *         class, if not false
     */
    boolean isNasdaOrInterface(ClassDef rootClassDef) {
        // The first adaptation id is compared ignoring case, the second exactly.
        return rootClassDef.getAdaptation().getId().equalsIgnoreCase("com.jalrorio.netact.nasda.connectivity")
                || "com.jalrorio.netact.nasda.interfaces".equals(rootClassDef.getAdaptationId());
    }

    /**
     * Determines if the class differs from the class of this node.
     * 
     * @param rootClassDef
     * @return True if the class is not the class of this node.
     */
    private boolean isSelfDependent(ClassDef rootClassDef) {
        return rootClassDef != getClassDef();
    }

    /**
     * Determines if this particular rootclassDef is an "Internal" class.
     * 
     * @param rootClassDef
     * @return True if Internal class and false if not.
     */
    private boolean isInternalClass(ClassDef rootClassDef) {
        return "Internal".equals(rootClassDef.getId());
    }
}
