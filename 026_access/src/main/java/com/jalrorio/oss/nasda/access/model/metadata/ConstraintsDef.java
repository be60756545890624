package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.metadata.impl.ConstraintsDefImpl;

import java.io.Serializable;

/**
 * Serializable, so DEFAULT and every implementation may hold only serializable state. Interface
 * fields are implicitly static and final, so DEFAULT is one instance shared by all users.
 */
public interface ConstraintsDef extends Serializable {

	/**
	 * The default constraints, a <code>ConstraintsDefImpl.Common</code> instance without constraints.
	 */
	public static final ConstraintsDef DEFAULT = new ConstraintsDefImpl.Common(null, null, null);

	// optional
	public ValueDef[] getSpecialDefs(); 

	/**
	 * @return	Object - the default value, it's type is determined by  {@link ParameterDef#getDatatypeDef()}.
	 */
	public Object getDefaultValue();

	/**
	 * @return	RangeDef[]
	 */
	public RangeDef[] getRangeDefs();

	/**
	 * @return	ValueDef[]
	 */
	public ValueDef[] getEnumDefs();

	/**
	 * Returns all {@link ValidationDef}s which are applicable for the parameter.
	 * @return	ValidationDef[]
	 */
	public ValidationDef[] getValidationDefs();

	/**
	 * Returns the {@link PatternDef} which is applicable for this parameter.
	 * @return	PatternDef
	 */
	public PatternDef getPattern();

	/**
	 * for string parameters
	 */
	public int getMinLength();

	/**
	 * for string parameters
	 */
	public int getMaxLength();

	/**
	 * @return	BitSetDef
	 */
	public BitSetDef getBitSetDef();

	/**
	 * @param	uiValue
	 * @return	The UI value
	 */
	public Object getUIValue(Object uiValue);

	/**
	 * @param	internalValue
	 * @return	The internal value
	 */
	public Object getInternalValue(Object internalValue);

	/**
	 * @param	value
	 * @return	True if the value is valid, false else.
	 */
	public boolean isValid(Object value);
	
}
