package ilog.cpl.sdm.binding;

/**
 * This class is the default binding attribute for a scalar attribute.
 * The default binding simply uses the TGO attribute and the corresponding scalar property 
 * in SDM model as it is without trying to do any conversion.
 */
public class IlpDefaultAttributeBinding extends IlpAbstractAttributeBinding {

	/**
	 * This constructor takes name and type of attribute mapped to (that is the TGO 
	 * attribute name and type) and the name of the corresponding scalar property 
	 * in SDM model object. The property type is set to the TGO attribute type.
	 * 
	 * @param bindingType Binding type.
	 * @param attributeName TGO attribute name.
	 * @param attributeType TGO attribute type.
	 * @param propertyName SDM model object property name.
	 */
	public IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type bindingType, 
			String attributeName, Class<?> attributeType, String propertyName) {
		// The property type equals the attribute type, so values pass through unchanged in both
		// directions.
		super(bindingType, attributeName, attributeType, propertyName, attributeType);
	}
	
	/**
	 * This constructor takes name and type of attribute mapped to (that is the TGO 
	 * attribute name and type). The SDM model property name is set to the same name as 
	 * the TGO attribute name and the property type is set to the TGO attribute type.  
	 * 
	 * @param bindingType Binding type.
	 * @param attributeName TGO attribute name.
	 * @param attributeType TGO attribute type.
	 */
	public IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type bindingType, 
			String attributeName, Class<?> attributeType) {
		// The property name defaults to the attribute name.
		this(bindingType, attributeName, attributeType, attributeName);
	}
	
	/**
	 * Convert property value to Attribute value.
	 * 
	 * @param propertyValue Property value to convert.
	 * @return Corresponding TGO attribute value. Returned value is the
	 * 	same as the given property value. 
	 */
	public Object convertToAttribute(Object propertyValue)
	throws ConversionFailedException {	
		// Identity conversion: the same reference is returned with no type check. In the base
		// class, validate is the only check on type.
		return propertyValue;
	}
	
	/**
	 * Convert TGO attribute value to property value.
	 * 
	 * @param attributeValue TGO attribute value to convert.
	 * @return Corresponding model property value.  Returned value is the
	 * 	same as the given attribute value. 
	 */
	public Object convertToProperty(Object attributeValue)
	throws ConversionFailedException {
		return attributeValue;
	}
}
