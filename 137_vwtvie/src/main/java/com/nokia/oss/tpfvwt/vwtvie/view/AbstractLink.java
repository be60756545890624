package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.ServiceRegistryNodeCache;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.views.IlvPoint;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * An abstract implementation of a top-level ViewLink.
 */
public abstract class AbstractLink extends IltLink implements ViewLink {
	
	/** The metadata for this class. */
	private static final IltObjectInfo metainfo = new IltObjectInfo(AbstractLink.class, AbstractLink.class.getName());
	
	/** The sub-view of this link. */
	public static final IlpAttribute SUBVIEW = new IltAttribute("subview", DomainEntity.class, metainfo);
	
	/** The domain entity of this link. */
	public static final IlpAttribute DOMAIN_ENTITY = new IltAttribute("entity", DomainEntity.class, metainfo);
	
	/** The factory used to persist this link. */
	public static final IlpAttribute FACTORY = new IltAttribute("factory", String.class, metainfo);
	
	/** The identifier of the {@link ViewNode} from which this link originates. */
	public static final IlpAttribute FROM_VIEW_INDEX = new IltAttribute("fromViewIndex", Long.class, metainfo);
	
	/** The identifier of the {@link ViewNode} to which this link terminates. */
	public static final IlpAttribute TO_VIEW_INDEX = new IltAttribute("toViewIndex", Long.class, metainfo);
	
	/** The trait name for the comma-separated x-coordinates of a pinned link. */
	public static final String POS_X_TRAIT = "PosX";
	
	/** The trait name for the comma-separated y-coordinates of a pinned link. */
	public static final String POS_Y_TRAIT = "PosY";
	
	/** The trait name for the view index of the originating node. */
	public static final String LINK_FROM_TRAIT = "LinkFrom";
	
	/** The trait name for the view index of the terminating node. */
	public static final String LINK_TO_TRAIT = "LinkTo";
		
	/** The trait name for the {@link AbstractLink#myWidth width} of the link. */
	public static final String WIDTH_TRAIT = "Width";
	
	/** The default width of the {@link ViewLink}. */
	private static final int DEFAULT_WIDTH = 0;
	
	static {
		
		// Set up the class metainformation.
		metainfo.addAttribute(DOMAIN_ENTITY);
		// Registering the attributes puts them in the class metadata, which dumpAttributes walks.
		metainfo.addAttribute(SUBVIEW);
		metainfo.addAttribute(FACTORY);
		metainfo.addAttribute(TO_VIEW_INDEX);
		metainfo.addAttribute(FROM_VIEW_INDEX);
		
	}
	
	/** The width of the link. */
	private int myWidth;
	
	/** A flag determining if the link has been pinned. */
	private boolean myPinned;
	
	/** The version of the subview. */
	private long mySubviewVersion;
	
	/** The version of the subview state. */
	private long mySubviewStateVersion;
	
	/** 
	 * Create an instance of an {@link AbstractLink} with the given index.
	 * 
	 * @param object
	 * 				The link's identifier.
	 */
	public AbstractLink(Object object) {
		
		super(object);
		
	}
	
	/**
	 * Create an instance of an {@link AbstractLink} with the given index.
	 * 
	 * @param clazz
	 * 					An existing ilog class.
	 * @param object
	 * 					An identifier.
	 */
	public AbstractLink(IlpClass clazz, Object object) {
		
		super(clazz, object);
		
	}
	
	/** 
	 * Create an instance of an {@link AbstractLink} with the given attributes.
	 * 
	 * @param factory
	 * 					The name of the factory used to persist this item.
	 * @param index
	 * 					The view identifier of this link.
	 * @param from
	 * 					The view identifier of the node from which this link originates.
	 * @param to
	 * 					The view identifier of the node to which this link terminates.
	 */
	public AbstractLink(final String factory, final Long index, final Long from, final Long to) {
		
		super(index);
		
		// Set the attributes on the super-class.
		setFactory(factory);
		setAttributeValue(FROM_VIEW_INDEX, from);
		setAttributeValue(TO_VIEW_INDEX, to);
		
		// By default, set the subview version to undefined.
		mySubviewVersion = AbstractSymbol.UNDEFINED_VIEW_VERSION;
		mySubviewStateVersion = AbstractSymbol.UNDEFINED_VIEW_VERSION;
		
	}
	
	/** 
	 * Create an instance of an {@link AbstractLink} initialized from
	 * the specified view object.
	 * 
	 * @param vo
	 * 				The view object from which to initialize this instance.
	 */
	public AbstractLink(final ViewEntityObject vo) {
		
		this(vo, null);
		
	}
	
	/** 
	 * Create an instance of an {@link AbstractLink} initialized from
	 * the specified view object and domain entity.
	 * 
	 * @param vo
	 * 				The view object from which to initialize this instance.
	 * @param entity
	 * 				The domain entity.
	 */
	public AbstractLink(final ViewEntityObject vo, final DomainEntity entity) {
		
		// The view object's key becomes the identifier, wrapped as a Long as getViewIndex
		// requires.
		super(new Long(vo.getKey()));
		
		// Set the item factory, the domain entity and subview.
		setFactory(vo.getItemFactory());
		setDomainEntity(entity);
		setSubview(vo.getSubview());
		
		// Initialize the traits.
		initTraits(vo);
		
	}
	
	/**
	 * Get the metadata for this class.
	 * 
	 * @return The class metainformation.
	 */
	public static IltObjectInfo GetIlpClass() {
		
		return metainfo;
		
	}
	
	/** {@inheritDoc} */
	public void addNotify(final NetworkViewController controller) throws AgentException {
		
		NetworkView tool = controller.getViewComponent();
		
		// Pin the link if it has been pinned.
		tool.setPinned(this, myPinned);
		
		// Initialize the state of the object.
		initState();
		
	}
	
	/** {@inheritDoc} */
	public void removeNotify(final NetworkViewController controller) throws AgentException {
		
		// No action is necessary.
	}
	
	/** {@inheritDoc} */
	public long getInventoryId() {
		
		return -1;
		
	}
	
	/** {@inheritDoc} */
	public String getInventoryType() {
		
		return "";
		
	}
	
	/** {@inheritDoc} */
	public Map getTraits(NetworkViewController controller) {
		
		NetworkView tool = controller.getViewComponent();
		
		// Update the traits.
		final Map traits = new HashMap();
		String from = String.valueOf(getFromViewIndex());
		String to = String.valueOf(getToViewIndex());
		String width = String.valueOf(myWidth);
		traits.put(LINK_FROM_TRAIT, from);
		traits.put(LINK_TO_TRAIT, to);
		traits.put(WIDTH_TRAIT, width);
		
		// If the link is pinned, add the trait for the positions.
		if (tool.isPinned(this)) {
		
			final StringBuffer xPos = new StringBuffer();
			final StringBuffer yPos = new StringBuffer();
			// A pinned link's position must be a polyline. Each point adds one entry to matching
			// comma-separated lists. For example, points (0,0) and (10.5,20) give PosX "0.0,10.5"
			// and PosY "0.0,20.0", the format parseShape reads back.
			final IlpPolyline shape = (IlpPolyline) getPosition();
			final int points = shape.getNumberOfPoints();
			for (int i = 0; i < points; i++) {
				final IlvPoint p = shape.getPoint(i);
				xPos.append(String.valueOf(p.x));
				yPos.append(String.valueOf(p.y));
				
				if (i < points - 1) {
					
					xPos.append(',');
					yPos.append(',');
					
				}
			}
			
			traits.put(POS_X_TRAIT, xPos.toString());
			traits.put(POS_Y_TRAIT, yPos.toString());
		
		}
		
		return traits;
	}
	
	/** {@inheritDoc} */
	public boolean hasSubview() {
		
		return !getAttributeValue(SUBVIEW).equals(SUBVIEW.getDefaultValue());
		
	}

	/** {@inheritDoc} */
	public DomainEntity getSubview() {
		Object subview = getAttributeValue(SUBVIEW);
		// The attribute default stands for no subview and is reported as null.
		if (subview.equals(SUBVIEW.getDefaultValue())) {
			subview = null;
		}
		return (DomainEntity)subview;
	}

	/** {@inheritDoc} */
	public void setSubview(DomainEntity subview) {
		// Clearing stores the attribute default rather than null, which hasSubview and getSubview
		// treat as no subview. It also resets both cached versions to undefined.
		if (subview == null) {
			mySubviewVersion = AbstractSymbol.UNDEFINED_VIEW_VERSION;
			mySubviewStateVersion = AbstractSymbol.UNDEFINED_VIEW_VERSION;
			setAttributeValue(SUBVIEW, SUBVIEW.getDefaultValue());
			return;
		}
		
		// Only entities of type TPFVWC_View are accepted as subviews. Anything else raises
		// ModelException and leaves the attribute and the cached versions unchanged.
		if (!"TPFVWC_View".equals(subview.getTypeId())) {
			final Object[] args = { "TPFVWC_View", subview.getTypeId() };
			final String message = NbBundle.getMessage(AbstractSymbol.class, "AbstractSymbol.BadSubview", args);
			throw new ModelException(message);
		}
		
		// Is the view current?
		long version = AbstractSymbol.getViewVersion(subview);
		long stateVersion = AbstractSymbol.getViewStateVersion(subview);
		// A different subview replaces the attribute and fires the normal change. The same subview
		// only fires an event, with equal old and new values, when its version or state version is
		// newer than the cached one, so listeners refresh on content changes. The versions are
		// cached on every call that gets this far.
		if (!getAttributeValue(SUBVIEW).equals(subview)) {
			
			setAttributeValue(SUBVIEW, subview);
			
		} else if (mySubviewVersion < version
				|| mySubviewStateVersion < stateVersion) {
			
			// no need to update, just fire event
			AttributeValueEvent event = new AttributeValueEvent(this, SUBVIEW, subview, subview);
			fireEvent(event);
			
		}
		
		// cache version
		mySubviewVersion = version;
		mySubviewStateVersion = stateVersion;

	}

	/** {@inheritDoc} */
	public Node getNode(final NetworkViewController controller) {
		
		if (!hasDomainEntity()) {
			
			String message = NbBundle.getMessage(AbstractLink.class, "AbstractLink.NoNode");
			throw new UnsupportedOperationException(message);

		}
		
		ServiceRegistryNode node = null;
		Lookup lookup = controller.getViewComponent().getLookup();
		Lookup.Result result = lookup.lookup(new Lookup.Template(Node.class));
		Iterator nodes = result.allInstances().iterator();
		// The first ServiceRegistryNode in the view's lookup with an equal domain entity is used.
		// If none matches, the shared cache supplies a node for the entity.
		while (node == null && nodes.hasNext()) {
			
			Object lookedup = nodes.next();
			if (lookedup instanceof ServiceRegistryNode) {
					
				node = (ServiceRegistryNode) lookedup;
				if (!getDomainEntity().equals(node.getDomainEntity())) {
					
					node = null;
					
				}
				
			}
			
		}
		
		if (node == null) {
			
			node = ServiceRegistryNodeCache.getDefault().getNode(getDomainEntity());

		}
		
		return node;
		
	}
	
	/** {@inheritDoc} */
	public long getViewIndex() {
		
		// The identifier must be a Long. A link created with any other identifier fails here with
		// ClassCastException.
		return ((Long) getIdentifier()).longValue();
		
	}
	
	/** {@inheritDoc} */
	public long getFromViewIndex() {
		
		// -1 stands for an attribute still at its default. read relies on this value to tell
		// whether the index was already set.
		long index = -1;
		Object from = getAttributeValue(FROM_VIEW_INDEX);
		if (!from.equals(FROM_VIEW_INDEX.getDefaultValue())) {
			
			index = ((Long) from).longValue();
			
		}
		
		return index;
		
	}
	
	/** {@inheritDoc} */
	public long getToViewIndex() {
		
		long index = -1;
		Object to = getAttributeValue(TO_VIEW_INDEX);
		if (!to.equals(TO_VIEW_INDEX.getDefaultValue())) {
			
			index = ((Long) to).longValue();
			
		}
		
		return index;
		
	}
	
	/** {@inheritDoc} */
	public Object getFrom(final IlpObject object) {
		
		return object.getIdentifier();
		
	}
	
	/** {@inheritDoc} */
	public Object getTo(final IlpObject object) {
		
		return object.getIdentifier();
		
	}
	
	/** {@inheritDoc} */
	public DomainEntity getDomainEntity() {
		
		Object entity = getAttributeValue(DOMAIN_ENTITY);
		if (entity.equals(DOMAIN_ENTITY.getDefaultValue())) {
			
			entity = null;
			
		}
		
		return (DomainEntity) entity;
		
	}
	
	/** {@inheritDoc} */
	public void setDomainEntity(final DomainEntity entity) {
		
		if (entity == null) {
			
			setAttributeValue(DOMAIN_ENTITY, DOMAIN_ENTITY.getDefaultValue());
			
		} else {
			
			setAttributeValue(DOMAIN_ENTITY, entity);
			
		}
		
	}
	
	/** {@inheritDoc} */
	public boolean hasNode() {
		
		return hasDomainEntity();
		
	}
	
	/** {@inheritDoc} */
	public boolean hasDomainEntity() {
		
		return !getAttributeValue(DOMAIN_ENTITY).equals(DOMAIN_ENTITY.getDefaultValue());
		
	}
	
	/** {@inheritDoc} */
	public String getFactory() {
		
		Object factory = getAttributeValue(FACTORY);
		// An unset factory is an error, not null. write calls this, so a link without a factory
		// cannot be persisted.
		if (factory.equals(FACTORY.getDefaultValue())) {
			
			final Object[] args = { getName() }; 
			final String message = NbBundle.getMessage(this.getClass(), "AbstractLink.NoFactory", args);
			throw new IllegalStateException(message);
			
		}
		
		return (String) factory;
		
	}
	
	/** {@inheritDoc} */
	public void write(ViewItemProperties properties) {
		
		// Keys here must match those used in read. Width and the pinned flag use fixed strings
		// rather than attribute names.
		properties.setString(FACTORY.getName(), getFactory());
		properties.setPosition(IltObject.PositionAttribute.getName(), getPosition());
		properties.setEntity(DOMAIN_ENTITY.getName(), getDomainEntity());
		properties.setEntity(SUBVIEW.getName(), getSubview());
		properties.setString(IltObject.NameAttribute.getName(), getName());
		properties.setObject(FROM_VIEW_INDEX.getName(), getAttributeValue(FROM_VIEW_INDEX));
		properties.setObject(TO_VIEW_INDEX.getName(), getAttributeValue(TO_VIEW_INDEX));
		
		// Persist the state of the component.
		properties.setInteger("AbstractLink.myWidth", myWidth);
		properties.setBoolean("AbstractLink.myPinned", myPinned);
		
	}
	
	/** {@inheritDoc} */
	public void read(ViewItemProperties properties) {
		
		setFactory(properties.getString(FACTORY.getName()));
		setPosition(properties.getPosition(IltObject.PositionAttribute.getName()));
		setDomainEntity(properties.getEntity(DOMAIN_ENTITY.getName()));
		// A stored entity that is not a view makes setSubview throw ModelException, and the
		// remaining properties are not read.
		setSubview(properties.getEntity(SUBVIEW.getName()));
		setName(properties.getString(IltObject.NameAttribute.getName()));
		
		// Only set the attributes if they have not been specified in the traits.
		if (getFromViewIndex() == -1) {
			
			setAttributeValue(FROM_VIEW_INDEX, properties.getObject(FROM_VIEW_INDEX.getName()));
			
		}
		
		if (getToViewIndex() == -1) {
			
			setAttributeValue(TO_VIEW_INDEX, properties.getObject(TO_VIEW_INDEX.getName()));
			
		}
		
		// Read the state of the component.
		myWidth = properties.getInteger("AbstractLink.myWidth");
		myPinned = properties.getBoolean("AbstractLink.myPinned");
		
	}
	
	/** 
	 * Get a String version of this ViewLink including all attributes and values
	 * 
	 *	 @return The String representation of this link
	 */
	public String dumpAttributes() {
		
		IlpClass clazz = getIlpClass();
		Collection attributes = clazz.getAttributes();
		StringBuffer buffer = new StringBuffer("ViewItem [class=" + clazz.getName() + ", attributes = {\n");
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			
			IlpAttribute attribute = (IlpAttribute) iterator.next();
			buffer.append("  ")
				.append(attribute.getName())
				.append(" [")
				.append(attribute.getValueClass().getName())
				.append("] = ")
				.append(getAttributeValue(attribute))
				.append("\n");
			
		}
		
		buffer.append("}");
		return buffer.toString();
		
	}
	
	/** 
	 * Set the name of the factory used to persist the underlying
	 * {@link ViewEntityObject}.
	 * 
	 * @param factory
	 * 					The factory.
	 */
	protected void setFactory(final String factory) {
		
		setAttributeValue(FACTORY, factory);
		
	}
	
	/**
	 * Initialize the traits of the view link using the
	 * traits from the specified view object.
	 * 
	 * @param view
	 * 				The view entity object.
	 * @throws NumberFormatException
	 * 				If an error occurred parsing a numeric trait. 
	 */
	private void initTraits(final ViewEntityObject view) throws NumberFormatException {
		
		final Map traits = view.getTraits();	
		String from = (String) traits.get(LINK_FROM_TRAIT);
		String to = (String) traits.get(LINK_TO_TRAIT);
		String width = (String) traits.get(WIDTH_TRAIT);
		// LinkFrom and LinkTo must both be present and numeric. A missing or malformed value makes
		// new Long throw NumberFormatException and the link is not built. Only Width falls back to
		// a default.
		setAttributeValue(FROM_VIEW_INDEX, new Long(from));
		setAttributeValue(TO_VIEW_INDEX, new Long(to));
		
		if (width != null) {
		
			myWidth = Integer.parseInt(width);
		
		} else {
			
			myWidth = DEFAULT_WIDTH;
			
		}
		
		// Read the shape and determine if it has been pinned.
		final String xpos = (String) traits.get(POS_X_TRAIT);
		final String ypos = (String) traits.get(POS_Y_TRAIT);
		final IlpPolyline shape = parseShape(xpos, ypos);
		// The link counts as pinned only when both PosX and PosY traits exist. One without the
		// other leaves it unpinned, with its position untouched.
		myPinned = shape != null;
		
		// Set the position if the link has been pinned.
		if (myPinned) {
	
			setPosition(shape);
		
		}
		
	}
	
	/** 
	 * Initialize the state of this instance.
	 */
	private void initState() {
		
		// The alarm state is not persisted; start with no alarms.
		IltBellcoreObjectState state = new IltBellcoreObjectState();
		setObjectState(state);
		// The fresh state replaces any earlier one, so adding the link again also drops alarms
		// raised before.
		IltAlarmSystem.State alarmState = (IltAlarmSystem.State) (Object) state.getAlarmState();
		alarmState.removeAllAlarms();
		
	}
	
	/** 
	 * If the x and y parameters are not null, parses the specified
	 * values and constructs an IlpPolyline.
	 * 
	 * @param xpos
	 * 				The x-component of the position.
	 * @param ypos
	 * 				The y-component of the position.
	 * @return The polyline, or null if either component is null.
	 */
	private static IlpPolyline parseShape(String xpos, String ypos) {
		
		IlpPolyline line = null;
		if (xpos != null && ypos != null) {
			
			final String[] x = xpos.split(",");
			final String[] y = ypos.split(",");
			// Both lists must have one entry per point. Unequal counts raise
			// IllegalArgumentException, and a non-numeric entry makes Float.parseFloat throw
			// NumberFormatException.
			if (x.length != y.length) {
				
				final String message = NbBundle.getMessage(AbstractLink.class, "AbstractLink.BadShape");
				throw new IllegalArgumentException(message);
				
			}
			
			final IlpPoint[] points = new IlpPoint[x.length];
			for (int i = 0; i < x.length; i++) {
				
				points[i] = new IlpPoint();
				points[i].x = Float.parseFloat(x[i]);
				points[i].y = Float.parseFloat(y[i]);
				
			}
			
			line = new IlpPolyline(points);
			
		}
		
		return line;
		
	}
	
}
