package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;

/**
 * Base renderer used for creating base graphics by using images.
 *
 */
interface IltImageBaseRenderer {
    
    /**
     * Attaches a factory to this renderer.
     *
     * @param factory a factory of type {@link ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory
     *                IltImageBaseRendererFactory} or null.
     */
    void setImageFactory(IltImageBaseRendererFactory factory);
}
