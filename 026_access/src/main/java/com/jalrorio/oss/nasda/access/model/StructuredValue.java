package com.jalrorio.oss.nasda.access.model;

/**
 * The structured value is a container for a set of {@link Parameter} objects.
 * It is a special type of parameter container and serves for composition of
 * complex parameter.
 */
public interface StructuredValue extends ParameterContainer
{ }
