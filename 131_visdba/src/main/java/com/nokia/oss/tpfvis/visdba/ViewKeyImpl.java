/*
 * Serves as every view key interface with a single long number and a type string. The item, object
 * and generic primary key accessors all read and write that same number, so a value set through
 * one is seen through the others. Equality needs both type and number to match, while the hash
 * uses the number alone.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;

import javax.oss.ApplicationContext;
import javax.oss.ManagedEntityKey;

/* Generic key made of a primary key plus a type, shared by all view
 * key interfaces.
 **/

public class ViewKeyImpl 
  implements ManagedEntityKey, FolderKey, ViewItemKey, ViewKey, ViewObjectKey {
  private static final long serialVersionUID = 1L;
  private long myPrimaryKey = 0;
  private String myType     = null;

  public Object makePrimaryKey() {
    return "";
  }

  public void setPrimaryViewItemKey(long key) {
    myPrimaryKey = key;
  }

  public long getPrimaryViewItemKey() {
    return myPrimaryKey;
  }

  public void setType(String type) {
    myType = type;
  }

  public String getType() {
    return myType;
  }

  public void setPrimaryViewObjectKey(long key) {
    myPrimaryKey = key;
  }

  public long getPrimaryViewObjectKey() {
    return myPrimaryKey;
  }

  public Object clone() {
    ViewKeyImpl clone = null;
    try {
      clone = (ViewKeyImpl)super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
    clone.setPrimaryViewItemKey(myPrimaryKey);
    clone.setType(myType);
    return clone;
  }

  /**
   * The application context and DN are not stored: setters ignore their argument and getters
   * return null.
   */
  public ApplicationContext makeApplicationContext() {return null;}
  public ApplicationContext getApplicationContext() {return null;}
  public void setApplicationContext(ApplicationContext ctx)
    throws IllegalArgumentException {}
  public void setApplicationDN(String applicationDN)
    throws IllegalArgumentException {}
  public String getApplicationDN() {return null;}
  /**
   * Gives the number as a Long, the type that setPrimaryKey accepts.
   */
  public Object getPrimaryKey() {
    return Long.valueOf(myPrimaryKey);
  }

  public void setPrimaryKey(Object key)
    throws IllegalArgumentException {
    // Only a Long is accepted; an Integer 5, for example, raises IllegalArgumentException.
    if(key instanceof Long) {
      myPrimaryKey = ((Long)key).longValue();
      return;
    }
    throw new IllegalArgumentException("key should be of type Long");
  }

  public String[] getSupportedSerializerTypes() {return null;}

  public String toString() {
    // Number and type joined by a slash: 42 with type T gives "42/T", and a null type appears as
    // "null".
    StringBuffer msg = new StringBuffer("");
    msg.append(myPrimaryKey);
    msg.append("/");
    msg.append(myType);
    return msg.toString();
  }

  public boolean equals(Object ob) {
    if (!(ob instanceof ViewKeyImpl)) {
      return false;
    }
    ViewKeyImpl key = (ViewKeyImpl)ob;
    // Types are compared null-safely, so two keys with null type and the same number are equal.
    return (myType != null ? myType.equals(key.myType)
            : key.myType == null)
           && myPrimaryKey == key.myPrimaryKey;
  }

  public int hashCode() {
    // Keys with the same number but different types collide here yet stay unequal, which keeps
    // hashCode consistent with equals.
    return (new Long(myPrimaryKey)).hashCode();
  }
}
