/*
 * Adapts the generic best-neighbor search to link routing. Each shape is an IltLinkData, each
 * variant is one of its link shape types, and a variant's cost is the crossing cost the short link
 * layout computes after applying it. The layout supplies the iteration and time limits and is
 * notified after each variant step.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvInappropriateLinkException;

import java.util.ArrayList;

final class IltLinkLayoutBestNeighborOptimization extends IltBestNeighborOptimization {

	private IlvGraphModel graphModel;
	private IltShortLinkLayout layout;
	private boolean linkBundlesMode = false;

	public IltLinkLayoutBestNeighborOptimization(IltShortLinkLayout layout, ArrayList<?> shapesList) {
		super(shapesList, layout.getAllowedNumberOfIterations(), layout.getAllowedTime());
		if (layout == null) {
			throw new IllegalArgumentException("layout cannot be null");
		}
		graphModel = layout.getGraphModel();
		if (graphModel == null) {
			throw new IllegalArgumentException("graph model cannot be null");
		}
		this.layout = layout;
		// This is fixed at construction: any nonzero bundles mode on the layout counts as on for
		// every later applyShapeType call.
		linkBundlesMode = (layout.getLinkBundlesMode() != 0);
	}

	protected void variantStepPerformed() {
		layout.notifyLayoutStep();
	}

	/**
	 * A variant that is already the link's complete type returns true without calling
	 * applyShapeType. Link exceptions are rethrown as CombinatorialOptimizationException so that
	 * they leave the search.
	 */
	protected boolean applyVariant(Object shape, int variantNumber) {
		IltLinkData ld = (IltLinkData) shape;
		IltLinkShape shapeData = ld.linkShape;
		IltLinkShapeCompleteType type = shapeData.getShapeType(variantNumber);
		if (type == null) {
			throw new RuntimeException("shape type cannot be null");
		}
		// if type == shapeData.getCompleteType(), do nothing
		if (type == shapeData.getCompleteType()) {
			return true;
		}
		boolean result = true;
		try {
			result = layout.applyShapeType(graphModel, ld, type, linkBundlesMode);
		}
		catch (IlvInappropriateLinkException e) {
			throw new CombinatorialOptimizationException(e);
		}
		return (result);
	}

	protected float getCost(Object shape) {
		return layout.computeCrossingCost(graphModel, (IltLinkData) shape,
				false);
	}

	protected float getCost(Object shape, int variant) {
		// Applying the variant is a side effect: it stays applied after its cost is measured, and
		// -1 marks a variant the layout refused.
		boolean result = applyVariant(shape, variant);
		if (!result) {
			return (-1.0f);
		}
		return getCost(shape);
	}

	protected int getVariantsCount(Object shape) {
		return layout.getShapeCount(graphModel, (IltLinkData) shape);
	}
}
