package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.mofcli.client.remoteconnector.AlarmingObjectLitesConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.AlarmingObjectsConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.AlarmingObjectsGidConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.AllChildAlarmingObjectLitesConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.ChildAlarmingObjectLitesConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.DescendentDnsFetcherConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofcli.client.remoteconnector.RootAlarmingObjectLitesConnectorImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * FMTopologyMOReader is responsible for reading the FM topological information
 * of the managed objects.
 */
public class FMTopologyMOReader {

	/**
	 * All messages from this class are logged at FINEST, so they appear only when that level is
	 * enabled for this logger.
	 */
	public static Logger LOGGER = Logger.getLogger(FMTopologyMOReader.class.getName());

	/**
	 * Returns the alarming object for the given distinguished name, or null if none is found.
	 * 
	 * @param distinguishedName
	 * @MOFDCLI00100 Fetching alarming object for {0}
	 * @MOFDCLI00101 Fetched alarming object - {0}
	 */
	public static AlarmingObject getAlarmingObject(final String distinguishedName) throws AgentException {

		LOGGER.log(Level.FINEST, "MOFDCLI00100: Fetching alarming object for {0}", distinguishedName);
		AlarmingObject alarmingObject = null;
		// A single DN is wrapped in a one-element list so the bulk lookup and its connector are
		// reused.
		List<String> dnList = new ArrayList<String>();
		dnList.add(distinguishedName);

		Set<AlarmingObject> alarmingObjects = getAlarmingObjects(dnList);
		// An empty result gives null. If several objects come back, which one is returned depends
		// on the set's iteration order.
		if (!alarmingObjects.isEmpty()) {
			alarmingObject =alarmingObjects.iterator().next();
		}

		LOGGER.log(Level.FINEST, "MOFDCLI00101: Fetched alarming object - {0}", alarmingObject);
		return alarmingObject;
	}

	/**
	 * Returns the alarming objects for the given distinguished names.
	 * 
	 * @param dnList
	 * @MOFDCLI00102 Fetching alarming objects for {0}
	 * @MOFDCLI00103 Fetched alarming objects {0}
	 */
	public static Set<AlarmingObject> getAlarmingObjects(final List<String> dnList) throws AgentException {
		
		LOGGER.log(Level.FINEST, "MOFDCLI00102: Fetching alarming objects for {0} ", dnList);
		
		// Each call asks the factory for the connector and does one remote lookup. An
		// AgentException is passed to the caller unchanged.
		final Set<AlarmingObject> alarmingObjects = RemoteConnectionFactory.getConnector(
				AlarmingObjectsConnectorImpl.class).getAlarmingObjects(dnList);

		LOGGER.log(Level.FINEST, "MOFDCLI00103: Fetched alarming objects {0}", alarmingObjects);
		
		return alarmingObjects;
	}

	/**
	 * Returns the alarming objects for the given distinguished names.
	 * 
	 * @param dnList
	 * @MOFDCLI00102 Fetching alarming objects for {0}
	 * @MOFDCLI00103 Fetched alarming objects {0}
	 */
	public static Map<String, AlarmingObjectLite> getAlarmingObjectLites(final List<String> dnList) throws AgentException {
		
		// This reuses the 00102/00103 message IDs of getAlarmingObjects, so the ID alone cannot
		// tell the two methods apart in the log.
		LOGGER.log(Level.FINEST, "MOFDCLI00102: Fetching alarming objects for {0} ", dnList);
		
		// The result is a map keyed by the String the connector returns, not a set like
		// getAlarmingObjects.
		final Map<String, AlarmingObjectLite> alarmingObjects = RemoteConnectionFactory.getConnector(
				AlarmingObjectLitesConnectorImpl.class).getAlarmingObjectLites(dnList);

		LOGGER.log(Level.FINEST, "MOFDCLI00103: Fetched alarming objects {0}", alarmingObjects);
		
		return alarmingObjects;
	}

	/**
	 * Because this is static, a subclass can only hide it, not override it, so calls made through
	 * this class still reach RemoteSession.getSession().
	 */
	protected static RemoteSession getRemoteSession() {
		return RemoteSession.getSession();
	}

	/**
	 * Returns the root object for the FM model.
	 * 
	 * @MOFDCLI00105 Fetching Root Objects 
	 * @return AlarmingObjectLite - the Set of AlarmingObjectLites
	 */
	public static Set<AlarmingObjectLite> queryRootObjects() throws AgentException {
		
		LOGGER.log(Level.FINEST, "MOFDCLI00105: Fetching Root Objects ");
		
		final Set<AlarmingObjectLite> alarmingObjectLites = RemoteConnectionFactory.getConnector(
				RootAlarmingObjectLitesConnectorImpl.class).getRootAlarmingObjectLites();
		
		// Message 00106 is logged here although the javadoc lists only 00105.
		LOGGER.log(Level.FINEST, "MOFDCLI00106: Fetched Root Objects as {0} ", alarmingObjectLites);
		
		return alarmingObjectLites;
	}

	/**
	 * Returns the children of the parent object for the FM model.
	 * @MOFDCLI00108 Fetching ChildObjects of {0}
	 * @MOFDCLI00109 Fetched ChildObjects as {0} 
	 */
	public static Set<AlarmingObjectLite> queryChildObjects(final String distinguishedName) throws AgentException {
		
		LOGGER.log(Level.FINEST, "MOFDCLI00108: Fetching ChildObjects of {0}", distinguishedName);
		
		final Set<AlarmingObjectLite> alarmingObjectLites = RemoteConnectionFactory.getConnector(
				ChildAlarmingObjectLitesConnectorImpl.class).getChildAlarmingObjectLites(distinguishedName);
		
		LOGGER.log(Level.FINEST, "MOFDCLI00109: Fetched ChildObjects as {0} ", alarmingObjectLites);

		return alarmingObjectLites;
	}
	
	/***
     * @param dn - DN of the object for which descendant objects are required
     * @return Set<String> - Set of all descendant object DNs
     * @MOFDCLI00111 Fetching descendent distinguished names of {0}
     * @MOFDCLI00112 Fetched descendent distinguished names as {0} 
     */
    public static Set<String> getDescendentDns(final String dn) throws AgentException {
        
    	LOGGER.log(Level.FINEST, "MOFDCLI00111: Fetching descendent distinguished names of {0}", dn);
		// This is every descendant DN below dn, not only the direct children that
		// queryChildObjects returns.
		Set<String> descDNs = RemoteConnectionFactory.getConnector(DescendentDnsFetcherConnectorImpl.class)
		.getAllDescendentDns(dn);
		LOGGER.log(Level.FINEST, "MOFDCLI00112: Fetched descendent distinguished names as {0} ", descDNs);

		return descDNs;
    }
    
	/**
	 * Returns the alarming object GIDs for the given distinguished names.
	 * 
	 * @param dnList
	 * @MOFDCLI00114 Fetching All Alarming Objects GID for {0}
	 * @MOFDCLI00115 Fetched All Alarming Objects GID as {0} 
	 */
	public static Set<Long> getAllAlarmingObjectsGid(final List<String> dnList) throws AgentException {
		
		LOGGER.log(Level.FINEST, "MOFDCLI00114: Fetching All Alarming Objects GID for {0}", dnList);
		final Set<Long> alarmingObjectGIDs = RemoteConnectionFactory.getConnector(
				AlarmingObjectsGidConnectorImpl.class).getAllAlarmingObjectsGid(dnList);
		LOGGER.log(Level.FINEST, "MOFDCLI00115: Fetched All Alarming Objects GID as {0} ", alarmingObjectGIDs);
		
		return alarmingObjectGIDs;
	}
	
	/**
	 * Returns all children of the parent object for the FM model.
	 * @MOFDCLI00115 Fetching ChildObjects of {0}
	 * @MOFDCLI00116 Fetched ChildObjects as {0} 
	 */
	public static Set<AlarmingObjectLite> queryAllChildObjects(final String distinguishedName, final boolean isInterfaceObjectRequired) throws AgentException {
		
		// ID 00115 is also used by the "Fetched" message of getAllAlarmingObjectsGid.
		LOGGER.log(Level.FINEST, "MOFDCLI00115: Fetching ChildObjects of {0}", distinguishedName);
		
		// isInterfaceObjectRequired is passed to the connector unchanged; queryChildObjects has no
		// such flag.
		final Set<AlarmingObjectLite> alarmingObjectLites = RemoteConnectionFactory.getConnector(
				AllChildAlarmingObjectLitesConnectorImpl.class).getAllChildAlarmingObjectLites(distinguishedName, isInterfaceObjectRequired);
		
		LOGGER.log(Level.FINEST, "MOFDCLI00116: Fetched ChildObjects as {0} ", alarmingObjectLites);
		
		return alarmingObjectLites;
	}
	
}
