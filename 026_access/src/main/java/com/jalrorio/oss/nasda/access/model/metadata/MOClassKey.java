package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Key for managed object (MO) classes.
 *
 * Consists of the adaptation identifier (ID) and class abbreviation (Abbr).
 * Instances are shared: equal keys resolve to the same instance.
 *
 */
public final class MOClassKey implements CharBuffer.Writable, Comparable<MOClassKey>, Serializable {

  /**
   * Delimiter character between the adaptation ID and class abbreviation
   * in the qualified class abbreviation.
   */
  public static final char ADAPTATION_DELIMITER = ':';

  /**
   * The root class of the class tree.
   * Declared as adaptation <code>&lt;ROOT&gt;</code> and class abbreviation <code>&lt;ROOT&gt;</code>.
   * Its class key default string representation is
   * <code>&lt;ROOT&gt;:&lt;ROOT&gt;</code>
   * as defined by {@link #ADAPTATION_DELIMITER}.
   */
  public static final MOClassKey ROOT;

  public static final int INITIAL_CAPACITY = 4096;

  /**
   * Returns a class key for given adaptation ID and class abbreviation.
   *
   * @param adaptId target adaptation ID; <code>null</code> or empty string is not allowed.
   * @param mocAbbr target managed object class abbreviation; <code>null</code> or empty string is not allowed.
   *
   * @return class key; never <code>null</code>.
   */
  public static MOClassKey getKey(String adaptId, String mocAbbr) {

    ValidateArgument.notEmpty(adaptId);
    ValidateArgument.notEmpty(mocAbbr);

    // The one shared lookup key is refilled on every call so the map can be probed without
    // allocating; the lock stops two callers from overwriting each other's fields before
    // resolveKey reads them.
    synchronized(theLookupKey) {
      theLookupKey.myAdaptId = adaptId;
      theLookupKey.myMocAbbr = mocAbbr;
      // resolveKey guards the shared map with the class lock, taken inside this one.
      return theLookupKey.resolveKey();
    }
  }

  /**
   * Returns a class key for qualified class abbreviation.
   *
   * @param qMocAbbr qualified class abbreviation, i.e. <code><em>adaptId</em>:<em>classAbbr</em></code>,
   * or <code>&lt;ROOT&gt;</code>.
   *
   * @return class key; never <code>null</code>.
   *
   * @throws IllegalArgumentException
   * if the specified qualified class abbreviation is invalid, i.e. without the delimiter character or with an empty part.
   */
  public static MOClassKey getKey(String qMocAbbr) {

    // Only the first ':' splits the text, so "a:b:c" gives adaptation "a" and abbreviation "b:c";
    // a null argument throws NullPointerException here.
    int pos = qMocAbbr.indexOf(ADAPTATION_DELIMITER);
    // For "ne:ABC", pos is 2 and the parts are "ne" and "ABC"; ":ABC" and "ne:" fail this test.
    if(pos > 0 && pos < qMocAbbr.length() - 1 /* neither part may be empty */) {

      String adaptId = qMocAbbr.substring(0, pos);
      String mocAbbr = qMocAbbr.substring(pos + 1);
      return getKey(adaptId, mocAbbr);
    }

    // The bare "<ROOT>" has no delimiter, so it is matched here; "<ROOT>:<ROOT>" takes the split
    // path and still resolves to ROOT, because ROOT is in the key map.
    if(ROOT_CLASS_ABBR.equals(qMocAbbr)) return ROOT; // special case: root class

    else throw new IllegalArgumentException("invalid qualified class abbreviation: " + qMocAbbr);
  }

  /**
   * Checks whether this class key contains a defined adaptation ID.
   * @return <code>true</code> this instance has an adaptation ID other than <code>&lt;UNDEF&gt;</code>.
   */
  public boolean hasAdaptation() {
    // Keys with this adaptation ID are written without the adaptation prefix, as appendTo shows.
    return ! "<UNDEF>".equals(myAdaptId);
  }

  /**
   * Obtains ID of the adaptation this managed object class belongs to.
   *
   * @return identifier of adaptation; never <code>null</code> or empty string.
   */
  public String getAdaptationId() {
    return myAdaptId;
  }

  /**
   * Obtains class abbreviation.
   * @return class abbreviation; never <code>null</code> or empty string.
   */
  public String getClassAbbreviation() {
    return myMocAbbr;
  }

  @Override
  public boolean equals(Object o) {
    // Value equality is still needed although keys are shared, because the unshared lookup key
    // probes the map through equals.
    return o == this || o instanceof MOClassKey && equalsInstance((MOClassKey) o);
  }

  @Override
  public int hashCode() {
    // It must hash the same two fields equalsInstance compares, or lookups through theLookupKey
    // would miss.
    return myAdaptId.hashCode() * 31 + myMocAbbr.hashCode();
  }

  @Override
  public int compareTo(MOClassKey o) {
    // Ordering is by adaptation ID first, then by class abbreviation.
    int result = myAdaptId.compareTo(o.myAdaptId);
    if(result == 0) {
      // compare class abbreviation only when adaptation ID is equal
      result = myMocAbbr.compareTo(o.myMocAbbr);
    }
    return result;
  }

  @Override
  public String toString() {
    return CharBuffer.toString(this);
  }

  /**
   * Returns a qualified class abbreviation representation of a given class key.
   *
   * @param adaptId source adaptation ID; never <code>null</code>.
   * @param mocAbbr source managed object class abbreviation; never <code>null</code>.
   *
   * @return qualified class abbreviation; never <code>null</code>.
   */
  public static String toString(String adaptId, String mocAbbr) {

    ValidateArgument.notNull(adaptId);
    ValidateArgument.notNull(mocAbbr);

    // Unlike appendTo, this always writes the delimiter, even for "<UNDEF>".
    return adaptId + ADAPTATION_DELIMITER + mocAbbr;
  }

  @Override
  public void appendTo(CharBuffer buf) {
    // A key with "<UNDEF>" prints as the bare abbreviation, which getKey(String) rejects unless it
    // is "<ROOT>".
    if(! "<UNDEF>".equals(myAdaptId)) { // undefined adaptation ID is not written
      buf.append(myAdaptId);
      buf.append(ADAPTATION_DELIMITER);
    }
    buf.append(myMocAbbr);
  }

  // internal constructor, interns the arguments
  private MOClassKey(String adaptId, String mocAbbr) {
    ValidateArgument.notEmpty(adaptId);
    ValidateArgument.notEmpty(mocAbbr);

    // Interning makes every stored key refer to one shared copy of each string.
    myAdaptId = adaptId.intern();
    myMocAbbr = mocAbbr.intern();
  }

  /**
   * Used only for theLookupKey; its fields stay null until getKey fills them.
   */
  private MOClassKey() {
    // look up key constructor, fields are assigned at runtime
  }

  private boolean equalsInstance(MOClassKey b) {
    return myAdaptId.equals(b.myAdaptId) && myMocAbbr.equals(b.myMocAbbr);
  }

  /**
   * Looks up by value and stores a new copy rather than this, so the mutable lookup key never
   * becomes a map key.
   */
  private MOClassKey resolveKey() {
    synchronized(MOClassKey.class) {
      MOClassKey key = theKeyMap.get(this);
      if(key == null) {
        key = new MOClassKey(myAdaptId, myMocAbbr);
        theKeyMap.put(key, key);
      }
      return key;
    }
  }

  /**
   * Deserialized copies are swapped for the shared instance, so keys can be compared with ==.
   */
  private Object readResolve() throws ObjectStreamException {
    return resolveKey();
  }

  /**
   * Entries are never removed; every key created stays reachable for as long as the class is
   * loaded.
   */
  private static Map<MOClassKey, MOClassKey> theKeyMap = new HashMap<MOClassKey, MOClassKey>(INITIAL_CAPACITY);
  private static final MOClassKey theLookupKey = new MOClassKey();

  private static final String ROOT_CLASS_ABBR = "<ROOT>";
  private static final long serialVersionUID = 1;

  static {
    // This must stay below theKeyMap and theLookupKey: static initializers run in text order, and
    // getKey needs both.
    ROOT = getKey(ROOT_CLASS_ABBR, ROOT_CLASS_ABBR);
  }

  private String myAdaptId;
  private String myMocAbbr;

}
