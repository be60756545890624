/*
 * Describes one dependency of an adaptation: an id, a release, a Boolean merge flag and a link to
 * the Adaptation it names, plus inherited annotations.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AdaptationDependencyValue;

public interface AdaptationDependency extends Annotatable,
											  AdaptationDependencyValue { 

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getRelease();

	public abstract void setRelease(String value);

	/**
	 * The result is a boxed Boolean, so it can be null, and unboxing a null value would throw.
	 */
	public abstract Boolean getMerge();

	public abstract void setMerge(Boolean value);

	public abstract Adaptation getAdaptation();

	public abstract void setAdaptation(Adaptation value);


}
