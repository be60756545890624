package ilog.tgo.faces.network.dhtml.renderkit;

import ilog.cpl.IlpNetwork;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicComponent;
import ilog.tgo.faces.graph.component.internal.IltFacesGraphCleaner;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphViewRenderer;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.tgo.faces.network.component.IltFacesNetworkView;
import ilog.tgo.faces.network.component.internal.IltFacesNetworkCleaner;
import ilog.views.faces.dhtml.renderkit.IlvFacesTiledViewRenderer;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;
import ilog.views.util.IlvResourceUtil;

import java.text.MessageFormat;

import javax.faces.component.UIComponent;

/**
 * This class implements the dHTML renderer for the
 * IltFacesNetworkView
 * component. It is a dHTML diagramming rendering for the graph network
 * interactive diagramming JavaServer Faces component. The dHTML proxy for this
 * rendered is IltNetworkViewProxy.
 */
public class IltFacesNetworkViewRenderer extends IltFacesGraphViewRenderer
{
    /**
     * The default proxy class of this renderer
     */
    private static final String proxyClassName = "IltNetworkViewProxy";

    /**
     * A renderer able to render the tiled view of the editor
     */
    private static final IltFacesNetworkTiledViewRenderer tiledRenderer 
        = new IltFacesNetworkTiledViewRenderer();

    /**
     * For serialization
     */
    static final long serialVersionUID = 8766064541613942557L;
    
    /**
     * Returns the TGO script descriptor
     * @see ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor
     */
    public IlvScriptDescriptor getScriptDescriptor()
    {
        // One shared descriptor for every instance of this renderer.
        return IltFacesTgoScriptDescriptor.instance;
    }

    /**
     * @return the rendering kit type for this renderer
     */
    public static String getRendererType()
    {
        // The type string is the fully qualified class name, so moving or renaming this class
        // changes the renderer type the component is looked up by.
        return IltFacesNetworkViewRenderer.class.getName();
    }
    
    /**
     * @see ilog.views.faces.dhtml.renderkit.IlvFacesTiledViewRenderer
     */
    protected IlvFacesTiledViewRenderer getTiledRenderer()
    {
        // Every instance of this renderer hands out the same static tiled renderer.
        return tiledRenderer;
    }

    /**
     * Create a cleaner from a graph
     * @param graph The graph that the cleaner should clean up
     * @return A new IltFacesNetworkCleaner(graph)
     * @see IltFacesGraphCleaner#IltFacesGraphCleaner
     */
    protected IltFacesGraphCleaner createCleaner(IlpGraphView graph)
    {
        // A new cleaner is built on each call and is bound to the given view.
        return new IltFacesNetworkCleaner(graph);
    }

    /**
     * Returns the proxy class to use in dHTML snippets for this component
     * @return the proxy class to use in dHTML snippets for this component
     */
    protected String getProxyClass()
    {
        return proxyClassName;
    }

    /**
     * @see ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphViewRenderer#getGraphicComponent(javax.faces.component.UIComponent)
     */
    protected IlpGraphicComponent getGraphicComponent(UIComponent component)
            throws Exception
    {
        // The only value returned is an IlpNetwork, possibly null, so the cast in
        // getViewFromComponent always succeeds.
        IlpNetwork networkComponent = null;
        if (component instanceof IltFacesNetworkView) {
            try {
                networkComponent = ((IltFacesNetworkView) component)
                        .getNetwork();
                return networkComponent;
            } catch (Exception ex) {
                // Any failure from getNetwork is rethrown as a plain Exception with a localized
                // message, and the original exception is kept as the cause.
                String errorMessage = IlvResourceUtil
                        .getCurrentLocaleString(IltFacesNetworkViewRenderer.class,
                                "exceptionWhenGetIlpGraphicComponent");
                throw new Exception(errorMessage, ex);
            }
 
        } else {
            // A null component fails the instanceof test and reaches this branch, where
            // component.getClass() throws NullPointerException before the message is built.
            String errorMessage = IlvResourceUtil.getCurrentLocaleString(
                    IltFacesNetworkViewRenderer.class,
                    "unsupportedComponentType");
            // The resource pattern receives the actual class as {0} and the expected class as {1},
            // in that order.
            throw new Exception(MessageFormat.format(errorMessage, new Object[]{
                    component.getClass(), IltFacesNetworkView.class}));
        }

    }

    /**
     * @see ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphViewRenderer#getViewFromComponent(javax.faces.component.UIComponent)
     */
    protected IlpGraphView getViewFromComponent(UIComponent component)
            throws Exception
    {
        // A null network from getGraphicComponent is not checked here, so getView() is then called
        // on null.
        return ((IlpNetwork) getGraphicComponent(component)).getView();
    }
}
