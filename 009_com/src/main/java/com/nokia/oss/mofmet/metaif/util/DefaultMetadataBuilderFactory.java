/*
 * Chooses a MetadataBuilder from the runtime type of the source object. MOClassDef maps to
 * NasdaClassDefBuilder and ObjectClassDef to FMClassDefBuilder. Both are obtained through
 * getMetadataBuilderInstance, which keeps one builder per class for each factory.
 */
package com.nokia.oss.mofmet.metaif.util;

import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.mofmet.metaif.fm.FMClassDefBuilder;
import com.jalrorio.oss.mofmet.metaif.nasda.NasdaClassDefBuilder;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import org.openide.util.NbBundle;

/**
 * Default implementation of MetadataBuilderFactory, this implementation
 * is responsible for providing MetadataBuilder to build various
 * ClassDef instances.
 *
 */
public class DefaultMetadataBuilderFactory extends MetadataBuilderFactory {

    @Override
    public MetadataBuilder getBuilder(Object object) {
        // Checks run in order, and the first matching type picks the builder.
        if (object instanceof MOClassDef) {
            Class builderClass = NasdaClassDefBuilder.class;
            return getMetadataBuilderInstance(builderClass);
        } else if (object instanceof ObjectClassDef) {
            Class builderClass = FMClassDefBuilder.class;
            return getMetadataBuilderInstance(builderClass);
        }

        // For any other type the message comes from the bundle key with the class name filled in.
        // A null object fails both checks, so getClass() throws NullPointerException.
        final String message
                = NbBundle.getMessage(DefaultMetadataBuilderFactory.class, "DefaultMetadataBuilderFactory.NoBuilder", object.getClass().getName());
        throw new IllegalArgumentException(message);
    }
}
