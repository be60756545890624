package ilog.cpl.model;

import ilog.cpl.css.internal.IlpCSSObject;
import ilog.cpl.model.edit.IlpRepresentationObjectEditor;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;

/**
 * Supporting class <code>IlpRepresentationObjectSupport</code> to implement the
 * interface  {@link ilog.cpl.model.IlpRepresentationObject IlpRepresentationObject}.
 */
public class IlpRepresentationObjectSupport 
implements IlpRepresentationObject, IlpCSSObject {
    /**
     * Null when built from an attribute group alone, or when the three-argument constructor gets a
     * null object.
     */
    private IlpObject ilpObject;
    /**
     * Every attribute read, write and listener call is delegated to this holder.
     */
    private IlpAttributeValueHolderSupport attributeValueHolder;
    /**
     * Both CSS strings are computed on first request and cached. Later changes to the group or
     * identifier are not reflected.
     */
    private String cssId;
    private String cssClasses;   

    /**
     * Creates a representation object support together with an IlpExtendedAttributeGroup
     * built from the attribute group of the given object.
     * @param rep the representation object that holds this attribute value holder support delegate
     * @param ilpObject the ilpObject, must not be null
     */
    public IlpRepresentationObjectSupport(IlpRepresentationObject rep, IlpObject ilpObject) {
        this.ilpObject = ilpObject;
        // ilpObject must not be null, since its group is read here. It is also passed as the next
        // holder, so values unset on this object come from it.
        this.attributeValueHolder = createAttributeValueHolderSupport(rep, new IlpExtendedAttributeGroup(ilpObject.getAttributeGroup()), ilpObject);
    }

    /**
     * Creates a representation object support with an IlpExtendedAttributeGroup if ilpObject is non null 
     * @param rep the representation object that holds this attribute value holder support delegate
     * @param agroup the extended attribute group
     * @param ilpObject the ilpObject, may be null
     */
    public IlpRepresentationObjectSupport(IlpRepresentationObject rep, IlpExtendedAttributeGroup agroup, IlpObject ilpObject) {
        this.ilpObject = ilpObject;
        // A missing group is built from the object's group only when an object is given. With both
        // null, a null group is passed on.
        if (ilpObject != null && null == agroup)
            agroup = new IlpExtendedAttributeGroup(ilpObject.getAttributeGroup());
        // This overridable factory runs inside the constructor, so an override runs before any
        // subclass fields are initialised.
        this.attributeValueHolder = createAttributeValueHolderSupport(rep, agroup, ilpObject);
    }    
    
    /**
     * Creates a representation object support for the given attribute group
     * @param rep the representation object that holds this attribute value holder support delegate
     * @param agroup the attribute group
     */
    public IlpRepresentationObjectSupport(IlpRepresentationObject rep, IlpAttributeGroup agroup) {        
        // No next holder is given, so unset values have no fallback and getIlpObject returns null.
        this.attributeValueHolder = createAttributeValueHolderSupport(rep, agroup);
    }    
    
    /**
     * Allows subclass to override the creation of {@link IlpAttributeValueHolderSupport}
     * Return a new AttributeValueHolderSupport delegate 
     * @param rep the object representation holding this support delegate 
     * @param agroup the attribute group
     * @return a new AttributeValueHolderSupport delegate
     */
    protected IlpAttributeValueHolderSupport createAttributeValueHolderSupport(IlpRepresentationObject rep, IlpAttributeGroup agroup) {
        return new IlpAttributeValueHolderSupport(rep, agroup);
    } 
    
    /**
     * Allows subclass to override the creation of {@link IlpAttributeValueHolderSupport}.
     * Return a new AttributeValueHolderSupport delegate that will redirect to the next attribute value
     * holder for unset values. These can be any instance of {@link ilog.cpl.model.IlpAttributeValueHolder IlpAttributeValueHolder}:
     * other representation objects, ilog objects or what ever
     *  
     * @param rep the object representation holding this support delegate 
     * @param agroup the attribute group
     * @param next the next {@link IlpAttributeValueHolder}. Used to get default values
     * @return a new AttributeValueHolderSupport delegate
     */   
    protected IlpAttributeValueHolderSupport createAttributeValueHolderSupport(IlpRepresentationObject rep, IlpAttributeGroup agroup, IlpAttributeValueHolder next) {
        return new IlpAttributeValueHolderSupport(rep, agroup, next);
    } 

    /* (non-Javadoc)
     * @see ilog.cpl.model.IlpRepresentationObject#getIlpObject()
     */
    public IlpObject getIlpObject() {
        return this.ilpObject;
    }

    public IlpAttributeGroup getAttributeGroup() {
        return this.attributeValueHolder.getAttributeGroup();
    }

    public Object getAttributeValue(IlpAttribute attribute) {
        return attributeValueHolder.getAttributeValue(attribute);
    }

    public boolean hasAttributeValue(IlpAttribute attribute) {
        return attributeValueHolder.hasAttributeValue(attribute);
    }

    public void setAttributeValue(IlpAttribute attribute, Object value) {
        attributeValueHolder.setAttributeValue(attribute, value);
    }

    public Object getAttributeValue(String attributeName) {
        return attributeValueHolder.getAttributeValue(attributeName);
    }
    
    public void setAttributeValue(String attributeName, Object value) {
        attributeValueHolder.setAttributeValue(attributeName, value);
    }  
    
    public void addAttributeValueListener(
            AttributeValueListener listener)
    {
        attributeValueHolder.addAttributeValueListener(listener);
    }

    public void removeAttributeValueListener(
            AttributeValueListener listener)
    {
        attributeValueHolder.removeAttributeValueListener(listener);
    }

    public void fireEvent(AttributeValueEvent event) {
        attributeValueHolder.fireEvent(event);
    }
    
    /**
     * Return the attribute group of this object support.
     * The attribute group is mutable. Will throw ClassCastException
     * if the attribute group is not an IlpMutableAttributeGroup.
     * @return the attribute group of this object support.
     * @throws ClassCastException
     */
    public IlpMutableAttributeGroup getMutableAttributeGroup() {
        // Only valid when the delegate was built with a mutable group; otherwise the cast throws.
        return (IlpMutableAttributeGroup) attributeValueHolder.getAttributeGroup();
    }
    
    /**
     * Enable notification for listeners on attribute value changes
     */
    public void enableAttributeValueNotification() {
        attributeValueHolder.attachDelegate();
    }

    /**
     * Disable notification for listeners on attribute value changes
     */
    public void disableAttributeValueNotification() {
        attributeValueHolder.detachDelegate();
    } 

    /* (non-Javadoc)
     * @see ilog.cpl.model.IlpRepresentationObject#getEditor()
     */
    public IlpRepresentationObjectEditor getEditor() {        
        // No editor is provided; callers must accept null.
        return null;
    }

    public String getCSSType() {
        return "object";
    }

    public String getCSSID(IlpContext context) {
        // If the converter returns null, the ID is recomputed on every call. context must not be
        // null when no ID is cached.
        if (null == cssId)
            computeCSSID(context);
        return cssId;
    }

    public String getCSSClasses() {
        if (null == cssClasses)
            computeCSSClasses();
        return cssClasses;
    }
    
    void computeCSSID(IlpContext context) {
        IlpObject ilposet = getIlpObject();
        if (null != ilposet) {            
            // The object's identifier, converted to a string, becomes the CSS ID, so objects with
            // equal identifiers share an ID.
            this.cssId = context.getTypeConverter().createStringValue((Class<?>) null, ilposet.getIdentifier());
        }
        else {
            // Without an object, toString stands in as the ID.
            this.cssId = toString();
        }
    }

    void computeCSSClasses() {
        this.cssClasses = IlpModelUtilities.getAttributeGroupNames(this.getAttributeGroup(), null);
    }    
    
}
