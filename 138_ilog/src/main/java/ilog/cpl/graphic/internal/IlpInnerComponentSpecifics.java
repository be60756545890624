package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpCompositeGraphic;

import java.awt.geom.AffineTransform;

/**
 * An instance of this class specifies for a composite graphic (Swing component
 * set) that it must be rendered normally. This means that there is no
 * transformation to be applied and it must be drawn directly to the view hiding
 * the surface. It is used when a direct rendering is necessary.
 * 
 */
public class IlpInnerComponentSpecifics
        extends IlpDefaultComponentSpecifics
{
    /**
     * A null transform means no transformation is applied, so the composite is drawn directly onto
     * the view.
     */
    @Override
    public AffineTransform getTransformer(IlpCompositeGraphic g)
    {
        return null;
    }
}
