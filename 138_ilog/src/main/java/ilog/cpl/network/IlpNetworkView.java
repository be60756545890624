package ilog.cpl.network;

import ilog.cpl.IlpNetwork;
import ilog.cpl.graph.IlpGraphSelectionModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graph.css.internal.IlpGraphViewCSSContext;
import ilog.cpl.graph.internal.IlpGraphVisibleModel;
import ilog.cpl.graph.internal.IlpLastListener;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.views.IlpLayer;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton;
import ilog.cpl.network.css.internal.IlpNetworkViewCSSContext;
import ilog.cpl.network.internal.IlpNetworkVisibleModel;
import ilog.cpl.network.renderer.IlpBackgroundsRenderer;
import ilog.cpl.network.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.network.renderer.IlpInteractorRenderer;
import ilog.cpl.network.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.network.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.network.renderer.IlpOverviewRenderer;
import ilog.cpl.network.renderer.IlpPositioningRenderer;
import ilog.cpl.network.renderer.IlpToolBarRenderer;
import ilog.cpl.network.renderer.IlpViewRenderer;
import ilog.cpl.network.renderer.IlpZoomingRenderer;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.composite.IltcLayer;
import ilog.views.IlvManagerView;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Network flavour of the graph view. It supplies network node and link defaults, a network
 * selection model, network renderers and a style manager held in this class.
 */
public class IlpNetworkView extends IlpGraphView {

	@Override
    protected Logger getViewLogger() { return IlpNetworkLoggers.ilog_cpl_network_view; }
	
	
	@Override
	public Class getGraphicComponentClass() {
		return IlpNetwork.class;
	}

	@Override
	protected Class getDefaultNodeClass() {
		return IlpDefaultNetworkNode.class;
	}

	@Override
	protected Class getDefaultLinkClass() {
		return IlpDefaultNetworkLink.class;
	}
	
	@Override
	protected IlpGraphViewCSSContext createViewCSSContext() {
		return new IlpNetworkViewCSSContext(this, null);
	}

	@Override
	protected IlpGraphVisibleModel createVisibleModel() {
		// Returns null while no model is set. A model that is not an IlpMutableNetworkModel makes
		// the cast throw ClassCastException.
		if (null == getModel())
			return null;
		return new IlpNetworkVisibleModel((IlpMutableNetworkModel)getModel());
	}

	/** 
	Returns the name of the class of the button to create for an
	action defined by its action type name.
	<p>
	By default, this method returns the name of the class
	<code>ilog.cpl.network.action.toolbar.IlpNetwork</code><i>ActionType</i><code>Button</code>
	if this class exists, or calls the same method in the 
	superclass using the same action type name otherwise.
	
	@param actionType The action type name.
	@return The class name of the button to create.
	*/
	@Override
	public String getToolBarButtonClassFromActionType(String actionType) {
		// For example, action type "Select" gives
		// "ilog.cpl.network.action.toolbar.IlpNetworkSelectButton".
		String className = "ilog.cpl.network.action.toolbar." + "IlpNetwork" + actionType + "Button";
		try {
			// Loading only tests whether the class exists; the loaded class is not kept. Only
			// ClassNotFoundException leads to the superclass lookup; any other failure propagates.
			IlpServiceUtilities.loadClass(getContext(), className);
		}
		catch (ClassNotFoundException ex) {
			className = null;
		}
		return className != null ?
				className : super.getToolBarButtonClassFromActionType(actionType);
	}
	
	/** 
	Creates and returns the component that will be used 
	to represent the given action in a toolbar.
	<p> 
	The default implementation creates and returns a new instance of
	{@link IlpNetworkInteractorButton}.
	
	@param action The action to create a button for.
	
	@return The component created for the action.
	*/
	@Override
	public Object createToolBarButtonFromAction(Action action) {
		AbstractButton button = new IlpNetworkInteractorButton();
		button.setAction(action);
		// Interactor actions keep a reference back to the button created for them.
		if (action instanceof IlpGraphInteractorAction)
			((IlpGraphInteractorAction)action).setButton(button);
		return button;
	}
	
	// ==========================================================================
	
	public IlpNetworkSelectionModel getSelectionModel() {
		// Cast holds only while the installed selection model is an IlpNetworkSelectionModel,
		// which createGraphSelectionModel supplies by default.
		return (IlpNetworkSelectionModel)getGraphSelectionModel();
	}
		
	@Override
	protected IlpGraphSelectionModel createGraphSelectionModel() {
		return new IlpDefaultNetworkSelectionModel();
	}
	
    /** 
    Sets the selection model for this view to <i>newModel</i>.
    */
	@Override
    public void setGraphSelectionModel(IlpGraphSelectionModel newModel) {
		IlpGraphSelectionModel oldModel = getGraphSelectionModel();
		// Same instance: returning here keeps the listener from being removed and registered
		// again.
		if (newModel == oldModel)
			return;
		IlpNetworkLoggers.ilog_cpl_network_selection.log(
				Level.FINE, 
				"replacing selection model {0} with {1}",
				new Object[] {oldModel, newModel});
		// Created once and shared by every model this view is attached to, so removal from the old
		// model finds the same instance.
		if (null == selectionModelListener) 
			selectionModelListener = new ViewSelectionListener();
        // Order matters: detach from the old model, swap, then attach to the new one, so only the
        // installed model drives the view. Both casts throw ClassCastException for a selection
        // model that is not a network one.
        if (null != oldModel)
        	((IlpNetworkSelectionModel)oldModel).removeNetworkSelectionListener(selectionModelListener);
        super.setGraphSelectionModel(newModel);
		if (null != newModel) 
			((IlpNetworkSelectionModel)newModel).addNetworkSelectionListener(selectionModelListener);
    }
    
    protected NetworkSelectionListener selectionModelListener;
    
    /**
     * Mirrors selection model events onto the view's per-object selected state.
     */
    private class ViewSelectionListener
    implements NetworkSelectionListener, IlpLastListener {
		public void objectsAdded(NetworkSelectionEvent e) {
			IlpRepresentationObject[] objects = e.getObjects();
			for (int i=0; i<objects.length; i++) {
				// The model is asked again at delivery time; an object deselected since the event
				// was fired is left unmarked.
				if (!getGraphSelectionModel().
						isRepresentationObjectSelected(objects[i])) 
						continue;
				setViewSelected(objects[i], true);
			}
		}
		
		public void objectsRemoved(NetworkSelectionEvent e) {
			IlpRepresentationObject[] objects = e.getObjects();
			for (int i=0; i<objects.length; i++) {
				// Objects that are selected again by delivery time keep their selected state.
				if (getGraphSelectionModel().
						isRepresentationObjectSelected(objects[i])) continue;
				setViewSelected(objects[i], false);
			}
		}
    } 

	// ==========================================================================
    
	public IlpNetworkView(IlpContext context) {
		super(context);
	}
	
	// ==========================================================================
	
	@Override
	protected void initRenderers() {
		// Replaces the superclass renderers with the network ones; every renderer kind is set
		// here.
		setToolBarRenderer(new IlpToolBarRenderer());
		setViewRenderer(new IlpViewRenderer());
		setOverviewRenderer(new IlpOverviewRenderer());
		setInteractorRenderer(new IlpInteractorRenderer());
		setZoomingRenderer(new IlpZoomingRenderer());
		setGraphLayoutRenderer(new IlpGraphLayoutRenderer());
		setLinkLayoutRenderer(new IlpLinkLayoutRenderer());
		setLabelLayoutRenderer(new IlpLabelLayoutRenderer());
		setBackgroundsRenderer(new IlpBackgroundsRenderer());
		setPositioningRenderer(new IlpPositioningRenderer());
	}

	/**
	 * Same as setNodeRenderer. getNetworkRenderer casts the node renderer back, so a node renderer
	 * of another type makes that getter throw.
	 */
	public void setNetworkRenderer(IlpNetworkRenderer nodeRenderer) {
		setNodeRenderer(nodeRenderer);
	}

	/**
	 Returns whether the collection of objects identified by <i>tag</i> 
	 should be rendered in the view.
	 
	 @param tag The layer tag identifying the objects to render.
	 @return <code>true</code> if the objects are rendered, <code>false</code> 
	 otherwise.
	 */
	public boolean isVisible(IlpLayer tag) {
		// Tag must be an IltcLayer, otherwise the cast throws ClassCastException.
		return getCompositeGrapher().isVisible((IltcLayer)tag);
	}
	
	/**
	 Sets whether the collection of objects identified by <i>tag</i> 
	 should be rendered in the view.
	 
	 @param tag The layer tag identifying the objects to render.
	 @param visible <code>true</code> to show the objects.
	 @see #isVisible
	 */
	public void setVisible(IlpLayer tag, boolean visible) {
		getCompositeGrapher().setVisible((IltcLayer)tag, visible);
	}
	
	/**
	 Returns whether the collection of objects identified by <i>tag</i> 
	 should be rendered in the view.
	 
	 @param tag The layer tag identifying the objects to render.
	 @param ilvManagerView The view, ignored.
	 @return <code>true</code> if the objects are rendered, <code>false</code> 
	 otherwise.
	 */
	public boolean isVisible(IlpLayer tag, IlvManagerView ilvManagerView) {
		// The view argument is ignored; visibility is per layer for the whole grapher.
		return getCompositeGrapher().isVisible((IltcLayer)tag);
	}
	
	/**
	 Sets whether the collection of objects identified by <i>tag</i> 
	 should be rendered in the view.
	 
	 @param tag The layer tag identifying the objects to render.
	 @param ilvManagerView The view, ignored.
	 @param visible <code>true</code> to show the objects.
	 @see #isVisible
	 */
	public void setVisible(IlpLayer tag, IlvManagerView ilvManagerView, boolean visible) {
		getCompositeGrapher().setVisible((IltcLayer)tag, visible);
	}

	/**
	 * getStyle() and getStyle(IlpRepresentationObject) read the field directly, while the other
	 * getStyle overloads go through getStyleManager(). An override of getStyleManager therefore
	 * affects only the latter. With no manager set, all of them throw NullPointerException.
	 */
	@Override
    public IlpGraphicViewStyleManager getStyleManager() { return configuration;	}
	
	@Override
	public void setStyleManager(IlpGraphicViewStyleManager config) { configuration = config; }
    
	@Override
    public IlpStyle getStyle() { return configuration.getStyle();}
    
	@Override
    public IlpStyle getStyle(IlpRepresentationObject o) { return configuration.getStyle(o); }
    
	@Override
    public IlpStyle getStyle(IlpObject o) { return getStyleManager().getStyle(o); }
    
	@Override
    public IlpStyle getStyle(IlpClass ipClass) { return getStyleManager().getStyle(ipClass); }
    
	@Override
    public IlpStyle getStyle(Class cls) { return getStyleManager().getStyle(cls); }
    
	public IlpNetworkRenderer getNetworkRenderer() {
		return (IlpNetworkRenderer)getNodeRenderer();
	}
		
}
