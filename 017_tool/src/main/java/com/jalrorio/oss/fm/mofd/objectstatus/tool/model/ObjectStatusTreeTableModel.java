/*
 * Supplies the tree table with its columns and cell values and keeps Swing listeners informed as
 * children are inserted and removed. Column 0 is the tree itself; each later column n shows
 * attribute visibleAttributes[n-1] of the row's node. The visible attributes are fixed at
 * construction from the parser's default and type-specific attributes, filtered by the saved
 * visibleColumns setting when present, otherwise by each attribute's own visibility flag. The
 * insertion methods change the parent first and then fire one event with the final indices; the
 * removal methods work out each child's original index before firing one event.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.jalsalor.widgets.treetable.AbstractTreeTableModel;
import com.jalsalor.widgets.treetable.TreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Attribute;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers.ObjectStatusPropertiesParser;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.openide.util.NbBundle;

/**
 * Tree table model that extends third party treetable 
 * models in order to form a model for a Tree Table
 * 
 *
 */
public class ObjectStatusTreeTableModel extends AbstractTreeTableModel {

	private static final Logger LOGGER = Logger
			.getLogger(ObjectStatusTreeTableModel.class.getName());

	/**
	 * Tab type, used to look up type-specific attributes and read by the children loader.
	 */
	private String type = null;

	/**
	 * Ordered list of data columns; its position plus one is the table column number.
	 */
	private List<Attribute> visibleAttributes = new ArrayList<Attribute>();
	private Properties settings;

	public ObjectStatusTreeTableModel(ObjectStatusTreeNode root, String type, Properties settings)
			throws FileNotFoundException, XmlFileParsingFailedException {
		super(root);
		// type and settings must be assigned before setVisibleAttributes, which reads both.
		this.type = type;
		this.settings = settings;
		setVisibleAttributes();

	}

	public int getColumnCount() {
		
		// One extra column for the tree.
		return visibleAttributes.size() + 1;
	}

	public String getColumnName(int column) {
		String columnName = null;
		if (column == 0) {
			columnName = "Objects";
		} else {
			columnName = visibleAttributes.get(column - 1).getDisplayName();
		}
		// The header text comes from the resource bundle, keyed by the column name with a fixed
		// prefix.
		return NbBundle.getMessage(ObjectStatusTreeTableModel.class, "ObjectStatusTreeTableModel."+columnName);
	}

	@SuppressWarnings("rawtypes")
	public Class getColumnClass(int column) {
		Class clazz = null;
		if (column == 0) {
			clazz = TreeTableModel.class;
		} else {
			try {
				// The attribute's declared Java type names the column class; if it cannot be
				// loaded, the error is logged and null is returned.
				clazz = Class.forName(visibleAttributes.get(column - 1).getJavaType());
			} catch (ClassNotFoundException e) {
				LOGGER.log(Level.SEVERE, "Class Not Found", e);
			}
		}
		return clazz;
	}

	public void setValueAt(Object value, Object node, int column) {

	}

	public Object getValueAt(Object node, int column) {
		Object value = null;
		if (column == 0) {
			// The tree column's value is the node itself.
			value = (ObjectStatusTreeNode) node;
		} else {
			value = ((ObjectStatusTreeNode) node).getGuiObject().getAttributeValue(
					visibleAttributes.get(column - 1).getName());
		}
		return value;
	}

	/**
	 * Inserts the nodes as children of the node in natural sort order
	 * and notifies the listeners
	 * 
	 * @param node the parent node
	 * @param nodes the children to insert
	 */
	public void setChildren(ObjectStatusTreeNode node,
			MutableTreeNode... nodes) {

		
        // A new sorter per call merges the nodes into the parent's children and fires the
        // insertion event.
        new ObjectStatusNodesSorter(this,nodes,node).insertChildrenInSortedOrder();
	
	}

	@Override
	public Object getChild(Object parent, int index) {
		return ((ObjectStatusTreeNode) parent).getChildAt(index);
	}

	@Override
	public int getChildCount(Object parent) {
		return ((ObjectStatusTreeNode) parent).getChildCount();
	}

	// Sets visible attributes according to properties values
	private void setVisibleAttributes() throws FileNotFoundException, XmlFileParsingFailedException {
		List<Attribute> attributes = new ArrayList<Attribute>();
		ObjectStatusPropertiesParser propertiesParser = ObjectStatusPropertiesParser
				.getDefault();
		// Add common attributes to the list
		attributes.addAll(propertiesParser.getDefaultAttributes());

		// Add tab specific attributes to the list.

		if (propertiesParser.getAdditionalAttributes(type) != null) {
			attributes.addAll(propertiesParser.getAdditionalAttributes(type));
		}
		// A saved visibleColumns setting takes precedence over the visibility flags.
		if (settings.containsKey("visibleColumns")) // check if
																				// settings
																				// had any
																				// setting
																				// for
																				// visible
																				// columns
		{
			setVisibleAttributesAccordingToSettings(attributes);
		} else {
			setVisibleAttributes(attributes);
		}
	}
	
	public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int index)
    {
		// The child is inserted before the event so listeners find it at the given index.
		int[] childIndices = new int[1]; 
		parent.insert(newChild, index);
		childIndices[0] = index;
		nodesWereInserted(parent,childIndices);
    }
	//This method should be used when multiple children are added.
	public void addNodes(MutableTreeNode parent, ObjectStatusTreeNode[] newChildren){
		
			// Merges the new children into the already sorted children in a single pass, after
			// sorting newChildren in place. Example: existing [a2, a10], new [a20, a1, a5]. a1 goes
			// to 0, a5 to 2, and a20 is appended at 4, giving indices [0, 2, 4]. A new node equal
			// to a child goes before it.
			ObjectStatusNaturalSortComparator naturalSortComparator = new ObjectStatusNaturalSortComparator();
			sortArrayBasedOnDisplayName(newChildren,naturalSortComparator);
			int numOfAddedChildren = 0;
			int[] childIndices = new int[newChildren.length];
			// The child count is re-read on each pass because every insertion grows it; after an
			// insert at childIndex, the existing child has moved to childIndex+1, so the next new
			// child is compared with that same child.
			for(int childIndex = 0;childIndex < parent.getChildCount() && numOfAddedChildren < newChildren.length;childIndex++){
				ObjectStatusTreeNode child = getChildAt(parent,childIndex);
				ObjectStatusTreeNode newChild = newChildren[numOfAddedChildren];
				// A new child that sorts equal to or before the current child is placed at its
				// index.
				if(naturalSortComparator.compareDisplayText(newChild.getDisplayText(), child.getDisplayText())<=0){
					parent.insert(newChild, childIndex);
					logAddedChild(parent, childIndex, newChild);
					childIndices[numOfAddedChildren++] = childIndex;
				}
			}
			
			// New children that sort after every existing child are appended, continuing the index
			// array.
			addRemainingChildren(parent, newChildren, numOfAddedChildren,childIndices);
			
			nodesWereInserted(parent,childIndices);
	}
	//Notifies the listeners about inserted children.
	public void nodesWereInserted(TreeNode node, int[] childIndices) {
		// No event is fired without listeners or when no indices were given.
		if (myListeners != null && node != null && childIndices != null
				&& childIndices.length > 0) {
			int cCount = childIndices.length;
			Object[] newChildren = new Object[cCount];
			for (int counter = 0; counter < cCount; counter++) {
				// Children are read at their indices after insertion, so the indices must be their
				// final positions.
				newChildren[counter] = node.getChildAt(childIndices[counter]);
			}
			fireTreeNodesInserted(this, getPathToRoot(node), childIndices,
					newChildren);
		}
	}
	//Removes node from parent
	public void removeNodeFromParent(MutableTreeNode node)
    {
        // The index is taken before removal, since afterwards the node no longer belongs to the
        // parent.
        MutableTreeNode parent = (MutableTreeNode)node.getParent();
        if(parent == null)
            throw new IllegalArgumentException("node does not have a parent.");
        int[] childIndex = new int[1];
        Object[] removedArray = new Object[1];
        childIndex[0] = parent.getIndex(node);
        parent.remove(childIndex[0]);
        removedArray[0] = node;
        nodesWereRemoved(parent, childIndex, removedArray);
    }
	//removes multiple node
	public void removeNodesFromParent(MutableTreeNode[] children)
    {
		if(children == null) {
			LOGGER.log(Level.WARNING, "children can not be null");
			return;
		}
			
		// The first child's parent is used for every child; an empty array throws here.
		MutableTreeNode parent = (MutableTreeNode)children[0].getParent();
        if(parent == null)
            throw new IllegalArgumentException("node does not have a parent.");
        // Removing in ascending index order lets each original index be rebuilt from the current
        // one.
        sortArrayBasedOnIndex(children, parent);
        
        int[] childIndices = new int[children.length];
        
        for(int i=0;i<childIndices.length;i++){
        	MutableTreeNode nodeToBeDeleted = children[i];
        	// Each earlier removal has shifted this child down by one, so adding i gives its
        	// original index. Example: children at 1 and 3; the first is removed at 1, the second
        	// is then at 2, and 2 + 1 = 3.
        	childIndices[i] = parent.getIndex(nodeToBeDeleted) + i;
        	parent.remove(nodeToBeDeleted);
        	LOGGER.log(Level.FINEST, "Removed child node {0} from parent {1}", new Object[]{nodeToBeDeleted, parent});
        }
        // The array passed on is the index-sorted one, matching childIndices position by position.
        nodesWereRemoved(parent, childIndices, children);
    }
	public void nodesWereRemoved(TreeNode node, int[] childIndices, Object[] removedChildren)
	{
		if (node != null && childIndices != null)
		{
		    fireTreeNodesRemoved(this, getPathToRoot(node), childIndices, removedChildren);
		}
	}
	
	public void updateChildren(TreeNode parent, int[] childIndices) {
		treeNodesChanged(parent, childIndices);
	}
	public TreeNode[] getPathToRoot(TreeNode aNode) {
		return getPathToRoot(aNode, 0);
	}
	/**
	 * returns the tool settings
	 * @return the tool settings
	 */
	public Properties getToolSettings() {
		return settings;
	}
	
	@Override
	public boolean isLeaf(Object node) {
		// Every node is reported as a non-leaf, whatever its child count.
		return false;
	}

	private ObjectStatusTreeNode getChildAt(MutableTreeNode parent, int childIndex) {
		return (ObjectStatusTreeNode)parent.getChildAt(childIndex);
	}

	private void sortArrayBasedOnDisplayName(ObjectStatusTreeNode[] nodes,
			final ObjectStatusNaturalSortComparator naturalSortComparator) {
		
		Arrays.sort(nodes,new Comparator<ObjectStatusTreeNode>(){

			@Override
			public int compare(ObjectStatusTreeNode node1,
					ObjectStatusTreeNode node2) {
				return naturalSortComparator.compareDisplayText(node1.getDisplayText(), node2.getDisplayText());
			}
			
		});
	}

	private void sortArrayBasedOnIndex(MutableTreeNode[] children,
			final MutableTreeNode parent) {
		
		Arrays.sort(children, new Comparator<MutableTreeNode>(){

			@Override
			public int compare(MutableTreeNode node1,
					MutableTreeNode node2) {
				// Orders nodes by their current position under the parent.
				return parent.getIndex(node1) - parent.getIndex(node2);
			}
			
		});
		
	}

	private void addRemainingChildren(MutableTreeNode parent,
			ObjectStatusTreeNode[] newChildren, int numOfAddedChildren, int[] childIndices) {
		// Appending starts at the current end, which already includes children merged in the first
		// pass.
		int childIndex = parent.getChildCount();
		int localNumOfAddedChildren = numOfAddedChildren;
		while(localNumOfAddedChildren<newChildren.length){
			ObjectStatusTreeNode newChild = newChildren[localNumOfAddedChildren];
			parent.insert(newChild,childIndex);
			logAddedChild(parent, childIndex, newChild);
			childIndices[localNumOfAddedChildren++] = childIndex++; 
		}
	}


	private Map<String, Attribute> getAttributeMap(
			List<Attribute> attributes) {
		Map<String,Attribute> attributeMap = new HashMap<String, Attribute>();
		for(Attribute attribute:attributes){
			// Keyed by display name; a later attribute with the same display name replaces an
			// earlier one.
			attributeMap.put(attribute.getDisplayName(), attribute);
		}
		return attributeMap;
	}

	private void setVisibleAttributes(List<Attribute> attributes) {
		for (Attribute attribute : attributes) {
			if (attribute.isIsVisible()) {
				visibleAttributes.add(attribute);
			}
		}
		
	}

	private void setVisibleAttributesAccordingToSettings(
			List<Attribute> attributes) {
		
		Map<String, Attribute> attributeMap = getAttributeMap(attributes);
		
		String savedColumns = settings.getProperty("visibleColumns");
		// Saved names are joined with "#@#", and the first piece is skipped by starting at 1.
		// Example: "A#@#B C" yields ["A", "B C"], and only "BC" is looked up.
		String[] savedColNames = savedColumns.split("#@#"); // split according
										    // to the
															// delimiter while
															// setting the
															// value in map
		for (int i = 1; i < savedColNames.length; i++) {
			// Whitespace is stripped before the lookup, so the saved name must match a display
			// name without spaces.
			String columnName = savedColNames[i].replaceAll("\\s+","");
			// A name with no matching attribute adds null to the list.
			visibleAttributes.add(attributeMap.get(columnName));
		}
	}

	private void logAddedChild(MutableTreeNode parent, int childIndex,
			ObjectStatusTreeNode newChild) {
		LOGGER.log(Level.FINEST, "Added new child {0} under {1} at index {2}", new Object[]{newChild, parent, childIndex});
	}

	public String getType() {
		return type;
	}

	public List<Attribute> getVisibleAttributes() {
		return visibleAttributes;
	}



}
