package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.fm.ejb.interfaces.ObjectScopeAuthorizerRemote;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

public class ScopeAuthorizerAdapter extends AbstractConnectorAdapter<ObjectScopeAuthorizerRemote> {

    @Override
    public void register() {
        setJNDIName(ObjectScopeAuthorizerRemote.class, "cell/persistent/FM.ObjectScopeAuthorizerRemote");
    }

    /**
     * Returns the object scope authorizer session
     * @return Session
     * @throws ConnectionLossException when session can not be obtained
     */
    ObjectScopeAuthorizerRemote getObjectScopeAuthorizerRemote() throws ConnectionLossException {
        // The session is looked up by the same interface class that register() maps to its JNDI
        // name.
        return getSession(ObjectScopeAuthorizerRemote.class);
    }
}
