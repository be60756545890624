package ilog.cpl.tree.internal;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.util.IlpRepresentationObjectMapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class provides support to manage the selection on an IlpTree.
 * 
 * The reason why this class exists is that the selection in a JTree is managed  
 * with TreePath objects which cannot be used to retrieve the IlpObject 
 * related to a selection event.
 *
 * To be aware of selection change, users must register a 
 * TreeSelection Listener.
 * When an event is raised, the method getSelectedObject() or getSelectedObjects() 
 * must then be used to retrieve the modified selection. 
 * 
 *
 * @see javax.swing.tree.TreeSelectionModel 
 */
public class IlpTreeSelectionModelSupport{


	/**
	 * TreeSelectionModel of the tree.
	 */
	protected TreeSelectionModel treeSelectionModel;
	
	/**
	 * Representation object mapper.
	 */
	protected IlpRepresentationObjectMapper representationObjectMapper; 


	/**
	 * Constructor.
	 * @param treeSelectionModel Tree selection model. 
	 */
	public IlpTreeSelectionModelSupport(TreeSelectionModel treeSelectionModel){
		// No mapper is set here. Until setRepresentationObjectMapper is called, the
		// IlpObject-based methods change nothing and isObjectSelected returns false.
		super();
		this.treeSelectionModel = treeSelectionModel;
	}

	/**
	 * Add representation object to selection. 
	 * @param representationObject Representation object to be selected.
	 */
	public void addSelectionRepresentationObject(IlpRepresentationObject representationObject){
		// getTreePathFor gives null for anything that is not an IlpTreeNode, and that null is
		// passed straight to the selection model.
		this.treeSelectionModel.addSelectionPath(this.getTreePathFor(representationObject));
	}

	/**
	 * Add representation objects to selection. 
	 * @param representationObjects Representation objects to be selected.
	 */
	public void addSelectionRepresentationObjects(Collection representationObjects){
		this.treeSelectionModel.addSelectionPaths(this.getTreePathsFor(representationObjects));
	}
	
	/**
	 * Select exactly the specified object.
	 * The representation objects may be null. In this case, the selection is set to empty.
	 * By default, the list of elements is emptied.
	 * @param representationObjects Collection of representation objects.
	 */
	public void setSelectedRepresentationObjects(Collection representationObjects){
		// A null collection is passed on as a null path array.
		this.treeSelectionModel.setSelectionPaths(this.getTreePathsFor(representationObjects));
	}
	
	/**
	 * Remove representation object from selection.
	 * @param representationObject Representation object.
	 */
	public void removeSelectionRepresentationObject(IlpRepresentationObject representationObject){
		this.treeSelectionModel.removeSelectionPath(this.getTreePathFor(representationObject));
	}
	
	/**
	 * Remove a list of representation objects from selection.
	 * @param representationObjects Collection of representation objects.
	 */
	public void removeSelectionRepresentationObjects(Collection representationObjects){
		this.treeSelectionModel.removeSelectionPaths(this.getTreePathsFor(representationObjects));
	}
	
	/**
	 * Select exactly the representation object.
	 * The old selections, if any, should be removed.   
	 * @param representationObject IlpRepresentationObject
	 */
	public void setSelectedRepresentationObject(IlpRepresentationObject representationObject){
		this.treeSelectionModel.setSelectionPath(this.getTreePathFor(representationObject));
	}
	
	/**
	 * Return the Collection of IlpRepresentationObject objects currently selected.
	 * @return Collection The Collection 
	 */
	public Collection getSelectedRepresentationObjects(){
		TreePath[] selected = this.treeSelectionModel.getSelectionPaths();
		if(selected==null){
			return Collections.EMPTY_SET;
		}else{
			// Duplicates collapse in the HashSet and the selection order is lost.
			Collection returned = new HashSet(selected.length);
			for (int i = 0; i < selected.length; i++) 
			{
				returned.add(selected[i].getLastPathComponent());
			}
			return returned;
		}
	}

	/**
	 * Return the representation object currently selected.
	 * @return IlpRepresentationObject The expected representation object.
	 */
	public IlpRepresentationObject getSelectedRepresentationObject(){
		TreePath treePath = this.treeSelectionModel.getSelectionPath();
		if(treePath==null){
			return null;
		}else{
			// Assumes every selected node is an IlpRepresentationObject; any other node type
			// throws ClassCastException.
			return (IlpRepresentationObject) treePath.getLastPathComponent();
		}
	}
	
	/**
	 * Check whether a representation object is selected. 
	 * @param representationObject The representation object.
	 * @return boolean The boolean.
	 */
	public boolean isRepresentationObjectSelected(IlpRepresentationObject representationObject){
		return this.treeSelectionModel.isPathSelected(this.getTreePathFor(representationObject));
	}
	
	// lead accessor --------------------------------------------------
	
	/**
	 * Return lead IlpRepresentationObject. 
	 * @return the lead IlpRepresentationObject
	 */
	public IlpRepresentationObject getLeadSelectionRepresentationObject()
	{
		return this.treeSelectionModel.getLeadSelectionPath()!=null ? 
				((IlpRepresentationObject)this.treeSelectionModel.getLeadSelectionPath().getLastPathComponent()) : null;
	}
	
	
	// TreePath accessor --------------------------------------------------	

	/**
	 * Return TreePath for this representation object within the hierarchically 
	 * Orders.  
	 * @param representationObject Representation object.
	 * @return TreePath The tree path for this representation object. 
	 */
	public TreePath getTreePathFor(IlpRepresentationObject representationObject){
		// There are two passes. The first counts the ancestors, and the second fills the array
		// from the node at the end back to the topmost ancestor at index 0. For C under B under
		// root A, the depth is 3 and the path is [A, B, C].
		TreeNode[] rst = null;
		// A null object, or one that is not an IlpTreeNode, yields a null path. The walk stops at
		// the first node with no parent, so the path begins there.
		if(representationObject instanceof IlpTreeNode){
			TreeNode node = (TreeNode) representationObject;
			int rDepth = 0;
			while(node !=null){
				rDepth ++;
				node = node.getParent();
			}			
			if(rDepth != 0){				
				rst = new TreeNode[rDepth];
				TreeNode rcNode = (TreeNode)representationObject;
				for (int i = rDepth -1 ; i >= 0 ; i--) {
					rst[i] = rcNode;
					rcNode = rcNode.getParent();					
				}
			}			
		}
		if(rst!=null){
			return new TreePath(rst);
		}else{
			return null;
		}
	}
	
	
	/**
	 * Return TreePath for this collection of representation 
	 * objects within the hierarchically Orders.
	 * @param representationObjects A collection of representation objects.
	 * @return TreePath Tree path array, null if List is null. 
	 */
	public TreePath[] getTreePathsFor(Collection representationObjects){
		if(representationObjects == null){
			return null;
		}
		// The array length matches the collection size, and entries are null for objects that have
		// no tree path.
		TreePath[] result = new TreePath[representationObjects.size()];
		Iterator itr = representationObjects.iterator();
		int i = 0;
		while(itr.hasNext()){
			result[i] = this.getTreePathFor((IlpRepresentationObject) itr.next());
			i++;
		}
		return result;
	}

	
	// Methods using IlpObject ******************************************************************************/
		
	
	/**
	 * Returns the IlpObject associated with the selected IlpRepresentationObject if any.
	 * @return An IlpObject or null.
	 */
	public IlpObject getSelectedObject(){
		IlpRepresentationObject selected = this.getSelectedRepresentationObject();
		if(selected!=null)		{
			return selected.getIlpObject();
		} else{
			return null;
		}
	}
	
	/**
	 * Returns the Collection of IlpObject associated with the selected IlpRepresentationObjects if any.
	 * @return A Collection of IlpObject, empty if nothing is selected.
	 */
	public Collection getSelectedObjects(){
		TreePath[] selected = this.treeSelectionModel.getSelectionPaths();
		if(selected==null){
			return Collections.EMPTY_SET;
		}else{
			Collection returned = new HashSet(selected.length);
			IlpObject currentObject = null;
			for (int i = 0; i < selected.length; i++) 
			{
				currentObject = 
					((IlpRepresentationObject)selected[i].getLastPathComponent()).getIlpObject();
				// Selected nodes without an IlpObject are skipped, so the result can be smaller
				// than the number of selected paths.
				if (currentObject != null)
				{
					returned.add(currentObject);
				}
			}
			return returned;
		}
	}
	

	/**
	 * Returns true if the IlpObject is currently selected.
	 * @param IlpObject The 
	 * @return boolean True if the IlpObject is selected else false.
	 */
	public boolean isObjectSelected(IlpObject object){
		if(this.representationObjectMapper!=null){
			return this.isRepresentationObjectSelected(
				this.representationObjectMapper.getRepresentationObject(object));
		}else{
			return false;
		}
	}
	
	/**
	 * Add the IlpObject to selection. 
	 * @param IlpObject The IlpObject.
	 */
	public void addSelectionObject(IlpObject object){
		if(this.representationObjectMapper!=null){
			this.addSelectionRepresentationObject(
					this.representationObjectMapper.getRepresentationObject(object));
		}
	}
	
	/**
	 * Remove the IlpObject from selection.
	 * @param IlpObject
	 */
	public void removeSelectionObject(IlpObject object){
		if(this.representationObjectMapper!=null){
			this.removeSelectionRepresentationObject(
				this.representationObjectMapper.getRepresentationObject(object));
		}
	}
	
	/**
	 * Select exactly the IlpObject.
	 * The IlpObject may be null. In this case, the selection is set to empty.
	 * By default, the list of elements is emptied.
	 * @param IlpObject The IlpObject to select.
	 */
	public void setSelectedObject(IlpObject object){
		// A null object clears the selection even when no mapper is set.
		if(object==null){
			this.treeSelectionModel.clearSelection();
		}else if(this.representationObjectMapper!=null && (object instanceof IlpObject)){
			this.setSelectedRepresentationObject(this.representationObjectMapper.getRepresentationObject(object));	
		}
	}
	
	/**
	 * Select exactly the IlpObject.
	 * The IlpObject may be null. In this case, the selection is set to empty.
	 * By default, the list of elements is emptied.
	 * @param Collection a collection of IlpObject that must be selected.
	 */
	public void setSelectedObjects(Collection objects){
		// A null or empty collection clears the selection. Without a mapper, a non-empty
		// collection leaves the selection unchanged.
		if(objects==null){
			this.setSelectedRepresentationObjects(null);
		}else if(objects.isEmpty()){
			this.setSelectedRepresentationObjects(null);
		}else if(this.representationObjectMapper != null){
			Set selectedRepresentationObjects = new HashSet(objects.size());
			Iterator objectsIt = objects.iterator();
			Object currentobject =null;
			while (objectsIt.hasNext()) 
			{
				currentobject = objectsIt.next();
				// Entries that are not IlpObjects or have no representation object are dropped. If
				// none remain, the empty set clears the selection.
				if(currentobject instanceof IlpObject){
					IlpRepresentationObject ro = this.representationObjectMapper.getRepresentationObject((IlpObject) currentobject);
					if(ro!=null){
						selectedRepresentationObjects.add(ro);	
					}					
				}				
			}
			this.setSelectedRepresentationObjects(selectedRepresentationObjects);
		}
	}

	/**
	 * @param representationObjectMapper the representationObjectMapper
	 */
	public void setRepresentationObjectMapper(IlpRepresentationObjectMapper representationObjectMapper) {
		this.representationObjectMapper = representationObjectMapper;
	}
	
	/**
	 * @return the representationObjectMapper
	 */
	public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
		return this.representationObjectMapper;
	}

	
}
