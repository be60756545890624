package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AdaptationDependencyKey;

import java.io.Serializable;

import javax.oss.ApplicationContext;

/**
* Key of an adaptation dependency, identified by id and release.
*/
public class AdaptationDependencyKeyImpl extends AnnotatableKeyImpl
    implements AdaptationDependencyKey, Serializable
{
  /**
   * The key is identified by id and release together with whatever the superclass compares; see
   * equals.
   */
  private static final long serialVersionUID = 1L;
  private String release;
  private String id;

  /***************************************************************************
  * Public Constructor
  ***************************************************************************/

  /**
   * Instantiates a new adaptation dependency key impl.
   */
  public AdaptationDependencyKeyImpl()
  {
    // The default type name is "AdaptationDependency"; makePrimaryKey and the value class rely on
    // this constructor.
    this("AdaptationDependency");
  }

  /**
   * Instantiates a new adaptation dependency key impl.
   *
   * @param type the type
   */
  public AdaptationDependencyKeyImpl(String type)
  {
    super(type);
  }

  /***************************************************************************
  * Lifecycle Methods
  ***************************************************************************/

   /**
    * Returns a primary key for this key
    *
    * @return the newly created primary key
    */
  @Override
public Object makePrimaryKey()
  {
    // Returns a fresh, empty key of the same type, not a copy of this one.
    return new AdaptationDependencyKeyImpl();
  }

  /**
   * Initializes the fields from the specified primaryKey.
   * @param primaryKey the primary Key
   * @throws IllegalArgumentException if primaryKey is not an acceptable
   * Primary Key class
   */
@Override
public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException
  {
    // A null key is ignored and leaves id and release unchanged, without throwing.
    if (primaryKey == null)
    {
      return;
    }

    if (!(primaryKey instanceof AdaptationDependencyKey))
    {
      throw new IllegalArgumentException("primaryKey must be a " +
                                          "AdaptationDependencyKey");
    }
    // Copying from itself is skipped, so nothing is reread or pushed to the superclass.
    if (this != primaryKey)
    {
      AdaptationDependencyKey newPrimaryKey =
                              (AdaptationDependencyKey) primaryKey;
      // Only id and release are copied here; super.setPrimaryKey then copies the inherited state
      // from the same key.
      id = newPrimaryKey.getId();
      release = newPrimaryKey.getRelease();
      super.setPrimaryKey(primaryKey);
    }
  }
  /***************************************************************************
  * Getter/Setter Methods
  ***************************************************************************/

  /**
   * access the release
   *
   * @return a <code>java.lang.String</code> object
   */
@Override
public String getRelease()
  {
    return release;
  }

  /**
   * Set the Release
   *
   * @param newRelease a <code>java.lang.String</code> object
   */
@Override
public void setRelease(String newRelease)
  {
    release = newRelease;
  }
  /**
   * access the id
   *
   * @return a <code>java.lang.String</code> object
   */
@Override
public String getId()
  {
    return id;
  }

  /**
   * Set the Id
   *
   * @param newId a <code>java.lang.String</code> object
   */
@Override
public void setId(String newId)
  {
    id = newId;
  }
  /***************************************************************************
  * Other Methods
  ***************************************************************************/

  /**
  * This clones a key.
  *
  * @return A clone of this key, or null if cloning fails.
  */
@Override
public Object clone()
  {
    // Any exception, not just CloneNotSupportedException, makes this method return null, so
    // callers must check for null.
    try
    {
      // clone the superclass
      Object myClone = super.clone();

      // Downcast the clone to this class's type
      AdaptationDependencyKeyImpl aAdaptationDependencyKeyClone =
          (AdaptationDependencyKeyImpl)myClone;

      // The null checks mean a null field is not set here and keeps whatever super.clone left in
      // the copy.
      if (release != null)
      {
        aAdaptationDependencyKeyClone.setRelease(release);
      }
      if (id != null)
      {
        aAdaptationDependencyKeyClone.setId(id);
      }
      return aAdaptationDependencyKeyClone;
    }
    catch(Exception cnse)
    {
      return null;
    }
  }
  /**
  * Indicates whether some other key is "equal to" this object.
  * @param other the reference object with which to compare
  */
@Override
public boolean equals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(other instanceof AdaptationDependencyKey)
    {
      AdaptationDependencyKey otherKey = (AdaptationDependencyKey)other;
      // Two null ids or two null releases count as equal. The other object may be any
      // AdaptationDependencyKey implementation, not only this class.
      return (id == null ?
              otherKey.getId() == null : id.equals(otherKey.getId())) &&
             (release == null ?
              otherKey.getRelease() == null :
              release.equals(otherKey.getRelease())) &&
              super.equals(otherKey);
    }
    return false;
  }

  /**
  * Returns a hash code value for the object.
  * @return  a hash code value for this object.
  */
@Override
public int hashCode()
  {
        // The hash uses only id. Equal keys always share an id, so this agrees with equals. Keys
        // that differ only in release or inherited state fall into the same bucket.
        return (id == null ? 0 : id.hashCode());
  }

  /**
   * This method returns a String representation of the key
   *
   * @return String representation of the key
   */
@Override
public String toString()
  {
    ApplicationContext applicationContext = getApplicationContext();
    String applicationDN = this.getApplicationDN();
    // With no context the output starts with "[unknown context]". A null DN, id or release prints
    // as "null".
    return (applicationContext == null ?
            "[unknown context]" : applicationContext.getURL()) + "|" +
            applicationDN + "|" + type + " - " + id + " - " + release;
  }

  /**
   * Marks this class as a concrete key implementation.
   */
  @Override
public boolean checkKeyImplemented()
  {
   return true;
  }
}
