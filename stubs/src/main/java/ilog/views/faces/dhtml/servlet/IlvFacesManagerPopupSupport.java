// Stand-in for ilog.views.faces.dhtml.servlet.IlvFacesManagerPopupSupport of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.servlet;

import ilog.views.IlvManagerView;
import ilog.views.faces.dhtml.interactor.IlvObjectSelectedFinder;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Only the constructor taking a servlet support keeps it for getSupport; invokeFinder always
 * returns null.
 */
public class IlvFacesManagerPopupSupport extends ilog.views.util.servlet.IlvPopupMenuServletSupport {

    public IlvFacesManagerPopupSupport() {
    }

    private IlvFacesManagerServletSupport support;

    public IlvFacesManagerPopupSupport(IlvFacesManagerServletSupport support) {
        this.support = support;
    }

    public IlvFacesManagerServletSupport getSupport() {
        return support;
    }

    public Object invokeFinder(IlvObjectSelectedFinder objectSelectedFinder1, IlvManagerView managerView2, String[] strings3) {
        return null;
    }

    protected void prepareComponent(HttpServletRequest httpServletRequest1, Object object12) throws ServletException {
    }
}
