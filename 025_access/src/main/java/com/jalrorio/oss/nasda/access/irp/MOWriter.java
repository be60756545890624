package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.util.Collection;
import java.util.List;

/**
 * The single-object methods report failure with per-MO exceptions. The batch methods instead
 * declare PartialFailureException, or nothing beyond InvalidArgumentException in the case of
 * addManagedObjects. addManagedObjects also returns List<Object> rather than ManagedObjects, so
 * callers must check each element's type.
 */
public interface MOWriter 
{
	/**
	 * Adds the provided MO to the agent. An enabled
	 * Itf_Listener.announceMOCreation() notification will be sent.
	 * 
	 * @return ManagedObject The created Managed Object
	 * @param mo
	 * @throws DuplicateManagedObjectException
	 *             A mo with this key already exists in the mib.
	 */
	public ManagedObject addManagedObject(ManagedObject mo)
			throws DuplicateManagedObjectException,
                   InvalidArgumentException;
	
	
	/**
	 * Updates all the enabled valueList attributes of the ManagedObject
	 * with the specified moLite. If the ManagedObject is being marked
	 * for deletion this will be ignored.
	 * <br/><br/>
	 * An enabled Itf_Listener.announceMOAttributeValueChange() notification
	 * will be sent.
	 * 
	 * @param mo
	 *            The ManagedObject to update.
	 * @throws ManagedObjectNotFoundException
	 *             If the ManagedObject wasn't found in the mib.
	 */
	public void updateManagedObject(ManagedObject mo) 
			throws ManagedObjectNotFoundException,
					InvalidArgumentException;

	
	/**
	 * Removes the specified mo from the master mib. An enabled
	 * Itf_Listener.announceMODeletion() notification will be sent.
	 * 
	 * @param mo
	 *            mo to remove.
	 */
	public void removeManagedObject(MOLite mo)
			throws InvalidArgumentException;

	
	
	/* 
	 * Batching
	 */

	public List<Object> addManagedObjects(
			List<ManagedObject> nodesToCreateList)
			throws InvalidArgumentException;

	
	/**
	 * Unlike updateManagedObject, a missing MO here is not reported per object as
	 * ManagedObjectNotFoundException.
	 */
	public void updateManagedObjects(Collection<ManagedObject> mos)
		throws PartialFailureException,
            InvalidArgumentException;
	
	
	/**
	 * This is the batch form of removeManagedObject and may end in PartialFailureException.
	 */
	public void removeManagedObjects(Collection<MOLite> mos)
		throws PartialFailureException,
            InvalidArgumentException;

}
