package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;

/**
 * Handler for SQL list parameters.
 *
 * @see AbstractLongSQLListParameterSetter
 */
public interface SQLListParameterSetter
{
   boolean hasNext();
   
   /**
    * Callers check hasNext before each call.
    */
   void setParameter(SQLParameterSetter ps) throws SQLException;
}
