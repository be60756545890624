/*
 * Base tree node for the object-class filter tree, holding a selection flag, a filterable flag and
 * a metadata fetcher for subclasses to query. Child counts, enumeration and index lookups first
 * call the subclass's loadChildren, so children appear the first time the tree asks for them.
 * Display, icon and selected-class data come from the subclass, and getPathAsString joins the
 * display names of the node and its non-root ancestors.
 */
package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Base node of the object class filter tree. Children are loaded lazily by the subclasses through
 * {@link #loadChildren()}.
 * 
 */
public abstract class ObjectClassTreeNode extends DefaultMutableTreeNode {
    private static final long serialVersionUID = 1L;

    private boolean isSelected;
    
    protected IFilterMetaDataFetcher fetcher;

    public ObjectClassTreeNode(){
        // Passing true allows children, so the lazily built child vector can be attached later.
        super(null, true); // allow children
        // Runs during construction, so a subclass override of getFilterMetaDataFetcher executes
        // before that subclass's own field initializers.
        fetcher = this.getFilterMetaDataFetcher();
    }
    
    IFilterMetaDataFetcher getFilterMetaDataFetcher() {
        return FilterMetaDataFetcher.getInstance();
    }
    
    abstract void loadChildren();
    public abstract Icon getIcon();
    public abstract List<ClassDef[]> getSelectedClasses();
    public abstract String getDisplay();
    
    private boolean isFilterable = false;
    
    @Override
    public int getIndex(TreeNode node) {
        loadChildren();
        int index = -1;
        // Scans every child and keeps the last index whose child equals the node, giving -1 when
        // there is no match.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).equals(node))
                index = i;
        }
        return index;
    }

    @Override
    public int getChildCount() {
        loadChildren();
        return super.getChildCount();
    }

    @Override
    public Enumeration children() {
        loadChildren();
        return super.children();
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isFilterable() {
        return this.isFilterable;
    }
    
    public void setFilterable(boolean isFilterable) {
        this.isFilterable = isFilterable;
    } 

	public String getClassName() {
		// Keeps the text before the first "-": "ABC-2" gives "ABC", and text without a dash is
		// returned whole.
		String[] split = getUserObject().toString().split("-");
		return split[0];
	}

	public String getTooltipTextDisplay() {
		return getDisplay();
	}
	
	public String getPathAsString() {		
		
		String path = getDisplay();
		
		TreeNode parent = this.getParent();		
		
		while(parent != null) {		
			// Ancestors with no parent of their own (the root) are left out, so for root > A > B
			// this node's path is "A/B". Each non-root ancestor must be an ObjectClassTreeNode for
			// the cast to hold.
			if(parent.getParent() != null) {
				path = ((ObjectClassTreeNode)parent).getDisplay() + "/" + path;
			}			
			parent = parent.getParent();
		}

		return path;
	}	
}
