// Stand-in for NetBeans' org.netbeans.modules.zeroadmin.ConfigConnection (zeroadmin module, served by no registry): where the user's configuration is stored.
package org.netbeans.modules.zeroadmin;

import java.io.IOException;

/**
 * A store of configurations, found in the default Lookup: the operator's (the shared default) and
 * the current user's, each as text. Reading gives null when nothing is stored.
 */
public interface ConfigConnection {

    void init() throws IOException;

    boolean isConnected();

    char[] getOperatorData() throws IOException;

    char[] getUserData() throws IOException;

    void saveOperatorData(char[] data) throws IOException;

    void saveUserData(char[] data) throws IOException;
}
