package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLogicalBaseRenderer;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlEnum;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Dimension;

/**
 * class IltLogicalElementBase
 * Internal base class for abstract logical graphic classes.
 */
public class IltLogicalElementBase extends IltRenderableBase {

  /** The center point of the element in the manager. */
  private IlvPoint centerPoint;

  /**
   * Default constructor.
   * @param container object that contains this graphic element
   */
  public IltLogicalElementBase(IltcGraphicElementAggregate container) {
    super(container);
  }

  /** Create a new renderer with default values then
     * overriden by user one if any.
     */
  @Override
  protected void initRenderer(IltCompositeGraphic compositeGraphic) {
    IltObject obj = IltObject.FromGraphic(compositeGraphic);
    // Invisible network elements get the shared invisible renderer and skip the settings lookup.
    if (obj instanceof IltNetworkElement &&
        ((IltNetworkElement)obj).getType() == IltNetworkElement.Type.Invisible) {
      _renderer = IltLogicalBaseRenderer.INVISIBLE_BASE_RENDERER;
      return;
    }
    IlEnum type = obj.getLogicalType();
    if (type == null) {
      // A missing logical type is treated as Standard when building the setting name.
      type = IltObject.LogicalType.Standard;
    }
    // A factory setting yields a new renderer for each element, while a renderer setting is used
    // as is. Any other value leaves _renderer unchanged, and a default renderer is created only
    // when it is still null.
    String key = IltSettingsUtil.getSettingName(IltSettingsUtil.OBJECT_LOGICAL_TYPE_RENDERER_PATTERN, type.getName());
    Object o = IltSettings.GetValue(key);
    if (o instanceof IltBaseRendererFactory) {
      _renderer = ((IltBaseRendererFactory)o).createValue();
    } else if (o instanceof IltLogicalBaseRenderer) {
      _renderer = (IltLogicalBaseRenderer) o;
    }
    if (_renderer == null) {
      _renderer = new IltLogicalBaseRenderer();
    }
  }
  
  /** Init the resources of the renderer. */
  @Override
  protected void initRendererResources(IltCompositeGraphic compositeGraphic, IltBaseRenderer basicRenderer) {
    super.initRendererResources(compositeGraphic, basicRenderer);
    if (basicRenderer instanceof IltLogicalBaseRenderer) {
      IltLegend legend = compositeGraphic.getLegend();
      // The preferred size comes from the legend's logical width and height.
      int w = legend.getInteger(IltObject.LogicalWidth);
      int h = legend.getInteger(IltObject.LogicalHeight);
      IltLogicalBaseRenderer renderer = (IltLogicalBaseRenderer)basicRenderer;
      Dimension dim = new Dimension();
      dim.setSize(w, h);
      renderer.setPreferredSize(dim);
      IltObject obj = IltObject.FromGraphic(compositeGraphic);
      // Link sets build their line spec from legend values, while links take the one stored as a
      // base parameter.
      if (obj instanceof IltLinkSet) {
        renderer.setLineSpec(IltLineSpec.NewLineSpecFromLegendValues(legend, false));
      } else if (obj instanceof IltLink) {
        renderer.setLineSpec((IltLineSpec) compositeGraphic.getBaseParameter(IltLinkBase._LineSpec));
      }
    }
  }

  /** Get the renderer to the right class type. */
  private final IltLogicalBaseRenderer getLogicalRenderer() {
    return (IltLogicalBaseRenderer)_renderer;
  }

  /**
   * Initializes the style of the rectangle defined by
   * the renderer preferred size.
   */
  @Override
  public void initShapeResources() {
    super.initShapeResources();
    IltCompositeGraphic compositeGraphic = getRoot();
    // The center point must be set before setRect, because resizeRect places the rectangle around
    // it.
    setCenterPoint(IltObject.FromGraphic(compositeGraphic).
        getCenterPointInManager(compositeGraphic.getManagerNotNull(), compositeGraphic));
    setRect();
  }

  /**
   * Computes the position dependent things for this agg. They are:
   * the center point.
   */
  @Override
  public void computePositionDependentThings() {
    IltCompositeGraphic compositeGraphic = getRoot();
    // Only the center point is updated here; the rectangle is not resized.
    setCenterPoint(IltObject.FromGraphic(compositeGraphic).
        getCenterPointInManager(compositeGraphic.getManagerNotNull(), compositeGraphic));
  }

  /**
   * Sets the centerPoint with the given parameter.
   */
  private void setCenterPoint(IlvPoint center) {
    centerPoint = center;
  }

  /** Get the preferred width of the renderer used by
   * this logical element.
   */
  public float getWidth() {
    return getLogicalRenderer().getPreferredSize().width;
  }


  /**
   * Sets the dimension of the graphic representation of the object.
   */
  public void setIconDimension(int w, int h) {
    IltLogicalBaseRenderer renderer = getLogicalRenderer();
    renderer.setIconWidth(w);
    renderer.setIconHeight(h);
  }


  /**
   * Sets the IlvRect attribute of the object.
   */
  protected void setRect() {
    Dimension dim = getLogicalRenderer().getPreferredSize();
    resizeRect(dim.width, dim.height);
  }

  /**
   * Resizes the rectangle defined by the center point
   * and the dimension specified.
   */
  @Override
  public void resizeRect(float w, float h) {
    IlvRect rect = _rect;
    // The rectangle is centered on centerPoint. Example: center (100, 50), w 40, h 20 give x 80, y
    // 40.
    rect.x = centerPoint.x - 0.5f * w;
    rect.y = centerPoint.y - 0.5f * h;
    rect.width  = w;
    rect.height = h;
    // The bounding box is invalidated after _rect changes and before the parent class resizes.
    invalidateBoundingBox();
    super.resizeRect(w, h);
  }

  /**
   * Forces the static initialization of the class.
   *
   * @param forceInit parameter used only to force the static
   *                  initialization of the class.
   * @see IltUncollectable
   */
  public static void ForceInit(IltForceClassInit forceInit) {

  }

  static {
    // Initialize the class. Starts tracing if on in the properties.
    Trace.BeginInit(IltLogicalElementBase.class);

    // Register uncollectable objects.
    IltUncollectable.Register(IltLogicalElementBase.class);

    // Terminate tracing, if started.
    Trace.EndInit(IltLogicalElementBase.class);
  }

}
