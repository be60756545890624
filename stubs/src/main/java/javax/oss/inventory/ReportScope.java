// Stand-in for the OSS through Java API type javax.oss.inventory.ReportScope: what an inventory report covers
package javax.oss.inventory;

public interface ReportScope extends java.io.Serializable {
}
