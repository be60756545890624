/*
 * Builds NASDA ClassDef metadata from MOClassDef objects for the MetadataBuilder framework.
 * createMetadataObject creates a new ClassDefImpl keyed by adaptation id, adaptation version and
 * class abbreviation. setAttributes then fills in that object's Adaptation and presentation from
 * the same MOClassDef.
 */
package com.jalrorio.oss.mofmet.metaif.nasda;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.util.MetadataBuilder;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NasdaClassDefBuilder extends MetadataBuilder {

    private static final Logger LOGGER = Logger.getLogger(NasdaClassDefBuilder.class.getPackage().getName());

    @Override
    protected Object createMetadataObject(Object t2) {
        // Any other input type is logged as a warning and rejected with IllegalArgumentException,
        // so no metadata object is created for it.
        if (t2 instanceof MOClassDef) {
            MOClassDef moClassDef = (MOClassDef) t2;
            LOGGER.log(Level.FINE, "MOFDMIF0016: MOClassDef - " + moClassDef.getClassAbbreviation());
            final ModelElementKey key = new ModelElementKey(moClassDef.getAdaptationId(),
                    moClassDef.getAdaptationVersion(), moClassDef.getClassAbbreviation());
            return new ClassDefImpl(key, ClassDef.Type.NASDA);
        } else {
           LOGGER.log(Level.WARNING, "MOFDMIF0017: Could not Create a metada Object, Reason : Object is not an instance of '" +
                    MOClassDef.class.getName() +"'.");
            throw new IllegalArgumentException("Object is NOT an instance of '" +
                    MOClassDef.class.getName() +"'");
        }
    }

    @Override
    protected void setAttributes(Object t1, Object t2) {
        final MetaModel metaModel = MetaModel.getDefault();
        // The argument roles are the reverse of their names here: t1 is the NASDA source and t2 is
        // the ClassDefImpl built from it.
        final ClassDefImpl classDef = (ClassDefImpl) t2;
        final MOClassDef moClassDef = (MOClassDef) t1;
        // The adaptation comes from the default meta model, looked up by the MOClassDef's id and
        // version, so adaptations must be loaded into the model before attributes are set.
        final Adaptation adaptation = metaModel.getAdaptation(
                moClassDef.getAdaptationId(), moClassDef.getAdaptationVersion());
        classDef.setAdaptation(adaptation);
        classDef.setPresentation(moClassDef.getClassAbbreviation());
        LOGGER.log(Level.FINE, "MOFDMIF0019: ClassDef Attributes:- Class :"+ classDef.getObjectClassAbbreviation() + ", Adaptation Id : "+ adaptation.getId());
    }
}
