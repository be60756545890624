package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;

/**
 * Class representing DB Attribute.
 */
public class DbAttributeImpl extends com.nokia.oss.ods.odsrep.AttributeImpl implements com.nokia.oss.ods.odsmet.DbAttribute {
  private static final long serialVersionUID = 3256439188231371059L;

  /**
   * Returns the DB repository key of this attribute.
   * 
   * @return the DB repository key.
   */
  public com.nokia.oss.ods.odsmet.DbAttributeKey getDbKey() {
    // Needs the name, the aspect and the aspect's entity class. This check runs on every call,
    // even after the key is cached.
    if ((getName() == null) || (getAspect() == null) || (getAspect().getEntityClass() == null)) {
      throw new IllegalStateException("Aspect, aspect's entity and name have not been set");
    }
    if (myKey == null) {
      // Cached after the first build, so later changes to the name or aspect do not alter the key.
      myKey = makeKeyFromName(getAspect().getEntityClass().getName(), getAspect().getName(), getName());
    }
    return myKey;
  }

  /**
   * Helper method to get a key for a DB attribute in a unified way.
   * 
   * @param entityName
   *          name of the aspect's entity.
   * @param aspectName
   *          name of this aspect.
   * @param attributeName
   *          name of this attribute.
   * @return an instance of the {@link com.nokia.oss.ods.odsmet.DbAttributeKey} interface.
   */
  public static com.nokia.oss.ods.odsmet.DbAttributeKey makeKeyFromName(String entityName, String aspectName, String attributeName) {
    // Three parts in order: entity, aspect, attribute, e.g. ("Cell", "basic", "state").
    return new DbAttributeKeyImpl(
        new RepositoryKey[] { new RepositoryKeyImpl(entityName), new RepositoryKeyImpl(aspectName), new RepositoryKeyImpl(attributeName) });
  }

  @Override
  public AttributeKey getKey() {
    // Answers with the DB key kind rather than a client key.
    return getDbKey();
  }

  private com.nokia.oss.ods.odsmet.DbAttributeKey myKey;
}
