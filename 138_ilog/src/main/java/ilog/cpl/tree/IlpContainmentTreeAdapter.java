/*
 * Keeps a Swing tree model in step with a data source whose objects form a containment hierarchy.
 * Objects that pass testRootObject become top-level nodes held in getRoots(). Child nodes are
 * created only when loadChildren is called for their parent, and releaseChildren discards them
 * again. Data source events are turned into small Doable commands (DoAdd, DoRemove, DoReplace,
 * DoUpdate, DoAddCollection, DoRemoveAllRoots), which register added or removed representation
 * objects as soon as they are built and touch the model only in doIt. A command built with the
 * adapter runs at once, while one built with a DoBatch project waits until the project's syncRun
 * is called, so each handler builds all its steps first and calls syncRun last.
 */
package ilog.cpl.tree;

import ilog.cpl.datasource.DataSourceEvent;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpDataSourceLoggers;
import ilog.cpl.datasource.internal.IlpModelUpdate;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.tree.MutableTreeNode;

public class IlpContainmentTreeAdapter extends IlpAbstractTreeAdapter
{
   /**
    * Static, so it is shared by every adapter instance. A value of -1 turns the superclass path
    * off; otherwise refilterObjects hands over to the superclass once the data source holds at
    * least this many objects. For example, with 500 and 800 objects the superclass filters, and
    * with 300 objects the local pass below is used.
    */
   static public int FILTER_BREADTH_FIRST_THRESHOLD = -1;

   /** 
    * Constructor. Instances of this class create {@link IlpTreeNode}s.
    * 
    */  
   public IlpContainmentTreeAdapter()
   {
      super();
      // Default factories. 
      setTreeNodeFactory(new IlpDefaultTreeNodeFactory());
      // The expansion strategy factory is given this adapter, so the strategies it builds can call
      // back into it, for example through loadChildren.
      setExpansionStrategyFactory(new IlpDefaultTreeExpansionStrategyFactory(this));
   }
   
   /**
    * Constructor
    * 
    * @param service context of the tree adapter.
    */
   public IlpContainmentTreeAdapter(IlpContext service)
   {
      super(service);
      // Default factories. 
      setTreeNodeFactory(new IlpDefaultTreeNodeFactory());
      setExpansionStrategyFactory(new IlpDefaultTreeExpansionStrategyFactory(this));
   }

   /**
    * Runs CSS customization again on every represented object and rebuilds only the nodes whose
    * expansion setting no longer matches, all in one batch.
    */
   protected void customizeAllObjects()
   {
      Set nodeHavingNewType = null;
      IlpTreeNode hiddenChild = null;
      IlpTreeNode newNode = null;
      Iterator iter = getRepresentationObjects().iterator();
      while (iter.hasNext())
      {
         IlpRepresentationObject ro = (IlpRepresentationObject) iter.next();
         IlpTreeNode node = (IlpTreeNode) ro;
         IlpObject obj = node.getIlpObject();
         // hasExpansionTypeChanged works from the object and the expansion that the CSS delegate
         // computes for it now.
         if (hasExpansionTypeChanged(obj, getCSSDelegate().customizeObject(obj).getExpansion()))
         {
            // The set is created only on the first change, so when nothing changed no batch is
            // built at all.
            if (null == nodeHavingNewType)
               nodeHavingNewType = new HashSet();
            nodeHavingNewType.add(node);
         }
         newNode = null;
      }
      if (null != nodeHavingNewType)
      {
         // Recreation waits until the loop above is done, because recreateNode removes and adds
         // representation objects while getRepresentationObjects is being iterated.
         IlpModelUpdate project = new DoBatch(this);

         iter = nodeHavingNewType.iterator();
         while (iter.hasNext())
         {
            IlpTreeNode node = (IlpTreeNode) iter.next();
           	recreateNode(node, project);
            hiddenChild = null;
         }
         // All replacements reach the model together here.
         project.syncRun();
         project = null;
      }
   }

   protected void clearRepresentationObjects()
   {
      
      IlpTreeLoggers.ilog_cpl_tree_adapter.log(Level.FINEST, "Clearing all representation objects");     
      
      // The command gets a copy of the roots because the live list is cleared right after.
      List roots = getRoots();
      // Without a model only the adapter's own roots list and id map are emptied.
      if (getModel() != null)
         new DoRemoveAllRoots(this, getRootInsertionNode(), new ArrayList(roots));
      roots.clear();
      clearIdToRepresentationObjectMap();
   }

   protected void fillModel()
   {
      if (hasRepresentationObjects())
      {
         List roots = getRoots();
         // When no roots are recorded yet, every representation object is treated as a root.
         if (roots.size() == 0)
         {
            roots.addAll(getRepresentationObjects());
         }
        
         
         // The root insertion node is passed both as rootNode and as parent, so
         // DoAddCollection.doIt takes its nodeStructureChanged path instead of reporting single
         // insertions.
         if (getModel() != null)
            new DoAddCollection(this, getRootInsertionNode(), new ArrayList(roots), getRootInsertionNode(), getComparator());
      }
   }
   

   
   /**
    * Refilters the objects of the tree.
    * Filtering is made breadth-first by the superclass when
    * {@link IlpContainmentTreeAdapter#FILTER_BREADTH_FIRST_THRESHOLD} is set to a value
    * different from '-1' and the number of objects in the data source is at least
    * that value.
    */
   protected void refilterObjects() 
   {
	  IlpDataSource ds = getDataSource();
	  // Breadth first algorithm is selected only when a treshold is set AND 
	  // the received objects network is big enough.
	  if (FILTER_BREADTH_FIRST_THRESHOLD != -1
		  && FILTER_BREADTH_FIRST_THRESHOLD <= ds.getObjects().size())
	  {
		  super.refilterObjects();
		  return;
	  }
	  
	  // unseen starts as the business objects of the current roots. Whatever is still in it after
	  // the pass below is no longer a valid root. For example, with roots A and B and possible
	  // roots A and C that both pass the tests, A goes to leftRoots, C is added, and B is removed.
	  Collection possibleRoots = getPossibleRoots();
      List leftRoots = new ArrayList();
      List currentRoots = getRoots();
      int length = currentRoots.size();
      List unseen = new ArrayList(length);
      for (int i = 0; i < length; i++)
         unseen.add(((IlpTreeNode) currentRoots.get(i)).getIlpObject());
      
      // With no possible roots the whole tree is cleared.
      if (possibleRoots.isEmpty())
      {
    	  clearRepresentationObjects();
      }
      else
      {
		  // Possible roots may have changed, maybe some objects are not root
		  // any more.
		  IlpModelUpdate project = new DoBatch(this);
		  Iterator it = possibleRoots.iterator();
		  IlpTreeNode node = null;
		  while (it.hasNext())
		  {
			 IlpObject obj = (IlpObject) it.next();
			 if (testRootObject(obj) && testObject(obj))
			 {
				// A current root that still qualifies is kept as it is, and its loaded children
				// are checked later.
				if (unseen.contains(obj))
				{
				   leftRoots.add(obj);
				   unseen.remove(obj);
				}
				else
				{
				   // An object that already has a node but was not a root is rebuilt through
				   // recreateNode; one without a node is added as new.
				   node = getTreeNode(obj);
				   if (node != null)
						recreateNode(node, project);
				   else
						addObject(obj, project);
				}
			 }
			 obj = null;
			 node = null;
		  }
		
		  // All objects that are root but have a parent or dont satisfy the tests
		  // must be removed
		  IlpObject obj = null;
		  it = unseen.iterator();
		  while (it.hasNext())
		  {
			 obj = (IlpObject) it.next();
			 removeObject(obj, project);
		  }
		  // Root additions and removals are applied before a second batch is started for the
		  // children pass.
		  project.syncRun();
		  obj = null;
		  it = null;
		  project = null;
		  project = new DoBatch(this);
		
		  // leftRoots works as a queue. refilterChildren appends each kept child to it, so the
		  // loop walks the loaded tree level by level: [A] becomes [A1, A2] after A is handled.
		  // treeTab records the objects already handled so that none is handled twice.
		  List treeTab = new ArrayList();
		  while (!leftRoots.isEmpty())
		  {
		
			 obj = (IlpObject) leftRoots.get(0);
			 if (!treeTab.contains(obj))
			 {
				refilterChildren(obj, leftRoots, treeTab, project);
			 }
			 leftRoots.remove(0);
		  }
		  project.syncRun();
		  treeTab.clear();
		  project = null;
		  treeTab = null;
		  leftRoots = null;
      }
   }

   /**
    * Used by {@link #refilterObjects()} to refilter the loaded children of the
    * tree node of an object.
    * 
    * @param obj
    *           Object whose children are refiltered.
    * @param pending
    *           List to which the children that are kept are added, so that
    *           their own children are refiltered later.
    * @param visitedList
    *           Objects that have already been handled.
    * @param project
    *           Project wrapping UI calls
    * @see #refilterObjects()
    */
   private void refilterChildren(IlpObject obj, List pending, List visitedList,
			IlpModelUpdate project)
   {
	  // The object is marked as visited before any work, so a later entry of it in the queue is
	  // skipped.
	  visitedList.add(obj);
	  IlpTreeNode node = getTreeNode(obj);
	  if (node != null)
	  {
		 IlpExpansionStrategy strat = node.getExpansionStrategy();
		 // Only loaded children are checked. Subtrees that were never expanded are left alone,
		 // since loadChildren applies testObject when it creates them.
		 if (strat != null && strat.areChildrenLoaded(node))
		 {
			 IlpDataSource ds = getDataSource();
			IlpContainer cit = ds.getContainerInterface(obj);
			Collection children = cit.getChildren(obj);
			/*
			 * Children WILL be removed from this list as they are seen.
			 * Remaining children will be removed from the model.
			 */
			List currentChildren = new ArrayList(node.getChildren());
			Iterator it = children.iterator();
			IlpTreeNode child = null;
			IlpObject childObj = null;
			while (it.hasNext())
			{
			   // The container gives identifiers, which are resolved to objects here. An
			   // identifier with no object is skipped.
			   childObj = ds.getObject(it.next());
			   if (childObj != null && testObject(childObj))
			   {
				  child = getTreeNode(childObj);
				  if (child != null)
				  {
					 // A child already under this node is kept and queued for its own check. A
					 // node that sits elsewhere is rebuilt, and a missing one is added.
					 if (currentChildren.contains(child))
					 {
						pending.add(childObj);
						currentChildren.remove(child);
					 }
					 else
					 {
						recreateNode(child, project);
					 }
				  }
				  else
				  {
					 addObject(childObj, project);
				  }
			   }
			   child = null;
			   childObj = null;
			}
			// Obsolete children
			it = currentChildren.iterator();
			// Children still listed here did not match any child that passes the filter, so they
			// are removed.
			while (it.hasNext())
			{
			   child = (IlpTreeNode) it.next();
			   removeObject(child.getIlpObject(), project);
			   child = null;
			}
		 }
		 node = null;
	  }
   }

   
   protected IlpTreeNode createNode(IlpObject obj)
   {
      // The node is registered in the representation map before it is returned. The caller still
      // has to put it into the model through a Doable.
      IlpTreeNode treeNode = getTreeNodeFactory().createTreeNode(obj,createExpansionStrategy(obj));
      addRepresentation(treeNode);
      if (IlpTreeLoggers.ilog_cpl_tree_adapter.isLoggable(Level.FINEST))    		
    	IlpTreeLoggers.ilog_cpl_tree_adapter.log(Level.FINEST, "Creating IlpTreeNode for BO {0}", obj);    	
      return treeNode;
   }   
   
   
   protected IlpRepresentationObject createRepresentationObject(IlpObject obj) {  
	   return createNode(obj);
   }


   

   /**
    * Creates nodes for the children of the node's object that pass testObject and are not yet
    * represented, then inserts them with one DoAddCollection that runs at once.
    */
   public void loadChildren(IlpRepresentationObject rObj)
   {
      IlpTreeNode node = (IlpTreeNode) rObj;
      IlpObject object = node.getIlpObject();
      
      if (IlpTreeLoggers.ilog_cpl_tree_adapter.isLoggable(Level.FINEST))     
    	  IlpTreeLoggers.ilog_cpl_tree_adapter.log(Level.FINEST, "Loading IlpTreeNode of BO {0}",object);  
      
      IlpDataSource s = getDataSource();
      final IlpContainer cit = s.getContainerInterface(object);
      // An object with no container interface gets no children.
      if (cit != null)
      {
         Collection children = cit.getChildren(object);
         ArrayList childNodes = new ArrayList();
         Iterator it = children.iterator();
         Object referenceId = null;
         IlpObject child = null;
         while (it.hasNext())
         {
        	referenceId = it.next();
            child = s.getObject(referenceId);
            // Checking getTreeNode by identifier skips children that already have a node, so a
            // second load adds no duplicates.
            if (child != null && getTreeNode(referenceId) == null 
            		&& testObject(child))
            {
               childNodes.add(createNode(child));
            }
            child = null;
            referenceId = null;
         }
         // When nothing passed, no command is built and no model event is sent.
         if (childNodes.size() != 0)
            new DoAddCollection(this, getRootInsertionNode(), childNodes, node, getComparator() );
         childNodes = null;
         it = null;
      }
      node = null;
      object =null;
   }


   /**
    * Removes the representation of each loaded child of the object in one batch. removeObject also
    * drops the representations of their loaded descendants.
    */
   public void releaseChildren(IlpRepresentationObject rObj)
   {
	  IlpObject object = ((IlpTreeNode) rObj).getIlpObject();
	  if (IlpTreeLoggers.ilog_cpl_tree_adapter.isLoggable(Level.FINEST))      
	      IlpTreeLoggers.ilog_cpl_tree_adapter.log(Level.FINEST, "Releasing IlpTreeNode of BO {0}",object);  
	 
      IlpDataSource s = getDataSource();
      IlpContainer cit = s.getContainerInterface(object);
      if (cit != null)
      {
         Collection children = cit.getChildren(object);
         if (!children.isEmpty())
         {
            IlpTreeNode child = null;
            IlpObject childObj = null;
            Object childId = null;
            IlpModelUpdate project = new DoBatch(this);
            Iterator it = children.iterator();
            while (it.hasNext())
            {
               childId = it.next();
               childObj = s.getObject(childId);
               // An identifier that resolves to no object is skipped, even if a node still exists
               // for it.
               if (childObj != null)
               {
                  child = getTreeNode(childId);
                  if (child != null)
                  {
					 removeObject(childObj, project);
                  }
                  child = null;
                  childObj = null;
               }
            }
			project.syncRun();
            it = null;
         }
      }
   }

   public void objectsAdded(DataSourceEvent evt)
   {
      // While the adapter is not representing, events are ignored.
      if (!isRepresenting())
         return;
      Iterator it = evt.getObjects().iterator();
      IlpObject obj = null;
      IlpModelUpdate project = new DoBatch(this);
      while (it.hasNext())
      {
         obj = (IlpObject) it.next();
         // Objects that fail the filter are dropped before addObject, which itself does not call
         // testObject.
         if(testObject(obj))
         	addObject(obj, project);
         obj = null;
      }
	  project.syncRun();
      project = null;
      it = null;
   }

   /**
    * Called when a single object is created.
    * 
    * @param obj
    *           Added object.
    */
   private void addObject(IlpObject obj, IlpModelUpdate project)
   {
      // if the object has already been added to the tree model we dont add it
      if (getRepresentationObject(obj) != null)
         return;
      // A non-root object gets a node only when its parent has a node whose children are loaded.
      // If the parent has a node but is not loaded, only the parent is refreshed. If the parent
      // has no node, nothing is created until that parent is loaded.
      if (!testRootObject(obj)) 
      {
         IlpChild cit = getDataSource().getChildInterface(obj);
         Object parent = (cit != null) ? cit.getParent(obj) : null;
         // Does NOT check whether the parent is a root object, since the parent
         // would have been created otherwise
         IlpTreeNode parentTreeNode = getTreeNode(parent);
         if (parentTreeNode != null)
         {
            IlpExpansionStrategy strat = parentTreeNode.getExpansionStrategy();
            if (strat != null)
            {
               if (strat.areChildrenLoaded(parentTreeNode))
               {
                  IlpTreeNode child = createNode(obj);
                  // Without a model the node is still registered, but no model command is queued.
                  if(getModel() != null)
                  		new DoAdd(project, child, parentTreeNode, getComparator() );
               }
               else if(strat.mayHaveChild(parentTreeNode))
               {
                  // The parent is refreshed so that its display can show it may now have children.
                  new DoUpdate(project, parentTreeNode);
               }
            }
         }
      }
      else
      {
         IlpTreeNode treeNode = createNode(obj);
         // A root object is registered as a root before being added to the model
         getRoots().add(treeNode);
         if(getModel() != null)
         	new DoAdd(project, treeNode, getRootInsertionNode(), getComparator());
      }
   }
   
   
   /**
	* Recreates the indicated node and replaces it in the model. The
	* representations of its loaded children are removed.
	* 
	* @param node
	*           Node to recreate
	* @param project
	*           Project containing the GUI calls
	*/
   private void recreateNode(IlpTreeNode node, IlpModelUpdate project)
   {
	   // The order matters here. The old representation and those of its loaded descendants are
	   // dropped first, and then a fresh node is created for the same identifier. The fresh node
	   // takes the old one's place in roots only if the old one was a root, and DoReplace then
	   // records the swap.
	   IlpObject obj = node.getIlpObject();
	   removeRepresentation(obj.getIdentifier());
	   
	   removeChildRepresentations(project, node);
	   IlpTreeNode newNode = createNode(obj);
	   
	   if(getRoots().remove(node)){
		   getRoots().add(newNode);
	   }  
	   
	   new DoReplace(project, node, newNode,getComparator());
 
   }
   
   

   /**
    * Each object is removed through removeObject. Objects with no representation are skipped
    * there, so duplicates in the event are harmless.
    */
   public void objectsRemoved(DataSourceEvent evt)
   {
      if (!isRepresenting())
         return;

      Iterator it = evt.getObjects().iterator();
      IlpObject obj = null;
      IlpModelUpdate project = new DoBatch(this);
      while (it.hasNext())
      {
         removeObject((IlpObject) it.next(), project);
         obj = null;
      }
      project.syncRun();
      project = null;
      it = null;
   }

   /**
    * Called when a single object is deleted.
    * 
    * @param obj
    *           Object to delete.
    */
   private void removeObject(IlpObject obj, IlpModelUpdate project) {
	  // removeRepresentation returns the removed node. null means the object was not represented,
	  // and nothing else is done.
	  IlpRepresentationObject ro = removeRepresentation(obj.getIdentifier());
	  
      if(ro == null)
   	  	return;
	  
	  IlpTreeNode node = (IlpTreeNode) ro;
	  
	  if (IlpTreeLoggers.ilog_cpl_tree_adapter.isLoggable(Level.FINEST))     
    	IlpTreeLoggers.ilog_cpl_tree_adapter.log(Level.FINEST, "Removing IlpTreeNode for BO {0}",obj);    	
    	
      // The representations of loaded descendants are dropped here. Their nodes leave the model
      // together with this node when DoRemove runs.
      removeChildRepresentations(project, node);
      
      // This has no effect for a node that is not a root.
      getRoots().remove(node);
         
      new DoRemove(project, node);
   }
   
   
   
   
   public void objectStructureChanged(final DataSourceObjectEvent event)
   {
      //  If NOT representing we do nothing.
      if (!isRepresenting())
      	return;
      IlpDataSource ds = getDataSource();

      // Only container and child interface changes are handled; any other structural interface is
      // ignored.
      if(event.getStructuralInterface() == IlpContainer.class){
         final IlpObject object = event.getObject();
         final IlpTreeNode treeNode = getTreeNode(object);
         
          
         // The container interface is gone. A node that allowed children is rebuilt, presumably so
         // the new node no longer offers children. A missing node or one that never allowed
         // children is left alone.
         if (ds.getContainerInterface(object) == null) {
            
        	 if (treeNode==null || !treeNode.getAllowsChildren()){
        		 
        		 
        		 if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) 
            		 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
            			 "Ignoring container interface change event for object {0}. Tree node does not exist or can not contain children nodes.",new Object[]{object}); 
            	 
            	 return;
            	}
        	
        	IlpModelUpdate project = new DoBatch(this);
			recreateNode(treeNode, project);
			project.syncRun();
          }
          else {
        	  // A container interface is now present on an object whose node does not allow
        	  // children, so the node is rebuilt. If the node is missing or already allows
        	  // children, the event is ignored.
        	  if (treeNode!=null && !treeNode.getAllowsChildren()){
            	 /*
            	  * When a container interface is added on an object whose
            	  * node does not allow children, the tree node is rebuilt.
            	  */
            	 IlpModelUpdate project = new DoBatch(this);
				 recreateNode(treeNode, project);
				 project.syncRun();
            	 
             }
             else{
           	  if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) 
        		  IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
        				  "Ignoring container interface change event for object {0}. Tree node does not exist or can not contain children nodes.",new Object[]{object});             		  
           	 return;
            }
          }    
      } else if (event.getStructuralInterface() == IlpChild.class) { 
          
      	IlpModelUpdate project = new DoBatch(this);
			 
		 final IlpObject object = event.getObject();
		 final IlpTreeNode treeNode = getTreeNode(object);
		 
			 
		 IlpChild cit = ds.getChildInterface(object);
		 final Object parent = (cit != null) ? cit.getParent(object) : null;

		 // getTreeNode(parent) decides the branch: either the new parent is shown in the tree, or
		 // the object belongs at the top level or under a parent that has no node.
		 IlpTreeNode parentTreeNode = getTreeNode(parent);
		 if (parentTreeNode != null) {
			 
			 
			 if (treeNode != null) {
				 if (treeNode.getParent() == parentTreeNode) {  
					 if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) 
						 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST, 
							 "Ignoring child interface changed event for object {0}. Tree node is already a child of {1}.",new Object[]{object,parentTreeNode}); 
		            
			         // The empty batch is still run before returning.
			         project.syncRun();
				     return;                 
				 }

				 // The same node object is moved. It is dropped from roots if it was a root,
				 // removed from its old place, and inserted under the new parent in comparator
				 // order.
				 if (parentTreeNode.getAllowsChildren()){
					 
					 getRoots().remove(treeNode);
					 
					 
					 new DoRemove(project, treeNode);
					 
					 new DoAdd(project, treeNode, parentTreeNode, getComparator() );                  
				 }
				 else{
					 // moved to a node which does not allow children
					 removeObject(object, project);

					 if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) 
						 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST, 
							 "Ignoring child interface changed event for object {0}. Parent {1} does not allow children.",new Object[]{object,parentTreeNode}); 
		            
				 }
			 }
			 else {
				 // An object without a node is created under the new parent only if it passes the
				 // filter and the parent accepts children.
				 if (testObject(object) && parentTreeNode.getAllowsChildren()) {              
					 	 IlpTreeNode child = createNode(object);
						 new DoAdd(project, child, parentTreeNode, getComparator() );                  
				 }                
				 else {
					if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) 
						 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
							 "Ignoring child interface changed event for object {0}. Tree node has been filtered out by the adapter.",new Object[]{object}); 
		            
				 }                   
			 }
		 }
		 else {
			 // The parent has no node. A node whose object no longer qualifies as a root is
			 // removed; one that qualifies but is not in roots is moved to the top level.
			 if (treeNode != null) {
				 if (!testRootObject(object)) {
					 removeObject(object, project);
				 }
				 else if (!getRoots().contains(treeNode)) {
					 new DoRemove(project, treeNode);
					 getRoots().add(treeNode);
					 
					 new DoAdd(project, treeNode, getRootInsertionNode(), getComparator() );
					 
				 }
				 else {
					if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) 
						 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST, 
							 "Ignoring child interface changed event for object {0}. Tree node is already a root object.",new Object[]{object}); 
		            
				 }
			 }
			 else {
				 // An object with no node and no parent is created as a root when it passes both
				 // tests. If its parent exists but has no node, nothing is done.
				 if (parent == null) {
					 if (testRootObject(object) && testObject(object)) {
						 IlpTreeNode child = createNode(object);                
						 
						 getRoots().add(child);
						 new DoAdd(project, child, getRootInsertionNode(), getComparator() );
						 
						 
					 }
					 else {
						 if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) 
							 IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
								 "Ignoring child interface changed event for object {0}. Tree node has been filtered out by the adapter.",new Object[]{object}); 
			            
					 }
				 }
			 }
		 }
		 project.syncRun();  
      }
   }

   public void objectAttributeChanged(DataSourceObjectEvent event)
   {
      if (!isRepresenting())
         return;

      IlpObject obj =  event.getObject();      
      // The event may arrive after the object has left the data source. In that case it is ignored
      // so that no node is built for it.
      if (getDataSource().getObject(obj.getIdentifier()) == null){
    	  if(IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) 
    		  IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
    			  "Ignoring attribute value change for object {0}. Object is no longer in datasource.",new Object[]{obj}); 
    	 
    	  
        return;
      }
      IlpTreeNode node = getTreeNode(obj);
      // The filter is checked again, because an attribute change can make an object pass or fail
      // it.
      boolean filterMatch = testObject(obj);
      if(node != null){    	  
         // A shown object that now fails the filter is removed together with its loaded
         // descendants.
         if(!filterMatch){
        	IlpModelUpdate project = new DoBatch(this); 
            removeObject(event.getObject(), project);
            project.syncRun();
         }
         else if(notifyObjectAttributeChangedEvent(event)){           	            	            
           	// A node that is still shown is refreshed at once, and only when
           	// notifyObjectAttributeChangedEvent returns true.
           	new DoUpdate(this, node);
         }
      }
      else if(filterMatch){
    	  // An object that now passes is placed as addObject allows: as a root, or under a parent
    	  // whose children are loaded.
    	  IlpModelUpdate project = new DoBatch(this);
    	  addObject(event.getObject(), project);
		  project.syncRun();
      }
   }

   
   /**
    * Recursively removes the representations of the loaded children of a node.
    */
   private void removeChildRepresentations(IlpModelUpdate project,IlpTreeNode node)
   {
	   // Each loaded descendant is reported removed to the project's support and dropped from the
	   // id map. The nodes themselves are not taken out one by one, because they leave the model
	   // with the ancestor that a DoRemove or DoReplace handles.
	   if (!isRepresenting())
		   return;
	   IlpExpansionStrategy strat = node.getExpansionStrategy();
	   if (strat != null)
	   {
		   // Children that were never loaded have no representations, so there is nothing to
		   // remove.
		   if (strat.areChildrenLoaded(node))
		   {
			   Enumeration children = node.children();
			   IlpTreeNode tempNode = null;
			   while (children.hasMoreElements())
			   {
				   tempNode = (IlpTreeNode) children.nextElement();
				   
				   // the removal is registered before recursing into the child's own children
				   project.getSupport().addRORemoved(tempNode);
				   removeChildRepresentations(project, tempNode);
				   
				   removeRepresentation(tempNode.getIlpObject().getIdentifier());				  				 
			   }
		   }
	   }
   }
   
   /**
    * Adds several nodes under one parent in a single model update, keeping the children sorted by
    * the comparator.
    */
   static class DoAddCollection extends Doable
   {
      List addedNodes;
      IlpTreeNodeHelper parentNode;
      Comparator comparator;
      MutableTreeNode rootNode;
      
      /**
       * Used when a list of nodes is added at the same time to an already existing tree node.
       * 
       * @param addedNodes list of nodes to add
       * @param parentNode node to which nodes are being added
       * 
       */
      public DoAddCollection(IlpAbstractTreeAdapter adapter,  MutableTreeNode rootNode, List addedNodes, IlpTreeNodeHelper parentNode, 
    		  Comparator comparator){
    	 super(adapter);
    	 this.rootNode = rootNode; 
		 this.addedNodes = addedNodes;
		 this.parentNode = parentNode;
		 this.comparator = comparator; 
		 
		 // The new nodes are registered with the support when the command is built, before the
		 // model changes.
		 support.addROsAdded(addedNodes);
		 
		 // The adapter constructor runs the command at once; the project constructor below leaves
		 // it for the project's syncRun.
		 syncRun();
      }
      
      public DoAddCollection(IlpModelUpdate project, MutableTreeNode rootNode, List addedNodes, IlpTreeNodeHelper parentNode, 
    		  Comparator comparator){
         super(project);
         this.rootNode = rootNode; 
         this.addedNodes = addedNodes;
  		 this.parentNode = parentNode;
  		 this.comparator = comparator; 
  		 
  		 support.addROsAdded(addedNodes);
      }
      
      public void doIt(IlpTreeModel model)
      {
         
         List newVector = new ArrayList(parentNode.getChildren());
      
         newVector.addAll(addedNodes);
         
         // With a null comparator, Collections.sort uses the elements' natural ordering.
         Collections.sort(newVector,comparator);
         
         parentNode.setChildren(newVector);
         
         /* If our roots have been modified : notify complete modification*/
         if(parentNode == rootNode ){
        	 
        	 // For the root insertion node, one structure-changed event covers the whole rebuilt
        	 // list.
        	 model.nodeStructureChanged(parentNode);	 
         }
         else{    	 
			 // The positions of the added nodes are collected in ascending order. For example,
			 // existing [B, D] plus added [A, C] sort to [A, B, C, D], which gives indices [0, 2].
			 int[] insertionIndices = new int[addedNodes.size()];
			 
			 int j = 0,k = 0;
			 for(j = 0; j < newVector.size();j++){
				 if(addedNodes.contains(newVector.get(j))){
					insertionIndices[k++] = j; 
				 }     
			 }
        	 model.nodesWereInserted(parentNode, insertionIndices);
         }      
      }
   }
   
   /**
    * Swaps an old node for a new one under the old node's parent. The new node keeps the old
    * node's index when there is no comparator; otherwise it goes to its sorted position.
    */
   static class DoReplace extends Doable
   {
      IlpTreeNode oldNode;
      IlpTreeNode newNode;
      Comparator comparator;
      /**
	   * {@inheritDoc}   
       * @param newNode new node to be inserted 
	   */
      public DoReplace(IlpAbstractTreeAdapter treeAdapter, IlpTreeNode oldNode,IlpTreeNode newNode, 
    		  Comparator comparator){
    	  
    	  super(treeAdapter);
		  this.oldNode = oldNode;
		  this.newNode = newNode;
		  this.comparator = comparator;
		  
		  support.addROAdded(newNode);	
		  support.addRORemoved(oldNode);
		  syncRun();
      }
      
      public DoReplace(IlpModelUpdate project,IlpTreeNode oldNode,IlpTreeNode newNode, 
    		  Comparator comparator){
    	  
    	  super(project);
		  this.oldNode = oldNode;
		  this.newNode = newNode;
		  this.comparator = comparator;
		  
		  support.addROAdded(newNode);	
		  support.addRORemoved(oldNode);
		  
      }
      
      public void doIt(IlpTreeModel model)
      {
    	 // The old node must still be attached to a parent when doIt runs.
    	 MutableTreeNode parentNode = (MutableTreeNode)oldNode.getParent();
    	 
         // The old index is read before removal, so that with no comparator the new node goes back
         // to the same place.
         int oldIndex = parentNode.getIndex((MutableTreeNode)oldNode);
         int newIndex = oldIndex;
         
         parentNode.remove(oldIndex);
         
         if( comparator == null){
        	 parentNode.insert((MutableTreeNode)newNode,oldIndex);
         }
         else{
        	 // The insertion index is searched among the children left after the old node was
        	 // removed.
        	 newIndex = findInsertionIndex(newNode, comparator, parentNode, parentNode.getChildCount());
        	 parentNode.insert(newNode, newIndex );	 
         }
    	  
    	  
         // Every branch ends in nodeStructureChanged on the parent, which reloads that parent's
         // whole subtree.
         if(!oldNode.isLeaf()){
        	 
			 // when non leaf node is replaced with leaf -> nodeStructureChanged is called

			 model.nodeStructureChanged(parentNode);
         }
         else{
        	 if(newIndex == oldIndex){
        		 // when nodes are replaced and index is preserved, nodeStructureChanged is called
	       		 model.nodeStructureChanged(parentNode);
        	 }
	   	     else{
	   	    	 // when nodes are replaced but index changed, nodeStructureChanged is called as well
	   	    	 model.nodeStructureChanged(parentNode);
			 } 
         }	 
      }
   }
   
  static class DoRemoveAllRoots extends Doable
  {
      MutableTreeNode parentNode;
      List roots;
      
      public DoRemoveAllRoots(IlpContainmentTreeAdapter adapter, MutableTreeNode parentTreeNode,List roots){
		  super(adapter);
	      this.roots = roots;
	      this.parentNode = parentTreeNode;  
  
		  // Every representation object is reported removed, not just the roots.
		  support.addROsRemoved(adapter.getRepresentationObjects());
		  
		  syncRun();
      }
      
      public DoRemoveAllRoots(IlpModelUpdate project, MutableTreeNode parentTreeNode,List roots, Collection links){
   		  super(project);
 	      this.roots = roots;
 	      this.parentNode = parentTreeNode;  
      }
      
      public void doIt(IlpTreeModel model)
      {
		 Iterator iter = roots.iterator();
		 IlpTreeNode tempNode = null;
		 
		 while(iter.hasNext()){
		    tempNode = (IlpTreeNode)iter.next();
			// If remove throws IllegalArgumentException for a node that is not a child of
			// parentNode, the error is ignored, and the remaining roots are still removed.
			try{ parentNode.remove((MutableTreeNode)tempNode); } catch (IllegalArgumentException e) {} 
	     }
		 // a single node structure changed event once all roots are removed
   		 model.nodeStructureChanged(parentNode);
      }
   }
   
	  
   
   static class DoRemove extends Doable
   {
	  IlpTreeNode node;
      
      public DoRemove(IlpAbstractTreeAdapter adapter, IlpTreeNode node){
    	  super(adapter);
		  this.node = node;
		  support.addRORemoved(node);
		  syncRun();
      }
      public DoRemove(IlpModelUpdate project, IlpTreeNode node){
    	  super(project);
		  this.node = node;
		  support.addRORemoved(node);
      }
      
      public void doIt(IlpTreeModel model){
		 // Removing the node takes its whole subtree out of the model.
		 model.removeNodeFromParent(node);
      }
   }
   
   
   /**
    * Refreshes how a node is displayed. It does not register anything with the support, because no
    * node is added or removed.
    */
   static class DoUpdate extends Doable
   {
	   
	  IlpTreeNode node;
      
      public DoUpdate(IlpAbstractTreeAdapter adapter, IlpTreeNode node){
    	  super(adapter);
		  this.node = node;
		  syncRun();
      }
      public DoUpdate(IlpModelUpdate project, IlpTreeNode node){
    	  super(project);
		  this.node = node;
      }
      
      public void doIt(IlpTreeModel model){
 		 model.nodeChanged(node);
      }
   }
   
   
   static class DoAdd extends Doable
   {
      IlpTreeNode node;
      MutableTreeNode parentNode;
      Comparator comparator;
      
      public DoAdd(IlpAbstractTreeAdapter adapter, IlpTreeNode node, MutableTreeNode parentNode, Comparator comparator){
         super(adapter);
         this.node = node;
         this.parentNode = parentNode;
         this.comparator = comparator;
         
         support.addROAdded(node);
         
         syncRun();
      }
      
      public DoAdd(IlpModelUpdate project, IlpTreeNode node, MutableTreeNode parentNode, Comparator comparator){
    	  super(project);
		  this.node = node;
		  this.parentNode = parentNode;
		  this.comparator = comparator;
		  
		  support.addROAdded(node);
	  }
	  
      public void doIt(IlpTreeModel model){
    	  
		 // Without a comparator the node is appended after the last child.
		 int index = parentNode.getChildCount();
		  
		 if(comparator != null){
			 // With a comparator the node goes to the sorted position among the current children.
			 index = findInsertionIndex(node, comparator, parentNode, parentNode.getChildCount());
		 }
		  
		 model.insertNodeInto(node,parentNode, index);
	  
      }
   }
   
}
