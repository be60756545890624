package ilog.cpl.graph.css.renderer;

import ilog.views.graphlayout.labellayout.IlvLabelLayout;

/**
 * The CSS renderer for label layout on a graph view.
 * <p>
 * The CSS ID is <code>LabelLayout</code>.
 * 
 * @see ilog.cpl.graph.IlpGraphView
 */
public class IlpLabelLayoutRenderer extends
		IlpAbstractRepresentationViewRenderer {

	public IlpLabelLayoutRenderer() {
	}

	/**
	 * The CSS ID "LabelLayout" is how style sheets select this renderer.
	 */
	public String getCSSID() {
		return "LabelLayout";
	}

	/**
	 * Gets the label layout of the representation view.
	 * 
	 * @return The label layout.
	 */
	public IlvLabelLayout getLabelLayout() {
		return getView().getLabelLayout();
	}

	/**
	 * Sets the label layout of the representation view.
	 * 
	 * @param layout
	 *            The new label layout.
	 */
	public void setLabelLayout(IlvLabelLayout layout) {
		// Goes straight to the view. A null layout removes it, the same state reset produces.
		getView().setLabelLayout(layout);
	}

	/**
	 * Resets the renderer to the original state. The original state is when the
	 * label layout of the view is null.
	 */
	public void reset() {
		getView().setLabelLayout(null);
	}
}
