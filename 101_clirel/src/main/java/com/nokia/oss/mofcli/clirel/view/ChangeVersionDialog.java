/*
 * Runs the modal change-version dialog for one managed object and writes the chosen version back
 * to the domain model. showDialog fills and builds a ChangeVersionPanel, wraps it in an OK/Cancel
 * descriptor, creates and packs the dialog, then precomputes a size for every SIZEPROPERTY state
 * before making the dialog visible. While the dialog is open, the panel fires DIALOG_SIZE_PROPERTY
 * events that propertyChange turns into resizes, and a validation listener enables OK only when a
 * usable version is chosen. OkButtonListener checks the NE version license, then either posts an
 * asynchronous update and disposes the dialog, or asks the panel to show a not-licensed message.
 * The dialog and descriptor fields are shared by all of these steps and are replaced on each
 * display.
 */
package com.nokia.oss.mofcli.clirel.view;

import static com.nokia.oss.mofcli.clirel.ChangeVersionConstants.DIALOG_SIZE_PROPERTY;
import static com.nokia.oss.mofcli.clirel.ChangeVersionConstants.OTHER;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.clirel.ChangeVersionConstants;
import com.nokia.oss.mofcli.clirel.ChangeVersionConstants.SIZEPROPERTY;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalsalor.widgets.text.PValidationEvent;
import com.jalsalor.widgets.text.PValidationException;
import com.jalsalor.widgets.text.PValidationListener;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class ChangeVersionDialog implements PropertyChangeListener {
    
    /**
     * Set by displayDialog; resizeDialog and dispose act on whatever dialog was created last.
     */
    private Dialog dialog;
    /**
     * Extra height added to the panel's preferred height, for example to leave room for the button
     * row and title.
     */
    private static final int HEIGHT = 110;
    /**
     * Extra width added to the panel's preferred width.
     */
    private static final int WIDTH = 40;
    private static final int OTHER_TEXT_HEIGHT = 34;
    private static final int VERSION_HEIGHT = 35;
    private static final int MESSAGE_HEIGHT = 65;
    /**
     * Initial capacity of the size map, one slot for each of the five SIZEPROPERTY constants.
     */
    private static final int FIVE = 5;
    private static final Logger LOGGER = Logger.getLogger(ChangeVersionDialog.class.getName());
    /**
     * Shared between the validation listener, which toggles its validity, and the panel, which
     * gets it through setDialogDescriptor.
     */
    private DialogDescriptor dialogDescriptor;
    
    /**
     * Filled by setDialogSizes before the dialog is shown; propertyChange reads from it on each
     * resize event.
     */
    private Map<SIZEPROPERTY, Dimension> dialogSize = new HashMap<ChangeVersionConstants.SIZEPROPERTY, Dimension>(FIVE);

    private static final String HELP_CTX = "mofdesktop,Changing Version of Managed Object";

    public HelpCtx getHelpContext() {
        return new HelpCtx(HELP_CTX);
    }
    
    public void showDialog(DomainEntity mofEntity) {
       
        ChangeVersionPanel changeVersionPanel = getChangeVersionPanel();
        try {
            changeVersionPanel.initializeValues(mofEntity);
            changeVersionPanel.buildUI();
            // The listener is registered before the dialog exists, so resize events are meaningful
            // only once the sizes are stored below.
            changeVersionPanel.addPropertyChangeListener(DIALOG_SIZE_PROPERTY,this);
            
            dialogDescriptor = createDialogDescriptor(mofEntity, changeVersionPanel);     
            displayDialog(dialogDescriptor);
            
            // The preferred size is read after displayDialog has packed the dialog. Example: a
            // 300x200 panel gives a normal size of 340x310.
            int normalPreferredWidth = (int) changeVersionPanel.getPreferredSize().getWidth() + WIDTH;
            int normalPreferredHeight = (int) changeVersionPanel.getPreferredSize().getHeight() + HEIGHT;
           
            changeVersionPanel.setDialogDescriptor(dialogDescriptor);
            // The minimum size and the current size are both set to the normal size, so the dialog
            // starts at exactly that size.
            dialog.setMinimumSize(getDimension(normalPreferredWidth, normalPreferredHeight));
            dialog.setSize(normalPreferredWidth, normalPreferredHeight);
            // Must run before setVisible: the dialog is modal, and propertyChange looks up these
            // entries while it is open.
            setDialogSizes(normalPreferredWidth, normalPreferredHeight);
            dialog.setVisible(true);
        } catch (MetadataAccessException e) {
            LOGGER.log(Level.SEVERE,"Exception While getting Releases : "+e);
            String dialogMessage = NbBundle.getMessage(ChangeVersionDialog.class, "ChangeVersionDialog.errorMessage");
            showDialog(dialogMessage, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Shows a modal message dialog with a single Close button, titled from the
     * "ChangeVersionDialog.Error" bundle key.
     */
    public void showDialog(String message,int messageType) {
       String titleMessage = NbBundle.getMessage(ChangeVersionDialog.class, "ChangeVersionDialog.Error");
       // The returned descriptor is not needed here because createDialogDescriptor also stores it
       // in the dialogDescriptor field that displayDialog uses.
       createDialogDescriptor(message, titleMessage,messageType);
       displayDialog(dialogDescriptor);
       dialog.setVisible(true);
    }

    DialogDescriptor createDialogDescriptor(Object innerPane, String title,int messageType) {
        dialogDescriptor = new DialogDescriptor(innerPane, title);
        dialogDescriptor.setModal(true);
        dialogDescriptor.setMessageType(messageType);
        DFButton closeButton = getButton(NbBundle.getMessage(ChangeVersionDialog.class,"Close"));
        closeButton.setFocusable(true);
        dialogDescriptor.setOptions(new Object[] {closeButton});
        // The Close button is the only option and also closes the dialog.
        dialogDescriptor.setClosingOptions(new Object[] { closeButton });
        return dialogDescriptor;
    }

    DFButton getButton(String buttonText) {
        return new DFButton(buttonText);
    }

    private Dimension getDimension(int normalPreferredWidth, int normalPreferredHeight) {
        return new Dimension(normalPreferredWidth, normalPreferredHeight);
    }

    ChangeVersionPanel getChangeVersionPanel() {
        return new ChangeVersionPanel();
    }

    private void displayDialog(DialogDescriptor dd) {
        Frame mainWindow = WindowManager.getDefault().getMainWindow();
        // Each call replaces the dialog field, so later resize and dispose calls target the newly
        // created dialog.
        dialog = DialogDisplayer.getDefault().createDialog(dd);
        dialog.setIconImage(mainWindow.getIconImage());
        // Searches the new dialog's component tree for the button labelled "Cancel".
        setDefaultCapableOnCancelButton(dialog);
        dialog.setLocationRelativeTo(mainWindow);
        // The dialog is not user-resizable; its size changes only through resizeDialog.
        dialog.setResizable(false);
        dialog.pack();
    }

    private DialogDescriptor createDialogDescriptor(DomainEntity mofEntity, ChangeVersionPanel changeVersionPanel) {
        dialogDescriptor = getDialogDescriptor(changeVersionPanel);
        // Validation events from the "Other" text field drive the enabled state of OK.
        changeVersionPanel.getOtherVersionTxtFld().addValidationListener(getValidationListener(changeVersionPanel));
        dialogDescriptor.setOptionType(NotifyDescriptor.OK_CANCEL_OPTION);
        // Only Cancel closes the dialog by itself; OK leaves it open so that OkButtonListener can
        // keep it open when the version is not licensed.
        dialogDescriptor.setClosingOptions(new Object[] { NotifyDescriptor.CANCEL_OPTION});
        dialogDescriptor.setHelpCtx(getHelpContext());
        // The listener receives every button press, including Cancel.
        dialogDescriptor.setButtonListener(getOkCancelListener(mofEntity, changeVersionPanel));
        // OK starts disabled until the validation listener marks the descriptor valid.
        dialogDescriptor.setValid(false);
        return dialogDescriptor;
    }

     PValidationListener getValidationListener(final ChangeVersionPanel changeVersionPanel) {
        return new PValidationListener() {
            @Override
            public void validate(PValidationEvent event) throws PValidationException {
                // With "Other" selected, a blank or whitespace-only entry keeps OK disabled; any
                // other selection enables it.
                if (OTHER.equals(changeVersionPanel.getComboBox().getSelectedItem())) {
                    dialogDescriptor.setValid(!changeVersionPanel.getOtherVersionTxtFld().getText().trim().isEmpty());
                }else{
                    dialogDescriptor.setValid(true);
                }
            }
        };
    }

 /**
     *   Recursively searches the component tree for the Cancel button and marks it as default capable.
     * @param component the component to search
     */
    private void setDefaultCapableOnCancelButton(Component component) {
        // Matches by exact button text, so a label that is not exactly "Cancel" is not found.
        String cancelButtonText = "Cancel";
        if (component instanceof Container) {
            Container container = (Container) component;
            int componentCount = container.getComponentCount();
            for (int i = 0; i < componentCount; i++) {
                Component insideComponent = container.getComponent(i);
                if (insideComponent instanceof JButton) {
                    JButton cancelButton = (JButton) insideComponent;
                    if (cancelButtonText.equals(cancelButton.getText())) {
                        cancelButton.setDefaultCapable(true);
                        // Stops at the first match in this container.
                        return;
                    }
                } else {
                    // Only non-button children are searched recursively, since a JButton cannot
                    // hold the Cancel button inside it.
                    setDefaultCapableOnCancelButton(insideComponent);
                }
            }

        }
    }

    OkButtonListener getOkCancelListener(DomainEntity mofEntity, ChangeVersionPanel changeVersionPanel) {
        return new OkButtonListener(changeVersionPanel, mofEntity);
    }

    DialogDescriptor getDialogDescriptor(ChangeVersionPanel cvp) {
        return new DialogDescriptor(cvp, NbBundle.getMessage(ChangeVersionDialog.class, "ChangeVersion.Caption"));
    }
    
    /**
     * Each state keeps the normal width and adds height. Example: from 340x310, OTHER gives
     * 340x344, NORMAL_VERSION_NOT_LICENSED gives 340x345, and both remaining states give 340x375.
     */
    private void setDialogSizes(int normalPreferredWidth, int normalPreferredHeight) {
        dialogSize.put(SIZEPROPERTY.NORMAL, getDimension(normalPreferredWidth, normalPreferredHeight));
        dialogSize.put(SIZEPROPERTY.OTHER, new Dimension(normalPreferredWidth, normalPreferredHeight + OTHER_TEXT_HEIGHT));
        dialogSize.put(SIZEPROPERTY.NORMAL_VERSION_NOT_LICENSED, new Dimension(normalPreferredWidth, normalPreferredHeight
                + VERSION_HEIGHT));
        dialogSize.put(SIZEPROPERTY.OTHER_VERSION_NOT_LICENSED, new Dimension(normalPreferredWidth, normalPreferredHeight
                + MESSAGE_HEIGHT));
        dialogSize.put(SIZEPROPERTY.OTHER_VERSION_NOT_ENTERED, new Dimension(normalPreferredWidth, normalPreferredHeight
                + MESSAGE_HEIGHT));
    }
    
    /**
     * Handles OK and Cancel presses for the change-version dialog, holding the panel and entity it
     * was created with.
     */
    class OkButtonListener implements ActionListener {

        /**
         * Logger category name passed to ErrorManager when reporting failures.
         */
        private static final String COM_NOKIA_OSS_MOFCLI = "com.nokia.oss.mofcli";
        private ChangeVersionPanel changeVersionPanel;
        private DomainEntity mofEntity;

        OkButtonListener(ChangeVersionPanel changeVersionPanel, DomainEntity mofEntity) {
            this.changeVersionPanel = changeVersionPanel;
            this.mofEntity = mofEntity;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Any source other than OK_OPTION, such as Cancel, just disposes the dialog.
            if (isOkButton(source)) {
                final String version = getVersions();
                try {
                    // Only a licensed version is written, and the dialog is disposed right after
                    // the asynchronous update is posted, without waiting for it to finish.
                    if (isLicensed(mofEntity, version)) {
                        performUpdate(mofEntity, version);
                        dispose(changeVersionPanel);
                    } else {
                        // When the version is not licensed, the dialog stays open so the user can
                        // pick another version.
                        changeVersionPanel.showversionNotLicensedMessage();
                        changeVersionPanel.repaint();
                    }
                } catch (MetadataAccessException invalidVersionException) {
                    ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_MOFCLI).notify(ErrorManager.ERROR,
                            invalidVersionException);
                }
            } else {
                dispose(changeVersionPanel);
            }
        }

        boolean isOkButton(Object source) {
            return DialogDescriptor.OK_OPTION.equals(source);
        }

        private String getVersions() {
            return changeVersionPanel.getVersion();
        }

        void performUpdate(DomainEntity entity, String version) {
            SwingRequest request = new SwingRequest() {
                // Runs updateVersion and returns the entity as the request result.
                protected Object construct() {
                    updateVersion(entity, version);
                    return entity;
                }
                protected void finished(){
                    try {
                        // Unless the request was interrupted, get() is called so that exceptions
                        // from construct are caught, logged and reported below.
                        if(!(isInterrupted())){
                            get();
                        }
                    } catch (InvocationTargetException e) {
                        LOGGER.log(Level.SEVERE,"Exception  : ",e);
                        ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_MOFCLI).notify(ErrorManager.ERROR ,e);
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.SEVERE,"Exception  : ",e);                        
                        ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_MOFCLI).notify(ErrorManager.ERROR ,e);
                    }
                }
            };
            // Posting hands the request off, so this method returns before the update completes.
            request.post();
        }
    }

    boolean isLicensed(DomainEntity entity, String version) throws MetadataAccessException {
        // Assumes the entity key is a MofKey, which supplies the ClassDef for the license lookup.
        MofKey key = (MofKey) entity.getKey();
        ClassDef classDef = key.getClassDef();
        // The license status is looked up for this class and the requested version string.
        FMLicenseStatus neVersionLicenseStatus = MetaModel.getDefault().getNEVersionLicenseStatus(classDef, version);
        return neVersionLicenseStatus.isValid();
    }

    void updateVersion(DomainEntity entity, String version) {
        Pin pin = null;
        try {
            // The entity is pinned while the modifiable clone is taken and is unpinned before the
            // update is submitted.
            pin = entity.pin();
            DomainEntity modifiableClone = entity.getModifiableClone();
            // Only the "version" attribute of the clone is changed.
            modifiableClone.setAttributeValue("version", version);
            entity.unpin(pin);
            // The modified clone, not the original entity, is submitted to the domain model.
            DomainModel.getDefault().updateEntity(modifiableClone);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE,"EntityDeletedException  : ",e);
            // Checked failures are rethrown unchecked so that they escape construct in
            // performUpdate.
            throw new IllegalStateException(e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE,"Exception , Reason  : ",e);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (DIALOG_SIZE_PROPERTY.equals(evt.getPropertyName())) {
            // The new value must be a SIZEPROPERTY; a state with no stored size would pass null to
            // resizeDialog.
            SIZEPROPERTY newValue = (SIZEPROPERTY) evt.getNewValue();            
            resizeDialog(dialogSize.get(newValue));
        }
    }

    void resizeDialog(Dimension dimension) {
        // The minimum size is set along with the current size, so the dialog can shrink again when
        // the state changes back.
        dialog.setMinimumSize(dimension);
        dialog.setSize(dimension);
        dialog.repaint();
    }

    void dispose(ChangeVersionPanel changeVersionPanel) {
        // Removing this listener stops later panel events from resizing a dialog that has been
        // disposed.
        changeVersionPanel.removePropertyChangeListener(this);
        dialog.dispose();
    } 
}
