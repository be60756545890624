package ilog.cpl.model;

/**
 * Defines an attribute with a value object that is stored
 * in an attribute on the parent (referencing) attribute.
 */
public class IlpReferenceAttribute
    extends IlpDefaultAttribute
    implements IlpAttributeValueProvider {
    
    //--------------------------------------------------------------------------
    // Serialization
    //--------------------------------------------------------------------------
	static final long serialVersionUID = 5451046608423708131L;

	//--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    private IlpAttribute referenceAttribute;

    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------

    /**
     * Create a new IlpReferenceAttribute for the given
     * attribute. The type of the reference attribute will
     * be the same as the value class of the target attribute. 
     * <p>
     *
     * @param name the name of the attribute
     * @param referenceAttribute the attribute that has the real value
     * stored on the parent, referencing attribute
     */
    public IlpReferenceAttribute(String name, 
    		                     IlpAttribute referenceAttribute)
    {
        // A null target leaves the value class as Object. getDefaultValue and getValue still need
        // a non-null target.
        super(name, referenceAttribute != null ? 
        			referenceAttribute.getValueClass() : Object.class);
        this.referenceAttribute = referenceAttribute;
    }


    /**
     * Create a new IlpReferenceAttribute for the given
     * attribute. The type of the reference attribute does
     * not need to be the same as the value class of the
     * target attribute as long as the types are compatible.
     * <p>
     *
     * @param name the name of the attribute
     * @param referenceAttribute the attribute that has the real value
     * stored on the parent, referencing attribute
     */
    public IlpReferenceAttribute(String name,
                                 Class<?> valueClass,
                                 IlpAttribute referenceAttribute)
    {
        // A null value class falls back to Object. The target's own value class is not checked
        // against it.
        super(name, valueClass != null ? valueClass : Object.class);
        this.referenceAttribute = referenceAttribute;
    }


    //--------------------------------------------------------------------------
    // IlpReferenceAttribute Methods
    //--------------------------------------------------------------------------

    public IlpAttribute getReferenceAttribute() {
        return referenceAttribute;
    }

    @Override
    public void setValueClass(Class<?> valueClass) {
        super.setValueClass(valueClass);
    }

    //--------------------------------------------------------------------------
    // IlpAttribute Methods
    //--------------------------------------------------------------------------

    @Override
    public Object getDefaultValue() {
        // The default always comes from the target attribute, so initializeDefaultValues sees the
        // target's default under this attribute.
        return referenceAttribute.getDefaultValue();
    }

    /**
     * Returns the value for this attribute stored 
     * on the reference attribute of the parent attribute.
     *
     * @param holder is the value holder consulted for this attribute which allows to access
     * the parent holder. 
     *
     */
    public Object getValue(IlpAttributeValueHolder holder) {
        // Reads the holder's value for the target attribute, never a value stored under this
        // attribute. The holder passed in decides whose value is returned.
        return holder.getAttributeValue(this.referenceAttribute);
    }

    /**
     * Identity test: only a change to the one target attribute affects this attribute's value.
     */
    public boolean isDependentOn(IlpAttribute attribute) {
        return attribute == referenceAttribute;
    }    
    
    /**
     * This attribute does not hold a specific value itself but consults
     * its reference attribute on the parent attribute.
     * @return <code>true</code>      
     */
    @Override
    public boolean isTransient() {
        // Nothing should be stored for this attribute, because its value is always read through
        // the target.
        return true;
    }
}
