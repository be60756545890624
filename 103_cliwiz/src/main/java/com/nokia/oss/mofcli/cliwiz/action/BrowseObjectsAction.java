/*
 * Lets the user pick a parent object from a containment tree and retarget the open creation wizard
 * to it. actionPerformed builds a chooser from shared cached properties and restricts it with
 * SCOPE_FILTER. On approval it writes the chosen node into the panel's context reference as a
 * child creation, then asks the panel's controller to refresh its check box and GUI.
 */
package com.nokia.oss.mofcli.cliwiz.action;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;
import com.nokia.oss.mofcli.cliwiz.model.CreationWizardController;
import com.nokia.oss.mofcli.cliwiz.view.BasicPanel;
import com.nokia.oss.mofcli.cliwiz.view.Constants;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class BrowseObjectsAction extends AbstractAction implements Constants  {

	private static final long serialVersionUID = -8848347852667453663L;
	/**
	 * Built once by selectObjectProperties and then shared by every instance of this class.
	 */
	private static Properties theProperties = null;

	/** Panel linked to the class combo box */
	private BasicPanel myBasicPanel = null;

	
	
	public BrowseObjectsAction(BasicPanel basicPanel) {
		super(NbBundle.getMessage(BrowseObjectsAction.class,
				"BrowseObjectsAction.BrowseButton"));

		myBasicPanel = basicPanel;
	}

	/**
	 * filter for scope.
	 */
	private final transient NodeFilter SCOPE_FILTER = new NodeFilter() {
		// Accepts only a one-node selection; the three checks short-circuit in order, and a node
		// that is not a ServiceRegistryNode raises ClassCastException at the cast.
		public boolean accept(final Node[] nodes ) {
			boolean accept = false;
			
			if (nodes.length == 1) {
				final ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
				accept = isScopePresent(node) && isCreateAllowed(node) && !isWorkingSet(node);		
			}

			return accept;
		}
		
		private boolean isWorkingSet(ServiceRegistryNode node){
			boolean isWorkingSet = false;
			final DomainEntity domainEntity = node.getDomainEntity();
			final ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
			if (classDef.getId().equals("WSETC") || classDef.getId().equals("WSET")) {
				isWorkingSet = true;
			}
			return isWorkingSet;			
		}
		
		// Passes only when the node carries a ScopeCookie and that cookie allows creation on the
		// node; a missing cookie yields false.
		private boolean isScopePresent(ServiceRegistryNode node){
			final ScopeCookie cookie = node.getCookie(ScopeCookie.class);
						
			return (cookie != null) ? cookie.isCreateAllowed(node) : false;
		}
		
		// Passes when the class definition in the node's MofKey is of NASDA type; a key that is
		// not a MofKey fails the cast.
		private boolean isCreateAllowed(ServiceRegistryNode node){
			final MofKey key = (MofKey )node.getDomainEntityKey();
			final ClassDef classDef = key.getClassDef();
			
			return classDef.isTypeOf(ClassDef.Type.NASDA);
		}

		public String getDescription() {
			return NbBundle.getMessage(DomainEntityChooser.class,
					"DomainEntityChooser.allNodesFilter");
		}
	};

	
	/**
	 * Implementing the abstract method.
	 */
	
	public void actionPerformed(ActionEvent e) {
		
		DomainEntityChooser chooser = createChooser(selectObjectProperties());
		chooser.addFilter(SCOPE_FILTER);
		
		// The panel owns the dialog, and the returned option is compared with JFileChooser's
		// approve constant.
		final int option = chooser.showSelectDialog(myBasicPanel);
				
		final Node tmpParent = chooser.getSelectedNode();

		ServiceRegistryNode selectedParent = null;
		// On cancel or an empty selection nothing is changed, so the wizard keeps its previous
		// parent.
		if ((option == JFileChooser.APPROVE_OPTION) && (tmpParent != null)) {
			selectedParent = (ServiceRegistryNode) tmpParent;
		
		ContextReference ctxRef = myBasicPanel.getMetaDataInfo().getContextRef();
		
		ctxRef.setNodeReference(selectedParent);
				
		getDomainEntity(selectedParent);
						
		// Marks the wizard as a child creation, even if it was started as a root creation.
		ctxRef.setAction("Child Action");
			
		final CreationWizardController myController = myBasicPanel.getController();
		
		// The controller is refreshed only after the context reference holds the new parent, so
		// the GUI reads the updated node.
		myController.setCheckBox();
		
		myController.updateBasicPanelGUI();
		
		}
	}
	
	/**
	 * Exposes, at package level, the same filter instance that actionPerformed adds to the
	 * chooser.
	 */
	NodeFilter getNodeFilter() {
		return SCOPE_FILTER;
	}

	/**
	 * To make extension easier.
	 */
	protected DomainEntityChooser createChooser(final Properties properties) {
		return new DomainEntityChooser(properties);
	}

	/**
	 * properties for choosing the objects.
	 */
	private Properties selectObjectProperties() {
		// Because the cache is filled only once, the attribute access filter is read from
		// MOCreateRootAction only at first use; a later change there is not seen here.
		if (theProperties == null) {
			theProperties = new Properties();
			theProperties.put("title", NbBundle.getMessage(BrowseObjectsAction.class, 
					"BrowseObjectsAction.BrowseObjectsTitle"));
			theProperties.put("viewClass", EntityTreeView.class.getName());
			theProperties.put("rootNodeName", NbBundle.getMessage(BrowseObjectsAction.class, 
					"BrowseObjectsAction.SelectObjectRootNode"));
			theProperties.put("rootNodePath", "/");
			theProperties.put("domainEntityType", "MOFCLI_MofObject");
			theProperties.put("relation", "Containment");
			theProperties.put("hideToolbar", "yes");
			if (MOCreateRootAction.myInternalFilter != null) {
				theProperties.setProperty("attributeAccessFilter", MOCreateRootAction.myInternalFilter);
			}
		}

		return theProperties;
	}
	
 /**
  * Returns null for any node that is not a ServiceRegistryNode, including null.
  */
 private DomainEntity getDomainEntity(final Node node) {
        ServiceRegistryNode srNode = null;

        if (node instanceof ServiceRegistryNode) {
            srNode = (ServiceRegistryNode) node;
            
        } else {
            return null;
        }

        return srNode.getDomainEntity();
    }
}
