package com.nokia.oss.interfaces.uimodule.o2ml.nodes;

/**
 * The interface for a class whose instances can be used as a model node in the
 * O2ML tree visualization.
 */
public interface O2MLDomainNodeIF {

	/**
	 * Get the class definition ID for this domain node.
	 * 
	 * @return the class definition ID for this domain node.
	 */
	public String getClassDefId();

	/**
	 * Get the adaptation ID for this domain node.
	 * 
	 * @return the adaptation ID for this domain node.
	 */
	public String getAdaptationId();

	/**
	 * Get the adaptation release for this domain node.
	 * 
	 * @return the adaptation release for this domain node.
	 */
	public String getAdaptationRelease();

	/**
	 * Get the key for this domain node. The key can be used with the model
	 * adaptation, classdef and the adaptations to fetch the model instances of
	 * this domain node.
	 * 
	 * @return the key for this domain node. Never null. The array is ordered
	 *         according to its order in the enclosing classes key in the
	 *         adapations classdef.
	 */
	public String[] getKey();
}
