// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketValue: a trouble ticket
package javax.oss.cbe.trouble;

public interface TroubleTicketValue extends javax.oss.ManagedEntityValue {
}
