/*
 * Static helpers for the static working-set editor. Two private checks compare the "name" and
 * "notes" attributes of the edited entity and the previous entity. Three methods show NetBeans
 * dialogs: a save-changes confirmation that can save through SaveSearchCookie, a warning that the
 * working set was deleted, and a Reload/Cancel prompt. Message text comes from NbBundle, mostly
 * keyed on StaticWSEditTool.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpftpt.tptmos.controller.SaveSearchCookie;
import com.nokia.oss.tpftpt.tptmos.staticworkingset.StaticWSController;
import com.nokia.oss.tpftpt.tptmos.staticworkingset.StaticWSEditTool;

import java.util.ArrayList;
import java.util.List;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public class StaticWSUtility {
    
    /**
     * Stands in for a missing attribute value, so a null value and an empty string compare as
     * equal.
     */
    private static final String EMPTY_STRING = "";
    
    /**
     * The name is checked first, and the notes are compared only when the name is unchanged. For
     * example, name "A" in both entities with notes null before and "" after gives false.
     */
    public static boolean isNameOrDescriptionModified(final DomainEntity wsDomainEntity, final DomainEntity oldDomainEntity) {
        
        boolean isNameOrDescriptionModified = true;
        if (!isNameAttributeModified(wsDomainEntity, oldDomainEntity)) {
            isNameOrDescriptionModified = isWSDescriptionModified(wsDomainEntity, oldDomainEntity);
        }

        return isNameOrDescriptionModified;
    }    

    /**
     *
     * @return true - if the change should be discarded / ie the ok option was chosen
     * or WS was successfully saved
     */
    public static boolean confirmClose(final StaticWSController wsController, final String message, int options) {

        // Starts as true, so any dialog result other than YES or CANCEL, such as NO, means the
        // changes are discarded and the editor may close.
        boolean close = true;

        final String title = NbBundle.getMessage(StaticWSEditTool.class,
                                                 "StaticWSEditTool.SaveChangesTitle");
        // The options argument is passed straight through as the confirmation's option type, for
        // example NotifyDescriptor.YES_NO_CANCEL_OPTION.
        NotifyDescriptor descriptor =
            new NotifyDescriptor.Confirmation(message, //NOI18N
                    title,
                    options);

        Object button = DialogDisplayer.getDefault().notify(descriptor);

        if (NotifyDescriptor.YES_OPTION.equals(button)) {
            // ask the the controller to perform save using the save cookie...
            SaveSearchCookie save = new SaveSearchCookie(wsController);
            save.save();
            // After YES, the result follows the save outcome: if the save fails, close is false
            // and the editor stays open.
            close = save.actionPerformedSuccessfully();
        } else if (NotifyDescriptor.CANCEL_OPTION.equals(button)) {
            close = false; // continue
        }

        return close;
    }
    
    public static void warningMessageForDeletedWorkingset(final String toolDisplayName) {

        // The tool's display name fills the first placeholder of the bundle message.
        final Object[] args = new Object[] { toolDisplayName };
        final String message =
            NbBundle.getMessage(StaticWSEditTool.class, "StaticWSEditTool.WorkingSetDeleted",
                                args);
        final NotifyDescriptor msgDescriptor =
            new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
        DialogDisplayer.getDefault().notify(msgDescriptor);
    }
    
    private static boolean isWSDescriptionModified(final DomainEntity wsDomainEntity, final DomainEntity oldDomainEntity) {
        
        // The cast throws ClassCastException if the attribute holds something other than a String.
        // The comparison is an exact, case-sensitive String.equals.
        String oldDescription = (String)oldDomainEntity.getAttributeValue("notes");
        oldDescription = (oldDescription == null) ? EMPTY_STRING : oldDescription;
        String newDescription = (String)wsDomainEntity.getAttributeValue("notes");
        newDescription = (newDescription == null) ? EMPTY_STRING : newDescription;
        
        return ((oldDescription != null) && !oldDescription.equals(newDescription));
    }
    
    private static boolean isNameAttributeModified(final DomainEntity wsDomainEntity, final DomainEntity oldDomainEntity) {
        
        // Same approach as the notes check, applied to the "name" attribute.
        String oldName = (String)oldDomainEntity.getAttributeValue("name");
        oldName = (oldName == null) ? EMPTY_STRING : oldName;
        String newName = (String)wsDomainEntity.getAttributeValue("name");
        newName = (newName == null) ? EMPTY_STRING : newName;
        
        return ((oldName != null) && !oldName.equals(newName));
    }


	/**
	 * Returns whatever option object notify yields. Because the buttons are replaced, a caller has
	 * to compare the result with the localized Reload string, not with YES_OPTION.
	 */
	public static Object showReloadMessage(final String toolDisplayName) {

		final List<String> optionsList = new ArrayList<String>(2);
		final String reload = NbBundle.getMessage(StaticWSUtility.class,
				"StaticWSUtility.Reload");
		final String cancel = NbBundle.getMessage(StaticWSUtility.class,
				"StaticWSUtility.Cancel");
		optionsList.add(reload);
		optionsList.add(cancel);

		Object[] options = optionsList.toArray();

		final Object[] args = new Object[] { toolDisplayName };
		final String message = NbBundle.getMessage(StaticWSEditTool.class,
				"StaticWSEditTool.WorkingSetUpdated", args);
		final NotifyDescriptor descriptor = new NotifyDescriptor.Confirmation(
				message,
				NbBundle.getMessage(StaticWSEditTool.class,
						"StaticWSEditTool.WorkingSetUpdatedTitle"),
				NotifyDescriptor.YES_NO_CANCEL_OPTION);
		// Replaces the default yes/no/cancel buttons with the two localized labels, in the order
		// Reload, Cancel.
		descriptor.setOptions(options);

		return DialogDisplayer.getDefault().notify(descriptor);
	}
    
}
