package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.data.ObjectsPermissionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Provides the authorization service of alarm view permission for the objects from the local caching of already loaded
 * authorization data. This essentially fetches the authorization data for requested gids from DataAgent module and loads
 * to cache, in cases where objects are missed in the cache.
 * 
 */
public class BaseAlarmViewScopeAuthorizer {

    private static final String CLASS_NAME = BaseAlarmViewScopeAuthorizer.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(BaseAlarmViewScopeAuthorizer.class.getName());
    /**
     * Static, so all instances share the same caches and lock, and a load done by one instance
     * serves the others.
     */
    private static Map<Long, Boolean> authorized;
    private static Map<Long, Boolean> unauthorized;
    private static final Object LOCK = new Object();
    private Authorizer authorizer;
    private AlarmViewPermissionFetcher alarmViewPermissionFetcher;

    static {
        // Capacities are read once, at class load. A non-numeric property makes class
        // initialization fail.
        int authObjsCapacity = Integer.parseInt(System.getProperty("monitor.default.authorized.objs.cache.size", "50000"));
        LOGGER.log(Level.CONFIG, "Authorized objects cache capacity: {0}", authObjsCapacity);
        authorized = Collections.synchronizedMap(new ViewScopeCache(authObjsCapacity));
        int unAuthObjsCapacity = Integer.parseInt(System.getProperty("monitor.default.unauthorized.objs.cache.size", "50000"));
        unauthorized = Collections.synchronizedMap(new ViewScopeCache(unAuthObjsCapacity));
        LOGGER.log(Level.CONFIG, "Unauthorized objects cache capacity: {0}", unAuthObjsCapacity);
    }

    public BaseAlarmViewScopeAuthorizer() {
        // The default constructor takes the Authorizer from the global Lookup. The other
        // constructor lets callers pass their own collaborators.
        this(new AlarmViewPermissionFetcher(), Lookup.getDefault().lookup(Authorizer.class));
    }

    public BaseAlarmViewScopeAuthorizer(AlarmViewPermissionFetcher alarmViewPermissionFetcher, Authorizer authorizer) {
        this.alarmViewPermissionFetcher = alarmViewPermissionFetcher;
        this.authorizer = authorizer;
    }

    public static boolean notValidObject(Long gid, String dn) {
        return !isValidGid(gid) || !isValidDn(dn);
    }

    
    public boolean isAdmin() {
        return authorizer.isAdminUser();
    }
    
    /**
     * Fetches authorization data for given objects from DataAgent and load it to cache. This is checks the missed objects and
     * load it into cache, which is a common logic for alarm view permission and alarm operation permission checks. Invalid
     * objects are skipped and nothing is loaded for admin users.
     * 
     * @param objects - to load authorization data
     * @return true if authorization data loaded successfully for all objects otherwise false
     */
    public boolean loadAlarmViewPermissons(Map<Long, String> objects) {
        LOGGER.entering(CLASS_NAME, "loadAuthorization", objects);
        boolean loaded = false;
        
        // For an admin user, or for null or empty input, nothing is loaded and false is returned.
        if(shouldLoadPermissions(objects)){ 
            
            //Check before wait for lock and quick return if nothing missed
            Map<Long, String> missed = findMissingFromCache(objects);

            if (!missed.isEmpty()) {
                try {
                    // On AgentException the method returns false. Batches cached before the
                    // failure stay cached.
                    loaded = loadMissed(missed);
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, "Unable to load authorization for alarm view", e);
                }
            }
        }
        
        LOGGER.exiting(CLASS_NAME, "loadAuthorization", loaded);
        
        return loaded;
    }

    protected Boolean getAuthorized(Long gid) {
        return authorized.get(gid);
    }
    
    protected Boolean getUnAuthorized(Long gid) {
        return unauthorized.get(gid);
    }
    
    //Loads the missed objects in batches under a shared lock
    private boolean loadMissed(Map<Long, String> objects) throws AgentException {

        LOGGER.log(Level.FINE, "Trying to acquire the lock... {0}", Thread.currentThread().getName());
        boolean loaded = false;
        // Only one load runs at a time across all instances. The misses are computed again under
        // the lock because another thread may have loaded them while this one waited.
        synchronized (LOCK) {

            LOGGER.log(Level.FINE, "Acquired the lock: {0}", Thread.currentThread().getName());
            //Check again, just in case the missed object already loaded by the previous thread
            Map<Long, String> missed = findMissingFromCache(objects);
            
            if (missed.isEmpty()) {
                LOGGER.log(Level.FINE, "Missed objects already loaded: {0}", objects);
            } else {
                // Keys are sorted so that each batch maps to one contiguous subMap range of
                // sortedObjs.
                List<Long> gids = new ArrayList<Long>(objects.keySet());
                Collections.sort(gids);
                TreeMap<Long, String> sortedObjs = new TreeMap<Long, String>(objects);
                //only for debugging purpose
                LOGGER.log(Level.FINEST, "Gids size: {0}, Sorted objects size: {1}, Sorted gids: {2}, Sorted objects: {3}",
                        new Object[]{gids.size(), sortedObjs.size(), gids, sortedObjs});
                //Load the authorization for each of the subset of gids and load it to cache
                while (!gids.isEmpty()) {
                    ObjectsPermissionData alarmViewPermissions = loadAlarmViewPermissions(gids, sortedObjs);
                    loadToCache(alarmViewPermissions);
                    //Now remove the sub set gids from gids in order to grab next batch of objects to be sent to DataAgent
                    int subSetGidsSize = alarmViewPermissionFetcher.getSubSetGidsSize();
                    LOGGER.log(Level.FINEST, "Sub gids size: {0}", new Object[]{subSetGidsSize});
                    // Each pass drops the batch just fetched. A non-empty list always yields a
                    // batch of at least one gid, so the loop ends.
                    gids = gids.subList(subSetGidsSize, gids.size());
                    //For debugging purpose
                    LOGGER.log(Level.FINEST, "Left over gids size: {0}, gids: {1}", new Object[]{gids.size(), gids});
                }
                loaded = true;
            }
        }
        LOGGER.log(Level.FINE, "Released the lock: {0}", Thread.currentThread().getName());
        return loaded;
    }

    private ObjectsPermissionData loadAlarmViewPermissions(List<Long> gids, TreeMap<Long, String> sortedObjs) throws AgentException {
        return alarmViewPermissionFetcher.fetchAlarmViewPermissions(gids, sortedObjs);
    }

    private void loadToCache(ObjectsPermissionData alarmViewPermissions) {

        // Authorized objects go into one cache as TRUE and unauthorized ones into the other as
        // FALSE. Objects in neither list stay missing.
        Map<Long, String> authorizedObjs = alarmViewPermissions.getAuthorizedObjects();
        Map<Long, String> unAuthorizedObjs = alarmViewPermissions.getUnAuthorizedObjects();

        for (Map.Entry<Long, String> authEntry : authorizedObjs.entrySet()) {
            authorized.put(authEntry.getKey(), Boolean.TRUE);
        }

        for (Map.Entry<Long, String> unAuthEntry : unAuthorizedObjs.entrySet()) {
            unauthorized.put(unAuthEntry.getKey(), Boolean.FALSE);
        }
    }

    private Map<Long, String> findMissingFromCache(Map<Long, String> objects) {

        Map<Long, String> missed = new HashMap<Long, String>(0);
        Map<Long, String> invalidObjs = new HashMap<Long, String>(0);

        for (Map.Entry<Long, String> entry : objects.entrySet()) {
            Long gid = entry.getKey();
            String dn = entry.getValue();
            boolean invalidObject = notValidObject(gid, dn);

            if(invalidObject){
                invalidObjs.put(gid, dn);
            }else if (isMissed(gid)) {
                missed.put(gid, dn);
            }
        }
        
        if(!invalidObjs.isEmpty()){
            LOGGER.log(Level.WARNING, "Invalid objects received: {0}", invalidObjs);
        }

        LOGGER.exiting(CLASS_NAME, "traverseObjects", missed);

        return missed;

    }

    /**
     * An object counts as missing only when it is absent from both caches; a cached FALSE counts
     * as known.
     */
    private boolean isMissed(Long gid) {
        return getAuthorized(gid) == null && getUnAuthorized(gid) == null;
    }
    
    private boolean shouldLoadPermissions(Map<Long, String> objects){
        
        boolean shouldLoad = true;
        
        if (isAdmin()) {
            LOGGER.log(Level.FINER, "Admin user doesn't need to load the scopes into cache");
            shouldLoad = false;
        }
        
        if(objects == null || objects.isEmpty()){
            LOGGER.log(Level.WARNING, "Input objects are null or empty: {0}", objects);
            shouldLoad = false;
        }
        
        return shouldLoad;
    }
    
    private static boolean isValidGid(Long gid) {
        // Null, zero and negative gids are invalid.
        return gid != null && gid > 0;
    }
    
    private static boolean isValidDn(String dn) {
        // Null, empty and whitespace-only DNs are invalid.
        return dn != null && !dn.trim().isEmpty();
    }

}
