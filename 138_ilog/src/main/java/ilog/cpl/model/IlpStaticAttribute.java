package ilog.cpl.model;

/**
 * Defines an attribute with a static value that is
 * the same for all IlpAttributeGroups of which this
 * is an attribute.
 */
public class IlpStaticAttribute   
	extends IlpDefaultAttribute
	implements IlpAttributeValueProvider {

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    private Object value;
    
    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------

    public IlpStaticAttribute(String name, Object value) {
        // The value class is the runtime class of the value; a null value gives Object.
        super(name, value != null ? value.getClass() : Object.class);
        this.value = value;
    }

    public Object getValue() { return value; }

    /**
     * The holder is ignored, so every holder sees the same value.
     */
    public Object getValue(IlpAttributeValueHolder holder) {
        return getValue();
    }

    public boolean isDependentOn(IlpAttribute attribute) {
        // The value never depends on another attribute, so no attribute change affects it.
        return false;
    }    
    
    /**
     * This attribute does not hold a specific value itself and is constant
     * @return  <code>true</code>      
     */
    @Override
    public boolean isTransient() {
        return true;
    }
}
