package ilog.cpl.graph;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpExpansionStrategyFactory;
import ilog.cpl.util.IlpExpansionType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Default factory of expansion strategies for nodes
 * 
 */
public class IlpDefaultNodeExpansionStrategyFactory
      implements IlpExpansionStrategyFactory {

   protected IlpExpansionStrategy inPlaceExpansionStrategy;
   protected IlpExpansionStrategy inPlaceMinimalLoadingExpansionStrategy;

   private IlpAbstractNodeAdapter adapter;

   /**
    * Creates a new default node expansion strategy factory for the given node
    * adapter.
    * 
    * @param adapter
    *           The node adapter
    */
   public IlpDefaultNodeExpansionStrategyFactory(
         IlpAbstractNodeAdapter adapter) {
      super();
      this.inPlaceExpansionStrategy = new InPlaceExpansionStrategyImpl();
      this.inPlaceMinimalLoadingExpansionStrategy = new InPlaceMinimalLoadingExpansionStrategyImpl();
      this.adapter = adapter;
   }

   /**
    * Returns the linked adapter.
    */
   public IlpAbstractNodeAdapter getAdapter() {
      return this.adapter;
   }

   /**
    * Returns the expansion strategy to be used to expand the given object.
    * <p>
    * The expansion strategy varies depending on the object's expansion type.
    * </p>
    */
   public IlpExpansionStrategy create(IlpObject object) {
      // A Strategy may be available when the object is a container
      IlpDataSource dataSource = this.getAdapter().getDataSource();
      // Without a data source, no object is treated as a container, so this returns null.
      IlpContainer ic = dataSource == null ? null
            : dataSource.getContainerInterface(object);
      if (ic != null) {
         // The object is a container
         IlpExpansionType expansionType = this.getAdapter()
               .getExpansionType(object);
         // Only containers whose expansion type is IN_PLACE or IN_PLACE_MINIMAL_LOADING get a
         // strategy; anything else gets null. The two strategies are shared by every object of
         // this factory, so per-object state is kept in the loadedChildren map keyed by
         // representation object.
         if (expansionType == IlpExpansionType.IN_PLACE) {
            return this.inPlaceExpansionStrategy;
         } else if (expansionType == IlpExpansionType.IN_PLACE_MINIMAL_LOADING) {
            return this.inPlaceMinimalLoadingExpansionStrategy;
         }
      }
      return null;
   }

   /**
    * An implementation of an expansion strategy for the in place expand type.
    */
   class InPlaceExpansionStrategyImpl implements IlpExpansionStrategy {

      /**
       * Weak keys let representation objects that are no longer referenced elsewhere leave the map
       * without a release call. The value is only a marker.
       */
      protected Map loadedChildren = new WeakHashMap();

      /**
       * <p>
       * Loads representation node children in advance of the expansion
       * operation.</p>
       * 
       * @see IlpExpansionStrategy#loadChildren
       */
      public void loadChildren(IlpRepresentationObject ro) {
         if (this.loadedChildren.containsKey(ro)) {
            // Nothing to do
            return;
         }
         // The object is marked before loading, so a recursive call that reaches it again returns
         // at once instead of looping. If loading fails, the object still counts as loaded.
         this.loadedChildren.put(ro, Boolean.TRUE);

         IlpDataSource dataSource = adapter.getDataSource();
         IlpObject object = ro.getIlpObject();
         IlpContainer ic = dataSource == null ? null
               : dataSource.getContainerInterface(object);
         if (ic != null) {
            adapter.loadChildren(ro);
            // Loads sub nodes
            for (final Object child : ic.getChildren(object)) {
               IlpRepresentationNode rn = adapter
                     .getRepresentationNode(child);
               if (rn != null) {
                  // Let the child's own strategy load its children
                  IlpExpansionStrategy strategy = rn.getExpansionStrategy();
                  if (strategy != null) {
                     strategy.loadChildren(rn);
                  }
               }
            }
         }
      }

      /**
       * Default implementation releases children on collapse if this children
       * have previously been loaded using {@link #loadChildren(IlpRepresentationObject)}.
       * 
       * @see IlpExpansionStrategy#releaseChildren(IlpRepresentationObject)
       */
      public void releaseChildren(IlpRepresentationObject ro) {
         // Children are released only if this strategy loaded them. Removing the marker lets a
         // later loadChildren load them again.
         if (this.loadedChildren.containsKey(ro)) {
            adapter.releaseChildren(ro);
            this.loadedChildren.remove(ro);
         }
      }

      /**
       * @see IlpExpansionStrategy#areChildrenLoaded(IlpRepresentationObject)
       */
      public boolean areChildrenLoaded(IlpRepresentationObject ro) {
         return this.loadedChildren.containsKey(ro);
      }

      /**
       * This expand strategy does not support lazy expansion.
       * 
       * @see IlpExpansionStrategy#isLoadingOnDemand
       */
      public boolean isLoadingOnDemand() {
         return false;
      }

      /**
       * Returns <code>true</code>.
       * 
       * @see IlpExpansionStrategy#mayHaveChild
       */
      public boolean mayHaveChild(IlpRepresentationObject ro) {
         return true;
      }

   }

   /**
    * An implementation of an expansion strategy for the in place expand type
    * with minimal loading.
    */
   class InPlaceMinimalLoadingExpansionStrategyImpl
         extends InPlaceExpansionStrategyImpl {

      /**
       * <p>
       * Loads the children of the given object in advance of the expansion
       * operation. Only this level is loaded; descendant nodes are loaded on
       * expansion request.
       * </p>
       * 
       * @see IlpExpansionStrategy#loadChildren
       */
      @Override
      public void loadChildren(IlpRepresentationObject ro) {
         if (this.loadedChildren.containsKey(ro)) {
            // Nothing more to do
            return;
         }
         // The marking is the same as in the parent class, but only this level is loaded, with no
         // recursion into children.
         this.loadedChildren.put(ro, Boolean.TRUE);
         IlpDataSource dataSource = adapter.getDataSource();
         IlpObject object = ro.getIlpObject();
         // In case of mixed objects, only load children for
         // IlpContainer objects
         IlpContainer ic = dataSource == null ? null
               : dataSource.getContainerInterface(object);
         if (ic != null) {
            adapter.loadChildren(ro);
         }
      }

      /**
       * Returns <code>true</code>.
       */
      @Override
      public boolean isLoadingOnDemand() {
         return true;
      }

   }

}
