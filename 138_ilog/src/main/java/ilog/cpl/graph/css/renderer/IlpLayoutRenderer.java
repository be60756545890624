/*
 * Abstract base for layout renderers that follow graph renderer events from the view they are
 * attached to. attach builds a layout-parameters factory from the view context and registers a
 * listener; detach unregisters it and drops the factory, so getLayoutParameters works only between
 * the two. Container events always reach customizeContainerGraphic. Graphic events reach
 * customizeGraphic only while the renderer is enabled and per-object parameters are on. Subclasses
 * fill rendererPseudoClass and implement the three abstract methods.
 */
package ilog.cpl.graph.css.renderer;

import ilog.cpl.graph.GraphRendererEvent;
import ilog.cpl.graph.GraphRendererListener;
import ilog.cpl.graph.graphlayout.css.IlpDefaultGraphLayoutParametersFactory;
import ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParameters;
import ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParametersFactory;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * The abstract class for all layout renderers (node and link).
 */
public abstract class IlpLayoutRenderer extends
		IlpAbstractRepresentationViewRenderer {

	/**
	 * Set by subclasses; nothing in this class assigns it.
	 */
	protected String[] rendererPseudoClass;

	private GraphRendererListener graphRendererListener;

	private IlpGraphLayoutParametersFactory layoutParametersFactory;

	public IlpLayoutRenderer() {
		// One listener instance per renderer, so detach removes the same object that attach
		// registered.
		graphRendererListener = new LayoutGraphRendererListener();
	}

	public void attach(IlpGraphicView view) {
		// super.attach runs first so that getView below returns this view.
		super.attach(view);
		layoutParametersFactory = new IlpDefaultGraphLayoutParametersFactory(
				view.getContext(), true);
		getView().addGraphRendererListener(graphRendererListener);
	}

	public void detach() {
		// The listener is removed before super.detach, while getView still returns the attached
		// view.
		getView().removeGraphRendererListener(graphRendererListener);
		super.detach();
		// After detach, getLayoutParameters throws a NullPointerException until attach runs again.
		layoutParametersFactory = null;
	}

	/**
	 * Builds a fresh parameters object for the given layout class from the factory created in
	 * attach.
	 */
	protected IlpGraphLayoutParameters getLayoutParameters(Class layoutClass) {
		return layoutParametersFactory.create(layoutClass);
	}

	public abstract boolean isUsePerObjectParameters();

	protected abstract void customizeContainerGraphic(
			IlpRepresentationObject representation);

	protected abstract void customizeGraphic(IlpRepresentationObject rep,
			IlpGraphic graphic, IlpGraphicRendererContext ctx);

	/**
	 * Graph renderer listener class.
	 */
	class LayoutGraphRendererListener implements GraphRendererListener {

		public void containerAdded(GraphRendererEvent event) {
			// No enabled check here, so implementations of customizeContainerGraphic must check it
			// themselves.
			customizeContainerGraphic(event.getRepresentationObject());
		}

		public void containerUpdated(GraphRendererEvent event) {
			customizeContainerGraphic(event.getRepresentationObject());
		}

		public void graphicAdded(GraphRendererEvent event) {
			// Disabled renderers ignore graphic events entirely.
			if (!isRendererEnabled())
				return;
			// Per-object customization runs only when the subclass reports that per-object
			// parameters are in use.
			if (isUsePerObjectParameters()) {
				customizeGraphic(event.getRepresentationObject(), event
						.getGraphic(), event.getRendererContext());
			}
		}

		public void graphicUpdated(GraphRendererEvent event) {
			if (!isRendererEnabled())
				return;
			if (isUsePerObjectParameters()) {
				customizeGraphic(event.getRepresentationObject(), event
						.getGraphic(), event.getRendererContext());
			}
		}
	}

}
