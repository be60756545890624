package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.oss.AttributeAccess;

import org.openide.ErrorManager;

/**
 * Aspect "TPFVWC_ViewDataAspect". It keeps its attributes in an array whose slots follow the
 * sorted order of theSortedAttributes.
 */
public class ViewDataAspectImp
  extends AbstractAspect
  implements ViewDataAspect, ViewItemValueAccess
{

  /**
   * Attributes copied one by one from a ViewItemValue in the two-argument constructor. The rest
   * are derived from the item's key and version.
   */
  private static final String[] VIEW_ITEM_VALUE_ATTRIBUTES =
    new String[] {"name",
                 "parentFolder",
                 "user",
                 "timestamp"};

  /**
   * Must stay sorted before any lookup, because findIndex uses a binary search. The static block
   * below sorts it at class initialisation.
   */
  static private String [] theSortedAttributes =
    new String[] {"implementationType",
                 "name",
                 "parentFolder",
                 "primaryKey",
                 "timestamp",
                 "user",
                 "lastUpdateVersion"};

  /**
   * One slot per entry in theSortedAttributes. An unset slot holds null.
   */
  private Object [] myAttributeList =
    new Object [theSortedAttributes.length];

  static
  {
    //////////////////////////////////////////////////////////////////////
    //Sort attributes
    Arrays.sort(theSortedAttributes);
  }//end static block

  /**
   * Ctor.  Build a blank ViewDataAspect
   * @param entity The parent entity of this aspect.
   */
  public ViewDataAspectImp(DomainEntityBody entity)
  {
    // A blank aspect starts at version 0, and "lastUpdateVersion" below mirrors that.
    super("TPFVWC_ViewDataAspect", entity, 0);
    ViewEntityKey key = (ViewEntityKey)entity.getKey();
    put("implementationType", key.getType());
    put("name", "");
    ViewItemKey viewKey = ((ViewEntityKeyImp)entity.getKey()).getViewItemKey();
    // Without a view item key, "parentFolder" stays null.
    if(viewKey != null) {
      put("parentFolder", viewKey);
    }//end if
    put("primaryKey", new Long(key.getItemKey()));
    put("timestamp", Calendar.getInstance().getTime());
    // Falls back to "omc" when the "user.name" system property is not set.
    put("user", System.getProperty("user.name",
      "omc"));
    put("lastUpdateVersion",
      new Long(getAspectVersion()));
  }//end ctor

  public ViewDataAspectImp(DomainEntityBody entity, ViewItemValue itemValue)
  {
    super("TPFVWC_ViewDataAspect", entity, itemValue.getLastUpdateVersionNumber());
    for(int i = 0; i < VIEW_ITEM_VALUE_ATTRIBUTES.length; i++) {
      put(VIEW_ITEM_VALUE_ATTRIBUTES[i], itemValue.getAttributeValue(VIEW_ITEM_VALUE_ATTRIBUTES[i]));
    }//end for
    ViewItemKey key = itemValue.getKey();
    put("implementationType", key.getType());
    put("primaryKey", new Long(key.
      getPrimaryViewItemKey()));
    put("lastUpdateVersion",
      new Long(itemValue.getLastUpdateVersionNumber()));

    //////////////////////////////////////////////////////////////////////
    // Intern strings
    getImplementationType().intern();
    ViewItemKey itemKey = (ViewItemKey)get("parentFolder");
    itemKey.setType(itemKey.getType().intern());
  }//end ctor

  /**
   * Always clone version
   *
   * @param entity the parent entity of the copy
   * @param aspect the aspect to copy
   */
  private ViewDataAspectImp(DomainEntityBody entity, ViewDataAspectImp aspect)
  {
    super("TPFVWC_ViewDataAspect", entity, aspect.
          getAspectVersion());

    // Copies only the references. Objects such as the parent folder key are shared with the source
    // aspect.
    System.arraycopy(aspect.myAttributeList, 0, myAttributeList, 0,
                     myAttributeList.length);
  }

  /**
   * Get the indicated attribute value.  The parent folder is returned as a
   * domain entity.
   *
   * @param key the attribute name
   */
  public Object getAttributeValue(String key)
  {
    Object value = get(key);
    if(key.equals("parentFolder") && value != null) {
      ViewItemKey parent = (ViewItemKey)value;
      // The stored key is converted to an entity on every read. A primary key of 0 reads as null,
      // meaning the root folder.
      value = keyToDe(parent);
    }//end if
    return value;
  }

  private Object get(String key)
  {
    return myAttributeList[findIndex(key)];
  }

  private int findIndex(String key)
    throws IllegalArgumentException
  {
    // binarySearch returns a negative value for an absent name. The equals check guards the
    // matched slot, so any unknown name throws IllegalArgumentException.
    int index = Arrays.binarySearch(theSortedAttributes, key);

    if(index < 0 || index >= theSortedAttributes.length ||
       !theSortedAttributes[index].equals(key)) {
      throw new IllegalArgumentException(key);
    }//end if

    return index;
  }//end method findIndex

  public String toString()
  {
    return getEntityBody().getKey() + " ViewDataAspect";
  }

  /**
   * Set value of attribute.  Values of populated attributes may be
   * interrogated using getAttributeValue.  Setting a value to null leaves
   * the previous value in place.
   *
   * @param name the attribute name
   * @param value the new value
   * @exception UnsupportedOperationException if the aspect is not modifiable.
   * @exception IllegalArgumentException if the attribute name is unknown.
   */
  public void setAttributeValue(String name, Object value)
    throws UnsupportedOperationException
  {
    if(!isModifiable()) {
      throw new UnsupportedOperationException();
    }//end if
    if(name.equals("parentFolder")) {
      // An entity is stored as its ViewItemKey, and null becomes the root folder's key. If the
      // root key cannot be fetched, the value stays null and the old folder is kept.
      value = deToKey((DomainEntity)value);
    }
    else if("lastUpdateVersion".equals(name)) {
      Long version = (Long)value;
      // The aspect version is updated together with the "lastUpdateVersion" attribute so the two
      // stay equal.
      setAspectVersion(version.longValue());
    }//end if
    if(value != null) {
      put(name, value);
    }//end if
  }//end method setAttributeValue

  protected void put(String name, Object value)
  {
    myAttributeList[findIndex(name)] = value;
  }

  /**
   * Update attribute values from the entity's current aspect.
   *
   * @exception AgentException if the update operation fails.
   * @exception EntityDeletedException if the entity was deleted before the
   * operation was completed.
   */
  public void reset()
    throws AgentException, EntityDeletedException
  {
    // The pin is held only while the entity's current aspect is copied, and is released in
    // finally.
    Pin pin = getEntity().pin();
    try {
      ViewDataAspectImp aspect =
        (ViewDataAspectImp)getEntity().getAspect(
        "TPFVWC_ViewDataAspect", pin);
      // Overwrites every slot with references from the entity's current aspect, replacing local
      // edits.
      System.arraycopy(aspect.myAttributeList, 0, myAttributeList, 0,
                       myAttributeList.length);
    }
    finally {
      getEntity().unpin(pin);
    }
  }

  /**
   * Create an independent copy of this aspect that is modifiable.
   *
   * @return a modifiable independent aspect body containing a copy of this
   * aspect.
   */
  public AspectBody getModifiableClone()
  {
    ViewDataAspectImp aspect = new ViewDataAspectImp(getEntityBody(), this);
    aspect.setModifiable(true);
    return aspect;
  }

//////////////////////////////////////////////////////////////////////////
// Domain Value conversion methods-----------------------------------------
//////////////////////////////////////////////////////////////////////////

  /**
   * Access the derived ViewItemValue that contains the public data represented in
   * this Aspect.
   *
   * @return a new ViewItemValue built from this aspect.
   */
  public ViewItemValue getViewItemValue()
    throws AgentException
  {
    // Builds a new value from the session each time. Later changes to the result do not affect
    // this aspect.
    ViewItemValue itemValue = SessionManager.getViewSession().makeViewItemValue(getImplementationType());
    ViewItemKey key = itemValue.makeKey();
    key.setPrimaryViewItemKey(getPrimaryKey());
    key.setType(getImplementationType());
    itemValue.setKey(key);
    itemValue.setName(getName());
    // Uses the raw stored key, because getAttributeValue would return a DomainEntity.
    itemValue.setParentFolder((FolderKey)get("parentFolder"));
    itemValue.setTimestamp((java.util.Date)getAttributeValue("timestamp"));
    itemValue.setUser(getUser());
    itemValue.setLastUpdateVersionNumber(getLastUpdateVersion());
    return itemValue;
  }//end method getViewItemValue

  /**
   * Convert a ViewItemKey to a Domain Entity
   *
   * @param key the key to convert
   * @return the entity, or null for the root folder
   */
  private DomainEntity keyToDe(ViewItemKey key)
  {
    // A primary key of 0 denotes the root folder, which has no entity.
    if(key.getPrimaryViewItemKey() == 0) { //root folder implied
      return null;
    }  //end if
    ViewEntityKeyImp deKey = new ViewEntityKeyImp(key);
    DomainEntity entity = null;
    try {
      entity = DomainEntity.instance("TPFVWC_View", deKey);
    }
    catch(ModelException e) {
      // ModelException is rethrown unchecked with the original as its cause and annotated message.
      IllegalStateException state =
        new IllegalStateException(e.getLocalizedMessage());
      state.initCause(e);
      ErrorManager.getDefault().annotate(state, e.getMessage());
      throw state;
    }
    return entity;
  }

  /**
   * Convert a Domain Entity into a ViewItemKey
   *
   * @param de the entity, or null for the root folder
   * @return the key of the entity
   */
  private ViewItemKey deToKey(DomainEntity de)
  {
    ViewItemKey viewItemKey = null;
    if(de == null) { //root folder implied
      try {
        viewItemKey = ((ViewEntityKeyImp)ViewEntityKeyImp.rootKey()).getViewItemKey();
      }
      catch(AgentException e) {
        ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
      }//end try catch
    }
    else {
      viewItemKey =
        ((ViewEntityKeyImp)de.getKey()).getViewItemKey();
    }//end if
    return viewItemKey;
  }//end method deToKey

//////////////////////////////////////////////////////////////////////////
// Aspect stub implementation methods
//////////////////////////////////////////////////////////////////////////

  public long getPrimaryKey()
  {
    Long primaryKey =
      (Long)getAttributeValue("primaryKey");
    return primaryKey.longValue();
  }

  public void setPrimaryKey(long key)
  {
    setAttributeValue("primaryKey", new Long(key));
  }

  public String getImplementationType()
  {
    return (String)getAttributeValue("implementationType");
  }

  public void setImplementationType(String type)
  {
    setAttributeValue("implementationType", type);
  }

  public String getName()
  {
    return (String)getAttributeValue("name");
  }

  public void setName(String name)
  {
    setAttributeValue("name", name);
  }

  public DomainEntity getParentFolder()
  {
    return (DomainEntity)getAttributeValue("parentFolder");
  }

  public void setParentFolder(DomainEntity parent)
  {
    setAttributeValue("parentFolder", parent);
  }

  public java.util.Date getTimeStamp()
  {
    return
      (Date)getAttributeValue("timestamp");
  }

  public void setTimeStamp(java.util.Date time)
  {
    setAttributeValue("timestamp", time);
  }

  public void updateAttributes(AttributeAccess container)
  {
    // The same diff rule as in ViewContentsAspectImp.updateAttributes. A container value that is
    // null or equal to ours is unpopulated, otherwise ours is written. "parentFolder" is compared
    // and written as the stored key, not as an entity.
    if(container.isPopulated("name")
      && (container.getAttributeValue("name") == null
      || container.getAttributeValue(
      "name").equals(getName()))) {
      container.unpopulateAttribute("name");
    }
    else {
      container.setAttributeValue("name",
                                  getName());
    }//end if
    if(container.isPopulated("parentFolder")
      && (container.getAttributeValue("parentFolder") == null
      || container.getAttributeValue("parentFolder").equals(get(
      "parentFolder")))) {
      container.unpopulateAttribute("parentFolder");
    }
    else {
      container.setAttributeValue("parentFolder",
                                  get("parentFolder"));
    }//end if
  }

  public String getUser()
  {
    return (String)getAttributeValue("user");
  }

  public void setUser(String user)
  {
    setAttributeValue("user", user);
  }

  public long getLastUpdateVersion()
  {
    Long lastUpdateVersion =
      (Long)getAttributeValue("lastUpdateVersion");
    return lastUpdateVersion.longValue();
  }

  public void setLastUpdateVersion(long lastUpdateVersion)
  {
    setAttributeValue("lastUpdateVersion",
                      new Long(lastUpdateVersion));
  }
}//end class ViewDataAspectImp
