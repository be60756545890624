package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.AmbiguousMOClassException;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassTree;
import com.jalrorio.oss.nasda.access.model.metadata.util.Metadata;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipFactory;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelationshipFactoryImpl;
import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p> Implementation of {@link AdaptationFactory}, which allows one to
 * resolve {@link MOClassKey class keys} with class definitions/objects that are
 * made available via {@link AdaptationDef adaptation definitions}.
 *
 * @see AdaptationDef
 * @see MOClassKey
 */

public class AdaptationFactoryImpl
    implements AdaptationFactory, Serializable
{
    /**
     * <p> Returns the adaptation definition given the adaptation identifier and
     * (optionally) the adaptation version.
     *
     * <p> This method returns null if the adaptation does not exist.
     *
     * @param adaptId The adaptation identifier, which must not be null or empty.
     * @param adaptVersion The optional adaptation version, may be null.
     */

    public AdaptationDef getAdaptationDef(final String adaptId, final String adaptVersion)
    {
        // Returns null when the group is unknown. Choosing a version, including a null version, is
        // left to the group.
        AdaptationDef adaptDef = null;
        final AdaptationGroup adaptGroup = getAdaptationGroup(adaptId);

        if (adaptGroup != null)
            adaptDef = adaptGroup.getAdaptationDef(adaptVersion);

        return adaptDef;
    }

    /**
     * <p> Returns an adaptation group, which is a set of adaptation definition
     * instances with the same adaptation identifier. Returns null if
     * the given adaptation is unknown.
     *
     * @param adaptId The adaptation identifier, which must not be null or empty.
     */

    public AdaptationGroup getAdaptationGroup(final String adaptId)
    {
        ValidateArgument.notEmpty(adaptId);

        return myAdaptGroupById.get(adaptId);
    }

    /** {@inheritDoc} */

    public Collection<AdaptationGroup> getAdaptationGroups()
    {
        return myMetadata.getAdaptationGroups();
    }

    /**
     * <p> Returns the definition of an MO class given its (global) class key
     * (see {@link #getMOClassKey(String)}), using the given adaptation version,
     * which may be null.
     *
     * <p> This method returns null if it can't locate the MO class definition.
     *
     * @param mocKey The key of the class (not null).
     * @param adaptVersion The adaptation version (may be null).
     */

    public MOClassDef getMOClassDef(final MOClassKey mocKey, final String adaptVersion)
    {
        MOClassDef mocDef = null;

        final AdaptationDef adaptDef = getAdaptationDef(mocKey.getAdaptationId(), adaptVersion);

        if (adaptDef != null)
            mocDef = adaptDef.getMOClassDef(mocKey);

        return mocDef;
    }

    /**
     * <p> Returns the latest supported definition of an MO class given its (global) class
     * key (see {@link #getMOClassKey(String)}), as provided by the adaptation group
     * of the class.
     *
     * <p> This method returns null if it can't locate the MO class definition.
     *
     * @param mocKey The key of the class (not null).
     */

    public MOClassDef getLatestSupportedMOClassDef(final MOClassKey mocKey)
    {
        MOClassDef mocDef = null;
        final AdaptationGroup adaptGroup = getAdaptationGroup(mocKey);

        if (adaptGroup != null)
        {
            mocDef = adaptGroup.getLatestSupportedMOClassDef(mocKey);
        }

        return mocDef;
    }

    public Set<MOClassKey> getMOClassKeys()
    {
        return myMocKeys;
    }

    /**
     * <p> Returns the (globally unique) key of a data model class provided by
     * any adaptation, given its <i>qualified MO class abbreviation</i>. It must
     * match either of the following forms:
     *
     * <ul>
     *    <li> <i>mocAbbr</i>: If a unique MO class definition exists
     *         across all adaptations
     *    <li> <i>adapt-id</i>:<i>mocAbbr</i>: If the MO class definition
     *         belongs to the given adaptation
     * </ul>
     *
     * @param qMocAbbr The qualified class abbreviation (must not be null).
     * @return The MO class key or null, if the MO class definition doesn't exist.
     *
     * @throws AmbiguousMOClassException If it's needed to determine the
     *                                   adaptation identifier, but the MO class is provided by more than
     *                                   one adaptation.
     * @throws IllegalArgumentException  If any of the passed arguments are invalid.
     */

    public MOClassKey getMOClassKey(final String qMocAbbr)
    {
        ValidateArgument.notEmpty(qMocAbbr);

        MOClassKey mocKey = null;
        // Only the first colon splits the name. "ADP:CELL" gives adaptId "ADP" and mocAbbr "CELL";
        // "A:B:C" gives "A" and "B:C"; ":CELL" and "ADP:" are rejected below.
        final int posSeparator = qMocAbbr.indexOf(':');

        if (posSeparator == -1)
        {
            // case <mocAbbr>

            final List<MOClassKey> mocKeys = myMocKeyByMocAbbr.get(qMocAbbr);

            if (mocKeys != null)
            {
                // An abbreviation found in more than one adaptation cannot be resolved without a
                // qualifier. Lists are never empty, because initAdaptGroups creates each one with
                // a single key.
                if (mocKeys.size() != 1)
                    throw new AmbiguousMOClassException(mocKeys);

                mocKey = mocKeys.get(0);
            }
        }
        else if (posSeparator > 0 && posSeparator < qMocAbbr.length() -1)
        {
            // case <adapt-id>:<mocAbbr>

            final String adaptId = qMocAbbr.substring(0, posSeparator);
            final String mocAbbr = qMocAbbr.substring(posSeparator +1);

            final AdaptationGroup adaptGroup = getAdaptationGroup(adaptId);

            if (adaptGroup != null)
                mocKey = adaptGroup.getMOClassKey(mocAbbr);
        }
        else
        {
            throw new IllegalArgumentException("invalid qualified class abbreviation: " + qMocAbbr);
        }

        return mocKey;
    }

    public MOClassTree getMOClassTree()
    {
        return myMocTree;
    }

    public RelationshipFactory getRelationshipFactory()
    {
        return myRelFactory;
    }

    /**
     * Builds a new adaptation factory using the given metadata, while the
     * resolution process is delegated to the given resolver.
     *
     * @param metadata The metadata (mandatory).
     * @param resolver The resolver (mandatory).
     *
     * @throws IllegalArgumentException If any of the specified arguments are invalid or unsupported.
     */

    public AdaptationFactoryImpl(final Metadata metadata, final AdaptationFactoryResolver resolver)
    {
        ValidateArgument.notNull(metadata);
        ValidateArgument.notNull(resolver);

        Collection<AdaptationGroup> adaptGroups = metadata.getAdaptationGroups();
        Collection<RelDefPair> relDefPairs = metadata.getRelDefPairs();

        ValidateArgument.elementsInstanceOf(adaptGroups, AdaptationGroupImpl.class);

        myResolver = resolver;

        // The order of these steps matters. filterRelDefPairs needs myMocKeys from
        // initAdaptGroups, and initRelDefPairs needs both myMocTree and the filtered pairs.
        myMocTree = new MOClassTreeImpl(myResolver);

        initAdaptGroups(adaptGroups);
        relDefPairs = filterRelDefPairs(relDefPairs);
        initRelDefPairs(relDefPairs);

        // Stores the filtered pairs, so getRelDefPairs and the serialized form hold only supported
        // relationships.
        myMetadata = new Metadata(UnmodifiableList.getList(adaptGroups), relDefPairs);

        // Runs last, so the resolver is only handed a fully built factory.
        myResolver.setAdaptationFactory(this);
    }

    @Override
	public String toString()
    {
        final Stringifier s = new Stringifier(AdaptationFactory.class);

        s.add(getAdaptationGroups(), true);

        return s.toString();
    }

    AdaptationFactoryResolver getAdaptationFactoryResolver()
    {
        return myResolver;
    }

    // private methods

    private void initAdaptGroups(final Collection<AdaptationGroup> adaptGroups)
    {
        myAdaptGroupById = new HashMap<String, AdaptationGroup>(32);
        myMocKeyByMocAbbr = new HashMap<String, List<MOClassKey>>(4096);

        final Collection<MOClassKey> allMocKeys = new ArrayList<MOClassKey>(4096);

        for (final AdaptationGroup adaptGroup : adaptGroups)
        {
            final String adaptId = adaptGroup.getAdaptationId();
            final Set<MOClassKey> mocKeys = adaptGroup.getMOClassKeys();

            allMocKeys.addAll(mocKeys);

            // A later group with the same identifier replaces the earlier one in this map.
            myAdaptGroupById.put(adaptId, adaptGroup);

            for (final MOClassKey mocKey : mocKeys)
            {
                final String mocAbbr = mocKey.getClassAbbreviation();

                List<MOClassKey> prevMocKeys = myMocKeyByMocAbbr.get(mocAbbr);

                if (prevMocKeys == null)
                {
                    // The singleton list is immutable. A second key for the same abbreviation
                    // replaces it with an ArrayList copy. For example, "CELL" from A gives [A],
                    // "CELL" from B gives [A, B], and a third is appended.
                    myMocKeyByMocAbbr.put(mocAbbr, Collections.singletonList(mocKey));
                }
                else
                {
                    if (prevMocKeys.size() == 1)
                    {
                        prevMocKeys = new ArrayList<MOClassKey>(prevMocKeys);

                        myMocKeyByMocAbbr.put(mocAbbr, prevMocKeys);
                    }

                    prevMocKeys.add(mocKey);
                }
            }
        }

        // LinkedHashSet keeps the group iteration order and drops repeated keys. The set is
        // wrapped because getMOClassKeys returns it directly.
        myMocKeys = Collections.unmodifiableSet(new LinkedHashSet<MOClassKey>(allMocKeys));
    }

    private void initRelDefPairs(final Collection<RelDefPair> relDefPairs)
    {
        myRelFactory = new RelationshipFactoryImpl(relDefPairs);

        myMocTree.init(myMocKeys, myRelFactory);
    }

    private Collection<RelDefPair> filterRelDefPairs(final Collection<RelDefPair> relDefPairs)
    {
        final Collection<RelDefPair> filteredRelDefPairs = new ArrayList<RelDefPair>(relDefPairs.size());

        for (final RelDefPair relDefPair : relDefPairs)
        {
            final RelationshipDef relDef = relDefPair.getTargetRelationshipDef();

            final MOClassKey srcMocKey = relDef.getSourceClassKey();
            final MOClassKey tgtMocKey = relDef.getTargetClassKey();

            // A pair is kept only when both its source and target classes are supported.
            if (isSupported(srcMocKey) && isSupported(tgtMocKey))
                filteredRelDefPairs.add(relDefPair);
        }

        return filteredRelDefPairs;
    }

    private boolean isSupported(final MOClassKey mocKey)
    {
        // A null key and the ROOT key count as supported, so relationships that use them are never
        // filtered out.
        return (mocKey == null
            || myMocKeys.contains(mocKey)
            || mocKey == MOClassKey.ROOT);
    }

    private AdaptationGroup getAdaptationGroup(final MOClassKey mocKey)
    {
        ValidateArgument.notNull(mocKey);

        return getAdaptationGroup(mocKey.getAdaptationId());
    }

    private void writeObject(final ObjectOutputStream out)
        throws IOException
    {
        // Every field except the resolver is transient. The class tree and metadata go into a
        // separate byte array, written as its length followed by its bytes, and readObject reads
        // them in the same order.
        out.defaultWriteObject();

        final byte[] data = serializeMetadata();

        out.writeInt(data.length);
        out.write(data);
    }

    // special case - metadata are transient and serialized manually

    private void readObject(final ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        final int len = in.readInt();

        final byte[] data = new byte[len];

        in.readFully(data);

        // Restores only the class tree and the metadata; the indexes are rebuilt from them below.
        deserializeMetadata(data);

        // recreate indexes
        initAdaptGroups(myMetadata.getAdaptationGroups());
        // The stored pairs were filtered before serialization, so they are not filtered again
        // here.
        initRelDefPairs(myMetadata.getRelDefPairs());

        // re-adjust resolver (yields circular reference to this instance)
        myResolver.setAdaptationFactory(this);
    }

    private byte[] serializeMetadata()
        throws IOException
    {
        // Initial capacity of 7,000,000 bytes; the stream grows past it when needed.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(7000000);
        final ObjectOutputStream out = new ObjectOutputStream(baos);

        out.writeObject(myMocTree);
        out.writeObject(myMetadata);

        out.flush();

        return baos.toByteArray();
    }

    private void deserializeMetadata(final byte[] data)
        throws IOException, ClassNotFoundException
    {
        final ByteArrayInputStream bais = new ByteArrayInputStream(data);
        final ObjectInputStream in = new ObjectInputStream(bais);

        // Must read the objects in the order serializeMetadata wrote them: class tree first, then
        // metadata.
        myMocTree = (MOClassTreeImpl) in.readObject();
        myMetadata = (Metadata) in.readObject();
    }

    private final AdaptationFactoryResolver myResolver;

    private transient MOClassTreeImpl myMocTree;
    private transient Metadata myMetadata;
    private transient Set<MOClassKey> myMocKeys;
    private transient Map<String, List<MOClassKey>> myMocKeyByMocAbbr;
    private transient Map<String, AdaptationGroup> myAdaptGroupById;
    private transient RelationshipFactory myRelFactory;

    private static final long serialVersionUID = 1L;
}
