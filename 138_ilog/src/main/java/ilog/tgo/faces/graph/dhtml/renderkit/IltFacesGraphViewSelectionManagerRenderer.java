package ilog.tgo.faces.graph.dhtml.renderkit;

import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.faces.dhtml.renderkit.IlvFacesSelectionManagerRenderer;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;

import java.io.IOException;
import java.util.ArrayList;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * Renderer for a selection manager configured on a graph view. 
 * 
 */
public class IltFacesGraphViewSelectionManagerRenderer extends
        IlvFacesSelectionManagerRenderer {

    private final static String proxyClassName = "IltFacesGraphViewSelectionManagerProxy";

    public IlvScriptDescriptor getScriptDescriptor() {
        return IltFacesTgoScriptDescriptor.instance;
    }
    
    /**
     * The renderer type is this class's fully qualified name.
     */
    public static String getRendererType() {
        return IltFacesGraphViewSelectionManagerRenderer.class.getName();
    }

    /**
     * Emits the creation of the selection manager proxy, passing the parent
     * view reference and either the property accessor or the info provider
     * method binding.
     * 
     * @param context the faces context
     * @param component the selection manager component
     * 
     * @throws IOException
     */
    protected void emitJSCreation(FacesContext context,
            UIComponent component) throws IOException {
        final IlvDHTMLResponseWriter writer = new IlvDHTMLResponseWriter(context,
                component);
        ArrayList objectList = new ArrayList();
        // Push the parent reference which is always the graph view.
        objectList.add(new StringBuffer(IlvDHTMLUtil.getJSRef(component.getParent())));
        Object propertyAccessor = component.getAttributes().get("propertyAccessor");
        if (propertyAccessor != null) {
            // A bound accessor passes its expression as it stands. A literal one is put in the
            // session and passed as a sessionScope expression; a reference "v1" gives
            // "#{sessionScope.v1__propertyAccessor}".
            ValueBinding binding = component.getValueBinding("propertyAccessor");
            if (binding != null) {
                objectList.add(IltFacesObjectActionImpl.RegisterExpression(context, binding.getExpressionString()));
            } 
            else {
                String attributeName = IlvDHTMLUtil.getJSRef(component) + "__propertyAccessor";                
                IlvFacesUtil.setSessionAttribute(attributeName, propertyAccessor);                
                objectList.add(IltFacesObjectActionImpl.RegisterExpression(context, "#{sessionScope." + attributeName + "}"));
            }
        }
        else {
            // not set so use the infoProviderMethodBinding method
            final MethodBinding infoProviderMethodBinding 
                    = (MethodBinding) component.getAttributes().get("infoProviderMethodBinding");
            // If neither accessor nor method binding is set, only the parent reference is passed.
            if (infoProviderMethodBinding != null) {
                objectList.add(IltFacesObjectActionImpl.RegisterExpression(context, infoProviderMethodBinding.getExpressionString()));
            }
        }
        writer.writeJSProxyCreation(proxyClassName, objectList.toArray());
    }
}
