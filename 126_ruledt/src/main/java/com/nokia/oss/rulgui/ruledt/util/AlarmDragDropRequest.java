/*
 * A background request used after alarms are dropped into a filter editor: it reads the dropped
 * alarms' attribute values and replaces each added condition node with a new condition holding
 * those values. construct runs AlarmPropertiesValueFetcher.fetch on the entity set, and finished
 * reads that status through get(). Every added node that received a value list is removed and
 * rebuilt at the same position with its old attribute and operator. The old parameters and the
 * confirmation value go to the attribute's decorator. A warning dialog follows when the fetcher
 * found a deleted alarm.
 */
package com.nokia.oss.rulgui.ruledt.util;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editor.ConditionView;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.data.AlarmPropertyValueFetcherStatus;
import com.nokia.oss.rulgui.ruledt.decorator.AttributeDecorator;
import com.nokia.oss.rulgui.ruledt.decorator.AttributeDecoratorFactory;

import java.awt.Component;
import java.awt.Dialog;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.TransferHandler;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.windows.WindowManager;

public class AlarmDragDropRequest extends SwingRequest {

    private static final Logger LOGGER = Logger.getLogger(AlarmDragDropRequest.class.getName());
    private static final String ALARM_DELETE_WARNING = "MSG_AlarmDelete_Exception";
    private static final String ALARM_DELETE_WARNING_TITLE = "MSG_AlarmDelete_Exception_Title";
    private static final String COMMA = ",";
    /**
     * The same list is given to the fetcher, whose result map is keyed by these nodes.
     */
    private List<ConditionFilterNode> addedAttributes;
    private EntitySet entitySet;
    /**
     * Forwarded unchanged to AttributeDecorator.constructValuesFromLists for every rebuilt
     * condition.
     */
    private int confirmationValue;
    private AlarmPropertiesValueFetcher alarmPropertiesValueFetcher;
    /**
     * The drop target: its transfer handler is copied onto the rebuilt parent view, and focus is
     * moved only when it is a ConditionView.
     */
    private Component component;

    public AlarmDragDropRequest(Properties properties, List<ConditionFilterNode> addedAttributes,
            EntitySet entitySet, int confirmationValue, Component component) {
        this.addedAttributes = addedAttributes;
        this.entitySet = entitySet;
        this.confirmationValue = confirmationValue;
        this.component = component;
        // setAlarmPropertiesValueFetcher can replace this fetcher before construct runs.
        alarmPropertiesValueFetcher = new AlarmPropertiesValueFetcher(properties, addedAttributes);
    }

    @Override
    protected Object construct() throws Exception {
        return alarmPropertiesValueFetcher.fetch(entitySet);
    }

    @Override
    protected void finished() {
        try {
            // get() supplies the object returned by construct and can throw the checked exceptions
            // caught below.
            AlarmPropertyValueFetcherStatus alarmPropertyValueFetcherStatus =
                    (AlarmPropertyValueFetcherStatus) get();
            if (alarmPropertyValueFetcherStatus != null) {
                Map<ConditionFilterNode, List<String>> valuesMapping = alarmPropertyValueFetcherStatus.getValuesMapping();
                // An empty map, such as the one the fetcher returns after an agent failure, leaves
                // all nodes as they are.
                if (valuesMappingNotEmpty(valuesMapping)) {
                    for (ConditionFilterNode addedAttribute : addedAttributes) {
                        List<String> values = valuesMapping.get(addedAttribute);
                        // Nodes whose attribute was unsupported have no map entry and are not
                        // rebuilt.
                        if (values != null) {
                            createNewConditionFilterNode(addedAttribute, values);
                        }
                    }
                }
                // The warning is shown after any rebuilding, independently of whether values were
                // found.
                if (alarmPropertyValueFetcherStatus.isAlarmDeleted()) {
                    String message = PropertiesHandler.getMessage(getClass(), ALARM_DELETE_WARNING);
                    String title = PropertiesHandler.getMessage(getClass(), ALARM_DELETE_WARNING_TITLE);
                    showWarningDialog(message, title, JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent exception has occured due to : ", e);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (InterruptedException e) {
            LOGGER.log(Level.SEVERE, "InterruptedException has occured due to : ", e);
        } catch (InvocationTargetException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
    }

    private boolean valuesMappingNotEmpty(Map<ConditionFilterNode, List<String>> valuesMapping) {
        return !valuesMapping.isEmpty();
    }

    /**
     * Shows a modal dialog with the given message, title and message type.
     */
    void showWarningDialog(String message, String title, int messageType) {
        // The dialog offers a single Close option and takes its icon from the main window.
        JButton close = new JButton("Close");
        DialogDescriptor descriptor = new DialogDescriptor(
                message, title);
        descriptor.setOptions(new Object[]{close});
        descriptor.setMessageType(messageType);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        dialog.setIconImage(WindowManager.getDefault().getMainWindow().getIconImage());
        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * Rebuilds one condition: its index in the parent is read before the node is removed, and a
     * new filter with the same attribute and operator and one combined parameter is inserted at
     * that index. Example: a string operator with values ["a,b","c"] passes ["a\,b","c"] to the
     * decorator.
     */
    private void createNewConditionFilterNode(
            ConditionFilterNode conditionFilterNode, List<String> values) throws AgentException {
        CompositeFilterNode compositeFilterNode = conditionFilterNode.getCompositeFilterNodeParent();
        int index = compositeFilterNode.getIndexOfChild(conditionFilterNode.getFilter());
        ConditionFilter conditionFilter = conditionFilterNode.getConditionFilter();
        AttributeType aType = conditionFilter.getAttribute();
        Operator op = conditionFilter.getOperator();
        Object[] oldConditionValues = conditionFilter.getParameters();
        // Removal must follow the index lookup, since the index is needed for re-insertion.
        conditionFilterNode.removeFromParent();
        List<String> updatedValues = new ArrayList<String>(values);
        String operatorName = op.getName();
        // For the two string operators every comma inside a value is prefixed with a backslash;
        // other operators use the values unchanged.
        if ("RULGUI_StringOperator".equals(operatorName)
                || "RULGUI_UnequalStringOperator".equals(operatorName)) {
            updatedValues = escapeComma(values);
        }
        boolean isRegex = false;
        // Only the two regular-expression operators pass true to the decorator.
        if ("RULGUI_RegExpOperator".equals(operatorName)
                || "RULGUI_UnequalRegExpOperator".equals(operatorName)) {
            isRegex = true;
        }
        Object valueString = constructValuesFromList(aType.getName(), updatedValues, oldConditionValues, isRegex);
        ConditionFilter filter = getNewConditionFilter(aType, op, valueString);
        // The handler is taken from the drop component before insertion and set on the parent's
        // view afterwards.
        TransferHandler transferHandler = getTransferHandler();
        // An index of -1 means the old filter was not found among the parent's children, and then
        // no new filter is inserted.
        if (index != -1) {
            compositeFilterNode.add(index, filter);
        }
        compositeFilterNode.getEditorTreeNodeView().getJComponent().setTransferHandler(transferHandler);
        grabNodeFocus(compositeFilterNode, index);
    }

    private void grabNodeFocus(CompositeFilterNode compositeFilterNode, int index) {
        // Focus moves to the child now at the old node's position, and only when the drop
        // component is a ConditionView.
        if (component instanceof ConditionView) {
            EditorTreeNode[] children = compositeFilterNode.getChildren();
            children[index].getEditorTreeNodeView().getJComponent().grabFocus();
        }
    }

    TransferHandler getTransferHandler() {
        // Null is returned when the component is not a JComponent.
        TransferHandler transferHandler = null;
        if (component instanceof JComponent) {
            transferHandler = ((JComponent) component).getTransferHandler();
        }
        return transferHandler;
    }

    private Object constructValuesFromList(
            String attributeName, List<String> updatedValues, Object[] oldCondValues, boolean isRegex) {
        // The decorator is looked up by attribute name, and the old parameters are passed as a
        // list.
        AttributeDecorator attributeDecorator =
                AttributeDecoratorFactory.getDefault().getAttributeDecorator(attributeName);
        return attributeDecorator.constructValuesFromLists(
                confirmationValue, updatedValues, Arrays.asList(oldCondValues), isRegex);
    }

    private List<String> escapeComma(List<String> values) {
        List<String> updatedValues = new ArrayList<String>();
        for (String object : values) {
            updatedValues.add(object.replace(COMMA, "\\" + COMMA));
        }
        return updatedValues;
    }

    ConditionFilter getNewConditionFilter(AttributeType aType, Operator op, Object values) {
        // The combined value is wrapped as the filter's only parameter.
        return new ConditionFilter(aType, op, new Object[]{values});
    }

    /**
     * Package-private so the fetcher can be replaced before the request runs.
     */
    void setAlarmPropertiesValueFetcher(AlarmPropertiesValueFetcher alarmPropertiesValueFetcher) {
        this.alarmPropertiesValueFetcher = alarmPropertiesValueFetcher;
    }
}
