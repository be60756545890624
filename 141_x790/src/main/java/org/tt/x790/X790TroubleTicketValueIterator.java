package org.tt.x790;

/**
 * This adds a typed batch fetch, so callers get X790TroubleTicketValue arrays without casting each
 * element.
 */
public interface X790TroubleTicketValueIterator extends javax.oss.cbe.trouble.TroubleTicketValueIterator {
    /**
     * Returns the next X790TroubleTicketValues present in the iterator, at most n of them.
     * @param n the maximum number of X790TroubleTickets to return
     * @return a X790TroubleTicketValue array of the next X790TroubleTickets
     *
     * @exception java.rmi.RemoteException when the middleware encounters a system level
     *  		failure such as being unreachable to the remote service while sending the
     *  		request or receiving the response.
     */
    public X790TroubleTicketValue[] getNextX790TroubleTickets(int n) throws java.rmi.RemoteException;
}
