package ilog.tgo.faces.equipment.dhtml.renderkit;

import ilog.cpl.IlpEquipment;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicComponent;
import ilog.tgo.faces.equipment.component.IltFacesEquipmentView;
import ilog.tgo.faces.equipment.component.internal.IltFacesEquipmentCleaner;
import ilog.tgo.faces.graph.component.internal.IltFacesGraphCleaner;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphViewRenderer;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.faces.dhtml.renderkit.IlvFacesTiledViewRenderer;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;
import ilog.views.util.IlvResourceUtil;

import java.text.MessageFormat;

import javax.faces.component.UIComponent;

/**
 * Renderer for equipment views.
 */
public class IltFacesEquipmentViewRenderer extends IltFacesGraphViewRenderer {

    static final long serialVersionUID = 8766064541613942557L;
    /**
     * Returns the underlying tiled view renderer.
     * @return the underlying tiled view renderer.
     */
    protected IlvFacesTiledViewRenderer
    getTiledRenderer(){
        return tiledRenderer;
    }
    /**
     * Returns the real proxy class to use.
     * @return the proxy class for this factory.
     */
    protected String
    getProxyClass(){
        return proxyClass;
    }
    private static final String proxyClass;
    private static final IltFacesEquipmentTiledViewRenderer tiledRenderer;

    /**
     * Gets the script descriptor.
     * @return The script descriptor describing script files to download.
     */
    public IlvScriptDescriptor
    getScriptDescriptor(){
        return IltFacesTgoScriptDescriptor.instance;
    }

    /**
     * Returns the type of this renderer.
     */
    public static String
    getRendererType(){
        return IltFacesEquipmentViewRenderer.class.getName();
    }

	static {
		proxyClass = "IltEquipmentViewProxy";
		tiledRenderer = new IltFacesEquipmentTiledViewRenderer();
	}
	
    /**
     * Create default cleaner. A sub-class may define its own cleaner.
     * @return The new created cleaner.
     */
    protected IltFacesGraphCleaner
    createCleaner(IlpGraphView graphView)
    {
        return new IltFacesEquipmentCleaner(graphView);
    }

    /**
     * Returns the IlpGraphicComponent from the JSF component.
     * @param jsfComponent The component.
     * @return The graphic component.
     * @exception Exception when the component's type is not supported.
     */
    protected IlpGraphicComponent
    getGraphicComponent(UIComponent jsfComponent) throws Exception {
        IlpEquipment result = null;
        if ( jsfComponent instanceof IltFacesEquipmentView){
            try {
                result = ((IltFacesEquipmentView)jsfComponent).getEquipment();
            }
            catch ( Exception ex ){
                String msg = IlvResourceUtil.getCurrentLocaleString(
                        IltFacesEquipmentViewRenderer.class,
                        "exceptionWhenGetIlpGraphicComponent"); //$NON-NLS-1$
                throw new Exception(msg, ex);
            }

        }
        else{
            String msg = IlvResourceUtil.getCurrentLocaleString(
                    IltFacesEquipmentViewRenderer.class,
                    "unsupportedComponentType"); //$NON-NLS-1$
            msg = MessageFormat.format(msg, jsfComponent.getClass(), IltFacesEquipmentView.class);
            throw new Exception(msg);
        }

        return result;
    }
    protected IlpGraphView getViewFromComponent(UIComponent jsfComponent) throws Exception
    {
    	return ((IlpEquipment)getGraphicComponent(jsfComponent)).getView();
    }

}
