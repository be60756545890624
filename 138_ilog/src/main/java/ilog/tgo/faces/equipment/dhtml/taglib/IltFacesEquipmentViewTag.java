/*
 * Configures an equipment view component from JSP tag attributes. It applies the inherited graph
 * view properties first, then the equipment attribute, and falls back to the equipment servlet
 * when the page names none.
 */
package ilog.tgo.faces.equipment.dhtml.taglib;

import ilog.tgo.faces.equipment.dhtml.component.IltFacesDHTMLEquipmentView;
import ilog.tgo.faces.equipment.dhtml.renderkit.IltFacesEquipmentViewRenderer;
import ilog.tgo.faces.equipment.dhtml.servlet.IltFacesEquipmentServlet;
import ilog.tgo.faces.graph.dhtml.taglib.IltFacesGraphViewTag;

import javax.faces.component.UIComponent;

/**
 * A tag to handle the IltFacesDHTMLEquipmentView component.
 */
public class IltFacesEquipmentViewTag extends IltFacesGraphViewTag {

    /** The value binding to expression to evaluate.  */
    private String equipment;
    
    public IltFacesEquipmentViewTag() {
        super();
    }
    
    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        
        // Runs after the inherited properties, so the equipment value is applied on top of the
        // graph view settings.
        setVBProperty(component, "equipment", getEquipment());
        
        // A servlet attribute given on the tag takes precedence; the equipment servlet class name
        // is only a fallback.
        if (null == getServlet()){
            setProperty(component, "servlet",
                    IltFacesEquipmentServlet.class.getName());
        }
    }

	@Override
	public String getComponentType() {
		return IltFacesDHTMLEquipmentView.getComponentType();
	}

	@Override
	public String getRendererType() {
		return IltFacesEquipmentViewRenderer.getRendererType();
	}
}
