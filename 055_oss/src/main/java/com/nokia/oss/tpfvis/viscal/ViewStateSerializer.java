/*
 * Builds view state values from the current row of a result set by delegating to ViewStateMapper,
 * and reports ViewStateImpl as the value class produced.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;
import com.nokia.oss.tpfvis.visirp.ViewState;

import java.sql.SQLException;

/**
 * ViewState Serializer implementation.
  */
public class ViewStateSerializer extends SQLResultSetSerializer {
    
    private static final long serialVersionUID = 3586653358174908142L;

    /**        
    * Creates a new instance of ViewState with the current row values.
    * 
    * @see com.nokia.oss.ods.odssql.ResultSetSerializer#deserializeMev()
    */
    public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
        ViewState vs = null;
        // Returns null when the row's VS_TIMESTAMP is SQL NULL, since the mapper checks wasNull
        // after reading that column last.
        vs = ViewStateMapper.map(resultSet);
        return (ManagedEntityValueImpl) vs;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.ods.odssql.SQLResultSetSerializer#getManagedEntityValueClass()
     */
    public Class getManagedEntityValueClass() {
        return ViewStateImpl.class;
    }
}
