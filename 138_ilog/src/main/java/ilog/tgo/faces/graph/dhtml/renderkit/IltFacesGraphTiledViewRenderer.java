package ilog.tgo.faces.graph.dhtml.renderkit;

import ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLSizedRenderer;
import ilog.views.faces.dhtml.renderkit.IlvFacesTiledViewRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Base renderer for the JSF components for which there should be a tile manager.
 */
public abstract class IltFacesGraphTiledViewRenderer extends IlvFacesTiledViewRenderer {

	protected IltFacesGraphTiledViewRenderer(){
		super();
	}
	
    /**
     * Returns the name of the proxy class to use for the component.
     * @return the proxy class name.
     */
    protected abstract String getProxyClass();
    
    /**
     * Emits the proxy creation instruction for the component.
     *
     */
    protected void emitJSCreation(FacesContext context,
                                  UIComponent component) throws IOException {
        IlvDHTMLResponseWriter w =
            new IlvDHTMLResponseWriter(context, component);
        // The component must have a "context" value binding and a "tileSize" attribute. If either
        // is null, the calls below throw NullPointerException.
        ValueBinding binding = component.getValueBinding("context");
        // The cast requires the concrete renderer to be an IlvDHTMLSizedRenderer. The arguments
        // are passed to the proxy in this exact order.
        Object[] gravity = new Object []{
            ((IlvDHTMLSizedRenderer) this).getReferenceNodeRef(context, component),
            binding.getExpressionString(),
            component.getAttributes().get("width"),
            component.getAttributes().get("height"),
            component.getAttributes().get("tileSize").toString()
        };
        w.writeJSProxyCreation(getProxyClass(), gravity);
    }
}
