/*
 * Checks that ICAFileCreator writes a launch file holding the user's login and the whole command
 * encrypted once, then split into lines of at most 224 characters. The test binds two dynamic
 * proxies by name through the naming context that the nested ConnectionService builds. One proxy
 * reverses its first argument in place of encryption, so the expected text is known. The other
 * records every credential request and returns a fixed password. The test then points user.home at
 * a temporary directory, sets the login and address properties, creates the file, reads its lines
 * back and restores user.home in a finally block.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.fm.ejb.interfaces.DataEncryptor;
import com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class ICAFileCreatorTest {

    /** The connection service that the remote connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Each call builds a new InitialContext whose environment names only the initial context
         * factory class. The test binds through one such context and expects the code under test
         * to find those bindings under the same names.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * Nothing is cached here to reset, because every getInitialContext call already builds a
         * fresh context.
         */
        @Override
        public void resetContext() {
        }
    }

    @Test
    void launchFileHoldsTheServerEncryptedCommandInLinesOfAtMost224AndTheUsersCitrixLogin(@TempDir Path home)
            throws Exception {
        List<String> passwordAskedFor = new ArrayList<String>();
        InitialContext naming = new ConnectionService().getInitialContext();
        naming.rebind("cell/persistent/FM.DataEncryptor", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { DataEncryptor.class }, (p, m, a) -> new StringBuilder((String) a[0]).reverse().toString()));
        // Any method on this proxy returns the same fixed password after recording the call.
        naming.rebind(NodeManagerCredentialAccessIF.FIXED_NAME_JNDI, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { NodeManagerCredentialAccessIF.class }, (p, m, a) -> {
                    passwordAskedFor.add(m.getName() + " " + a[0]);
                    return "secret";
                }));
        String command = "emlaunch -ne PLMN-1/BSC-1" + String.join("", Collections.nCopies(40, " -option value"));
        String oldHome = System.getProperty("user.home");
        // Sends the created file into the temporary directory. The old value is put back in the
        // finally block, even if file creation throws.
        System.setProperty("user.home", home.toString());
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("guilaunch.xmlservice.address", "127.0.0.1");
        List<String> lines;
        try {
            // createFileFromTemplate returns the file's path as a string, and the file is read
            // back as UTF-8.
            lines = Files.readAllLines(Paths.get(new ICAFileCreator().createFileFromTemplate(command)), StandardCharsets.UTF_8);
        } finally {
            System.setProperty("user.home", oldHome);
        }

        assertEquals(Collections.singletonList("getCitrixLoginPassword monitor"), passwordAskedFor);
        assertTrue(lines.contains("Username=monitor"), lines.toString());
        // The file holds the password after PasswordEncoder.encode, not the plain value returned
        // by the credential proxy.
        assertTrue(lines.contains("Password=" + PasswordEncoder.encode("secret")), lines.toString());
        assertTrue(lines.contains("HttpBrowserAddress=127.0.0.1"), lines.toString());
        StringBuilder encrypted = new StringBuilder();
        List<String> keys = new ArrayList<String>();
        for (String line : lines) {
            if (line.startsWith("LongCommandLine")) {
                // "Key= value ", the last line without its trailing space (the file is trimmed)
                String value = line.substring(line.indexOf('=') + 2).replaceFirst(" $", "");
                // No chunk of the command may exceed 224 characters.
                assertTrue(value.length() <= 224, line);
                keys.add(line.substring(0, line.indexOf('=')));
                encrypted.append(value);
            }
        }
        // The first key has no suffix and the later ones count up from 000, in file order.
        assertEquals(List.of("LongCommandLine", "LongCommandLine000", "LongCommandLine001"), keys);
        // The chunks joined together must equal the reversed whole command. Reversing each chunk
        // separately would give a different string, so this proves that the command is encrypted
        // once, before it is split.
        assertEquals(new StringBuilder(command).reverse().toString(), encrypted.toString());
    }
}
