/*
 * Represents one MO class definition as a handle whose identity comes from an MOClassDefKey, while
 * its descriptive Content (vendor, annotations, instance parameter, parameter container) is
 * attached separately. Instances are made through getInstance, which lets the resolver choose the
 * object before the content is set on it. Every accessor that needs content goes through
 * getContent, which asks the resolver to load the adaptation factory when no content has been set
 * yet. Serialization writes the resolver, key and content explicitly, because the content field is
 * transient.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.NoSuchMetadataException;
import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.SpecialParameter;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collection;

public final class MOClassDefImpl implements MOClassDef {

    /**
     * These key-derived getters need no content, so they never trigger loading or throw
     * NoSuchMetadataException.
     */
    public String getAdaptationId() {
        return myMocDefKey.getAdaptationDefKey().getAdaptationId();
    }

    public String getAdaptationVersion() {
        return myMocDefKey.getAdaptationVersion();
    }

    public String getClassAbbreviation() {
        return myMocDefKey.getClassAbbreviation();
    }

    public MOClassKey getClassKey() {
        return myMocDefKey.getClassKey();
    }

    public MOClassDef.Key getKey() {
        return myMocDefKey;
    }

    /**
     * From here on each accessor reads getContent, so it may load the adaptation factory and may
     * throw NoSuchMetadataException.
     */
    public String getVendor() {
        return getContent().getVendor();
    }

    public boolean supportsInstanceGeneration() {
        return getContent().supportsInstanceGeneration();
    }

    public ParameterContainerDef getParameterContainerDef() {
        return getContent().getParameterContainerDef();
    }

    public Collection<ParameterDef> getParameterDefs() {
        return getParameterContainerDef().getParameterDefs();
    }

    public boolean hasParameter(String parName) {
        return getContent().hasParameter(parName);
    }

    public ParameterDef getParameterDef(String parName) throws NoSuchParameterException {
        try {
            return getContent().getParameterDef(parName);
        } catch (NoSuchParameterException e) {
            throw new NoSuchParameterException(parName, this);
        }
    }

    public Collection<String> getParameterNames() {
        return getParameterContainerDef().getParameterNames();
    }

    public int parameterCount() {
        return getParameterContainerDef().parameterCount();
    }

    public Annotation getAnnotation(String name) {
        return getAnnotationMap().getAnnotation(name);
    }

    public Collection<Annotation> getAnnotations() {
        return getAnnotationMap().getAnnotations();
    }

    public boolean hasAnnotation(String name) {
        return getAnnotationMap().hasAnnotation(name);
    }

    //---------- non API ----------

    public static MOClassDefImpl getInstance(MOClassDefKey key, Content content, AdaptationFactoryResolver resolver) {
        // The resolver may return a different instance than the one just built; the content is
        // then assigned to whichever object it returned.
        MOClassDefImpl mocDef = new MOClassDefImpl(key, resolver);
        mocDef = resolver.resolve(mocDef);
        mocDef.myContent = content;
        return mocDef;
    }

    public MOClassDefKey getMOClassDefKey() {
        return myMocDefKey;
    }

    /**
     * Equality and hash use only the key, so two instances with the same key but different content
     * compare equal.
     */
    public boolean equals(Object o) {
        return o == this

                || o instanceof MOClassDefImpl && myMocDefKey.equals(((MOClassDefImpl) o).myMocDefKey);
    }

    public int hashCode() {
        return myMocDefKey.hashCode();
    }

    public String toString() {
        return myMocDefKey.toString();
    }

    public Content getContent() {
        // A null content means none is attached yet; this unlocked read is a fast path, and the
        // synchronized doGetContent handles loading.
        return myContent != null ? myContent : doGetContent();
    }

    /**
     * The order must match doReadObject: resolver, key, content. Content is written here
     * explicitly because the transient field is dropped by default serialization.
     */
    void doWriteObject(ObjectOutputStream out) throws IOException {
        out.writeObject(myResolver);
        out.writeObject(myMocDefKey);
        out.writeObject(myContent);
    }

    static MOClassDefImpl doReadObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        AdaptationFactoryResolver resolver = (AdaptationFactoryResolver) in.readObject();
        MOClassDefKey key = (MOClassDefKey) in.readObject();
        Content content = (Content) in.readObject();
        // Going through getInstance lets the resolver pick the instance and then reattaches the
        // content that was read.
        return getInstance(key, content, resolver);
    }

    public static final class Content implements Serializable, TextBuffer.Writable {

        public String getVendor() {
            return myVendor;
        }

        public AnnotationMap getAnnotationMap() {
            return myAnnotations;
        }

        public boolean supportsInstanceGeneration() {
            return mySupportsInstanceGeneration;
        }

        public ParameterContainerDef getParameterContainerDef() {
            return myParContainer;
        }

        public boolean hasParameter(String parName) {
            // Special parameter names count as present in every class, even when the container is
            // empty.
            return SpecialParameter.isSpecialParameter(parName) || myParContainer.hasParameter(parName);
        }

        public ParameterDef getParameterDef(String parName) throws NoSuchParameterException {
            // check special parameters
            ParameterDef parDef = SpecialParameter.getSpecialParameter(parName);
            if (parDef != null) {
                if (parDef == SpecialParameter.OBJECT_INSTANCE_PARDEF && myInstanceDef != null) {
                    parDef = myInstanceDef;
                }
            } else {
                parDef = myParContainer.getParameterDef(parName);
            }
            return parDef;
        }

        public boolean equals(Object o) {
            return o == this

                    || o instanceof Content && equalsInstance((Content) o);
        }

        public int hashCode() {
            // Only the container is hashed. Equal contents always have equal containers, so this
            // agrees with equals while skipping the other fields.
            return myParContainer.hashCode();
        }

        public String toString() {
            return TextBuffer.toString(this);
        }

        public void appendTo(TextBuffer buf) {
            // The instance, annotations and parameters entries are written only when present, so
            // an empty container adds no parameters section.
            Stringifier s = new Stringifier(MOClassDef.class, Stringifier.Format.SEPARATE_LINES);
            s.setName("vendor");
            s.add(myVendor);
            if (myInstanceDef != null) {
                s.setName("instance");
                s.add(myInstanceDef);
            }
            s.setName("supportsInstanceGeneration");
            s.add(mySupportsInstanceGeneration);
            if (myAnnotations.hasAnnotations()) {
                s.setName("annotations");
                s.add(myAnnotations.getAnnotations());
            }
            if (myParContainer.parameterCount() > 0) {
                s.setName("parameters");
                s.add(myParContainer);
            }
            s.appendTo(buf);
        }

        public Content(String vendor, AnnotationMap annotations, ParameterDef instanceDef, boolean supportIdGen, ParameterContainerDefImpl pcDef) {
            // Vendor and instance definition may be null, and equalsInstance compares them
            // null-safely. Annotations must not be null. A null container becomes the shared empty
            // container, so later container calls need no null checks.
            ValidateArgument.notNull(annotations);
            myVendor = vendor;
            myAnnotations = annotations;
            myInstanceDef = instanceDef;
            mySupportsInstanceGeneration = supportIdGen;
            myParContainer = pcDef != null ? pcDef : ParameterContainerDefImpl.EMPTY_PAR_CONTAINER_DEF;
        }

        private boolean equalsInstance(Content b) {
            return (myVendor == null ? b.myVendor == null : myVendor.equals(b.myVendor))

                    && myAnnotations.equals(b.myAnnotations)

                    && (myInstanceDef == null ? b.myInstanceDef == null : myInstanceDef.equals(b.myInstanceDef))

                    && mySupportsInstanceGeneration == b.mySupportsInstanceGeneration

                    && myParContainer.equals(b.myParContainer);
        }

        private static final long serialVersionUID = 2L;

        private final String myVendor;

        private final AnnotationMap myAnnotations;
        private final ParameterDef myInstanceDef;
        private final boolean mySupportsInstanceGeneration;
        private final ParameterContainerDefImpl myParContainer;

    }

    private MOClassDefImpl(MOClassDefKey key, AdaptationFactoryResolver resolver) {
        ValidateArgument.notNull(key);
        ValidateArgument.notNull(resolver);
        myMocDefKey = key;
        myResolver = resolver;
    }

    private synchronized Content doGetContent() {
        // Loading is relied on to set myContent. If it is still null afterwards, the key has no
        // metadata. Because the method is synchronized, concurrent first accesses to the same
        // instance load one at a time.
        myResolver.loadAdaptationFactory();
        if (myContent == null) {
            throw new NoSuchMetadataException(myMocDefKey);
        }
        return myContent;
    }

    private AnnotationMap getAnnotationMap() {
        return getContent().getAnnotationMap();
    }

    /**
     * Default deserialization leaves myContent null. The resolver decides which instance is
     * returned in place of the one just read.
     */
    private Object readResolve() throws ObjectStreamException {
        return myResolver.resolve(this);
    }

    private static final long serialVersionUID = 1L;

    private final AdaptationFactoryResolver myResolver;
    private final MOClassDefKey myMocDefKey;
    /**
     * Carried across serialization only by doWriteObject and doReadObject. It stays null until
     * getInstance assigns content.
     */
    private transient Content myContent;

}
