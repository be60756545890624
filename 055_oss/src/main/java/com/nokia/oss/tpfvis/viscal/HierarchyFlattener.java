/*
 * Rebuilds vis_hierarchy as the transitive closure of view/subview links, then reconciles
 * vis_state with per-parent acknowledgement and error states aggregated over that hierarchy.
 * `rebuildAll` clears the table, seeds self pairs and direct subview pairs, and repeats a join
 * insert until it adds no rows. It then calls `updateDBtable`, which walks the new aggregate rows
 * and the existing vis_state rows in step to choose inserts, updates and deletions. Inserts and
 * updates go through batched statements held in fields with their counters, and deleted ids
 * collect in `deletedViews` until `processDeleteStatement` flushes them. Finally the run's
 * timestamp is written to a separate table.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.tpfvis.visdba.util.DBConnection;
import com.nokia.oss.tpfvis.visdba.util.DBResultSet;
import com.nokia.oss.tpfvis.visdba.util.PrepStmt;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HierarchyFlattener {

    /**
     * Every statement is prepared on this connection; nothing in this class closes it.
     */
    protected DBConnection myConnection = null;

    private static final Logger LOGGER = Logger.getLogger(HierarchyFlattener.class.getName());

    private static final String DELETE_VIS_HIERARCHY = "DELETE FROM vis_hierarchy";

    /**
     * Rows added to an insert or update batch before it is executed.
     */
    private static final int BATCH_SIZE = 20;

    /**
     * Deleted ids collected before one DELETE with an IN list is run.
     */
    private static final int DELETE_SIZE = 200;

    /**
     * Makes each view its own parent, so the aggregates in NEWDATA also cover a view's own
     * objects.
     */
    private static final String RECREATE_VIS_HIERARCHY
            = "INSERT INTO vis_hierarchy( vh_parent_view_id, vh_child_view_id ) SELECT DISTINCT vo_vv_id, vo_vv_id FROM vis_object";

    /**
     * Direct view-to-subview links, skipping NAV_LINK objects. A NULL type is listed explicitly
     * because `!=` is never true for NULL in SQL.
     */
    private static final String SQL_STATEMENT_2
            = "INSERT INTO vis_hierarchy( vh_parent_view_id, vh_child_view_id ) (SELECT DISTINCT vo_vv_id, vo_subview_id FROM vis_object WHERE (vo_type!='NAV_LINK' or vo_type is NULL) and vo_subview_id is not NULL)";

    /**
     * Joins (a,b) with (b,c) to add (a,c), and MINUS drops pairs already present. For a chain
     * A→B→C→D, the first run adds A→C and B→D, the second adds A→D, and the third adds 0 rows.
     */
    private static final String SQL_STATEMENT_3 = "INSERT INTO vis_hierarchy( vh_parent_view_id, vh_child_view_id ) SELECT DISTINCT p.vh_parent_view_id, c.vh_child_view_id FROM vis_hierarchy p, vis_hierarchy c WHERE p.vh_child_view_id = c.vh_parent_view_id MINUS SELECT vh_parent_view_id, vh_child_view_id FROM vis_hierarchy";

    private static final String INSERT = "INSERT INTO VIS_STATE (vs_view_id, vs_ack_state, vs_err_state, vs_timestamp) values (?,?,?,?)";

    private static final String UPDATE = "UPDATE VIS_STATE set vs_ack_state=?, vs_err_state=?, vs_timestamp=? where vs_view_id=?";

    /**
     * View ids are appended as literals, followed by IN_END.
     */
    private static final String DELETE = "DELETE FROM VIS_STATE where vs_view_id IN (";

    private static final String IN_END = ")";

    private static final String EMPTY_VIEWS = "SELECT VI_ID FROM VIS_VIEWITEM WHERE VI_STATE=0 and VI_ID IN (";

    private static final String UPDATE_EMPTY_STATE = "UPDATE VIS_STATE set vs_ack_state=0, vs_err_state=0, vs_timestamp=? where vs_view_id in (";

    /**
     * Used when `outerSupport` is false; it reads raw states with a plain join.
     */
    private static final String NEWDATAWO
        = "select distinct h.vh_parent_view_id, max(r.rs_ack_state), min(r.rs_err_state) from vis_hierarchy h, fmgui.vis_raw_state r where h.vh_child_view_id = r.rs_view_id group by h.vh_parent_view_id";

    /**
     * The `(+)` Oracle outer join keeps objects with no alarm state. Each parent gets the maximum
     * ack state and the minimum severity over all its descendants.
     */
    private static final String NEWDATA
        = "select distinct h.vh_parent_view_id, max(s.ack_state), min(s.max_alarm_severity) from vis_hierarchy h, fm.fm_alarm_states s, vis_object o where h.vh_child_view_id =o.vo_vv_id  and o.vo_ext_id=s.id(+) group by h.vh_parent_view_id order by vh_parent_view_id asc";

    private static final String OLDDATA
        = "select vs_view_id, vs_ack_state, vs_err_state, vs_timestamp from vis_state order by vs_view_id asc";

    PrepStmt myInsert = null;

    PrepStmt myUpdate = null;

    int myInsertCount = 0;

    int myUpdateCount = 0;

    /**
     * Ids of vis_state rows that have no new aggregate, waiting for the next delete flush. The
     * list is replaced after each flush.
     */
    ArrayList deletedViews = new ArrayList();

    int myDeleteCount = 0;

    /**
     * Chooses NEWDATA (true, the default) or NEWDATAWO as the source of new states.
     */
    boolean outerSupport = true;

    public HierarchyFlattener(DBConnection connection) {
        myConnection = connection;
    }

    public HierarchyFlattener(DBConnection connection, boolean outerSupport) {
        myConnection = connection;
        this.outerSupport = outerSupport;
    }

    /**
     * The hierarchy must be complete before `updateDBtable` runs, because its queries read
     * vis_hierarchy.
     */
    public void rebuildAll() {
        int rowCounter = 0;
        PrepStmt statement;

        // Empty the vis_hierarchy table
        statement = myConnection.prepStmt(DELETE_VIS_HIERARCHY);

        LOGGER.log(Level.FINEST, "OEEVIS175: Executing statement: {0}", DELETE_VIS_HIERARCHY);
        statement.executeUpdate();
        statement.close();

        // Create default vis_hierarchy entries
        LOGGER.log(Level.FINEST, "OEEVIS176: Executing statement: {0}", RECREATE_VIS_HIERARCHY);
        statement = myConnection.prepStmt(RECREATE_VIS_HIERARCHY);
        statement.executeUpdate();
        statement.close();

        // Add parent/subview entries
        LOGGER.log(Level.FINEST, "OEEVIS177: Executing statement:  {0}", SQL_STATEMENT_2);
        statement = myConnection.prepStmt(SQL_STATEMENT_2);
        statement.executeUpdate();
        statement.close();

        LOGGER.log(Level.FINEST, "OEEVIS178: Executing statement: {0}", SQL_STATEMENT_3);
        statement.close();

        statement = null;
        statement = myConnection.prepStmt(SQL_STATEMENT_3);

        // repeat until no new transitive parent/child pairs are added
        do {
            // `executeUpdate` returns the number of pairs inserted. The loop ends once a pass adds
            // none, which must happen because the set of possible pairs is finite and MINUS stops
            // repeats.
            rowCounter = statement.executeUpdate();

            LOGGER.log(Level.FINER, "OEEVIS179: rowCounter= {0}", rowCounter);
        } while (rowCounter != 0);

        statement.close();

        // Update vis_state from the rebuilt hierarchy

        updateDBtable();
    }

    private void updateDBtable() {
        PrepStmt prepOld = null;
        PrepStmt prepNew = null;
        DBResultSet rsOld = null;
        DBResultSet rsNew = null;
        try {
            long oldViewId;
            long newViewId;
            boolean viewFound;
            boolean newPending = false;
            short oldAckState;
            short oldErrState;
            short newAckState;
            short newErrState;
            // One timestamp is used for every row written in this pass and for the update-time
            // table.
            Timestamp time = myConnection.getUtcTimeStamp();
            // select current data from vis_state
            prepOld = myConnection.prepStmt(OLDDATA);
            // select new data -> vis_state together with raw hierarchy
            if (outerSupport) {
                prepNew = myConnection.prepStmt(NEWDATA);
            } else {
                prepNew = myConnection.prepStmt(NEWDATAWO);
            }
            rsOld = prepOld.executeQuery();
            rsNew = prepNew.executeQuery();

            // comparing new data with old data
            // considering fact that both sets were looked up by ordered view id's
            myInsert = myConnection.prepStmt(INSERT);
            myUpdate = myConnection.prepStmt(UPDATE);
            oldViewId = 0;
            newViewId = 0;
            viewFound = false;
            // `newPending` means the second inner loop has already fetched the current rsNew row,
            // so it is handled again without advancing the cursor.
            while (newPending || rsNew.next()) {
                newPending = false;
                viewFound = false;
                newViewId = rsNew.getLong(1);
                newAckState = rsNew.getShort(2);
                newErrState = rsNew.getShort(3);
                // Advances the old cursor while it is behind. An old id below the new id has no
                // aggregate and becomes a delete candidate; an equal id is compared; a higher id
                // means the new id is absent and is inserted. Example: old 1,3 and new 2: reading
                // 1 deletes it, reading 3 inserts 2, and the loop stops because 2 < 3.
                while ((newViewId > oldViewId) && rsOld.next()) {
                    viewFound = true;
                    oldViewId = rsOld.getLong(1);
                    if (oldViewId == newViewId) {
                        oldAckState = rsOld.getShort(2);
                        oldErrState = rsOld.getShort(3);
                        if (oldAckState != newAckState || oldErrState != newErrState) {
                            // update statement
                            processStatement(newViewId, newAckState, newErrState, time, false);
                        }
                    } else if (oldViewId < newViewId) {
                        processDeleteStatement(oldViewId, false, time);
                        viewFound = false;
                    } else {
                        // insert statement
                        processStatement(newViewId, newAckState, newErrState, time, true);
                    }
                }
                // Advances the new cursor while it is behind the current old id. Continuing the
                // example, a next new id of 3 equals old 3, so the states are compared and an
                // update is batched only if they differ.
                while ((newViewId < oldViewId) && rsNew.next()) {
                    viewFound = true;
                    newViewId = rsNew.getLong(1);
                    newAckState = rsNew.getShort(2);
                    newErrState = rsNew.getShort(3);
                    if (oldViewId == newViewId) {
                        oldAckState = rsOld.getShort(2);
                        oldErrState = rsOld.getShort(3);
                        if (oldAckState != newAckState || oldErrState != newErrState) {
                            // update statement
                            processStatement(newViewId, newAckState, newErrState, time, false);
                        }
                    } else if (oldViewId < newViewId) {
                        processDeleteStatement(oldViewId, false, time);
                        newPending = true;
                    } else {
                        // insert statement
                        processStatement(newViewId, newAckState, newErrState, time, true);
                    }
                }
                // Reached when no inner loop matched this new row, for example once rsOld is
                // exhausted, so the row is inserted.
                if (!viewFound) {
                    // insert statement
                    processStatement(newViewId, newAckState, newErrState, time, true);
                }
            }
            // the rest from old data will be deleted
            if (oldViewId > newViewId) {
                processDeleteStatement(oldViewId, false, time);
            }
            // Old rows left over have no aggregate in the new data.
            while (rsOld.next()) {
                oldViewId = rsOld.getLong(1);
                processDeleteStatement(oldViewId, false, time);
            }
            // run the rest batches

            if (myInsertCount > 0) {
                myInsert.executeBatch();
                myInsertCount = 0;
            }
            if (myUpdateCount > 0) {
                myUpdate.executeBatch();
                myUpdateCount = 0;
            }

            // Id 0 adds nothing, and `finish=true` flushes pending deletions even below
            // DELETE_SIZE.
            processDeleteStatement(0, true, time);

            myInsert.close();
            myUpdate.close();

            // update its own time in separated table
            setUpdateTimestamp(time);

        } finally {
            // Closes whatever was opened, even when a step throws.
            if (prepOld != null) {
                prepOld.close();
            }
            if (prepNew != null) {
                prepNew.close();
            }
            if (myInsert != null) {
                myInsert.close();
            }
            if (myUpdate != null) {
                myUpdate.close();
            }
            if (rsOld != null) {
                rsOld.close();
            }
            if (rsNew != null) {
                rsNew.close();
            }
        }
    }

    /**
     * Adds one row to the insert or update batch. When the count reaches BATCH_SIZE, the batch is
     * executed, the count is reset, and a new statement replaces the closed one.
     */
    private void processStatement(long viewId, short ack, short err, Timestamp time, boolean isInsert) {
        if (isInsert) {
            myInsert.setLong(1, viewId);
            myInsert.setShort(2, ack);
            myInsert.setShort(3, err);
            myInsert.setTimestamp(4, time);

            myInsert.addBatch();

            LOGGER.log(Level.FINEST, getMessage("OEEVIS182: ", viewId, ack, err, time));

            myInsertCount++;
            if (myInsertCount == BATCH_SIZE) {
                int[] updates = myInsert.executeBatch();

                LOGGER.log(Level.FINEST, "OEEVIS183: batch inserted into vis_state: {0}", updates);

                myInsertCount = 0;

                myInsert.close();
                myInsert = myConnection.prepStmt(INSERT);
            }

        } else {
            myUpdate.setShort(1, ack);
            myUpdate.setShort(2, err);
            myUpdate.setTimestamp(3, time);
            myUpdate.setLong(4, viewId);

            myUpdate.addBatch();

            myUpdateCount++;
            LOGGER.log(Level.FINEST, getMessage("OEEVIS184: ", viewId, ack, err, time));
            if (myUpdateCount == BATCH_SIZE) {
                int[] updates = myUpdate.executeBatch();

                LOGGER.log(Level.FINEST, "OEEVIS185: batch updated into vis_state: {0}", updates);

                myUpdateCount = 0;

                myUpdate.close();
                myUpdate = myConnection.prepStmt(UPDATE);
            }

        }

    }

    /**
     * Builds the log text for both inserted and updated rows.
     */
    private String getMessage(String number, long viewId, short ack, short err, Timestamp time) {
        StringBuilder message = new StringBuilder(number);

        message.append("to be inserted into vis_state: ");
        message.append(viewId);
        message.append(" ");
        message.append(ack);
        message.append(" ");
        message.append(err);
        message.append(" ");
        message.append(time);

        return message.toString();
    }

    /**
     * Only positive ids are recorded, so 0 can be passed just to trigger a final flush.
     */
    private void processDeleteStatement(long viewId, boolean finish, Timestamp time) {
        // add deleted view into stack
        if (viewId > 0) {
            deletedViews.add(viewId);
            myDeleteCount++;
        }
        // if all data processed or limit for one delete command reached
        if ((finish && myDeleteCount > 0) || myDeleteCount == DELETE_SIZE) {
            // deleting "empty" (really deleted) view IDs from vis_state
            List reallyDeletedViews = findReallyDeletedViews(deletedViews);
            if (reallyDeletedViews != null && reallyDeletedViews.size() > 0) {
                // Builds a literal list, for example `DELETE ... IN (5,9)`.
                StringBuilder myDeleteStmt = new StringBuilder(DELETE + reallyDeletedViews.get(0));
                for (int i = 1; i < reallyDeletedViews.size(); i++) {
                    myDeleteStmt.append(',').append(((Long) reallyDeletedViews.get(i)).longValue());
                }
                myDeleteStmt.append(IN_END);
                PrepStmt myDelete = myConnection.prepStmt(myDeleteStmt.toString());
                myDelete.executeUpdate();
                myDelete.close();
                LOGGER.log(Level.FINEST, "OEEVIS186: states removed from vis_state with SQL command: {0}", myDeleteStmt);
                myDeleteCount = 0;
            }
            // the remaining views are not really deleted - reset their states to 0,0
            if (reallyDeletedViews != null && reallyDeletedViews.size() < deletedViews.size()) {
                StringBuilder updateStmt = new StringBuilder(UPDATE_EMPTY_STATE);
                boolean first = true;
                for (int i = 0; i < deletedViews.size(); i++) {
                    if (!reallyDeletedViews.contains(deletedViews.get(i))) {
                        if (first) {
                            first = false;
                        } else {
                            updateStmt.append(',');
                        }
                        updateStmt.append(((Long) deletedViews.get(i)).longValue());
                    }
                }
                updateStmt.append(IN_END);
                PrepStmt pst = myConnection.prepStmt(updateStmt.toString());
                pst.setTimestamp(1, time);
                pst.executeUpdate();
                pst.close();
                LOGGER.log(Level.FINEST, "OEEVIS187: states updated to 0,0 in vis_state with SQL command: {0}", updateStmt);
            }
            // Each flush starts a new list, so flushed ids are never processed twice.
            deletedViews = new ArrayList();
            myDeleteCount = 0;
        }

    }

    /**
     * Returns null for an empty list. Otherwise it returns a copy of the ids minus those that
     * vis_viewitem lists with VI_STATE=0.
     */
    private List findReallyDeletedViews(ArrayList deletedViews) {
        List resultList = null;
        // IDs found in vis_viewitem with VI_STATE=0 are not treated as really deleted
        if (deletedViews.size() > 0) {
            resultList = new ArrayList();
            StringBuilder ids = new StringBuilder(EMPTY_VIEWS);
            ids.append(deletedViews.get(0));
            resultList.add((Long) deletedViews.get(0));
            for (int i = 1; i < deletedViews.size(); i++) {
                ids.append(", " + deletedViews.get(i));
                resultList.add((Long) deletedViews.get(i));
            }
            ids.append(IN_END);
            PrepStmt mySelectEmpty = myConnection.prepStmt(ids.toString());
            DBResultSet rs = mySelectEmpty.executeQuery();
            while (rs.next()) {
                // `getLong` returns a long, which is boxed to Long, so `remove(Object)` removes by
                // value, not by index.
                resultList.remove(rs.getLong(1));
            }
            rs.close();
            mySelectEmpty.close();
        }
        return resultList;
    }

    private void setUpdateTimestamp(Timestamp time) {
        // With no WHERE clause, every row of VIS_STATE_UPDATE_TIME gets the timestamp.
        PrepStmt pst = myConnection.prepStmt("UPDATE VIS_STATE_UPDATE_TIME SET VSUT_TIMESTAMP=?");
        pst.setTimestamp(1, time);
        pst.executeUpdate();
        pst.close();
    }
}
