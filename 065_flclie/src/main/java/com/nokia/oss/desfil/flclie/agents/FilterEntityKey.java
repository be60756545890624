package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class is the agent's implementation of the DomainEntityKey.
 * </p>
 */
public class FilterEntityKey extends DomainEntityKey {
    private static final int HASH_CODE_32 = 32;
    public static final long FOLDER_PRIMARY_KEY = 0L;
    public static final long FILTER_PRIMARY_KEY = -1L;
    private long myPrimaryKey;
    private int myHashCode;
    private static Map theKeyInstanceMap;
    private String myFilterType;

    /**
     * Constructs a FilterEntityKey from the specified tree item key.
     * 
     * @param itemKey
     *            The tree item which will be mapped in to this instance of the key.
     */
    public FilterEntityKey(final FilterTreeItemKey itemKey) {
        myPrimaryKey = itemKey.getPrimaryFilterTreeItemKey();
        // The type string comes from the first key cached for that type, so keys of equal type
        // share one instance.
        myFilterType = getCachedKeyType(itemKey);
        // Same mixing as Long.hashCode. For example, primary key 5 hashes to 5, and -1 hashes to 0
        // because the high and low 32 bits cancel.
        myHashCode = (int) (myPrimaryKey ^ (myPrimaryKey >>> HASH_CODE_32));
    }

    /**
     * Create this class using the specified key and filter type.
     * 
     * @param primaryKey
     *            The primary key of the folder or filter desired to be represented.
     * @param type
     *            the filter implementation type.
     */
    public FilterEntityKey(final long primaryKey, final String type) {
        myPrimaryKey = primaryKey;
        myFilterType = type.intern();
        myHashCode = (int) (myPrimaryKey ^ (myPrimaryKey >>> HASH_CODE_32));
    }

    /**
     * Construct a Filter entity key from a string representation of the key.
     * 
     * @param stringified
     *            The key in the form "filterType/primaryKey".
     */
    public FilterEntityKey(final String stringified) {
        // The text must hold a "/" with a numeric primary key after it. Otherwise split leaves too
        // few fields or parseLong throws. The filter type cannot contain "/". This type is neither
        // interned nor cached.
        final String fields[] = stringified.split("/");
        myPrimaryKey = Long.parseLong(fields[1]);
        myFilterType = fields[0];
        myHashCode = (int) (myPrimaryKey ^ (myPrimaryKey >>> HASH_CODE_32));
    }

    /**
     * Creates a key from its string representation.
     * 
     * @param identifier
     *            The key in the form "filterType/primaryKey".
     * @return the implementation of the DomainEntityKey.
     */
    public static DomainEntityKey instance(final String identifier) {
        return new FilterEntityKey(identifier);
    }

    /**
     * Produces a String that represents this instance.
     * 
     * @return A string that represents the instance of this key.
     */
    public String stringify() {
        // Gives back the form the String constructor parses. toString, by contrast, returns only
        // the primary key.
        return myFilterType + '/' + String.valueOf(getPrimaryKey());
    }

    /**
     * @param key
     *            The key to compare against when attempting to ascertain if this two objects are the same.
     */
    @Override
    public boolean equals(final Object key) {
        // Equality uses the primary key only. Keys with different filter types but the same
        // primary key are equal, which matches hashCode.
        boolean same = this == key;
        if (!same && key instanceof FilterEntityKey) {
            final FilterEntityKey other = (FilterEntityKey) key;
            same = (getPrimaryKey() == other.getPrimaryKey());
        }
        return same;
    }

    @Override
    public int hashCode() {
        return myHashCode;
    }

    /**
     * @return primary key
     */
    public long getPrimaryKey() {
        return myPrimaryKey;
    }

    /**
     * @return the filter implementation type
     */
    public String getFilterType() {
        return myFilterType;
    }

    /**
     * Sets this instance of the key to a specified type.
     * 
     * @param type
     *            the filter implementation type.
     */
    public void setFilterType(final String type) {
        myFilterType = type.intern();
    }

    /**
     * Gets the hash key.
     * 
     * @return the hash key.
     */
    public final String hashKey() {
        return Long.toString(getPrimaryKey());
    }

    /**
     * Returns the keys string value of it's primary key.
     * 
     * @return The key in string format.
     */
    @Override
    public String toString() {
        return String.valueOf(getPrimaryKey());
    }

    /**
     * Determines if this key represents a folder.
     * 
     * @return True if it represents a folder and false otherwise.
     */
    public boolean isFolder() {
        return StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(myFilterType);
    }

    /**
     * Determines if this key represents a filter.
     * 
     * @return True if it represents a filter and false otherwise.
     */
    public boolean isFilter() {
        return StringConsts.FILTER_VALUE_TYPE.value().equals(myFilterType);
    }

    /**
     * Each call returns a fresh clone of the cached prototype for this type, with this key's
     * primary key set on it.
     */
    public FilterTreeItemKey getFilterTreeItemKey() throws AgentException {
        final FilterTreeItemKey key = FilterEntityKey.makeKeyInstance(myFilterType);
        key.setPrimaryFilterTreeItemKey(getPrimaryKey());
        return key;
    }

    /**
     * Creates at most one prototype per value type through FilterSession. Setting its type
     * registers it in the map through getCachedKeyType.
     */
    private static synchronized FilterTreeItemKey makeKeyInstance(final String valueType) throws AgentException {
        FilterTreeItemKey cachedKey = (FilterTreeItemKey) FilterEntityKey.getKeyInstanceMap().get(valueType);
        if (cachedKey == null) {
            cachedKey = FilterSession.getDefault().makeFilterTreeItemKey(valueType);
            cachedKey.setType(FilterEntityKey.getCachedKeyType(cachedKey));
        }
        // always clone, rather than returning the key from the map so we don't have
        // to worry about copying the one we get.
        return (FilterTreeItemKey) cachedKey.clone();
    }

    /**
     * The first key seen for a type becomes the cached prototype. Later keys of that type only
     * read its type string.
     */
    private static synchronized String getCachedKeyType(final FilterTreeItemKey itemKey) {
        final Map keyMap = FilterEntityKey.getKeyInstanceMap();
        FilterTreeItemKey cachedKey = (FilterTreeItemKey) keyMap.get(itemKey.getType());
        if (cachedKey == null) {
            keyMap.put(itemKey.getType(), itemKey);
            cachedKey = itemKey;
        }
        return cachedKey.getType();
    }

    /**
     * The map is created lazily. Every access to it is synchronized on the class.
     */
    private static synchronized Map getKeyInstanceMap() {
        if (theKeyInstanceMap == null) {
            theKeyInstanceMap = new HashMap();
        }
        return theKeyInstanceMap;
    }
}
