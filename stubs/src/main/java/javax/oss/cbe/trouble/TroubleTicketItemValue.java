// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketItemValue: an item of a trouble ticket
package javax.oss.cbe.trouble;

public interface TroubleTicketItemValue extends javax.oss.ManagedEntityValue {
}
