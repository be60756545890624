package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

/**
 * This interface defines extended aspect agent services
 */
public interface ExtendedAspectAgent extends AspectAgent {

	/**
	 * Update multiple aspect objects for the specified entities. Based on the same updateAspects() this also allows to
	 * delete / set-out-of-sync entities.
	 * 
	 * @throws AgentException
	 */
	public void updateAspects(UpdateBatch _updates) throws AgentException;

	/**
	 * Builds an instance of a value Object appropriate for the specified attribute-type.
	 * 
	 * This method is typically used to build default values, and thus typically called with _value == null.
	 * 
	 * @param _value if specified, this value must be processed to ensure that data-type and field sizes matches the
	 *          specified attribute-type. The intent is to ensure that the returned object only be used with setXXX
	 *          methods.
	 */
	public Object getDefaultValue(AttributeType _type, Object _value);
}
