/*
 * Runs the role, group and scope calls of the permission management tools end to end against beans
 * reached through JNDI, with permissions and network data read from property files under
 * ../stubs/server. standInServer sets the naming factory and the two file URLs as system
 * properties before any test runs. ConnectionService gives EJBLookupHelper the same factory. The
 * tests share the PEMDataModel singleton and the server's data, so each test removes what it adds:
 * it deletes its role or group, or detaches its region.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.common.EJBLookupHelper;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess.ScopeEditorEJBAccess;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeService;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The permission management tools' calls as the explorers and scope editors make them (118's data model,
 * 121's scope service), answered by the container stand-in's beans from the stand-in server's permissions
 * and network files (stubs/server).
 */
class PermissionManagementServerTest {

    /** The connection service that the EJB lookup helper finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            // This is the same factory class as the one standInServer sets as a system property,
            // so the helper's context and a default InitialContext reach the same naming service.
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void standInServer() {
        // Set before any test, so any InitialContext built without an environment uses this
        // factory.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // toURI gives a file: URL, and the relative path is resolved from the working directory,
        // so the tests must run from the module directory for ../stubs/server to be found.
        System.setProperty("pem.permissions.url", new File("../stubs/server/permissions.properties").toURI().toString());
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
    }

    /** Role Explorer: a role is created, given a permission, duplicated and deleted; its group's member then holds it. */
    @Test
    void roleIsCreatedGrantedDuplicatedAndDeletedAndTheQueryServiceGrantsItsPermission() throws Exception {
        // The model is a singleton shared by every test in the run.
        PEMDataModel model = PEMDataModel.getInstance();
        PEMPermission create = new PEMPermission("RUL_Rule", "RUL_Create");
        // Before the role exists, operator must lack RUL_Rule/RUL_Create, so the later true result
        // can only come from this test's grant.
        assertFalse(new EJBLookupHelper().getPEMAuthorizationQueryEJB().checkPermission("operator", create));

        model.createRole("RuleWriter", "Rule writer", "writes rules");
        PEMAuthorizationObject rules = null;
        // Keeps the last FM object named RUL_Rule. If none matches, rules stays null and the grant
        // below throws NullPointerException.
        for (PEMAuthorizationObject object : model.getAllAuthorizationObjects("FM")) {
            rules = "RUL_Rule".equals(object.getObjectName()) ? object : rules;
        }
        // Grants only the first operation of RUL_Rule. The later assertion that RuleWriter2 holds
        // exactly RUL_Rule/RUL_Create needs that first operation to be RUL_Create.
        model.grantPermission("RuleWriter", Collections.singletonList(new PEMSystemPermission(rules, rules.getOperations().get(0), "FM")));
        // The check below turns true only if operator is a member of operators in the server's
        // data, so the grant reaches operator through this group.
        model.addRolesToGroup("operators", Collections.singletonList("RuleWriter"));
        assertTrue(new EJBLookupHelper().getPEMAuthorizationQueryEJB().checkPermission("operator", create));

        // duplicateRole returns the new role, and the copy must carry over the granted permission,
        // which is checked next.
        assertEquals("RuleWriter2", model.duplicateRole("RuleWriter", "RuleWriter2", "Rule writer 2", "copy").getName());
        assertEquals(Arrays.asList("RUL_Rule/RUL_Create"), names(model.getPermissionsForRole("RuleWriter2")));
        // Deleting both roles must also withdraw the grant from operators, which the final
        // permission check confirms.
        model.deleteRole(Arrays.asList("RuleWriter", "RuleWriter2"));
        List<String> roles = new ArrayList<String>();
        for (PEMRole role : model.getAllRoles()) {
            roles.add(role.getName());
        }
        assertFalse(roles.contains("RuleWriter") || roles.contains("RuleWriter2"));
        // The check is false again once the roles are gone, leaving the query service as the test
        // found it.
        assertFalse(new EJBLookupHelper().getPEMAuthorizationQueryEJB().checkPermission("operator", create));
    }

    /** Group Explorer: a group is created through the user administration, given a member and a role, and deleted. */
    @Test
    void groupIsCreatedWithItsMemberAndRoleAndDeleted() throws Exception {
        PEMDataModel model = PEMDataModel.getInstance();
        model.createGroup("nightshift");
        model.addUsersToGroup("nightshift", "", Collections.singletonList("operator"));
        model.addRolesToGroup("nightshift", Collections.singletonList("AlarmMonitoring"));

        List<String> users = new ArrayList<String>();
        for (PEMGUIUser user : model.getUsersForGroup("nightshift")) {
            users.add(user.getUId());
        }
        // The group has exactly one member, identified by the user id operator.
        assertEquals(Arrays.asList("operator"), users);
        assertEquals("AlarmMonitoring", model.getRolesForGroup("nightshift").get(0).getName());
        model.removeRolesFromGroup("nightshift", Collections.singletonList("AlarmMonitoring"));
        // After removing its only role, the group's role list is empty rather than null.
        assertTrue(model.getRolesForGroup("nightshift").isEmpty());

        // Deleting the group must remove it from getAllGroups; the loop checks every group by
        // name.
        model.deleteGroup(Collections.singletonList("nightshift"));
        for (PEMGroup group : model.getAllGroups()) {
            assertFalse("nightshift".equals(group.getName()));
        }
    }

    /**
     * Scope Editor: a group's role shows its attached scopes; a maintenance region attached to it is read back
     * (an object that the object registry finds by its global id stays attached); the network view scopes list.
     */
    @Test
    void attachedRegionOfAGroupsRoleIsReadBackAndNetworkViewFoldersList() {
        // Builds the full access chain: EJBLookupHelper finds the beans, ScopeEditorEJBAccess
        // calls them, EJBToScopeEditorWrapper converts their results, and ScopeService builds
        // table models from the wrapper.
        ScopeEditorEJBAccess access = new ScopeEditorEJBAccess(new EJBLookupHelper());
        EJBToScopeEditorWrapper wrapper = new EJBToScopeEditorWrapper(access);
        ScopeService service = new ScopeService();
        service.setApiAccess(wrapper);
        GroupNode group = new GroupNode(new PEMGroup("monitoring", 1, false, false, false), true);
        RoleNode role = new RoleNode(new PEMRole("AlarmMonitoring", true), true);
        // Row 0, column 0 shows "All" for the role's global scope before anything is attached.
        assertEquals("All", service.fetchScopesAsTableModel(group, role).getValueAt(0, 0).toString());

        // The first maintenance region the wrapper returns is the one attached; its id is the
        // global id the object registry resolves.
        String espoo = ((ScopeTreeMRDataObject) wrapper.fetchMrs().get(0)).getId();
        assertTrue(access.attachScope("monitoring", "AlarmMonitoring", Collections.singletonList(new PEMScope(espoo, "maintenanceRegion"))));
        // The service caches fetched scopes, so the cache is cleared to make the next fetch read
        // the newly attached region.
        service.clearCache();
        ScopeEditorTableModel table = service.fetchScopesAsTableModel(group, role);
        // Two rows are expected: the global "All" row and the attached region, shown by its name
        // "Espoo site".
        assertEquals(2, table.getRowCount());
        assertEquals("Espoo site", table.getValueAt(1, 0).toString());
        // Detaching restores the role's original scopes for the other tests and for later runs.
        assertTrue(access.detachScope("monitoring", "AlarmMonitoring", Collections.singletonList(new PEMScope(espoo, "maintenanceRegion"))));

        List<String> folders = new ArrayList<String>();
        for (ScopeTreeMRDataObject folder : wrapper.fetchViewFolders()) {
            folders.add(folder.toString());
        }
        // The view folders must come back in this order, Espoo before Tampere.
        assertEquals(Arrays.asList("Espoo views", "Tampere views"), folders);
    }

    /**
     * Formats each permission as object/operation, for example RUL_Rule/RUL_Create, so that lists
     * compare as plain strings in order.
     */
    private static List<String> names(List<PEMSystemPermission> permissions) {
        List<String> names = new ArrayList<String>();
        for (PEMSystemPermission permission : permissions) {
            names.add(permission.getObjectName() + "/" + permission.getOperationName());
        }
        return names;
    }
}
