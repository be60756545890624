package ilog.cpl.css.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;

/**
 * Represents a selector part of an IlpRepresentationObject.
 */
public class IlpCSSRepresentationObjectAttribute implements IlpCSSObject {
	
	protected IlpRepresentationObject ro;
	protected IlpAttribute attribute;
	protected int code;
	protected String cssClasses;
	protected String idAsString;

	/**
	 * Creates a CSS object for the given IlpRepresentationObject and attribute of this object.
	 * @param ro
	 * @param attribute
	 */
	public IlpCSSRepresentationObjectAttribute(IlpRepresentationObject ro, IlpAttribute attribute){
		this.ro = ro;
		this.attribute = attribute;
		code = -1;
	}
	
	/**
	 * Returns the object of this object selector/
	 * @return the object of this object selector.
	 */
	public IlpRepresentationObject getRepresentationObject(){
		return ro;
	}
	
	/**
	 * Returns the attribute of this object selector.
	 * @return the attribute of this object selector.
	 */
	public IlpAttribute getAttribute(){
		return attribute;
	}
	
	/**
	 * Equality is identity of both the representation object and the attribute. hashCode uses the
	 * same pair, so the two stay consistent.
	 */
	public boolean equals(Object other){
		if(other instanceof IlpCSSRepresentationObjectAttribute){
			IlpCSSRepresentationObjectAttribute obj = 
						(IlpCSSRepresentationObjectAttribute)other;
			return ro == obj.ro && attribute == obj.attribute;
		}
		else{
			return false;
		}
	}

	public int hashCode() {
		// Cached lazily with -1 meaning not computed, so a real hash of -1 is recomputed on every
		// call.
		if(code == -1){
			code = ro.hashCode() * 22567 + attribute.getName().hashCode() * 22381;
		}
		return code;
	}
	
	public String getCSSType() {
		return "object";
	}
	
	public String getCSSID(IlpContext context) {
		if(idAsString == null){
			initID(context);
		}
		return idAsString;
	}
	
	public String getCSSClasses(){
		if(cssClasses == null){
			initCSSClasses();
		}
		return cssClasses;
	}
	
	/**
	 * The ID is "<converted identifier>/<attribute name>", or toString() when there is no
	 * underlying object. It is cached, so the context of later calls is ignored.
	 */
	protected void initID(IlpContext context){
		IlpObject val = null;
		if(ro != null){
			val = ro.getIlpObject();
		}
		if(val != null){
			idAsString = context.getTypeConverter().createStringValue((Class) null,
					val.getIdentifier());
			idAsString += "/" + attribute.getName();
		}
		else{
			idAsString = toString();
		}
	}
	
	
	/**
	 * The attribute's own name is prepended only when the representation object's group declares
	 * it, for example "severity " followed by the group names.
	 */
	protected void initCSSClasses(){
		IlpAttributeValueHolder val = ro.getIlpObject();
		
		if(val != null){
			cssClasses = IlpModelUtilities.getAttributeGroupNames(val.getAttributeGroup(), attribute);
			if(ro.getAttributeGroup().getDeclaredAttributes().contains(attribute)){
				cssClasses = attribute.getName() + " " + cssClasses;
			}
		}
		else{
			cssClasses = IlpModelUtilities.getAttributeGroupNames(ro.getAttributeGroup(),attribute);
		}
	}
}
