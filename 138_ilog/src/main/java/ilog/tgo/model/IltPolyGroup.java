package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLogicalPolygon;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltPolyGroupBase;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IltPolyGroup extends IltGroup {

	static {
		// Ends in the second static block, after the style keys below are created and registered.
		Trace.BeginInit(ilog.tgo.model.IltPolyGroup.class);
	}

	public static IltObjectInfo metainfo = new IltObjectInfo(IltPolyGroup.class, "IltPolyGroup");

	public static IltObjectInfo GetIlpClass() {
		return metainfo;
	}

	static public IltLegend GetClassLegend() {
		return GetIlpClass().getLegend();
	}

	/**
	 * Style key to handle the fill pattern.
	 * <p>
	 * The default value is
	 * {@link ilog.tgo.resource.IltrPattern#GroupFilling IltrPattern.GroupFilling}.
	 */
	public static IlpPatternKey FillPattern = IlpPatternKey.New("IltPolyGroup.FillPattern",
			ilog.tgo.resource.IltrPattern.GroupFilling);

	/**
	 * Style key to handle the fill color used for the pattern view.
	 * <p>
	 * This color is used as the <em>foreground color</em> of the pattern. The
	 * default value is
	 * {@link ilog.tgo.resource.IltrColor#PlanToAddGrey IltrColor.PlanToAddGrey}.
	 * @see ilog.tgo.resource.IltrColor
	 */
	public static IlpColorKey FillForegroundColor = IlpColorKey.New("IltPolyGroup.FillForegroundColor",
			ilog.tgo.resource.IltrColor.PlanToAddGrey);

	/**
	 * Style key to handle the pattern background color.
	 * <p>
	 * The default value is null.
	 * @see ilog.tgo.resource.IltrColor
	 */
	public static IlpColorKey FillBackgroundColor = IlpColorKey.New("IltPolyGroup.FillBackgroundColor", null);

	/**
	 * Style key to handle the position of the polygon outline.
	 * <p>
	 * When the outline is visible, this key determines whether the outline is
	 * drawn inside or outside of the polygon shape. The default value is 
	 * <code>false</code>, which means that the outline is drawn outside
	 * of the filled shape.
	 */
	static public IlpBooleanKey OutlineInside = IlpBooleanKey.New("IltPolyGroup.OutlineInside",
			false);

	/**
	 * Style key to handle the offset between the polygon outline and the filled shape.
	 * <p>
	 * The default value is
	 * {@link ilog.tgo.resource.IltrThickness#PolygonalGroupOutlineOffset
	 * IltrThickness.PolygonalGroupOutlineOffset}.
	 */
	public static IlpFloatKey OutlineOffset = IlpFloatKey.New("IltPolyGroup.OutlineOffset",
			ilog.tgo.resource.IltrThickness.PolygonalGroupOutlineOffset);

	/**
	 * Style key to handle the width of the group outline when it is visible.
	 * <p>
	 * The default value is
	 * {@link ilog.tgo.resource.IltrThickness#PolygonalGroupOutlineWidth IltrThickness.PolygonalGroupOutlineWidth}.
	 */
	public static IlpFloatKey OutlineWidth = IlpFloatKey.New("IltPolyGroup.OutlineWidth",
			ilog.tgo.resource.IltrThickness.PolygonalGroupOutlineWidth);

	/**
	 * Style key to handle the group relief thickness.
	 * <p>
	 * The default value is
	 * {@link ilog.tgo.resource.IltrThickness#PolygonalGroupReliefThickness
	 * IltrThickness.PolygonalGroupReliefThickness}.
	 */
	public static IlpFloatKey ReliefThickness = IlpFloatKey.New("IltPolyGroup.ReliefThickness",
			ilog.tgo.resource.IltrThickness.PolygonalGroupReliefThickness);

	/**
	 * Style key to handle the color used for displaying the outline and the
	 * relief of the polygonal group.
	 * <p>
	 * The default value is <code>null</code>.
	 */
	public static IlpColorKey OutlineColor = IlpColorKey.New("IltPolyGroup.OutlineColor", null);

	/**
	 * Style key to handle the outline visibility.
	 * <p>
	 * This boolean property determines whether the outline of the group is
	 * visible. The default value is <code>false</code>.
	 */
	public static IlpBooleanKey OutlineDisplay = IlpBooleanKey.New("IltPolyGroup.OutlineDisplay",
			false);

	/**
	 * Style key to handle the group filling.
	 * <p>
	 * The default value is <code>false</code>.
	 */
	public static IlpBooleanKey FillInterior = IlpBooleanKey.New("IltPolyGroup.FillInterior", false);

	/**
	 * @exclude For internal use only.
	 */
	public static void ForceInit(IltForceClassInit init) {
	}

	static {
		// Static initializers run in textual order, so the style keys above already exist when the
		// class style is registered here.
		ilog.cpl.style.internal.IlpStyleManagerInitializer.GetInstance()
		.registerStyle(GetIlpClass(), "InitIltPolyGroupStyle");

		// Marks the fill foreground color as a user-mapped color for groups.
		IltGroup._MappedForUser.put(FillForegroundColor, IltObject.MappedColor);

		Trace.EndInit(ilog.tgo.model.IltPolyGroup.class);
	}

	/**
	 * @exclude For internal use only
	 */
	public IltPolyGroup(IltObjectState state, String value1) {
		super(state, value1);
	}

	/**
	 * @exclude For internal use only
	 */
	public IltPolyGroup(IltObjectState state) {
		this(state, null);
	}

	/**
	 * @exclude For internal use only
	 */
	public IltPolyGroup(Object object) {
		super(object);
	}

	/**
	 * @exclude For internal use only
	 */
	public IltPolyGroup(IlpClass ilpClass, Object object) {
		super(ilpClass, object);
	}

	public void computeGraphic(IltGraphicManager graphicManager,
			ilog.cpl.graphic.views.IlpPolygon polygon) {
		// Always asks for a full recomputation.
		super.computeGraphic(graphicManager, polygon, IltComputeAmount.Full);
	}

	/**
	 * @exclude For internal use only
	 */
	@Override
	public Object transformPosition(IltGraphicManager graphicManager, Object pos) {
		// Only IlpPolygon positions are accepted; anything else throws IllegalArgumentException.
		if (isValidPosition(pos)) {
			IlvTransformer toZoom = graphicManager.getZoomTransformer();
			if (toZoom != null) {
				// Clones before zooming so the stored model polygon is not changed in place.
				IlpPolygon poly = (IlpPolygon) ((IlpPolygon) pos).clone();
				poly.applyTransform(toZoom);
				return poly;
			}
			// With no zoom transformer, the same object is returned uncloned.
			return pos;
		}
		throw new IllegalArgumentException("Trying to set the shape of a polygonal group with an invalid parameter, not an IlpPolygon");
	}

	/**
	 * @exclude For internal use only
	 */
	@Override
	public boolean isValidPosition(Object pos) {
		return pos instanceof IlpPolygon;
	}

	@Override
	public IltGraphicUpdate createPositionUpdate(Object graphic, Object pos) {
		return new IltShapeGraphicSettingSetter(IltPolyGroupBase.Shape,
				graphic, IltBaseElement.ShapeInManager, pos);
	}

	@Override
	public boolean usingDefaultShape(IltGraphicManager graphicManager) {
		IltGraphic graphic = getGraphic(graphicManager);
		// With no graphic for this manager, the shape counts as the default.
		if (graphic != null) {
			return IltPolyGroupBase.Shape
			.defaultValue(graphic.getCompositeGraphic())
			.equals(getShape(graphicManager));
		}
		return true;
	}

	@Override
	public void updateShapeGraphicSettingInManager(IltGraphicManager graphicManager,
			IltGraphic graphic,
			Object pos,
			IlpPositionSource source) {

		// Skipped unless the element is nearly visible; the in-manager shape is then left as it
		// was.
		if (isNearlyVisible(graphicManager, graphic)) {
			// A null position falls back to the current model shape, which is then zoomed.
			if (pos == null) {
				pos = graphic.getCompositeGraphic().getGraphicSetting(IltPolyGroupBase.Shape);
			}
			setShapeInManagerGraphicSetting(graphic, transformPosition(graphicManager, pos), source);
		}
	}

	/**
	 * Gets the shape of the group.
	 * @return the group shape.
	 * @param graphicManager the {@link ilog.tgo.graphic.IltGraphicManager
	 * graphic manager} that holds the model.
	 */
	public IlpPolygon getShape(IltGraphicManager graphicManager) {
		return getShape(graphicManager, getGraphicNotNull(graphicManager));
	}

	/**
	 * @exclude For internal use only
	 */
	protected IlpPolygon getShape(IltGraphicManager graphicManager, IltGraphic iltGraphic) {
		return (IlpPolygon) getGraphicSetting(graphicManager, iltGraphic, IltPolyGroupBase.Shape);
	}

	/**
	 * Sets the shape of the group.
	 * @param shape the shape of the element.
	 * @param graphicManager the {@link ilog.tgo.graphic.IltGraphicManager
	 * graphic manager} that displays this model.
	 */
	public void setShape(IltGraphicManager graphicManager, IlpPolygon shape) {
		setShape(graphicManager, getGraphicNotNull(graphicManager), shape, null);
	}

	public void setShape(IltGraphicManager graphicManager, IlpPolygon shape, IlpPositionSource source) {
		setShape(graphicManager, getGraphicNotNull(graphicManager), shape, source);
	}

	/**
	 * @exclude For internal use only
	 */
	public void setShape(IltGraphicManager graphicManager, IltLogicalPolygon logicalPoly) {
		setShape(graphicManager, logicalPoly.upgrade());
	}

	/**
	 * @exclude For internal use only
	 */
	protected IlpPolygon getShapeInManager(IltGraphicManager graphicManager, IltGraphic iltGraphic) {
		return (IlpPolygon) getGraphicSetting(graphicManager, iltGraphic, IltBaseElement.ShapeInManager);
	}

	/**
	 * @exclude For internal use only
	 */
	public void setShapeInManager(IltGraphicManager graphicManager,
			IltGraphic iltGraphic, IlpPolygon shape, IlpPositionSource source) {
		// Undoes the manager zoom to get model coordinates. The shape is left untouched if the
		// element is not visible, there is no zoom, or the zoom has no inverse.
		if (isVisible(graphicManager)) {
			IlvTransformer toZoom = graphicManager.getZoomTransformer();
			if (toZoom != null) {
				IlvTransformer inverse = new IlvTransformer();
				if (toZoom.computeInverse(inverse)) {
					// Clones so the caller's polygon is not modified by the inverse transform.
					shape = (IlpPolygon) shape.clone();
					shape.applyTransform(inverse);
				}
			}
		}
		setShape(graphicManager, iltGraphic, shape, source);
	}

	@Override
	public void setShapeGraphicSetting(IltGraphic iltGraphic, Object pos) {
		iltGraphic.getCompositeGraphic().setGraphicSetting(IltPolyGroupBase.Shape, pos);
	}

	@Override
	public void setShapeInManagerGraphicSetting(IltGraphic iltGraphic, Object pos, IlpPositionSource source) {
		// The setting is stored before listeners are told of the change, so they see the new
		// shape.
		iltGraphic.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, pos);
		iltGraphic.getCompositeGraphic().noteShapeChanged(pos, source);
	}

	/**
	 * @exclude For internal use only
	 */
	@Override
	public void applyTransform(IltGraphicManager graphicManager,
			IltGraphic iltGraphic,
			IlvTransformer inverse,
			IlpPositionSource source) {
		// Works on a clone; the current shape object is never transformed in place.
		IlpPolygon poly = (IlpPolygon) getShape(graphicManager, iltGraphic).clone();
		poly.applyTransform(inverse);
		setShape(graphicManager, iltGraphic, poly, source);
	}


	/**
	 * @exclude For internal use only
	 */
	@Override
	protected IlvPoint getCenterPoint(IltGraphicManager graphicManager, IltGraphic iltGraphic) {
		IlpPolygon shape = getShape(graphicManager, iltGraphic);
		return new IlvPoint(shape.getMedian().point);
	}

	/**
	 * @exclude For internal use only
	 */
	@Override
	public void setCenterPoint(IltGraphicManager graphicManager,
			IltGraphic iltGraphic,
			IlvPoint point,
			IlpPositionSource source) {
		// Moves the polygon so its median lands on the given point. For example, a median of
		// (10,10) and a point of (15,5) give a translation of (5,-5).
		IlpPolygon shape = getShape(graphicManager, iltGraphic);
		IlvPoint old = new IlvPoint(shape.getMedian().point);
		IlvPoint delta = new IlvPoint(point.x - old.x, point.y - old.y);
		IlvTransformer transform = new IlvTransformer(delta);
		IlpPolygon poly = (IlpPolygon) shape.clone();
		poly.applyTransform(transform);
		setShape(graphicManager, iltGraphic, poly, source);
	}

	/**
	 * Gets the rectangle specified by the position and the shape of the element.
	 * <p>
	 * For this class, it returns the bounding rectangle of the group shape.
	 * @return the rectangle surrounding this element.
	 * @param graphicManager the {@link ilog.tgo.graphic.IltGraphicManager
	 * graphic manager} that displays this model.
	 */
	@Override
	public IlvRect getBaseRectangle(IltGraphicManager graphicManager) {
		IlpPolygon poly = getShape(graphicManager,
				getGraphicNotNull(graphicManager));
		return (IlvRect) poly.getBounds2D();
	}

	/**
	 * @exclude For internal use only
	 */
	@Override
	public void setBaseRectangle(IltGraphicManager graphicManager,
			IlvRect rect) {
		IltGraphic iltGraphic = getGraphicNotNull(graphicManager);
		IlpPolygon poly = getShape(graphicManager, iltGraphic);
		// Maps the current bounds onto the target rectangle, so the polygon is both scaled and
		// translated. The change is reported as coming from layout.
		IlvRect bounds = (IlvRect) poly.getBounds2D();
		if (bounds != null) {
			IlvTransformer transform = new IlvTransformer();
			IlvTransformer.computeTransformer(bounds, rect, transform);
			applyTransform(graphicManager, iltGraphic,
					transform, IlpPositionSource.LAYOUT);
		}
	}

	@Override
	public Object defaultShape() {
		// A single point at the origin. usingDefaultShape compares against this value.
		return new IlpPolygon(new IlvPoint[] {new IlvPoint(0.0F, 0.0F)});
	}

	@Override
	public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
		return new IltPolyGroupBase(aggregate);
	}
}
