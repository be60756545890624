/*
 * Overrides the link layout accessors of the graph CSS link layout renderer: a shared link layout,
 * a per-object link layout, and the usePerObjectParameters flag. Every override forwards to super
 * unchanged.
 */
package ilog.cpl.network.renderer;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.graphlayout.IlvGraphLayout;

/**
 * <code>IlpLinkLayoutRenderer</code> implementation.
 *
 */
public class IlpLinkLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpLinkLayoutRenderer {

	@Override
	public IlvGraphLayout getLinkLayout() {
		return super.getLinkLayout();
	}

	@Override
	public void setLinkLayout(IlvGraphLayout linkLayout) {
		super.setLinkLayout(linkLayout);
	}

	/**
	 * The per-object overloads take an IlpRepresentationObject key and pass it to super with the
	 * layout.
	 */
	@Override
	public IlvGraphLayout getLinkLayout(IlpRepresentationObject object) {
		return super.getLinkLayout(object);
	}

	@Override
	public void setLinkLayout(IlpRepresentationObject object, IlvGraphLayout linkLayout) {
		super.setLinkLayout(object, linkLayout);
	}

	@Override
	public boolean isUsePerObjectParameters() {
		return super.isUsePerObjectParameters();
	}

	@Override
	public void setUsePerObjectParameters(boolean usePerObjectParameters) {
		super.setUsePerObjectParameters(usePerObjectParameters);
	}

}
