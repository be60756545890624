package com.nokia.oss.pem.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyExistsException;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.common.PEMGUIObjectAlreadyExistsException;
import com.nokia.oss.pem.gui.nodes.CustomGroupNode;
import com.nokia.oss.pem.gui.nodes.DefaultGroupNode;
import com.nokia.oss.pem.gui.nodes.GroupExplorerRootNode;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleFolderNode;
import com.nokia.oss.pem.gui.nodes.UserFolderNode;

import java.awt.EventQueue;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.nodes.Node;

/** The explorers' server calls reach a PEM management bean bound on the naming service. */
class PEMServerTest {

    /** Role names the server holds; a duplicate under one of them is refused. */
    static final Set<String> ROLES = new HashSet<String>(Arrays.asList("admin", "operator"));

    static final PEMAuthorizationManagement BEAN = proxy(PEMAuthorizationManagement.class, (p, m, a) -> {
        if ("duplicateRole".equals(m.getName())) {
            if (!ROLES.add((String) a[2])) {
                throw new PEMObjectAlreadyExistsException("Role " + a[2] + " exists");
            }
            return new PEMRole((String) a[2], true);
        }
        if ("getAllGroups".equals(m.getName())) {
            return Arrays.asList(new PEMGroup("sysop", 1, true, false, false), new PEMGroup("Users", 2, false, true, false),
                    new PEMGroup("nocops", 3, false, false, false));
        }
        return null;
    });

    static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(PEMServerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    /** The connection service that the EJB lookup finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, Factory.class.getName());
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    /** A naming service holding the PEM management home. */
    public static class Factory implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            return proxy(Context.class, (p, m, a) -> {
                if (!"lookup".equals(m.getName())) {
                    return null;
                }
                if ("cell/persistent/SM.PEMAuthorizationManagement".equals(a[0])) {
                    return proxy(PEMAuthorizationManagementHome.class, (hp, hm, ha) -> "create".equals(hm.getName()) ? BEAN : null);
                }
                throw new NameNotFoundException(String.valueOf(a[0]));
            });
        }
    }

    @Test
    void duplicatingARoleUnderATakenIdIsRefusedForTheWizardToRetry() throws Exception {
        assertThrows(PEMGUIObjectAlreadyExistsException.class,
                () -> PEMDataModel.getInstance().duplicateRole("admin", "operator", "Operator", "copy"));
        assertEquals("viewer", PEMDataModel.getInstance().duplicateRole("admin", "viewer", "Viewer", "copy").getName());
    }

    @Test
    void groupExplorerShowsEachGroupByKindWithItsRoleAndUserFolders() throws Exception {
        Node root = new GroupExplorerRootNode();
        Node[] groups = root.getChildren().getNodes(true);
        for (int i = 0; i < 100 && groups.length < 3; i++) {
            Thread.sleep(50);
            EventQueue.invokeAndWait(() -> { });
            groups = root.getChildren().getNodes(true);
        }
        assertEquals(Arrays.asList("nocops", "sysop", "Users"), Arrays.asList(groups[0].getName(), groups[1].getName(), groups[2].getName()));
        assertEquals(CustomGroupNode.class, groups[0].getClass());
        assertEquals(GroupNode.class, groups[1].getClass());
        assertEquals(DefaultGroupNode.class, groups[2].getClass());
        assertTrue(groups[2].getChildren().findChild("RoleFolderNode") instanceof RoleFolderNode);
        assertTrue(groups[2].getChildren().findChild("UserFolderNode") instanceof UserFolderNode);
    }
}
