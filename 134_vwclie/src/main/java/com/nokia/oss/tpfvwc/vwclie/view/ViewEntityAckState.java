package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import org.openide.util.NbBundle;

/**
 * This class defines the Ack State of a view
 */
public class ViewEntityAckState implements Comparable, EnumerationValue{

  /**
   * Defines the set of all ack states of a view
   */
  public static final EnumerationIF ENUMERATION = new ViewEntityAckStateEnumeration();

  /**
   * Immutable. The private constructor means the two constants below are the only instances.
   */
  private final short myAckState;
  private final String myName;


  //======  Establish supported Ack states

  /**
   * There is no unacked event received for a view
   */
  public static final short NO_UNACKED_EVENT_VALUE = 0;
  public static final ViewEntityAckState NO_UNACKED_EVENT =
      new ViewEntityAckState(NO_UNACKED_EVENT_VALUE, "noUnackedEvent");

  /**
   * An unacked event received for a view
   */
  public static final short UNACKED_EVENT_VALUE =
      1;
  public static final ViewEntityAckState UNACKED_EVENT =
      new ViewEntityAckState(UNACKED_EVENT_VALUE, "unackedEvent");


  /**
   * Creates a view ack state for the given ack state value
   *
   * @param ackState
   * @param name
   */
  private ViewEntityAckState(short ackState, String name) {
    myAckState = ackState;
    myName = name;
  }

  /**
   * Gets the ack state value of this view ack state
   *
   * @return ack state value
   */
  public short getAckState() {
    return myAckState;
  }

  /**
   * Gets name of this view ack state
   *
   * @return name
   */
  public String getName() {
    return myName;
  }

  /**
   * Gets the resource bundle name of this view ack state
   */
  public String getDisplayName() {
    // The internal name is the bundle key, for example "unackedEvent". NbBundle throws
    // MissingResourceException if the key is absent.
    return NbBundle.getMessage(ViewEntityAckState.class, getName());
  }

  /**
   * Finds view ack state that matches the ack state value
   *
   * @param ackState
   */
  public static ViewEntityAckState instance(short ackState) throws IllegalArgumentException {
    ViewEntityAckState viewAckState = null;
    // Boxed as Integer so the localized message formats the value as a number.
    Object[] messageParameter = {(int) ackState};
    String message = "";
    switch (ackState) {
      case NO_UNACKED_EVENT_VALUE:
        viewAckState = NO_UNACKED_EVENT;
        break;
      case UNACKED_EVENT_VALUE:
        viewAckState = UNACKED_EVENT;
        break;
      default:
        // Only 0 and 1 are accepted. Any other short, for example 2, raises
        // IllegalArgumentException with a localized message.
        message = NbBundle.getMessage(ViewEntityAckState.class,"IllegalViewAckState",messageParameter);
        throw new IllegalArgumentException(message);
    }
    return viewAckState;
  }


  public boolean equals(Object obj) {
    boolean same = this == obj;
    if (!same && obj instanceof ViewEntityAckState) {
      ViewEntityAckState state = (ViewEntityAckState) obj;
      // Equality is by ack value, and hashCode returns that same value, so the two stay
      // consistent.
      same = this.getAckState() == state.getAckState();
    }
    return same;
  }

  public int hashCode() {
    return this.getAckState();
  }

  /**
   * Gets the display name of this instance.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Compares this view ack state with another one.
   */
  public int compareTo(Object object) {
    int cmp = -1;  // object is not of the same class.
    if (object instanceof ViewEntityAckState) {
      ViewEntityAckState state = (ViewEntityAckState) object;
      // The order is reversed: the result is the other value minus this one. For example,
      // NO_UNACKED_EVENT.compareTo(UNACKED_EVENT) is 1 - 0 = 1, so the unacked state sorts first.
      // Null or any other type yields -1 without throwing.
      cmp = state.getAckState() - this.getAckState();
    }
    return cmp;
  }

  // implements EnumerationValue

  public int intValue() {
    return (int) myAckState;
  }

  public String stringValue() {
    return myName;
  }

  public EnumerationIF getEnumeration() {
    return ENUMERATION;
  }

  /**
   * Defines a class for the set of all ack states of view alarms
   */
  private static class ViewEntityAckStateEnumeration implements EnumerationIF {

    ViewEntityAckStateEnumeration() {
    }

    public EnumerationValue[] getAllValues() {
      return new EnumerationValue[]{
          NO_UNACKED_EVENT, UNACKED_EVENT
      };
    }

    public String[] getAllDisplayNames() {
      return new String[]{
          NO_UNACKED_EVENT.getDisplayName(), UNACKED_EVENT.getDisplayName()
      };
    }

    /**
     * The int is narrowed to short before lookup, so 65536 becomes 0 and returns NO_UNACKED_EVENT
     * instead of failing.
     */
    public EnumerationValue getValue(int val) {
      return instance((short) val);
    }

    /**
     * Matches the internal name, not the localized display name. An unknown or null name returns
     * null.
     */
    public EnumerationValue getValue(String name) {
      EnumerationValue found = null;
      EnumerationValue[] allValues = getAllValues();
      for (int i = 0; (found == null) && (i < allValues.length); i++) {
        if (allValues[i].stringValue().equals(name)) {
          found = allValues[i];
        }
      }
      return found;
    }
  }
}
