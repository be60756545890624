package com.nokia.oss.interfaces.commonmetaaccess;

import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValueIterator;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.ObjectNotFoundException;
import javax.oss.JVTSession;
import javax.oss.OssIllegalArgumentException;

/**
 * Remote session obtained through JVTAdaptationSessionHome.create. Every method is a remote call
 * and can throw RemoteException. When attributesToRetrieve is null, the local property list is
 * used, and if that is not defined either, the DEFAULT profile from the adaptation registry is
 * used. A template with no set properties returns nothing rather than every adaptation. No match
 * gives an iterator of size 0, not null. getLatestAdaptationReleases returns a list that runs
 * parallel to its input: slot i answers ID i, and it holds null where the registry has no release
 * for that ID. An entry may carry extra parameters after a question mark, and percent signs there
 * are taken literally and not decoded. getSortedAdaptationReleases lists releases in descending
 * order and may return a list holding a single null when the ID is unknown.
 */
public interface JVTAdaptationSession extends JVTSession {

	
	/**
	 * Creates and returns an empty adaptation value object
	 * @throws RemoteException
	 */
	public AdaptationValue makeAdaptationValue() throws RemoteException;
	
	/**
	 * 
	 * Gets a single adaptation using a full key representing all of the identifying
	 * fields.
	 * 
	 * @param key the full key representing identifying fields.
	 * @param attributesToRetrieve the list of attributes needed by the client. If this
	 * parameter is null, the local property list is used. If the local property list
	 * is not defined, a DEFAULT profile is used from the adaptation registry data.
	 * @return the return value object that matches the given key, with some of its attributes
	 * set according to the last parameter.
	 * @exception ObjectNotFoundException
	 * @exception OssIllegalArgumentException
	 * @exception RemoteException
	 * 
	 */
	public AdaptationValue getAdaptationByKey(AdaptationKey key, String [] attributesToRetrieve) 
		throws ObjectNotFoundException, OssIllegalArgumentException, RemoteException;
	
	/**
	 * 
	 * Gets a set of adaptations based on the properties and values to be matched.
	 * The keys in the NamedItemValues collection are considered to uniquely identify the
	 * properties to be matched. Any of the properties with non-null value are considered part
	 * of the match and ANDed. If the NamedItemValues collection is empty, nothing is returned
	 * to avoid overhead of loading adaptation objects from the database.
	 * 
	 * If nothing matches the criteria, then an iterator with size of 0 is returned.
	 * 
	 * @param matchingTemplate the set of properties to be matched.
	 * @param attributesToRetrieve the list of attributes needed by the client. If this
	 * parameter is null, the local property list is used. If the local property list
	 * is not defined, a DEFAULT profile is used from the adaptation registry data.
	 * @return the return value iterator object that matches the given key, with some of its attributes
	 * set according to the last parameter.
	 * @exception ObjectNotFoundException
	 * @exception OssIllegalArgumentException
	 * @exception RemoteException
	 * 
	 */
	public AdaptationValueIterator getAdaptationsByTemplate(AdaptationValue matchingTemplate, String [] attributesToRetrieve) 
		throws ObjectNotFoundException, OssIllegalArgumentException, RemoteException;
		
		/**
		 * 
		 * Getter for latest adaptation releases with given adaptation IDs.
		 * If there are no releases in the registry with given ID,
		 * null is set to the corresponding list slot.
		 * If null reference is given as parameter,
		 * recovery is not attempted, but the release of the latest adaptation
		 * in the registry is returned.
		 * <P>
		 * If an attempt to recover from an undefined adaptation slot is done, a correct adaptation id
		 * can be returned as a value for a null slot.
		 *  
		 * <P>
		 * <b>Versioning New Day Parameter:</b>
		 * 
		 * <P>
		 * Note that with each entry of adaptation IDs, a transformation New Day can be given as a string
		 * e.g. <code>AdaptationValue.getId()+"?NewDayYear=2006&amp;NewDayMonth=5&amp;NewDayDay=15"</code>. 
		 * The synax conforms the normal URL parameter syntax, with two exceptions:
		 * <UL>
		 * <LI> Only GET method with parameters can be used.
		 * <LI> Percent characters (<code>%</code>) in the value are not interpreted any way. E.g. in
		 * <code>http://microsoft.com?p1=a%62cde&amp;p2=ab%2&Cd&amp;p3z=efg?hi&p4z=a%2h&p5z=22&p6z=%20</code>
		 * the numbers p1, p2, p3z, p4z, p5z and p6z are <b>string</b> numbers and they can be any technically 
		 * possible, case sensitive strings.
		 * <LI>The NewDayXXX -parameters have no other meaning and all the parameter strings
		 * <code>newdayxxx</code> or <code>newdayXXX</code> or <code>new_day_xxx</code> parameters are just some strings accepted as a string parameters. 
		 * They should not appear at all.
		 * </UL>
		 * 
		 *
		 * @param requestedAdaptationIDs the adaptation ID for which release
		 * is needed.  
		 * @return the latest availeble release for each adaptation ID on the
		 * parameter list, in the same list slot as the adaptation ID is.
		 * 
		 */
		public List getLatestAdaptationReleases(List requestedAdaptationIDs) 
		throws OssIllegalArgumentException, RemoteException;
	
	
		
		/**
		 * 
		 * Getter for all adaptation releases that match the given 
		 * adaptation IDs. If there are no releases in the
		 * registry with given ID, ArrayList containing null 
		 * is returned.
		 * The releases are sorted in descending order of release value.
		 * List size can be 0.
		 *
		 * @param requestedAdaptationID the adaptation ID for
		 * which all the releases are gathered. The adaptation
		 * ID can be a reference to dimensional adaptation.
		 * @return the list of matching adaptation IDs of the given adaptation ID.
		 */
		public List getSortedAdaptationReleases(
				String requestedAdaptationID) 
				throws OssIllegalArgumentException, RemoteException;
		
		/**
		 * 
		 * Checks if the given adaptation key points the latest
		 * release of the corresponding adaptation.
		 *
		 * @param key the adaptation key to be checked
		 * @return boolean the key is the latest key of its adaptation (true),
		 * not the latest key of its adaptation (false)
		 */
		public boolean isAdaptationReleaseLatest(AdaptationKey key) 
				throws OssIllegalArgumentException, RemoteException;
}
