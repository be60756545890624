package ilog.cpl.tree;

import ilog.cpl.css.internal.IlpCSSObject;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObjectSupport;
import ilog.cpl.model.edit.IlpRepresentationObjectEditor;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.util.internal.IlEmptyEnumerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 *  This is the default tree node implementation.
 *
 */
public class IlpDefaultTreeNode implements IlpTreeNode, IlpCSSObject {

    /**
     * Support used for representation handling.
     */
    private IlpRepresentationObjectSupport support;

    /**
     * Mechanism used for children loading and releasing.
     */
    private IlpExpansionStrategy expansionStrategy;

    /**
     * Null until the first insert or setChildren call. Readers treat null as no children.
     */
    private List children;

    private TreeNode parent;

    private boolean allowsChildren;


    /**
     * Constructs a node, builds the necessary mappings and associates the attributes value
     * to the graphic representation.
     */
    public IlpDefaultTreeNode(IlpObject object,
                              IlpExtendedAttributeGroup ega,
                              boolean allowsChildren,
                              IlpExpansionStrategy expansionStrategy) {
        this.support = new IlpRepresentationObjectSupport(this,
                                                          ega,
                                                          object);
        this.allowsChildren = allowsChildren;
        this.expansionStrategy = expansionStrategy;
    }

    /**
     * Constructs a node, builds the necessary mappings and associates the attributes value
     * to the graphic representation. No extended attribute group is used.
     */
    public IlpDefaultTreeNode(IlpObject object,
                              boolean allowsChildren,
                              IlpExpansionStrategy expansionStrategy) {
        this.support = new IlpRepresentationObjectSupport(this,
                                                          object);
        this.allowsChildren = allowsChildren;
        this.expansionStrategy = expansionStrategy;
    }

    /**
     * Constructs a node, builds the necessary mappings and associates the attributes value
     * to the graphic representation. The use of an extended attribute group is facultative here.
     */
    public IlpDefaultTreeNode(IlpAttributeGroup ag,
                              boolean allowsChildren,
                              IlpExpansionStrategy expansionStrategy) {
        this.support = new IlpRepresentationObjectSupport(this,
                                                          ag);
        this.allowsChildren = allowsChildren;
        this.expansionStrategy = expansionStrategy;
    }

    // IlpRepresentationObject stuff

    /**
     * Returns the object represented by this representation object.
     */
    public IlpObject getIlpObject() {
        return support.getIlpObject();
    }

    /**
     * Returns the attributes group used by this representation.
     */
    public IlpAttributeGroup getAttributeGroup() {
        return support.getAttributeGroup();
    }

    /**
     * Returns the value of the given attribute.
     */
    public Object getAttributeValue(IlpAttribute attr) {
        return support.getAttributeValue(attr);
    }

    /**
     * Returns whether a value is available for the given attribute.
     */
    public boolean hasAttributeValue(IlpAttribute attr) {
        return support.hasAttributeValue(attr);
    }

    /**
     * Sets the value for the given attribute.
     */
    public void setAttributeValue(IlpAttribute attr,
                                  Object value) {
        support.setAttributeValue(attr,
                                  value);
    }

    /**
     * Returns the value of the attribute named attr.
     */
    public Object getAttributeValue(String attr) {
        return support.getAttributeValue(attr);
    }

    /**
     * Sets the value for the attribute named attr.
     */
    public void setAttributeValue(String attr,
                                  Object value) {
        support.setAttributeValue(attr,value);
    }

    /**
     * Add a listener to this representation.
     * @param listener The listener to notify
     */
    public void addAttributeValueListener(AttributeValueListener listener) {
        support.addAttributeValueListener(listener);
    }

    /**
     * Remove a listener from the representation.
     */
    public void removeAttributeValueListener(AttributeValueListener listener) {
        support.removeAttributeValueListener(listener);
    }

    /**
     * Notify change listeners of the given event.
     */
    public void fireEvent(AttributeValueEvent event) {
        support.fireEvent(event);
    }

    // TreeNode stuf

    /**
     * Returns the child <code>TreeNode</code> at index
     * <code>childIndex</code>.
     */
    public TreeNode getChildAt(int childIndex) {
        // Triggers loading through the expansion strategy. Before any child exists, any index
        // returns null. Once the list exists, an out-of-range index throws.
        if (expansionStrategy != null) {
            expansionStrategy.loadChildren(this);
        }
        if(children!=null) {
            return (TreeNode)children.get(childIndex);
        }
        return null;
    }

    /**
     * Returns the number of children <code>TreeNode</code>s the receiver
     * contains.
     */
    public int getChildCount() {
        // Also triggers loading, so even counting children can load them.
        if (expansionStrategy != null) {
            expansionStrategy.loadChildren(this);
        }
        if(children!=null)
            return children.size();
        return 0;
    }

    /**
     * Returns the parent <code>TreeNode</code> of the receiver.
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * Returns the index of <code>node</code> in the receivers children.
     * If the receiver does not contain <code>node</code>, -1 will be
     * returned.
     */
    public int getIndex(TreeNode node) {
        // Does not trigger loading, so this returns -1 before the children are loaded.
        if(children!=null){
            return children.indexOf(node);
        }
        return -1;
    }

    /**
     * Returns true if the receiver allows children.
     */
    public boolean getAllowsChildren() {
        return allowsChildren;
    }

    /**
     * Returns true if the receiver is a leaf.
     */
    public boolean isLeaf() {
        // With a strategy and children not yet loaded, this asks mayHaveChild instead of forcing a
        // load.
        if (expansionStrategy == null) {
        	return getChildCount()==0;
        }
        else {
        	if (expansionStrategy.areChildrenLoaded(this)) {
        		return getChildCount()==0;
        	}
        	return !expansionStrategy.mayHaveChild(this);
        }
    }

    /**
     * Returns the children of the receiver as an <code>Enumeration</code>.
     */
    public Enumeration children() {
        if (expansionStrategy != null) {
            expansionStrategy.loadChildren(this);
        }
        if(children!=null)
            return Collections.enumeration(children);
        return IlEmptyEnumerator.Empty;
    }

    // MutableTreeNode stuff

    /**
     * Adds <code>child</code> to the receiver at <code>index</code>.
     * <code>child</code> will be messaged with <code>setParent</code>.
     */
    public void insert(MutableTreeNode child, int index) {
        // If child is already in this node, it is removed first, so index refers to the shortened
        // list and must be between 0 and its size.
        MutableTreeNode parent = (MutableTreeNode)child.getParent();
        if(parent!=null){
            parent.remove(child);
        }
        child.setParent(this);
        if(children==null){
            children=new ArrayList();
        }
        children.add(index,child);
    }

    /**
     * Removes the child at <code>index</code> from the receiver.
     */
    public void remove(int index) {
        // getChildAt loads children through the strategy before the removal.
        MutableTreeNode node = (MutableTreeNode)getChildAt(index);
        children.remove(index);
        node.setParent(null);
    }

    /**
     * Removes <code>node</code> from the receiver. <code>setParent</code>
     * will be messaged on the node.
     */
    public void remove(MutableTreeNode node) {
        children.remove(node);
        node.setParent(null);
    }

    /**
     * User objects are not supported: always throws
     * <code>UnsupportedOperationException</code>.
     */
    public void setUserObject(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes the receiver from its parent.
     */
    public void removeFromParent() {
        MutableTreeNode parent = (MutableTreeNode)getParent();
        if(parent!=null){
            parent.remove(this);
        }
    }

    /**
     * Sets the parent of the receiver to <code>newParent</code>.
     */
    public void setParent(MutableTreeNode newParent) {
        parent=newParent;
    }

    /**
     * Returns the editor to use for modification.
     */
    public IlpRepresentationObjectEditor getEditor() {
        return support.getEditor();
    }

    /**
     * Returns whether or not the node is expanded.
     */
    public boolean isExpanded() {
        // "Expanded" means the strategy has loaded the children. It is always false without a
        // strategy.
        if (expansionStrategy != null) {
            return expansionStrategy.areChildrenLoaded(this);
        }
        return false;
    }

    /**
     * Returns the expansion strategy.
     */
    public IlpExpansionStrategy getExpansionStrategy() {
        return expansionStrategy;
    }

    /**
     * Returns the list of children.
     */
    public List getChildren() {
        // A read-only view that does not trigger loading. Reordering must go through setChildren,
        // as DoSort does.
        if(children!=null)
            return Collections.unmodifiableList(children);
        return Collections.EMPTY_LIST;
    }

    /**
     * Set the list of children.
     */
    public void setChildren(List ch) {
        // Old children are detached before the new ones are attached. A node present in both lists
        // therefore ends with this node as parent.
        if(children!=null){
            for (int i = 0; i < children.size(); i++) {
                MutableTreeNode child = (MutableTreeNode)children.get(i);
                child.setParent(null);
            }
        }

        // The list is stored as given, and null clears the children.
        this.children= ch;

        if(ch!=null){
            for (int i = 0; i < ch.size(); i++) {
                MutableTreeNode child = (MutableTreeNode)ch.get(i);
                child.setParent(this);
            }
        }
    }

    /*~ CSS ~*/

    /**
     * Return the CSS type of this node.
     *
     * @return The style type.
     */
    public String getCSSType()
    {
        return support.getCSSType();
    }

    /**
     * Return the CSS Id of this node in the given context.
     *
     * @param context The context.
     * @return The CSS Id.
     */
    public String getCSSID(IlpContext context)
    {
        return support.getCSSID(context);
    }

    /**
     * Returns the CSS classes of this object.
     *
     * @return the CSS classes.
     */
    public String getCSSClasses()
    {
        return support.getCSSClasses();
    }
}
