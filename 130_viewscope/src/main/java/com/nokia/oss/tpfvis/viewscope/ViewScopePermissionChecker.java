/*
 * Remote EJB contract that takes a user id and a list of ids and returns lists of PEM permissions
 * keyed by string, or throws ViewScopeException.
 */
package com.nokia.oss.tpfvis.viewscope;

import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface ViewScopePermissionChecker
{
  static final String FIXED_NAME_JNDI = "cell/persistent/FM.ViewScopePermissionChecker";

  Map<String, List<PEMPermission>> getPermission(String userId, List<String> idList) throws ViewScopeException;
}
