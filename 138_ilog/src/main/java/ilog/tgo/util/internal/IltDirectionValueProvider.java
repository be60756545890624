package ilog.tgo.util.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.IlpDirection;

/**
 * A value provider that provides an attribute value.
 * <p>It provides an integer value that can be used for setting
 * the <code>ilog.cpl.graphic.network.IlpDirectionProperty</code> value.
 */
public class IltDirectionValueProvider
    extends IlpAttributeStyleValueProvider {

    /**
     * Creates an IltDirectionValueProvider instance.
     * @param attribute The attribute where the base value is retrieved.
     */
    public IltDirectionValueProvider(IlpAttribute attribute) {
        super(attribute);
    }

    /**
     * Retrieves the attribute value and converts the
     * <code>ilog.cpl.util.IlpDirection</code> value to the matched
     * integer value.
     * @param key The key identifiying the style value.
     * @param style The style where values are stored.
     * @return The matched value.
     */
    public Object getValue(IlpKey key,
                           IlpStyle style) {
        Object value = super.getValue(key, style);
        if (value instanceof IlpDirection) {
            // Top maps to 4, Bottom to 8, Left to 1 and Right to 2. These are the same masks
            // IltDirectionHandler accepts.
            return new Integer(FromIlpDirection((IlpDirection)value));
        }
        // Any value that is not an IlpDirection, null included, gives 0, which ToIlpDirection
        // turns into Invalid.
        return new Integer(0);
    }

    /**
     * Returns the typer of this value provider.
     * @return <code>Integer.class</code>.
     */
    public Class getValueType() {
        return Integer.class;
    }

    /**
     * Converts an <code>IlpDirection</code> to an integer value.
     * @param dir A direction in {@link IlpDirection} space.
     * @return The matched value.
     */
    public static int FromIlpDirection(IlpDirection dir) {
        // Invalid, null and any other direction give 0. For the four sides, ToIlpDirection returns
        // the original direction.
        return
            (IlpDirection.Top == dir) ? 4 :
            (IlpDirection.Bottom == dir) ? 8 :
            (IlpDirection.Left == dir) ? 1 :
            (IlpDirection.Right == dir) ? 2 :
            0;
    }
    
    /**
     * Converts an integer describing a value of the
     * <code>ilog.cpl.graphic.network.IlpDirectionProperty</code> property
     * to an <code>IlpDirection</code>.
     * @param dirId An integer resulting from a call to 
     *              <code>IlpDirectionProperty.GetValue()</code>.
     * @return The matched value.
     */
    public static IlpDirection ToIlpDirection(int dirId) {
        // Every other integer gives Invalid, including combinations such as 5.
        return
            (4 == dirId) ? IlpDirection.Top :
            (8 == dirId) ? IlpDirection.Bottom :
            (1 == dirId) ? IlpDirection.Left :
            (2 == dirId) ? IlpDirection.Right :
            IlpDirection.Invalid;
    }

}
