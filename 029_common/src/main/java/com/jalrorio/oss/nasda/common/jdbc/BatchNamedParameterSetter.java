package com.jalrorio.oss.nasda.common.jdbc;

/**
 * An extension to {@linkplain NamedParameterSetter} that reduces the number of
 * round trips to the database by executing the SQL staement with more than one
 * set of parameters at at time.
 * 
 * @see NamedParameterSetter
 * 
 */
public interface BatchNamedParameterSetter extends NamedParameterSetter {

    /**
     * Returns whether there are more set of parameters. The idea is that this
     * method is called before {@link #setValues(NamedParameterValueSetter)} and
     * just when it returns {@code true}, {@code
     * setValues(NamedParameterValueSetter)} gets called.
     * 
     * @return {@code true} if there is another set of parameters
     */
    boolean hasNext();
}
