package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMUser represents a single user residing in a managed PEM domain.
 *
 *
 */
public class PEMUser implements Serializable {
  
  /**
   * serial uid.
   */
  private static final long serialVersionUID = 1L;

private String CN ;

  private String UId ;
  
  private int gidNumber ;
  
  private boolean isPrimary ;
  
  private boolean isSecondary ;
  
  /**
   * Leaves isPrimary and isSecondary false.
   */
  public PEMUser(String cn,String uid, int gidNumber ) {
    this.CN = cn;
    this.UId = uid;
    this.gidNumber = gidNumber;
  }
  
  public PEMUser(String cn,String uid, int gidNumber ,boolean isPrimary, boolean isSecondary) 
  {
    this.CN = cn;
    this.UId = uid;
    this.gidNumber = gidNumber;
    this.isPrimary = isPrimary;
    this.isSecondary=isSecondary;
  }
  public int getGidNumber()
  { return this.gidNumber;
  }
  
  public String getUId()
  {  return this.UId;
  }
  public String getCN(){
    return this.CN;
  }
 
  public boolean getIsPrimary(){
    return isPrimary;
  }
  
  public boolean getIsSecondary(){
    return isSecondary;
  }
  /**
   * overrides java.lang.Object#equals - The contract of this method is therefore to
   * compare instances of PEMUser.java, return true if the instances are both for same user.
   * @param object class of which the instance the has to be compared to.
   * @return true if given Object is equal else returns false
   */
  public boolean equals(Object object) 
  { 
    boolean eq = false ;
    // Equality depends on UId only; CN, gid and the flags are ignored. A null UId throws
    // NullPointerException here and in hashCode.
    if(object != null && object instanceof PEMUser)
    { PEMUser p = (PEMUser)object ;
      if (this.UId.equals(p.UId))
      {  eq = true ;
      }
    }
    return eq ;
  }
  
  /**
   * overrides java.lang.Object#hashCode - The contract of this method is therefore to
   * return the hash code for instance of this class.
   * @return hashcode for this class
   */
  public int hashCode() 
  {
    // Equal UIds have equal lengths, so equal users always hash alike. UIds "u1" and "u2" both
    // give the class hash XOR 2.
    return getClass().hashCode() ^ this.UId.length();
  }
 
  /**
   * overrides java.lang.Object#toString - The contract of this method is therefore to
   * return the string representation of this class.
   * @return string representation of this instance
   */
  public String toString() 
  {
    // e.g. cn "Ops", uid "u1", gid 500 gives "Ops:u1:500".
    return this.CN + ":" + this.UId + ":" + this.gidNumber ;
  }
}
