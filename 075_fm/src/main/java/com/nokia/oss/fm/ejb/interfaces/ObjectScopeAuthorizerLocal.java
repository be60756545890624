/*
 * Local EJB view of the authorizer, inheriting the remote interface's check method unchanged.
 */
package com.nokia.oss.fm.ejb.interfaces;

import javax.ejb.Local;

@Local
public interface ObjectScopeAuthorizerLocal extends ObjectScopeAuthorizerRemote {

}
