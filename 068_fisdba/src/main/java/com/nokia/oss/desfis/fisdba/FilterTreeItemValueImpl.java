/*
 * Holds one filter tree item's state (key, name, parent folder key, filter id and update
 * timestamp) as a value object whose attribute bookkeeping comes from the inherited
 * ManagedEntityValueImpl. Each setter marks its attribute dirty before storing, and each getter
 * calls checkAttribute before returning. The class-wide AttributeManager is created by
 * makeAttributeManager and returned by getAttributeManager. The addAttributesTo and
 * configureAttributes hooks register this class's names on a given manager before passing it to
 * the superclass. Key templates live in a static map keyed by key type, and clone gives the copy
 * its own key object.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.oss.ManagedEntityKey;

public class FilterTreeItemValueImpl
                             extends ManagedEntityValueImpl
                             implements FilterTreeItemValue, Serializable {

    // ****************** Interact with AttributeManager.
    static private final String[] settableAttributeNames =
    {
        new String("key"),
        new String("name"),
        new String("parentFolder"),
        new String("fkFilterId"),
        new String("timeStamp")
    };

    /**
     * Shared by every instance of this class; it is null until makeAttributeManager runs, and each
     * run replaces it with a fresh manager.
     */
    static private AttributeManager myAttributeManager;

    private static final String[] ATTRIBUTE_NAMES =
    {
        new String("key"),
        new String("name"),
        new String("parentFolder"),
        new String("fkFilterId"),
        new String("timeStamp")
    };
    
    /** Contains keys templates.
     */
    static private Map keyTemplates = null;

    /** No-arg constructor.
     *
     */
    public FilterTreeItemValueImpl()
    {
        super();
    }

    /** @see ManagedEntityValueImpl#addAttributesTo(AttributeManager)
     */
    protected void addAttributesTo(AttributeManager anAttributeManager)
    {
        // This class's names go in first, then the superclass adds its own to the same manager.
        anAttributeManager.addAttributes( FilterTreeItemValueImpl.ATTRIBUTE_NAMES );

        super.addAttributesTo(anAttributeManager);
    }

    /** @see ManagedEntityValueImpl#configureAttributes(AttributeManager)
     */
    protected void configureAttributes(AttributeManager anAttributeManager)
    {
        // Only the names in settableAttributeNames are declared settable here, before the
        // superclass adds its configuration.
        anAttributeManager.setSettableAttributes( FilterTreeItemValueImpl.settableAttributeNames );

        super.configureAttributes(anAttributeManager);
    }

    /** @see ManagedEntityValueImpl#getAttributeManager()
     */
    protected AttributeManager getAttributeManager()
    {
        return myAttributeManager;
    }

    /** @see ManagedEntityValueImpl#makeAttributeManager()
     */
    protected AttributeManager makeAttributeManager()
    {
        FilterTreeItemValueImpl.initializeAttributeManager();

        return myAttributeManager;
    }

    /** Creates an AttributeManager and stores it in the static field.
     */
    static synchronized private void initializeAttributeManager()
    {
        // Static synchronized, so it locks the class object; FilterValueImpl keeps a separate
        // field and method of the same name, so the two classes never share a manager.
        myAttributeManager = new AttributeManager();
    }
    ///////////////////////////////////////////////
    // ****************** Interact with AttributeManager end.
    ///////////////////////////////////////////////

    private String name;
    private FilterTreeItemKey key;
    private FilterFolderKey parentFolder;
    /**
     * Stored under this field name but dirty-tracked and checked under the attribute name
     * fkFilterId.
     */
    private int foreignKeyFilterId;
    /**
     * Tracked under the attribute name timeStamp; both accessors copy the Date, so callers never
     * share this instance.
     */
    private Date updateTreeTimestamp;

	public void setName(String name) throws IllegalStateException {
	    // The attribute is flagged unconditionally, without comparing against the current value.
	    this.setDirtyAttribute("name");

        this.name = name;
	}

	public String getName() throws IllegalStateException {
	    this.checkAttribute("name");

        return this.name;
	}

	public void setKey(FilterTreeItemKey key) throws IllegalStateException {
	    this.setDirtyAttribute("key");
	    // Also flags managedEntityKey, because this key serves as the item's managed entity key
	    // (see setManagedEntityKeyInstance).
	    this.setDirtyAttribute("managedEntityKey");

        this.key = key;
	}

	public FilterTreeItemKey getKey() throws IllegalStateException {
	    this.checkAttribute("key");
        return this.key;
	}

    /**
     * @return a new empty key
     */
    public FilterTreeItemKey makeKey() {
        return new FilterKeyImpl();
    }

    /** @see javax.oss.ManagedEntityValue#makeManagedEntityKey()
     */
    public ManagedEntityKey makeManagedEntityKey() {
        return makeKey();
    }

    /**
     * Sets the key of a prototype value; the key is this item's managed entity key.
     */
    public void setManagedEntityKeyInstance(ManagedEntityKey key) {
        // The cast throws ClassCastException when the key is not a FilterTreeItemKey.
        setKey((FilterTreeItemKey) key);
    }

	public void setParentFolder(FilterFolderKey parentFolder) throws IllegalStateException {
	    this.setDirtyAttribute("parentFolder");

        this.parentFolder = parentFolder;
	}

	public FilterFolderKey getParentFolder() throws IllegalStateException {
	    this.checkAttribute("parentFolder");

        return this.parentFolder;
	}

	/** Add a new key template to the map.
     *
     * @param newKey A new template key.
     */
    static synchronized public void addKeyTemplate(FilterTreeItemKey newKey) {
        if (FilterTreeItemValueImpl.keyTemplates == null) {
            FilterTreeItemValueImpl.keyTemplates = new HashMap();
        }

        // Keyed by newKey.getType(), so a later template of the same type replaces the earlier
        // one; the map is created lazily on the first call under the class lock.
        FilterTreeItemValueImpl.keyTemplates.put(newKey.getType(), newKey);
    }

    /** @see javax.oss.ManagedEntityValue#getManagedEntityKey()
     *
     * @return An instance of ManagedEntityKey.
     */
    public ManagedEntityKey getManagedEntityKey() throws IllegalStateException
    {
       return null;
    }

    /** @see javax.oss.ManagedEntityValue#setManagedEntityKey(javax.oss.ManagedEntityKey)
     */
    public void setManagedEntityKey(ManagedEntityKey key)
                                    throws IllegalArgumentException
    {
        ;
    }
    ///////////////////////////////////////////////
    // ****************** cloneable interface to make a deep clone
    ///////////////////////////////////////////////

    /**
     *
     * @return A clone of the instance.
     */
    public Object clone()
    {
    	FilterTreeItemValueImpl clone = (FilterTreeItemValueImpl)super.clone();
        if (this.key != null) {
            // The copy lets the clone's key change independently; the cast requires the stored key
            // to be a FilterKeyImpl (as makeKey produces), else ClassCastException.
            clone.key = (FilterTreeItemKey)((FilterKeyImpl)this.key).clone();
        }
        return clone;
    }

	public void setFkFilterId(int fkFilterId) {
	    this.setDirtyAttribute("fkFilterId");

        this.foreignKeyFilterId = fkFilterId;
	}

	public int getFkFilterId() {
	    this.checkAttribute("fkFilterId");

        return this.foreignKeyFilterId;
	}
	
	public boolean isTreeItemAttributeChanged(){
		// True when name or parentFolder is dirty; for example, calling only setFkFilterId or
		// setUpdateTimestamp still gives false.
		if( !isDirty("name") && !isDirty("parentFolder") ){
			return false;
		}
		return true;
	}

	/**
	 * @return time when the filter contents was updated last
	 */
	public Date getUpdateTimestamp()  {
        this.checkAttribute("timeStamp");

        return (Date)this.updateTreeTimestamp.clone();
	}
	
	/** 
	 * @param timestamp filter update timestamp to be set
	 */
	public void setUpdateTimestamp(Date timestamp) {
	    this.setDirtyAttribute("timeStamp");

        // The copy keeps later changes to the caller's Date from reaching this value.
        this.updateTreeTimestamp =(Date)timestamp.clone();	
		
	}
    private static final long serialVersionUID = 1L;
}
