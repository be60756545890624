package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Defines quick filter helper methods
 * 
 */
public class QuickFilterHelper {
    private static final Logger LOGGER = Logger.getLogger(QuickFilterHelper.class.getName());
    private static final String CLASS_NAME = QuickFilterHelper.class.getSimpleName();

    /**
     * This value serves as the marker returned for unmapped attribute names and as a key in the
     * unsupported-attributes map. isInValidAttribute compares names against it.
     */
    public static final String UNSUPPORTED_ATTRIBUTE = "<unSupportedAttribute>";
    public static final String EMPTY_ATTRIBUTE_VALUES = "<emptyAttributeValues>";

    private static final String NEW_LINE = "\n";

    /**
     * Returns Attribute Key for the corresponding attribute name configured in
     * Bundle
     * 
     * @param quickFilterAttributeName
     *            Quick filter attribute name
     * @return Filter Attribute Key
     */
    public static String getFilterAttributeName(String quickFilterAttributeName) {
        try {
            // Locale.ENGLISH is fixed so the lookup gives the same internal filter attribute name
            // whatever the user's locale. A missing key becomes UNSUPPORTED_ATTRIBUTE rather than
            // an exception.
            return NbBundle.getBundle("com.nokia.oss.monfmt.fmtevl.quickFilter.Bundle", // NOI18N
                Locale.ENGLISH).getString(quickFilterAttributeName); // NOI18N
        }
        catch (MissingResourceException exe) {
            return UNSUPPORTED_ATTRIBUTE;
        }
    }

    /**
     * Returns Message corresponding to the bundle key
     * 
     * @param clazz
     *            Current Class
     * @param bundleKey
     *            Bundle Key
     * @return Message from the Bundle
     */
    public static String getMessage(Class<?> clazz, String bundleKey) {
        return NbBundle.getMessage(clazz, bundleKey);
    }

    /**
     * Returns Message corresponding to the bundle key
     * 
     * @param clazz
     *            Current Class
     * @param bundleKey
     *            Bundle Key
     * @param argument
     *            Dynamic Argument added in Bundle
     * @return Message from the Bundle
     */
    public static String getMessage(Class<?> clazz, String bundleKey, final Object argument) {
        return NbBundle.getMessage(clazz, bundleKey, argument);
    }

    /**
     * Notifies user with error message
     * 
     * @param unSupportedConditions
     *            Unsupported Conditions List
     * @param emptyAttributeValues
     *            Empty Attribute values List
     */
    public void notifyUserWithErrorMessage(List<AnchoredAttribute> unSupportedConditions,
        List<AnchoredAttribute> emptyAttributeValues) {
        LOGGER.entering(CLASS_NAME, "notifyUserWithErrorMessage");
        // In this case nothing can be saved, so the dialog offers only a close option.
        String unSupportedAttributesInfo = getUnSupportedAttributesInfoForErrorMessage(
            getMessage(QuickFilterHelper.class, "UnSupportedAttributes.SaveErrorMessage"),
            unSupportedConditions, emptyAttributeValues);
        /* Alert Message */
        DialogDescriptor dialogDescriptor = new DialogDescriptor(unSupportedAttributesInfo,
            getMessage(QuickFilterHelper.class, "UnSupportedAttributes.ErrorMessageTitle"));
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.CLOSED_OPTION });
        dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
        dialogDescriptor.setHelpCtx(getHelpCtx());
        dialogDescriptor.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
        createDialog(dialogDescriptor).setVisible(true);

        LOGGER.exiting(CLASS_NAME, "notifyUserWithErrorMessage");
    }

    /**
     * Creates Dialog
     * 
     * @param dialogDescriptor
     *            Dialog Descriptor
     * @return Dialog Object
     */
    Dialog createDialog(DialogDescriptor dialogDescriptor) {
        // Shared by all three notifications. The dialog takes the main window's icon and is not
        // resizable. It is packed before positioning so it is centred on the main window using its
        // final size.
        Dialog dialog = getDialog(dialogDescriptor);
        Frame frame = getWindow();
        dialog.setIconImage(frame.getIconImage());
        dialog.setResizable(false);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        return dialog;
    }

    Frame getWindow() {
        return WindowManager.getDefault().getMainWindow();
    }

    /**
     * Get Dialog from the DialogDescriptor
     * 
     * @param dialogDescriptor
     *            dialogDescriptor
     * @return Dialog Object
     */
    Dialog getDialog(DialogDescriptor dialogDescriptor) {
        return DialogDisplayer.getDefault().createDialog(dialogDescriptor);
    }

    /**
     * Notify the user with partial success message for valid and invalid
     * attributes combination
     * 
     * @param unSupportedConditions
     *            Unsupported Conditions List
     * @param emptyAttributeValues
     *            Empty Attribute values List
     * @param supportedAttributes
     *            Valid attributes which can be added to filter
     */
    public void notifyUserWithPartialSuccessMessage(List<AnchoredAttribute> unSupportedConditions,
        List<AnchoredAttribute> emptyAttributeValues, List<AnchoredAttribute> supportedAttributes) {
        LOGGER.entering(CLASS_NAME, "notifyUserWithPartialSuccessMessage", new Object[] {
            unSupportedConditions, emptyAttributeValues, supportedAttributes });
        // The save button holds the supported attributes through SaveButtonListener. Cancel closes
        // the dialog without saving.
        Object[] options = new Object[] { getSaveButton(supportedAttributes),
            DialogDescriptor.CANCEL_OPTION, };
        String unSupportedAttributesInfo = getUnSupportedAttributesInfoForPartialMessage(
            getMessage(QuickFilterHelper.class, "SupportedAttributes.PartialSaveMessage"),
            unSupportedConditions, emptyAttributeValues);
        DialogDescriptor dialogDescriptor = new DialogDescriptor(unSupportedAttributesInfo,
            getMessage(QuickFilterHelper.class, "PartialSaveMessage.Title"));
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptions(options);
        dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
        dialogDescriptor.setHelpCtx(getHelpCtx());
        dialogDescriptor.setMessageType(DialogDescriptor.QUESTION_MESSAGE);
        createDialog(dialogDescriptor).setVisible(true);

        LOGGER.exiting(CLASS_NAME, "notifyUserWithPartialSuccessMessage");
    }

    /**
     * Notifies user with success messages
     * 
     * @param filterEntity
     *            Domain Entity
     */
    public void notifyUserWithSuccessMessage(DomainEntity filterEntity) {
        LOGGER.entering(CLASS_NAME, "notifyUserWithSuccessMessage", filterEntity);
        FindInFilterExplorerAction explorerAction = getFindInFilterExplorerAction(filterEntity);
        Object[] options = new Object[] { getFilterExplorerButton(explorerAction),
            DialogDescriptor.CLOSED_OPTION };
        // The success text comes from QuickFilterCreation's bundle, with the filter display name
        // as its argument. That name is null if it could not be read.
        DialogDescriptor dialogDescriptor = new DialogDescriptor(getMessage(
            QuickFilterCreation.class, "QuickFilterCreation.SavedSuccessfully",
            getDisplayName(filterEntity)), getMessage(QuickFilterHelper.class,
            "Success.InformationMessageTitle"));
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptions(options);
        dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
        dialogDescriptor.setHelpCtx(getHelpCtx());
        dialogDescriptor.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
        /* Create Success Dialog */
        Dialog dialog = createDialog(dialogDescriptor);
        // This must be set before setVisible. The dialog is modal, so setVisible(true) blocks
        // until it is closed, and the explorer button can only be pressed while the dialog is
        // open.
        explorerAction.setDialog(dialog);
        dialog.setVisible(true);
        LOGGER.exiting(CLASS_NAME, "notifyUserWithSuccessMessage");
    }

    /**
     * Returns the updated filter display name
     * 
     * @param filterEntity
     *            Filter Domain Entity
     * @return Display Name
     */
    public String getDisplayName(DomainEntity filterEntity) {
        // Returns null, after reporting the error, when the name cannot be read.
        String filterName = null;
        try {
            filterName = filterEntity.getDisplayName();
        }
        catch (EntityDeletedException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        catch (AgentException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        return filterName;
    }

    /**
     * Returns the respective AttributeType of the attribute name based on the
     * aspect type
     * 
     * @param aspectName
     *            - Aspect name of the attribute
     * @param attributeName
     *            - Attribute name
     * @return AttributeType
     */
    public AttributeType getAttributeType(String aspectName, String attributeName) {
        return getAlarmEntity().getAspect(aspectName).getAttribute(attributeName);
    }

    /**
     * Returns the unsupported conditions message for partial success
     * 
     * @param errorMessage
     *            Error Message Information
     * @param unSupportedAttributes
     *            Invalid Conditions
     * @param emptyAttributeValues
     *            Empty Conditions
     * @return Unsupported Message
     */
    private String getUnSupportedAttributesInfoForPartialMessage(String errorMessage,
        List<AnchoredAttribute> unSupportedAttributes, List<AnchoredAttribute> emptyAttributeValues) {
        String unSupportedAttributeInfo = getErrorMessage(unSupportedAttributes,
            "SupportedAttributes.PartialSaveMessage.UnSupportedConditions");
        String emptyAttributeInfo = getErrorMessage(emptyAttributeValues,
            "SupportedAttributes.PartialSaveMessage.EmptyConditions");
        return getMessage(errorMessage, unSupportedAttributeInfo, emptyAttributeInfo);
    }

    /**
     * Returns Final Message for Partial success
     * 
     * @param errorInfo
     *            Error Information
     * @param unSupportedAttributeInfo
     *            Unsupported Attributes Info
     * @param emptyAttributeInfo
     *            Empty Attributes Info
     * @return Message
     */
    private String getMessage(String errorInfo, String unSupportedAttributeInfo,
        String emptyAttributeInfo) {
        String message = errorInfo;
        // A newline is inserted only when both parts are present. Example: error text E with parts
        // U and M gives E + U + newline + M. With M empty it gives E + U, with no trailing blank
        // line.
        if (!unSupportedAttributeInfo.isEmpty() && !emptyAttributeInfo.isEmpty()) {
            message = message.concat(unSupportedAttributeInfo).concat(NEW_LINE)
                .concat(emptyAttributeInfo);
        }
        else {
            message = message.concat(unSupportedAttributeInfo).concat(emptyAttributeInfo);
        }
        return message;
    }

    /**
     * Returns the unsupported conditions message for error
     * 
     * @param errorMessage
     *            Error Message Information
     * @param unSupportedAttributes
     *            Invalid Conditions
     * @param emptyAttributeValues
     *            Empty Conditions
     * @return Unsupported Message
     */
    private String getUnSupportedAttributesInfoForErrorMessage(String errorMessage,
        List<AnchoredAttribute> unSupportedAttributes, List<AnchoredAttribute> emptyAttributeValues) {
        // This differs from the partial variant only in the bundle key used for the empty
        // conditions text.
        String unSupportedAttributeInfo = getErrorMessage(unSupportedAttributes,
            "SupportedAttributes.PartialSaveMessage.UnSupportedConditions");
        String emptyAttributeInfo = getErrorMessage(emptyAttributeValues,
            "SupportedAttributes.ErrorMessage.EmptyConditions");
        return getMessage(errorMessage, unSupportedAttributeInfo, emptyAttributeInfo);
    }

    /**
     * Returns unsupported conditions message
     * 
     * @param unSupportedAttributes
     *            List of Unsupported conditions
     * @param bundleKey
     *            Bundle key
     * @return Invalid Conditions Message
     */
    private String getErrorMessage(List<AnchoredAttribute> unSupportedAttributes, String bundleKey) {
        String errorMessage = "";
        final String OBJECT_CLASS = "Object Class";
        final String NOT_EQUAL_TO_MSG = " with '< >' operator";
        // An empty list yields an empty string, which getMessage treats as an absent part.
        if (!unSupportedAttributes.isEmpty()) {
            StringBuilder unSupportedAttributesMsg = new StringBuilder();
            for (AnchoredAttribute anchoredAttribute : unSupportedAttributes) {
                // Each column name is read from PropertiesHandler's bundle under
                // EventToolTable.<attribute key>.columnName and is followed by a comma and a
                // space.
                unSupportedAttributesMsg.append(getMessage(PropertiesHandler.class,
                    "EventToolTable." + anchoredAttribute.getAttributeKey().toString() + ".columnName")
                    + ", ");
            }
            // Cutting at the final comma drops the trailing separator: names A and B build "A, B,
            // " and give "A, B".
            String substring = unSupportedAttributesMsg.substring(0,
                unSupportedAttributesMsg.lastIndexOf(","));
            // The operator note is added only when Object Class is the sole name, because any
            // longer list never equals it exactly.
            if (substring.equals(OBJECT_CLASS)) {
                substring = substring + NOT_EQUAL_TO_MSG;
            }
            errorMessage = errorMessage.concat(getMessage(QuickFilterHelper.class, bundleKey,
                substring));
        }
        return errorMessage;
    }

    /**
     * Returns Save Button for Partial Message Dialog
     * 
     * @param supportedAttributes
     *            Valid attributes which can be added to filter
     * @return Save Button
     */
    private JButton getSaveButton(List<AnchoredAttribute> supportedAttributes) {
        JButton saveButton = createButton();
        saveButton.setText(QuickFilterHelper.getMessage(QuickFilterHelper.class,
            "SaveButton.Name"));
        saveButton.setName("saveButton");
        saveButton.addActionListener(new SaveButtonListener(supportedAttributes));
        return saveButton;
    }

    /**
     * Creates JButton
     * 
     * @return JButton
     */
    JButton createButton() {
        return new JButton();
    }

    /**
     * Creates FindInFilterExplorerAction object
     * 
     * @param filterEntity
     *            DomainEntity for the Filter.
     * @return FindInFilterExplorerAction
     */
    private FindInFilterExplorerAction getFindInFilterExplorerAction(DomainEntity filterEntity) {
        return new FindInFilterExplorerAction(filterEntity);
    }

    /**
     * Returns the FilterExplorer Button
     * 
     * @param explorerAction
     *            FindInFilterExplorerAction object
     * @return Filter Explorer Button
     */
    private JButton getFilterExplorerButton(FindInFilterExplorerAction explorerAction) {
        JButton filterExplorerButton = createButton();
        filterExplorerButton.setText(QuickFilterHelper.getMessage(QuickFilterHelper.class,
            "OpenFilterExplorer.Name"));
        filterExplorerButton.setName("filterExplorerButton");
        filterExplorerButton.addActionListener(explorerAction);
        return filterExplorerButton;
    }

    /**
     * Returns Aspect Name for the corresponding attribute name
     * 
     * @param attributeName
     *            Attribute Name
     * @return Aspect Name
     */
    public String getAspectName(String attributeName) {
        String[] aspects = getAlarmEntity().getAspectsHavingAttribute(attributeName);
        // Takes the first aspect that has the attribute, so at least one aspect of the alarm type
        // must have it.
        return aspects[0];
    }

    /**
     * Returns AlarmEntity
     * 
     * @return DomainEntityType of the Alarm
     */
    DomainEntityType getAlarmEntity() {
        // The alarm type is looked up from the domain model on every call; nothing is cached.
        return DomainModel.getDefault().lookupDomainType("MONFMC_Alarm"); // NOI18N
    }

    /**
     * Returns HelpCtx object
     * 
     * @return HelpCtx object
     */
    @SuppressWarnings("boxing")
    private HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Saving Quick Filter"); // NOI18N
    }

}
