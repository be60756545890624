/*
 * Keeps one process-wide cache from network view id to the PEM permissions the current user holds
 * on that view. The cache is filled through the remote ViewScopePermissionCheckerHelper connector.
 * getPermission answers one id, from the cache or by fetching and storing it.
 * populatePEMPermissionsInCache fills the cache for many ids with a single remote call. Entries
 * are never removed.
 */
package com.nokia.oss.mofcli.clisco.auth;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.mofcli.clisco.remoteconnector.RemoteConnectionFactory;
import com.nokia.oss.mofcli.clisco.util.ViewAuthorizationService;
import com.nokia.oss.mofcli.clisco.util.ViewScopePermissionCheckerHelper;
import com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker;
import com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.ErrorManager;

/**
 * class which connects to PEM server and get permission per view and store it in cache
 */
public class NetworkViewPermission
{
	/**
	 * permission for each viewId {viewID,networkViewOperations}
	 */
	private Map<String,List<PEMPermission>> pemPermissions = new HashMap<String,List<PEMPermission>>();
	/**
	 * System property holding the user name sent with every remote permission request.
	 */
	private final String NETBEANS_APPUSER ="netbeans.appuser";
	private static final Logger LOGGER = Logger.getLogger(NetworkViewPermission.class.getName());
	
	private ViewScopePermissionChecker authorizer = null;

	/**
	 * Single shared instance, created by the first getInstance call; the cache lives in it, so
	 * every caller sees the same entries.
	 */
	private static NetworkViewPermission viewPermission =null;

	private NetworkViewPermission() {

	}

	public static NetworkViewPermission getInstance() {
		if (viewPermission == null) {
			viewPermission = new NetworkViewPermission();
		}
		return viewPermission;
	}

	public List<PEMPermission> getPermissionFromCache(String networkViewId)
	{
		return pemPermissions.get(networkViewId);
	}
	public boolean existsInCache(String networkViewId)
	{
		// Uses containsKey, not a null check, so an id stored with a null permission list still
		// counts as cached and is not fetched again.
		return pemPermissions.containsKey(networkViewId);
	}

	public List<String> getUnCachedViewIDs(List<String> networkViewIds){
		
		// Keeps the input order; an uncached id listed twice appears twice in the result.
		List<String> unCachedViewIDs = new ArrayList<String>();
		for(String networkViewId : networkViewIds){
			if(!pemPermissions.containsKey(networkViewId)){
				unCachedViewIDs.add(networkViewId);
			}
		}
		return unCachedViewIDs;
	}

	public List<PEMPermission> getPEMPermissions(final String viewId) throws ViewScopeException, AgentException
	{
		List<String> viewIds = new ArrayList<String>();
		viewIds.add(viewId);

		// Asks the server with a one-element list, then reads the entry for viewId back out of the
		// returned map.
		Map<String,List<PEMPermission>> permission = RemoteConnectionFactory.getConnector(ViewScopePermissionCheckerHelper.class).getPermission(getNetActUser(), viewIds);
		// Stores whatever the map holds for viewId, including null when the reply has no entry;
		// getPermission then returns that null from the cache.
		pemPermissions.put(viewId,permission.get(viewId));
		return permission.get(viewId);
	}

	public Map<String,List<PEMPermission>> getPEMPermissions(final List<String> viewIds) throws ViewScopeException, AgentException
	{
		Map<String,List<PEMPermission>> permission = RemoteConnectionFactory.getConnector(ViewScopePermissionCheckerHelper.class).getPermission(getNetActUser(), viewIds);
		// Loops over the requested ids rather than the returned keys, so every requested id
		// becomes cached even if the server left it out; extra keys in the reply are returned but
		// not cached.
		for(String viewID : viewIds){
			pemPermissions.put(viewID,permission.get(viewID));
		}
		return permission;
	}

	/**
	 * Get permission from the cache.
	 * If permission is not preset for CNView in Cache then it connects to PEM Server to 
	 * fetch and then store in cache.
	 * @param networkViewId
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public List<PEMPermission> getPermission(String networkViewId)
	{
		// Returned unchanged when a lookup throws, so a failure gives an empty list and caches
		// nothing for the id.
		List<PEMPermission> permission =  new ArrayList<PEMPermission>();
		try 
		{
			if(existsInCache(networkViewId))
			{
				permission =  getPermissionFromCache(networkViewId);
				LOGGER.log(Level.FINEST, " Permission '{1}' for View Id '{0}' present in cache ",new Object[]{networkViewId,permission});
			}
			else
			{
				permission =  getPEMPermissions(networkViewId);
			}
		}catch (ViewScopeException e) {
			LOGGER.log(Level.SEVERE, " ViewScopeException  occured ", e);
			ErrorManager.getDefault().annotate(e, e.getCause());
			ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
		}catch (AgentException e) {
			LOGGER.log(Level.SEVERE, " AgentException occured ", e);
			ErrorManager.getDefault().annotate(e, e.getCause());
			ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
		}
		return permission;
	}

	/**
	 * Delegates the call to remote connector api to fetch the Permission for ViewID's list.
	 * Remote connector api will fetch the permission from PEM server and store the ViewID and permission in the Map.
	 * Later this map will be used for manipulating the authorized action. 
	 * @param networkViewIds
	 */
	public void populatePEMPermissionsInCache(final List<String> networkViewIds) 
	{
		try
		{
			List<String> unCachedViewIDs = getUnCachedViewIDs(networkViewIds);
			// An empty list skips the remote call.
			if(!unCachedViewIDs.isEmpty())
			{
				getPEMPermissions(unCachedViewIDs);
			}
		}catch (ViewScopeException e) {
			LOGGER.log(Level.SEVERE, " ViewScopeException  occured ", e);
			notifyException(e);
		}catch (AgentException e) {
			LOGGER.log(Level.SEVERE, " AgentException occured ", e);
			notifyException(e);
		}
	}
	
	@SuppressWarnings("deprecation")
	protected void notifyException(final Exception e) {
        ErrorManager.getDefault().annotate(e, e.getCause());
        ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
	}
	
	protected ViewScopePermissionChecker getViewScopePermChecker() throws NamingException {
		 // The authorizer is fetched once and reused; a NamingException leaves the field null, so
		 // the next call tries again.
		 if(authorizer == null){
            authorizer = ViewAuthorizationService.getAuthorizer();
         }
         return authorizer;
	}
	
	private String getNetActUser() {
	    return System.getProperty(NETBEANS_APPUSER);
	}
	
}
