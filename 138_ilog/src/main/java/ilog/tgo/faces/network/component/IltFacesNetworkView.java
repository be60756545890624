package ilog.tgo.faces.network.component;

import ilog.cpl.IlpNetwork;
import ilog.cpl.service.IlpContext;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.views.faces.IlvFacesUtil;

/**
 * Base JSF UIComponent for network views.
 * 
 */
public abstract class IltFacesNetworkView extends IltFacesGraphView {

	/* Hold the current network model */
	private IlpNetwork network;

	/**
	 * The style used when no default style sheet is set.
	 * 
	 * @see #getDefaultStyleSheet()
	 */
	public static String DefaultConfigurationFileName = "ilog/views/faces/resources/tgo/network/defaultFacesConfiguration.css";

	/**
	 * Constructor.
	 */
	protected IltFacesNetworkView() {
		super();
	}

	/**
	 * Assign the network model.
	 * 
	 * @param network
	 *            the network model.
	 */
	public void setNetwork(IlpNetwork network) {
		// The view always follows the network. A null network clears the view instead of keeping
		// the previous one.
		this.network = network;
		if (null != network) {
			setView(network.getManagerView());
		} else {
			setView(null);
		}
	}

	@Override
	public String getDefaultStyleSheet() {
		String DefaultStyleSheet = super.getDefaultStyleSheet();
		// Falls back to the bundled configuration file only when the superclass provides no style
		// sheet.
		return null == DefaultStyleSheet ? DefaultConfigurationFileName
				: DefaultStyleSheet;
	}

	/**
	 * Create the Network component.
	 * 
	 * @param defaultStyleSheet
	 *            the style.
	 * @param context
	 *            the TGO context.
	 * @return the network component.
	 */
	protected abstract IlpNetwork createNetworkComponent(
			String defaultStyleSheet, IlpContext context);

	/**
	 * Returns the network associate to this component.
	 * 
	 * @return the network associate to this component.
	 * @throws Exception
	 *             If the network property value cannot be resolved.
	 */
	public IlpNetwork getNetwork() throws Exception {
		// The "network" property is resolved through IlvFacesUtil, with the field set by
		// setNetwork passed as the local value.
		return (IlpNetwork) IlvFacesUtil.getPropertyValue(this, "network",
				network);
	}

	/**
	 * Returns the component type of a Network View.
	 * 
	 * @return IltFacesNetworkView
	 */
	static public String getComponentType() {
		return IltFacesNetworkView.class.getName();
	}

	/**
	 * Returns the component family of a Network View.
	 * 
	 * @return IltFacesNetworkView
	 */
	@Override
	public String getFamily() {
		// getComponentType is static, so this returns this class's name unless a subclass also
		// overrides getFamily.
		return getComponentType();
	}

}
