/*
 * Specializes the generic graph view for equipment objects by overriding its factory hooks. The
 * view then builds an equipment visible model, equipment default nodes and links, an equipment CSS
 * context, an equipment selection model and equipment toolbar buttons. setGraphSelectionModel
 * accepts only equipment selection models. It moves one private listener from the old model to the
 * new one, and that listener copies selection changes onto the drawn objects through
 * setViewSelected. Layer visibility calls go to the composite grapher, and style lookups go to the
 * configuration style manager held by the view.
 */
package ilog.cpl.equipment;

import ilog.cpl.IlpEquipment;
import ilog.cpl.equipment.action.toolbar.IlpEquipmentInteractorButton;
import ilog.cpl.equipment.css.internal.IlpEquipmentViewCSSContext;
import ilog.cpl.equipment.internal.IlpEquipmentVisibleModel;
import ilog.cpl.equipment.renderer.IlpBackgroundsRenderer;
import ilog.cpl.equipment.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpInteractorRenderer;
import ilog.cpl.equipment.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpOverviewRenderer;
import ilog.cpl.equipment.renderer.IlpPositioningRenderer;
import ilog.cpl.equipment.renderer.IlpToolBarRenderer;
import ilog.cpl.equipment.renderer.IlpViewRenderer;
import ilog.cpl.equipment.renderer.IlpZoomingRenderer;
import ilog.cpl.graph.IlpGraphSelectionModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graph.css.internal.IlpGraphViewCSSContext;
import ilog.cpl.graph.internal.IlpGraphVisibleModel;
import ilog.cpl.graph.internal.IlpLastListener;
import ilog.cpl.graph.util.IlpRelativePositionUtil;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpLayer;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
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
 * <code>IlpEquipmentView</code> defines a graph view containing equipment
 * objects. It uses an equipment selection model, equipment nodes and links
 * by default, and equipment-specific toolbar buttons.
 */
public class IlpEquipmentView extends IlpGraphView {

	@Override
	protected Logger getViewLogger() {
		return IlpEquipmentLoggers.ilog_cpl_equipment_view;
	}

	@Override
	public Class getGraphicComponentClass() {
		return IlpEquipment.class;
	}
	
	@Override
	protected Class getDefaultNodeClass() {
		return IlpDefaultEquipmentNode.class;
	}

	@Override
	protected Class getDefaultLinkClass() {
		return IlpDefaultEquipmentLink.class;
	}

	@Override
	protected IlpGraphViewCSSContext createViewCSSContext() {
		return new IlpEquipmentViewCSSContext(this, null);
	}

	/**
	 * @see ilog.cpl.graph.IlpGraphView#createVisibleModel()
	 */
	@Override
	protected IlpGraphVisibleModel createVisibleModel() {
		// With no model yet there is nothing to wrap, so null is returned; otherwise the model
		// must be an IlpMutableEquipmentModel or the cast throws ClassCastException.
		if (null == getModel()) {
			return null;
		}
		return new IlpEquipmentVisibleModel((IlpMutableEquipmentModel)getModel());
	}

	/**
	 * @see ilog.cpl.graph.IlpGraphView#getToolBarButtonClassFromActionType(java.lang.String)
	 */
	@Override
	public String getToolBarButtonClassFromActionType(String actionType) {
		// Builds a class name from the action type, so "EditGroup" gives
		// ilog.cpl.equipment.action.toolbar.IlpEquipmentEditGroupButton; when loading it through
		// the context fails, className becomes null and the superclass picks the button class
		// instead.
		String className = "ilog.cpl.equipment.action.toolbar.IlpEquipment" +
		actionType +
		"Button";
		try {
		    IlpServiceUtilities.loadClass(getContext(), className);
		} catch (ClassNotFoundException e) {
		    className = null;
		}
		return (className != null) ? className :
			super.getToolBarButtonClassFromActionType(actionType);
	}

    /**
     * Specialized to create an IlpEquipmentInteractorButton.
     *
     * @param action the action to be represented by the button.
     * @see IlpEquipmentInteractorButton
     */
	@Override
	public Object createToolBarButtonFromAction(Action action) {
	    // Every action, whatever its type, gets an IlpEquipmentInteractorButton; interactor
	    // actions also receive the button so they can reach it from their side.
	    AbstractButton button = new IlpEquipmentInteractorButton();
	    button.setAction(action);
	    if (action instanceof IlpGraphInteractorAction) {
	        ((IlpGraphInteractorAction)action).setButton(button);
	    }
	    return button;
	}

	/**
	 * @return the IlpEquipmentSelectionModel
	 */
	public IlpEquipmentSelectionModel getSelectionModel() {
		// The cast relies on the installed model being an IlpEquipmentSelectionModel, the only
		// kind setGraphSelectionModel accepts.
		return (IlpEquipmentSelectionModel) getGraphSelectionModel();
	}

	@Override
	protected IlpGraphSelectionModel createGraphSelectionModel() {
		return new IlpDefaultEquipmentSelectionModel();
	}
	
	@Override
	public void setGraphSelectionModel(IlpGraphSelectionModel model) {
		// A null argument also fails this instanceof test, so it throws IllegalArgumentException
		// just like a model of the wrong kind.
		if (!(model instanceof IlpEquipmentSelectionModel)) {
			throw new IllegalArgumentException("Invalid selection model");
		}
		IlpGraphSelectionModel previousModel = getGraphSelectionModel();
	
		// Setting the model already installed does nothing, which keeps the listener from being
		// added to the same model twice.
		if (model == previousModel) {
			return;
		}
		IlpEquipmentLoggers.ilog_cpl_equipment_selection.log(Level.FINE,
				"replacing selection model {0} with {1}", //$NON-NLS-1$
				new Object[] { previousModel, model });
	
		// The listener is created once and reused, so the instance removed from the previous model
		// is the one that was added to it.
		if (null == selectionListener) {
			selectionListener = new ViewSelectionListener();
		}
		if (previousModel != null) {
			((IlpEquipmentSelectionModel)previousModel).removeEquipmentSelectionListener(selectionListener);
		}
		// The listener leaves the old model before the superclass swaps models and joins the new
		// one after, so events from the old model no longer reach this view.
		super.setGraphSelectionModel(model);
		if (model != null) {
			((IlpEquipmentSelectionModel)model).addEquipmentSelectionListener(selectionListener);
		}
	}
	
	
	/**
	 * Creates an equipment view with the specified context.
	 * @param context
	 */
	public IlpEquipmentView(IlpContext context) {
		super(context);
	}
	
	/**
	 * Installs a fresh renderer for each aspect of the view; each call replaces whatever renderer
	 * the superclass would otherwise use for that aspect.
	 */
	@Override
	protected void initRenderers() {
		// ToolBar creation
		setToolBarRenderer(new IlpToolBarRenderer());
		// View creation
		setViewRenderer(new IlpViewRenderer());
		setOverviewRenderer(new IlpOverviewRenderer());
		// Interactor creation
		setInteractorRenderer(new IlpInteractorRenderer());
		// Zooming
		setZoomingRenderer(new IlpZoomingRenderer());
		// Graph layout
		setGraphLayoutRenderer(new IlpGraphLayoutRenderer());
		// Link layout
		setLinkLayoutRenderer(new IlpLinkLayoutRenderer());
		// Label layout
		setLabelLayoutRenderer(new IlpLabelLayoutRenderer());
		// Backgrounds
		setBackgroundsRenderer(new IlpBackgroundsRenderer());
		// Positioning
		setPositioningRenderer(new IlpPositioningRenderer());
	}
	
	// ************** relative position ***********************
	
	  public IlpPosition getRelativePosition(IlpPoint position,
			  IlpRepresentationObject representationObject) {
	    // Delegates the computation to IlpRelativePositionUtil, passing this view along with the
	    // point and the representation object.
	    return IlpRelativePositionUtil.GetRelativePosition(position, 
	    		representationObject, this);
	  }
	  
	//**************************************************************
	// Layers
	//**************************************************************

    /**
     * Returns the visibility of the specified <code>layer</code> for this view.
     * @param layer the layer.
     */
    public boolean isVisible(IlpLayer layer) {
        // The layer must be an IltcLayer or the cast throws ClassCastException; visibility is read
        // from and written to the composite grapher.
        return (getCompositeGrapher().isVisible((IltcLayer) layer));
    }

    /**
     * Sets the visibility of the specified <code>layer</code> to
     * <code>isVisible</code>.
     * @param layer the layer.
     */
    public void setVisible(IlpLayer layer, boolean isVisible) {
        getCompositeGrapher().setVisible((IltcLayer) layer, isVisible);
    }

    /**
     * Returns the visibility of the specified <code>layer</code> for this view.
     * The manager <code>view</code> is not taken into account.
     * @param layer the layer.
     */
    public boolean isVisible(IlpLayer layer,
                             IlvManagerView view) {
        // Gives the same answer as isVisible(layer), because the manager view argument is ignored.
        return (getCompositeGrapher().isVisible((IltcLayer) layer));
    }

    /**
     * Sets the visibility of the specified <code>layer</code> to
     * <code>isVisible</code> for this view. The manager <code>view</code>
     * is not taken into account.
     * @param layer the layer.
     */
    public void setVisible(IlpLayer layer,
    					   IlvManagerView view,
                           boolean isVisible) {
    	// Same effect as setVisible(layer, isVisible); the manager view argument is ignored.
    	getCompositeGrapher().setVisible((IltcLayer) layer, isVisible);

    }

    // ************** configuration ***********************************
    
  	@Override
  	public IlpGraphicViewStyleManager getStyleManager() {
  		// Returns the configuration field exactly as last set by setStyleManager.
  		return configuration;
  	}
  	
  	@Override
  	public void setStyleManager(IlpGraphicViewStyleManager configuration) {
  		this.configuration = configuration;
  	}
  	
  	@Override
  	public IlpStyle getStyle() {
  		// This overload and getStyle(IlpRepresentationObject) read the configuration field
  		// directly, while the other three go through getStyleManager, so a subclass overriding
  		// getStyleManager changes only those three; a null configuration makes every overload
  		// throw NullPointerException.
  		return configuration.getStyle();
  	}

  	@Override
  	public IlpStyle getStyle(IlpRepresentationObject o) {
  		return configuration.getStyle(o);
  	}

  	@Override
  	public IlpStyle getStyle(IlpObject o) {
  		return getStyleManager().getStyle(o);
  	}

  	@Override
  	public IlpStyle getStyle(IlpClass c) {
  		return getStyleManager().getStyle(c);
  	}

  	@Override
  	public IlpStyle getStyle(Class c) {
  		return getStyleManager().getStyle(c);
  	}	
   
    // ************** private ******************************************

	private EquipmentSelectionListener selectionListener;

	/**
	 * Mirrors changes of the equipment selection model onto the view; one instance is moved from
	 * model to model as models are replaced.
	 */
	private class ViewSelectionListener implements EquipmentSelectionListener, IlpLastListener {

		public void objectsAdded(EquipmentSelectionEvent e) {
			IlpRepresentationObject[] objects = e.getObjects();
			for (int i = 0; i < objects.length; i++) {
				// An object is marked selected in the view only if the model still reports it
				// selected when the event is handled.
				if (getGraphSelectionModel().isRepresentationObjectSelected(objects[i])) {
                                    setViewSelected(objects[i], true);
                                }
			}
		}

		public void objectsRemoved(EquipmentSelectionEvent e) {
			IlpRepresentationObject[] objects = e.getObjects();
			for (int i = 0; i < objects.length; i++) {
                            // Mirror of objectsAdded: the mark is cleared only if the model no
                            // longer reports the object selected, so an object reselected in the
                            // meantime stays marked.
                            if (!getGraphSelectionModel().isRepresentationObjectSelected(objects[i])) {
                                setViewSelected(objects[i], false);
                            }
			}
		}
	}
}
