/*
 * Drives the PEM GUI against a server built from dynamic proxies. Factory gives a JNDI context
 * whose lookup of the management home yields a home whose create returns BEAN. BEAN answers
 * duplicateRole and getAllGroups from static data. WizardUser answers dialogs in place of a user
 * and records the fields each wizard opens with. ROLES and OPENED_WITH are static, so what one
 * test adds stays for the rest of the JVM.
 */
package com.nokia.oss.pem.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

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
import com.nokia.oss.pem.gui.wizards.CopyRoleWizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;

/** The explorers' server calls reach a PEM management bean bound on the naming service. */
class PEMServerTest {

    /** Role names the server holds; a duplicate under one of them is refused. */
    static final Set<String> ROLES = new HashSet<String>(Arrays.asList("admin", "operator"));

    /**
     * Argument 2 of duplicateRole is taken as the new role's ID; Set.add returns false when that
     * ID is already held, and the bean then throws.
     */
    static final PEMAuthorizationManagement BEAN = proxy(PEMAuthorizationManagement.class, (p, m, a) -> {
        if ("duplicateRole".equals(m.getName())) {
            if (!ROLES.add((String) a[2])) {
                throw new PEMObjectAlreadyExistsException("Role " + a[2] + " exists");
            }
            // A successful copy adds the ID to ROLES and returns a role under it, e.g. "viewer" in
            // the second test.
            return new PEMRole((String) a[2], true);
        }
        if ("getAllGroups".equals(m.getName())) {
            // Three groups with different flags; the explorer test expects them as GroupNode
            // (sysop), DefaultGroupNode (Users) and CustomGroupNode (nocops).
            return Arrays.asList(new PEMGroup("sysop", 1, true, false, false), new PEMGroup("Users", 2, false, true, false),
                    new PEMGroup("nocops", 3, false, false, false));
        }
        // Every other bean method returns null.
        return null;
    });

    static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        // The cast checks the proxy against the requested type.
        return type.cast(Proxy.newProxyInstance(PEMServerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    /** The connection service that the EJB lookup finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            // JNDI builds Factory by reflection from this class name, which needs its public
            // no-arg constructor.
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
            // Every context method except lookup returns null.
            return proxy(Context.class, (p, m, a) -> {
                if (!"lookup".equals(m.getName())) {
                    return null;
                }
                if ("cell/persistent/SM.PEMAuthorizationManagement".equals(a[0])) {
                    // The home's create returns the shared BEAN, so every test's calls reach the
                    // same ROLES; other home methods return null.
                    return proxy(PEMAuthorizationManagementHome.class, (hp, hm, ha) -> "create".equals(hm.getName()) ? BEAN : null);
                }
                // Any other name fails as not bound.
                throw new NameNotFoundException(String.valueOf(a[0]));
            });
        }
    }

    /**
     * Plays the user: a wizard that opens with an empty ID gets "operator", "Operator", "copy" typed
     * in and Finish; every other wizard is cancelled. Keeps the fields that each wizard opens with.
     */
    public static class WizardUser extends DialogDisplayer {
        /**
         * A copy-on-write list, since the event thread may add entries while the test thread polls
         * its size.
         */
        static final List<String> OPENED_WITH = new CopyOnWriteArrayList<String>();

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            // Every message or confirmation comes back as if the user closed the box.
            return NotifyDescriptor.CLOSED_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            List<JTextField> fields = new ArrayList<JTextField>();
            // Fields are gathered depth first in component order; the first one is treated as the
            // role ID.
            collect(descriptor.getMessage(), fields);
            StringBuilder opened = new StringBuilder();
            for (JTextField field : fields) {
                // Each field's text is followed by '|', so three empty fields record "|||".
                opened.append(field.getText()).append('|');
            }
            OPENED_WITH.add(opened.toString());
            // A reopened wizard already holds "operator" in its first field, so it is not finished
            // again and the retry ends.
            if (fields.get(0).getText().isEmpty()) {
                fields.get(0).setText("operator");
                fields.get(1).setText("Operator");
                fields.get(2).setText("copy");
                // The value is set before the dialog is returned, so the caller reads
                // FINISH_OPTION once show returns.
                descriptor.setValue(WizardDescriptor.FINISH_OPTION);
            }
            // show does nothing, so the caller never blocks on a modal dialog.
            return new Dialog((Frame) null) {
                @Override
                @SuppressWarnings("deprecation")
                public void show() {
                }
            };
        }

        /**
         * Recurses into every Container, keeping the order getComponents returns.
         */
        private static void collect(Object component, List<JTextField> fields) {
            if (component instanceof JTextField) {
                fields.add((JTextField) component);
            } else if (component instanceof Container) {
                for (Component child : ((Container) component).getComponents()) {
                    collect(child, fields);
                }
            }
        }
    }

    @Test
    void aCopyUnderATakenIdIsOfferedAgainWithTheValuesGiven() throws Exception {
        // Creating the wizard's Dialog needs a display, so the test is skipped when headless.
        assumeFalse(GraphicsEnvironment.isHeadless());
        EventQueue.invokeAndWait(() -> new CopyRoleWizard(new PEMRole("admin", true)));
        // Polls up to 100 times, 50 ms apart, for two opened wizards; the empty invokeAndWait lets
        // queued event-thread work run first.
        for (int i = 0; i < 100 && WizardUser.OPENED_WITH.size() < 2; i++) {
            Thread.sleep(50);
            EventQueue.invokeAndWait(() -> { });
        }
        // The first wizard opens empty and is filled with "operator"; ROLES already holds it, so
        // the copy fails and the wizard reopens with the typed values and is then cancelled.
        assertEquals(Arrays.asList("|||", "operator|Operator|copy|"), WizardUser.OPENED_WITH);
    }

    @Test
    void duplicatingARoleUnderATakenIdIsRefusedForTheWizardToRetry() throws Exception {
        // The bean's PEMObjectAlreadyExistsException reaches the caller as
        // PEMGUIObjectAlreadyExistsException.
        assertThrows(PEMGUIObjectAlreadyExistsException.class,
                () -> PEMDataModel.getInstance().duplicateRole("admin", "operator", "Operator", "copy"));
        // "viewer" is new, so the copy succeeds and "viewer" stays in ROLES afterwards.
        assertEquals("viewer", PEMDataModel.getInstance().duplicateRole("admin", "viewer", "Viewer", "copy").getName());
    }

    @Test
    void groupExplorerShowsEachGroupByKindWithItsRoleAndUserFolders() throws Exception {
        Node root = new GroupExplorerRootNode();
        Node[] groups = root.getChildren().getNodes(true);
        // The group children may come in later, so the list is read again until three nodes appear
        // or about 5 seconds pass.
        for (int i = 0; i < 100 && groups.length < 3; i++) {
            Thread.sleep(50);
            EventQueue.invokeAndWait(() -> { });
            groups = root.getChildren().getNodes(true);
        }
        // The expected order differs from the order the bean returns the groups in.
        assertEquals(Arrays.asList("nocops", "sysop", "Users"), Arrays.asList(groups[0].getName(), groups[1].getName(), groups[2].getName()));
        assertEquals(CustomGroupNode.class, groups[0].getClass());
        assertEquals(GroupNode.class, groups[1].getClass());
        assertEquals(DefaultGroupNode.class, groups[2].getClass());
        // findChild looks the folders up by the names RoleFolderNode and UserFolderNode set on
        // themselves.
        assertTrue(groups[2].getChildren().findChild("RoleFolderNode") instanceof RoleFolderNode);
        assertTrue(groups[2].getChildren().findChild("UserFolderNode") instanceof UserFolderNode);
    }
}
