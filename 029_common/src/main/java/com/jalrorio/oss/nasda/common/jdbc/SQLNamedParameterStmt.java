package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.DbException;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLListParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.util.KeyProvider;
import com.jalrorio.oss.nasda.common.util.UnmodifiableKeyedValueMap;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An immutable object representation of an SQL statement with named parameters where each parameter is of the form
 * <code>:&lt;identifier&gt;</code>. A statement may contain one list parameter of the form
 * <code>:&lt;identifier&gt;[&lt;size&gt;]</code> or
 * <code>:(&lt;identifier1&gt;,...,&lt;identifierN&gt;)[&lt;size&gt;]</code> where the <code>&lt;size&gt;</code>
 * is a compile time constant defining the size of the list.
 */
public final class SQLNamedParameterStmt {

	/**
	 * Tests whether an SQL parameter of the given name exists in the statement. Note that
	 * a list parameter is handled as a non-existing parameter.
	 */
	public boolean containsParameter(final String parName) {
		// Names used only inside a list parameter are not keys of the scalar map, so this returns
		// false for them.
		return getScalarParameter(parName) != null;
	}

	/**
	 * Tests whether an SQL parameter exists in the statement. Note that a list parameter is
	 * handled as a non-existing parameter.
	 */
	public boolean containsParameter(final SQLParameter sqlPar) {
		return containsParameter(sqlPar.getName());
	}

	/**
	 * Sets the value of the parameter with the given name to a Java <code>int</code> value.
	 */
	public void setInt(final PreparedStatement pstmt, final String parName, final int value) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setInt(parIndex, value);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter to a Java <code>int</code> value.
	 */
	public void setInt(final PreparedStatement pstmt, final SQLParameter sqlPar, final int value) {
		setInt(pstmt, sqlPar.getName(), value );
	}

	/**
	 * Sets the value of the parameter with the given name to a Java <code>long</code> value.
	 */
	public void setLong(final PreparedStatement pstmt, final String parName, final long value) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setLong(parIndex, value);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter to a Java <code>long</code> value.
	 */
	public void setLong(final PreparedStatement pstmt, final SQLParameter sqlPar, final long value) {
		setLong(pstmt, sqlPar.getName(), value );
	}

	/**
	 * Sets the value of the parameter with the given name to a Java String value.
	 */
	public void setString(final PreparedStatement pstmt, final String parName, final String value) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setString(parIndex, value);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter to a Java String value.
	 */
	public void setString(final PreparedStatement pstmt, final SQLParameter sqlPar, final String value) {
		setString(pstmt, sqlPar.getName(), value);
	}

	/**
	 * Sets the value of the parameter with the given name to a Java array of bytes value.
	 */
	public void setBytes(final PreparedStatement pstmt, final String parName, final byte[] value) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setBytes(parIndex, value);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter to a Java array of bytes value.
	 */
	public void setBytes(final PreparedStatement pstmt, final SQLParameter sqlPar, final byte[] value) {
		setBytes(pstmt, sqlPar.getName(), value);
	}

	/**
	 * Sets the value of the parameter with the given name to a Java timestamp value.
	 */
	public void setTimestamp(final PreparedStatement pstmt, final String parName, final Timestamp value) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setTimestamp(parIndex, value);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter to a Java timestamp value.
	 */
	public void setTimestamp(final PreparedStatement pstmt, final SQLParameter sqlPar, final Timestamp value) {
		setTimestamp(pstmt, sqlPar.getName(), value);
	}

	/**
	 * Sets the value of the parameter with the given name to a null value using
	 * the given SQL type.
	 */
	public void setNull(final PreparedStatement pstmt, final String parName, final int sqlType) {
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setNull(parIndex,sqlType);
			}
		});
	}

	/**
	 * Sets the value of the given scalar parameter using the given SQL type.
	 */
	public void setNull(final PreparedStatement pstmt, final SQLParameter sqlPar, final int sqlType) {
		setNull(pstmt, sqlPar.getName(), sqlType);
	}

	/**
	 * Sets the value of the parameter with the given name to a Java object.
	 */
	public void setObject(final PreparedStatement pstmt, final String parName, final Object value) {
		// Null values are rejected here; use setNull with an SQL type to bind a null.
		ValidateArgument.notNull(value);
		setParameterValue(parName, new ParameterValueSetter() {
			public void setValue(final int parIndex) throws SQLException {
				pstmt.setObject(parIndex,value);
			}
		});
	}

	/**
	 * Sets the list of values in the list parameter using the given parameter
	 * set method.
	 * @throws IllegalStateException if the SQL statement does not contain a list
	 * parameter
	 */
	public void setListValues(final PreparedStatement pstmt, final SQLListParameterSetter listParSetter) {
		if (myListPar == null) {
			throw new IllegalStateException("SQL list parameter not defined");
		}
		// The list's index is the 0-based position of its first marker. The setter pre-increments,
		// so the first value goes to JDBC index getIndex()+1.
		final SQLParameterSetter sqlParSetter = new SQLParameterSetterImpl(pstmt, myListPar.getIndex());
		final int size = myListPar.getSQLParameter().getSize();
		try {
			// The listener is called once per list element with the same setter, and each value it
			// sets moves one marker on. A tuple list has names × size markers (see init), so each
			// call must set one value per name.
			for (int i = 0; i < size; i++) {
				listParSetter.setParameter(sqlParSetter);
			}
		} catch (SQLException  e) {
			throw new DbException(e, "cannot set SQL list parameter, SQL statement: " + getSQLStmt());
		}
	}

	/**
	 * Returns the text of this SQL statement.
	 */
	public String getSQLStmt() {
		return mySqlStmt;
	}

	/**
	 * Returns the number of scalar parameters in this SQL statement. Note that
	 * a list parameter is not counted in here.
	 */
	public int parameterCount() {
		return myParMap.size();
	}

	/**
	 * Returns an immutable collection of the scalar parameters contained in
	 * this SQL statement. Note that a list parameter is not included in here.
	 */
	@SuppressWarnings("unchecked")
	public Collection<SQLParameter> getParameters() {
		final int size = myParMap.size();
		// A statement without scalar parameters returns the shared empty list instead of
		// allocating one.
		if (size == 0) return Collections.emptyList();
		final Collection<SQLParameter> sqlPars = new ArrayList<SQLParameter>(size);
		for (ScalarParameter p : myParMap.values()) {
			sqlPars.add(p.getSQLParameter());
		}
		return sqlPars;
	}

	/**
	 * Return the list parameter contained in this SQL statement. Null is returned
	 * when no list parameter is available.
	 */
	public SQLListParameter getListParameter() {
		return myListPar != null ? myListPar.getSQLParameter() : null ;
	}

	// Standard object methods:

	@Override
	public boolean equals(final Object o) {
		return (o==this || ((o instanceof SQLNamedParameterStmt) && equalsInstance((SQLNamedParameterStmt)o)));
	}

	@Override
	public int hashCode() {
		// Only the text is hashed. Equal statements always have equal text, so this stays
		// consistent with equals.
		return mySqlStmt.hashCode();
	}

	@Override
	public String toString() {
    	// myParameters is null when no ':' parameter was found, so the stored text has no markers
    	// to replace.
    	if (myParameters == null) {
    		return mySqlStmt;
    	} else {
	    	final String s = mySqlStmt;
	    	final int len = s.length();
	    	final int cnt = myParameters.length;
	    	final SQLBuffer t = new SQLBuffer(len + 30*cnt);
	    	int sqlPos = 0;
	    	for (int i=0; i<cnt; ++i) {
	    		final Parameter p = myParameters[i];
	    		// Positions are offsets into the rewritten text held in mySqlStmt, not the input.
	    		// For example, "a = :x" is stored as "a = ?" with the parameter at position 4 and
	    		// length 1.
	    		final int parPos = p.getPos();
	    		t.append(s.substring(sqlPos, parPos));
	    		t.append(p);
	    		// Skip the markers this parameter produced, which is 1 for a scalar and the
	    		// measured marker-list length for a list.
	    		sqlPos = parPos + p.getSQLLen();
	    	}
	    	if (sqlPos < len) {
	    		t.append(s.substring(sqlPos));
	    	}
	        return t.toString();
    	}
	}

	// Constructors:

	public SQLNamedParameterStmt(final String sqlStmt) {
		ValidateArgument.notNull(sqlStmt);
		try {
			init(sqlStmt);
		} catch (IllegalArgumentException e) {
			// The message is rebuilt to include the offending statement text.
			throw new IllegalArgumentException(e.getMessage() + ", SQL statement: " + sqlStmt);
		}
	}

	private static final KeyProvider<String,ScalarParameter> NAME_FROM_SCALAR_PAR =
		new KeyProvider<String, ScalarParameter>() {
			public String getKey(final ScalarParameter o) {
				return o.getSQLParameter().getName();
			}
		};

	// Private setup methods:

	private void init(final String sqlStmt) {
		final StringParser lp = new StringParser(sqlStmt);
		List<Parameter> parameters = null;
		Map<String,ScalarParameter> parByName = null;
		// parIndex counts the JDBC markers written so far and becomes each parameter's 0-based
		// index.
		int parIndex = 0;
		char ch;
		final SQLBuffer t = new SQLBuffer(sqlStmt.length());
		myListPar = null;
		while ((ch = lp.read()) != StringParser.EOS) {
			// Comments are copied as is.
			if (ch == '/' && lp.checkNext('*')) {
				t.append("/*");
				while ((ch = lp.read()) != StringParser.EOS) {
					t.append(ch);
					if (ch == '*' && lp.checkNext('/')) {
						t.append('/');
						break;
					}
				}
			}
			// Single quoted strings are copied as is.
			else if (ch == '\'') {
				// A doubled quote '' closes and reopens the string, so it is still copied
				// unchanged.
				t.append(ch);
				while ((ch = lp.read()) != StringParser.EOS) {
					t.append(ch);
					if (ch == '\'')  {
						break;
					}
				}
			}
			// Named parameters are replaced with JDBC parameter markers.
			else if (ch == PARAMETER_PREFIX) {
				// Created only on the first parameter. They stay null for statements without
				// parameters, which toString and the map setup below rely on.
				if (parameters == null) {
					parameters = new ArrayList<Parameter>(50);
					parByName = new HashMap<String, ScalarParameter>(50);
				}
				// Special case: list parameter as expression tuple.
				Parameter newPar;
				// For example, :(a,b)[3] yields one list parameter with 2 × 3 = 6 markers.
				if (lp.checkNext('(')) {
					final List<String> parNames = new ArrayList<String>();
					parNames.add(lp.parseIdentifier());
					while (lp.checkNext(',')) {
						parNames.add(lp.parseIdentifier());
					}
					lp.match(')');
					lp.match('[');
					final int size = lp.parseInt();
					lp.match(']');
					final SQLListParameter sqlPar = SQLUtils.exprTupleListParameter(parNames, size);
					newPar = setListParameter(sqlPar, parIndex);
					parIndex += parNames.size()*size;
				// Regular case: scalar or list parameter.
				} else {
					// Any character that is not a letter, digit or '_' after ':' (such as a second
					// ':' in "::") gives an empty identifier and throws.
					final String parName = lp.parseIdentifier();
					if (lp.checkNext('[')) {
						final int size = lp.parseInt();
						lp.match(']');
						final SQLListParameter sqlPar = SQLUtils.exprListParameter(parName, size);
						newPar = setListParameter(sqlPar, parIndex);
						parIndex += size;
					} else {
						// A repeated name gets its own marker index but shares the first
						// occurrence's SQLParameter. It is chained to that first occurrence, and
						// only the first is kept in the map.
						final ScalarParameter prevPar = parByName.get(parName);
						final SQLParameter sqlPar = (prevPar != null) ? prevPar.getSQLParameter()
							: SQLParameter.getParameter(parName);
						final ScalarParameter scalarPar = new ScalarParameter(sqlPar,parIndex);
						if (prevPar != null) {
							prevPar.add(scalarPar);
						} else {
							parByName.put(parName, scalarPar);
						}
						parIndex++;
						newPar = scalarPar;
					}
				}
				// The marker position is recorded here before the markers are written.
				newPar.appendJDBCMarkers(t);
				parameters.add(newPar);
			}
			// Do not allow JDBC parameter markers as this is mixing two styles
			// of specifying parameters.
			else if (ch == JDBC_PARAMETER_MARKER) {
				// A '?' outside comments and quoted strings is rejected, even when the statement
				// has no named parameters.
				throw new IllegalArgumentException("JDBC parameter marker not allowed");
			}
			else {
				t.append(ch);
			}
		}
		myParameters = parameters != null ? parameters.toArray(new Parameter[parameters.size()]) : null;
		// With only a list parameter, myParMap keeps the empty default, so scalar lookups return
		// null.
		if (parByName != null && !parByName.isEmpty()) {
			myParMap = new UnmodifiableKeyedValueMap(parByName.values(),NAME_FROM_SCALAR_PAR);
		}
		mySqlStmt = t.toString();
	}

	private ListParameter setListParameter(final SQLListParameter sqlPar, final int parIndex) {
		// A second list parameter of either form fails the whole statement.
		if (myListPar != null) {
			throw new IllegalArgumentException("only one list parameter allowed");
		}
		myListPar = new ListParameter(sqlPar,parIndex);
		return myListPar;
	}

	// Private utility methods:

	private void setParameterValue(final String parName, final ParameterValueSetter parValueSetter) {
		ScalarParameter p = getScalarParameter(parName);
		if (p == null) {
			throw new IllegalArgumentException("SQL parameter not exists, name: "
				+ parName + ", SQL statement: " + getSQLStmt());
		}
		try {
			// For example, ":x = 1 OR :x = 2" gives indexes 0 and 1, so the value is bound at JDBC
			// indexes 1 and 2.
			for ( ; p != null; p = p.getNext()) {
				// Set same parameter value to all occurrences:
				parValueSetter.setValue(p.getIndex()+1);
			}
		} catch (SQLException e) {
			throw new DbException(e, "cannot set SQL parameter, name: "
				+ parName + ", SQL statement: " + getSQLStmt());
		}
	}

	private ScalarParameter getScalarParameter(final String parName) {
		ValidateArgument.notEmpty(parName);
		return myParMap.get(parName);
	}

	private boolean equalsInstance(final SQLNamedParameterStmt b) {
		return (mySqlStmt.equals(b.mySqlStmt) &&
				toString().equals(b.toString()));
	}

	// Private constants:

    private static final char PARAMETER_PREFIX = ':';
    private static final char JDBC_PARAMETER_MARKER = '?';

	// Private members:

	private Map<String,ScalarParameter> myParMap = Collections.emptyMap();
    private ListParameter      			myListPar;
    private Parameter[] 				myParameters;
	private String 	    	     		mySqlStmt;

    // Parameter identifiers:

    private static boolean isParameterIdentifier(final char ch){
    	return Character.isLetterOrDigit(ch) || ch == '_';
    }

	// Private inner classes:

	private static interface ParameterValueSetter {
		public void setValue(int parIndex) throws SQLException;
	}

	// Class definition:

	abstract static class Parameter implements SQLItem {
		Parameter(final int index) {
			myIndex = index;
		}
		int getIndex() {
			return myIndex;
		}
		int getPos() {
			return myPos;
		}
		void appendJDBCMarkers(final SQLBuffer buf) {
			// This is the offset in the output buffer before this parameter's markers, which
			// toString uses to splice names back in.
			myPos = buf.length();
			doAppendJDBCMarkers(buf);
		}
		abstract void doAppendJDBCMarkers(final SQLBuffer buf);
		abstract int getSQLLen();
		private final int      	 myIndex;
		private int              myPos;

	}

	// Class definition:

	static final class ScalarParameter extends Parameter {

		ScalarParameter(final SQLParameter sqlPar, final int index) {
			super(index);
			mySqlPar = sqlPar;
		}

		public void appendTo(final SQLBuffer buf) {
			mySqlPar.appendTo(buf);
		}

		SQLParameter getSQLParameter() {
			return mySqlPar;
		}

		public ScalarParameter getNext() {
			return myNext;
		}

		@Override
		void doAppendJDBCMarkers(final SQLBuffer buf) {
			SQLExpr.PARAMETER_MARKER.appendTo(buf);
		}

		public SQLItem getSQL() {
			return SQLExpr.PARAMETER_MARKER;
		}

		@Override
		public int getSQLLen() {
			// A scalar parameter always produces exactly one '?' character.
			return 1;
		}

		/**
		 * Appending at the end of the chain keeps occurrences in text order. The recursion depth
		 * equals the number of earlier occurrences.
		 */
		void add(final ScalarParameter p) {
			if (myNext != null) {
				myNext.add(p);
			} else {
				myNext = p;
			}
		}

		// Members:

		private final SQLParameter mySqlPar;
		private ScalarParameter    myNext;

	}

	// Class definition:

	static final class ListParameter extends Parameter {

		ListParameter(final SQLListParameter sqlPar, final int index) {
			super(index);
			mySqlPar = sqlPar;
		}

		public void appendTo(final SQLBuffer buf) {
			mySqlPar.appendTo(buf);
		}

		SQLListParameter getSQLParameter() {
			return mySqlPar;
		}

		@Override
		void doAppendJDBCMarkers(final SQLBuffer buf) {
			mySqlPar.getParameterMarkerList().appendTo(buf);
			// Measured after writing because the marker list length depends on the list size and
			// tuple width.
			mySqlLen = buf.length() - getPos();
		}

		@Override
		int getSQLLen() {
			return mySqlLen;
		}

		// Members:

		private final SQLListParameter mySqlPar;
		private int                    mySqlLen;

	}

	// Private inner classes:

	private static final class StringParser {

		StringParser(final String s) {
			myBuf = s.toCharArray();
			myPos = 0;
		}

    	char read() {
    		// EOS is '\0', so a NUL character in the text also ends parsing.
    		return myPos < myBuf.length ? myBuf[myPos++] : EOS;
    	}

	    void unread() {
	    	if (myPos > 0) myPos--;
	    }

	    String getToken(final int startPos) {
	    	final int len = myPos - startPos;
    	    return len > 0 ? new String(myBuf, startPos, len) : null;
	    }

		char peek() {
			return myPos < myBuf.length ? myBuf[myPos] : EOS;
		}

	    boolean checkNext(final char ch) {
	    	if (peek()==ch) { skip(); return true; }
	    	return false;
	    }

	    void match(final char expected) {
	    	final char ch = read();
	    	if (ch != expected) {
	    		throw new IllegalArgumentException("invalid syntax, expected: " + expected);
	    	}
	    }

	    String parseIdentifier() {
	    	final int startPos = myPos;
	        char ch;
	        while ((ch = read()) != EOS) {
	            if (!isParameterIdentifier(ch)) {
	            	// Step back so the caller reads the character that ended the identifier.
	            	myPos--;
	            	break;
	            }
	        }
	        final String name = getToken(startPos);
	        if (name == null) {
	        	throw new IllegalArgumentException("identifier expected");
	        }
	        // Interned, so equal parameter names share one String instance.
	        return name.intern();
	    }

	    int parseInt() {
	        final int startPos = myPos;
	        int val = 0;
	        int ch;
	        while ((ch = read()) != EOS) {
	            // Only ASCII '0' to '9' count as digits. Any other character ends the number and
	            // is left unread.
	            final int k = ch - 48;
	            if (k < 0 || k > 9) {
	            	unread();
	            	break;
	            }
	            val = val * 10 + k;
	        }
	        // An empty size such as "[]" is rejected.
	        if (myPos == startPos) {
	        	throw new IllegalArgumentException("number required");
	        }
	        return val;
	    }

	    private void skip() { myPos++; }

	    static final char EOS = '\0';

    	private final char[] myBuf;
    	private int 		 myPos;
	}

}
