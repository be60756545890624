package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractLink;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemProperties;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltAttribute;

import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * This class implements a JoGo Link with a monitor semantic.
 * The link is linked to a domain object, and change its appearance if the domain object state changes.
 * The link is also linked with the VWCLIE model.
 */
public class TopologyLink extends AbstractLink
	implements TopologyItem, AttributeValueListener {

	/**
	 * One shared info object holds all link attributes; the static block below registers each of
	 * them.
	 */
	private static final IltObjectInfo metainfo = new IltObjectInfo(TopologyLink.class, TopologyLink.class.getName());

	/**
	 * Maintenance mode of the link.
	 */
	public static final IlpAttribute MAINTENANCE_MODE =
			new IltAttribute("maintenance", Boolean.class, metainfo, Boolean.FALSE);

	public static final IlpAttribute MAINTENANCE_CHILD_MODE =
			new IltAttribute("childundermaintenance", String.class, metainfo, "");

	/**
	 * User Note on link present
	 */
	public static final IlpAttribute NOTE =
			new IltAttribute("note", String.class, metainfo);

	/**
	 * Trouble Ticket on link present
	 */
	public static final IlpAttribute TROUBLE_TICKET =
			new IltAttribute("ttIndicator", String.class, metainfo);

	/**
	 * Lock state of the link
	 */
	public static final IlpAttribute LOCK_STATE =
			new IltAttribute("lock", String.class, metainfo);

	static {
		// Static initializers run in textual order, so the attribute fields are already set when
		// they are registered here.
		metainfo.addAttribute(MAINTENANCE_MODE);
		metainfo.addAttribute(NOTE);
		metainfo.addAttribute(TROUBLE_TICKET);
		metainfo.addAttribute(MAINTENANCE_CHILD_MODE);
		metainfo.addAttribute(LOCK_STATE);
	}

	//===========================================
	// Reusable methods
	//===========================================

	public static ilog.tgo.model.IltObjectInfo GetIlpClass() {
		return metainfo;
	}

	//===========================================
	// Topology Symbol block
	//===========================================

	private static final String LINK_TYPE_TRAIT = "LinkType";

	/*
	 * Symbol type of the Link, taken from the "Type" trait
	 */
	private String		myType;

	/*
	 * Size of the Link
	 */
	private int			mySize;

	/*
	 * Icon of the Link.
	 */
	private String		myIcon;

	/**
	 * Subkind of the Link (e.g., CABLE, MICRO_WAVE)
	 */
	private String		myLinkType;

	private long	 	myMOVersion;

	//===========================================
	// Public constructors and methods
	//===========================================

	public TopologyLink(Object identifier) {
		super(identifier);
	}

	/**
	 * Constructor with an explicit class.
	 */
	public TopologyLink(IlpClass clazz, Object id) {
		super(clazz, id);
	}

	/**
	 * Create a Link between two Topology Symbols.
	 * @param index  the link identifier
	 * @param from  source object
	 * @param to    destination object
	 */
	public TopologyLink(Long index, Long from, Long to) {
		super(TopologyLinkFactory.FACTORY_NAME, index, from, to);
		mySize = -1;
		myMOVersion = TopologySymbol.UNDEFINED_MO_VERSION;
	}

	/**
	 * @see TopologyLink#TopologyLink(ViewEntityObject, DomainEntity)
	 */
	public TopologyLink(ViewEntityObject vo) {
		this(vo, null);
	}

	public TopologyLink(ViewEntityObject vo, DomainEntity mo) {
		super(vo, mo);

		// -1 means no usable size. It stays -1 when the "Size" trait is missing or not numeric.
		mySize = -1;
		myMOVersion = TopologySymbol.UNDEFINED_MO_VERSION;

		// A non-numeric size is only reported; construction goes on with mySize at -1.
		try {
			String size = (String) vo.getTraits().get("Size");
			if(size != null) {
				mySize = Integer.parseInt(size);
			}
		} catch (NumberFormatException e) {
			// store an error in the case the value is not sensible
			ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.monitor.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, e);
		}
		myIcon = (String) vo.getTraits().get("Symbol");
		myType = (String) vo.getTraits().get("Type");
		myLinkType = (String) vo.getTraits().get(LINK_TYPE_TRAIT);

		setName((String) vo.getTraits().get("Name") );
	}

	/**
	 * Writes this object from a ViewItem Properties map.
	 * @param properties  properties Map
	 */
	@Override
	public void write(ViewItemProperties properties) {
		super.write(properties);
		properties.setString("TopologyLink.myIcon", myIcon);
		properties.setString("TopologyLink.myType", myType);
		properties.setInteger("TopologyLink.mySize", mySize);
		properties.setString("TopologyLink.myLinkType", myLinkType);
	}

	/**
	 * Reads this object from a ViewItem Properties map.
	 * @param properties  properties Map
	 */
	@Override
	public void read(ViewItemProperties properties) {
		super.read(properties);
		myIcon = properties.getString("TopologyLink.myIcon");
		myType = properties.getString("TopologyLink.myType");
		// Keys must match those in write exactly, or the field reads back empty.
		mySize = properties.getInteger("TopologyLink.mySize");
		myLinkType = properties.getString("TopologyLink.myLinkType");
	}

	/**
	 * Notify that the Symbol has been added to the View. Implementations
	 * of<br>
	 * <code>addNotify(NetworkViewController)</code> are required to call the
	 * <code>superclass implementation</code>.
	 *
	 * @param controller
	 *            the Network View Controller bound to the Network View in
	 *            which the items has been added.
	 * @exception AgentException
	 *                If there is a problem in resolving a MO, for instance.
	 */
	@Override
	public void addNotify(NetworkViewController controller) throws AgentException {
		super.addNotify(controller);

		// The link listens to its own attributes so that later entity changes trigger
		// computeGraphics. removeNotify unregisters it.
		addAttributeValueListener(this);

		// Start and end calls bracket the link and state computations so they reach the view as
		// one batch.
		controller.getViewComponent().startDelayingUpdates();
		try {
			computeLink();

			TopologyState.computeOperationalState(this);
			TopologyState.computeMaintenanceMode(this);
			TopologyState.computeTroubleTicketIndicator(this);
			TopologyState.computeAdminState(this);
		} finally {
			controller.getViewComponent().endDelayingUpdates();
		}
	}

	/**
	 * Notify that the Symbol will be removed from the View. Implementations of
	 * <code>removeNotify(NetworkViewController)</code> are required to call the
	 * <code>superclass implementation</code>.
	 *
	 * @param controller
	 *            the Network View Controller bound to the Network View in
	 *            which the items has been added.
	 */
	@Override
	public void removeNotify(NetworkViewController controller) throws AgentException {
		super.removeNotify(controller);

		removeAttributeValueListener(this);
	}

	/**
	 * Sets the Domain Entity linked to this symbol.
	 * If the DomainEntity has a modification version number grater than
	 * previously, then it generates an event to synchronize the link.
	 */
	@Override
	public void setDomainEntity(DomainEntity mo) {
		// Only "MOFCLI_MofObject" entities are accepted, because the key is later cast to MofKey.
		// Null is allowed and clears the entity.
		if (mo != null && !"MOFCLI_MofObject".equals(mo.getTypeId())) {
			Object[] args = new Object[]{"MOFCLI_MofObject", mo.getTypeId()};
			String message = NbBundle.getMessage(TopologyLink.class, "TopologyLink.NoMO", args);
			throw new IllegalArgumentException(message);
		}

		// The previous entity must be read before the superclass replaces it, otherwise the
		// equality check below always compares the entity with itself.
		DomainEntity old = getDomainEntity();
		super.setDomainEntity(mo);
		if(mo == null) {
			// Case where the Domain Entity is not there
			myMOVersion = TopologySymbol.UNDEFINED_MO_VERSION;
		} else {
			long version = TopologySymbol.getMOVersion(mo);

			// The event fires only when the same entity is set again with a newer version. Setting
			// it for the first time, or setting a different entity, updates the version silently.
			// For example, stored version 3 and incoming version 5 on an equal entity fires one
			// event with the entity as both old and new value; 5 against 5 fires nothing.
			if(old != null && old.equals(mo) && myMOVersion < version) {
				AttributeValueEvent event = new AttributeValueEvent(this, DOMAIN_ENTITY, mo, mo);
				fireEvent(event);
			}
			myMOVersion = version;
		}
	}

	/**
	 * Marks the object as deleted.
	 */
	@Override
	public void setDeleted() {
		// The entity is cleared before the deleted state is computed, and the note is reset last.
		setDomainEntity(null);
		TopologyState.computeDeletedState(this);
		setAttributeValue(NOTE, NOTE.getDefaultValue());
	}

	/**
	 * Returns true if object is marked as deleted, false if it is not.
	 */
	@Override
	public boolean isDeleted() {
		return TopologyState.isDeletedState(this);
	}

	public String getMaintenanceChildMode() {
		return (String) getAttributeValue(MAINTENANCE_CHILD_MODE);
	}

	@Override
	public void setMaintenanceChildMode(String childundermaintenance) {
		// String.valueOf turns a null argument into the text "null", not into the default empty
		// string.
		setAttributeValue(MAINTENANCE_CHILD_MODE, String.valueOf(childundermaintenance));
	}


	@Override
	public boolean isMaintenanceMode() {
		return (Boolean) getAttributeValue(MAINTENANCE_MODE);
	}

	@Override
	public void setMaintenanceMode(boolean maintenance) {
		setAttributeValue(MAINTENANCE_MODE, maintenance);
	}


	@Override
	public boolean isTroubleTicketAttached() {
		return Boolean.TRUE.equals(getAttributeValue(TROUBLE_TICKET));
	}

	@Override
	public void setTroubleTicketAttached(boolean attached) {
		setAttributeValue(TROUBLE_TICKET, attached);
	}


	@Override
	public String getNote() {
		String note = null;
		Object value = getAttributeValue(NOTE);
		// A note equal to the attribute default is reported as null, meaning no note.
		if(value != null && !(value.equals(NOTE.getDefaultValue()))) {
			note = (String) value;
		}
		return note;
	}

	@Override
	public void setNote(String note) {
		setAttributeValue(NOTE, note);
	}

	/**
	 * Returns the numerical (long) identifier referenced from the resource
	 * manager (In the MO)
	 * @return the identifier
	 */
	@Override
	public long getInventoryId() {
		long id = super.getInventoryId();
		// With an entity, the id is the gid of its MofKey; otherwise the superclass value is used.
		if(hasDomainEntity()) {
			DomainEntity mo = getDomainEntity();
			MofKey mok = (MofKey) mo.getKey();
			id = mok.getGid();
		}
		return id;
	}

	/**
	 * Return the Type of Inventory MO
	 * @return the type
	 */
	@Override
	public String getInventoryType() {
		String type = super.getInventoryType();
		if(hasDomainEntity()) {
			type = "com.nokia.oss.tos.tosirp.ManagedObjectValue";
		}
		return type;
	}

	/**
	 * Synchronizes the traits map and the Symbol attributes
	 * (the line type, for instance)
	 * @param controller  the Network View controller
	 * @return Map  the string map
	 */
	@Override
	public Map getTraits(NetworkViewController controller) {
		Map traits = super.getTraits(controller);

		DomainEntity domainEntity = getDomainEntity();
		// Without an entity only the name is published. With one, the class and, if it can be
		// fetched, the DN are published instead.
		if (domainEntity == null) {
			traits.put("Name", getName());
		} else {
			ClassDef clazz = ((MofKey) domainEntity.getKey()).getClassDef();
			traits.put("classDef", IlogTopoUtils.encodeClassDefkey(clazz));
			final String dn = getDN(domainEntity);
			if (dn != null) {
				traits.put("distinguishedName", dn);
			}
		}
		// The size is written as text, "-1" when unset, matching what the constructor parses back.
		traits.put("Size", String.valueOf(mySize));
		traits.put("Symbol",myIcon);
		traits.put("Type", myType);
		traits.put(LINK_TYPE_TRAIT, myLinkType);

		return traits;
	}

	private static final Logger LOGGER = Logger.getLogger(TopologyLink.class.getPackage().getName());

	/**
	 * Fetches the DN attribute value for the given MO.
	 * @param domainEntity
	 */
	private String getDN(DomainEntity domainEntity) {
		// Returns null when the entity is deleted or the agent fails; getTraits then omits the DN
		// trait.
		String dn = null;
		try {
			dn = (String) domainEntity.getAttributeValue(
					"CommonAspect",
					"distinguishedName");
		} catch (EntityDeletedException e) {
			LOGGER.log(Level.FINEST,"DN cannot be fetched as the DomainEntity has been deleted", e);
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE,"AgentException occured while fetching the DN", e);
		}

		return dn;
	}

	/**
	 * Defines the type of the link.
	 * The media is only applied in the case where the link has no domain entity.
	 * @param name  The name of the link
	 */
	public void setLinkType(String name) {
		IltLink.Media media = IlogTopoUtils.getLinkType(name);

		// With an entity, the media comes from the entity in computeLink, so the name here only
		// affects unmanaged links.
		if(!hasDomainEntity()) {
			setMedia(media);
		}

		// A name that maps to no media is not stored, so getLinkType never returns an unknown
		// name.
		if(media == null) {
			myLinkType = null;
		} else {
			myLinkType = name;
		}
	}

	/** @return  string (Media) the link type.
	 */
	public String getLinkType() {
		// Reports null whenever an entity is attached, even if a link type name was stored
		// earlier.
		return hasDomainEntity() ? null : myLinkType;
	}

	/**
	 * Defines the symbol used by this link.
	 */
	@Override
	public void setSymbol(String icon, int size) throws AgentException {
		try {
			// With an entity, the media is recomputed only when the icon or size actually changes.
			// If the entity turns out to be deleted, the exception skips the two assignments
			// below, so the old icon and size are kept.
			if(hasDomainEntity() && (mySize != size || ! Objects.equals(myIcon, icon))) {
				IltLink.Media type = null;
				DomainEntity mo = getDomainEntity();
				type = IlogTopoUtils.defineLinkType(mo, icon, size);
				setMedia(type);
			}
			myIcon  = icon;
			mySize     = size;
		} catch (EntityDeletedException e) {
			LOGGER.log(Level.FINEST, " Entity deleted exception occured "+ e.getLocalizedMessage());
		}
	}

	@Override
	public String getSymbolType() {
		return myType;
	}

	@Override
	public int getSymbolSize() {
		return mySize;
	}

	@Override
	public String getSymbolIcon() {
		return myIcon;
	}

	/**
	 * Synchronizes with the change of any Domain Entity attribute.
	 * If the change concern the "entity" attribute, then it synchronizes the Link.
	 * @param event  the attribute value change
	 * @see AttributeValueEvent
	 */
	public void attributeValueChange(AttributeValueEvent event) {
		try {
			IlpAttribute attribute = event.getAttribute();
			// Only the "entity" attribute triggers a recompute. The attribute writes made by
			// computeGraphics (name, media, note) also reach this listener, and this filter keeps
			// them from re-entering it.
			if(attribute.getName().equals("entity")) {
				computeGraphics();
			}
		} catch (Exception e) {
			// report the error
			ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.monitor.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, e);
		}
	}

	//===========================================
	// Private methods
	//===========================================

	/**
	 * Computes graphic attributes of the link.
	 */
	private void computeGraphics() throws AgentException {
		try {
			Pin pin = null;
			DomainEntity mo = getDomainEntity();
			if (mo != null) {
				pin = mo.pin();
			}

			// The name is cleared first. computeLink sets it again only when an entity is present,
			// so a link that lost its entity ends up with no name.
			setName(null);
			computeLink();
			TopologyState.computeOperationalState(this);
			TopologyState.computeAdminState(this);
			TopologyState.computeTroubleTicketIndicator(this);
			TopologyState.computeMaintenanceMode(this);
			if (pin != null) {
				mo.unpin(pin);
			}
		} catch (EntityDeletedException e) {
			LOGGER.log(Level.FINEST, " Entity deleted exception occured "+ e.getLocalizedMessage());
		}
	}

	/**
	 * Computes the appearance of this link, based on the domain entity.
	 */
	private void computeLink() throws AgentException {
		IltLink.Media type = null;
		// The note is reset to its default on every recompute, so notes do not survive an add or
		// an entity change.
		Object note = NOTE.getDefaultValue();
		if (hasDomainEntity()) {
			try {
				DomainEntity mo  = getDomainEntity();
				Pin pin = mo.pin();
				setName(mo.getDisplayName());
				// If the entity was deleted, type stays null, so the media is cleared by setMedia
				// below.
				type = IlogTopoUtils.defineLinkType(mo, myIcon, mySize);
				mo.unpin(pin);
			} catch (EntityDeletedException e) {
				LOGGER.log(Level.FINEST, " Entity deleted exception occured "+ e.getLocalizedMessage());
			}
		} else if (myLinkType != null) {
			type = IlogTopoUtils.getLinkType(myLinkType);
		}
		setMedia(type);
		setAttributeValue(NOTE, note);
	}

   /**
     * Not supported for links.
     */
	public void updateUnknownState(boolean unknownStatus) throws UnsupportedOperationException {
		// Links have no unknown state; any call fails.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setLockedState(boolean locked) {
		setAttributeValue(LOCK_STATE, locked);
	}
}
