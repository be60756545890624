/*
 * Supplies and stores the notes-indicator aspect for entities of type MOFCLI_MofObject. Loading
 * for one entity hands the work to NotesUtility.performLoadAspect. Loading for a collection
 * gathers every body's distinguished name, fetches all indicators in one call, then walks the
 * collection again and maps each value found onto its body. Updating reads the "notesIndicator"
 * attribute from each aspect body and writes it under the entity's distinguished name.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.mofcli.client.agent.MOFNotesIndicatorAspectAgent;
import com.nokia.oss.mofcli.client.session.NotesDomainEntityMapper;
import com.nokia.oss.mofcli.client.session.NotesUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MOFNotesIndicatorAspectAgentImpl extends AbstractAgent  implements MOFNotesIndicatorAspectAgent {

	
    /**
     * Aspect names reported for the MOFCLI_MofObject type; it holds one entry.
     */
    private static final String SUPPORTED_ASPECTS[] = {
		"NotesIndicatorAspect"
	};

	private static final Logger LOGGER = Logger.getLogger(MOFNotesIndicatorAspectAgentImpl.class.getName());
    public MOFNotesIndicatorAspectAgentImpl() {
    }

    public void updateAspects(UpdateBatch updateBatch)
        throws AgentException {
        NotesDomainEntityMapper.throwUnsupportedOperationException((new StringBuilder()).append(NotesAspectAgentImpl.class.getName()).append("updateAspects(UpdateBatch)").toString());
    }
    /**
     * Returns the shared array for MOFCLI_MofObject and a new empty array for any other type,
     * including null, because equals is called on the literal.
     */
    public String[] getSupportedAspects(String s)
    {
        if("MOFCLI_MofObject".equals(s))
            return SUPPORTED_ASPECTS;
        else
            return new String[0];
    }



    /**
     * True only when the entity's type id is MOFCLI_MofObject and the aspect name is exactly
     * "NotesIndicatorAspect"; a null aspect name gives false.
     */
    public boolean isAvailableForEntity(DomainEntityBody domainEntityBody, String aspectName)
    {
    	return isMOFType(domainEntityBody) && isNotesIndicatorAspect (aspectName);
    }

    /**
     * Wraps the single aspect in a one-element array so both update paths share the same logic.
     */
    public void updateAspect(DomainEntityBody domainEntityBody, AspectBody aspectBody)
        throws EntityDeletedException, AgentException, OptimisticLockingException
    {
        updateAspects(domainEntityBody, new AspectBody[] {
            aspectBody
        });
    }

    public void updateAspects(DomainEntityBody domainEntityBody, AspectBody aspectBodies[])
        throws EntityDeletedException, AgentException, OptimisticLockingException
    {
    	LOGGER.log(Level.FINEST, "updateAspects: START");
    	// The DN is read once from the entity's CommonAspect and used for every aspect body in the
    	// array; a missing value is passed on as null.
    	String containedDN = (String)domainEntityBody.getAttributeValue("CommonAspect", "distinguishedName");
    	LOGGER.log(Level.FINEST, "updateAspects: Contained DN {0} ", containedDN);
    	for (AspectBody aspectBody : aspectBodies)
    	{
    		// The cast throws ClassCastException if the attribute holds a non-Boolean value, while
    		// null passes through unchanged.
    		Boolean notesIndicator = (Boolean)aspectBody.getAttributeValue("notesIndicator");
    		NotesUtility.getInstance().updateNotesIndicator(notesIndicator, containedDN);
    	}
    	LOGGER.log(Level.FINEST, "updateAspects: END");
    }

    public void loadAspect(DomainEntityBody domainEntityBody, String s)
        throws AgentException, EntityDeletedException
    {
        loadAspects(domainEntityBody, new String[] {s});
    }



    /**
     * The names in aspects are not consulted; the notes indicator aspect is the one loaded for the
     * entity whatever is requested.
     */
    public void loadAspects(DomainEntityBody domainEntityBody, String aspects[])
        throws AgentException, EntityDeletedException
    {
    	LOGGER.log(Level.FINEST, "loadAspects: START");
    	LOGGER.log(Level.FINEST, "loadAspects: Loading aspect {0} ", "NotesIndicatorAspect");
    	NotesUtility.getInstance().performLoadAspect(domainEntityBody, "NotesIndicatorAspect");
    	LOGGER.log(Level.FINEST, "loadAspects: END");
    }

    public void loadAspect(EntityBodyCollection entityBodyCollection, String aspect)
        throws AgentException
    {
        loadAspects(entityBodyCollection, new String[] {
            aspect
        });
    }

    /**
     * As in the single-entity variant, the requested names are ignored and the fixed aspect name
     * is passed on.
     */
    public void loadAspects(EntityBodyCollection entityBodyCollection, String aspects[])
    throws AgentException
{
			loadNotesIndicatorAspect (entityBodyCollection, "NotesIndicatorAspect");
    }

    public String getAgentName()
    {
        return "MOFCLI_NotesIndicatorAspectAgent";
    }

    
    private boolean isNotesIndicatorAspect (String aspectName)
    {
    	return "NotesIndicatorAspect".equals(aspectName);

    }

    private boolean isMOFType (DomainEntityBody domainEntityBody)
    {
    	return "MOFCLI_MofObject".equals(domainEntityBody.getTypeId());
    }

    /**
     * Two passes over the same collection: the first gathers the DNs for one bulk lookup, the
     * second maps the results; an empty collection skips the lookup entirely.
     */
    private void loadNotesIndicatorAspect (EntityBodyCollection entityBodyCollection, String aspect) throws AgentException
    {
    	LOGGER.log(Level.FINEST, "Loading Aspect {0} ", aspect);
    	List<String> containedDns = extractContainedDns(entityBodyCollection);
    	if (!containedDns.isEmpty())
    	{
	    	Map<String, Boolean> notesIndicators = NotesUtility.getNotesIndicators(containedDns);
	    	EntityBodyIterator bodyIterator = entityBodyCollection.iterator();
	    	while (bodyIterator.hasNext())
	    	{
	    		mapNotesIndicatorAspect(aspect, notesIndicators, bodyIterator);
	    	}
    	}
    }

	/**
	 * Advances the caller's iterator by exactly one body per call, so the caller's hasNext loop
	 * visits each body once. A body whose DN has no entry in the map keeps its aspect unset and a
	 * warning is logged.
	 */
	private void mapNotesIndicatorAspect(String aspect, Map<String, Boolean> notesIndicators, EntityBodyIterator bodyIterator) throws AgentException {
		DomainEntityBody body = bodyIterator.next();
		String containedDN = (String)body.getAttributeValue("CommonAspect", "distinguishedName");
		Boolean notesIndicator = notesIndicators.get(containedDN);
		if (notesIndicator != null)
		{
			NotesUtility.getNotesDomainEntityMapper().mapNotesIndicatorAspect(body, notesIndicator, aspect);
		}
		else
		{
			LOGGER.log(Level.WARNING, "Notes indicator value not available for DN {0}", containedDN);

		}
	}
    
    /**
     * DNs are collected in iteration order, with null values and duplicates added as they are;
     * duplicate DNs give their bodies the same looked-up value.
     */
    private List<String> extractContainedDns(EntityBodyCollection entityBodyCollection) {
    	List<String> containedDns = new ArrayList<String>();
    	EntityBodyIterator bodyIterator = entityBodyCollection.iterator();
    	while (bodyIterator.hasNext())
    	{
			DomainEntityBody body = bodyIterator.next();
			String containedDN = (String)body.getAttributeValue("CommonAspect", "distinguishedName");
			containedDns.add(containedDN);
    	}
		return containedDns;
	}
}
