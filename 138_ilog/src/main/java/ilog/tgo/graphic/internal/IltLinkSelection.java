/*
 * Widens poly-point selection so that hit tests and bounds also cover every part of the composite
 * graphic behind the selected proxy. When no composite graphic is found, the base behaviour
 * applies unchanged.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvPolyPointsSelection;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;

public class IltLinkSelection extends IlvPolyPointsSelection{

	public IltLinkSelection(IlvPolyPointsInterface pps)
	{
		super(pps);
	}
	
	
	public boolean contains(IlvPoint p, IlvPoint e, IlvTransformer t)
	{
		// The base hit test runs first; the composite parts are checked only on a miss.
		boolean inside = super.contains(p, e, t);
		if (inside)
			return true;
		IltcCompositeGraphic cGraphic = IltcCompositeManager.GetCompositeGraphicFromProxy(((IlvSelection) this).getObject());
		if(cGraphic != null)
			return cGraphic.containsAllParts(p, e, t);
		return false;
	}

	public IlvRect boundingBox(IlvTransformer t)
	{
		// Grows the base rectangle in place to include the bounds of all composite parts.
		IlvRect res = super.boundingBox(t);
    	IltcCompositeGraphic cGraphic = IltcCompositeManager.GetCompositeGraphicFromProxy(((IlvSelection) this).getObject());
		if (cGraphic != null)
			res.add(cGraphic.boundingBoxAllParts(t));
    	return res;	}
	

}
