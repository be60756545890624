/*
 * Stands in for a graph interactor when no JSF lifecycle is running. Every method shown here
 * throws IlvNotInJSFLifecycleException instead of reading or storing component state. Callers
 * therefore learn at their first use, whether a getter or a setter, that the interactor works only
 * inside a JSF request, and nothing is ever kept or returned. Members of IltFacesGraphInteractor
 * that are not overridden here keep their inherited behavior.
 */
package ilog.tgo.faces.graph.dhtml.interactor.internal;

import ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphInteractor;
import ilog.views.faces.IlvNotInJSFLifecycleException;

import javax.faces.component.UIComponent;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ValueChangeListener;
import javax.faces.validator.Validator;

/**
 * Fake interactor whose methods all throw an IlvNotInJSFLifecycleException.
 */
public class IltFacesFakeGraphInteractor extends IltFacesGraphInteractor {

	/**
	 * Always throws an IlvNotInJSFLifecycleException.
	 * @param validator Unused.
	 */
	public void addValidator(Validator validator) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Always throws an IlvNotInJSFLifecycleException.
	 * @param valueChangeListener Unused.
	 */
	public void addValueChangeListener(ValueChangeListener valueChangeListener) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Even clearing state throws. Resetting a fake interactor therefore fails loudly instead of
	 * silently doing nothing.
	 */
	public void clearDecodedPropertyMap() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Throws rather than returning null, so a missing lifecycle is never mistaken for a missing
	 * component id.
	 */
	public UIComponent findComponent(String id) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Getters throw instead of returning a default value, so no caller can read a cursor, message
	 * or flag outside JSF.
	 */
	public String getCursor() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public String getMessage() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public Validator[] getValidators() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public MethodBinding getValueChangeListener() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public ValueChangeListener[] getValueChangeListeners() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * No boolean default is returned; callers that test the submit flags must run inside the
	 * lifecycle.
	 */
	public boolean isAutoSubmit() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public boolean isPartialSubmit() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Querying whether a property was decoded throws too, just as the other decoded-property
	 * methods do.
	 */
	public boolean isDecodedProperty(String propertyName) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Always throws an IlvNotInJSFLifecycleException.
	 * @param valueChangeListener Unused.
	 */
	public void removeValueChangeListener(ValueChangeListener valueChangeListener) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public void resetDecodedProperties() {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Setting a flag throws before anything is stored, so no later call could see the value.
	 */
	public void setAutoSubmit(boolean autoSubmit) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public void setPartialSubmit(boolean partialSubmit) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public void setCursor(String cursor) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Marking a property as decoded throws just as clearing or resetting the decoded properties
	 * does.
	 */
	public void setDecodedProperty(String propertyName) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	public void setMessage(String message) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Throws for a validator binding just as addValidator does for a validator instance.
	 */
	public void setValidator(MethodBinding validatorBinding) {
		throw new IlvNotInJSFLifecycleException(); 
	}

	/**
	 * Always throws an IlvNotInJSFLifecycleException.
	 * @param name           Unused.
	 * @param valueBinding   Unused.
	 */
	public void setValueBinding(String name, ValueBinding valueBinding) {
		throw new IlvNotInJSFLifecycleException(); 
	}

}
