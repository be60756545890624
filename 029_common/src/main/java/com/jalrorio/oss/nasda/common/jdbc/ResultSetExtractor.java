package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Process a result set and provide a return value.
 * @param <R> the initialized type of the return value
 */
public interface ResultSetExtractor<R>
{
   /**
    * 
    * @param rs
    * @return extracted data
    * @throws SQLException
    */
   R extractData(ResultSet rs) throws SQLException;
}
