/*
 * Renders a client select interactor by emitting the creation call of an
 * IltFacesClientSelectInteractorProxy script object. emitJSCreation resolves two expression
 * strings, one for the info provider and one for the object action, and checks that each is either
 * empty or passes the binding check. It then registers both through IltFacesObjectActionImpl and
 * passes the results, info provider first, as the proxy constructor arguments. The needed scripts
 * come from the shared TGO script descriptor.
 */
package ilog.tgo.faces.graph.dhtml.renderkit;

import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter;
import ilog.views.faces.dhtml.renderkit.IlvFacesSelectInteractorRenderer;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;
import ilog.views.util.IlvResourceUtil;

import java.io.IOException;
import java.text.MessageFormat;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * Renderer for the client select interactor. 
 */
public class IltFacesClientSelectInteractorRenderer
    extends IlvFacesSelectInteractorRenderer
    implements IltFacesJTGOConstants
{

    /**
     * Uses the shared TGO descriptor instance, so the script for
     * IltFacesClientSelectInteractorProxy is included with the other TGO faces scripts.
     */
    public IlvScriptDescriptor getScriptDescriptor() {
        return IltFacesTgoScriptDescriptor.instance;
    }

    /**
     * Returns the renderer type as defined in faces configuration file.
     * @return the renderer type.
     */
    public static String getRendererType() {
        // Uses the fully qualified class name as the renderer type, so it must match the type that
        // the faces configuration registers.
        return IltFacesClientSelectInteractorRenderer.class.getName();
    }

    /** 
     *  Emits a proxy creation instruction. 
     */ 
    protected void emitJSCreation(FacesContext context, UIComponent component) throws IOException{ 
        IlvDHTMLResponseWriter w = new IlvDHTMLResponseWriter(context, component);
        // Both strings default to empty, which passes the checks below when neither binding is
        // set.
        String anExpressionString_1  ="";
        String anExpressionString_2  ="";
        ValueBinding vbinding_1 = component.getValueBinding("infoProviderMethodBinding");
        ValueBinding vbinding_2 = component.getValueBinding("objectActionMethodBinding");


        // A value binding takes precedence. The plain attribute is read as a MethodBinding only
        // when no value binding exists, and it becomes "" when that attribute is absent too.
        if(null == vbinding_1)
        {     
            MethodBinding mbinding = (MethodBinding)component.getAttributes().get("infoProviderMethodBinding");
            anExpressionString_1 = (null == mbinding)?"":mbinding.getExpressionString();    
        }
        else
        {
            anExpressionString_1 = vbinding_1.getExpressionString();
        }

        // Same resolution as above, for the object action expression.
        if(null == vbinding_2)
        {
            MethodBinding mbinding2 = (MethodBinding)component.getAttributes().get("objectActionMethodBinding");
            anExpressionString_2 = (null == mbinding2)?"":mbinding2.getExpressionString();    
        }
        else
        {
            anExpressionString_2 = vbinding_2.getExpressionString();
        }

        // The object action expression is validated before the info provider one, so when both are
        // invalid the reported error names the object action expression.
        if (!(IlvFacesUtil.isValueBinding(anExpressionString_2) || anExpressionString_2.equals("")))
        {
            // The localized pattern is formatted with the offending expression. For example, an
            // expression string of "abc" is substituted into the message instead of being passed
            // to the proxy.
            String pattern = IlvResourceUtil.getCurrentLocaleString(IltFacesClientSelectInteractorRenderer.class, "expressionNotMethodBinding");
            throw new FacesException(MessageFormat.format(pattern,  anExpressionString_2));
        }

        if (!(IlvFacesUtil.isValueBinding(anExpressionString_1) || anExpressionString_1.equals("")))
        {
            String pattern = IlvResourceUtil.getCurrentLocaleString(IltFacesClientSelectInteractorRenderer.class, "expressionNotMethodBinding");
            throw new FacesException(MessageFormat.format(pattern,  anExpressionString_1));
        }

        // The argument order is fixed: the registered info provider expression comes first and the
        // object action expression second. Empty strings are registered as well.
        w.writeJSProxyCreation(
            "IltFacesClientSelectInteractorProxy", 
            new String[] 
            {IltFacesObjectActionImpl.RegisterExpression(context, anExpressionString_1), IltFacesObjectActionImpl.RegisterExpression(context, anExpressionString_2)});
    } 
}
