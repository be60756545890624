/*
 * Value object for an object shown in a view. Its key, implementation class, inventory id and
 * type, subview key and traits map are attributes tracked by name: setters call setDirtyAttribute
 * and getters call checkAttribute with matching strings. The attribute manager lives in a static
 * field shared by all instances and receives this class's names before the parent's. Parent view
 * id and distinguished name are plain fields outside this tracking, so setting them marks nothing
 * dirty and reading them runs no check. The generic managed entity key methods use the same key
 * field as setKey and getKey.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odsoci.Utils;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;

import java.util.Map;

import javax.oss.ManagedEntityKey;

/**
 * Implementation of ViewObject.
 */

public class ViewObjectImpl extends ManagedEntityValueImpl implements ViewObject {
	private static final long serialVersionUID = 1L;
	
    public static final String TO_BE_DELETED_INTERFACE = "com.nokia.oss.tos.tosirp.ManagedObjectValue";
	
	private static final String[] SET_TABLE_ATTRIBUTE_NAMES = new String[] {
		"key",
		"implementationClass",
		"inventoryId",
		"inventoryType",
		"subviewKey",
		"traits"
	};

    private static AttributeManager myAttributeManager = null;

    private static final String[] ATTRIBUTE_NAMES = new String[] {
		"key",
		"implementationClass",
		"inventoryId",
		"inventoryType",
		"subviewKey",
		"traits"
    };

    /**
     * Each new instance starts with a ViewKeyImpl typed with the ViewObject interface name and
     * number 0.
     */
    private ViewObjectKey key = this.makeViewObjectKey();
    private String implementationClass;
    /**
     * 0 stands for no inventory id, and getInventoryId returns null for it.
     */
    private long inventoryId;
    private String inventoryType;
    private ViewKey subview;
    private Map traits;

    private long parentViewId;
    private String objectDistinguishedName;
    
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);      
    }
    
    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(SET_TABLE_ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }
    
    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }
    
    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }
    

  public ViewObjectKey makeViewObjectKey() {
  	ViewObjectKey viewKey = new ViewKeyImpl();
  	viewKey.setType(ViewObject.class.getName());
  	return viewKey;
  }

  /*
   * (non-Javadoc)
   * @see com.nokia.oss.tpfvis.visirp.ViewObject#setKey(com.nokia.oss.tpfvis.visirp.ViewObjectKey)
   */
  public void setKey(ViewObjectKey key) {
    setDirtyAttribute("key");
    this.key = key;
  }

  /*
   * (non-Javadoc)
   * @see com.nokia.oss.tpfvis.visirp.ViewObject#getKey()
   */
  public ViewObjectKey getKey() {
    checkAttribute("key");
    return key;
  }

  public void setInventoryId(Long inventoryId) {
  	setDirtyAttribute("inventoryId");
  	// null is stored as 0, so setInventoryId(null) and setInventoryId(0L) both read back as null.
  	if(inventoryId != null)
      this.inventoryId = inventoryId.longValue();
    else
      this.inventoryId = 0;
  }

  public Long getInventoryId() {
    checkAttribute("inventoryId");
    if(inventoryId == 0)
      return null;
    return new Long(inventoryId);
  }

  public void setInventoryType(String inventoryType) {
  	setDirtyAttribute("inventoryType");
  	this.inventoryType = inventoryType;
  }

  public String getInventoryType() {
  	checkAttribute("inventoryType");
    return inventoryType;
  }

  public void setSubviewKey(ViewKey subviewkey) {
  	setDirtyAttribute("subviewKey");
  	subview = subviewkey;
  }

  public ViewKey getSubviewKey() {
  	checkAttribute("subviewKey");
    return subview;
  }

  public void setTraits(Map traits) {
  	setDirtyAttribute("traits");
    // The map is kept by reference, so later changes the caller makes to it show in this value.
    this.traits = traits;
  }

  public Map getTraits() {
    checkAttribute("traits");
    return traits;
  }

  public void setImplementationClass(String implementationClass) {
  	setDirtyAttribute("implementationClass");
    this.implementationClass = implementationClass;
  }

  public String getImplementationClass() {
  	checkAttribute("implementationClass");
    return implementationClass;
  }

  public ManagedEntityKey getManagedEntityKey()
    throws IllegalStateException {
    checkAttribute("key");
    return (ManagedEntityKey) key;
  }

  public void setManagedEntityKey(ManagedEntityKey key)
    throws IllegalArgumentException {
    // Keys that are not ViewObjectKey instances are rejected before anything is marked dirty.
    if (key instanceof ViewObjectKey) {
      setDirtyAttribute("key");
      this.key = (ViewObjectKey) key;
    }
    else {
      throw new IllegalArgumentException("key must be ViewItemKey");
    }
  }

  public void setManagedEntityKeyInstance(ManagedEntityKey key) {
    setManagedEntityKey(key);
  }

  public ManagedEntityKey makeManagedEntityKey() {
    // Gives the same kind of fresh key as makeViewObjectKey, typed with the ViewObject interface
    // name.
    return (ManagedEntityKey) makeViewObjectKey();
  }
  
  public void setParentViewId(long parentViewId){
  	this.parentViewId = parentViewId;
  }
  
  public long getParentViewId(){
  	return parentViewId;
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof ViewObject)) {
      return false;
    }
    // Once the other object is known to be a ViewObject, the attribute comparison itself is left
    // to Utils.compareAttributeAccess.
    return Utils.compareAttributeAccess(this, (ViewObject)obj); 
  }

  public int hashCode() {
    return super.hashCode();
  }

	public String getObjectDistinguishedName() {
		// A missing name is reported as the text DN_NOT_EXIST rather than null; the setter applies
		// the same substitution, so either route gives that text.
		return objectDistinguishedName == null? "DN_NOT_EXIST":objectDistinguishedName;
	}

	public void setObjectDistinguishedName(String objectDistinguishName) {
		this.objectDistinguishedName = objectDistinguishName== null?"DN_NOT_EXIST":objectDistinguishName;;
	}

}
