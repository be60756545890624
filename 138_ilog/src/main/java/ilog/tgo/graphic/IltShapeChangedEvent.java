/*
 * Carries a graphic's new shape and, optionally, the position source that produced it. The source
 * is accepted as any Object, but getGraphic and getObject cast it to IltCompositeGraphic, so both
 * throw ClassCastException for other sources.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.tgo.model.IltObject;

import java.util.EventObject;

// --------------------------------------------------------------------------

/**
 * The event informing about the change of a shape of a graphic.
 */
public class IltShapeChangedEvent extends EventObject {

    private Object newShape;

    private IlpPositionSource newShapeSource;

    public IltShapeChangedEvent(Object source,
                                Object newShape,
                                IlpPositionSource newShapeSource) {
        super(source);
        this.newShape = newShape;
        this.newShapeSource = newShapeSource;
    }

    /**
     * Leaves newShapeSource null, so getNewShapeSource returns null for events built this way.
     */
    public IltShapeChangedEvent(Object source, Object newShape) {
        this(source, newShape, null);
    }

    public IltCompositeGraphic getGraphic() {
        return (IltCompositeGraphic) getSource();
    }

    public IltObject getObject() {
        return IltObject.FromGraphic(getGraphic());
    }

    public Object getNewShape() {
        return this.newShape;
    }

    public IlpPositionSource getNewShapeSource() {
        return this.newShapeSource;
    }

}
// End of the IltShapeChangedEvent class.
