package com.nokia.oss.mofcli.client.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

/**
 * <p>
 * A MofKey identifies a MOF ML object by its GID and class definition.
 * </p>
 */

public class MofKey
        extends DomainEntityKey
        implements O2mlKey
{
    /**
     * A null class definition marks a key as deleted and invalid.
     */
    public static final ClassDef NO_CLASS_DEF = (ClassDef) null;
    public static final long NO_GID = -1;

    private static final String DELETED = "deleted";
    private static final char ID_SEPARATOR = ',';
    private ClassDef myClassDef;
    private long myGID;
    private String distinguishedName;

    /**
     * Group comes first and adaptation last. Example: ("core", "1.0", "grp", "nasda") gives
     * "grp#1.0#core#nasda".
     */
    public static String attributeGroupToNasdaAspect(
            final String adaptation, final String release, final String attributeGroup, final String nasda) {
        return attributeGroup + HASH_SEPARATOR
                + release + HASH_SEPARATOR
                + adaptation + HASH_SEPARATOR
                + nasda;
    }

    // create an aspect name for an attribute group with the given ids
    public static String attributeGroupToAspect(
              final String adaptation,
              final String release,
              final String attributeGroup) {
        // Example: ("core", "1", "grp") gives "grp#1#core".
        return attributeGroup + HASH_SEPARATOR + release + HASH_SEPARATOR + adaptation;
      }

      /**
     * Return the key instance created from the argument string.
    */
    // basically, we have the string value separated by separator
    public static DomainEntityKey instance(final String identifier)
    {
        // Parses "gid,adaptationId,release,modelId" or "gid,deleted", the forms written by
        // stringify. Input with no comma, too few commas, or a non-numeric GID throws.
        int from = 0;
        int to = identifier.indexOf(ID_SEPARATOR);
        long gid = Long.parseLong(identifier.substring(from, to));

        // rest are MofKey or deleted
        ClassDef clazz = NO_CLASS_DEF;  // for deleted case
        from = to + 1;  // adjust parsing index past separator

        // "deleted" counts only when it directly follows the first comma.
        if (identifier.indexOf(DELETED) != from)
        {
        	String adaptationId, adaptationRelease, modelId;
        	to = identifier.indexOf(ID_SEPARATOR, from);
        	adaptationId = identifier.substring(from, to);

        	from = to + 1;
            to = identifier.indexOf(ID_SEPARATOR, from);
            adaptationRelease = identifier.substring(from, to);

            from = to + 1;
            to = identifier.length();
            // The model id is everything after the third comma, so it may itself contain commas.
            modelId = identifier.substring(from, to);

            clazz = MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, modelId);
        }

        return new MofKey(clazz, gid);
    }

    /**
     * Same format and failures as instance(String). The distinguished name is stored on the key
     * unparsed.
     */
    public static DomainEntityKey instance(final String identifier, final String distinguishedName) {
    	int from = 0;
        int to = identifier.indexOf(ID_SEPARATOR);
        long gid = Long.parseLong(identifier.substring(from, to));
        // rest are MofKey or deleted
        ClassDef clazz = NO_CLASS_DEF;  // for deleted case
        from = to + 1;  // adjust parsing index past separator

        if (identifier.indexOf(DELETED) != from) {
        	String adaptationId, adaptationRelease, modelId;
        	to = identifier.indexOf(ID_SEPARATOR, from);
        	adaptationId = identifier.substring(from, to);

        	from = to + 1;
            to = identifier.indexOf(ID_SEPARATOR, from);
            adaptationRelease = identifier.substring(from, to);

            from = to + 1;
            to = identifier.length();
            modelId = identifier.substring(from, to);

            clazz = MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, modelId);
        }
        return new MofKey(clazz, gid, distinguishedName);
    }

    // defaults for aspect name creation
    static String attributeGroupToAspect(
          final String adaptation,
          final String attributeGroup) {
        // Default release "1": ("a", "g") gives "g#1#a".
        return attributeGroupToAspect(adaptation, "1", attributeGroup);
    }

    static String attributeGroupToNasdaAspect(
            final String adaptation,
            final String attributeGroup) {
        // Defaults: release "1.0" and suffix "nasda", giving "g#1.0#a#nasda".
        return attributeGroupToNasdaAspect(adaptation, "1.0", attributeGroup, "nasda");
    }

    static String coreAttributeGroupToAspect(
          final String attributeGroup) {
        return attributeGroupToAspect("core", attributeGroup);
    }
    /**
     * Compile-time constant, so declaring it after the methods that use it has no effect.
     */
    private static final String HASH_SEPARATOR = "#";

    static String coreAttributeGroupToNasdaAspect(
            final String attributeGroup) {
        // Example: "g" gives "g#1.0#com.jalrorio.netact.nasda.common#nasda".
        return attributeGroupToNasdaAspect("com.jalrorio.netact.nasda.common", attributeGroup);
    }


    /**
     * Create a MofKey with the specified ClassDef and GID.
     */
    public MofKey(final ClassDef clazz, final long gid)
    {
        super();

        myClassDef = clazz;
        myGID = gid;
    }

    /**
     * Creates a light MofKey.
     * @param classDef the ClassDef
     * @param gid gid
     * @param distinguishedName dn
     */
    public MofKey(final ClassDef classDef, final long gid, final String distinguishedName) {
        this(classDef, gid);
        setDistinguishedName(distinguishedName);
    }

     /**
     * Keys are equal when their GIDs are equal.
     */
    public boolean equals(final Object  object)
    {
        // Equality and hashCode use only the GID. Keys with the same GID but different or missing
        // class definitions are equal. Keep the two methods in step.
        boolean equal = this == object;

        if (!equal && object instanceof MofKey)
        {
            MofKey key = (MofKey) object;
            equal = myGID == key.myGID;
        }

        return equal;
    }

    /**
     * Get the adaptation id.
     * @return the id
     */
    public String getAdaptationId()
    {
        // A deleted key returns this fixed text instead of throwing.
        return isValid() ? this.getClassDef().getAdaptation().getId() : "O2ML Key Not Supported";
    }

    /**
     * Get the adaptation release.
     * @return the release
     */
    public String getAdaptationRelease()
    {
        return isValid() ? this.getClassDef().getAdaptation().getRelease() : "O2ML Key Not Supported";
    }

    /**
     * Get the ClassDef.
     * @return the class definition
     */
    public ClassDef getClassDef()
    {
        return myClassDef;
    }

     /**
     * Get the class definition id.
     * @return the id
     */
    public String getClassDefId()
    {
        return isValid() ? this.getClassDef().getId() : "O2ML Key Not Supported";
    }

    public long getGid()
    {
        return myGID;
    }

    /**
     * Get the domain entity key.
     * @return the domain entity key
     */
    public String[] getKeys()
    {
        // A deleted key yields an empty array. Otherwise there is one element, the GID in decimal.
        return isValid() ?  new String[]{ String.valueOf(getGid()) } : new String[0];
    }

    /**
     * Get the MF O2mlKey equivalent.
     * @return the O2mlKey
     */
    public O2mlKey getO2mlKey()
    {
        return this;
    }

    public int hashCode()
    {
        return createHashCode(myGID);
    }

    /**
     * Is the object deleted.
     * @return true if deleted
     */
    public boolean isDeleted()
    {
        // isDeleted is the exact negation of isValid, isManagedObject and isLightweightObject; all
        // four test only the class definition.
        return myClassDef == NO_CLASS_DEF;
    }

    /**
     * Is the object lightweight.
     * @return true if lightweight
     */
    public boolean isLightweightObject()
    {
        return myClassDef != NO_CLASS_DEF;
    }

    /**
     * Is the object managed.
     * @return true if managed
     */
    public boolean isManagedObject()
    {
        return myClassDef != NO_CLASS_DEF;
    }

    public boolean isValid()
    {
        return this.getClassDef() != NO_CLASS_DEF;
    }

    /**
     * Setting null makes the key deleted, and setting a definition makes it valid again. Equality
     * is unaffected.
     */
    public void setClassDef(ClassDef classDef) {
        myClassDef = classDef;
    }

    public String stringify()
    {
        // Inverse of instance(String). GID 42 gives "42,a,r,m" with a class definition keyed a, r,
        // m, or "42,deleted" without one.
        return myClassDef != null
        ? Long.toString(myGID) + ID_SEPARATOR  +
        myClassDef.getModelElementKey().getAdaptationId() + ID_SEPARATOR + myClassDef.getModelElementKey().getAdaptationRelease() + ID_SEPARATOR + myClassDef.getModelElementKey().getId()
        : Long.toString(myGID) + ID_SEPARATOR + DELETED;
    }

    public String toString()
    {
        // This ":" form is not accepted by instance; use stringify for round trips.
        return String.valueOf(getGid()) + ":" + getClassDef();
    }

    /**
     * @return the dn
     */
    public String getDistinguishedName() {
        return distinguishedName;
    }

    /**
     * @param distinguishedName the dn to set
     */
    public void setDistinguishedName(final String distinguishedName) {
        this.distinguishedName = distinguishedName;
    }

}
