/*
 * Models one metadata class as a node in a class graph, holding its own key plus the keys of its
 * immediate parents and children. Every key is a NodeKey built from a class definition's
 * adaptation id, adaptation release and class abbreviation, so nodes point to each other by value,
 * not by object reference. A caller builds the node from a definition and then fills in the edges
 * with addParent and addChild. Because NodeKey compares by value, adding the same definition twice
 * leaves a single entry.
 */
package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Implements @see {@link ObjectClassNode}.
 * 
 * 
 */
public class ClassNodeImpl
    implements ObjectClassNode
{
    private static final long serialVersionUID = 5256107983704466666L;

    private Key key = null;

    /**
     * Package-private, so other classes in this package can read or replace these sets directly,
     * bypassing addParent and addChild.
     */
    Set<Key> parents = new HashSet<Key>();

    Set<Key> children = new HashSet<Key>();

    public ClassNodeImpl(ObjectClassDef classDef)
    {
        this.key = createKey(classDef);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Key> getChildren()
    {
        // Returns the backing set itself, not a copy, so a caller that adds or removes keys
        // changes this node.
        return this.children;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Key> getParents()
    {
        return this.parents;
    }

    /**
     * Adds an immediate child.
     * 
     * @param moClassDef
     */
    public void addChild(ObjectClassDef moClassDef)
    {
        this.children.add(createKey(moClassDef));
    }

    /**
     * Adds an immediate parent.
     * 
     * @param moClassDef
     */
    public void addParent(ObjectClassDef moClassDef)
    {
        this.parents.add(createKey(moClassDef));
    }

    private Key createKey(ObjectClassDef moClassDef)
    {
        // The definition's adaptation release is stored in the key's adaptationVersion slot. A
        // null definition throws NullPointerException here.
        return new NodeKey(
            moClassDef.getAdaptationId(),
            moClassDef.getAdaptationRelease(),
            moClassDef.getClassAbbreviation());
    }

    public static class NodeKey
        implements Key
    {
        private static final long serialVersionUID = 555266944761798654L;

        /**
         * Constructor.
         * 
         * @param adaptationId
         * @param adaptationVersion
         * @param classAbbr
         */
        public NodeKey(String adaptationId, String adaptationVersion, String classAbbr)
        {
            this.adaptationId = adaptationId;
            this.adaptationVersion = adaptationVersion;
            this.classAbbreviation = classAbbr;
        }

        /*
         * (non-Javadoc)
         * @see com.jalrorio.oss.fm.model.metadata.ObjectClassNode.Key#getAdaptationId()
         */
        @Override
        public String getAdaptationId()
        {
            return adaptationId;
        }

        /*
         * (non-Javadoc)
         * @see com.jalrorio.oss.fm.model.metadata.ObjectClassNode.Key#getAdaptationVersion()
         */
        @Override
        public String getAdaptationVersion()
        {
            return adaptationVersion;
        }

        /*
         * (non-Javadoc)
         * @see com.jalrorio.oss.fm.model.metadata.ObjectClassNode.Key#getClassAbbreviation()
         */
        @Override
        public String getClassAbbreviation()
        {
            return classAbbreviation;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            // Compares exact classes, so a subclass of NodeKey, or another Key implementation with
            // the same three values, is never equal to this key.
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            NodeKey other = (NodeKey) obj;
            // Objects.equals tolerates null fields. Two keys whose abbreviations are both null and
            // whose other fields match count as equal.
            return Objects.equals(adaptationId, other.adaptationId)
                && Objects.equals(adaptationVersion, other.adaptationVersion)
                && Objects.equals(classAbbreviation, other.classAbbreviation);
        }

        @Override
        public int hashCode()
        {
            // Hashes exactly the fields that equals compares, so equal keys land in the same
            // HashSet bucket and duplicates collapse.
            return Objects.hash(adaptationId, adaptationVersion, classAbbreviation);
        }

        @Override
        public String toString()
        {
            // For example, id "A", version "1.0" and abbreviation "XYZ" print as "[A, 1.0, XYZ]",
            // and a null field prints as "null".
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(adaptationId);
            builder.append(", ");
            builder.append(adaptationVersion);
            builder.append(", ");
            builder.append(classAbbreviation);
            builder.append("]");
            return builder.toString();
        }

        private final String adaptationId;

        private final String adaptationVersion;

        private final String classAbbreviation;

    }

    @Override
    public String toString()
    {
        // Builds the same bracketed form as NodeKey.toString from this node's key. The constructor
        // always assigns that key, though it may still be null if createKey ever returned null.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(key.getAdaptationId());
        builder.append(", ");
        builder.append(key.getAdaptationVersion());
        builder.append(", ");
        builder.append(key.getClassAbbreviation());
        builder.append("]");
        return builder.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.jalrorio.oss.fm.model.metadata.ObjectClassNode#getKey()
     */
    @Override
    public Key getKey()
    {
        return key;
    }

}
