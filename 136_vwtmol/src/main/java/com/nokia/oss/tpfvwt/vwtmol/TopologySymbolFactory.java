package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AlarmingObjectBulkEntityBodyIterator;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;
import com.nokia.oss.tpfvwt.vwtvie.util.MODataFlavor;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemIterator;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class TopologySymbolFactory implements ViewItemFactory {
	public static final String FACTORY_NAME = "VWTMOL_TopologySymbolFactory";
	private static final DataFlavor MULTI_MO_FLAVOR 
				= MODataFlavor.getMOFlavor(true); 
	private static final DataFlavor SINGLE_MO_FLAVOR
				= MODataFlavor.getMOFlavor(false); 
		
	private static TopologySymbolFactory theFactory = null;

	/**
	 * Created lazily on first call. The constructor is private, so this is the only way to get an
	 * instance.
	 */
	public static TopologySymbolFactory singleton() {
		if (theFactory == null) 
			theFactory = new TopologySymbolFactory();
		return theFactory;
	}
	
	private TopologySymbolFactory() {
	}

	//override
	public boolean acceptDataFlavor(DataFlavor flavor) {
		//a flavor is accepted if it is either a single or a multi MO flavor
		O2MLDomainNodeUtil util = O2MLDomainNodeUtil.getDefault();
		return util.isSameO2MLFlavor(SINGLE_MO_FLAVOR,flavor) || util.isSameO2MLFlavor(MULTI_MO_FLAVOR,flavor);
	}

	//override
	public boolean acceptLink(ViewItem from, ViewItem to) {
		return false;
	}

	//override
	public ViewItem create(Long index, IlpPosition pos, DomainEntity entity) {
		return new TopologySymbol(index, (IlpPoint)pos, entity);
	}

	//override
	public ViewItem create(Long index, IlpPosition pos, String type,
							String name) {
		return new TopologySymbol(index, (IlpPoint)pos, type, name);
	}

	//override
	public ViewItem create(ViewEntityObject vo) {
		ViewItem item = null;
		long id = vo.getInventoryId();
		// An id of -1 means no managed object, so the symbol is built from the view object alone
		// and nothing is fetched from the server.
		if (id != -1) {
			String dn = (String) vo.getTraits().get("distinguishedName");
			MofKey key = new MofKey(IlogTopoUtils.getManagedObjectClass(vo),id,dn);
			DomainEntity mo = DomainEntity.instance("MOFCLI_MofObject",key);
			item = new TopologySymbol(vo,mo);
		} else 
			item = new TopologySymbol(vo);
			
		return item;
	}

	//@override
	//bulk create
	public ViewItemIterator create(ViewEntityObject[] vos) throws AgentException {
		return new SymbolIterator(vos);
	}

	//@override
	public ViewLink createLink(Long index, ViewItem from, ViewItem to) {
		// acceptLink() always returns false, so links are never made by this factory.
		throw new UnsupportedOperationException();
	}

	public String getName() {
		return FACTORY_NAME;
	}
	
	/**
	 * Symbols for view objects without an inventory id are built up front. Symbols with an id are
	 * built only as the server iterator yields their managed objects, so one refill can add
	 * several symbols at once.
	 */
	private static class SymbolIterator implements ViewItemIterator {
		private ArrayList myManagedObjectSymbols;
		
		//This iterator goes to the server in order to retrieve the managed objects
		//of the topology symbols. Remember to release it
		private EntityIterator myMoIterator;
		/**
		 * Several view objects can map to one key when class, id and distinguished name all match.
		 * keepViewObject turns the single value into a list on the second one.
		 */
		private Map myViewObjects; // key: DomainEntity
									 // value: either a ViewEntityObject or List<ViewEntityObject>
			
		//Since managed objects need to be resolved in bulk, they are not retrieved one by one
		//when hasNext()/next() are called. Instead, the iterator for the managed objects that
		//correspond with the given ViewEntityObjects is created here. In this method, we set:
		//	-the list of managed object symbols that will not require a query to server.
		//	-the view objects whose managed objects will be loaded from server.
		//hasNext() will return true if the list contains some symbols or more can be loaded.
		//Don't forget to release all object that need a server query
		SymbolIterator(ViewEntityObject[] vos) throws AgentException {
			//the collection here can only grow
			myViewObjects = new HashMap(vos.length);
			setManagedObjectSymbols(new ArrayList(vos.length));
			List<String> dnList = new ArrayList<String>();	//Don't know how many actually needs lookup
			for (int i = 0; i < vos.length; i++) {
				long id = vos[i].getInventoryId();
				if (id != -1) {
					ClassDef classDef = IlogTopoUtils.getManagedObjectClass(vos[i]);
					// A view object with an id but no managed object class gets no symbol at all,
					// from either list.
					if (classDef != null) {
						String dn = (String) vos[i].getTraits().get("distinguishedName");
						MofKey key = new MofKey(classDef,id,dn);
						DomainEntity mo = DomainEntity.instance("MOFCLI_MofObject",key);
						if (keepViewObject(mo,vos[i]))
							dnList.add(dn);
					}
				} else {
					myManagedObjectSymbols.add(new TopologySymbol(vos[i]));
				}	
			}
			// The server iterator is only created when at least one name was queued. Otherwise
			// myMoIterator stays null and canLoadMoreSymbols() is false.
			if (dnList.size() > 0) {
				// get the latest status of this MO
		        String[] viewAspects = new String[] { 
						"UnknownStatus",
						"AlarmStates",
				    	"MaintenanceModeAttributes",
				    	"NotesIndicatorAspect"
					};
				myMoIterator = getAgentContext().getDomainEntityCache().createCachingIterator(
							new CachingEntityBodyIterator(
								new AlarmingObjectBulkEntityBodyIterator(dnList,viewAspects)
							)
						);

			}
		}

		//this list of symbols that will not require loading from server
		public void setManagedObjectSymbols(ArrayList<String> symbols) {
			myManagedObjectSymbols = symbols;
		}
	
		private static AgentContext getAgentContext()  
		{  	
			return Lookup.getDefault().lookup(AgentContext.class);
		}

		
		//interface ViewItemIterator
		
		public boolean hasNext() {
			// A null list means the iterator was released. Exhaustion releases automatically, so
			// later calls return false and next() throws.
			boolean hasNext = myManagedObjectSymbols != null
								&& (myManagedObjectSymbols.size() > 0 
									|| canLoadMoreSymbols());
			if (!hasNext) 
				if (myManagedObjectSymbols != null)
					release();
			
			return hasNext;
		}

		public ViewItem next() {
			if (myManagedObjectSymbols == null) {
				String message = NbBundle.getMessage(TopologySymbolFactory.class,
		    			"SymbolIterator.NoMoreItems");
				throw new NoSuchElementException(message);
			}
			// Only one managed object is pulled per refill, but it can yield several symbols if
			// several view objects share it.
			if (myManagedObjectSymbols.size() == 0)
				loadNextSymbols();

			TopologySymbol symbol = null;
			if (myManagedObjectSymbols.size() > 0) {
				symbol = (TopologySymbol) myManagedObjectSymbols.get(0);
				myManagedObjectSymbols.remove(0);
			} else if (myManagedObjectSymbols.size() == 0 && !canLoadMoreSymbols()) {
				release();
			}
			return symbol;
		}

		//Release all object that need a server query. Call this on this iterator finally{}
		public void release() {
			// Every field is nulled, so release can run more than once: from hasNext, from next
			// and from the caller.
			if (myManagedObjectSymbols != null) {
				myManagedObjectSymbols.clear();
				myManagedObjectSymbols = null;
			}
			if (myMoIterator != null) {
				myMoIterator.release();
				myMoIterator = null;
			}
			if (myViewObjects != null) {
				myViewObjects.clear();
				myViewObjects = null;
			}
		}

		//not supported
		public void remove() {
			Object[] args = new Object[] {this.getClass().getName()};
			String message = NbBundle.getMessage(TopologySymbolFactory.class,
					"SymbolIterator.RemoveNotSupported", args);
			throw new UnsupportedOperationException(message);
		}

		
		
	    private boolean canLoadMoreSymbols() {
	    	return myMoIterator != null && myMoIterator.hasNext();
	    }

	    /**
	     * Returns true when mo had no view object kept before, so its name still needs a lookup.
	     */
	    private boolean keepViewObject(DomainEntity mo, ViewEntityObject vo) {
	    	if (!myViewObjects.containsKey(mo)) {
	    		myViewObjects.put(mo,vo);
	    		return true;
	    	} else {
	    		Object object = myViewObjects.get(mo);
	    		if (object instanceof ViewEntityObject) {
	    			List list = new ArrayList();
	    			list.add(object);
	    			list.add(vo);
		    		myViewObjects.put(mo,list);
	    		} else {
	    			List list = (List) object;
	    			list.add(vo);
	    		}
	    		return false;
	    	}
	    }

	    private void loadNextSymbols() {
	    	DomainEntity mo = myMoIterator.next();
	    	Object object = myViewObjects.get(mo);
	    	if (object != null) {
	    		if (object instanceof ViewEntityObject) {
	    			ViewEntityObject vo = (ViewEntityObject) object;
		    		myManagedObjectSymbols.add(new TopologySymbol(vo,mo));
	    		} else {
	    			List list = (List) object;
	    			for (int i = 0; i < list.size(); i++) {
	    				ViewEntityObject vo = (ViewEntityObject) list.get(i);
		    			myManagedObjectSymbols.add(new TopologySymbol(vo,mo));
	    			}
	    			// The list is cleared so that a repeat delivery of the same entity adds no
	    			// further symbols.
	    			list.clear();
	    		}
	    	}	
	    }
	}
}
