/*
 * Builds a polyline attribute value from SAX input: the nested handler copies the points gathered
 * by the inherited poly-points handler into an IlvPoint array and wraps them in an IlpPolyline.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.views.IlvPoint;

public class IlpPolylineSAXInfo extends IlpPolyPointsSAXInfo {

	public IlpSAXAttributeValueHandler getSAXHandler() {
		return new IlpSAXPolylineHandler();
	}

	public static class IlpSAXPolylineHandler extends IlpSAXPolyPointsHandler {

		protected Object getAttributeValue() {
			IlvPoint[] arrPoints = new IlvPoint[points.size()];
			System.arraycopy(points.toArray(),0,arrPoints,0,points.size());
			return new IlpPolyline(arrPoints);
		}
	}
}
