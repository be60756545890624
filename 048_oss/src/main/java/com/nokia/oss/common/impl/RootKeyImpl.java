package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.interfaces.commonapi.RootKey;
import com.nokia.oss.ods.odsoci.ManagedEntityKeyImpl;

import javax.oss.ApplicationContext;

/**
 * Key identified by its OID. The key serves as its own primary key.
 */
public abstract class RootKeyImpl extends ManagedEntityKeyImpl implements RootKey, OIDKey {

	/**
	 * The (unique) object identifier of the managed entity.
	 */
	protected Long oid;

	/**
	 * Returns the (unique) object identifier of the managed entity.
	 *
	 * @return the managed entity unique id
	 */
	  public Long getOID() {
	      return this.oid;
	  }

	/**
	 * Sets the (unique) object identifier of the managed entity.
	 *
	 * @param newOID the new managed entity unique id value
	 */
	  public void setOID(Long newOID) {
	      this.oid = newOID;
	  }

	/**
	 * Fully parameterized constructor, assigns the type of the managed entity.
	 *
	 * @param aType the type name of the managed entity
	 */
	public RootKeyImpl(String aType) {
		setType(aType);
	}

	/**
	 * Constructs a new key that can be used as the primary key for this type.
	 */
	public abstract Object makePrimaryKey();

	/** Reports that this key type is implemented. */
	public boolean checkKeyImplemented(){
		return true;
	}

	public Object getPrimaryKey() {
		//this key is its own primary key
		return this;
	}

	public void setPrimaryKey(Object aPrimaryKey) throws IllegalArgumentException {
	    // check for key class
	    if (!(aPrimaryKey instanceof RootKey)) {
	      // Null fails the instanceof check and so is also rejected.
	      throw new IllegalArgumentException("primaryKey must be a RootKey");
	    }

	    // Only the OID is copied. A RootKey that is not an OIDKey is accepted but changes nothing,
	    // and the context, DN and type are never copied.
	    if (this != aPrimaryKey && (aPrimaryKey instanceof OIDKey))	    {
	    	OIDKey newPrimaryKey = (OIDKey)aPrimaryKey;
	    	this.oid = newPrimaryKey.getOID();
		}
	}
	/**
	 * Overridden method which recursively clones attributes.
	 *
	 * @return this instance's new clone
	 */
	@Override
	public Object clone() {
		Object myClone = super.clone();
		RootKeyImpl aRootKeyClone  = (RootKeyImpl)myClone;

		//wipe out the old/inherited primary key
		aRootKeyClone.primaryKey = "";

		//clone oid if necessary
		if (oid != null) {
			// Long is immutable, so sharing the reference is enough.
			aRootKeyClone.setOID(this.oid);
		}

		return aRootKeyClone;
	}

	  /**
	   * Overridden method which compares attributes.
	   *
	   * @param other is the value to compare with this instance
	   *
	   * @return true is equal, false otherwise
	   */
	  @Override
	  public boolean equals(Object other) {

	    if (this == other) {
	      return true;
	    }

	    //must be the right "type"
	    if (!(other instanceof RootKey) || !(other instanceof OIDKey)){
	    	return false;
	    }
	    OIDKey otherOidKey = (OIDKey)other;
	    RootKey otherKey = (RootKey)other;

	    //check all attributes
	    //if any attribute is different, return false
	    return    ((this.oid == null) ? (otherOidKey.getOID() == null) : (this.oid.equals(otherOidKey.getOID())))
	        && ((this.getApplicationContext() == null) ? (otherKey.getApplicationContext() == null) : (this.getApplicationContext().equals(otherKey.getApplicationContext())))
	        && ((this.getApplicationDN() == null) ? (otherKey.getApplicationDN() == null) : (this.getApplicationDN().equals(otherKey.getApplicationDN())))
	        && ((this.type == null) ? (otherKey.getType() == null) : (this.type.equals(otherKey.getType())));
	  }

	    public int hashCode()
	    {
	        // Hashes the OID only, a subset of the fields equals uses, so equal keys hash alike.
	        // Keys without an OID all hash to 0.
	        return (oid == null ? 0 : oid.hashCode());	        
	    }	

	  /**
	   * Returns this entity key in the form of a string.
	   * <br/><br/>
	   * For example, where OID = "123":
	   * <li>with no context or AppDN
	   * <code><pre>
	   * 	[unknown context]|null|exampleType - 123
	   * </pre></code>
	   * <li>with a context and AppDN:
	   * <code><pre>
	   * 	contextURL|application1|exampleType - 123
	   * </pre></code>
	   *
	   * @return string
	   */
	  @Override
	  public String toString()  {
	    ApplicationContext applicationContext = this.getApplicationContext();
	    String        applicationDN      = this.getApplicationDN();

	    return 
	    (
	      (applicationContext == null) 
	      ? ("[unknown context]") 
	      : (applicationContext.getURL())
	    ) + 
	    "|" + applicationDN + 
	    "|" + type + " - " + getOID(); 
	  }
}
