// Stand-in for the server's mapping of its network database's objects to the forms that its beans hand
// out: the stand-in network's objects (server.Network) as NASDA managed objects and as alarming objects
// of the FM topology (with the maintenance state that the maintenance mode stand-in keeps and the alarm
// states that the state service stand-in counts); the stand-in
// beans of stubs/server share it.
package server;

import com.jalrorio.oss.fm.ejb.MaintenanceModeBean;
import com.jalrorio.oss.fm.ejb.StateServiceBean;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.irp.impl.AdaptationFactoryProviderBean;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.impl.MOFactoryImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** The key of the object's class in its release. */
    public static ObjectClassDefKey classKey(Network.ManagedObject object) {
        return ObjectClassDefKey.getKey(AdaptationDefKey.getKey(Network.get().adaptationId(object.objectClass), release(object)),
                object.objectClass);
    }

    /** The object as an alarming object of the FM topology (in NASDA and FM), with its alarm states. */
    public static AlarmingObjectLite alarmingObjectLite(Network.ManagedObject object) {
        return new AlarmingObjectLite(object.id, object.dn, object.name, classKey(object),
                EnumSet.of(ObjectClassSource.NASDA, ObjectClassSource.FM), null, null, MaintenanceModeBean.state(object.dn),
                alarmStates(object.dn));
    }

    /**
     * The object's alarm states as the state service counts them from the FM database; no alarms, since
     * 1970, where the object never had one or there is no FM database (the network alone, as in tests).
     */
    private static AlarmStateCounter alarmStates(String dn) {
        try {
            AlarmStateCounter counter = new StateServiceBean().fetchAlarmStates(Collections.singleton(dn)).get(dn);
            if (counter != null) {
                return counter;
            }
        } catch (FMServiceException e) {
            // no FM database: no alarms
        }
        return new AlarmStateCounter(0, 0, 0, 0, 0, new Timestamp(0));
    }

    /** The object as an alarming object with its attributes in one group, "Attributes". */
    public static AlarmingObject alarmingObject(Network.ManagedObject object) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
        groups.put("Attributes", new LinkedHashMap<String, Object>(object.attributes));
        String dn = object.dn;
        return new AlarmingObject(alarmingObjectLite(object), dn.substring(dn.lastIndexOf('-') + 1),
                new Date(object.modified), groups);
    }
}
