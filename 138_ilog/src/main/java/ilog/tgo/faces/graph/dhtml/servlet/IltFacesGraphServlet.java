package ilog.tgo.faces.graph.dhtml.servlet;

import com.ibm.icu.util.ULocale;

import ilog.views.IlvManagerView;
import ilog.views.servlet.IlvManagerServlet;
import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.servlet.IlvServletLocaleUtil;
import ilog.views.util.servlet.IlvServletLocaleUtil.LocaleContext;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A specific {@link IlvManagerServlet} used for TGO Graph JSF components.
 * Requests are delegated to the servlet support.
 * 
 * @see IltFacesGraphServletSupport
 * 
 */
public abstract class IltFacesGraphServlet extends IlvManagerServlet {

	private static final String CONTENT_LENGTH_ENABLED_PARAM = "ilog.views.faces.CONTENT_LENGTH_ENABLED";
	
    /**
     * Builds the servlet without a specific servlet support.
     * 
     * @see IltFacesGraphServletSupport
     */
    public IltFacesGraphServlet() {
        super();
      }

    /**
     * Constructor to build a GraphServlet.
     * 
     * @param support
     *            the support to handle the servlet specific requests.
     */
    public IltFacesGraphServlet(IltFacesGraphServletSupport support) {
        super(support);
    }
    
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        String cl = getServletContext().getInitParameter(CONTENT_LENGTH_ENABLED_PARAM);
        if (cl != null && "true".equalsIgnoreCase(cl)) {
            getServletSupport().setContentLengthEnable(true);
        }
    }    
    
	/**
	 * Handles a client request to this servlet by delegating it to the
	 * servlet support, with the thread locale set from the request if none is
	 * set yet.
	 * 
	 * @param req
	 *            The servlet {@link HttpServletRequest}.
	 * @param res
	 *            The servlet {@link HttpServletResponse}.
	 * @return The result of the servlet support's handleRequest call.
	 * @throws IOException
	 *             Thrown by the servlet support as part of the handleRequest()
	 *             call.
	 * @throws ServletException
	 *             Thrown by the servlet support as part of the handleRequest()
	 *             call.
	 */
    protected boolean handleRequest(HttpServletRequest req, 
                                    HttpServletResponse res)
      throws IOException, ServletException 
    {
        /*
         * Set the thread locale from the request if no thread locale is set.
         */
        ULocale locale = null;
        if (IlvLocaleUtil.getThreadULocale() == null) {
            locale = IlvServletLocaleUtil.getULocale(LocaleContext.SERVLET, req);
        }
        if (locale != null) {
            IlvLocaleUtil.setThreadULocale(locale);
        }
        try {
	      return getServletSupport().handleRequest(req, res);
        }
		finally {
		    if (locale != null) {
                IlvLocaleUtil.setThreadULocale(null);		        
		    }  
		}
    }

	
	/**
	 * Returns the {@link IlvManagerView} managed by the servlet support for a
	 * specific request. This method is delegated to the servlet support.
	 * 
	 * @param request
	 *            The servlet {@link HttpServletRequest}.
	 * @return The manager view held by the servlet support for this request.
	 * @throws ServletException
	 *             Thrown by the servlet support.
	 */
	public IlvManagerView getManagerView(HttpServletRequest request)
			throws ServletException {
		return getServletSupport().getManagerView(request);
	}

}
