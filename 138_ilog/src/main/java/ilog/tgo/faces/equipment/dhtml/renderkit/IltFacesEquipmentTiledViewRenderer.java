package ilog.tgo.faces.equipment.dhtml.renderkit;

import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphTiledViewRenderer;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;

/**
 * Renderer to generate code for equipment tiled views.
 */
public class IltFacesEquipmentTiledViewRenderer extends IltFacesGraphTiledViewRenderer{

    /**
     * Returns the real proxy class to use.
     * @return the proxy class for this factory.
     */
    protected String
    getProxyClass(){
         return proxyClass;
    }
    private static final String proxyClass;
    /** {@inheritDoc} */
    public IlvScriptDescriptor getScriptDescriptor(){
        return IltFacesTgoScriptDescriptor.instance;
    }

	static {
		proxyClass = "IltEquipmentTiledViewProxy";
	}
}
