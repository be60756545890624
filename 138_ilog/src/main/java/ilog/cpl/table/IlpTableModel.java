/*
 * Swing TableModel whose columns are IlpAttribute objects from an extended attribute group and
 * whose rows are IlpTableRow objects, with lookups from index to item and back.
 */
package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import java.util.List;

public interface IlpTableModel extends javax.swing.table.TableModel {

    IlpExtendedAttributeGroup getAttributeGroup();

    IlpAttribute getColumn(int n1);

    int getColumnIndex(IlpAttribute ilpAttribute1);

    int getRowIndex(IlpTableRow ilpTableRow1);

    List getColumns();

    IlpTableRow getRow(int n1);
}
