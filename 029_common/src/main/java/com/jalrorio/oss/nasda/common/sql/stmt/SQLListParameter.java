/*
 * Base for a named parameter that stands for a fixed number of values; subclasses supply the name
 * and the list of markers.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public abstract class SQLListParameter extends SQLObject {
    private final int mySize;

    public SQLListParameter(int size) {
        mySize = size;
    }

    public final int getSize() {
        return mySize;
    }

    public abstract SQLItem getParameterMarkerList();

    @Override
    public void appendTo(SQLBuffer buf) {
        // Writes prefix, name and size in brackets, e.g. size 3 gives ':', the name, then '[3]'.
        buf.append(SQLParameter.PREFIX);
        appendParName(buf);
        buf.append('[');
        buf.append(mySize);
        buf.append(']');
    }

    abstract void appendParName(SQLBuffer buf);

    /**
     * Compares the size only; the name plays no part here.
     */
    boolean equalsInstance(SQLListParameter b) {
        return mySize == b.mySize;
    }
}
