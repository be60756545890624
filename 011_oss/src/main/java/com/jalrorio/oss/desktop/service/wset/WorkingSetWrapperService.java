package com.jalrorio.oss.desktop.service.wset;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Bean interface working set service
 *
 */
public interface WorkingSetWrapperService {

	/**
	 * Lookups through this constant use this exact string, so changing it changes which bound bean
	 * they reach. The three queryAlarmingObjects overloads take a WorkingSetSearchCriteria, a
	 * String or a Set, and the two queryDNs overloads take a String or a WorkingSetSearchCriteria.
	 * A bare null argument matches more than one overload in each group and does not compile
	 * without a cast. The documented rule that the first working set decides which set an object
	 * is shown with depends on the Set's iteration order. When that matters, pass a Set with a
	 * defined order, such as LinkedHashSet, because HashSet gives no fixed sequence.
	 */
	public final static String FIXED_NAME_JNDI = "cell/persistent/FM.WorkingSetWrapperService";


	/**
	 * @param workingSetSearchCriteria
	 * @return for each work set name in the given argument, the working sets' alarming objects are retrieved from DB and NASDA
	 *         <p/>
	 *         If the same object is contained in more than one of the give working sets,
	 *         	then the first work set (in the sequence of the the Set<String> given as argument)
	 *         	determines which working set info it is shown together for this object
	 * @throws DesktopServiceException 
	 */
	public Map<String, AlarmingObject> queryAlarmingObjects(final WorkingSetSearchCriteria workingSetSearchCriteria) throws DesktopServiceException;


	/**
	 * Creates a new working set
	 *
	 * @param newWorkingSet
	 * @throws DesktopServiceException
	 */
	public WorkingSet create(WorkingSet newWorkingSet) throws DesktopServiceException;

	/**
	 * Updates the attributes of the given working set
	 *
	 * @param wset
	 * @throws DesktopServiceException
	 */
	public void update(WorkingSet wset) throws DesktopServiceException;

	/**
	 * Deletes all given working sets
	 * This methods deletes the given working sets and the references to them from the NEs
	 *
	 * @param names
	 * @throws DesktopServiceException
	 */
	public void delete(Set<String> names) throws DesktopServiceException;



	/**
	 * @param workingSetNames
	 * @return the working sets with the given working set names
	 * @throws DesktopServiceException
	 */
	 public Map<String, WorkingSet> getWorkingSets(Set<String> workingSetNames) throws DesktopServiceException;

	/**
	 * @param nesToQueryNotContainingWs
	 * @return for each work set name in the given argument, the working sets' alarming objects are retrieved from DB and NASDA
	 *         <p/>
	 *         If the same object is contained in more than one of the give working sets,
	 *         	then the first work set (in the sequence of the the Set<String> given as argument)
	 *         	determines which working set info it is shown together for this object
	 * @throws DesktopServiceException 
	 */
	public Map<String, AlarmingObject> queryAlarmingObjects(final String nesToQueryNotContainingWs) throws DesktopServiceException;

	/**
	 * @param workingSetName in case of non-working set, null or empty list is expected
	 * @return alarmed or un-alarmed object DNs based on the NE type
	 * @throws DesktopServiceException
	 */
	public Collection<String> queryDNs(String workingSetName) throws DesktopServiceException;

    /**
     * WARNING!!!
     * Gets object dns based on given lists (workingset, netypes list)
     * Parameters list should not be null
     * 
     * @param searchCriteria
     * @throws DesktopServiceException
     */
    public Collection<String> queryDNs(WorkingSetSearchCriteria searchCriteria) throws DesktopServiceException;

    /**
     * @param workingSetNamesToQueryNotContainingWs
     * @return for each work set name in the given argument, the working sets' alarming objects are retrieved from DB and NASDA
     *         <p/>
     *         If the same object is contained in more than one of the give working sets,
     *         	then the first work set (in the sequence of the the Set<String> given as argument)
     *         	determines which working set info it is shown together for this object
     * @throws DesktopServiceException 
     */
    public Map<String, AlarmingObject> queryAlarmingObjects(final Set<String> workingSetNamesToQueryNotContainingWs) throws DesktopServiceException;


}
