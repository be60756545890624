/*
 * Represents one PEMRole as a node in the NetBeans explorer. The constructors choose between a
 * leaf and a RoleNodeChildren that lists the role's groups, and most name the node from the role's
 * presentation name. createSheet shows four read-only StringProperty values and stores the role's
 * PEMPresentationData in presentationData. Only the (PEMRole, String) constructor puts an
 * SRBatchUpdate into the lookup. That object gathers edited presentation and description values,
 * validates them in finishSaving, and writes them into presentationData, so the sheet must have
 * been created first. It then renames the node, rebuilds the sheet and passes the data to
 * PEMDataModel.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMPresentationData;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;

import org.netbeans.api.enode.ExtensibleLookup;
import org.netbeans.api.enode.ExtensibleNode;
import org.netbeans.api.propertiestool.BatchUpdate;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.actions.PropertiesAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

public class RoleNode extends ExtensibleNode {

	/**
	 * Folder path handed to ExtensibleNode by every constructor except the two that take their own
	 * folder argument.
	 */
	public static final String ROLE_FOLDER = "RoleNode/DefaultRoleNode";
	public static final boolean inheritSuperActions = true;
	private static final String DESC = NbBundle.getMessage(PEMDataModel.class, "RoleNodeTooltip");
	/**
	 * Stays null only for the no-argument constructor, so methods that read the role's name or
	 * presentation need a role-backed node.
	 */
	protected PEMRole pemrole = null;
	/**
	 * Set only by the (boolean, PEMRole) constructor; every other node reports false.
	 */
	boolean isdummyRole = false;
	/**
	 * Stays null until createSheet runs, and it feeds SRBatchUpdate.finishSaving, equals and
	 * hashCode.
	 */
	protected PEMPresentationData presentationData=null;


	public RoleNode() {
		/**
		 * Creates a dummy node without a role.
		 */
		super(Children.LEAF, ROLE_FOLDER, inheritSuperActions);
		pemrole = null;
		super.setName("");
		setShortDescription(DESC + "\nID: " + "\nDescription:");
	}

	/**
	 * The role is stored so getRoleName and getDataObject work, but the name stays empty and the
	 * tooltip shows no ID or description.
	 */
	public RoleNode(boolean dummyRole, PEMRole key) {
		/**
		 * Creates a dummy node for the given role.
		 */
		super(Children.LEAF, ROLE_FOLDER, inheritSuperActions);
		pemrole = key;
		super.setName("");
		setShortDescription(DESC + "\nID: " + "\nDescription:");
		isdummyRole = dummyRole;
	}

	/**
	 * The role's groups load through RoleNodeChildren, which calls getRoleName when the node is
	 * expanded; the tooltip reads key.getPresentation().getDescription() without a null check, so
	 * key needs presentation data here.
	 */
	public RoleNode(PEMRole key) {
		super(new RoleNodeChildren(), ROLE_FOLDER, inheritSuperActions);
		pemrole = key;
		super.setName(getPresentationName());
		setShortDescription(DESC + " \nID: " + key.getName() + " \nDescription: " + key.getPresentation().getDescription());
	}

	/**
	 * Same as the role constructor but with caller-supplied children, and the tooltip has no DESC
	 * prefix.
	 */
	public RoleNode(PEMRole key, Children children) {
		super(children, ROLE_FOLDER, inheritSuperActions);
		pemrole = key;
		super.setName(getPresentationName());
		setShortDescription("ID: " + key.getName() + " \nDescription: " + key.getPresentation().getDescription());
	}

	/**
	 * The role is assigned after delegating to the private constructor, and the name is set
	 * afterwards because getPresentationName reads pemrole; no tooltip is set.
	 */
	public RoleNode(PEMRole key, String folder) {
		this(new RoleNodeChildren(), folder, new InstanceContent(), new ExtensibleLookup());
		pemrole = key;
		super.setName(getPresentationName());
	}

	/**
	 * The leaf argument is not read; the node is always built with Children.LEAF.
	 */
	public RoleNode(PEMRole key, boolean leaf) {
		super(Children.LEAF, ROLE_FOLDER, inheritSuperActions);
		pemrole = key;
		super.setName(getPresentationName());
	}

	public RoleNode(PEMRole key, String folder, boolean leaf) {
		super(Children.LEAF, folder, inheritSuperActions);
		pemrole = key;
		super.setName(getPresentationName());
	}

	/**
	 * Merges an InstanceContent lookup with the ExtensibleLookup, so the SRBatchUpdate added here
	 * can be found through the node's lookup; setNode then binds the extensible lookup to this
	 * node.
	 */
	private RoleNode(Children children, String folder, InstanceContent content, ExtensibleLookup extensibleLookup) {
		super(children, new ProxyLookup(new Lookup[] { new AbstractLookup(content), extensibleLookup }), folder, inheritSuperActions);
		content.add(new SRBatchUpdate(this));
		extensibleLookup.setNode(this);
	}

	public String getRoleName() {
		return pemrole.getName();
	}

	public String getPresentationName() {
		return CommonUtils.getRolePresentationName(pemrole);
	}

	/**
	 * Falls back to the role ID when the role has no presentation data; if presentation data
	 * exists, its description is returned even when that is null.
	 */
	public String getDescription() {
		String description = "";
		if (null != pemrole.getPresentation()) {
			description = pemrole.getPresentation().getDescription();
		}
		else {
			description = pemrole.getName();
		}
		return description;
	}

	public Object getDataObject() {
		return pemrole;
	}

	/**
	 * @return the isdummyRole
	 */
	public boolean isDummyRole() {
		return isdummyRole;
	}

	@Override
	protected Sheet createSheet() {

		Sheet sheet = Sheet.createDefault();
		Sheet.Set set = Sheet.createPropertiesSet();

		// Every property uses the four-argument StringProperty constructor, so each one is
		// readable but not writable.
		Node.Property idProp = new StringProperty("id", pemrole.getName(), "Role ID", "The ID of the role");
		String isCustomized = Boolean.toString(pemrole.isCustomized());

		Node.Property customizedRoleProp = new StringProperty("isCustomized", isCustomized, "Customized Role", "True if the role is a Customized Role, false if the role is a Default Role. \nCustomized Roles can be fully modified, Default Roles cannot be deleted and their permissions cannot be changed.");
		// Stored in the field so that SRBatchUpdate and equals/hashCode work on the same object
		// the sheet shows.
		presentationData = pemrole.getPresentation();
		String presentation = "";
		String description = "";
		// Without presentation data, the Presentation and Description rows show empty strings.
		if (presentationData != null) {
			presentation = presentationData.getPresentation();
			description = presentationData.getDescription();
		}
		Node.Property presentationProp = new StringProperty("presentation", presentation, "Presentation", "The presentation name of the role");
		Node.Property descriptionProp = new StringProperty("description", description, "Description", "The description of the role");

		set.put(idProp);
		set.put(customizedRoleProp);
		set.put(presentationProp);
		set.put(descriptionProp);

		sheet.put(set);

		return sheet;
	}

	@Override
	public String toString() {
		return CommonUtils.getRolePresentationName(pemrole);
	}

	@Override
	public Action[] getActions(boolean context) {
		// Moves every PropertiesAction out of the list and re-appends the last one found, keeping
		// the other actions in order; for example [Properties, Delete, Rename] becomes [Delete,
		// Rename, Properties].
		Action[] actions = super.getActions(context);

		ArrayList<Action> acs = new ArrayList(Arrays.asList(actions));

		PropertiesAction action = null;

		Iterator<Action> it = acs.iterator();

		while (it.hasNext()) {
			Object obj = it.next();

			if (obj instanceof PropertiesAction) {
				action = (PropertiesAction) obj;
				it.remove();
			}
		}

		if (action != null) {
			acs.add(action);

		}

		return acs.toArray(new Action[acs.size()]);
	}

	@Override
	public int hashCode() {
		// The hash combines pemrole and presentationData, and presentationData is assigned in
		// createSheet, so the hash of a node can change once its sheet is built.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pemrole == null) ? 0 : pemrole.hashCode());
		result = prime * result + ((presentationData == null) ? 0 : presentationData.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// super.equals must hold before pemrole and presentationData are compared with null-safe
		// checks.
		if (!super.equals(obj)) {
			return false;
		}
		if (!( obj instanceof RoleNode)) {
			return false;
		}
		RoleNode other = (RoleNode) obj;
		if (pemrole == null) {
			if (other.pemrole != null) {
				return false;
			}
		}
		else if (!pemrole.equals(other.pemrole)) {
			return false;
		}
		if (presentationData == null) {
			if (other.presentationData != null) {
				return false;
			}
		}
		else if (!presentationData.equals(other.presentationData)) {
			return false;
		}
		return true;
	}

	/**
	 * This class performs the Batch update operations on the Role Properties(Presentation,Description) Changes
	 */
	private class SRBatchUpdate implements BatchUpdate {
		/**
		 * Edits gathered between savePropertyValue and finishSaving. Each validation resets both
		 * flags to true and then checks only the keys present in the map. A property missing from
		 * the map keeps its current value.
		 */
		RoleNode roleNode = null;
		/**
		 * Keys are only "presentation" or "description"; a later save of the same property
		 * overwrites the earlier value.
		 */
		Map<String, String> customRoleNodePropMap = new HashMap<String, String>();
		boolean isPresentationValid = false;
		boolean isDescriptionValid = false;
		private final static String PRESENTATION = "presentation";
		private final static String DESCRIPTION = "description";

		/**
		 * Filled once in the constructor; isValid also accepts digits, which are not in this set.
		 */
		protected final HashSet<Character> allowedCharacters = new HashSet<Character>();

		public SRBatchUpdate(RoleNode roleNode) {
			this.roleNode = roleNode;
			initAllowedCharacters();

		}

		/**
		 * The set holds ASCII letters a-z and A-Z plus space, underscore and hyphen.
		 */
		protected void initAllowedCharacters() {
			// NOTE: this has an assumption of ASCII characters.
			for (char c = 'a'; c <= 'z'; c++) {
				allowedCharacters.add(c);
			}
			for (char c = 'A'; c <= 'Z'; c++) {
				allowedCharacters.add(c);
			}

			allowedCharacters.add(' ');
			allowedCharacters.add('_');
			allowedCharacters.add('-');
		}

		/**
		 * Returns true for any other batch update.
		 */
		public boolean coalesce(BatchUpdate other) {
			return true;
		}

		public void finishSaving() {
			// get the final tree properties from node properties saved during save phase(legal or not) for presentation
			validateProperties();
			String errorMessage = "";
			if (false == isPresentationValid) {
				errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRolePresentationRedText") + "\n";
			}
			if (false == isDescriptionValid) {
				errorMessage = errorMessage + NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRoleDescriptionRedText");
			}
			// An unedited description falls back to the current value in presentationData.
			String description = customRoleNodePropMap.containsKey(DESCRIPTION) ? customRoleNodePropMap.get(DESCRIPTION) : presentationData.getDescription();
			// The length limit is checked only after the characters pass; for example, 250
			// characters are accepted, while 251 add the limit message and block the save.
			if (true == isDescriptionValid && null != description && description.length() > 250) {
				errorMessage = errorMessage + NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MaxDescriptionLimitText");
				isDescriptionValid = false;
			}
			// On success the presentation is trimmed, so "  Admin  " is stored and shown as
			// "Admin"; a blank presentation such as "   " is stored as "" and the node falls back
			// to presentationData.getId() as its name.
			if (isPresentationValid && isDescriptionValid) {
				String presentation = customRoleNodePropMap.containsKey(PRESENTATION) ? customRoleNodePropMap.get(PRESENTATION) : presentationData.getPresentation();
				if (presentation == null) {
					presentationData.setPresentation(null);
				}
				else {
					presentationData.setPresentation(presentation.trim());
				}

				presentationData.setDescription(description);

				if (presentation == null || presentation.trim().length() == 0) {
					roleNode.setName(presentationData.getId());
				}
				else {
					roleNode.setName(presentationData.getPresentation());
				}
				// Rebuilding the sheet shows the new values and re-reads presentationData from the
				// role.
				roleNode.setSheet(roleNode.createSheet());
				PEMDataModel.getInstance().updatePresentationData(presentationData);
			}
			else {
				// Rejected edits are dropped so they do not carry into the next batch, and the
				// dialog shows all collected messages joined together.
				customRoleNodePropMap.clear();
				NotifyDescriptor.Message message = new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.ERROR_MESSAGE);
				DialogDisplayer.getDefault().notify(message);
			}

		}

		private void validateProperties() {
			// Both flags start true so a property that was not edited counts as valid.
			isPresentationValid = true;
			isDescriptionValid = true;
			String property;
			for (Map.Entry<String, String> property1 : customRoleNodePropMap.entrySet()) {
				property = property1.getKey();
				if (property.equals(PRESENTATION)) {
					isPresentationValid = isValid(property1.getValue());
				}
				else if (property.equals(DESCRIPTION)) {
					isDescriptionValid = isValid(property1.getValue());
				}
			}
		}

		/**
		 * Null and empty strings pass; every character must be a Character.isDigit digit or in
		 * allowedCharacters, so "Role_1" passes and "Role.1" fails at the dot.
		 */
		private boolean isValid(String name) {
			Character charri = null;
			if (name != null) {
				for (int charNO = 0; charNO < name.length(); charNO++) {
					charri = name.charAt(charNO);
					if (!Character.isDigit(name.charAt(charNO)) && !allowedCharacters.contains(charri)) {
						return false;
					}
				}
			}
			return true;
		}

		public void savePropertyValue(Node.Property property, Object value) {
			// get the modified properties of customized role node and store them in a map
			if (property.getName().equals(PRESENTATION)) {
				customRoleNodePropMap.put(PRESENTATION, (String) value);
			}
			if (property.getName().equals(DESCRIPTION)) {
				customRoleNodePropMap.put(DESCRIPTION, (String) value);
			}
		}

		/**
		 * Nothing is reset at the start of a batch, and the map is cleared only when finishSaving
		 * rejects it, so values from an earlier successful batch remain in the map.
		 */
		public void startSaving() {
		}

	}
}
