/*
 * Column model operations: add a column by model index and header value, set an attribute's
 * preferred width or index, and remove one column or all.
 */
package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;

public interface IlpAbstractTableColumnModel {

    void addNewColumn(int modelIndex, Object headerValue);

    void setColumnPreferredWidth(IlpAttribute ilpAttribute1, int n2);

    void setColumnIndex(IlpAttribute ilpAttribute1, int n2);

    void removeColumn(int n1);

    void removeAllColumns();
}
