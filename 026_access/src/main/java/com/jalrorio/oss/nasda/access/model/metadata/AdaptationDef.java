package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationDefImpl;

import java.util.Collection;

/**
 * Metadata for one adaptation version. An AdaptationGroup holds all versions of the same
 * adaptation id.
 */
public interface AdaptationDef extends AnnotatedElement {	// metadata for a version of the adaptation

	public static final AdaptationDef NULL	= AdaptationDefImpl.NULL; 
	
    /**
     * The id defined in the metamodel
     */
    public String getAdaptationId();

    /**
     * The version defined in the metamodel
     */
    public String getVersion();	

    /**
     * The name of the adaptation, if any
     */
    public String getName();

    /**
     * The vendor of the adaptation, if any
     */
    public String getVendor();
    
    /**
     * The patch level of the adaptation, if any
     */
    public String getPatchLevel();
    
    /**
     * Returns the MO class definitions 
     * @return a <code>Collection&lt;{@link MOClassDef}&gt;</code>
     */
    public Collection<MOClassDef> getMOClassDefs();
    
    /**
     * Returns the MO class definition for the specified MOC key
     * @param  mocKey an <code>MOClassKey </code> object
     * @return        an <code>MOClassDef  </code> object or null
     */
    public MOClassDef getMOClassDef(MOClassKey mocKey);	// maybe null
    
	/*
     * Returns the MO class definition for the specified MOC name
     * @param  mocName an <code>String </code> object containing an abbreviated MO class name
     * @return         an <code>MOClassDef  </code> object or null
     */
    public MOClassDef getMOClassDef(String mocName);	// maybe null

    /**
     * Redeclaring equals adds no compile-time duty, because Object's public equals already
     * satisfies it. Implementations that do not override it compare by identity.
     */
    public boolean equals(Object o);

}
