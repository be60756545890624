package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.tpfvwt.vwtmol.TopologyItem;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.enode.ExtensibleIcons;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * The window to select an icon.
 */
public class SelectIconDialog extends JDialog implements ActionListener,
        ListSelectionListener, HelpCtx.Provider {
    // the supported icon sizes
    private static final int[] SUPPORTED_SIZES = {16, 20, 32};
    // indicates if the user accepted (pressed OK)
    private boolean myAccepted;
    // the reference to the cancel button
    private JButton myCancelButton;
    // the reference to the icon list
    private JList myIconList;
    // the icon name
    private String myIconName;
    // the icon collection
    private ExtensibleIcons myIcons;
    // the reference to the OK button
    private JButton myOkButton;
    // the reference to the preview label
    private JLabel myPreviewLabel;
    // the icon size
    private int mySize;
    // the reference to the size combo box
    private JComboBox mySizeComboBox;
    // the size index
    private int[] mySizeIndex;
    // the size labels
    private String[] mySizeLabels;
    
    /**
     * Return the size label.
     * 
     * @param size
     *            the size
     * 
     * @return the size label
     */
    private static String getSizeLabel(int size) {
        // For size 20 the bundle message is formatted with the argument 20.
        Object[] args = new Object[]{new Integer(size)};
        return NbBundle.getMessage(SelectIconDialog.class,
                "SelectIconDialog.SizeLabel", args);
    }
    
    /**
     * Create the window.
     * 
     * @param symbolItem
     *            the symbol item
     * @throws AgentException
     * 			  exception thrown when unable to connect to the service
     */
    public SelectIconDialog(TopologyItem symbolItem) throws AgentException, EntityDeletedException {
        // Owned by the main window; the caller reads the result only after the modal show returns.
        super(WindowManager.getDefault().getMainWindow(), NbBundle.getMessage(
                SelectIconDialog.class, "SelectIconDialog.Title"));
        // set the modal property
        setModal(true);
        // loads the icons from the topology item
        try {
            myIcons = loadIcons(symbolItem);
        	
        }
        catch (EntityDeletedException e) {
        	final String RESOURCE_NAME = "SelectIconDIalog.MoDeleted";
        	String errorMessage = NbBundle.getMessage(this.getClass(), RESOURCE_NAME);
			JOptionPane.showMessageDialog(this, errorMessage, errorMessage,JOptionPane.WARNING_MESSAGE);
			super.dispose();
			throw e;
		}
        // get the selected size
        mySize = symbolItem.getSymbolSize();
        // -1 means the item has no stored size, so the collection's default size is used.
        if (mySize == -1) {
            mySize = myIcons.getDefaultSize();
        }
        // compute the available sizes and their labels
        mySizeIndex = computeSizeIndex(myIcons);
        int count = mySizeIndex.length;
        mySizeLabels = new String[count];
        for (int i = 0; i < count; i++) {
            mySizeLabels[i] = getSizeLabel(mySizeIndex[i]);
        }
        // get the icon name
        String iconName = symbolItem.getSymbolIcon();
        // With no stored name and no domain entity the name stays null; selectIcon then falls back
        // to the default icon.
        if (iconName == null) {
            // if no name, fallback onto the domain entity type
            if (symbolItem.hasDomainEntity()) {
                DomainEntity domainEntity = symbolItem.getDomainEntity();
                iconName = domainEntity.getIconName();
            }
        }
        myIconName = iconName;
        // build the UI
        buildUI();
        // select values
        selectSize(mySize);
        selectIcon(iconName);
        // not accepted per default
        myAccepted = false;
    }

    /**
     * Action performed.
     * 
     * @param event
     *            the event
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == mySizeComboBox) {
            // update the preview page
            String iconName = getSelectedIcon();
            // Replacing the list data drops the selection, so the name captured before is selected
            // again, or the default icon if that name is absent at the new size.
            myIconList.setListData(getAvailableIcons());
            selectIcon(iconName);
        } else {
            // check if the user pressed OK
            myAccepted = event.getSource() == myOkButton;
            // return the icon and size and close the window
            mySize = getSelectedSize();
            myIconName = getSelectedIcon();
            setVisible(false);
            dispose();
        }
    }

    /**
     * Dispose the component.
     * 
     * @see java.awt.Window#dispose()
     */
    public void dispose() {
        super.dispose();
        // remove the action listeners
        myIconList.removeListSelectionListener(this);
        mySizeComboBox.removeActionListener(this);
        myOkButton.removeActionListener(this);
        myCancelButton.removeActionListener(this);
        // remove the ESCAPE key
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Must be the same key that buildUI put into the action map.
        Object actionEntry = Utilities.keyToString(keyStroke);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .remove(keyStroke);
        getRootPane().getActionMap().remove(actionEntry);
        // destroy the component
        SwingMemoryUtilities.destroyComponent(this);
    }

    /**
     * Returns the icon name.
     * 
     * @return the icon name
     */
    public String getIconName() {
        return myIconName;
    }

    /**
     * Return the icon size.
     * 
     * @return the icon size
     */
    public int getIconSize() {
        return mySize;
    }

    /**
     * Return true if the user accepted this choice.
     * 
     * @return true if the user accepted this choice
     */
    public boolean isAccepted() {
        return myAccepted;
    }

    /**
     * Set the visible location.
     * 
     * @param location
     *            the location
     */
    public void setVisibleLocation(Point location) {
        // Moves the dialog left or up so its right and bottom edges stay on screen, e.g. screen
        // width 1280, dialog width 300, x 1100 gives x 980.
        int x = location.x;
        int y = location.y;
        int width = getWidth();
        int height = getHeight();
        Dimension screen = getToolkit().getScreenSize();
        if (x + width > screen.width) {
            x = screen.width - width;
        }
        if (y + height > screen.height) {
            y = screen.height - height;
        }
        setLocation(x, y);
    }

    /**
     * Value changed.
     * 
     * @param event
     *            the event
     */
    public void valueChanged(ListSelectionEvent event) {
        // update the preview icon
        String name = getSelectedIcon();
        // The preview shows the icon at the size currently chosen in the combo box.
        int size = getSelectedSize();
        // With no icon selected OK is disabled, so OK always returns a name.
        if (name != null) {
            Icon icon = myIcons.getIcon(name, size);
            myPreviewLabel.setEnabled(true);
            myPreviewLabel.setText(null);
            myPreviewLabel.setIcon(icon);
            // enable the OK button
            myOkButton.setEnabled(true);
        } else {
            // disable the preview icon
            myPreviewLabel.setEnabled(false);
            myPreviewLabel.setText(NbBundle.getMessage(
                    SelectIconDialog.class, "SelectIconDialog.PreviewLabel"));
            myPreviewLabel.setIcon(null);
            // disable the OK button
            myOkButton.setEnabled(false);
        }
    }
    
    public HelpCtx getHelpCtx() {
        // set the help context
        String helpCtxString = "mofdesktop,Changing Managed Objects Symbol Help";
        return new HelpCtx(helpCtxString);
    }

    /**
     * Build the UI.
     */
    private void buildUI() {
        // create the main panel
        DFPanel mainPanel = new DFPanel();
        GridBagLayout layout = new GridBagLayout();
        mainPanel.setLayout(layout);
        mainPanel.setForegroundArea(true);
        mainPanel.setVisibleLowerEdge(true);
        // create the constraints
        GridBagConstraints constraints = new GridBagConstraints();
        // add the size combo box
        mySizeComboBox = new JComboBox(mySizeLabels);
        mySizeComboBox.setName("SizeComboBox");
        constraints.gridx = 1; 
        constraints.gridy = 0; 
        constraints.anchor = GridBagConstraints.NORTH; 
        constraints.gridheight = 1; 
        constraints.gridwidth = 1; 
        constraints.fill = GridBagConstraints.NONE; 
        constraints.weightx = 0; 
        constraints.weighty = 0; 
        Insets comboInsets = new Insets(5, 0, 5, 5);
        constraints.insets = comboInsets;
        mainPanel.add(mySizeComboBox, constraints);
        // add the icon preview
        myPreviewLabel = new DFLabel();
        myPreviewLabel.setEnabled(false);
        constraints.gridx = 1; 
        constraints.gridy = 1; 
        constraints.anchor = GridBagConstraints.NORTH; 
        constraints.gridheight = 1; 
        constraints.gridwidth = 1; 
        constraints.fill = GridBagConstraints.NONE; 
        constraints.weightx = 0; 
        constraints.weighty = 0;
        Insets previewInsets = new Insets(10, 10, 10, 10);
        constraints.insets = previewInsets;
        mainPanel.add(myPreviewLabel, constraints);
        // add the icon list
        myIconList = new JList(getAvailableIcons());
        myIconList.setName("IconList");
        myIconList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        constraints.gridx = 0; 
        constraints.gridy = 0; 
        constraints.anchor = GridBagConstraints.CENTER; 
        constraints.gridheight = 2; 
        constraints.gridwidth = 1; 
        constraints.fill = GridBagConstraints.BOTH; 
        constraints.weightx = 1.0; 
        constraints.weighty = 1.0;
        Insets scrollInsets = new Insets(5, 5, 5, 5);
        constraints.insets = scrollInsets;
        mainPanel.add(new JScrollPane(myIconList), constraints);
        // create the button panel
        DFPanel buttonPanel = new DFPanel();
        buttonPanel.setForegroundArea(false);
        buttonPanel.setLayout(new ButtonRowLayout());
        myOkButton =
                new DFButton(NbBundle.getMessage(SelectIconDialog.class,
                        "SelectIconDialog.OkButton"));
        myOkButton.setName("OkButton");
        // Stays disabled until valueChanged sees a selection; the Enter default button has no
        // effect while it is disabled.
        myOkButton.setEnabled(false);
        myCancelButton =
                new DFButton(NbBundle.getMessage(SelectIconDialog.class,
                        "SelectIconDialog.CancelButton"));
        myCancelButton.setName("CancelButton");
        buttonPanel.add(myOkButton);
        buttonPanel.add(myCancelButton);
        // add the panels
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // set the default button
        getRootPane().setDefaultButton(myOkButton);
        // add the listeners
        myIconList.addListSelectionListener(this);
        mySizeComboBox.addActionListener(this);
        myOkButton.addActionListener(this);
        myCancelButton.addActionListener(this);
        // add the support for the escape key
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionEntry = Utilities.keyToString(keyStroke);
        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(keyStroke, actionEntry);
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                // Escape is routed through actionPerformed as a cancel, so myAccepted becomes
                // false.
                event.setSource(myCancelButton);
                SelectIconDialog.this.actionPerformed(event);
            }
        };
        getRootPane().getActionMap().put(actionEntry, action);
    }

    /**
     * Check if icons are defined for this ensemble.
     * 
     * @param ensemble
     *            the ensemble of icons
     * 
     * @return true if at least one icon is defined
     */
    private boolean checkIconsAreDefined(ExtensibleIcons ensemble) {
        // True as soon as any supported size has at least one name.
        boolean defined = false;
        for (int i = 0; i < SUPPORTED_SIZES.length; i++) {
            String[] names = ensemble.getAllIconNames(SUPPORTED_SIZES[i]);
            if (names.length != 0) {
                defined = true;
                break;
            }
        }
        return defined;
    }

    /**
     * Compute the up to date size index.
     * 
     * @param icons
     *            the icon collection
     * 
     * @return the available sizes
     */
    private int[] computeSizeIndex(ExtensibleIcons icons) {
        // Capacity 3 matches SUPPORTED_SIZES; trimmed when fewer sizes qualify, e.g. names only at
        // 16 with default 32 gives {16, 32}.
        int[] result = new int[3];
        int count = 0;
        for (int i = 0; i < SUPPORTED_SIZES.length; i++) {
            String[] names = myIcons.getAllIconNames(SUPPORTED_SIZES[i]);
            if (names.length > 0
                    || myIcons.getDefaultSize() == SUPPORTED_SIZES[i]) {
                result[count] = SUPPORTED_SIZES[i];
                count++;
            }
        }
        // Order follows SUPPORTED_SIZES, and combo index i maps to mySizeIndex[i].
        if (count < SUPPORTED_SIZES.length) {
            int[] bck = result;
            result = new int[count];
            System.arraycopy(bck, 0, result, 0, count);
        }
        return result;
    }
    
    /**
     * Find an icon.
     * 
     * @param iconName
     *            the icon name
     * 
     * @return the icon entry
     */
    private IconEntry findIcon(String iconName) {
        IconEntry result = null;
        ListModel model = myIconList.getModel();
        // Stops at the first match; a null name never matches.
        for (int i = 0; result == null && i < model.getSize(); i++) {
            IconEntry entry = (IconEntry) model.getElementAt(i);
            if (entry.getName().equals(iconName)) {
                result = entry;
            }
        }
        return result;
    }
    
    /**
     * Returns all the available icons.
     * 
     * @return the icons
     */
    private IconEntry[] getAvailableIcons() {
        // get the selected size
        int size = getSelectedSize();
        // get all the available icons
        String[] names = myIcons.getAllIconNames(size);
        IconEntry[] entries = new IconEntry[names.length];
        for (int i = 0; i < entries.length; i++) {
            String displayName = myIcons.getIconDisplayName(names[i]);
            entries[i] = new IconEntry(names[i], displayName);
        }
        // Sorted by display name through IconEntry.compareTo.
        Arrays.sort(entries);
        return entries;
    }

    /**
     * Returns the selected icon.
     * 
     * @return the selected icon
     */
    private String getSelectedIcon() {
        String name = null;
        int index = myIconList.getSelectedIndex();
        if (index >= 0) {
            IconEntry entry = (IconEntry) myIconList.getModel().getElementAt(
                    index);
            name = entry.getName();
        }
        return name;
    }
    
    /**
     * Return the selected icon size.
     * 
     * @return the selected icon size
     */
    private int getSelectedSize() {
        // With no combo selection (index -1, e.g. no sizes) the default size is used.
        int result = myIcons.getDefaultSize();
        int index = mySizeComboBox.getSelectedIndex();
        if (index >= 0) {
            result = mySizeIndex[index];
        }
        return result;
    }
    
    /**
     * Load the icons.
     * 
     * @param topologyItem
     *            the topology item
     * 
     * @return the extensible icons
     * 
     * @throws EntityDeletedException
     * 			  exception thrown when a managed object is deleted
     * @throws AgentException
     * 			  exception thrown when unable to connect to the service
     */
    private ExtensibleIcons loadIcons(TopologyItem topologyItem) throws EntityDeletedException, AgentException{
        String servicePath = null;
        if (topologyItem.hasDomainEntity()) {
            DomainEntity entity = topologyItem.getDomainEntity();
            String[] servicePaths = entity.getServiceRegistryPaths();
            // All registry paths are tried first; if they give no icon at any supported size, the
            // single path is loaded instead.
            ExtensibleIcons result = ExtensibleIcons.getInstance(servicePaths);
            if (checkIconsAreDefined(result) == false) {
                servicePath = entity.getServiceRegistryPath();
                result = ExtensibleIcons.getInstance(servicePath, true);
            }
            return result;
        } else {
            // get the 'user' symbol type
            String iconType = topologyItem.getSymbolType();
            // if the symbol is a link symbol, use the navigation link service
            if (IlogTopoUtils.NAVIGATION_LINK_TYPE.equals(iconType)) {
                // The service path is built from the symbol type, e.g. type T gives
                // "TPFVWT_NetworkView/NavigationLink/T".
                servicePath = "TPFVWT_NetworkView/NavigationLink/" + iconType;
            }
            // if it's not the navigation link then check for regular
            // service
            else {
                servicePath = "TPFVWT_NetworkView/Symbols/" + iconType;
            }
            return ExtensibleIcons.getInstance(servicePath, true);
        }
    }

    /**
     * Select an icon.
     * 
     * @param name
     *            the icon name
     */
    private void selectIcon(String name) {
        // Cleared first so a failed setSelectedValue leaves index -1 instead of an old selection.
        myIconList.clearSelection();
        IconEntry entry = findIcon(name);
        myIconList.setSelectedValue(entry, true);
        if (myIconList.getSelectedIndex() < 0) {
            int size = getSelectedSize();
            if (entry == null) {
                // the icon was not found in the new size
                name = myIcons.getDefaultIcon(size).getDescription();
                entry = findIcon(name);
            }
            myIconList.setSelectedValue(entry, true);
            // Called directly because no selection event fires when the selection was already
            // empty; this shows the placeholder and disables OK.
            if (myIconList.getSelectedIndex() < 0) {
                // disable the preview icon
                ListSelectionEvent listEvent =
                        new ListSelectionEvent(myIconList, -1, -1, false);
                valueChanged(listEvent);
            }
        }
    }
    
    /**
     * Select an icon size.
     * 
     * @param iconSize
     *            the icon size
     */
    private void selectSize(int iconSize) {
        for (int i = 0; i < mySizeIndex.length; i++) {
            if (iconSize == mySizeIndex[i]) {
                // A size not in the index leaves the combo selection unchanged.
                mySizeComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * The entry in the icon list.
     */
    private static class IconEntry implements Comparable {
        // the icon file name
        private String myName;
        // the icon display name
        private String myDisplayName;

        /**
         * The constructor.
         * 
         * @param name
         *            the icon file name
         * @param displayName
         *            the icon display name
         */
        IconEntry(String name, String displayName) {
            myName = name;
            myDisplayName = displayName;
        }

        /**
         * Compares entries.
         * 
         * @param object
         *            the object 2 compare
         */
        public int compareTo(Object object) {
            // Orders by display name (the other entry's toString), while equals and hashCode use
            // the file name; two entries with the same display name compare as 0 yet are not
            // equal.
            return myDisplayName.compareTo(object.toString());
        }

        /**
         * Check if the object equals 2 this element.
         * 
         * @param object
         *            the object 2 check
         * 
         * @return true if the object equals 2 this element
         */
        public boolean equals(Object object) {
            boolean result = (object == this);
            if (result == false && object instanceof IconEntry) {
                IconEntry entry = (IconEntry) object;
                // Equality and hash use the file name, so findIcon and setSelectedValue match
                // entries by file name.
                result = entry.myName.equals(myName);
            }
            return result;
        }

        /**
         * Hash code.
         * 
         * @return the hash code
         */
        public int hashCode() {
            return myName.hashCode();
        }

        /**
         * To string. It returns the icon display name.
         * 
         * @return the icon display name
         */
        public String toString() {
            return myDisplayName;
        }

        /**
         * Return the display name.
         * 
         * @return the display name
         */
        String getDisplayName() {
            return myDisplayName;
        }

        /**
         * Return the name.
         * 
         * @return the name
         */
        String getName() {
            return myName;
        }
    }
}
