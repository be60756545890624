package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssIllegalArgumentException;

/**
 * The ViewState mapper is responsible to construct an instance of ViewState for a
 * given result set.
 */

public class ViewStateMapper {
    private static final Logger LOGGER = Logger.getLogger(ViewStateMapper.class.getPackage().getName());
    
    /**
     * Map the current result row of the result set to a ViewState object.
     * 
     * @param  resultSet the result set for which the current row needs to be mapped
     * @return the corresponding ViewState
     * @throws SQLException in case of an error
     */
    public static ViewState map(ResultSet resultSet) throws SQLException {
        ViewState viewState = null;
        long primaryKey  = resultSet.getLong("VS_VIEW_ID");
        // Column values are narrowed from int to short, so values outside the short range wrap.
        short ackState   = (short) resultSet.getInt("VS_ACK_STATE");
        short errState   = (short) resultSet.getInt("VS_ERR_STATE");
        Timestamp time   = resultSet.getTimestamp("VS_TIMESTAMP"); 
        ViewKey key = null;

        // wasNull refers to the last column read, VS_TIMESTAMP. A row with a null timestamp
        // therefore maps to null. A null id or state would read as 0.
        if (!resultSet.wasNull()) {
            key = new ViewKeyImpl();
            key.setPrimaryViewItemKey(primaryKey);
            key.setType(ViewValue.class.getName());
            
            try {
                viewState = new ViewStateImpl(key, errState, ackState, time);
            }
            catch (OssIllegalArgumentException e) {
                // On this exception the row maps to null, and the message is logged only at FINE.
                LOGGER.log(Level.FINE, e.getMessage() + "Illegal Argument Exception has occured.");
            }
        }

        return viewState;
    }
}
