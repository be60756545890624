package ilog.cpl.model;

/**
 * Supporting class <code>IlpObjectSupport</code> to implement the
 * interface  {@link ilog.cpl.model.IlpObject IlpObject}.
 */
public class IlpObjectSupport
extends IlpAttributeValueHolderSupport
implements IlpObject {
    private IlpClass ilpClass;
    private Object identifier;

    /**
     * Creates an object support.
     * @param rep the representation object in charge of firing events
     * @param ilpClass the IlpClass of this object 
     * @param agroup the attribute group
     * @param id the identifier
     */
    public IlpObjectSupport(IlpObject rep, IlpClass ilpClass,
                            IlpAttributeGroup agroup,
                            Object id) {
        super(rep, agroup);
        this.ilpClass = ilpClass;
        this.identifier = id; 
    }

    /**
     * Returns the identifier of the object.
     */
    public Object getIdentifier() {
        return identifier;
    }

    /**
     * Returns the meta info associated with this object.
     */
    public IlpClass getIlpClass() {
        return ilpClass;
    }
    
    /**    
     * Sets the IlpClass info of this object.
     */
    public void setIlpClass(IlpClass ilpClass) {
        this.ilpClass = ilpClass;
    }

    /**
     * Initialize the default values of this object's attributes 
     */
    public void initializeDefaultValues() {
        // getIlpClass() must not return null here. Only attributes that have no value yet are
        // filled, so values already set are kept. Attributes whose default is VALUE_NOT_SET are
        // skipped.
        for (IlpAttribute attribute : getIlpClass().getAttributes()) {
            Object defaultValue = attribute.getDefaultValue();
            // VALUE_NOT_SET is compared by identity, as a marker object rather than by equality.
            if (defaultValue != IlpAttributeValueHolder.VALUE_NOT_SET &&
                !hasAttributeValue(attribute))
            {
                setAttributeValue(attribute, defaultValue);
            }
        }
    }


}
