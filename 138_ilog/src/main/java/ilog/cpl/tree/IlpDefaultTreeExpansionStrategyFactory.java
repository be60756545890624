/*
 * Chooses an expansion strategy for each object from the adapter's expansion type. It returns null
 * for objects without a container interface, for NO_EXPANSION, and when every child is in the
 * adapter's origins list. IN_PLACE_MINIMAL_LOADING gets a shared minimal-loading strategy, and all
 * other types get a shared in-place strategy. Both strategies load and release children on demand
 * through the hierarchy adapter and record loaded representations in a weak map. They differ only
 * in mayHaveChild.
 */
package ilog.cpl.tree;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpAbstractHierarchyAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpExpansionStrategyFactory;
import ilog.cpl.util.IlpExpansionType;
import ilog.cpl.util.IlpFilter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class is the default implementation of the factory
 * creating the expansion strategies for the tree model
 * nodes.
 */
public class IlpDefaultTreeExpansionStrategyFactory 
implements IlpExpansionStrategyFactory
{
	private IlpAbstractTreeAdapter adapter;
		
	/**
	 * A single instance of each strategy is shared by every object given that type, so each
	 * instance's loaded-objects map covers all of those nodes.
	 */
	protected IlpExpansionStrategy inPlaceMinimalLoadingExpansionStrategy =
		new InPlaceMinimalLoadingExpansionStrategyImpl();
	
	protected IlpExpansionStrategy inPlaceExpansionStrategy =
		new InPlaceExpansionStrategyImpl();
	
	/**
	 * Creates a new DefaultTreeExpansionStrategyFactory.
	 * @param adapter The tree adapter to which this factory is associated.
	 */
	public IlpDefaultTreeExpansionStrategyFactory(IlpAbstractTreeAdapter adapter) 
	{
		this.adapter = adapter;
	}

	/**
	 * Returns the tree adapter to which this factory is associated. 
	 * @return The tree adapter
	 */
	public IlpAbstractTreeAdapter getAdapter() {
		return adapter;
	}

	public IlpExpansionStrategy create(IlpObject obj) 
	{
		IlpContainer container = getAdapter().
		    getDataSource().
		    getContainerInterface(obj); 
		if (container == null) {
			return null;
		}
		IlpExpansionStrategy expStrategy = inPlaceExpansionStrategy;		
		IlpExpansionType expType = getAdapter().getExpansionType(obj);
		if (expType == IlpExpansionType.NO_EXPANSION) {
			expStrategy = null;
		}
		else if (expType == IlpExpansionType.IN_PLACE_MINIMAL_LOADING) {
			expStrategy = inPlaceMinimalLoadingExpansionStrategy;
		}
		else {
			// The loop also leaves allDeleted true when there are no children. Example: children
			// a, b with origins a, b, c gives null; children a, d keeps the in-place strategy.
			List deleted = ((IlpAbstractHierarchyAdapter)adapter).getOrigins(); 
			Collection children = container.getChildren(obj);
			boolean allDeleted = true; 
			for(Iterator deletedIt = children.iterator(); deletedIt.hasNext(); ) 
			{
				if (!deleted.contains(deletedIt.next())) {
					allDeleted = false;
					break;
				}
			}
			if (allDeleted) {
				expStrategy = null;
			}
		}
		return expStrategy;
	}
	
	class InPlaceExpansionStrategyImpl 
	extends InPlaceMinimalLoadingExpansionStrategyImpl
	{
		InPlaceExpansionStrategyImpl() {}
		
	    /**
	     * Returns true at the first child identifier that resolves to an object the adapter's
	     * filter accepts, or to any object when there is no filter. A missing adapter, data
	     * source, container or child collection gives false.
	     */
	    public boolean mayHaveChild(IlpRepresentationObject ro) {
	        IlpObject obj = ((IlpTreeNode)ro).getIlpObject();
		    IlpAbstractAdapter adapter =
		        IlpDefaultTreeExpansionStrategyFactory.this.getAdapter();
	        if (adapter != null) {
	    	    IlpDataSource dataSource = adapter.getDataSource();
		        if (dataSource != null) {
			        IlpContainer container = dataSource.getContainerInterface(obj); 
			        if (container != null) {
			            Collection col = container.getChildren(obj);
				        if (col != null){
				            Object[] elems = col.toArray();
				        	IlpFilter filter = adapter.getFilter();
				        	for (int i = 0; i < elems.length; i++) {
				        	    IlpObject child = dataSource.getObject(elems[i]);
					        	if (child!=null
							        && (filter == null ||
								        filter.accept(child)))
							    {
								    return true;
							    }
				            }
				        }
				    }
			    }
		    }
	        return false;
	    }
	}

	class InPlaceMinimalLoadingExpansionStrategyImpl
	implements IlpExpansionStrategy
	{
		/**
		 * Weak keys let an entry disappear once its representation object is no longer referenced
		 * elsewhere.
		 */
		private Map loadedObjects = new WeakHashMap();
		
		public void loadChildren(IlpRepresentationObject ro) {
			if(loadedObjects.containsKey(ro))
				return;
			// The object is marked before the adapter loads its children, so a nested call for the
			// same object returns at once instead of loading again.
			loadedObjects.put(ro,Boolean.TRUE);
			if(getAdapter()!=null) {
				((IlpAbstractHierarchyAdapter)getAdapter()).loadChildren(ro);
			}
		}
		public void releaseChildren(IlpRepresentationObject ro) {
			if(!loadedObjects.containsKey(ro))
				return;
			if(getAdapter()!=null) {
				((IlpAbstractHierarchyAdapter)getAdapter()).releaseChildren(ro);
			}
			// The mark is cleared only after the adapter has released the children, so the next
			// loadChildren loads them again.
			loadedObjects.remove(ro);
		}
		
		public boolean isLoadingOnDemand()
		{
			return true;
		}
		
		public boolean areChildrenLoaded(IlpRepresentationObject ro)
		{
			return loadedObjects.containsKey(ro);
		}
		
	    public boolean mayHaveChild(IlpRepresentationObject ro) {
	        // Always true, so nodes look expandable until their children are loaded, without
	        // querying the data source.
	        return true;
	    }
	}
}
