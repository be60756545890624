/*
 * Single callback receiving a TableSelectionEvent when a table selection changes.
 */
package ilog.cpl.table.selection;

public interface TableSelectionListener {

    void selectionChange(TableSelectionEvent tableSelectionEvent1);
}
