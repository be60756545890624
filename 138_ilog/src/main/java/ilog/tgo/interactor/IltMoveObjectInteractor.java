/*
 * Adapts the standard move-object interactor to composite graphics: the ghost is drawn by the
 * composite graphic while the bounding box comes from the moved graphic, and the final move is
 * applied as a translation through the composite graphic's interactive proxy. Both overrides find
 * the composite graphic from the context when it is an IltObjectInteractorContext, otherwise
 * through IltcCompositeManager.
 */
package ilog.tgo.interactor;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.objectinteractor.IlvMoveObjectInteractor;

import java.awt.Graphics;

public
class IltMoveObjectInteractor extends IlvMoveObjectInteractor
{
    protected void drawGhost(final IlvGraphic graphic,
                             IlvObjectInteractorContext context)
    {
        final IltcCompositeGraphic compositeGraphic = 
            (context instanceof IltObjectInteractorContext) ?
            ((IltObjectInteractorContext)context).getGraphic() :
            IltcCompositeManager.GetCompositeGraphic(graphic);
        // A throwaway wrapper lets the superclass ghost drawing use the composite graphic's own
        // ghost rendering.
        IlvGraphic g = new IlvGraphic()
            {
                public void draw(Graphics g, IlvTransformer tr)
                {
                    compositeGraphic.drawGhostCorrectly(g, tr);
                }
                public IlvGraphic copy(){
                    return null;
                }
                public IlvRect boundingBox(IlvTransformer tr)
                {
                    // The ghost reports the moved graphic's bounding box so the superclass
                    // computes the same area it would for the graphic itself.
                    return graphic.boundingBox(tr);
                }
                public void applyTransform(IlvTransformer tr)
                {
                    // do nothing, not called.
                }
            };
        super.drawGhost(g, context);
    }
            
    protected void performMove(IlvGraphic graphic, IlvPoint newPosition,
                               IlvObjectInteractorContext context)
    {
        final IltcCompositeGraphic compositeGraphic = 
            (context instanceof IltObjectInteractorContext) ?
            ((IltObjectInteractorContext)context).getGraphic() :
            IltcCompositeManager.GetCompositeGraphic(graphic);
        // newPosition is the target top-left of the untransformed bounding box, so the offset is
        // their difference; e.g. bbox at (100,50) and newPosition (120,40) give a translation of
        // (20,-10).
        IlvRect bbox = graphic.boundingBox(null);
        float dx = newPosition.x - bbox.x;
        float dy = newPosition.y - bbox.y; 
        IlvTransformer transformer =
            new IlvTransformer(1.0, 0.0, 0.0, 1.0, dx, dy);
        // The graphic itself is not moved here; the translation goes through the composite
        // graphic's proxy.
        compositeGraphic.getInteractiveProxy().applyTransform(transformer);
    }
}
