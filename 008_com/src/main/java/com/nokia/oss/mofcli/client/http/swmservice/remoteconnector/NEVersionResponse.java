/*
 * Plain data holder into which the JSON reply of the software-version service is parsed, keeping
 * the dn and its version string.
 */
package com.nokia.oss.mofcli.client.http.swmservice.remoteconnector;

public class NEVersionResponse {

    private String dn;
    private String version;

    public String getDn() {
        return dn;
    }

    public String getVersion() {
        return version;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
