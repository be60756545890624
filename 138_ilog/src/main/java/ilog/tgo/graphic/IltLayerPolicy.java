package ilog.tgo.graphic;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.IltcLayerPolicy;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.internal.IltGraphicElement;

/**
 * Defines a strategy for setting the layer of the graphic elements and for removing a given layer.
 * <p>
 * An <tt>IltLayerPolicy</tt> object defines the default layer of the
 * {@link IltCompositeGraphic IltCompositeGraphic} objects,
 * the rendering layer of each
 * {@link ilog.tgo.graphic.internal.IltGraphicElement IltGraphicElement}
 * and whether a layer can be removed.
 *
 * @see IltCompositeGraphic
 * @see ilog.tgo.graphic.internal.IltGraphicElement
 */
public abstract class IltLayerPolicy extends IltcLayerPolicy {

    /**
     * Returns the default layer for the given composite graphic.
     * @param compositeGraphic the composite graphic into which the objects will be put.
     * @return the default layer.
     */
    @Override
    public abstract IltcLayer getDefaultLayer(IltcCompositeGraphic compositeGraphic);

    /**
     * Returns the layer for rendering the given element.
     * @param compositeGraphic the owner graphic.
     * @param elementName the element name.
     * @return the layer for rendering the given element.
     *
     * @see ilog.tgo.graphic.internal.IltGraphicElement#getElementName()
     */
    public abstract IltcLayer getElementLayer(IltcCompositeGraphic compositeGraphic, IltGraphicElementName elementName);

    /**
     * The overridden <code>getElementLayer</code> method.
     * @param compositeGraphic the owner graphic.
     * @param element the element whose layer is returned.
     * @return the layer for rendering the given element, or <code>null</code>
     *         if the element is not an <code>IltGraphicElement</code>.
     * @see #getElementLayer(IltcCompositeGraphic, IltGraphicElementName)
     */
    @Override
    public IltcLayer getElementLayer(IltcCompositeGraphic compositeGraphic, IltcGraphicElement element) {
        // Bridges the generic element overload to the abstract one that takes an element name.
        // Only IltGraphicElement instances have a name to look up. For any other element,
        // including null, the policy gives no layer and returns null. Subclasses therefore only
        // need to decide layers by element name, and the attach and detach hooks below do nothing
        // unless overridden.
        if (element instanceof IltGraphicElement)
            return getElementLayer(compositeGraphic, ((IltGraphicElement) element).getElementName());
        else
            return null;
    }

    /**
     * Returns whether the given layer may be removed.
     * @param layer the layer that will be removed if return true.
     * @return true if the layer can be removed.
     */
    @Override
    public abstract boolean isRemovable(IltcLayer layer);

    /**
     * This method is called to attach the policy to an &composite; manager.
     * @param compositeManager the manager to which the policy is attached.
     */
    @Override
    public void attach(IltcCompositeManager compositeManager) {}

    /**
     * This method is called to detach the policy from an &composite; manager.
     * @param compositeManager the manager from which the policy is detached.
     */
    @Override
    public void detach(IltcCompositeManager compositeManager) {}

}
