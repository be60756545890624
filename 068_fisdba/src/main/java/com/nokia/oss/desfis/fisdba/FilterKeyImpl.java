/*
 * Filter tree item key that stores a long primary key and a type string. The application context
 * and application DN are not kept: their setters do nothing and their getters return null. The
 * primary key can be set either as a raw long or as a boxed Long, and both setters write the same
 * field.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;

import javax.oss.ApplicationContext;
import javax.oss.ManagedEntityKey;

/**
 * Implementation of the {@link FilterKey} and {@link FilterFolderKey} interfaces for internal use.
 *
 */
public class FilterKeyImpl implements ManagedEntityKey, FilterKey, FilterFolderKey, FilterTreeItemKey {

    private static final long serialVersionUID = 1L;

	private long myPrimaryKey = 0L;
	private String myType = null;

    public ApplicationContext makeApplicationContext() {

        return null;
    }

    public ApplicationContext getApplicationContext() {

        return null;
    }

    public void setApplicationContext(ApplicationContext ctx) throws IllegalArgumentException {
    }

    @Override
    public void setPrimaryFilterTreeItemKey(long key) {
        myPrimaryKey = key;
    }

    @Override
    public long getPrimaryFilterTreeItemKey() {
        return myPrimaryKey;
    }

    public void setApplicationDN(String applicationDN) throws IllegalArgumentException {
    }

    public String getApplicationDN() {
        return null;
    }

    public Object makePrimaryKey() {
        // Always returns a boxed 0, whatever primary key is stored.
        return Long.valueOf(0L);
    }

    @Override
    public Object clone() {
        try {
            FilterKeyImpl clone = (FilterKeyImpl) super.clone();
            // Copies both fields onto the clone explicitly after the superclass copy.
            clone.setPrimaryFilterTreeItemKey(myPrimaryKey);
            clone.setType(myType);
            return clone;
        } catch (CloneNotSupportedException ex) {
            // On CloneNotSupportedException the caller gets null instead of an exception.
            return null;
        }
    }

    public Object getPrimaryKey() {
        // Boxes the stored long, which is 0 until a key is set.
        return Long.valueOf(myPrimaryKey);
    }

    public void setPrimaryKey(Object key) throws IllegalArgumentException {
        // Only a Long is accepted; any other type, and null too, fails the instanceof test and
        // throws IllegalArgumentException.
        if (key instanceof Long) {
            myPrimaryKey = ((Long) key).longValue();
        } else {
            throw new IllegalArgumentException("key should be of type Long");
        }
    }

    @Override
    public void setType(String type) throws IllegalArgumentException {
    	myType = type;
    }
    
    @Override
    public String getType() {
    	return myType;
    }
}
