package ilog.tgo.faces.graph.dhtml.component;

import ilog.cpl.graph.IlpGraphView;
import ilog.views.IlvManagerView;
import ilog.views.faces.IlvFacesPageIdUtil;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.component.IlvBasicView;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupportImpl;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.util.IlvResourceUtil;

import java.util.logging.Level;

import javax.faces.component.UIComponent;

/**
 * The delegate providing the <code>IlvFacesDHTMLViewSupport</code>
 * interface functionality to DHTML Graph IlvGraphicGraphView components. 
 */
public class IltFacesDHTMLGraphViewSupportImpl
    extends IlvFacesDHTMLViewSupportImpl 
{

    public IltFacesDHTMLGraphViewSupportImpl(IlvBasicView helped) {
        super(helped);
    }

    /**
     * When the <code>view</code> parameter is <code>null</code>, tries to
     * retrieve it from <b>the session</b> given the ID of the 
     * IlvManagerView (automatically computed from the helped graph view) 
     *
     * @see #GetViewId
     */
    public IlvManagerView getView(IlvManagerView view) {
        IlvManagerView result = view;
        // A view passed in is returned unchanged. The session is consulted only when it is null.
        if (null == result){
            // try to get from the session
            final String viewId = GetViewId(helped);
            // If nothing is stored under this ID, null is returned.
            final Object v = IlvFacesPageIdUtil.getSessionAttributeWithPageId(viewId);
            if (null != v) {
                // A session value of the wrong type is logged and thrown rather than ignored. A
                // correct value is unwrapped to its manager view and set on the helped component,
                // so later calls do not need the session.
                if (!(v instanceof IlpGraphView)) {
                    final String msg = IlvResourceUtil.getServerLocaleString(
                        IltFacesDHTMLGraphViewSupportImpl.class, 
                        "viewInSessionNotIlpGraphView");
                    final ClassCastException e = new ClassCastException(msg);
                    IlvFacesUtil.log(e, Level.WARNING);
                    throw e;
                } else {
                    // compute the graph view
                    result = ((IlpGraphView)v).getManagerView();
                    ((IlvFacesView)getHelped()).setView(result);
                }
            }
        }
        return result;
    }

    /**
     * Returns the ILOGFramework_ + JS ID of the corresponding IlvManagerView instance
     * @return ILOGFramework_ + JS ID of the corresponding IlvManagerView instance
     */
    static public String GetViewId(UIComponent view) {
        // The result is "ILOGFramework_" followed by the component's JavaScript reference. For
        // example, a reference "view1" gives "ILOGFramework_view1".
        return "ILOGFramework_"+IlvDHTMLUtil.getJSRef(view);
    }

}
