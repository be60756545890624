// Stand-in for the OSS through Java API type javax.oss.inventory.InventoryQueryValue: a query on the inventory
package javax.oss.inventory;

public interface InventoryQueryValue extends javax.oss.NamedQueryValue {
}
