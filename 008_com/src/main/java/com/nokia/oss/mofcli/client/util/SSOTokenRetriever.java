/*
 * Obtains a single sign-on token from a remote token manager bean. The home interface is looked up
 * over an IIOP naming context on first use and cached in the shared instance. After that, each
 * getSSOToken call creates a manager and asks it for a new token. Remote, creation and naming
 * exceptions are logged and produce an empty string instead of being thrown.
 */
package com.nokia.oss.mofcli.client.util;

import com.jalrorio.oss.tokenmanager.ssotokenmanager.SSOTokenManager;
import com.jalrorio.oss.tokenmanager.ssotokenmanager.SSOTokenManagerHome;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * Helper to SSO Retriever. This class generates SSO Token
 */
public class SSOTokenRetriever {

    private static final Logger LOGGER = Logger.getLogger(SSOTokenRetriever.class.getPackage().getName());
    // Home interface of SSO Token Manager
    private SSOTokenManagerHome ssoTokenManagerHome;

    /**
     * Constructor for SSOTokenRetriever class.
     */
    private SSOTokenRetriever() {
        // The no-argument path leaves the home null, so it is looked up on first use.
        this(null);
    }

    /**
     * Accepts a ready home, which skips the naming lookup entirely.
     */
    SSOTokenRetriever(SSOTokenManagerHome tokenManageHome) {
        this.ssoTokenManagerHome = tokenManageHome;
    }

    /**
     * Factory Method to return SSOTokenRetriever instance
     *
     * @return
     * SSOTokenRetriever
     */
    public static SSOTokenRetriever getInstance() {
        // The holder class loads on the first call, so the Java class-loading rules create the
        // instance lazily and only once.
        return TokenRetrieverSingletonHolder.tokenRetriever;
    }

    /**
     * Gets SSO Token.
     *
     * @return SSO Token
     */
    public String getSSOToken() {

        String ssoToken = "";
        SSOTokenManager tokenManager;
        try {
            tokenManager = resolveSSOTokenManager();
            ssoToken = tokenManager.generateSSOToken();
        } catch (RemoteException e) {
            LOGGER.log(Level.SEVERE, "RemoteException occurred while getting SSO Token. Empty String will be passed as SSO Token", e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "CreateException occurred while getting SSO Token. Empty String will be passed as SSO Token", e);
        } catch (NamingException e) {
            LOGGER.log(Level.SEVERE, "NamingException occurred while getting SSO Token. Empty String will be passed as SSO Token", e);
        }
        return ssoToken;
    }

    SSOTokenManager resolveSSOTokenManager() throws RemoteException, CreateException, NamingException {

        SSOTokenManager tokenManager = null;
        // The naming lookup runs only while no home is cached, and its result is kept for later
        // calls.
        if (null == ssoTokenManagerHome) {
            IIOPConnectionService iiopConnection = getIIOPConnectionService();
            InitialContext initialContext = iiopConnection.getInitialContext();
            // A remote reference obtained over IIOP must be narrowed before it can be cast to the
            // home interface.
            Object object = initialContext.lookup("cell/persistent/SM.SSOTokenManager");
            ssoTokenManagerHome = (SSOTokenManagerHome) PortableRemoteObject.narrow(object, SSOTokenManagerHome.class);
        }
        // A new manager is created from the home on every call.
        tokenManager = ssoTokenManagerHome.create();
        return tokenManager;
    }

    private IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * Holder class for instance of SSOTokenRetriever class.
     *
     */
    private static class TokenRetrieverSingletonHolder {
        private static SSOTokenRetriever tokenRetriever = new SSOTokenRetriever();
    }
}
