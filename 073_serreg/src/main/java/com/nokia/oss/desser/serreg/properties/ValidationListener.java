/*
 * Single callback that is passed a boolean validity flag.
 */
package com.nokia.oss.desser.serreg.properties;

public interface ValidationListener {

	public void validationStateChange(boolean isValid);
	
}
