package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.List;

/**
 * This is the read side of MOWriter. Both lookups are keyed by MOLite, and the list form fetches a
 * whole batch of ManagedObjects in one call.
 */
public interface MOReader
{
	/**
	 * Retrieve the value for the specified MO.
	 *
	 * @param moLite
	 *            The mo to look for.
	 * @return the value corresponding to the given mo.
	 */
	public ManagedObject getManagedObject(MOLite moLite) throws InvalidArgumentException;

	/**
	 * Batched version
	 * @param findByPathRequestList
	 * @return
	 * @throws InvalidArgumentException
	 */
	public List<ManagedObject> getManagedObjects(List<MOLite> findByPathRequestList) throws InvalidArgumentException;
}
