/*
 * Copies one row of an alarm query result into a NokiaAlarmValue. map checks each optional
 * attribute against the caller's sorted name array, where an empty array selects every attribute,
 * and reads only the matching columns. The alarm key columns are read on every call, whatever the
 * selection. The origin timestamps are filled by fillOriginTimes only when the array is empty, and
 * the RELATED_DNS column is read as a character stream. The result set must already be positioned
 * on a row before map is called.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;

import java.io.IOException;
import java.io.Reader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for mapping Alarms with alarm related data fetched
 * from the database.
 */
public class NokiaAlarmValueMapper {

    /**
     * Used only for errors while reading RELATED_DNS and for the FINEST trace of the origin times.
     */
    private static final Logger LOGGER = Logger.getLogger(NokiaAlarmValueMapper.class.getName());

    /**
     * Create mapping between alarms and their related data through the alarm
     * view
     * 
     * @param resultSet
     *            The query result containing the alarm information
     * @param alarmValue
     *            The output alarm value that hold alarm related information
     * @param attributes
     *            As defined in the getter classes of NokiaAlarmValue, sorted
     *            for binary search. <br>
     *            If all is needed, just pass in an empty array
     * @throws SQLException
     *             when create Mapping failed
     */

    public static void map(ResultSet resultSet, NokiaAlarmValue alarmValue, String[] attributes) throws SQLException {

        // Mapping from alarm view
        // mapping the attributes from result set to the Alarm value
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "ackTime") >= 0) {
            // JDBC getTimestamp yields null for an SQL NULL column, so a NULL ACK_TIME sets a null
            // ackTime.
            Date ackTime = resultSet.getTimestamp("ACK_TIME");
            alarmValue.setAckTime(ackTime);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "ackUserId") >= 0) {
            String ackUserId = resultSet.getString("ACKED_BY");
            alarmValue.setAckUserId(ackUserId);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "additionalText") >= 0) {
            String addText = resultSet.getString("TEXT");
            alarmValue.setAdditionalText(addText);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "alarmAckStatus") >= 0) {
            // JDBC getInt returns 0 for an SQL NULL, so a NULL ACK_STATUS is stored as status 0
            // rather than as an absent value.
            int ackStatus = resultSet.getInt("ACK_STATUS");
            alarmValue.setAlarmAckStatus(ackStatus);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "instanceCounter") >= 0) {
            // JDBC getLong also maps an SQL NULL to 0, so a NULL ALARM_COUNT gives an instance
            // counter of 0.
            long instCounter = resultSet.getLong("ALARM_COUNT");
            alarmValue.setInstanceCounter(instCounter);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "alarmClearStatus") >= 0) {
            alarmValue.setAlarmClearStatus(resultSet.getInt("ALARM_STATUS"));
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "alarmClearedTime") >= 0) {
            Date alarmClearedTime = resultSet.getTimestamp("CANCEL_TIME");
            alarmValue.setAlarmClearedTime(alarmClearedTime);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "alarmType") >= 0) {
            alarmValue.setAlarmType(resultSet.getInt("ALARM_TYPE"));
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "clearedUserId") >= 0) {
            String clearedUserId = resultSet.getString("CANCELLED_BY");
            alarmValue.setClearedUsedId(clearedUserId);
        }
        // set all key fields
        NokiaAlarmKey key = (NokiaAlarmKey) alarmValue.makeAlarmKey();
        key.setConsecNumber(resultSet.getLong("CONSEC_NBR"));
        key.setAlarmNumber(resultSet.getLong("ALARM_NUMBER"));
        key.setAlarmTime(resultSet.getTimestamp("ALARM_TIME"));
        key.setGlobalID(resultSet.getLong("NE_GID"));
        key.setNotificationID(resultSet.getString("NOTIFICATION_ID"));
        key.setDN(resultSet.getString("DN"));
        alarmValue.setAlarmKey(key);

        if (attributes.length == 0 || Arrays.binarySearch(attributes, "perceivedSeverity") >= 0) {
            alarmValue.setPerceivedSeverity(resultSet.getShort("PERCEIVED_SEVERITY"));
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "probableCause") >= 0) {
            // Probable cause values that do not fit into a short are clamped
            // to Short.MAX_VALUE.
            long pc = resultSet.getLong("PROBABLE_CAUSE");
            // Example: 120 is below 32767, so the column is read again as a short and 120 is
            // stored. 40000 fails the test, so 32767 is stored. Exactly 32767 also takes the else
            // branch, with the same result.
            if (pc < Short.MAX_VALUE) {
                short pc1 = resultSet.getShort("PROBABLE_CAUSE");
                alarmValue.setProbableCauseAsShort(pc1);
            } else {
                alarmValue.setProbableCauseAsShort(Short.MAX_VALUE);
            }

        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "systemDN") >= 0) {
            // systemDN reuses the DN column that has already filled the key's DN above.
            String dn = resultSet.getString("DN");
            alarmValue.setSystemDN(dn);
        }
        if (attributes.length == 0 || Arrays.binarySearch(attributes, "eventTime") >= 0) {
            Date eventTime = resultSet.getTimestamp("EVENT_TIME");
            alarmValue.setEventTime(eventTime);
        }

        // Set Origin timestamps
        if (attributes.length == 0) {
            fillOriginTimes(resultSet, alarmValue);
        }

        if (attributes.length == 0 || Arrays.binarySearch(attributes, "relatedDNS") >= 0) {

            String relDNS = null;
            StringBuffer buf = new StringBuffer();
            // wasNull reports on the last column read, so it must follow getCharacterStream for
            // RELATED_DNS. When the column is NULL, the reader is not used or closed.
            Reader myReader = resultSet.getCharacterStream("RELATED_DNS");

            if (!resultSet.wasNull()) {
                try {
                    char[] charbuf = new char[4096];
                    // read returns -1 at end of stream, which ends the loop. For example, 10000
                    // characters arrive as chunks of 4096, 4096 and 1808.
                    for (int i = myReader.read(charbuf); i > 0; i = myReader.read(charbuf)) {
                        buf.append(charbuf, 0, i);
                    }
                } catch (IOException e) {
                    // The exception is logged and not rethrown, and whatever text was read before
                    // the failure is still stored as relDNS.
                    LOGGER.log(Level.SEVERE, "Exception occured while trying to convert to clob for RElated DN", e);
                } finally {
                    try {
                        myReader.close();
                    } catch (IOException e) {
                        LOGGER.log(Level.SEVERE, "Exception occured while trying to close resource for RElated DN", e);
                    }
                }
                relDNS = buf.toString();
            }
            // relDNS stays null only when the column is SQL NULL; an empty CLOB gives an empty
            // string.
            alarmValue.setRelatedDNS(relDNS);

        }
    }

    /**
     * Reads the four origin columns as plain strings rather than timestamps and stores them
     * unchanged.
     */
    private static void fillOriginTimes(ResultSet resultSet, NokiaAlarmValue alarmValue) throws SQLException {
        String originAT = resultSet.getString("ORIGIN_ALARM_TIME");
        alarmValue.setOriginAlarmTime(originAT);
        String originET = resultSet.getString("ORIGIN_EVENT_TIME");
        alarmValue.setOriginEventTime(originET);
        String originAUT = resultSet.getString("ORIGIN_ACK_UNACK_TIME");
        alarmValue.setOriginAckUnackTime(originAUT);
        String originCT = resultSet.getString("ORIGIN_CANCEL_TIME");
        alarmValue.setOriginCancelTime(originCT);
        LOGGER.log(Level.FINEST, "Origin alarm time: {0}, event time: {1}, ack/unack time: {2} and cancel time: {3}",
                new Object[] { originAT, originET, originAUT, originCT });
    }

}
