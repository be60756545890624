package ilog.tgo.faces.network.dhtml.servlet;

import ilog.cpl.IlpNetwork;
import ilog.tgo.faces.graph.dhtml.servlet.IltFacesGraphServlet;
import ilog.views.servlet.IlvManagerServlet;
import ilog.views.servlet.IlvManagerServletSupport;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * A graph network servlet. It uses an IltFacesNetworkServletSupport as its
 * servlet support and gives access to the network of a request.
 * 
 */
public class IltFacesNetworkServlet extends IltFacesGraphServlet
{

    /**
     * The default constructor
     * 
     */
    public IltFacesNetworkServlet()
    {
        super();
    }

    /**
     * Create a new IltFacesNetworkServletSupport object
     * 
     * @see IltFacesGraphServlet#getServletSupport
     */
    protected IlvManagerServletSupport createServletSupport(
            ServletContext context)
    {
        // getNetwork casts the servlet support to IltFacesNetworkServletSupport, which only works
        // while this method returns that type.
        return new IltFacesNetworkServletSupport(context);
    }

    /**
     * Returns the Network associated with the IltFacesNetworkServletSupport
     * 
     * @param information The associated request parameters
     * @return The network to display
     */
    public IlpNetwork getNetwork(HttpServletRequest information)
    {
        // A subclass whose createServletSupport returns another support type makes this cast throw
        // ClassCastException.
        return ((IltFacesNetworkServletSupport) ((IlvManagerServlet) this).getServletSupport())
                .getNetwork(information);
    }
}
