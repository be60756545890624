/*
 * Sets up the shared double-selection editor panel for a group's roles, using all roles, the
 * group's current roles, a role renderer and a role comparator, and forwards change detection to
 * the owning RolesInGroupEditor.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.cache.PEMGUIRoleComparator;
import com.nokia.oss.pem.gui.comp.RoleCellRenderer;

import java.util.List;

/**
 * Panel for editing the roles attached to a group.
 */
@SuppressWarnings("unchecked")
public class RolesInGroupEditorPanel extends AbstractEditorPanelForPEM {

    private static final long serialVersionUID = 1L;

	private static final String DIALOG_VIEW_NAME = "AttachRolesToGroupDialogView";
	
	private static final String ROLE_DOUBLE_SELECTION_LIST = "RolesInGroupDoubleSelectionList";
	
	private static final String ICON_ROLES_IN_GROUP = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/oes_edit_roles_in_group_32.png";
	
	private RolesInGroupEditor editor;

    /**
     * Constructor.
     */
	public RolesInGroupEditorPanel(List allRoles, List selectedRoles, RolesInGroupEditor editor) {
		super(allRoles, selectedRoles, ICON_ROLES_IN_GROUP, ROLE_DOUBLE_SELECTION_LIST, DIALOG_VIEW_NAME);
		setCellRenderer(new RoleCellRenderer());
		setComparator(new PEMGUIRoleComparator());
		this.editor = editor;
	}
	
	@Override
	protected void changesDetected(boolean hasDetected) {
		// The editor's valid state follows the change flag from the base panel; the editor later
		// reads the chosen roles back in onOKClick.
		editor.setValid(hasDetected);
	}
}
