package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desexp.explor.Settings;
import com.nokia.oss.desexp.utility.SoftwareVersionPreferenceService;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.http.swmservice.remoteconnector.SoftwareVersionException;
import com.nokia.oss.mofcli.client.http.swmservice.remoteconnector.SoftwareVersionRemoteConnector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.Presenter;

/**
 * This class is used to display the software version of the selected network
 * element on the <em>ObjectExplorer</em> toolbar panel. The panel is visible
 * only if the software version display is required. This class implements the
 * following: 1. Implements <em>PropertyChangeListener</em> to notify node
 * selection change event. 2. Implements <em>Presenter.Toolbar</em> to add the
 * displayed value into toolbar.
 * @see PropertyChangeListener
 */
public class ObjectExplorerNodeSelectionListener extends CallableSystemAction
				implements Presenter.Toolbar, Settings, PropertyChangeListener
{
	private static final Logger	LOGGER			= Logger.getLogger(ObjectExplorerNodeSelectionListener.class.getName());

	/** default width of spaces between components in panel. */
	private static final int				WIDTH			= 5;
	/** default height of software version value. */
	private static final int				HEIGHT			= 16;

	/**
	 * Label to display software version.
	 */
	private DFLabel	swVersionValue;

	/** Implementation of connector which fetches software version.*/
	private SoftwareVersionRemoteConnector connector = new SoftwareVersionRemoteConnector();

	/** SwingRequestQueue to fetch software version.*/
	private SwingRequestQueue softwareVersionRequestQueue = new SwingRequestQueue(
			ObjectExplorerNodeSelectionListener.class.getName(), false);

	/**
	 * Invoked when a property is changed. Only if node selection is changed
	 * a software version request is enqueued, else nothing will happen.
	 * @param evt <em>PropertyChangeEvent</em>
	 * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		// Only "selectedNodes" events whose new value is a Node[] start a fetch. The instanceof
		// check also rejects a null new value, so the request constructor can clone the selection
		// without a null check.
		if("selectedNodes".equals(evt.getPropertyName()) && isNodeInstance(evt)) {

			Node[] selection = (Node[]) evt.getNewValue();

			SoftwareVersionUpdateSwingRequest swUpdateSwingRequest = getSwingRequestInstance(selection);
			// Each selection change enqueues its own request. The label is written only in
			// finished(), not when the request is enqueued.
			getSoftwareVersionRequestQueue().enqueue(swUpdateSwingRequest);
		}
	}

	/**
	 * Fetch software version of MOF node.
	 * @param selection MOF node.
	 * @return {@code String} software version.
	 * @throws SoftwareVersionException if the version cannot be fetched.
	 */
	private String getSoftwareVersion(Node[] selection) throws SoftwareVersionException {
		// dn stays null for an empty or multiple selection, a node that is not a
		// ServiceRegistryNode, or one of the two excluded adaptations. Even then the connector is
		// still queried with null.
		String dn = null;

		// The single-node check must come first so that isServiceRegistryNode never reads
		// selection[0] of an empty array.
		if (isSingleNodeSelected(selection) && isServiceRegistryNode(selection))
		{
			DomainEntity entity = getServiceRegistryNode(selection).getDomainEntity();
			String adaptationId = entity.getKey().getO2mlKey().getAdaptationId();
			if(!isNasdaCommonAdaptation(adaptationId) && !isNasdaInterfaceAdaptation(adaptationId))
				dn = getDN(entity);
		}
		return querySoftwareVersion(dn);
	}

	ServiceRegistryNode getServiceRegistryNode(Node[] selection) {
		// Callers must already have checked for a single ServiceRegistryNode. Otherwise this
		// throws ClassCastException or ArrayIndexOutOfBoundsException.
		return (ServiceRegistryNode)selection[0];
	}

	/**
	 * This method does nothing.
	 * @see Settings#readSettings(Properties)
	 */
	public void readSettings(Properties settings) {
		//do nothing
	}

	/**
	 * This method does nothing.
	 * @see Settings#writeSettings(Properties)
	 */
	public void writeSettings(Properties settings) {
		//do nothing
	}

	/**
	 * This method does nothing.
	 * @see CallableSystemAction#performAction()
	 */
	public void performAction() {
		//Do Nothing
	}

	/**
	 * Returns the help context for this action.
	 * @see CallableSystemAction#getHelpCtx()
	 * @return {@code HelpCtx} always null.
	 */
	public HelpCtx getHelpCtx(){
		return null;
	}

	/**
	 * merely override super class implementation, since for toolbar
	 * presenter we do not need any name.
	 * @see SystemAction#getName()
	 */
	public String getName(){
		// The toolbar presenter needs no name, so none is returned.
		return null;
	}

	/**
	 * Returns toolbar presenter implementation for software version display.
	 * @see Presenter.Toolbar#getToolbarPresenter()
	 * @return {@code Component} panel holding the software version label and
	 *         its value.
	 */
	public Component getToolbarPresenter() {
		DFPanel panel = new DFPanel();

		BorderLayout borderLayout = new BorderLayout();
		panel.setLayout(borderLayout);
		borderLayout.setHgap(WIDTH);

		panel.setOpaque(false);
		panel.add(getSwVersionLabel(), BorderLayout.WEST);
		panel.add(getSwVersionValueLabel());

		// Visibility is read from the preference once, when the presenter is built. A later change
		// of the preference does not affect a panel that already exists.
		panel.setVisible(isSoftwareVersionDisplayRequired());
		return panel;
	}

	boolean isSoftwareVersionDisplayRequired() {
		return new SoftwareVersionPreferenceService().isDisplayRequired();
	}

	SoftwareVersionUpdateSwingRequest getSwingRequestInstance(Node[] selection) {
		return new SoftwareVersionUpdateSwingRequest(selection);
	}

	SwingRequestQueue getSoftwareVersionRequestQueue() {
		return softwareVersionRequestQueue;
	}

	class SoftwareVersionUpdateSwingRequest extends SwingRequest {

		private Node[] selection;

		SoftwareVersionUpdateSwingRequest(Node[] selection) {
			// The array is copied so that later changes to the event's array do not reach this
			// request. The Node objects themselves are shared.
			this.selection = selection.clone();
		}

		/**
		 * On a fetch failure the error is logged and reported, and null is returned, so finished()
		 * clears the label.
		 */
		public Object construct(){
			try {
				return getSoftwareVersion(selection);
			} catch (SoftwareVersionException e) {
				LOGGER.log(Level.WARNING, "Error in fetching Software Version ",e);

				ErrorManager.getDefault().notify(e);
			}
			return null;
		}

		@Override
		public void finished() {
			// An interrupted request leaves the label showing the previous value.
			if(!isInterrupted()){
				String version = null;
				try {
					version = (String) get();
					LOGGER.log(Level.FINE, "Software version fetched is : {0}", version);
				}
				catch (InvocationTargetException e) {
					LOGGER.log(Level.WARNING, "InvocationTargetException while fetching software version ");
				}
				catch (InterruptedException e) {
					LOGGER.log(Level.WARNING, "InterruptedException while fetching software version ");
				}
				finally {
					// An empty version is turned into null, so an empty result clears the text and
					// tooltip the same way as no result.
					if(null != version && version.isEmpty()){
						version = null;
					}
					// This runs from finally, so the label is also updated (to null) after an
					// exception from get().
					updateSoftwareVersion(version);
				}
			}
		}
	}

	/**
	 * @return <b>connector</b> SoftwareVersionRemoteConnector.
	 */
	SoftwareVersionRemoteConnector getConnector() {
		return connector;
	}

	private boolean isServiceRegistryNode(Node[] selection) {
		return selection[0] instanceof ServiceRegistryNode;
	}

	private boolean isNodeInstance(final PropertyChangeEvent evt) {
		return evt.getNewValue() instanceof Node[];
	}


	private boolean isSingleNodeSelected(Node[] selection) {
		return (null != selection && selection.length == 1);
	}

	private void updateSoftwareVersion(String version) {
		getSwVersionValueLabel().setText(version);
		getSwVersionValueLabel().setToolTipText(version);
	}

	private DFLabel getSwVersionValueLabel() {
		// The value label is created once and reused. Every getToolbarPresenter call adds this
		// same instance to a new panel, and Swing moves it out of any earlier parent.
		if (swVersionValue == null) {
			swVersionValue = new DFLabel();
			swVersionValue.setForSystemText(false);
			swVersionValue.setText(null);
			swVersionValue.setName("softwareVersionValueLabel");//NOI18N
			swVersionValue.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		}
		return swVersionValue;
	}

	private String getDN(DomainEntity entity) {
		LOGGER.log(Level.FINE, "Entering fetchSoftwareVersion");
		// If reading the attribute fails, "" is returned rather than null. The connector therefore
		// gets an empty DN here, not the null used for unsupported selections.
		String dn = "";

		try {
			dn = (String)entity.getAttributeValue("CommonAspect", "distinguishedName");
			LOGGER.log(Level.FINE, "Selected dn is {0}", dn);
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE, "Agent exception occured while fetching dn from domain entity ", e);
		} catch (EntityDeletedException e) {
			LOGGER.log(Level.FINE, "Entity deleted exception occured while fetching dn from domain entity");
		}
		return dn;
	}

	private boolean isNasdaInterfaceAdaptation(String adaptationId) {
		return "com.jalrorio.netact.nasda.interfaces".equals(adaptationId);
	}

	private boolean isNasdaCommonAdaptation(String adaptationId) {
		return "com.jalrorio.netact.nasda.common".equals(adaptationId);
	}

	private DFLabel getSwVersionLabel() {
		DFLabel swLabel = new DFLabel(NbBundle.getMessage(ObjectExplorerNodeSelectionListener.class, "ObjectExplorerNodeSelectionListener.ShowVersion"));
		swLabel.setName("softwareVersionLabel");//NOI18N
		swLabel.setForSystemText(true);
		swLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		return  swLabel;
	}

	private String querySoftwareVersion(String dn) throws SoftwareVersionException {
		LOGGER.log(Level.FINE, "Fetching Software Version for NE : {0}", dn);
		return getConnector().getNEVersion(dn);
	}

}
