/*
 * Checks that the default AWT bridge is the authorizing one. Building a menu or popup presenter
 * for an authorized action must enable or disable that action according to the user's permissions.
 * Before the test, system properties name the user and point to a permissions file beside this
 * class. The nested connection service supplies naming contexts. Two actions on the same object
 * differ only in their operation, and the file must allow Launch but not Delete.
 */
package com.nokia.oss.descor.coraut;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.netbeans.modules.openide.util.AWTBridge;

class AuthorizingBridgeTest {

    /** The connection service that PEM access finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Each call builds a new context with an explicit factory, so nothing depends on the
         * naming system property.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    static AuthorizedAction action(String objectName, String operationName) {
        // The action body is empty because only the action's enabled flag is inspected.
        AuthorizedAction action = new AuthorizedAction() {
            public void performAuthorizedAction() {
            }
        };
        action.setObjectName(objectName);
        action.setOperationName(operationName);
        return action;
    }

    /**
     * Runs once before any test, so the properties are in place before the bridge is first used.
     */
    @BeforeAll
    static void permissionsFileGrantsLaunchOnManagedObjects() {
        System.setProperty("netbeans.appuser", "operator");
        System.setProperty("pem.permissions.url", AuthorizingBridgeTest.class.getResource("permissions.properties").toString());
    }

    @Test
    void menuItemsOfActionsTheUserMayNotRunAreDisabled() {
        AWTBridge bridge = AWTBridge.getDefault();
        AuthorizedAction launch = action("CM_ManagedObject", "CM_ManagedObject_Launch");
        AuthorizedAction delete = action("CM_ManagedObject", "CM_ManagedObject_Delete");

        // Each presenter path is exercised once: the menu for the permitted action and the popup
        // for the refused one.
        bridge.createMenuPresenter(launch);
        bridge.createPopupPresenter(delete);

        assertTrue(bridge instanceof AuthorizingBridge);
        assertTrue(launch.isEnabled());
        assertFalse(delete.isEnabled());
    }
}
