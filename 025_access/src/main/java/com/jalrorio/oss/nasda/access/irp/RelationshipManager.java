/*
 * Reads and changes relationships between MOLites that are identified by string relationship ids.
 * Related objects can be fetched for one source MOLite or for a collection of them, giving a map
 * keyed by MOLite. Batch create and delete may throw PartialFailureException.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.util.Collection;
import java.util.Map;

public interface RelationshipManager
{
	public Collection<String> getRelationshipIds();
	
	public Collection<MOLite> getRelatedMOLites(String relationshipId, MOLite sourceMOLite);
	
	public Map<MOLite, Collection<MOLite>> getRelatedMOLites(String relationshipId, Collection<MOLite> sourceMOLites);
	
	public void createRelationships(Collection<Relationship> relationships)
		throws PartialFailureException;
	
	public void deleteRelationships(Collection<Relationship> relationships)
		throws PartialFailureException;

}
