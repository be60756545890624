package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpClass;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltSubNetworkBase;
import ilog.tgo.mapper.attribute.IltSubNetworkMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * The class <code>IltSubNetwork</code> represents a sub network in a
 * network which acts as an object with a graphical representation.
 */
public class IltSubNetwork extends IltObject {

  // Static data
  static {
    Trace.BeginInit(IltSubNetwork.class);
  }

  /**
   * metainfo is created between the two static blocks. The configurator below therefore receives
   * an initialized object; declaring the field after that block would pass null.
   */
  public static IltObjectInfo metainfo =
    new IltObjectInfo(IltSubNetwork.class, "IltSubNetwork");

  public static IltObjectInfo GetIlpClass() {
    return metainfo;
  }

  public static IltLegend GetClassLegend() {
    return metainfo.getLegend();
  }

  static {
    IltSubNetworkMapperConfigurator c;
    c = new IltSubNetworkMapperConfigurator();
    c.configure(metainfo);
    Trace.EndInit(IltSubNetwork.class);
  }

  // Properties
  IltNetwork network;
  
  /**
   * Sets the network that this sub network represents.
   * @param network The network represented by this sub network.
   */
  public void setNetwork(IltNetwork network) {
    this.network = network;
  }
  
  /**
   * Returns the network that this sub network represent.
   */
  public IltNetwork getNetwork() {
    return network;
  }

  // Constructors 
  /**
   * Creates an <code>IltSubNetwork</code> object without a JavaBean.
   */
  public IltSubNetwork() {
    super(null);
  }

  /**
   * Creates an <code>IltSubNetwork</code> object of a given JavaBean.
   * @param o the host JavaBean
   */
  public IltSubNetwork(Object o) {
    super(o);
  }
  
  /**
   * Creates an <code>IltSubNetwork</code> object of a given Class and JavaBean.
   * @param icl the ILOG class
   * @param o the host JavaBean
   */
  public IltSubNetwork(IlpClass icl, Object o) {
    super(icl, o);
  }
  
  // IltObject support
  // -----------------
  
  public void setBase(IltGraphicManager gmgr, IlvGraphic obj) {
    // The JViews graphic is kept as a setting of the composite graphic, and getBaseRectangle reads
    // it back from there.
    getGraphicNotNull(gmgr).getCompositeGraphic().
      setGraphicSetting(IltSubNetworkBase.JViewsGraphic, obj);
  }

  public IltGraphicRepresentationStyle getGraphicRepresentationStyle(
    IltCompositeGraphic graphic)
  {
    // Always symbolic, whatever the graphic.
    return IltGraphicRepresentationStyle.Symbolic;
  }

  /**
   * Computes the graphical elements.
   */
  public void computeGraphic(IltGraphicManager gmgr, IlvPoint position) {
    super.computeGraphic(gmgr, position, IltComputeAmount.Full);
  }

  /**
   * Transform a coordinate in the Network coordinate system to the coordinate
   * system of the given graphic manager.  This applies the zoom transformer
   * of the graphic manager, if there is one.  The argument must be a valid
   * position (see <code>isValidPosition</code>).
   * @param gmgr Target graphic manager.
   * @param position Coordinates to transform.
   * @return The position of the transformed position. The type of the
   * returned object depends on the graphic.
   */
  public Object transformPosition(IltGraphicManager gmgr, Object position) {
    // The zoom is applied to a copy, so the caller's point is never changed. Without a zoom the
    // same object is returned.
    if (isValidPosition(position)) {
      IlvTransformer zoom = gmgr.getZoomTransformer();
      if (zoom != null) {
	IlvPoint pos2 = (IlvPoint)((IlvPoint)position).clone();
	zoom.apply(pos2);
	return pos2;
      }
      return position;
    }
    // Invalid parameter
    throw new IllegalArgumentException("Trying to set the center point of an off-page connector with an invalid parameter, not an IlvPoint");
  }

  /**
   * Is the argument a valid position for this object?
   * This tests if the argument object is an instance of
   * <code>IlvPoint</code>.
   * @param point A position.
   * @return True if the argument is an instance of the appropriate class.
   */
  public boolean isValidPosition(Object point) {
    return point instanceof IlvPoint;
  }

  /**
   * Creates a graphic setting setter for the manager shape center point of
   * this graphic.
   * @param newPoint The new shape center point. It can be null in order to
   * take the shape center point set in the graphic object itself.
   * @param storeValue The new value (if the setter is used).  The type of the
   * parameter depends on the graphic.
   * @return The graphics update.
   */
  public IltGraphicUpdate createPositionUpdate(Object newPoint,
					       Object storeValue) {
    return new IltShapeGraphicSettingSetter(IltSubNetworkBase.CenterPoint,
					    newPoint,
					    IltBaseElement.ShapeInManager,
					    storeValue);
  }

  /**
   * Updates the manager shape center point of this graphic as defined in the
   * graphic itself.
   * @param gmgr The graphics manager.
   * @param graphic The graphic.
   * @param newPoint The new center point, or null to use the one set in the
   * graphic.
   * @param positionSource The positions source.
   */
  public void updateShapeGraphicSettingInManager(IltGraphicManager gmgr, IltGraphic graphic, Object newPoint, IlpPositionSource positionSource) {
    // Nothing is recorded when the graphic is not nearly visible, so the manager shape keeps its
    // previous value.
    if (isNearlyVisible(gmgr, graphic)) {
      if (newPoint == null)
	newPoint = graphic.getCompositeGraphic().getGraphicSetting(IltSubNetworkBase.CenterPoint);
      // A null point is first replaced by the graphic's own center point. If that setting is not
      // an IlvPoint, transformPosition throws.
      newPoint = transformPosition(gmgr, newPoint);
      // Records the shape in the manager
      graphic.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, newPoint);
      graphic.getCompositeGraphic().noteShapeChanged(newPoint, positionSource);
    }
  }

  /**
   * Returns the base center point of this graphic as defined in the graphic
   * itself.
   */
  protected IlvPoint getCenterPoint(IltGraphicManager gmgr,
				    IltGraphic graphic) {
    return  (IlvPoint)getGraphicSetting(gmgr, graphic,
					IltSubNetworkBase.CenterPoint);
  }

  /**
   * Sets the base center point of this graphic as defined in the graphic
   * itself.
   */
  public void setCenterPoint(IltGraphicManager gmgr, IltGraphic graphic, 
                             IlvPoint p, IlpPositionSource positionSource) {
    // Graphic computation is delayed while the setting, manager shape and shape recompute are
    // applied. The finally block keeps the delay balanced even if a step throws.
    startDelayingComputeGraphic();
    try {
      graphic.getCompositeGraphic().setGraphicSetting(IltSubNetworkBase.CenterPoint, p);
      updateShapeGraphicSettingInManager(gmgr, graphic, p, positionSource);
      computeGraphic(gmgr, graphic, IltComputeAmount.OnlyShape);
    }
    finally {
      endDelayingComputeGraphic();
    }
  }

  /**
   * Returns the manager shape center point of this graphic as defined in the
   * graphic itself.
   */
  public IlvPoint getCenterPointInManager(IltGraphicManager gmgr,
					  IltGraphic graphic) {
    return  (IlvPoint)getGraphicSetting(gmgr, graphic,
					IltBaseElement.ShapeInManager);
  }

  /**
   * Returns the base rectangle of this graphic, centered on its base center
   * point.
   */
  public IlvRect getBaseRectangle(IltGraphicManager gmgr) {
    IltGraphic graphic = getGraphicNotNull(gmgr);
    IlvPoint point = getCenterPoint(gmgr, graphic);
    IlvGraphic vggraphic =
      (IlvGraphic)getGraphicSetting(gmgr, IltSubNetworkBase.JViewsGraphic);
    IlvRect bbox = vggraphic.boundingBox();
    // Centers the bounding box on the base center point. For example, center (100, 50) with a 40 x
    // 20 box gives the rectangle (80, 40, 40, 20).
    return new IlvRect(point.x - (0.5f * bbox.width),
		       point.y - (0.5f * bbox.height),
		       bbox.width, bbox.height);
  }

  /**
   * Sets the base center point of this graphic to the center of the given
   * rectangle.
   */
  public void setBaseRectangle(IltGraphicManager gmgr, IlvRect r) {
    // The inverse of getBaseRectangle: the rectangle's center becomes the center point, with
    // LAYOUT as the source.
    setCenterPoint(gmgr,
                   getGraphicNotNull(gmgr), 
                   new IlvPoint(r.x + (0.5f * r.width),
                                r.y + (0.5f * r.height)),
                   IlpPositionSource.LAYOUT);
  }

  /**
   * Returns the default shape to use for this object.
   * @return The default shape to use for this object. 
   */
  public Object defaultShape() {
    return new IlvPoint(0.0f, 0.0f);
  }

  /**
   * Applies a transformer to the base center point of this graphic.
   * @param gmgr Graphic manager.
   * @param g The graphic.
   * @param transformer A transformer.
   * @param positionSource The position source.
   */
  public void applyTransform(IltGraphicManager gmgr, IltGraphic g,
                             IlvTransformer transformer,
                             IlpPositionSource positionSource) {
    IlvPoint p = getCenterPoint(gmgr, g);
    // Works on a copy so the stored point is not changed before setCenterPoint records the new
    // one.
    p = (IlvPoint)p.clone();
    transformer.apply(p);
    setCenterPoint(gmgr, g, p, positionSource);
  }

  /**
   * Create the base for this object's graphic representation.
   * @param aggregate This base's aggregate
   */
  public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
    return new IltSubNetworkBase(aggregate);
  }

  /**
   * Initializes a just created graphic.
   * @param gmgr The graphic manager.
   * @param graphic A just created graphic.
   */
  public void initializeCreatedGraphic(IltGraphicManager gmgr, IltGraphic graphic) {
    // The layout proxy is bound to the represented network, and both proxies are disabled before
    // the superclass initialization runs.
    graphic.getCompositeGraphic().reinitLayoutProxy(network);
    graphic.getCompositeGraphic().setLayoutProxyPresent(false);
    graphic.getCompositeGraphic().setInteractiveProxyPresent(false);
    super.initializeCreatedGraphic(gmgr, graphic);
  }

  /**
   * The body is empty. Calling it loads the class and runs the static blocks above.
   */
  public static void ForceInit(IltForceClassInit x) {
  }

}
