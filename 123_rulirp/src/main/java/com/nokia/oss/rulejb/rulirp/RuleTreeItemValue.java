package com.nokia.oss.rulejb.rulirp;

import com.nokia.oss.ods.odsoci.UpdatableAttributeAccess;

import javax.oss.AttributeAccess;

public interface RuleTreeItemValue
    extends AttributeAccess, UpdatableAttributeAccess
{
    /**
     * Attribute names for the inherited attribute access; subtypes add their own.
     */
    public static final String NAME = "name";
    public static final String KEY="key";
    public static final String PARENT_FOLDER="parentFolder";
	/**
	 * The value holds the item type as an int, while RuleTreeItemKey holds its type as a String.
	 */
	public static final String TREE_ITEM_TYPE = "treeItemType";
	/**
	 * Foreign references are plain int ids, not key objects.
	 */
	public static final String FK_RULE_ID = "fkRuleId";
	public static final String FK_PACKAGE_ID = "fkPackageId";
    //get Name
    public String getName();

    //put Name
    public void setName(String name);
    //get Key
    public RuleTreeItemKey getKey();

    //put Key
    public void setKey(RuleTreeItemKey key);

    //create default Key for this object
    public RuleTreeItemKey makeKey();

    //get parent
    public RuleFolderKey getParentFolder();

    //put parent
    public void setParentFolder(RuleFolderKey parentFolder);
    //get Type
    public int getTreeItemType();

    //put Type
    public void setTreeItemType(int treeItemType);
    //get FkRuleId
    public int getFkRuleId();

    //put FkRuleId
    public void setFkRuleId(int fkRuleId);
    //get FkPackageId
    public int getFkPackageId();

    //put FkPackageId
    public void setFkPackageId(int fkPackageId);
}
