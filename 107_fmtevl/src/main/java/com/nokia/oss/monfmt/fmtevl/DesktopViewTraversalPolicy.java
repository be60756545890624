package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.monfmt.fmtevl.util.SortDownIcon;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JToggleButton;

/**
 * This TraversalPolicy creates Keyboard Navigations for the Alarm Components
 * for AlarmList, WarningList, AlarmHistory, EventCorrelation and Expanded ToolBar.
 *
 *
 */
public class DesktopViewTraversalPolicy extends FocusTraversalPolicy {

    private DesktopView desktopView;
    /**
     * Only one of these four lists is filled, chosen by the controller's dialog type. The others
     * stay empty.
     */
    private List<Component> alarmHistoryComponents = new ArrayList();
    private List<Component> alarmListComponents = new ArrayList();
    private List<Component> warningListComponents = new ArrayList();
    private List<Component> eventCorrelationComponents = new ArrayList();

    /**
     * Initializes and sets the traversal Policy for the corresponding
     * theDesktop view to which this TraversalPolicy is attached.
     *
     * @param desktopView Corresponding TabView(inturn DesktopView) for each dialog.
     */
    DesktopViewTraversalPolicy(DesktopView desktopView) {
        super();
        this.desktopView = desktopView;

        addComponents();
    }

    /**
     * Sets the appropriate Components into the list based on the Tab view.
     */
    private void addComponents() {
        // The type checks run in the same order as in getFocusableComponent. A dialog type that
        // matches none of them fills no list. In that case the traversal methods return null
        // except in their special cases.
        if (isAlarmHistory()) {
            initializeAlarmHistoryComponents();
        } else if (isWarningList()) {
            initializeWarningListComponents();
        } else if (isAlarmList()) {
            initializeAlarmListComponents();
        } else if (isEventCorrelation()) {
            initializeEventCorrelationComponents();
        }
    }

    /**
     * Sets the AlarmList Components to AlarmListComponents
     */
    private void initializeAlarmListComponents() {
        // The list order is the Tab order. Only the event list includes the acknowledge sound
        // button.
        alarmListComponents.add(getTabDisplayer());
        alarmListComponents.add(getExpansionButton());
        alarmListComponents.add(desktopView.getAckSoundButton());
        alarmListComponents.add(getAcknowledgeAlarmButton());
        alarmListComponents.add(getCancelAlarmButton());
        alarmListComponents.add(getFilterComboBox());
        alarmListComponents.add(getCorrelatingAlarmButton());
        alarmListComponents.add(getAutoRefreshButton());
        alarmListComponents.add(getUserPreferenceButton());
        alarmListComponents.add(getExportButton());
        alarmListComponents.add(getVisibleColumnsButton());
        alarmListComponents.add(getSaveQuickFilterButton());
        alarmListComponents.add(desktopView.getReloadActionButton());
        alarmListComponents.add(getTable());
    }

    /**
     * Returns the Save Quick filter Button of DesktopView
     */
    private DFToolButton getSaveQuickFilterButton() {
        return desktopView.getSaveQuickFilterButton();
    }

    /**
     * Returns the Table of DesktopView
     */
    private JTable getTable() {
        return desktopView.getTable();
    }

    /**
     * Returns the Visible Columns Button of DesktopView
     */
    private DFToolButton getVisibleColumnsButton() {
        return desktopView.getVisibleColumnsButton();
    }

    /**
     * Returns the Export Button of DesktopView
     */
    private DFToolButton getExportButton() {
        return desktopView.getExportButton();
    }

    /**
     * Returns the User Preference Button of DesktopView
     */
    private DFToolButton getUserPreferenceButton() {
        return desktopView.getUserPreferenceButton();
    }

    /**
     * Returns the Auto Refresh Button of DesktopView
     */
    private JToggleButton getAutoRefreshButton() {
        return desktopView.getAutoRefreshButton();
    }

    /**
     * Returns the Correlating ALarm Button of DesktopView
     */
    private JToggleButton getCorrelatingAlarmButton() {
        return desktopView.getCorrelatingAlarmButton();
    }

    /**
     * Returns the Filter ComboBox of DesktopView
     */
    private JComboBox getFilterComboBox() {
        return desktopView.getFilterComboBox();
    }

    /**
     * Returns the Cancel ALarm Button of DesktopView
     */
    private DFToolButton getCancelAlarmButton() {
        return desktopView.getCancelAlarmButton();
    }

    /**
     * Returns the Acknowledge ALarm Button of DesktopView
     */
    private DFToolButton getAcknowledgeAlarmButton() {
        return desktopView.getAcknowledgeAlarmButton();
    }

    /**
     * Returns the Expansion Button of DesktopView
     */
    private DFToolButton getExpansionButton() {
        return desktopView.getExpansionButton();
    }

    /**
     * Returns the Panel of DesktopView
     */
    private DFPanel getPanel() {
        return desktopView.getPanel();
    }

    /**
     * Returns the Tab Displayer of DesktopView
     */
    private JComponent getTabDisplayer() {
        return desktopView.getTabDisplayer();
    }

    /**
     * Sets the Warning List Components into WarningList
     */
    private void initializeWarningListComponents() {
        warningListComponents.add(getTabDisplayer());
        warningListComponents.add(getExpansionButton());
        warningListComponents.add(getAcknowledgeAlarmButton());
        warningListComponents.add(getCancelAlarmButton());
        warningListComponents.add(getFilterComboBox());
        warningListComponents.add(getCorrelatingAlarmButton());
        warningListComponents.add(getAutoRefreshButton());
        warningListComponents.add(getUserPreferenceButton());
        warningListComponents.add(getExportButton());
        warningListComponents.add(getVisibleColumnsButton());
        warningListComponents.add(getSaveQuickFilterButton());
        warningListComponents.add(desktopView.getReloadActionButton());
        warningListComponents.add(getTable());
    }

    /**
     * Sets the Event History Components into AlarmHistory
     */
    private void initializeAlarmHistoryComponents() {
        alarmHistoryComponents.add(getTabDisplayer());
        alarmHistoryComponents.add(getExpansionButton());
        alarmHistoryComponents.add(getAcknowledgeAlarmButton());
        alarmHistoryComponents.add(getCancelAlarmButton());
        alarmHistoryComponents.add(getFilterComboBox());
        alarmHistoryComponents.add(getCorrelatingAlarmButton());
        alarmHistoryComponents.add(getAutoRefreshButton());
        alarmHistoryComponents.add(getUserPreferenceButton());
        alarmHistoryComponents.add(getExportButton());
        alarmHistoryComponents.add(getVisibleColumnsButton());
        alarmHistoryComponents.add(getSaveQuickFilterButton());
        alarmHistoryComponents.add(desktopView.getReloadActionButton());
        alarmHistoryComponents.add(getTable());
    }

    /**
     * Sets the EventCorrelation Components into EventCorrelationComponents
     */
    private void initializeEventCorrelationComponents() {
        // Unlike the other lists, this one has no correlating alarm button, so Tab goes from the
        // filter combo box straight to auto refresh.
        eventCorrelationComponents.add(getTabDisplayer());
        eventCorrelationComponents.add(getExpansionButton());
        eventCorrelationComponents.add(getAcknowledgeAlarmButton());
        eventCorrelationComponents.add(getCancelAlarmButton());
        eventCorrelationComponents.add(getFilterComboBox());
        eventCorrelationComponents.add(getAutoRefreshButton());
        eventCorrelationComponents.add(getUserPreferenceButton());
        eventCorrelationComponents.add(getExportButton());
        eventCorrelationComponents.add(getVisibleColumnsButton());
        eventCorrelationComponents.add(getSaveQuickFilterButton());
        eventCorrelationComponents.add(desktopView.getReloadActionButton());
        eventCorrelationComponents.add(getTable());
    }

    /**
     * Checks whether the given Tab in the Desktop is Event List.
     *
     * @return true, if it is an event list, else false.
     */
    private boolean isAlarmList() {
        return (desktopView.getController().getDialogType().equals("EventList"));
    }

    /**
     * Checks whether the given Tab in the Desktop is Warning List.
     *
     * @return true, if it is Warning list, else false.
     */
    private boolean isWarningList() {
        return (desktopView.getController().getDialogType().equals("Warning"));
    }

    /**
     * Checks whether the given Tab in the Desktop is AlarmHistory.
     *
     * @return true, if it is alarm history, else false.
     */
    private boolean isAlarmHistory() {
        return (desktopView.getController().getDialogType().equals("EventHistory"));
    }

    /**
     * Checks whether the given Tab in the Desktop is EventCorrelation.
     *
     * @return true, if it is event correlation, else false.
     */
    private boolean isEventCorrelation() {
        return (desktopView.getController().getDialogType().equals("EventCorrelation"));
    }

    /**
     * Overridden method, Gets the component next to the focused component.
     *
     * Consider the case. where the Correlating alarm button is disabled and
     * next button after this is autorefresh button, then we have to consider
     * the autorefresh button, rather than forwarding to the next button,
     * because here the Alarm Correalating Button is Disabled.
     *
     * @return Component which would possess focus.
     */
    @Override
    public Component getComponentAfter(
            Container container, Component component) {

        // Each branch makes its target focusable before requesting focus, because a focus request
        // on a non-focusable component is ignored. Toggle buttons from DesktopViewUtility are
        // created non-focusable.
        Component nextComp = null;
        // A disabled correlating or auto refresh button keeps the focus. The component itself is
        // returned, and the check has already requested focus for it.
        if (isCorrelatingOrAutoRefreshButtonDisabled(component)) {
            nextComp = component;
        } else if (isComponentExpansionButtonFocused(component) && isToolBarCollapsed()) {
            setTableRowSelected(getTable());
            getTable().setFocusable(true);
            getTable().requestFocus(true);
            nextComp = getTable();
        } else {
            // For every other component, the next entry is taken from the list for the current
            // dialog type.
            FocusableComponent focusComp = getFocusableComponent(component);

            if (focusComp != null) {
                nextComp = focusComp.getFocusableComponentAfter();
                // The table gets its first cell selected when focus enters it, so the arrow keys
                // have a starting point.
                if (isTable(nextComp)) {
                    setTableRowSelected((JTable) nextComp);
                }
                nextComp.setFocusable(true);
                nextComp.requestFocus();
            }
        }

        return nextComp;
    }

    /**
     * Sets the current focused first Row of the Table.
     *
     * @param jTable Table, whose first row needs to be focused.
     */
    private void setTableRowSelected(final JTable jTable) {
        // Does nothing on an empty table or when a row is already selected, so an existing
        // selection survives Tab.
        if (jTable.getRowCount() > 0 && jTable.getSelectedRow() == -1) {
            jTable.setRowSelectionInterval(0, 0);
            // Selecting column 0 as well makes cell (0,0) the lead cell, not just row 0.
            jTable.setColumnSelectionInterval(0, 0);
        }
    }

    /**
     * Checks whether the passed component is Table.
     *
     * @param comp Component
     *
     * @return true, if passed component is Table, else false.
     */
    private boolean isTable(final Component comp) {
        return comp instanceof JTable;
    }

    /**
     * Checks  whether the passed component is a disabled Auto Refresh or
     * Correlation Button, if so requests Focus for that component.
     *
     * @param component Component
     */
    private boolean isCorrelatingOrAutoRefreshButtonDisabled(final Component component) {
        boolean enabled = false;
        // In the alarm history view, a disabled auto refresh button does not hold the focus. Tab
        // passes over it like any other button.
        if ((isAutoRefreshButtonDisabled(component) && !isAlarmHistory())
                || isCorrelationRelationButtonDisabled(component)) {
            // Side effect: focus is requested here, so callers get both the answer and the focus
            // change.
            component.setFocusable(true);
            component.requestFocus();
            enabled = true;
        }
        return enabled;
    }

    /**
     * Checks  whether the passed component is Correlation
     * Button and is diabled.
     *
     * @param component Component
     *
     * @return true, if passed component is Alarm Correlating Button and if the
     *         property is set to false.
     *         else return false.
     */
    private boolean isCorrelationRelationButtonDisabled(final Component component) {
        return component == getCorrelatingAlarmButton() && !desktopView.getAlarmCorrelationButtonIsEnabledFlag();
    }

    /**
     * Checks  whether the passed component is Auto Refresh Button and is
     * diabled.
     *
     * @param component Component
     *
     * @return true, if passed component is Auto Refresh Button and if the
     *         property is set to false.
     */
    private boolean isAutoRefreshButtonDisabled(final Component component) {
        return component == getAutoRefreshButton() && !desktopView.getAutoRefreshButtonIsEnabledFlag();
    }

    /**
     * Checks whether the toolBar is collapsed or not.
     *
     * @return true, if collapsed, else false.
     */
    private boolean isToolBarCollapsed() {
        // The collapsed state is read from the expansion button's icon, where a SortDownIcon means
        // collapsed. Changing that icon changes the traversal.
        return (getExpansionButton().getIcon() instanceof SortDownIcon);
    }

    /**
     * Checks whether the expansion button is focused.
     *
     * @param comp Component
     *
     * @return true, if passed component is ExpansionButton.
     */
    private boolean isComponentExpansionButtonFocused(final Component comp) {
        return comp == getExpansionButton();
    }

    /**
     * Gets the Focusable Component, based on the DesktopView belonging to any
     * of the Alarm Tabs.
     *
     * @param component Component.
     * @return  Focusable Component
     */
    private FocusableComponent getFocusableComponent(final Component component) {
        // A new FocusableComponent is built on each call, so no position is kept between calls.
        FocusableComponent focusComp = null;

        if (isAlarmHistory()) {
            focusComp = new FocusableComponent(alarmHistoryComponents, component);

        } else if (isWarningList()) {
            focusComp = new FocusableComponent(warningListComponents, component);

        } else if (isAlarmList()) {
            focusComp = new FocusableComponent(alarmListComponents, component);

        } else if (isEventCorrelation()) {
            focusComp = new FocusableComponent(eventCorrelationComponents, component);

        }
        return focusComp;
    }

    /**
     * Overridden method, Gets the component previous to the focused component.
     *
     * @return Component to get focus.
     */
    @Override
    public Component getComponentBefore(
            Container container, Component component) {
        Component beforeComp = null;

        // This mirrors the forward jump. Shift+Tab from the table with the toolbar collapsed goes
        // back to the expansion button.
        if (isTableFocused(component) && isToolBarCollapsed()) {
            getExpansionButton().setFocusable(true);
            getExpansionButton().requestFocus(true);
            beforeComp = getExpansionButton();

        } else {
            FocusableComponent focusComp = getFocusableComponent(component);
            if (focusComp != null) {
                beforeComp = focusComp.getFocusableComponentBefore();
                if (isTable(beforeComp)) {
                    setTableRowSelected((JTable) beforeComp);
                }
                beforeComp.setFocusable(true);
                beforeComp.requestFocus();
            }
        }

        return beforeComp;
    }

    /**
     * Checks if the passed component is table or not.
     *
     * @param component Component
     *
     * @return true, if Table, else returns false.
     */
    private boolean isTableFocused(final Component component) {
        return component == getTable();
    }

    /**
     * Gets the default Focusable Component for each Tab View.
     *
     * @return DefaultFocusableComponent.
     */
    @Override
    public Component getDefaultComponent(Container container) {
        // The default component is the first one, the tab displayer.
        return getFirstComponent(container);
    }

    /**
     * Gets the First Focusable Component for the corresponding DesktopView.
     *
     * @return component to get focus.
     */
    @Override
    public Component getFirstComponent(Container container) {
        // These getters also move the focus rather than just reporting a component.
        getTabDisplayer().setFocusable(true);
        getTabDisplayer().requestFocus(true);
        return getTabDisplayer();
    }

    /**
     * Gets the Last Focusable Component for the corresponding DesktopView.
     *
     * @return component to get focus.
     */
    @Override
    public Component getLastComponent(Container container) {
        // The last component is the table. Its first row is selected if no row was selected yet.
        setTableRowSelected(getTable());
        getTable().setFocusable(true);
        getTable().requestFocus(true);
        return getTable();
    }

}
