// Stand-in for ilog.views.faces.dhtml.servlet.IlvFacesManagerServletSupport of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.servlet;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.servlet.ServerActionListener;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Listener registration and the enable flags are dropped, handleRequest answers false so no
 * request counts as handled, the layer, context and image-map lookups return null, and isVerbose
 * and shouldGenerateImageMap answer false.
 */
public class IlvFacesManagerServletSupport extends ilog.views.servlet.IlvManagerServletSupport {

    public void addServerActionListener(ServerActionListener serverActionListener1) {
    }

    public void removeServerActionListener(ServerActionListener serverActionListener1) {
    }

    public IlvFacesManagerServletSupport() {
    }

    public IlvFacesManagerServletSupport(ServletContext servletContext1) {
    }

    public void setPopupEnabled(boolean flag1) {
    }

    public void setSelectionEnabled(boolean flag1) {
    }

    public boolean handleRequest(HttpServletRequest httpServletRequest1, HttpServletResponse httpServletResponse2) throws javax.servlet.ServletException, java.io.IOException {
        return false;
    }

    public IlvManagerLayer[] getLayers(HttpServletRequest httpServletRequest1, IlvManagerView managerView2) throws javax.servlet.ServletException{
        return null;
    }

    public boolean isOverviewRequest(HttpServletRequest httpServletRequest1) {
        return false;
    }

    public Object getContext() {
        return null;
    }

    public IlvManagerLayer[] getDynamicLayers(HttpServletRequest httpServletRequest1, IlvManagerView managerView2) {
        return null;
    }

    protected IlvImageMapAreaGenerator getImageMapAreaGenerator(HttpServletRequest httpServletRequest1, IlvGraphic graphic2, IlvManagerView managerView3, IlvTransformer transformer4) {
        return null;
    }

    public boolean isVerbose() {
        return false;
    }

    protected boolean shouldGenerateImageMap(HttpServletRequest httpServletRequest1, IlvManagerLayer managerLayer2, IlvManagerView managerView3, IlvTransformer transformer4) {
        return false;
    }
}
