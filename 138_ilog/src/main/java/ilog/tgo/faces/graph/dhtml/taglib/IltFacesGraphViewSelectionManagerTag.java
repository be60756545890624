package ilog.tgo.faces.graph.dhtml.taglib;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.faces.graph.dhtml.component.IltFacesGraphViewSelectionManager;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphViewSelectionManagerRenderer;
import ilog.views.faces.dhtml.taglib.IlvFacesSelectionManagerTag;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * Tag that permits the creation of a representation object selection manager
 * for a TGO graph.
 *
 */
public class IltFacesGraphViewSelectionManagerTag
		extends IlvFacesSelectionManagerTag{

	// Attributes
	private String infoProviderMethodBinding;
    private String propertyAccessor;
	
	/**
	 * Constructor.
	 */
	public IltFacesGraphViewSelectionManagerTag() {
	}

    /**
     * Gets the component type that should be used for the
     * component instance that corresponds to the custom tag.
     * @return The name of the component type that should be used for the
     * component instance that corresponds to the custom tag.
     */
    public String getComponentType() {
        return IltFacesGraphViewSelectionManager.getComponentType();
    }
    
    /**
     * Gets the name of the renderer type that should be used for the
     * component instance that correponsds to the custom tag.
     * @return The name of the renderer type for the component instance corresponding to the custom
     * tag.
     */
    public String getRendererType() {
        return IltFacesGraphViewSelectionManagerRenderer.getRendererType();
      }

  	/**
   	 * @return Returns the infoProviderMethodBinding.
   	 */
   	public String getInfoProviderMethodBinding() {
   		return infoProviderMethodBinding;
   	}

   	/**
   	 * @param iInfoProviderMethodBinding The infoProviderMethodBinding to set.
   	 */
   	public void setInfoProviderMethodBinding(String iInfoProviderMethodBinding) {
   		infoProviderMethodBinding = iInfoProviderMethodBinding;
   	}

    public String getPropertyAccessor() {
		return propertyAccessor;
	}

	/**
	 * Unlike the info provider, which is always turned into a method binding, the accessor goes
	 * through setVBProperty and may be a value-binding expression.
	 */
	public void setPropertyAccessor(String iPropertyAccessor) {
		propertyAccessor = iPropertyAccessor;
	}
    
	/**
     * Initializes the component.
     * @param iComponent The component associated with the tag.
     */
    @Override
    protected void setProperties(final UIComponent iComponent) {
        // The superclass properties are applied before the info provider and property accessor are
        // added.
        super.setProperties(iComponent);
        String lBindingMethodName = getInfoProviderMethodBinding();
        // When the expression is absent, no infoProviderMethodBinding attribute is stored and the
        // component keeps its own default.
        if (null != lBindingMethodName) {
            FacesContext facesContext = getFacesContext();
            Application application = facesContext.getApplication();
            // The bean method must declare (IlpGraphView, IlpRepresentationObject) as its
            // parameter types to match this binding.
            MethodBinding binding = application.createMethodBinding(lBindingMethodName, new Class[]{IlpGraphView.class, IlpRepresentationObject.class});
            // put the method binding in the component
            iComponent.getAttributes().put("infoProviderMethodBinding", binding);
        }
        
        // property accessor
		setVBProperty(iComponent, "propertyAccessor", getPropertyAccessor());
	}
}
