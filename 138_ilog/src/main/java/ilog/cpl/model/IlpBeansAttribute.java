/*
 * Adapts one JavaBeans PropertyDescriptor to IlpAttribute. The name comes from the descriptor, the
 * attribute group is the owning class fixed at construction, and primitive property types are
 * reported as their wrapper classes.
 */
package ilog.cpl.model;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

public class IlpBeansAttribute
    implements IlpAttribute {

  private PropertyDescriptor descriptor;

  private IlpClass ownerClass;

  private Class valueClass;

  /**
   * Maps each of the eight primitive types to its wrapper class and is read only in the
   * constructor.
   */
  static Map primitiveWrappers = new HashMap(8);

  static {
    primitiveWrappers.put(boolean.class, Boolean.class);
    primitiveWrappers.put(byte.class, Byte.class);
    primitiveWrappers.put(char.class, Character.class);
    primitiveWrappers.put(int.class, Integer.class);
    primitiveWrappers.put(short.class, Short.class);
    primitiveWrappers.put(long.class, Long.class);
    primitiveWrappers.put(float.class, Float.class);
    primitiveWrappers.put(double.class, Double.class);
  }

  public IlpBeansAttribute(PropertyDescriptor descriptor,
                           IlpClass ownerClass) {
    this.descriptor = descriptor;
    this.ownerClass = ownerClass;
    Class propertyType = descriptor.getPropertyType();
    // For an int property the lookup yields Integer.class, so getValueClass reports Integer. A
    // non-primitive type finds no entry and is kept as it is.
    Object primitiveClass = primitiveWrappers.get(propertyType);
    if (primitiveClass != null) {
      valueClass = (Class) primitiveClass;
    } else {
      valueClass = propertyType;
    }
  }

  public String getName() {
    return descriptor.getName();
  }

  public Class getValueClass() {
    return valueClass;
  }

  public Object getDefaultValue() {
    return null;
  }

  public IlpAttributeGroup getAttributeGroup() {
    return ownerClass;
  }

  /**
   * The group always stays the owner class given to the constructor, and this call is ignored.
   */
  public void setAttributeGroup(IlpAttributeGroup attrGroup) {
    // quiet
  }

  public boolean isTransient() {
    // A property without a setter, that is a read-only one, counts as transient.
    return (descriptor.getWriteMethod() == null);
  }

  public PropertyDescriptor getPropertyDescriptor() {
    return descriptor;
  }

  public String toString() {
    return getClass().getName() + "[" + getName() + "]";
  }

}
