// Stand-in for the OSS through Java API type javax.oss.inventory.ReconciliationPolicy: how imported inventory data is reconciled
package javax.oss.inventory;

public interface ReconciliationPolicy extends java.io.Serializable {
}
