/*
 * Resolves the layer's menu entries through ApplicationLaunchAction and checks which action object
 * each command yields. It then drives ActivateMM.handleInformationBox with three results and
 * captures the dialog it would show.
 */
package com.nokia.oss.monfmt.fmtmmt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;

import org.junit.jupiter.api.Test;
import org.openide.ErrorManager;
import org.openide.filesystems.FileUtil;

/**
 * The maintenance mode entries of the managed objects' menu as the layer registers them, and the
 * outcome that the actions report once the server answered.
 */
class MaintenanceModeLaunchTest {

    /**
     * Casts whatever instance the layer file yields, so an entry bound to another type fails with
     * ClassCastException; a missing path reaches getInstance as null.
     */
    private static MaintenanceModeLaunch launch(String entry) {
        return (MaintenanceModeLaunch) ApplicationLaunchAction.getInstance(
                FileUtil.getConfigFile("ExtensibleNode/Actions/CM/" + entry + ".instance"));
    }

    @Test
    void eachEntryRunsItsOwnMaintenanceAction() {
        MaintenanceModeLaunch subtree = launch("SetSubtreeUnderMaintenance");
        assertEquals("Set Subtree Under Maintenance", subtree.getName());
        // getActionClass returns an action object, hence the getClass comparison.
        assertEquals(ActivateRecMM.class, subtree.getActionClass(subtree.getActionCommand()).getClass());
        // The command is given literally here instead of coming from getActionCommand.
        assertEquals(ActivateMM.class, launch("SetObjectUnderMaintenance").getActionClass("activateMaMo").getClass());
        MaintenanceModeLaunch resume = launch("ResumeMonitoring");
        assertEquals(DeactivateMM.class, resume.getActionClass(resume.getActionCommand()).getClass());
        assertEquals("mondtools,Resume Monitoring Help", resume.getHelpCtx().getHelpID());
    }

    @Test
    void aFailedObjectIsReportedAsErrorAndObjectsAlreadyUnderMaintenanceAreLeftOut() {
        // Slot 0 gets the dialog type and slot 1 the message; it is an array because the anonymous
        // subclass may only capture an effectively final local.
        String[] shown = new String[2];
        ActivateMM action = new ActivateMM() {
            @Override
            protected void showAnnotatedMessageBox(Exception exe, int type, String message) {
                shown[0] = type == ErrorManager.ERROR ? "error" : "warning";
                shown[1] = message;
            }
        };
        // BSC-1 failed, BSC-2 was already under maintenance and BSC-3 succeeded; only BSC-1 may
        // appear in the message.
        action.handleInformationBox(true, false, new MaMoValue[] { value("PLMN-PLMN/BSC-1", true, false),
            value("PLMN-PLMN/BSC-2", false, true), value("PLMN-PLMN/BSC-3", false, false) });

        assertEquals("error", shown[0]);
        assertEquals("These objects could not be set under maintenance:\nPLMN-PLMN/BSC-1\n", shown[1]);
    }

    private static MaMoValue value(String dn, boolean failed, boolean alreadySet) {
        MaMoValue value = new MaMoValue();
        value.setFqDistinguishedName(dn);
        value.setFailed(failed);
        value.setMamoAlreadySet(alreadySet);
        return value;
    }
}
