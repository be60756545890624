package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMGroup represents a single group residing in a managed PEM domain. When this class
 * is instantiated, a group name must be set.
 * 
 * <p>
 * Instances of this class are used with various methods in the PEMManagement as criteria to 
 * determine access rights. Users can be associated with groups. To update, create, delete 
 * or change an association with a group, the PEMManagement methods must be called with 
 * an instance of a group.
 * 
 *   
 **/
public class PEMGroup implements Serializable {
  /**
   * Kept at 1L; changing it makes previously serialized groups fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The name of a group.
   */
  private String name ;
  
  /**
   * unique id of a group.
   */
  private int gidNumber ;
  
  /**
   * Description of the group.
   */
  private String description;
  
  /**
   *  the group is a power group or not.
   */
  private boolean isPowerGroup;
  /* is this group default? */
  private boolean isDefaultGroup;
  /** is this group primary? */
  private boolean isPrimaryGroup;
  /**
   * Constructs an empty Group instance with the group name set.
   * @param name the group name.
   * @param gidNumber the unique gid of the group
   * @param isPowerGroup power group or not.
   * @param isDefaultGroup is the group default
   * @param isPrimaryGroup is the group primary
   */
  public PEMGroup(String name, int gidNumber,boolean isPowerGroup,boolean isDefaultGroup,boolean isPrimaryGroup) {
    // The description is not taken here and stays null until setDescription is called.
    this.name = name;
    this.gidNumber = gidNumber;
    this.isPowerGroup=isPowerGroup;
    this.isDefaultGroup=isDefaultGroup;
    this.isPrimaryGroup=isPrimaryGroup;
  }

  /** returns group name
   * @return name of the group
   */
  public String getName()
  {return name;
   
  }

  /** returns gid of the group
   * @return the gid of the group.
   */
  public int getGidNumber()
  {return gidNumber;
  }

  /** 
   * returns <code>true</code> if its Power Group, otherwise returns <code>false</code>.
   * @return <code>true</code> if its a power group, else return <code>false</code>
   */
  public boolean isPowerGroup(){
    return isPowerGroup;
  }
  
  /** 
   * returns  group Description.
   * @return group Description
   */
  public String getDescription() {
    return description;
  }
  
  /** 
   * set  group Description.
   * @param description Description of Grooup
   */
  public void setDescription(String description) {
    this.description = description;
  }
  
  /** 
   * returns <code>true</code> if its default Group, otherwise returns <code>false</code>.
   * @return boolean <code>true</code> if its a default group, else return <code>false</code>
   */
  public boolean isDefaultGroup(){
    return isDefaultGroup;
  }
  
  /** 
   * returns <code>true</code> if its primary Group, otherwise returns <code>false</code>.
   * @return boolean <code>true</code> if its a primary group, else return <code>false</code>
   */
  public boolean isPrimaryGroup(){
    return isPrimaryGroup;
  }
  /**
   * overrides java.lang.Object#equals - The contract of this method is therefore to 
   * compare instances groupname and returns true if the instances are for the same group.
   * @return true if <code>Object</code> is equal, otherwise false
   */  
  public boolean equals(Object other) 
  { boolean isEqual = false ;
    // Equality depends on the name only. The gid, description and the three flags are ignored, so
    // two groups with the same name are equal.
    if(other != null && other instanceof PEMGroup)
    { PEMGroup otherGroup = (PEMGroup)other ;
      // A group built with a null name throws NullPointerException here when compared, so the name
      // must be set before groups are compared or put into sets.
      if (name.equals(otherGroup.name))
      {  isEqual = true ;
      }
    }
    return isEqual ;
  }

  /**
   * overrides java.lang.Object#hashCode - The contract of this method is therefore to 
   * return the hash code for instance of this class
   * @return hashcode for this class
   */   
  public int hashCode()
  {  return String.valueOf(name).hashCode() ;
  }

  /**
   * overrides java.lang.Object#toString - The contract of this method is therefore to 
   * return the string representation of this class
   * @return string representation of this instance
   */  
  public String toString()
  
  {
    // Renders name and gid, e.g. name "ops" with gid 500 gives "ops:500". The description and the
    // flags are left out.
    return name + ":" + gidNumber;
  }
}
