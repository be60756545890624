/*
 * Value object for a view item whose key, name, parent folder, timestamp and user are attributes
 * tracked by name. Each setter calls setDirtyAttribute and each getter calls checkAttribute with
 * the same string, and these strings must match the entries of attributeNames and
 * settableAttributeNames. The attribute manager is created by makeAttributeManager into a static
 * field shared by all instances, and addAttributesTo registers this class's names before the
 * parent's. The generic managed entity key methods use the same key field as setKey and getKey.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odsoci.Utils;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import java.sql.Timestamp;
import java.util.Date;

import javax.oss.ManagedEntityKey;

public class ViewItemValueImpl
  extends ManagedEntityValueImpl
  implements ViewItemValue {

  private static final long serialVersionUID = 1L;

  private static final String [] settableAttributeNames =
    new String [] {
      "key",
      "name",
      "parentFolder",
      "timestamp",
      "user",
    };

    private static AttributeManager myAttributeManager = null;
  private static final String[] attributeNames = new String[] {
    "key",
    "name",
    "parentFolder",
    "timestamp",
    "user",
  };

  private String myName; 
  protected ViewItemKey key;
  private Timestamp timestamp;
  /**
   * The parent folder is kept as its number and type rather than as the key object, and
   * getParentFolder rebuilds it.
   */
  private long parentFolder;
  private String parentFolderType;
  private String user;  

  public void setAttributesForLogging() {
  	setDirtyAttribute("user");
  	setDirtyAttribute("name");
  	setDirtyAttribute("timestamp");
  }
  
  protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);      
  }

  protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    super.configureAttributes(anAttributeManager);
  }

  protected AttributeManager getAttributeManager()
  {
    return myAttributeManager;
  }
 
  protected AttributeManager makeAttributeManager()
  {
    myAttributeManager = new AttributeManager();
    return myAttributeManager;
  }

  public void setName(String name)
    throws IllegalArgumentException
  {
    setDirtyAttribute("name");
    // Surrounding blanks are dropped, so "  Root " is stored as "Root"; null stays null.
    myName = name!=null ? name.trim() : null;
  }

  public String getName()
    throws IllegalStateException
  {
    checkAttribute("name");
    return myName;   
  }

  public void setKey(ViewItemKey key) 
    throws IllegalArgumentException
  {
    setDirtyAttribute("key");
    this.key = key;
  }

  public ViewItemKey getKey()
    throws IllegalStateException
  {
    checkAttribute("key");
    return key;
  }

  public ViewItemKey makeKey()
  {
    ViewItemKey key = new ViewKeyImpl();
    key.setType(ViewItemValue.class.getName());
    return key;
  }

  public void setParentFolder(FolderKey parentFolder)
    throws IllegalArgumentException
  {
    setDirtyAttribute("parentFolder");
    // A null folder still marks the attribute dirty but keeps the previous number and type.
    if (parentFolder!=null) {
      this.parentFolder = parentFolder.getPrimaryViewItemKey();
      parentFolderType = parentFolder.getType();
    }
  }

  public FolderKey getParentFolder()
    throws IllegalStateException
  {
    checkAttribute("parentFolder");
    // Each call returns a fresh ViewKeyImpl, so changing it does not affect this value.
    FolderKey parent = new ViewKeyImpl();
    parent.setType(parentFolderType);
    parent.setPrimaryViewItemKey(parentFolder);
    return parent;
  }

  public void setTimestamp(Date timestamp) throws IllegalArgumentException {
    setDirtyAttribute("timestamp");
    // A null date marks the attribute dirty but leaves the stored time unchanged.
    if (timestamp != null) {
      // Only an exact java.sql.Timestamp is stored by reference; its subclasses and plain Dates
      // take the copy path below.
      if (timestamp.getClass().equals(Timestamp.class)) 
        this.timestamp = (Timestamp) timestamp;
      else {
        // A Date at 1000 ms becomes a new Timestamp the first time, but later calls overwrite the
        // existing object in place, so anyone holding it, such as an earlier getTimestamp caller,
        // sees the new time.
        if (this.timestamp == null)
          this.timestamp = new Timestamp(timestamp.getTime());
        else{
          long secs = timestamp.getTime();
          this.timestamp.setTime(secs);
        }
      }
    }
  }

  public Date getTimestamp() throws IllegalStateException {
    checkAttribute("timestamp");
    return this.timestamp;
  }

  public ManagedEntityKey getManagedEntityKey()
    throws IllegalStateException {
    checkAttribute("key");
    return(ManagedEntityKey)key;
  }

  public void setManagedEntityKey(ManagedEntityKey key)
    throws IllegalArgumentException {
    // Only ViewItemKey instances are accepted, so the key field always holds its declared type for
    // getKey.
    if (key instanceof ViewItemKey)
    {
      setDirtyAttribute("key");
      this.key = (ViewItemKey) key;
    }
    else
    {
      throw new IllegalArgumentException("key must be ViewItemKey");
    }
  }

  public void setManagedEntityKeyInstance(ManagedEntityKey key) {
    setManagedEntityKey(key);
  }

  public ManagedEntityKey makeManagedEntityKey() {
    return (ManagedEntityKey) makeKey();
  }

  public Object clone() {
    return super.clone();
  }

  public void setUser(String user)
    throws IllegalArgumentException
  {
    setDirtyAttribute("user");
    this.user = user;
  }

  public String getUser()
    throws IllegalStateException
  {
    checkAttribute("user");
    return user;
  }
  
  /**
   * Only name and parent folder count as changes; a dirty key, timestamp or user alone gives
   * false.
   */
  public boolean isAttributeChanged() {
    return isDirty("name") ||
           isDirty("parentFolder");
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof ViewItemValue)) {
      return false;
    }
    return Utils.compareAttributeAccess(this, (ViewItemValue)obj);  
  }

  public int hashCode() {
    return super.hashCode();
  }

}
