/*
 * Handles alarms dropped onto a rule editor tree node. shouldProceedWithDrop decides whether the
 * drop may go ahead: it applies the count limit, collects the node's condition filter nodes, and
 * may ask whether to append or replace. It stores both the collected nodes and the chosen mode in
 * fields. dropEventEntities then puts an AlarmDragDropRequest carrying those fields on a Swing
 * request queue, so shouldProceedWithDrop or setAddedAttributes has to run first. Otherwise the
 * request gets a null node list and mode 0. The target node is read from the component, which must
 * be an EditorTreeNodeView; the single-argument constructor leaves it null.
 */
package com.nokia.oss.rulgui.ruledt.util;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmPatternNode;

import java.awt.Component;
import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.windows.WindowManager;

public class EntityTransferHelper {

    private Properties properties;

    private Component component;

    /**
     * Holds the mode chosen for the drop: APPEND (1), REPLACE (2) or CANCEL_VALUE (0). It keeps
     * its default of 0 until shouldProceedWithDrop assigns it.
     */
    private int confirmationValue;

    private static final String DROP_CONFIRM_DIALOG_MSG = "MSG_ConfirmationOnDrop";

    private static final String DROP_CONFIRM_DIALOG_TITLE = "MSG_ConfirmationOnDropTitle";

    private static final String DROP_CONFIRM_DIALOG_APPEND_BUTTON = "MSG_AppendConfirmation";

    private static final String DROP_CONFIRM_DIALOG_REPLACE_BUTTON = "MSG_ReplaceConfirmation";

    private static final String DROP_CONFIRM_DIALOG_CANCEL_BUTTON = "MSG_CancelConfirmation";

    private static final String DROP_LIMIT_MSG = "MSG_DropLimit";

    private static final int APPEND = 1;

    private static final int REPLACE = 2;

    private static final int CANCEL_VALUE = 0;

    // Maximum number of alarms that may be dropped at once

    private static final int MAX_ALARM_DROP_LIMIT = ClientUtilities
            .getAlarmDnDLimit();

    /**
     * The alarm drop limit above is read once from ClientUtilities, when the class is loaded.
     */
    private static final String MAX_LIMIT_WARNING_MSG_TITLE = "MSG_MaxLimitWarningTitle";

    protected static final String ALARM_DELETE_EXCEPTION = "MSG_AlarmDelete_Exception";

    protected static final String ALARM_DELETE_EXCEPTION_TITLE = "MSG_AlarmDelete_Exception_Title";

    /**
     * Filled with the condition filter nodes under the target node. Both shouldProceedWithDrop and
     * setAddedAttributes refresh it, and dropEventEntities passes it to the queued request.
     */
    private List<ConditionFilterNode> addedAttributes;

    public EntityTransferHelper(Properties properties, Component component) {
        this.properties = properties;
        this.component = component;
    }

    /**
     * This constructor leaves component null, so getFilterNode and the checks that rely on it
     * cannot reach a tree node.
     */
    public EntityTransferHelper(Properties properties) {
        this.properties = properties;
    }

    /**
     * A null entity set is ignored. Otherwise the drop is queued with the current properties, node
     * list, mode and component.
     */
    public void dropEventEntities(EntitySet entitySet) throws AgentException {

        // check if the entitySet is null or not
        if (entitySet != null) {

            SwingRequestQueue queue = new SwingRequestQueue(
                    "Alarm drag and drop", true);
            queue.enqueue(new AlarmDragDropRequest(properties, addedAttributes,
                    entitySet, confirmationValue, component));
        }
    }

    /**
     * The checks run in a fixed order, and each one decides the result only if the ones before it
     * passed.
     */
    public boolean shouldProceedWithDrop(EntitySet entitySet) {
        boolean result = true;
        // When too many alarms are dropped, a warning is shown and addedAttributes is not
        // refreshed.
        if (!validateAlarmCount(entitySet)) {
            result = false;
        } else if (isAlarmPatternEmpty()) {
            result = false;
        } else if (isOldAttributeValuesNotEmpty()) {
            result = showConfirmationDialog();
        } else {
            // When every condition is still unset there is nothing to keep, so the drop goes ahead
            // as a replace without asking.
            result = true;
            confirmationValue = REPLACE;
        }
        return result;
    }

    private boolean isAlarmPatternEmpty() {
        addedAttributes = getAddedAttributes();
        return addedAttributes.isEmpty();
    }

    private boolean isOldAttributeValuesNotEmpty() {
        boolean isOldAttributeValuesNotEmpty = false;
        for (ConditionFilterNode conditionFilterNode : addedAttributes) {
            ConditionFilter conditionFilter = conditionFilterNode
                    .getConditionFilter();
            Object[] oldConditionValues = conditionFilter.getParameters();
            if (!isOldValueEmpty(Arrays.asList(oldConditionValues))) {
                isOldAttributeValuesNotEmpty = true;
                break;
            }
        }
        return isOldAttributeValuesNotEmpty;
    }

    /**
     * Parameters count as empty only when there is exactly one parameter and it is null. For
     * example, [null] is empty, while [] and [null, null] are not.
     */
    private boolean isOldValueEmpty(List<Object> values) {
        return (values.size() == 1 && values.get(0) == null);
    }

    /**
     * Collects the condition filter nodes for the target node. An AlarmPatternNode contributes all
     * of its children, a ConditionFilterNode contributes itself, and any other node gives an empty
     * list.
     */
    private List<ConditionFilterNode> getAddedAttributes() {
        List<ConditionFilterNode> conditionFilterNodes = new ArrayList<ConditionFilterNode>();
        EditorTreeNode filterNode = getFilterNode();
        if (filterNode instanceof AlarmPatternNode) {
            AlarmPatternNode alarmNode = (AlarmPatternNode) filterNode;
            EditorTreeNode[] alarmNodeChildren = alarmNode.getChildren();
            // Arrays.copyOf into a ConditionFilterNode array throws ArrayStoreException if any
            // child is another kind of node. The list it produces has a fixed size.
            conditionFilterNodes = Arrays.asList(Arrays.copyOf(
                    alarmNodeChildren, alarmNodeChildren.length,
                    ConditionFilterNode[].class));
        } else if (filterNode instanceof ConditionFilterNode) {
            conditionFilterNodes.add((ConditionFilterNode) filterNode);
        }
        return conditionFilterNodes;
    }

    private boolean validateAlarmCount(EntitySet entitySet) {
        boolean result = true;
        if (isDroppedAlarmCountExceedingThelimit(entitySet)) {
            showAlarmLimitAlertDialog();
            result = false;
        }
        return result;
    }

    private boolean isDroppedAlarmCountExceedingThelimit(EntitySet entitySet) {
        // The comparison is strict, so dropping exactly the limit is allowed; with a limit of 100,
        // 100 alarms pass and 101 are rejected.
        return entitySet.size() > MAX_ALARM_DROP_LIMIT;
    }

    boolean showConfirmationDialog() {
        boolean result = true;
        String messageToDisplay = PropertiesHandler.getMessage(getClass(),
                DROP_CONFIRM_DIALOG_MSG);
        String title = PropertiesHandler.getMessage(getClass(),
                DROP_CONFIRM_DIALOG_TITLE);
        JButton append = getConfirmButton(DROP_CONFIRM_DIALOG_APPEND_BUTTON);
        JButton replace = getConfirmButton(DROP_CONFIRM_DIALOG_REPLACE_BUTTON);
        JButton cancel = getConfirmButton(DROP_CONFIRM_DIALOG_CANCEL_BUTTON);
        Object[] options = getConfirmOptions(append, replace, cancel);

        // The dialog is modal and its initial value is options[2], the cancel button.
        DialogDescriptor descriptor = new DialogDescriptor(messageToDisplay,
                title, true, options, options[2], DialogDescriptor.DEFAULT_ALIGN,
                new HelpCtx("Drag and drop of alarms to Rule Editor"), null);
        descriptor.setMessageType(DialogDescriptor.QUESTION_MESSAGE);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        dialog.setIconImage(
                WindowManager.getDefault().getMainWindow().getIconImage());
        dialog.pack();
        dialog.setVisible(true);
        
        Object value = descriptor.getValue();
        // The modal dialog blocks until it closes. Any other result, such as closing the window,
        // counts as cancel and leaves the mode at 0.
        if (append.equals(value)) {
            confirmationValue = APPEND;
        } else if (replace.equals(value)) {
            confirmationValue = REPLACE;
        } else {
            confirmationValue = CANCEL_VALUE;
            result = false;
        }
        return result;
    }

    private JButton getConfirmButton(String propertyValue) {
        String buttonName = PropertiesHandler.getMessage(getClass(),
                propertyValue);
        return new JButton(buttonName);
    }

    private void showAlarmLimitAlertDialog() {
        String errorMessage = PropertiesHandler.getMessage(getClass(),
                DROP_LIMIT_MSG, new Object[] {Integer.valueOf(MAX_ALARM_DROP_LIMIT)});
        String title = PropertiesHandler.getMessage(getClass(),
                MAX_LIMIT_WARNING_MSG_TITLE);
        showWarningDialog(errorMessage, title,
                DialogDescriptor.WARNING_MESSAGE);
    }

    void showWarningDialog(String message, String title, int messageType) {
        // Shows a single button labelled "Close" and uses the main window's icon for the dialog.
        JButton close = new JButton("Close");
        DialogDescriptor descriptor = new DialogDescriptor(message, title);
        descriptor.setOptions(new Object[] {close});
        descriptor.setMessageType(messageType);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        dialog.setIconImage(
                WindowManager.getDefault().getMainWindow().getIconImage());
        dialog.pack();
        dialog.setVisible(true);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Unlike showConfirmationDialog, this descriptor starts with options[0] as its initial value.
     */
    DialogDescriptor getDialogDescriptor(String messageToDisplay, String title,
            Object[] options) {
        return new DialogDescriptor(messageToDisplay, title, true, options,
                options[0], DialogDescriptor.DEFAULT_ALIGN,
                new HelpCtx("Drag and drop of alarms to Rule Editor"), null);
    }

    /**
     * Wraps the single value in a one-element parameter array, the same shape that isOldValueEmpty
     * checks.
     */
    ConditionFilter getNewConditionFilter(AttributeType aType, Operator op,
            Object values) {
        return new ConditionFilter(aType, op, new Object[] {values});
    }

    /**
     * Casts the component to EditorTreeNodeView, so any other non-null component throws
     * ClassCastException here.
     */
    EditorTreeNode getFilterNode() {
        return ((EditorTreeNodeView) component).getEditorTreeNode();
    }

    Object[] getConfirmOptions(JButton append, JButton replace,
            JButton cancel) {
        return new Object[] {append, replace, cancel};
    }

    void showDialog(NotifyDescriptor nd) {
        getDialogDisplayer().notify(nd);
    }

    /**
     * Refreshes the node list without the count check or the confirmation step.
     */
    void setAddedAttributes() {
        addedAttributes = getAddedAttributes();
    }
}
