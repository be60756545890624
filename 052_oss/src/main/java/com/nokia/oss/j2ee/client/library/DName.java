package com.nokia.oss.j2ee.client.library;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class provides conversion of DName String
 * 
 */
public class DName {
  private transient Vector<String> components;

  private transient String nameString;

  private transient String reverseString;

  /**
   * Must stay in ascending order, because create looks types up with Arrays.binarySearch.
   */
  private static final String[] ATTRIBUTE_TYPE_TABLE = { "C", "CN", "DC", "E", "L", "O", "OU",
      "SN", "ST", "UID" };

  /**
   * Creates an instance of DName.
   * 
   * @param name
   *          distinguished name
   */
  public DName(String name) {
    components = new Vector<String>();
    nameString = "";
    reverseString = "";

    create(name, false);
  }

  /**
   * Creates an instance of DName.
   * 
   * @param name
   *          distingished name
   * @param putToFront
   *          if true, new components are put to front of the DName
   */
  public DName(String name, boolean putToFront) {
    this.components = new Vector<String>();
    this.nameString = "";
    this.reverseString = "";

    create(name, putToFront);
  }

  private void create(String name, boolean putToFront) {
    // A piece ending in a backslash is joined with the next piece, keeping an escaped comma. A
    // name made only of commas splits to nothing and leaves no components.
    String[] splitted = name.split(",");
    Iterator<String> i = Arrays.asList(splitted).iterator();

    while (i.hasNext()) {
      String component = i.next();
      if (component.endsWith("\\")) {
        component = component + "," + i.next();
      }
      component = component.replaceFirst("^\\s*", "");
      component = component.replaceFirst("\\s*$", "");
      // Exactly one '=' is required, so "CN=a=b" and "CN=" are both rejected.
      String[] attributeTypeAndValue = component.split("=");
      if (attributeTypeAndValue.length != 2) {
        throw new IllegalArgumentException("Invalid distinguished name format");
      }

      // attribute type must be one of the known types, compared case-insensitively
      int index = Arrays.binarySearch(ATTRIBUTE_TYPE_TABLE, attributeTypeAndValue[0].toUpperCase());
      if (index < 0) {
        throw new IllegalArgumentException("Invalid distinguished name format");
      }

      if (nameString.equals("")) {
        components.add(component);
        nameString = component;
        reverseString = component;
      } else {
        // For example, "CN=a,O=b" with putToFront gives toString "O=b,CN=a" and reverse
        // "CN=a,O=b". Without putToFront, the two results swap.
        if (putToFront) {
          components.add(0, component);
          nameString = (component + "," + nameString);
          reverseString = (reverseString + "," + component);
        } else {
          components.add(component);
          nameString = (nameString + "," + component);
          reverseString = (component + "," + reverseString);
        }
      }
    }
  }

  /**
   * Returns values of DName components in the same order as they originally were in the DName.
   * 
   * @return values of DName components
   */
  public Vector<String> getValues() {
    Vector<String> v = new Vector<String>();
    for (Enumeration<String> e = components.elements(); e.hasMoreElements();) {
      String current = e.nextElement();
      // The value is the text after '=', which create guaranteed appears exactly once. Escaping
      // backslashes are kept.
      v.add(current.split("=")[1]);
    }
    return v;
  }

  /**
   * Returns the value of the first DName component in the DName.
   * 
   * @return the first DName component's value
   */
  public String getFirstValue() {
    // Returns the first entry in components order, which putToFront reverses. It throws
    // NoSuchElementException when there are no components.
    String first = components.firstElement();
    return first.split("=")[1];
  }

  /**
   * Returns DName string representation.
   * 
   * @return DName string representation
   */
  @Override
  public String toString() {
    return nameString;
  }

  /**
   * Returns DName reverse string representation.
   * 
   * @return DName reverse string representation
   */
  public String reverse() {
    return reverseString;
  }
}
