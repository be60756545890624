/*
 * Base attribute model extended by the client and database attribute classes. It is a mutable bean
 * holding a name, display name, type, aspect, default value, flags, unit and numeric bounds.
 * Equality and hashing use only the name, so attributes of different aspects with the same name
 * compare equal. The name must be set before the object enters a hash-based collection. clone
 * makes a shallow field copy.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.Type;

import java.io.Serializable;

/**
 * Abstract Attribute class implementation
 */
public abstract class AttributeImpl
    implements
      Serializable,
      Cloneable,
      com.nokia.oss.ods.odsmet.Attribute {

  /**
   * Returns the type of this attribute
   * 
   * @return the type
   */
  public Type getType() {
    return (myType);
  }

  /**
   * @see com.nokia.oss.ods.odsmet.Attribute#getName()
   */
  @Override
  public String getName() {
    return myName;
  }

  /**
   * Returns the database column name of this attribute
   * 
   * @return the database column name
   */
  public String getDbColumnName() {
    return myDbColumnName;
  }

  /**
   * Returns true if this attribute is equal to another Object.
   * 
   * @param o
   *          the Object compare to
   * @return true if equal
   */
  @Override
  public boolean equals(Object o) {
    // Compares names only, against any Attribute implementation. A client attribute and a database
    // attribute with the same name are therefore equal.
    boolean same = (this == o);
    if (!same && o instanceof com.nokia.oss.ods.odsmet.Attribute) {
      same = (((com.nokia.oss.ods.odsmet.Attribute) o).getName().equals(myName));
    }
    return same;
  }

  @Override
  public int hashCode() {
    // Matches equals because both rely solely on the name. The name must be non-null before
    // hashing.
    return myName.hashCode();
  }

  @Override
  public Object clone() {
    try {
      // The class implements Cloneable, so super.clone does not fail here, and the catch exists
      // only for the checked exception. The aspect, type and default value objects are shared with
      // the copy.
      return (AttributeImpl) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  public String getDisplayName() {
    return (myDisplayName);
  }

  public boolean isWritable() {
    return (myWritable);
  }

  public String getDescription() {
    return (myDescription);
  }

  /**
   * This flag is kept apart from the default value, so a null default can be told apart from
   * having no default. ClientAttributeImpl.toString prints the value only when the flag is set.
   */
  public boolean isDefaultValuePresent() {
    return (isDefaultValuePresent);
  }

  public boolean isFilterable() {
    return isFilterable;
  }

  public boolean isMandatory() {
    return isMandatory;
  }

  public boolean isVisible() {
    return isVisible;
  }

  public Aspect getAspect() {
    return (myAspect);
  }

  public Object getDefaultValue() {
    return (myDefaultValue);
  }

  public void setDefaultValuePresent(boolean defaultValuePresent) {
    isDefaultValuePresent = defaultValuePresent;
  }

  public void setFilterable(boolean filterable) {
    isFilterable = filterable;
  }

  public void setMandatory(boolean mandatory) {
    isMandatory = mandatory;
  }

  public void setVisible(boolean visible) {
    isVisible = visible;
  }

  public void setAspect(Aspect aspect) {
    myAspect = aspect;
  }

  public void setDbColumnName(String dbColumnName) {
    myDbColumnName = dbColumnName;
  }

  public void setDefaultValue(Object defaultValue) {
    myDefaultValue = defaultValue;
  }

  public void setDescription(String description) {
    myDescription = description;
  }

  public void setDisplayName(String displayName) {
    myDisplayName = displayName;
  }

  public void setName(String name) {
    myName = name;
  }

  public void setType(Type type) {
    myType = type;
  }

  public void setWritable(boolean writable) {
    myWritable = writable;
  }

  public String getUnit() {
    return myUnit;
  }

  /**
   * Protected, so only subclasses and classes in this package can set the unit.
   */
  protected void setUnit(String unit) {
    myUnit = unit;
  }

  public void setDataTypeName(String dataTypeName) {
    this.dataTypeName = dataTypeName;
  }

  public String getDataTypeName() {
    return dataTypeName;
  }

  public long getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(long maxInclusive) {
    this.maxValue = maxInclusive;
  }

  public long getMinValue() {
    return minValue;
  }

  public void setMinValue(long minInclusive) {
    this.minValue = minInclusive;
  }

  private boolean myWritable;

  private String myName;

  private String myDisplayName;

  private String myDescription;

  private Type myType;

  private String myDbColumnName;

  private Aspect myAspect;

  private Object myDefaultValue;

  private String myUnit;

  private boolean isDefaultValuePresent;

  private boolean isFilterable;

  private boolean isMandatory;

  private boolean isVisible;

  private String dataTypeName;

  /**
   * Both bounds stay 0 until set. The setters do not check that minValue is at or below maxValue.
   */
  private long minValue;

  private long maxValue;
}
