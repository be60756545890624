package ilog.cpl.graph.css.renderer;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities;
import ilog.cpl.graph.css.internal.IlpLinkLayoutCSSConfiguration;
import ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParameters;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graph.internal.IlpSubNetworkContainerGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * The CSS renderer for link layout on a graph view.
 * 
 * <P>
 * In order to work, this renderer needs to be attached to an
 * {@link ilog.cpl.graph.IlpGraphView IlpGraphView} object. The CSS ID is
 * <code>LinkLayout</code>.
 * 
 * @see ilog.cpl.graph.IlpGraphView
 * @see ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities
 */
public class IlpLinkLayoutRenderer extends IlpLayoutRenderer {
	/**
	 * Holds the state set by CSS or by the setters; apply() pushes it to the view.
	 */
	private IlpLinkLayoutCSSConfiguration linkLayoutConfiguration;

	public IlpLinkLayoutRenderer() {
		linkLayoutConfiguration = new IlpLinkLayoutCSSConfiguration();
		// A single pseudo-class. customizeGraphic uses element 0 as the base for the
		// layout-specific pseudo-classes.
		rendererPseudoClass = new String[] { "linkLayoutRenderer" };
	}

	public String getCSSID() {
		return "LinkLayout";
	}

	public IlvGraphLayout getLinkLayout() {
		return getView().getLinkLayout();
	}

	public void setLinkLayout(IlvGraphLayout layout) {
		// Updates the configuration as well as the view, so a later apply() keeps this layout.
		getLinkLayoutConfiguration().setLinkLayout(layout);
		getView().setLinkLayout(layout);
	}

	/**
	 * Sets a per-object link layout.
	 * 
	 * @param obj
	 *            An object.
	 * @param layout
	 *            An IlvGraphLayout instance. You can also set a
	 *            <code>null</code> layout if you want no layout at all for this
	 *            object.
	 */
	public void setLinkLayout(IlpRepresentationObject obj, IlvGraphLayout layout) {
		getView().setLinkLayout(obj, layout);
	}

	/**
	 * Returns the link layout for a given object.
	 * 
	 * @param obj
	 *            An object.
	 * @return The layout for a given object.
	 */
	public IlvGraphLayout getLinkLayout(IlpRepresentationObject obj) {
		return getView().getLinkLayout(obj);
	}

	/**
	 * Sets whether the link layout rendering uses per-object parameters.
	 * 
	 * @param useParam
	 *            Whether per-object parameters are used.
	 */
	public void setUsePerObjectParameters(boolean useParam) {
		// Stored in the configuration too, because apply() re-pushes the configuration value to
		// the view.
		getLinkLayoutConfiguration().setUsePerObjectParameters(useParam);
		IlpGraphUtilities.setUseLinkLayoutPerObjectProperties(getView(),
				useParam);
	}

	/**
	 * Queries whether per-object parameters are active.
	 * 
	 * @return <code>true</code> if per-object parameters are used.
	 * @see #setUsePerObjectParameters(boolean)
	 */
	public boolean isUsePerObjectParameters() {
		// Reads the configuration, not the view, so it reflects the last value set here or by CSS.
		return getLinkLayoutConfiguration().isUsePerObjectParameters();
	}

	/**
	 * Applies the parameters to the representation view.
	 */
	public void apply() {
		IlpGraphView view = getView();
		IlpGraphUtilities.setUseLinkLayoutPerObjectProperties(view,
				isUsePerObjectParameters());
		IlvGraphLayout layout = getLinkLayoutConfiguration().getLinkLayout();
		IlvGraphLayout currentLayout = view.getLinkLayout();
		// An equal layout is not reinstalled. When either side is null the call is always made, so
		// a null configuration clears the view's layout.
		if (currentLayout != null && layout != null
				&& currentLayout.equals(layout))
			return;
		view.setLinkLayout(layout);
	}

	/**
	 * Resets the renderer to the original state.
	 */
	public void reset() {
		// The configuration is reset first, then applied, so the view follows the reset layout and
		// per-object flag.
		getLinkLayoutConfiguration().reset();
		apply();
	}

	private IlpLinkLayoutCSSConfiguration getLinkLayoutConfiguration() {
		return linkLayoutConfiguration;
	}

	/**
	 * CSS renderer method.
	 */
	public void applyDeclarations(IlvCSSBeans cssBeans, IlvCSSModel cssModel,
			Object selector) {
		IlpLinkLayoutCSSConfiguration configuration = getLinkLayoutConfiguration();
		// Reset first so values from a previous rule do not survive when the new rule omits them.
		configuration.reset();
		configuration = (IlpLinkLayoutCSSConfiguration) cssBeans
				.createBeanAndApplyDeclarations(cssModel, selector, this,
						configuration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
		// With a null bean, CSS creates the layout object itself. Only a non-null result replaces
		// the configured layout.
		IlvGraphLayout layout = (IlvGraphLayout) cssBeans
				.createBeanAndApplyDeclarations(cssModel, selector, this, null,
						true, IlpCSSConstants.EMPTY_STRING_ARRAY);
		if (layout != null)
			configuration.setLinkLayout(layout);
		apply();
	}

	protected void customizeContainerGraphic(
			IlpRepresentationObject representation) {
		if (!isRendererEnabled())
			return;
		// Only sub-network containers get their own link layout, built from CSS with the renderer
		// pseudo-class.
		if (getView().getContainerGraphic(representation) instanceof IlpSubNetworkContainerGraphic) {
			IlvGraphLayout layout =  (IlvGraphLayout)getView()
					.getViewCSSContext().customizeBean(
							representation, null, rendererPseudoClass, null);
			getView().setLinkLayout(representation, layout);
		}
	}

	protected void customizeGraphic(IlpRepresentationObject rep,
			IlpGraphic graphic, IlpGraphicRendererContext ctx) {
		IlpGraphView cplGraphView = getView();
		// A null proxy means the graphic is not visible yet, which raises IllegalArgumentException
		// below.
		IlvGraphic grGraphic = cplGraphView.getLayoutProxy(graphic);
		if (grGraphic != null) {
			IlvGraphLayout layout = getView()
					.getGrapherForCreateGraphic(rep, null).getLinkLayout();
			if (layout == null)
				return;
			String[] layoutPseudoClasses = IlpGraphLayoutUtilities
					.getPseudoClasses(layout.getClass(),
							rendererPseudoClass[0]);
			String[] ctxPseudoClasses = ctx.getPseudoClasses();
			String[] arrayPseudoClasses = null;
			// Layout pseudo-classes come first. For example, [a, b] plus context [c] gives [a, b,
			// c]. An empty context array leaves the layout array as is.
			if (ctxPseudoClasses.length > 0) {
				arrayPseudoClasses = new String[layoutPseudoClasses.length
						+ ctxPseudoClasses.length];
				System.arraycopy(layoutPseudoClasses, 0, arrayPseudoClasses, 0,
						layoutPseudoClasses.length);
				System.arraycopy(ctxPseudoClasses, 0, arrayPseudoClasses,
						layoutPseudoClasses.length, ctxPseudoClasses.length);
			} else
				arrayPseudoClasses = layoutPseudoClasses;
			IlpGraphLayoutParameters parameters = getLayoutParameters(layout
					.getClass());
			getView().getViewCSSContext().customizeBean(rep,
					null, arrayPseudoClasses, parameters);
			// The layout is optimized only when apply returns true.
			if (parameters.apply(layout, rep, grGraphic))
				getView().optimizeLayout();
		} else {
			throw new IllegalArgumentException(
					"Graphic is not visible yet. Impossible to get the layout proxy object.");
		}
	}
}
