package ilog.tgo.faces.graph.dhtml.interactor;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.interactor.IlvFacesSelectInteractor;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * Interactor that processes selection events. Choosing this interactor as the active one in the interactor
 * bar allows the user to select graphic objects by clicking on them.
 * <p>
 * It also holds the info provider and object action method bindings.
 */
public class IltFacesClientSelectInteractor extends IlvFacesSelectInteractor
		implements IltFacesJTGOConstants {

	// -----------------------------------------------------------------------------------
	// Variables
	// -----------------------------------------------------------------------------------


	/** Info Provider method binding. */
	private MethodBinding infoProviderMethodBinding;

	/** Object action method binding. */
	private MethodBinding objectActionMethodBinding;

	// -----------------------------------------------------------------------------------
	// UIComponent implementation
	// -----------------------------------------------------------------------------------

	/**
	 * Returns the component family for this component.
	 *
	 * @return The class name of this component.
	 * @exclude
	 */
	public String getFamily() {
		return IltFacesClientSelectInteractor.class.getName();
	}

	/**
	 * Returns the component type
	 *
	 * @return The component type for this component.
	 * @exclude
	 */
	public static String getComponentType() {
		return IltFacesClientSelectInteractor.class.getName();
	}

	/**
	 * Returns the bound Info Provider method binding.
	 *
	 * @return The infoProvider method binding.
	 * @exclude
	 */
	public MethodBinding getInfoProviderMethodBinding() {
		return (MethodBinding) IlvFacesUtil.getPropertyValue(this, "infoProviderMethodBinding",
				infoProviderMethodBinding);
	}

	/**
	 * Sets the Info Provider method binding.
	 * <p>
	 * It must bind to a method which has two parameters:
	 * <ul>
	 * <li>An IlpGraphView parameter</li>
	 * <li>An IlpRepresentationObject parameter (allowing the method to identify the displayed object)</li>
	 * </ul>
	 *
	 * @param mb_ The infoProvider method binding.
	 * @exclude
	 */
	public void setInfoProviderMethodBinding(MethodBinding mb_) {
		infoProviderMethodBinding = mb_;
	}


	public MethodBinding getObjectActionMethodBinding() {
		return (MethodBinding) IlvFacesUtil.getPropertyValue(this, "objectActionMethodBinding", objectActionMethodBinding);
	}


	public void setObjectActionMethodBinding(MethodBinding objectActionMethodBinding) {
		this.objectActionMethodBinding = objectActionMethodBinding;
	}


	// -----------------------------------------------------------------------------------
	// StateHolder implementation
	// -----------------------------------------------------------------------------------

	/**
	 * This method will extract the model data from its view before the tree is serialized. This
	 * phase occurs before the event queue has been processed.
	 *
	 * @param context_ The FacesContext.
	 * @exclude
	 */
	public void updateModel(FacesContext context_) {
		super.updateModel(context_);
		IlvFacesUtil.updateModelFromValue(context_, this, "infoProviderMethodBinding",
				infoProviderMethodBinding);
		IlvFacesUtil.updateModelFromValue(context_, this, "objectActionMethodBinding",
				objectActionMethodBinding);
	}

	/**
	 * This method takes the state of the component and returns it in a serialized form to the JSF
	 * framework for an easy restore.
	 *
	 * @param context_ The FacesContext.
	 * @return An Object holding the serialized data.
	 * @exclude
	 */
	public Object saveState(FacesContext context_) {
		Object superState = super.saveState(context_);

		Object[] parentArray = new Object[3];
		parentArray[0] = superState;
		parentArray[1] = infoProviderMethodBinding == null ? null
				: infoProviderMethodBinding.getExpressionString();
		parentArray[2] = objectActionMethodBinding == null ? null
				: objectActionMethodBinding.getExpressionString();
		return parentArray;
	}

	/**
	 * This method takes the previous state of the component retrieved from the
	 * saveState(FacesContext) method and restores the state to this UIComponent.
	 *
	 * @param context_ The FacesContext.
	 * @param state_ The serialized form of the component.
	 * @exclude
	 */
	public void restoreState(FacesContext context_, Object state_) {
		Object[] state = (Object[]) state_;
		super.restoreState(context_, state[0]);
		String expr = (String) state[1];
		if (null != expr) {
			infoProviderMethodBinding = context_.getApplication().createMethodBinding(expr,
				new Class[] { IlpGraphView.class, IlpRepresentationObject.class });
		}
		
		expr = (String) state[2];
		if (null != expr) {
			objectActionMethodBinding = context_.getApplication().createMethodBinding(expr,
				new Class[] { IlpGraphView.class, int.class, int.class });
		}
		
	}
	

}
