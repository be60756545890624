// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketItemKey: the key of a trouble ticket item
package javax.oss.cbe.trouble;

public interface TroubleTicketItemKey extends javax.oss.ManagedEntityKey {
}
