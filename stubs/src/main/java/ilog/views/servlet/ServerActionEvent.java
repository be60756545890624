// Stand-in for ilog.views.servlet.ServerActionEvent of the graphics framework: only what this project calls.
package ilog.views.servlet;

import ilog.views.IlvManagerView;
import javax.servlet.http.HttpServletRequest;

/**
 * Getters give null or zero, unlike the library event, which carries the request.
 */
public class ServerActionEvent {

    public Object getActionName() {
        return null;
    }

    public IlvManagerView getManagerView() {
        return null;
    }

    public HttpServletRequest getRequest() {
        return null;
    }

    public int getIntParameter(int n1) {
        return 0;
    }

    public String getStringParameter(int n1) {
        return null;
    }

    public String[] getParameters() {
        return null;
    }
}
