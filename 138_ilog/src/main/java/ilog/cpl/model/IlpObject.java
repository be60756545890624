package ilog.cpl.model;

/**
 * IlpObject is an attribute value holder that knows its Ilp Class.
 *
 */
 public interface IlpObject extends IlpAttributeValueHolder {

	/**
	 * Returns the identifier of the object.
	 * @return the identifier.
	 */
	public Object getIdentifier();

	/**
	 * Returns the IlpClass of this object.
	 * @return the class.
	 */
	public IlpClass getIlpClass();

	/**
	 * Initializes the default attribute values.
	 */
	public void initializeDefaultValues();

}
