/*
 * Merges a batch of new child nodes into one parent's children by natural order of display text,
 * then fires a single insertion event through the model. It keeps no state beyond the call, so a
 * new instance is built for each batch.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import javax.swing.tree.MutableTreeNode;

/**
 * 
 *Sorts the node in Natural order
 * This class should be used in a purely single threaded manner. 
 *
 */
public class ObjectStatusNodesSorter {
	
	private ObjectStatusTreeTableModel model;
	private MutableTreeNode[] nodes;
	private ObjectStatusTreeNode objectStatusTreeNode;

	ObjectStatusNodesSorter(ObjectStatusTreeTableModel model, MutableTreeNode[] nodes, ObjectStatusTreeNode objectStatusTreeNode){
		this.model = model;
		this.nodes = nodes;
		this.objectStatusTreeNode = objectStatusTreeNode;
	}
	
	public void insertChildrenInSortedOrder() {
		
		if(nodes!=null)
		{
			// Each search starts where the previous node was placed, so later nodes never land
			// before earlier ones.
			int index = 0;
			ObjectStatusNaturalSortComparator comparator = new ObjectStatusNaturalSortComparator();
			int[] childIndices = new int[nodes.length];
			for(int counter = 0;counter<nodes.length;counter++){
				String toBeInsertedNode = ((ObjectStatusTreeNode)nodes[counter]).getDisplayText();
				boolean flag=false;
				int childCount = objectStatusTreeNode.getChildCount();
				// Example: children [a2, a10], nodes [a1, a5]. a1 sorts before a2 and goes to 0;
				// the search for a5 starts at 1, passes a2 and lands at 2 before a10, giving
				// indices [0, 2].
				for(int i=index;i<childCount;i++){
					String childDisplayText = ((ObjectStatusTreeNode)objectStatusTreeNode.getChildAt(i)).getDisplayText();
					int compareTo = comparator.compareDisplayText(toBeInsertedNode, childDisplayText);
					// Only a strictly smaller result inserts, so a node equal to a child goes
					// after it.
					if(compareTo<0){
						index = i;
						flag=true;
						childIndices[counter] = index;
						objectStatusTreeNode.insert(nodes[counter], index);
						break;
					}
				}
				// No child sorts after the node, so it is appended at the end.
				if(!flag)
				{
					index = childCount;
					childIndices[counter] = index;
					objectStatusTreeNode.insert(nodes[counter], childCount);
				}
				index++;
			}
			// Indices are final positions, read back after every insert.
			nodesWereInserted(childIndices);
		}
	}
	
	void nodesWereInserted(int[] childIndices) {
		this.model.nodesWereInserted(objectStatusTreeNode, childIndices);
	}
}
