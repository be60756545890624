/*
 * Serves the folder-children relationship between view folders and their contents. getEntities
 * lists a folder's direct children by querying the view session with a template whose parent
 * folder is that folder's key, and returns an empty set for a view; getRoots does the same from
 * the root key. findPathFromRoot climbs parent folders through the data aspect and entity cache,
 * building the path root-first. Overloads taking extra aspect types ignore them and delegate, and
 * getEntity throws on every call because the relationship has many values.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractRelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.session.ViewSession;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewRelationshipAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class ViewRelationshipAgentImp extends AbstractRelationshipAgent implements
		ViewRelationshipAgent {

	/**
	 * Built on first request and shared by all instances.
	 */
	private static String[] theSupportedRelationships;

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getSupportedRelationships(java.lang.String)
	 */
	@Override
	public String[] getSupportedRelationships(String domainType) {
		String[] supported;
		// Only the view domain type has the relationship; any other type gets a new empty array.
		if ( domainType.equals("TPFVWC_View")) {
			if ( theSupportedRelationships == null ) {
				theSupportedRelationships = new String[] { "TPFVWC_ViewFolder#children" };
			}
			supported = theSupportedRelationships;
		} else {
			supported = new String[0];
		}
		return supported;
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#isAlwaysLeaf(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody, java.lang.String)
	 */
	@Override
	public boolean isAlwaysLeaf(DomainEntityBody entityBody, String relationship) {
		boolean isLeaf = false;

		// A view key is a leaf and a folder key is not; any other relationship reports false.
		if ( "TPFVWC_ViewFolder#children".equals(relationship) ) {
			// Folders relate to their children. Views are leaves.
			ViewEntityKey anEntityKey = (ViewEntityKey)entityBody.getKey();
			isLeaf = anEntityKey.isView();
		}

		return isLeaf;
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getEntities(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody, java.lang.String)
	 *
	 */
	@Override
	public EntityBodyIterator getEntities(DomainEntityBody entityBody,
			String relationship) throws AgentException, LookupException {

		// The key string is built only when FINE logging is enabled.
		if (getLogger().isLoggable(Level.FINE)) {
			DomainEntityKey entityKey = entityBody.getKey();
			String key = entityKey.toString();
			getLogger().fine("getEntities related to " + key + " related by " + relationship);
		}


		if (!relationship.equals("TPFVWC_ViewFolder#children")){
			// Any relationship other than folder-children is rejected.
			throw new AgentException(NbBundle.getMessage(ViewRelationshipAgentImp.class, "IllegalRelationship"), new Object[] {relationship});
		}

		EntityBodyIterator entityIterator = null;
		ViewEntityKeyImp viewEntityKey =  (ViewEntityKeyImp)entityBody.getKey();
		// Only folders have children; a view gets an iterator over an empty body set of the view
		// type.
		if(viewEntityKey.isFolder()){
			ViewSession session = SessionManager.getViewSession();
			// Create a template folder of the correct type
			ViewItemValue template = session.makeViewItemValue(ViewItemValue.class.getName());
			// The key's view item key is cast to FolderKey, which the folder check above makes
			// applicable.
			template.setParentFolder((FolderKey)viewEntityKey.getViewItemKey());

			entityIterator = session.getViewItemsByTemplate(template, ViewAspectAgentImp.TIER_2_ATTRIBUTES);
		}else{
			entityIterator = new EntityBodySet("TPFVWC_View").iterator();
		}

		return entityIterator;
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getEntities(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody, java.lang.String, java.lang.String[])
	 *
	 */
	@Override
	public EntityBodyIterator getEntities(DomainEntityBody entityBody,
			String relationship, String[] otherAspectTypes)
			throws ModelException, AgentException, LookupException {

		// The extra aspect types are only checked by an assertion and otherwise ignored.
		assert(otherAspectTypes != null);

		return getEntities(entityBody, relationship);
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getEntity(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody, java.lang.String)
	 *
	 */
	@Override
	public DomainEntityBody getEntity(DomainEntityBody entityBody, String relationship) throws ModelException,
			LookupException {

		assert(entityBody!=null);

		// The relationship is checked by assertion only; with assertions off, the exception below
		// is thrown for any relationship.
		assert("TPFVWC_ViewFolder#children".equals(relationship));
		// The relationship is multi-valued, so no single entity can be returned
		String message = NbBundle.getMessage(ViewRelationshipAgentImp.class, "MultipleEntityRelationship");
		Object[] messageArgs = new Object[]{"TPFVWC_ViewFolder#children"};
		throw new ModelException(message, messageArgs);
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getEntity(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody, java.lang.String, java.lang.String[])
	 *
	 */
	@Override
	public DomainEntityBody getEntity(DomainEntityBody entityBody, String relationship,
			String[] otherAspectTypes) throws ModelException,
			LookupException {

		assert(otherAspectTypes!=null);


		return getEntity(entityBody, relationship);
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getRoots(java.lang.String, java.lang.String)
	 *
	 */
	@Override
	public EntityBodyIterator getRoots(String domainType, String relationship) throws ModelException,
			AgentException, LookupException {

		getLogger().fine("getRoots for " + domainType + " " + relationship);

		// Roots are the direct children of the root folder; domainType is used only in the log
		// message.
		DomainEntityKey rootKey = ViewEntityKeyImp.rootKey();
		DomainEntityBody rootBody = ViewDomainEntityBody.instance(rootKey);

		return getEntities(rootBody, relationship);
	}

	/**
	 * The logger is fetched by package name on each call.
	 */
	protected final Logger getLogger() {
		return Logger.getLogger(ViewRelationshipAgentImp.class.getPackage().getName());
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#getRoots(java.lang.String, java.lang.String, java.lang.String[])
	 *
	 */
	@Override
	public EntityBodyIterator getRoots(String domainType, String relationship, String[] otherAspectTypes)
			throws ModelException, AgentException, LookupException {

		assert(otherAspectTypes!=null);

		return getRoots(domainType, relationship);
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.Agent#getAgentName()
	 *
	 */
	@Override
	public String getAgentName() {
		return "TPFVWC_ViewRelationshipAgent";
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent#findPathFromRoot(com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody,
	 *      java.lang.String)
	 */
	@Override
	public DomainEntityBody [] findPathFromRoot(DomainEntityBody target,
			String relationship) throws AgentException, EntityDeletedException,
			ModelException {

		if (! "TPFVWC_ViewFolder#children".equals(relationship)) {
			throw new ModelException(
				 "ViewRelationshipAgentImp.findPathFromRootWrongRelation",
				 new Object[] { relationship } );
		}

		List path = new LinkedList();
		// The root itself yields an empty path.
		if (!ViewEntityKeyImp.rootKey().equals(target.getKey())) {

			Pin pin = null;
			DomainEntity next = null;
			try {
		    	DomainEntityCache cache = getContext().getDomainEntityCache();

		    	// Step through the folders to the root.
				while ( target != null) {
					// Inserting at the head gives root-first order: for view V in folder F whose
					// parent folder is null, the loop adds V then F, giving [F, V].
					path.add(0, target); // add as the first element

					// Get the folder which contains this entity
					ViewDataAspect viewItemAspect =
						(ViewDataAspect) target.getAspect("TPFVWC_ViewDataAspect");

					next = viewItemAspect.getParentFolder();
					if (next != null) {
						// The parent is pinned only while its cached body is fetched, then
						// unpinned at once.
						pin = next.pin();
						target = cache.get(next);
						next.unpin(pin);
					} else {
						target = null;
					}
				}
			} finally {
				// Covers the case where cache.get throws while the parent is still pinned.
				if (pin != null && next != null) {
					next.unpin(pin);
				}
			}
		}
		// Convert to array of DomainEntityBody objects
		return (DomainEntityBody[]) path.toArray( new DomainEntityBody[path.size()] );
	}
}
