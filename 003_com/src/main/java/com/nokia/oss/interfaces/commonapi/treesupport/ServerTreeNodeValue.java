/*
 * Root value with getter and setter pairs for a key, a collection of parent keys, a description
 * and a presentation string.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import com.nokia.oss.interfaces.commonapi.RootKey;
import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.Collection;

public interface ServerTreeNodeValue extends RootValue {

	/**
	 * The key is typed as the general RootKey, so any root key may be stored.
	 */
	public RootKey getKey();
	public void setKey( RootKey key );
	
    public Collection getParentkeys();
    public void setParentKeys( Collection parentKeys );
    
	public String getDescription();
	public void setDescription( String description );
	
	public String getPresentation();
	public void setPresentation( String presentation );
}
