package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

/**
 * <dl>
 * <dt><b>Class information: </b>
 * <dd> This class creates the panel for GroupsForUserEditor
 * 
 * </dl>
 */

public class GroupsForUserEditorPanel extends AbstractEditorPanelForPEM {
    
    private static final long serialVersionUID = 1;
    
    private static final String DIALOG_VIEW_NAME = "AddUserToGroupsDialogView";
	
	private static final String DOUBLE_SELECTION_LIST = "GroupsForUserDoubleSelectionList";
    
	private static final String ICON_USER_FOR_GROUPS 
	= "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/oes_edit_user_for_groups_32.png";
	
	private GroupsForUserEditor editor;
	
	protected JPanel labelPanel = new JPanel();

	   /** Creates a new instance of GroupsForUserEditorPanel */
    public GroupsForUserEditorPanel(List allItems, List selectedItems, GroupsForUserEditor editor) {
        super(allItems, selectedItems, ICON_USER_FOR_GROUPS, DOUBLE_SELECTION_LIST, DIALOG_VIEW_NAME);

        this.editor=editor;
        setButtonMode(2);
        
        // The label panel sits at the top and stays empty until buildLabelPanel adds the
        // primary-group text.
        add(labelPanel, BorderLayout.NORTH);
        
    }
    
    /**
     * This method notifies the class about the change on this editor
     *
     * @param hasDetected a <code>boolean</code> value
     */
    @Override
    protected void changesDetected(boolean hasDetected) {
        // The editor is valid only while changes are detected.
        editor.setValid(hasDetected);
    }
    
    
    protected void buildLabelPanel(String user, String primary) {
        // The text is fixed English rather than taken from the bundle. If the user has no matching
        // primary group, nothing follows "is".
        labelPanel.add(new DFLabel("User " + user + "'s primary group is " + primary));
     }
      
}
