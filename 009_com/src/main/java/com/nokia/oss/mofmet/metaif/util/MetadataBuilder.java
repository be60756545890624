package com.nokia.oss.mofmet.metaif.util;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.impl.MetaModelImpl;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.Collection;
import java.util.Iterator;

/**
 * This abstract class holds the generic operations of building metadata, this
 * operation is split into two steps
 * <ul>
 * <li>creating a metadata type object (ClassDef or similar),</li>
 * <li>setting its attributes using the information provided by the
 * source metadata type object (MOClassDef or similar).</li>
 * </ul>
 * 
 * Concrete implementation of a metadata builder will provide the specific
 * implementation for creating and setting metadata type objects for a source
 * metadata object.
 *
 */
public abstract class MetadataBuilder {
    /**
     * Null until setContext runs, and execute needs it. Obtain builders through
     * MetadataBuilderContext.getBuilder, which sets it.
     */
    private MetadataBuilderContext context;

    /**
     * Constructs a builder.
     */
    protected MetadataBuilder() {
    }

    /**
     * Execute the builder with the given source object. An object already
     * built for the same input in the context is returned as is.
     * 
     * @param input to be used to create and set attributes in the metadata
     * object.
     * 
     * @return a metadata type instance (ClassDef or similar).
     */
    private Object execute(Object input) {
        // Looking up the context first means each source object is built at most once per context.
        // Repeated input returns the same instance.
        Object co = this.context.getStored(input);
        if (co != null) {
            return co;
        }

        co = createMetadataObject(input);
        // Stored before setAttributes, so a lookup for the same input made during setAttributes
        // already finds this object. If setAttributes throws, the partly set object stays stored
        // and is returned later.
        this.context.store(input, co);
        setAttributes(input, co);

        return co;
    }

    /**
     * This method is used to create metadata type objects (ClassDef or similar)
     * from the given input.
     * 
     * @param input source object that would be used in the creation of
     * metadata object.
     * 
     * @return a new instance of metadata.
     */
    protected abstract Object createMetadataObject(Object input);
    
    /**
     * Set the metadata attributes with the information available in architecture objects
     * 
     * @param input source object that has the information used while creating
     * a metadata object.
     * @param metadata the metadata object whose attributes are set.
     */
    protected abstract void setAttributes(Object input, Object metadata);

    
    /**
     * Set the context.
     * @param context Build context.
     */
    void setContext(MetadataBuilderContext context) {
        this.context = context;
	}


    /**
     * Build ClassDef from list of MOClassDef's.
     * @param moClassDefs 
     */
    public static void buildNasdaMetadata(MetadataBuilderContext context, Collection<MOClassDef> moClassDefs) {
        // The default MetaModel must be a MetaModelImpl or the add cast fails. An input already
        // built in this context is added again as its stored object.
        MetaModel model = MetaModel.getDefault();
        Iterator<MOClassDef>iterator = moClassDefs.iterator();

	while (iterator.hasNext()) {
            MOClassDef classDefNasda = iterator.next();

            // Get the builder.
            MetadataBuilder coBuilder = context.getBuilder(classDefNasda);
            // The builder for a MOClassDef must return a ClassDef, or this cast throws
            // ClassCastException.
            ClassDef classDefI = (ClassDef)coBuilder.execute(classDefNasda);
            ((MetaModelImpl)model).add(classDefI);
        }
    }

    /**
     * Build ClassDef from list of ObjectClassDef's
     * @param moClassDefs
     */
    public static void buildFMMetadata(MetadataBuilderContext context, Collection<ObjectClassDef> moClassDefs) {
        MetaModel model = MetaModel.getDefault();
        for (ObjectClassDef classDef : moClassDefs) {
            // Same rules as the Nasda variant: one build per source object per context, and
            // results are added to the default model.
            MetadataBuilder coBuilder = context.getBuilder(classDef);
            ClassDef classDefImpl = (ClassDef)coBuilder.execute(classDef);
            ((MetaModelImpl)model).add(classDefImpl);
        }
    }

}
