package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.DbRelationship;
import com.nokia.oss.ods.odsmet.DbRelationshipKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;

/**
 * Class representing database relationship.
 */
public class DbRelationshipImpl extends com.nokia.oss.ods.odsrep.RelationshipImpl implements com.nokia.oss.ods.odsmet.DbRelationship {
  private static final long serialVersionUID = 3760840151785813817L;

  /**
   * Returns the DB repository key of this relationship.
   * 
   * @return the DB repository key
   */
  public com.nokia.oss.ods.odsmet.DbRelationshipKey getDbKey() {
    // Built from the name at the first call and then cached. Renaming the relationship afterwards
    // leaves the old key in place.
    if (key == null) {
      key = new DbRelationshipKeyImpl(getName());
    }
    return key;
  }

  /**
   * Helper method to get a key for a DB relationship in a unified way.
   * 
   * @param relationshipName
   *          name of this relationship.
   * @return an instance of the {@link com.nokia.oss.ods.odsmet.DbRelationshipKey} interface.
   */
  public static com.nokia.oss.ods.odsmet.DbRelationshipKey makeKeyFromName(String relationshipName) {
    return new DbRelationshipKeyImpl(relationshipName);
  }

  /**
   * The attribute on the other side of the relationship; it stays null until set.
   */
  public DbAttribute getForeignAttribute() {
    return myForeignAttribute;
  }

  public void setForeignAttribute(DbAttribute attribute) {
    myForeignAttribute = attribute;
  }

  @Override
  public RelationshipKey getKey() {
    return getDbKey();
  }

  /**
   * This flag belongs to the relationship itself and is separate from the attributes' own
   * filterable flags.
   */
  public boolean isFilterable() {
    return filterable;
  }

  public void setFilterable(boolean filterable) {
    this.filterable = filterable;
  }

  private boolean filterable;

  private DbAttribute myForeignAttribute;

  private com.nokia.oss.ods.odsmet.DbRelationshipKey key;
}
