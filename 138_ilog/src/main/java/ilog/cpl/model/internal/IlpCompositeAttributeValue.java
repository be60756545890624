package ilog.cpl.model.internal;

public interface IlpCompositeAttributeValue {
	
	/**
	 * Separates the segments of a composite name, as in "a.b".
	 */
	static final String ATTRIBUTE_NAME_DELIMITER = ".";
	
	/**
	 * Returns a value of a composite attribute using dotted notation.
	 */
	Object getAttributeValue(String attributeName);

}
