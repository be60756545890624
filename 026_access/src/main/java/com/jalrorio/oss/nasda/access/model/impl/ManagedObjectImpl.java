package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.DN;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.Parameter;
import com.jalrorio.oss.nasda.access.model.StructuredValue;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.SpecialParameter;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterContainerDefImpl;
import com.jalrorio.oss.nasda.access.model.util.CompositeDN;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Date;

/**
 * Implementation of managed object interface ManagedObject.
 */
public final class ManagedObjectImpl
    implements ManagedObject, TextBuffer.Writable
{
    private static final long serialVersionUID = 1L;

    private final MOClassDefImpl myMocDef;
    private long                 myId;
    private CompositeDN          myDN;
    private String               myModifier;
    private long                 myModificationTime;
    private transient ParameterContainerImpl myPC;

    /**
     * Serialized with the object so the definition loaded after deserialization can be verified
     * against the one used at construction.
     */
    private final int            myPCASignature;
    private transient ParameterContainerDefImpl myPCDef;

    /**
     * Return copy of MO as MO-lite.
     *
     * @return MO-lite
     */
    @Override
    public MOLite getMOLite() {
        long id = getId();
        // May be null when no DN is set or the instance is still to be generated.
        CompositeDN dn = getCompositeDN();
        MOClassDefKey mocDefKey = myMocDef.getMOClassDefKey();
        return new MOLiteImpl(id, dn, mocDefKey);
    }


    /**
     * Set instance identifier of this MO.
     */
    @Override
    public final void setId(long id)
    {
        myId = id;
    }

    /**
     * Set the DN of this MO.
     *
     * @param dn the DN (must be valid for the MO class)
     */
    @Override
    public final void setDN(String dn)
    {
        if (dn != null) {
            CompositeDN oDN = CompositeDN.getCompositeDN(dn);
            // The DN must name this object's own class; a DN of another class is rejected and the
            // current DN is left unchanged.
            if (!getClassAbbreviation().equals(oDN.getClassAbbreviation())) {
                throw new IllegalArgumentException("invalid MO class, mocDef: " + getMOClassDef() +
                                                   ", dn: " + dn);
            }
            myDN = oDN;
        }
        else {
            myDN = null;
        }
    }

    /**
     * Set the parent and object instance part of this MO's DN.
     *
     * @param parentDN parent DN part (null for top level)
     * @param objectInstance object instance (must not be null)
     */
    @Override
    public final void setDN(String parentDN, Object objectInstance)
    {
        ValidateArgument.notNull(objectInstance);
        CompositeDN oParentDN = (parentDN != null) ? CompositeDN.getCompositeDN(parentDN) : null;
        String mocAbbr = getClassAbbreviation();
        // The class part always comes from this object's definition, so no class check is needed
        // here; the instance is stored as its toString form.
        myDN = CompositeDN.getCompositeDN(oParentDN, mocAbbr, objectInstance.toString());
    }

    /**
     * Return the DN of this MO object.
     *
     * @return DN of this object
     */
    @Override
    public final String getDN()
    {
        // A DN whose instance is still DN.GENERATE_INSTANCE counts as having no DN yet.
        // getParentDN and getObjectInstance do not apply this check, so getObjectInstance can
        // return GENERATE_INSTANCE while this returns null.
        if (myDN != null && myDN.getObjectInstance() != DN.GENERATE_INSTANCE) {
            return myDN.toString();
        }
        return null;
    }

    /**
     * Return the composite DN of this MO object.
     */
    public final CompositeDN getCompositeDN() {
        if (myDN != null && myDN.getObjectInstance() != DN.GENERATE_INSTANCE) {
            return myDN;
        }
        return null;
    }

    /**
     * Return the parent DN of this MO object.
     *
     * @return parent DN of this object (or null)
     */
    @Override
    public final String getParentDN()
    {
        if (myDN == null) return null;
        CompositeDN parentDN = myDN.getParentDN();
        return (parentDN != null) ? parentDN.toString() : null;
    }

    /**
     * Return the object instance (name) part of this MO object.
     *
     * @return object instance part of this object
     */
    @Override
    public final Object getObjectInstance()
    {
        return (myDN != null) ? myDN.getObjectInstance() : null;
    }

    /**
     * Return instance identifier of this MO.
     */
    @Override
    public final long getId()
    {
        return myId;
    }

    /**
     * Return last user name that modified this MO.
     *
     * @return last modifier's user name
     */
    @Override
    public final String getModifier()
    {
        return myModifier;
    }

    /**
     * Return last modification time of this MO.
     *
     * @return last modification time
     */
    @Override
    public final Date getModificationTime()
    {
        // Zero marks an unset time and is returned as null, so a time of exactly the epoch also
        // reads as null.
        return myModificationTime != 0L ? new Date(myModificationTime) : null;
    }

    /**
     * Set the name of the user who modified this MO the last time.
     *
     * @param userName the name of the user who modified this MO the last time
     */
    @Override
    public final void setModifier(String userName) {
        myModifier = userName;
    }

    /**
     * Set the timestamp when this MO was modified the last time.
     *
     * @param date the timestamp when this MO was modified the last time
     */
    @Override
    public final void setModificationTime(Date date) {
        // date must not be null, since it is dereferenced.
        myModificationTime = date.getTime();
    }

    /**
     * Return managed object class definition for this object.
     *
     * @return this object's class definition
     */
    @Override
    public final MOClassDef getMOClassDef()
    {
        return myMocDef;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ParameterContainerDef getDef() {
        return getMOClassDef();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasParameters() {
        return getParameterContainer().hasParameters();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int parameterCount() {
        return getParameterContainer().parameterCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Collection<String> getParameterNames() {
        return getParameterContainer().getParameterNames();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Collection<Parameter> getParameters() {
        return getParameterContainer().getParameters();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasParameter(String parName)
    {
        // Special parameter names are checked first, so they shadow any container parameter with
        // the same name. The same applies in getValue and getUIValue.
        ParameterDef parDef = SpecialParameter.getSpecialParameter(parName);
        if (parDef != null) {
            return hasSpecialParameter(parDef);
        }
        return getParameterContainer().hasParameter(parName);
    }

    /**
     * return parameter values, depending on parameter type, the value might be one of:
     * <ul>
     * <li> MOReference (for SINGLE_REFERENCE)
     * <li> StructuredValue (for SHORT, INTEGER, LONG, FLOAT, DOUBLE, STRING, STRUCTURED)
     * <li> MOReference[] (for MULTI_REFERENCE)
     * <li> StructuredValue[] (for MULTI_SHORT, MULTI_INTEGER, MULTI_LONG,
     *                         MULTI_FLOAT, MULTI_DOUBLE, MULTI_STRING,
     *                         MULTI_STRUCTURED, STD_MAP)
     * <li> java.util.List (for LIST)
     * </ul>
     *
     * @param parName
     * @return parameter value
     * @throws IllegalArgumentException when parameter does not exist
     */
    @Override
    public final Object getValue(String parName)
    {
        ParameterDef parDef = SpecialParameter.getSpecialParameter(parName);
        if (parDef != null) {
            return getSpecialParameterValue(parDef);
        }
        return getParameterContainer().getValue(parName);
    }

    /**
     * Same as getValue, but returned multi-value properties will be sorted with sort key.
     *
     * @param parName
     * @return parameter value
     * @throws IllegalArgumentException when parameter does not exist
     */
    @Override
    public final Object getUIValue(String parName) {
        ParameterDef parDef = SpecialParameter.getSpecialParameter(parName);
        if (parDef != null) {
            return getSpecialParameterUIValue(parDef);
        }
        return getParameterContainer().getUIValue(parName);
    }

    /**
     * parameter values can have the following type:
     * <ul>
     * <li> MOReference (for SINGLE_REFERENCE)
     * <li> StructuredValue (for SHORT, INTEGER, LONG, FLOAT, DOUBLE, STRING, STRUCTURED)
     * <li> MOReference[] (for MULTI_REFERENCE)
     * <li> StructuredValue[] (for MULTI_SHORT, MULTI_INTEGER, MULTI_LONG,
     *                         MULTI_FLOAT, MULTI_DOUBLE, MULTI_STRING,
     *                         MULTI_STRUCTURED, STD_MAP)
     * <li> java.util.List (for LIST)
     * </ul>
     *
     * @param parName
     * @param val value to be set
     * @throws IllegalArgumentException when parameter does not exist or parameter type not supported
     */
    @Override
    public void setValue(String parName, Object val) {
        if (val == null) {
            // A null value is stored as the NULL_VALUE marker. setUIValue does not do this and
            // passes null on unchanged.
            val = DatatypeHandler.NULL_VALUE;
        }
        getParameterContainer().setValue(parName, val);
    }

    /**
     * Same as setValue, but multi-value properties will be recognized as sorted, but no sort operation will be performed.
     *
     * @param parName
     * @param val Value to see. (just a tag, has different method signature but in this respect is treated like a simple object)
     * @throws IllegalArgumentException when parameter does not exist or parameter type not supported
     */
    @Override
    public final void setUIValue(String parName, Object val) {
        getParameterContainer().setUIValue(parName, val);
    }

    /**
     * Return whether the stored parameter value is syntactically valid.
     * Note that the value is always stored, imported or set via API without any checks.
     * This method provides a hook to do any optional syntactical checks from within the application.
     * (e.g. enable the user to fix the value afterwards)
     */
    @Override
    public final boolean isValid(String parName) {
        return getParameterContainer().isValid(parName);
    }

    /**
     * Create new structured value for the parameter of this ManagedObject.
     * The newly created instance is <b>not</b> added directly - call one of the setX methods for that.
     * Throws illegal argument exception if the parameter does not exists.
     * parameter name to be used
     */
    @Override
    public final StructuredValue newStructuredValue(String parName) {
        return getParameterContainer().newStructuredValue(parName);
    }

    /**
     * Remove parameter value from this ManagedObject.
     * Throws illegal argument exception if the parameter does not exists or if it does not
     * contain a value.
     * parameter name to be used
     * @throws IllegalArgumentException if the parameter does not exists, or does not contain a value
     *
     * @param parName name of the parameter to be deleted
     */
    @Override
    public final void remove(String parName) {
        getParameterContainer().remove(parName);
    }

    /**
     * {@inheritDoc}
     */
    public void appendTo(TextBuffer buf)
    {
        // Labelled with the interface class, so the text reads as ManagedObject rather than the
        // implementation class.
        Stringifier s = new Stringifier(ManagedObject.class);
        addMembers(s);
        getParameterContainer().addParameterContainer(s);
        s.appendTo(buf);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Only another ManagedObjectImpl can be equal. The class definition is not compared, only
        // the id, the DN and the parameter container.
        return o == this || (o instanceof ManagedObjectImpl && equalsInstance((ManagedObjectImpl) o));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses the same three parts as equalsInstance (container, id, DN), so equal objects hash
        // alike.
        int c1 = getParameterContainer().hashCode();
        // Folds the 64-bit id into 32 bits. For example, id 0x1_0000_0001 gives 1 ^ 0x1_0000_0001
        // = 0x1_0000_0000, which truncates to 0.
        int c2 = (int) (myId ^ (myId >> 32));
        int c3 = (myDN != null) ? myDN.hashCode() : 0;
        return (c1 * 31 + c2) * 31 + c3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    /**
     * Create managed object with the given id, DN and class definition.
     */
    protected ManagedObjectImpl(long id, String dn, MOClassDef mocDef)
    {
        ValidateArgument.notNull(mocDef);
        // Only MOClassDefImpl definitions are accepted; any other MOClassDef implementation fails
        // here with a ClassCastException.
        myMocDef = (MOClassDefImpl) mocDef;

        setId(id);
        // Must follow the assignment of myMocDef, because setDN reads the class abbreviation from
        // it.
        setDN(dn);

        myPCDef = getParameterContainerDef(mocDef);
        // The container definition and its signature are fixed at construction; myPCASignature
        // cannot change afterwards.
        myPCASignature = myPCDef.getSignature();
        myPC = new ParameterContainerImpl(myPCDef);
    }

    /**
     * Return whether the specified special parameter is available on this object.
     *
     * @param parDef the special parameter definition
     * @return true if the special parameter is available on this object
     */
    protected boolean hasSpecialParameter(ParameterDef parDef) {
        // The class abbreviation and qualified class abbreviation are always available. The DN,
        // object instance and class version are available only when they are non-null.
        return (parDef == SpecialParameter.DISTINGUISHED_NAME_PARDEF && getDN() != null) ||
               (parDef == SpecialParameter.OBJECT_INSTANCE_PARDEF && getObjectInstance() != null) ||
               (parDef == SpecialParameter.CLASS_ABBR_PARDEF) ||
               (parDef == SpecialParameter.Q_CLASS_ABBR_PARDEF) ||
               (parDef == SpecialParameter.CLASS_VERSION_PARDEF && getMOClassDef().getAdaptationVersion() != null);
    }

    /**
     * Return value for requested special parameter.
     *
     * @param parDef special parameter definion
     * @return special parameter value
     */
    protected Object getSpecialParameterValue(ParameterDef parDef)
    {
        Object value = null;
        if (parDef == SpecialParameter.DISTINGUISHED_NAME_PARDEF) {
            value = getDN();
        }
        else if (parDef == SpecialParameter.OBJECT_INSTANCE_PARDEF) {
            value = getObjectInstance();
        }
        else if (parDef == SpecialParameter.CLASS_ABBR_PARDEF) {
            value = getMOClassDef().getClassKey().getClassAbbreviation();
        }
        else if (parDef == SpecialParameter.Q_CLASS_ABBR_PARDEF) {
            value = getMOClassDef().getClassKey().toString();
        }
        else if (parDef == SpecialParameter.CLASS_VERSION_PARDEF) {
            value = getMOClassDef().getAdaptationVersion();
        }
        // Returns null for a definition that is not one of the five known special parameters.
        return value;
    }

    /**
     * Return UI value for requested special parameter.
     *
     * @param parDef special parameter definion
     * @return special parameter UIvalue (default is from getSpecialParameterValue(parDef))
     */
    protected Object getSpecialParameterUIValue(ParameterDef parDef) {
        return getSpecialParameterValue(parDef);
    }


    /**
     * Return whether this object equals that object.
     *
     * @param b alternate object.
     * @return true if this object is equal
     */
    protected boolean equalsInstance(ManagedObjectImpl b)
    {
        return myId == b.myId &&
          	((myDN == null) ? b.myDN == null : myDN.equals(b.myDN)) &&
            getParameterContainer().equalsInstance(b.getParameterContainer());
    }

    /**
     * Add objects members to stringifer.
     *
     * @param s stringifier to which members are added
     */
    protected void addMembers(Stringifier s)
    {
        Stringifier t = new Stringifier();
        t.add(myId);
        // A null DN is left out of the text rather than written as null.
        if (myDN != null) t.add(myDN);
        t.add(getMOClassDef().getKey());
        s.add(t);
    }

    // PRIVATE =================================================================

    /**
     * Return abbreviation of this objects class.
     */
    private String getClassAbbreviation()
    {
        return getMOClassDef().getClassAbbreviation();
    }


    // lazy load PCD if missing
    private ParameterContainerImpl getParameterContainer() {
        // myPCDef is transient and is null only after deserialization; all container access must
        // go through this method rather than myPC, or the container runs without its definition.
        if (myPCDef == null) {
            // PCD is missing (e.g. after deserialization)
            myPCDef = getParameterContainerDef(myMocDef);
            myPCDef.verifySignature(myPCASignature);
            // Reattaches the definition to the container that readObject rebuilt from the stream.
            myPC.setParameterContainerDef(myPCDef);
        }
        return myPC;
    }

    /**
     * Handle object serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // non-transient members first, then the parameter container
        out.defaultWriteObject();
        // Written after the default fields; readObject must read in the same order, default fields
        // first and then the container.
        getParameterContainer().write(out);
    }

    /**
     * Handle object deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores myId, myDN, myModifier, myModificationTime and myPCASignature; myPCDef stays
        // null until the first getParameterContainer call.
        in.defaultReadObject();
        // note that the PC state is fully restored at the PC level !!
        myPC = new ParameterContainerImpl(in);
    }

    private ParameterContainerDefImpl getParameterContainerDef(MOClassDef mocDef) {
        return (ParameterContainerDefImpl) mocDef.getParameterContainerDef();
    }

}
