/*
 * Shared base for elements whose renderer draws slots. It declares two transient graphic settings,
 * SlotArray and SlotSizes, both defaulting to null, and initRendererResources hands them plus the
 * legend Direction to an IltShelfItemContainerBaseRenderer. getItemRect and the inner
 * GraphicWithRenderer both start from a clone of the element rectangle, map it through a
 * transformer, and delegate to the renderer: the first to compute one slot rectangle, the second
 * to draw. Both cast the renderer to IltShelfItemContainerBaseRenderer without checking, so
 * subclasses must supply a renderer of that type.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltShelfItemContainerBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * Base class for shelf item containers. Provides slot arrays and sizes to
 * renderers as well as access to item rects.
 */
abstract public class IltShelfItemContainerBase extends IltAbstractShelfBase {

    public static IltGraphicSetting SlotArray;
    public static IltGraphicSetting SlotSizes;

    static {
        Trace.BeginInit(IltShelfItemContainerBase.class);
        SlotArray = new IltGraphicSetting(
                "IltShelfItemContainerBase.SlotArray", //$NON-NLS-1$
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic IlvGraphic) {
                        return null;
                    }
                });
        SlotSizes = new IltGraphicSetting(
                "IltShelfItemContainerBase.SlotSizes", //$NON-NLS-1$
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic IlvGraphic) {
                        return null;
                    }
                });

        // Both settings are flagged transient through setTransient.
        SlotArray.setTransient(true);
        SlotSizes.setTransient(true);

        IltUncollectable.Register(IltShelfItemContainerBase.class);
        Trace.EndInit(IltShelfItemContainerBase.class);
    }

    protected IltShelfItemContainerBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    /**
     * This method provides the rectangle of an item contained in this
     * element.
     */
    public IlvRect getItemRect(int index, float top, int depth,
            float elementSize, IlvTransformer transformer) {
        // Works on a clone so flooring or transforming never alters the element's own rectangle.
        IlvRect rect = (IlvRect) getRect().clone();
        // With a transformer the rectangle is mapped and floored in one step; without one it is
        // only floored, so the slot rectangle is computed from whole-number coordinates either
        // way.
        if (transformer != null)
            transformer.applyFloor(rect);
        else
            rect.floor();
        // index, top, depth and elementSize pass unchanged to the renderer, which derives the slot
        // rectangle from the floored element rectangle.
        return ((IltShelfItemContainerBaseRenderer) _renderer).getSlotRect(
                index, top, depth, elementSize, rect);
    }

    @Override
    protected void initRendererResources(IltCompositeGraphic graphic,
            IltBaseRenderer renderer) {
        super.initRendererResources(graphic, renderer);
        // Unlike IltShelfBase, this cast is unconditional: a renderer of another type throws
        // ClassCastException here.
        IltShelfItemContainerBaseRenderer ifRenderer = (IltShelfItemContainerBaseRenderer) renderer;
        // When the graphic has no slot array the renderer's value is set to null, so nothing from
        // an earlier initialization remains.
        if (graphic.hasGraphicSetting(SlotArray))
            ifRenderer.setSlotArray((IltSlotArray) graphic
                    .getGraphicSetting(SlotArray));
        else
            ifRenderer.setSlotArray(null);
        if (graphic.hasGraphicSetting(SlotSizes))
            ifRenderer.setSlotSizes((IltSlotSizes) graphic
                    .getGraphicSetting(SlotSizes));
        else
            ifRenderer.setSlotSizes(null);
        // The same legend Direction that IltShelfBase uses to decide whether width and height
        // swap.
        ifRenderer.setDirection(graphic.getLegend().getInteger(
                IltObject.Direction));
    }

    /**
     * Creates an ILOG JViews graphic object for the graphic object drawing.
     * 
     * @return An ILOG JViews graphic object.
     */
    @Override
    public IlvGraphic createGraphic() {
        // Wraps the current _renderer, so the renderer must be created before this is called.
        return new GraphicWithRenderer(_renderer);
    }

    public static void ForceInit(IltForceClassInit init) {
    }

    protected class GraphicWithRenderer extends IltRenderableBase.GraphicWithRenderer {

        public GraphicWithRenderer(IltBaseRenderer renderer) {
            super(renderer);
        }

        @Override
        public void draw(Graphics g, IlvTransformer t) {
            // Cloned so t.apply does not move the element's rectangle; unlike getItemRect, no
            // flooring is done here.
            IlvRect rect = (IlvRect) IltShelfItemContainerBase.this.getRect().clone();
            if (t != null)
                t.apply(rect);
            // The renderer receives the rectangle already mapped into view coordinates, along with
            // t itself.
            _renderer.draw(g, t, rect);
        }
    }
}
