package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueProvider;

/**
 *
 * This class is used to record the triplet (IlpStyle, IlpStyleValueProvider,
 * Value as a Object) to compute style values.
 * For carefully analyzing the value provider behavior (for example in order to optimize performance),
 * it can be useful to get to known the ultimate source of a method invocation.
 * <p>
 * To act in every situation every handled IlpStyleValueProvider using
 * {@link ilog.cpl.style.IlpStyle style} information, it's the user responsibility to create
 * a IlpStyleValueOrigin that identifies the <span class="NowBr">IlpStyle</span>
 * and the method that supplied the style value.
 * <p>
 * This class provides control on an intermediate level with respect to
 * contextStyles and static default styles. Particular contextStyle can be
 * manipulated or computed. Because contextStyles compute themselves by
 * combining all the styles on their query path.
 *
 */
public class IlpStyleValueOrigin {

    /**
     * The IlpStyle that supplies the style value.
     */
    protected IlpStyle originStyle;
    
    /**
     * The providers that provides the style Value.
     */
    protected IlpStyleValueProvider provider;
    
    /**
     * Literal value associated to Style for this Object.
     */
    protected Object literalValue;
    
    /**
     * Constructs a <code>IlpStyleValueOrigin</code> for the triple 
     * [<code>originStyle</code>,<code>provider</code>,<code>literalValue</code>]
     */
    public IlpStyleValueOrigin(IlpStyle originStyle,
            IlpStyleValueProvider provider,
            Object literalValue) {
        // Any argument may be null. With no style, toString reports "default"; with no provider,
        // it reports a literal.
        this.originStyle = originStyle;
        this.provider = provider;
        this.literalValue = literalValue;
    }
    
    /**
     * Returns the {@link ilog.cpl.style.IlpStyle style} that supplies the style value.
     */
    public IlpStyle getOriginStyle() {
        return originStyle;
    }

    /**
     * Returns the providers that provides the style Value.
     */
    public IlpStyleValueProvider getValueProvider() {
        return provider;
    }
    /**
     * Returns the object associated with this IlpStyleValueOrigin.
     */
    public Object getLiteralValue(){
        return literalValue;
    }
       
    // Provide a normal equality method
    @Override
    public boolean equals(Object o) {
        if (o instanceof IlpStyleValueOrigin) {
            IlpStyleValueOrigin origin = (IlpStyleValueOrigin) o;
            // Style and provider must be the same objects. Literal values are compared with
            // equals, and two null literals count as equal.
            if (this.originStyle == origin.getOriginStyle()
                    && this.provider == origin.getValueProvider()) {
                if (this.literalValue != null) 
                    return this.literalValue.equals(origin.getLiteralValue());
                else
                    return this.literalValue == origin.getLiteralValue();
            }
            else
                return false;
        }
        return false;
    }
    
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName());
        buf.append("[");
        // Output shapes: "<class name>[<context>,provider=<provider>]", "<class
        // name>[<context>,literal]" or "<class name>[default]". The origin style must have a
        // context.
        if (originStyle != null) {
            buf.append(originStyle.getContext().toString());
            if (provider != null) {
                buf.append(",provider=");
                buf.append(provider.toString());
            }
            else
                buf.append(",literal");
        }
        else
            buf.append("default");
        buf.append("]");
        return buf.toString();
    }
}
