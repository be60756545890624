package com.nokia.oss.interfaces.commonapi;

import com.nokia.oss.common.TypeId;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store the definitions of custom
 * annotation elements. Annotations are used in adaptation management tasks to
 * provide flexible extensibility for data that require specific tracking
 * behaviors.
 * 
 * It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemValue NamedItemValue},
 * implemented by
 * {@link com.nokia.oss.interfaces.commonapi.AnnotatableElementDefValue AnnotatableElementDefValue},
 * and used with
 * {@link com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue AnnotationTypeDefValue}.
 * 
 * This interface is used to store data on the definition of an Annotation Element
 * which is either generated as part of an ADM 'user interfaces' fragment, or entered
 * by the administrator through the ADM GUI. ADM will store such definitions in
 * repository so they can be managed and queried from one central place.
 */
public interface AnnotationElementDefValue extends NamedItemValue {

	/**
	 * Property names of the accessors, for example getMinOccurs gives "minOccurs". TYPE names a
	 * TypeId property, not a plain string, so code that filters on it compares TypeId objects.
	 */
	String TYPE = "type";
	/**
	 * MIN_OCCURS and MAX_OCCURS name int properties. In the documented example, minOccurs="1" and
	 * maxOccurs="1" mean the element must appear exactly once.
	 */
	String MIN_OCCURS = "minOccurs";
	String MAX_OCCURS = "maxOccurs";
	/**
	 * The constant follows the Java accessor name "defaultValue", not the XML attribute "defVal"
	 * shown in the accessor docs. The value is held as a String even when the element type is
	 * integer, so "7" stays text until parsed.
	 */
	String DEFAULT_VALUE = "defaultValue";
	/**
	 * Names the optional pattern property. With the documented regex (1[0-4][0-9]|[1-9]?[0-9]), a
	 * full match accepts the numbers 0 to 149: "7" and "149" pass, while "150" and "07" fail.
	 */
	String PATTERN = "pattern";

	/**
	 * Returns the Type attribute of the annotation element object that defines
	 * the 'type' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &lt;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .type
	 */
	public TypeId getType();

	/**
	 * Sets the Type attribute of the annotation element object that defines
	 * the 'type' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &lt;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .type
	 */
	public void setType(TypeId type);

	/**
	 * Returns the integer value of the 'minOccures' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .minOccurs
	 */
	public int getMinOccurs();

	/**
	 * Sets the integer value of the 'minOccures' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .minOccurs
	 */
	public void setMinOccurs(int minOccurs);

	/**
	 * Returns the integer value of the 'maxOccures' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .maxOccurs
	 */
	public int getMaxOccurs();

	/**
	 * Specifies the integer value of the 'maxOccures' attribute.
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; &quot;type=integer&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .maxOccurs
	 */
	public void setMaxOccurs(int maxOccurs);

	/**
	 * 
	 * Please note: <br>
	 * Returns the content of the 'defVal' attribute
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; type=&quot;integer&quot; &quot;defVal=&quot;7&quot;&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .defaultValue
	 */
	public String getDefaultValue();

	/**
	 * Set content of the 'defVal' attribute
	 * 
	 * Parts of the relevant content are shown in the following example:
	 * 
	 * <pre>
	 * &quot;elem name=&quot;priceId&quot; type=&quot;integer&quot; &quot;defVal=&quot;7&quot;&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;1&quot;/&gt;
	 * </pre>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .defaultValue
	 */
	public void setDefaultValue(String defaultValue);

	/**
	 * Returns the content of the optional 'pattern' attribute
	 * 
	 * Parts of the relevant content are shown in the following example: 
	 * &lt;table style="background-color: #f0f0f0; border-style: outset;"&gt;
	 * &lt;tr&gt;&lt;td&gt;&lt;pre&gt;&lt;code&gt;
	 * &quot;Expression to apply additional constraints on the value of the 'priceId' <br/>
	 * element. This attribute is optional.&quot; regex=&quot;(1[0-4][0-9]|[1-9]?[0-9])&quot; /&gt;
	 * &lt;/code&gt;&lt;/pre&gt;
	 * &lt;/td&gt;&lt;/tr&gt;&lt;/table&gt;
	 * </p>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .pattern
	 */
	public String getPattern();

	/**
	 * Please note: <br>
	 * Set content of the optional 'pattern' attribute
	 * 
	 * Parts of the relevant content are shown in the following example:<br/><br/>
	 * 
	 * &lt;table style="background-color: #f0f0f0;	border-style: outset;"&gt;
	 * &lt;tr&gt;&lt;td&gt;&lt;pre&gt;&lt;code&gt;
	 * &quot;Expression to apply additional constraints on the value of the 'priceId' <br/>
	 * element. This attribute is optional.&quot; regex=&quot;(1[0-4][0-9]|[1-9]?[0-9])&quot; /&gt;	<br/>
	 * &lt;/code&gt;&lt;/pre&gt;
	 * &lt;/td&gt;&lt;/tr&gt;&lt;/table&gt;
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementDef.Values.AnnotatableElementDef
	 *                    .pattern
	 */
	public void setPattern(String pattern);

	/**
	 * Create a new AnnotationElementDefKey using the values from the ID,
	 * Presentation, AdaptationId and AdaptationRelease attributes of this value
	 * object.
	 * 
	 * @return the new annotation element definition key.
	 */
	public AnnotationElementDefKey makeAnnotationElementDefKey();

	/**
	 * Retrieves the AnnotationElementDefKey object whose ID, Presentation,
	 * AdaptationId and AdaptationRelease attribute values comprise the unique
	 * identification for this AnnotationElementDef value object.
	 * 
	 * @return the annotation element definition key.
	 */
	public AnnotationElementDefKey getAnnotationElementDefKey();

	/**
	 * Assigns the AnnotationElementDefKey object whose ID, Presentation,
	 * AdaptationId and AdaptationRelease attribute values comprise the unique
	 * identification for this AnnotationElementDef value object.
	 * 
	 * @param key_ the annotation element definition key.
	 */
	public void setAnnotationElementDefKey(AnnotationElementDefKey key_);
}
