/*
 * Default specifics: installs IlpComponentGraphicLayout on the container and builds a translation
 * that moves the union of the children's non-empty attachment bounds to the origin.
 */
package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpCompositeGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;

import java.awt.geom.AffineTransform;
import java.util.Collection;

/**
 * Default behavior for specifics.
 */
public class  IlpDefaultComponentSpecifics implements IlpComponentSpecifics {

/**
 * Initializes the graphic, by associating the component layout
 * with the graphic.
 */
public void initializeGraphic ( IlpComponentGraphic containerGraphic ) {
	containerGraphic.setLayout ( new IlpComponentGraphicLayout ( ) );
}
	
public AffineTransform getTransformer(IlpCompositeGraphic compositeGraphic){
	IlpRect globalBounds = new IlpRect();
	for(IlpGraphic child : (Collection<IlpGraphic>) compositeGraphic.getChildren()){
		IlpRect r = child.getAttachmentBounds();
		if(!r.isEmpty()){
			// The first non-empty rectangle is copied instead of added, so the empty starting
			// rectangle never widens the union.
			if (globalBounds.isEmpty()){
				globalBounds.reshape(r.x, r.y, r.width, r.height);
			}
			else
				globalBounds.add(r);
		}
	}
	// Children at (10,20,5,5) and (30,5,5,5) give a union starting at (10,5), hence a translation
	// by (-10,-5).
	return AffineTransform.getTranslateInstance(-globalBounds.x, -globalBounds.y);
}
}
