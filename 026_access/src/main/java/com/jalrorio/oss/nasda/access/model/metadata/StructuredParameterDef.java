package com.jalrorio.oss.nasda.access.model.metadata;

/**
 * Definition of a parameter that itself contains nested parameters.
 */
public interface StructuredParameterDef extends ParameterDef, ParameterContainerDef {

}
