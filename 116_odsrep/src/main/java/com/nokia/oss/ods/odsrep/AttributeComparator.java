package com.nokia.oss.ods.odsrep;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator ordering attributes by their display name.
 */
public class AttributeComparator implements Comparator, Serializable {
  /**
   * Compares two {@link com.nokia.oss.ods.odsrep.AttributeImpl} objects using their display names.
   * 
   * @param attribute1
   *          the first {@link com.nokia.oss.ods.odsrep.AttributeImpl} object to look at
   * @param attribute2
   *          the second {@link com.nokia.oss.ods.odsrep.AttributeImpl} object to look at
   * @return a positive, negative or 0 value to influence the sorting
   * @throws ClassCastException
   *           If any of the two parameters are not objects of type {@link com.nokia.oss.ods.odsrep.AttributeImpl}.
   */
  @Override
  public int compare(Object attribute1, Object attribute2) {
    // Also rejects null arguments, because null is never an instance of AttributeImpl.
    if (!(attribute1 instanceof AttributeImpl) || !(attribute2 instanceof AttributeImpl)) {
      throw new ClassCastException("An object of type AttributeImpl is expected.");
    }
    String displayName1 = ((AttributeImpl) attribute1).getDisplayName();
    String displayName2 = ((AttributeImpl) attribute2).getDisplayName();

    // String.compareTo is case-sensitive, and the first attribute's display name must be non-null.
    return displayName1.compareTo(displayName2);
  }
}
