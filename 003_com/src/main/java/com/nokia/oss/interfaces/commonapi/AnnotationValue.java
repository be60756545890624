package com.nokia.oss.interfaces.commonapi;

import java.util.List;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store annotations and their 
 * associated fragments. Annotations are used in adaptation management tasks 
 * to provide flexible extensibility for data that require specific tracking 
 * behaviors.
 * 
 * This interface defines the value representation for the annotations
 * which are implemented/provided by the ADM Implementation of OSS JNBI.
 * This interface must be derived from the ADM implementation of OSS JNBI
 * {@link com.nokia.oss.interfaces.commonapi.RootValue RootValue} interface 
 * (although this is not directly mapped to an entity in the ADM model) 
 * and the objects described by
 * this interface can be referenced by other ADM objects.
 * 
 * It is possible to associate one or more annotations to an ADM entity by 
 * using this interface. The annotation is an element whose value is 
 * composed of multiple elements/attributes. The elements are
 * all defined in the ADM schema. The sample content for an annotation is shown in the 
 * following example (the name of the interface is highlighted in 
 * bold blue):
 * 
  * <div style="overflow-x: auto; overflow-y: auto; width:100%;">
	<table style="background-color: #f0f0f0; border-style: outset;">
	  <tr>
	    <td>
	      <pre><code>&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;&lt;xs:element name=&quot;AnnotationValue&quot;&gt;&lt;@/color&gt;&lt;/b&gt; 
        &lt;xs:complexType&gt;
          &lt;xs:choice maxOccurs=&quot;unbounded&quot;&gt;
            &lt;xs:element ref=&quot;AnnotatableElementValue&quot;/&gt;
          &lt;/xs:choice&gt;
          &lt;xs:attribute name=&quot;type&quot; type=&quot;AnnotatableType&quot; use=&quot;required&quot;/&gt;
          &lt;xs:attribute name=&quot;id&quot; type=&quot;xs:string&quot; use=&quot;required&quot;/&gt;
        &lt;/xs:complexType&gt;
        &lt;xs:key name=&quot;AnnotatableElementKey&quot;&gt;
	      &lt;xs:selector xpath=&quot;AnnotatableElementValue&quot;/&gt;
		  &lt;xs:field xpath=&quot;@name&quot;/&gt;
		&lt;/xs:key&gt;
	  &lt;/xs:element&gt;
	  </code></pre>
	</td></tr></table><br/>
    </div>
    
    The defined annotations are stored in the adaptation. They are defined 
    using the &lt;annotationTypeDef&gt; attribute. The following code fragment shows the referencing to 
    the annotation for the ADM object in the adaptation:<br/>
     
    <div style="overflow-x: auto; overflow-y: auto; width:100%;">	
	
	<table style="background-color: #f0f0f0; border-style: outset;">
	  <tr>
	    <td>
	      <pre><code>&lt;xs:element name=&quot;Adaptation&quot;&gt;
        &lt;xs:complexType&gt;										
          &lt;xs:sequence&gt;
		    ...
		    &lt;xs:element ref=&quot;DBDefinitions&quot; minOccurs=&quot;0&quot; maxOccurs=&quot;1&quot;/&gt;
		    &lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;&lt;xs:element name=&quot;AnnotationTypeDef&quot; minOccurs=&quot;0&quot; maxOccurs=&quot;unbounded&quot;/&gt;&lt;@/color&gt;&lt;/b&gt;
          &lt;/xs:sequence&gt;
          ...
		&lt;/xs:complexType&gt;
      &lt;/xs:element&gt;<br/>&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;&lt;xs:element name=&quot;AnnotationTypeDef&quot;&gt;&lt;@/color&gt;&lt;/b&gt;
        &lt;xs:complexType&gt;
          &lt;xs:sequence&gt;
            &lt;xs:element ref=&quot;AnnotatableType&quot; minOccurs=&quot;1&quot; maxOccurs=&quot;unbounded&quot;/&gt;
            &lt;xs:element ref=&quot;Annotation&quot; minOccurs=&quot;0&quot; maxOccurs=&quot;unbounded&quot;/&gt;
          &lt;/xs:sequence&gt;
          &lt;xs:attribute name=&quot;id&quot; type=&quot;xs:string&quot; use=&quot;required&quot;/&gt;
          &lt;xs:attribute name=&quot;presentation&quot; type=&quot;xs:string&quot; use=&quot;required&quot;/&gt;
        &lt;/xs:complexType&gt;
        &lt;xs:key name=&quot;AnnotationPresentationKey&quot;&gt;
          &lt;xs:selector xpath=&quot;AnnotationTypeDef&quot;/&gt;
          &lt;xs:field xpath=&quot;@presentation&quot;/&gt;
        &lt;/xs:key&gt;
        &lt;xs:key name=&quot;AnnotationKey&quot;&gt;
          &lt;xs:selector xpath=&quot;Annotation&quot;/&gt;
          &lt;xs:field xpath=&quot;@id&quot;/&gt;
        &lt;/xs:key&gt;
      &lt;/xs:element&gt;<br/>&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;&lt;xs:element name=&quot;AnnotatableType&quot; type=&quot;xs:string&quot;/&gt;&lt;@/color&gt;&lt;/b&gt;<br/>&lt;b&gt;&lt;@color value=&quot;blue&quot;&gt;&lt;xs:element name=&quot;Annotation&quot;&gt;&lt;@/color&gt;&lt;/b&gt;
        &lt;xs:complexType&gt;
          &lt;xs:sequence&gt;
            &lt;xs:element ref=&quot;SetValue&quot; minOccurs=&quot;0&quot; maxOccurs=&quot;1&quot;/&gt;
          &lt;/xs:sequence&gt;
          &lt;xs:attribute name=&quot;id&quot; type=&quot;xs:string&quot; use=&quot;required&quot;/&gt;
          &lt;xs:attribute name=&quot;value&quot; type=&quot;xs:string&quot; use=&quot;optional&quot;/&gt;
        &lt;/xs:complexType&gt;
      &lt;/xs:element&gt;</code></pre>
	</td></tr></table><br/>
</div>
<br/>
    An annotation defined in an adaptation is: <br/>
    '&lt;Annotation id="Tag 1" type="Test_type1" value="B"&gt;'<br/>
    <br/>
    An example for the annotation is shown in the following piece of the XML file
    (the name of the interface is highlighted in bold blue):
    
  <div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0; border-style: outset;">
  <tr>
    <td>
	<pre><code>
    &lt;Object ... &gt;										<br/>
        ...													<br/>
        &lt;Annotation value="B"	type="Test type1" id="Tag1"/&gt;	<br/>	
     	...													<br/>
    &lt;/Object&gt;</code></pre>
</td></tr></table><br/>
</div>

*/
public interface AnnotationValue extends RootValue {

	String ELEMENT_VALUES = "elementValues";
	/**
	 * Names the property holding the whole AnnotationTypeDefValue returned by getTypeValue. It is
	 * not the string from getTypeId, which has no constant here. getTypeId returns the ID of that
	 * type definition, so in the example Annotation id="Tag1" with value "B", the type attribute
	 * is the string getTypeId gives. The type attribute is required in the schema, so every
	 * annotation refers to exactly one type definition. That definition lists the element names
	 * the annotation must contain and the object types it may be applied to.
	 */
	String TYPE_VALUE = "typeValue";

	/**
	 * Returns the List of AnnotationElementValue objects.
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotationValue.Values.AnnotationValue
	 *                    .element.series
	 * @link aggregationByValue
	 */
	public List getElementValues();

	/**
	 * Assigns the List of AnnotationElementValue objects.
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotationValue.Values.AnnotationValue
	 *                    .element.series
	 * @link aggregationByValue
	 */
	public void setElementValues(List elementValues);

	/**
	 * Returns the AnnotationTypeDefValue object which describes the type of
	 * this annotation. The AnnotationTypeDefValue value object describes
	 * the Annotation element names which this Annotation must contain, as well as the
	 * ADM objects to which this Annotation type can be applied.
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotationValue.OwnerReference.AnnotationTypeDef
	 * @link aggregationByValue
	 * 
	 */
	public AnnotationTypeDefValue getTypeValue();

	/**
	 * Assigns the AnnotationTypeDefValue object which describes the
	 * type of this annotation. The AnnotationTypeDefValue value object
	 * describes the Annotation element names which this Annotation must
	 * contain, as well as the ADM objects to which this Annotation type
	 * is to be applied.
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotationValue.OwnerReference.AnnotationTypeDef
	 * @link aggregationByValue
	 * 
	 */
	public void setTypeValue(AnnotationTypeDefValue typeValue);

	/**
	 * Create a new AnnotationKey. <br/>
	 * <br/>
	 * 
	 * To construct an AnnotationKey, use the value of the AnnotationTypeDef name 
	 * and ID attribute.
	 * 
	 * @return AnnotationKey  The new Key.
	 */
	public AnnotationKey makeAnnotationKey();

	/**
	 * Retrieves the AnnotationKey object whose value of 'type' 
	 * and 'id' attributes uniquely identify this annotation value object.
	 * 
	 * @return AnnotationKey  The key object.
	 */
	public AnnotationKey getAnnotationKey();

	/**
	 * Assigns the AnnotationKey object whose value of 'type' 
	 * and 'id' attributes uniquely identify this annotation value object.
	 * 
	 * @param _key the annotation key.
	 */
	public void setAnnotationKey(AnnotationKey _key);

	/**
	 * Returns the name (and key) of the AnnotationTypeDef that defines the type 
	 * of this annotation. The name corresponds to the ID of the AnnotationTypeDefValue 
	 * that defines the Annotation element names which this Annotation must
	 * contain, as well as the ADM objects to which this Annotation type can be applied.
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotationValue.OwnerReference.AnnotationTypeDef.name
	 * 
	 * @return the name/key of the AnnotationTypeDef that defines this annotation
	 */
	public String getTypeId();
 
}
