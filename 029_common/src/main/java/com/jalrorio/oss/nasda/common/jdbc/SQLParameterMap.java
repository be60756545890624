package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Represents the mapping from parameter names to SQL statement parameter values.
 * Note that only scalar SQL parameters can be defined in here.
 */
public class SQLParameterMap extends NamedParameterValueSetter implements NamedParameterSetter {
	
	/**
	 * Sets the parameter values in the given parameter value setter.
	 */
	public void setValues(final NamedParameterValueSetter vs) throws SQLException {
		// The map is a LinkedHashMap, so values are replayed in the order their names were first
		// set.
		for (Map.Entry<String,SQLParameterValue> entry : myParMap.entrySet()) {
			final String parName = entry.getKey();
			final SQLParameterValue parValue = entry.getValue();
			parValue.doSetValue(vs, parName);
		}
	}

	// Constructors:
	/**
	 * Create a new parameter map with the given capacity of parameter mappings.
	 */
	public SQLParameterMap(final int initialCapacity) {
		super(null);
		myInitialCapacity = initialCapacity;
	}

	/**
	 * Create a new parameter map with an initial capacity of 16 parameter mappings.
	 */
	public SQLParameterMap() { this(16) ; }

	/**
	 * Returns a flag indicating whether any parameter mappings exists.
	 */
	public boolean isEmpty() {
		// An identity check against the shared empty map. It becomes false on the first set and
		// never returns to true.
		return myParMap == Collections.EMPTY_MAP;
	}

	public String toString() {
		final Stringifier s = new Stringifier(SQLParameterMap.class);
		if (!isEmpty()) {
			s.add(myParMap);
		}
		return s.toString();
	}

	/**
	 * Only the mappings are compared; the initial capacity is not part of equality.
	 */
	public boolean equals(final Object o) {
		return (o==this || ((o instanceof SQLParameterMap) &&
			myParMap.equals(((SQLParameterMap)o).myParMap)));
	}

	public int hashCode() {
		return myParMap.hashCode();
	}

	// Overrides method in NamedParameterValueSetter:

	@Override
	protected void doSetInt(final String parName, final int value) {
		set(parName, SQLParameterValue.getInt(value));
	}

	@Override
	protected void doSetLong(final String parName, final long value) {
		set(parName, SQLParameterValue.getLong(value));
	}

	@Override
	protected void doSetString(final String parName, final String value) {
		set(parName, SQLParameterValue.getString(value));
	}

	@Override
	protected void doSetTimestamp(final String parName, final long value) {
		set(parName, SQLParameterValue.getTimestamp(value));
	}

	@Override
	protected void doSetBytes(final String parName, final byte[] value) {
		set(parName, SQLParameterValue.getBytes(value));
	}

	@Override
	protected void doSetObject(final String parName, final Object value) {
		set(parName, SQLParameterValue.getObject(value));
	}

	@Override
	protected void doSetNull(final String parName, final int sqlType) {
		set(parName, SQLParameterValue.getNull(sqlType));
	}

	// Constructors:

	SQLParameterMap(final SQLNamedParameterStmt sql) {
		super(sql);
		// Sized to the statement's scalar parameter count, since only scalar parameters can be
		// stored here.
		myInitialCapacity = sql.parameterCount();
	}

	// PRIVATE METHODS

	private void set(final String parName, final SQLParameterValue parValue) {
		if (isEmpty()) {
			// The shared empty map is replaced by a private map on the first set only.
			myParMap = new LinkedHashMap<String,SQLParameterValue>(myInitialCapacity);
		}
		// Setting the same name again replaces its value but keeps its original position in the
		// replay order.
		myParMap.put(parName, parValue);
	}

    // Constants:

    public static final SQLParameterMap EMPTY_MAP = new SQLParameterMap();

    // Private members:

    private final int                     myInitialCapacity;
    private Map<String,SQLParameterValue> myParMap = Collections.emptyMap();

}
