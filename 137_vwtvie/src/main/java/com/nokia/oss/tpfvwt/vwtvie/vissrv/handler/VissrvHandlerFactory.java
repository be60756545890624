/*
 * Supplies handlers for the vissrv URL protocol, making a new handler each time that protocol is
 * requested.
 */
package com.nokia.oss.tpfvwt.vwtvie.vissrv.handler;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class VissrvHandlerFactory implements URLStreamHandlerFactory  {
    
    private VissrvHandler handler;

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (protocol.equals("vissrv")) {
            // The field holds only the most recently created handler, and each call replaces it.
            handler = new VissrvHandler();
            return handler;
        }

        // other protocols use the default handlers
        return null;


    }

}
