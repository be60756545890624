/*
 * Builds a form that shows a managed object's name or distinguished name, its current version and
 * a combo box of other versions it can move to. initializeValues reads these values from the
 * entity and from its class's releases, and it must run before buildUI because the combo box model
 * is built from newVersions. Choosing an entry runs NewVersionActionListener, which shows or hides
 * a free-text version field, drops any not-licensed warning, fires dialogSize property changes and
 * marks the dialog descriptor valid or invalid. getVersion then returns the chosen or typed
 * version.
 */
package com.nokia.oss.mofcli.clirel.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.clirel.ChangeVersionConstants;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalsalor.widgets.PComboBox;
import com.jalsalor.widgets.PPanel;
import com.jalsalor.widgets.labels.PLabel;
import com.jalsalor.widgets.text.PTextArea;
import com.jalsalor.widgets.text.PTextField;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import org.openide.DialogDescriptor;
import org.openide.util.NbBundle;

/**
 * Panel used to show version of MO and allow the user to change this version.
 */
public class ChangeVersionPanel extends PPanel {

    /** Standard serial version UID */
    private static final long serialVersionUID = -6451664139529613058L;

    /** the Logger for this Class **/
    private static final Logger LOGGER = Logger.getLogger(ChangeVersionPanel.class.getName());

    private static final int PIXEL_6 = 6;
    private static final int PIXEL_12 = 12;
    private static final int TEXTFIELD_HEIGHT = 20;
    private static final int TEXTFIELD_WIDTH = 200;
    private static final int COMBOBOX_HEIGHT = 20;

    private static final int COMBOBOX_WIDTH = 200;
    /**
     * Base grid offsets, never changed here. Callers pass row as gridx and column as gridy, so
     * with both at 0 the name, current version and new version pairs sit at gridy 0, 1 and 2, with
     * labels at gridx 0 and values at gridx 1.
     */
    private int row = 0;
    private int column = 0;

    /**
     * Text areas are one row of 25 columns, with line wrapping turned on for longer values.
     */
    private static final int ROW_NUMBER = 1;
    private static final int NO_COLUMNS = 25;

    /**
     * Offsets added to column: THREE puts the other-version field at gridy 3 and FOUR puts the
     * not-licensed label at gridy 4, both below the combo box at gridy 2.
     */
    private static final int FOUR = 4;
    private static final int THREE = 3;
    /**
     * Warning label created by showversionNotLicensedMessage and set back to null whenever the
     * combo box selection changes.
     */
    private PLabel versionNotLicensedLbl;

    /** name to be shown */
    private String name;
    /** dn to be shown */
    private String dn;
    /** current version to be shown */
    private String currentVersion;
    /** new versions used in combo box */
    private List<String> newVersions;

    /** combo box */
    private PComboBox newVersionComboBox = new PComboBox();
    /** manually entered version - only used in some cases */
    private PTextField otherVersionTxtFld = new PTextField();
    /** the dialog descriptor */
    private DialogDescriptor dialogDescriptor;

    /**
     * set up the UI components
     */
    protected void buildUI() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        // Column 0 holds the labels and gets no extra width, while column 1 holds the values and
        // takes all extra horizontal space. Each add method places its parts at fixed grid cells,
        // so their call order does not change the layout.
        gridBagLayout.columnWeights = new double[] { 0.0, 1.0 };
        setLayout(gridBagLayout);
        addDnInfo();
        addCurrentVersionInfo();
        addNewVersionInfo();
    }

    /**
     * Must be set before the combo box selection changes, because the listener calls setValid on
     * it.
     */
    public void setDialogDescriptor(DialogDescriptor dialogDescriptor) {
        this.dialogDescriptor = dialogDescriptor;
    }

    private void addDnInfo() {

        PLabel lblName = null;
        PTextArea nameTxtArea = null;
        // The display name is shown when present, and only a null name falls back to the
        // distinguished name under the DN label.
        if (name == null) {
            lblName = new PLabel(NbBundle.getMessage(ChangeVersionPanel.class,
                    "ChangeVersionPanel.DN"));
            nameTxtArea = new PTextArea(dn, ROW_NUMBER, NO_COLUMNS);
        } else {
            lblName = new PLabel(NbBundle.getMessage(ChangeVersionPanel.class,
                    "ChangeVersionPanel.Name"));
            nameTxtArea = new PTextArea(name, ROW_NUMBER, NO_COLUMNS);
        }

        lblName.setName("DNInfo"); // NOI18N
        GridBagConstraints gbcNameLbl = createGBC(PIXEL_12, PIXEL_12, PIXEL_6, PIXEL_6, row, column);
        addComponents(lblName, gbcNameLbl);


        // Read-only and unfocusable, so the value wraps and can be read but cannot be edited or
        // tabbed into.
        nameTxtArea.setName("NameTextArea"); // NOI18N
        nameTxtArea.setWrapStyleWord(true);
        nameTxtArea.setLineWrap(true);
        nameTxtArea.setEditable(false);
        nameTxtArea.setFocusable(false);
        GridBagConstraints gbcNameTxtFld = createGBC(PIXEL_12, 0, PIXEL_6, PIXEL_12, row + 1,
                column);
        add(nameTxtArea, gbcNameTxtFld);
    }

    private void addCurrentVersionInfo() {
        PLabel lblCurrentVersion = new PLabel(NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersionPanel.Version"));
        lblCurrentVersion.setName("CurrentVersion"); // NOI18N
        // The current version label and value go at gridy 1, one grid row below the name pair.
        GridBagConstraints gbcCurrentVersionLbl = createGridConstraints(
                createInsetsforversionlbl(), row, column + 1);
        addComponents(lblCurrentVersion, gbcCurrentVersionLbl);

        // Shows currentVersion as read in initializeValues, and addComboBoxModel removes this same
        // value from the list of choices.
        PTextArea currentVersionTxtArea = new PTextArea(currentVersion, ROW_NUMBER, NO_COLUMNS);
        currentVersionTxtArea.setName("CurrentVersionTxt"); // NOI18N
        currentVersionTxtArea.setWrapStyleWord(true);
        currentVersionTxtArea.setLineWrap(true);
        currentVersionTxtArea.setEditable(false);
        currentVersionTxtArea.setFocusable(false);
        GridBagConstraints gbcCurrentVersionTxtFld = createGridConstraints(
                createInsetsforCurrentVersion(), row + 1, column + 1);
        add(currentVersionTxtArea, gbcCurrentVersionTxtFld);
    }

    private void addNewVersionInfo() {
        PLabel newVersionLbl = new PLabel(NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersion.NewVersion"));
        newVersionLbl.setName("NewVersion"); // NOI18N
        GridBagConstraints gbcNewVersionLbl = createGridConstraints(createInsetsforversionlbl(),
                row, column + 2);
        addComponents(newVersionLbl, gbcNewVersionLbl);


        newVersionComboBox.setName(NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersionPanel.ComboBoxName"));

        newVersionComboBox.requestFocus();
        newVersionComboBox.setFocusable(true);
        newVersionComboBox.putClientProperty("JComboBox.isFileChooserCombo", true);

        // The model is filled before the listener is attached on the next step, so building the
        // list never runs NewVersionActionListener.
        addComboBoxModel();

        newVersionComboBox.addActionListener(getVersionActionListener());
        newVersionComboBox.setPreferredSize(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        GridBagConstraints gbcNewVersionCmbBox = createGridConstraints(createInsets(), row + 1,
                column + 2);
        add(newVersionComboBox, gbcNewVersionCmbBox);
    }

    /**
     * Package-private hook used for the three labels, while the value widgets are added with add
     * directly.
     */
    void addComponents(PLabel lblName, GridBagConstraints gbcNameLbl) {
        add(lblName, gbcNameLbl);
    }

    /**
     * Creates a new listener on each call, and addNewVersionInfo calls it once.
     */
    NewVersionActionListener getVersionActionListener() {
        return new NewVersionActionListener();
    }

    /**
     * initialize the values of the various fields
     * 
     * @param mofEntity
     *            the MO
     * @throws MetadataAccessException
     *             on access problems
     */
    void initializeValues(DomainEntity mofEntity) throws MetadataAccessException {

        // pin stays null until pin() returns, so the finally block unpins only a pin that was
        // actually taken, including when a later attribute read throws.
        Pin pin = null;
        try {
            pin = mofEntity.pin();
            // Name and distinguished name come from the CommonAspect aspect, while version is read
            // without an aspect.
            name = (String) mofEntity.getAttributeValue("CommonAspect",
                    "displayName");
            dn = (String) mofEntity.getAttributeValue("CommonAspect",
                    "distinguishedName");
            currentVersion = (String) mofEntity.getAttributeValue("version");

            // newVersions is set only if every step above succeeds. Entity and agent failures are
            // logged and passed on as MetadataAccessException, so the caller reports them.
            initializeReleases(((MofKey) mofEntity.getKey()).getClassDef());
        }

        catch (EntityDeletedException e) {
            // Both catch blocks log at SEVERE and rethrow a wrapped exception, so some of name, dn
            // and currentVersion may already be set when the caller sees it.
            LOGGER.log(Level.SEVERE, "EntityDeletedException  : ", e);
            throw new MetadataAccessException(e.getMessage(), e);
        }

        catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception , Reason  : ", e);
            throw new MetadataAccessException(e.getMessage(), e);
        }

        finally {
            if (pin != null) {
                mofEntity.unpin(pin);
            }
        }
    }

    /**
     * @param moClassDef
     *            the class definition of the MO we are changing or creating
     * @throws MetadataAccessException
     */
    protected void initializeReleases(ClassDef moClassDef) throws MetadataAccessException {
        // A new list is built so that addComboBoxModel can remove, sort and insert items without
        // changing the set returned by getRelease.
        newVersions = new ArrayList<String>();
        newVersions.addAll(getRelease(moClassDef));
    }

    /**
     * get the releases of the given class definition
     * 
     * @return set of releases
     * @throws MetadataAccessException
     *             on failure
     */
    Set<String> getRelease(ClassDef moClassDef) throws MetadataAccessException {
        // Asks the default MetaModel for the release names of the class, and the panel only reads
        // this set.
        return MetaModel.getDefault().getReleases(moClassDef);
    }

    /**
     * @param top
     *            margin
     * @param left
     *            margin
     * @param bottom
     *            margin
     * @param right
     *            margin
     * @return the grid bag constraint
     */
    GridBagConstraints createGBC(int top, int left, int bottom, int right, int gridx, int gridy) {

        // gridx and gridy are passed on unchanged. addDnInfo passes row as gridx and column as
        // gridy, so the name label lands at gridx 0, gridy 0 and its text area at gridx 1, gridy
        // 0.
        Insets insets = new Insets(top, left, bottom, right);
        return createGridConstraints(insets, gridx, gridy);

    }

    /**
     * Create a grid bag constraint.
     * 
     * @param insets
     * @param gridx
     * @param gridy
     * @return the created grid bag constraint
     */
    public GridBagConstraints createGridConstraints(Insets insets, int gridx, int gridy) {
        GridBagConstraints gbc = new GridBagConstraints();
        // NORTHWEST keeps each component at the top-left of its cell, and fill stays at its
        // default of NONE, so components keep their preferred size.
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = insets;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        return gbc;
    }

    /**
     * @return the insets
     */
    private Insets createInsetsforCurrentVersion() {
        // Value insets have no top or left gap, 6 pixels below and 12 to the right. createInsets
        // differs only by a 12-pixel bottom gap, and createInsetsforversionlbl indents labels 12
        // pixels from the left.
        final Insets insets = new Insets(0, 0, PIXEL_6, PIXEL_12);
        return insets;
    }

    /**
     * @return the insets
     */
    private Insets createInsets() {
        final Insets insets = new Insets(0, 0, PIXEL_12, PIXEL_12);
        return insets;
    }

    private Insets createInsetsforversionlbl() {
        final Insets insets = new Insets(0, PIXEL_12, PIXEL_6, PIXEL_6);
        return insets;
    }

    /**
     * Places a red warning at gridx 1, gridy 4, below the combo box and the other-version field
     * slot, then fires a dialogSize change from NORMAL to a not-licensed size. Each later
     * selection change in the combo box removes this label again.
     */
    public void showversionNotLicensedMessage() {
        versionNotLicensedLbl = new PLabel(NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersionPanel.VersionNotLicensed"));
        versionNotLicensedLbl.setName("VersionNotLicensed"); // NOI18N
        versionNotLicensedLbl.setForeground(Color.RED);

        GridBagConstraints gbcversionNotLicensed = createGridConstraints(createInsets(), row + 1,
                column + FOUR);
        add(versionNotLicensedLbl, gbcversionNotLicensed);

        if (getOtherVersionTxtFld() == null) {
            firePropertySizeChange(ChangeVersionConstants.SIZEPROPERTY.NORMAL,
                    ChangeVersionConstants.SIZEPROPERTY.NORMAL_VERSION_NOT_LICENSED);
        }

        else {
            firePropertySizeChange(ChangeVersionConstants.SIZEPROPERTY.NORMAL,
                    ChangeVersionConstants.SIZEPROPERTY.OTHER_VERSION_NOT_LICENSED);
        }
    }

    /**
     * add the combo box model with values for new version list
     */
    void addComboBoxModel() {
        // Example: releases {R2, R1, R3} with current version R2 become [R1, R3] after removal and
        // sorting. The NotSet entry then goes first and the Other entry last, giving four items.
        // Sorting uses plain String order, so 10 comes before 9, and a current version that is not
        // in the list removes nothing.
        newVersions.remove(currentVersion);

        Collections.sort(newVersions);
        newVersions.add(0, NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersionPanel.VersionCombo.NotSet"));

        newVersions.add(NbBundle.getMessage(ChangeVersionPanel.class,
                "ChangeVersionPanel.VersionCombo.Other"));

        // DefaultComboBoxModel copies the array into its own storage, so later changes to
        // newVersions do not reach the combo box.
        ComboBoxModel comboBoxModel = new DefaultComboBoxModel(newVersions.toArray());

        newVersionComboBox.setModel(comboBoxModel);
    }

    /**
     * Action Listener for new Version ComboBox
     */
    class NewVersionActionListener implements ActionListener {

        /**
         * Steps run in this order: show or hide the other-version field, revalidate that field,
         * drop the not-licensed warning, then set the dialog's validity from the new selection.
         * The warning is removed on every change, so a later showversionNotLicensedMessage adds a
         * fresh label.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            PComboBox newVersionCmbBox = (PComboBox) e.getSource();

            checkComboBoxContent(newVersionCmbBox);
            getOtherVersionTxtFld().fireValidation();
            removeComponent(versionNotLicensedLbl);
            versionNotLicensedLbl = null;
            changeOkButtonState(newVersionCmbBox);

        }

        private void checkComboBoxContent(PComboBox newVersionCmbBox) {
            // When the Other item is selected, the text field is added at gridy 3. A dialogSize
            // change to OTHER is fired only when the combo box holds more than one item.
            if (isOtherOptionSelected(newVersionCmbBox)) {
                addOtherVersionTextField(THREE);
                if (newVersionCmbBox.getItemCount() != 1) {
                    firePropertySizeChange(ChangeVersionConstants.SIZEPROPERTY.NORMAL,
                            ChangeVersionConstants.SIZEPROPERTY.OTHER);

                }
            }

            else {
                // Any other choice removes the text field if it is present and fires a change from
                // OTHER back to NORMAL.
                removeComponent(getOtherVersionTxtFld());
                firePropertySizeChange(ChangeVersionConstants.SIZEPROPERTY.OTHER,
                        ChangeVersionConstants.SIZEPROPERTY.NORMAL);
            }
        }

        private void changeOkButtonState(PComboBox newVersionCmbBox) {
            // OK stays disabled for the NotSet entry and for Other, so only an item taken from the
            // release list makes the descriptor valid here.
            if (isNotSetSelected(newVersionCmbBox) || isOtherOptionSelected(newVersionCmbBox)) {
                dialogDescriptor.setValid(false);
            }

            else {
                dialogDescriptor.setValid(true);
            }
        }

        private boolean isOtherOptionSelected(PComboBox newVersionCmbBox) {
            // Compares with ChangeVersionConstants.OTHER, while addComboBoxModel appends a bundle
            // message as the Other item. This test matches only when both hold the same text.
            return ChangeVersionConstants.OTHER.equals(newVersionCmbBox.getSelectedItem());
        }

        private boolean isNotSetSelected(PComboBox newVersionCmbBox) {
            // Looks up the same bundle key that addComboBoxModel used for the first item, so it
            // matches the NotSet entry.
            return NbBundle.getMessage(ChangeVersionPanel.class,
                    "ChangeVersionPanel.VersionCombo.NotSet").equals(
                    newVersionCmbBox.getSelectedItem());
        }

        private void addOtherVersionTextField(int columnNumber) {
            // The field is cleared and revalidated each time Other is chosen, so earlier text does
            // not carry over, and mandatory entry marks it as required.
            getOtherVersionTxtFld().setText("");
            getOtherVersionTxtFld().fireValidation();
            getOtherVersionTxtFld().setName("Version");
            getOtherVersionTxtFld().setMandatoryEntry(true);
            getOtherVersionTxtFld().setPreferredSize(new Dimension(TEXTFIELD_WIDTH, TEXTFIELD_HEIGHT));
            GridBagConstraints gbcOtherVersionTxtFld = createGridConstraints(createInsets(), row
                    + 1, columnNumber);
            // Adding a component that is already in this panel moves it rather than duplicating
            // it, because Container.add first removes it from its parent.
            add(getOtherVersionTxtFld(), gbcOtherVersionTxtFld);
        }

        private void removeComponent(JComponent jComponent) {
            // The null check lets callers pass versionNotLicensedLbl before any warning has been
            // shown.
            if (jComponent != null) {
                remove(jComponent);
            }
        }

    }

    public String getVersion() {

        // Returns the typed text when the Other item is selected, and otherwise the selected item
        // itself, which can be the NotSet entry's text.
        return (String) (ChangeVersionConstants.OTHER.equals(newVersionComboBox.getSelectedItem()) ? getOtherVersionTxtFld()
                .getText() : newVersionComboBox.getSelectedItem());
    }

    private void firePropertySizeChange(Object oldValue, Object newValue) {
        // As with any Component property change, nothing is sent when both values are non-null and
        // equal.
        firePropertyChange("dialogSize", oldValue, newValue);
    }

    /**
     * @return the otherVersionTxtFld
     */
    public PTextField getOtherVersionTxtFld() {
        return otherVersionTxtFld;
    }

    public PComboBox getComboBox() {
        return newVersionComboBox;
    }
}
