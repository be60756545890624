package ilog.cpl.sdm.binding;

import ilog.cpl.model.IlpAttribute;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * This class is the binding attribute for an enum attribute. 
 */

public class IlpEnumBinding
	extends IlpAbstractAttributeBinding {
	
	/**
	 * This constructor takes the TGO attribute mapped to and the name of the
	 * corresponding property in SDM model object. The property type is String.
	 * 
	 * @param bindingType Binding type.
	 * @param tgoAttribute TGO attribute.
	 * @param propertyName SDM model object property name.
	 * @throws IllegalArgumentException if the attribute value type is not an IlEnum.
	 */
	public IlpEnumBinding(IlpAbstractAttributeBinding.Type bindingType,
			IlpAttribute tgoAttribute,
			String propertyName) {
		// The value class check has to follow the super call, so the fields are already set when
		// it throws.
		super(bindingType, tgoAttribute.getName(), tgoAttribute.getValueClass(),
				propertyName, String.class);
		if (!IlEnum.class.isAssignableFrom(tgoAttribute.getValueClass()))
			throw new IllegalArgumentException(
					"The value type of attribute '" +
					tgoAttribute.getName() + "' is not subclass of IlEnum");
	}
	
	/**
	 * This constructor takes the TGO attribute mapped to. The SDM model property
	 * name is set to the same name as the TGO attribute name.
	 * 
	 * @param bindingType Binding type.
	 * @param tgoAttribute TGO attribute.
	 */
	public IlpEnumBinding(IlpAbstractAttributeBinding.Type bindingType, IlpAttribute tgoAttribute) {
		this(bindingType, tgoAttribute, tgoAttribute.getName());
	}
	
	/**
	 * Convert property value to Attribute value.
	 * 
	 * @param propertyValue Property value to convert.
	 * @return Corresponding TGO attribute value. 
	 */
	public Object convertToAttribute(Object propertyValue) {
		if (null == propertyValue)
			return null;
		IlEnum ret = null;
		try {
			// Looks the constant up by the string form of the property value in the enum info of
			// the attribute type.
			ret = IlEnumInfo.FromClass(getAttributeType()).get(propertyValue.toString());
		} catch (Exception ex) {
			// A failed lookup is logged as SEVERE and null is returned instead of throwing.
			// Logging goes through the binding context, so the context must be set.
			getBindingContext().getLogger()
			.log(Level.SEVERE,
					"Error converting property {0} to attribute {1}: "
					+ "Unable to convert property value '{2}' to attribute of type {3}.\n{4}: {5}",
					new Object[]{_propertyName, _attributeName,
					propertyValue, getAttributeType().getName(), ex.getClass().getName(), ex.getLocalizedMessage()});
		}
		return ret;
	}
	
	/**
	 * Convert TGO attribute value to property value.
	 * 
	 * @param attributeValue TGO attribute value to convert.
	 * @return Corresponding model property value.
	 */
	public Object convertToProperty(Object attributeValue) {
		// Null maps to null; otherwise the constant's name becomes the String property.
		return (null == attributeValue) ? null :  ((IlEnum) attributeValue).getName();
	}
}
