package ilog.cpl.model;

/**
 * An attribute whose value is computed from other attribute values.
 * <p>
 * The {@link ilog.cpl.model.IlpComputedAttribute attribute} is implemented
 * programmatically. The method
 * {@link IlpAttributeValueProvider#getValue(IlpAttributeValueHolder)} is called
 * for computing the associated value. The attributes it depends on are
 * declared by returning <code>true</code> from
 * {@link IlpComputedAttribute#isDependentOn(IlpAttribute)}; their values can be
 * read from the <code>IlpAttributeValueHolder</code> that is received as
 * parameter.
 * <p>
 * A computed attribute is always transient.
 */
public abstract class IlpComputedAttribute extends IlpDefaultAttribute
        implements IlpAttributeValueProvider {


	/**
	 * Creates an <code>IlpComputedAttribute</code> for the specified type of
	 * value.
	 * <p>
	 * The new attribute is not attached to any group and needs to be explicitly
	 * attached if needed.
	 * 
	 * 
	 * @param name The name of the attribute in the data model.
	 * @param valueClass
	 *                   The class of the valued contained in the
	 *                   <tt>IlpAttributes</tt>. A <code>null</code> value will cause
	 *                   this method to default to <code>java.lang.Object</code>.
	 *                   <p>
	 *                   For some of the attributes that you create you may not be
	 *                   able to, or care to, determine the specific value class to
	 *                   use. You should always be able to determine a more general
	 *                   value for the class. In the worst case, you can use the
	 *                   base <code>java.lang.Object</code> for this class.
	 *                   </p>
	 */
    protected IlpComputedAttribute(String name, Class<?> valueClass) {
        // A null value class falls back to Object.
        super(name, valueClass != null ? valueClass : Object.class);
    }


    /**
     * Returns <code>true</code> always since this attribute is transient for the
     * objects of this attribute.
     * 
     * @return <code>true</code> always.
     */
    @Override
    public boolean isTransient() {
        // The value is always transient whatever flag the superclass holds, because it is computed
        // from other attributes rather than stored.
        return true;
    }

    /*
     * Abstract methods from base classes
     * Make documentation appear in javadoc of this class.
     */

    /**
     * Makes {@link ilog.cpl.model.IlpAttributeValueProvider#getValue(IlpAttributeValueHolder)} appear in
     * the javadoc of this class.
     * 
     * @param attributeHolderSupport The holder that is the current support.
     * @return The value, which can be calculated independently or extracted from
     *         the <code>attributeHolderSupport</code>.
     */
    @Override
    abstract public Object getValue(IlpAttributeValueHolder attributeHolderSupport);

    /**
     * Makes {@link ilog.cpl.model.IlpAttributeValueProvider#isDependentOn(IlpAttribute)} appear in the
     * javadoc of this class.
     * 
     * @param attribute An attribute.
     * @return <code>true</code> if <code>attribute</code> has an influence on the
     *         value computed by {@link ilog.cpl.model.IlpComputedAttribute#getValue(IlpAttributeValueHolder)
     *         getValue()}.
     */
    @Override
    abstract public boolean isDependentOn(IlpAttribute attribute);

}
