package ilog.tgo.resource.css;

import ilog.tgo.graphic.renderer.IltBaseRendererFactory;

/**
 * Base types for type customization, i.e. Renderer.
 */
public interface IltTypeCustomization
        extends IltEnumerationCustomization {

    /**
     * Gets the renderer of this type.
     *
     * @return The renderer of this type.
     */
    public abstract IltBaseRendererFactory getRenderer();
}
