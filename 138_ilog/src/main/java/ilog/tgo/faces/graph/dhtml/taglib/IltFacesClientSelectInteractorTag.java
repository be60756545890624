package ilog.tgo.faces.graph.dhtml.taglib;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.graph.dhtml.interactor.IltFacesClientSelectInteractor;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesClientSelectInteractorRenderer;
import ilog.views.faces.dhtml.taglib.IlvFacesSelectInteractorTag;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * 
 * A tag handler class which causes generation of the equivalent
 * {@link IltFacesClientSelectInteractor}
 *
 */
public class IltFacesClientSelectInteractorTag extends IlvFacesSelectInteractorTag
												implements IltFacesJTGOConstants{
	/** The method binding expression of the object action.
	 *  The method has 3 arguments: IlpGraphView, int, int. 
	 */
	private String objectActionMethodBinding;
	/** The method binding expression of the info provider.
	 * The method has 2 arguments: IlpGraphView, 
	 * IlpRepresentationObject */
	private String infoProviderMethodBinding;
	
	
	/**
	 * Constructor.
	 */
	public IltFacesClientSelectInteractorTag() {
	}

    /**
     * Gets the component type that should be used for the
     * component instance that corresponds to the custom tag.
     * @return The name of the component type that should be used for the
     * component instance that corresponds to the custom tag.
     */
    public String getComponentType() {
        // The component type comes from the interactor class, so the tag and the component share
        // one definition.
        return IltFacesClientSelectInteractor.getComponentType();
    }
    
    /**
     * Gets the name of the renderer type that should be used for the
     * component instance that correponsds to the custom tag.
     * @return The name of the renderer type for the component instance corresponding to the custom
     * tag.
     */
    public String getRendererType() {
        return IltFacesClientSelectInteractorRenderer.getRendererType();
      }

    /**
     * Initializes the component.
     * @param iComponent The component associated with the tag.
     */
    @Override
    protected void setProperties(final UIComponent iComponent) {
        // The superclass properties are applied first, and the two method bindings are then added
        // as extra component attributes.
        super.setProperties(iComponent);
        String lBindingMethodName = getInfoProviderMethodBinding();
        // When the expression is not set, no infoProviderMethodBinding attribute is put on the
        // component.
        if (null != lBindingMethodName) {
            FacesContext facesContext = getFacesContext();
            Application application = facesContext.getApplication();
            // The bean method must take exactly (IlpGraphView, IlpRepresentationObject) to match
            // this binding.
            MethodBinding binding = application.createMethodBinding(lBindingMethodName, new Class[]{IlpGraphView.class, IlpRepresentationObject.class});
            // put the method binding in the component
            iComponent.getAttributes().put("infoProviderMethodBinding", binding);
        }
        lBindingMethodName = getObjectActionMethodBinding();
        // When the expression is not set, no objectActionMethodBinding attribute is put on the
        // component.
        if (null != lBindingMethodName) {
            FacesContext facesContext = getFacesContext();
            Application application = facesContext.getApplication();
            // The parameters are primitive ints, so a bean method declared with Integer parameters
            // does not match this binding.
            MethodBinding binding = application.createMethodBinding(lBindingMethodName, new Class[]{IlpGraphView.class, int.class, int.class});
            // put the method binding in the component
            iComponent.getAttributes().put("objectActionMethodBinding", binding);
        }
    }

	/**
	 * @return Returns the actionMethodBinding.
	 */
	public String getObjectActionMethodBinding() {
		return objectActionMethodBinding;
	}
	/**
	 * @param iActionMethodBinding The actionMethodBinding to set.
	 */
	public void setObjectActionMethodBinding(final String iActionMethodBinding) {
		objectActionMethodBinding = iActionMethodBinding;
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
}
