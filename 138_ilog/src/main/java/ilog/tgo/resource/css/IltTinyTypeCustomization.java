package ilog.tgo.resource.css;

import ilog.tgo.graphic.renderer.IltBaseRendererFactory;

/**
 * Customization for TinyType, i.e. Tiny Renderer.
 */
public interface IltTinyTypeCustomization {

    /**
     * Gets the tiny renderer of this type.
     *
     * @return The tiny renderer of this type.
     */
    public abstract IltBaseRendererFactory getTinyRenderer();
}
