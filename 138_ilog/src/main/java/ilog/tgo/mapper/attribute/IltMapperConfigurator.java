package ilog.tgo.mapper.attribute;

import ilog.tgo.model.IltObjectInfo;

/**
 * Configures an object system mapper, puting in it the mappings appropriate for the object.
 * Typically an object system mapper configurator will put in the mapper all the mappings
 * applied to a basic object system.
 * 
 */
public interface IltMapperConfigurator {

	/**
	 * Configures the object system mapper of the specified object info, adding all the default mappings 
	 * for the object system.
	 * @param info the object info holding the object system mapper.
	 */
	public void configure(IltObjectInfo info);
}
