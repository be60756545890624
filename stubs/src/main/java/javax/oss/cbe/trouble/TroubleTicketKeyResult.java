// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketKeyResult: the outcome of an operation on one trouble ticket
package javax.oss.cbe.trouble;

public interface TroubleTicketKeyResult extends java.io.Serializable {
}
