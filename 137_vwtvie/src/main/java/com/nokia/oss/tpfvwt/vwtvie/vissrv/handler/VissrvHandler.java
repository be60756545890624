/*
 * Resolves URLs of the vissrv protocol into HTTP connections. openConnection rebases the URL's
 * file part onto the default URL of a connection service, which is found through the global lookup
 * on first use and then cached in a field.
 */
package com.nokia.oss.tpfvwt.vwtvie.vissrv.handler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

/**
 * A simple URL stream handler: it checks the protocol and delegates
 * to the HTTP connection service.
 */
public class VissrvHandler extends URLStreamHandler {

    private HTTPConnectionService myConnectionService;

  @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!"vissrv".equals(url.getProtocol())) {
            throw new IOException("mismatched protocol");
        }

        URI defaultURL = getConnectionService().getDefaultURL();
        // getFile keeps both path and query, so for vissrv:/a/b?x=1 the text "/a/b?x=1" is
        // appended to the default URL's string form, and any host or port in the vissrv URL is
        // ignored.
        String urlToConnect = defaultURL+url.getFile();
        HttpURLConnection newUrl = getConnectionService().getURL(urlToConnect);


        return newUrl;

    }

    private HTTPConnectionService getConnectionService() {
        // A null field triggers the lookup, so it is repeated on later calls until a service is
        // found.
        if (this.myConnectionService == null) {
            myConnectionService = Lookup.getDefault().lookup(HTTPConnectionService.class);
        }

        return myConnectionService;
    }

}
