/*
 * Type-safe enumeration of two update constraints, each carrying a name and an integer id. Name
 * lookup goes through a map filled from the theEnums array, and deserialization maps the stored id
 * back to the shared constant through that array, so each id must equal its array position.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Type safe enumeration for parameter update constraints.
 *
 */
public class UpdateConstraint implements Serializable {

  /**
   * Parameter update allowed.
   */
  public static final UpdateConstraint OPTIONAL = new UpdateConstraint("optional", 0);

  /**
   * No parameter update allowed.
   */
  public static final UpdateConstraint NONE = new UpdateConstraint("none", 1);

  @Override
  public int hashCode() {
    return myId;
  }

  @Override
  public String toString() {
    return myName;
  }

  public static UpdateConstraint getByName(String name) {

    Object enumValue = theEnumsByName.get(name);
    if(enumValue == null) {
      throw new IllegalArgumentException("name: " + name);
    }

    return (UpdateConstraint) enumValue;
  }

  private UpdateConstraint(String name, int id) {
    myName = name;
    myId = id;
  }

  /**
   * Only myId is serialized because myName is transient; returning theEnums[myId] restores the
   * shared constant, so a stream holding id 1 resolves to NONE.
   */
  private Object readResolve() throws ObjectStreamException {
    return theEnums[myId];
  }

  private final int myId;

  private final transient String myName;

  /**
   * Declared after OPTIONAL and NONE so both exist when this array is filled in textual order.
   */
  private static UpdateConstraint[] theEnums = {

    OPTIONAL,
    NONE
  };

  private static Map<String, UpdateConstraint> theEnumsByName = new HashMap<String, UpdateConstraint>(theEnums.length);

  static {
    for(UpdateConstraint enumValue : theEnums) {
      theEnumsByName.put(enumValue.myName, enumValue);
    }
  }

  private static final long serialVersionUID = 1L;

}
