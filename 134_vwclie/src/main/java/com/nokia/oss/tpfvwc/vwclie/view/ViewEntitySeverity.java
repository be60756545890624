package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import org.openide.util.NbBundle;

/**
 * This class defines a severity of view
 */
public class ViewEntitySeverity implements Comparable, EnumerationValue {

  /**
   * Defines the set of all severities of a view
   */
  public static final EnumerationIF ENUMERATION = new ViewEntitySeverityEnumeration();

  /**
   * Lower values are more severe: critical 1, major 2, minor 3, warning 4, no events active 5. No
   * events received is 0 and sits outside that scale.
   */
  private final short mySeverity;
  private final String myName;


  //======  Establish supported severities

  /**
   * No events received
   */
  public static final short NO_EVENTS_RECEIVED_VALUE = 0;
  /**
   * Because compareTo subtracts values, 0 ranks above critical.
   * NO_EVENTS_RECEIVED.compareTo(CRITICAL_EVENT) is 1 - 0 = 1.
   */
  public static final ViewEntitySeverity NO_EVENTS_RECEIVED =
          new ViewEntitySeverity(NO_EVENTS_RECEIVED_VALUE, "noEventsReceived");

  /**
   * No events are active
   */
  public static final short NO_EVENTS_ACTIVE_VALUE = 5;
  public static final ViewEntitySeverity NO_EVENTS_ACTIVE =
          new ViewEntitySeverity(NO_EVENTS_ACTIVE_VALUE, "noEventsActive");

  /**
   * Warnings
   */
  public static final short WARNING_EVENT_VALUE = 4;
  public static final ViewEntitySeverity WARNING_EVENT =
          new ViewEntitySeverity(WARNING_EVENT_VALUE, "warning");

  public static final short MINOR_EVENT_VALUE = 3;
  public static final ViewEntitySeverity MINOR_EVENT =
          new ViewEntitySeverity(MINOR_EVENT_VALUE, "minor");

  /**
   * Major events
   */
  public static final short MAJOR_EVENT_VALUE = 2;
  public static final ViewEntitySeverity MAJOR_EVENT =
          new ViewEntitySeverity(MAJOR_EVENT_VALUE, "major");

  /**
   * Critical events
   */
  public static final short CRITICAL_EVENT_VALUE = 1;
  public static final ViewEntitySeverity CRITICAL_EVENT =
          new ViewEntitySeverity(CRITICAL_EVENT_VALUE, "critical");


  /**
   * Creates a view severity for the given severity
   *
   * @param severity
   * @param name
   */
  private ViewEntitySeverity(short severity, String name) {
    mySeverity = severity;
    myName = name;
  }

  /**
   * Gets name of this severity
   *
   * @return name
   */
  public String getName() {
    return myName;
  }

  /**
   * Gets the resource bundle name of this view severity
   */
  public String getDisplayName() {
    return NbBundle.getMessage(ViewEntitySeverity.class, getName());
  }

  /**
   * Finds view severity that matches the severity
   *
   * @param severity
   */
  public static ViewEntitySeverity instance(short severity) throws IllegalArgumentException {
    ViewEntitySeverity viewSeverity = null;
    Object[] messageParameter = {(int) severity};
    String message = "";
    switch (severity) {
      case NO_EVENTS_RECEIVED_VALUE:
        viewSeverity = NO_EVENTS_RECEIVED;
        break;
      case CRITICAL_EVENT_VALUE:
        viewSeverity = CRITICAL_EVENT;
        break;
      case MAJOR_EVENT_VALUE:
        viewSeverity = MAJOR_EVENT;
        break;
      case MINOR_EVENT_VALUE:
        viewSeverity = MINOR_EVENT;
        break;
      case WARNING_EVENT_VALUE:
        viewSeverity = WARNING_EVENT;
        break;
      case NO_EVENTS_ACTIVE_VALUE:
        viewSeverity = NO_EVENTS_ACTIVE;
        break;
      default:
        // Any value outside 0 to 5 raises IllegalArgumentException with a localized message, for
        // example 6 or -1.
        message = NbBundle.getMessage(ViewEntitySeverity.class,
                                      "IllegalViewSeverity",messageParameter);
        throw new IllegalArgumentException(message);
    }
    return viewSeverity;
  }


  public boolean equals(Object obj) {
    boolean same = this == obj;
    if (!same && obj instanceof ViewEntitySeverity) {
      ViewEntitySeverity severity = (ViewEntitySeverity) obj;
      // The severity field is compared directly, and hashCode uses the same field, so equal
      // severities hash alike.
      same = (this.mySeverity == severity.mySeverity);
    }
    return same;
  }

  public int hashCode() {
    // Values 0 to 5 give distinct hash codes.
    return (int) mySeverity; // severity ranges from 0 to 5
  }

  /**
   * Gets the display name of this instance.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Compares this view severity with another one.
   */
  public int compareTo(Object object) {
    int cmp = -1;  // object is not of the same class.
    if (object instanceof ViewEntitySeverity) {
      ViewEntitySeverity severity = (ViewEntitySeverity) object;
      // The result is the other severity minus this one, so more severe sorts higher.
      // CRITICAL_EVENT.compareTo(MAJOR_EVENT) is 2 - 1 = 1. Null or a different type yields -1.
      cmp = severity.mySeverity - this.mySeverity;
    }
    return cmp;
  }

  public short getSeverity() {
    return mySeverity;
  }

  // implements EnumerationValue

  public int intValue() {
    return (int) getSeverity();
  }

  public String stringValue() {
    return getName();
  }

  public EnumerationIF getEnumeration() {
    return ENUMERATION;
  }

  /**
   * Defines a class for the set of all severities of view alarms
   */
  private static class ViewEntitySeverityEnumeration implements EnumerationIF {

    ViewEntitySeverityEnumeration() {
    }

    public EnumerationValue[] getAllValues() {
      // This order is not by value, since warning (4) follows no events active (5).
      // getAllDisplayNames lists the same order, so the two arrays must stay aligned.
      return new EnumerationValue[]{
              CRITICAL_EVENT, MAJOR_EVENT, MINOR_EVENT, NO_EVENTS_ACTIVE,
              WARNING_EVENT, NO_EVENTS_RECEIVED
      };
    }

    public String[] getAllDisplayNames() {
      return new String[]{
              CRITICAL_EVENT.getDisplayName(), MAJOR_EVENT.getDisplayName(), MINOR_EVENT.getDisplayName(),
              NO_EVENTS_ACTIVE.getDisplayName(), WARNING_EVENT.getDisplayName(), NO_EVENTS_RECEIVED.getDisplayName()};
    }

    public EnumerationValue getValue(int val) {
      // Narrowing to short means 65537 becomes 1 and returns CRITICAL_EVENT.
      return instance((short) val);
    }

    /**
     * Matches internal names such as "major", not display names. An unknown or null name returns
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
