package com.nokia.oss.ods.odsmet;

/**
 * This interface represents a repository key. The repository key completely identifies all
 * objects in the metadata repository.
 * 
 * @product.signature
 */
public interface RepositoryKey extends java.io.Serializable, java.lang.Cloneable {
    /**
     * Returns a copy of this <code>RepositoryKey</code> object.
     *
     * @return An <code>Object</code> that represents a copy of this <code>RepositoryKey</code> object.
     */
    public Object clone();
}
