/*
 * Raised without a cause when no free database connection can be handed out, with a fixed message.
 */
package com.jalrorio.oss.nasda.common.db;

import com.jalrorio.oss.nasda.common.SystemException;

public class NoFreeDbConnectionException extends SystemException {
    private static final long serialVersionUID = 1L;
    
    public NoFreeDbConnectionException() {
        super("no free database connection is available");
    }

}
