package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AdaptationKey;

import java.io.Serializable;

import javax.oss.ApplicationContext;

/**
* Key of an adaptation, identified by id and release.
*/
public class AdaptationKeyImpl extends AnnotatableKeyImpl
    implements AdaptationKey, Serializable
{
  /**
   * The key is identified by id and release together with whatever the superclass compares.
   */
  private static final long serialVersionUID = 1L;
  private String release;
  private String id;

  /***************************************************************************
  * Public Constructor
  ***************************************************************************/

  /**
   * Instantiates a new adaptation key impl.
   */
  public AdaptationKeyImpl()
  {
    // The default type name is "Adaptation". AdaptationFragmentKeyImpl builds its nested keys with
    // this constructor.
    this("Adaptation");
  }

  /**
   * Instantiates a new adaptation key impl.
   *
   * @param type the type
   */
  public AdaptationKeyImpl(String type)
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
    return new AdaptationKeyImpl();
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
    // A null key is ignored. AdaptationFragmentKeyImpl relies on this when the source key has no
    // adaptation key.
    if (primaryKey == null)
    {
      return;
    }

    if (!(primaryKey instanceof AdaptationKey))
    {
      throw new IllegalArgumentException("primaryKey must be a " +
                                          "AdaptationKey");
    }
    // Copying from itself is skipped.
    if (this != primaryKey)
    {
      AdaptationKey newPrimaryKey =
                              (AdaptationKey) primaryKey;
      // Only id and release are copied here; super.setPrimaryKey copies the inherited state from
      // the same key.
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
    // Any exception makes this method return null. AdaptationFragmentKeyImpl.clone stores that
    // result as the copy's adaptation key.
    try
    {
      // clone the superclass
      Object myClone = super.clone();

      // Downcast the clone to this class's type
      AdaptationKeyImpl aAdaptationKeyClone =
          (AdaptationKeyImpl)myClone;

      // A null field is not set here and keeps whatever super.clone left in the copy.
      if (release != null)
      {
        aAdaptationKeyClone.setRelease(release);
      }
      if (id != null)
      {
        aAdaptationKeyClone.setId(id);
      }
      return aAdaptationKeyClone;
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
    if(other instanceof AdaptationKey)
    {
      AdaptationKey otherKey = (AdaptationKey)other;
      // Null ids and null releases match only other nulls. The other object may be any
      // AdaptationKey implementation.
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
        // The hash uses only id, which agrees with equals because equal keys always share an id.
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
