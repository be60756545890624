package com.nokia.oss.fm.smi.dataaccess;

import com.nokia.oss.fm.smi.domainobjects.Ofas;
import com.nokia.oss.fm.smi.exceptions.SMILibraryGenericException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Writes events of the fault-management southbound interface into its event tables (FMSMI_Event,
 * and FMSMI_EventField for their named fields) in the data source of a JNDI name. The events that
 * could not be written are handed back.
 */
public class DefaultFMSMIEventWriter {

    private static final Logger LOGGER = Logger.getLogger(DefaultFMSMIEventWriter.class.getName());

    private static final String INSERT_EVENT = "INSERT INTO FMSMI_Event (eventType, alarmId, specificProblem, "
        + "eventTime, systemDn, fqdn, globalId, ipAddress) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String INSERT_FIELD = "INSERT INTO FMSMI_EventField (eventId, name, fieldValue) VALUES (?, ?, ?)";

    private final DataSource dataSource;

    private final boolean eventPerTransaction;

    /**
     * @param dataSourceName the JNDI name of the data source
     * @param eventPerTransaction true: each event is committed on its own; false: the events of one
     *        writeEvents call are committed together, or none of them
     */
    public DefaultFMSMIEventWriter(String dataSourceName, boolean eventPerTransaction) throws SMILibraryGenericException {
        try {
            dataSource = (DataSource) new InitialContext().lookup(dataSourceName);
        } catch (NamingException e) {
            throw new SMILibraryGenericException("no data source " + dataSourceName, e);
        }
        this.eventPerTransaction = eventPerTransaction;
    }

    /**
     * @param stopOnError true: the first event that fails ends the writing, and it is handed back
     *        with every event after it; false: every event is tried
     * @return the events that were not written (all of them where one transaction failed)
     */
    public Collection<Ofas> writeEvents(Collection<? extends Ofas> events, boolean stopOnError) throws SMILibraryGenericException {
        List<Ofas> failed = new ArrayList<Ofas>();
        Connection connection = null;
        try {
            connection = dataSource.getConnection();
            connection.setAutoCommit(false);
            for (Iterator<? extends Ofas> it = events.iterator(); it.hasNext();) {
                Ofas event = it.next();
                try {
                    write(connection, event);
                    if (eventPerTransaction) {
                        connection.commit();
                    }
                } catch (SQLException e) {
                    LOGGER.log(Level.WARNING, "event for alarm " + event.getAlarmId() + " not written", e);
                    connection.rollback();
                    if (!eventPerTransaction) {
                        return new ArrayList<Ofas>(events);
                    }
                    failed.add(event);
                    if (stopOnError) {
                        while (it.hasNext()) {
                            failed.add(it.next());
                        }
                    }
                }
            }
            connection.commit();
            return failed;
        } catch (SQLException e) {
            throw new SMILibraryGenericException("events not written", e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    LOGGER.log(Level.FINE, "closing the connection failed", e);
                }
            }
        }
    }

    private void write(Connection connection, Ofas event) throws SQLException {
        long eventId;
        PreparedStatement insert = connection.prepareStatement(INSERT_EVENT, Statement.RETURN_GENERATED_KEYS);
        try {
            insert.setString(1, event.getType().name());
            insert.setString(2, event.getAlarmId());
            insert.setLong(3, event.getSpecificProblem());
            insert.setString(4, event.getEventTime());
            insert.setString(5, event.getSystemDn());
            insert.setString(6, event.getFqdn());
            insert.setString(7, event.getGlobalId());
            insert.setString(8, event.getIpAddress());
            insert.executeUpdate();
            ResultSet keys = insert.getGeneratedKeys();
            keys.next();
            eventId = keys.getLong(1);
        } finally {
            insert.close();
        }
        PreparedStatement field = connection.prepareStatement(INSERT_FIELD);
        try {
            for (Map.Entry<String, String> entry : event.getFields().entrySet()) {
                field.setLong(1, eventId);
                field.setString(2, entry.getKey());
                field.setString(3, entry.getValue());
                field.addBatch();
            }
            field.executeBatch();
        } finally {
            field.close();
        }
    }
}
