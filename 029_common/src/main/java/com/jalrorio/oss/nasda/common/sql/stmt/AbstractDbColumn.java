package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * The <code>AbstractDbColumn</code> class provides an implementation of an SQL
 * comparable database column.
 */
public abstract class AbstractDbColumn implements DbColumn {

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getName() {
        return myName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final SQLDatatype getDatatype() {
        return myDataType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isNullable() {
        return myNullable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return myName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Only the name is hashed. Objects that are equal always share a name, so this stays
        // consistent with equalsInstance.
        return myName.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(DbColumn o) {
        // Ordering uses the name alone. Columns with the same name but a different type or
        // nullability compare as 0 while not being equal, so sorted collections keep only one of
        // them.
        return myName.compareTo(o.getName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        buf.appendColumn(this);
    }

    /**
     * Constructor. The name and the data type must not be null.
     * 
     * @param name the name of the column  
     * @param datatype data type 
     * @param nullable indicates whether values in the column can be null. 
     */
    protected AbstractDbColumn(String name, SQLDatatype datatype, boolean nullable) {
        ValidateArgument.notNull(name);
        ValidateArgument.notNull(datatype);
        // The name is interned, so equal column names share one String instance.
        myName = name.intern();
        myDataType = datatype;
        myNullable = nullable;
    }

    /**
     * Constructor. The name and the data type must not be null.
     * Nullable is kept as true default parameter.
     * 
     * @param name the name of the column  
     * @param datatype data type 
     */
    protected AbstractDbColumn(String name, SQLDatatype datatype) {
        this(name, datatype, true);
    }

    /**
     * Compares two object values for equality. Return true if the enclosing objects are equal,
     * i.e. have the same values.
     * 
     * @see java.lang.Object#equals
     * @param b The object to compare this <code>AbstractDbColumn</code> object against.
     * @return true if the name, data type and nullability are equal; false otherwise.
     */
    protected boolean equalsInstance(AbstractDbColumn b) {
        // The argument must not be null. All three properties take part in equality.
        return (myName.equals(b.myName) && myDataType.equals(b.myDataType) && myNullable == b.myNullable);

    }

    private final String myName;
    private final SQLDatatype myDataType;
    private final boolean myNullable;

    private static final long serialVersionUID = 1L;
}
