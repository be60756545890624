package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.NotesExceptions;
import com.jalrorio.oss.fm.ejb.interfaces.NotesInterface;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorLocal;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.Note;
import com.jalrorio.oss.fm.model.NotesIndicatorType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The FM services' notes bean: the notes that users write on objects (FMS_NOTE, oldest first) and each
 * object's notes indicator (FMS_NOTES_INDICATOR by DN; an object without a row is off) in the FM
 * database. A note's global id is its object's id where the object instance data accessor knows it.
 */
public class NotesBean implements NotesInterface {

    private static final String DATA_SOURCE = "java:comp/env/jdbc/FMDataSource";

    private static final String COLUMNS = "N.NOTE_ID, N.USER_NAME, N.CONTAINED_DN, N.GID, N.NOTE_DESCRIPTION,"
            + " N.LAST_MODIFIED_TIME, I.NOTES_INDICATOR FROM FMS_NOTE N LEFT JOIN FMS_NOTES_INDICATOR I ON I.DN = N.CONTAINED_DN";

    private static final String NOTES_OF_OBJECT = "SELECT " + COLUMNS + " WHERE N.CONTAINED_DN = ? ORDER BY N.NOTE_ID";

    private static final String NOTE_BY_ID = "SELECT " + COLUMNS + " WHERE N.NOTE_ID = ?";

    private static final String LAST_NOTE_OF_OBJECT = "SELECT " + COLUMNS + " WHERE N.NOTE_ID ="
            + " (SELECT MAX(NOTE_ID) FROM FMS_NOTE WHERE CONTAINED_DN = ?)";

    private static final String INSERT_NOTE = "INSERT INTO FMS_NOTE (USER_NAME, CONTAINED_DN, GID, NOTE_DESCRIPTION,"
            + " LAST_MODIFIED_TIME) VALUES (?, ?, ?, ?, ?)";

    private static final String DELETE_NOTE = "DELETE FROM FMS_NOTE WHERE NOTE_ID = ?";

    private static final String DELETE_NOTES_OF_OBJECT = "DELETE FROM FMS_NOTE WHERE CONTAINED_DN = ?";

    private static final String READ_INDICATOR = "SELECT NOTES_INDICATOR FROM FMS_NOTES_INDICATOR WHERE DN = ?";

    private static final String UPDATE_INDICATOR = "UPDATE FMS_NOTES_INDICATOR SET NOTES_INDICATOR = ? WHERE DN = ?";

    private static final String INSERT_INDICATOR = "INSERT INTO FMS_NOTES_INDICATOR (DN, NOTES_INDICATOR) VALUES (?, ?)";

    public List<Note> readNotes(String containedDN) throws NotesExceptions {
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(NOTES_OF_OBJECT)) {
            statement.setString(1, containedDN);
            List<Note> notes = new ArrayList<Note>();
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    notes.add(note(result));
                }
            }
            return notes;
        } catch (SQLException e) {
            throw new NotesExceptions("Reading the notes of " + containedDN + " failed", e);
        }
    }

    /** The notes of the given ids that exist, by id. */
    public Map<Long, Note> readNotesByIds(List<Long> noteIds) throws NotesExceptions {
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(NOTE_BY_ID)) {
            Map<Long, Note> notes = new LinkedHashMap<Long, Note>();
            for (Long noteId : noteIds) {
                statement.setLong(1, noteId);
                try (ResultSet result = statement.executeQuery()) {
                    if (result.next()) {
                        notes.put(noteId, note(result));
                    }
                }
            }
            return notes;
        } catch (SQLException e) {
            throw new NotesExceptions("Reading the notes " + noteIds + " failed", e);
        }
    }

    /** Stores a new note on the object, written now, and returns it with its new id. */
    public Note createNote(String userName, String noteDescription, String containedDN) throws NotesExceptions {
        Long gid = gid(containedDN);
        Timestamp now = new Timestamp(System.currentTimeMillis());
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(INSERT_NOTE, Statement.RETURN_GENERATED_KEYS)) {
            statement.setString(1, userName);
            statement.setString(2, containedDN);
            if (gid == null) {
                statement.setNull(3, Types.BIGINT);
            } else {
                statement.setLong(3, gid);
            }
            statement.setString(4, noteDescription);
            statement.setTimestamp(5, now);
            statement.executeUpdate();
            try (ResultSet keys = statement.getGeneratedKeys()) {
                keys.next();
                return new Note(keys.getLong(1), userName, containedDN, gid, noteDescription, now,
                        indicator(connection, containedDN));
            }
        } catch (SQLException e) {
            throw new NotesExceptions("Creating a note on " + containedDN + " failed", e);
        }
    }

    public void deleteNote(Long noteID) throws NotesExceptions {
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(DELETE_NOTE)) {
            statement.setLong(1, noteID);
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new NotesExceptions("Deleting the note " + noteID + " failed", e);
        }
    }

    public void deleteNotesByObjects(List<String> containedDNs) throws NotesExceptions {
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(DELETE_NOTES_OF_OBJECT)) {
            for (String containedDN : containedDNs) {
                statement.setString(1, containedDN);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            throw new NotesExceptions("Deleting the notes of " + containedDNs + " failed", e);
        }
    }

    /** The newest note of the object, null where it has none. */
    public Note lastAddedNoteForObject(String containedDN) throws NotesExceptions {
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement(LAST_NOTE_OF_OBJECT)) {
            statement.setString(1, containedDN);
            try (ResultSet result = statement.executeQuery()) {
                return result.next() ? note(result) : null;
            }
        } catch (SQLException e) {
            throw new NotesExceptions("Reading the last note of " + containedDN + " failed", e);
        }
    }

    public void setNotesIndicator(boolean notesIndicator, String containedDN) throws NotesExceptions {
        int value = notesIndicator ? NotesIndicatorType.ON.value() : NotesIndicatorType.OFF.value();
        try (Connection connection = getConnection();
                PreparedStatement update = connection.prepareStatement(UPDATE_INDICATOR)) {
            update.setInt(1, value);
            update.setString(2, containedDN);
            if (update.executeUpdate() == 0) {
                try (PreparedStatement insert = connection.prepareStatement(INSERT_INDICATOR)) {
                    insert.setString(1, containedDN);
                    insert.setInt(2, value);
                    insert.executeUpdate();
                }
            }
        } catch (SQLException e) {
            throw new NotesExceptions("Setting the notes indicator of " + containedDN + " failed", e);
        }
    }

    public boolean getNotesIndicator(String containedDN) throws NotesExceptions {
        return getNotesIndicator(Collections.singletonList(containedDN)).get(containedDN);
    }

    public Map<String, Boolean> getNotesIndicator(List<String> containedDNs) throws NotesExceptions {
        try (Connection connection = getConnection()) {
            Map<String, Boolean> indicators = new LinkedHashMap<String, Boolean>();
            for (String containedDN : containedDNs) {
                indicators.put(containedDN, indicator(connection, containedDN) == NotesIndicatorType.ON);
            }
            return indicators;
        } catch (SQLException e) {
            throw new NotesExceptions("Reading the notes indicators of " + containedDNs + " failed", e);
        }
    }

    private static NotesIndicatorType indicator(Connection connection, String containedDN) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(READ_INDICATOR)) {
            statement.setString(1, containedDN);
            try (ResultSet result = statement.executeQuery()) {
                return result.next() && result.getInt(1) == NotesIndicatorType.ON.value()
                        ? NotesIndicatorType.ON : NotesIndicatorType.OFF;
            }
        }
    }

    private static Note note(ResultSet result) throws SQLException {
        long gid = result.getLong(4);
        Long noteGid = result.wasNull() ? null : gid;
        return new Note(result.getLong(1), result.getString(2), result.getString(3), noteGid, result.getString(5),
                result.getTimestamp(6), result.getInt(7) == NotesIndicatorType.ON.value()
                        ? NotesIndicatorType.ON : NotesIndicatorType.OFF);
    }

    /** The id of the object as the object instance data accessor knows it, null where it does not. */
    private static Long gid(String containedDN) throws NotesExceptions {
        try {
            ObjectInstanceDataAccessorLocal accessor = (ObjectInstanceDataAccessorLocal) new InitialContext().lookup(
                    "ejblocal:" + ObjectInstanceDataAccessorLocal.class.getName());
            AlarmingObjectLite lite = accessor.getAlarmingObjectLites(Collections.singleton(containedDN)).get(containedDN);
            return lite == null ? null : lite.getId();
        } catch (NamingException | FMServiceException e) {
            throw new NotesExceptions("The object instance data accessor could not be reached", e);
        }
    }

    private static Connection getConnection() throws NotesExceptions, SQLException {
        try {
            return ((DataSource) new InitialContext().lookup(DATA_SOURCE)).getConnection();
        } catch (NamingException e) {
            throw new NotesExceptions("The FM data source " + DATA_SOURCE + " could not be reached", e);
        }
    }
}
