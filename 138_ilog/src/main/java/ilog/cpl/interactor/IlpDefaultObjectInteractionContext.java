package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

/**
 * A default implementation of {@link IlpObjectInteractionContext}.
 */
public class IlpDefaultObjectInteractionContext extends
        IlpDefaultInteractionContext implements IlpObjectInteractionContext {

    private IlpRepresentationObject representationObject;
    private IlpAttribute attribute;
    /**
     * Null when the context was created from a representation object without a graphic.
     */
    private IlpGraphic graphic;

    /**
     * Creates an interaction context with a representation object.
     * @param view the view which owns the representation object
     * @param representationObject the representation object
     * @throws IllegalArgumentException when the representation object is <code>null</code>
     */
    public IlpDefaultObjectInteractionContext(IlpGraphicView view,
            IlpRepresentationObject representationObject) {
        // The view is checked in the superclass constructor first, so a null view fails before the
        // representation object is checked.
        super(view);

        if (representationObject == null) {
            throw new IllegalArgumentException(
                    "Cannot create an IlpDefaultInteractionContext with null representation object");
        }

        this.representationObject = representationObject;
    }
    
    /**
     * Creates an interaction context with a representation object and an attribute.
     * @param view the view which owns the representation object
     * @param representationObject the representation object
     * @param attribute the optional attribute of the representation object
     * @throws IllegalArgumentException when the representation object is <code>null</code>
     */
    public IlpDefaultObjectInteractionContext(IlpGraphicView view,
            IlpRepresentationObject representationObject,
            IlpAttribute attribute) {
        super(view);

        if (representationObject == null) {
            throw new IllegalArgumentException(
                    "Cannot create an IlpDefaultInteractionContext with null representation object");
        }

        this.representationObject = representationObject;
        // May be null; it is stored as given.
        this.attribute = attribute;
    }

    /**
     * Creates an interaction context with a graphic node.
     * @param view the view which owns the representation object
     * @param graphic the graphic node
     * @throws IllegalArgumentException when the graphic node is <code>null</code>
     */
    public IlpDefaultObjectInteractionContext(IlpGraphicView view,
            IlpGraphic graphic) {
        super(view);

        if (graphic == null) {
            throw new IllegalArgumentException(
                    "Cannot create an IlpDefaultInteractionContext with null IlpGraphic");
        }

        // The representation object and attribute are both taken from the graphic, so all three
        // describe the same node.
        this.graphic = graphic;
        this.representationObject = graphic.getRepresentationObject();
        this.attribute = graphic.getAttribute();
    }

    /**
     * Creates an interaction context with a graphic node and an initial input event.
     * @param view the view which owns the representation object
     * @param graphic the graphic node
     * @param event the initial input event
     */
    public IlpDefaultObjectInteractionContext(IlpGraphicView view,
            IlpGraphic graphic,
            AWTEvent event) {
        // A null graphic is passed on as is. The chained constructor then rejects the graphic
        // before the representation object is ever checked.
        this(view, graphic != null ? graphic.getRepresentationObject() : null, graphic, event);
    }

    /**
     * Creates an interaction context with a representation object, a graphic node and
     * an initial input event.
     * @param view the view which owns the representation object
     * @param representationObject the representation object
     * @param graphic the graphic node
     * @param event the initial input event
     * @throws IllegalArgumentException when the representation object is <code>null</code>
     */
    public IlpDefaultObjectInteractionContext(IlpGraphicView view,
            IlpRepresentationObject representationObject,
            IlpGraphic graphic,
            AWTEvent event) {
        // Runs the graphic constructor first: it rejects a null graphic and sets graphic and
        // attribute from it. The representation object it sets is then replaced by the argument.
        this(view, graphic);

        this.representationObject = representationObject;

        if (this.representationObject == null) {
            throw new IllegalArgumentException(
                    "Cannot create an IlpDefaultInteractionContext with null representation object");
        }
        
        // Only mouse events supply a position, taken from the event's x and y relative to its
        // source component. Any other event, or null, leaves the position unset.
        if (event instanceof MouseEvent) {
            MouseEvent mev = (MouseEvent) event;
            setPosition(new IlpPoint(mev.getX(), mev.getY()));
        }
    }
    
    public IlpRepresentationObject getRepresentationObject() {
        return representationObject;
    }

    public IlpGraphic getGraphic() {
        return graphic;
    }
    
    /**
     * Returns the attribute per which interaction started on this representation
     * object, if any.
     * @return the attribute
     */
    public IlpAttribute getAttribute() {
        return attribute;
    }
}
