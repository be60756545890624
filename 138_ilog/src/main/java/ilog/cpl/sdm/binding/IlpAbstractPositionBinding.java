/*
 * Exposes one coordinate of the object's position attribute as a Float property named x or y. Both
 * conversion methods route on that name to the subclass's X or Y hooks.
 */
package ilog.cpl.sdm.binding;

import ilog.tgo.model.IltObject;

/**
 * Base class for position bindings.
 */
public abstract class IlpAbstractPositionBinding<A> extends IlpAbstractAttributeBinding {

	public enum PropertyName {
		X, Y
	}

	/**
	 * Always read-write and bound to the position attribute. The property name is the lowercase
	 * enum name, so X gives x.
	 */
	protected IlpAbstractPositionBinding(PropertyName propertyName,
			Class<A> attributeValueType) {
		super(IlpAbstractAttributeBinding.Type.READ_WRITE,
				IltObject.PositionAttribute.getName(), attributeValueType,
				propertyName.name().toLowerCase(), Float.class);
	}

	protected abstract A convertXToPosition(Float x);

	protected abstract A convertYToPosition(Float x);

	protected abstract Float convertPositionToX(A position);

	protected abstract Float convertPositionToY(A position);

	@SuppressWarnings("unchecked")
	@Override
	public Object convertToAttribute(Object propertyValue) {
		// Any property name other than x takes the Y path.
		if ("x".equals(getPropertyName())) {
			return convertXToPosition((Float) propertyValue);
		} else
			return convertYToPosition((Float) propertyValue);
	}

	@Override
	public Object convertToProperty(Object attributeValue) {
		if ("x".equals(getPropertyName())) {
			return convertPositionToX((A) attributeValue);
		} else
			return convertPositionToY((A) attributeValue);
	}

}
