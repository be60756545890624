/*
 * Abstract base-renderer factory that leaves building renderers to subclasses and copies its one
 * polygonal-border flag onto each renderer it returns.
 */
package ilog.tgo.graphic.renderer;

public abstract class IltAbstractDirectImageBaseRendererFactory implements IltBaseRendererFactory {
    private boolean polygonalBorder;

    public IltAbstractDirectImageBaseRendererFactory() {
        super();
    }

    public final void setPolygonalBorder( boolean polygonalBorder ) {
        this.polygonalBorder = polygonalBorder;
    }

    public final boolean isPolygonalBorder() {
        return polygonalBorder;
    }

    protected abstract IltBaseRenderer createBaseRenderer();

    @Override
    public IltBaseRenderer createValue() {
        IltBaseRenderer r = createBaseRenderer();
        // The flag is read on each call, so a later setPolygonalBorder affects only renderers
        // created afterwards.
        r.setPolygonalBorder( this.isPolygonalBorder() );
        return r;
    }
}
