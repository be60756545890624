package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.OverloadException;
import com.jalrorio.oss.fm.ejb.interfaces.StateServiceRemote;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import server.Network;
import server.NetworkObjects;

/**
 * The FM services' state service bean: the alarm states of objects, counted from the active alarms of
 * the FM database (ALARM_STATUS 1, TERMINATED_TIME at its far-future value) by the alarm's DN; an
 * object's last change is the newest UPDATE_TIMESTAMP of its alarms. No unknown status is recorded
 * here: each object's unknown status is absent (null), which the clients read as known.
 */
public class StateServiceBean implements StateServiceRemote {

    private static final String DATA_SOURCE = "java:comp/env/jdbc/FMDataSource";

    /** Oracle takes at most 1000 values in an IN list. */
    private static final int DNS_PER_QUERY = 1000;

    private static final Timestamp ACTIVE_TERMINATED_TIME = Timestamp.valueOf("9999-12-31 23:59:59");

    private static final int CRITICAL = 5;
    private static final int MAJOR = 4;
    private static final int MINOR = 3;
    private static final int WARNING = 2;
    private static final int ACKED = 1;

    private static final String CHANGED_SINCE = "SELECT DN, MAX(UPDATE_TIMESTAMP) FROM FMS_FX_ALARM"
            + " WHERE UPDATE_TIMESTAMP >= ? GROUP BY DN ORDER BY 2";

    private static final String LAST_CHANGE = "SELECT DN, MAX(UPDATE_TIMESTAMP) FROM FMS_FX_ALARM WHERE DN IN (%s) GROUP BY DN";

    private static final String ACTIVE_COUNTS = "SELECT DN, SEVERITY, ACK_STATUS, COUNT(*) FROM FMS_FX_ALARM"
            + " WHERE ALARM_STATUS = ? AND TERMINATED_TIME = ? AND DN IN (%s) GROUP BY DN, SEVERITY, ACK_STATUS";

    /**
     * The objects whose alarms changed since the given time, oldest change first; more than maxLimit of
     * them is an overload, which the client answers by polling again from the server's current time.
     * Objects that the network (server.Network) does not know are left out; the others' alarming objects
     * are the FM topology's (server.NetworkObjects.alarmingObject).
     */
    public Map<String, ObjectState> fetch(Timestamp lastPolledTimestamp, long maxLimit)
            throws FMServiceException, OverloadException {
        Map<String, Timestamp> changed = new LinkedHashMap<String, Timestamp>();
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(CHANGED_SINCE)) {
            statement.setTimestamp(1, lastPolledTimestamp);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    changed.put(result.getString(1), result.getTimestamp(2));
                    if (changed.size() > maxLimit) {
                        throw new OverloadException("More than " + maxLimit + " object states changed since "
                                + lastPolledTimestamp);
                    }
                }
            }
        } catch (SQLException e) {
            throw new FMServiceException("Reading the changed alarm states failed", e);
        }
        Map<String, AlarmStateCounter> counters = countAlarms(changed);
        Map<String, AlarmingObject> objects = NetworkObjects.alarmingObjects(Network.get().objects(changed.keySet()));
        Map<String, ObjectState> states = new LinkedHashMap<String, ObjectState>();
        for (String dn : changed.keySet()) {
            if (objects.containsKey(dn)) {
                states.put(dn, new ObjectState(dn, objects.get(dn), counters.get(dn), null));
            }
        }
        return states;
    }

    /**
     * The state of each given object: its alarm counts (none where it never had an alarm), its alarming
     * object (the FM topology's) where the network knows it, and no unknown status record.
     */
    public Map<String, ObjectState> fetchObjectState(Set<String> dns) throws FMServiceException {
        Map<String, AlarmStateCounter> counters = fetchAlarmStates(dns);
        Map<String, AlarmingObject> objects = NetworkObjects.alarmingObjects(Network.get().objects(dns));
        Map<String, ObjectState> states = new LinkedHashMap<String, ObjectState>();
        for (String dn : dns) {
            states.put(dn, new ObjectState(dn, objects.get(dn), counters.get(dn), null));
        }
        return states;
    }

    /** Each given object with no unknown status record (null). */
    public Map<String, UnknownStatus> fetchUnknownState(Set<String> dns) {
        Map<String, UnknownStatus> statuses = new LinkedHashMap<String, UnknownStatus>();
        for (String dn : dns) {
            statuses.put(dn, null);
        }
        return statuses;
    }

    /** The alarm counts of the given objects that have alarms in the database; others are left out. */
    public Map<String, AlarmStateCounter> fetchAlarmStates(Set<String> dns) throws FMServiceException {
        Map<String, Timestamp> lastChanges = new HashMap<String, Timestamp>();
        List<String> all = new ArrayList<String>(dns);
        try (Connection connection = getConnection()) {
            for (int from = 0; from < all.size(); from += DNS_PER_QUERY) {
                List<String> part = all.subList(from, Math.min(from + DNS_PER_QUERY, all.size()));
                try (PreparedStatement statement = connection.prepareStatement(
                        String.format(LAST_CHANGE, placeholders(part.size())))) {
                    for (int i = 0; i < part.size(); i++) {
                        statement.setString(i + 1, part.get(i));
                    }
                    try (ResultSet result = statement.executeQuery()) {
                        while (result.next()) {
                            lastChanges.put(result.getString(1), result.getTimestamp(2));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new FMServiceException("Reading the alarm states failed", e);
        }
        return countAlarms(lastChanges);
    }

    /** A counter for each object of the map, stamped with its last change, from its active alarms. */
    private Map<String, AlarmStateCounter> countAlarms(Map<String, Timestamp> lastChanges) throws FMServiceException {
        Map<String, int[]> counts = new HashMap<String, int[]>();
        List<String> all = new ArrayList<String>(lastChanges.keySet());
        try (Connection connection = getConnection()) {
            for (int from = 0; from < all.size(); from += DNS_PER_QUERY) {
                List<String> part = all.subList(from, Math.min(from + DNS_PER_QUERY, all.size()));
                try (PreparedStatement statement = connection.prepareStatement(
                        String.format(ACTIVE_COUNTS, placeholders(part.size())))) {
                    statement.setInt(1, 1);
                    statement.setTimestamp(2, ACTIVE_TERMINATED_TIME);
                    for (int i = 0; i < part.size(); i++) {
                        statement.setString(i + 3, part.get(i));
                    }
                    try (ResultSet result = statement.executeQuery()) {
                        while (result.next()) {
                            count(counts, result.getString(1), result.getInt(2), result.getInt(3), result.getInt(4));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new FMServiceException("Counting the active alarms failed", e);
        }
        Map<String, AlarmStateCounter> counters = new LinkedHashMap<String, AlarmStateCounter>();
        for (String dn : all) {
            int[] c = counts.containsKey(dn) ? counts.get(dn) : new int[5];
            counters.put(dn, new AlarmStateCounter(c[0], c[1], c[2], c[3], c[4], lastChanges.get(dn)));
        }
        return counters;
    }

    /** Adds alarms of one severity and acknowledgement state: critical, major, minor, warning, not acked. */
    private static void count(Map<String, int[]> counts, String dn, int severity, int ackStatus, int alarms) {
        int[] c = counts.get(dn);
        if (c == null) {
            c = new int[5];
            counts.put(dn, c);
        }
        if (severity == CRITICAL) {
            c[0] += alarms;
        } else if (severity == MAJOR) {
            c[1] += alarms;
        } else if (severity == MINOR) {
            c[2] += alarms;
        } else if (severity == WARNING) {
            c[3] += alarms;
        }
        if (ackStatus != ACKED) {
            c[4] += alarms;
        }
    }

    private static String placeholders(int count) {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < count; i++) {
            marks.append(", ?");
        }
        return marks.toString();
    }

    private Connection getConnection() throws FMServiceException {
        try {
            return ((DataSource) new InitialContext().lookup(DATA_SOURCE)).getConnection();
        } catch (NamingException | SQLException e) {
            throw new FMServiceException("The FM data source " + DATA_SOURCE + " could not be reached", e);
        }
    }
}
