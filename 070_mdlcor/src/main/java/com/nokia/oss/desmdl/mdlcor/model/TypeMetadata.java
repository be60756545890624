package com.nokia.oss.desmdl.mdlcor.model;

/**
 * Metadata representation of an attribute or property type;
 * either an atomic or a complex type.
 */
public interface TypeMetadata {

	/**
	 * Provides the name of the type.
	 * 
	 * @return The name of the type.
	 */
	String getName();

	/**
	 * Provides the class of attribute values of this type.
	 * 
	 * @return The attribute value class.
	 */
	Class getValueClass();

	/**
	 * Provides the operator with the specified name for this attribute type. May return <code>null</code> for
	 * unsupported operator names.
	 * 
	 * @param p_name Name of the operator.
	 * 
	 * @return Reference to the operator.
	 * 
	 * @see com.nokia.oss.desmdl.mdlcor.model.Operator#getName
	 */
	Operator getOperator(String p_name);

	/**
	 * Provides the operators supported by this attribute type.
	 * 
	 * @return An array of supported operators.
	 * 
	 * @see com.nokia.oss.desmdl.mdlcor.model.Operator
	 */
	Operator[] getSupportedOperators();

	/**
	 * Provides the metadata representation of a collection type where the content is of this type or
	 * <code>null</code> if there is no corresponding collection type.
	 * 
	 * @return Metadata of the collection representation. Note that the provided metadata instance will always be a
	 *         singleton instance, i.e. <p> <dd><code>
	 *                                   <p>t2 = getCollectionType(); 
	 *                                   <p>t2.getCollectionType() == t2; 
	 *                                   <p>t2.getCollectionType() != t3.getCollectionType() <p>
	 *                                   </code>
	 */
	TypeMetadata getCollectionType();
}
