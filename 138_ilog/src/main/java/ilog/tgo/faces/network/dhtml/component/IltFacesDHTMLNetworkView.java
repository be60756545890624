/*
 * JSF component that shows a TGO network in a DHTML page. Nearly all display, image map, servlet
 * and session properties are forwarded to one graph view support object. The network comes from
 * the bound "network" property, from an enclosing IlpNetwork of the view, or is created on demand
 * and registered in the session together with a cleaner. State is saved as the superclass state
 * plus the support object's state, and restoreState expects that same two-slot layout.
 */
package ilog.tgo.faces.network.dhtml.component;

import ilog.cpl.IlpNetwork;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.faces.graph.dhtml.component.IltFacesDHTMLGraphViewSupportImpl;
import ilog.tgo.faces.network.component.IltFacesNetworkView;
import ilog.tgo.faces.network.component.internal.IltFacesNetworkCleaner;
import ilog.views.IlvManagerView;
import ilog.views.faces.IlvFacesPageIdUtil;
import ilog.views.faces.dhtml.IlvDHTMLFrameworkConstants;
import ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupport;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.servlet.tiling.IlvTileManager;

import java.awt.Color;
import java.awt.Container;

import javax.faces.context.FacesContext;

/**
 * The DHTML JSF UIComponent for network views.
 * 
 * 
 */
public class IltFacesDHTMLNetworkView extends IltFacesNetworkView implements
		IlvDHTMLFrameworkConstants, IlvFacesDHTMLViewSupport {

	/*
	 * Version of the class.
	 */
	static final long serialVersionUID = -7419391316460050749L;

	/**
	 * Receives this component at construction. The accessors below forward to it, and it also
	 * selects the view in getView and getNetwork and takes part in updateModel, saveState,
	 * restoreState and setValue.
	 */
	private IltFacesDHTMLGraphViewSupportImpl _graphViewSupport = new IltFacesDHTMLGraphViewSupportImpl(
			this);

	/**
	 * The component unique type. Do not modify.
	 */
	static public String getComponentType() {
		return IltFacesDHTMLNetworkView.class.getName();
	}

	@Override
	public int getUpdateInterval() {
		return _graphViewSupport.getUpdateInterval();
	}

	@Override
	public void setUpdateInterval(int updateInterval) {
		_graphViewSupport.setUpdateInterval(updateInterval);
	}

	@Override
	public boolean isGenerateImageMap() {
		return _graphViewSupport.isGenerateImageMap();
	}

	@Override
	public void setGenerateImageMap(boolean generateImageMap) {
		_graphViewSupport.setGenerateImageMap(generateImageMap);
	}

	@Override
	public boolean isImageMapVisible() {
		return _graphViewSupport.isImageMapVisible();
	}

	@Override
	public void setImageMapVisible(boolean flag) {
		_graphViewSupport.setImageMapVisible(flag);
	}

	@Override
	public IlvImageMapAreaGenerator getImageMapGenerator() {
		return _graphViewSupport.getImageMapGenerator();
	}

	@Override
	public void setImageMapGenerator(IlvImageMapAreaGenerator generator) {
		_graphViewSupport.setImageMapGenerator(generator);
	}

	@Override
	public String getImageMapGeneratorClass() {
		return _graphViewSupport.getImageMapGeneratorClass();
	}

	@Override
	public void setImageMapGeneratorClass(String className) {
		_graphViewSupport.setImageMapGeneratorClass(className);
	}

	@Override
	public Color getBackgroundColor() {
		return _graphViewSupport.getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(Color background) {
		_graphViewSupport.setBackgroundColor(background);
	}

	@Override
	public String getOnImageLoaded() {
		return _graphViewSupport.getOnImageLoaded();
	}

	@Override
	public void setOnImageLoaded(String onImageLoaded) {
		_graphViewSupport.setOnImageLoaded(onImageLoaded);
	}

	@Override
	public String getOnCapabilitiesLoaded() {
		return _graphViewSupport.getOnCapabilitiesLoaded();
	}

	@Override
	public void setOnCapabilitiesLoaded(String onCapabilitiesLoaded) {
		_graphViewSupport.setOnCapabilitiesLoaded(onCapabilitiesLoaded);
	}

	@Override
	public String getErrorMessage() {
		return _graphViewSupport.getErrorMessage();
	}

	@Override
	public void setErrorMessage(String errorMessage) {
		_graphViewSupport.setErrorMessage(errorMessage);
	}

	@Override
	public String getStateURL() {
		return _graphViewSupport.getStateURL();
	}

	@Override
	public void setStateURL(String stateURL) {
		_graphViewSupport.setStateURL(stateURL);
	}

	@Override
	public boolean isResizable() {
		return _graphViewSupport.isResizable();
	}

	@Override
	public void setResizable(boolean resizable) {
		_graphViewSupport.setResizable(resizable);
	}

	@Override
	public void setAccessible(boolean accessible) {
		_graphViewSupport.setAccessible(accessible);
	}

	@Override
	public boolean isAccessible() {
		return _graphViewSupport.isAccessible();
	}

	@Override
	public IlvManagerView getView() throws Exception {
		// The support object is given the superclass view and returns the view to use. When it
		// yields null, the view falls back to the network's manager view, and that call may create
		// the network through getNetwork.
		IlvManagerView view = _graphViewSupport.getView(super.getView());
		if (null == view) {
			return getNetwork().getManagerView();
		}
		return view;
	}

	@Override
	public IlvTileManager getTileManager() {
		return _graphViewSupport.getTileManager();
	}

	@Override
	public void setTileManager(IlvTileManager tileManager) {
		_graphViewSupport.setTileManager(tileManager);
	}

	@Override
	public String getBeforeSessionExpirationHandler() {
		return _graphViewSupport.getBeforeSessionExpirationHandler();
	}

	@Override
	public void setBeforeSessionExpirationHandler(
			String beforeSessionExpirationHandler) {
		_graphViewSupport
				.setBeforeSessionExpirationHandler(beforeSessionExpirationHandler);
	}

	@Override
	public void setServlet(String servlet) {
		// The servlet name is stored as the component value, so the setValue override also
		// forwards it to the support object.
		setValue(servlet);
	}

	@Override
	public String getServlet() {
		// Casts the component value, so a non-String value set through setValue raises
		// ClassCastException here.
		return (String) getValue();
	}

	@Override
	public void setServletClass(String clazz) {
		_graphViewSupport.setServletClass(clazz);
	}

	@Override
	public String getServletClass() {
		return _graphViewSupport.getServletClass();
	}

	@Override
	public void setServletURL(String servletURL) {
		_graphViewSupport.setServletURL(servletURL);
	}

	@Override
	public String getServletURL() {
		return _graphViewSupport.getServletURL();
	}

	@Override
	public String getImageFormat() {
		return _graphViewSupport.getImageFormat();
	}

	@Override
	public String getWaitingImage() {
		return _graphViewSupport.getWaitingImage();
	}

	@Override
	public void setImageFormat(String imageFormat) {
		_graphViewSupport.setImageFormat(imageFormat);
	}

	@Override
	public void setWaitingImage(String waitingImage) {
		_graphViewSupport.setWaitingImage(waitingImage);
	}

	@Override
	public String getControllerURL() throws Exception {
		// The controller URL does not depend on this component; it comes from the shared DHTML
		// utility.
		return IlvDHTMLUtil.getControllerURL();
	}

	@Override
	protected IlpNetwork createNetworkComponent(String defaultStyleSheet,
			IlpContext context) {
		// Called by getNetwork when no network was found; the style sheet it receives falls back
		// to the default configuration file.
		return new IlpNetwork(defaultStyleSheet, context);
	}

	@Override
	public IlpNetwork getNetwork() throws Exception {
		// Resolves the bound "network" property first, falling back to the field set by
		// setNetwork.
		IlpNetwork network = super.getNetwork();
		if (null == network) {

			// Look for parent
			IlvManagerView view = _graphViewSupport.getView(super.getView());
			// When the view sits inside a container, its ancestors are searched for an IlpNetwork.
			// If none is found, the method returns null without creating a network.
			if (null != view && null != view.getParent()) {
				Container cont = view.getParent();

				while (null != cont) {
					if (cont instanceof IlpNetwork)
						return (IlpNetwork) cont;
					cont = cont.getParent();
				}
				return network;
			}

			try {

				IlpContext context = getContext();
				// Otherwise a new network is built from the default style sheet and the context.
				// setNetwork then also installs its manager view as this component's view.
				network = createNetworkComponent(getDefaultStyleSheet(), context);

				// Assign the new Network.
				setNetwork(network);

				IlpNetworkView networkView = network.getView();

				// The view id prefixes three session entries: the network view itself, its cleaner
				// under "_clean", and a null value under "_data".
				String pid = IltFacesDHTMLGraphViewSupportImpl
						.GetViewId(this);

				// Register it in the session.
				IlvFacesPageIdUtil.setSessionAttributeWithPageId(pid,
						networkView);
				// The cleaner later detaches the data source and project from the network that
				// contains this network view.
				IlvFacesPageIdUtil.setSessionAttributeWithPageId(pid + "_clean",
						new IltFacesNetworkCleaner(networkView));
				IlvFacesPageIdUtil.setSessionAttributeWithPageId(pid + "_data",
						null);
			} catch (Exception e) {
				// Any failure while creating or registering the network is rethrown unchecked with
				// a localized message, keeping the cause.
				String str = IlvResourceUtil.getCurrentLocaleString(
						IltFacesDHTMLNetworkView.class,
						"creatingNetworkError");
				throw new RuntimeException(str, e);
			}
		}
		return network;
	}

	@Override
	public void updateModel(FacesContext context) {
		super.updateModel(context);
		_graphViewSupport.updateModel(context);
	}

	@Override
	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state and slot 1 the support state. restoreState reads them
		// in the same order, so the two methods must change together.
		Object values[] = new Object[2];
		values[0] = super.saveState(context);
		values[1] = _graphViewSupport.saveState(context);
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		_graphViewSupport.restoreState(context, values[1]);
	}
	
	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// Forwarded after the superclass stores the value, so the support object sees each servlet
		// value set through setServlet.
		_graphViewSupport.setValue(value);
	}
	
	@Override
	public String getFamily() {
		return getComponentType();
	}
}
