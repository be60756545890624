/*
 * Implements a tree node that holds attribute values through a delegate, holds an ordered child
 * list and parent link, and notifies node listeners of child additions and removals. Every
 * attribute event fired by the delegate also climbs the parent chain through fireTreeEvent, so
 * tree listeners on a node hear attribute changes from its whole subtree. Whether a node's
 * delegate produces attribute events depends on whether any tree listener is reachable on it or an
 * ancestor, and that state is pushed down to descendants when listeners are added or removed or a
 * node is reparented. An expansion strategy decides whether the node may have children and loads
 * them on demand.
 */
package ilog.cpl.model.container;

import ilog.cpl.css.internal.IlpCSSObject;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpAttributeValueHolderSupport;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.IlpRepresentationObjectSupport;
import ilog.cpl.model.edit.IlpRepresentationObjectEditor;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract implementation of an {@link IlpMutableRepresentationNode} suitable for subclassing to create
 * derived representation nodes. This implementation relies on an encapsulated
 * {@link IlpRepresentationObjectSupport} to provide attribute value management services.
 */
public abstract class IlpAbstractRepresentationNode 
implements IlpMutableRepresentationNode, IlpCSSObject {

    /**
     * Always a RepObjSupportWithTreeListeners, which setNotificationEnabled relies on when it
     * casts this field.
     */
    private IlpRepresentationObjectSupport representationObjectSupport;
    /**
     * A null strategy makes the node a leaf that accepts no children, as isLeaf and
     * getAllowsChildren show.
     */
    private IlpExpansionStrategy expansionStrategy;
    /**
     * Set only through setParent; addChildren and removeChildren set or clear it for children that
     * are IlpAbstractRepresentationNode.
     */
    private IlpRepresentationNode parent;
    /**
     * Holds the shared immutable empty list until the first child is added, then a private
     * ArrayList, and goes back to the empty list when the last child is removed; addChildren
     * detects the empty state by identity with Collections.EMPTY_LIST.
     */
    private List<IlpRepresentationNode> children = Collections.emptyList();
    /**
     * Unmodifiable view handed out by getChildren; set to null whenever children becomes a new
     * ArrayList, so getChildren rebuilds it over that list.
     */
    private List<IlpRepresentationNode> childrenView = Collections.emptyList();
    /**
     * Listeners for attribute events of this node and its whole subtree, created on the first
     * addTreeAttributeValueListener.
     */
    private IlEventListenerSupport treeListenerSupport;
    private IlEventListenerSupport nodeListenerSupport;
    /**
     * Must be non-null, since fireRepresentationNodeEvent calls isLoggable on it without a check.
     */
    private Logger logger;
    
    // css related
    private String cssClasses;
    /**
     * Both CSS values are computed on first request and kept, so later changes to the attribute
     * group or identifier are not reflected.
     */
    private String cssId;

    /**
     * Create a representation node. The underlying attribute
     * value holder delegate only differs from the classic representation object
     * class in that it allows a diagram object listener on the complete subtree 
     * of AttributeValueEvent.
     * 
     * @param attributeGroup The attribute group decorating this element
     *            in the representation.
     * @param expansionStrategy The strategy used to explore the children of this node.
     * @param logger The logger responsible for fine logs of event notifications of this node. 
     */
    protected IlpAbstractRepresentationNode(IlpAttributeGroup attributeGroup,
                                            IlpExpansionStrategy expansionStrategy,
                                            Logger logger)
    {
        // The delegate gets this node as its representation object, and its holder's fireEvent
        // casts getSource() back to IlpAbstractRepresentationNode to bubble tree events.
        this.representationObjectSupport = new RepObjSupportWithTreeListeners(this, attributeGroup);
        this.expansionStrategy = expansionStrategy;
        this.logger = logger;
    }

    /**
     * Create a representation node for the given ILOG object. The underlying attribute
     * value holder delegate only differs from the classic representation object
     * class in that it allows a diagram object listener on the complete subtree 
     * of AttributeValueEvent.
     * 
     * @param ilpObject The ILOG object to which this node refers.
     * @param attributeGroup An attribute group. If <code>null</code>, a new
     *            attribute group with the single attribute value holder
     *            <code>ilpObject</code> is created.
     *            
     * @param expansionStrategy The strategy used to explore the children of this node.            
     * @param logger The logger responsible for fine logs of event notifications of this node. 
     */
    protected IlpAbstractRepresentationNode(IlpObject ilpObject,
                                            IlpExtendedAttributeGroup attributeGroup,
                                            IlpExpansionStrategy expansionStrategy, 
                                            Logger logger)
    {
        // The three-argument support constructor builds an IlpExtendedAttributeGroup from the
        // object's group when attributeGroup is null and ilpObject is not, and passes ilpObject as
        // the next holder consulted for unset values.
        this.representationObjectSupport = new RepObjSupportWithTreeListeners(this, attributeGroup, ilpObject);
        this.expansionStrategy = expansionStrategy;
        this.logger = logger;
    }

    public IlpAttributeGroup getAttributeGroup() {
        return representationObjectSupport.getAttributeGroup();
    }

    public Object getAttributeValue(IlpAttribute attribute) {
        return representationObjectSupport.getAttributeValue(attribute);
    }

    public boolean hasAttributeValue(IlpAttribute attribute) {
        return representationObjectSupport.hasAttributeValue(attribute);
    }

    public void setAttributeValue(IlpAttribute attribute, Object value) {
        representationObjectSupport.setAttributeValue(attribute, value);
    }

    public Object getAttributeValue(String attributeName) {
        return representationObjectSupport.getAttributeValue(attributeName);
    }
    
    public void setAttributeValue(String attributeName, Object value) {
        representationObjectSupport.setAttributeValue(attributeName, value);
    }        

    public void addAttributeValueListener(
            AttributeValueListener listener)
    {
        representationObjectSupport.addAttributeValueListener(listener);
    }

    public void removeAttributeValueListener(
            AttributeValueListener listener)
    {
        representationObjectSupport.removeAttributeValueListener(listener);
    }

    public void fireEvent(AttributeValueEvent event) {
        representationObjectSupport.fireEvent(event);
    }

    public IlpObject getIlpObject() {
        return representationObjectSupport.getIlpObject();
    }

    protected Logger getLogger() {
        return this.logger;
    }
    
    public IlpRepresentationObjectEditor getEditor() {
        return representationObjectSupport.getEditor();
    }
    

    public boolean isLeaf() {
        return null != expansionStrategy ? !expansionStrategy.mayHaveChild(this) : true;
    }

    public List<IlpRepresentationNode> getChildren() {
        // Loading runs before the view is taken, so if loading replaced the empty list through
        // addChildren, the view wraps the current list.
        if (null != expansionStrategy && !expansionStrategy.areChildrenLoaded(this)) 
            expansionStrategy.loadChildren(this);
        // childrenView is null only after addChildren replaced the empty list, so one view is
        // built per ArrayList and reused; because it wraps the live list it also shows later
        // additions.
        if (null == this.childrenView)
            this.childrenView = Collections.unmodifiableList(this.children);
        return this.childrenView;
    }
    
    public synchronized void addRepresentationNodeListener(RepresentationNodeListener listener) {
        if (null == this.nodeListenerSupport)
            this.nodeListenerSupport = new IlEventListenerSupport();
        this.nodeListenerSupport.addListener(listener);
    }

    public synchronized void removeRepresentationNodeListener(RepresentationNodeListener listener) {
        if (null != this.nodeListenerSupport) {
            this.nodeListenerSupport.removeListener(listener);
        }
    }

    public IlpRepresentationNode getParent() {
        return this.parent;
    }

    public boolean getAllowsChildren() {
        return this.expansionStrategy != null;
    }

    public IlpExpansionStrategy getExpansionStrategy() {
        return this.expansionStrategy;
    }
        
    public void addChild(IlpRepresentationNode child) {
        if (null == child)
            throw new IllegalArgumentException("child can not be null.");

        // Appends at index size() through addChildren, so the same leaf and parent checks apply
        // and the same event fires.
        addChildren(new int[] {children.size()}, new IlpRepresentationNode[] {child});
    }

    public void addChildren(int[] indices, IlpRepresentationNode[] newChildren) {
        if (indices.length != newChildren.length)
            throw new IllegalArgumentException("indices and children set differ in size.");
        int size = indices.length;
        // Empty arrays do nothing and fire no event, even on a leaf.
        if (size != 0) {
            if (this.isLeaf())
                throw new IllegalArgumentException("node is a leaf, cannot contain children.");               
            // Indices must be strictly ascending, so duplicate positions are rejected.
            for (int i = 1; i < size; ++i) {
                if (indices[i-1] >= indices[i])
                    throw new IllegalArgumentException("indices not ascending.");
            }
            for (int i = 0; i < size; ++i) {
                IlpRepresentationNode child = newChildren[i];
                // Abstract nodes are reparented here; any other node type must already report this
                // node as its parent, since this class cannot set it.
                if (child instanceof IlpAbstractRepresentationNode)
                    ((IlpAbstractRepresentationNode) child).setParent(this);
                else if (child.getParent() != this)
                    throw new IllegalArgumentException("child has a different parent or no parent.");
            }
            // Identity check against the shared empty list, which cannot be modified; the new list
            // also invalidates the old view.
            if (this.children == Collections.EMPTY_LIST) {
                this.children = new ArrayList<IlpRepresentationNode>();
                this.childrenView = null;
            }
            // Indices are positions in the final list, applied in ascending order: with children
            // [A,B], indices {0,2} and children {X,Y}, X goes in at 0 giving [X,A,B], then Y at 2
            // giving [X,A,Y,B].
            for (int i = 0; i < size; ++i)
                this.children.add(indices[i], newChildren[i]);
            this.fireRepresentationNodeEvent(new RepresentationNodeEvent(this, RepresentationNodeEvent.Type.CHILDREN_ADDED, indices, newChildren));
        }
    }

    public void addChildren(IlpRepresentationNode[] newChildren) {
        int size = newChildren.length;
        if (size != 0) {
            // Appends after the current children, e.g. 3 existing children and 2 new ones give
            // indices {3,4}.
            int childCount = this.children.size();
            int[] indices = new int[size];
            for (int i = 0; i < size; ++i) 
            	indices[i] = childCount+i;
            addChildren(indices, newChildren);
        }
    }

    public void removeChildren(int[] indices, IlpRepresentationNode[] childrenToBeRemoved) {
        if (indices.length != childrenToBeRemoved.length)
            throw new IllegalArgumentException("indices and children set differ in size.");
        int size = indices.length;
        if (size != 0) {
            // Indices refer to positions before any removal and must be strictly ascending; all
            // checks run before the list is changed.
            for (int i = 1; i < size; ++i) {
                if (indices[i-1] >= indices[i])
                    throw new IllegalArgumentException("indices not ascending.");
            }
            for (int i = 0; i < size; ++i) {
                // Each child must be the very object at its index, since the check compares by
                // reference.
                if (this.children.get(indices[i]) != childrenToBeRemoved[i])
                    throw new IllegalArgumentException("children don't correspond to indices.");
            }
            // Parents are cleared before the children leave the list.
            for (int i = 0; i < size; ++i) {
                IlpRepresentationNode child = childrenToBeRemoved[i];
                if (child instanceof IlpAbstractRepresentationNode)
                        ((IlpAbstractRepresentationNode) child).setParent(null);
            }
            for (int i = 0; i < size; ++i) 
                this.children.remove(indices[i] - i);
            // Going back to the shared empty list lets the next addChildren detect the empty state
            // by identity and create a fresh ArrayList.
            if (this.children.isEmpty()) {
                this.children = Collections.emptyList();
                this.childrenView = Collections.emptyList();
            }
            this.fireRepresentationNodeEvent(new RepresentationNodeEvent(this, RepresentationNodeEvent.Type.CHILDREN_REMOVED, indices, childrenToBeRemoved));
        }
    }
    
    public void removeChildren(int[] indices) {
        int size = indices.length;
        if (size != 0) {
            IlpRepresentationNode[] removedChildren = new IlpRepresentationNode[size];
            for (int i = 0; i < size; ++i) 
                removedChildren[i] = this.children.get(indices[i]);
            removeChildren(indices, removedChildren);            
        }
    }


    public void removeChild(IlpRepresentationNode child) {
        if (null == child)
            throw new IllegalArgumentException("child can not be null.");
        
        // Goes through the array form, which finds the index and fails if the node is not a child.
        removeChildren(new IlpRepresentationNode[] {child});
    }

    /**
     * Builds strictly ascending indices by insertion sort as each child's index is found, so
     * callers may pass children in any order: with [A,B,C] and {C,A}, C gives indices [2], then A
     * is inserted before it giving [0,2] and sorted children [A,C].
     */
    public void removeChildren(IlpRepresentationNode[] children) {
        int size = children.length;
        if (size != 0) {
            int[] indices = new int[size];
            IlpRepresentationNode[] sortedChildren = new IlpRepresentationNode[size];
            for (int i = 0; i < size; ++i) {
                IlpRepresentationNode child = children[i];
                // indexOf matches by equals, while the delegated removeChildren then checks the
                // found slot by reference.
                int index = this.children.indexOf(child);
                if (index < 0)
                    throw new IllegalArgumentException("child to be removed is not a child: " + child);
                else {                    
                    int j;
                    // The empty-bodied loop stops at the first slot whose index is not smaller
                    // than the new one; that slot is the insertion point.
                    for (j = 0; j < i && indices[j] < index; ++j);
                    if (j < i) {
                        // The same child listed twice finds its own index already at the insertion
                        // point and is rejected.
                        if (indices[j] == index)
                            throw new IllegalArgumentException("duplicate child to be removed: " + child);
                        // Shifts the sorted tail one slot right in both arrays to open slot j.
                        System.arraycopy(indices, j, indices, j+1, i-j);
                        System.arraycopy(sortedChildren, j, sortedChildren, j+1, i-j);
                    }
                    indices[j] = index;
                    sortedChildren[j] = child;
                }
            }
            removeChildren(indices, sortedChildren);                        
        }
    }

    public void setParent(IlpRepresentationNode parent) {
        if (parent != this.parent) {
            // Tree-listener reachability is measured before and after the parent change, and the
            // subtree is toggled only when it differs, e.g. moving under an ancestor with tree
            // listeners turns notification on for this node and its descendants that have no
            // listeners of their own.
            boolean hadTreeListeners = hasTreeListeners();
            this.parent = parent;
            boolean hasTreeListeners = hasTreeListeners(); 
            if (hadTreeListeners != hasTreeListeners)
                setNotificationEnabled(hasTreeListeners);
        }
    }
    
    @Override
    public String toString() {
        IlpObject object = getIlpObject();
        if (null != object)
            return super.toString() + "[" + object + "]";            
        else
            return super.toString();
    }    

    public String getCSSType() {
        return "object";
    }

    public String getCSSClasses() {
        if (null == cssClasses)
            cssClasses = IlpModelUtilities.getAttributeGroupNames(getAttributeGroup(), null);
        return cssClasses;
    }

    public String getCSSID(IlpContext context) {
        if (null == cssId) {
            IlpObject ilposet = getIlpObject();
            if (null != ilposet) 
                cssId = context.getTypeConverter().createStringValue((Class<?>) null, ilposet.getIdentifier());
            else
                cssId = toString();
        }
        return cssId;
    }   
    
    /**
     * Adds an {@link AttributeValueListener} listening to all the events dispatched
     * in this representation including children. The listener is fired when its
     * own attributes are changed but also when attributes from children are changed.
     */
    public void addTreeAttributeValueListener(AttributeValueListener listener){
        // True when no tree listener was reachable before this add; only then does the subtree
        // need notification switched on.
        boolean hadTreeListeners = !hasTreeListeners();
        // Only the support creation and the add are locked; switching notification, which walks
        // the children, runs outside the lock.
        synchronized (this) {
            if (null == this.treeListenerSupport)
                this.treeListenerSupport = new IlEventListenerSupport();            
            this.treeListenerSupport.addListener(listener);
        }
        if (hadTreeListeners)
            setNotificationEnabled(true);            
    }        
    
    public void removeTreeAttributeValueListener(AttributeValueListener listener) {
        synchronized (this) {
            if (null != this.treeListenerSupport)
                this.treeListenerSupport.removeListener(listener);
        }
        // Notification is turned off only when neither this node nor any ancestor still has a tree
        // listener.
        if (!hasTreeListeners())            
            setNotificationEnabled(false);        
    }
       
    /**
     * Notifies this node's tree listeners, then repeats on each ancestor that is an
     * IlpAbstractRepresentationNode, so a change three levels down reaches the tree listeners of
     * all three ancestors.
     */
    void fireTreeEvent(AttributeValueEvent event) {
        IlAbstractEventListenerSupport support;
        synchronized (this) {
            support = this.treeListenerSupport;
        }                
        if (null != support)
            support.notify(this, event.getType(), event);
        if (getParent() instanceof IlpAbstractRepresentationNode)
            ((IlpAbstractRepresentationNode) getParent()).fireTreeEvent(event);
    }
    
    boolean hasTreeListeners() {
        synchronized (this) {
            // A support with no listeners left counts as none, so removing the last listener is
            // enough to turn notification off.
            if (null != this.treeListenerSupport && this.treeListenerSupport.hasListeners())
                return true;
        }
        // Climbs the parent chain; a parent that is not an IlpAbstractRepresentationNode ends the
        // search.
        return getParent() instanceof IlpAbstractRepresentationNode 
        	? ((IlpAbstractRepresentationNode) getParent()).hasTreeListeners() 
        	: false;        
    }
    
    void setNotificationEnabled(boolean enabled) {
        ((RepObjSupportWithTreeListeners)representationObjectSupport).setAttributeValueNotification(enabled);
        for (IlpRepresentationNode child : this.children) {
            if (child instanceof IlpAbstractRepresentationNode) 
                ((IlpAbstractRepresentationNode) child).setNotificationIfNoListeners(enabled);
        }                        
    }
    
    void setNotificationIfNoListeners(boolean enabled) {
        synchronized (this) {
            // A node with its own tree listeners must keep notification on, so it returns without
            // changing itself or its subtree.
            if (null != this.treeListenerSupport && this.treeListenerSupport.hasListeners())
                return;
        }
        setNotificationEnabled(enabled);                           
    }

    
	/**
	 * Reads the support under the lock and notifies outside it, the same pattern as the link
	 * listeners; the thread name is logged because child events can fire from several threads.
	 */
	public void fireRepresentationNodeEvent(RepresentationNodeEvent event){
        IlAbstractEventListenerSupport support;
        synchronized (this) {
            support = this.nodeListenerSupport;
        }        
        // verify before concatenating
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, ">> [{1}] event {0}", 
                       new Object[] {event, Thread.currentThread().getName()});
            if (null != support) {
                support.notify(this, event.getType(), event);                                    
            }            
            logger.log(Level.FINE, "<< [{1}] event {0}", 
                       new Object[] {event, Thread.currentThread().getName()});
        }
        else {
            // otherwise if support is null don't bother notifying:
            // no overhead for no listener
            if (null != support){
                support.notify(this, event.getType(), event);                
            }            
        }
    }
	
    /**
     * Overrides both holder factory methods, which the superclass constructors call, so the
     * delegate built during construction is already the tree-aware holder.
     */
    static class RepObjSupportWithTreeListeners 
    extends IlpRepresentationObjectSupport {

    	public RepObjSupportWithTreeListeners(IlpRepresentationNode rep,
    			                              IlpObject ilpObject)
    	{
    		super(rep, ilpObject);
    	}

    	public RepObjSupportWithTreeListeners(IlpRepresentationNode rep,
    			                              IlpExtendedAttributeGroup agroup, 
    			                              IlpObject ilpObject)
    	{
    		super(rep, agroup, ilpObject);
    	}

    	public RepObjSupportWithTreeListeners(IlpRepresentationNode rep,
    			                              IlpAttributeGroup agroup)
    	{
    		super(rep, agroup);
    	}

    	/**
    	 * Maps the flag onto the delegate's enable and disable calls so the enclosing node can
    	 * switch notification with one boolean.
    	 */
    	protected void setAttributeValueNotification(boolean enabled) {
    		if (enabled)
    			this.enableAttributeValueNotification();
    		else 
    			this.disableAttributeValueNotification();
    	}

    	@Override
    	protected IlpAttributeValueHolderSupport createAttributeValueHolderSupport(IlpRepresentationObject rep, 
		                                                                       IlpAttributeGroup agroup) 
		{
			return new AttributeValueHolderSupportWithTreeListeners(rep, agroup);
		} 
    	
		@Override
		protected IlpAttributeValueHolderSupport createAttributeValueHolderSupport(IlpRepresentationObject rep, 
		                                                                       IlpAttributeGroup agroup, 
		                                                                       IlpAttributeValueHolder next) 
	    {
			return new AttributeValueHolderSupportWithTreeListeners(rep, agroup, next);
		} 

		
		protected static class AttributeValueHolderSupportWithTreeListeners 
		extends IlpAttributeValueHolderSupport {

			public AttributeValueHolderSupportWithTreeListeners(IlpAttributeValueHolder rep,
					                                            IlpAttributeGroup agroup)
			{
				super(rep, agroup);
			}

			public AttributeValueHolderSupportWithTreeListeners(IlpAttributeValueHolder rep, 
					                                            IlpAttributeGroup agroup, 
					                                            IlpAttributeValueHolder nxt)
		    {
				super(rep, agroup, nxt);
			}

			@Override
			public void fireEvent(AttributeValueEvent event) {
				// Ordinary attribute listeners are notified first, then the tree listeners of this
				// node and its ancestors.
				super.fireEvent(event);
				((IlpAbstractRepresentationNode)getSource()).fireTreeEvent(event);
			}

			@Override
			protected boolean hasAttributeValueNotification() {
				// A reachable tree listener counts as a reason to keep notification on, in
				// addition to what the base class checks, so subtree listeners hear changes on
				// nodes that have no direct listeners.
				return super.hasAttributeValueNotification()                        
				|| ((IlpAbstractRepresentationNode)getSource()).hasTreeListeners();
			}
		}
    }

}
