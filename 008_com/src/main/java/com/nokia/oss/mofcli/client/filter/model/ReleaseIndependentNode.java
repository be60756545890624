/*
 * Builds the release-independent class tree, whose node user objects are class IDs and whose
 * lookups use a slash-joined path of those IDs below the root. loadChildren fetches the children
 * once per node, records each fetched class against the parent path in the fetcher's release map,
 * then collapses the classes to sorted, distinct class IDs. Icon, display name and selected class
 * hierarchies are all resolved by the fetcher from that same path string.
 */
package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class ReleaseIndependentNode extends ObjectClassTreeNode{
    private static final long serialVersionUID = 1L;
    
    public ReleaseIndependentNode(){
        super();
    }
    
    public ReleaseIndependentNode(String classDef, ReleaseIndependentNode parent){
        this();
        this.setUserObject(classDef);
        this.setParent(parent);
    }
    
    void loadChildren() {
        // A null children vector means not yet loaded, so the fetch and the release-map updates
        // happen at most once per node.
        if (children == null) {
            children = new Vector();
            List<String> classes = new ArrayList<String>();
            if (this.isRoot()) {
                classes = fetcher.getRootClasses();
            } 
            else {
                // For a node at root > A > B the id is "A/B/", trailing slash included.
                String id = this.calculatePath(this.getPath());
                classes = fetcher.getAllChildsVersionIndependent(id);
            }
            List<String> classesForClassMap = new ArrayList<String>();
            for (int i = 0; i < classes.size(); i++) {
                String path = calculatePath(this.getPath());
                // Each fetched class is recorded with the parent path before its ID is taken, so
                // the release map knows where each class sits.
                fetcher.addToReleaseMap(classes.get(i), path);
                String classID = fetcher.getClassID(classes.get(i));
                // Several fetched classes can map to one class ID; only the first occurrence is
                // kept, so each ID gets one child.
                if(!classesForClassMap.contains(classID)) {
                    classesForClassMap.add(classID);
                }
            }
            // Sorting gives the children a stable alphabetical order by class ID.
            Collections.sort(classesForClassMap);
            Iterator<String> classMapIterator = classesForClassMap.iterator();
            while (classMapIterator.hasNext()) {
                // The child's user object is the class ID, which calculatePath then uses for the
                // child's own path.
                ReleaseIndependentNode releaseIndependentNode = new ReleaseIndependentNode(classMapIterator.next(), this);
                children.add(releaseIndependentNode);
            }
        }
    }
    
    private String calculatePath(TreeNode[] path) {
        StringBuffer buffer = new StringBuffer();
        // Starts at index 1 to leave out the root and appends "/" after every entry, so an empty
        // or root-only path gives an empty string.
        for (int i = 1; i < path.length; i++) {
            buffer.append(path[i].toString()+ "/");
        }
        return buffer.toString();
    }
    
    @Override
    public Icon getIcon(){
        String path = this.calculatePath(this.getPath());
        // The icon is chosen by the fetcher for the latest release of the class at this path.
        return fetcher.getLatestReleaseIcon(path);
    }
    
    @Override
    public List<ClassDef[]> getSelectedClasses() {
        TreeNode[] path = this.getPath();
        String classDefs = new String();
        List<ClassDef[]> defList = new ArrayList<ClassDef[]>();
        
        TreeNode[] temp = new TreeNode[path.length];
        // Copies every path element in the same order, so temp matches path.
        for(int j = path.length; j > 0; j--){
            temp[j-1] = path[j-1];
        }
        classDefs = this.calculatePath(temp);
        // Each row of the returned two-dimensional array becomes one list entry, so a single node
        // can give several class hierarchies.
        ClassDef[][] classDefHierarchy = fetcher.getClassDefHierarchy(classDefs);
        for(int i=0; i<classDefHierarchy.length; i++){
            defList.add(classDefHierarchy[i]);
        }
        return defList;
    }
    
    
    @Override
    public String getDisplay() {
        // The root has no user object and shows "root".
        String display = "root";
        
        if (this.getUserObject() != null) {
            String obj = this.calculatePath(this.getPath());
            // Other nodes show the presentation name of the latest adaptation found for their
            // path.
            display = fetcher.getPresentationNameOfLatestAdaptation(obj);
        }
        return display;
    }
}
