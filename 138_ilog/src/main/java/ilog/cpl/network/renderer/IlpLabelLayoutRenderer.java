/*
 * Overrides the label layout getter and setter of the graph CSS label layout renderer, forwarding
 * both unchanged to super.
 */
package ilog.cpl.network.renderer;

import ilog.views.graphlayout.labellayout.IlvLabelLayout;

/**
 * <code>IlpLabelLayoutRenderer</code> implementation.
 *
 */
public class IlpLabelLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpLabelLayoutRenderer {

	@Override
	public IlvLabelLayout getLabelLayout() {
		return super.getLabelLayout();
	}

	@Override
	public void setLabelLayout(IlvLabelLayout labelLayout) {
		super.setLabelLayout(labelLayout);
	}

}
