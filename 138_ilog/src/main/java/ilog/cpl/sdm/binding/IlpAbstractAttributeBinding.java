package ilog.cpl.sdm.binding;

/**
 * This class represents the binding of a CPL attribute and a property of a
 * Graphic View model object. Subclasses of this class implement bindings with
 * specific signatures for both the CPL attribute value type and the Graphic
 * View model object property value type.
 */
@SuppressWarnings("unchecked")
public abstract class IlpAbstractAttributeBinding {

	/**
	 * Binding type. A READ_ONLY binding is for conversions only from CPL to SDM
	 * values. A READ_WRITE binding allows conversion from SDM to CPL values.
	 */
	public enum Type {
		READ_ONLY,
		READ_WRITE
	}

	/**
	 * Attribute binding type.
	 */
	protected Type _type;

	/**
	 * CPL attribute name.
	 */
	protected String _attributeName;

	/**
	 * CPL attribute type.
	 */
	protected Class<?> _attributeType;

	/**
	 * Graphic View model object property name.
	 */
	protected String _propertyName;

	/**
	 * Graphic View model object property type.
	 */
	protected Class<?> _propertyType;

	/**
	 * Cannot be instantiated.
	 */
	private IlpAbstractAttributeBinding() {
	}

	/**
	 * Creates a binding between the given attribute and property.
	 */
	public IlpAbstractAttributeBinding(Type type, String attributeName,
			Class<?> attributeType, String propertyName, Class<?> propertyType) {
		// Chains to the private no-argument constructor, which does nothing, and then sets every
		// field directly. The set-once setters below will therefore reject any later change to a
		// field given a non-null value here.
		this();
		_type = type;
		_attributeName = attributeName;
		_attributeType = attributeType;
		_propertyName = propertyName;
		_propertyType = propertyType;
	}

	public String getAttributeName() {
		return _attributeName;
	}

	public void setAttributeName(String tgoAttributeName)
			throws PropertyAlreadySetException {
		// Set-once rule: a value can be assigned only while the field is still null. A second call
		// throws even with the same value, and assigning null leaves the field open for another
		// call.
		if (null == _attributeName) {
			_attributeName = tgoAttributeName;
		} else {
			throw new PropertyAlreadySetException(
					"TGO attribute name already set to " + _attributeName + ".");
		}
	}

	public Class<?> getAttributeType() {
		return _attributeType;
	}

	public void setAttributeType(Class<?> tgoAttributeType) {
		if (null == _attributeType) {
			_attributeType = tgoAttributeType;
		} else {
			throw new PropertyAlreadySetException(
					"TGO attribute type already set to "
							+ _attributeType.getName() + ".");
		}
	}

	public String getPropertyName() {
		return _propertyName;
	}

	public void setPropertyName(String sdmPropertyName) {
		if (null == _propertyName) {
			_propertyName = sdmPropertyName;
		} else {
			throw new  PropertyAlreadySetException(
					"SDM model property name already set to " + _propertyName
							+ ".");
		}
	}

	public Class<?> getPropertyType() {
		return _propertyType;
	}

	public void setPropertyType(Class<?> sdmPropertyType) {
		if (null == _propertyType) {
			_propertyType = sdmPropertyType;
		} else {
			throw new PropertyAlreadySetException(
					"SDM model property type already set to " + _propertyType
							+ ".");
		}
	}

	public Type getType() {
		return _type;
	}

	public void setType(Type bindingType) {
		if (null == _type) {
			_type = bindingType;
		} else {
			throw new PropertyAlreadySetException("Binding type already set to "
					+ _type + ".");
		}
	}

	/**
	 * Binding context.
	 */
	protected IlpAttributeBindingContext _bindingContext;

	protected IlpAttributeBindingContext getBindingContext() {
		return _bindingContext;
	}

	/**
	 * Set binding context
	 * 
	 * @param context
	 *            Binding context to set
	 */
	public final void setBindingContext(IlpAttributeBindingContext context) {
		// Unlike the other fields, the context can be replaced at any time. validate and several
		// subclass conversions read it, so it must be set before they are called.
		_bindingContext = context;
	}

	/**
	 * Convert property value to Attribute value.
	 * 
	 * @param propertyValue
	 *            Property value to convert.
	 * @return Corresponding TGO attribute value.
	 */
	public abstract Object convertToAttribute(Object propertyValue);

	/**
	 * Convert TGO attribute value to property value.
	 * 
	 * @param attributeValue
	 *            TGO attribute value to convert.
	 * @return Corresponding model property value.
	 */
	public abstract Object convertToProperty(Object attributeValue);

	/**
	 * Validate value to set in tgo.
	 * 
	 * Can be overridden to add specific validation code in subclasses.
	 * 
	 * @param value
	 *            Value to validate.
	 * @exception ConversionFailedException
	 *                if the binding context was not set.
	 */
	public boolean validate(Object value) {
		// A null value always passes, before the context is even checked.
		if (null == value)
			return true;
		if (null == _bindingContext)
			throw new ConversionFailedException(
					"Conversion failed because binding context was not set.");
		Class attrValueType = value.getClass();
		// The attribute is looked up by this binding's name in the attribute group of the CPL
		// object. Example: if its value class is Number, an Integer passes and a String fails.
		Class tgoAttrValueClass = _bindingContext.getTgoObject().getAttributeGroup().getAttribute(getAttributeName())
				.getValueClass();
		return tgoAttrValueClass.isAssignableFrom(attrValueType);
	}

	/**
	 * Object equality is based on equality of attributes and properties.
	 */
	@Override
	public boolean equals(Object o) {

		if (this == o)
			return true;

		if (o instanceof IlpAbstractAttributeBinding) {
			IlpAbstractAttributeBinding oid = (IlpAbstractAttributeBinding) o;

			// Equality uses only the attribute and property names; the types and the binding type
			// are ignored. Two bindings with both names null are equal.
			boolean aan = null == _attributeName && null == oid._attributeName;
			boolean ppn = null == _propertyName && null == oid._propertyName;
			if (aan && ppn) {
				return true;
			}
			boolean sa = _attributeName.equals(oid._attributeName);
			boolean sp = _propertyName.equals(oid._propertyName);

			return sa && sp;

		}
		return false;
	}

	/**
	 * Hash code is based on the attribute and property names, as equality is.
	 */
	@Override
	public int hashCode() {
		int result = null == _attributeName ? 0 : _attributeName.hashCode();
		result = 31 * result
				+ (null == _propertyName ? 0 : _propertyName.hashCode());
		return result;
	}

	public static class ConversionFailedException extends RuntimeException {
		private static final long serialVersionUID = -7938737637975573944L;

		public ConversionFailedException() {
			super();
		}

		public ConversionFailedException(String message) {
			super(message);
		}

		public ConversionFailedException(String message, Throwable cause) {
			super(message, cause);
		}

		public ConversionFailedException(Throwable cause) {
			super(cause);
		}

	}

	public static class PropertyAlreadySetException extends RuntimeException {
		private static final long serialVersionUID = -5984241452492498858L;

		public PropertyAlreadySetException() {
			super();
		}

		public PropertyAlreadySetException(String message) {
			super(message);
		}

		public PropertyAlreadySetException(String message, Throwable cause) {
			super(message, cause);
		}

		public PropertyAlreadySetException(Throwable cause) {
			super(cause);
		}

	}
}
