/*
 * Loads and saves the data and contents aspects of TPFVWC_View entities through the view session
 * from SessionManager. Loading fetches view items by key. It requests the tier-2 attribute names,
 * or an empty list when contents are wanted, and then builds aspects from the returned items.
 * Updating refetches the item, keeps key, timestamp and name, applies the aspect's attributes and
 * version, saves the result and then reloads the aspect. Session failures become
 * EntityDeletedException or OptimisticLockingException.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewContentsAspectImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDataAspectImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewItemValueAccess;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewAspectAgent;
import com.nokia.oss.tpfvwc.vwclie.view.ViewContentsAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssResyncRequiredException;

/** 
 * Aspect Agent that handles <code>ViewDataAspect</code> and <code>ViewContentsAspect</code> aspects.
 */
public class ViewAspectAgentImp extends AbstractAgent implements ViewAspectAgent, AspectAgent 
{
	private static final String[] theAspects = {"TPFVWC_ViewDataAspect", "TPFVWC_ViewContentsAspect"};
	private static final String[] EMPTY_STRING_ARRAY = new String[0];
	static final String[] TIER_2_ATTRIBUTES = {"key", "name", "user", "parentFolder", "timestamp"};

	/* Return the <code>TPFVWC_ViewDataAspect</code> and <code>TPFVWC_ViewContentsAspect</code> ids for the view type,
	 * an empty array otherwise.
	 */
	public String[] getSupportedAspects(String aDomainType)
	{
		String[] results = null;

		// Any other type, including null, gets the shared empty array.
		if ("TPFVWC_View".equals(aDomainType))
		{
			results = theAspects;
		} 
		else
		{
			results = EMPTY_STRING_ARRAY;
		}

		return results;
	}

	/** Load an aspect instance to this agent's entity instance.
	 */
	@Override
	public void loadAspect(DomainEntityBody anEntity, String aPossibleAspect) throws ModelException, AgentException, EntityDeletedException
	{
		// Wraps the single aspect in an array so that both load paths share the fetch and the
		// checks.
		loadAspects(anEntity, new String[]{aPossibleAspect});
	}

	/** Load a set of aspect instances to this agent's entity instance.
	 */
	public void loadAspects(DomainEntityBody anEntity, String[] someEntityAspects) throws ModelException, AgentException, EntityDeletedException
	{
		boolean loadContentsAspect;
		ViewEntityKey[] entityKeys = new ViewEntityKey[1];
		entityKeys[0] = (ViewEntityKey) anEntity.getKey();

		// These names are fetched when only the data aspect is needed. A request for the contents
		// aspect replaces them with an empty list.
		String[] attributes = new String[]{"key", "name", "user", "parentFolder", "timestamp"};

		loadContentsAspect = false;

		// One contents request is enough to switch modes, so the scan stops at the first match.
		loop:
		for (int i = 0; i < someEntityAspects.length; i++)
		{
			if ("TPFVWC_ViewContentsAspect".equals(someEntityAspects[i]))
			{
				loadContentsAspect = true;
				attributes = EMPTY_STRING_ARRAY;
				break loop;
			}
		}

		ViewItemValue[] items = SessionManager.getViewSession().getViewItemsByKeys(entityKeys, attributes);

		// No returned item means the view item is gone, and the message lists the requested
		// aspects.
		if (items.length == 0)
		{
			throw getInstanceOfEntityDeletedException(anEntity, someEntityAspects);
		}

		// The data aspect is always set from items[0], even when only the contents aspect was
		// asked for.
		setDataAspect(anEntity, items);

		if (loadContentsAspect)
		{
			ViewEntityKey entityKey = (ViewEntityKey) anEntity.getKey();
			// Contents are attached only for keys that report isView. items[0] must then be a
			// ViewValue for the cast.
			if (entityKey.isView())
			{
				setContentsAspect(anEntity, items);
			}
		}
	}

	protected EntityDeletedException getInstanceOfEntityDeletedException(DomainEntityBody anEntity, String[] someEntityAspects) 
	{
		return new EntityDeletedException(anEntity.getReference(), java.util.Arrays.asList(someEntityAspects).toString());
	}

	protected void setContentsAspect(DomainEntityBody anEntity, ViewItemValue[] items) 
	{
		anEntity.setAspect(new ViewContentsAspectImp(anEntity, (com.nokia.oss.tpfvis.visirp.ViewValue) items[0]));
	}

	protected void setDataAspect(DomainEntityBody anEntity, ViewItemValue[] items) 
	{
		anEntity.setAspect(new ViewDataAspectImp(anEntity, items[0]));
	}

	/** Load a representative instance of this agent's supported aspect into each object in a collection of 
	 * entities.
	 * @throws ModelException
	 * @throws AgentException
	 */
	@Override
	public void loadAspect(com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection theEntities, String anEntityAspect)
	throws ModelException, AgentException
	{
		loadAspects(theEntities, new String[]{anEntityAspect});
	}

	/** Load a representative instance of each of these agent's supported aspects into each object in a collection of 
	 * entities.
	 */
	public void loadAspects(com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection theEntities, String[] someEntityAspects)
	throws ModelException, AgentException
	{
		// Map item keys to the run-time entity instances
		Map entityMap = new HashMap();

		// Get entity keys
		boolean loadContentsAspect;
		// The keys array is sized from size() and filled in iteration order. Each entity is also
		// indexed by its item key, so fetched items are matched by key, not by position.
		ViewEntityKey[] entityKeys = new ViewEntityKey[theEntities.size()];
		int i = 0;
		EntityBodyIterator iter = theEntities.iterator();
		while (iter.hasNext())
		{
			DomainEntityBody anEntity = iter.next();
			entityKeys[i] = (ViewEntityKey) anEntity.getKey();
			entityMap.put(new Long(entityKeys[i].getItemKey()), anEntity);
			i++;
		}

		// Load all data at once
		String[] attributes = new String[]{"key", "name", "user", "parentFolder", "timestamp"};

		loadContentsAspect = false;

		loop:
		for (i = 0; i < someEntityAspects.length; i++)
		{
			if ("TPFVWC_ViewContentsAspect".equals(someEntityAspects[i]))
			{
				loadContentsAspect = true;
				attributes = EMPTY_STRING_ARRAY;
				break loop;
			}
		}

		// One session call covers all keys. Unlike the single-entity path, this path does not
		// throw when an item is absent.
		ViewItemValue[] items = SessionManager.getViewSession().getViewItemsByKeys(entityKeys, attributes);
		for (int j = 0; j < items.length; j++)
		{
			// getPrimaryViewItemKey of each item must equal the getItemKey value stored above for
			// the lookup to find its entity.
			DomainEntityBody body = (DomainEntityBody) entityMap.get(new Long(items[j].getKey().getPrimaryViewItemKey()));

			getSetAspect(items, j, body);

			if (loadContentsAspect)
			{
				ViewEntityKey entityKey = (ViewEntityKey) body.getKey();

				if (entityKey.isView())
				{
					body.setAspect(createViewContentsAspectImp(items, j, body));
				}
			}
		}
	}

	/**
	 * Protected hooks that subclasses can override to supply other aspect implementations for the
	 * collection path.
	 */
	protected ViewContentsAspectImp createViewContentsAspectImp(ViewItemValue[] items, int j, DomainEntityBody body) 
	{
		return new ViewContentsAspectImp(body, (com.nokia.oss.tpfvis.visirp.ViewValue) items[j]);
	}

	protected void getSetAspect(ViewItemValue[] items, int j, DomainEntityBody body) 
	{
		body.setAspect(new ViewDataAspectImp(body, items[j]));
	}

	public String getAgentName()
	{
		return "TPFVWC_ViewAspectAgent";
	}

	/**
	 * Updates an aspect for the given instance.
	 */
	public void updateAspect(DomainEntityBody anEntity, AspectBody aspectBody) throws AgentException, EntityDeletedException
	{
		ViewEntityKey entityKey = (ViewEntityKey) anEntity.getKey();
		ViewItemValueAccess aspect = (ViewItemValueAccess)aspectBody;

		// Refetches the current item rather than using cached data, with an empty attribute list.
		// A missing item is reported with the key in the message.
		ViewItemValue[] viewItemValues = SessionManager.getViewSession().getViewItemsByKeys(new ViewEntityKey[] { entityKey }, new String[] {});				

		if (viewItemValues.length == 0)
		{
			throw createInstanceOfEntityDeletedException(anEntity, entityKey);
		}

		ViewItemValue viewItemValue = viewItemValues[0];

		if(getLogger().isLoggable(Level.FINE))
		{
			getLogger().fine("Changing "+aspectBody.getType().getName()+" with version "+viewItemValue.getLastUpdateVersionNumber());			
		}
			
		// Keeps only key, timestamp and name, clears every other attribute and then lets the
		// aspect write its own values. The saved item therefore carries just those fields plus the
		// aspect's attributes.
		Map attributeStorage = viewItemValue.getAttributeValues(new String[] { "key", "timestamp", "name" });					
		viewItemValue.unpopulateAllAttributes();
		viewItemValue.setAttributeValues(attributeStorage);
		aspect.updateAttributes(viewItemValue);
		
		// Sends back the version the aspect was loaded with. A resync exception from the save is
		// reported as an optimistic locking conflict on this aspect.
		viewItemValue.setLastUpdateVersionNumber(aspect.getAspectVersion());
				
		ViewItemValue updatedValue = null;
		
		try
		{
		  updatedValue = SessionManager.getViewSession().setViewItemByValue(viewItemValue);
		}
        catch (OssResyncRequiredException ex)
        {
            throw new OptimisticLockingException(anEntity.getReference(), new String[]{aspectBody.getAspectId()},ex);
        }
        
        if(updatedValue != null && getLogger().isLoggable(Level.FINE))
        {        
          getLogger().fine("Changed "+aspectBody.getType().getName()+" new version "+updatedValue.getLastUpdateVersionNumber());
        }
		
		// A null result from the save means the item no longer exists.
		if (updatedValue == null)
		{
			throw getNewInstanceOfEntityDeletedException(anEntity, viewItemValue);
		} 

		// Reloads the aspect so the entity holds the stored values and the new version.
		loadAspect(anEntity, aspectBody.getAspectId());
	}

	protected EntityDeletedException createInstanceOfEntityDeletedException(DomainEntityBody anEntity, ViewEntityKey entityKey) 
	{
		return new EntityDeletedException(anEntity.getReference(), entityKey.toString());
	}

	protected EntityDeletedException getNewInstanceOfEntityDeletedException(DomainEntityBody anEntity, ViewItemValue viewItemValue) 
	{
		return new EntityDeletedException(anEntity.getReference(), viewItemValue.toString());
	}

	/**
	 * Updates an aspect collection for the given entity.
	 */
	public void updateAspects(DomainEntityBody anEntity, AspectBody[] someAspects) throws AgentException, EntityDeletedException
	{	
		AspectBody aspect = someAspects[0];

		// Only ViewContentsAspect or ViewDataAspect instances are updated, each with its own
		// refetch, save and reload, in array order. Other aspects are skipped.
		for (int i = 0; i < someAspects.length; i++)
		{          
			if ((someAspects[i] instanceof ViewContentsAspect) || (someAspects[i] instanceof ViewDataAspect))
			{
				aspect = someAspects[i];

				updateAspect(anEntity, aspect);
			}
		}
	}
	
	public static Logger getLogger()
	{
	  return Logger.getLogger(ViewAspectAgentImp.class.getPackage().getName());
	}


	/**
	 * Checks if an aspect is available for a specific entity.
	 */
	public boolean isAvailableForEntity(DomainEntityBody anEntity, String anAspectName)
	{
		boolean available = false;

		// The data aspect is available for any TPFVWC_View entity, and the contents aspect only
		// when its key reports isView.
		if (anEntity.getTypeId().equals("TPFVWC_View"))
		{
			if ("TPFVWC_ViewDataAspect".equals(anAspectName))
			{
				available = true;
			}
			else if ("TPFVWC_ViewContentsAspect".equals(anAspectName))
			{
				ViewEntityKey entityKey = (ViewEntityKey) anEntity.getKey();
				available = entityKey.isView();
			}
		}

		return available;
	}
}
