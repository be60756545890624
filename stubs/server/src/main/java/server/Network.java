// Stand-in for the network that the server's network database holds: the classes and managed objects
// of the stand-in server's network file (stubs/server/network.properties), read once; what the beans'
// stand-ins create, change or delete is kept here while the program runs and published on
// jms/MOFDMONotificationTopic, as the network database's side tells the FM services of its changes.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.Topic;
import javax.naming.InitialContext;

import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.mdb.model.NotificationType;
import com.jalrorio.oss.fm.mdb.model.OperationType;

public final class Network {

    /** The system property that names the network file's URL. */
    public static final String NETWORK = "network.url";

    private static Network network;

    /** A managed object: its global id, DN, class, name, parent's DN (null for a root) and attributes. */
    public static final class ManagedObject {
        public final long id;
        public final String dn;
        public final String objectClass;
        public final String parent;
        public volatile String name;
        /** When the object was read or last changed (ms since 1970). */
        public volatile long modified = System.currentTimeMillis();
        public final Map<String, String> attributes = Collections.synchronizedMap(new LinkedHashMap<String, String>());

        ManagedObject(long id, String dn, String name) {
            this.id = id;
            this.dn = dn;
            this.name = name;
            int slash = dn.lastIndexOf('/');
            String last = dn.substring(slash + 1);
            this.objectClass = last.substring(0, last.indexOf('-') < 0 ? last.length() : last.indexOf('-'));
            this.parent = slash < 0 ? null : dn.substring(0, slash);
        }
    }

    public final String adaptationId;
    public final String adaptationRelease;
    /** The adaptation's releases, oldest first; {@link #adaptationRelease} is the latest. */
    public final List<String> adaptationReleases = new ArrayList<String>();
    /** The element management's adaptation; null where the file names none. */
    public final String equipmentId;
    private final List<String> equipmentReleases = new ArrayList<String>();
    /** By class, the id and releases of its adaptation where it is not {@link #adaptationId}'s. */
    private final Map<String, List<String>> classAdaptations = new LinkedHashMap<String, List<String>>();
    private final Map<String, List<String>> classes = new LinkedHashMap<String, List<String>>();
    private final Map<String, ManagedObject> objects = new LinkedHashMap<String, ManagedObject>();
    private long lastId;
    /** By relationship (site, maintenance region, working set...), the DNs that each object's DN relates to. */
    private final Map<String, Map<String, Set<String>>> relations = new LinkedHashMap<String, Map<String, Set<String>>>();

    private Network(Properties file, List<String> order) {
        String[] adaptation = file.getProperty("adaptation", "").trim().split("\\s+");
        adaptationId = adaptation[0];
        adaptationRelease = adaptation.length > 1 ? adaptation[adaptation.length - 1] : "";
        for (int i = 1; i < adaptation.length; i++) {
            adaptationReleases.add(adaptation[i]);
        }
        String[] equipment = file.getProperty("equipment", "").trim().split("\\s+");
        equipmentId = equipment[0].isEmpty() ? null : equipment[0];
        equipmentReleases.addAll(Arrays.asList(equipment).subList(1, equipment.length));
        for (String key : order) {
            String value = file.getProperty(key).trim();
            if (key.startsWith("adaptation.")) {
                classAdaptations.put(key.substring("adaptation.".length()), new ArrayList<String>(Arrays.asList(value.split("\\s+"))));
            } else if (key.startsWith("relation.")) {
                // relation.<relationship>.<target DN> = <DN>, ...: the objects that relate to the target
                int dot = key.indexOf('.', "relation.".length());
                for (String dn : value.split(",")) {
                    relate(key.substring("relation.".length(), dot), dn.trim(), key.substring(dot + 1), true);
                }
            } else if (key.startsWith("class.")) {
                List<String> parents = new ArrayList<String>();
                for (String parent : value.split(",")) {
                    if (!parent.trim().isEmpty()) {
                        parents.add(parent.trim());
                    }
                }
                classes.put(key.substring("class.".length()), parents);
            } else if (!key.equals("adaptation") && !key.equals("equipment")) {
                String[] fields = value.split(";");
                ManagedObject object = new ManagedObject(++lastId, key, fields[0].trim());
                for (int i = 1; i < fields.length; i++) {
                    int equals = fields[i].indexOf('=');
                    if (equals > 0) {
                        object.attributes.put(fields[i].substring(0, equals).trim(), fields[i].substring(equals + 1).trim());
                    }
                }
                objects.put(key, object);
            }
        }
    }

    /** The network of the file that {@value #NETWORK} names, read on the first call; empty without it. */
    public static synchronized Network get() {
        if (network == null) {
            // By key: a DN comes after its parent's (the file's order is not kept by Properties)
            Properties file = Settings.read(NETWORK);
            network = new Network(file, new ArrayList<String>(new TreeSet<String>(file.stringPropertyNames())));
        }
        return network;
    }

    /** The class abbreviations, by name. */
    public synchronized List<String> classes() {
        return new ArrayList<String>(classes.keySet());
    }

    /** The id of the class's adaptation. */
    public synchronized String adaptationId(String objectClass) {
        List<String> adaptation = classAdaptations.get(objectClass);
        return adaptation == null ? adaptationId : adaptation.get(0);
    }

    /** The releases of the class's adaptation, oldest first. */
    public synchronized List<String> adaptationReleases(String objectClass) {
        List<String> adaptation = classAdaptations.get(objectClass);
        return adaptation == null ? new ArrayList<String>(adaptationReleases) : new ArrayList<String>(adaptation.subList(1, adaptation.size()));
    }

    /** The latest release of the class's adaptation. */
    public synchronized String adaptationRelease(String objectClass) {
        List<String> releases = adaptationReleases(objectClass);
        return releases.isEmpty() ? "" : releases.get(releases.size() - 1);
    }

    /**
     * The releases of the element management's class of the class's abbreviation, oldest first: its
     * adaptation has one of each class of {@link #adaptationId}; none for another class.
     */
    public synchronized List<String> equipmentReleases(String objectClass) {
        return adaptationId(objectClass).equals(adaptationId) ? new ArrayList<String>(equipmentReleases) : new ArrayList<String>();
    }

    /** The classes that may contain objects of the class. */
    public synchronized List<String> parentClasses(String objectClass) {
        List<String> parents = classes.get(objectClass);
        return parents == null ? new ArrayList<String>() : new ArrayList<String>(parents);
    }

    /** The classes whose objects objects of the class may contain. */
    public synchronized List<String> childClasses(String objectClass) {
        List<String> children = new ArrayList<String>();
        for (Map.Entry<String, List<String>> entry : classes.entrySet()) {
            if (entry.getValue().contains(objectClass)) {
                children.add(entry.getKey());
            }
        }
        return children;
    }

    /** The attribute names of the class: name and those its objects have. */
    public synchronized List<String> attributes(String objectClass) {
        List<String> names = new ArrayList<String>();
        names.add("name");
        for (ManagedObject object : ofClass(objectClass)) {
            for (String name : object.attributes.keySet()) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /** A global id that no object has had yet (for what the network keeps beside its objects). */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** The object of the global id; null where none has it. */
    public synchronized ManagedObject object(long id) {
        for (ManagedObject object : objects.values()) {
            if (object.id == id) {
                return object;
            }
        }
        return null;
    }

    public synchronized ManagedObject object(String dn) {
        return objects.get(dn);
    }

    public synchronized List<ManagedObject> objects() {
        return new ArrayList<ManagedObject>(objects.values());
    }

    /** The objects of the DNs, in their order; DNs that name none are left out. */
    public synchronized List<ManagedObject> objects(Collection<String> dns) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (String dn : dns) {
            if (objects.containsKey(dn)) {
                found.add(objects.get(dn));
            }
        }
        return found;
    }

    /** The objects under the DN (the roots for null). */
    public synchronized List<ManagedObject> children(String dn) {
        List<ManagedObject> children = new ArrayList<ManagedObject>();
        for (ManagedObject object : objects.values()) {
            if (dn == null ? object.parent == null : dn.equals(object.parent)) {
                children.add(object);
            }
        }
        return children;
    }

    public synchronized List<ManagedObject> ofClass(String objectClass) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject object : objects.values()) {
            if (object.objectClass.equals(objectClass)) {
                found.add(object);
            }
        }
        return found;
    }

    /** A new object under its DN; an object that the DN names already is refused. */
    public synchronized ManagedObject create(String dn, String name, Map<String, String> attributes) {
        if (objects.containsKey(dn)) {
            throw new IllegalArgumentException("object exists: " + dn);
        }
        ManagedObject object = new ManagedObject(++lastId, dn, name);
        object.attributes.putAll(attributes);
        objects.put(dn, object);
        publish(OperationType.CREATE, Collections.singletonList(object));
        return object;
    }

    /** Changes the object's name (where not null) and attributes; null where the DN names none. */
    public synchronized ManagedObject update(String dn, String name, Map<String, String> attributes) {
        ManagedObject object = objects.get(dn);
        if (object != null) {
            if (name != null) {
                object.name = name;
            }
            object.attributes.putAll(attributes);
            publish(OperationType.UPDATE, Collections.singletonList(object));
            object.modified = System.currentTimeMillis();
        }
        return object;
    }

    /** Deletes the object and those under it, and their relationships; false where the DN names none. */
    public synchronized boolean delete(String dn) {
        List<String> deleted = new ArrayList<String>();
        List<ManagedObject> gone = new ArrayList<ManagedObject>();
        for (ManagedObject other : objects.values()) {
            if (other.dn.equals(dn) || other.dn.startsWith(dn + "/")) {
                deleted.add(other.dn);
                gone.add(other);
            }
        }
        for (Map<String, Set<String>> relation : relations.values()) {
            relation.keySet().removeIf(source -> source.equals(dn) || source.startsWith(dn + "/"));
            for (Set<String> targets : relation.values()) {
                targets.removeIf(target -> target.equals(dn) || target.startsWith(dn + "/"));
            }
        }
        if (!deleted.isEmpty()) {
            publish(OperationType.DELETE, gone);
        }
        objects.keySet().removeAll(deleted);
        return deleted.contains(dn);
    }

    /**
     * Tells of a change of the objects on jms/MOFDMONotificationTopic: an object message of an
     * AlarmingObjectEvent with the objects (global id, DN, alarming object) and their parents
     * (PARENT_ALARMING_OBJECTS, by DN), its properties ObjectType (nasda), OperationType and numOfObjects. A failure is logged: the change stands.
     */
    private void publish(OperationType operation, List<ManagedObject> changed) {
        List<AlarmingObjectInfo> infos = new ArrayList<AlarmingObjectInfo>();
        HashMap<String, AlarmingObjectInfo> parents = new HashMap<String, AlarmingObjectInfo>();
        for (ManagedObject object : changed) {
            infos.add(info(object));
            ManagedObject parent = object.parent == null ? null : objects.get(object.parent);
            if (parent != null) {
                parents.put(parent.dn, info(parent));
            }
        }
        AlarmingObjectEvent event = new AlarmingObjectEvent(infos);
        event.setEventProperty("PARENT_ALARMING_OBJECTS", parents);
        try {
            InitialContext context = new InitialContext();
            TopicConnection connection = ((TopicConnectionFactory) context.lookup("jms/FM.SERVER.TCF")).createTopicConnection();
            try {
                TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
                ObjectMessage message = session.createObjectMessage(event);
                message.setStringProperty("ObjectType", NotificationType.NASDA.getValue());
                message.setIntProperty("OperationType", operation.getValue());
                message.setIntProperty("numOfObjects", changed.size());
                session.createPublisher((Topic) context.lookup("jms/MOFDMONotificationTopic")).publish(message);
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            Logger.getLogger(Network.class.getName()).log(Level.WARNING, "cannot publish the change of " + infos.size() + " objects", e);
        }
    }

    private static AlarmingObjectInfo info(ManagedObject object) {
        return new AlarmingObjectInfo(object.id, object.dn, NetworkObjects.alarmingObject(object));
    }

    /** Relates the object of the DN to the target's (or no longer, for add false) by the relationship. */
    public synchronized void relate(String relationship, String dn, String target, boolean add) {
        Map<String, Set<String>> relation = relations.computeIfAbsent(relationship, r -> new LinkedHashMap<String, Set<String>>());
        Set<String> targets = relation.computeIfAbsent(dn, d -> new LinkedHashSet<String>());
        if (add) {
            targets.add(target);
        } else {
            targets.remove(target);
        }
    }

    /** The DNs that the object of the DN relates to by the relationship. */
    public synchronized List<String> related(String relationship, String dn) {
        Map<String, Set<String>> relation = relations.get(relationship);
        return relation == null || !relation.containsKey(dn) ? new ArrayList<String>() : new ArrayList<String>(relation.get(dn));
    }

    /** The DNs of the objects that relate to the target's DN by the relationship. */
    public synchronized List<String> relating(String relationship, String target) {
        List<String> sources = new ArrayList<String>();
        Map<String, Set<String>> relation = relations.get(relationship);
        if (relation != null) {
            for (Map.Entry<String, Set<String>> entry : relation.entrySet()) {
                if (entry.getValue().contains(target)) {
                    sources.add(entry.getKey());
                }
            }
        }
        return sources;
    }
}
