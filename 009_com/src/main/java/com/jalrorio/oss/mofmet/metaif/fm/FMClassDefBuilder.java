/*
 * Turns one ObjectClassDef into a ClassDefImpl in the two steps that MetadataBuilder.execute
 * drives. First createMetadataObject builds the object from the adaptation key and the class type.
 * Then execute stores it in the build context. Only after that does setAttributes attach the
 * adaptation and the presentation name. Because storing comes before setAttributes, a later
 * execute call with the same input returns this same object.
 */
package com.jalrorio.oss.mofmet.metaif.fm;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.impl.MetaModelImpl;
import com.nokia.oss.mofmet.metaif.util.MetadataBuilder;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * FM ClassDef Builder.
 *
 */
public class FMClassDefBuilder extends MetadataBuilder {

    private static final Logger LOGGER = Logger.getLogger(FMClassDefBuilder.class.getName());

    /**
     * {@inheritDoc } Note: It does not set the attributes.
     * Use {@link #setAttributes} to set the attributes.
     * @param input ObjectClassDef instance.
     * @return ClassDef instance.
     */
    @Override
    protected Object createMetadataObject(final Object input) {
        // A null input fails this instanceof test, so it also ends in the IllegalArgumentException
        // below.
        if (input instanceof ObjectClassDef) {
            ObjectClassDef classDef = (ObjectClassDef) input;
            LOGGER.log(Level.FINE, "MOFDMIF0026: ObjectClassDef : " + classDef.getClassAbbreviation());
            // Key fields are adaptation id, adaptation release and class abbreviation, the same
            // triple used for MetaModel lookups.
            ModelElementKey key = new ModelElementKey(classDef.getAdaptationId(),
                    classDef.getAdaptationRelease(), classDef.getClassAbbreviation());
            // The type defaults to CONFIGURATOR. It becomes FM only when the source equals
            // ObjectClassSource.FM, so a null or any other source keeps CONFIGURATOR.
            ClassDef.Type type = ClassDef.Type.CONFIGURATOR;
            if (ObjectClassSource.FM.equals(classDef.getObjectClassSource())) {
                type = ClassDef.Type.FM;
            }
            return new ClassDefImpl(key, type);
        } else {
            // The warning is logged before the exception is thrown, so the rejected class name
            // appears in the log even if the caller swallows the exception.
            LOGGER.log(Level.WARNING, "MOFDMIF0027: Could not create a metadata Object, Reason : Object is not an instance of "
                    + ObjectClassDef.class.getName());
            throw new IllegalArgumentException("Object is not an instance of " + ObjectClassDef.class.getName());
        }
    }

    /**
     * {@inheritDoc }.
     *
     * Set Adaptation and Class Abbreviation available in ObjectClassDef to
     * ClassDef.
     *
     * @param input ObjectClassDef
     * @param metadata ClassDef
     */
    @Override
    protected void setAttributes(Object input, Object metadata) {
        // Both casts hold when called through execute, which passes the same input that
        // createMetadataObject accepted and the ClassDefImpl it returned.
        ClassDefImpl classDef = (ClassDefImpl) metadata;
        ObjectClassDef moClassDef = (ObjectClassDef) input;
        MetaModelImpl model = (MetaModelImpl) MetaModel.getDefault();
        // The adaptation is obtained through the default model together with the source's
        // latest-release flag, rather than being built here.
        Adaptation adaptation = model.createAdaptation(moClassDef.getAdaptationId(),
                moClassDef.getAdaptationRelease(), moClassDef.isLatestRelease());
        classDef.setAdaptation(adaptation);
        // The presentation is the class abbreviation, the same value that went into the key.
        classDef.setPresentation(moClassDef.getClassAbbreviation());
        LOGGER.log(Level.FINE, "MOFDMIF0028: ClassDef Attributes - Class :"
                + classDef.getObjectClassAbbreviation()
                + ", Adaptation Id : " + adaptation.getId());
    }
}
