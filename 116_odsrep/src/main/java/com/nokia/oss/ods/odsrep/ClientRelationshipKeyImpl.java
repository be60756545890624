package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.ClientRelationshipKey;

/**
 * Implementation for ClientRelationshipKey
 */
public class ClientRelationshipKeyImpl extends RepositoryKeyImpl implements ClientRelationshipKey {
  /**
   * Equality comparison.
   * 
   * @param obj
   *          the other object to compare to
   * @return true if other object has same type and value
   */
  @Override
  public boolean equals(Object obj) {
    // A key that is not a ClientRelationshipKey is unequal even when it has the same value, e.g. a
    // DB relationship key with the same name.
    if (!(obj instanceof ClientRelationshipKey)) {
      return false;
    } else {
      return super.equals(obj);
    }
  }

  /**
   * Default constructor
   */
  public ClientRelationshipKeyImpl() {
    super();
  }

  /**
   * Constructor accepting the key.
   * 
   * @param key
   *          the key
   */
  public ClientRelationshipKeyImpl(String key) {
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
