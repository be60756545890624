package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Helper class that simplifies creating sets.<br>
 * Subclasses need to implement {@linkplain #mapRow(ResultSetReader)} to support
 * creating a single object from a row.<br>
 * Then calling {@link #processRow(ResultSetReader)} will result in the object
 * being returned by <code>mapRow()</code> to be added into a set, provided the
 * object is not <code>null</code>.<br>
 * Finally {@linkplain #getData()} returns the final set.
 * 
 * @param E
 *            the type of the elements in the resulting set
 */
public abstract class AbstractSetRCH<E> extends ResultSetReaderRCH<Set<E>> {

    private final Set<E> myData;

    /**
     * The initial capacity of the underlying set.
     * 
     * @param initialCapacity
     *            > 0
     */
    protected AbstractSetRCH(int initialCapacity) {
        myData = new HashSet<E>(initialCapacity);
    }

    /**
     * @see {@link #AbstractSetRCH(int)}
     */
    protected AbstractSetRCH() {
        this(50);
    };

    @Override
    protected final void processRow(ResultSetReader rs) throws SQLException {
        // Rows that map to null are skipped, and elements that are equal collapse into one. The
        // set can therefore be smaller than the row count.
        E o = mapRow(rs);
        if (o != null) {
            myData.add(o);
        }
    }

    @Override
    protected Set<E> getData() {
        return myData;
    }

    /**
     * Maps the current row from a {@code ResultSet} to a single object. Must
     * not increment its cursor.
     * 
     * @param rs
     * @return a created object, can be {@code null}
     * 
     * @throws SQLException
     */
    protected abstract E mapRow(ResultSetReader rs) throws SQLException;

}
