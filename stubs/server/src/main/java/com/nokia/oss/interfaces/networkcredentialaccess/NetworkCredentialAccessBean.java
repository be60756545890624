// Stand-in for the server's network credential access (cell/persistent/SM.NetworkCredentialAccess), run
// by the container stand-in: a network element's user name and password for a service type come from
// the credentials file that monitor.properties names (credentials.url, stubs/server/credentials.properties).
package com.nokia.oss.interfaces.networkcredentialaccess;

import java.util.Properties;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class NetworkCredentialAccessBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    /** The line {@code <service type>.<element's DN> = <user name> <password>}, else {@code <service type> = ...}. */
    public NetworkCredential getNetworkAccessCredential(NetworkCredentialAccessRequest request)
            throws NetworkCredentialAccessException {
        Properties credentials = server.Settings.read("credentials.url");
        String value = credentials.getProperty(request.getServiceType() + "." + request.getNetworkElementFQDN(),
                credentials.getProperty(request.getServiceType()));
        if (value == null) {
            throw new NetworkCredentialAccessException("no " + request.getServiceType() + " credential for "
                    + request.getNetworkElementFQDN());
        }
        String[] fields = value.trim().split("\\s+", 2);
        return new NetworkCredential(request.getServiceType(), fields[0], fields.length > 1 ? fields[1] : "");
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
