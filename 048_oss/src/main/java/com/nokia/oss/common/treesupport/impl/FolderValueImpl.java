/*
 * Value object for a folder in the tree. It adds no attributes of its own, so its attribute set is
 * the one built up through TreeItemValueImpl, including the nested "parentFolderValues" list. What
 * it adds is a separate attribute manager for folders and FolderKeyImpl keys. The manager is made
 * by makeAttributeManager, filled by addAttributesTo and then configured by configureAttributes.
 * That last step relies on the manager being locked by then, because
 * NestingSupportAttributeManager rejects nested and derived settings before lock().
 */
package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.treesupport.FolderKey;
import com.nokia.oss.interfaces.commonapi.treesupport.FolderValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class FolderValueImpl
    extends TreeItemValueImpl
    implements FolderValue, Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * Shared by all FolderValueImpl instances and separate from the TreeItemValueImpl field of the
     * same name. It stays null until makeAttributeManager runs, and each later call replaces it.
     */
    private static AttributeManager myAttributeManager;
    private static String[] attributeNames = new String[0];
    private static String[] settableAttributeNames = attributeNames;
    private static String[] nestedMEVAttributeNames = new String[0];
    private static java.lang.Class[] nestedMEVAttributeClasses = new java.lang.Class[0];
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
        // Folder names are added first (none here), then the superclass adds its own, which is
        // where "parentFolderValues" comes from.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager)
    {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        if (anAttributeManager instanceof NestingSupportAttributeManager)
        {
            NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager)anAttributeManager;
            // Both arrays are empty and of equal length, so this passes the length check and marks
            // nothing; the superclass call then marks "parentFolderValues".
            attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
            attributeManager.setDerivedAttributes(derivedAttributeNames);
        }
        super.configureAttributes(anAttributeManager);
    }

    public ManagedEntityKey makeManagedEntityKey()
    {
        // Each call creates a fresh FolderKeyImpl rather than returning the key stored on this
        // value.
        return this.makeFolderKey();
    }

    public ManagedEntityKey getManagedEntityKeyInstance()
    {
        return this.makeFolderKey();
    }

    public FolderKey makeFolderKey()
    {
        FolderKeyImpl folderKeyImpl = new FolderKeyImpl();
        folderKeyImpl.checkKeyImplemented();
        return folderKeyImpl;
    }

    public FolderKey getFolderKey()
    {
        // Throws ClassCastException if the stored key is not a FolderKey.
        return (FolderKey)getManagedEntityKey();
    }

    public void setFolderKey(FolderKey newFolderKey)
    {
        setManagedEntityKey(newFolderKey);
    }
}
