/*
 * Attaches link ends to a composite graphic's proxy node, at the midpoint of the side of the
 * node's bounding box that faces the target. All three connection-point queries go through
 * nearestBoundaryPoint. connectLink instead moves the matching end of the link's polyline to the
 * given point and passes the result to the manager as a layout-sourced skeleton.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

public class IltLinkConnector extends IlvLinkConnector
{

	public IltLinkConnector(IltCompositeGraphic cGraphic)
	{
		// use proxy as node for links between two object
		super(cGraphic.getProxy());
	}

	/**
	 * False by default; when true, getConnectionPoint returns the node's centre instead of a side
	 * point.
	 */
	boolean useNodeCenter = false;

	public IlvPoint getConnectionPoint( IlvLinkImage lImage, boolean fFrom,	IlvTransformer t)
	{	
		IlvPoint p1 = null;
		IlvPoint p2 = null;
		
		IlvRect nodeBBox = getNode().boundingBox(t);
		
		if(useNodeCenter)
		{
			p1 = new IlvPoint( nodeBBox.x+0.5f*nodeBBox.width, nodeBBox.y+0.5f*nodeBBox.height);	
		}
		else
		{
			// When fFrom is true this node is the link's source, so the end aims at the centre of
			// the link's destination, and the reverse when it is false.
			IlvRect linkableBBox = fFrom ?  lImage.getTo().boundingBox(t):
			lImage.getFrom().boundingBox(t);
	
			p2 = new IlvPoint(linkableBBox.x + 0.5f * linkableBBox.width,
						linkableBBox.y + 0.5f * linkableBBox.height);
	
			p1 = nearestBoundaryPoint(nodeBBox, p2.x, p2.y);
		}
		
		return p1;
	}

	public IlvPoint getSecondConnectionPoint(IlvLinkImage lImage,
			boolean fFrom, IlvTransformer t, IlvPoint p1)
	{
		IlvRect nodeBBox = getNode().boundingBox(t);
		return nearestBoundaryPoint(nodeBBox, p1.x, p1.y);

	}

	private IlvPoint nearestBoundaryPoint(IlvRect nodeBBox, float xx, float yy)
	{
		float xc = nodeBBox.x + 0.5f * nodeBBox.width;
		float yc = nodeBBox.y + 0.5f * nodeBBox.height;
		// Gives the distance beyond the box's half-extent on each axis. For example, a box at 0,0
		// of size 10x10 has its centre at 5,5; point (20,6) gives ecart_x 10 and ecart_y -4, which
		// selects the right-side midpoint (10,5).
		float ecart_x = Math.abs(xx - xc) - 0.5f * nodeBBox.width;
		float ecart_y = Math.abs(yy - yc) - 0.5f * nodeBBox.height;
		// A point strictly inside the box maps to its centre.
		if (ecart_x < 0 && ecart_y < 0)
			return new IlvPoint(xc, yc); // inside

		// A tie goes to the left or right side.
		if (ecart_x >= ecart_y)
			return new IlvPoint((xx < xc ? nodeBBox.x : nodeBBox.x
					+ nodeBBox.width), yc);
		else
			return new IlvPoint(xc, (yy < yc ? nodeBBox.y : nodeBBox.y
					+ nodeBBox.height));

	}

	public boolean zoomable()
	{
		return true;
	}

	public IlvPoint getClosestConnectionPoint(IlvPoint p, Object obj1,
			Object obj2, Object obj3, boolean fromGraph, IlvTransformer t)
	{
		IlvRect nodeBBox = getNode().boundingBox(t);
		IlvPoint p2 = nearestBoundaryPoint(nodeBBox, p.x, p.y);

		return p2;
	}

	public void connectLink(IlvLinkImage lImage, IlvPoint p, boolean fFrom,
			IlvTransformer t)
	{
		if (t != null)
		{
			// Works on a clone so the caller's point is left unchanged, then maps it back through
			// the inverse transform.
			p = (IlvPoint) p.clone();
			t.inverse(p);
		}
		// Assumes the link image is an IltCompositeLinkLayoutProxy.
		IltCompositeLinkLayoutProxy proxy = (IltCompositeLinkLayoutProxy) lImage;
		IltCompositeGraphic cGraphic = (IltCompositeGraphic) proxy.getGraphic();

		IlpPolyline pl = (IlpPolyline) (cGraphic
				.getGraphicSetting(IltAbstractLinkBase.ShapeInManager));
		IlpPolyline newPl = (IlpPolyline) pl.clone();
		// The from end moves the first polyline point and the to end moves the last.
		int idx = fFrom ? 0 : (pl.getNumberOfPoints() - 1);

		newPl.movePoint(idx, p);

		cGraphic.getManager().setLinkSkeleton(cGraphic, newPl,
				IlpPositionSource.LAYOUT);

	}

	public void drawGhost(Graphics g, IlvTransformer t, Object obj1,
			Object obj2, Object obj3, boolean fromGraph)
	{
		throw new Error("IltLinkConnector.drawGhost called");

	}

	public IlvRect getGhostBoundingBox(IlvTransformer t)
	{
		throw new Error("IltLinkConnector.getGhostBoundingBox called");
	}

	

}
