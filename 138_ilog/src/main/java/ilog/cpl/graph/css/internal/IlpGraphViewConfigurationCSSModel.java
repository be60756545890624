/*
 * Exposes a graph view to the CSS engine as a two-level tree: the view is the root, and its ten
 * renderers (tool bar, view, overview, interactor, zooming, graph layout, link layout, label
 * layout, backgrounds, positioning) are its only children, each typed by its CSS ID. customizeAll
 * first fills the root bean from the root's declarations and then runs one customize method per
 * renderer in a fixed order, all inside a delayed-update bracket on the view. The root bean's
 * flags decide which renderers are enabled; each method either fills a configuration bean from
 * that renderer's declarations and applies it, or resets the renderer. The tool bar method also
 * resolves "@+" button and action references through singleton CSS models.
 */
package ilog.cpl.graph.css.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpAbstractCustomizableCSSModel;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpSingletonCSSModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.css.renderer.IlpAbstractRepresentationViewRenderer;
import ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer;
import ilog.cpl.graph.css.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpInteractorRenderer;
import ilog.cpl.graph.css.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpOverviewRenderer;
import ilog.cpl.graph.css.renderer.IlpPositioningRenderer;
import ilog.cpl.graph.css.renderer.IlpToolBarRenderer;
import ilog.cpl.graph.css.renderer.IlpViewRenderer;
import ilog.cpl.graph.css.renderer.IlpZoomingRenderer;
import ilog.cpl.graphic.views.IlpZoomPolicy;
import ilog.cpl.graphic.views.config.internal.IlpActionConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpBackgroundPolicyConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpButtonConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpDefaultViewInteractorNameConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpOverviewConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpPositionPolicyConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpToolBarConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpViewConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpZoomConfiguration;
import ilog.cpl.service.IlpContext;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * A model used internally for the CSS Customization.
 */
public class IlpGraphViewConfigurationCSSModel extends IlpAbstractCustomizableCSSModel
    implements IlvCSSModel.Tree
{
    /**
     * String reported by getType and getID for the root; it is the constructor's second argument.
     */
    protected String rootType; // The type returned for the root
    protected IlpGraphView root;
    /**
     * Holds root-level declarations; its getters are the switches that customizeAll's per-renderer
     * methods read to enable or disable each renderer.
     */
    protected IlpGraphViewCSSBean rootBean;

    /**
     * Each model creates its own root bean, so two models never share enable flags.
     */
    public IlpGraphViewConfigurationCSSModel(IlpGraphView root, String rootType) {
        this.root = root;
        this.rootBean = new IlpGraphViewCSSBean();
        this.rootType = rootType;
    }

    /**
     * With no view attached, the system default context is used instead of the view's.
     */
    public final IlpContext getContext() {
        return (this.root != null ? this.root.getContext() : IlpSystem.GetDefaultContext());
    }

    public Object getRoot() {
        return root;
    }

    public Object getRootBean() {
        return rootBean;
    }

    /**
     * Only the root has children; any other object, renderers included, gets the shared empty
     * array, which keeps the tree exactly two levels deep. The array's order is the renderer order
     * the CSS engine walks.
     */
    public Object[] getChildrenAsArray(Object parent) {
        if (parent == root) {
            IlpToolBarRenderer toolBarRenderer = root.getToolBarRenderer();
            IlpViewRenderer viewRenderer = root.getViewRenderer();
            IlpOverviewRenderer overviewRenderer = root.getOverviewRenderer();
            IlpInteractorRenderer interactorRenderer = root.getInteractorRenderer();
            IlpZoomingRenderer zoomingRenderer = root.getZoomingRenderer();
            IlpGraphLayoutRenderer graphLayoutRenderer = root.getGraphLayoutRenderer();
            IlpLinkLayoutRenderer linkLayoutRenderer = root.getLinkLayoutRenderer();
            IlpLabelLayoutRenderer labelLayoutRenderer = root.getLabelLayoutRenderer();
            IlpBackgroundsRenderer backgroundsRenderer = root.getBackgroundsRenderer();
            IlpPositioningRenderer positioningRenderer = root.getPositioningRenderer();
            // The renderers are the children of the root.
            return new Object[] { toolBarRenderer,
                                  viewRenderer,
                                  overviewRenderer,
                                  interactorRenderer,
                                  zoomingRenderer,
                                  graphLayoutRenderer,
                                  linkLayoutRenderer,
                                  labelLayoutRenderer,
                                  backgroundsRenderer,
                                  positioningRenderer};
        } else
            return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
    }

    /**
     * Every object other than the root is reported as a child of the root, even one not returned
     * by getChildrenAsArray; the root itself has no parent.
     */
    public Object getParent(Object model) {
        if (model != root)
            return root;
        else
            return null;
    }

    /**
     * The ID is the same string as the type, so both come from getType.
     */
    public String getID(Object parent) {
        return getType(parent);
    }

    /**
     * The root maps to rootType, a renderer to its CSS ID, and anything else to null.
     */
    public String getType(Object parent) {
        if (parent == root) {
            return rootType;
        } else if (parent instanceof IlpAbstractRepresentationViewRenderer) {
            return ((IlpAbstractRepresentationViewRenderer) parent).getCSSID();
        } else {
            return null;
        }
    }

    // Applies the declarations to the root bean, then customizes each renderer.
    public void customizeAll(IlvCSSBeans interpretation) {
        // All renderer changes below happen inside this bracket; the finally block ends it even if
        // applying a declaration throws, so the view never stays in delaying mode.
        root.startDelayingUpdates();
        try {
            // The root bean is reset and refilled before any renderer is handled, because every
            // customize method below reads its flags.
            rootBean.reset();
            interpretation.createBeanAndApplyDeclarations(this,
                                                          getRoot(),
                                                          getRoot(),
                                                          rootBean,
                                                          true,
                                                          IlpCSSConstants.EMPTY_STRING_ARRAY);

            // Renderers are customized in the same order as the children array; each step reads
            // only the root bean and its own renderer.
            customizeToolBar(interpretation);
            customizeView(interpretation);
            customizeOverview(interpretation);
            customizeInteractor(interpretation);
            customizeZooming(interpretation);
            customizeGraphLayout(interpretation);
            customizeLinkLayout(interpretation);
            customizeLabelLayout(interpretation);
            customizeBackgrounds(interpretation);
            customizePositioning(interpretation);
        } finally {
            root.endDelayingUpdates();
        }
    }

    /**
     * The customized flag turns the finally block into a catch-all: the renderer is reset if the
     * tool bar is disabled or if anything throws before apply, and unlike the interactor and later
     * methods it is reset even when it was already disabled.
     */
    protected void customizeToolBar(IlvCSSBeans interpretation) {
        boolean customized = false;
        IlpToolBarRenderer toolBarRenderer = root.getToolBarRenderer();
        toolBarRenderer.setRendererEnabled(rootBean.getToolBar());
        try {
            if (rootBean.getToolBar()) {
                IlpToolBarConfiguration toolBarConfiguration = new IlpToolBarConfiguration();
                interpretation.createBeanAndApplyDeclarations(this, getRoot(), toolBarRenderer, toolBarConfiguration,
                                                              true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                // A second pass over the same declarations picks out the indexed "button"
                // properties, whose values may refer to separately styled buttons.
                IlvApplicableDeclarationCollection col =
                    interpretation.getDeclarations(this, getRoot(), toolBarRenderer,
                                                   IlpCSSConstants.EMPTY_STRING_ARRAY);
                col.reset();
                while (col.next()) {
                    // Only indexed entries (index at least 0) are considered; for example a button
                    // at index 2 with value "@+zoomIn" yields buttonID "zoomIn" and is looked up
                    // at index 2.
                    if (col.getPropertyName().equals("button") && col.getPropertyIndex() >= 0) {
                        int indexButton = col.getPropertyIndex();
                        String value = col.getDeclarationValue().getValueAsString();
                        if (value.startsWith("@+")) {
                            String buttonID = value.substring(2);
                            // Relies on the first pass having already created a button
                            // configuration at this index in toolBarConfiguration.
                            IlpButtonConfiguration button = toolBarConfiguration.getButton(indexButton);
                            // Separators carry no button of their own, so no per-button
                            // declarations are applied to them.
                            if (!button.isSeparator()) {
                                // Pass the button built from the action type, if any, as the previous bean.
                                Object previousButton = null;
                                if (button.getActionType() != null)
                                    previousButton = button.createButton(root);
                                // A singleton model presents the button configuration under
                                // buttonID, so rules written for that ID apply to it; a built
                                // button from the action type, when present, is the starting bean,
                                // and any non-null result is stored as the created button.
                                Object ctor = interpretation.createBeanAndApplyDeclarations(new IlpSingletonCSSModel(getContext(), button, buttonID), button, button, previousButton, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                                if (ctor != null) {
                                    button.setCreatedButton(ctor);
                                }
                                // The same singleton model is queried again for indexed "action"
                                // properties; only "@+" values, such as "@+fit" giving actionID
                                // "fit", are resolved.
                                IlvApplicableDeclarationCollection colAction = interpretation.getDeclarations(new IlpSingletonCSSModel(getContext(), button, buttonID), button, button, IlpCSSConstants.EMPTY_STRING_ARRAY);
                                colAction.reset();
                                while (colAction.next()) {
                                    if (colAction.getPropertyName().equals("action") && colAction.getPropertyIndex() >= 0) {
                                        int indexAction = colAction.getPropertyIndex();
                                        String valueAction = colAction.getDeclarationValue().getValueAsString();
                                        if (valueAction.startsWith("@+")) {
                                            String actionID = valueAction.substring(2);
                                            // An action that is already an IlpActionConfiguration
                                            // is styled in place and its result stored. Otherwise
                                            // a new configuration is filled, keeps the existing
                                            // value as its created action and replaces the entry
                                            // at that index.
                                            Object previousAction = button.getAction(indexAction);
                                            if (previousAction instanceof IlpActionConfiguration) {
                                                ctor = interpretation.createBeanAndApplyDeclarations(new IlpSingletonCSSModel(getContext(), previousAction, actionID), previousAction, previousAction, null, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                                                if (ctor != null) {
                                                    ((IlpActionConfiguration) previousAction).setCreatedAction(ctor);
                                                }
                                            } else {
                                                IlpActionConfiguration actionConfiguration = new IlpActionConfiguration();
                                                interpretation.createBeanAndApplyDeclarations(new IlpSingletonCSSModel(getContext(), actionConfiguration, actionID), actionConfiguration, actionConfiguration, actionConfiguration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                                                actionConfiguration.setCreatedAction(previousAction);
                                                button.setAction(indexAction, actionConfiguration);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The configuration is applied to the view only after every button and action
                // reference has been resolved.
                toolBarConfiguration.apply(root);
                customized = true;
            }
        } finally {
            // Not customized: reset the renderer.
            if (!customized) {
                toolBarRenderer.reset();
            }
        }
    }

    /**
     * Same pattern as the tool bar: when enabled, a fresh configuration is filled from the
     * renderer's declarations and applied; when disabled, or if applying throws, the renderer is
     * reset.
     */
    protected void customizeView(IlvCSSBeans interpretation) {
        boolean customized = false;
        IlpViewRenderer viewRenderer = root.getViewRenderer();
        viewRenderer.setRendererEnabled(rootBean.getView());
        try {
            if (rootBean.getView()) {
                IlpViewConfiguration configuration = new IlpViewConfiguration();
                interpretation.createBeanAndApplyDeclarations(this, getRoot(), viewRenderer, configuration,
                                                              true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                configuration.apply(viewRenderer);
                customized = true;
            }
        } finally {
            // Not customized: reset the renderer.
            if (!customized) {
                viewRenderer.reset();
            }
        }
    }

    /**
     * Same enable, fill, apply or reset pattern as the view renderer, using an overview
     * configuration.
     */
    protected void customizeOverview(IlvCSSBeans interpretation) {
        boolean customized = false;
        IlpOverviewRenderer overviewRenderer = root.getOverviewRenderer();
        overviewRenderer.setRendererEnabled(rootBean.getOverview());
        try {
            if (rootBean.getOverview()) {
                IlpOverviewConfiguration configuration = new IlpOverviewConfiguration();
                interpretation.createBeanAndApplyDeclarations(this, getRoot(), overviewRenderer, configuration,
                                                              true, IlpCSSConstants.EMPTY_STRING_ARRAY);
                configuration.apply(overviewRenderer);
                customized = true;
            }
        } finally {
            // Not customized: reset the renderer.
            if (!customized) {
                overviewRenderer.reset();
            }
        }
    }

    /**
     * Unlike the tool bar, view and overview methods there is no finally block: a reset happens
     * only when the renderer goes from enabled to disabled, and a renderer that stays disabled is
     * left untouched.
     */
    protected void customizeInteractor(IlvCSSBeans interpretation) {
        IlpInteractorRenderer interactorRenderer = root.getInteractorRenderer();
        boolean wasInteractorRendererEnabled = interactorRenderer.isRendererEnabled();
        interactorRenderer.setRendererEnabled(rootBean.getInteractor());
        if (interactorRenderer.isRendererEnabled()) {
            IlpDefaultViewInteractorNameConfiguration interactorNameConfiguration = new IlpDefaultViewInteractorNameConfiguration();
            interpretation.createBeanAndApplyDeclarations(this, getRoot(), interactorRenderer,
                                                          interactorNameConfiguration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            interactorNameConfiguration.apply(interactorRenderer);
        } else if (wasInteractorRendererEnabled) {
            interactorRenderer.reset();
        }
    }

    /**
     * Declarations are read twice: first into a zoom configuration whose name, if set, builds a
     * starting policy, then onto that policy (or onto nothing when the name is null). A null
     * second result resets the renderer rather than installing a policy.
     */
    protected void customizeZooming(IlvCSSBeans interpretation) {
        IlpZoomingRenderer zoomingRenderer = root.getZoomingRenderer();
        boolean wasZoomingRendererEnabled = zoomingRenderer.isRendererEnabled();
        zoomingRenderer.setRendererEnabled(rootBean.getZooming());
        if (zoomingRenderer.isRendererEnabled()) {
            IlpZoomConfiguration zoomConfiguration = new IlpZoomConfiguration();
            interpretation.createBeanAndApplyDeclarations(this, getRoot(), zoomingRenderer,
                                                          zoomConfiguration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            IltZoomPolicy ctor = null;
            if (zoomConfiguration.getName() != null) {
                ctor = zoomConfiguration.createZoomPolicy(zoomingRenderer);
            }
            // The created bean is cast to IlpZoomPolicy, so declarations that produce any other
            // type fail here with a ClassCastException.
            IlpZoomPolicy zoomPolicy = (IlpZoomPolicy) interpretation.createBeanAndApplyDeclarations(this, getRoot(), zoomingRenderer,
                                                              ctor, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            if (zoomPolicy != null)
                zoomingRenderer.setZoomPolicy(zoomPolicy);
            else
                zoomingRenderer.reset();
        } else if (wasZoomingRendererEnabled) {
            zoomingRenderer.reset();
        }
    }

    /**
     * The renderer applies the declarations itself; this method only toggles it and resets it when
     * it goes from enabled to disabled.
     */
    protected void customizeGraphLayout(IlvCSSBeans interpretation) {
        IlpGraphLayoutRenderer graphLayoutRenderer = root.getGraphLayoutRenderer();
        boolean wasGraphLayoutRendererEnabled = graphLayoutRenderer.isRendererEnabled();
        graphLayoutRenderer.setRendererEnabled(rootBean.getGraphLayout());
        if (graphLayoutRenderer.isRendererEnabled()) {
            graphLayoutRenderer.applyDeclarations(interpretation, this, getRoot());
        } else if (wasGraphLayoutRendererEnabled) {
            graphLayoutRenderer.reset();
        }
    }

    /**
     * Same delegation as the graph layout: the renderer applies its own declarations.
     */
    protected void customizeLinkLayout(IlvCSSBeans interpretation) {
        IlpLinkLayoutRenderer linkLayoutRenderer = root.getLinkLayoutRenderer();
        boolean wasLinkLayoutRendererEnabled = linkLayoutRenderer.isRendererEnabled();
        linkLayoutRenderer.setRendererEnabled(rootBean.getLinkLayout());
        if (linkLayoutRenderer.isRendererEnabled()) {
            linkLayoutRenderer.applyDeclarations(interpretation, this, getRoot());
        } else if (wasLinkLayoutRendererEnabled) {
            linkLayoutRenderer.reset();
        }
    }

    /**
     * No previous bean is passed, so the label layout comes entirely from the declarations; a null
     * result, meaning nothing was created, resets the renderer.
     */
    protected void customizeLabelLayout(IlvCSSBeans interpretation) {
        IlpLabelLayoutRenderer labelLayoutRenderer = root.getLabelLayoutRenderer();
        boolean wasLabelLayoutRendererEnabled = labelLayoutRenderer.isRendererEnabled();
        labelLayoutRenderer.setRendererEnabled(rootBean.getLabelLayout());
        if (labelLayoutRenderer.isRendererEnabled()) {
            IlvLabelLayout labelLayout = (IlvLabelLayout) interpretation.createBeanAndApplyDeclarations(this, getRoot(), labelLayoutRenderer, null, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            if (labelLayout != null)
                labelLayoutRenderer.setLabelLayout(labelLayout);
            else
                labelLayoutRenderer.reset();
        } else if (wasLabelLayoutRendererEnabled) {
            labelLayoutRenderer.reset();
        }
    }

    /**
     * Backgrounds follow the configuration pattern: a fresh policy configuration is filled and
     * applied while enabled, and the renderer is reset only on a switch from enabled to disabled.
     */
    protected void customizeBackgrounds(IlvCSSBeans interpretation) {
        IlpBackgroundsRenderer backgroundsRenderer = root.getBackgroundsRenderer();
        boolean wasBackgroundsRendererEnabled = backgroundsRenderer.isRendererEnabled();
        backgroundsRenderer.setRendererEnabled(rootBean.getBackgrounds());
        if (backgroundsRenderer.isRendererEnabled()) {
            IlpBackgroundPolicyConfiguration backgroundsConfiguration = new IlpBackgroundPolicyConfiguration();
            interpretation.createBeanAndApplyDeclarations(this, getRoot(), backgroundsRenderer, backgroundsConfiguration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            backgroundsConfiguration.apply(backgroundsRenderer);
        } else if (wasBackgroundsRendererEnabled) {
            backgroundsRenderer.reset();
        }
    }

    /**
     * Positioning mirrors backgrounds, using a position policy configuration.
     */
    protected void customizePositioning(IlvCSSBeans interpretation) {
        IlpPositioningRenderer positioningRenderer = root.getPositioningRenderer();
        boolean wasPositioningRendererEnabled = positioningRenderer.isRendererEnabled();
        positioningRenderer.setRendererEnabled(rootBean.getPositioning());
        if (positioningRenderer.isRendererEnabled()) {
            IlpPositionPolicyConfiguration positionPolicyConfiguration = new IlpPositionPolicyConfiguration();
            interpretation.createBeanAndApplyDeclarations(this, getRoot(), positioningRenderer, positionPolicyConfiguration, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            positionPolicyConfiguration.apply(positioningRenderer);
        } else if (wasPositioningRendererEnabled) {
            positioningRenderer.reset();
        }
    }
}
