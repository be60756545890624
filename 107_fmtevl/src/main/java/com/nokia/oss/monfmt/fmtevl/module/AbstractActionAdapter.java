/*
 * Wraps an AbstractAlarmAction as a NetBeans CallableSystemAction with a toolbar button, and
 * supplies the steps that AbstractActionAdapterRun calls on a background thread. performAction
 * posts that runnable to the RequestProcessor and disables the button. The runnable reads the
 * active controller's selection and drops the alarms that subclasses report as handled through
 * isOperationPerformed. It keeps only the alarms that pass the wrapped action's scope check and
 * passes them as one EntitySet to the wrapped action's updateEntity. Warnings go through the
 * message field to a NetBeans dialog, with the property key chosen by subclass type.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.RequestProcessor;
import org.openide.util.actions.CallableSystemAction;

public abstract class AbstractActionAdapter extends CallableSystemAction {

    /**
     * The operation being adapted; scope checks, entity updates, the shortcut lookup and the
     * operation name used for bulk sends all go to it.
     */
    private AbstractAlarmAction myAbstractAction;
    private static final int GIF_FILE_TYPE = 1;
    private ShortcutKeyFetcher shortcutKeyFetcher;
    private DFToolButton toolButton;
    private String msgType = null;
    /**
     * Holds the last notification text; displayMessageAsNotification sets it and then reads it
     * back through getMessage.
     */
    private String message = null;
    private static final Logger LOGGER = Logger.getLogger(AbstractActionAdapter.class.getName());

    public AbstractActionAdapter(AbstractAlarmAction abstractAction) {
        super();
        myAbstractAction = abstractAction;
        shortcutKeyFetcher = new ShortcutKeyFetcher();
    }

    protected abstract String getIconFileName();

    protected abstract String getToolTipKey();

    protected void displayMessageAsNotification(String msgType) {
        // The key is the subclass prefix plus the type, for example
        // "AcknowledgeAction.noScopeMsg". For any other subclass no key is looked up, and whatever
        // message was last set, possibly null, is shown.
        if (this instanceof AcknowledgeAction) {
            setMessage(PropertiesHandler.getMessage(AbstractActionAdapter.class, "AcknowledgeAction." + msgType));
        } else if (this instanceof CancelAction) {
            setMessage(PropertiesHandler.getMessage(AbstractActionAdapter.class, "CancelAction." + msgType));
        }
        displayNotification(getMessage());
    }

    protected void sendAlarmsWithScopeForOperation(List<AlarmModelObject> alarmsWithScope) throws ModelException,
            LookupException, AgentException, EntityDeletedException {
        updateEntity(alarmsWithScope);
    }

    protected List<AlarmModelObject> getScopedAlarms(List<AlarmModelObject> alarmsToCheckScope) {
        // Passed to every scope check in this call and created anew on each call.
        HashMap keyMap = new HashMap<>();
        List<AlarmModelObject> alarmsWithScope = new ArrayList<>();
        boolean scopecheck = false;
        for (AlarmModelObject alarm : alarmsToCheckScope) {
            DomainEntity entity = alarm.getDomainEntity();
            // Reset for each alarm, so an exception counts as out of scope instead of reusing the
            // previous alarm's result.
            scopecheck = false;
            try {
                scopecheck = scopeCheck(entity, keyMap);
            } catch (ModelException e) {
                // Each of the four failures is logged only at FINE, and the alarm is dropped.
                log(Level.FINE, "Model Exception occured.", e);
            } catch (LookupException e) {
                log(Level.FINE, "Server side lookup failed", e);
            } catch (AgentException e) {
                log(Level.FINE, "Agent Exception occured", e);
            } catch (EntityDeletedException e) {
                log(Level.FINE, "Object/Entity is deleted.", e);
            }
            if (scopecheck) {
                alarmsWithScope.add(alarm);
            }
        }

        // A warning is shown only when some alarms were dropped: of 5 alarms, 3 in scope gives
        // "msg", 0 in scope gives "noScopeMsg", and all 5 in scope shows nothing.
        if (alarmsToCheckScope.size() != alarmsWithScope.size()) {
            getMessageToDisplay(alarmsWithScope);
        }
        return alarmsWithScope;
    }

    protected void getMessageToDisplay(List<AlarmModelObject> alarmsWithScope) {
        if (alarmsWithScope.size() == 0) {
            msgType = "noScopeMsg";
        } else {
            msgType = "msg";
        }
        displayMessageAsNotification(msgType);
    }

    protected void updateEntity(List<AlarmModelObject> alarmsWithScope) throws ModelException, LookupException,
            AgentException, EntityDeletedException {
        // Entities keep the list order and all go to the wrapped action in a single EntitySet; any
        // exception it throws propagates to the caller.
        DomainEntity[] domainEntities = new DomainEntity[alarmsWithScope.size()];
        int i = 0;
        for (AlarmModelObject alarm : alarmsWithScope) {
            domainEntities[i++] = alarm.getDomainEntity();
        }
        myAbstractAction.updateEntity(new EntitySet(domainEntities));
    }

    public boolean scopeCheck(DomainEntity domainEntityTarget, HashMap keyMap) throws ModelException,
            LookupException, AgentException, EntityDeletedException {
        return myAbstractAction.scopeCheck(domainEntityTarget, keyMap);
    }

    public AbstractAlarmAction getUserAction() {
        return myAbstractAction;
    }

    protected abstract boolean isOperationPerformed(AlarmModelObject alarm);

    protected void displayNotification(String message) {
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
        DialogDisplayer.getDefault().notify(descriptor);
    }

    /**
     * Keeps the alarms for which isOperationPerformed is false, in selection order; an empty
     * result means every selected alarm was already handled.
     */
    protected List<AlarmModelObject> checkOperationAlreadyPerformed(List<AlarmModelObject> selectedObjects) {
        List<AlarmModelObject> alarmsToCheckScope = new ArrayList<>();
        for (AlarmModelObject alarm : selectedObjects) {
            if (!isOperationPerformed(alarm)) {
                alarmsToCheckScope.add(alarm);
            }
        }

        return alarmsToCheckScope;
    }

    protected List<AlarmModelObject> getSelectedObjects() throws NotSelectedException {
        List<AlarmModelObject> selectedObjects;
        ObjectListSelectionModel objectSelectionModel = getObjectSelectionModel();
        // The cast requires the selection model to return an ArrayList; any other list type throws
        // ClassCastException here.
        selectedObjects = (ArrayList) objectSelectionModel.getSelectedObjects();
        ToolLogger.getTraceLog().fine("Number of alarms on which operation is requested " + selectedObjects.size());
        return selectedObjects;
    }

    protected ObjectListSelectionModel getObjectSelectionModel() throws NotSelectedException {
        // A NotSelectedException from the controller lookup propagates; AbstractActionAdapterRun
        // catches it, logs it and does nothing more.
        return DesktopController.getActiveController().getSelectionModel();
    }

    protected void log(Level level, String message, Exception e) {
        LOGGER.log(level, message, e);
    }

    protected void setShortcutKeyFetcher(ShortcutKeyFetcher shortcutKeyFetcher) {
        this.shortcutKeyFetcher = shortcutKeyFetcher;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void performAction() {
        // The selection, the checks and the server update run on the RequestProcessor thread, so
        // the calling thread returns at once.
        Runnable runnable = new AbstractActionAdapterRun(this);
        RequestProcessor.getDefault().post(runnable);
        // If getToolbarPresenter has not been called yet, there is no button to disable.
        if (toolButton != null) {
            toolButton.setEnabled(false);
        }
    }

    /**
     * Returns an action object that represents this tool on the module toolbar.
     * <p>
     * @return a visual representation of the tool
     */
    @Override
    public DFToolButton getToolbarPresenter() {
        return createButton();

    }

    private DFToolButton createButton() {
        // Built once and cached, so every toolbar request returns the same button, and
        // performAction can disable that button later.
        if (toolButton == null) {
            // getIconFileName returns a properties key, not a file name; the file name is looked
            // up through PropertiesHandler for the concrete subclass.
            String filename = PropertiesHandler.getMessage(this.getClass(), getIconFileName());
            toolButton = (DFToolButton) getDesktopUtility().createButton(
                    filename, DFToolButton.class.getName(), GIF_FILE_TYPE);
            toolButton.setEnabled(false);
            toolButton.addActionListener(this);
            toolButton.setName(getName());
            toolButton.setToolTipText(getToolTip());
        }
        return toolButton;
    }

    private String getToolTip() {
        StringBuilder toolTipText = new StringBuilder(PropertiesHandler.getMessage(
                this.getClass(), getToolTipKey()));
        String shortcutKeyText = getShortCutKey();
        // Appends the shortcut in brackets when there is one: the tooltip "Acknowledge" with
        // shortcut "Ctrl+K" becomes "Acknowledge (Ctrl+K)", and an empty shortcut leaves the text
        // unchanged.
        return shortcutKeyText.isEmpty() ? toolTipText.toString() : toolTipText.append(" (").append(shortcutKeyText).
                append(")").toString();
    }

    private String getShortCutKey() {
        // Looked up by the wrapped action's class name, not by this adapter's class name.
        return shortcutKeyFetcher.getShortcutKeyText(myAbstractAction.getClass().getName());
    }

    /**
     * Package-private and non-final, so classes in this package can override it to supply another
     * desktop utility.
     */
    DesktopViewUtility getDesktopUtility() {
        return DesktopViewUtility.getInstance();
    }
}
