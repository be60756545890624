package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * This abstract class is an implementation of a SQL Decorator pattern. 
 * This class is responsible for storing DbColumn and implements all methods from DbColumn by calling the corresponding methods of the DbColumn.
 *
 */
public abstract class DbColumnDecorator implements DbColumn {

	/**
	 * {@inheritDoc}
	 */
	@Override
    public final String getName() {
		return myDbCol.getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public final SQLDatatype getDatatype() {
		return myDbCol.getDatatype();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public final boolean isNullable() {
		return myDbCol.isNullable();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void appendTo(SQLBuffer buf) {
		myDbCol.appendTo(buf);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String toString() {
		return myDbCol.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// The hash code and ordering come from the wrapped column, so a decorator hashes and sorts
		// like the column it wraps.
		return myDbCol.hashCode();
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(DbColumn o) {
        return myDbCol.compareTo(o);
    }

	/**
	 * Constructor.
	 * 
	 * @param dbCol column for decorator use
	 */
	protected DbColumnDecorator(DbColumn dbCol) {
		ValidateArgument.notNull(dbCol);
		myDbCol = dbCol;
	}

	/**
	 * Constructor.
	 * 
	 * @param name of the column for decorator use
	 */
	protected DbColumnDecorator(String name) {
		// The wrapped column defaults to NUMBER and nullable.
		this(new DbColumnImpl(name));
	}

	/**
	 * This method returns the DbColumn decorated by this object.
	 * 
	 * @return the decorated DbColumn
	 */
	public DbColumn getDbColumn() {
		return myDbCol;
	}

	/**
	 * Compares equality of Decorator's column object with this object.
	 * 
	 * @param b object to compare
	 * @return whether or not objects are equals
	 */
	protected boolean equalsInstance(DbColumnDecorator b) {
		// Only the wrapped columns are compared. Properties a subclass adds are not part of this
		// check.
		return myDbCol.equals(b.myDbCol);
	}

	private final DbColumn myDbCol;
	private static final long serialVersionUID = 1L;

}
