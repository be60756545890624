// Stand-in for the launch service's node manager credential access (cell/persistent/FM.NodeManagerCredentialAccessIF),
// run by the container stand-in: the passwords come from the credentials file that monitor.properties
// names (credentials.url, stubs/server/credentials.properties).
package com.jalrorio.oss.launchservice;

import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;
import com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF;

public class NodeManagerCredentialAccessBean implements NodeManagerCredentialAccessIF {

    public String getPassword(String user) throws CredentialNotFoundException {
        return credential("nodemanager." + user);
    }

    public String getCitrixLoginPassword(String user) throws CredentialNotFoundException {
        return credential("citrix." + user);
    }

    private static String credential(String key) throws CredentialNotFoundException {
        String value = server.Settings.read("credentials.url").getProperty(key);
        if (value == null) {
            throw new CredentialNotFoundException("no credential " + key);
        }
        return value.trim();
    }
}
