/*
 * Supplies the password of the logged-in user named by netbeans.appuser, asking a
 * NodeManagerCredentialPasswordImpl connector obtained from RemoteConnectionFactory. The
 * single-access form wraps its argument into an array, and the access values are never read. A
 * missing credential or an agent error is logged at SEVERE and rethrown as FlexiFunctionException.
 * Logging records only the user name.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;
import com.jalrorio.oss.mofcli.client.remoteconnector.NodeManagerCredentialPasswordImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

public class UserPasswordFunction extends FlexibleFunction {

    private static final Logger LOGGER = Logger.getLogger(UserPasswordFunction.class.getName());
    private static final String NETBEANS_APPUSER = "netbeans.appuser";

    public boolean isEnabled(AttributeAccess access) {
        return true;
    }

    @Override
    public boolean isEnabled(AttributeAccess[] access) {
        return true;
    }

    public Object perform(AttributeAccess access) throws FlexiFunctionException {
        return perform(new AttributeAccess[] { access });
    }

    @Override
    public Object perform(AttributeAccess[] access) throws FlexiFunctionException {
        // A null property is passed on unchanged to the credential lookup.
        String loggedInUser = System.getProperty(NETBEANS_APPUSER);
        String loggedinUserPassword = null;
        try {
            LOGGER.log(Level.INFO, "Fetching password for the user {0}", loggedInUser);
            loggedinUserPassword = getLoggedinUserPassword(loggedInUser);
            LOGGER.log(Level.INFO, "Fetched password for the user {0} successfully ", loggedInUser);
        } catch (CredentialNotFoundException credentialNotFoundException) {
            final String errMessage = "No credentials found for user " + loggedInUser;
            throwFlexiFunctionException(errMessage, credentialNotFoundException);
        } catch (AgentException e) {
            throwFlexiFunctionException(e.getMessage(), e);
        }
        // Reached only when no exception was thrown, since the helper always throws.
        return loggedinUserPassword;
    }

    /**
     * Always throws; it is declared void, so perform still needs its own return after the catch
     * blocks.
     */
    private void throwFlexiFunctionException(final String errMessage, Exception cause) throws FlexiFunctionException {
        LOGGER.log(Level.SEVERE, errMessage, cause);
        throw new FlexiFunctionException(errMessage, cause);
    }

    /**
     * A connector is fetched from the factory on every call; nothing is kept between calls.
     */
    private String getLoggedinUserPassword(String loggedInUser) throws CredentialNotFoundException, AgentException {
        NodeManagerCredentialPasswordImpl credentialAccessor = RemoteConnectionFactory.getConnector(NodeManagerCredentialPasswordImpl.class);
        return credentialAccessor.getPassword(loggedInUser);
    }
}
