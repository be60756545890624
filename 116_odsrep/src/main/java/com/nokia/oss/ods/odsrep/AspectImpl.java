/*
 * Holds one aspect of an entity class: its names, its description, its owning entity, the aspects
 * its support depends on, and its attributes keyed by name. The key is built lazily from the
 * entity class name and the aspect name. So setEntityClass and setName must be called before
 * getKey, before an attribute lookup fails, and before toString. Attribute lookups throw
 * IllegalArgumentException for unknown names instead of returning null.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class AspectImpl implements com.nokia.oss.ods.odsmet.Aspect {
  private static final long serialVersionUID = 3258417239681020216L;

  public AspectImpl() {
    // LinkedHashMap keeps attributes in the order addAttribute received them, which is the order
    // getAttributes returns. A later attribute with the same name replaces the earlier one but
    // keeps its original position.
    myAttributes = new LinkedHashMap();
  }

  public boolean isAlwaysSupported() {
    return isAlwaysSupported;
  }

  public Attribute[] getAttributes() {
    return ((Attribute[]) myAttributes.values().toArray(new Attribute[myAttributes.size()]));
  }

  public String getDescription() {
    return myDescription;
  }

  public String getDisplayName() {
    return myDisplayName;
  }

  @Override
  public EntityClass getEntityClass() {
    return myEntityClass;
  }

  @Override
  public String getName() {
    return myName;
  }

  public Aspect[] getSupportDependsOn() {
    return mySupportDependsOn;
  }

  public void setAlwaysSupported(boolean alwaysSupported) {
    isAlwaysSupported = alwaysSupported;
  }

  public void addAttribute(AttributeImpl attribute) {
    myAttributes.put(attribute.getName(), attribute);
  }

  public void setDescription(String description) {
    myDescription = description;
  }

  public void setDisplayName(String displayName) {
    myDisplayName = displayName;
  }

  public void setEntityClass(EntityClass entityClass) {
    myEntityClass = entityClass;
  }

  public void setName(String name) {
    myName = name;
  }

  public void setSupportDependsOn(Aspect[] aspects) {
    mySupportDependsOn = aspects;
  }

  @Override
  public AspectKey getKey() {
    // The key is cached on first use. Changing the name or the entity class afterwards does not
    // update it.
    if (myKey == null) {
      myKey = makeKeyFromName(getEntityClass().getName(), getName());
    }
    return (myKey);
  }

  public Aspect[] supportDependsOn() {
    return mySupportDependsOn;
  }

  public static AspectKey makeKeyFromName(String entityName, String aspectName) {
    // Example: entity "Cell" and aspect "Radio" give a two-part composite key [Cell, Radio]. The
    // attribute keys built in ClientAttributeImpl and DbAttributeImpl add the attribute name as a
    // third part.
    RepositoryKey keys[] = { new EntityClassKeyImpl(entityName), new RepositoryKeyImpl(aspectName) };
    return new AspectKeyImpl(keys);
  }

  @Override
  public Attribute getAttributeByName(String name) {
    Attribute attr = (Attribute) myAttributes.get(name);
    if (attr == null) {
      throw new IllegalArgumentException("Attribute " + name + " is unknown to aspect " + getKey());
    }
    return (attr);
  }

  @Override
  public Attribute getAttributeByKey(AttributeKey key) {
    // index 2 of the key holds the attribute name
    Attribute attr = (Attribute) myAttributes.get(key.getKey(2).toString());
    if (attr == null) {
      throw new IllegalArgumentException("Attribute with key " + key + " is unknown to aspect " + getKey());
    }
    return (attr);
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getName());
    sb.append(": key=");
    sb.append(getKey());
    sb.append(", displayName=");
    sb.append(myDisplayName);
    if (isAlwaysSupported()) {
      sb.append(", always supported");
    } else {
      sb.append(", depends on aspects [");
      // Reached only when the aspect is not always supported. With the default empty array this
      // prints "depends on aspects []".
      for (int i = 0; i < mySupportDependsOn.length; i++) {
        Aspect hookingAspect = mySupportDependsOn[i];
        sb.append(hookingAspect.getKey());
        if (i + 1 < mySupportDependsOn.length) {
          sb.append(", ");
        }
      }
      sb.append("]");
    }
    return sb.toString();
  }

  private String myName;

  private String myDescription;

  private EntityClass myEntityClass;

  private String myDisplayName;

  private AspectKey myKey;

  private Aspect[] mySupportDependsOn = new Aspect[0];

  private Map myAttributes;

  private boolean isAlwaysSupported;
}
