package com.nokia.oss.interfaces.commonapi;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store the definitions of custom
 * annotation elements. Annotations are used in adaptation management tasks to
 * provide flexible extensibility for data that require specific tracking
 * behaviors.
 * 
 * It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.RootValue RootValue},
 * implemented by {@link com.nokia.oss.interfaces.commonapi.AnnotationValue AnnotationValue},
 * and used with {@link com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue AnnotationTypeDefValue}.
 * 
 * This interface stores data for annotation elements and must be associated
 * with an {@link com.nokia.oss.interfaces.commonapi.AnnotationValue AnnotationValue}.
 * 
 * A sample fragment of parts of ADM XML schema fragment relevant for this
 * interface is shown in the following box:
 * 
<div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0;	border-style: outset;">
	<tr><td>
<pre><code>
&lt;xs:complexType name="AnnotatableElementName"&gt;
	 Use this element for reference to the element name defined as a part of User fragment	<br/>
	 &lt;xs:simpleContent&gt;
	 	&lt;xs:extension base="xs:string"&gt;
	 		&lt;xs:attribute name="adaptationRef" 
	 					  type="AdaptationRefType" 
	 					  use="required"/&gt;
	 	&lt;/xs:extension&gt;
	 &lt;/xs:simpleContent&gt;
&lt;/xs:complexType&gt;
</code></pre>
</td></tr></table><br/>
</div>
 */
public interface AnnotationElementValue extends RootValue {

	String NAME = "name";
	/**
	 * The value is held as a String whatever type the matching AnnotationElementDefValue declares.
	 * Converting it to that type is left to the reader of the property.
	 */
	String VALUE = "value";

	/**
	 * Returns the ID of the element.<br/><br/>	
	 * 
	 * Parts of the relevant content from the ADM schema are shown in the 
	 * following example:
	 * <div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0;	border-style: outset;">
	<tr><td>
<pre><code>
&lt;xs:attribute name="elementName"
	type="xs:string"
	use="required"/&gt;
</code></pre>
</td></tr></table><br/>
</div>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementName.OwnerReference.AnnotatableElement
	 */
	public String getName();

	/**
	 * Set the ID of the element.<br/><br/>
	 * 
	 * Parts of the relevant content from the ADM schema are shown in the 
	 * following example:
	 * <div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0;	border-style: outset;">
	<tr><td>
<pre><code>
&lt;xs:attribute name="elementName"
	type="xs:string"
	use="required"/&gt;
</code></pre>
</td></tr></table><br/>
</div>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementName.OwnerReference.AnnotatableElement
	 */
	public void setName(String name);

	/**
	 * Returns the attribute value associated with the element name.<br/>
	 * 
	 * Parts of the relevant content from the sample fragment are shown in the 
	 * following example:
	 * <div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0;	border-style: outset;">
	<tr><td>
<pre><code>
&lt;xs:element name="AnnotatableElementValue"&gt;
	type="AnnotatableElementName"	
	use="required" /&gt;
</code></pre>
</td></tr></table><br/>
</div>
	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementValue.Values.AnnotatableElementValue
	 */
	public String getValue();

	/**
	 * Set the attribute value associated with the element name.
	 * 
	 * Parts of the relevant content from the sample fragment are shown in the 
	 * following example:
	 * <div style="overflow-x: auto; overflow-y: auto; width:100%;">
<table style="background-color: #f0f0f0;	border-style: outset;">
	<tr><td>
<pre><code>
&lt;xs:element name="AnnotatableElementValue"&gt;
	type="AnnotatableElementName"	
	use="required" /&gt;
</code></pre>
</td></tr></table><br/>
</div>	 * 
	 * @metamodel.mapping property
	 *                    ADM_3_0_Model.AnnotatableElementValue.Values.AnnotatableElementValue
	 */
	public void setValue(String value);

	/**
	 * Create a new AnnotationElementKey.<br/><br/>
	 * 
	 * To construct an AnnotationElementKey. use the name and value of
	 * the AnnotationElementValue.
	 * 
	 * @return AnnototationElementKey  The new AnnotationElementKey.
	 */
	public AnnotationElementKey makeAnnotationElementKey();

	/**
	 * Retrieves the AnnotationElementKey object whose value of 'name'
	 * and 'value' attributes identify this AnnotationElementValue
	 * object.
	 * 
	 * @return AnnotationElementKey  The key.
	 */
	public AnnotationElementKey getAnnotationElementKey();

	/**
	 * Assigns the AnnotationElementKey object whose value of 'name'
	 * and 'value' attributes identify this AnnotationElementValue
	 * object.
	 * 
	 * @param key_  The key
	 */
	public void setAnnotationElementKey(AnnotationElementKey key_);
}
