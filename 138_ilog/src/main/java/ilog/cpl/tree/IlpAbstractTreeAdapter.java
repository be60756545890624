/*
 * Mirrors a data source hierarchy as a tree of IlpTreeNode representations held in an
 * IlpTreeModel, and adds CSS styling, per-object expansion types, ordering of siblings and
 * filtering of attribute-change events on top of the hierarchy adapter. All styling calls go
 * through one lazily created delegate. customizeObject stores the expansion type the style yields,
 * keyed by object identifier, and getExpansionType falls back to the superclass value and then to
 * IN_PLACE. setModel stops representation, swaps the model and its batching support, then restarts
 * representation. Sorting and batched edits run as Doable tasks through the sync strategy's write
 * lock, and update events are fired after the work is done.
 */
package ilog.cpl.tree;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpAbstractHierarchyAdapter;
import ilog.cpl.datasource.IlpStylableAdapter;
import ilog.cpl.datasource.css.internal.IlpStylableAdapterSupport;
import ilog.cpl.datasource.internal.IlpModelUpdate;
import ilog.cpl.datasource.internal.IlpModelUpdateSupport;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.tree.css.internal.IlpAbstractTreeAdapterCSSContext;
import ilog.cpl.util.IlpExpansionType;
import ilog.cpl.util.IlpFilter;
import ilog.views.util.IlvBatchable;
import ilog.views.util.internal.IlvComparatorUtil;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * This class is an abstract representation of the data source /
 * {@link IlpTreeModel} adapter. The representation
 * is a {@link ilog.cpl.tree.IlpTreeNode}. The representation tree mirrors the
 * data source tree.
 *
 * <p/>
 * To observe objects attribute change events, you need to set the object
 * attribute changed filter using <code>setObjectAttributeChangedFilter</code>.
 */
public abstract class IlpAbstractTreeAdapter
    extends IlpAbstractHierarchyAdapter
    implements IlpStylableAdapter
{
    private IlpTreeModel model;
    private IlpTreeNodeFactory treeNodeFactory;
    private IlpFilter objectAttributeChangedFilter;

    /** CSS delegate. */
    private IlpStylableAdapterSupport    cssDelegate;

    /**
     * Object identifier to the IlpExpansionType produced by the style; a null value means nothing
     * is stored, so getExpansionType uses the default.
     */
    private Map expansionTypes = new HashMap();

    // Adapter properties

    protected IlpAbstractTreeAdapter()
    {
        super();
    }

    protected IlpAbstractTreeAdapter(IlpContext context)
    {
        super(context);
    }

    //
    // Styling Support
    //
    public void setStyleSheets(String[] urlList) throws IlvStylingException
    {
        // The default mode 3 includes the bit with value 2, so the new sheets are also reapplied
        // to every existing object.
        setStyleSheets(urlList, 3);
    }

    public void setStyleSheets(String[] urlList, int mode)
        throws IlvStylingException
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        css.setStyleSheets(urlList, mode);
        // Existing objects are re-customized only when the bit with value 2 is set: mode 3 gives 3
        // & 2 == 2 and reapplies, while mode 1 gives 0 and skips it.
        if ((mode & 2) == 2)
            customizeAllObjects();
    }

    /**
     *
     * Always REAPPLIES to the object
     */
    public void setStyleSheets(int idx, String url) throws IlvStylingException
    {
        setStyleSheets(idx, url, 3);
    }

    public void setStyleSheets(int idx, String url, int mode)
        throws IlvStylingException
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        css.setStyleSheets(idx, url, mode);
        if ((mode & 2) == 2)
            customizeAllObjects();
    }

    public String getStyleSheets(int idx)
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        return css.getStyleSheets(idx);
    }

    public String[] getStyleSheets()
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        return css.getStyleSheets();
    }

    public boolean hasStyleSheets()
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        return css.hasStyleSheets();
    }

    public void setStyleSheetDebugMask(int mask)
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        css.setStyleSheetDebugMask(mask);
    }

    public int getStyleSheetDebugMask()
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        return css.getStyleSheetDebugMask();
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        super.addPropertyChangeListener(l);
        // Listeners are registered on both the adapter and the CSS delegate, so they also receive
        // the delegate's property changes; removal undoes this in reverse order.
        getCSSDelegate().addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        getCSSDelegate().removePropertyChangeListener(l);
        super.removePropertyChangeListener(l);
    }

    public IlpMutableStyleSheet getMutableStyleSheet()
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        return css.getMutableStyleSheet();
    }

    /**
     * For accessing the CSS delegate
     */
    protected IlpStylableAdapterSupport getCSSDelegate()
    {
        // Created on first use with a CSS context bound to this adapter, so every styling method
        // shares the same delegate and its sheets.
        if (null == cssDelegate)
            cssDelegate = new IlpStylableAdapterSupport(new IlpAbstractTreeAdapterCSSContext(this));

        return cssDelegate;
    }

    /**
     * Overridden to bind CSS elements and store the expansion type
     * resulting from the style.
     */
    protected void customizeObject(IlpObject obj)
    {
        IlpStylableAdapterSupport css = getCSSDelegate();
        // The style's expansion is stored even when it is null, which clears any earlier stored
        // value so the default applies again.
        setStoredExpansionType(obj, css.customizeObject(obj).getExpansion());
    }

    protected boolean hasExpansionTypeChanged(IlpObject obj, IlpExpansionType expType)
    {
	    IlpExpansionType defaultExpType = getDefaultExpansionType(obj);
        // A non-default requested type is compared with the stored one: with default IN_PLACE, a
        // request for NO_EXPANSION and nothing stored, the result is true.
        if (expType != null && expType != defaultExpType) {
            IlpExpansionType storedType = getStoredExpansionType(obj);
            if (expType == storedType)
                return false;
            else
                return true;
        }
        else {
        	// With no request, or a request equal to the default, the default is compared with the
        	// effective type; if nothing is stored, the effective type is the default itself, so
        	// the result is false.
        	IlpExpansionType storedType = getExpansionType(obj);
        	if (defaultExpType == storedType) {
        		return false;
        	}
        	return true;
        }
    }

    protected boolean hasConfigurationChanged(Map config)
    {
    	// When the superclass already reports a change, the result is true without further checks.
    	// Otherwise the three entries are compared by reference with the current values, so a
    	// missing key reads as null and counts as a change whenever the current value is set, as
    	// it is for the default comparator.
    	if (!super.hasConfigurationChanged(config)) {
	        Comparator newComparator = (Comparator) config.get("comparator");
	        IlpTreeNodeFactory newTreeNodeFactory = (IlpTreeNodeFactory) config.get("treeNodeFactory");
	        IlpFilter newFilter =(IlpFilter) config.get("objectAttributeChangedFilter");
	        return
             (newComparator != getComparator() ||
              newTreeNodeFactory != getTreeNodeFactory() ||
              newFilter != getObjectAttributeChangedFilter());
    	}
    	else
    		return true;
    }

	protected void doApplyConfiguration(Map config) 
	{
        Comparator newComparator = (Comparator) config.get("comparator");
        IlpTreeNodeFactory newTreeNodeFactory = (IlpTreeNodeFactory) config.get("treeNodeFactory");
        IlpFilter newFilter =(IlpFilter) config.get("objectAttributeChangedFilter");
        // The factory is set before the comparator because setComparator may sort the current tree
        // straight away; a missing comparator key sets null, and sorting then only signals a
        // structure change.
        setTreeNodeFactory(newTreeNodeFactory);
        setComparator(newComparator);
        setObjectAttributeChangedFilter(newFilter);
		super.doApplyConfiguration(config);	
	}

    public synchronized IlpExpansionType getExpansionType(IlpObject object) {
        // The stored style value takes precedence over the default.
        IlpExpansionType et = getStoredExpansionType(object);
        if(null != et)
            return et;
        else
            return getDefaultExpansionType(object);
    }

    protected IlpExpansionType getDefaultExpansionType(IlpObject object) {
        // The superclass value is used when it has one; otherwise IN_PLACE is used.
        IlpExpansionType et = super.getExpansionType(object);
        if(null != et)
            return et;
        else
            return IlpExpansionType.IN_PLACE;
    }

    private synchronized void setStoredExpansionType(IlpObject object, IlpExpansionType expType)
    {
        expansionTypes.put(object.getIdentifier(), expType);
    }

    private synchronized IlpExpansionType getStoredExpansionType(IlpObject object) {
        return (IlpExpansionType) expansionTypes.get(object.getIdentifier());
    }

    protected IlpRepresentationObject removeRepresentation(Object identifier)
    {
        IlpRepresentationObject ro = super.removeRepresentation(identifier);
        if (null != ro)
        {
            // remove current notion of CSS element
            IlpStylableAdapterSupport css = getCSSDelegate();
            css.clearObject(ro.getIlpObject());
            // Stores null so a later representation of the same identifier starts from the default
            // expansion type.
            setStoredExpansionType(ro.getIlpObject(), null);
        }
        return ro;
    }

    // Adapter contract

    public synchronized void setModel(IlpTreeModel model)
    {
        IlpTreeModel oldModel = this.model;
        if(this.model != model)
        {
            // The old representation is stopped while the old model is still in place; batching
            // then follows the new model, representation is rebuilt, and "model" is fired with the
            // old and new values.
            stopRepresentation();
            this.model = model;
            if (model instanceof IlvBatchable)
            {
                setBatchable((IlvBatchable)model);
            }
            else
            {
                setBatchable(null);
            }
            beginRepresentation();
            firePropertyChange("model", oldModel, model);
        }
    }

    public synchronized IlpTreeModel getModel()
    {
        return model;
    }

    public synchronized boolean hasModel()
    {
        return model != null;
    }


    /**
     * Utilities method to get the IlpTreeNode for an IlpObject.
     * If the object is not represented in the tree, null is returned.
     */
    public IlpTreeNode getTreeNode(IlpObject obj)
    {
        return getTreeNode(obj.getIdentifier());
    }

    /**
     * Utilities method to get the IlpTreeNode for an object using its identifier.
     * If the object is not represented in the tree, null is returned.
     */
    public IlpTreeNode getTreeNode(Object identifier)
    {
        // Assumes every representation object of this adapter is an IlpTreeNode; an identifier
        // that is not represented gives null.
        return (IlpTreeNode) getRepresentationObject(identifier);
    }

    /**
     * Returns the object in charge of building the tree nodes (IlpTreeNode).
     */
    public IlpTreeNodeFactory getTreeNodeFactory()
    {
        return treeNodeFactory;
    }

    /**
     * Sets the object in charge of building the tree nodes (IlpTreeNode).
     */
    public void setTreeNodeFactory(IlpTreeNodeFactory treeNodeFactory)
    {
        this.treeNodeFactory = treeNodeFactory;
    }


    public IlpTreeNodeHelper getRootInsertionNode()
    {
        if (model != null)
        {
            // Returns the model root cast to IlpTreeNodeHelper, or null when no model is set.
            return (IlpTreeNodeHelper) model.getRoot();
        }
        return null;
    }

    public void setComparator(Comparator c)
    {
        // The comparison is by reference; the tree is re-sorted only when a different comparator
        // is given.
        if (comparator != c)
        {
            comparator = c;
            sort();
        }
    }

    public Comparator getComparator()
    {
        return comparator;
    }

    public void sort()
    {
        if (isRepresenting())
        {
            // Sorts from the root insertion node through the sync strategy's write lock; nothing
            // happens while the adapter is not representing.
            new DoSort(this, getRootInsertionNode(), getComparator()).syncRun();
        }
    }

    /**
     * Default ordering of siblings until a configuration or a caller replaces it.
     */
    private Comparator comparator = ARBITRARY_COMPARATOR;

    //
    // Default comparators.
    //

    public static final Comparator ARBITRARY_COMPARATOR =
        new Comparator()
        {
            public int compare(Object arg0, Object arg1)
            {
                IlpRepresentationObject ro0 = (IlpRepresentationObject) arg0;
                IlpRepresentationObject ro1 = (IlpRepresentationObject) arg1;
                Object o0 = ro0.getIlpObject().getIdentifier();
                Object o1 = ro1.getIlpObject().getIdentifier();
                // Identifiers of the same class are compared with each other: by natural order if
                // they are Comparable, otherwise by identity hash difference. Identifiers of
                // different classes are ordered by class name, so an Integer identifier sorts
                // before a String one because "java.lang.Integer" < "java.lang.String".
                if (o0.getClass() == o1.getClass())
                {
                    if (o0 instanceof Comparable)
                    {
                        return IlvComparatorUtil.compare((Comparable)o0,
                                                         (Comparable)o1);
                    }
                    else
                    {
                        return System.identityHashCode(o0) - System.identityHashCode(o1);
                    }
                }
                return o0.getClass().getName().compareTo(o1.getClass().getName());
            }
        };

    /**
     * Set a filter to receive object attribute changed events.
     *
     * @param filter the filter to use.
     */
    public void setObjectAttributeChangedFilter(IlpFilter filter)
    {
        IlpFilter oldFilter = this.objectAttributeChangedFilter;
        if (oldFilter == filter)
            return;
        this.objectAttributeChangedFilter = filter;
        // Listeners receive this change under the name attributeValueChangeFilter, not the
        // configuration key objectAttributeChangedFilter.
        firePropertyChange("attributeValueChangeFilter", oldFilter, filter);
    }

    /**
     * Return the filter to queue object attribute changed events.
     *
     * @return The filter used to filter out event.
     * @see #setObjectAttributeChangedFilter
     */
    public IlpFilter getObjectAttributeChangedFilter()
    {
        return objectAttributeChangedFilter;
    }

    protected boolean notifyObjectAttributeChangedEvent(DataSourceObjectEvent ev)
    {
        IlpFilter filter = getObjectAttributeChangedFilter();
        // With no filter set, every attribute-change event is passed on.
        if(filter != null)
            return filter.accept(ev);
        else
            return true;
    }


    // Utility classes for inner structure

    /*
     * Returns the index of the first child of parent that does not sort
     * before toInsert, or origIndex if there is none.
     */
    static int findInsertionIndex(TreeNode toInsert,
                                  Comparator comparator,
                                  MutableTreeNode parent,
                                  int origIndex)
    {
        // Example: with children ordered 1, 3, 5, inserting 4 stops at 5 and gives index 2;
        // inserting 6 matches nothing and returns origIndex. A node equal to an existing child is
        // placed before it.
        int idx = origIndex;
        int cc = parent.getChildCount();
        for (int i = 0; i < cc; i++)
        {
            TreeNode child = parent.getChildAt(i);
            int diff = comparator.compare(toInsert, child);
            if(diff<=0)
            {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * A unit of tree-model work. The standalone form captures the adapter's current model and
     * builds its own update support. The nested form adds itself to an enclosing IlpModelUpdate
     * and shares its support, and its model field stays null, so the enclosing DoBatch supplies
     * the model through doIt.
     */
    static abstract class Doable implements Runnable
    {
        IlpTreeModel model;
        IlpModelUpdateSupport support;

        protected Doable(IlpAbstractTreeAdapter t)
        {
            this.model = t.getModel();
            this.support = new IlpModelUpdateSupport(t, t.getSyncStrategy());
        }

        protected Doable(IlpModelUpdate m)
        {
            m.addToDo(this);
            this.support = m.getSupport();
        }

        public void syncRun()
        {
            // Hands this task and the model to the sync strategy's write lock.
            support.getSyncStrategy().writeLock(this, model);
        }

        public void run()
        {
            doIt(model);
            // Events collected by the support are fired only after doIt completes, so listeners
            // see the finished change.
            support.fireEvents();
        }

        abstract public void doIt(IlpTreeModel model);

        public IlpModelUpdateSupport getSupport()
        {
            return support;
        }

    }

    /**
     * Groups nested Doables so that all of them run inside one lock and fire one round of events.
     */
    static class DoBatch extends Doable implements IlpModelUpdate
    {
        List doables = new ArrayList();

        public DoBatch(IlpAbstractTreeAdapter t)
        {
            super(t);
        }

        public DoBatch(IlpModelUpdate m)
        {
            super(m);
        }

        public void doIt(IlpTreeModel model)
        {
            Iterator it = doables.iterator();
            while ( it.hasNext())
            {
                Doable nxt = (Doable) it.next();
                // Each queued task runs in insertion order against the batch's model, not against
                // its own.
                nxt.doIt(model);
            }
        }

        public void syncRun()
        {
            // An empty batch neither takes the lock nor fires events.
            if (doables.size() == 0)
                return;

            super.syncRun();
        }

        public void addToDo(Object todo)
        {
            doables.add(todo);
        }
    }

    static class DoSort extends Doable
    {
        IlpTreeNodeHelper root;
        Comparator comparator;

        public DoSort(IlpAbstractTreeAdapter t,
                      IlpTreeNodeHelper r,
                      Comparator c)
        {
            super(t);
            this.root = r;
            this.comparator = c;
            syncRun();
        }

        public DoSort(IlpModelUpdate m, IlpTreeNodeHelper r, Comparator c)
        {
            super(m);
            this.root = r;
            this.comparator = c;
        }

        public void doIt(IlpTreeModel model)
        {
            // A null comparator leaves the order unchanged, but a structure change is still
            // signalled for the root.
            if (comparator != null)
                sort(model, root);
            model.nodeStructureChanged(root);
        }

        protected void sort(IlpTreeModel model, IlpTreeNodeHelper parent)
        {
            // Depth-first: subtrees are sorted before their parent's own child list. For a default
            // node, getChildCount may first load that child's children through its expansion
            // strategy.
            List childList = parent.getChildren();
            int cc = childList.size();
            for (int i = 0; i < cc; i++)
            {
                IlpTreeNode child = (IlpTreeNode) childList.get(i);
                int ccc = child.getChildCount();
                if(ccc==0)
                    continue;
                sort(model, child);
            }
            // sort a copy of the list
            List newChildList = new ArrayList(childList);
            // A copy is sorted because getChildren may return an unmodifiable list.
            Collections.sort(newChildList, comparator);
            // List equality is checked element by element, so setChildren, which reparents every
            // child, runs only when the order actually changed.
            if (!newChildList.equals(childList))
            {
                parent.setChildren(newChildList);
            }
        }
    }
}
