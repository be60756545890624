// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketKey: the key of a trouble ticket
package javax.oss.cbe.trouble;

public interface TroubleTicketKey extends javax.oss.ManagedEntityKey {
}
