/*
 * A column to be created. It inherits its placement (reference column, type, offset) and adds a
 * header and a transient flag.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface NewColumnValue extends ColumnPositionValue {

    public static final String HEADER = "header";
    /**
     * The value is "transient" because the bean property behind isTransient is named transient.
     */
    public static final String IS_TRANSIENT = "transient";

    public String getHeader();

    public void setHeader(String pValue);

    public boolean isTransient();

    public void setTransient(boolean pValue);


    public NewColumnKey makeNewColumnKey();

    public NewColumnKey getNewColumnKey();

    public void setNewColumnKey(NewColumnKey pKey);


}
