/*
 * Loads the alarm entities of an entity set from the default domain model and, for each added
 * condition node, collects the string values of the matching alarm attribute across every loaded
 * alarm. Rule attribute names are mapped to alarm attribute names through the given Properties,
 * falling back to the rule name. Alarm type, severity and sender class are converted before they
 * are turned into strings. The result pairs the node-to-values map with a flag telling whether a
 * deleted alarm was met.
 */
package com.nokia.oss.rulgui.ruledt.util;

import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.rulejb.rulirp.data.AlarmSeverity;
import com.nokia.oss.rulejb.rulirp.data.EventType;
import com.nokia.oss.rulgui.ruledt.data.AlarmPropertyValueFetcherStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

import org.openide.ErrorManager;

public class AlarmPropertiesValueFetcher {

    private static final Logger LOGGER = Logger.getLogger(AlarmPropertiesValueFetcher.class.getName());
    private Properties properties;
    private List<ConditionFilterNode> addedAttributes;
    private static final String COLON = ":";
    private static final String SEVERITY_ATTRIBUTE = "severity";
    private static final String SENDER_CLASS = "senderClass";
    private static final String ASTERISK = "*";

    public AlarmPropertiesValueFetcher(Properties properties, List<ConditionFilterNode> addedAttributes) {
        this.properties = properties;
        this.addedAttributes = addedAttributes;
    }

    /**
     * Nodes with an unsupported attribute get no map entry. The returned deleted flag is the one
     * set by the last node whose values were read, since each node's result overwrites it.
     */
    public AlarmPropertyValueFetcherStatus fetch(EntitySet entitySet) {
        boolean isAlarmDeleted = false;
        Map<ConditionFilterNode, List<String>> valuesMapping =
                new HashMap<ConditionFilterNode, List<String>>();
        try {
            // The iterator is drained once into a list so every node reads the same alarms.
            List<DomainEntity> allAlarms =
                    getAllAlarmEntities(getDomainModel().loadEntities(entitySet));
            for (ConditionFilterNode conditionFilterNode : addedAttributes) {
                String ruleAttributeName = conditionFilterNode.getConditionFilter().
                        getAttribute().getName();

                List<String> attributeValues = new ArrayList<String>();
                try {
                    isAlarmDeleted = getAttributeValues(attributeValues,
                            allAlarms, ruleAttributeName);
                    valuesMapping.put(conditionFilterNode, attributeValues);
                } catch (OssUnsupportedAttributeException e) {
                    LOGGER.log(Level.FINER, "Unsupported attribute {0}", ruleAttributeName);
                } catch (UnsupportedOperationException e) {
                    LOGGER.log(Level.FINER, "Unsupported attribute {0}", ruleAttributeName);
                }
            }
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent exception has occured due to : ", e);
            // On an agent failure partial results are dropped, so callers see an empty map.
            valuesMapping.clear();
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        return new AlarmPropertyValueFetcherStatus(valuesMapping, isAlarmDeleted);
    }

    /**
     * Null attribute values are skipped. An IllegalArgumentException caused by
     * EntityDeletedException marks a deletion and moves on, one caused by AgentException rethrows
     * that cause, and any other cause skips that alarm.
     */
    private boolean getAttributeValues(List<String> attributeValues, List<DomainEntity> allAlarms,
            String ruleAttributeName) throws AgentException {
        boolean isAlarmDeleted = false;
        for (DomainEntity domainEntity : allAlarms) {
            try {
                Object attributeValue = getAttributeValue(ruleAttributeName, domainEntity);
                if (attributeValue != null) {
                    attributeValues.add(attributeValue.toString());
                }
            } catch (IllegalArgumentException e) {
                if (e.getCause() instanceof EntityDeletedException) {
                    isAlarmDeleted = true;
                    continue;
                } else if (e.getCause() instanceof AgentException) {
                    throw ((AgentException) e.getCause());
                }
            }
        }
        return isAlarmDeleted;
    }

    private Object getAttributeValue(String ruleAttributeName, DomainEntity domainEntity) {
        String attributeName = getAttributeName(ruleAttributeName);
        return handleSpecialAttributes(domainEntity.getAttributeValue(attributeName), attributeName);
    }

    /**
     * Example for senderClass: "X" becomes "X:*", "X:Y" stays "X:Y" and "X:Y:Z" becomes "X:*",
     * because only a two-part split keeps the agent class. alarmType must be an Integer and
     * severity a Short for their casts.
     */
    private Object handleSpecialAttributes(Object attributeValue, String attributeName) {
        Object finalAttributeValue = attributeValue;
        if (attributeName.equals("alarmType")) {
            finalAttributeValue = EventType.getEventType((Integer) attributeValue).getDBValue();
        }
        if (attributeName.equals(SEVERITY_ATTRIBUTE)) {
            finalAttributeValue = AlarmSeverity.getSeverity(((Short) attributeValue).shortValue())
                    .getSeverityName();
        }
        if (attributeName.equals(SENDER_CLASS)) {
            String[] objectClassArray = ((String) finalAttributeValue).split(COLON);
            String objectClass = objectClassArray[0];
            String agentClass = objectClassArray.length == 2 ? objectClassArray[1] : ASTERISK;
            finalAttributeValue = objectClass + COLON + agentClass;
        }
        return finalAttributeValue;
    }

    private String getAttributeName(String ruleAttributeName) {
        // A missing property means the alarm attribute has the same name as the rule attribute.
        String alarmAttributeName = properties.getProperty(ruleAttributeName);
        return isAttributeNameSame(alarmAttributeName) ? ruleAttributeName : alarmAttributeName;
    }

    private boolean isAttributeNameSame(String alarmAttributeName) {
        return alarmAttributeName == null;
    }

    private List<DomainEntity> getAllAlarmEntities(EntityIterator entityIterator) {
        List<DomainEntity> domainEntities = new ArrayList<DomainEntity>();
        while (entityIterator.hasNext()) {
            domainEntities.add(entityIterator.next());
        }
        return domainEntities;
    }

    /**
     * Package-private so the domain model source can be overridden.
     */
    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }
}
