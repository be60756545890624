/*
 * Applies changes to the class filter's selection and owns the tree, row, list and selection
 * models plus a search helper. Toggling a node or a subtree flips each node's selected flag and
 * mirrors it into the SelectedClassHierarchy singleton and the outline selection paths. It also
 * collects the changed nodes in selectedNodes, so the list model receives them in one batch.
 * Subtree walks share the FilteredObjectClassTreeNodeCache singleton with SearchController, and
 * each walk clears it first. If the cache reports a cyclic node, every change made by that walk is
 * reversed instead of being published.
 */
package com.nokia.oss.mofcli.client.filter.controller;

import com.nokia.oss.mofcli.client.filter.model.ClassListOutlineSelectionModel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassListModel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassRowModel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeModel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.model.ReleaseDependentNode;
import com.nokia.oss.mofcli.client.filter.model.ReleaseIndependentNode;
import com.nokia.oss.mofcli.client.filter.model.SelectedClassHierarchy;
import com.nokia.oss.mofcli.client.filter.util.FilteredObjectClassTreeNodeCache;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.netbeans.swing.outline.RowModel;

/**
 * Central controller for the class filter.
 * <p>
 * All updates to the data models are routed via this controller.
 * </p>
 */
public class ClassFilterController {

    private TreeModel treeModel;
    private RowModel rowModel;
    private ObjectClassListModel objectClassListModel;
    private boolean showRelease;
    private ObjectClassTreeNode root;
    private ClassListOutlineSelectionModel selectionModel = null;
    private SearchController searchController;
    /**
     * Scratch buffer of nodes changed by the current public call; each toggling method clears it
     * first and hands it to the list model, or to the rollback, at the end.
     */
    private List<ObjectClassTreeNode> selectedNodes;
    private FilteredObjectClassTreeNodeCache cache=null;

    
    /**
     * selectedNodes is created last, so no selection method may run before construction finishes.
     * setShowRelease runs twice here, directly and via initModel, and each run builds a fresh root
     * and tree model.
     */
    public ClassFilterController(boolean showRelease) {

        setShowRelease(showRelease);
        initRowModel();
        initListModel();
        initSelectionModel();
        initModel(showRelease);
        initSearchController();
        selectedNodes = new ArrayList<>();
    }

    private void initSearchController() {
        searchController = new SearchController();
        
    }

    private void initModel(boolean showRelease) {

        setShowRelease(showRelease);
    }

    private void initSelectionModel() {
        selectionModel = new ClassListOutlineSelectionModel();
    }
    
    /**
     * Replaces the root and tree model on every call, so views must fetch getClassTreeModel again
     * afterwards. True gives a ReleaseDependentNode root and false a ReleaseIndependentNode root,
     * and the flag is pushed to SelectedClassHierarchy to keep both in step.
     */
    public void setShowRelease(boolean showRelease) {
        this.showRelease = showRelease;
        if (showRelease) {
            root = new ReleaseDependentNode();
        } else {
            root = new ReleaseIndependentNode();
        }
        treeModel = new ObjectClassTreeModel(root);
        SelectedClassHierarchy.getInstance().setShowRelease(showRelease);
    }

    private void initRowModel() {
        setRowModel(new ObjectClassRowModel(this));
    }

    private void initListModel() {
        objectClassListModel = new ObjectClassListModel();
    }
    
    public TreeModel getClassTreeModel() {
        return treeModel;
    }
    
    public boolean isShowRelease() {
        return showRelease;
    }
    
    private void setRowModel(RowModel rowModel) {
        this.rowModel = rowModel;
    }

    public RowModel getRowModel() {
        return rowModel;
    }
    
    /**
     * Toggles one node without touching its children: an unselected node is selected and appended
     * to the list model, and a selected one is deselected and removed. The cast throws
     * ClassCastException for any other node type.
     */
    public void setNodeAsSelected(DefaultMutableTreeNode nodeToBeSelected) {
        ObjectClassTreeNode node = (ObjectClassTreeNode)nodeToBeSelected;
        boolean selected = node.isSelected();
        selectedNodes.clear();
        if(!selected)
        {
            addNode(node, selected);
            objectClassListModel.addElements(selectedNodes);
        }else{
            removeNode(node, selected);
            objectClassListModel.removeElements(selectedNodes);
        }
    }

    /**
     * The caller passes the node's current state, so setSelected(!selected) flips it; the node is
     * recorded in selectedNodes for the later batch update or rollback.
     */
    private void removeNode(ObjectClassTreeNode node, boolean selected) {
        node.setSelected(!selected);
        SelectedClassHierarchy.getInstance().removeFromSelectedClass(node);
        removeSelectionPath(node);
        selectedNodes.add(node);
    }

    private void addNode(ObjectClassTreeNode node, boolean selected) {
        node.setSelected(!selected);
        SelectedClassHierarchy.getInstance().addToSelectedClass(node);
        addSelectionPath(node);
        selectedNodes.add(node);
    }

    /**
     * Selects the node if needed, then its unselected descendants. If the walk meets a node the
     * cache does not accept, such as A under B under A, it stops and removeSelectedNodes deselects
     * what this call selected, leaving the list model unchanged.
     */
    public void addNodesAndItsChildren(ObjectClassTreeNode node) {
        boolean selected = node.isSelected();
        selectedNodes.clear();
        if(!selected)
        {
            addNode(node, selected);
        }
        cache = FilteredObjectClassTreeNodeCache.getInstance();
        cache.clearData();
        recursiveChildNodeAdditionToSelectedList(node);
        if(!cache.containsCyclicNode())
        {
            objectClassListModel.addElements(selectedNodes);
        }else{
            removeSelectedNodes(selectedNodes);
        }
    }

    /**
     * Mirror of addNodesAndItsChildren: it deselects the node and its selected descendants, and on
     * a detected cycle it re-selects what this call deselected instead of updating the list model.
     */
    public void removeNodesAndItsChildren(ObjectClassTreeNode node) {
        selectedNodes.clear();
        boolean selected = node.isSelected();
        if(selected)
        {
            removeNode(node, selected);
        }
        cache = FilteredObjectClassTreeNodeCache.getInstance();
        cache.clearData();
        recursiveChildNodeRemovalSelectedList(node);
        if(!cache.containsCyclicNode())
        {
        objectClassListModel.removeElements(selectedNodes);
        }else{
            addSelectedNodes(selectedNodes);
        }
    }

    public ObjectClassListModel getObjectClassListModel() {
        return objectClassListModel;
    }

    public void addSelectionPath(ObjectClassTreeNode node) {
        selectionModel.addSelectionPath(node);
    }
    
    public void removeSelectionPath(ObjectClassTreeNode node) {
        selectionModel.removeSelectionPath(node);
    }

    public TreePath[] getSelectionPaths() {
        return selectionModel.getSelectionPaths();
    }

    public ClassListOutlineSelectionModel getSelectionModel() {
        return selectionModel;
    }

    /**
     * Reads the list's nodes before clearing it, because that list is what tells this method which
     * nodes carry the selected flag.
     */
    public void clearSelection() {
        List<ObjectClassTreeNode> selectedNodesInList = objectClassListModel.getSelectedNodesInList();
        for(ObjectClassTreeNode node:selectedNodesInList){
            node.setSelected(false);
        }
        objectClassListModel.clear();
        selectionModel.clear();
        SelectedClassHierarchy.getInstance().clearSelectedClassHierarchies();
    }
    
    public void searchModel(ObjectClassTreeNode root,String searchText){
        searchController.searchModel(root,searchText);
        
    }
    
    /**
     * Iterates a copy because removeNode appends to this same list, which would otherwise throw
     * ConcurrentModificationException. Passing isSelected() makes removeNode flip each node back
     * to unselected.
     */
    private void removeSelectedNodes(List<ObjectClassTreeNode> selectedNodes)
    {
        List<ObjectClassTreeNode> copyOfSelectedNodes = new ArrayList<>(selectedNodes);
        for(ObjectClassTreeNode selectedNode: copyOfSelectedNodes){
            removeNode(selectedNode, selectedNode.isSelected());
        }      
    }

    /**
     * Depth-first walk that selects unselected children, while the caller handles the starting
     * node itself. Each addClasses on entry is paired with removeClasses on exit, and a false
     * result marks the node cyclic.
     */
    private void recursiveChildNodeAdditionToSelectedList(ObjectClassTreeNode node) {
        Enumeration<ObjectClassTreeNode> children = node.children();
        boolean isClassAdded = cache.addClasses(node);
        
        if(!isClassAdded){
            cache.addCyclicDependentNode(node);
        } 
        while (children.hasMoreElements()) {
            
            ObjectClassTreeNode nextElement = children.nextElement();
            // Once any node is marked cyclic, this check ends the loop here and in every ancestor
            // frame, so nothing more is selected before rollback.
            if(cache.containsCyclicNode()){
                break;
            }
                boolean selected = nextElement.isSelected();
                if (!selected) {
                    addNode(nextElement, selected);
                }
                recursiveChildNodeAdditionToSelectedList(nextElement);
            
        }
        cache.removeClasses(node);
    }

    


    private void addSelectedNodes(List<ObjectClassTreeNode> selectedNodes){
        List<ObjectClassTreeNode> copyOfSelectedNodes = new ArrayList<>(selectedNodes);
        for(ObjectClassTreeNode selectedNode: copyOfSelectedNodes){
            addNode(selectedNode, selectedNode.isSelected());
        }
    }

    /**
     * Same walk as recursiveChildNodeAdditionToSelectedList, but it deselects selected children
     * and stops early on a cycle in the same way.
     */
    private void recursiveChildNodeRemovalSelectedList(ObjectClassTreeNode childnode) {
        Enumeration<ObjectClassTreeNode> children = childnode.children();
        boolean isClassAdded = cache.addClasses(childnode);
        if (!isClassAdded) {
            cache.addCyclicDependentNode(childnode);
        }
        while (children.hasMoreElements()) {
            ObjectClassTreeNode nextElement = children.nextElement();
            if (cache.containsCyclicNode()) {
                break;
            }
            boolean selected = nextElement.isSelected();
            if (selected) {
                removeNode(nextElement, selected);
            }
            recursiveChildNodeRemovalSelectedList(nextElement);
        }
        cache.removeClasses(childnode);
    }
    
    
}
