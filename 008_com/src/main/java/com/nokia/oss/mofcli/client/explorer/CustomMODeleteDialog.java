package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.agent.WorkingSetFactory;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.border.EmptyBorder;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * The Class CustomMODeleteDialog is used to provide the dialog when deleting ManagedObject with the raw details not in the scope of MOC delete
 * operation.
 */
public class CustomMODeleteDialog {

    /**
     * The button captions are also used in handleEvent to tell Yes from No, so the Yes caption
     * must differ from the No caption even when case is ignored.
     */
    private static final String YES_BUTTON_TEXT = NbBundle.getMessage(CustomMODeleteDialog.class,
            "CustomMODeleteDialog.yesButton");

    private static final String NO_BUTTON_TEXT = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.noButton");

    private static final String SHOW_DETAILS_BUTTON_TEXT = NbBundle.getMessage(CustomMODeleteDialog.class,
            "CustomMODeleteDialog.detailsButton");

    private static final String SINGLE_MO_DELETE_DIALOG_TITLE = NbBundle.getMessage(CustomMODeleteDialog.class,
            "CustomMODeleteDialog.confirmObjectDeletion");

    private static final String MULTIPLE_MO_DELETE_DIALOG_TITLE = NbBundle.getMessage(CustomMODeleteDialog.class,
            "CustomMODeleteDialog.confirmMultipleObjectDeletion");

    private static final String WORKINGSET_ADAPTATION_NOT_FOUND = NbBundle.getMessage(CustomMODeleteDialog.class,
            "CustomMODeleteDialog.adaptationWorkingSet");

    private static final String WARNING_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_warning.gif";

    private static final Icon WARNING_ICON = NbIcon.loadIcon(WARNING_ICON_PATH,
            32, null);

    private static String HELP_ID = "mofdesktop,Object Deletion Help"; 

    // 0 = yes (delete), 1 = no
    private int myUserOption = 1;

    protected Dialog getMyDeleteDialog() {
        return myDeleteDialog;
    }

    protected DFButton getNoButton() {
        return noButton;
    }

    private ArrayList myNonScopeObjectsArrayList = null;

    private ArrayList myNonScopeEntitiesArrayList = null;

    private DFButton myYesButton = null;

    private DFButton noButton = null;

    private Dialog myDeleteDialog = null;

    /**
     * This is a re-entrancy guard. While a dialog is being built or shown, further calls to
     * showCustomMODeleteDialog do nothing.
     */
    private boolean isDialogNotBuilt = true;

    private ActionListener actionListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
            handleEvent(e.getSource());

        }
    };

    protected ActionListener getActionListener() {
        return actionListener;
    }

    /**
     * This keeps the Yes button enabled, and gives it focus, only while the item is selected.
     */
    private ItemListener myItemListener = new ItemListener() {

        @Override
        public void itemStateChanged(ItemEvent e) {
            boolean isSelected = e.getStateChange() == ItemEvent.SELECTED;
            myYesButton.setEnabled(isSelected);
            myYesButton.requestFocus(isSelected);
        }
    };

    private ActionListener myDetailsButtonActionListener = new ActionListener() {

        // One details dialog is created per instance and reused on every press of the details
        // button.
        CustomDeleteDetailsDialog myCustomDeleteDetailsDialog = new CustomDeleteDetailsDialog();

        @Override
        public void actionPerformed(final ActionEvent e) {
            myCustomDeleteDetailsDialog.showCustomDeleteDetailsDialog(createNonScopeEntitiesArrayList());
        }
    };

    /**
     * Creates the non scope entities array list,the list of the objects selected by the user
     * 
     * @return the array list contains the selected objects that are not in the scope.
     */
    private ArrayList createNonScopeEntitiesArrayList() {
        // The entity list is built lazily on the first request and cached until freeResources. It
        // stays null if no out-of-scope objects were supplied. Every element must be a
        // ServiceRegistryNode.
        if (myNonScopeEntitiesArrayList == null && myNonScopeObjectsArrayList != null) {
            myNonScopeEntitiesArrayList = new ArrayList();
            for (int i = 0; i < myNonScopeObjectsArrayList.size(); i++) {
                myNonScopeEntitiesArrayList.add(((ServiceRegistryNode) myNonScopeObjectsArrayList.get(i)).getDomainEntity());
            }
        }
        return myNonScopeEntitiesArrayList;
    }

    /**
     * Generate MO search query.
     * 
     * @param nodes the nodes whose descendants are to be queried.
     * 
     * @return an XPath query that selects the given nodes and their descendants, filtered on @objectState = 0
     */
    private String generateMOSearchQuery(ArrayList nodes) {
        // Builds a query such as "any::*[id() in (a,b,c)]/descendant-or-self::*[@objectState =
        // 0]". The ids are joined with commas and there is no trailing comma.
        String queryFirstPart = "any::*[id() in (";
        String queryLastPart = ")]/descendant-or-self::*[@objectState = 0]"; // NOI18N
        int size = nodes.size();
        // This is a capacity hint that allows 12 characters per id plus the separating commas. For
        // 3 nodes it is 16 + 36 + 42 + 2 = 96. Longer ids simply grow the buffer.
        int initialsize = queryFirstPart.length() + size * 12 + queryLastPart.length() + (size - 1);
        StringBuffer query = new StringBuffer(initialsize);
        query.append(queryFirstPart);
        // After the decrement, the loop appends every id except the last, each followed by a
        // comma. The last id is appended separately. For an empty list, size is -1, so both steps
        // are skipped and the result is "id() in ()".
        size--;
        for (int i = 0; i < size; i++) {
            query.append(((ServiceRegistryNode) nodes.get(i)).getDomainEntity().getAttributeValue("globalId") + ",");
        }
        if (size >= 0) {
            query.append(((ServiceRegistryNode) nodes.get(size)).getDomainEntity().getAttributeValue("globalId"));
        }
        query.append(queryLastPart);
        return query.toString();
    }

    /**
     * Gets the mof interface agent from the lookup.
     * 
     * @return the mof interface agent instance
     */
    protected MofInterfaceAgent getMofInterfaceAgent() throws AgentException {
        return (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
    }

    /**
     * Gets the Domain Entity object from Workingsetfactory.
     * 
     * @return the domain entity from the workingsetfactory.
     */
    protected DomainEntity getDomainEntityFromWorkingSetAPI() throws AgentException {
        return WorkingSetFactory.getDefault().createWorkingSet();
    }

    private GridBagConstraints getGridBagConstraints(int gridx, int gridy) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        return gbc;
    }

    /**
     * Build the MO Delete Custom Dialog: a warning icon and message above a row of buttons.
     * 
     * @param inScope The {@link ServiceRegistryNode} nodes to be deleted
     */
    private void buildDialog(ArrayList inScope) {
        // The string to display as the message
        String deleteMsg = null;

        String dialogTitle = null;

        // Reset to "no" so a Yes from an earlier run is not carried over. Closing the window
        // without pressing a button also leaves it at 1.
        myUserOption = 1;

        final int inScopeArrayLength = inScope.size();

        // Precondition: showCustomMODeleteDialog has already stored the out-of-scope list, and it
        // is not null.
        final int notInScopeArrayLength = myNonScopeObjectsArrayList.size();

        final int totalNodes = inScopeArrayLength + notInScopeArrayLength;

        final boolean isAnyObjectNotInDeleteScope = notInScopeArrayLength > 0;

        final int mainPanelWidth = isAnyObjectNotInDeleteScope ? 450 : 410;

        final int mainPanelHeight = isAnyObjectNotInDeleteScope ? 200 : 125;

        final int buttonPanelWidth = mainPanelWidth;

        final int buttonPanelHeight = 40;

        final int iconPanelWidth = 56;

        final int iconPanelHeight = 52;

        final int dialogWidth = mainPanelWidth + 15;

        final int dialogHeight = mainPanelHeight + 15;

        // Only exactly one node gets the single-object title. Zero nodes in total fall into the
        // multiple branch with a count of 0.
        if (totalNodes == 1) {
            dialogTitle = SINGLE_MO_DELETE_DIALOG_TITLE;
            if (isAnyObjectNotInDeleteScope) {
                deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.customMessage");
            } else {
                // Elements of inScope must implement both O2MLDomainNodeIF and
                // ServiceRegistryNode, because both casts are applied to them.
                final String classDefId = ((O2MLDomainNodeIF) inScope.get(0)).getClassDefId();
                if ("SITE".equals(classDefId)
                        && "com.jalrorio.netact.nasda.common".equals(((O2MLDomainNodeIF) inScope.get(0)).getAdaptationId())) {
                    // If single managed object selected to be deleted is Site and its adaptation id is nsn common
                    deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.singleSiteSelected",
                            ((ServiceRegistryNode) inScope.get(0)).getDisplayName());
                } else if ("MR".equals(classDefId)
                        && "com.jalrorio.netact.nasda.common".equals(((O2MLDomainNodeIF) inScope.get(0)).getAdaptationId())) {
                    // If single managed object selected to be deleted is MR and its adaptation id is nsn common
                    deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.singleMRSelected",
                            ((ServiceRegistryNode) inScope.get(0)).getDisplayName());
                } else {
                    deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.singleMOSelected",
                            ((ServiceRegistryNode) inScope.get(0)).getDisplayName());
                }
            }
        } else {
            dialogTitle = MULTIPLE_MO_DELETE_DIALOG_TITLE;
            if (isAnyObjectNotInDeleteScope) {
                deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.customMessage");
            } else {
                deleteMsg = NbBundle.getMessage(CustomMODeleteDialog.class, "CustomMODeleteDialog.multipleMOSelected", totalNodes);
            }
        }

        // Create warning icon
        final DFLabel iconLabel = new DFLabel(WARNING_ICON);
        iconLabel.setName("iconLabel");

        // Create icon panel
        EmptyBorder emptyBorder = new EmptyBorder(new Insets(11 + 1, 11 + 1, 11 + 1, 5 + 1));

        final Dimension iconPanelDimension = new Dimension(iconPanelWidth, iconPanelHeight);

        GridBagConstraints gbc = getGridBagConstraints(0, 0);

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        GridBagLayout gbLayoutIconPanel = new GridBagLayout();

        final DFPanel iconPanel = new DFPanel(gbLayoutIconPanel);
        iconPanel.setName("iconPanel");
        iconPanel.setBorder(emptyBorder);
        iconPanel.setPreferredSize(iconPanelDimension);
        iconPanel.add(iconLabel, gbc);

        gbc = getGridBagConstraints(0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 3;
        gbc.weightx = 1.0;

        DFLabel deleteMsgText = new DFLabel();
        // The fixed 250px paragraph width makes the label wrap. The text must be set before
        // getPreferredSize is read below, so the measured height reflects the wrapped lines.
        deleteMsgText.setText("<html><p style=width:250px> <font color=rgb(0,0,102) />" + deleteMsg + "</p></html>"); // NOI18N

        Dimension preferredSize = deleteMsgText.getPreferredSize();

        final int height = (int) preferredSize.getHeight();
        final int width = (int) preferredSize.getWidth();

        // The message panel's height is the label height plus the 40px button row. Its width is
        // the label width plus the 56px icon column.
        final int msgPanelHeight = height + buttonPanelHeight;
        final int msgPanelWidth = width + iconPanelWidth;

        deleteMsgText.setName("deleteMsgText");
        final Dimension msgPanelDimension = new Dimension(msgPanelWidth, msgPanelHeight);
        GridBagLayout gbLayoutMessagePanel = new GridBagLayout();

        final DFPanel msgPanel = new DFPanel(gbLayoutMessagePanel);
        msgPanel.setName("msgPanel");
        emptyBorder = new EmptyBorder(new Insets(11 + 1, 5 + 1, 11 + 1, 11 + 1));
        msgPanel.setBorder(emptyBorder);
        msgPanel.setPreferredSize(msgPanelDimension);
        msgPanel.add(deleteMsgText, gbc);

        // Buttons panel
        DFPanel buttonPanel = new DFPanel();
        buttonPanel.setName("buttonPanel");
        emptyBorder = new EmptyBorder(new Insets(0, 11 + 7, 11 + 7, 11 + 7));
        buttonPanel.setBorder(emptyBorder);
        final Dimension buttonPanelDimension = new Dimension(buttonPanelWidth, buttonPanelHeight);
        buttonPanel.setPreferredSize(buttonPanelDimension);
        myYesButton = new DFButton(YES_BUTTON_TEXT);
        myYesButton.setName("myYesButton");

        noButton = new DFButton(NO_BUTTON_TEXT);
        noButton.setName("noButton");
        // The details button is offered only when some objects fall outside the delete scope. Its
        // weightx of 1.0 takes up the spare width, which pushes Yes and No to the right in columns
        // 3 and 4.
        if (isAnyObjectNotInDeleteScope) {

            DFButton showOperationalObjectsButton = new DFButton(SHOW_DETAILS_BUTTON_TEXT);
            showOperationalObjectsButton.setPreferredSize(new Dimension(75, 35));
            showOperationalObjectsButton.addActionListener(myDetailsButtonActionListener);
            GridBagLayout gbLayoutButtonPanel = new GridBagLayout();
            buttonPanel.setLayout(gbLayoutButtonPanel);
            gbc = getGridBagConstraints(0, 0);
            gbc.weightx = 1.0;
            buttonPanel.add(showOperationalObjectsButton, gbc);
            gbc = getGridBagConstraints(3, 0);
            gbc.insets.right = 5;
            buttonPanel.add(myYesButton, gbc);
            gbc = getGridBagConstraints(4, 0);
            buttonPanel.add(noButton, gbc);
        } else {
            buttonPanel.add(myYesButton);
            buttonPanel.add(noButton);
        }
        // Both buttons share one listener. handleEvent distinguishes them by their captions.
        noButton.addActionListener(actionListener);
        myYesButton.addActionListener(actionListener);

        final DFPanel mainPanel = new DFPanel(new GridBagLayout());
        mainPanel.setName("mainPanel");

        gbc = getGridBagConstraints(0, 0);
        gbc.gridwidth = 1;
        mainPanel.add(iconPanel, gbc);

        gbc = getGridBagConstraints(1, 0);
        gbc.gridwidth = 4;
        mainPanel.add(msgPanel, gbc);

        gbc = getGridBagConstraints(0, 1);
        gbc.gridwidth = 5;
        mainPanel.add(buttonPanel, gbc);
        // creating the custom dialog
        createDialogDisplayer(dialogTitle, dialogWidth, dialogHeight, noButton, mainPanel);
        noButton.requestFocus();
        // register the help to the mainpanel.
        HelpCtx.setHelpIDString(mainPanel, HELP_ID);
    }

    /**
     * Creates the dialog displayer using the dialog title,width,height and the main panel
     * 
     * @param dialogTitle, the title of the dialog.
     * @param dialogWidth, the value of width for the Dialog.
     * @param dialogHeight, the value of height for the Dialog.
     * @param noButton,the value of NO button.
     * @param mainPanel ,the panel shown as the dialog content.
     */
    private void createDialogDisplayer(String dialogTitle, int dialogWidth, int dialogHeight, DFButton noButton, DFPanel mainPanel) {
        Frame f = WindowManager.getDefault().getMainWindow();

        // The empty options array means the descriptor adds no buttons of its own. The panel's No
        // button is passed as the initial value. The dialog is modal, so showing it blocks until
        // handleEvent disposes it.
        final DialogDescriptor dialogDescriptor = new DialogDescriptor(mainPanel, dialogTitle, true, new Object[] {}, // no default buttons
                noButton, // but add cancel button like this as default
                -1, getHelpCtx(), null, false);

        myDeleteDialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        myDeleteDialog.setSize(dialogWidth, dialogHeight);
        myDeleteDialog.setResizable(false);
        // pack the dialog according to the layout.
        myDeleteDialog.pack();
        // set the location of the dialog.
        myDeleteDialog.setLocationRelativeTo(f);
        myDeleteDialog.setName("myDeleteDialog");
    }

    /**
     * myNonScopeObjectsArrayList holds the caller's cannotDeleteObjects reference, so clear()
     * empties the caller's list as well.
     */
    private void freeResources() {
        if (myNonScopeObjectsArrayList != null) {
            myNonScopeObjectsArrayList.clear();
        }
        if (myNonScopeEntitiesArrayList != null) {
            myNonScopeEntitiesArrayList.clear();
        }
        myNonScopeObjectsArrayList = null;
        myNonScopeEntitiesArrayList = null;
        myDeleteDialog = null;
    }

    /**
     * Show custom MO delete dialog, this API is to be used when user tries to delete a ManagedObject that has one or more descendants
     * outside its scope. User is asked to confirm if the operation needs to be carried out. In this case, an option to know more about the
     * objects that will be left out as not deleted is also provided.
     * 
     * @param canDeleteObjects this contains list of ManagedObjects that can be deleted.
     * 
     * @param cannotDeleteObjects list of descendant objects that cannot be deleted.
     */
    public void showCustomMODeleteDialog(ArrayList canDeleteObjects, ArrayList cannotDeleteObjects) {
        // The flag is cleared before building, so calls made while the modal dialog is open are
        // ignored. The finally block restores it even when building or showing throws.
        if (isDialogNotBuilt) {
            try {
                isDialogNotBuilt = false;
                myNonScopeObjectsArrayList = cannotDeleteObjects;
                buildDialog(canDeleteObjects);
                showDialog();
            } catch (IllegalArgumentException iae) {
                DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(WORKINGSET_ADAPTATION_NOT_FOUND));
            } finally {
                freeResources();
                isDialogNotBuilt = true;
            }
        }
    }

    /**
     * Shows the dialog if it has been created.
     */
    protected void showDialog() {
        if (myDeleteDialog != null) {
            // Because the dialog is modal, this returns only after handleEvent has set the option
            // and disposed the dialog.
            myDeleteDialog.show();
        }
    }

    /**
     * Gets the option selected by the user.
     * 
     * @return 0 if the user confirmed with the yes button, otherwise 1
     */
    public int getOption() {
        // This is meaningful only after showCustomMODeleteDialog has returned.
        return myUserOption;
    }

    /**
     * Handle event.
     * 
     * @param eventSource the object that triggered the event
     */
    private void handleEvent(Object eventSource) {

        if (eventSource instanceof DFButton) {
            // Any button whose caption is not the Yes caption counts as "no", as does any source
            // that is not a button.
            if (((DFButton) eventSource).getText().equalsIgnoreCase(YES_BUTTON_TEXT)) {
                myUserOption = 0;
            } else {
                myUserOption = 1;
            }
        } else {
            myUserOption = 1;
        }
        // Disposing the dialog ends the modal show() call.
        if (myDeleteDialog != null) {
            myDeleteDialog.dispose();
        }
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    
}
