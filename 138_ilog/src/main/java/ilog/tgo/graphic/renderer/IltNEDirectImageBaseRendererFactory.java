package ilog.tgo.graphic.renderer;

import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Factory used to create an {@link IltNEDirectImageBaseRendererFactory.BaseRenderer} from an image.
 */
public class IltNEDirectImageBaseRendererFactory extends IltAbstractDirectImageBaseRendererFactory
{

  @Override
  protected IltBaseRenderer createBaseRenderer()
  {
    return new BaseRenderer();
  }

  /**
   * The base renderer for an image.
   *
   * @see IltDirectImageBaseRendererFactory.BaseIcon
   */
  protected static class BaseRenderer
      extends IltNEBaseRenderer
  {

    private IltDirectImageBaseRendererFactory.BaseIcon baseIcon; // local cache for blinking mode and detail.
    private IltDirectImageBaseRendererFactory directImageFactory;

    public BaseRenderer()
    {
    }

    /**
     * Creates the resources used by this ne base renderer.
     */
    @Override
    public void initResources()
    {
      super.initResources();
      // The factory and icon are built only once, from the source image and alarm color level at
      // the first call. Later changes to either do not rebuild them.
      if (directImageFactory == null) {
        directImageFactory = new IltDirectImageBaseRendererFactory(getSourceImage(), getAlarmColorLevel());
      }
      if (baseIcon == null) {
        baseIcon = new IltDirectImageBaseRendererFactory.BaseIcon(directImageFactory);
      }
      baseIcon.refresh(this);
    }

    @Override
    public void drawMain(Graphics g, IlvTransformer t, IlvRect rect)
    {
      // Refresh the local cache while blinking resources are in use
      if (isUsingBlinkingResources()) {
        // initResources must run before drawMain, attach or getPreferredSize, because these use
        // baseIcon or directImageFactory unchecked.
        baseIcon.refresh(this);
      }
      baseIcon.draw(g, rect);
    }

    @Override
    public void attach(IlvGraphic g)
    {
      super.attach(g);
      baseIcon.attach(g);
    }

    @Override
    protected IltPolygon[] getExtraBorders(IlvRect bbox)
    {
      if (!isPolygonalBorder()) {
        return null;
      }
      return baseIcon.getExtraBorders(bbox);
    }

    @Override
    public Dimension getPreferredSize(boolean scaled)
    {
      Dimension ps = directImageFactory.getSize();
      if (!scaled) {
        // The unscaled size is returned as the factory gives it, with no copy made.
        return ps;
      }
      else {
        // The scaled size is 53.5% of the original, truncated: 100x60 gives 53x32.
        return new Dimension((int) (ps.width * 0.535F), (int) (ps.height * 0.535F));
      }
    }

  }

}
