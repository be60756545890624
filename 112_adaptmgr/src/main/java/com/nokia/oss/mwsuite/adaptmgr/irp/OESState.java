/*
 * Fixed set of OES states, each constant pairing a numeric id (0, 1 or 3) with a display name.
 * equals is not overridden, so == against the constants fails for deserialized copies.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.Serializable;

public final  class OESState implements Serializable {
  
  private static final long serialVersionUID = 4700759351703103098L;

  public static final OESState ONLINE = new OESState(0, "ONLINE");
  
  public static final OESState ADMIN = new OESState(1, "ADMIN");
  
  public static final OESState IN_CONSISTENT = new OESState(3, "INCONSISTENT");
  
  private int id;
  private String name;
  
  /**
   * Leaves id 0 and name null, so such an instance shares ONLINE's id but not its name.
   */
  public OESState() {
    // intentionally left empty
  }

  OESState(int id, String name) {
    this.id = id;
    this.name = name;
  }
  
  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

}
