/*
 * Column reference by numeric position. The index is a primitive int, so it is never null, and
 * this interface sets no base or range for it.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface IndexRefValue extends DataColumnRefValue {
    public static final String COLUMN_INDEX = "columnIndex";

    public int getColumnIndex();

    public void setColumnIndex(int pValue);

    public IndexRefKey makeIndexRefKey();

    public IndexRefKey getIndexRefKey();

    public void setIndexRefKey(IndexRefKey pKey);


}
