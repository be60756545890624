// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketItemValueIterator: pages through trouble ticket items
package javax.oss.cbe.trouble;

public interface TroubleTicketItemValueIterator extends javax.oss.ManagedEntityValueIterator {
}
