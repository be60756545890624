package ilog.tgo.faces.graph.dhtml.event.internal;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphHandler;
import ilog.cpl.graph.IlpGraphHandlerWithDataSource;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.model.IltObject;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.util.IlvResourceUtil;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * The object action implementation for a graph view.
 */
public class IltFacesObjectActionImpl {

	public static enum StateChangeFlags {
		SELECTION, IMAGE_REFRESH;
	}

	public static final String IMAGE_MODE_PARAM = "imageMode";

	/** key for the rendering context factory */
	public static final String RENDERER_CONTEXT_FACTORY_KEY = "__selection__rendererContextFactory__";

	/** Attribute key for the graph view. */
	public static final String GRAPH_KEY = "graphView";
	/** Attribute key for the request transformer. */
	public static final String REQ_TRANSFORMER_KEY = "requestTransformer";
	/** Attribute key for the view bounding box. */
	public static final String VIEW_BBOX_KEY = "viewBBox";
	/**
	 * Attribute key for the last object selected ID.
	 */
	public static final String LAST_SELECTED_OBJECT_KEY = "__ILOG_selection_last_object_selected";

	/** Request parameter for the info provider method binding expression. */
	public static final String INFO_PROVIDER_MB_KEY = "infoProviderMB";
	/** Request parameter for the process action method binding expression. */
	public static final String PROCESS_ACTION_MB_KEY = "objectActionMB";
	/** Session key prefix marking an expression that a renderer wrote into a page. */
	public static final String PAGE_EXPRESSION_KEY = "__ILOG_page_expression__";

	/** default instance. */
	public static final IltFacesObjectActionImpl DEFAULT_ACTION = new IltFacesObjectActionImpl();

	/**
	 * Records an expression that a renderer writes into a page, so that the
	 * requests of this session may send it back to be evaluated.
	 * 
	 * @return the expression.
	 */
	public static String RegisterExpression(FacesContext context_, String expr_) {
		context_.getExternalContext().getSessionMap().put(PAGE_EXPRESSION_KEY + expr_, Boolean.TRUE);
		return expr_;
	}

	/**
	 * @return true if a renderer wrote the expression into a page of this
	 *         session, false for any other expression a request carries.
	 */
	public static boolean IsRegisteredExpression(FacesContext context_, String expr_) {
		return context_.getExternalContext().getSessionMap().containsKey(PAGE_EXPRESSION_KEY + expr_);
	}

	/**
	 * Process the object action at the specified point.
	 * 
	 * @param view_
	 *            graph view.
	 * @param modelX_
	 *            x-coordinate in model space.
	 * @param modelY_
	 *            y-coordinate in model space.
	 * @return true if the action was processed, false otherwise.
	 */
	public boolean processObjectAction(IlpGraphView view_, int modelX_, int modelY_) {
		boolean bProcessed = false;
		IlpManagerView manager = view_.getManagerView();
		IlpRepresentationObject obj = view_.getRepresentationObject(new IlpPoint(modelX_, modelY_));
		if (null != obj) {
			// simulate a button 1 press and release on the object
			IlpInteractor defaultInteractor = ((IlpGraphController) view_.getController())
			        .getCompleteObjectInteractor(obj);
			IlpDefaultObjectInteractionContext context = new IlpDefaultObjectInteractionContext(view_, obj);
			bProcessed = defaultInteractor.processEvent(context, new MouseEvent(manager,
			        MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, modelX_, modelY_, 1, false,
			        MouseEvent.BUTTON1));
			bProcessed |= defaultInteractor.processEvent(context, new MouseEvent(manager,
			        MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, modelX_, modelY_, 1, false,
			        MouseEvent.BUTTON1));
		}
		return bProcessed;
	}

	/**
	 * Process the object action from a method binding expression contained as a
	 * parameter in the request; an expression that no renderer wrote into a page
	 * of the session is ignored and the default object action is processed.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The view..
	 * @param modelX_
	 *            click location, model x-coordinate.
	 * @param modelY_
	 *            click location, model y-coordinate.
	 * @return true if the action was performed successfully, false otherwise.
	 */
	public static boolean ProcessMethodBindingObjectAction(HttpServletRequest request_, IlpGraphView graphView_, int modelX_,
	        int modelY_) throws ServletException {
		boolean bProcessed = false;
		FacesContext context = FacesContext.getCurrentInstance();
		if (null == context) {
			String exceptionMsg = IlvResourceUtil.getCurrentLocaleString(IltFacesObjectActionImpl.class, "facesContextNotCreated");
			throw new ServletException(exceptionMsg);
		}
		try {
			String mbExpr = request_.getParameter(PROCESS_ACTION_MB_KEY);
			if (null != mbExpr && mbExpr.length() > 0 && IsRegisteredExpression(context, mbExpr)) {
				Class[] paramTypes = { IlpGraphView.class, int.class, int.class };
				MethodBinding mb = context.getApplication().createMethodBinding(mbExpr, paramTypes);
				Object[] params = null;
				synchronized (graphView_.getManagerView()) {
					params = new Object[] { graphView_, new Integer(modelX_), new Integer(modelY_) };
					Boolean processed = (Boolean) mb.invoke(context, params);
					if (null != processed) {
						bProcessed = processed.booleanValue();
					}
				}
			} else {// process object action
				synchronized (graphView_.getManagerView()) {
					bProcessed = DEFAULT_ACTION.processObjectAction(graphView_, modelX_, modelY_);
				}
			}
		} catch (ClassCastException ex) {
			IlvFacesUtil.log(ex, Level.WARNING);
		}
		return bProcessed;
	}

	/**
	 * Select/deselect an object under the mouse cursor depending on the toggle
	 * mode.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The graph view.
	 * @param modelX_
	 *            click location, model x-coordinate.
	 * @param modelY_
	 *            click location, model y-coordinate.
	 * @param toggleMode_
	 *            indicates whether to toggle the object under the cursor or not.
	 * @return the representation object found.
	 */
	public static IlpRepresentationObject ProcessObjectSelection(HttpServletRequest request_, IlpGraphView graphView_, int modelX_,
	        int modelY_, boolean toggleMode_) {
		IlpRepresentationObject objectSelected = graphView_.getRepresentationObject(new IlpPoint(modelX_, modelY_));
		if (toggleMode_) {// toggle selection
			if (null != objectSelected && IsSelectable(graphView_, objectSelected)) {
				synchronized (graphView_.getManagerView()) {
					try {
						graphView_.startDelayingUpdates();
						if (graphView_.isRepresentationObjectSelected(objectSelected)) {
							graphView_.removeSelectionRepresentationObject(objectSelected);
						} else {
							graphView_.addSelectionRepresentationObject(objectSelected);
						}
					} finally {
						graphView_.endDelayingUpdates();
					}
				}
			}
		} else {// (re)select object
			if (null != objectSelected) {
				if (IsSelectable(graphView_, objectSelected)) {
					synchronized (graphView_.getManagerView()) {
						try {
							graphView_.startDelayingUpdates();
							graphView_.clearSelection();
							graphView_.addSelectionRepresentationObject(objectSelected);
						} finally {
							graphView_.endDelayingUpdates();
						}
					}
				}
			} else {// deselect all
				synchronized (graphView_.getManagerView()) {
					try {
						graphView_.startDelayingUpdates();
						graphView_.clearSelection();
					} finally {
						graphView_.endDelayingUpdates();
					}
				}
			}
		}
		return objectSelected;
	}

	public static boolean IsSelectable(IlpGraphView graphView_, IlpRepresentationObject object_) {
		boolean bSelectable = false;
		bSelectable = graphView_.getStyle(object_).getBoolean(IltObject.IsSelectable);
		return bSelectable;
	}

	public static boolean IsMovable(IlpGraphView graphView_, IlpRepresentationObject object_) {
		boolean bMovable = false;
		bMovable = graphView_.getStyle(object_).getBoolean(IlpObjectKeys.IsMovable);
		bMovable &= !(object_ instanceof IlpRepresentationLink);// no link move
		return bMovable;
	}

	/**
	 * @param id_
	 *            The data source ID of the object.
	 * @param graphView_
	 *            The graph view.
	 * @return null if id does not resolve to an object in the graph.
	 */
	public static IlpRepresentationObject GetRepresentationObject(String id_, IlpGraphView graphView_) {
		IlpGraphController controller = (IlpGraphController) graphView_.getController();
		IlpGraphHandler graphHandler = controller.getGraphHandler();
		IlpRepresentationObject representationObject_ = null;
		if (graphHandler instanceof IlpGraphHandlerWithDataSource) {
			IlpGraphHandlerWithDataSource handler = (IlpGraphHandlerWithDataSource) graphHandler;
			IlpDataSource dataSource = handler.getDataSource();
			if (null != dataSource) {
				IlpObject ilpModelObject = dataSource.getObject(id_);
				if (null != ilpModelObject) {
					representationObject_ = handler.getAdapter().getRepresentationObject(ilpModelObject);
				}
			}
		}
		return representationObject_;
	}

	/**
	 * Select the object referenced by a data source ID.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The graph view.
	 * @param id_
	 *            The data source ID of the object.
	 * @return a map with the state changes to call the client JS to update
	 *         selection objects, as well as the image to ensure images are
	 *         refreshed.
	 * @see StateChangeFlags
	 */
	public static Map<StateChangeFlags, Boolean> ProcessSelectById(HttpServletRequest request_, IlpGraphView graphView_, String id_) {
		Map<StateChangeFlags, Boolean> stateUpdates = new HashMap<StateChangeFlags, Boolean>(2);
		stateUpdates.put(StateChangeFlags.SELECTION, false);
		stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, false);

		synchronized (graphView_.getManagerView()) {
			IlpRepresentationObject representationObject = GetRepresentationObject(id_, graphView_);
			if (null == representationObject) {// return, can't hit an object by ID
				return stateUpdates;
			}
			IlpObject object = representationObject.getIlpObject();
			if (graphView_.isObjectSelected(object)) {// keep only that object selected
				Collection<IlpObject> selection = graphView_.getSelectedObjects();
				Collection<IlpObject> deselectionObjects = new ArrayList<IlpObject>(selection.size());
				for (Object selectedObject : selection) {
					if (selectedObject != object) {// note: reference equality
						deselectionObjects.add((IlpObject) selectedObject);
					}
				}
				for (IlpObject objectToDeselect : deselectionObjects) {
					graphView_.removeSelectionObject(objectToDeselect);
				}
				stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, !deselectionObjects.isEmpty());
			} else if (IsSelectable(graphView_, representationObject)) {// select object
				graphView_.setSelectedObject(object);
				stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
				stateUpdates.put(StateChangeFlags.SELECTION, true);
			} else if (!graphView_.getSelectedObjects().isEmpty()) {// deselect all for a non-selectable object
				graphView_.clearSelection();
				stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
				stateUpdates.put(StateChangeFlags.SELECTION, true);
			}
		}
		return stateUpdates;
	}

	/**
	 * Select/deselect the object referenced by a data source ID. The current
	 * selection is not cleared out.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The graph view.
	 * @param id_
	 *            The data source ID of the object.
	 * @return a map with the state changes to call the client JS to update
	 *         selection objects, as well as the image to ensure images are
	 *         refreshed.
	 * @see StateChangeFlags
	 */
	public static Map<StateChangeFlags, Boolean> ProcessSelectByIdMultiple(HttpServletRequest request_, IlpGraphView graphView_, String id_) {
		Map<StateChangeFlags, Boolean> stateUpdates = new HashMap<StateChangeFlags, Boolean>(2);
		stateUpdates.put(StateChangeFlags.SELECTION, false);
		stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, false);

		synchronized (graphView_.getManagerView()) {
			IlpRepresentationObject representationObject = GetRepresentationObject(id_, graphView_);
			if (null != representationObject) {
				IlpObject object = representationObject.getIlpObject();
				if (graphView_.isObjectSelected(object)) {// de-select that object
					graphView_.removeSelectionObject(object);
					stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
				} else if (IsSelectable(graphView_, representationObject)) {// select object
					graphView_.addSelectionObject(object);
					stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
					stateUpdates.put(StateChangeFlags.SELECTION, true);
				}
			}
		}
		return stateUpdates;
	}

	/**
	 * Deselect all the selected objects.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The graph view.
	 * @return a map with the state changes to call the client JS to update
	 *         selection objects, as well as the image to ensure images are
	 *         refreshed.
	 * @see StateChangeFlags
	 */
	public static Map<StateChangeFlags, Boolean> ProcessDeselectAll(HttpServletRequest request_, IlpGraphView graphView_) {
		Map<StateChangeFlags, Boolean> stateUpdates = new HashMap<StateChangeFlags, Boolean>(2);
		stateUpdates.put(StateChangeFlags.SELECTION, false);
		stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, false);

		synchronized (graphView_.getManagerView()) {
			if (!graphView_.getSelectedObjects().isEmpty()) {
				graphView_.clearSelection();
				stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
			}
		}
		return stateUpdates;
	}

	/**
	 * Select all the visible selectable objects of the graph view.
	 * 
	 * @param request_
	 *            The request.
	 * @param graphView_
	 *            The graph view.
	 * @return a map with the state changes to call the client JS to update
	 *         selection objects, as well as the image to ensure images are
	 *         refreshed.
	 * @see StateChangeFlags
	 */
	public static Map<StateChangeFlags, Boolean> ProcessSelectAll(HttpServletRequest request_, IlpGraphView graphView_) {
		Map<StateChangeFlags, Boolean> stateUpdates = new HashMap<StateChangeFlags, Boolean>(2);
		stateUpdates.put(StateChangeFlags.SELECTION, false);
		stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, false);

		synchronized (graphView_.getManagerView()) {
			boolean bSelectionChanged = false;
			Collection<IlpRepresentationObject> objectsInView = graphView_.getVisibleObjects();
			for (Iterator iterator = objectsInView.iterator(); iterator.hasNext();) {
				IlpRepresentationObject visibleObject = (IlpRepresentationObject) iterator.next();
				IlpObject ilpObject = visibleObject.getIlpObject();
				if (IsSelectable(graphView_, visibleObject) && !graphView_.isObjectSelected(ilpObject)) {
					graphView_.addSelectionObject(ilpObject);
					bSelectionChanged = true;
				}
			}
			if (bSelectionChanged) {
				stateUpdates.put(StateChangeFlags.IMAGE_REFRESH, true);
				stateUpdates.put(StateChangeFlags.SELECTION, true);
			}
		}
		return stateUpdates;
	}

}
