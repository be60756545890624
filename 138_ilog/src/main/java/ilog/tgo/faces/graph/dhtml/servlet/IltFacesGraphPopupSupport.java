package ilog.tgo.faces.graph.dhtml.servlet;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.views.faces.dhtml.interactor.IlvObjectSelectedFinder;
import ilog.views.faces.dhtml.servlet.IlvFacesManagerPopupSupport;
import ilog.views.servlet.IlvManagerPopupServletSupport;
import ilog.views.servlet.ServerActionListener;
import ilog.views.util.servlet.internal.IlvPopupMenuUtil;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * The Graph TGO implementation of a {@link IlvFacesManagerPopupSupport}. This
 * class bridges the JSF popup menu support and the Graph TGO servlet support
 * to obtain the graphic component from which popup menu support is being
 * requested.
 * 
 */
public class IltFacesGraphPopupSupport extends IlvFacesManagerPopupSupport {
	/**
	 * Creates an IltFacesGraphPopupSupport, using the specified
	 * IltFacesGraphServletSupport to access the {@link IlpGraphView}.
	 * 
	 * @param support
	 *            The servlet support from which the IlpGraphView can be
	 *            retrieved.
	 */
	public IltFacesGraphPopupSupport(IltFacesGraphServletSupport support) {
		super(support);
	}

	/**
	 * Returns the graph view for the given request.
	 * 
	 * @param request
	 *            The request from which the graph view is retrieved.
	 * @return The graph view of the servlet support.
	 * @throws ServletException
	 *             When the graph view cannot be retrieved.
	 * 
	 * @see IltFacesGraphServletSupport#getGraphView(HttpServletRequest)
	 */
	protected Object getGraphicComponent(HttpServletRequest request)
			throws ServletException {
		return ((IltFacesGraphServletSupport) this.getSupport())
				.getGraphView(request);
	}
	

	/**
	 * Retrieves the selected object by evaluating the finder bound to the
	 * expression found in the request parameters.
	 * 
	 * @param request
	 *            The request from which this method extracts the parameters.
	 * @param x
	 *            The x coordinate of the right click in the view.
	 * @param y
	 *            The y coordinate of the right click in the view.
	 * @return The selected object or null if none was found.
	 * @throws ServletException
	 *             When the manager view cannot be retrieved.
	 */	
	protected Object getSelectedObject(HttpServletRequest request, int x, int y)
			throws ServletException {
		
		Object selectedObject = null;
		
        String[] params = IlvPopupMenuUtil.extractParameterFromRequest(request, "params");
        
        FacesContext context = FacesContext.getCurrentInstance();
        
        // The finder expression is the ninth parameter.
        ValueBinding vb = context.getApplication().createValueBinding(params[8]);
        
        if (vb != null) {
        	IlpManagerView managerView = (IlpManagerView) this.getSupport().getManagerView(request);
			
	        IlvObjectSelectedFinder finder = (IlvObjectSelectedFinder) vb.getValue(context);
        
	        selectedObject = invokeFinder(finder, managerView, params);
        }
        
		return selectedObject;

	}
	
	/**
	 * Creates the server action listener used by the support for popup menu
	 * actions.
	 * 
	 * @return An instance of {@link IltFacesGraphPopupListener}.
	 */
	protected ServerActionListener createListener() {
		return new IltFacesGraphPopupListener();
	}


	/**
	 * Prepares the component before the popup menu is generated, using the
	 * manager view of the given graph view.
	 */
	@Override
	protected void prepareComponent(HttpServletRequest request,
			Object obj) throws ServletException {

		super.prepareComponent(request, ((IlpGraphView) obj).getManagerView());
	}

}
