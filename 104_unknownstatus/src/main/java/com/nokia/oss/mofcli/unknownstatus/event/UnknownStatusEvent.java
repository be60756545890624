package com.nokia.oss.mofcli.unknownstatus.event;

import java.util.EventObject;
import java.util.Map;

/**
 * <p>
 * The UnknownStatusEvent class is a particular implementation of EventObject
 * class(a java.utilEventObject). It represents an UnknownStatus event.
 * </p>
 * Is responsible for creating an event with master MO distinguished name and
 * its Unknownness
 */
public class UnknownStatusEvent extends EventObject {

  private Map<String, Boolean> unknownStatusChanged;
  private static final long serialVersionUID = 1L;

	/**
   * Get the DN Map.
   *
   * @return Map mapping of Unknown state with DN.
   */
  public Map<String, Boolean> getDNMap() {
    return unknownStatusChanged;
  }

  /**
   * Constructs an object for UnknownStatusEvent.
   *
   * @param unknownStatus
   *          mapping DN and UnknownStatus
   */
  public UnknownStatusEvent(final Map<String, Boolean> unknownStatus) {
    // The map is both the event source and the DN map, so getSource() and getDNMap() return the
    // same object. It is stored as passed, not copied.
    super(unknownStatus);
    unknownStatusChanged = unknownStatus;
  }
}
