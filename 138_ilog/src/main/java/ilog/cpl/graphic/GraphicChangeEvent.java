package ilog.cpl.graphic;

import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * An event representing a graphic change.
 * 
 * <p>
 * The possible types are:
 * <ul>
 * <li>{@link GraphicChangeEvent.Type#StartGraphicChange}: Sent when a graphic
 * object starts changing.</li>
 * <li>{@link GraphicChangeEvent.Type#EndGraphicChange}: Sent when a graphic
 * object ends changing.</li>
 * </ul>
 * 
 */
public class GraphicChangeEvent extends IlEventObject {

    /**
     * Creates a new graphic change event for a specified source.
     * 
     * @param type
     *            The type of this event.
     * @param source
     *            The source of the event.
     */
    public GraphicChangeEvent(IlEventType type, Object source) {
        // The superclass takes the source first and the type second, the reverse of this
        // constructor's order.
        super(source, type);
    }

    /** 
     * The constants for the constructor's <code>type</code> argument.
     * 
     */
    public static class Type {

        /**
         * The constant for a <code>StartGraphicChange</code>
         * event type.
         */
        public static final IlEventType StartGraphicChange =
            new IlEventType("START_GRAPHIC_CHANGED") {
                // Only GraphicChangeListener instances can be notified with this type; any other
                // listener fails the cast when the event fires.
                public void notify(EventListener listener, EventObject object) {
                    ((GraphicChangeListener)listener).startChangingGraphic((GraphicChangeEvent)object);
                }
        };

        /**
         * The constant for a <code>EndGraphicChange</code>
         * event type.
         */
        public static final IlEventType EndGraphicChange =
            new IlEventType("END_GRAPHIC_CHANGED") {
                // The same cast rule applies here, dispatching to endChangingGraphic.
                public void notify(EventListener listener, EventObject object) {
                    ((GraphicChangeListener)listener).endChangingGraphic((GraphicChangeEvent)object);
                }
        };
    }
}
