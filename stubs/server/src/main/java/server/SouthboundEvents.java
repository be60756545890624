// Stand-in for the server's processing of the fault-management southbound events (004_AlroVo's
// DefaultFMSMIEventWriter fills FMSMI_Event and FMSMI_EventField): a trigger on FMSMI_EventField in the FM
// beans' H2 database (stubs/server/fm-h2.sql) that applies each acknowledge, unacknowledge and cancel event
// to its alarm's row in FMS_FX_ALARM, so that the alarm list's next poll shows the change, and answers each alarm
// upload request (004's FMOperationDelegate: additionalText1 "OPERATION ID: <id> AND SIZE: <n>") by reporting its
// operation finished to the progress tracker (server.AlarmOperationService).
package server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;

import org.h2.api.Trigger;

public class SouthboundEvents implements Trigger {

    /** The alarm of an event: its notification id and alarm number, the instance that is not terminated. */
    private static final String ALARM = " WHERE NOTIFICATION_ID = ? AND ALARM_NUMBER = ?"
        + " AND TERMINATED_TIME = TIMESTAMP '9999-12-31 23:59:59'";

    /** The start of an alarm upload request's additionalText1, before its operation id. */
    private static final String UPLOAD = "OPERATION ID: ";

    @Override
    public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
            int type) {
    }

    /** A field of an event (eventId, name, fieldValue): the acknowledgement state, its user, the cancelling user. */
    @Override
    public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
        String name = (String) newRow[1];
        String value = (String) newRow[2];
        String set;
        if ("additionalText1".equals(name) && String.valueOf(value).startsWith(UPLOAD)) {
            AlarmOperationService.report(Long.valueOf(value.substring(UPLOAD.length()).split(" ")[0]),
                OperationCompletionStatus.SUCCESS, Collections.singletonList("Alarm upload requested from the network element"));
            return;
        } else if ("ackStatus".equals(name)) {
            set = "ACK_STATUS = ?, ACK_TIME = CURRENT_TIMESTAMP";
            value = "acked".equals(value) ? "1" : "2";
        } else if ("ackUser".equals(name)) {
            set = "ACKED_BY = ?";
            value = value.split(":CONSEC_NBR-")[0];
        } else if ("clearUser".equals(name)) {
            set = "CANCELLED_BY = ?, ALARM_STATUS = 0, CANCEL_TIME = CURRENT_TIMESTAMP";
        } else {
            return;
        }
        String alarmId;
        long alarmNumber;
        try (PreparedStatement event = conn.prepareStatement(
                "SELECT alarmId, specificProblem FROM FMSMI_Event WHERE eventId = ?")) {
            event.setObject(1, newRow[0]);
            try (ResultSet rs = event.executeQuery()) {
                if (!rs.next()) {
                    return;
                }
                alarmId = rs.getString(1);
                alarmNumber = rs.getLong(2);
            }
        }
        update(conn, "UPDATE FMS_FX_ALARM SET " + set + ", UPDATE_TIMESTAMP = CURRENT_TIMESTAMP" + ALARM, value,
            alarmId, alarmNumber);
        // an alarm that is acknowledged and cancelled ends
        update(conn, "UPDATE FMS_FX_ALARM SET TERMINATED_TIME = CURRENT_TIMESTAMP" + ALARM
            + " AND ACK_STATUS = 1 AND ALARM_STATUS = 0", null, alarmId, alarmNumber);
    }

    private static void update(Connection conn, String sql, String value, String alarmId, long alarmNumber)
            throws SQLException {
        try (PreparedStatement update = conn.prepareStatement(sql)) {
            int i = 1;
            if (value != null) {
                update.setString(i++, value);
            }
            update.setString(i++, alarmId);
            update.setLong(i, alarmNumber);
            update.executeUpdate();
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void remove() {
    }
}
