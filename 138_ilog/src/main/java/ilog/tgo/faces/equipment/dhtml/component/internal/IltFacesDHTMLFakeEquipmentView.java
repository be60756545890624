/*
 * Equipment view whose overridden accessors, setters, value-binding methods and updateModel all
 * throw IlvNotInJSFLifecycleException, while supportsDynamicLayers simply answers false. The
 * equipment servlet support hands out an instance from createFakeView on its interactor server
 * action listener. Any attempt made there to read or change component state through this object
 * fails at once with that exception. Most of these methods declare no checked exception, so the
 * exception is necessarily unchecked and reaches callers without any catch clause.
 */
package ilog.tgo.faces.equipment.dhtml.component.internal;

import ilog.tgo.faces.equipment.dhtml.component.IltFacesDHTMLEquipmentView;
import ilog.views.IlvRect;
import ilog.views.faces.IlvNotInJSFLifecycleException;
import ilog.views.faces.component.IlvMessageBox;
import ilog.views.faces.interactor.IlvFacesInteractor;
import ilog.views.servlet.IlvImageMapAreaGenerator;

import java.awt.Color;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class IltFacesDHTMLFakeEquipmentView extends IltFacesDHTMLEquipmentView {
	
	/**
	 * This is the only override that answers instead of throwing, so code that asks whether
	 * dynamic layers are supported still works on this view and gets false.
	 */
	@Override
	protected boolean supportsDynamicLayers() {
		return false;
	}

	/**
	 * Each getter from here on throws rather than reading a property, including primitive ones
	 * such as getChildCount or getHeight, so no zero or null result exists that a caller could
	 * mistake for real data.
	 */
	public Color getBackgroundColor() {
		throw new IlvNotInJSFLifecycleException();
	}

	public IlvRect getBoundingBox() {
		throw new IlvNotInJSFLifecycleException();
	}

	public int getChildCount() {
		throw new IlvNotInJSFLifecycleException();
	}

	public List getChildren() {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * Even the client id is refused, so code that tries to locate or render this view by its id
	 * cannot go on with it.
	 */
	public String getClientId(FacesContext context) {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * Declares throws Exception, yet what it actually throws is the same unchecked lifecycle
	 * exception as its neighbours.
	 */
	public String getControllerURL() throws Exception {
		throw new IlvNotInJSFLifecycleException();
	}

	public Object getData() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getErrorMessage() {
		throw new IlvNotInJSFLifecycleException();
	}

	public int getHeight() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getImageFormat() {
		throw new IlvNotInJSFLifecycleException();
	}

	public IlvImageMapAreaGenerator getImageMapGenerator() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getImageMapGeneratorClass() {
		throw new IlvNotInJSFLifecycleException();
	}

	public IlvFacesInteractor getInteractor() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getInteractorId() {
		throw new IlvNotInJSFLifecycleException();
	}

	public IlvMessageBox getMessageBox() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getMessageBoxId() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getOnCapabilitiesLoaded() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getOnImageLoaded() {
		throw new IlvNotInJSFLifecycleException();
	}

	public double getPanFactor() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getServlet() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getServletClass() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getServletURL() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getStateURL() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getStyle() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getStyleClass() {
		throw new IlvNotInJSFLifecycleException();
	}

	public int getUpdateInterval() {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getUrl() {
		throw new IlvNotInJSFLifecycleException();
	}

	public Object getValue() {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * Value bindings are refused in both directions, here and in setValueBinding, so no expression
	 * can be read from or attached to this view.
	 */
	public ValueBinding getValueBinding(String name) {
		throw new IlvNotInJSFLifecycleException();
	}

	public String getWaitingImage() {
		throw new IlvNotInJSFLifecycleException();
	}

	public int getWidth() {
		throw new IlvNotInJSFLifecycleException();
	}

	public double getZoomFactor() {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * The decoded-property bookkeeping, isDecodedProperty, setDecodedProperty and
	 * resetDecodedProperties, is refused as well, so a decode pass cannot record anything on this
	 * object.
	 */
	public boolean isDecodedProperty(String propertyName) {
		throw new IlvNotInJSFLifecycleException();
	}

	public boolean isGenerateImageMap() {
		throw new IlvNotInJSFLifecycleException();
	}

	public boolean isImageMapVisible() {
		throw new IlvNotInJSFLifecycleException();
	}

	public boolean isResizable() {
		throw new IlvNotInJSFLifecycleException();
	}

	public void resetDecodedProperties() {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * Setters throw before storing anything, so a failed call leaves no partial change behind and
	 * this view can never serve as a property holder.
	 */
	public void setBackgroundColor(Color backgroundColor) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setBoundingBox(IlvRect boundingBox) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setData(Object data) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setDecodedProperty(String propertyName) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setErrorMessage(String errorMessage) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setGenerateImageMap(boolean generateImageMap) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setHeight(int height) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setImageFormat(String imageFormat) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setImageMapGenerator(IlvImageMapAreaGenerator imageMapGenerator) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setImageMapGeneratorClass(String imageMapGeneratorClass) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setImageMapVisible(boolean imageMapVisible) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setInteractor(IlvFacesInteractor interactor) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setInteractorId(String interactorId) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setMessageBox(IlvMessageBox messageBox) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setMessageBoxId(String messageBoxId) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setOnCapabilitiesLoaded(String onCapabilitiesLoaded) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setOnImageLoaded(String onImageLoaded) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setPanFactor(double panFactor) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setResizable(boolean resizable) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setServlet(String servlet) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setServletClass(String servletClass) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setServletURL(String servletURL) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setStateURL(String stateURL) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setStyle(String style) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setStyleClass(String styleClass) {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * setTransient is refused too, so JSF state saving cannot be switched on or off for this
	 * object.
	 */
	public void setTransient(boolean _transient) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setUpdateInterval(int updateInterval) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setUrl(String url) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setValue(Object value) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setValueBinding(String name, ValueBinding binding) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setWaitingImage(String waitingImage) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setWidth(int width) {
		throw new IlvNotInJSFLifecycleException();
	}

	public void setZoomFactor(double zoomFactor) {
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * updateModel throws like every other override except supportsDynamicLayers, so a model update
	 * cannot be run through this view.
	 */
	public void updateModel(FacesContext context) {
		throw new IlvNotInJSFLifecycleException();
	}
	
}
