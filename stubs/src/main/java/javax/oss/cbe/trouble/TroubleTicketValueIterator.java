// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketValueIterator: pages through trouble tickets
package javax.oss.cbe.trouble;

public interface TroubleTicketValueIterator extends javax.oss.ManagedEntityValueIterator {
}
