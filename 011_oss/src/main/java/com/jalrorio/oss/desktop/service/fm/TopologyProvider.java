package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This interface provides services to manage alarming objects.
 * 
 */
public interface TopologyProvider {
    /**
     * JNDI name for the alarming object topology service. Clients resolve the service through this
     * string, so it must match the binding exactly.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.TopologyProvider";

    /**
     * Gets a set of root {@link AlarmingObjectLite}s.
     * 
     * @return a set of root AlarmingObjectLite.
     * @throws DesktopServiceException
     *             .
     */
    Set<AlarmingObjectLite> getRootAlarmingObjectLites() throws DesktopServiceException;

    /**
     * Gets direct children {@link AlarmingObjectLite}s.
     * 
     * @param parantDn
     * @return set of {@link AlarmingObjectLite}
     * @throws DesktopServiceException
     */
    Set<AlarmingObjectLite> getChildAlarmingObjectLites(String parantDn) throws DesktopServiceException;

    /**
     * Gets all child {@link AlarmingObjectLite}s of given parent.
     * 
     * @param parentDN
     * @param includeParent
     * @return set of {@link AlarmingObjectLite}
     * @throws DesktopServiceException
     */
    Set<AlarmingObjectLite> getAllChildAlarmingObjectLites(String parentDN, boolean includeParent)
        throws DesktopServiceException;

    /**
     * Gets a set of {@link AlarmingObject}s.
     * 
     * @param dns
     * @return set of {@link AlarmingObject}
     * @throws DesktopServiceException
     */
    Set<AlarmingObject> getAlarmingObjects(List<String> dns) throws DesktopServiceException;

    /**
     * Gets the gids of all descendents of the alarming objects who have the specified dn.
     * 
     * @param dns
     * @return Set of AlarmingObjects' GIDs
     * @throws DesktopServiceException
     *             .
     */
    Set<Long> getAllAlarmingObjectsGid(List<String> dns) throws DesktopServiceException;

    /**
     * To get all the descendent dns from the passed root node.
     * 
     * @param rootNode
     *            .
     * @return Set of DNs.
     * @throws DesktopServiceException
     *             .
     */
    Set<String> getAllDescendentDns(String rootNode) throws DesktopServiceException;

    /**
     * Gets {@link AlarmingObjectLite}s by their DNs.
     * 
     * @param dns
     * @return Map of AlarmingObjectLite by DN
     * @throws DesktopServiceException
     */
    Map<String, AlarmingObjectLite> getAlarmingObjectLites(List<String> dns) throws DesktopServiceException;

    /**
     * Gets all the directly integrated agents that are in "OPERATIONAL" state.
     * 
     * @return Set of agents {@link AlarmingObjectLite}.
     * @throws DesktopServiceException
     *             .
     */
    Set<AlarmingObjectLite> getAllDirectlyIntegratedOperationalAgents() throws DesktopServiceException;
}
