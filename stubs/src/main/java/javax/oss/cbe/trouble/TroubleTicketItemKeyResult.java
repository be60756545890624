// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketItemKeyResult: the outcome of an operation on one trouble ticket item
package javax.oss.cbe.trouble;

public interface TroubleTicketItemKeyResult extends java.io.Serializable {
}
