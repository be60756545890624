package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Do something using a {@link PreparedStatement} instance.
 * @param <R>
 */
public interface PreparedStatementCallback<R>
{
   /**
    * Receives the prepared statement together with a setter for its named parameters, and returns
    * the result of the work.
    */
   R doInPreparedStatement(PreparedStatement stmt, NamedParameterValueSetter paramValueSetter) throws SQLException;
}
