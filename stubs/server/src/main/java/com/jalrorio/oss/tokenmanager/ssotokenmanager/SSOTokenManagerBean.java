// Stand-in for the server's single sign-on token manager (cell/persistent/SM.SSOTokenManager), run by the
// container stand-in: a new token for the signed-in user on each call, as the web launch asks for one.
package com.jalrorio.oss.tokenmanager.ssotokenmanager;

import java.util.UUID;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SSOTokenManagerBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public String generateSSOToken() {
        return System.getProperty("netbeans.appuser", "") + "-" + UUID.randomUUID();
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
