// Stand-in for the server's PEM authorization management service (cell/persistent/SM.PEMAuthorizationManagement), run by the container stand-in.
package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Answers the user's groups from the settings file that the system property
 * {@value PEMAuthorizationQueryBean#PERMISSIONS} names, the one that the query service's stand-in reads: a line {@code group/name = user, ...} lists
 * the members of a group, {@code powerGroups = name, ...} the groups whose members are
 * administrators. A user that no group lists belongs to none.
 */
public class PEMAuthorizationManagementBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private static final String GROUP = "group/";

    private final Properties settings = new Properties();

    public void ejbCreate() {
        settings.putAll(PEMAuthorizationQueryBean.permissionsFile());
    }

    public Collection<PEMGroup> getGroupsForUser(String userName) {
        List<String> powerGroups = names(settings.getProperty("powerGroups"));
        Collection<PEMGroup> groups = new ArrayList<PEMGroup>();
        int gid = 0;
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(GROUP)) {
                gid++;
                String name = key.substring(GROUP.length());
                if (names(settings.getProperty(key)).contains(userName)) {
                    groups.add(new PEMGroup(name, gid, powerGroups.contains(name), false, false));
                }
            }
        }
        return groups;
    }

    private static List<String> names(String line) {
        return line == null ? new ArrayList<String>() : Arrays.asList(line.trim().split("\\s*,\\s*"));
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
