package com.nokia.oss.tpfvis.viscal.util.impl;

import com.nokia.oss.tpfvis.viscal.util.ViewStateRebuildPref;
import com.nokia.oss.tpfvis.viscal.util.ViewStateRebuilderIF;
import com.nokia.oss.tpfvis.visdba.util.DBConnection;
import com.nokia.oss.tpfvis.visdba.util.DBResultSet;
import com.nokia.oss.tpfvis.visdba.util.DBUpdateTimestamp;
import com.nokia.oss.tpfvis.visdba.util.PrepStmt;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for state(depending on configuration) rebuilder
 */
public class ViewStateRebuilderImpl implements ViewStateRebuilderIF
{
    /**
     * Milliseconds. When no rows are found, the stored update time moves this far past checkTime.
     */
    private static final int NEXTPOLLPERIOD = 7000;
    /**
     * Milliseconds subtracted from the stored update time before querying, so rows stamped just
     * before it are read again. For example, stored 10000 ms polls from 7000 ms.
     */
    private static final int GRACEPERIOD = 3000;
    private static final Logger LOGGER = Logger.getLogger(ViewStateRebuilderImpl.class.getName());
    private static final String QUERY_SQL_STMT = "SELECT AS_VIEW_ID, AS_ACK_STATE, AS_ERR_STATE, AS_DB_TIME_STAMP as TIMESTAMP FROM FMGUI.VIS_AGGREGATED_STATE WHERE AS_DB_TIME_STAMP>? Order by AS_DB_TIME_STAMP DESC";
    private static final String UPDATE_SQL_STMT = "UPDATE VIS_STATE SET VS_ACK_STATE=?, VS_ERR_STATE=?, VS_TIMESTAMP=? WHERE VS_VIEW_ID=? AND (VS_ACK_STATE !=? OR VS_ERR_STATE!=?)";
    private static final String UPDATE_TIMESTAMP_STMT = "UPDATE VIS_STATE_UPDATE_TIME SET VSUT_TIMESTAMP=?";

    /**
     * Updates are sent every 20 rows plus one final partial batch. For example, 45 rows give
     * batches of 20, 20 and 5.
     */
    private static final int BATCH_SIZE = 20;

    private DBConnection dbConnection;

    /**
     * Constructor
     * @param connection the database connection to use
     */
    public ViewStateRebuilderImpl(DBConnection connection)
    {
        super();
        dbConnection = connection;
    }

    @Override
    public void updateStates()
    {
        // When the preference is false, nothing is read or written.
        if(ViewStateRebuildPref.getViewRebuildPreference())
        {
            Timestamp checkTime = DBUpdateTimestamp.getUpdateTimestamp(dbConnection);

            // Reading the overlap again does no harm, because the update skips views whose states
            // already match.
            Timestamp pollTime = new Timestamp(checkTime.getTime() - GRACEPERIOD);
            pollTime = updateTable(pollTime);

            // For example, with checkTime 10000 and no rows, the next poll time is 17000.
            // Otherwise it is the timestamp of the last row read.
            Timestamp nextPollTime = getNextPollTime(checkTime, pollTime);
            LOGGER.log(Level.FINEST, "Last update timestamp will be updated with : {0}", nextPollTime.getTime());
            setUpdateTimestamp(nextPollTime);
        }
    }

    /**
     * Processing the next possible time stamp depending on the old values.
     * @param checkTime old timestamp
     * @param pollTime new timestamp
     * @return processed timestamp
     */
    protected Timestamp getNextPollTime(Timestamp checkTime, Timestamp pollTime)
    {
        Timestamp nextPollTime;
        // A null pollTime means no row was newer than the query time.
        if(pollTime == null)
        {
            nextPollTime = new Timestamp(checkTime.getTime() + NEXTPOLLPERIOD);
        }
        else
        {
            nextPollTime = pollTime;
        }
        return nextPollTime;
    }

    /**
     * Reads the rows of the FMGUI.VIS_AGGREGATED_STATE table newer than the given timestamp and updates the states in the vis.state table in batches.
     * @param oldTime old timestamp value to check update states
     * @return timestamp of the last processed row, or null if there was none
     */
    protected Timestamp updateTable(Timestamp oldTime)
    {
        LOGGER.log(Level.FINEST, "Old Time : {0}", oldTime);
        Timestamp newTime = null;

        String sql = getQuerySqlStmt();
        String update = getUpdateSqlStmt();

        PrepStmt ps = dbConnection.prepStmt(sql);
        PrepStmt updateBatch=null;
        DBResultSet rs=null;
       
            // This is a strict lower bound, because the query uses ">".
            ps.setTimestamp(1, oldTime);
            rs = ps.executeQuery();

            updateBatch = dbConnection.prepStmt(update);

            int counter = 0;

            while (rs.next())
            {
                // Parameters 1 and 2 take the new ack and error states, 3 the row time and 4 the
                // view id. Parameters 5 and 6 repeat the states, so only views whose state differs
                // are changed.
                updateBatch.setShort(1, rs.getShort(2));
                updateBatch.setShort(2, rs.getShort(3));
                // After the loop this holds the largest timestamp above oldTime.
                Timestamp rowTime = rs.getTimestamp(4);
                if (newTime == null || (rowTime != null && rowTime.after(newTime)))
                {
                    newTime = rowTime;
                }
                updateBatch.setTimestamp(3, rowTime);
                updateBatch.setLong(4, rs.getLong(1));
                updateBatch.setShort(5, rs.getShort(2));
                updateBatch.setShort(6, rs.getShort(3));
                updateBatch.addBatch();
                
                counter += 1;
                // The counter resets after every full batch, so the check after the loop sends
                // only the rows left over.
                if (counter == BATCH_SIZE)
                {
                    updateBatch.executeBatch();
                    LOGGER.log(Level.FINEST, "full batch size updated to vis.state");
                    counter = 0;
                }
            }
            if (counter > 0)
            {
                updateBatch.executeBatch();
                LOGGER.log(Level.FINEST, "last batch updated to vis.state");
            }
          
            
            rs.close();
            updateBatch.close();
            ps.close();
        
        LOGGER.log(Level.FINEST, " New Time : {0}", newTime);
        return newTime;
    }

    /**
     * Returns the statement that queries the aggregated states.
     * @return the query statement
     */
    protected String getQuerySqlStmt()
    {
        return QUERY_SQL_STMT;
    }

    /**
     * Returns the statement that updates the view states.
     * @return the update statement
     */
    protected String getUpdateSqlStmt()
    {
        return UPDATE_SQL_STMT;
    }

    /**
     * Sets the timestamp.
     * @param time the new time
     */
    protected void setUpdateTimestamp(Timestamp time)
    {
        LOGGER.log(Level.FINEST, " Timestamp : {0}", time);
        // A null time leaves the stored update time unchanged.
        if(time!=null)
        {
            // The update has no WHERE clause, so every row of VIS_STATE_UPDATE_TIME gets the time.
            PrepStmt pst = dbConnection.prepStmt(UPDATE_TIMESTAMP_STMT);

            pst.setTimestamp(1, time);

            pst.executeUpdate();
            LOGGER.log(Level.FINE, "state update timestamp set to "+time);
            pst.close();
        }else
        {
            LOGGER.finest(" No Timestamp has to be set. ");
        }
    }
}
