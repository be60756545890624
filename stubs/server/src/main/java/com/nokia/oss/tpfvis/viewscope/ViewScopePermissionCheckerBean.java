// Stand-in for the server's view scope permission checker (cell/persistent/FM.ViewScopePermissionChecker), run by the container stand-in.
package com.nokia.oss.tpfvis.viewscope;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryBean;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pem.PEMScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers, for each view id (or GLOBAL), the permissions that the PEM query service's stand-in grants
 * the user in the scope of type {@value NetworkViewScopeConstants#NETWORK_VIEW_SCOPE_TYPE} of that id:
 * a line {@code user@networkView/id = NetworkView/read, ...} of its permissions file.
 */
public class ViewScopePermissionCheckerBean implements ViewScopePermissionChecker {

    private final PEMAuthorizationQueryBean query = new PEMAuthorizationQueryBean();

    public ViewScopePermissionCheckerBean() {
        query.ejbCreate();
    }

    public Map<String, List<PEMPermission>> getPermission(String userId, List<String> idList) {
        Map<String, List<PEMPermission>> permissions = new HashMap<String, List<PEMPermission>>();
        for (String id : idList) {
            PEMScope scope = new PEMScope(id, NetworkViewScopeConstants.NETWORK_VIEW_SCOPE_TYPE);
            permissions.put(id, new ArrayList<PEMPermission>(query.getUsersPermissions(userId, scope)));
        }
        return permissions;
    }
}
