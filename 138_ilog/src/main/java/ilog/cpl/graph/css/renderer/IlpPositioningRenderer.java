package ilog.cpl.graph.css.renderer;

import ilog.cpl.graphic.IlpPositionConverter;

/**
 * The CSS renderer for positioning. This class allows to
 * customize the position converter for a representation view.
 * <p>The CSS ID is <code>Positioning</code>.
 * 
 * @see ilog.cpl.graph.IlpGraphView
 */
public class IlpPositioningRenderer extends IlpAbstractRepresentationViewRenderer {

	public IlpPositioningRenderer() {
	}

	/**
	 * The CSS ID "Positioning" is how style sheets select this renderer.
	 */
	public String getCSSID() {
		return "Positioning";
	}

	/**
	 * Gets the current position converter.
	 * @return A position converter object that implements
	 *         the <code>IlpPositionConverter</code> interface.
	 */
	public IlpPositionConverter getPositionConverter() {
		return getView().getPositionConverter();
	}

	/**
	 * Sets the current position converter.
	 * @param converter The position converter.
	 */
	public void setPositionConverter(IlpPositionConverter converter) {
		// Goes straight to the view. Null is accepted and is what reset passes, leaving the view
		// without a converter.
		getView().setPositionConverter(converter);
	}

	/**
	 * Resets the renderer to the original state. The original state is when the
	 * renderer does not affect the <em>GraphView</em> (The position converter
	 * of the <em>GraphView</em> is <code>null</code>.)
	 */
	public void reset() {
		getView().setPositionConverter(null);
	}
}
