/*
 * Static helpers used by the agent and the delegators. They validate GuiParameters, resolve a tool
 * type to an ObjectStatusType, fetch root or top-most objects through one static remote connector,
 * and turn each returned ObjectStatusModel into an ObjectStatusDataImpl. Conversion copies the
 * primary, class-definition and alarm-count values into named attributes. It then attaches the
 * model's additional attributes, with null or empty values replaced by "<not available>". The
 * connector is a single static field, so replacing it through setObjectStatusRemoteConnector
 * changes every later fetch.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.remote.ObjectStatusRemoteConnector;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is helper class to delegate the processing of recovering root objects to the remote connector.
 *
 */
public final class ObjectStatusAgentHelper {

    private static final Logger LOGGER = Logger.getLogger(ObjectStatusAgentHelper.class.getName());
    /**
     * Written into additional attributes whose value is null or "".
     */
    private static final String NOTSET = "<not available>";
    /**
     * One connector serves every static fetch; only setObjectStatusRemoteConnector replaces it.
     */
    private static ObjectStatusRemoteConnector objectStatusRemoteConnector = new ObjectStatusRemoteConnector();

    /**
     * Private, so the class cannot be instantiated from outside and is used only through its
     * static methods.
     */
    private ObjectStatusAgentHelper() {

    }

    /**
     * Reads the root objects of the specified GUI parameters and stores them in a list.
     *
     * @param guiParams
     *            contains the tool type, filter criteria and additional attributes.
     * @throws AgentException
     *             if the used ObjectStatusType in the guiParams is no tool type at all in guiParams.
     */
    public static List<ObjectStatusData> getRootObjects(final Set<String> dnSet, final GuiParameters guiParams) throws AgentException {
        LOGGER.log(Level.FINE, "Fetching root objects for {0}", new Object[] { guiParams });
        // Runs before the fetch, so a null parameter fails with IllegalArgumentException and no
        // remote call is made; dnSet itself is not checked and goes to the connector as given.
        validate(guiParams);

        List<ObjectStatusData> objectStatusDatas = null;
        // The tool type is resolved while the arguments are evaluated, so an unknown type throws
        // AgentException before the connector is called.
        final List<ObjectStatusModel> objectStatusModelList = objectStatusRemoteConnector.getAllRootObjects(getGroupingType(guiParams.getToolType()),
                dnSet, guiParams.getAdditionalAttributes());
        // Every result here is marked as a root object.
        objectStatusDatas = createObjectStatusData(objectStatusModelList, true);

        LOGGER.log(Level.FINE, "Root objects fetched <{0}> - {1}", new Object[] { objectStatusDatas.size(), objectStatusDatas });

        return objectStatusDatas;
    }

    /**
     * Resolves the {@link ObjectStatusType} for the given tool type.
     *
     * @param objectStatusType
     *            the tool type.
     * @return the matching {@link ObjectStatusType}.
     * @throws AgentException
     *             if the tool type is not a known object status type.
     */
    public static ObjectStatusType getGroupingType(String objectStatusType) throws AgentException {
        ObjectStatusType type = null;
        try {
            type = ObjectStatusType.getEnumConstant(objectStatusType);
        } catch (final FMServiceException e) {
            // The AgentException keeps the FMServiceException as its cause. Since
            // throwAgentException always throws, the method only ever returns a value produced by
            // getEnumConstant.
            throwAgentException(e, "getCurrentIteratedStatusObject failed due to " + e.getMessage());
        }
        return type;
    }

    /**
     * Checks if the given object is not null. If it is null, it throws RuntimeException.
     * Otherwise it does nothing.
     *
     * @param value
     *            the value to test
     * @param attrName
     *            the name of the attribute
     * @throws RuntimeException
     *             if the object is null.
     */
    public static void checkForNotNull(Object value, String attrName) {
        if (value == null) {
            // The message names the attribute, e.g. "The value of attribute 'tooltype' is null.".
            throw new IllegalArgumentException("The value of attribute '" + attrName + "' is null.");
        }
    }

    /**
     * Keeps the input order with one result per model; an empty list yields an empty list, and a
     * null list throws NullPointerException.
     */
    public static List<ObjectStatusData> createObjectStatusData(final List<ObjectStatusModel> objectStatusModelList, boolean isRootObject) {
        final List<ObjectStatusData> objectStatusDatas = new ArrayList<ObjectStatusData>();
        for (final ObjectStatusModel objectStatusModel : objectStatusModelList) {
            objectStatusDatas.add(createObjectStatusData(objectStatusModel, isRootObject));
        }
        return objectStatusDatas;
    }

    /**
     * Stops at the first null. guiParameters is checked first, so the getter calls that follow
     * cannot run on a null receiver. Only nullness is checked; empty strings or collections pass.
     */
    public static void validate(GuiParameters guiParameters) {
        checkForNotNull(guiParameters, "GuiParameters");
        checkForNotNull(guiParameters.getToolType(), "tooltype");
        checkForNotNull(guiParameters.getSearchCriteria(), "searchCriteria");
        checkForNotNull(guiParameters.getObjectKeys(), "objectKey");
        checkForNotNull(guiParameters.getAdditionalAttributes(), "additionalAttribute");
    }

    /**
     * The model must return a non-null alarm counter with a max severity, a class definition key
     * and an additional attributes map, because each is dereferenced.
     */
    private static ObjectStatusData createObjectStatusData(final ObjectStatusModel objectStatusModel, boolean isRootObject) {
        final ObjectStatusDataImpl objectStatusData = new ObjectStatusDataImpl();
        setPrimaryAttributes(objectStatusModel, objectStatusData, isRootObject);
        setClassDefAttributes(objectStatusModel, objectStatusData);
        setAlarmStatesAtrributes(objectStatusModel, objectStatusData);
        // Blank values are rewritten in the map returned by getAdditionalAttributes, e.g. {"site":
        // ""} becomes {"site": "<not available>"}, and that same map is then passed to
        // setAttributes. The put only overwrites keys that are already present.
        final Map<String, Object> additionalAttributes = objectStatusModel.getAdditionalAttributes();
        for (final Map.Entry<String, Object> entry : additionalAttributes.entrySet()) {
            if ((entry.getValue() != null) && !"".equals(entry.getValue())) {
                continue;
            }
            additionalAttributes.put(entry.getKey(), NOTSET);
        }
        objectStatusData.setAttributes(additionalAttributes);

        return objectStatusData;
    }

    /**
     * Unlike the delegator's method of the same name, this one does not log; it always throws.
     */
    private static void throwAgentException(final Exception e, final String message) throws AgentException {
        throw new AgentException(message, e);
    }

    // --------------------------------Utility methods-----------------------------------------------

    private static void setPrimaryAttributes(final ObjectStatusModel objectStatus, final ObjectStatusDataImpl guiStatusModel, boolean isRootObject) {
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), objectStatus.getDN());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.GID.getValue(), objectStatus.getId());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.NAME.getValue(), objectStatus.getName());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.INTERNAL_ID.getValue(), objectStatus.getInternalId());
        // The root flag comes from the caller, not from the model, so the same model shows as root
        // or child depending on the query.
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.IS_ROOT_OBJECT.getValue(), isRootObject);
    }

    private static void setAlarmStatesAtrributes(final ObjectStatusModel objectStatus, final ObjectStatusDataImpl guiStatusModel) {

        final AlarmStateCounter alarmStates = objectStatus.getAlarmStates();
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.CRITICAL_ALARMS_COUNT.getValue(), alarmStates.getCriticalCount());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.MAJOR_ALARMS_COUNT.getValue(), alarmStates.getMajorCount());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.MINOR_ALARMS_COUNT.getValue(), alarmStates.getMinorCount());
        // The severity is stored by its name, not as the severity object.
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.MAX_ALARM_SEVERITY.getValue(), alarmStates.getMaxSeverity().getName());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.UNACKNOWLEDGE_ALARMS_COUNT.getValue(), alarmStates.getNonAckCount());
    }

    private static void setClassDefAttributes(final ObjectStatusModel objectStatus, final ObjectStatusDataImpl guiStatusModel) {
        final ObjectClassDefKey objectClassDefKey = objectStatus.getObjectClassDefKey();
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.ADAPTATION_ID.getValue(), objectClassDefKey.getAdaptationId());
        // The adaptation release is stored under CLASS_RELEASE and the class abbreviation under
        // OBJECT_CLASS.
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.CLASS_RELEASE.getValue(), objectClassDefKey.getAdaptationRelease());
        guiStatusModel.setAttribute(DefaultObjectStatusColumns.OBJECT_CLASS.getValue(), objectClassDefKey.getClassAbbreviation());
    }

    /**
     * Package-private; the new connector serves all later getRootObjects and getTopMostObjects
     * calls from any caller.
     */
    static void setObjectStatusRemoteConnector(ObjectStatusRemoteConnector objectStatusRemoteConnector) {
        ObjectStatusAgentHelper.objectStatusRemoteConnector = objectStatusRemoteConnector;

    }

    /**
     * Unlike getRootObjects, this does not run validate, so guiParam must be non-null. Each key's
     * models are converted as non-root objects and re-keyed by a GuiObjectKey built from the same
     * id and DN.
     */
    public static Map<GuiObjectKey, List<ObjectStatusData>> getTopMostObjects(final Map<ObjectKey, Set<String>> resultMap, final GuiParameters guiParam)
            throws AgentException {
        LOGGER.log(Level.FINE, "Fetching TopMost objects for {0}", new Object[] { guiParam });
        final Map<ObjectKey, List<ObjectStatusModel>> objectStatusModelMap = objectStatusRemoteConnector.getTopMostAssociatedObjectsForDns(
                getGroupingType(guiParam.getToolType()), resultMap, guiParam.getAdditionalAttributes());
        final Map<GuiObjectKey, List<ObjectStatusData>> objectStatusDataMap = new HashMap<GuiObjectKey, List<ObjectStatusData>>();
        for (Map.Entry<ObjectKey, List<ObjectStatusModel>> entry : objectStatusModelMap.entrySet()) {
            objectStatusDataMap.put(createGuiObjectKey(entry.getKey()), createObjectStatusData(entry.getValue(), false));
        }
        return objectStatusDataMap;
    }

    /**
     * Copies only the id and the DN of the key.
     */
    private static GuiObjectKey createGuiObjectKey(ObjectKey objectKey) {
        return new GuiObjectKey(objectKey.getId(), objectKey.getDN());
    }
}
