package com.nokia.oss.monfmt.fmthlp.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.tool.HelpOnEventDialog;

import org.netbeans.swing.etable.ETable;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * This class provides the ability to add this action to the Alarm lists.
 */
public class FindInAlarmDetailsAction extends O2MLNodeAction implements OpenActionTag, HelpCtx.Provider {

    /**
     * Default name until enable finds an active DesktopView. After that it shows the value of the
     * last selected cell.
     */
    private String actionName = NbBundle.getMessage(FindInAlarmDetailsAction.class, "defaultFindInAlarmDetails");

    private String selectedValue;

    /**
     * Longest part of the cell value shown in the action name. A 20-character value shows its
     * first 15 characters followed by " ...".
     */
    private static final int SELECTED_VALUE_LIMIT = 15;

    public FindInAlarmDetailsAction() {
        super();
    }

    /**
     * This method will return the name of the action
     *
     * @return Name of the action
     */
    @Override
    public String getName() {
        return actionName;
    }

    /**
     * Searches the selected value in the floating Alarm Details dialog, or in the docked
     * Alarm Details tool, for the alarm of the given node.
     *
     * @param nodes selected alarm nodes.
     */
    @Override
    protected void performAction(Node[] nodes) {
        // nodes must not be empty, because getAlarm reads the first element.
        DomainEntity alarm = getAlarm(nodes);
        if (alarm != null) {
            TopComponent tc = getTopComponent();
            // The floating dialog is searched only when the docked tool is closed and a dialog for
            // this very alarm is open. Otherwise the docked tool is opened and searched.
            if (isDockedAlarmDetailsToolNotOpened(tc) && isFloatingAlarmDetailsToolIsOpened(alarm)) {
                HelpOnEventDialog.showDialog(alarm, selectedValue);
            } else {
                EventHelpTool eventHelpTool = getEventHelpTool();
                eventHelpTool.open();
                // Both the controller's search value and the search field text are set, so the
                // field shows the value being searched.
                eventHelpTool.getMyView().getController().setSearchValue(selectedValue);
                eventHelpTool.getMyView().getSearchController().getSearchAction().setSearchFieldText(selectedValue);
            }
        }
    }

    private EventHelpTool getEventHelpTool() {
        return EventHelpTool.find();
    }

    /**
     * Method to get topcomponent for AlarmDetailsTool
     *
     * @return the top component with the id "com_nokia_oss_monfmt_fmthlp_event_help"
     */
    protected TopComponent getTopComponent() {
        // Returns null when no window has this id, which isDockedAlarmDetailsToolNotOpened treats
        // as not opened.
        return WindowManager.getDefault().findTopComponent("com_nokia_oss_monfmt_fmthlp_event_help");
    }

    /**
     * This method is used to check if Alarm Details Floating Tool window is opened.
     *
     * @return boolean value.
     */
    private boolean isFloatingAlarmDetailsToolIsOpened(DomainEntity alarm) {
        return HelpOnEventDialog.isOpened(alarm);
    }

    /**
     * This method is used to check if Alarm Details Docked Tool is not opened.
     *
     * @return boolean value.
     */
    private boolean isDockedAlarmDetailsToolNotOpened(TopComponent tc) {
        return (tc == null || !tc.isOpened());
    }

    /**
     * This method will enable the action
     *
     * @param nodes selected alarm nodes.
     * @return boolean value
     */
    @Override
    protected boolean enable(Node[] nodes) {
        boolean isEnabled = false;
        // Only a single selected node can enable the action.
        if (nodes.length == 1) {
            // Enable also updates the name and the value that performAction will search for.
            setAlarmAttributeValue();
            isEnabled = isValidAlarm(getAlarm(nodes));
        }

        return isEnabled;
    }

    private boolean isValidAlarm(DomainEntity alarm) {
        return (alarm != null);
    }

    /**
     * Method to set the action name and the selected value from the selected cell of the active alarm table.
     */
    private void setAlarmAttributeValue() {
        DesktopView desktopView = getDesktopView();
        if (desktopView != null) {
            String alarmAttributevalue = getSelectedAlarmAttributeValue(desktopView);
            String actionName = NbBundle.getMessage(FindInAlarmDetailsAction.class, "findInAlarmDetails",
                                                    trimBasedOnLength(alarmAttributevalue));
            setActionName(actionName);
            setSelectedValue(alarmAttributevalue);
        }
    }

    /**
     * Method to get selected row alarm attribute value
     *
     * @param desktopView view holding the alarm table
     * @return the selected cell value, or an empty string for null and Boolean values
     */
    private String getSelectedAlarmAttributeValue(DesktopView desktopView) {
        ETable eventList = desktopView.getTableView().getTable();
        // Reads the cell at the selected row and column of the active alarm table.
        Object value = eventList.getValueAt(eventList.getSelectedRow(), eventList.getSelectedColumn());

        // Boolean cells give an empty string, the same as null cells.
        if (value instanceof Boolean) {
            value = null;
        }
        return (value != null) ? value.toString() : "";
    }

    /**
     * To trim a String based on length
     *
     * @param alarmAttributevalue value to trim
     * @return String
     */
    private String trimBasedOnLength(String alarmAttributevalue) {
        String attributeValue = alarmAttributevalue;
        if (alarmAttributevalue.length() > SELECTED_VALUE_LIMIT) {
            StringBuilder sb = new StringBuilder();
            sb.append(alarmAttributevalue.substring(0, SELECTED_VALUE_LIMIT));
            sb.append(" ...");
            attributeValue = sb.toString();
        }
        return attributeValue;
    }

    /**
     * Method to set action name based on selected row and selected column alarm attribute value of Alarms Table.
     *
     * @param value new action name
     */
    private void setActionName(String value) {
        actionName = value;
    }

    /**
     * Method to set alarm attribute value
     *
     * @param value assigns for alarmAttributevalue
     */
    public void setSelectedValue(final String value) {
        selectedValue = value;
    }

    /**
     * Method for getting alarm attribute value of alarms table
     *
     * @return alarmAttributevalue
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * Method to get Desktop view from active top component
     *
     * @return DesktopView
     */
    private DesktopView getDesktopView() {
        TopComponent activeTool = TopComponent.getRegistry().getActivated();
        // When the active window is not a DesktopView this is null, and the name and selected
        // value keep their earlier values.
        return (activeTool instanceof DesktopView) ? (DesktopView) activeTool : null;
    }

    /**
     * Returns the alarm entity from node.
     *
     * @param nodes an object on which the action was applied on.
     * @return the alarm of the first node, or null if it does not represent an alarm.
     */
    protected DomainEntity getAlarm(Node[] nodes) {
        DomainEntity alarm = null;
        // Null unless the first node is a ServiceRegistryNode whose entity type id is
        // "MONFMC_Alarm".
        if (nodes[0] instanceof ServiceRegistryNode) {
            ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
            alarm = node.getDomainEntity();
            if (!alarm.getTypeId().equals("MONFMC_Alarm")) {
                alarm = null;
            }
        }
        return alarm;
    }

    /**
     * Get the help associated with this action.
     *
     * @return HelpCtx The help.
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Alarm Details Help");
    }

    /**
     * This action builds no keys or types of its own, so both calls throw.
     */
    @Override
    protected DomainEntityKey makeKey(final ClassDef clazz, final String[] key)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    protected DomainEntityType getType()
    {
        throw new UnsupportedOperationException();
    }
}
