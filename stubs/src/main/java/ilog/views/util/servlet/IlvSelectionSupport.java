// Stand-in for ilog.views.util.servlet.IlvSelectionSupport of the graphics framework: only what this project calls.
package ilog.views.util.servlet;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.List;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IlvSelectionSupport {

    public static class IlvSelectionResponse {
    
    public void putProperty(String string1, Object object12) {
    }

    public void addToSelection(Rectangle rectangle1, List list2) {
    }

    public void removeFromSelection(Rectangle rectangle1, List list2) {
    }

    public void setRemoveAll(boolean flag1) {
    }

    public HttpServletRequest getHttpRequest() {
        return null;
    }

    public HttpServletResponse getHttpResponse() {
        return null;
    }

    public Object getProperty(String string1) {
        return null;
    }

    public void setImageRefresh(boolean flag1) {
    }

    public boolean isImageRefresh() {
        return false;
    }

    public void setNoSelection(boolean flag1) {
    }

    public void addUpdatedCapability(String string1, float d2) {
    }
}

    public boolean handleRequest(HttpServletRequest httpServletRequest1, HttpServletResponse httpServletResponse2) throws IOException, ServletException {
        return false;
    }

    protected void initializeResponseProperties(IlvSelectionResponse selectionResponse1, HttpServletRequest httpServletRequest2) throws ServletException {
    }
}
