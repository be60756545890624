/*
 * Serves the selection requests of a Faces graph view. Each handler gets the graph view from the
 * servlet support and locks its manager view. Most of them then swap in the transformer built from
 * the client's visible area and image size, let the IltFacesObjectActionImpl helpers change the
 * selection, and write selection rectangles, no-selection and image-refresh flags into the
 * response. The handlers read the graphView and requestTransformer properties set by
 * initializeResponseProperties. Each rectangle carries additional properties: the object
 * identifier, a movable flag and optional provider data. Select, move and image-mode server action
 * listeners are registered on and removed from the same servlet support.
 */
package ilog.tgo.faces.graph.dhtml.servlet;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graphic.internal.IlpGraphicRendererContextFactory;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.tgo.faces.IltFacesPropertyAccessor;
import ilog.tgo.faces.graph.dhtml.event.IltFacesObjectMoveActionListener;
import ilog.tgo.faces.graph.dhtml.event.IltFacesObjectSelectActionListener;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.faces.graph.dhtml.servlet.internal.IltFacesImageModeRendererContextFactory;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.servlet.ServerActionEvent;
import ilog.views.servlet.ServerActionListener;
import ilog.views.servlet.internal.IlvManagerServletUtil;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.servlet.IlvSelectionSupport;
import ilog.views.util.servlet.IlvSelectionSupport.IlvSelectionResponse;
import ilog.views.util.servlet.IlvServletPageIdUtil;
import ilog.views.util.servlet.internal.IlvServletUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is responsible for integrating the Graph TGO support within 
 * the selection processing framework of Views Faces.
 * 
 */
public class IltFacesGraphSelectionSupport extends IlvSelectionSupport {
	/**
	 * Source of the graph view, manager view, layers, Faces context and per-request lock, and the
	 * place where the three server action listeners are registered.
	 */
	private IltFacesGraphServletSupport servletSupport;

	/**
	 * Created on first installListeners call and kept, so removeListeners can unregister the same
	 * instance that was added.
	 */
	private ServerActionListener selectActionListener;

	private ServerActionListener moveActionListener;
	
	private ServerActionListener imageModeListener;


		
	/**
	 * Builds a new IltFacesGraphSelectionSupport attached to the given Graph
	 * TGO servlet support.
	 * 
	 * @param support
	 *            The IltFacesGraphServletSupport to which this
	 *            IltFacesGraphSelectionSupport support is attached.
	 */
	public IltFacesGraphSelectionSupport(IltFacesGraphServletSupport support) {
        this.servletSupport = support;	
    }

	
    /**
	 * Returns the Graph specific servlet support to which this support is
	 * attached.
	 * 
	 * @return The IltFacesGraphServletSupport to which this support is
	 *         attached.
	 */
	public IltFacesGraphServletSupport getServletSupport() {
		return servletSupport;
	}

	/**
	 * Sets the last selected object by putting it as an object attribute bound
	 * to the current HTTP session and setting the object property in the
	 * response.
	 * 
	 * @param response
	 *            The response to which the property should be added.
	 * @param request
	 *            The initial request.
	 * @param repObj
	 *            The last selected object.
	 */
	private void setLastSelectedObject(IlvSelectionResponse response,
										HttpServletRequest request, 
										IlpRepresentationObject repObj) {
		// Kept in the session under the page id so that initializeResponseProperties can read it
		// back on a later request from the same page; it is also put into the current response.
		IlvServletPageIdUtil.setSessionAttributeWithPageId(request, 
				"__ILOG_selection_last_object_selected", repObj);
		response.putProperty("__ILOG_selection_last_object_selected", repObj);
	}
		

	// Adds the visible objects to, or removes them from, the selection of the response.
	private void updateSelection(IlvSelectionResponse response, IlpGraphView view,
			Collection objects, boolean select) throws ServletException {
		// Objects absent from the view's visible set add no rectangle, even when they are
		// selected.
		Collection visibleObjects = view.getVisibleObjects();
		for (Iterator it = objects.iterator(); it.hasNext();) {
			IlpRepresentationObject object = (IlpRepresentationObject) it.next();
			if (visibleObjects.contains(object)) {
				IlvRect r = IlpGraphUtilities.getSelectionBorderRectangle(view, object);
				// An object without a selection border rectangle is skipped instead of being sent
				// as an empty region.
				if (r == null) continue;
				if (select) {
					// The rectangle is reduced to its integer bounds and sent with the object's
					// identifier, movable flag and any provider data.
					response.addToSelection(r.getBounds(),
							getAdditionalProperties(response, object));
				} 
				else {
					response.removeFromSelection(r.getBounds(),
							getAdditionalProperties(response, object));
				}

			}
		}
	}

	/**
	 * Applies the selection state of the view to the response, replacing any
	 * previous selection.
	 */
	private void applySelectionState(IlvSelectionResponse response,
			IlpGraphView view) throws ServletException {
		final IlvManagerView managerView = view.getManagerView();
		// Same monitor that the request handlers hold; Java monitors are reentrant, so calls made
		// from inside a handler do not block on it.
		synchronized (managerView) {
			// The client is told to drop all previous rectangles, so the response carries the full
			// selection rather than a change.
			response.setRemoveAll(true);
			final Collection topLevel = getTopLevelSelectedNodes(view);
			updateSelection(response, view, topLevel, true);
		}
	}

	// Returns the selected nodes whose ancestors are all expanded.
	private Collection getTopLevelSelectedNodes(IlpGraphView graphView) {  
		// Every selected object is cast to IlpRepresentationNode, so a selected object of another
		// type fails with ClassCastException.
		final Collection selectedRoObjects = graphView.getSelectedRepresentationObjects();
		if (null == selectedRoObjects || selectedRoObjects.isEmpty()) {
			return Collections.EMPTY_LIST;
		}
		
		Collection topLevel = null;
		for (Iterator itr = selectedRoObjects.iterator(); itr.hasNext();) {
			final IlpRepresentationNode repObj = (IlpRepresentationNode) itr.next();
			IlpRepresentationNode parent = repObj.getParent();
			// Walks up while each ancestor is expanded. Example: C inside B inside A; with A and B
			// expanded the walk reaches null and C is kept; with B collapsed it stops at B and C
			// is dropped.
			while (null != parent && graphView.isExpanded(parent)) {
				parent = parent.getParent();
			}
			if (null == parent) {
				if (null == topLevel) {
					topLevel = new ArrayList();
				}
				topLevel.add(repObj);
			}
		}
		// The shared empty list is immutable, so callers must not add to the result.
		return ((null == topLevel) ? Collections.EMPTY_LIST : topLevel);
	}

	private FacesContext getFacesContext(IlvSelectionResponse response) {
		// The Faces context is built from the request and response wrapped by the selection
		// response and is used to evaluate the info provider expression.
		return servletSupport.createFacesContext(response.getHttpRequest(),
				response.getHttpResponse(), false);
	}
	

	/**
	 * Handles the given request while holding the lock of the servlet support
	 * for this request.
	 * 
	 * @param request
	 *            The request to handle.
	 * @param response
	 *            The response.
	 * @throws java.io.IOException
	 * @throws ServletException
	 */
	@Override
	public boolean handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		boolean result;
		// The whole superclass handling runs under the support's lock for this request, so it is
		// serialized with any other work that takes the same lock.
		synchronized (servletSupport.getLock(request)) {
			result = super.handleRequest(request, response);
		}
		return (result);
	}

	/**
	 * Each listener is created once and reused; every call registers all three with the servlet
	 * support, with the image-mode listener first.
	 */
	public void installListeners(){
		if (null == imageModeListener) {
            imageModeListener = new ImageModeListener();
        }
        servletSupport.addServerActionListener(imageModeListener);

        if (null == selectActionListener) {
			selectActionListener = new IltFacesObjectSelectActionListener();
        }
		servletSupport.addServerActionListener(selectActionListener);

        if (null == moveActionListener) {
			moveActionListener = new IltFacesObjectMoveActionListener();
        }
        servletSupport.addServerActionListener(moveActionListener);
        
	}
	
	/**
	 * Only listeners that were created are unregistered; the fields keep their instances, so a
	 * later installListeners call reuses them.
	 */
	public void removeListeners(){
        if (null != imageModeListener) {
            servletSupport.removeServerActionListener(imageModeListener);
        }
        
        if (null != selectActionListener) {
			servletSupport.removeServerActionListener(selectActionListener);
        }
        if (null != moveActionListener) {
			servletSupport.removeServerActionListener(moveActionListener);
		}
	}
	

	// OVERRIDES

	/**
	 * 
	 * In addition to the set of properties set by the superclass, the
	 * following entries are added to the response properties:
	 * <UL>
	 * 	<LI>graphView : The graph view used to process the selection.</li>  
	 * 	<LI>requestTransformer : The transformer computed from the bounding box and size received in the request.</li> 
	 *  <LI>viewBBox : The bounding box of the view where the selection is being processed.</li>
	 * </UL>
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeResponseProperties(IlvSelectionResponse response, HttpServletRequest request) throws ServletException {
		// Superclass properties come first; the graph-specific entries below are added to them.
		super.initializeResponseProperties(response, request);

		// Width and height are the size, in pixels, of the client's image of the view.
		int width = IlvServletUtil.getIntParameter(request, "width");
		int height = IlvServletUtil.getIntParameter(request, "height");
        IlpGraphView graphView = servletSupport.getGraphView(request);

        final IlpRepresentationObject lastSelectedObject = (IlpRepresentationObject) 
                                      IlvServletPageIdUtil.getSessionAttributeWithPageId(request,
                                      "__ILOG_selection_last_object_selected");

		// bbox is the visible area. 
		IlvRect  bbox =  IlvManagerServletUtil.getBBoxParameter(request);
		// Maps the requested visible area onto a width x height image; the handlers set it on the
		// manager view so that the click point (x, y) hits the same objects that the client shows.
		IlvTransformer trf = IlvManagerServletUtil.getTransformer(bbox, width, height);
		
		response.putProperty("graphView", graphView);
		
		response.putProperty("requestTransformer", trf);
		// Image-space rectangle at the origin, not the visible area in manager coordinates; for
		// example, width 800 and height 600 give (0, 0, 800, 600).
		response.putProperty("viewBBox", new IlvRect(0, 0, width, height));
		// Value stored by setLastSelectedObject on an earlier request of this page, or null if
		// none was stored.
		response.putProperty("__ILOG_selection_last_object_selected", lastSelectedObject);
		
	}

	/**
	 * Returns the additional properties of a selected object: its identifier,
	 * whether it is movable, two empty entries, and, if the request parameter
	 * 'infoProviderMB' holds an expression that a renderer wrote into a page of
	 * the session, the properties it provides.
	 * <p>
	 * If the expression resolves to an {@link IltFacesPropertyAccessor}, its
	 * property map is added. Otherwise the expression is invoked as a method
	 * binding taking an {@link IlpGraphView} and an
	 * {@link IlpRepresentationObject}, and the returned list is appended.
	 * </p>
	 * 
	 * @param response
	 *            The selection response.
	 * @param selectionextra
	 *            The selected representation object.
	 * @return The list of additional properties.
	 */	
	@SuppressWarnings("unchecked")
    protected List getAdditionalProperties(
			IlvSelectionResponse response, Object selectionextra) {
			

		IlpRepresentationObject objSelected = (IlpRepresentationObject) selectionextra;
		boolean bMovable = false;
		IlpGraphView graphView = (IlpGraphView) response.getProperty("graphView");
		
		if (null != objSelected) {
			bMovable = IltFacesObjectActionImpl.IsMovable(graphView, objSelected);
		}

		// The first four entries are in a fixed order: identifier, "true" or "false" for movable,
		// then two empty strings; provider data always comes after them.
		List selectionAdditionalProperties = new ArrayList();
		
		selectionAdditionalProperties.add(objSelected.getIlpObject().getIdentifier()); 
		selectionAdditionalProperties.add((bMovable == true ? "true" : "false"));
		selectionAdditionalProperties.add("");
		selectionAdditionalProperties.add("");

		FacesContext context = getFacesContext(response);
		String infoProviderBindingExpr = response.getHttpRequest().getParameter("infoProviderMB");
		
		// Only the four base entries are returned when the parameter is missing, empty, or not
		// accepted by IsRegisteredExpression; no other expression is evaluated.
		if (null == infoProviderBindingExpr || infoProviderBindingExpr.length() == 0
				|| !IltFacesObjectActionImpl.IsRegisteredExpression(context, infoProviderBindingExpr)) {
		    return selectionAdditionalProperties;
		}

		try {

			// Parsing the MethodBinding/ValueBinding expression.
			ValueBinding valueBinding = context.getApplication().createValueBinding(infoProviderBindingExpr);

			Class bindingType = null;
			try {
			    // If the type cannot be resolved, the failure is logged at FINEST and bindingType
			    // stays null, which sends the expression to the method binding branch.
			    bindingType = valueBinding.getType(context);
			}
			catch (Exception e) {
				IlvFacesUtil.log(
						MessageFormat.format(IlvResourceUtil.getServerLocaleString(
								IltFacesGraphSelectionSupport.class,
								"notMaterilizeBinding"),
								new Object[] { infoProviderBindingExpr}), 
								Level.FINEST);
				IlvFacesUtil.log(e, Level.FINEST);
			}
		    
			
			// A property accessor adds its whole map as one extra element, the fifth, and it is
			// not merged into the list.
			if (bindingType != null && IltFacesPropertyAccessor.class.isAssignableFrom(bindingType)) {		
				final IltFacesPropertyAccessor bean = (IltFacesPropertyAccessor) valueBinding.getValue(context);
				
				Map props = bean.getProperties(graphView, objSelected);

				if (null != props) {				
					selectionAdditionalProperties.add(props);
				}
				
			} else {
				// Otherwise the expression is treated as a method that takes a graph view and a
				// representation object; each element of the list it returns is appended
				// separately, so a list of two values gives six entries.
				Class[] params = { IlpGraphView.class, IlpRepresentationObject.class };
				MethodBinding mb = context.getApplication().createMethodBinding(infoProviderBindingExpr, params);	
				
				List printData = (List) mb.invoke(context, new Object[] { graphView, objSelected });
				if (printData != null) {
					selectionAdditionalProperties.addAll(printData);
				}
			}
			

			
		} catch (RuntimeException e) {
			// Any runtime failure is logged at WARNING, and the entries collected so far are still
			// returned.
			IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(IltFacesGraphSelectionSupport.class,
					"notObtainAdditionalProperties"), Level.WARNING);			  
			IlvFacesUtil.log(e, Level.WARNING);
		} 
				

		return selectionAdditionalProperties;

	}	
	
	// Overridden XMLHttpRequest handlers

	protected void doGetUpdateAll(HttpServletRequest request,
			IlvSelectionResponse response) throws IOException, ServletException {
        // Resends the complete selection, with rectangles computed under the client's transformer.
        IlpGraphView graphView = servletSupport.getGraphView(request);
		IlvManagerView manager = graphView.getManagerView();
		
		IlvTransformer requestTransformer = (IlvTransformer) response.getProperty("requestTransformer");
		
		synchronized (manager) {
			// Saves the transformer, sets the requested one only when it differs, computes the
			// selection, then restores it, so the view keeps its own transformer after the
			// request.
			IlvTransformer oldTransformer = manager.getTransformer();
			boolean equalsTransf = oldTransformer.equals(requestTransformer);
			if (!equalsTransf) {
				manager.setTransformer(requestTransformer);
			}
			applySelectionState(response, graphView);
			if (!equalsTransf) {
				manager.setTransformer(oldTransformer);
			}
		}
	}
	
	protected void doGetSelectOne(HttpServletRequest request,
			IlvSelectionResponse response, int x, int y) throws IOException,
			ServletException {
		
        IlpGraphView graphView = servletSupport.getGraphView(request);
		IlvManagerView manager = graphView.getManagerView();
		
		IlvTransformer requestTransformer = (IlvTransformer) response.getProperty("requestTransformer");
		
		synchronized (manager) {

		    // Applies the client's layer parameter to the manager before the click at (x, y) is
		    // processed.
		    applyLayerVisibility(request);
		    
			IlvTransformer oldTransformer = manager.getTransformer();
			boolean equalsTransf = oldTransformer.equals(requestTransformer);
			if (!equalsTransf) {
				manager.setTransformer(requestTransformer);
			}
			 
			// A method binding object action takes precedence over selection.
			if (IltFacesObjectActionImpl.ProcessMethodBindingObjectAction(request, graphView, x, y)) {
		        response.setImageRefresh(true);
			}
			else {
				// Nothing was handled by a method binding: process a simple selection.
			    IlpRepresentationObject selected = IltFacesObjectActionImpl.ProcessObjectSelection(request, graphView, x, y, false);

    			// A click that hits nothing clears the stored last selected object and flags no
    			// selection.
    			if (selected == null) {
    				// Rectangles are computed only when the response is not already flagged for an
    				// image refresh.
    				if(!response.isImageRefresh()){
    					applySelectionState(response, graphView);
    				}
    				setLastSelectedObject(response, request, null);
                    response.setNoSelection(true);
    			}
    			else {
    				// The hit object is stored before the selection state is sent.
    				setLastSelectedObject(response, request, selected);
    				if(!response.isImageRefresh()){
    					applySelectionState(response, graphView);
    				}
    			} 
			}
			

			if (!equalsTransf) {
				manager.setTransformer(oldTransformer);
			}

		}
	}

	/**
	 * Unlike doGetSelectOne, a click that hits nothing neither resends the selection nor clears
	 * the last selected object, and a hit does not update that object.
	 */
	protected void doGetSelectOneMultiple(HttpServletRequest request,
			IlvSelectionResponse response, int x, int y) throws IOException,
			ServletException {

        IlpGraphView graphView = servletSupport.getGraphView(request);
		IlvManagerView manager = graphView.getManagerView();
		
		IlvTransformer requestTransformer = (IlvTransformer) response.getProperty("requestTransformer");
		synchronized (manager) {
		    applyLayerVisibility(request);
			IlvTransformer oldTransformer = manager.getTransformer();
			boolean equalsTransf = oldTransformer.equals(requestTransformer);
			if (!equalsTransf) {
				manager.setTransformer(requestTransformer);
			}

			 
			// A method binding object action takes precedence over selection.
			if (IltFacesObjectActionImpl.ProcessMethodBindingObjectAction(request, graphView, x, y)) {
			    response.setImageRefresh(true);
			}
			else {
				// Nothing was handled by a method binding: process a simple selection.
			    IlpRepresentationObject selected = IltFacesObjectActionImpl.ProcessObjectSelection(request, graphView, x, y, true);
				if (selected == null) {
                    response.setNoSelection(true);
				}
				else {
    				// Rectangles for the whole selection are sent only when no image refresh is
    				// pending.
    				if(!response.isImageRefresh()){
    					applySelectionState(response, graphView);
    				}
				}
				
			}
			
			
			if (!equalsTransf) {
				manager.setTransformer(oldTransformer);
			}

		}


	}

	protected void doGetUpdatedCapabilities(HttpServletRequest request,
			IlvSelectionResponse response) throws ServletException {

		IlpGraphView graphView = servletSupport.getGraphView(request);
		IlvManagerView manager = graphView.getManagerView();
		
		boolean tiled = IlvServletUtil.getOptionalBooleanParameter(request,
				"tiled", false);
		// The bounding box of all manager content in manager coordinates; for example x=10, y=20,
		// width=100, height=50 gives minx 10, miny 20, maxx 110, maxy 70.
		IlvRect bbox = manager.getManager().computeBBox(null);
		// The tiled parameter defaults to false; when it is true, no bounds are sent.
		if (!tiled) {
			// bbox initialization for a view
			response.addUpdatedCapability("minx", bbox.x);
			response.addUpdatedCapability("miny", bbox.y);
			response.addUpdatedCapability("maxx", bbox.x + bbox.width);
			response.addUpdatedCapability("maxy", bbox.y + bbox.height);
		}
	}

	protected void doGetDeselectAll(HttpServletRequest request,
			IlvSelectionResponse response) throws IOException, ServletException {
		IlpGraphView manager = servletSupport.getGraphView(request);
		synchronized (manager.getManagerView()){
			// The helper returns Boolean flags that are unboxed directly, so both SELECTION and
			// IMAGE_REFRESH must be present; noSelection is the negation of SELECTION.
			Map stateChange = IltFacesObjectActionImpl.ProcessDeselectAll(request, manager);
			response.setNoSelection(!(Boolean)stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.SELECTION));
			
			if ((Boolean) stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.IMAGE_REFRESH)) {
				response.setImageRefresh(true);
			} 
		}		
	}

	protected void doGetSelectAll(HttpServletRequest request,
			IlvSelectionResponse response) throws IOException, ServletException {

		IlpGraphView manager = servletSupport.getGraphView(request);
		synchronized (manager.getManagerView()){
			// Same flag handling as doGetDeselectAll, applied to selecting every object.
			Map stateChange = IltFacesObjectActionImpl.ProcessSelectAll(request, manager);
			response.setNoSelection(!(Boolean)stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.SELECTION));

			if ((Boolean) stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.IMAGE_REFRESH)) {
				response.setImageRefresh(true);
			} 
		}		
	}

	protected void doGetSelectOneById(HttpServletRequest request,
			IlvSelectionResponse response, String id) throws IOException,
			ServletException {

		IlpGraphView manager = servletSupport.getGraphView(request);
		
		synchronized (manager.getManagerView()){
			// Selects the object with the given identifier, replacing the selection; flags are
			// mapped as in the other id-based handlers.
			Map stateChange = IltFacesObjectActionImpl.ProcessSelectById(request, manager, id);
			response.setNoSelection(!(Boolean)stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.SELECTION));
			
			if ((Boolean) stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.IMAGE_REFRESH)) {
				response.setImageRefresh(true);
			} 
		}		
	}

	protected void doGetSelectOneMultipleById(HttpServletRequest request,
			IlvSelectionResponse response, String id) throws IOException,
			ServletException {

		IlpGraphView manager = servletSupport.getGraphView(request);
		synchronized (manager.getManagerView()){
			// Multiple-selection variant of doGetSelectOneById, which leaves the existing
			// selection in place.
			Map stateChange = IltFacesObjectActionImpl.ProcessSelectByIdMultiple(request, manager, id);
			response.setNoSelection(!(Boolean)stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.SELECTION));
			
			if ((Boolean) stateChange.get(IltFacesObjectActionImpl.StateChangeFlags.IMAGE_REFRESH)) {
				response.setImageRefresh(true);
			} 
		}		
	}
	
	/**
	 * A missing or empty layer parameter leaves the visibility unchanged; any failure is logged at
	 * SEVERE and swallowed, so selection goes on with the current layers.
	 */
	private void applyLayerVisibility(HttpServletRequest httpRequest) {
        String[] layers = IlvManagerServletUtil.getLayerParameter(httpRequest);
        
        try {
            IlvManagerView view = servletSupport.getManagerView(httpRequest);
            
            // get all the layers in the manager
            IlvManagerLayer[] allLayers = servletSupport.getLayers(httpRequest, view);
            
            if (layers != null && layers.length > 0) {
                IlvManagerServletUtil.setVisibleLayers(view, layers, allLayers);
            }

        } catch (Exception e) {
            IlvFacesUtil.log(MessageFormat.format(
                    IlvResourceUtil.getServerLocaleString(
                            IltFacesGraphSelectionSupport.class, "notUpdateLayerVisibility"),
                    new Object[] { e.getLocalizedMessage() }), 
                    Level.SEVERE);
        }
	    
	}


	/**
	 * Reacts only to "imageModeAction". A first string parameter of "true" (any case) restores the
	 * renderer factory stored in a manager property; any other value stores the current factory
	 * and switches to the image-mode factory.
	 */
	private static class ImageModeListener implements ServerActionListener {

		private static final String IMAGE_MODE_ACTION = "imageModeAction";

    	public void actionPerformed(ServerActionEvent event) throws ServletException {
            if (!IMAGE_MODE_ACTION.equals(event.getActionName())) {
                return;
            }
            IlvManagerView iManagerView = event.getManagerView();
            // Events whose manager view is not an IlpManagerView are ignored.
            if (iManagerView instanceof IlpManagerView) {
				boolean setDefault = "true".equalsIgnoreCase(event.getStringParameter(0));
				IlpManagerView managerView = (IlpManagerView) iManagerView;
				IlpGraphView graphView = (IlpGraphView) managerView.getGraphicView();
				IlvManager manager = ((IlvManagerView) managerView).getManager();
				IlpGraphicRendererContextFactory oldFactory = graphView.getGraphicRendererContextFactory();
            	
				// Whether anything is selected decides if the selection must be carried across the
				// factory change.
				final boolean selection = (null != graphView.getGraphSelectionModel().getSelectedObject());
				// Each branch does nothing when the view is already in the target mode, so a
				// repeated action never overwrites the stored factory with the image-mode one.
				if (setDefault) {
                    /* Change the shared renderer, but only if it is the image mode. */
                	if (IltFacesImageModeRendererContextFactory.IMAGE_MODE_FACTORY.equals(oldFactory)) {
                		if (selection) {
                			try {
                				// Updates are delayed while the selection is copied, cleared, the
                				// factory swapped and the selection restored, so the objects are
                				// selected again under the new factory; the finally block ends the
                				// delay even if the swap fails.
                				graphView.startDelayingUpdates();
                				Collection objects = new ArrayList(graphView.getSelectedRepresentationObjects());
                				graphView.clearSelection();
                				graphView.setGraphicRendererContextFactory(
                						(IlpGraphicRendererContextFactory) manager.getProperty("__selection__rendererContextFactory__"));
                				graphView.setSelectedRepresentationObjects(objects);
                			}
                			finally {
                				graphView.endDelayingUpdates();
                			}
                		} 
						else {
							graphView.setGraphicRendererContextFactory(
									(IlpGraphicRendererContextFactory) manager.getProperty("__selection__rendererContextFactory__"));
						}
                	}
                } else {
                    /* Change the shared renderer, but only if it isn't the image mode. */
                	if (!IltFacesImageModeRendererContextFactory.IMAGE_MODE_FACTORY.equals(oldFactory)) {
                		if (selection) {
                			try {
                				graphView.startDelayingUpdates();
                				Collection objects = new ArrayList(graphView.getSelectedRepresentationObjects());
                				graphView.clearSelection();
                				// The current factory is stored on the manager before the switch,
                				// so a later "true" action can restore it.
                				manager.setProperty("__selection__rendererContextFactory__", oldFactory);
                				graphView.setGraphicRendererContextFactory(IltFacesImageModeRendererContextFactory.IMAGE_MODE_FACTORY);
                				graphView.setSelectedRepresentationObjects(objects);
                			}
                			finally {
                				graphView.endDelayingUpdates();
                			}
                		} 
						else {
							manager.setProperty("__selection__rendererContextFactory__", oldFactory);
							graphView.setGraphicRendererContextFactory(IltFacesImageModeRendererContextFactory.IMAGE_MODE_FACTORY);
						}
                	}
                }
            }
        }
    }
	

}
