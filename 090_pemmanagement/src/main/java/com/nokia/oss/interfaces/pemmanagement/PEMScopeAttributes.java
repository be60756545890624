package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMScopeAttributes represents the external data input to build correnponding scope
 * from scope information retrieved from ScopeSource
 *
 *
 */
public class PEMScopeAttributes  implements Serializable {


  /**
   * class UID for serialization and RMI functionality.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * Scope ID
   */
  private String scopeID;

  /**
   * The scope ACL attribute.
   */
  private String scopeACLAttribute;

  /**
  * The scope ACL prefix.
  */
  private String scopeAttributePrefix;

  /**
   * All three values are fixed at construction; there are no setters.
   */
  public PEMScopeAttributes(String scopeID, String scopeACLAttribute, String scopeAttributePrefix) {
    this.scopeID = scopeID;
    this.scopeACLAttribute = scopeACLAttribute;
    this.scopeAttributePrefix = scopeAttributePrefix;
  }

  public String getScopeACLAttribute() {
    return scopeACLAttribute;
  }

  public String getScopeAttributePrefix() {
    return scopeAttributePrefix;
  }

  public String getScopeID() {
    return scopeID;
  }

  /**
   * No equals or hashCode is defined, so instances compare by identity. Null values print as
   * "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PEMScopeAttributes [");
    sb.append("scopeID=");
    sb.append(scopeID);
    sb.append(", scopeACLAttribute=");
    sb.append(scopeACLAttribute);
    sb.append(", scopeAttributePrefix=");
    sb.append(scopeAttributePrefix);    
    sb.append("]");
    return sb.toString();
  }

}
