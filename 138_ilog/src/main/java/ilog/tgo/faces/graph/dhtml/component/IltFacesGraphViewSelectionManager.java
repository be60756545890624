package ilog.tgo.faces.graph.dhtml.component;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.faces.IltFacesPropertyAccessor;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.component.IlvFacesSelectionManager;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * A component handling the IlvViewSelectionManager interface.
 *
 */
public class IltFacesGraphViewSelectionManager extends IlvFacesSelectionManager {
    
    /** The method binding to use to compute the detail content */
    private MethodBinding infoProviderMethodBinding;
    
    /** A helper to access the property map of each TGO object. */
    private IltFacesPropertyAccessor propertyAccessor; 
    
    /**
     * Creates the graph view selection manager. The fillOnDefaultValue property is set by default to false.
     */
    public IltFacesGraphViewSelectionManager(){
        super();
        // This default differs from the inherited one. A value set later, for example from the
        // page, replaces it.
        setFillOnDefaultValue(Boolean.FALSE);
    }

    public java.lang.String getFamily() {
        // The family and the component type are both this class name.
        return IltFacesGraphViewSelectionManager.class.getName();
    }

    /**
     * Returns this class name.
     * @return The class name of this class.
     */
    public static java.lang.String getComponentType() {
        return IltFacesGraphViewSelectionManager.class.getName();
    }

    /**
     * Return the MethodBinding to use to compute the selection details.
     * If this method binding is set, it is used first to let the client compute the selection details and
     * decide whether or not to continue with the default implementation of the selection viewer (factory)
     * @return the MethodBinding to use to compute the selection details.
     */
    public MethodBinding getInfoProviderMethodBinding() {
        return (MethodBinding)IlvFacesUtil.getPropertyValue(this, "infoProviderMethodBinding", this.infoProviderMethodBinding);
    }

    /**
     * Sets the MethodBinding to use to compute the selection details.
     * If this method binding is set, it is used first to let the client compute the selection details and
     * decide whether or not to continue with the default implementation of the selection viewer (factory).<br>
     * The method should handle the folowing parameters (IlpGraphView graph view, IlpRepresentationObject selected object).<br>
     * The method should return one of the following:
     * <pre>
     * null : this is used to skip the default implementation
     * String : content that is to be displayed as is into a <div> tag (possibly containing
     * HTML tags)
     * IlvInfoComponent: a  JavaBean that is used to display content using specific
     * renderers
     * </pre>
     * 
     * @param infoProviderMethodBinding the MethodBinding to use to compute the selection details.
     */
    public void setInfoProviderMethodBinding(MethodBinding infoProviderMethodBinding) {
        this.infoProviderMethodBinding = infoProviderMethodBinding;
    }

    /**
     * Returns the property accessor used to read and update TGO properties.
     * @return the property accessor used to read and update TGO properties
     */
    public IltFacesPropertyAccessor getPropertyAccessor() {
        return (IltFacesPropertyAccessor)IlvFacesUtil.getPropertyValue(this, "propertyAccessor", this.propertyAccessor);
    }

    /**
     * Sets the property accessor used to read and update TGO properties.
     * @param propertyAccessor the property accessor used to read and update TGO properties.
     * @see IltFacesPropertyAccessor
     */
    public void setPropertyAccessor(IltFacesPropertyAccessor propertyAccessor) {
        this.propertyAccessor = propertyAccessor;
    }

    @Override
    public void updateModel(FacesContext context) {
        super.updateModel(context);
        // Pushes the local binding and accessor back through their value bindings, after the
        // inherited properties.
        IlvFacesUtil.updateModelFromValue(context, this, "infoProviderMethodBinding", this.infoProviderMethodBinding);
        IlvFacesUtil.updateModelFromValue(context, this, "propertyAccessor", this.propertyAccessor);
    }
    
    @Override
    public Object saveState(FacesContext context) {
        Object values[] = new Object[3];
        values[0] = super.saveState(context);
        // Only the expression string is saved, not the MethodBinding itself. restoreState rebuilds
        // the binding from it.
        String binding = null==this.infoProviderMethodBinding ? null :
            this.infoProviderMethodBinding.getExpressionString();
        values[1] =  binding;
        // The accessor object is stored in the state as is.
        values[2] = this.propertyAccessor;
        return values;
    }
    
    @Override
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[])state;
        super.restoreState(context, values[0]);
        String binding = (String)values[1];
        if (null != binding){
            // The binding is rebuilt with parameter types (IlpGraphView, IlpRepresentationObject),
            // so the target method must take exactly those. When no expression was saved, the
            // field is left untouched rather than cleared.
            this.infoProviderMethodBinding = context.getApplication().createMethodBinding(binding, new Class[]{IlpGraphView.class, IlpRepresentationObject.class});
        }
        this.propertyAccessor = (IltFacesPropertyAccessor)values[2];
    }
}
