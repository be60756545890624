package ilog.tgo.model.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;

/**
 * Default implementation of an attribute.
 */
public class IltAttribute implements IlpAttribute {

    /**
     * Factory equivalent to the three-argument constructor.
     */
    public static IltAttribute New(String name, Class valueClass,
            IlpAttributeGroup group) {
        return new IltAttribute(name, valueClass, group);
    }

    public IltAttribute(String name, Class valueClass,
            IlpAttributeGroup group) {
        // Without a default, the attribute reports VALUE_NOT_SET, a marker distinct from null.
        this(name, valueClass, group, IlpAttributeValueHolder.VALUE_NOT_SET);
    }

    public IltAttribute(String name, Class valueClass,
            IlpAttributeGroup group, Object defValue) {
        this.name = name;
        this.valueClass = valueClass;
        this.attributeGroup = group;
        this.defaultValue = defValue;
    }

    /**
     * @return Attribute value by default
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Return the attribute name.
     */

    public String getName() {
        return name;
    }

    /**
     * Return the value class for that attribute.
     */

    public Class getValueClass() {
        return valueClass;
    }

    public IlpAttributeGroup getAttributeGroup() {
        return attributeGroup;
    }

    public void setAttributeGroup(IlpAttributeGroup group) {
        this.attributeGroup = group;
    }

    /**
     * Return true if the attribute is marked as transient.
     */

    public boolean isTransient() {
        // Instances of this class are never transient.
        return false;
    }

    public boolean equals(Object obj) {
        // Equality needs the same concrete class, an equal name, and the very same group and value
        // class objects. A subclass instance is never equal to an IltAttribute.
        if (obj != null && getClass() == obj.getClass()) {
            IltAttribute ltGroup = (IltAttribute) obj;
            return getName().equals(ltGroup.getName())
                    && ltGroup.getAttributeGroup() == getAttributeGroup()
                    && ltGroup.getValueClass() == getValueClass();
        }
        return false;
    }

    public int hashCode() {
        // Based on the name only, so it stays consistent with equals even if the group changes.
        return name == null ? 0 : name.hashCode();
    }

    /**
     * Returns the string representation of this attribute.
     * 
     * @return The default string followed by the attribute name.
     */
    public String toString() {
        return super.toString() + "[name=" + name + "]";
    }
    
    // ----------------------------------------------------------
    /** * INSTANCE FIELDS * */
    private String name;

    private Class valueClass;

    private IlpAttributeGroup attributeGroup;

    /**
     * Every constructor overwrites this initial value.
     */
    private Object defaultValue = IlpAttributeValueHolder.VALUE_NOT_SET;
}
