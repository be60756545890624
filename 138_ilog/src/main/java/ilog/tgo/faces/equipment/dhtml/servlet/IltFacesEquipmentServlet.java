/*
 * Equipment servlet that installs an IltFacesEquipmentServletSupport through createServletSupport
 * and answers getEquipment by passing the request to that support.
 */
package ilog.tgo.faces.equipment.dhtml.servlet;

import ilog.cpl.IlpEquipment;
import ilog.tgo.faces.graph.dhtml.servlet.IltFacesGraphServlet;
import ilog.views.servlet.IlvManagerServlet;
import ilog.views.servlet.IlvManagerServletSupport;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class IltFacesEquipmentServlet extends IltFacesGraphServlet {
    protected IlvManagerServletSupport createServletSupport(ServletContext servletContext) {
        return new IltFacesEquipmentServletSupport(servletContext);
    }

    /**
     * Returns the IlpEquipment for the request.
     * @param request The servlet request.
     * @return The attached viewed data.
     */
    public IlpEquipment
    getEquipment(HttpServletRequest request)
    {
        // The cast holds only while createServletSupport returns that type; a subclass returning
        // another support would make this throw ClassCastException.
        return ((IltFacesEquipmentServletSupport)((IlvManagerServlet)this).getServletSupport()).getEquipment(request);
    }
}
