/*
 * Serializable holder for distinguished-name filtering and selection state: a tree count, a flat
 * count and an expanded flag. The copy constructor, equals and hashCode all use exactly these
 * three fields, so two states with equal values are interchangeable, for example as map keys.
 */
package com.nokia.oss.mofcli.client.impl;

import java.io.Serializable;

/**
 * Container to store Distinguished Name filtering and selection state.
 */

public class DNState implements Serializable{
    private static final long serialVersionUID = -8009668718607078599L;
    private int treeCount;        
    private int flatCount;    
    private boolean isExpand = false;   

    /**
     * Package-private; a new state has both counts at 0 and is not expanded.
     */
    DNState(){
    }
    
    public DNState(DNState state){
        flatCount = state.flatCount;
        treeCount = state.treeCount;
        isExpand = state.isExpand;
    }
    public int getTreeCount() {
        return treeCount;
    }
    public void setTreeCount(int treeCount) {
        this.treeCount = treeCount;
    }
    public int getFlatCount() {
        return flatCount;
    }
    public void setFlatCount(int flatCount) {
        this.flatCount = flatCount;
    }
    public boolean isExpanded() {
        return isExpand;
    }
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + flatCount;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (isExpand ? 1231 : 1237);
        result = prime * result + treeCount;
        return result;
    }
    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (this == object){
            isEqual = true;
        }else if (object != null && getClass() == object.getClass()){
            DNState other = (DNState) object;
            // Equality holds only when all three fields match; any difference leaves the result
            // false.
            if (flatCount != other.flatCount || treeCount != other.treeCount || isExpand != other.isExpand){
            }else{
                isEqual = true;
            }
        }
        return isEqual;
    }
    @Override
    public String toString() {
        return "DNState [treeCount = " + treeCount +
                ", flatCount = " + flatCount +
                ", isExpand = " + isExpand + "].";
    }  
    
    
}
