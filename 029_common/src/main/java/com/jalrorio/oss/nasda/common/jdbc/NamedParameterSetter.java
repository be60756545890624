package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;

/**
 * Provide a way to set the values for SQL statement parameters.
 * Parameter are named and have a type defined by the setter method.
 */
public interface NamedParameterSetter
{
   /**
    * Binds all named parameters of one statement execution through vs.
    */
   void setValues(NamedParameterValueSetter vs) throws SQLException;
}
