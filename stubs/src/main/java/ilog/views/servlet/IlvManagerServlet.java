// Stand-in for ilog.views.servlet.IlvManagerServlet of the graphics framework: only what this project calls.
package ilog.views.servlet;

import ilog.views.faces.dhtml.servlet.IlvFacesManagerServletSupport;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

public class IlvManagerServlet extends javax.servlet.http.HttpServlet {

    private IlvFacesManagerServletSupport servletSupport;

    public IlvManagerServlet() {
    }

    public IlvManagerServlet(IlvFacesManagerServletSupport servletSupport) {
        this.servletSupport = servletSupport;
    }

    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
    }

    public IlvFacesManagerServletSupport getServletSupport() {
        return servletSupport;
    }
}
