package ilog.cpl.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A reference attribute that has a determined IlpObject which acts as the
 * Attribute value holder.
 *
 */
public class IlpObjectReferenceAttribute extends IlpReferenceAttribute {

	/**
	 * The map associating objects with their IlpAttributeValueHolder.
	 */
	private Map<IlpAttributeValueHolder, IlpAttributeValueHolder> referenceHolders;

	/**
	 * Creates an IlpObjectReferenceAttribute.
	 * @param name The name of the attribute.
	 * @param referenceAttribute The referenced attribute
	 */
	public IlpObjectReferenceAttribute(String name, IlpAttribute referenceAttribute) {
		super(name, referenceAttribute);
	}

	/**
	 * Creates an IlpObjectReferenceAttribute.
	 * @param name The name of the attribute.
	 * @param valueClass The value type
	 * @param referenceAttribute The referenced attribute
	 */
	public IlpObjectReferenceAttribute(String name, Class<?> valueClass, IlpAttribute referenceAttribute) {
		super(name, valueClass, referenceAttribute);
	}

	/**
	 * Returns the IlpAttributeValueHolder associated to the specified object
	 * or the specified object if no IlpAttributeValueHolder is associated to it.
	 * @param object The object to search.
	 * @return an IlpAttributeValueHolder
	 */
	public IlpAttributeValueHolder getReferenceAttributeValueHolder(IlpAttributeValueHolder object) {
		// An object with no association acts as its own value holder.
		IlpAttributeValueHolder result = null;
		if (this.referenceHolders != null) {
			result = this.referenceHolders.get(object);
		}
		if (result == null) {
			result = object;
		}
		return result;
	}

	/**
	 * Associates the specified value holder to the specified object.
	 * @param object The key.
	 * @param valueHolder The value holder to bind to the specified object.
	 */
	public void setReferenceAttributeValueHolder(IlpAttributeValueHolder object, IlpAttributeValueHolder valueHolder) {
		if (this.referenceHolders == null) {
			// The map is created on the first association. This class offers no way to remove an
			// entry, so keys stay referenced.
			this.referenceHolders = Collections.synchronizedMap(new HashMap<IlpAttributeValueHolder, IlpAttributeValueHolder>());
		}
		this.referenceHolders.put(object, valueHolder);
	}

	/**
	 * @see ilog.cpl.model.IlpAttribute#getValue(ilog.cpl.model.IlpAttributeValueHolder)
	 */
	@Override
	public Object getValue(IlpAttributeValueHolder valueHolder) {
		// The value is read through the referenced attribute, from the associated holder or from
		// the given holder itself.
		return getReferenceAttributeValueHolder(valueHolder).getAttributeValue(getReferenceAttribute());
	}
}
