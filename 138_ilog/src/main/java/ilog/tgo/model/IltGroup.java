package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltGroupAttacherConfigurator;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.mapper.attribute.IltGroupMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.internal.IlAVector;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Image;
import java.util.Enumeration;

/**
 * <code>IltGroup</code> is the superclass of all high-level graphic objects
 * that may be used to group other objects in a diagram.
 */
public abstract class IltGroup extends IltObject {
    static {
        // Opens the init trace for this class; it is closed at the end of the second static block,
        // after every static field has been set.
        Trace.BeginInit(IltGroup.class);
    }
    /**
     * Meta-class/type for this class.
     */
	public static IltObjectInfo metainfo = new IltObjectInfo(IltGroup.class,
		"IltGroup");

    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    public static IltLegend GetClassLegend() {
        return metainfo.getLegend();
    }

    /**
     * Attribute <em>icon</em>, which is declared in class
     * <code>IltGroup</code>.
     */
    public static IltAttribute IconAttribute = new IltAttribute("icon",
	    java.awt.Image.class, metainfo, null);
    /**
     * Attribute <em>shortcut</em>, which is declared in class
     * <code>IltGroup</code>.
     */
    public static IltAttribute ShortcutAttribute = new IltAttribute(
	    "shortcut", IltShortcutAttributeType.class, metainfo, null);
    /**
     * Legend key to the style to be applied to displayed links. This style
     * property specifies whether this object link connects to this objects
     * itself or to the base of this object. Basically, if links connect to the
     * base of the object, they appear to be attached to the displayed backlit
     * or 3D box. A similar concept is also found in the legend key
     * <em>IltCompound.NodeKind</em> .
     */
    public static IlpBooleanKey LinksConnectToBase = IlpBooleanKey.New(
	    "IltGroup.LinksConnectToBase", false);
    /**
     * Legend key to the style to be applied to displayed links. This style
     * property specifies whether this object or its links are considered
     * moveable or not. If the value is <b>true </b>, the object is not
     * moveable.
     */
    public static IlpBooleanKey PinDecorations = IlpBooleanKey.New(
	    "IltGroup.PinDecorations", false);
    /**
     * Legend key to the style to be applied to displayed links. This legend key
     * stores a fixed offset value for decorations. If this value is not set,
     * decorations are put at the center of the group. If this value is set, it
     * specifies the offset from the center of the group to the
     * decorations.
     */
    public static IlpPointKey DecorationsOffset = IlpPointKey.New(
	    "IltGroup.DecorationsOffset", null);
    /**
     * Legend key to the style to be applied to displayed links. This legend key
     * stores a value that indicates whether the offset specified by the legend
     * key <em>IltGroup.DecorationsOffset</em> should be zoomable or
     * not. Basically, the offset is kept unscalable when the objects are zoomed
     * if the offset remains from the deprecated API functions.
     */
    public static IlpBooleanKey ZoomableDecorationsOffset = IlpBooleanKey
	    .New("IltGroup.ZoomableDecorationsOffset", false);
    // This <code>IlAVector</code> contains attribute names and their mapped
    // names
    protected static IlAVector _MappedForUser = new IlAVector();
    static {
        // Add attributes
        metainfo.addAttribute(IconAttribute);
        // Both attributes are created from metainfo, so metainfo must be declared above them for
        // static initialization in textual order to see it.
        metainfo.addAttribute(ShortcutAttribute);
        // Configure mapper
        IltGroupMapperConfigurator mconf = new IltGroupMapperConfigurator();
        // The mapper and attacher configurators run after both attributes are registered on
        // metainfo, which is the input they receive.
        mconf.configure(metainfo);
        IltAttacherInfoController controller = metainfo
			.getAttacherInfoController();
        // Configure attachments
        IltGroupAttacherConfigurator acconf = new IltGroupAttacherConfigurator();
        acconf.configure(controller);
        // Register initializer to create style used for newly created styles.
        IlpStyleManagerInitializer.GetInstance().registerStyle(
		GetIlpClass(), "InitIltGroupStyle");
        IlpStyleManagerInitializer.GetInstance().registerStyle(IconAttribute,
		"InitIltGroupIconStyle");
        // Pairs each raw color attribute with its mapped counterpart. The pairing is many-to-one:
        // ForegroundColor and PlinthColor both map to MappedColor.
        _MappedForUser.put(IltObject.ForegroundColor, IltObject.MappedColor);
        _MappedForUser.put(IltObject.BackgroundColor, IltObject.MappedColor2);
        _MappedForUser.put(IltObject.BorderColor2,
		IltObject.MappedBorderColor2);
        _MappedForUser.put(IltObject.BorderColor, IltObject.MappedBorderColor);
        _MappedForUser.put(IltObject.PlinthColor, IltObject.MappedColor);
        _MappedForUser
		.put(IltObject.PlinthBrightColor, IltObject.MappedBrightColor);
        _MappedForUser.put(IltObject.PlinthDarkColor,
		IltObject.MappedDarkColor);
        // Must stay last so the trace covers the whole static initialization.
        Trace.EndInit(IltGroup.class);
    }
    /**
     * Property names that setProperty intercepts. Any other name, including
     * decorationsPositionKey, is passed on to the superclass property storage.
     */
    static final String labelPositionKey = "IltGroupLabelPosition";
    static final String labelOffsetKey = "IltGroupLabelOffset";
    static final String decorationsOffsetKey = "IltGroupDecorationsOffset";
    static final String areDecorationsPinnedKey = "IltGroupAreDecorationsPinned";
    static final String decorationsPositionKey = "IltGroupDecorationsPosition";

    public IltGroup(IltObjectState state, String name) {
        super(state, name);
    }

    public IltGroup(IltObjectState state) {
        super(state, null);
    }

    public IltGroup(Object name) {
        super(name);
    }

    public IltGroup(IlpClass itsClass, Object name) {
        super(itsClass, name);
    }

    /**
     * Changes the shape of this group and attachments without updating its
     * graphics.
     * <p>
     * 
     * This method changes the <em>BoxShape</em> style value and updates the
     * attachment connections without updating the graphical representation of
     * the group-like object in a graphic manager. If they are specified, the
     * <em>Container</em> , <em>Width</em> , <em>Height</em> style
     * values of the specified graphic are updated to the specified container
     * bounds. This method requires a non-<code>null</code> graphic.
     * <p>
     * This method needs to be used carefully. The invocation of this method
     * involves not only a new set of style values, but also the updates of the
     * locations of the endpoints of this object's attached links. This method
     * should only be used to initialize shapes and their attachments before
     * inserting the object in a graphic manager. To change shapes of objects in
     * a diagram after they have been inserted in a graphic manager, the
     * <code>setShape</code> method must be used instead. If this method is
     * called for an object that has already been inserted in a graphic manager,
     * some attachment connections, which are not ought to do so, may be lost
     * after the invocation of this method.
     * 
     * @param mgr
     *                GraphicManager in which to update the box shape.
     * @param graphic
     *                graphic to update; may be <code>null</code>.
     * @param boxShape
     *                new box shape.
     * @param container
     *                new container. May be <code>null</code>.
     */
    public void setShape(IltGraphicManager mgr, IltGraphic graphic,
		    Object boxShape, IlpPositionSource container) {
        // Unpinned, or no manager: reshape and let the decorations follow the new shape. A null
        // manager short-circuits before graphic is read, so the pinned branch always has a manager
        // to take the zoom from.
        if ((mgr == null) || (!areDecorationsPinned(graphic))) {
            // The finally block pairs every start with an end, even when a step throws.
            startDelayingComputeGraphic();
            try {
                setShapeGraphicSetting(graphic, boxShape);
                updateShapeGraphicSettingInManager(mgr, graphic, boxShape,
				container);
                // Only the shape is recomputed here. The pinned branch recomputes nothing and
                // repositions the decorations instead.
                computeGraphic(mgr, graphic, IltComputeAmount.OnlyShape);
            } finally {
                endDelayingComputeGraphic();
            }
        }
        // Pinned decorations: keep the decorations point in place.
        else {
            // Computed before the shape changes, because it is based on the old center and the old
            // offset.
            IlvPoint newP = null;
            // A non-zoomable offset is mapped back through the inverse zoom. Example: zoom scale
            // 2, offset (10,4) becomes (5,2); with center (100,50) the point is (105,52).
            if (!graphic.getLegend().getBoolean(ZoomableDecorationsOffset)) {
                // If legend says Decorations aren't zoomable, we move them "back"
                // so that the decorationpoint is at the same offset as before
                // the zoom :
                IlvTransformer t = mgr.getZoomTransformer();
                if (t != null) {
                    IlvTransformer invZoom = new IlvTransformer();
                    // computeInverse returns false for a non-invertible transformer; newP then
                    // stays null and the fallback below is used.
                    if (t.computeInverse(invZoom)) {
                        // apply modifies its argument in place, so the offset is cloned first to
                        // leave the returned point unchanged.
                        IlvPoint pOld = (IlvPoint) getDecorationsOffset(mgr, graphic)
					.clone();
                        invZoom.apply(pOld);
                        IlvPoint centerP = getCenterPoint(mgr, graphic);
                        newP = new IlvPoint(centerP.x + pOld.x, centerP.y
					+ pOld.y);
                    }
                }
            }
            if (newP == null) {
                // Fallback when the zoom is null or not invertible, or when the offset is
                // zoomable: the current decorations point in world coordinates.
                newP = getDecorationsCenterPoint(mgr, graphic);
            }
            startDelayingComputeGraphic();
            try {
                setShapeGraphicSetting(graphic, boxShape);
                updateShapeGraphicSettingInManager(mgr, graphic, boxShape,
				container);
                // Turns the saved world point back into an offset from the new center and marks it
                // zoomable, so the decorations stay where they were after the reshape.
                setDecorationsCenterPoint(mgr, graphic, newP);
            } finally {
                endDelayingComputeGraphic();
            }
        }
    }

    /**
     * Returns the value of the icon attribute.
     * 
     * @return Returns the value of the icon attribute, or
     *         <code>null</code>.
     */
	public Image getIcon() {
		return (java.awt.Image) getAttributeValue(IconAttribute);
	}	
    
    /**
     * Sets the value of the icon attribute.
     * 
     * @param value
     *                Image to set for the icon attribute.
     */
	public void setIcon(Image value) {
		setAttributeValue(IconAttribute, value);
	}

	public IltShortcutAttributeType getShortcut() {
	return (IltShortcutAttributeType) getAttributeValue(ShortcutAttribute);
	}
    
    /**
     * Sets the value of the shortcut attribute.
     * 
     * @param value
     *                Shortcut to set for the shortcut attribute.
     */
	public void setShortcut(IltShortcutAttributeType value) {
		setAttributeValue(ShortcutAttribute, value);
	}
	
    
    /**
     * Sets the attribute.
     * 
     * @param attribute
     *                Attribute to set the value to.
     * @param value
     *                New value to set, or null to reset to default.
     */
	public void setAttributeValue(IlpAttribute attribute, Object value) {
		// VALUE_NOT_SET for the icon or shortcut attribute is stored as null. Every other
		// attribute receives the value unchanged.
		if (attribute == IconAttribute) {
			if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
				super.setAttributeValue(attribute, null);
				return;
			}
		} else if (attribute == ShortcutAttribute) {
				if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
					super.setAttributeValue(attribute, null);
					return;
				}
			}
		super.setAttributeValue(attribute, value);
	}

    /**
     * Sets the property.
     * 
     * @param property
     *                Property name.By default, one of the following
     *                <code>final</code> keys can be used:
     *                <ol>
     *                <li><code>IltGroupLabelPosition</code> is used to
     *                update the style key <code>IltObject.LabelPosition</code>.
     *                <li><code>IltGroupLabelOffset</code> is used to update the
     *                style key <code>IltObject.LabelOffset</code>.
     *                <li><code>IltGroupDecorationsOffset</code> is used to
     *                update the style keys <code>IltGroup.DecorationsOffset</code>
     *                and the style key
     *                <code>IltGroup.ZoomableDecorationsOffset</code> to
     *                <code>false</code>.
     *                <li><code>IltGroupAreDecorationsPinned</code> is used to
     *                update the style key <code>IltGroup.PinDecorations</code>.
     *                </ol>
     * @param value
     *                Value.By default, property values must have the following
     *                types with regard to the property name:
     *                <ol>
     *                <li>An <code>int</code> value for
     *                <code>IltGroupLabelPosition</code>, which contains valid
     *                direction constants detailed for the
     *                <code>IlvLabel.Position</code> style key.
     *                <li>An <code>IlvPoint</code> object for
     *                <code>IltGroupLabelOffset</code> or
     *                <code>IltGroupDecorationsOffset</code>.
     *                <li>A <code>boolean</code> value for
     *                <code>IltGroupAreDecorationsPinned</code>
     *                </ol>
     */
	public void setProperty(Object property, Object value) {
		// property must not be null, since equals is called on it. Values are stored without any
		// type check.
		if (property.equals(labelPositionKey)) {
			getLegend().setValue(IltObject.LabelPosition, value);
		} else if (property.equals(labelOffsetKey)) {
			getLegend().setValue(IltObject.LabelOffset, value);
		} else if (property.equals(decorationsOffsetKey)) {
			IltLegend legend = getLegend();
			// The offset and the zoomable flag change inside one batch. A property-set offset is
			// always non-zoomable.
			legend.startChangingStyleValues();
			legend.setValue(DecorationsOffset, value);
			legend.setBoolean(ZoomableDecorationsOffset, false);
			legend.endChangingStyleValues();
		} else if (property.equals(areDecorationsPinnedKey)) {
			getLegend().setValue(PinDecorations,  value);
		}
		else
			super.setProperty(property, value);
	}
	
    
    /**
     * Returns the point where this object should be connected to most of its
     * decorations.
     * 
     * @return The point where this object should be connected to most of its
     *         decorations. The default value is the center of the group-like
     *         object.
     */
	public IlvPoint getDecorationsCenterPoint() {
		// Returns null when the property was never set. Callers that take a graphic then fall back
		// to the group center.
		return (IlvPoint) getProperty(decorationsPositionKey);
	}

	
    /**
     * Sets the point where this object should be connected to most of its
     * decorations.
     * 
     * @param where
     *                The point where this object should be connected to most of
     *                its decorations.
     */
	public void setDecorationsCenterPoint(IlvPoint where) {
		// decorationsPositionKey matches none of the intercepted keys, so it is stored by the
		// superclass. getGraphic() must be non-null for the loop below.
		setProperty(decorationsPositionKey, where);
	    for (Enumeration e = getGraphic().getManagers(); e.hasMoreElements();) {
			IltGraphicManager mgr = (IltGraphicManager) e.nextElement();
			IltGraphic gr = getGraphic(mgr);
			// A graphic with an explicit offset keeps its own zoomable flag. Only graphics without
			// one follow the property and become zoomable.
			if (gr.getLegend().getValue(DecorationsOffset) == null) {
				gr.getLegend().setBoolean(ZoomableDecorationsOffset, true);
			}
		}
	}
	
	/**
	 * Resets the point where this object should be connected to most of its
	 * decorations to its default value. The default value is the center of the
	 * group-like object.
	 */
	public void resetDecorationsCenterPoint() {
		// When the property is unset, nothing changes, including the zoomable flags.
		if (getProperty(decorationsPositionKey) != null) {
			removeProperty(decorationsPositionKey);
			for (Enumeration e = getGraphic().getManagers(); e.hasMoreElements();) {
				IltGraphicManager mgr = (IltGraphicManager) e.nextElement();
				IltGraphic gr = getGraphic(mgr);
				if (gr.getLegend().getValue(DecorationsOffset) == null) {
					// Restores the non-zoomable flag on graphics that have no explicit offset.
					gr.getLegend().setBoolean(ZoomableDecorationsOffset, false);
				}
			}
		}	
	}
	
    /**
     * Returns the point on the representation. Decorations such as ports should
     * be attached to this point.
     * 
     * @param manager
     *                Graphic manager used to get the point.
     */
	public IlvPoint getDecorationsCenterPoint(IltGraphicManager manager) {
		return getDecorationsCenterPoint(manager, getGraphicNotNull(manager));
	}

    /**
     * Returns the point on the representation. Decorations such as ports should
     * be attached to this point.
     * <p>
     * This method returns the center point specified by the
     * <em>IltGroup.DecorationsOffset</em> style key in the specified
     * graphic if its value is not <code>null</code>. Otherwise, this method
     * returns the value of the <em>IltGroupDecorationsPosition</em> property if
     * its value is not <code>null</code>, or the center of the group-like
     * object.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager used to get the point.
     * @param graphic
     *                Graphic of the representation.
     */
	protected IlvPoint getDecorationsCenterPoint(IltGraphicManager manager, IltGraphic graphic) {
		// A per-graphic offset takes precedence over the object property. The offset is relative
		// to the center, while the property is an absolute point. Example: center (100,50), offset
		// (10,-5) gives (110,45).
		IlvPoint res = (IlvPoint) graphic.getLegend().getValue(DecorationsOffset);
		if (res == null) {
			res = getDecorationsCenterPoint();
			if (res == null) {
				res = getCenterPoint(manager, graphic);
			}
		} else {
			IlvPoint p2 = getCenterPoint(manager, graphic);
			res = new IlvPoint(p2.x+res.x, p2.y+res.y);
		}
        return res;
    }
    
    /**
     * Sets the point on the representation. Decorations such as ports should be
     * attached to this point.
     * 
     * @param manager
     *                Graphic manager used to set the point.
     * @param where
     *                The new decorations attach point (world coordinates).
     */
	public void setDecorationsCenterPoint(IltGraphicManager manager, IlvPoint where) {
		setDecorationsCenterPoint(manager, getGraphicNotNull(manager), where);
	}

	/**
     * Sets the point on the representation. Decorations such as ports should be
     * attached to this point.
     * <p>
     * This method changes the <em>IltGroup.DecorationsOffset</em> style key
     * in the specified graphic and sets the value of the
     * <em>IltGroup.ZoomableDecorationsOffset</em> style key to
     * <code>true</code>.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager used to set the point.
     * @param graphic
     *                Graphic of the representation.
     * @param where
     *                the new decorations attach point (world coordinates).
     */
	protected void setDecorationsCenterPoint(IltGraphicManager manager, IltGraphic graphic, IlvPoint where) {
		// Inverse of getDecorationsCenterPoint: where (110,45) with center (100,50) stores offset
		// (10,-5). The center comes from the graphic argument.
		IlvPoint center = getCenterPoint(manager, graphic);
		IlvPoint where2 = new IlvPoint(where.x-center.x, where.y-center.y);
		IltLegend legend = graphic.getLegend();
		legend.startChangingStyleValues();
		legend.setValue(DecorationsOffset, where2);
		// A world point given here makes the offset zoomable. setDecorationsOffset instead makes
		// it non-zoomable.
		legend.setBoolean(ZoomableDecorationsOffset, true);
		legend.endChangingStyleValues();
	}
	
	
    /**
     * Resets the point on the representation. Decorations such as ports should
     * be attached to this point.
     * 
     * @param manager
     *                Graphic manager used to set the point.
     */
	public void resetDecorationsCenterPoint(IltGraphicManager manager) {
		// Resets only this manager's graphic offset. The object-level decorationsPositionKey
		// property is left as it is.
		resetDecorationsOffset(manager);
	}
	
    /**
     * Returns the offset from the center of the group to the point on
     * the representation. Decorations such as ports should be attached to this
     * point.
     */
	public IlvPoint getDecorationsOffset() {
		return (IlvPoint) getLegend().getValue(DecorationsOffset);
	}
	
    /**
     * Sets the offset from the center of the group to the point on the
     * representation. Decorations such as ports should be attached to this
     * point.
     * <p>
     * This method changes the <em>IltGroup.DecorationsOffset</em> style key
     * in this object's legend and sets the value of the
     * <em>IltGroup.ZoomableDecorationsOffset</em> style key to
     * <code>false</code>.
     * 
     * @param offset
     *                The new decorations attach offset (world coordinates).
     */
	public void setDecorationsOffset(IlvPoint offset) {
		IltLegend legend = getLegend();
		legend.startChangingStyleValues();
		legend.setValue(DecorationsOffset, offset);
		legend.setBoolean(ZoomableDecorationsOffset, false);
		legend.endChangingStyleValues();
	}

    /**
     * Resets the offset from the center of the group to the point on
     * the representation. Decorations such as ports should be attached to this
     * point.
     */
	public void resetDecorationsOffset() {
		IltLegend legend = getLegend();
		legend.startChangingStyleValues();
		legend.resetToDefaultValue(DecorationsOffset);
		// Reads the value after the reset, so the flag is true only when the default offset is
		// null.
		legend.setBoolean(ZoomableDecorationsOffset, (legend
					.getValue(DecorationsOffset) == null));
		legend.endChangingStyleValues();
	}

	/**
     * Returns the offset from the center of the group to the point on
     * the representation. Decorations such as ports should be attached to this
     * point.
     * <p>
     * This method returns the offset specified by the
     * <em>IltGroup.DecorationsOffset</em> style key in the specified
     * graphic. If this style value is not specified, this method attempts to
     * compute it by using the <em>IltGroupDecorationsPosition</em> property.
     * In case that property is not specified, a new point is created and
     * returned with offsets <code>x</code> and <code>y</code> equal to
     * <code>0</code>.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager used to get the point.
     */
	public IlvPoint getDecorationsOffset(IltGraphicManager manager) {
		return getDecorationsOffset(manager, getGraphicNotNull(manager));
	}


	/**
     * Returns the offset from the center of the group to the point on
     * the representation. Decorations such as ports should be attached to this
     * point.
     * <p>
     * This method returns the offset specified by the
     * <em>IltGroup.DecorationsOffset</em> style key in the specified
     * graphic. If this style value is not specified, this method attempts to
     * compute it by using the <em>IltGroupDecorationsPosition</em> property.
     * In case that property is not specified, a new point is created and
     * returned with offsets <code>x</code> and <code>y</code> equal to
     * <code>0</code>.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager used to get the point.
     * @param graphic
     *                Graphic of the representation.
     */
	protected IlvPoint getDecorationsOffset(IltGraphicManager manager,
	    			IltGraphic graphic) {
		IlvPoint res = (IlvPoint) graphic.getLegend().getValue(DecorationsOffset);
		if (res == null) {
			IlvPoint p2 = getCenterPoint(manager, graphic);
			// Converts the absolute property point into an offset. Example: point (110,45) with
			// center (100,50) gives (10,-5). With no property, the result is (0,0).
			IlvPoint p3 = getDecorationsCenterPoint();
			if (p3!=null) {
				res = new IlvPoint(p3.x -p2.x, p3.y-p2.y);
			} else {
				// A fresh point each call, so callers such as setShape can change the result
				// without affecting stored state.
				res = new IlvPoint();
			}    
	    }
	    return res;
	}
	/**
     * Sets the point on the representation. Decorations such as ports should be
     * attached to this point.
     * 
     * @param offset
     *                The new decorations attach offset (world coordinates).
     * @param manager
     *                Graphic manager in which to set the offset.
     */
	public void setDecorationsOffset(IltGraphicManager manager, IlvPoint offset) {
		setDecorationsOffset(manager, getGraphicNotNull(manager), offset);
	}

	/**
     * Sets the point on the representation. Decorations such as ports should be
     * attached to this point.
     * <p>
     * This method changes the <em>IltGroup.DecorationsOffset</em> style key
     * in the specified graphic, and sets the value of the
     * <em>IltGroup.ZoomableDecorationsOffset</em> style key to
     * <code>false</code>.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param offset
     *                The new decorations attach offset (world coordinates).
     * @param manager
     *                Graphic manager in which to set the offset.
     * @param graphic
     *                Graphic of the representation.
     */
	protected void setDecorationsOffset(IltGraphicManager manager, IltGraphic graphic, IlvPoint offset) {
		IltLegend legend = graphic.getLegend();
		legend.startChangingStyleValues();
		// Both values are set inside one batch, so listeners see the flag and the offset change
		// together.
		legend.setBoolean(ZoomableDecorationsOffset, false);
		legend.setValue(DecorationsOffset, offset);
		legend.endChangingStyleValues();
	}

	
	/**
     * Resets the point on the representation. Decorations such as ports should
     * be attached to this point.
     * 
     * @param manager
     *                Graphic manager used to set the point.
     */
	public void resetDecorationsOffset(IltGraphicManager manager) {
		// Same rule as resetDecorationsOffset(), applied to this manager's graphic legend instead
		// of the object legend.
		IltLegend legend = getGraphicNotNull(manager).getLegend();
		legend.startChangingStyleValues();
		legend.resetToDefaultValue(DecorationsOffset);
		legend.setBoolean(ZoomableDecorationsOffset, (legend.getValue(DecorationsOffset) == null));
		legend.endChangingStyleValues();
	}
	
	/**
	 * Return true if decorations are pinned.
	 */
	public boolean areDecorationsPinned() {
		return getLegend().getBoolean(PinDecorations);
	}
	/**
	 * If true is passed, decorations are not moved when the group-like object
	 * is moved.
	 * @param pinned must be true or false.
	 */
	public void pinDecorations(boolean pinned) {
		// Writes the object legend. The overload taking a manager writes only that manager's
		// graphic legend.
		getLegend().setBoolean(PinDecorations, pinned);
	}

	/**
     * Returns whether or not the decorations are pinned.
     * <p>
     * This method returns the value specified by the
     * <em>IltGroup.PinDecorations</em> style key in the specified graphic.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager used to get the point.
     */
	public boolean areDecorationsPinned(IltGraphicManager manager) {
		return areDecorationsPinned(getGraphicNotNull(manager));
	}


	/**
     * Returns whether or not the decorations are pinned.
     * <p>
     * This method returns the value specified by the
     * <em>IltGroup.PinDecorations</em> style key in the specified graphic.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param graphic
     *                Graphic of the representation.
     */
	protected boolean areDecorationsPinned(IltGraphic graphic) {
		return graphic.getLegend().getBoolean(PinDecorations);
	}

	/**
     * If true is passed, decorations are not moved when the group-like object
     * is moved.
     * <p>
     * This method changes the <em>IltGroup.PinDecorations</em> style key in
     * the specified graphic.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param pin
     *                Must be true or false.
     * @param manager
     *                Graphic manager in which to pin to unpin.
     */
	public void pinDecorations(IltGraphicManager manager, boolean pin) {
		// Affects only this manager's graphic. setShape reads the pinned flag from the graphic,
		// not from the object legend.
		getGraphicNotNull(manager).getLegend().setBoolean(PinDecorations, pin);
	}

	/**
     * Resets whether or not the decorations are pinned to their default value.
     * <p>
     * This method reset the style value of the <em>IltGroup.PinDecorations</em>
     * style key in the specified graphic to its default.
     * <p>
     * This method requires a non-<code>null</code> graphic.
     * 
     * @param manager
     *                Graphic manager in which to pin to unpin.
     */
	public void resetPinDecorations(IltGraphicManager manager) {
		getGraphicNotNull(manager).getLegend().resetToDefaultValue(PinDecorations);
	}

	/**
     * Resets whether or not the decorations are pinned to their default value.
     * This method reset the style value of the
     * <em>IltGroup.PinDecorations</em> style key in this object's legend to its
     * default.
     */
	public void resetPinDecorations() {
		getLegend().resetToDefaultValue(PinDecorations);
	}
	
    /**
     * Implementation of "duplicate" protocol for this object type.
     * 
     * @param orig
     *                Original object.
     */
	protected void copyFrom(IltGroup orig) {
		// Adds nothing to the superclass copy; the icon and shortcut attributes are copied only if
		// the superclass copies attribute values.
		super.copyFrom(orig);
	}
    
    /**
     * Return a <code>String</code> representation of the object.
     */
	public String toString() {
		return super.toString() + "[name=" + getName() + "]";
	}
	public IlAVector getMappedForUserList(){
		// Returns the shared static vector itself, so a change made through it applies to every
		// group.
		return _MappedForUser;
	}
	/**
	 * Empty on purpose. Calling any static method initializes the class, which runs the static
	 * blocks that register attributes, mappers and styles.
	 */
	public static void ForceInit(IltForceClassInit fini) {
	}
    
    
}
