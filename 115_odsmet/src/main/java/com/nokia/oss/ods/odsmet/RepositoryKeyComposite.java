package com.nokia.oss.ods.odsmet;

/**
 * This interface represents a composite repository key.
 * 
 * @product.signature
 */
public interface RepositoryKeyComposite extends RepositoryKey {
    /**
     * Returns the size of this <code>RepositoryKeyComposite</code> object.
     *
     * @return An <code>int</code> that specifies the size of this <code>RepositoryKeyComposite</code> object.
     */
    public int size();

    /**
     * Returns all keys of this <code>RepositoryKeyComposite</code> object.
     *
     * @return An array of <code>RepositoryKey</code> objects that represents all keys of this <code>RepositoryKeyComposite</code> object.
     */    
    public RepositoryKey[] getKeys();

    /**
     * Returns a key of this <code>RepositoryKeyComposite</code> object.
     *
     * @param i An <code>int</code> that specifies the index of the requested key.
     * @return A <code>RepositoryKey</code> object that represents the requested key of this <code>RepositoryKeyComposite</code> object.
     */    
    public RepositoryKey getKey(int i);
}
