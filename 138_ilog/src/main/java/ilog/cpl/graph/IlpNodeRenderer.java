package ilog.cpl.graph;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * The <code>IlpNodeRenderer</code> interface renders a node. It defines how a
 * graphic is generated and updated for a node.
 */
public interface IlpNodeRenderer {
	/**
	 * Creates the graphic object for a node.
	 * @param view
	 *            graph view which displays the node
	 * @param ro
	 *            represented object
	 * @param context
	 *            the context of graphical display
	 * @param parentGraphic
	 *            parent graphic
	 * @return Graphic instance representing the node
	 */
	public IlpGraphic createGraphic(IlpGraphView view, IlpRepresentationObject ro, IlpGraphicRendererContext context, IlpGraphic parentGraphic);

	/**
	 * Updates a graphic object representing the model object.
	 * @param ig
	 *            graphic to update
	 * @param context
	 *            the context of graphical display
	 */
	public void updateGraphic(IlpGraphic ig, IlpGraphicRendererContext context);
}
