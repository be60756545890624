package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;

/**
 * Parameter.
 * <p>
 * Provides read access to underlying parameter data.
 * <p>
 * This interface represents the state that is common to all
 * parameters. The actual parameters are represented by impl.
 *
 */
public interface Parameter {

    /**
     * Returns the fully qualified name of the parameter.
     *
     * @return Parameter name.
     * @see ParameterDef#getName()
     */
    String getName();


    /**
     * Returns the parameter value of a parameter object.
     *
     * @return internal parameter value
     * @see ParameterDef#toComValue(Object)
     */
    Object getValue();

    /**
     * Returns user interface value of a parameter object.
     *
     * @return user interface value
     * @see ParameterDef#toUIValue(Object)
     */
    Object getUIValue();




    /**
     * Returns the parameter definition object of this parameter.
     *
     * @return the parameter definition object, never null.
     * @see ParameterDef
     */
    ParameterDef getDef();
}
