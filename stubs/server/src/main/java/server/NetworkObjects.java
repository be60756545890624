// Stand-in for the server's mapping of its network database's objects to the forms that its beans hand
// out: the stand-in network's objects (server.Network) as NASDA managed objects and as alarming objects
// of the FM topology (with the maintenance state that the maintenance mode stand-in keeps and the alarm
// states that the state service stand-in counts); the stand-in
// beans of stubs/server share it.
package server;

import com.jalrorio.oss.fm.ejb.MaintenanceModeBean;
import com.jalrorio.oss.fm.ejb.StateServiceBean;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.FMServiceConstants;
import com.jalrorio.oss.fm.model.RangeCondition;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.irp.impl.AdaptationFactoryProviderBean;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.impl.MOFactoryImpl;

import java.lang.reflect.Array;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NetworkObjects {

    private static AdaptationFactory adaptationFactory;

    private NetworkObjects() {
    }

    /** The adaptation factory of the network's metadata, made on the first call. */
    public static synchronized AdaptationFactory adaptationFactory() {
        if (adaptationFactory == null) {
            adaptationFactory = new AdaptationFactoryProviderBean().getAdaptationFactory();
        }
        return adaptationFactory;
    }

    /** The object's release: its version attribute, else its class's adaptation's latest. */
    public static String release(Network.ManagedObject object) {
        String version = object.attributes.get("version");
        return version != null && Network.get().adaptationReleases(object.objectClass).contains(version) ? version
                : Network.get().adaptationRelease(object.objectClass);
    }

    /** The object as a NASDA managed object of its class and release, with its name and attributes. */
    public static ManagedObject managedObject(Network.ManagedObject object) {
        ManagedObject managedObject = new MOFactoryImpl(adaptationFactory()).newManagedObject(
                MOClassKey.getKey(Network.get().adaptationId(object.objectClass), object.objectClass), release(object), object.id, object.dn);
        managedObject.setModificationTime(new Date(object.modified));
        managedObject.setValue("name", object.name);
        for (Map.Entry<String, String> attribute : new LinkedHashMap<String, String>(object.attributes).entrySet()) {
            if (managedObject.isValid(attribute.getKey())) {
                managedObject.setValue(attribute.getKey(), attribute.getValue());
            }
        }
        return managedObject;
    }

    public static List<ManagedObject> managedObjects(Collection<Network.ManagedObject> objects) {
        List<ManagedObject> managedObjects = new ArrayList<ManagedObject>();
        for (Network.ManagedObject object : objects) {
            managedObjects.add(managedObject(object));
        }
        return managedObjects;
    }

    /**
     * The key of the object's class in its release, as the FM topology holds it: the element management's
     * class of the abbreviation where the network has one (the object's extended class), else its own.
     */
    public static ObjectClassDefKey classKey(Network.ManagedObject object) {
        List<String> equipment = Network.get().equipmentReleases(object.objectClass);
        String version = object.attributes.get("version");
        return equipment.isEmpty() ? ownClassKey(object)
                : ObjectClassDefKey.getKey(AdaptationDefKey.getKey(Network.get().equipmentId,
                        equipment.contains(version) ? version : equipment.get(equipment.size() - 1)), object.objectClass);
    }

    /** The key of the object's class in the network database: of its own adaptation, in its release. */
    private static ObjectClassDefKey ownClassKey(Network.ManagedObject object) {
        return ObjectClassDefKey.getKey(AdaptationDefKey.getKey(Network.get().adaptationId(object.objectClass), release(object)),
                object.objectClass);
    }

    /** The name of an alarming object's attribute group of the class key and source: class#release#adaptation#source. */
    private static String group(ObjectClassDefKey key, String source) {
        return key.getClassAbbreviation() + "#" + key.getAdaptationRelease() + "#" + key.getAdaptationId() + "#" + source;
    }

    /** The object as an alarming object of the FM topology (in NASDA and FM), with its alarm states. */
    public static AlarmingObjectLite alarmingObjectLite(Network.ManagedObject object) {
        return alarmingObjectLites(Collections.singletonList(object)).get(0);
    }

    /**
     * The objects, in their order, as alarming objects of the FM topology (in NASDA and FM), with the alarm
     * states that the state service counts from the FM database, read for all of them at once; no alarms,
     * since 1970, where an object never had one or there is no FM database (the network alone, as in tests).
     */
    public static List<AlarmingObjectLite> alarmingObjectLites(Collection<Network.ManagedObject> objects) {
        Set<String> dns = new HashSet<String>();
        for (Network.ManagedObject object : objects) {
            dns.add(object.dn);
        }
        Map<String, AlarmStateCounter> counters = Collections.emptyMap();
        try {
            counters = new StateServiceBean().fetchAlarmStates(dns);
        } catch (FMServiceException e) {
            // no FM database: no alarms
        }
        List<AlarmingObjectLite> lites = new ArrayList<AlarmingObjectLite>();
        for (Network.ManagedObject object : objects) {
            AlarmStateCounter counter = counters.get(object.dn);
            lites.add(new AlarmingObjectLite(object.id, object.dn, object.name, classKey(object),
                    EnumSet.of(ObjectClassSource.NASDA, ObjectClassSource.FM), null, null, MaintenanceModeBean.state(object.dn),
                    counter != null ? counter : new AlarmStateCounter(0, 0, 0, 0, 0, new Timestamp(0))));
        }
        return lites;
    }

    /** The alarming objects of the network's objects of the DNs, by DN. */
    public static Map<String, AlarmingObjectLite> alarmingObjectLitesByDn(Collection<String> dns) {
        Map<String, AlarmingObjectLite> found = new LinkedHashMap<String, AlarmingObjectLite>();
        for (AlarmingObjectLite lite : alarmingObjectLites(Network.get().objects(dns))) {
            found.put(lite.getDN(), lite);
        }
        return found;
    }

    /** An agent: an object that carries an address, other than a site (whose address is its street's). */
    public static boolean isAgent(Network.ManagedObject object) {
        return object.attributes.containsKey("address") && !object.objectClass.equals("SITE");
    }

    /** The agents, as alarming objects: the agents that the server reaches directly. */
    public static List<AlarmingObjectLite> directlyIntegratedAgents() {
        List<Network.ManagedObject> agents = new ArrayList<Network.ManagedObject>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (isAgent(object)) {
                agents.add(object);
            }
        }
        return alarmingObjectLites(agents);
    }

    /**
     * The object as an alarming object with its name and attributes in the group of its class's NASDA aspect
     * (<class>#<release>#<adaptation>#nasda), which the client maps into that aspect, and where its class key
     * is the element management's, the network database's class key as the extended class def of the group
     * that the key names (class#release#adaptation#fmTopology).
     */
    public static AlarmingObject alarmingObject(Network.ManagedObject object) {
        return alarmingObject(object, alarmingObjectLite(object));
    }

    /** The objects, in their order, as alarming objects (as alarmingObject) by DN, their alarm states read at once. */
    public static Map<String, AlarmingObject> alarmingObjects(List<Network.ManagedObject> objects) {
        List<AlarmingObjectLite> lites = alarmingObjectLites(objects);
        Map<String, AlarmingObject> found = new LinkedHashMap<String, AlarmingObject>();
        for (int i = 0; i < objects.size(); i++) {
            found.put(objects.get(i).dn, alarmingObject(objects.get(i), lites.get(i)));
        }
        return found;
    }

    private static AlarmingObject alarmingObject(Network.ManagedObject object, AlarmingObjectLite lite) {
        Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        attributes.put("name", object.name);
        attributes.putAll(object.attributes);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
        ObjectClassDefKey own = ownClassKey(object);
        groups.put(group(own, "nasda"), attributes);
        ObjectClassDefKey key = classKey(object);
        if (!key.getAdaptationId().equals(own.getAdaptationId())) {
            groups.put(group(key, "fmTopology"),
                    Collections.<String, Object>singletonMap(FMServiceConstants.EXTENDED_CLASS_DEF.getName(), own));
        }
        String dn = object.dn;
        return new AlarmingObject(lite, dn.substring(dn.lastIndexOf('-') + 1),
                new Date(object.modified), groups);
    }

    /**
     * Whether the object meets the search condition on its name, DN (distinguishedName) or attribute: the
     * operator of OperatorRepository (IgnoreCase, or the condition's flag, compares without case), a list
     * condition's value a collection or array (any of it), a like's wildcards SQL's or standard, between's a
     * RangeCondition; numbers compare as numbers. An object without the attribute meets the negated operators.
     */
    public static boolean meets(Network.ManagedObject object, Condition condition) {
        String attribute = condition.getAttributeName();
        String value = "name".equals(attribute) ? object.name : "distinguishedName".equals(attribute) ? object.dn
                : object.attributes.get(attribute);
        String operator = condition.getOperator();
        boolean ignoreCase = condition.isCaseInsensitive() || operator.endsWith("IgnoreCase");
        String op = operator.replace("IgnoreCase", "");
        Object given = condition.getValue();
        if (value == null) {
            return op.startsWith("not");
        }
        if (given instanceof RangeCondition) {
            RangeCondition range = (RangeCondition) given;
            return compare(value, String.valueOf(range.getLow())) >= 0 && compare(value, String.valueOf(range.getHigh())) <= 0;
        }
        List<String> wanted = new ArrayList<String>();
        if (given instanceof Collection) {
            for (Object each : (Collection<?>) given) {
                wanted.add(String.valueOf(each));
            }
        } else if (given != null && given.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(given); i++) {
                wanted.add(String.valueOf(Array.get(given, i)));
            }
        } else {
            wanted.add(String.valueOf(given));
        }
        String actual = ignoreCase ? value.toLowerCase() : value;
        boolean any = false;
        for (String each : wanted) {
            String w = ignoreCase ? each.toLowerCase() : each;
            boolean hit;
            if (op.equals("like") || op.equals("notLike")) {
                hit = actual.matches(("\\Q" + w + "\\E").replace("*", "\\E.*\\Q").replace("%", "\\E.*\\Q")
                        .replace("?", "\\E.\\Q").replace("_", "\\E.\\Q"));
            } else if (op.startsWith("less") || op.startsWith("greater")) {
                int order = compare(actual, w);
                hit = op.equals("lessThan") ? order < 0 : op.equals("lessThanOrEqual") ? order <= 0
                        : op.equals("greaterThan") ? order > 0 : order >= 0;
            } else {
                hit = actual.equals(w);
            }
            any |= hit;
        }
        return op.startsWith("not") ? !any : any;
    }

    /** Compares as numbers where both are integers (a site's priority), else as strings. */
    private static int compare(String actual, String wanted) {
        try {
            return Long.compare(Long.parseLong(actual.trim()), Long.parseLong(wanted.trim()));
        } catch (NumberFormatException e) {
            return actual.compareTo(wanted);
        }
    }
}
