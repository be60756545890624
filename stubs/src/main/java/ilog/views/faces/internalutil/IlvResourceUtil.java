// Stand-in for ilog.views.faces.internalutil.IlvResourceUtil of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

public class IlvResourceUtil {

    /**
     * The absolute URL of a path of the web application, for the request or faces context given.
     */
    public static String getAbsoluteURL(String path, Object context) {
        HttpServletRequest request = null;
        if (context instanceof HttpServletRequest) {
            request = (HttpServletRequest) context;
        } else if (context instanceof FacesContext) {
            ExternalContext external = ((FacesContext) context).getExternalContext();
            if (external.getRequest() instanceof HttpServletRequest) {
                request = (HttpServletRequest) external.getRequest();
            }
        }
        if (request == null) {
            return path;
        }
        String base = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
            + request.getContextPath();
        return base + (path.startsWith("/") ? path : "/" + path);
    }
}
