/*
 * Overrides the settings of the graph CSS layout renderer so the network renderer package has
 * them. The settings are an indexed array of graph layouts, an automatic layout index, a node
 * layout, a usePerObjectParameters flag, and per-object forms of the layouts and index that take
 * an IlpRepresentationObject. Each override passes its arguments to super unchanged, so the parent
 * class holds all state and does any range checking.
 */
package ilog.cpl.network.renderer;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.graphlayout.IlvGraphLayout;

/**
 * <code>IlpGraphLayoutRenderer</code> implementation.
 *
 */
public class IlpGraphLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpGraphLayoutRenderer {

	@Override
	public IlvGraphLayout[] getLayouts() {
		return super.getLayouts();
	}

	@Override
	public void setLayouts(IlvGraphLayout[] layouts) {
		super.setLayouts(layouts);
	}

	/**
	 * These int-indexed accessors, together with the array getter and setter, make up the indexed
	 * bean property named layouts that the bean info declares.
	 */
	@Override
	public IlvGraphLayout getLayouts(int index) {
		return super.getLayouts(index);
	}

	@Override
	public void setLayouts(int index, IlvGraphLayout layout) {
		super.setLayouts(index, layout);
	}

	@Override
	public int getAutoLayoutIndex() {
		return super.getAutoLayoutIndex();
	}

	@Override
	public void setAutoLayoutIndex(int autoLayoutIndex) {
		super.setAutoLayoutIndex(autoLayoutIndex);
	}

	@Override
	public IlvGraphLayout getNodeLayout() {
		return super.getNodeLayout();
	}

	@Override
	public void setNodeLayout(IlvGraphLayout nodeLayout) {
		super.setNodeLayout(nodeLayout);
	}

	@Override
	public IlvGraphLayout[] getLayouts(IlpRepresentationObject object) {
		return super.getLayouts(object);
	}

	@Override
	public void setLayouts(IlpRepresentationObject object, IlvGraphLayout[] layouts) {
		super.setLayouts(object, layouts);
	}

	@Override
	public IlvGraphLayout getLayouts(int index, IlpRepresentationObject object) {
		return super.getLayouts(index, object);
	}

	/**
	 * Unlike the per-object getter, this setter takes the object before the index. Callers must
	 * keep that argument order.
	 */
	@Override
	public void setLayouts(IlpRepresentationObject object, int index, IlvGraphLayout layout) {
		super.setLayouts(object, index, layout);
	}

	@Override
	public int getAutoLayoutIndex(IlpRepresentationObject object) {
		return super.getAutoLayoutIndex(object);
	}

	@Override
	public void setAutoLayoutIndex(IlpRepresentationObject object, int index) {
		super.setAutoLayoutIndex(object, index);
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
