package ilog.cpl.table.css;

import ilog.cpl.css.IlpAttributeHeaderCustomization;

/**
 * Defines an IlpTableHeaderCustomization.
 */
public interface IlpTableHeaderCustomization extends IlpAttributeHeaderCustomization {

    /**
     * Returns the column index that this attribute is displayed in within the view. Index 
     * values begin at 0 and are unique. A value of 0 means that the column is the farthest 
     * to the left.
     */
    public int getIndex();
}
