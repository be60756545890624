/*
 * Keeps the outline's selected tree paths in a list created on the first add. As a result,
 * getSelectionPaths returns null before any add but an empty array after clear.
 */
package com.nokia.oss.mofcli.client.filter.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

public class ClassListOutlineSelectionModel {

    private List<TreePath> selection = null;
    
    public void clear() {
        if(selection != null){
            selection.clear();
        }
    }

    
    public TreePath[] getSelectionPaths() {
        if(selection == null){
            return null;
        }
        TreePath[] paths = new TreePath[selection.size()];
        return selection.toArray(paths);
    }


    public boolean isSelectionEmpty() {
        if(selection == null){
            return true;
        } else {
            return selection.isEmpty();
        }
    }


    public void addSelectionPath(ObjectClassTreeNode node) {
        if(selection == null){
            selection = new ArrayList<TreePath>();
        }
        selection.add(new TreePath(node.getPath()));
    }

    /**
     * Matches by identity on each path's last node and removes only the first match. The break is
     * what lets the removal inside the for-each loop avoid ConcurrentModificationException.
     */
    public void removeSelectionPath(ObjectClassTreeNode node) {
        if(selection != null){
            for(TreePath one:selection){
                if(one.getLastPathComponent() == node) {
                    selection.remove(one);
                    break;
                }
            }
        }
    }

}
