package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemIterator;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.graphic.IlpPosition;
import ilog.tgo.model.IltLink;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * This class implements a Link Factory (ViewItemFactory) to create topology
 * link. This factory implements Singleton to ensure that it is instantiated
 * only once.
 */
public class TopologyLinkFactory implements ViewItemFactory {

	public static final String FACTORY_NAME = "VWTMOL_TopologyLinkFactory";
	
	//===========================================
	// Singleton block
	//===========================================

	private static TopologyLinkFactory theFactory;

	/**
	 * Returns the single existing instance of this class, or creates one.
	 * 
	 * @return LinkFactory
	 */
	public static TopologyLinkFactory singleton() {
		// Created lazily on first call; later calls return the same instance.
		if (theFactory == null) {
			theFactory = new TopologyLinkFactory();
			// touches the link types so that they are defined
			IltLink.Media link = TopologyLinkType.CABLE_LINK;
			// Reading a static field of TopologyLinkType forces its class initialization, so the
			// media types exist before any link is created.
			link.getName();
		}
		return theFactory;
	}

	/**
	 * Constructor.
	 */
	private TopologyLinkFactory() {
	}

	//===========================================
	// ViewItemFactory block
	//===========================================

	/**
	 * Answer false, accepting none of the data flavors.
	 * 
	 * @param flavor
	 *            a data flavor
	 * @return false
	 */
	public boolean acceptDataFlavor(DataFlavor flavor) {
		return false;
	}

	/**
	 * Answers true if <code>from</code> and <code>to</code> are both topology
	 * symbols, else false.
	 * 
	 * @param from
	 *            a view item
	 * @param to
	 *            a view item
	 */
	public boolean acceptLink(ViewItem from, ViewItem to) {
		// Both ends must have been created by the topology symbol factory.
		return from.getFactory().equals("VWTMOL_TopologySymbolFactory")
				&& to.getFactory().equals("VWTMOL_TopologySymbolFactory");
	}

	/**
	 * This method is not implemented. Use create with a ViewEntityObject
	 * instead.
	 *
	 * @param key
	 *            the key (not used here)
	 * @param pos
	 *            the position (not used here)
	 * @param entity
	 *            the domain entity (not used here)
	 */
	public ViewItem create(Long key, IlpPosition pos, DomainEntity entity) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Constructs a topology link, either from a managed object or from an
	 * unmanaged link.
	 * 
	 * @param vo
	 *            the ViewEntityObject
	 * @return a view item
	 */
	public ViewItem create(ViewEntityObject vo) {
		ViewItem item = null;
		long id = vo.getInventoryId();
		// An inventory id of -1 means the link has no managed object and is built without an
		// entity.
		if (id != -1) {
			MofKey key = new MofKey(IlogTopoUtils.getManagedObjectClass(vo), id);
			DomainEntity mo = DomainEntity.instance("MOFCLI_MofObject", key);
			item = new TopologyLink(vo, mo);
		} else {
			item = new TopologyLink(vo);
		}
		return item;
	}

	/**
	 * Constructs a topology link iterator, over topology links.
	 * 
	 * @param vos
	 *            the ViewEntityObject array
	 * @return ViewItemIterator
	 */
	public ViewItemIterator create(ViewEntityObject[] vos) throws AgentException {
		return new LinkIterator(vos);
	}

	/**
	 * Constructs a new topology link, drawn by the user
	 * 
	 * @param key
	 *            the domain model key
	 * @param from
	 *            a view item
	 * @param to
	 *            a view item
	 */
	public ViewLink createLink(Long key, ViewItem from, ViewItem to) {
		Long fromId = (Long) from.getIdentifier();
		Long toId = (Long) to.getIdentifier();
		return new TopologyLink(key, fromId, toId);
	}

	/**
	 * Answers the factory name, which is used by a view item to determine from
	 * which factory it came.
	 * 
	 * @return the factory name
	 */
	public String getName() {
		return FACTORY_NAME;
	}

	//===========================================
	// Private class ViewItemIterator
	//===========================================

	private static class LinkIterator implements ViewItemIterator {

		/*
		 * Iterator over the managed objects being loaded.
		 */
		private EntityIterator myMoIterator;

		/*
		 * Contains the already loaded tyopology links
		 */
		private ArrayList myTopologyLinks;

		/*
		 * Map of all view object (not yet processed) referencing a domain entity
		 * The Key is the domain entity.
		 * The Value is either a ViewEntityObject, or a list of ViewEntityObjects.
		 */
		private Map myViewObjects;

		LinkIterator(ViewEntityObject[] vos) throws AgentException {
			// Links without a managed object are ready at once. Managed ones are grouped by entity
			// and resolved in one batch load.
			myViewObjects = new HashMap(vos.length);
			myTopologyLinks = new ArrayList(vos.length);
			EntitySet mos = new EntitySet("MOFCLI_MofObject");

			for (int i = 0; i < vos.length; i++) {
				long id = vos[i].getInventoryId();
				if (id != -1) {
					String dn = getLinkDN(vos[i]);
					MofKey key = new MofKey(IlogTopoUtils.getManagedObjectClass(vos[i]), id, dn);
					DomainEntity mo = DomainEntity.instance("MOFCLI_MofObject", key);
					// Several view objects can resolve to the same entity; keepViewObject groups
					// them under one map key. For example, three view objects with the same class
					// and id give one key holding a list of three.
					mos.add(mo);
					// Stores the view object
					keepViewObject(mo, vos[i]);
				} else {
					myTopologyLinks.add(new TopologyLink(vos[i]));
				}
			}

			// The loader is started only when at least one link is managed; otherwise myMoIterator
			// stays null.
			if (mos.size() > 0) {
				DomainModel model = DomainModel.getDefault();
				myMoIterator = model.loadEntities(mos);
			}
		}
		
		private String getLinkDN(ViewEntityObject vos) {
			return (String) vos.getTraits().get("distinguishedName");
		}

		/**
		 * Answers true if there are more links available.
		 * 
		 * @return boolean
		 */
		public boolean hasNext() {
			// Once this returns false the iterator releases itself and stays exhausted.
			boolean hasNext = myTopologyLinks != null
					&& (myTopologyLinks.size() > 0 || canLoadMoreLinks());
			if (!hasNext && myTopologyLinks != null) {
				release();
			}
			return hasNext;
		}

		/**
		 * Returns the next topology item in the iteration.
		 * 
		 * @return a view item
		 */
		public ViewItem next() {
			// After release the queue is null, so any further call fails.
			if (myTopologyLinks == null) {
				String message = NbBundle.getMessage(TopologyLinkFactory.class,
						"LinkIterator.NoMoreItems");
				throw new NoSuchElementException(message);
			} else if (myTopologyLinks.size() == 0) {
				// Refills the queue from the next loaded entity. Once the loader is exhausted, all
				// remaining view objects are emitted together.
				loadNextLinks();
			}
			// Order is first in, first out: unmanaged links first, then managed links in load
			// order.
			TopologyLink link = (TopologyLink) myTopologyLinks.get(0);
			myTopologyLinks.remove(0);

			// Resources are released right after the last item, so they are freed even if hasNext
			// is never called again.
			if (myTopologyLinks.size() == 0 && !canLoadMoreLinks()) {
				release();
			}

			return link;
		}

		/**
		 * Releases all resources used internally and stops any external
		 * requests related to its iteration.
		 */
		public void release() {
			if (myTopologyLinks != null) {
				myTopologyLinks.clear();
				myTopologyLinks = null;
			}
			if (myMoIterator != null) {
				myMoIterator.release();
				myMoIterator = null;
			}			
			if(myViewObjects != null) {
				myViewObjects.clear();
				myViewObjects = null;
			}
		}

		/**
		 * Removing a LinkSymbol is not supported.
		 */
		public void remove() {
			Object[] args = new Object[] { getClass().getName() };
			String message = NbBundle.getMessage(TopologyLinkFactory.class,
					"LinkIterator.RemoveNotSupported", args);
			throw new UnsupportedOperationException(message);
		}

		/**
		 * Answers whether this iterator can load more links.
		 * 
		 * @return true if there are any link left to be loaded.
		 */
		private boolean canLoadMoreLinks() {
			// More links remain while the loader has entities or view objects are still waiting
			// for theirs.
			return (myMoIterator != null && myMoIterator.hasNext())
					|| (myViewObjects != null && myViewObjects.size() > 0);
		}
		
		/**
		 * Associate the ViewEntityObject to the domain entity
		 * @param mo  the entity
		 * @param vo  the ViewItemObject
		 */
		private void keepViewObject(DomainEntity mo, ViewEntityObject vo) {
			// A map value is a single view object until a second one arrives for the same entity,
			// at which point it becomes a list.
			if(!myViewObjects.containsKey(mo)) {
				// only one object referenced by this entity
				myViewObjects.put(mo, vo);
			} else {
				Object object = myViewObjects.get(mo);
				if(object instanceof ViewEntityObject) {
					// replace value by a list with two values
					List list = new ArrayList();
					list.add(object);
					list.add(vo);
					myViewObjects.put(mo, list);
				} else {
					// add a new value in the list
					List list = (List) object;
					list.add(vo);
				}
			}
		}

		/**
		 * Loads objects that have its domain entity loaded.
		 */
		private void loadNextLinks() {
			if (myMoIterator.hasNext()) {
				DomainEntity mo = myMoIterator.next();
				Object object = myViewObjects.get(mo);
				if (object instanceof ViewEntityObject) {
					// only one ViewObject references this MO
					ViewEntityObject vo = (ViewEntityObject) object;
					myTopologyLinks.add(new TopologyLink(vo, mo));
				} else {
					// There is a list of view items that reference this MO
					List list = (List) object;
					for (int i = 0; i < list.size(); i++) {
						ViewEntityObject vo = (ViewEntityObject) list.get(i);
						myTopologyLinks.add(new TopologyLink(vo, mo));
					}
					list.clear();
				}
				// The entity is removed once its links are built, so the map only holds entities
				// not yet emitted.
				myViewObjects.remove(mo);
			} else {
				// Entities the loader never returned still get links, built without an entity.
				loadLinksForDeletedObjects();
			}
		}

		private void loadLinksForDeletedObjects() {
			Collection linkObjects = myViewObjects.values();
			Iterator linkIterator = linkObjects.iterator();
			while (linkIterator.hasNext()) {
				Object obj = linkIterator.next();
				if (obj instanceof ViewEntityObject) {
					ViewEntityObject vo = (ViewEntityObject) obj;
					myTopologyLinks.add(new TopologyLink(vo));
				} else {
					ArrayList list = (ArrayList) obj;
					Iterator listIterator = list.iterator();
					while (listIterator.hasNext()) {
						ViewEntityObject vo = (ViewEntityObject) listIterator.next();
						myTopologyLinks.add(new TopologyLink(vo));
					}
				}
				// Removing through the values iterator deletes the map entry, so the map empties
				// and canLoadMoreLinks can become false.
				linkIterator.remove();
			}
		}
	}

}
