package ilog.cpl.graphic;

import ilog.cpl.graphic.attachment.internal.IlpDefaultAttachmentManager;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JComponent;

/**
 * A graphic with no children: the child methods do nothing and report an empty, size-zero
 * collection.
 */
public class IlpLeafGraphic extends IlpAbstractGraphic implements IlpHotSpot {

    /**
     * Constructor.
     * @param view A IlpGraphicView
     * @param object The IlpRepresentationObject
     */
    protected IlpLeafGraphic(IlpGraphicView view, IlpRepresentationObject object) {
        super(view, object);
        // Each leaf gets its own attachment manager, which computeAttachmentCoordinates relies on.
        setAttachmentManager(new IlpDefaultAttachmentManager());
    }

    protected IlpLeafGraphic(IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute) {
        super(view, object, attribute);
        setAttachmentManager(new IlpDefaultAttachmentManager());
    }

    /**
     * Constructor.
     * @param view A IlpGraphicView
     * @param object The IlpRepresentationObject
     * @param component the JComponent associated with this graphic
     */
    public IlpLeafGraphic(IlpGraphicView view, IlpRepresentationObject object, JComponent component) {
        this(view, object);
        // This does not go through the overridden setComponent, so no start/end change events fire
        // during construction.
        setComponentNoInvalidate(component);
    }

    /**
     * Constructor.
     * @param view A IlpGraphicView
     * @param object The IlpRepresentationObject
     * @param attribute the IlpAttribute
     * @param component the JComponent associated with this graphic
     */
    public IlpLeafGraphic(IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute, JComponent component) {
        this(view, object, attribute);
        setComponentNoInvalidate(component);
    }

    /**
     * Returns the bounds enclosing the associated JComponent
     * @return the bounds enclosing the associated JComponent
     */
    public IlpRect getAttachmentBounds() {
        IlpRect bounds = getAttachmentRect();
        // The rectangle is cached from the component's preferred size on first use. Later size
        // changes show only after computeFixedCoordinates. The component must be non-null here.
        if (bounds == null) {
            Dimension dim = component.getPreferredSize();
            bounds = new IlpRect(0, 0, (float)dim.getWidth(), (float)dim.getHeight());
            setAttachmentRect(bounds);
        }

        return bounds;
    }

    public void computeFixedCoordinates() {
        IlpRect rect = getAttachmentRect();
        if (rect == null) {
            rect = new IlpRect();
            setAttachmentRect(rect);
        } else {
            // Reuses the existing rectangle, resetting its origin to 0,0 before refreshing its
            // size.
            rect.x = 0;
            rect.y = 0;
        }
        Dimension dim = component.getPreferredSize();
        rect.width = (float)dim.getWidth();
        rect.height = (float)dim.getHeight();
    }

    public void computeAttachmentCoordinates() {
        attachmentManager.computeAttachmentCoordinates(this);
    }

    /**
     * Retrieves the actual JComponent that displays this Graphic.
     * The returned object may be <code>null</code>.
     * @return the actual JComponent that displays this Graphic
     */
    @Override
    public JComponent getComponent() {
        return component;
    }

    /**
     * Associates a JComponent for this Graphic and fires start and end graphic update events.
     * @param comp The JComponent to associate
     */
    @Override
    public void setComponent(JComponent comp) {
        // The start and end events bracket the change, so listeners can treat everything in
        // between as one update.
        fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange, this));
        super.setComponent(comp);
        fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange, this));
    }

	public void addChild(IlpGraphic graphic) {
	}

	public void removeChild(IlpGraphic graphic) {
	}

	public void removeChildren() {
	}

	public Collection getChildren() {
		return Collections.EMPTY_LIST;
	}

	public int getChildCount() {
		return 0;
	}

    public IlpPoint getHotSpot() {
        // A component that provides its own hot spot wins. Otherwise the centre of the bounds is
        // used, e.g. 40x20 gives (20,10).
        if (component instanceof IlpHotSpot)
            return ((IlpHotSpot)component).getHotSpot();
        Rectangle2D.Float bounds = getAttachmentBounds();
        return new IlpPoint(bounds.width/2, bounds.height/2);
    }

}
