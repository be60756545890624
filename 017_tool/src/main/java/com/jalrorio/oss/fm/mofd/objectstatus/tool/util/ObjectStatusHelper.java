/*
 * Static helpers for the object status viewer: a display name for a status record, a lazily
 * looked-up ObjectStatusAgent, a refreshed MOF domain entity built from a record's adaptation,
 * class, GID and DN, an OK-only notification dialog, attribute names from the properties parser,
 * and a batch size per loading iteration. Two static fields are shared by all callers. The cached
 * agent can be discarded with setObjectStatusAgentToNull, so the next getObjectStatusAgent call
 * looks it up again. The clear flag is set by FilterComboBoxActionListener on every combo box
 * action.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Attribute;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers.ObjectStatusPropertiesParser;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * 
 * ObjectStatusHelper provides useful methods for Object Status Viewer.
 * 
 */
public final class ObjectStatusHelper {

    private static final Logger LOGGER = Logger.getLogger(ObjectStatusHelper.class.getName());

    /**
     * Cached result of the agent lookup; null means the next getObjectStatusAgent call performs
     * the lookup.
     */
    private static ObjectStatusAgent objectStatusAgent = null;

    /**
     * Shared select-all/unselect-all flag read through isClear; set to true on each filter combo
     * box action.
     */
    private static boolean clear;

    private ObjectStatusHelper() {
    }

    /**
     * 
     * Returns the name of the ObjectStatusData instance, or the last DN part
     * when it has no name.
     * 
     * @param guiObject
     * @return
     */
    public static String getDisplayName(final ObjectStatusData guiObject) {
        // A null record yields the empty string.
        String name = "";
        if (guiObject != null) {
            name = guiObject.getName();
            if ((name == null) || (name.length() <= 0)) {
                // Falls back to the text after the last '/', e.g. DN "A-1/B-2/C-3" gives "C-3". A
                // DN with no '/' gives lastIndexOf -1, so substring(0) returns the whole DN.
                final String dn = guiObject.getDN();
                name = dn.substring(dn.lastIndexOf('/') + 1);
            }
        }
        return name;
    }

    /**
     * If the lookup throws AgentException the assignment never happens and the cache stays null,
     * so a later call retries.
     */
    public static ObjectStatusAgent getObjectStatusAgent() throws AgentException {
        if (objectStatusAgent == null) {
            objectStatusAgent = (ObjectStatusAgent) AgentLookup.getDefault().lookup("ObjectStatusAgent");
        }
        return objectStatusAgent;
    }

    public static void setObjectStatusAgentToNull() {
        objectStatusAgent = null;
    }

    /**
     * This method will fetch a domain entity from MOF Cli for the given
     * object status data
     * 
     * @param objectStatusData
     *            data will be used for fetching MOFKey
     * @return
     * @throws AgentException
     * @throws EntityDeletedException
     */
    public static DomainEntity fetchMOFEntity(final ObjectStatusData objectStatusData)
            throws AgentException, EntityDeletedException {
        ClassDef classDef = MofKey.NO_CLASS_DEF;

        final String adaptationId = objectStatusData.getAdaptationId();
        final String adaptationRelease = objectStatusData.getAdaptationRelease();
        final String objectClass = objectStatusData.getObjectClass();

        final MetaModel theModel = MetaModel.getDefault();
        // Reuses a ClassDef already declared in the metamodel. Otherwise one is created and the
        // hierarchy updated, with metadata errors rethrown as AgentException so callers handle a
        // single exception type.
        if (theModel.isClassDefDeclared(adaptationId, adaptationRelease, objectClass)) {
            classDef = getClassDef(adaptationId, adaptationRelease, objectClass);
        } else {
            try {
                classDef = MetaModel.getDefault().createClassDefAndUpdateHierarchy(adaptationId, adaptationRelease,
                        objectClass);
            } catch (final MetadataAccessException exception) {
                throw new AgentException("Error while fetching ClassDef from Metamodel.", exception);
            }
        }

        // The key combines the resolved class with the record's GID and DN.
        final MofKey mofKey = new MofKey(classDef, objectStatusData.getGid(), objectStatusData.getDN());

        final DomainEntity domainEntity = DomainEntity.instance("MOFCLI_MofObject", mofKey);
        // The entity is refreshed for the MaintenanceModeAttributes group before it is handed back
        // to the caller.
        DomainModel.getDefault().refreshEntity(domainEntity, new String[] { "MaintenanceModeAttributes" });
        return domainEntity;
    }

    /**
     * Returns the ClassDef for the specified class abbreviation
     * 
     * @param classAbbreviation
     * @return
     */
    private static ClassDef getClassDef(final String adaptationId, final String adaptationRelease,
            final String classAbbreviation) {
        return MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, classAbbreviation);
    }

    /*
     * Method to notify the error messages.
     */
    public static void notifyError(final String message, final int messageType) {
        // Offers only an OK button, whatever message type is passed.
        final Object options[] = { NotifyDescriptor.OK_OPTION };
        final NotifyDescriptor desc = new NotifyDescriptor.Message(message, messageType);
        desc.setOptions(options);
        DialogDisplayer.getDefault().notify(desc);
    }

    /**
     * @return clear variable while selectall and unselectall
     */
    public static boolean isClear() {
        return clear;
    }

    public static void setClear(final boolean clear) {
        ObjectStatusHelper.clear = clear;
    }

    /**
     * 
     * Method to fetch the additional attributes set with gui and mo type in
     * properties file
     */
    public static List<String> addAdditionalAttributes(final String type) {
        // The result is never null. A null parser result leaves it empty, and a missing or
        // unparsable properties file is logged at SEVERE and also yields an empty list.
        final List<String> attributes = new ArrayList<String>();
        try {
            final ObjectStatusPropertiesParser propertiesParser = ObjectStatusPropertiesParser.getDefault();
            final List<Attribute> additionalAttributes = propertiesParser.getAdditionalAttributes(type);
            if (additionalAttributes != null) {
                for (final Attribute attribute : additionalAttributes) {
                    attributes.add(attribute.getName());
                }
            }
        } catch (final FileNotFoundException e) {
            LOGGER.log(Level.SEVERE, "File not found while fetching additional attributes", e);
        } catch (final XmlFileParsingFailedException e) {
            LOGGER.log(Level.SEVERE, "File parsing failed while fetching additional attributes", e);
        }
        return attributes;
    }

    /**
     * Fetch the batch size for the child loading iteration in process of
     * loading root objects
     * 
     * @param iteratorCount
     * @return
     */
    public static int fetchBatchSize(final int iteratorCount) {
        // Ramps the batch size with the iteration count: 1 gives 100, 2 and 3 give 500, 4 and 5
        // give 1000. Any other value, including 0 or negatives, gives 2000.
        switch (iteratorCount) {
        case 1:
            return 100;
        case 2:
            return ObjectStatusConstants.BATCH_SIZE;
        case 3:
            return ObjectStatusConstants.BATCH_SIZE;
        case 4:
            return ObjectStatusConstants.BATCH_SIZE * 2;
        case 5:
            return ObjectStatusConstants.BATCH_SIZE * 2;
        default:
            return ObjectStatusConstants.BATCH_SIZE * 4;
        }
    }
}
