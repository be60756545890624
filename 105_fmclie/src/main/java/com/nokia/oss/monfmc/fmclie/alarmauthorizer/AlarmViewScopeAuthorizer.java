package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.descor.coraut.authorizer.Authorizer;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class AlarmViewScopeAuthorizer extends BaseAlarmViewScopeAuthorizer {

    private static final String CLASS_NAME = AlarmViewScopeAuthorizer.class.getSimpleName();
    private static final String METHOD_NAME = "isAuthorized";
    private static final Logger LOGGER = Logger.getLogger(AlarmViewScopeAuthorizer.class.getName());
    
    public AlarmViewScopeAuthorizer() {
        super();
    }

    public AlarmViewScopeAuthorizer(AlarmViewPermissionFetcher alarmViewPermissionFetcher, Authorizer authorizer) {
        super(alarmViewPermissionFetcher, authorizer);
    }

    /**
     * Checks the authorization of gid and DN combination. The authorization result is based on the multiton caching of gid and DN
     * combination. This tries to add the missed gid and DN combination to cache by load the authorization data of alarm view
     * permission into cache using {@link #loadAlarmViewPermissons(java.util.Map)} If the gid and DN combination is cached
     * then this return the authorization data of it otherwise it returns false.
     *
     * @param gid and dn combination native system object id and distinguished name
     * @return true if the gid and dn combination authorized for alarm view permission otherwise false
     */
    public boolean isAuthorized(Long gid, String dn) {

        // Invalid input returns before the lookup. A valid gid always gets an entry from the map
        // overload, so unboxing the result has a value.
        boolean validObject = !notValidObject(gid, dn);
        if (!validObject) {
            LOGGER.log(Level.WARNING, "Invalid object: gid - {0}, dn - {1}", new Object[]{gid, dn});
            return false;
        }
        Map<Long, String> objects = new HashMap<Long, String>(1);
        objects.put(gid, dn);
        return isAuthorized(objects).get(gid);
    }
    
    /**
     * Checks the authorization of provided gid and distinguished name combination. The authorization result is based on the
     * multiton caching of gid and DN combination. This tries to add the missed gid and DN combination to cache by load the
     * authorization data of alarm view permission into cache using {@link #loadAlarmViewPermissons(java.util.Map)} If the gid
     * and DN combination is cached then it returns the authorization data otherwise it returns false.
     *
     * @param objects - gid and DN combinations to check the authorization
     */
    public Map<Long, Boolean> isAuthorized(Map<Long, String> objects) {
        // The result has an entry for every input gid: TRUE for admins, otherwise the cached
        // value, with invalid or unresolved objects set to FALSE. Null or empty input gives an
        // empty map.
        LOGGER.entering(CLASS_NAME, METHOD_NAME, objects);
        
        Map<Long, Boolean> alarmViewPermissions = new HashMap<Long, Boolean>(1);

        if (objects == null || objects.isEmpty()) {
            LOGGER.log(Level.WARNING, "Null or empty input received");
            return alarmViewPermissions;
        }

        // Admin user authorized always
        if (isAdmin()) {
            // Admins bypass both caches and the DataAgent.
            fillAlarmViewPermissionsForAdmin(objects, alarmViewPermissions);
        } else {
            fillAlarmViewPermissionsForNonAdmin(objects, alarmViewPermissions);
        }
        LOGGER.log(Level.FINEST, "Alarm view authroized data: {0}", alarmViewPermissions);
        LOGGER.exiting(CLASS_NAME, METHOD_NAME);
        return alarmViewPermissions;
    }

    private void fillAlarmViewPermissionsForAdmin(Map<Long, String> objects, Map<Long, Boolean> alarmViewPermissions) {

        for (Long gid : objects.keySet()) {
            alarmViewPermissions.put(gid, Boolean.TRUE);
        }

    }

    private void fillAlarmViewPermissionsForNonAdmin(Map<Long, String> objects, Map<Long, Boolean> alarmViewPermissions) {
        // The first pass answers from the cache. Only the misses are loaded and checked again; the
        // boolean returned by loading is ignored because the second pass decides.
        Map<Long, String> missed = traverseObjects(objects, alarmViewPermissions);
        if (missed.isEmpty()) {
            // Requested objects by user already available in cache
            LOGGER.log(Level.FINER, "Objects authorization data already available");
        } else {
            LOGGER.log(Level.FINER, "Missed objects from cache: {0}", missed);
            // Try loading the permissions for all the missed objects
            // One more chance check
            loadAlarmViewPermissons(missed);
            Map<Long, String> stillMissed = traverseObjects(missed, alarmViewPermissions);
            // Anything still unresolved after loading becomes FALSE. This includes objects the
            // DataAgent reply listed as neither authorized nor unauthorized.
            fillMissingObjs(alarmViewPermissions, stillMissed);
        }
    }

    private Map<Long, String> traverseObjects(Map<Long, String> objects, Map<Long, Boolean> alarmViewPermissions) {

        Map<Long, String> missedObjs = new HashMap<Long, String>(0);
        for (Map.Entry<Long, String> entry : objects.entrySet()) {
            Long gid = entry.getKey();
            String dn = entry.getValue();
            boolean invalidObject = notValidObject(gid, dn);
            if (invalidObject) {
                // Invalid object will deem it as authorized false
                LOGGER.log(Level.WARNING, "Assigning authorization as FALSE as input object is not valid: {0} - {1}", new Object[]{gid, dn});
                fillAlarmViewPermissions(alarmViewPermissions, gid, Boolean.FALSE);
            } else {
                boolean missedObj = fillAlarmViewPermissions(alarmViewPermissions, gid);
                if (missedObj) {
                    missedObjs.put(gid, dn);
                }
            }
        }

        return missedObjs;
    }

    /**
     * Returns true only when the gid is in neither cache; in that case nothing is put into the
     * result.
     */
    private boolean fillAlarmViewPermissions(Map<Long, Boolean> alarmViewPermissions, Long gid) {
        boolean missed = false;
        // The authorized cache is consulted first, so if a gid sits in both caches, TRUE is
        // returned.
        Boolean authObj = getAuthorized(gid);
        if (authObj == null) {
            Boolean unauthObj = getUnAuthorized(gid);
            if (unauthObj == null) {
                missed = true;
            } else {
                fillAlarmViewPermissions(alarmViewPermissions, gid, unauthObj);
            }
        } else {
            fillAlarmViewPermissions(alarmViewPermissions, gid, authObj);
        }
        return missed;
    }

    private void fillMissingObjs(Map<Long, Boolean> alarmViewPermissions, Map<Long, String> stillMissed) {
        if (!stillMissed.isEmpty()) {
            LOGGER.log(Level.SEVERE, "Unable to get authorization data for objects: {0}", stillMissed);
            // Consider this as unauthroized
            for (Map.Entry<Long, String> entry : stillMissed.entrySet()) {
                fillAlarmViewPermissions(alarmViewPermissions, entry.getKey(), Boolean.FALSE);
            }
        }
    }

    private void fillAlarmViewPermissions(Map<Long, Boolean> alarmViewPermissions, Long gid, Boolean authorization) {
        alarmViewPermissions.put(gid, authorization);
    }
}
