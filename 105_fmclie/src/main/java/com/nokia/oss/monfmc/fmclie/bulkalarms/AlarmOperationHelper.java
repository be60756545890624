/*
 * Turns a selection of alarm keys into a posted bulk alarm operation request, after narrowing the
 * alarms to the objects the current user may act on. sendAlarmsInfoToPipe drives the flow: it
 * starts a progress bar, groups the keys by sender id through AlarmOperationValue, asks
 * getDnsToProcess for the permitted id-to-DN map, gathers the consecutive numbers for those ids
 * and posts a BulkAlarmsOperationRequest. Admin users keep every DN, and other users keep only
 * those returned by the remote scope check. An empty result shows a warning and an AgentException
 * shows an error dialog. The package-private getters wrap platform lookups, so a subclass in this
 * package can override them.
 */
package com.nokia.oss.monfmc.fmclie.bulkalarms;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.jalrorio.oss.fm.model.pem.Permission;
import com.jalrorio.oss.fm.model.pem.PermissionImpl;

import java.awt.Dialog;
import java.awt.Image;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * 
 * This class is Util class. It posts the Bulk Operation Request to the Pipe.
 * 
 */
public class AlarmOperationHelper {
    private static final String CLASS_NAME = AlarmOperationHelper.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * This method will create BulkAlarmsOperationRequest.
     * 
     * 
     * @param alarmKeys
     * @param operationName
     * 
     */
    public void sendAlarmsInfoToPipe(Collection<AlarmKey> alarmKeys, String operationName,
            Date operationTime) {
        // Calling size() means a null collection fails here, before any progress bar is started.
        LOGGER.entering(CLASS_NAME, "sendAlarmsInfoToPipe", alarmKeys.size());
        ProgressHandle progressHandle = startProgressBar(operationName);
        AlarmOperationValue alarmData = new AlarmOperationValue();
        alarmData.createAlarmOperationValue(alarmKeys);
        try {
            Map<Long, String> dnsToProcess = getDnsToProcess(alarmData);
            if (dnsToProcess.size() > 0) {
                // Consecutive numbers are collected only for the permitted sender ids, so alarms
                // from other senders are dropped. For keys (gid 1, consec 10), (gid 1, consec 11)
                // and (gid 2, consec 20) with only gid 1 permitted, the request gets DN {dn1} and
                // numbers {10, 11}.
                Collection<Long> consecNumbers = alarmData.getConsecNumbersForDns(dnsToProcess);
                // create BulkAlarmsOperation request for given Alarms.
                BulkAlarmsOperationRequest request = getRequest(operationName,
                        dnsToProcess.values(), consecNumbers, operationTime);

                // The request's construct() later runs the operation through
                // BulkAlarmsOperationHelper.
                request.post();
            } else {
                // Operations are not performed for invalid scope
                // users
                showWarningDialog(operationName);
            }
        } catch (AgentException e) {
            // Only the non-admin scope lookup in getDnsToProcess declares this exception.
            LOGGER.log(Level.SEVERE, " AgentException while trying to get scoped objects", e);
            showErrorDialog(operationName);
        } finally {
            // The progress bar is started before the try, so it is finished on the posted, warning
            // and error paths alike.
            stopProgressBar(progressHandle);
        }
        LOGGER.exiting(CLASS_NAME, "sendAlarmsInfoToPipe");
    }

    /**
     * For admins the returned map is alarmData's own map, not a copy. For everyone else it is the
     * authorized subset reported by the permission data.
     */
    private Map<Long, String> getDnsToProcess(AlarmOperationValue alarmData)
            throws AgentException {
        Map<Long, String> dnsToProcess;
        if (isAdminUser()) {
            dnsToProcess = alarmData.getGidToDn();
        } else {
            ObjectsPermissionData permissions = getScopedDNs(alarmData.getGidToDn());
            dnsToProcess = permissions.getAuthorizedObjects();
        }
        return dnsToProcess;
    }

    /**
     * If no Authorizer is registered in the default Lookup, the user counts as non-admin and goes
     * through the scope check.
     */
    private boolean isAdminUser() {
        boolean isAdmin = false;
        Authorizer auth = getAuthorizer();
        if (auth != null) {
            isAdmin = auth.isAdminUser();
        }
        return isAdmin;
    }

    Authorizer getAuthorizer() {
        return Lookup.getDefault().lookup(Authorizer.class);
    }

    /**
     * Retrieves the message bundle value for given id
     * 
     * @param identifier
     *            key
     * @param operationName
     *            message argument
     * @return : message associated with the message key
     */
    private String getDisplayMessage(String identifier, String operationName) {
        // Looks the key up in this class's package bundle and fills the operation name into its
        // first placeholder.
        return NbBundle.getMessage(AlarmOperationHelper.class, identifier, operationName);
    }

    private ObjectsPermissionData getScopedDNs(Map<Long, String> alarmsInfo)
            throws AgentException {

        // Every DN is checked against this single fixed resource and action pair, on behalf of the
        // user named by the netbeans.appuser system property.
        Permission permission = new PermissionImpl("FM_Alarm", "AlarmOperation");

        return getConnector().getScopedDNs(System.getProperty("netbeans.appuser"), permission,
                alarmsInfo);
    }

    OssjRemoteConnector getConnector() {
        return OssjRemoteConnector.getDefault();
    }

    BulkAlarmsOperationRequest getRequest(String opName, Collection<String> dns,
            Collection<Long> consecNumbers, Date operationTime) {
        return new BulkAlarmsOperationRequest(opName, dns, consecNumbers, operationTime);
    }

    private void showErrorDialog(String operationName) {
        // Shows a modal error dialog carrying the main window's icon.
        Dialog errorDialog = getDialogDisplayer().createDialog(getDialogDescriptor(operationName));

        errorDialog.setIconImage(getIcon());

        errorDialog.setVisible(true);
    }

    Image getIcon() {
        return WindowManager.getDefault().getMainWindow().getIconImage();
    }

    private DialogDescriptor getDialogDescriptor(String operationName) {
        String title = getDisplayMessage("AlarmOperationHelper.ErrorDialogTitle", operationName);
        // The descriptor is built with no message, and the message is set just after. It is modal
        // and offers a single OK option.
        DialogDescriptor dd = new DialogDescriptor(null, title, true, new Object[] {
                NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION,
                DialogDescriptor.DEFAULT_ALIGN, null, null);
        dd.setMessage(getDisplayMessage("AlarmOperationHelper.Error", operationName));
        dd.setMessageType(DialogDescriptor.ERROR_MESSAGE);

        return dd;
    }

    private void showWarningDialog(String operationName) {
        // Shown when the scope check leaves no DN at all for the selected alarms.
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(getDisplayMessage(
                "AlarmOperationHelper.noScopeMessage", operationName), NotifyDescriptor.WARNING_MESSAGE);
        getDialogDisplayer().notify(descriptor);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    private ProgressHandle startProgressBar(String operationName) {
        // The progress label comes from the bundle and includes the operation name.
        ProgressHandle progressHandle = ProgressHandleFactory.createHandle(getDisplayMessage(
                "AlarmOperationHelper.progressBarName", operationName));
        progressHandle.start();
        return progressHandle;
    }

    private void stopProgressBar(ProgressHandle progressHandle) {
        // A null handle is ignored, so finishing never throws here.
        if (progressHandle != null) {
            progressHandle.finish();
        }
    }

}
