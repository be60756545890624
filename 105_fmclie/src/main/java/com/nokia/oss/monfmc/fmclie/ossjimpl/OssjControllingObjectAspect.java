package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.utility.FMClassDefFinder;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.model.ControllingObjectAspect;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the Controlling_Object_Aspect in the alarm domain model. The
 * controlling object information is taken either from the alarm value itself
 * or from the Mof object, depending on the controlling object preference.
 */
public class OssjControllingObjectAspect extends OssjAbstractAspect implements ControllingObjectAspect {

    private static final Logger log = Logger.getLogger(OssjControllingObjectAspect.class.getName());
    private boolean isControllingObjectPrefEnabled = false;

    private ControllingObjectPreferenceReader controllingObjectPreferenceReader;

    /**
     * Create the Controlling Object Aspect and connect it to an alarm view.
     *
     * @param alarm
     *            OssjAlarm - the alarm view using this aspect
     */
    public OssjControllingObjectAspect(OssjAlarm alarm) {
        // The entity body passed in must be an OssjAlarm, because getNokiaAlarmValue casts to it.
        super("MONFMC_Controlling_Aspect", alarm);
        createControllingObjectPreferenceLoader();
        // The preference is read once, when the aspect is created. A clone reads it again.
        isControllingObjectPrefEnabled = controllingObjectPreferenceReader.isPrefON();

    }

    protected NokiaAlarmValue getNokiaAlarmValue() {
        return ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
    }

    protected ClassDef getClassDef(Long gid, String dn) {
        ClassDef classDef = null;
        try {
            // A new finder is created for every lookup.
            classDef = createFmClassDefFinder().getClassDef(gid, dn);
        } catch (AgentException e) {
            // On failure the error is logged and null is returned. The MofKey is then built with a
            // null class definition.
            logSevereException(e);
        }

        return classDef;
    }

    protected void logSevereException(Exception e) {
        log.log(Level.SEVERE, "Exception Occured" + e.getMessage(), e);
    }

    protected FMClassDefFinder createFmClassDefFinder() {
        return new FMClassDefFinder();
    }

    protected MetaModel getMetaModelInstance() {
        return MetaModel.getDefault();
    }

    /**
     * Get the name of the class of the controlling object.
     *
     * @return String
     */
    @Override
    public String getClassName() {
        // The controller must have an objectClass value, because toString is called on it.
        return getController().getAttributeValue("objectClass").toString();
    }

    /**
     * Get the controlling object entity The entity representing the controlling
     * object (or the mof representation of it).
     *
     * @return DomainEntity
     */
    @Override
    public DomainEntity getController() {
        // The controller is identified by the alarm's controlling-object GID together with its
        // agent id as the DN.
        Long gid = getNokiaAlarmValue().getControllingObjectGID().longValue();
        String dn = getNokiaAlarmValue().getAgentId();
        MofKey key = new MofKey(getClassDef(gid, dn), gid, dn);
        // Every call builds a new key and looks up the class definition again.
        return getDomainEntityInstance(key);
    }

    protected DomainEntity getDomainEntityInstance(MofKey key) {
        return DomainEntity.instance("MOFCLI_MofObject", key);
    }

    /**
     * Get the distinguished name (DN) of the controlling object.
     *
     * @return String
     */
    @Override
    public String getDN() {
        // The controller must have a distinguishedName value, because toString is called on it.
        return getController().getAttributeValue("distinguishedName").toString();
    }

    /**
     * Returns the display name of the controlling object, or an empty string
     * if it cannot be read.
     *
     * @return String
     */
    @Override
    public String getName() {
        // Stays empty when the controller is deleted or the agent fails. Other exceptions
        // propagate.
        String name = "";

        try {
            name = (String) getController().getAttributeValue("CommonAspect",
                    "displayName");
        } catch (EntityDeletedException e) {
            // This alarm has been cleared - so we do not update this attribute
            // (leave it as it was during creation).
            log.fine(e.getLocalizedMessage());
        } catch (AgentException e) {
            // Unable to update attributes for this alarm
            // (leave it as it was during creation).
            log.fine(e.getLocalizedMessage());
        }
        return name;
    }

    /**
     * Reset is not supported.
     *
     * @throws AgentException
     *             (Mof unavailable or similar)
     * @throws ModelException
     *             (Aspect construction problems)
     */
    public void reset() throws AgentException, ModelException {
        // Always throws, despite the declared checked exceptions.
        throw new UnsupportedOperationException();
    }

    /**
     * Null implementation of setAttributeValue, as we have no updatable
     * attributes.
     *
     * @param attribute
     *            String attribute name for update set
     * @param value
     *            Object the new value
     * @throws UnsupportedOperationException
     *             Update operation not supported
     * @throws ModelException
     *             unknown attribute or invalid changing
     */
    public void setAttributeValue(String attribute, Object value) throws UnsupportedOperationException, ModelException {
        throw new UnsupportedOperationException(attribute);
    }

    /**
     * Return a new aspect for the same alarm.
     *
     * @return AspectBody
     */
    public AspectBody getModifiableClone() {
        // The clone is built through the constructor, so it reads the preference again.
        return new OssjControllingObjectAspect((OssjAlarm) getEntityBody());
    }

    private void createControllingObjectPreferenceLoader() {
        if (controllingObjectPreferenceReader == null) {
            controllingObjectPreferenceReader = new ControllingObjectPreferenceReader();
        }
    }

    @Override
    public Object getAttributeValue(String attributeName) {
        // An alarm whose controlling-object GID is 0 yields null for every attribute, before any
        // lookup.
        if (getNokiaAlarmValue().getControllingObjectGID().longValue() == 0L) {
            return null;
        }

        return getControllingObjectDetails(attributeName);

    }

    private Object getControllingObjectDetails(String attributeName) {
        // With the preference on, values come from the alarm value itself. With it off, they come
        // from the Mof object.
        if (isControllingObjectPrefEnabled) {
            return populateFromNokiaAlarmValue(attributeName);

        } else {
            return populateFromMofObject(attributeName);
        }
    }

    private Object populateFromMofObject(String attributeName) {
        return ControllingObjectMOFObjectHelper.getValue(this, attributeName);
    }

    private Object populateFromNokiaAlarmValue(String attributeName) {
        return ControllingObjectAlarmAttributeHelper.getValue(getNokiaAlarmValue(), attributeName);
    }

}
