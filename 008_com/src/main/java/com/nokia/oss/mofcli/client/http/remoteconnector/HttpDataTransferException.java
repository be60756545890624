/*
 * Reports a failed HTTP data transfer as an AgentException, carrying a message key and,
 * optionally, the cause.
 */
package com.nokia.oss.mofcli.client.http.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

public class HttpDataTransferException extends AgentException {

    private static final long serialVersionUID = -5704747687459835317L;

    public HttpDataTransferException(String aMessageKey) {
        super(aMessageKey);
    }

    /**
     * The parameters arrive as cause first but are passed to super as message first.
     */
    public HttpDataTransferException(Throwable aCause, String aMessageKey) {
        super(aMessageKey, aCause);
    }
}
