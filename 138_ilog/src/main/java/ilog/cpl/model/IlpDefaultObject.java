package ilog.cpl.model;

import java.util.Map;

/**
 * Default implementation of IlpObject.
 */
public class IlpDefaultObject implements IlpObject {

	/**
	 * The support for this IlpObject.
	 */
	private IlpObjectSupport objectSupport;

	/**
	 * Default constructor
	 */
	protected IlpDefaultObject() {
		// nothing to do
	}

	/**
	 * Creates a new object of the specified class and with the specified
	 * identifer. The default values for attributes are initialized.
	 * 
	 * @param ilpClass
	 *            The class of the new object.
	 * @param identifier
	 *            The identifier of the new object.
	 * @throws IllegalArgumentException
	 *             If the identifier is null or an IlpObject.
	 */
	public IlpDefaultObject(IlpClass ilpClass, Object identifier) {
		// Default attribute values are initialized.
		this(ilpClass, identifier, true);
	}

	/**
	 * Creates a new object of the specified class and with the specified
	 * identifer. The default value for each attribute are initialized if
	 * <code>initializeDefaultValues</code> is true, else the values are not
	 * set.
	 * 
	 * @param ilpClass
	 *            The class of the new object.
	 * @param identifier
	 *            The identifier of the new object.
	 * @param initializeDefaultValues
	 *            true if default attribute values must be initialized.
	 * @throws IllegalArgumentException
	 *             If the identifier is null or an IlpObject.
	 */
	public IlpDefaultObject(IlpClass ilpClass, Object identifier, boolean initializeDefaultValues) {
		// Identifiers must be non-null and must not themselves be IlpObjects.
		if (identifier == null) {
			throw new IllegalArgumentException("null identifier invalid");
		}
		if (identifier instanceof IlpObject) {
			throw new IllegalArgumentException("identifier must not be an IlpObject");
		}
		// Each object gets its own extended attribute group with its class added as the default
		// group.
		this.objectSupport = new IlpObjectSupport(this, ilpClass,
				new IlpExtendedAttributeGroup(ilpClass), identifier);
		// When false, attributes have no value until set explicitly.
		if (initializeDefaultValues) {
			initializeDefaultValues();
		}
	}

	/**
	 * @see ilog.cpl.model.IlpObject#getIdentifier()
	 */
	public Object getIdentifier() {
		return this.objectSupport.getIdentifier();
	}

	/**
	 * @see ilog.cpl.model.IlpObject#getIlpClass()
	 */
	public IlpClass getIlpClass() {
		return this.objectSupport.getIlpClass();
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#getAttributeGroup()
	 */
	public IlpAttributeGroup getAttributeGroup() {
		return this.objectSupport.getAttributeGroup();
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#getAttributeValue(IlpAttribute)
	 */
	public Object getAttributeValue(IlpAttribute attribute) {
		return this.objectSupport.getAttributeValue(attribute);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#hasAttributeValue(IlpAttribute)
	 */
	public boolean hasAttributeValue(IlpAttribute attribute) {
		return this.objectSupport.hasAttributeValue(attribute);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#setAttributeValue(IlpAttribute,
	 *      Object)
	 */
	public void setAttributeValue(IlpAttribute attribute, Object value) {
		this.objectSupport.setAttributeValue(attribute, value);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#addAttributeValueListener(AttributeValueListener)
	 */
	public void addAttributeValueListener(AttributeValueListener attributeListener) {
		this.objectSupport.addAttributeValueListener(attributeListener);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#removeAttributeValueListener(AttributeValueListener)
	 */
	public void removeAttributeValueListener(AttributeValueListener attributeListener) {
		this.objectSupport.removeAttributeValueListener(attributeListener);
	}
	
	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#fireEvent(AttributeValueEvent)
	 */
	public void fireEvent(AttributeValueEvent event) {
		this.objectSupport.fireEvent(event);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#getAttributeValueByName(String)
	 */
	public Object getAttributeValueByName(String attributeName) {
		return getAttributeValue(attributeName);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#setAttributeValueByName(String,
	 *      Object)
	 */
	public void setAttributeValueByName(String attributeName, Object value) {
		setAttributeValue(attributeName, value);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#getAttributeValue(String)
	 */
	public Object getAttributeValue(String attributeName) {
		return this.objectSupport.getAttributeValue(attributeName);
	}

	/**
	 * @see ilog.cpl.model.IlpAttributeValueHolder#setAttributeValue(String,
	 *      Object)
	 */
	public void setAttributeValue(String attributeName, Object value) {
		this.objectSupport.setAttributeValue(attributeName, value);
	}

	/**
	 * Returns true if all the attribute values of this object are the same as
	 * the attribute values of the specified object.
	 * 
	 * @param object
	 *            The IlpDefaultObject to check.
	 * @return true if all the attribte values of this object are the same as
	 *         the attribute values of the specified object.
	 */
	boolean hasSameAttributeValues(IlpDefaultObject object) {
		// Only this object's attributes are compared, so extra attributes held by the other object
		// are not checked. Two null values count as equal.
		for (IlpAttribute att : getAttributeGroup().getAttributes()) {
			Object value = getAttributeValue(att);
			Object otherVal = object.getAttributeValue(att);
			if (value != null) {
				if (!value.equals(otherVal)) {
					return false;
				}
			} else {
				if (otherVal != null) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Initialize default attribute values.
	 */
	public void initializeDefaultValues() {
		this.objectSupport.initializeDefaultValues();
	}

	@Override
	public String toString() {
		// The public constructors guarantee a non-null identifier.
		return this.getClass().getName() + " " + getIdentifier().toString();
	}

	/**
	 * Sets an internal map.
	 * 
	 * @param values
	 *            The values to set
	 */
	protected void setLocalAttributeValues(Map<IlpAttribute, Object> values) {
		objectSupport.setValues(values);
	}

	/**
	 * Returns the map of attribute values defined locally.
	 * 
	 * @return the map of attribute values defined locally.
	 */
	protected Map<IlpAttribute, Object> getLocalAttributeValues() {
		return objectSupport.getValues();
	}

	/**
	 * Sets the support helper for this object.
	 * 
	 * @param objectSupport
	 *            the support to set.
	 */
	protected void setObjectSupport(IlpObjectSupport objectSupport) {
		// Every accessor delegates to objectSupport. An instance built with the no-argument
		// constructor must have it set before any other call.
		this.objectSupport = objectSupport;
	}

	/**
	 * Returns the support helper for this object.
	 * 
	 * @return the support helper.
	 */
	protected IlpObjectSupport getObjectSupport() {
		return objectSupport;
	}
}
