/*
 * Supplies the SQL for storing filters in the FM.FM_FILTER table: an insert whose id and type are
 * bound parameters, with an empty BLOB for the serialized object and the current UTC time as
 * timestamp. It also supplies a sequence query for new ids and a select by DF_ID that ends without
 * a placeholder, so a key value must follow it. The update, delete and query-by-keys statements
 * return null.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

public class UpdateSQLFilterGenerator extends UpdateSQLStatementGenerator {

  private static final long serialVersionUID = 1L;

  public String getInsertStatement(ManagedEntityValue mev) {
    return new StringBuffer("INSERT INTO FM.FM_FILTER (DF_ID, DF_TYPE , DF_SERIALIZED_OBJECT , DF_UPDATE_TIMESTAMP) VALUES ( ?, ?, empty_blob(), SYS_EXTRACT_UTC(systimestamp))")
            .toString();
  }

  /**
   * Binds the sequence as DF_ID and the text of the result class key as DF_TYPE, or SQL NULL when
   * that property is not populated; mev must be a FilterValue or the cast fails.
   */
  public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev,
          long sequence, PreparedStatement preparedStatement) throws SQLException {
    FilterValue filter = (FilterValue) mev;
    preparedStatement.setLong(1, sequence);
		if (filter.isPopulated("resultClassKey")) {
			preparedStatement.setString(2, filter.getResultClassKey().toString());
		} else {
			preparedStatement.setNull(2, java.sql.Types.VARCHAR);
		}
    return preparedStatement;
  }
  

  public String getUpdateStatement(ManagedEntityValueImpl mev) {
    return null;
  }

  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
    return null;
  }

  public String getQueryByKeyStatement() {
    return "SELECT DF_SERIALIZED_OBJECT , DF_UPDATE_TIMESTAMP FROM FM.FM_FILTER WHERE DF_ID=";
  }

  public String getDeleteStatement(ManagedEntityValueImpl mev) {
    return null;
  }
  
  public String getDeleteStatement(ManagedEntityKey[] meks) {
    return null;
  }

  public String getSequenceStatement() {
    return "SELECT FM.FM_FILTER_SEQUENCE.NEXTVAL FROM DUAL";
  }

}
