/*
 * Identifies a model entity by a numeric GID plus its ClassDef, serving both as a DomainEntityKey
 * and as its own O2mlKey. A null ClassDef marks the key as deleted and invalid. In that case the
 * O2ML accessors return a placeholder string and getKeys returns an empty array.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

public class MofKey
  extends DomainEntityKey
  implements O2mlKey
{
  public static final ClassDef NO_CLASS_DEF = null;
  public static final long NO_GID = -1L;
  private static final String DELETED = "deleted";
  private static final char ID_SEPARATOR = ',';
  private ClassDef myClassDef;
  private long myGID;
  
  public MofKey(ClassDef clazz, long gid)
  {
    this.myClassDef = clazz;
    this.myGID = gid;
  }
  
  /**
   * Equality and hashCode use only the GID, so two keys with the same GID but different or null
   * ClassDefs are equal and hash alike.
   */
  public boolean equals(Object object)
  {
    boolean equal = this == object;
    if ((!equal) && ((object instanceof MofKey)))
    {
      MofKey key = (MofKey)object;
      equal = this.myGID == key.myGID;
    }
    return equal;
  }
  
  public String getAdaptationId()
  {
    return isValid() ? getClassDef().getAdaptation().getId() : "O2ML Key Not Supported";
  }
  
  public String getAdaptationRelease()
  {
    return isValid() ? getClassDef().getAdaptation().getRelease() : "O2ML Key Not Supported";
  }
  
  public ClassDef getClassDef()
  {
    return this.myClassDef;
  }
  
  public String getClassDefId()
  {
    return isValid() ? getClassDef().getId() : "O2ML Key Not Supported";
  }
  
  public long getGid()
  {
    return this.myGID;
  }
  
  public String[] getKeys()
  {
    return isValid() ? new String[] { String.valueOf(getGid()) } : new String[0];
  }
  
  public O2mlKey getO2mlKey()
  {
    return this;
  }
  
  public int hashCode()
  {
    return createHashCode(this.myGID);
  }
  
  public boolean isDeleted()
  {
    // isDeleted is the exact opposite of isLightweightObject, isManagedObject and isValid, all of
    // which depend only on whether a ClassDef is set.
    return this.myClassDef == NO_CLASS_DEF;
  }
  
  public boolean isLightweightObject()
  {
    return this.myClassDef != NO_CLASS_DEF;
  }
  
  public boolean isManagedObject()
  {
    return this.myClassDef != NO_CLASS_DEF;
  }
  
  public boolean isValid()
  {
    return getClassDef() != NO_CLASS_DEF;
  }
  
  public void setClassDef(ClassDef clazz)
  {
    this.myClassDef = clazz;
  }
  
  public String stringify()
  {
    // Fields are joined with commas: GID, adaptation id, adaptation release and class id. With no
    // ClassDef, GID 42 gives "42,deleted".
    return this.myClassDef != null ? Long.toString(this.myGID) + ',' + this.myClassDef.getModelElementKey().getAdaptationId() + ',' + this.myClassDef.getModelElementKey().getAdaptationRelease() + ',' + this.myClassDef.getModelElementKey().getId() : new StringBuilder().append(Long.toString(this.myGID)).append(',').append("deleted").toString();
  }
  
  public String toString()
  {
    return String.valueOf(getGid()) + ":" + getClassDef();
  }
}
