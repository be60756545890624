package com.nokia.oss.interfaces.pemmanagement;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The <code>PEMPermissionType</code> class provides constant values which indicate the type of a
 * <code>PEMSystemPermission</code>.
 * This class is not publicly instantiable, therefore the only objects available are the static types listed
 * below.
 * 
 *   
 */

public class PEMPermissionType implements Serializable { 

  /**
   * Keeps the constants unique after deserialization.
   */
  private Object readResolve() throws ObjectStreamException
  { Object ret = null ;
    // Maps a deserialized copy back to the matching shared constant, so callers can keep comparing
    // types with ==. An unknown type code yields null.
    if(myType == OPERATION.myType)
    { ret = OPERATION ;
    }else if(myType == AUTH_VALUE.myType)
    { ret = AUTH_VALUE ;
    }
    return ret ;
  }
  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Only 0 (OPERATION) and 1 (AUTH_VALUE) are ever created, because the constructor is private.
   */
  private final int myType ;
  
  private  PEMPermissionType(int type)
  { myType = type ;
  }
  
  /**
   * Used to permit an operation.
   */
  public static final PEMPermissionType OPERATION    = new PEMPermissionType(0);
  
  /**
   * Used to set an Auth value.
   */
  public static final PEMPermissionType AUTH_VALUE   = new PEMPermissionType(1);

  /**
   * Overrides java.lang.Object#toString - The contract of this method is therefore to 
   * return the permission type in the String format.
   * @return String, string representation of permission type
   */  
  public String toString()
  { String value = "";
    // Codes other than 0 and 1 give an empty string.
    switch (myType)
    { case 0 : value = "OPERATION";
                 break;
      case 1 : value = "AUTH_VALUE";
                 break;
    }
    return value;
  }
}
