package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMRole represents a single role associated with a context in a managed 
 * PEM domain. When this class is instantiated, a role name must be set.
 * 
 * <p>
 * Instances of this class are used with various methods in the PEMManagement interface
 * as criteria to perform operations in the PEM domain. Users can be associated with roles.
 * To update, create, delete or change an association with a role, the PEMManagement methods 
 * must be called with an instance of role.
 *
 *     
 */
public class PEMRole implements Serializable {
  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The name of a role.
   */
  private String name = null ;  
  /**
   * Indicates that the authorization data assigned to this role was changed as compared to 
   * the template role. 
   */
  private boolean isCustomized; 
  /**
   * Presentation Data of a role.
   */
 private PEMPresentationData presentation;
  
  /**
   * Constructs an empty Role instance with the role name set.
   */
  public PEMRole(String name, boolean isCustomized) {
    // The presentation is not set here and stays null until setPresentation is called.
    this.name = name;
    this.isCustomized = isCustomized;
  }
  /** 
   * returns role name.
   * @return role name
   */
  public String getName() {
    return name;
  }
  /** 
   * returns <code>true</code> if role is customized, otherwise returns <code>false</code>.
   * 
   * @return true if customized else false
   */
  public boolean isCustomized() {
    return isCustomized;
  }  
  
  /**
   * Returns the Presentation Data of the role.
   * @return presentation Data for the role
   */
  public PEMPresentationData getPresentation() {
    return presentation;
  }  
  /**
   * Sets the Presentation data for this role.
   * @param p Presentation Data of the role to set
   */
  public void setPresentation(PEMPresentationData p) {
    this.presentation = p;
  }
  /**
   * overrides java.lang.Object#equals - The contract of this method is therefore to 
   * compare instances brought as argument and returns true if both the instances are
   * for same role.
   * @param object class of which the instance the has to be compared to.
   * @return boolean true if both instances are for the same role
   */
  public boolean equals(Object object) {
    boolean eq = false;
    // Equality depends on the name only. isCustomized and presentation are ignored, so a
    // customized role and a template role with the same name are equal.
    if ((object != null) && (object instanceof PEMRole)) {
      PEMRole p = (PEMRole)object;
      // A null name throws NullPointerException here, as it also does in hashCode.
      if (this.name.equals(p.name)) {
        eq = true;
      }
    }
    return eq;
  }
  /**
   * overrides java.lang.Object#hashCode - The contract of this method is therefore to 
   * return the hash code for instance of this class
   * @return hashcode for this class
   */   
  public int hashCode() 
  {
    // Equal names have equal lengths, so equal roles always hash alike. Different names of one
    // length share a hash, e.g. "admin" and "guest" both give the class hash XOR 5.
    return getClass().hashCode() ^ this.name.length();
  }
  /**
   * overrides java.lang.Object#toString - The contract of this method is therefore to 
   * return the string representation of this class
   * @return string representation of this instance
   */   
  public String toString() 
  {
    // e.g. role "admin" that is not customized prints "admin:false".
    return new String(name + ":" + isCustomized);
  }  
}
