package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.ClientRelationship;
import com.nokia.oss.ods.odsmet.ClientRelationshipKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;

/**
 * Class representing a client relationship.
 */
public class ClientRelationshipImpl extends com.nokia.oss.ods.odsrep.RelationshipImpl implements ClientRelationship {
  private static final long serialVersionUID = 3257009856191213881L;

  /**
   * Returns the client repository key of this relationship.
   * 
   * @return the client repository key
   */
  public ClientRelationshipKey getClientKey() {
    // Built from the name at the first call and then cached. Renaming the relationship afterwards
    // leaves the old key in place.
    if (key == null) {
      key = new ClientRelationshipKeyImpl(getName());
    }
    return key;
  }

  /**
   * Helper method to get a key for a client relationship in a unified way.
   * 
   * @param relationshipName
   *          name of this relationship.
   * @return an instance of the {@link ClientRelationshipKey} interface.
   */
  public static ClientRelationshipKey makeKeyFromName(String relationshipName) {
    return new ClientRelationshipKeyImpl(relationshipName);
  }

  public String getDynamicKeyPath() {
    return myDynamicKeyPath;
  }

  public void setDynamicKeyPath(String dynamicKeyPath) {
    myDynamicKeyPath = dynamicKeyPath;
  }

  @Override
  public RelationshipKey getKey() {
    // Answers with the client key kind, so a client relationship is looked up by its client key.
    return getClientKey();
  }

  private String myDynamicKeyPath;

  private ClientRelationshipKey key;
}
