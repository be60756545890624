/*
 * Turns the current row of a result set into a NokiaAlarmValueImpl. checkResultSet records whether
 * an UPDATE_TIMESTAMP column exists. deserializeMev then creates the value, sets its last-modified
 * time and fills attributes through three mappers. When no attribute names were given, it also
 * collects the row's agent id and DN into sets. The sorted attribute array and the two sets are
 * shared by every row until release clears them.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;

import java.lang.reflect.Constructor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.logging.Logger;

public class BaseNokiaAlarmValueSerializer extends SQLResultSetSerializer {
    private static final long serialVersionUID = 6037014301925992491L;
    private static final String CLASS_NAME = BaseNokiaAlarmValueSerializer.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(BaseNokiaAlarmValueSerializer.class
            .getName());

    private static final int NANO_SECONDS_PER_MILLI_SECOND = 1_000_000;

    /**
     * Stays false until checkResultSet runs; while false, rows get last-modified time 0.
     */
    private boolean hasTimestamp;
    protected String[] attributes;

    private Collection<String> alarmDns;

    private Collection<String> agentDns;

    public BaseNokiaAlarmValueSerializer(String[] attributes) {
        // Copies before sorting so the caller's array keeps its order; the sorted copy is what
        // every mapper receives.
        this.attributes = new String[attributes.length];
        System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);
        Arrays.sort(this.attributes);

        // Sets drop duplicates, so many alarms from one agent add its id only once.
        alarmDns = new HashSet<>(0);
        agentDns = new HashSet<>(0);
    }

    public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
        LOGGER.entering(CLASS_NAME, "deserializeMev");

        final NokiaAlarmValueImpl nokiaAlarmValueImpl =
                (NokiaAlarmValueImpl) makeManagedEntityValue();
        // The timestamp is set first and the attributes next. DN collection reads the agent id and
        // DN from the mapped value, so it must come after setAlarmAttributes.
        setUpdateTimeStamp(nokiaAlarmValueImpl);
        setAlarmAttributes(nokiaAlarmValueImpl);
        setDnsAndAgentsInfo(nokiaAlarmValueImpl);

        LOGGER.exiting(CLASS_NAME, "deserializeMev");
        return nokiaAlarmValueImpl;
    }

    public Class<?> getManagedEntityValueClass() {
        LOGGER.entering(CLASS_NAME, "getManagedEntityValueClass");
        final Class<?> clazz = NokiaAlarmValueImpl.class;
        LOGGER.exiting(CLASS_NAME, "getManagedEntityValueClass", clazz);
        return clazz;
    }

    /**
     * This constructor and getPreferredConstructorArgs must stay in step: one boolean parameter
     * matched by the single true argument.
     */
    public Constructor<?> getPreferredConstructor() throws NoSuchMethodException {
        LOGGER.entering(CLASS_NAME, "getPreferredConstructor");
        final Constructor<NokiaAlarmValueImpl> constructor =
                NokiaAlarmValueImpl.class.getConstructor(boolean.class);
        LOGGER.exiting(CLASS_NAME, "getPreferredConstructor", constructor);
        return constructor;
    }

    public Object[] getPreferredConstructorArgs() {
        LOGGER.entering(CLASS_NAME, "getPreferredConstructorArgs");
        final Object[] constructorArgs = new Object[] {true};
        LOGGER.exiting(CLASS_NAME, "getPreferredConstructorArgs", constructorArgs);
        return constructorArgs;
    }

    @Override
    public void release() {
        LOGGER.entering(CLASS_NAME, "release");
        // After release the attribute array and both sets are null. Further rows cannot be
        // deserialized, and getAlarmDns and getAgentDns return null.
        super.release();
        attributes = null;
        alarmDns.clear();
        agentDns.clear();
        alarmDns = null;

        agentDns = null;
        LOGGER.exiting(CLASS_NAME, "release");
    }

    @Override
    protected void checkResultSet() throws SQLException {
        LOGGER.entering(CLASS_NAME, "checkResultSet");
        super.checkResultSet();
        try {
            // findColumn returns a 1-based index when the column exists and throws SQLException
            // when it does not; the exception is taken to mean no timestamp.
            setHasTimestamp(getSQLResultSetSerializer().findColumn("UPDATE_TIMESTAMP") >= 1);
        } catch (final SQLException e) {
            hasTimestamp = false;
        }
        LOGGER.exiting(CLASS_NAME, "checkResultSet");
    }

    protected Collection<String> getAlarmDns() {
        return alarmDns;
    }

    protected Collection<String> getAgentDns() {
        return agentDns;
    }

    boolean isHasTimestamp() {
        return hasTimestamp;
    }

    void setAlarmAttributes(NokiaAlarmValueImpl nokiaAlarmValueImpl) throws SQLException {
        NokiaAlarmValueMapper.map(getSQLResultSetSerializer(), nokiaAlarmValueImpl, attributes);
        NokiaAlarmAndAllNotificationsAttributesMapper.map(getSQLResultSetSerializer(),
                nokiaAlarmValueImpl, attributes);
        NokiaAlarmAndNewNotificationAttributesMapper.map(getSQLResultSetSerializer(),
                nokiaAlarmValueImpl, attributes);
    }

    private void setUpdateTimeStamp(NokiaAlarmValueImpl nav) throws SQLException {
        if (isHasTimestamp()) {
            final Timestamp updateTimestamp = getSQLResultSetSerializer().getTimestamp("UPDATE_TIMESTAMP");
            final Date lmos = new Date(updateTimestamp.getTime());
            // Adds the milliseconds held in the nanos only when getTime falls on a whole second.
            // E.g. getTime 5000 with nanos 250_000_000 gives 5250; any other getTime is kept as
            // is.
            if (lmos.getTime() % 1000 == 0) {
                lmos.setTime(lmos.getTime() + updateTimestamp.getNanos()
                        / NANO_SECONDS_PER_MILLI_SECOND);
            }
            nav.setLastModifiedOnServer(lmos);
        } else {
            // Without the column the value gets the epoch (0 ms).
            nav.setLastModifiedOnServer(new Date(0));
        }
    }

    private void setDnsAndAgentsInfo(NokiaAlarmValueImpl nav) throws SQLException {
        // DNs are collected only for queries with no attribute names. Agent id "0" is skipped,
        // while the lifted DN is always added.
        if (attributes.length == 0) {
            final String agentId = nav.getAgentId();
            if (!"0".equals(agentId)) {
                agentDns.add(agentId);
            }
            alarmDns.add(nav.getLiftedDN());
        }
    }

    private ResultSet getSQLResultSetSerializer() {
        return resultSet;
    }

    private void setHasTimestamp(boolean hasTimestamp) {
        this.hasTimestamp = hasTimestamp;
    }

}
