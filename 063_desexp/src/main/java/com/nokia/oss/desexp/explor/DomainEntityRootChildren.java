package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desser.serreg.SRNodeInfo;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * This class is to present the children of the root in with specific type of the DomainEntity in object
 * explorer.
 *
 * 1.  For each type of the object which is the root of the DomainEntities, a DomainEntityRootChildren will be
 * created for the root node.
 * 2.  The DomainEntityRootChildren receives the notification on the type of the objects by implementing the
 * interface DomainEntityListener
 */
public class DomainEntityRootChildren extends DomainEntityChildrenBase
implements DomainEntityListener
{
    private static final String COM_NOKIA_OSS_DESEXP = "com.nokia.oss.desexp";
	private EntityCollator myCollator = null;
    private String myRelationship;
    private String myType;
    /**
     * Entities whose nodes are known to be shown. Adds and removes go through the event dispatcher
     * thread; dispose clears the set on the Swing thread.
     */
    private Set /*DomainEntity*/ myVisibleNodes = new HashSet();
    
    /** Creates a new instance of DomainEntityRootChildren */
    public DomainEntityRootChildren(String domainEntityType, String relationship, AbstractTool tool) {
        super(relationship, tool);
        myType = domainEntityType;
        myRelationship = relationship;
        setRoot(this);
    }

    /**
     * overwrite the interface method for the event
     * @param domainEntityEvent
     */
    public void aspectAdded(DomainEntityEvent domainEntityEvent) 
    {
    	logger.log(Level.FINEST,"ignoring aspectAdded {0}",domainEntityEvent.toString());
    }
    
    /**
     * overwrite the interface method for the event
     * @param domainEntityEvent
     */
    public void aspectChanged(DomainEntityEvent domainEntityEvent) 
    {
        logger.log(Level.FINEST,"handling aspectChanged {0}",domainEntityEvent.toString());
    	// An aspect change may move an entity into or out of the filter, so it takes the same
    	// add-or-remove path as creation.
    	createNodeIfVisible(domainEntityEvent);
    }

    /**
     * The path to the entity is rebuilt and a node is added or removed to match the filter. A
     * deleted entity needs no node, so that exception is only logged.
     */
    private void createNodeIfVisible(DomainEntityEvent event) 
    {
		DomainEntity entity = event.getEntity();
        try 
        {
            if(isParentShownOrIsRoot(entity))
            {
                DomainEntity[] rootpath = findPathFromRoot(entity);
                if (rootpath != null) 
                {
                    checkVisibility(rootpath);
                }
            }
        }catch (AgentException agex) {      
            ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_DESEXP).notify(ErrorManager.INFORMATIONAL,agex);           
        } 
        catch (EntityDeletedException e) 
        {
            logger.log(Level.FINEST," Entity Deleted Exception Occured " +e);       
        }   	
    }
    
    /**
     * overwrite the interface method for the event
     * @param domainEntityEvent
     */
    public void aspectRemoved(DomainEntityEvent domainEntityEvent) {
    	logger.log(Level.FINEST,"ignoring aspectRemoved Event {0}",domainEntityEvent);
    }

    /**
     * Overwrite the method from DomainEntityChildrenBase, the logic is as follow:
     *
     * 1.  DomainEntityRootChildren de-register the DomainEntityListener the root children.
     * 2.  delegate the same logic to the super class DomainEntityChildrenBase
     */
    public void dispose() 
    {
        // Teardown runs in two phases: listener removal on the event dispatcher thread, then node
        // cleanup on the Swing thread. The finally block makes sure the Swing part runs even when
        // deregistration throws.
        EventDispatcher.getDefault().post(
        		new Runnable()
        		{
        			public void run() 
        			{
                        try 
                        {
                            EventChannelURL channel = EventChannelURL.entityChannel(getType());
                            if (EventDispatcher.getDefault().isRegistered(channel,DomainEntityRootChildren.this)) 
                            {

                                EventDispatcher.getDefault().removeDomainEntityListener(channel,DomainEntityRootChildren.this);
                            }
                        } catch (Exception e) {                   
                                ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_DESEXP).notify(ErrorManager.INFORMATIONAL,e);
                        } finally {
                            SwingUtilities.invokeLater(
                                    new Runnable() 
                                    {
                                        public void run() 
                                        {
                                            DomainEntityRootChildren.super.removeNotify();
                                            myVisibleNodes.clear();
                                            if(CustomSettings.isObjectFilterCacheEnabled())
                                            {
                                                disposeChildren();
                                            }
                                            WeakDomainEntityListener.deregisterListeners();
                                        }
                                    }
                            );
                        }
        			}
        		}
        );
    }

    //DomainEntityListener
    
    /**
     * overwrite the interface method for the event
     * @param domainEntityEvent
     */
    public void entityCreated(DomainEntityEvent domainEntityEvent) 
    {
        logger.log(Level.FINEST,"handling entityCreated {0}",domainEntityEvent);
        createNodeIfVisible(domainEntityEvent);        
    }

    /**
     * overwrite the interface method for the event
     * @param domainEntityEvent
     */
    public void entityDeleted(DomainEntityEvent domainEntityEvent) 
    {
        logger.log(Level.FINEST,"entityDeleted {0}",domainEntityEvent);
        assert (EventDispatcher.getDefault().isEventDispatchThread());
        assert(myVisibleNodes != null);
        assert(domainEntityEvent != null);
        // This only forgets the entity; no node is removed here.
        myVisibleNodes.remove(domainEntityEvent.getEntity());   
    }

    public String getType() {
        return myType;
    }

    /**
     * Attach a new node to the DomainEntityChildren with the following steps:
     * 1. Get the SRNodeInfo from the DomainEntity with the call of nodeInfoFactory
     * 2. post a new Runnable to create the actual Node 
     * @param domainEntity
     * @param parentChildren
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    private void addNode(final DomainEntity domainEntity, DomainEntityChildrenBase parentChildren) throws AgentException 
    {
        // Children that are not yet initialized are skipped entirely and get no key.
        if (parentChildren.isItInitialized())
        {
            try 
            {
                logger.log(Level.FINEST,"addNode: {0}", domainEntity);
                // nodeInfoFactory runs on the calling thread; only the addKey work is deferred to
                // the Swing thread.
                SwingUtilities.invokeLater(
                    	new AddNodeRequest(parentChildren, parentChildren.nodeInfoFactory(domainEntity)));
            } catch (EntityDeletedException ex) {
                logger.log(Level.FINEST," Entity Deleted Exception Occured " +ex);    
            }           
        }
    }
    
    /**
     * Only the immediate neighbours at pos-1 and pos+1 are compared, and any mismatch re-sorts all
     * keys. Nodes after index last are ignored. For example, with neighbours B and D and an entity
     * renamed to E, D compares below E, so a sort is triggered.
     */
    private void checkSorting(Node[] nodes, int pos, int last, DomainEntityChildrenBase children, DomainEntity entity) 
    {
        boolean needToSort = false;
        if (pos > 0) 
        {
            ServiceRegistryNode previousNode = (ServiceRegistryNode) nodes[pos -1];
            needToSort = getCollator(entity).compare(previousNode.getDomainEntity(), entity) > 0;
        }
        if (!needToSort && pos < last) 
        {
            Node node = nodes[pos + 1];
            if (node instanceof ServiceRegistryNode) 
            {
                ServiceRegistryNode subsequentNode = (ServiceRegistryNode) node;
                needToSort = getCollator(entity).compare(subsequentNode.getDomainEntity(), entity) < 0;
            }
        }
        if (needToSort) 
        {
            children.sortKeys();
        }
    }
    
    /**
     * Check if the event should be visible or leaf in order to create the node in case that the event is not alreay delivered or created and the node still absent from children node.
     * @param pathFromRoot
     */
    private void checkVisibility(DomainEntity[] pathFromRoot) throws AgentException
    {
        AttributeAccessFilter filterVisitor = null;
        AbstractTool tool = getTool();
        if (tool instanceof DomainEntityExplorer) 
        {
            filterVisitor = ((DomainEntityExplorer) tool).getFilter();
        }
        // With no explorer filter, every path counts as visible.
        boolean visibleFromFilter = filterVisitor == null || filterVisitor.accept(pathFromRoot);
        // A one-element path is a root entity, which lives directly in this children object.
        if (pathFromRoot.length == 1)
        {
            Node node = findRootNode(pathFromRoot[0], true);
            if (visibleFromFilter && node == null) 
            {
                addNode(pathFromRoot[0], this);
            }
            if (!visibleFromFilter && node != null) 
            {
                removeNode(pathFromRoot[0], this);
            }             
        }else
        {
            // The loop walks the path one level at a time and stops as soon as an ancestor is not
            // displayed. For the path [A,B,C], A is looked up among the roots, B under A, and C
            // under B, so parentNode ends as B's node. Only the last level gets the sort check.
            Node parentNode = null;
            Node node = findRootNode(pathFromRoot[0], false);
            for (int i = 1; i < pathFromRoot.length; i++) 
            {
                if (node == null) {
                    // an ancestor node is not shown
                    return;
                }
                parentNode = node;
                node = findNode(pathFromRoot[i], node, i == pathFromRoot.length - 1);
            }
            if (parentNode != null && node == null && visibleFromFilter) 
            {
                addNode(pathFromRoot[pathFromRoot.length - 1], (DomainEntityChildren) parentNode.getChildren());
            }
            if (parentNode != null && node != null && !visibleFromFilter) 
            {
                removeNode(pathFromRoot[pathFromRoot.length - 1], (DomainEntityChildren) parentNode.getChildren());
            }      
        }          
    }
    
    private void createListener(String type) 
    {
        try {
            EventChannelURL channel = EventChannelURL.entityChannel(type);
            // The check prevents a second registration when prepareChildren runs again.
            if (!EventDispatcher.getDefault().isRegistered(channel,this)) 
            
            {
                EventDispatcher.getDefault().addDomainEntityListener(channel,this);
            }
            
        } catch (Exception ex){                          
                ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_DESEXP).notify(ErrorManager.INFORMATIONAL,ex);
        }
    }
    
    /**
     * Only ServiceRegistryNodes are collected, and only initialized DomainEntityChildren are
     * descended into, so subtrees that were never populated are not traversed.
     */
    private void findAllNodes(Node currentNode, Set /*ServiceRegistryNode*/ visibleNodes) 
    {
        if (currentNode instanceof ServiceRegistryNode) 
        {
            ServiceRegistryNode serviceRegistry = (ServiceRegistryNode) currentNode;
            visibleNodes.add(serviceRegistry);
            Children children = serviceRegistry.getChildren();
            if (children instanceof DomainEntityChildren && ((DomainEntityChildren) children).isItInitialized()) 
            {
                Node[] nodes = children.getNodes();
                for (int i = 0; i < nodes.length; i++) 
                {
                    findAllNodes(nodes[i], visibleNodes);
                }
            }
        }
    }
    
    /**
     * Node.setChildren is protected in the served platform, so it is called through reflection.
     */
    private static void setChildren(Node node, Children children) {
        try {
            java.lang.reflect.Method method = Node.class.getDeclaredMethod("setChildren", Children.class);
            method.setAccessible(true);
            method.invoke(node, children);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Find the node in the parent node's children based on DomainEntity's Equal.
     * @param node
     * @return
     */
    private Node findNode(final DomainEntity node, final Node parentNode, boolean isSortRequired) 
    {        
        Children oldChildren = parentNode.getChildren();
        final DomainEntityChildren children;
        // A LEAF parent must first get a DomainEntityChildren before a child can be added.
        // setChildren is only posted under the MUTEX write lock, so it may not yet be attached
        // when this method continues.
        if (oldChildren.equals(Children.LEAF)) 
        {
            children = (DomainEntityChildren)createDomainEntityChildren(node);      
            Children.MUTEX.postWriteRequest(
            		new Runnable()
            		{

						public void run() {
	                        // turn the LEAF parent node into a DomainEntityChildren node with no children.
	                        setChildren(parentNode, children);
	                        logger.log(Level.INFO,"Children is updated for " + parentNode.getDisplayName());							
						}
            });
        }else
        {
            children = (DomainEntityChildren)oldChildren;        
        }
        if (children.isItInitialized())
        {
            Node[] nodes = children.getNodes();
            for (int j = 0; j < nodes.length; j++) 
            {
                if(nodes[j] instanceof ServiceRegistryNode)
                {
                    ServiceRegistryNode currentNode = (ServiceRegistryNode) nodes[j];
                    if (node.equals(currentNode.getDomainEntity())) 
                    {
                        if (isSortRequired) 
                        {
                            // Above the configured maximum child count, the last node is left out
                            // of the neighbour comparison.
                            if(nodes.length > CustomSettings.getMaxChildren())
                            {
                                checkSorting(nodes, j, nodes.length - 2, children, currentNode.getDomainEntity());
                            }else
                            {
                                checkSorting(nodes, j, nodes.length - 1, children, currentNode.getDomainEntity());
                            }
                        }                    
                        return currentNode;
                    }
                }
            }
        }   
        return null;       
    }
    
    /**
     * Find the path from the Service Registry Node's root to the leaf of the DomainEntity.
     * 
     * The logic is as follow:
     * 
     * 1.  Get from the RelationshipKey.isRoot(entity). If true, simply return the DomainEntity[] as the
     * result.
     * 2.  If false, get the parent SR node by RelationshipKey.getAttributeValue(entity).
     * 3.  For the non-null parent entity, then continue the findPathFromRoot(parentEntity) recursively.
     *
     * @param entity assume that this is not null
     * @return null is returned, if the target node has no root, otherwise the path from the root is returned.
     */
    private DomainEntity [] findPathFromRoot(DomainEntity entity) throws AgentException, EntityDeletedException 
    {
        DomainEntity result[] = null;
        // For a cached entity the foreign key is followed upward, one recursive call per ancestor,
        // and the result is ordered root first. For example, C under B under the root A gives
        // [A,B,C]. The result is null if a null parent is reached before a root.
        if(entity.isCached()) 
        {
            RelationshipType rType = entity.getType().getRelationship(myRelationship);
            RelationshipKey foreignKey = rType.getForeignKey();
            if (foreignKey.isRoot(entity)) 
            {
                result = new DomainEntity[1];
                result[0] = entity;
            } else 
            {
                DomainEntity traversedParentEntity = foreignKey.getAttributeValue(entity);
                if (traversedParentEntity != null) 
                {
                    // recursive
                    final DomainEntity[] internalResult = findPathFromRoot(traversedParentEntity);
                    if(internalResult != null)
                    {
                        result = new DomainEntity[internalResult.length + 1];
                        System.arraycopy(internalResult, 0, result, 0, internalResult.length);
                        result[internalResult.length] = entity;
                    }
                }
            }
        }else //entity is created and deleted such cases
        {
            
            // An uncached entity, such as one already created and deleted, is resolved by
            // DomainModel. The path is kept only if its first element is a root.
            result =  DomainModel.getDefault().findPathFromRoot(entity,myRelationship);
            RelationshipType rType = entity.getType().getRelationship(myRelationship);
            RelationshipKey foreignKey = rType.getForeignKey();
            if(result==null || result.length < 1 || ! foreignKey.isRoot(result[0]))
            {
                result = null;
            } 
        }
        return result;        
    }
    
    /**
     * Find the parameter entity in a root tree to see if the tree has that node, if not return null
     * this method compare the nodes in the outer tree (outside of this tree)
     * @param entity
     * @return
     */
    private Node findRootNode(DomainEntity entity, boolean isSortRequired) 
    {
        Node[] nodes = getNodes();   
        for (int j = 0; j < nodes.length; j++) 
        {
            if(nodes[j] instanceof ServiceRegistryNode)
            {
                ServiceRegistryNode currentNode = (ServiceRegistryNode) nodes[j];
                if (entity.equals(currentNode.getDomainEntity()))
                {
                    if(isSortRequired) 
                    {
                        checkSorting(nodes, j, nodes.length - 1, this, currentNode.getDomainEntity());
                    }
                    return currentNode;
                }           
            }
        }   
        return null;       
    }
    
    /**
     * create the collator if possible
     * @param entity
     * @return
     */
	private EntityCollator getCollator(DomainEntity entity) 
	{
		if (myCollator == null) 
		{
		    // The collator is built once from the type id of the first entity it is asked about,
		    // then reused for every later comparison.
		    myCollator = new EntityCollator(entity.getTypeId());
		    myCollator.addSpecialAttribute("displayName", true);
		}
		return myCollator;
	}
    
    /**
     * Wheter should the event being created should be visible or not.
     * A prerequisite check is to make sure that the pin has been acquired
     * before doing anything with the parentEntity's Entity
     * @param entity
     * @return
     */
    private boolean isParentShownOrIsRoot(DomainEntity entity) throws AgentException, EntityDeletedException
    {
        assert EventDispatcher.getDefault().isEventDispatchThread();  
        RelationshipType rType = entity.getType().getRelationship(myRelationship);
        RelationshipKey fk = rType.getForeignKey();  
        // The rules are: an unsupported entity is not shown, a root entity is always shown, and an
        // entity with no parent is also treated as showable.
        if(!fk.isSupported(entity))
        {
        	//not our business;
        	return false;
        }
        else if(fk.isRoot(entity))
        {
            //must show the root node
            return true;
        }
        else
        {
            DomainEntity parentEntity = fk.getAttributeValue(entity);
            return parentEntity == null || myVisibleNodes.contains(parentEntity) || hasPossibleChildren(parentEntity);
        } 
    }

    private boolean hasPossibleChildren(DomainEntity parentEntity) 
    {
        Pin leaf = null;
    	try {
    		// The pin is held only for the relationship lookup. The finally block unpins only when
    		// pinning succeeded.
    		leaf = parentEntity.pin();
    		Relationship relationship = parentEntity.getRelationship(getRelation(),leaf);
            return !relationship.isAlwaysLeaf();
        } catch (EntityDeletedException ex) {            
            logger.log(Level.WARNING,
                " Entity Deleted Exception Occured ",ex);
            return false;
        } catch (AgentException ex) {
            logger.log(Level.SEVERE,
               " AgentException Occured ",ex);    
            ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_DESEXP).notify(ErrorManager.INFORMATIONAL,ex);
            return false;
        }finally
    	{
            if(parentEntity != null && leaf!=null)
            {
                parentEntity.unpin(leaf);
            }
        }
    }
    
    /**
     * Remove a new node from the DomainEntityChildren with the following steps:
     * 1. Get the instance of the DomainEntityChildren
     * 2. post a new Runnable to remove the actual Node from DomainEntityChildren
     * @param domainEntity
     * @param parentChildren
     */
    private void removeNode(final DomainEntity domainEntity, final DomainEntityChildrenBase parentChildren) 
    {  
        if(parentChildren.isItInitialized())
        {
            // Removal is deferred to the Swing thread, and children that are not initialized are
            // left untouched.
            SwingUtilities.invokeLater(
                new RemoveNodeRequest(parentChildren, domainEntity));
        }
    }
        
    protected EntityIterator getChildrenIterator() throws ModelException, LookupException,AgentException 
    {
        DomainModel domainModel = DomainModel.getDefault();           
        return domainModel.loadRoots(getType(),getRelation());
    }

    protected void prepareChildren() 
    {       
        createListener(getType());
    }
       
    void addVisibleNodeEntity(final DomainEntity domainEntity) 
    {      
        // The add is posted to the event dispatcher thread, which is where myVisibleNodes is read,
        // so the caller returns before the add happens.
        EventDispatcher.getDefault().post(
            new Runnable()
            {
                public void run() 
                {
                    myVisibleNodes.add(domainEntity);
                }
            }	
        );

    }

    Node[] getVisibleNodes() throws InterruptedException 
    {
 
       // postAndWait blocks the caller until the traversal has finished on the dispatcher thread.
       // The set drops duplicate nodes, and the array order is unspecified.
       return (Node[]) EventDispatcher.getDefault().postAndWait(
           new RunnableResult()
           {
               public Object run()
               {
	               Set visibleNodes = new HashSet();
	               Node[] rootNodes = getNodes();
	               for (int i = 0; i < rootNodes.length; i++) {
	                   findAllNodes(rootNodes[i], visibleNodes);
	               }
	               return  visibleNodes.toArray(new Node[visibleNodes.size()]);
               }
           });
      
    }

	private static class AddNodeRequest implements Runnable 
	{
		private DomainEntityChildrenBase myChildren;
		private SRNodeInfo myNode;
	    
		public AddNodeRequest(DomainEntityChildrenBase children, SRNodeInfo node) 
		{
		    myChildren = children;
		    myNode = node;
		}

		public void run() 
		{
			// The key is added before its hierarchy is recorded in cache.
			myChildren.addKey(myNode);
			
			// add children tree hierarchy to cache
			cache.addTreeHierarchy(myNode.getDomainEntity().getKey());
		}
    }

	private static class RemoveNodeRequest implements Runnable 
	{
		private DomainEntityChildrenBase myChildren;
		private DomainEntity myEntity;

		public RemoveNodeRequest(DomainEntityChildrenBase children, DomainEntity entity) 
		{
		    myChildren = children;
		    myEntity = entity;
		}
	
		public void run() 
		{
			myChildren.removeKey(myEntity);

			// remove children tree hierarchy from cache
			cache.removeTreeHierarchy(myEntity.getKey());	
		}
	}

    private static final Logger logger = Logger.getLogger(DomainEntityRootChildren.class.getName());	
}
