package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.common.OIDValue;
import com.nokia.oss.common.utility.NestableValueImpl;
import com.nokia.oss.interfaces.commonapi.RootKey;
import com.nokia.oss.interfaces.commonapi.RootValue;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Value identified by its OID. The RootKey accessors are unsupported; use the managed entity key
 * methods.
 */
public abstract class RootValueImpl extends NestableValueImpl implements RootValue, OIDValue, Serializable {

	protected Long oid;

	public Long getOID() {
	   return this.oid;
	}

	public void setOID(Long newOID) {
	   this.oid = newOID;
	}

	public RootKey makeRootKey() {
		// Always throws. This applies to getRootKey and setRootKey as well.
		throw new UnsupportedOperationException();
	}

	public RootKey getRootKey() {
		throw new UnsupportedOperationException();
	}

	public void setRootKey(RootKey newRootKey) {
		throw new UnsupportedOperationException();
	}

	public ManagedEntityKey getManagedEntityKey() {
		Long oid = this.getOID();

		// Without an OID there is no key, whereas getRootEntityKey returns a key anyway.
		if (oid == null)
			return null;

		// makeManagedEntityKey must return an object that is both a RootKey and an OIDKey, or a
		// ClassCastException is thrown.
		RootKey rootKey = (RootKey)this.makeManagedEntityKey();
		((OIDKey)rootKey).setOID(oid);

		return rootKey;
	}

  /**
   * get RootEntityKey for this Value.
   * <br/><br/>
   * A key is returned even when no OID is set; the OID is copied into
   * the key only when present.
   * @return RootKey for this Value.
   */
  protected RootKey getRootEntityKey(){

    RootKey rootKey = (RootKey)this.makeManagedEntityKey();//should always be a RootKey   
    Long oid = this.getOID();
    
    if(oid != null) {
        ((OIDKey)rootKey).setOID(oid);
    }
    
    return rootKey;
  }

	public void setManagedEntityKey(ManagedEntityKey managedEntityKey) throws IllegalArgumentException {
		//check for RootKey class
		if (!(managedEntityKey instanceof RootKey)) {
			throw new IllegalArgumentException("managedEntityKey must be a RootKey");
		}

	    RootKey rootKey = (RootKey)managedEntityKey;
		
		// Only the OID is taken from the key, and a null OID clears it. The key must also be an
		// OIDKey.
		this.setOID(((OIDKey)rootKey).getOID());

	}
}
