// Stand-in for the authorization data that the server's authorization service (PEM) holds: the users'
// grants, roles, groups and scopes of the stand-in server's permissions file
// (stubs/server/permissions.properties), read once; what the beans' stand-ins change is kept here while
// the program runs. The query, management and user administration beans' stand-ins answer from it.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class Permissions {

    /** The system property that names the permissions file's URL. */
    public static final String PERMISSIONS = "pem.permissions.url";

    private static Permissions permissions;

    /** A role: its name, presentation (shown name), description and object/operation permissions. */
    public static final class Role {
        public final String name;
        public volatile String presentation;
        public volatile String description;
        public final Set<String> permissions = new LinkedHashSet<String>();

        public Role(String name, String presentation, String description) {
            this.name = name;
            this.presentation = presentation;
            this.description = description;
        }
    }

    /** user and user@scopeType/scope: the object/operation permissions a user holds besides its groups' roles. */
    public final Map<String, Set<String>> users = new LinkedHashMap<String, Set<String>>();
    public final Map<String, Role> roles = new LinkedHashMap<String, Role>();
    /** A group's members. */
    public final Map<String, Set<String>> groups = new LinkedHashMap<String, Set<String>>();
    public final Set<String> powerGroups = new LinkedHashSet<String>();
    /** A group's roles. */
    public final Map<String, Set<String>> groupRoles = new LinkedHashMap<String, Set<String>>();
    /** group/role: the scopeType/scope entries attached to the group's role. */
    public final Map<String, Set<String>> scopes = new LinkedHashMap<String, Set<String>>();
    /** A permission domain's object/operation entries. */
    public final Map<String, List<String>> domains = new LinkedHashMap<String, List<String>>();
    /** The DNs of the network file's objects that are maintenance regions. */
    public final List<String> regions = new ArrayList<String>();
    /** A network view scope's id: its name and its parent's id (0 for the top). */
    public final Map<String, String[]> views = new LinkedHashMap<String, String[]>();

    private Permissions(Properties file, List<String> order) {
        for (String key : order) {
            List<String> values = names(file.getProperty(key));
            if (key.startsWith("role/")) {
                Role role = new Role(key.substring("role/".length()), key.substring("role/".length()), "");
                role.permissions.addAll(values);
                roles.put(role.name, role);
            } else if (key.startsWith("group/")) {
                groups.put(key.substring("group/".length()), new LinkedHashSet<String>(values));
            } else if (key.startsWith("roles/")) {
                groupRoles.put(key.substring("roles/".length()), new LinkedHashSet<String>(values));
            } else if (key.startsWith("scopes/")) {
                scopes.put(key.substring("scopes/".length()), new LinkedHashSet<String>(values));
            } else if (key.startsWith("domain/")) {
                domains.put(key.substring("domain/".length()), values);
            } else if (key.startsWith("networkView/")) {
                String[] view = file.getProperty(key).split(";");
                views.put(key.substring("networkView/".length()), new String[] { view[0].trim(), view.length > 1 ? view[1].trim() : "0" });
            } else if (key.equals("powerGroups")) {
                powerGroups.addAll(values);
            } else if (key.equals("maintenanceRegions")) {
                regions.addAll(values);
            } else {
                users.put(key, new LinkedHashSet<String>(values));
            }
        }
    }

    /** The authorization data of the file that {@value #PERMISSIONS} names, read on the first call; empty without it. */
    public static synchronized Permissions get() {
        if (permissions == null) {
            final List<String> order = new ArrayList<String>();
            Properties file = new Properties() {
                private static final long serialVersionUID = 1L;

                @Override
                public synchronized Object put(Object key, Object value) {
                    order.remove(key);
                    order.add((String) key);
                    return super.put(key, value);
                }
            };
            Settings.read(PERMISSIONS, file);
            permissions = new Permissions(file, order);
        }
        return permissions;
    }

    /** The entries of a line, separated by commas. */
    public static List<String> names(String line) {
        List<String> names = new ArrayList<String>();
        if (line != null) {
            for (String name : line.split(",")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }

    /** The groups that list the user. */
    public synchronized List<String> groupsOf(String user) {
        List<String> found = new ArrayList<String>();
        for (Map.Entry<String, Set<String>> group : groups.entrySet()) {
            if (group.getValue().contains(user)) {
                found.add(group.getKey());
            }
        }
        return found;
    }

    /**
     * The object/operation permissions that the user holds outside any scope (scope null) or in the
     * scopeType/scope: its own line's and those of its groups' roles (for a scope, where the scope is
     * attached to the group's role).
     */
    public synchronized Set<String> held(String user, String scope) {
        Set<String> held = new LinkedHashSet<String>();
        Set<String> own = users.get(scope == null ? user : user + "@" + scope);
        if (own != null) {
            held.addAll(own);
        }
        for (String group : groupsOf(user)) {
            for (String role : groupRoles.getOrDefault(group, new LinkedHashSet<String>())) {
                Set<String> attached = scopes.get(group + "/" + role);
                if (roles.containsKey(role) && (scope == null || attached != null && attached.contains(scope))) {
                    held.addAll(roles.get(role).permissions);
                }
            }
        }
        return held;
    }

    /** The scopeType/scope entries in which the user holds anything. */
    public synchronized Set<String> scopesOf(String user) {
        Set<String> found = new LinkedHashSet<String>();
        for (String key : users.keySet()) {
            if (key.startsWith(user + "@")) {
                found.add(key.substring(user.length() + 1));
            }
        }
        for (String group : groupsOf(user)) {
            for (String role : groupRoles.getOrDefault(group, new LinkedHashSet<String>())) {
                found.addAll(scopes.getOrDefault(group + "/" + role, new LinkedHashSet<String>()));
            }
        }
        return found;
    }

    /**
     * The scopeType/scope entry of a scope: maintenance regions and network views by their own type, the
     * other types (network elements of a region or of a parent element, parent elements) as objects that
     * the network element access covers, networkElement/gid.
     */
    public static String scopeKey(String scopeType, String scope) {
        return ("maintenanceRegion".equals(scopeType) || "networkView".equals(scopeType) ? scopeType : "networkElement") + "/" + scope;
    }

    /** The global id of a managed object of the network. */
    public static long gid(Network.ManagedObject object) {
        return object.id;
    }

    /** The managed object of the global id; null where none has it. */
    public static Network.ManagedObject object(long gid) {
        return Network.get().object(gid);
    }
}
