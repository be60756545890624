/*
 * Represents one asymmetric relationship as a pair of linked definitions: a forward one, named by
 * the key, and a reverse one that swaps the source and target classes. Both are built by the
 * subclass factory methods through init. Their shared data (class keys, roles, annotations,
 * cardinalities) sits in a transient ContentBase. That content is supplied through setContent or
 * fetched lazily through the resolver on first access. Serialization writes the pair and its
 * content as two separate objects.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.CommonModelException;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryResolver;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipKey;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A lazily resolved representation for an asymmetric {@link Relationship}. Basically it encapsulates two
 * {@link RelationshipDef} instances.
 */
public abstract class RelDefPair implements Serializable {
    /**
     * Prefixed to the key's text to name the reverse side when it has no source role.
     */
    static final char REVERSE_PREFIX = '^';

    private final RelationshipKey myRelKey;
    private final AdaptationFactoryResolver myResolver;

    /**
     * These fields are transient, so they are not stored with the pair. Content travels separately
     * through write and read.
     */
    private transient ContentBase myContent;
    private transient RelationshipDefBase myTgtRel;
    private transient RelationshipDefBase mySrcRel;

    private static final long serialVersionUID = 1L;

    /**
     * Identifies the relationship for which this is the pair.
     */
    public final RelationshipKey getKey() {
        return myRelKey;
    }

    /**
     * Getter for the targetRelationshipDef property.
     */
    public final RelationshipDefBase getTargetRelationshipDef() {
        return myTgtRel;
    }

    /**
     * Getter for the sourceRelationshipDef property.
     */
    public final RelationshipDefBase getSourceRelationshipDef() {
        return mySrcRel;
    }

    @Override
    public String toString() {
        return myRelKey.toString();
    }
    /**
     * The content must be written after the pair, in the same order read expects. getContentBase
     * may trigger lazy loading before it is written.
     */
    public static void write(ObjectOutputStream out, RelDefPair rel) throws IOException {
        out.writeObject(rel);
        out.writeObject(rel.getContentBase());
    }
    /**
     * Deserialization does not run this class's constructor, so the two definitions stay null
     * until init runs again through resolve.
     */
    public static RelDefPair read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        RelDefPair rel = (RelDefPair) in.readObject();
        rel.setContent((ContentBase) in.readObject());
        return rel;
    }

    static class ContentBase implements Serializable {
        final MOClassKey srcMocKey;
        final MOClassKey tgtMocKey;
        final String tgtRole;
        final String srcRole;
        final AnnotationMap tgtAnnotations; // could be null
        final AnnotationMap srcAnnotations; // could be null
        final int tgtMaxCardinality;
        final int srcMaxCardinality;

        private static final long serialVersionUID = 1L;

        /**
         * Only the target role is required, and it is interned. A null source role makes the
         * reverse side use a generated name.
         */
        public ContentBase(MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole,
                AnnotationMap tgtAnnotations, AnnotationMap srcAnnotations, int tgtMaxCardinality, int srcMaxCardinality) {
            ValidateArgument.notNull(tgtRole);
            this.srcMocKey = srcMocKey;
            this.tgtMocKey = tgtMocKey;
            this.tgtRole = tgtRole.intern();
            this.srcRole = srcRole;
            this.tgtAnnotations = tgtAnnotations;
            this.srcAnnotations = srcAnnotations;
            this.tgtMaxCardinality = tgtMaxCardinality;
            this.srcMaxCardinality = srcMaxCardinality;
        }
    }

    /**
     * Forward side: its source is the key's class, its target comes from the content, and its
     * annotations and cardinality come from the target-side fields.
     */
    abstract class TargetRelDefBase extends RelationshipDefBase {

        private static final long serialVersionUID = 1L;

        @Override
        final String getDefinedName() {
            return myRelKey.getName();
        }

        @Override
        AnnotationMap getAnnotationMap() {
            return getContentBase().tgtAnnotations;
        }

        @Override
        public final String getName() {
            return getDefinedName();
        }

        @Override
        RelationshipBase getReverseRelationship() {
            return mySrcRel;
        }

        @Override
        public MOClassKey getSourceClassKey() {
            return myRelKey.getClassKey();
        }

        @Override
        public MOClassKey getTargetClassKey() {
            return getContentBase().tgtMocKey;
        }

        @Override
        public boolean isReverseRelationship() {
            return false;
        }

        @Override
        public int getCardinality() {
            return getContentBase().tgtMaxCardinality;
        }
    }

    /**
     * Reverse side: the source and target classes are swapped relative to the forward side, and
     * the source-side annotations and cardinality are used.
     */
    abstract class SourceRelDefBase extends RelationshipDefBase {

        private static final long serialVersionUID = 1L;

        @Override
        final String getDefinedName() {
            return getContentBase().srcRole;
        }

        @Override
        AnnotationMap getAnnotationMap() {
            return getContentBase().srcAnnotations;
        }

        @Override
        public final String getName() {
            String name = getDefinedName();
            // With no defined source role, the name is '^' followed by the key's toString, which
            // keeps it distinct from the forward name.
            if (name == null) {
                name = REVERSE_PREFIX + myRelKey.toString();
            }
            return name;
        }

        @Override
        RelationshipBase getReverseRelationship() {
            return myTgtRel;
        }

        @Override
        public MOClassKey getSourceClassKey() {
            return getContentBase().tgtMocKey;
        }

        @Override
        public MOClassKey getTargetClassKey() {
            return myRelKey.getClassKey();
        }

        @Override
        public boolean isReverseRelationship() {
            return true;
        }

        @Override
        public int getCardinality() {
            return getContentBase().srcMaxCardinality;
        }
    }

    RelDefPair(RelationshipKey relKey, AdaptationFactoryResolver resolver) {
        ValidateArgument.notNull(relKey);
        ValidateArgument.notNull(resolver);
        myRelKey = relKey;
        myResolver = resolver;
        // init calls the abstract factories before any subclass constructor body has run, so those
        // factories must not depend on subclass fields.
        init();
    }

    final void setContent(ContentBase content) {
        ValidateArgument.notNull(content);
        myContent = content;
    }

    // will return the new resolved instance, the caller should replace the old reference with this one.
    // when resolved from content, this also handles the resolved relationship initialization
    // when fast resolved by the other relationship direction, this will return itself and must reinitialize relationship.
    final RelDefPair resolve() {
        RelDefPair relDefPair = myResolver.resolve(this);
        // If the resolver returns this same pair, its definitions are rebuilt. Otherwise the
        // caller must switch to the returned instance.
        if (relDefPair == this) {
            init();
        }
        return relDefPair;
    }

    void init() {
        myTgtRel = newTargetRelDef();
        mySrcRel = newSourceRelDef();
    }

    abstract TargetRelDefBase newTargetRelDef();

    abstract SourceRelDefBase newSourceRelDef();

    /**
     * The fast path reads the field without locking; only the loading path is synchronized.
     */
    final ContentBase getContentBase() {
        return myContent != null ? myContent : doGetContent();
    }

    private synchronized ContentBase doGetContent() {
        // Loading is relied on to fill myContent. If it is still null afterwards, the relationship
        // is treated as invalid.
        myResolver.loadAdaptationFactory();
        if (myContent == null) {
            throw new CommonModelException("Invalid relationship " + myRelKey);
        }
        return myContent;
    }
}
