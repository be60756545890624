package ilog.tgo.faces.network.dhtml.renderkit;

import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphTiledViewRenderer;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;

/**
 * This class implements the dHTML renderer for the IltFacesNetworkTiledView component.
 * It is a dHTML tiled view rendering for the graph network interactive diagramming JavaServer Faces component.
 * The dHTML proxy for this rendered is IltNetworkTiledViewProxy. 
 */
public class IltFacesNetworkTiledViewRenderer  extends IltFacesGraphTiledViewRenderer 
{

    /**
     * The default proxy class
     */
    private static final String proxyClassName = "IltNetworkTiledViewProxy";

    /**
     * Returns the proxy class to use in dHTML snippets for this component
     * @return the proxy class to use in dHTML snippets for this component
     */
    protected String getProxyClass()
    {
        // This name must match the dHTML proxy object in the page scripts, since it is written
        // into the generated snippets.
        return proxyClassName; 
    }

    /**
     * Returns the TGO script descriptor
     * @see ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor
     */
    public IlvScriptDescriptor getScriptDescriptor()
    {
        // The same shared descriptor as IltFacesNetworkViewRenderer, so both renderers use one set
        // of TGO scripts.
        return IltFacesTgoScriptDescriptor.instance;
    }
}
