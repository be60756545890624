package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;

import java.io.Serializable;
import java.util.Collection;

/**
 * The parameter container is a container for a set of {@link Parameter}
 * objects. This allows such objects (e.g. {@link com.jalrorio.oss.nasda.access.model.ManagedObject})
 * to use containers for its parameters.
 */
public interface ParameterContainer extends Serializable
{
    /**
     * Provide a collection of the names of the parameters within the container.
     *
     * @return  The parameter names.
     */
    Collection<String> getParameterNames();

    /**
     * Provide a collection of the parameters within the container.
     *
     * @return  The parameters.
     */
    Collection<Parameter> getParameters();

    /**
     * Does the container have any parameters?
     *
     * @return  <b>true</b> if the container has parameters, otherwise <b>false</b>
     */
    boolean hasParameters();
    
    /**
     * Has certain parameters from the container.
     *
     * @param name the parameter name
     * @return  <b>true</b> if the container has parameters, otherwise <b>false</b>
     */
    boolean hasParameter(String name);

    /**
     * Provide the number of parameters within the container.
     *
     * @return  The number of parameters.
     */
    int parameterCount();

    /**
     * Return parameter value using internal representation. The returned values 
     * are of type {@link String} or {@link java.math.BigInteger} or {@link Boolean} 
     * or {@link StructuredValue}.
     *
     * @param parName  The parameter name.
     *
     * @return  The value or null if the parameter value is not set.
     *
     * @throws  NoSuchParameterException  if the parameter is not defined.
     *
     * @see     #getUIValue(String)
     */
    Object getValue(String parName);

    /**
     * Return parameter's UI representation. The returned values
     * are of type {@link String} or {@link java.math.BigInteger} or {@link Boolean} 
     * or {@link StructuredValue}.
     *
     * @param parName  The parameter name.
     *
     * @return  The value or null if the parameter value is not set.
     *
     * @throws  NoSuchParameterException  if the parameter is not defined.
     *
     * @see     #getValue(String)
     */
    Object getUIValue(String parName);

    /**
     * Set the parameter value. Both internal as well as UI representation
     * are accepted, which are  {@link String} or {@link java.math.BigInteger} or
     * {@link Boolean} or {@link StructuredValue}.
     *
     * @param parName  The parameter name.
     * @param val      The value or null to set a parameter value how it would
     *                 be when it was just added to the ParameterContainer.
     *                 Passing null explicitly has the same effect as not having
     *                 invoked this function for parameter at all.
     *                 Since a parameter that was added to the ParameterContainer
     *                 but not set at all, would not be returned by
     *                 {@link #getParameterNames()} or {@link #getParameters()},
     *                 the call
     *                 <CODE>container.setValue(parName, container.getValue(parName));</CODE>
     *                 actually may change the state of the ParameterContainer.
     *                 If this is not desired, check first whether {@link Parameter#isSet()}.
     *
     * @throws NoSuchParameterException  if the parameter is not defined.
     * @throws InvalidDatatypeException  if the value does not fit to the 
     *                                   parameter's data type.
     * @throws InvalidEnumValueException if the parameter has enumerated 
     *                                   list of values and the given one 
     *                                   is not accepted.
     * @throws InvalidValueSetException  if the parameter has set of allowed
     *                                   values and the given one is not accepted.
     * @throws InvalidRangeException     if the parameter has range assigned
     *                                   and the given value is out of range.
     * @throws InvalidValueException     if the value is found to be invalid 
     *                                   in other way, i.e. all parameters'
     *                                   constraints are met but the parameter
     *                                   represents more complex structure
     *                                   or it is dependent on other parameters.
     *
     * @see     #setUIValue(String, Object)
     */
    void setValue(String parName, Object val);

    /**
     * @see     #setValue(String,Object)
     *
     * @throws  NoSuchParameterException  if the parameter is not defined.
     * @throws  InvalidDatatypeException  if the value does not fit to the
     *                                    parameter's data type.
     * @throws  InvalidRangeException     if the parameter has range assigned
     *                                    and the given value is out of range.
     * @throws  InvalidEnumValueException if the parameter has enumerated
     *                                    list of values and the given one
     *                                    is not accepted.
     * @throws  InvalidValueException     if the value is found to be invalid
     *                                    in other way, i.e. all parameter's
     *                                    constraints are met but the parameter
     *                                    represents more complex structure
     *                                    or it is dependent on other parameters.
     */
    void setUIValue(String parName, Object val);

    /**
     * Remove parameter from the container.
     *
     * @throws  NoSuchParameterException  if the given parameter does not exist
     *                                    in the container.
     */
    void remove(String parName);

    /**
     * Checks whether the given parameter is allowed (i.e., defined)
     * within the container.
     *
     * @param  parName  The parameter name.
     *
     * @return  <B>true</B> if the parameter is allowed to be set in the
     *          container.
     */
    boolean isValid(String parName);

    /**
     * Provides the definition of the container.
     *
     * @return  The container definition.
     *          The returned definition is read-only.
     */
    ParameterContainerDef getDef();

    /**
     * Create a new structured value with the given definition name.
     * If this method doesn't work for the given value name then
     * <code>NoSuchMetadataException</code> exception is be thrown.
     *
     * @param parName name of the parameter associated with
     * 		  this structured value; <strong>cannot be null</strong>.
     *
     * @return  A new structured value.
     *          Returned structured value is editable.
     *
     * @throws  ModelRuntimeException if parameter's datatype is not the StructuredValue.
     */
    StructuredValue newStructuredValue(String parName);

    /**
     * Redeclaring equals adds no obligation, because every class already inherits Object.equals.
     * An implementation that overrides it must also override hashCode, so that equal containers
     * hash alike.
     */
    boolean equals(Object o);
}
