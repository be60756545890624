// Stand-in for the EJBHandler class of the com.nokia.flexi.logging library: a handler for a remote logging bean, on java.util.logging.
package com.nokia.flexi.logging;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up the logging bean's JNDI name when made, so a server without that bean fails the
 * handler's creation; each record that passes the handler's level and filter then goes to the
 * java.util.logging logger of that name, which stands for the server's log.
 */
public class EJBHandler extends Handler {

    private final Logger remote;

    public EJBHandler(String ejbJNDIName, InitialContext initialContext) throws NamingException {
        initialContext.lookup(ejbJNDIName);
        remote = Logger.getLogger(ejbJNDIName);
    }

    @Override
    public void publish(LogRecord record) {
        if (isLoggable(record)) {
            remote.log(record);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
