/*
 * Builds the release-dependent class tree, where each node's user object is a class string and
 * children come from the fetcher's root classes or from the child classes of that string.
 * loadChildren fills the child list once per node. getSelectedClasses turns the node's path from
 * the root into one ClassDef array for the filter.
 */
package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class ReleaseDependentNode extends ObjectClassTreeNode{
    private static final long serialVersionUID = 1L;

    public ReleaseDependentNode(){
        super();
    }
    
    public ReleaseDependentNode(String classDef, ReleaseDependentNode parent){
        this();
        this.setUserObject(classDef);
        // Sets only the parent link; the node joins the parent's child list when the parent's
        // loadChildren adds it.
        this.setParent(parent);
    }
    
    void loadChildren() {
        // A null children vector means not yet loaded, so the fetcher is queried at most once per
        // node.
        if(children == null){
            children = new Vector();
            List<String> classes = new ArrayList<String>();
            if (isRoot()) {
                classes = fetcher.getRootClasses();
            } else {
                classes = fetcher.getChildClasses((String) getUserObject());
            }
            for (int i = 0; i < classes.size(); i++) {
                children.add(new ReleaseDependentNode(classes.get(i), this));
            }
        }
    }
    
    @Override
    public Icon getIcon(){
        return fetcher.getIcon((String) getUserObject());
    }
    
    @Override
    public List<ClassDef[]> getSelectedClasses() {
        TreeNode[] path = getPath();
        List<ClassDef[]> returnList = new ArrayList<ClassDef[]>();
        // One slot fewer than the path because the root, whose user object is null, has toString
        // null and is skipped. For root > A > B the array holds the ClassDefs of A and B.
        ClassDef[] array = new ClassDef[path.length - 1];
        int j = 0;
        for (int i = 0; i < path.length; i++) {
            String def = path[i].toString();
            // Null, the literal "null" or an empty string are treated as carrying no class and are
            // not looked up.
            if (def != null && !"null".equals(def) && !def.equals("")) {
                ClassDef classDef = fetcher.getClassDef(def);;
                array[j++] = classDef;
            }
        }
        // getSelectedClasses always returns a list containing only one ClassDef Hierarchy
        returnList.add(array);
        return returnList;
    }
    
    @Override
    public String getDisplay() {
        // The root has no user object, so it shows "root".
        String display = "root";

        if (this.getUserObject() != null) {
            display = this.getUserObject().toString();
        }

        return display;
    }
}
