package ilog.cpl.css.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;

/**
 * The default implementation of an attribute used in CSS.
 */
public class IlpCSSAttribute
    implements IlpCSSObject
{
    protected IlpClass bizClass;
    protected IlpAttribute attribute;
    protected int code;
    protected String cssClasses;


    /**
     * Constructs a CSS attribute to represent an attribute of an object.
     *
     * @param bizClass   The business class owning the attribute.
     * @param attribute  The attribute to represent.
     */
    public IlpCSSAttribute(IlpClass     bizClass,
                           IlpAttribute attribute)
    {
        this.bizClass      = bizClass;
        this.attribute     = attribute;
        // -1 marks the hash as not yet computed.
        this.code = -1;
    }

    public IlpClass getIlpClass() {
        return bizClass;
    }

    public IlpAttribute getAttribute() {
        return attribute;
    }


    public boolean equals(Object other) {
        // Equality is by identity of both the class and the attribute objects. Equal objects
        // therefore share names, which keeps this consistent with hashCode.
        if (other instanceof IlpCSSAttribute) {
            IlpCSSAttribute otherAtt = ((IlpCSSAttribute) other);
            return bizClass == otherAtt.bizClass &&
            attribute == otherAtt.attribute;
        }
        return false;
    }

    public int hashCode() {
        // The hash is computed lazily from the names and cached. It stays valid only while both
        // names are unchanged, and a computed value of -1 is simply recomputed on each call.
        if (this.code == -1) {
            code = (bizClass.getName() + '/' + attribute.getName()).hashCode() * 22567;
        }
        return code;
    }

    /**
     * Returns the type of the CSS object
     * @return IlpCSSConstants.OBJECT_TYPE
     */
    public String getCSSType()
    {
        return IlpCSSConstants.OBJECT_TYPE;
    }

    public String getCSSID(IlpContext context)
    {
        // Attributes never carry a CSS ID.
        return null;
    }


    /**
     * Returns a String with all the names of the attribute groups to which the
     * attribute belongs.
     */
    public String getCSSClasses()
    {
        // Computed on first use and cached. A null result is recomputed on every call.
        if (cssClasses == null) {
            initCSSClasses();
        }
        return cssClasses;
    }

    protected void initCSSClasses()
    {
        cssClasses =
            IlpModelUtilities.getAttributeGroupNames(bizClass,
                                                     attribute);
    }


}
