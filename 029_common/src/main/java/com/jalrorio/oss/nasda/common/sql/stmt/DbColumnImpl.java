package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * A simple database column implementation.
 */
public final class DbColumnImpl extends AbstractDbColumn {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Only another DbColumnImpl can be equal. The class is final, so subclasses cannot make
        // the comparison one-sided.
        return (o == this || (o instanceof DbColumnImpl && super.equalsInstance((DbColumnImpl) o)));
    }

    /**
     * Constructor.
     * 
     * @param name the name of the column  
     * @param datatype data type
     * @param nullable indicates whether values in the column can be null. 
     */
    public DbColumnImpl(String name, SQLDatatype datatype, boolean nullable) {
        super(name, datatype, nullable);
    }

    /**
     * Constructor.
     * nullable is kept as default true.
     * 
     * @param name the name of the column  
     * @param datatype data type
     */
    public DbColumnImpl(String name, SQLDatatype datatype) {
        super(name, datatype, true);
    }

    /**
     * Constructor.
     * data type is kept as default number type.
     * nullable is kept as default true.
     * 
     * @param name the name of the column  
     */
    public DbColumnImpl(String name) {
        // Without a type, the column is NUMBER and nullable.
        super(name, SQLDatatype.NUMBER, true);
    }

    /**
     * Constructor.
     * 
     * @param name the name of the column  
     * @param dataType data type 
     * @param size of the data type
     * @param nullable indicates whether values in the column can be null. 
     */
    public DbColumnImpl(String name, int dataType, int size, boolean nullable) {
        // The int type code and size are turned into an SQLDatatype before delegating.
        this(name, SQLDatatype.getDatatype(dataType, size), nullable);
    }

    private static final long serialVersionUID = 1L;
}
