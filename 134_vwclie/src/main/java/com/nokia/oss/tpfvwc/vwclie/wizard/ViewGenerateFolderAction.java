/*
 * Action behind the folder browse button. It opens a domain-entity chooser configured by shared
 * properties and restricted by a filter to a single view folder. If the dialog is confirmed, the
 * selected node goes to the controller's updateParent, which fills the folder field and notifies
 * wizard listeners.
 */
package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class ViewGenerateFolderAction extends AbstractAction {

	/**
	 * Static and built lazily on first use, so every instance of this action shares one properties
	 * object.
	 */
	private static Properties theProperties = null;

	/**
	 * A single filter instance shared by all browse actions.
	 */
	private static final NodeFilter FOLDER_FILTER = new NewDomainEntityFilter();

	private Component view;

	private ViewGenerateController myController;

	public ViewGenerateFolderAction(Component view,
			ViewGenerateController controller) {
		super(NbBundle.getMessage(ViewGenerateFolderAction.class,
				"ViewGenerateFolderAction.browseButton")); // NOI18N
		this.view = view;
		myController = controller;
	}

	public void actionPerformed(ActionEvent e) {
		DomainEntityChooser chooser = createChooser(selectObjectProperties());
		chooser.addFilter(FOLDER_FILTER);
		// A return value of 0 is treated as confirmation; any other value leaves the chosen folder
		// unchanged.
		int option = chooser.showSelectDialog(view);
		if (option == 0) {
			Node parent = chooser.getSelectedNode();
			myController.updateParent(parent);
		}
	}

	/**
	 * createChooser and newDomainEntityChooser are two override points for subclasses that need a
	 * different chooser.
	 */
	protected DomainEntityChooser createChooser(Properties properties) {
		return newDomainEntityChooser(properties);
	}

	protected DomainEntityChooser newDomainEntityChooser(Properties properties) {
		return new DomainEntityChooser(properties);
	}

	/**
	 * The properties set the dialog title, the tree view class, the root node name, the entity
	 * type, the relation followed to children, the root path "/" and a hidden toolbar. They are
	 * filled only on the first call; later calls return the same object.
	 */
	protected Properties selectObjectProperties() {
		if (theProperties == null) {
			theProperties = newProperties();
			theProperties
					.put("title",
							NbBundle
									.getMessage(
											ViewGenerateController.class,
											"ViewGenerateFolderAction.SelectObjectTitle")); // NOI18N
			theProperties.put("viewClass",
					EntityTreeView.class.getName()); // NOI18N
			theProperties
					.put("rootNodeName",
							NbBundle
									.getMessage(
											ViewGenerateController.class,
											"ViewGenerateFolderAction.SelectObjectRootNode")); // NOI18N
			theProperties.put("domainEntityType","TPFVWC_View"); // NOI18N
			theProperties.put("relation", "TPFVWC_ViewFolder#children");
			theProperties.put("rootNodePath", "/"); // NOI18N
			theProperties.put("hideToolbar", "yes"); // NOI18N
		}

		return theProperties;
	}

	protected Properties newProperties() {
		return new Properties();
	}

	/**
	 * Accepts only a single entity whose key is a view folder key.
	 */
	public static class NewDomainEntityFilter extends DomainEntityFilter {

		public String getDescription() {
			return NbBundle
					.getMessage(ViewGenerateFolderAction.class,
							"ViewGenerateFolderAction.SelectFolderFilter"); // NOI18N
		}

		/**
		 * The key is checked with instanceof before the cast, so entities with other key types are
		 * rejected without error. An empty selection or two folders both give false.
		 */
		protected boolean acceptEntities(DomainEntity[] entities) {
			boolean accept = entities.length == 1;
			if (accept) {
				DomainEntityKey key = entities[0].getKey();
				accept = key instanceof ViewEntityKey;
				if (accept) {
					accept = ((ViewEntityKey) key).isFolder();
				}
			}
			return accept;
		}

	}

}
