package com.nokia.oss.interfaces.commonapi;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store annotations and their 
 * associated fragments. Annotations are used in adaptation management tasks 
 * to provide flexible extensibility for data that require specific tracking 
 * behaviors.
 * 
 * This interface represents the keys for objects whose values
 * are described by OSS JNBI
 * {@link com.nokia.oss.interfaces.commonapi.AnnotationValue AnnotationValue} interfaces.
 * This interface is derived from the ADM implementation of OSS JNBI 
 * {@link com.nokia.oss.interfaces.commonapi.RootKey RootKey} interface.
 */
public interface AnnotationKey extends RootKey {

	/**
	 * The OID is a boxed Long, so null can be passed and returned. The adaptation ID and Release
	 * accessors below are separate attributes of the same key.
	 */
	public void setOID(Long oid);

	/**
	 * Returns a Long that may be null. Assigning it directly to a long unboxes it, which throws
	 * NullPointerException when the value is null.
	 */
	public Long getOID();

	/**
	 * Returns the ID of the Adaptation to which the object identified by this
	 * 	key belongs.
	 * 
	 * 
	 * The relevant parts of the DTD for this key are presented in the 
	 * following example with elements
	 * which correspond to attributes of the interface highlighted in bold blue:
	 * 
	 * <pre>
	 * &lt;!ELEMENT adaptation 
	 *	(userFragment, 
	 *	dataModelFragment, 
	 *	hierarchicalModelFragment, 
	 *	classMappingFragment, 
	 *	testDataFragment,
	 *	eventsFragment, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;attributeDefsFragment?&lt;/b&gt;&lt;@/color&gt;, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;enumerationDefsFragment?&lt;/b&gt;&lt;@/color&gt;, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;labelDefsFragment?&lt;/b&gt;&lt;@/color&gt;)&gt;
	 * 
	 * &lt;!ATTLIST adaptation
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;id CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;presentation CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;vendor CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;release CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;description CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;modificationHistory CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;dbSchemaPrefix CDATA #IMPLIED&gt;&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;dataModelPurpose CDATA #IMPLIED&gt;&lt;@/color&gt;&lt;/b&gt;
	 *			title_id CDATA #IMPLIED
	 *			title_release CDATA #IMPLIED
	 *			doc_phase CDATA #IMPLIED
	 *			doc_issue CDATA #IMPLIED
	 *			doc_revision CDATA #IMPLIED
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;
	 * 				dependencies CDATA #IMPLIED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;classMappingIncomplete (true | false) &quot;false&quot;&lt;@/color&gt;&lt;/b&gt;&gt;
	 * </pre>
	 */
	public String getAdaptationId();

	/**
	 * Set the ID of the Adaptation to which the object identified by this
	 * key belongs.
	 */
	public void setAdaptationId(String id);

	/**
	 * Returns the Release of the Adaptation to which the object identified by this
	 * 	key belongs.
	 * 
	 * 
	 * The relevant parts of the DTD for this key are presented in the 
	 * following example with elements
	 * which correspond to attributes of the interface highlighted in bold blue:
	 * 
	 * <pre>
	 * &lt;!ELEMENT adaptation 
	 *	(userFragment, 
	 *	dataModelFragment, 
	 *	hierarchicalModelFragment, 
	 *	classMappingFragment, 
	 *	testDataFragment,
	 *	eventsFragment, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;attributeDefsFragment?&lt;/b&gt;&lt;@/color&gt;, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;enumerationDefsFragment?&lt;/b&gt;&lt;@/color&gt;, 
	 *	&lt;@color value=&quot;blue&quot;&gt;&lt;b&gt;labelDefsFragment?&lt;/b&gt;&lt;@/color&gt;)&gt;
	 * 
	 * &lt;!ATTLIST adaptation
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;id CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;presentation CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;vendor CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;release CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;description CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;modificationHistory CDATA #REQUIRED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;dbSchemaPrefix CDATA #IMPLIED&gt;&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;dataModelPurpose CDATA #IMPLIED&gt;&lt;@/color&gt;&lt;/b&gt;
	 *			title_id CDATA #IMPLIED
	 *			title_release CDATA #IMPLIED
	 *			doc_phase CDATA #IMPLIED
	 *			doc_issue CDATA #IMPLIED
	 *			doc_revision CDATA #IMPLIED
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;
	 * 				dependencies CDATA #IMPLIED&lt;@/color&gt;&lt;/b&gt;
	 * 			&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;classMappingIncomplete (true | false) &quot;false&quot;&lt;@/color&gt;&lt;/b&gt;&gt;
	 * </pre>
	 */
	public String getAdaptationRelease();

	/**
	 * Set the Release of the Adaptation to which the object identified by this
	 * key belongs.
	 */
	public void setAdaptationRelease(String release);

}
