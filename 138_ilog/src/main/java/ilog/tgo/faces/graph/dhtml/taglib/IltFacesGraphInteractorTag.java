package ilog.tgo.faces.graph.dhtml.taglib;

import ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphInteractor;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphInteractorRenderer;
import ilog.views.faces.dhtml.IlvDHTMLFrameworkConstants;
import ilog.views.faces.taglib.IlvDragRectInteractorTag;
import ilog.views.util.IlvResourceUtil;

import javax.faces.FacesException;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;

/**
 * Tag allowing the selection and manipulation of objects in a TGO graph.
 *
 */
public class IltFacesGraphInteractorTag extends IlvDragRectInteractorTag
										implements IlvDHTMLFrameworkConstants{

	// Attributes
	private String autoSubmit;
	private String partialSubmit;
	private String actionListener;
	private String invocationContext;
	/**
	 * This default is passed to the component on every setProperties unless the tag sets another
	 * action name.
	 */
	private String actionName = "jtgoselect";

	public String getAutoSubmit() {
		return autoSubmit;
	}

	public String getPartialSubmit() {
		return partialSubmit;
	}

	public void setAutoSubmit(String iAutoSubmit) {
		autoSubmit = iAutoSubmit;
	}

	public void setPartialSubmit(String iPartialSubmit) {
		partialSubmit = iPartialSubmit;
	}

	public String getActionListener() {
		return actionListener;
	}

	public void setActionListener(final String iActionListener) {
		actionListener = iActionListener;
	}

	public String getInvocationContext() {
		return invocationContext;
	}

	public void setInvocationContext(final String iInvocationContext) {
		invocationContext = iInvocationContext;
	}
	
	public String getActionName() {
		return actionName;
	}

	public void setActionName(final String iActionName) {
		actionName = iActionName;
	}

	/**
     * Gets the type of UIComponent associated with the corresponding custom tag.
     * @return The type of the corresponding <code>UIComponent</code>.
     */
    public String getComponentType() {
        return IltFacesGraphInteractor.getComponentType();
    }

    /**
     * Gets the name of the UIComponents render type.
     * @return The name of the render type that renders both
     * the component family and render type.
     */
     public String getRendererType() {
        return IltFacesGraphInteractorRenderer.getRendererType();
    }

     
    /**
     * Initializes the component.
     * @param iComponent The <code>UIComponent</code>.
     */
    @Override
    protected void setProperties(final UIComponent iComponent) {
    	// The superclass properties are set before this tag's own attributes.
    	super.setProperties(iComponent);

		// auto submit
		if(!setVBProperty(iComponent, "autoSubmit", getAutoSubmit())) {
			Boolean lOn;
			try {
				// Boolean.valueOf never throws: null or any text other than "true" (ignoring case)
				// yields FALSE, so an unset autoSubmit is stored as false.
				lOn = Boolean.valueOf(getAutoSubmit());
			} catch(Exception e) {
				lOn = Boolean.TRUE;
			}
			iComponent.getAttributes().put("autoSubmit", lOn);
		}
		// partial submit
		if(!setVBProperty(iComponent, "partialSubmit", getPartialSubmit())) {
			Boolean lOn;
			try {
				// The same parsing applies here, so an unset partialSubmit is stored as false.
				lOn = Boolean.valueOf(getPartialSubmit());
			} catch(Exception e) {
				lOn = Boolean.TRUE;
			}
			iComponent.getAttributes().put("partialSubmit", lOn);
		}
		
		// register the actionListener, if present
		if(null != actionListener) {
			// Only a value-binding expression is accepted, and plain text fails with a localized
			// FacesException.
			if (!isValueReference(actionListener)) {
				String lMsg = IlvResourceUtil.getCurrentLocaleString(IltFacesGraphInteractorTag.class, "notMethodBinding");
			    throw new FacesException(lMsg);
			}
			
			// The listener method must take a single ActionEvent, and the component must be a
			// UICommand or the cast below throws ClassCastException.
			Class[] lParameterTypes = new Class[] { ActionEvent.class};
			// use an ActionListener
			MethodBinding binding = FacesContext.getCurrentInstance().getApplication().createMethodBinding(actionListener, lParameterTypes);
			// set the component's ActionListener
			((UICommand)iComponent).setActionListener(binding);
		}
		//invocation context
  		if(!setVBProperty(iComponent, "invocationContext", getInvocationContext())) {
  			// Only the exact text "IMAGE_SERVLET_CONTEXT" maps to 1; null or any other literal
  			// maps to 0.
  			int lContext = ("IMAGE_SERVLET_CONTEXT".equals(getInvocationContext()))? 1 : 0;
            iComponent.getAttributes().put("invocationContext", new Integer(lContext));
        }
  		// action name
  		setProperty(iComponent, "actionName", getActionName());
    }
}
