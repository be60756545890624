package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.jalrorio.oss.fm.model.pem.PermissionImpl;

import java.util.List;
import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Fetches the alarm view permissions of all concerned objects in batches from single DataAgent call.
 * 
 */
class AlarmViewPermissionFetcher {

    private static final String CLASS_NAME = AlarmViewPermissionFetcher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmViewPermissionFetcher.class.getName());
    /**
     * Batch size for each DataAgent call, read once per instance. It must parse as an int and be
     * at least 1, or the first gid lookup of a batch fails.
     */
    private int maxNoObjs = Integer.parseInt(System.getProperty("monitor.default.no.of.objs.for.authorization.service",
            "500"));
    private int subSetGidsSize;

    public AlarmViewPermissionFetcher() {
    }

    /**
     * Gets the subset of sorted objects from the subset of gids.
     * 
     * @param gids - to derive the sub set of gids (up to maxNoObjs)
     * @param sortedObjs - sorted objects
     * @return the permission data of the subset of objects
     * @throws AgentException if the permissions cannot be fetched
     */
    public ObjectsPermissionData fetchAlarmViewPermissions(List<Long> gids, NavigableMap<Long, String> sortedObjs)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmViewPermissions", new Object[] { gids, sortedObjs });
        // gids must be non-empty, sorted ascending, and each gid must be a key of sortedObjs. The
        // batch is the first min(size, maxNoObjs) gids. For example, 1200 gids with a limit of 500
        // give batches of 500, 500 and 200 as the caller drops each finished batch.
        int toIndex = gids.size() < maxNoObjs ? gids.size() : maxNoObjs;
        List<Long> subGids = gids.subList(0, toIndex);
        Long fromGid = subGids.get(0);
        Long toGid = subGids.get(toIndex - 1);
        LOGGER.log(Level.FINEST, "From index: {0}, To index: {1}, From Gid: {2}, To Gid: {3}", new Object[] { 0,
                toIndex, fromGid, toGid });
        // Both ends are inclusive, so the first and last gid of the batch are sent along with
        // every object keyed between them.
        SortedMap<Long, String> subObjs = sortedObjs.subMap(fromGid, true, toGid, true);
        LOGGER.log(Level.FINEST, "Subset of objects: {0}", subObjs);
        ObjectsPermissionData authorizationData = fetchAlarmViewPermissions(subObjs);
        // Set only after a successful fetch. The caller reads it right after this call to find
        // where the next batch starts.
        subSetGidsSize = subGids.size();
        LOGGER.exiting(CLASS_NAME, "fetchAlarmViewPermissions", authorizationData);
        return authorizationData;

    }

    public int getSubSetGidsSize() {
        return subSetGidsSize;
    }

    /**
     * required to facilitate the mocking while testing
     */
    OssjRemoteConnector getRemoteConnector() {
        return OssjRemoteConnector.getDefault();
    }

    private ObjectsPermissionData fetchAlarmViewPermissions(SortedMap<Long, String> gidDnMap) throws AgentException {
        return getRemoteConnector().getScopedDNs(getUser(), createAlarmViewPermission(), gidDnMap);
    }

    private String getUser() {
        return System.getProperty("netbeans.appuser");
    }

    private PermissionImpl createAlarmViewPermission() {
        return new PermissionImpl("FM_Alarm", "AlarmView");
    }
}
