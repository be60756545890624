/*
 * Builds a polygon attribute value from SAX input: the nested handler copies the points gathered
 * by the inherited poly-points handler into an IlvPoint array and wraps them in an IlpPolygon.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.views.IlvPoint;

public class IlpPolygonSAXInfo extends IlpPolyPointsSAXInfo{

	public IlpSAXAttributeValueHandler getSAXHandler() {
		return new IlpSAXPolygonHandler();
	}
	
	public static class IlpSAXPolygonHandler extends IlpSAXPolyPointsHandler {

		protected Object getAttributeValue() {
			IlvPoint[] arrPoints = new IlvPoint[points.size()];
			System.arraycopy(points.toArray(),0,arrPoints,0,points.size());
			return new IlpPolygon(arrPoints);
		}
	}
}
