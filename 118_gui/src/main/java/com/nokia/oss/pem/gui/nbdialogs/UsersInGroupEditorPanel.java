/*
 * Panel for the users-in-group editor, with an icon column on the left and a
 * UserDoubleSelectionList in the centre. The list offers every user and starts with the group's
 * current members selected. Each event from the list goes through a listener to an action. The
 * action compares the list's current model with the original selection by size, by membership and
 * by the primary and secondary flags, then passes the result to the editor's setValid. The editor
 * reads the final choice back through getTripleSelListComponent.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.comp.UserDoubleSelectionList;
import com.nokia.oss.pem.gui.comp.UserDoubleSelectionListListener;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;

import org.openide.util.Utilities;

/**
 * This is the view panel of the UsersInGroupEditor dialog.
 */
public class UsersInGroupEditorPanel extends JPanel
{
    private String iconPth;
    private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
    protected UserDoubleSelectionList tripleSelectionListComponent;
    protected List allItems;
    protected List selectedItems;
    private Action componentListenerAction;
    private UsersInGroupEditor editor;

    //define a static variable for the icon graphics
    private static final String ICON_USER_FOR_GROUPS = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/oes_edit_users_to_group_32.png";

    private static final String DIALOG_VIEW_NAME = "AddUserToGroupsDialogView";

    private static final String TRIPLE_SELECTION_LIST = "UsersInGroupDoubleSelectionList";

    /**
     * constructor for AddUserToGroupsDialogView
     */
    public UsersInGroupEditorPanel(List allItems, List selectedItems, UsersInGroupEditor editor)
    {

        CommonUtils.logTrace(this.getClass().getName()+"-constructor entered. ");
        CommonUtils.logTrace("AllItems: "+allItems);
        CommonUtils.logTrace("SelectedItems: "+selectedItems);

        iconPth = ICON_USER_FOR_GROUPS;
        this.allItems = allItems;
        this.selectedItems = selectedItems;

        // The action is created before the listener is registered, so the listener always has a
        // non-null target when events arrive.
        this.componentListenerAction = new MyTripleSelectionListAction();

        this.editor = editor;

        setLayout(new BorderLayout());
        setName(DIALOG_VIEW_NAME);

        tripleSelectionListComponent = new UserDoubleSelectionList();
        tripleSelectionListComponent.setName(TRIPLE_SELECTION_LIST);

        // The Vector copy requires allItems to be non-null, since Vector's collection constructor
        // throws on null.
        JList list = new JList(new Vector(allItems));
        tripleSelectionListComponent.setValue(list);
        // Preselects the original members, so right after construction the list matches
        // selectedItems.
        tripleSelectionListComponent.selectValue(selectedItems);
        tripleSelectionListComponent.setComponentListener(new MyTripleSelectionListListener());

        add(buildIconPanel(), BorderLayout.WEST);
        add(tripleSelectionListComponent, BorderLayout.CENTER);
    }

    /**
     * Getter method for the TripleSelectionListComponent.
     * @return - this method returns the TripleSelectionList
     */
    public UserDoubleSelectionList getTripleSelListComponent()
    {
        return tripleSelectionListComponent;
    }

    /**
     * Passes the mode straight to the selection component, which interprets it.
     */
    public void setButtonMode(int mode) {
        tripleSelectionListComponent.setButtonMode(mode);
    }

    /**
     * True means the selection differs from the original. Going back to the original state sends
     * false again.
     */
    protected void changesDetected(boolean hasDetected) {
       editor.setValid(hasDetected);
    }

    private JPanel buildIconPanel()
    {
        JPanel retPan = new JPanel(new BorderLayout());
        Box vertPan = Box.createVerticalBox();
        Box iconPanel = Box.createHorizontalBox();
        JLabel lbl = new JLabel();
        lbl.setIcon(new ImageIcon(Utilities.loadImage(iconPth, true)));
        // 15 px struts on both sides of the icon and 180 px of fixed space below it set the width
        // and height of the WEST column.
        iconPanel.add(Box.createHorizontalStrut(15));
        iconPanel.add(lbl);
        iconPanel.add(Box.createHorizontalStrut(15));
        vertPan.add(iconPanel);
        vertPan.add(Box.createVerticalStrut(180));
        retPan.add(vertPan, BorderLayout.CENTER);
        return retPan;
    }

    private class MyTripleSelectionListListener implements UserDoubleSelectionListListener
    {
        public void actionEventOccurred(ActionEvent e)
        {
            // Delegating keeps a single comparison routine for every event the list fires.
            componentListenerAction.actionPerformed(e);
        }
    }

    private class MyTripleSelectionListAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            myTraceLogger.entering(this.getClass().getName(), "actionEventOccurred()", e);
            ListModel listModel = tripleSelectionListComponent.getValue();
            boolean listChanged = false;

            // Unequal sizes mean users were added or removed, so no scan is needed. For example,
            // original {a, b} and now {a} gives 1 against 2, which counts as changed.
            if (listModel.getSize() == selectedItems.size()) { //check for same sizes
                for (int i = 0; i < listModel.getSize(); i++) {
                    // check if still in current selected items list
                    PEMGUIUser editorUser = (PEMGUIUser)listModel.getElementAt(i);
                    // indexOf relies on PEMGUIUser equality. With equal sizes, a user missing from
                    // the original means one was swapped in for another.
                    int match = selectedItems.indexOf(editorUser);
                    if (match == -1) {
                        // not found the user, so it has been removed
                        listChanged = true;
                        break;
                    }
                    // Membership alone is not enough. For example, a user who was primary only and
                    // is now primary plus secondary still counts as a change.
                    PEMGUIUser originalUser = (PEMGUIUser) selectedItems.get(match);
                    // check if the primary or secondary flag has changed
                    if ( (originalUser.getIsPrimary() != editorUser.getIsPrimary()) ||
                         (originalUser.getIsSecondary() != editorUser.getIsSecondary()) ) {
                        listChanged = true;
                        break;
                     }
                }
            } else  {// sizes differed, some deleted or added
                listChanged = true;
            }

            // The result is reported on every event, so the editor's valid state always follows
            // the latest comparison.
            if (listChanged) {
                changesDetected(true);
            } else {
                changesDetected(false);
            }

            myTraceLogger.exiting(this.getClass().getName(), "actionEventOccurred()");
        }
    }
}
