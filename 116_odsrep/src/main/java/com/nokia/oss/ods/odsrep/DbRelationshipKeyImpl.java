package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.DbRelationshipKey;

/**
 * Implementation for DbRelationshipKey
 */
public class DbRelationshipKeyImpl extends com.nokia.oss.ods.odsrep.RepositoryKeyImpl implements com.nokia.oss.ods.odsmet.DbRelationshipKey {
  /**
   * Equality comparison.
   * 
   * @param obj
   *          the other object to compare to
   * @return true if other object has same type and value
   */
  @Override
  public boolean equals(Object obj) {
    // A key that is not a DbRelationshipKey is unequal even when it has the same value, e.g. a
    // client relationship key with the same name.
    if (!(obj instanceof com.nokia.oss.ods.odsmet.DbRelationshipKey)) {
      return false;
    } else {
      return super.equals(obj);
    }
  }

  /**
   * Default constructor
   */
  public DbRelationshipKeyImpl() {
    super();
  }

  /**
   * Constructor accepting the key.
   * 
   * @param key
   *          the key
   */
  public DbRelationshipKeyImpl(String key) {
    super(key);
  }

  /**
   * Hash code
   * 
   * @return hash code
   */
  @Override
  public int hashCode() {
    // Kept identical to the parent, so equal keys still hash equally.
    return super.hashCode();
  }
}
