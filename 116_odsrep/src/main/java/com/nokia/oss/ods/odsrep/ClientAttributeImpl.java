package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.ClientAttribute;
import com.nokia.oss.ods.odsmet.ClientAttributeKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsmet.Type;

/**
 * Class representing a client attribute.
 */
public class ClientAttributeImpl extends com.nokia.oss.ods.odsrep.AttributeImpl implements ClientAttribute {
  private static final long serialVersionUID = 3256720663191236657L;

  /**
   * Returns the client repository key of this attribute.
   * 
   * @return the client repository key
   */
  @Override
  public ClientAttributeKey getClientKey() {
    // The key needs the aspect, the aspect's entity class and the name. This check runs on every
    // call, even after the key is cached.
    if ((getAspect() == null) || (getAspect().getEntityClass() == null) || (getName() == null)) {
      throw new IllegalStateException("Aspect, aspect's entity and name have not been set");
    }
    // Cached after the first build, so later changes to the name or aspect do not alter the key.
    if (myKey == null) {
      myKey = makeKeyFromName(getAspect().getEntityClass().getName(), getAspect().getName(), getName());
    }
    return myKey;
  }

  /**
   * Helper method to get a key for a client attribute in a unified way.
   * 
   * @param entityName
   *          name of the aspect's entity.
   * @param aspectName
   *          name of this aspect.
   * @param attributeName
   *          name of this attribute.
   * @return an instance of the {@link ClientAttributeKey} interface.
   */
  public static ClientAttributeKey makeKeyFromName(String entityName, String aspectName, String attributeName) {
    // Three parts in order: entity, aspect, attribute, e.g. ("Cell", "basic", "state").
    return new ClientAttributeKeyImpl(
        new RepositoryKey[] { new RepositoryKeyImpl(entityName), new RepositoryKeyImpl(aspectName), new RepositoryKeyImpl(attributeName) });
  }

  @Override
  public AttributeKey getKey() {
    return getClientKey();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getName());
    sb.append(": key=");
    // getKey and getClientKey return the same key. Both throw IllegalStateException until the
    // attribute is attached to an aspect with an entity class.
    sb.append(getKey());
    sb.append(", clientKey=");
    sb.append(getClientKey());
    sb.append(", mandatory=");
    sb.append(isMandatory());
    sb.append(", visible=");
    sb.append(isVisible());
    sb.append(", writable=");
    sb.append(isWritable());
    Type type = getType();
    sb.append(", type=");
    if (type == null) {
      sb.append("null");
    } else {
      sb.append(type);
    }
    if (isDefaultValuePresent()) {
      sb.append(", defaultValue=");
      sb.append(getDefaultValue());
    } else {
      sb.append(", no default value");
    }
    sb.append(", displayName=");
    sb.append(getDisplayName());
    sb.append(", unit=");
    sb.append(getUnit());
    return sb.toString();
  }

  private ClientAttributeKey myKey;
}
