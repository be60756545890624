// Stand-in for the OSS through Java API type javax.oss.inventory.InventoryUpdateProcedureValue: an update procedure on the inventory
package javax.oss.inventory;

public interface InventoryUpdateProcedureValue extends javax.oss.UpdateProcedureValue {
}
