// Stand-in for the OSS through Java API type javax.oss.cbe.trouble.TroubleTicketItemKeyResultIterator: pages through trouble ticket item operation outcomes
package javax.oss.cbe.trouble;

public interface TroubleTicketItemKeyResultIterator extends java.rmi.Remote {
}
