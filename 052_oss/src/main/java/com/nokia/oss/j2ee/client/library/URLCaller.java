/*
 * Sends one request to a fixed path on the server whose address is supplied, keeping that
 * address's scheme, host and port. initialize builds the target URI, hands it to the connection
 * service without using its return value, and turns every failure into an unchecked exception.
 */
package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.mpfwsc.wscwrp.HTTPConnectionServiceImpl;

import java.net.URI;

public class URLCaller implements HttpConnectionInitializer {
    private final transient HTTPConnectionServiceImpl connectionService;
    private final transient OESServerHttpAddress serverHttpAddress;

    public URLCaller(HTTPConnectionServiceImpl connectionService, OESServerHttpAddress serverHttpAddress) {
            this.connectionService = connectionService;
            this.serverHttpAddress = serverHttpAddress;
        }

	public void initialize() {
			
		try {
				URI defaultUrl = serverHttpAddress.getURI();
				if (defaultUrl == null) {
					throw new RuntimeException("Default url is missing");
				}
				
				URI initUrl = new URI("/DFConnMgrSSLWeb/");
				URI ping = new URI(defaultUrl.getScheme(), null, defaultUrl.getHost(), defaultUrl.getPort(), 
                                                                         initUrl.getPath(), null, null);
				connectionService.getURL(ping.toString());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
        }
}
