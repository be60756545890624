package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * A graphic holder is the inner storage mechanism where graphics that represent properties are kept. The usual content
 * of a <code>IlpGraphicHolder</code> is a map that relates properties and their corresponding graphics.
 * <p>
 * A graphic holder is, for example, a map that features two method signatures, which fills the map with graphics
 * according to the content of a {@link IlpRepresentationObjectVectorContainer} that holds the representation objects to
 * display and a {@link IlpGraphicRendererContainer} that holds the graphic objects.
 * <p>
 * Graphics which attribute is <code>null</code> represent the whole representation object.
 * <p>
 * A graphic holder supports the validation and invalidation of properties and representation objects. A a container can
 * be invalidated to update the display.
 * <p>
 * To get the contents of a holder, see the {@link IlpVectorContainer} interface and the
 * {@link IlpGraphicRendererContainer} interface.
 * 
 */

public interface IlpGraphicHolder {

    /**
     * Gets a representation object graphic
     * 
     * @param object
     *            representation object
     * 
     * @return the graphic for the representation object
     */
    public IlpGraphic getGraphic(IlpRepresentationObject object);

    /**
     * Gets a property graphic
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     * 
     * @return the graphic for the property
     */
    public IlpGraphic getGraphic(IlpRepresentationObject object, IlpAttribute prop);

    /**
     * Adds a representation object graphic
     * 
     * @param object
     *            representation object
     * @param gr
     *            representation object graphic
     */
    public void addGraphic(IlpRepresentationObject object, IlpGraphic gr);

    /**
     * Add a property graphic
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     * @param gr
     *            representation object property graphic
     */
    public void addGraphic(IlpRepresentationObject object, IlpAttribute prop, IlpGraphic gr);

    /**
     * Removes a representation object graphic
     * 
     * @param object
     *            representation object
     */
    public void removeGraphic(IlpRepresentationObject object);

    /**
     * Removes a representation object property graphic
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     */
    public void removeGraphic(IlpRepresentationObject object, IlpAttribute prop);

    /**
     * Invalidates a representation object graphic Sets to null the representation object graphic
     * 
     * @param object
     *            representation object
     */
    public void invalidateGraphic(IlpRepresentationObject object);

    /**
     * Invalidates a representation object property graphic Sets to null the representation object property graphic
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     */
    public void invalidateGraphic(IlpRepresentationObject object, IlpAttribute prop);

    /**
     * Invalidates the whole container
     */
    public void invalidate();

    /**
     * Validates a representation object graphic.
     * 
     * @param object
     *            representation object
     * @param propsIt
     *            renderer context of the graphic
     */
    public void validateGraphic(IlpRepresentationObject object, IlpGraphicRendererContext propsIt);

    /**
     * Validates a representation object property graphic
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     * @param styles
     *            renderer context of the graphic
     */
    public void validateGraphic(IlpRepresentationObject object, IlpAttribute prop, IlpGraphicRendererContext styles);

    /**
     * Returns an IlpGraphicRendererContext containing the properties
     * 
     * @param representationObject
     *            the representation Object related to the graphic
     * 
     * @return a IlpGraphicRendererContext
     */
    public IlpGraphicRendererContext getRendererContext(
        IlpRepresentationObject representationObject);

    /**
     * Returns an IlpGraphicRendererContext containing the properties
     * 
     * @param representationObject
     *            the representation Object related to the graphic
     * @param prop
     *            the property related to the graphic
     * 
     * @return a IlpGraphicRendererContext
     */
    public IlpGraphicRendererContext getRendererContext(
        IlpRepresentationObject representationObject,
        IlpAttribute prop);

    /**
     * Returns <code>true</code> if the representation object graphic is valid
     * 
     * @param object
     *            representation object
     * 
     * @return <code>true</code> if the representation object graphic is valid
     */
    public boolean isValid(IlpRepresentationObject object);

    /**
     * Returns <code>true</code> if the representation object property graphic is valid
     * 
     * @param object
     *            representation object
     * @param prop
     *            representation object property
     * 
     * @return <code>true</code> if the representation object property graphic is valid
     */
    public boolean isValid(IlpRepresentationObject object, IlpAttribute prop);
}
