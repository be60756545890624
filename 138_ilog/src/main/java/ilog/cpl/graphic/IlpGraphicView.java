package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import java.awt.Container;

/**
 * A IlpGraphicView is a container in charge of containing and managing the set of IlpRepresentationObjects that are
 * visually represented, as well as the {@link IlpGraphic} instances that are the actual visual representation of those
 * objects.
 * <p>
 * In addition to the IlpGraphics, it is also in charge of the selection model of the objects it contains. Any other
 * ancillary data that is considered to be part of the view is contained within the view.
 * <p>
 * The IlpGraphicView has a IlpGraphicController that performs the painting of the {@link IlpGraphic} it is sent when the
 * proper events occur.
 * <p>
 * The IlpGraphicController is the object being used for managing the user interaction, therefore to respond to mouse
 * clicks, drags, drop, etc. and translate them in actions into the view.
 * <p>
 * <p>
 * A IlpGraphicView does not store an IlpRepresentationObject in one property of one IlpGraphic. Instead, each property
 * of an IlpAttribute is represented by an IlpGraphic. That is, if there are 4 properties for the representation object,
 * such as x, y, shape and type, there are also 4 IlpGraphic objects for that single representation object.
 * <p>
 * The IlpGraphicView can reside at any level of a view that expands to include multiple, nested views; for example, a
 * network view that displays sub-networks or network drill-downs of network objects, which are expanded for further
 * issue analysis.
 * <p>
 * <p>
 * Note: In not JavaEdge applications, the property list is displayed using <code>IlpRepresentationObjectVectorView</code>.
 * For such components (property lists, modelers, and so on) ignore the scroll bars and zoom functions of the view.
 * <p>
 * The IlpGraphicView itself is a simple Java Container and validates the layout and paints the {@link IlpGraphic}
 * instances. A IlpVector instance dispatches its messages to the registered listeners wherever possible.
 * 
 */

public interface IlpGraphicView {

    /**
     * Returns the context currently used to resolve symbols.
     * 
     * @return The context currently used to resolve symbols
     */
    public IlpContext getContext();

    /**
     * Get the current controller
     */
    public IlpGraphicController getController();

    /**
     * Sets the view's controller that is currently in charge of handling user interactions. The controller has access
     * to the view's IlpGraphic {@link IlpGraphic}.
     * 
     * @param controller
     *            the new controller
     */
    public void setController(IlpGraphicController controller);

    /**
     * Retrieves the style manager used by this view. The style manager is in charge of applying style instructions to
     * {@link IlpGraphic}.
     * 
     */
    public IlpGraphicViewStyleManager getStyleManager();

    /**
     * Sets the style manager used by this view.
     * 
     * @param manager
     *            the new style manager
     */
    public void setStyleManager(IlpGraphicViewStyleManager manager);

    /**
     * Gets the view's graphic holder.
     * <p>
     * The graphic holder has a mapping between the IlpRepresentationObject/IlpAttribute that it represents and the
     * IlpGraphic that visually represents these representation objects.
     * 
     * @return View's graphic holder
     */
    public IlpGraphicHolder getGraphicHolder();

    /**
     * The underlying container.
     * 
     * @return the IlpGraphicView underlying container
     */
    public Container getContainer();

    /**
     * Returns the {@link IlpGraphic} that is at the location of the specified IlpPoint.
     * 
     * @param pt
     *            the location
     * 
     * @return returns the graphic, or <code>null</code> if there is no graphic at that location
     */
    public IlpGraphic getGraphic(IlpPoint pt);

    /**
     * Returns the inner most {@link IlpGraphic} that is at the location of the specified IlpPoint.
     * 
     * @param pt
     *            the location
     * 
     * @return returns the graphic, or <code>null</code> if there is no graphic at that location
     */
    public IlpGraphic getInnermostGraphic(IlpPoint pt);

    /**
     * Returns the {@link IlpRepresentationObject} that is at the location of the specified IlpPoint.
     * 
     * @param pt
     *            the location
     * 
     * @return the RepresentationObject, or <code>null</code> if there is no graphic at that location
     */
    public IlpRepresentationObject getRepresentationObject(IlpPoint pt);

    /**
     * Returns the {@link IlpAttribute} that is at the location of the specified IlpPoint.
     * 
     * @param pt
     *            the location
     * 
     * @return the IlpAttribute, or <code>null</code> if there is no graphic at that location
     */
    public IlpAttribute getAttribute(IlpPoint pt);

    /**
     * Gets the selection model of this IlpGraphicView. The selection model is the implementation that keeps track of
     * all selected {@link IlpRepresentationObject} instances and {@link IlpAttribute} instances in this view.
     * 
     */
    public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel();

    /**
     * This graphic view gets the type of graphic component it can display, this implies the type of
     * IlpGraphicComponent it should use with this graphic view.
     * 
     * @return the graphic component class type
     */
    public Class<?> getGraphicComponentClass();

    /**
     * Invalidates the whole view in order to repaint a representation object
     * 
     * @param object
     *            the representation object to repaint
     */
    public void invalidate(IlpRepresentationObject object);

    /**
     * Invalidates all the graphics. As soon as this function is called, all graphics are recreated.
     * 
     */
    public void invalidateGraphics();

}
