/*
 * Card renderers built on the base renderer. The abstract card base swaps in an equipment state
 * that carries a direction. It draws the alarm and selection borders inside the card rectangle and
 * leaves drawMain to three nested renderers. Graphic wraps an IlvGraphic, rotating it when the
 * direction changes and fitting it to the rectangle when drawn. EmptySlot fills the rectangle and
 * draws a relief outline, and Standard picks its outline from the detail level. The direction
 * accessors cast the state, so a state passed to the state constructor must be an
 * IltEquipmentBaseRendererState or they throw ClassCastException.
 */
package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltEquipmentBaseRendererState;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * <code>IltCardBaseRenderer</code> defines
 * a base renderer for cards.
 */
public abstract class IltCardBaseRenderer extends IltBaseRenderer {
  static {
    Trace.BeginInit(IltCardBaseRenderer.class);
    Trace.EndInit(IltCardBaseRenderer.class);
  }

  /**
   * Constructs a
   * <code>IltCardBaseRenderer</code>.
   */
  protected IltCardBaseRenderer() {
  }

  /**
   * Constructs a
   * <code>IltCardBaseRenderer</code> from a state.
   * @param state the state used to create a base renderer from.
   */
  protected IltCardBaseRenderer(IltBaseRendererState state) {
    super(state);
  }

  /**
   * Called through initBaseRenderer by the no-argument constructor, so the state the direction
   * accessors cast is already of the right type.
   */
  protected IltBaseRendererState createBaseRendererState() {
    return new IltEquipmentBaseRendererState();
  }

  public void setDirection(int direction) {
    ((IltEquipmentBaseRendererState)getBaseRendererState()).setDirection(direction);
  }

  public int getDirection() {
    return ((IltEquipmentBaseRendererState)getBaseRendererState()).getDirection(); 
  }

  /**
   * The alarm band starts just inside the card border and the selection band starts inside the
   * alarm band, so the two never overlap; no dotted border is drawn here. Example: border width
   * 2.7 floors to 2 and alarm width is 3, so the alarm band is inset by 2 and the selection band
   * by 5.
   */
  protected void drawExtraBorders(Graphics g, IlvTransformer t, IlvRect r) {
    int borderWidth = (int)Math.floor(getBorderWidth());
    drawAlarmBorder(g, t, r, borderWidth);
    drawSelectionBorder(g, t, r, borderWidth + getAlarmBorderWidth());
  }

  /**
   * Returning false makes draw paint the main shape before the extra borders and makes
   * drawExtraBorder inset the bands. It also makes boundingBoxWithTransformer return the rectangle
   * unchanged.
   */
  protected boolean isExtraBorderOutside() {
    return false;
  }

  /**
   * An
   * {@link IltGraphicBaseRenderer}
   * for cards.
   * @see IltGraphicBaseRenderer
   */
  public static class Graphic
    extends IltCardBaseRenderer
    implements IltGraphicBaseRenderer {

    /**
     * Separate from the base class field set by attach; only this one is drawn, hit-tested and
     * transformed.
     */
    private IlvGraphic graphic;

    /**
     * Sets the graphic of the renderer.
     * @param graphic a graphic
     * @see #getGraphic
     */
    public final void setGraphic(IlvGraphic graphic) {
      this.graphic = graphic;
    }

    /**
     * Returns the graphic of the renderer.
     * @return The graphic
     * @see #setGraphic
     */
    public final IlvGraphic getGraphic() {
      return graphic;
    }

    /**
     * The new direction is stored first; the graphic is rotated about its bounding-box center only
     * when a graphic is set, the direction really changed and the handler reports a positive
     * angle.
     */
    public void setDirection(int newDirection) {
      int oldDirection = getDirection();
      int _newDirection = newDirection;
      super.setDirection(_newDirection);
      if (graphic!=null && oldDirection!=_newDirection) {
        IltDirectionHandler handler = new IltDirectionHandler(oldDirection,_newDirection);
        int angle = handler.getDegree();
        if (angle>0) {
          IlvRect bbox = graphic.boundingBox();
          IlvPoint center = new IlvPoint((float)bbox.getCenterX(),
                                         (float)bbox.getCenterY());
          graphic.rotate(center, angle);
        }
      }
    }

    /**
     * Maps the graphic's current bounds onto the new ones with a single transform; nothing happens
     * when the bounds are already equal.
     */
    public void moveResize(IlvRect newBBox) {
      if (graphic!=null) {
        IlvRect oldBBox = graphic.boundingBox();
        if (!oldBBox.equals(newBBox)) {
          IlvTransformer t = new IlvTransformer();
          IlvTransformer.computeTransformer(oldBBox,newBBox, t);
          graphic.applyTransform(t);
        }
      }
    }

    public void drawMain(Graphics g,
                         IlvTransformer t,
                         IlvRect rect) {
      if (graphic == null) {
        return;
      }
      IlvRect clipRect = rect;
      IlvTransformer tt = t;
      // A zero width or height leaves no area to map the graphic onto, so the caller's transformer
      // is kept; otherwise the caller's transformer is replaced by one fitting the graphic's
      // bounds to the rectangle.
      if (clipRect.width == 0F || clipRect.height == 0F) {
        // If one of the range is 0, we do not use any specific transformer
        // instead of the one used in draw.
        tt = t;
      } else {
        tt = new IlvTransformer();
        IlvTransformer.computeTransformer(graphic.boundingBox(), clipRect, tt);
      }
      graphic.draw(g, tt);
    }

    /**
     * Without a graphic nothing in the main shape can be hit, so only the extra borders can match.
     */
    protected boolean containsMain(IlvPoint viewPos, 
                                   IlvPoint worldPos, 
                                   IlvTransformer t, 
                                   IlvRect r) {
      if (graphic!=null) {
        return graphic.contains(viewPos, worldPos, t);
      } else {
        return false;
      }
    }

    /**
     * Because extra borders are inside, the base computation returns r unchanged, so for selection
     * the result is the graphic's bounds united with r.
     */
    public IlvRect boundingBox(IlvTransformer t, IlvRect r, boolean forSelection) {
      if (graphic!=null) {
        IlvRect bb = graphic.boundingBox(t);
        if (forSelection) {
          bb.add(super.boundingBoxWithTransformer(t, r, forSelection));
        }
        return bb;
      } else {
        return super.boundingBox(t,r,forSelection);
      }
    }
  }

  /**
   * An
   * {@link IltBaseRenderer}
   * which draws an empty slot.
   * @see IltBaseRenderer
   */
  public static class EmptySlot
    extends IltCardBaseRenderer {

    public void drawMain(Graphics g,
                         IlvTransformer t,
                         IlvRect rect) {
      // Inclusive pixel bounds: x 10 with width 5 gives 10..14, while width 0 gives xMax 9, so
      // nothing is drawn.
      int xMin = (int)rect.x;
      int yMin = (int)rect.y;
      int xMax = xMin + (int)rect.width - 1;
      int yMax = yMin + (int)rect.height - 1;

      if (xMin>xMax || yMin>yMax) {
        return;
      }

      Ilt2DPalette palette = getPalette();
      Ilt2DPalette brightPalette = getBrightPalette();
      Ilt2DPalette darkPalette = getDarkPalette();

      int borderWidth = (int)Math.floor(getBorderWidth());

      IltGraphicUtil.FillRect(g, t, xMin, yMin, xMax, yMax, palette);
      // The dark and bright palettes are passed in the opposite order from Standard's relief.
      IltGraphicUtil.DrawReliefRect(g, t, xMin, yMin, xMax, yMax,
                                    darkPalette, brightPalette, borderWidth);

    }
  }

  /**
   * A renderer for cards, in the standard Tgo style.
   */
  public static class Standard
    extends IltCardBaseRenderer {

    /**
     * Constructs a new
     * <code>Standard</code> card renderer.
     */
    public Standard() {
    }

    public void drawMain(Graphics g,
                         IlvTransformer t,
                         IlvRect rect) {
      int xMin = (int)rect.x;
      int yMin = (int)rect.y;
      int xMax = xMin + (int)rect.width - 1;
      int yMax = yMin + (int)rect.height - 1;

      IltDetailLevel lod = getDetailLevel();
      Ilt2DPalette palette = getPalette();
      Ilt2DPalette brightPalette = getBrightPalette();
      Ilt2DPalette darkPalette = getDarkPalette();

      int borderWidth = (int)Math.floor(getBorderWidth());

      if (xMin > xMax || yMin > yMax) {
        return;
      }
      // FewDetails and NoDetails draw the same flat outline in the dark palette; any other level
      // draws the relief.
      if (lod.equals(IltDetailLevel.FewDetails)) {
        IltGraphicUtil.FillRect(g, t, xMin, yMin, xMax, yMax, palette);
        IltGraphicUtil.DrawRect(g, t, xMin, yMin, xMax, yMax,
                                darkPalette, borderWidth);
      } else if (lod.equals(IltDetailLevel.NoDetails)) {
        IltGraphicUtil.FillRect(g, t, xMin, yMin, xMax, yMax, palette);
        IltGraphicUtil.DrawRect(g, t, xMin, yMin, xMax, yMax,
                                darkPalette, borderWidth);
      } else {
        IltGraphicUtil.FillRect(g, t, xMin, yMin, xMax, yMax, palette);
        // Draws the relief according to the border width.
        IltGraphicUtil.DrawReliefRect(g, t, xMin, yMin, xMax, yMax,
                                      brightPalette, darkPalette, borderWidth);
      }
    }
  }
}
