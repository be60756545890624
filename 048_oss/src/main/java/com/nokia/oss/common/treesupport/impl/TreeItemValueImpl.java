/*
 * Value object for any item in the tree, holding the list of its parent folder values as a nested
 * attribute on top of the named-item attributes. Static arrays describe that single attribute, and
 * addAttributesTo registers it. configureAttributes marks it settable and, when the manager
 * supports nesting, nested with FolderValueImpl as its element class. The accessors copy the list
 * in and out, so callers never share it. The key methods tie the value to TreeItemKeyImpl keys.
 */
package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.impl.NamedItemValueImpl;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.treesupport.TreeItemKey;
import com.nokia.oss.interfaces.commonapi.treesupport.TreeItemValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

public class TreeItemValueImpl
    extends NamedItemValueImpl
    implements TreeItemValue, Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * The element class recorded for "parentFolderValues" in the nesting manager, through
     * nestedMEVAttributeClasses.
     */
    public static final Class PARENT_FOLDER_VALUES_CLASS = FolderValueImpl.class;

    /**
     * Null until first set; null and empty read back the same through getParentFolderValues.
     */
    private List parentFolderValues;


    private static AttributeManager myAttributeManager;
    private static String[] attributeNames = new String[] { "parentFolderValues", };
    /**
     * Same array as attributeNames, so every declared attribute is settable.
     */
    private static String[] settableAttributeNames = attributeNames;
    /**
     * Must stay index-aligned with nestedMEVAttributeClasses, since setNestedMEVAttributes throws
     * IllegalArgumentException when the lengths differ.
     */
    private static String[] nestedMEVAttributeNames = new String[] { "parentFolderValues", };
    private static java.lang.Class[] nestedMEVAttributeClasses = new java.lang.Class[] { PARENT_FOLDER_VALUES_CLASS, };
    private static String[] derivedAttributeNames = new String[0];    

    public AttributeManager getAttributeManager()
    {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager()
    {
        myAttributeManager = new NestingSupportAttributeManager();
        return myAttributeManager;
    }

    protected void addAttributesTo(AttributeManager anAttributeManager)
    {
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager)
    {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        if (anAttributeManager instanceof NestingSupportAttributeManager)
        {
            NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager)anAttributeManager;
            // Requires the manager to be locked and "parentFolderValues" already added by
            // addAttributesTo, because the manager looks up each name's position. Marking it
            // nested also makes isDirty report it as dirty.
            attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
            attributeManager.setDerivedAttributes(derivedAttributeNames);
        }
        super.configureAttributes(anAttributeManager);
    }

    /**
     * Returns a new list on every call, so changes to it do not reach this value; for example,
     * after setting [a, b], clearing the returned list leaves the stored list at [a, b].
     */
    public List getParentFolderValues()
    {
        if (parentFolderValues == null)
            return new ArrayList();
        else
            return new ArrayList(parentFolderValues);
    }

    public void setParentFolderValues(List newParentFolderValues)
    {
        // Marked dirty before any branch, so even setting null or an unchanged list flags the
        // attribute.
        setDirtyAttribute("parentFolderValues");

        if (newParentFolderValues == null)
        {
            parentFolderValues = null;
        }
        else if (parentFolderValues == null)
        {
            parentFolderValues = new ArrayList(newParentFolderValues);
        }
        else
        {
            // The existing list is refilled in place rather than replaced; the caller's list is
            // only copied, never kept.
            parentFolderValues.clear();
            parentFolderValues.addAll(newParentFolderValues);
        }
    }

    public ManagedEntityKey makeManagedEntityKey()
    {
        return this.makeTreeItemKey();
    }

    public ManagedEntityKey getManagedEntityKeyInstance()
    {
        return this.makeTreeItemKey();
    }

    /**
     * Builds a new TreeItemKeyImpl of type "TreeItem" on each call; FolderValueImpl overrides both
     * callers to use folder keys instead.
     */
    public TreeItemKey makeTreeItemKey()
    {
        TreeItemKeyImpl treeItemKeyImpl = new TreeItemKeyImpl();
        treeItemKeyImpl.checkKeyImplemented();
        return treeItemKeyImpl;
    }

    public TreeItemKey getTreeItemKey()
    {
        return (TreeItemKey)getManagedEntityKey();
    }

    public void setTreeItemKey(TreeItemKey newTreeItemKey)
    {
        setManagedEntityKey(newTreeItemKey);
    }
}
