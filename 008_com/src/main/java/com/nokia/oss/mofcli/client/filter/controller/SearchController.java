/*
 * Decides which tree nodes stay visible for a search text. A depth-first walk sets each
 * descendant's filterable flag, and a second pass marks the ancestors of each match. Both passes
 * share the FilteredObjectClassTreeNodeCache singleton, which searchModel clears first, so
 * searchModel is the entry point and the other methods rely on the cache it prepared.
 */
package com.nokia.oss.mofcli.client.filter.controller;

import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.util.FilteredObjectClassTreeNodeCache;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Pattern;

public class SearchController {
    
    private FilteredObjectClassTreeNodeCache cacheData=null;
    
    /**
     * The root itself is never tested, only its descendants. A child the cache does not accept
     * goes to addCyclicDependentNodeBasedOnPattern and its subtree is not walked, which ends
     * recursion on a repeated class.
     */
    void searchModelRecursively(ObjectClassTreeNode rootNode,String searchText){
        
        Enumeration<ObjectClassTreeNode> childNodes = rootNode.children();
        while (childNodes.hasMoreElements()) {
            
            ObjectClassTreeNode nextElement = childNodes.nextElement();
            boolean isClassAdded = cacheData.addClasses(nextElement); 
            
            if(isClassAdded){
                patternMatchWithSearchedContent(nextElement,searchText);
                searchModelRecursively(nextElement,searchText);   
            }else{
                cacheData.addCyclicDependentNodeBasedOnPattern(searchText,nextElement); 
            }
        }    
        cacheData.removeClasses(rootNode);
    }
    
    /**
     * Pattern.quote turns the text into a literal, case-insensitive substring, so "bt" matches
     * "MyBts". A non-matching node inherits its parent's flag, which keeps the whole subtree under
     * a match visible.
     */
    void patternMatchWithSearchedContent(ObjectClassTreeNode nextElement, String searchText) {
        if (Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE)
                .matcher(nextElement.getClassName()).find()) {
            cacheData.addMatchedNodes(nextElement);
            nextElement.setFilterable(true);
            
        } else if(((ObjectClassTreeNode)nextElement.getParent()).isFilterable()){
            nextElement.setFilterable(true);
        }else{
            nextElement.setFilterable(false);
        }
    }

    /**
     * Must run after the walk so that all matches are known; the climb stops just below the root.
     */
    void settingParentNodesFilterable() {
        Iterator iterator = cacheData.getMatchedNodes().iterator();
        while (iterator.hasNext()) {
            ObjectClassTreeNode node = (ObjectClassTreeNode) iterator.next();
            while (!node.isRoot()) {
                node.setFilterable(true);
                node = (ObjectClassTreeNode) node.getParent();
            }
        }
    }    
    
    protected void searchModel(ObjectClassTreeNode root,String searchText)
    {
        getFilteredObjectClassTreeNodeCache();
        searchModelRecursively(root, searchText);
        settingParentNodesFilterable();
    }
    
    FilteredObjectClassTreeNodeCache getFilteredObjectClassTreeNodeCache(){
        cacheData=FilteredObjectClassTreeNodeCache.getInstance();
        cacheData.clearData();
        return cacheData;
    }
}
