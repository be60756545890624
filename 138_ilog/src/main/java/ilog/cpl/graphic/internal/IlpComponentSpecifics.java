package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpCompositeGraphic;

import java.awt.geom.AffineTransform;

/**
 * Strategy that installs the layout and maps child coordinates for IlpComponentGraphic. A null
 * transformer is accepted by IlpComponentGraphicLayout.
 */
public interface IlpComponentSpecifics {
	
	/**
	 * Gets a <code>AffineTransform</code> used during the composite graphic rendering.
	 * This transformer is useful when the objects on the composite has 
	 * attachment bounds that are not positioned according to the composite graphic
	 * local origin of coordinates.
	 * @param compositeGraphic Composite graphic.
	 * @return Transformer.
	 */
	public AffineTransform getTransformer(IlpCompositeGraphic compositeGraphic);
	
	/**
	 * Initializes the graphic, by associating the composite layout
	 * with the graphic.
	 */
	public void initializeGraphic( IlpComponentGraphic containerGraphic );

}
