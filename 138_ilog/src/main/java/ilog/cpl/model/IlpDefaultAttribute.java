package ilog.cpl.model;

/**
 * A basic implementation of an
 * {@link ilog.cpl.model.IlpAttribute attribute} in the data model.
 */
public class IlpDefaultAttribute implements IlpAttribute {

    private String name;

    private Class<?> valueClass;

    /**
     * This stays null until a group attaches the attribute; groups set it when adding and clear it
     * when removing.
     */
    private IlpAttributeGroup attributeGroup;

    private Object defaultValue;

    private boolean transientFlag = false;

    /**
     * Creates an attribute of the specified type.
     * <p>
     * The new attribute is not attached to any group and needs to be explicitly
     * attached if needed.
     * 
     * @param name The name of the attribute in the data model.
     * @param valueClass The type of value contained in the attribute, an instance
     *            of <code>java.lang.Class</code>. If <code>valueClass</code> is
     *            <code>null</code>, this method defaults to
     *            <code>java.lang.Object</code>.
     *            <p>
     *            For some of the attributes that you create, you may not be able to or
     *            care to determine the specific value class to use. You should always
     *            be able to determine a more general value for the class. In the
     *            worst case, you can use the base <code>java.lang.Object</code> for
     *            this class.
     *            </p>
     */
    public IlpDefaultAttribute(String name, Class<?> valueClass) {
        // Attributes built this way get VALUE_NOT_SET as their default, not null.
        this(name, valueClass, false);
    }

    /**
     * Creates an attribute of the specified type, with the possibility to define if
     * this attribute must be persisted along with the object.
     * <p>
     * The new attribute is not attached to any group and needs to be explicitly
     * attached if needed.
     * 
     * @param name The name of the attribute in the data model.
     * @param valueClass The type of value contained in the attribute, an instance
     *            of <code>java.lang.Class</code>. If <code>valueClass</code> is
     *            <code>null</code>, this method defaults to
     *            <code>java.lang.Object</code>.
     *            <p>
     *            For some of the attributes that you create, you may not be able to or
     *            care to determine the specific value class to use. You should always
     *            be able to determine a more general value for the class. In the
     *            worst case, you can use the base <code>java.lang.Object</code> for
     *            this class.
     *            </p>
     * 
     * @param transientFlag Sets whether or not this attribute must be persisted
     *            along with objects.
     */
    public IlpDefaultAttribute(String name, Class<?> valueClass, boolean transientFlag) {
        this.name = name;
        this.valueClass = (valueClass == null) ? Object.class : valueClass;
        // VALUE_NOT_SET marks "no default", which leaves null free to be a real default through
        // the other constructors.
        this.defaultValue = IlpAttributeValueHolder.VALUE_NOT_SET;
        this.transientFlag = transientFlag;
    }

    /**
     * Creates an attribute of the specified type and initialized with a specified
     * value.
     * <p>
     * The new attribute is not attached to any group and needs to be explicitly
     * attached if needed.
     * 
     * @param name The name of the attribute in the data model.
     * @param valueClass The type of value contained in the attribute, an instance
     *            of <code>java.lang.Class</code>. If <code>valueClass</code> is
     *            <code>null</code>, this method defaults to
     *            <code>java.lang.Object</code>.
     *            <p>
     *            For some of the attributes that you create, you may not be able to or
     *            care to determine the specific value class to use. You should always
     *            be able to determine a more general value for the class. In the
     *            worst case, you can use the base <code>java.lang.Object</code> for
     *            this class.
     *            </p>
     * @param defaultValue The default value for the new attribute, which must be an
     *            instance of the specified class or the <code>null</code> value.
     */
    public IlpDefaultAttribute(String name, Class<?> valueClass, Object defaultValue) {
        // The default value is not checked against the value class.
        this(name, valueClass, defaultValue, false);
    }

    /**
     * Creates an attribute of the specified type and initialized with a specified
     * value.
     * <p>
     * The new attribute is not attached to any group and needs to be explicitly
     * attached if needed.
     * 
     * @param name The name of the attribute in the data model.
     * @param valueClass The type of value contained in the attribute, an instance
     *            of <code>java.lang.Class</code>. If <code>valueClass</code> is
     *            <code>null</code>, this method defaults to
     *            <code>java.lang.Object</code>.
     *            <p>
     *            For some of the attributes that you create, you may not be able to or
     *            care to determine the specific value class to use. You should always
     *            be able to determine a more general value for the class. In the
     *            worst case, you can use the base <code>java.lang.Object</code> for
     *            this class.
     *            </p>
     * @param defaultValue The default value for the new attribute, which must be an
     *            instance of the specified class or the <code>null</code> value.
     * 
     * @param transientFlag Sets whether or not this attribute must be persisted
     *            along with objects.
     */
    public IlpDefaultAttribute(String name, Class<?> valueClass, Object defaultValue, boolean transientFlag) {
        this.name = name;
        this.valueClass = (valueClass == null) ? Object.class : valueClass;
        // The default is stored exactly as given, null included.
        this.defaultValue = defaultValue;
        this.transientFlag = transientFlag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    @Override
    public Class<?> getValueClass() {
        return this.valueClass;
    }

    protected void setValueClass(Class<?> valueClass) {
        // Unlike the constructors, this setter does not fall back to Object, so null is kept.
        this.valueClass = valueClass;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    protected void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    @Override
    public IlpAttributeGroup getAttributeGroup() {
        return this.attributeGroup;
    }

    @Override
    public void setAttributeGroup(IlpAttributeGroup attributeGroup) {
        // This only records the owner; it does not add the attribute to the group. Groups call it
        // themselves from addAttribute and removeAttribute.
        this.attributeGroup = attributeGroup;
    }

    @Override
    public boolean isTransient() {
        return this.transientFlag;
    }

    protected void setTransient(boolean value) {
        this.transientFlag = value;
    }

    /**
     * Returns the name of this attribute, intended for debugging purposes.
     */
    @Override
    public String toString() {
        // This returns the raw name, which may be null.
        return name;
    }

}
