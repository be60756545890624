/*
 * createGraphic builds an IlpGraphic for a representation object and attribute in a view;
 * updateGraphic refreshes an existing graphic; both receive a renderer context.
 */
package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

public interface IlpGraphicRenderer {

    IlpGraphic createGraphic(IlpGraphicView ilpGraphicView1, IlpRepresentationObject ilpRepresentationObject2, IlpAttribute ilpAttribute3, IlpGraphicRendererContext ilpGraphicRendererContext4);

    void updateGraphic(IlpGraphic ilpGraphic1, IlpGraphicRendererContext ilpGraphicRendererContext2);
}
