// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketKeyResultIterator: pages through trouble ticket operation outcomes
package javax.oss.cbe.trouble;

public interface TroubleTicketKeyResultIterator extends java.rmi.Remote {
}
