package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;

public interface IlpAbstractTableColumnModel {

    void addNewColumn(int n1, String string2);

    void setColumnPreferredWidth(IlpAttribute ilpAttribute1, int n2);

    void setColumnIndex(IlpAttribute ilpAttribute1, int n2);

    void removeColumn(int n1);

    void removeAllColumns();
}
