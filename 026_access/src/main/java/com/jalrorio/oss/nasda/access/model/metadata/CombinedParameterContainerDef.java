/*
 * Parameter container metadata that is tied to one MO class key.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import java.io.Serializable;

public interface CombinedParameterContainerDef extends ParameterContainerDef, Serializable {

	public MOClassKey getClassKey();

}
