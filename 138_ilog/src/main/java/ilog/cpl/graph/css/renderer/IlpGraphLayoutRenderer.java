/*
 * Drives the graph layouts of an IlpGraphView from CSS. A private IlpGraphLayoutCSSConfiguration
 * records the view-wide layouts, the auto layout index and the per-object flag. The view-wide
 * setters write both that record and the view, while the getters read the view. applyDeclarations
 * and reset rebuild the record and call apply, which pushes only the differences to the view and
 * reruns the layout when something changed. customizeContainerGraphic sends per-container layouts
 * straight to the view, and customizeGraphic feeds CSS layout parameters into each node layout
 * attached to a graphic.
 */
package ilog.cpl.graph.css.renderer;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.css.internal.IlpGraphLayoutCSSConfiguration;
import ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities;
import ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParameters;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graph.internal.IlpContainerGraphic;
import ilog.cpl.graph.internal.IlpSubNetworkContainerGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * <p>
 * This class represents the renderer for the graph layouts of
 * {@link IlpGraphView}s.
 * </p>
 * 
 * <p>
 * The ID of this renderer is {@code GraphLayout}.
 * </p>
 *
 */
public class IlpGraphLayoutRenderer
extends IlpLayoutRenderer{
	
    /** The CSS configuration object storing the layouts and the auto layout index. */
	private IlpGraphLayoutCSSConfiguration cssConfiguration;
    
    /**
     * Constructor.
     */
    public IlpGraphLayoutRenderer() {
    	// This renderer-owned record is what apply compares with the view; containers get their
    	// own temporary configurations instead.
    	cssConfiguration = new IlpGraphLayoutCSSConfiguration();
        // The single pseudo class is used as-is for container matching and as the base that
        // getPseudoClasses extends for each layout class.
        rendererPseudoClass = new String[]{"graphLayoutRenderer"};
    }

    public void setLayouts(int autoLayout, IlvGraphLayout graphLayout) {
    	getCssConfiguration().setLayouts(autoLayout, graphLayout);
    	getView().setGraphLayouts(autoLayout, graphLayout);
    }
    
    public void setLayouts(IlvGraphLayout[] graphLayouts) {
    	getCssConfiguration().setLayouts(graphLayouts);
        getView().setGraphLayouts(graphLayouts);    	
    }
    
    public IlvGraphLayout[] getLayouts() {
        return getView().getGraphLayouts();
    }
    
    public IlvGraphLayout getLayouts(int index) {
    	return getView().getGraphLayouts(index);
    }

    public void setAutoLayoutIndex(int autoLayoutIndex) {
        getCssConfiguration().setAutoLayoutIndex(autoLayoutIndex);
        getView().setAutoLayoutIndex(autoLayoutIndex);
    }
    
    public int getAutoLayoutIndex() {
        return getView().getAutoLayoutIndex();
    }
    
    /**
     * Follows the view's current auto layout index, so after setAutoLayoutIndex(2) it returns the
     * layout in slot 2.
     */
    public IlvGraphLayout getNodeLayout(){
    	return getLayouts(getAutoLayoutIndex());
    }
    
    public void setNodeLayout(IlvGraphLayout layout){
    	IlpGraphLayoutCSSConfiguration cssConfiguration = getCssConfiguration();
    	// Slot 0 becomes both the layout and the auto layout in the record, so a later apply sees
    	// the same state that the view was given.
    	cssConfiguration.setAutoLayoutIndex(0);
    	cssConfiguration.setLayouts(0, layout);
		getView().setNodeLayout(layout);    	
    }
    
    /**
     * The per-container setters are not recorded in the CSS configuration, and apply does not
     * compare them.
     */
    public void setLayouts(IlpRepresentationObject containerObject, int autoLayout, IlvGraphLayout graphLayout) {
        getView().setGraphLayouts(containerObject, autoLayout, graphLayout);
    }
    
    public void setLayouts(IlpRepresentationObject containerObject, IlvGraphLayout[] graphLayouts) {
        getView().setGraphLayouts(containerObject, graphLayouts);
    }
    
    public IlvGraphLayout[] getLayouts(IlpRepresentationObject containerObject) {
        return getView().getGraphLayouts(containerObject);
    }
    
    public IlvGraphLayout getLayouts(int autoLayout, IlpRepresentationObject containerObject) {
        return getView().getGraphLayouts(containerObject, autoLayout);
    }

    public void setAutoLayoutIndex(IlpRepresentationObject containerObject, int autoLayout) {
        getView().setAutoLayoutIndex(containerObject, autoLayout);
    }
    
    public int getAutoLayoutIndex(IlpRepresentationObject containerObject) {
        return getView().getAutoLayoutIndex(containerObject);
    }
    
    public void setUsePerObjectParameters(boolean flag) {
        getCssConfiguration().setUsePerObjectParameters(flag);

        // The flag reaches the view at once; apply pushes it again each time it runs.
        IlpGraphUtilities.setUseGraphLayoutPerObjectProperties(getView(), flag);
    }
    public boolean isUsePerObjectParameters() {
        return getCssConfiguration().isUsePerObjectParameters();
    }
    protected void customizeContainerGraphic(IlpRepresentationObject object) {
        if (isRendererEnabled()) {
            IlpContainerGraphic target = getView().getContainerGraphic(object);
            // Only sub-network containers receive layouts, and they get a fresh configuration
            // filled from CSS for this object.
            if (target instanceof IlpSubNetworkContainerGraphic) {
                IlpGraphLayoutCSSConfiguration configuration = new IlpGraphLayoutCSSConfiguration();
                getView().getViewCSSContext().customizeBean(object, null, rendererPseudoClass, configuration);
                IlvGraphLayout[] graphLayouts = configuration.getLayouts();
                int autoLayoutIndex = configuration.getAutoLayoutIndex();
                getView().setAutoLayoutIndex(object, autoLayoutIndex);
                getView().setGraphLayouts(object, graphLayouts);
            }
        }
    }
    
    protected void customizeGraphic(IlpRepresentationObject model, IlpGraphic target, IlpGraphicRendererContext context) {
    	// Without a layout proxy the graphic cannot be laid out, so the method throws at the end
    	// instead.
    	IlvGraphic layoutProxy = getView().getLayoutProxy(target);
    	if(layoutProxy != null){
    		// Every node layout attached to the graphic's grapher gets its own CSS parameters, not
    		// just the current one.
    		Collection nodeLayouts = getView().getGrapherForCreateGraphic(model, null).getAttachedNodeLayouts();
    		IlvGraphLayout nodeLayout = getNodeLayout();
    		Iterator it = nodeLayouts.iterator();
    		IlvGraphLayout curNodeLayout;
    		while(it.hasNext()){
    			String[] cssPseudoClasses;
    			curNodeLayout = (IlvGraphLayout)it.next();
    			cssPseudoClasses = IlpGraphLayoutUtilities.getPseudoClasses(curNodeLayout.getClass(), rendererPseudoClass[0]);
    			String[] cp = context.getPseudoClasses();
    			String[] pseudos = null;
    			// Layout-class pseudo classes come first: two layout pseudo classes and one
    			// context pseudo class give an array of three in that order.
    			if (cp.length > 0) {
		            pseudos = new String[cssPseudoClasses.length + cp.length];
		            System.arraycopy(cssPseudoClasses, 0, pseudos, 0, cssPseudoClasses.length);
		            System.arraycopy(cp, 0, pseudos, cssPseudoClasses.length, cp.length);
    			} else {
    				pseudos = cssPseudoClasses;
    			}
    			IlpGraphLayoutParameters glp = getLayoutParameters(curNodeLayout.getClass());
    			getView().getViewCSSContext().customizeBean(model, null, pseudos, glp);

    			// Only when apply reports a change and this is the view's current node layout is
    			// the layout rerun.
    			if(glp.apply(curNodeLayout, model, layoutProxy)){
    				if(curNodeLayout == nodeLayout){
    					getView().optimizeLayout();
    				}
    			}
    		}
    	}
    	else{
    		throw new IllegalArgumentException("Graphic is not visible yet."+
    		" Impossible to get the layout proxy object.");
    	}
    }

    /*
     * Call when you explicitly change the CSS configuration.
     */
	public void apply() {
		// Tracks whether the auto layout index changed, so the layout is optimized only when
		// something differs.
		boolean layoutChanged = false;
		IlpGraphView view = getView();
		int autoLayoutIndex = view.getAutoLayoutIndex();
		if(autoLayoutIndex != cssConfiguration.getAutoLayoutIndex()){
	    	view.setAutoLayoutIndex(cssConfiguration.getAutoLayoutIndex());
	    	layoutChanged = true;
		}
		boolean nodeLayoutChanged = false;
	    IlvGraphLayout[] layouts = view.getGraphLayouts();
	    IlvGraphLayout[] newLayouts = cssConfiguration.getLayouts();
	    if(layouts.length ==  newLayouts.length){
	    	// Layouts are compared by identity, slot by slot: a view holding [A, B] against a
	    	// record holding [A, C] stops at index 1 as changed.
	    	for(int i = 0; i < layouts.length && !nodeLayoutChanged; i++){
	    		nodeLayoutChanged = layouts[i] != newLayouts[i];
	    	}
	    }
	    else{
	    	// A different array length always counts as changed, and the record's layouts replace
	    	// the view's layouts.
	    	nodeLayoutChanged = true;
	    }
	    if(nodeLayoutChanged){
	    	view.setGraphLayouts(newLayouts);
	    }
	    IlpGraphUtilities.setUseGraphLayoutPerObjectProperties(view, isUsePerObjectParameters());
	    
	    // Either kind of change triggers one optimizeLayout; if nothing changed, the view is left
	    // as it is.
	    if(layoutChanged || nodeLayoutChanged){
	    	getView().optimizeLayout();
	    }
	}
    
    public void reset() {
    	getCssConfiguration().reset();
    	// Reset returns the record to its defaults first, so apply then pushes those defaults to
    	// the view.
    	apply();
    }
    
    public String getCSSID() {
        return "GraphLayout";
    }
    
	private IlpGraphLayoutCSSConfiguration getCssConfiguration() {
	    return cssConfiguration;
	}

	public void applyDeclarations(IlvCSSBeans beansManager, IlvCSSModel model, Object context) {
		// The first pass builds a layout bean from the declarations, with no existing bean to
		// fill.
		IlvGraphLayout gl = (IlvGraphLayout)beansManager.createBeanAndApplyDeclarations(
				model, context, this, null, true,
				IlpCSSConstants.EMPTY_STRING_ARRAY);
		IlpGraphLayoutCSSConfiguration glc = getCssConfiguration();
		// The record is cleared before the second pass, so settings left out of the new
		// declarations fall back to defaults.
		glc.reset();
		glc = (IlpGraphLayoutCSSConfiguration)beansManager.createBeanAndApplyDeclarations(
			model, context, this, glc, true,
			IlpCSSConstants.EMPTY_STRING_ARRAY);
		// A declared layout replaces the record's layouts with a one-element array, and apply then
		// syncs the view.
		if (gl != null)
			glc.setLayouts(new IlvGraphLayout[] { gl });
		apply();
	}	
}
