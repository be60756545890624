// Stand-in for ilog.views.servlet.IlvManagerServletSupport of the graphics framework: only what this project calls.
package ilog.views.servlet;

public class IlvManagerServletSupport {

    private boolean contentLengthEnable;

    /**
     * Whether responses carry their length.
     */
    public void setContentLengthEnable(boolean enable) {
        contentLengthEnable = enable;
    }

    public boolean isContentLengthEnable() {
        return contentLengthEnable;
    }

    /**
     * The view the request is about; this servlet support holds none.
     */
    public ilog.views.IlvManagerView getManagerView(javax.servlet.http.HttpServletRequest request)
            throws javax.servlet.ServletException {
        throw new javax.servlet.ServletException("no manager view for " + request.getRequestURI());
    }
}
