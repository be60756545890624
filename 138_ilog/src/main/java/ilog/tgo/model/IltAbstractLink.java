package ilog.tgo.model;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcReshapeComposite;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltGraphicSettings;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.IltLogicalPolyline;
import ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayout;
import ilog.tgo.graphic.graphlayout.labellayout.IltLabelingModel;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.IltAbstractLinkMapper;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.internal.IlAVector;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.util.internal.IlvReflection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * <code>IltAbstractLink</code> is a base class for link types.
 * <p>
 * An <code>IltAbstractLink</code> connects two objects, a
 * <code>from</code> object and a <code>to</code> object. These end objects can
 * be retrieved and modified via <code>getFrom, getTo, setFrom, setTo</code>
 * methods.
 * <p>
 * The <code>from/to</code> objects can be overridden for a particular graphic
 * manager by using the methods <code>setFromOverride(manager, override)</code>
 * and <code>setToOverride(manager, override)</code>.
 * <p>
 * The end graphic objects are stored in two graphic settings of the graphic
 * representing the link.
 * @see IltObject
 * @see IltLinkSet
 */
public abstract class IltAbstractLink
    extends IltObject {
	/**
	 * The meta information for this class.
	 */
	public static IltObjectInfo metainfo;

	public static float DefaultLinkDistance;

	/**
	 * An attribute for the port of the <code>from</code> end of this link.
	 */
	public static IltAttribute FromPortAttribute;

	/**
	 * An attribute for the port of the <code>to</code> end of this link.
	 */
	public static IltAttribute ToPortAttribute;
		
	/**
	 * Null while the link belongs to no link set. It changes only through _setLinkSet.
	 */
	private IltLinkSet linkSet;
	/**
	 * When not null, getFrom, getTo, setFrom and setTo work through this link instead of
	 * logicalFrom and logicalTo.
	 */
	IltAbstractLink delegateLink;
	private IltObject logicalFrom;
	private IltObject logicalTo;
	protected transient PropertyChangeSupport propSupport;
	/**
	 * Keyed by graphic manager. Both tables are created only when the first override is added.
	 */
	private IlAVector fromOverrides;
	private IlAVector toOverrides;
	/**
	 * One-shot ends read and cleared by initializeVisibleGraphic.
	 */
	private IltObject nextFrom;
	private IltObject nextTo;
	
	public static IlpEnumKey FromPort;
	public static IlpEnumKey ToPort;

	public static IlpFloatKey InnerCenterWidth;
	public static IlpFloatKey InnerBorderWidth;
	public static IlpLineStyleKey InnerLineStyle;
	public static IlpColorKey InnerForegroundColor;
	public static IlpColorKey InnerBackgroundColor;

	static {
		// metainfo must exist before the attributes, because they are registered against it. The
		// attributes are added to metainfo before the mapper and style registrations.
		// Trace.BeginInit and Trace.EndInit bracket the whole initialization.
		Trace.BeginInit(IltAbstractLink.class);
		metainfo = new IltObjectInfo(
			IltAbstractLink.class,
			"IltAbstractLink");
		DefaultLinkDistance = 2.0F;
		FromPortAttribute =
			new IltAttribute("fromPort", IltLinkPort.class, metainfo);
		ToPortAttribute =
			new IltAttribute("toPort", IltLinkPort.class, metainfo);
		FromPort = IlpEnumKey.New("IltAbstractLink.FromPort", IltLinkPort.metainfo, null);
		ToPort = IlpEnumKey.New("IltAbstractLink.ToPort", IltLinkPort.metainfo, null);
		// The inner keys default to zero widths, a solid line and null colors.
		InnerCenterWidth = IlpFloatKey.New("IltLink.InnerCenterWidth", 0f);
		InnerBorderWidth = IlpFloatKey.New("IltLink.InnerBorderWidth", 0f);
		InnerLineStyle = IlpLineStyleKey.New("IltLink.InnerLineStyle", IltLineStyle.Solid);
		InnerForegroundColor = IlpColorKey.New("IltLink.InnerForegroundColor", null);
		InnerBackgroundColor = IlpColorKey.New("IltLink.InnerBackgroundColor", null);
		metainfo.addAttribute(FromPortAttribute);
		metainfo.addAttribute(ToPortAttribute);
		metainfo.setObjectMapper(new IltAbstractLinkMapper("Mapper for abstract links"));
		IlpStyleManagerInitializer initializer = IlpStyleManagerInitializer.GetInstance();
		initializer.registerStyle(GetIlpClass(), "InitIltAbstractLinkStyle");
		initializer.registerStyle(FromPortAttribute, "InitIltAbstractLinkFromPortStyle");
		initializer.registerStyle(ToPortAttribute, "InitIltAbstractLinkToPortStyle");
		Trace.EndInit(IltAbstractLink.class);
	}

	public static IltObjectInfo GetIlpClass() {
		return metainfo;
	}

	public static IltLegend GetClassLegend() {
		return metainfo.getLegend();
	}

	/**
	 * Creates a <code>IltAbstractLink</code> with the given client object.
	 * 
	 * @param clientObject The client object.
	 */
	public IltAbstractLink(Object clientObject) {
		super(clientObject);
		initGraphicMultiplexer();
	}

	/**
	 * Creates a <code>IltAbstractLink</code> with the given ILOG CPL class and
	 * client object.
	 * @param cls The ILOG CPL class of the new object, or <code>null</code>.
	 * @param clientObject The client object.
	 */
	public IltAbstractLink(IlpClass cls, Object clientObject) {
		super(cls, clientObject);
		initGraphicMultiplexer();
	}

	/**
	 * Creates a <code>IltAbstractLink</code> with a given state and
	 * string.
	 * @param state The state of the new object.
	 * @param clientObject The string passed to the superclass.
	 */
	public IltAbstractLink(IltObjectState state, String clientObject) {
		super(state, clientObject);
		initGraphicMultiplexer();
	}

	/**
	 * Every constructor calls this before any listener can be added or any end set, because both
	 * use propSupport.
	 */
	private void initGraphicMultiplexer() {
		propSupport = new PropertyChangeSupport(this);
	}

	/**
	 * Returns the link set this link belongs to, or
	 * <code>null</code> if this link does not belong to any link set.
	 * @return The link set this link belongs to, or
	 * <code>null</code> if this link does not belong to any link set.
	 * @see #_setLinkSet
	 * @see #_getLinkSet
	 */
	public IltLinkSet getLinkSet() {
		return linkSet;
	}

	/**
	 * Returns the link set this link belongs to, or
	 * <code>null</code> if this link does not belong to any link set.
	 * @return The link set this link belongs to, or
	 * <code>null</code> if this link does not belong to any link set.
	 * @see #_setLinkSet
	 * @see #getLinkSet
	 */
	public IltLinkSet _getLinkSet() {
		return linkSet;
	}

	/**
	 * Sets the link set this link belongs to.
	 * @param linkSet The link set this link belongs to.
	 * @see #_getLinkSet
	 * @see #getLinkSet
	 */
	public void _setLinkSet(IltLinkSet linkSet) {
		this.linkSet = linkSet;
	}

	/**
	 * The view type is tested by class name through reflection. Inside a graph view, links are
	 * always symbolic.
	 */
	public IltGraphicRepresentationStyle getGraphicRepresentationStyle(IltCompositeGraphic graphic) {
		IlpGraphicView view = graphic.getView();
		if (view != null
			&& IlvReflection.InstanceOf(view, "ilog.cpl.graph.IlpGraphView"))
			return IltGraphicRepresentationStyle.Symbolic;
		else
			return super.getGraphicRepresentationStyle(graphic);
	}

	/**
	 * Returns the link to which the from/to ends of this link are delegated.
	 * @return The delegate link.
	 */
	public IltAbstractLink getDelegateFromTo() {
		return delegateLink;
	}

	/**
	 * Adds a listener for changes to this link.
	 * @param pcl The listener for changes to this link.
	 */
	public synchronized void addPropertyChangeListener(
		PropertyChangeListener pcl) {
		propSupport.addPropertyChangeListener(pcl);
	}

	/**
	 * Removes a listener for changes to this link.
	 * @param pcl The listener to remove.
	 */
	public synchronized void removePropertyChangeListener(
		PropertyChangeListener pcl) {
		propSupport.removePropertyChangeListener(pcl);
	}

	/**
	 * Returns the logical <code>from</code> object for this link.
	 * @return The logical <code>from</code> object.
	 */
	public IltObject getLogicalFrom() {
		return logicalFrom;
	}

	/** 
	 * Returns the resolved <code>from</code> object of this link. If there is
	 * a delegate link, its <code>from</code> object is returned.
	 * @return The resolved <code>from</code> object of this link
	 * @see #getLogicalFrom
	 * @see #getFrom(IltGraphicManager)
	 */
	public IltObject getFrom() {
		if (delegateLink != null)
			return delegateLink.getFrom();
		return getLogicalFrom();
	}

	/**
	 * Returns the logical <code>to</code> object for this link.
	 * @return The logical <code>to</code> object.
	 */
	public IltObject getLogicalTo() {
		return logicalTo;
	}

	/**
	 * Returns the resolved <code>to</code> object of this link. If there is
	 * a delegate link, its <code>to</code> object is returned.
	 * @return The resolved <code>to</code> object of this link
	 * @see #getLogicalTo
	 * @see #getTo(IltGraphicManager)
	 */
	public IltObject getTo() {
		if (delegateLink != null)
			return delegateLink.getTo();
		return getLogicalTo();
	}

	/** 
	 * Sets the logical <code>from</code> object for this link.
	 * @param from The logical <code>from</code> object.
	 * @see #getLogicalFrom
	 */
	public void setLogicalFrom(IltObject from) {
		IltObject oldFrom = logicalFrom;
		logicalFrom = from;
		propSupport.firePropertyChange("from", oldFrom, from);
	}

	/** 
	 * Sets the <code>from</code> object for this link. This method
	 * does <em>not</em> set the from object for all graphics representing the
	 * link. Use {@link #setFrom(IltGraphicManager, IltObject)}
	 * for this.
	 * @param from The <code>from</code> object.
	 * @see #getFrom
	 * @see #setFromOverride
	 */
	public void setFrom(IltObject from) {
		if (delegateLink != null) {
			IltObject oldFrom = getFrom();
			delegateLink.setFrom(from);
			propSupport.firePropertyChange("from", oldFrom, from);
		} else
			setLogicalFrom(from);
	}

	/** 
	 * Sets the logical <code>to</code> object for this link.
	 * @param to The logical <code>to</code> object.
	 * @see #getLogicalTo
	 */
	public void setLogicalTo(IltObject to) {
		IltObject oldTo = logicalTo;
		logicalTo = to;
		propSupport.firePropertyChange("to", oldTo, to);
	}

	/** 
	 * Sets the <code>to</code> object for this link. This method does
	 * <em>not</em> set the to object for all graphics representing the link.
	 * Use {@link #setTo(IltGraphicManager, IltObject)}
	 * for this.
	 * @param to The <code>to</code> object.
	 * @see #getTo
	 * @see #setToOverride
	 */
	public void setTo(IltObject to) {
		if (delegateLink != null) {
			IltObject oldTo = getTo();
			delegateLink.setTo(to);
			propSupport.firePropertyChange("to", oldTo, to);
		} else
			setLogicalTo(to);
	}

	/**
	 * Returns the <code>from</code> object for this link as replaced by
	 * <code>setFromOverride</code> for this manager, or <code>null</code> if
	 * <code>setFromOverride</code> has not been called.
	 * @param manager The graphic manager.
	 * @see #setFromOverride
	 */
	private IltObject getFromOverride(IltGraphicManager manager) {
		return
			fromOverrides != null
				? (IltObject)fromOverrides.get(manager)
				: null;
	}

	/**
	 * Returns the <code>to</code> object for this link as replaced by
	 * <code>setToOverride</code> for this manager, or <code>null</code>
	 * if <code>setToOverride</code> has not been called.
	 * @param manager The graphic manager.
	 * @see #setToOverride
	 */
	private IltObject getToOverride(IltGraphicManager manager) {
		return
			toOverrides != null ? (IltObject)toOverrides.get(manager) : null;
	}

	/**
	 * Changes the <code>from</code> object for this link when this link is 
	 * displayed in the specified graphic manager. No checking is done to verify
	 * that this <code>from</code> object is a descendant of the <code>to</code>
	 * object for this graphic manager.
	 * @param manager The graphic manager.
	 * @param from The new <code>from</code> object for this manager, or
	 * <code>null</code> to remove the override.
	 * @see #setTo
	 * @see #setToOverride
	 */
	public void setFromOverride(
		IltGraphicManager manager,
		IltObject from) {
		// A null from removes the override for this manager. The override table is created only
		// when the first override is added.
		if (from != null) {
			if (fromOverrides == null)
				fromOverrides = new IlAVector();
			fromOverrides.put(manager, from);
		} else if (fromOverrides != null)
			fromOverrides.remove(manager);
	}

	/**
	 * Changes the <code>to</code> object for this link when this link is
	 * displayed in the specified graphic manager. No checking is done to verify
	 * that this <code>to</code> object is a descendant of the <code>from</code>
	 * object for this graphic manager.
	 * @param manager The graphic manager.
	 * @param to The new <code>to</code> object for this manager, or
	 * <code>null</code> to remove the override.
	 * @see #setFrom
	 * @see #setFromOverride
	 */
	public void setToOverride(IltGraphicManager manager, IltObject to) {
		if (to != null) {
			if (toOverrides == null)
				toOverrides = new IlAVector();
			toOverrides.put(manager, to);
		} else if (toOverrides != null)
			toOverrides.remove(manager);
	}

	/**
	 * A manager override takes precedence over the delegate or logical end.
	 */
	private IltObject resolveFrom(IltGraphicManager manager) {
		IltObject override = getFromOverride(manager);
		if (override != null)
			return override;
		return getFrom();
	}

	private IltObject resolveTo(IltGraphicManager manager) {
		IltObject override = getToOverride(manager);
		if (override != null)
			return override;
		return getTo();
	}

	/**
	 * Returns the <code>from</code> object whose graphic is stored in the
	 * specified graphic of this link.
	 * @param graphic The graphic.
	 * @return The <code>from</code> object used when the graphic was
	 * displayed, or <code>null</code>.
	 */
	public IltObject getFrom(IltGraphic graphic) {
		Object obj =
			graphic.getCompositeGraphic().getGraphicSetting(
				IltAbstractLinkBase.From);
		return obj != null ? FromGraphic((IltGraphic)obj) : null;
	}

	/**
	 * Returns the <code>to</code> object whose graphic is stored in the
	 * specified graphic of this link.
	 * @param graphic The graphic.
	 * @return The <code>to</code> object used when the graphic was
	 * displayed, or <code>null</code>.
	 */
	public IltObject getTo(IltGraphic graphic) {
		Object obj =
			graphic.getCompositeGraphic().getGraphicSetting(
				IltAbstractLinkBase.To);
		return obj != null ? FromGraphic((IltGraphic)obj) : null;
	}

	/**
	 * Returns the <code>from</code> object used for this link's graphic
	 * in the specified graphic manager. When no graphic exists in the
	 * manager, the override for the manager or else the resolved
	 * <code>from</code> object is returned.
	 * @param manager The graphic manager.
	 * @return The object defining the beginning of the link.
	 */
	public IltObject getFrom(IltGraphicManager manager) {
		IltGraphic graphic = getGraphicInHierarchy(manager);
		if (graphic != null)
			return getFrom(graphic);
		else
			return resolveFrom(manager);
	}

	/**
	 * Returns the <code>to</code> object used for this link's graphic
	 * in the specified graphic manager. When no graphic exists in the
	 * manager, the override for the manager or else the resolved
	 * <code>to</code> object is returned.
	 * @param manager The graphic manager.
	 * @return The object defining the end of the link.
	 */
	public IltObject getTo(IltGraphicManager manager) {
		IltGraphic graphic = getGraphicInHierarchy(manager);
		if (graphic != null)
			return getTo(graphic);
		else
			return resolveTo(manager);
	}

	/**
	 * Set the from object of a link, for the specified manager.
	 */
	public void setFrom(IltGraphicManager manager, IltObject newFrom) {
		if (manager == null || getFrom(manager) == newFrom)
			return;
		manager.startDelayingUpdates();
		try {
			IltGraphic graphic = getGraphicNotNull(manager);
			if (linkSet != null
				&& newFrom != linkSet.getFrom(manager)
				&& newFrom != linkSet.getTo(manager))
				linkSet.removeLink(this);
			boolean visible = graphic.getCompositeGraphic().isVisible();
			if (visible) {
				detachGraphic(manager, graphic);
			}
			setFromGraphicSetting(manager, graphic, newFrom);
			if (visible) {
				computeGraphic(manager);			
				postCreateGraphic(manager, graphic);
			}
			if (delegateLink != null && delegateLink != this)
				delegateLink.setFrom(manager, newFrom);
		} finally {
			manager.endDelayingUpdates();
		}
	}

	/**
	 * Set the to object of a link, for the specified manager.
	 */
	public void setTo(IltGraphicManager manager, IltObject newTo) {
		if (manager == null || getTo(manager) == newTo)
			return;
		manager.startDelayingUpdates();
		try {
			IltGraphic graphic = getGraphicNotNull(manager);
			if (linkSet != null
				&& newTo != linkSet.getFrom(manager)
				&& newTo != linkSet.getTo(manager))
				linkSet.removeLink(this);
			boolean visible = graphic.getCompositeGraphic().isVisible();
			if (visible) {
				detachGraphic(manager, graphic);
			}
			setToGraphicSetting(manager, graphic, newTo);
			if (visible) {
				computeGraphic(manager);
				postCreateGraphic(manager, graphic);
			}
			if (delegateLink != null && delegateLink != this)
				delegateLink.setTo(manager, newTo);
		} finally {
			manager.endDelayingUpdates();
		}
	}

	/**
	 * A null from falls back to getFrom(), which follows the delegate but ignores manager
	 * overrides. When that is also null, an Error is thrown. If the end object has no graphic
	 * anywhere in this manager's hierarchy, its graphic is computed first, so the setting never
	 * stores a missing end.
	 */
	private void setFromGraphicSetting(
		IltGraphicManager manager,
		IltGraphic graphic,
		IltObject from) {
		if (from == null) {
			from = getFrom();
			if (from == null)
				throw new Error(
					"Trying to display a link with no first extremity. "
						+ "You must call setFrom before displaying the link.");
		}
		IltGraphic fromGraphic = from.getGraphicInHierarchy(manager);
		if (fromGraphic == null) {
			from.computeGraphic(manager);
			fromGraphic = from.getGraphic(manager);
		}
		graphic.getCompositeGraphic().setGraphicSetting(
			IltAbstractLinkBase.From,
			fromGraphic);
	}

	/**
	 * Same rules as setFromGraphicSetting, for the To end.
	 */
	private void setToGraphicSetting(
		IltGraphicManager manager,
		IltGraphic graphic,
		IltObject to) {
		if (to == null) {
			to = getTo();
			if (to == null)
				throw new Error(
					"Trying to display a link with no second extremity. "
						+ "You must call setTo before displaying the link.");
		}
		IltGraphic toGraphic = to.getGraphicInHierarchy(manager);
		if (toGraphic == null) {
			to.computeGraphic(manager);
			toGraphic = to.getGraphic(manager);
		}
		graphic.getCompositeGraphic().setGraphicSetting(
			IltAbstractLinkBase.To,
			toGraphic);
	}

	/**
	 * Sets the next from object of the link. It is used by initializeVisibleGraphic
	 * instead of the one returned by getFrom(IltGraphicManager), and is reset there.
	 */
	public void setNextFrom(IltObject next) {
		nextFrom = next;
	}

	/**
	 * Sets the next to object of the link. It is used by initializeVisibleGraphic
	 * instead of the one returned by getTo(IltGraphicManager), and is reset there.
	 */
	public void setNextTo(IltObject next) {
		nextTo = next;
	}

	/**
	 * Returns the object to which the link should attach its start: the next from
	 * object if one is set, else the resolved from object for the manager.
	 */
	public IltObject getNextFrom(IltGraphicManager manager) {
		// Precedence is: next end, then the manager override, then the delegate or logical end.
		return nextFrom != null ? nextFrom : resolveFrom(manager);
	}

	/**
	 * Returns the object to which the link should attach its end: the next to
	 * object if one is set, else the resolved to object for the manager.
	 */
	public IltObject getNextTo(IltGraphicManager manager) {
		return nextTo != null ? nextTo : resolveTo(manager);
	}

	// methods for dealing with positions of links -----------------------------

	/**
	 * Same as @see IltObject#transformPosition, this function applies the zoom
	 * transform of the manager to a polyline that represents a link shape.
	 */
	public Object transformPosition(IltGraphicManager manager, Object position) {
		// With a zoom transformer, a transformed clone is returned, so the caller's polyline is
		// never modified. Without one, the same object is returned. Any position that is not an
		// IlpPolyline throws IllegalArgumentException.
		if (isValidPosition(position)) {
			IlvTransformer transformer = manager.getZoomTransformer();
			if (transformer != null) {
				IlpPolyline pline = (IlpPolyline) ((IlpPolyline)position).clone();
				pline.applyTransform(transformer);
			    return pline;
			} else
				return position;
		} else
			throw new IllegalArgumentException(
				"Trying to set the shape of a link with an invalid parameter, not an IlpPolyline");
	}

	/**
	 * Returns true if the specified position object is an <code>IlpPolyline</code>.
	 * 
	 * @param newPosition The position object to test for validity.
	 */
	public boolean isValidPosition(Object newPosition) {
		return newPosition instanceof IlpPolyline;
	}

	/**
	 * Return the update command that sets the shape of a link's graphic.
	 * @param oldPosition
	 * @param newPosition
	 * @return the update command.
	 */
	public IltGraphicUpdate createPositionUpdate(
		Object oldPosition,
		Object newPosition) {
		return new IltShapeGraphicSettingSetter(
			IltAbstractLinkBase.Skeleton,
			oldPosition,
			IltAbstractLinkBase.ShapeInManager,
			newPosition);
	}

	/**
	 * Returns <code>true</code> if link shape in a particular manager is the same as the default.
	 * @param manager The graphic manager.
	 * @return <code>true</code> if link shape in the manager is the default.
	 */
	public boolean usingDefaultShape(IltGraphicManager manager) {
		// A link with no graphic in the manager counts as having the default shape. Otherwise its
		// skeleton is compared by equals with the default skeleton computed for its graphic.
		IltGraphic grObject = getGraphic(manager);
		if (grObject == null)
			return true;
		IlpPolyline shape = getShape(manager);
		return ((IlpPolyline) 
				IltAbstractLinkBase.Skeleton.defaultValue(grObject.getCompositeGraphic())).equals(shape);
	}

	/**
	 * This function is similar to @see IltObject#updateShapeGraphicSettingInManager; it
	 * applies the zoom transform to the given polyline (or to the skeleton when none is
	 * given) before storing it as the shape in manager.
	 */
	public void updateShapeGraphicSettingInManager(
		IltGraphicManager manager,
		IltGraphic graphic,
		Object newValue,
		IlpPositionSource source) {
		// The manager shape is kept only for graphics that are nearly visible. A null value falls
		// back to the stored skeleton. Skeleton holds unzoomed coordinates, and ShapeInManager
		// holds the zoomed ones.
		if (isNearlyVisible(manager, graphic)) {
			if (newValue == null) {
				newValue = graphic.getCompositeGraphic().getGraphicSetting(
						IltAbstractLinkBase.Skeleton);
			}
			newValue = transformPosition(manager, newValue);
			setShapeInManagerGraphicSetting(graphic, newValue, source);
		}
	}

	/**
	 * Only the manager shape is removed. The skeleton stays, so the manager shape can be derived
	 * again.
	 */
	protected void forgetShapeGraphicSettingInManager(IltGraphicManager manager, IltGraphic graphic) {
		graphic.getCompositeGraphic().removeGraphicSetting(IltAbstractLinkBase.ShapeInManager);
	}
		
	/**
	 * Returns the shape of the link in the specified manager, that is,
	 * the polyline representing the link's skeleton.
	 * @param manager The graphic manager.
	 * @return The polyline representing the shape of the link in the specified manager.
	 */
	public IlpPolyline getShape(IltGraphicManager manager) {
		return getShape(manager, getGraphicNotNull(manager));
	}
	
	protected IlpPolyline getShape(IltGraphicManager manager, IltGraphic graphic) {
		return (IlpPolyline) getGraphicSetting(manager, graphic, IltAbstractLinkBase.Skeleton);
	}

	/**
	 * Sets the shape path of this link's graphic in the specified
	 * graphic manager. 
	 * @param manager The graphic manager.
	 * @param newShape The new shape to set for the link. 
	 * @see #setShape(IltGraphicManager, IltGraphic, IlpPolyline, IlpPositionSource)
	 */
	public void setShape(IltGraphicManager manager, IlpPolyline newShape) {
		setShape(manager, getGraphicNotNull(manager), newShape, null);
	}

	/**
	 * Sets the shape path of this link's graphic in the specified
	 * graphic manager. 
	 * @param manager The graphic manager.
	 * @param newShape The new shape to set for the link. 
	 * @param source The source of the position.
	 * @see #setShape(IltGraphicManager, IltGraphic, IlpPolyline, IlpPositionSource)
	 */
	public void setShape(IltGraphicManager manager, IlpPolyline newShape, IlpPositionSource source) {
		setShape(manager, getGraphicNotNull(manager), newShape, source);
	}

	/**
	 * Sets the shape path of this link's graphic in the specified
	 * graphic manager. 
	 * @param manager The graphic manager.
	 * @param newShape The new shape to set for the link. 
	 * @see #setShape(IltGraphicManager, IltGraphic, IlpPolyline, IlpPositionSource)
	 */
	public void setShape(IltGraphicManager manager, IltLogicalPolyline newShape) {
		setShape(manager, newShape.upgrade());
	}

	/**
	 * Sets the shape path of this link's graphic in the specified
	 * graphic manager. 
	 * @param manager The graphic manager.
	 * @param graphic The graphic for which we want to change the shape setting and recompute. 
	 * @param newShape The new shape to set for the link. 
	 * @param source The source of the position.
	 */
	public void setShape(
		IltGraphicManager manager,
		IltGraphic graphic,
		IlpPolyline newShape,
		IlpPositionSource source) {
		// Compute is delayed while both settings change, so the two changes lead to one recompute.
		// The finally block keeps the delay balanced. The skeleton must be stored before the
		// manager shape, because the manager shape is derived from it.
		startDelayingComputeGraphic();
		try {
			setShapeGraphicSetting(graphic, newShape);
			updateShapeGraphicSettingInManager(manager, graphic, newShape, source);
			computeGraphic(manager, graphic, IltComputeAmount.OnlyShape);
		} finally {
			endDelayingComputeGraphic();
		}
	}

	protected IlpPolyline getShapeInManager(
		IltGraphicManager manager,
		IltGraphic graphic) {
		return (IlpPolyline) getGraphicSetting(
			manager,
			graphic,
			IltAbstractLinkBase.ShapeInManager);
	}

	/**
	 * Returns the shape of a link in the manager.
	 * This is the same as the skeleton except when
	 * there is zooming.
	 * @param graphic The graphic.
	 * @return The shape of a link in the manager.
	 */
	public IlpPolyline getShapeInManager(IltGraphic graphic) {
		return (IlpPolyline) graphic.getCompositeGraphic().getGraphicSetting(
			IltAbstractLinkBase.ShapeInManager);
	}

	/**
	 * newShape is in manager coordinates, while setShape expects skeleton coordinates. The inverse
	 * zoom converts one to the other, but only when events are requested or the graphic is nearly
	 * visible. In every other case the shape is passed on unchanged.
	 */
	protected void setShapeInManagerAux(
		IltGraphicManager manager,
		IltGraphic graphic,
		IlpPolyline newShape,
		IlpPositionSource source,
		boolean fireEvents) {
		if (fireEvents || isNearlyVisible(manager, graphic)) {
			IlvTransformer transformerInverse =
				manager.getZoomTransformer();
			if (transformerInverse != null) {
				IlvTransformer transformer = new IlvTransformer();
				if (transformerInverse.computeInverse(transformer)) {
					// The clone keeps the caller's polyline unchanged.
					newShape = (IlpPolyline) newShape.clone();
					newShape.applyTransform(transformer);
				}
			}
		}
		setShape(manager, graphic, newShape, source);
	}

	/**
	 * Sets the shape for this link in the specified graphic
	 * manager. The inverse of the zoom transform of the manager
	 * may be applied to the given shape.
	 * @param manager The graphic manager to modify.
	 * @param graphic The graphic of the link.
	 * @param newShape The new shape of this link in the manager.
	 * @param source The origin of the event generated when this is
	 * called.
	 * @param fireEvents If <code>true</code>, the inverse zoom transform is
	 * applied even when the graphic is not nearly visible.
	 */
	public void setShapeInManager(
		IltGraphicManager manager,
		IltGraphic graphic,
		IlpPolyline newShape,
		IlpPositionSource source,
		boolean fireEvents) {
		// An equal shape returns at once, so no redraw, label update or position event is
		// produced.
		if (getShapeInManager(manager, graphic).equals(newShape))
			return;
		// For a composite grapher, initReDraws and reDrawViews bracket the reshape and the label
		// update so views are redrawn once. The finally block ensures reDrawViews runs even when
		// the reshape throws.
		if (manager instanceof IltCompositeGrapher
			&& graphic instanceof IltCompositeGraphic
			&& ((IltCompositeGraphic) graphic).getManager() != null) {
			((IltCompositeGrapher) manager).getManager().initReDraws();
			try {
				IltCompositeGrapher grapher = (IltCompositeGrapher) manager;
				IltCompositeGraphic cGraphic = (IltCompositeGraphic) graphic;
				IltAnnealingLabelLayout anLabelLayout =
					(IltAnnealingLabelLayout) grapher.getLabelLayout();
				applyShapeInManagerHierarchy(
					grapher,
					cGraphic,
					cGraphic.getBase(),
					newShape,
					source,
					fireEvents);
				// Label positions are recomputed after the reshape, so labels follow the new path.
				if (anLabelLayout != null) {
					IltLabelingModel labelingModel =
						(IltLabelingModel) ((IlvLabelLayout) anLabelLayout)
							.getLabelingModel();
					labelingModel.updateLabelPosition(
						anLabelLayout,
						cGraphic);
				}
			} finally {
				((IltCompositeGrapher) manager).getManager().reDrawViews();
			}
		} else if (manager == null || !graphic.getCompositeGraphic().isVisible()) {
			setShapeInManagerAux(manager, graphic, newShape, source, fireEvents);
		} else
			applyShapeInManagerHierarchy(
				manager,
				graphic,
				graphic.getCompositeGraphic().getBase(),
				newShape,
				source,
				fireEvents);
	}

	/**
	 * The hierarchy path stores the shape in two coordinate spaces. finalNewShape keeps the shape
	 * exactly as passed, in manager (zoomed) coordinates, and that is what the base element
	 * receives as its skeleton. The Skeleton graphic setting instead receives the inverse-zoomed
	 * copy. updateShapeGraphicSettingInManager then zooms that copy forward again for
	 * ShapeInManager. Capturing finalNewShape after the inverse step would give the base element
	 * the unzoomed shape.
	 */
	private void applyShapeInManagerHierarchy(
		IltGraphicManager manager,
		IltGraphic graphic,
		IltBaseElement base,
		IlpPolyline newShape,
		IlpPositionSource source,
		boolean fireEvents) {
		if (base instanceof IltAbstractLinkBase
			&& manager instanceof IltCompositeGrapher
			&& graphic instanceof IltCompositeGraphic) {
			final IltCompositeGrapher grapher = (IltCompositeGrapher) manager;
			final IltCompositeGraphic compositeGraphic =
				(IltCompositeGraphic) graphic;
			final IltBaseElement finalBase = base;
			final IlpPolyline finalNewShape = newShape;
			// The inverse zoom is applied only while the link is visible in this grapher;
			// otherwise the shape is stored as given. When computeInverse returns false, the shape
			// is also used unchanged. Cloning first keeps the caller's polyline untouched.
			if (isVisible(grapher)) {
				IlvTransformer transformerInverse = grapher.getZoomTransformer();
				if (transformerInverse != null) {
					IlvTransformer transformer = new IlvTransformer();
					if (transformerInverse.computeInverse(transformer)) {
						newShape = (IlpPolyline) newShape.clone();
						newShape.applyTransform(transformer);
					}
				}
			}
			setShapeGraphicSetting(compositeGraphic, newShape);
			updateShapeGraphicSettingInManager(grapher, compositeGraphic, newShape, source);
			// The skeleton is set on the base element inside applyToObject, so the grapher
			// performs the reshape itself. The hierarchy is then rebuilt from its root so that
			// children of the base follow the new shape.
			grapher.applyToObject(compositeGraphic, new IltcReshapeComposite() {
				public void apply(IltcCompositeGraphic graphic) {
					((IltAbstractLinkBase) finalBase).setSkeleton(finalNewShape);
					IltcGraphicElementAggregate root =
						compositeGraphic.getHierarchyRoot();
					compositeGraphic.initHierarchy2(root, finalBase);
				}
			});
		} else
			setShapeInManagerAux(manager, graphic, newShape, source, fireEvents);
	}

	/**
	 * The center point of a link is the median point of its skeleton.
	 */
	protected IlvPoint getCenterPoint(IltGraphicManager manager, IltGraphic graphic) {
		IlpPolyline shape = (IlpPolyline) getGraphicSetting(manager, graphic, IltAbstractLinkBase.Skeleton);
		// The median point is copied, so callers cannot change the polyline through the returned
		// point.
		return new IlvPoint(shape.getMedian().point);
	}

	/**
	 * the default implementation of setCenterPoint of a link, subtracts the old center point, and translates the shape
	 * by the new position.
	 */
	public void setCenterPoint(IltGraphicManager manager, IltGraphic graphic,
			IlvPoint newCenterPoint, IlpPositionSource positionSource) {
		// The shape is moved so its median lands on the new center. For example, an old median at
		// (10, 20) and a new center at (15, 18) give a translation of (5, -2). The old shape is
		// cloned, so the stored polyline is not changed in place.
		IlpPolyline oldShape = getShape(manager, graphic);
		IlvPoint oldCenterPoint = new IlvPoint(oldShape.getMedian().point);
		IlvPoint translation = new IlvPoint(newCenterPoint.x - oldCenterPoint.x, newCenterPoint.y - oldCenterPoint.y);
		IlvTransformer translator = new IlvTransformer(translation);
		IlpPolyline newShape = (IlpPolyline)oldShape.clone();
		newShape.applyTransform(translator);
		setShape(manager, graphic, newShape, positionSource);
	}

	/**
	 * The Rectangle of a Link is the bounds of its shape, as returned by
	 * {@link IlpPolyline#getBounds2D()}.
	 */
	public IlvRect getBaseRectangle(IltGraphicManager manager) {
		return (IlvRect) getShape(manager, getGraphicNotNull(manager)).getBounds2D();
	}

	/**
	 * setBaseRectangle for a link uses 
	 * {@link IltAbstractLink#applyTransform(IltGraphicManager, IltGraphic, IlvTransformer, IlpPositionSource)}
	 * for the shape.
	 */
	public void setBaseRectangle(IltGraphicManager manager, IlvRect newRect) {
		// The transformer maps the old bounds onto the new ones. For example, bounds 10 wide
		// mapped onto bounds 20 wide double every x distance from the left edge. Every point of
		// the shape is moved by this transformer, with LAYOUT as the position source.
		IltGraphic graphic = getGraphicNotNull(manager);
		IlvRect oldRect = (IlvRect) getShape(manager, graphic).getBounds2D();
		IlvTransformer transformer = new IlvTransformer();
		IlvTransformer.computeTransformer(oldRect, newRect, transformer);
		applyTransform(manager, graphic, transformer, IlpPositionSource.LAYOUT);
	}

	public void setShapeGraphicSetting(IltGraphic graphic, Object newValue) {
		graphic.getCompositeGraphic().setGraphicSetting(
				IltAbstractLinkBase.Skeleton,
				newValue);
	}

	public void setShapeInManagerGraphicSetting(IltGraphic graphic, Object newValue, IlpPositionSource source) {
		graphic.getCompositeGraphic().setGraphicSetting(
			IltAbstractLinkBase.ShapeInManager,
			newValue);
		// Besides storing the shape, the composite is told about the change together with its
		// source.
		graphic.getCompositeGraphic().noteShapeChanged(
			newValue,  
			source);
	}

	/**
	 * @param manager The graphic manager that displays the graphic.
	 * @return The width of the link's graphic as displayed in the
	 * specified graphic manager, or 0 if the manager is <code>null</code>.
	 */
	public float getWidth(IltGraphicManager manager) {
		// A null manager gives 0 without looking up or creating a graphic.
		if (manager == null)
			return 0f;
		return getWidth(manager, getGraphicNotNull(manager));
	}

	/** 
	 * Get the width of the <code>graphic</code> as displayed in 
	 * the specified graphic <code>manager</code>.
	 * @param manager The graphic manager that displays the graphic.
	 * @param graphic The graphic belonging to the graphic manager.
	 * @return The width of the specified <code>graphic</code> as
	 * displayed in the specified graphic manager.
	 */
	public abstract float getWidth(IltGraphicManager manager, IltGraphic graphic);
	
	/************* Overriding methods of IltObject **************/
	 
	void applyGraphicUpdate(IltGraphicManager manager, IltGraphic graphic,
			IltGraphicUpdate update, IltComputeAmount computeAmount) {
		// Updates are delayed around the inherited update only when there is a manager to delay.
		if (manager != null) {
			manager.startDelayingUpdates();
			try {
				super.applyGraphicUpdate(manager, graphic, update, computeAmount);
			} finally {
				manager.endDelayingUpdates();				
			}
		} else {
			super.applyGraphicUpdate(manager, graphic, update, computeAmount);
		}
	}
	
	/**
	 * Ends are chosen in this order: the one-shot next values, then the link set's ends in this
	 * manager, or otherwise the delegate's ends in this manager or the ends already stored in the
	 * graphic. A link in a link set cannot be shown before the set has a graphic, because the
	 * set's ends are null until then. The next values are cleared after use, so they apply to one
	 * display only. The default skeleton is computed only when none is stored, which keeps a shape
	 * set earlier.
	 */
	public void initializeVisibleGraphic(IltGraphicManager aManager, IltGraphic graphic) {
		super.initializeVisibleGraphic(aManager, graphic);
		if (aManager instanceof IltCompositeGrapher) {
			IltObject from = getNextFrom(aManager);
			IltObject to = getNextTo(aManager);
			if (getLinkSet() != null) {
				if (from == null) {
					from = getLinkSet().getFrom(aManager);
				}
				if (to == null) {
					to = getLinkSet().getTo(aManager);
				}				
				if (from == null || to == null) {
					throw new Error("Cannot display an IltAbstractLink contained in a link set "
					        + "before the link set is displayed. "
					        + "Try displaying the link set instead. "
							+ "this = " + this);
				}
			}	else {		
				if (from == null) {
					// Without a link set, the delegate's ends in this manager come before the ends
					// the graphic already stores.
					from = delegateLink != null ? delegateLink.getFrom(aManager) : getFrom(graphic);
				}
				if (to == null) {
					to = delegateLink != null ? delegateLink.getTo(aManager) : getTo(graphic);
				}				
				if (from == null || to == null) {
					throw new Error("Cannot display an IltAbstractLink with missing ends. " + "this = "
							+ this);
				}
			}
			// The ends must be stored before the skeleton is computed and before postCreateGraphic
			// adds the graphic.
			setFromGraphicSetting(aManager, graphic, from);
			setToGraphicSetting(aManager, graphic, to);
			setNextFrom(null);
			setNextTo(null);
			// if the graphic has no shape setting yet, use the default skeleton
			if (!graphic.getCompositeGraphic().hasGraphicSetting(IltAbstractLinkBase.Skeleton)) {
				IlpPolyline shape = IltAbstractLinkBase.ComputeDefaultSkeleton(graphic.getCompositeGraphic(),
						(IltCompositeGrapher) aManager);
				setShapeGraphicSetting(graphic, shape);
				updateShapeGraphicSettingInManager(aManager, graphic, shape, null);
			}
		}
	}

	/**
	 * postCreateGraphic reads the ends from the graphic's From and To settings, so those settings
	 * must be set before this is called. A logical graphic is added to a composite grapher as a
	 * node; any other graphic is added as a link between the end graphics. A null manager adds
	 * nothing.
	 */
	public void postCreateGraphic(IltGraphicManager aManager, IltGraphic graphic) {
		if (aManager instanceof IltcCompositeManager) {
			if (aManager instanceof IltcCompositeGrapher) {
				IltObject from = getFrom(graphic);
				IltObject to = getTo(graphic);
				// isLogical decides between adding a node and adding a link.
				if (graphic.getCompositeGraphic().isLogical()) {
					((IltcCompositeGrapher)aManager)
							.addNode((IltCompositeGraphic)graphic);
				} else {
					((IltcCompositeGrapher)aManager).addLink(
					      (IltCompositeGraphic) graphic,
					      (IltCompositeGraphic) from.getGraphicNotNullInHierarchy(aManager),
					      (IltCompositeGraphic) to.getGraphicNotNullInHierarchy(aManager));
				}
			} else {
				((IltcCompositeManager) aManager).addObject((IltCompositeGraphic) graphic);
			}
		} else if (aManager != null) {
			aManager.addGraphic(graphic);
		}
	}

	/**
	 * The choice between removeLink and removeNode depends on isLink. postCreateGraphic decides
	 * between node and link with isLogical instead.
	 */
	void removeFromManager(IltGraphicManager aManager, IltGraphic graphic) {
		if (aManager instanceof IltcCompositeManager) {
			if (aManager instanceof IltcCompositeGrapher) {
				if (graphic.getCompositeGraphic().isLink()) {
					((IltcCompositeGrapher)aManager)
						.removeLink((IltCompositeGraphic)graphic);
				} else {
					((IltcCompositeGrapher)aManager)
						.removeNode((IltCompositeGraphic)graphic);
				}
			} else {
				((IltcCompositeManager)aManager)
						.removeObject((IltCompositeGraphic) graphic);
			}
		} else if (aManager != null) {
			aManager.removeGraphic(graphic);
		}
	}

	/**
	 * A graphic is removed from its link set only when that set has a graphic in this manager.
	 * With a null manager, the link only leaves the set and super.removeGraphic is not called.
	 * When the set has no graphic here, the link stays in the set.
	 */
	public void removeGraphic(IltGraphicManager aManager) {
		// A link set that has no graphic in this manager does not take part in the removal.
		if (linkSet == null || linkSet.getGraphic(aManager) == null) {
			super.removeGraphic(aManager);
		} else if (aManager != null) {
			aManager.startDelayingUpdates();
			try {
				linkSet.removeLink(this);
				super.removeGraphic(aManager);
			} finally {
				aManager.endDelayingUpdates();
			}
		} else {
			linkSet.removeLink(this);
		}
	}

	public void restoreVisibility(IltGraphicManager manager,
			IltGraphicSettings visibility) {
		// A link inside a link set returns without restoring its visibility.
		if (getLinkSet() != null)
			return;
		super.restoreVisibility(manager, visibility);
	}

	/**
	 * The From and To settings are saved before clearing and restored afterwards.
	 * getFrom(IltGraphic), getTo(IltGraphic) and postCreateGraphic read the ends from these
	 * settings.
	 */
	void clearGraphicSettings(IltGraphicManager manager, IltGraphic graphic) {
		IltCompositeGraphic composite = graphic.getCompositeGraphic();
		Object from = composite.getGraphicSetting(IltAbstractLinkBase.From);
		Object to = composite.getGraphicSetting(IltAbstractLinkBase.To);
		super.clearGraphicSettings(manager, graphic);
		composite.setGraphicSetting(IltAbstractLinkBase.From, from);
		composite.setGraphicSetting(IltAbstractLinkBase.To, to);
	}
	
	public void applyTransform(IltGraphicManager manager, IltGraphic graphic,
			IlvTransformer transform, IlpPositionSource positionSource) {
		// With a null manager, a message is printed and the shape is left unchanged. Otherwise a
		// transformed clone replaces the shape, so the stored polyline is never changed in place.
		if (manager == null) {
			System.out.println("IltAbstractLink.applyTransform: " +
					"manager is null, shouldn't happen");
			return;
		}
		// The clone keeps the stored polyline unchanged until setShape replaces it.
		IlpPolyline polyline = (IlpPolyline) getShape(manager, graphic).clone();
		polyline.applyTransform(transform);
		setShape(manager, graphic, polyline, positionSource);
	}

	/**
	 * The link must already have a graphic in this manager.
	 */
	public void setLinkLayoutProxyPresent(IltGraphicManager manager, boolean present) {
		getGraphic(manager).getCompositeGraphic().setLayoutProxyPresent(present);
	}
	
	public IltLineSpec getRepresentation() {
		return null;
	}

	/** 
	 * Copies all properties from the specified
	 * <code>IltAbstractLink</code>.
	 * @param linkBase The <code>IltAbstractLink</code> from which this
	 * link's properties are copied.
	 */
	protected void copyFrom(IltAbstractLink linkBase) {
		super.copyFrom(linkBase);
	}

	/**
	 * Updates properties of this object from the specified one. When
	 * copying from a link bundle onto a link that is not a link bundle,
	 * the overview object of the bundle is used.
	 * @param fromObj The object from which this object's properties are
	 * copied.
	 */
	public void updateFrom(IltObject fromObj) {
		// A bundle copies to a plain link through its overview object, so only a bundle is copied
		// onto a bundle.
		if (fromObj instanceof IltLinkBundle && !(this instanceof IltLinkBundle))
			fromObj = (IltObject)((IltLinkBundle)fromObj).getOverviewObject();
		super.updateFrom(fromObj);
	}

	public String toString() {
		// The ends shown are the resolved ones, so a delegate's ends appear here.
		return super.toString() + 
			"[from = " + getFrom() + ", to = " + getTo() + "]";
	}
		
	/**
	 * Returns the graphic of the outermost link set containing this link,
	 * following the link sets up the hierarchy while they are links.
	 * 
	 * @param manager the manager which displays the child.
	 * @return the graphic for the parent, or <code>null</code>.
	 */
	public IltGraphic getOutermostParentGraphic(IltGraphicManager manager) {
	    // The loop climbs through link sets that are themselves links and stops at the first set
	    // that is not. For example, a link in set A, where A is a link inside set B and B is not a
	    // link, gives B's graphic. A link in no set gives null.
	    IltLinkSet object = null;
	    IltLinkSet linkSet = null;
	    linkSet = this._getLinkSet();
	    while (linkSet != null) {
	        object = linkSet;
	        linkSet = (linkSet instanceof IltAbstractLink)
	        		? ((IltAbstractLink) linkSet)._getLinkSet() : null;
	    }
	    IltGraphic graphic = null;
	    if ((object != null) && (object instanceof IltObject)) {
	        graphic = ((IltObject) object).getGraphic(manager);
	    }
	    return graphic;
	}

	/**
	 * The body is empty; calling this static method runs the class's static initializer if it has
	 * not yet run.
	 */
	public static void ForceInit(IltForceClassInit init) {}
}
