package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AdaptationFragmentKey;
import com.nokia.oss.interfaces.commonapi.AdaptationKey;

import java.io.Serializable;

import javax.oss.ApplicationContext;

/**
* Key of an adaptation fragment, identified by its adaptation key and
* fragment URL.
*/
public class AdaptationFragmentKeyImpl extends FragmentKeyImpl
    implements AdaptationFragmentKey, Serializable
{
  /**
   * The adaptation part of the key lives in a nested AdaptationKey; the fragment URL is held
   * directly.
   */
  private static final long serialVersionUID = 1L;
  private AdaptationKey adaptationKey;
  private String fragmentUrl;

  /***************************************************************************
  * Public Constructor
  ***************************************************************************/

  /**
   * Instantiates a new adaptation fragment key impl.
   */
  public AdaptationFragmentKeyImpl()
  {
    // The default type name is "AdaptationFragment".
    this("AdaptationFragment");
  }

  /**
   * Instantiates a new adaptation fragment key impl.
   *
   * @param type the type
   */
  public AdaptationFragmentKeyImpl(String type)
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
    return new AdaptationFragmentKeyImpl();
  }

  /***************************************************************************
  * Getter/Setter Methods
  ***************************************************************************/

  /**
   * access the adaptationKey
   *
   * @return a <code>AdaptationKey</code> object
   */
@Override
public AdaptationKey getAdaptationKey()
  {
    return adaptationKey;
  }

  /**
   * Set the AdaptationKey
   *
   * @param newAdaptationKey a <code>AdaptationKey</code> object
   */
  public void setAdaptationKey(AdaptationKey newAdaptationKey)
  {
    adaptationKey = newAdaptationKey;
  }
  /**
   * access the fragmentUrl
   *
   * @return a <code>java.lang.String</code> object
   */
@Override
public String getFragmentUrl()
  {
    return fragmentUrl;
  }

  /**
   * Set the FragmentUrl
   *
   * @param newFragmentUrl a <code>java.lang.String</code> object
   */
@Override
public void setFragmentUrl(String newFragmentUrl)
  {
    fragmentUrl = newFragmentUrl;
  }
  /**
   * access the adaptationId
   *
   * @return a <code>java.lang.String</code> object
   */
@Override
public String getAdaptationId()
  {
    // With no adaptation key set, the id reads as null instead of throwing.
    if (adaptationKey == null)
    {
      return null;
    }
    return adaptationKey.getId();
  }

  /**
   * Set the AdaptationId
   *
   * @param newAdaptationId a <code>java.lang.String</code> object
   */
@Override
public void setAdaptationId(String newAdaptationId)
  {
    // The adaptation key is created on first write. It takes the application context and DN this
    // key has at that moment, and later changes to this key do not reach it.
    if (adaptationKey == null)
    {
      adaptationKey = makeAdaptationKey();
    }
    adaptationKey.setId(newAdaptationId);
  }
  /**
   * access the adaptationRelease
   *
   * @return a <code>java.lang.String</code> object
   */
@Override
public String getAdaptationRelease()
  {
    if (adaptationKey == null)
    {
      return null;
    }
    return adaptationKey.getRelease();
  }

  /**
   * Set the AdaptationRelease
   *
   * @param newAdaptationRelease a <code>java.lang.String</code> object
   */
@Override
public void setAdaptationRelease(String newAdaptationRelease)
  {
    if (adaptationKey == null)
    {
      adaptationKey = makeAdaptationKey();
    }
    adaptationKey.setRelease(newAdaptationRelease);
  }
  /***************************************************************************
  * Key Management Methods
  ***************************************************************************/

  /**
   * This method initializes this object based on the primaryKey.
   * @param primaryKey the passed in key to initialize this key from.
   */
  @Override
public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException
  {
    // A null key is ignored and changes nothing.
    if (primaryKey == null)
    {
      return;
    }

    if (!(primaryKey instanceof AdaptationFragmentKey))
    {
      throw new IllegalArgumentException("primaryKey must be a " +
                                          "AdaptationFragmentKey");
    }
    if (this != primaryKey)
    {
      AdaptationFragmentKey newPrimaryKey =
                              (AdaptationFragmentKey) primaryKey;
      fragmentUrl = newPrimaryKey.getFragmentUrl();
      // An existing nested key is updated in place, so any caller holding it from getAdaptationKey
      // sees the new values.
      if (adaptationKey == null)
      {
        adaptationKey = makeAdaptationKey();
      }
      // The nested key's own setPrimaryKey does the copy. For AdaptationKeyImpl a null adaptation
      // key leaves the old id and release in place.
      adaptationKey.setPrimaryKey(newPrimaryKey.getAdaptationKey());
      super.setPrimaryKey(primaryKey);
    }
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
    try
    {
      // clone the superclass
      Object myClone = super.clone();

      // Downcast the clone to this class's type
      AdaptationFragmentKeyImpl aAdaptationFragmentKeyClone =
          (AdaptationFragmentKeyImpl)myClone;

      // The nested adaptation key is cloned too, so the copy and the original do not share it.
      if (adaptationKey != null)
      {
        aAdaptationFragmentKeyClone.setAdaptationKey(
          (AdaptationKey)adaptationKey.clone());
      }
      if (fragmentUrl != null)
      {
        aAdaptationFragmentKeyClone.setFragmentUrl(fragmentUrl);
      }
      return aAdaptationFragmentKeyClone;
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
    if(other instanceof AdaptationFragmentKey)
    {
      AdaptationFragmentKey otherKey = (AdaptationFragmentKey)other;
      // The nested adaptation keys are compared with their own equals, so their id, release and
      // inherited state all count.
      return (fragmentUrl == null ?
              otherKey.getFragmentUrl() == null : fragmentUrl.equals(otherKey.getFragmentUrl())) &&
             (adaptationKey == null ?
              otherKey.getAdaptationKey() == null : adaptationKey.equals(otherKey.getAdaptationKey())) &&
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
        // The hash uses only fragmentUrl. Equal keys always have equal URLs, so this agrees with
        // equals even though the adaptation key is left out.
        return (fragmentUrl == null ? 0 : fragmentUrl.hashCode());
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
    // The adaptation id and release come from the getters, so a key without an adaptation key
    // prints "null" for both.
    return (applicationContext == null ?
            "[unknown context]" : applicationContext.getURL()) + "|" +
            applicationDN + "|" + type + " - " + getAdaptationId() + " - " + getAdaptationRelease() + " - " +  fragmentUrl;
  }

  /**
   * Marks this class as a concrete key implementation.
   */
  @Override
public boolean checkKeyImplemented()
  {
   return true;
  }
  /**
   * Creates an adaptation key sharing this key's application context and DN.
   */
  protected AdaptationKey makeAdaptationKey()
  {
    // The nested key copies the context and DN when it is created; it does not follow them later.
    AdaptationKey adaptationKey = new AdaptationKeyImpl();
    adaptationKey.setApplicationContext(getApplicationContext());
    adaptationKey.setApplicationDN(getApplicationDN());
    return adaptationKey;
  }
}
