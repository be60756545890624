package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;
import ilog.views.util.internal.IlvReflection;

import java.util.logging.Level;

/**
 * A typed key designed for values of type <code>String</code><code>[]</code>.
 */

public class IlpStringArrayKey extends IlpKey 
{
    /**
     * This is the registry New consults by key name, separate from other key classes.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpStringArrayKey.class);

    protected IlpStringArrayKey(String name, String[] defValue) {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpStringArrayKey New(String name) {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpStringArrayKey New(String name, String[] defValue)
    {
        // An existing name returns that instance. The cast throws ClassCastException if the entry
        // is not an IlpStringArrayKey.
        IlpStringArrayKey key = (IlpStringArrayKey)metainfo.get(name);
        if (key != null) {
            Object oldDefVal = key.internalGetDefaultValue();
            // A null default is replaced, so the first non-null array wins.
            if (oldDefVal == null) {
                key.setDefaultInitValue(defValue);
            } else if (defValue != null && !oldDefVal.equals(defValue)) {
                // Arrays use identity equals, so a distinct array with the same elements still
                // counts as a conflict. It is logged and the old array is kept.
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}",
                           new Object[]{oldDefVal, defValue});
            }
            return key;
        } else {
            return new IlpStringArrayKey(name, defValue);
        }
    }
    
    @Override
    public Class getValueType() {
        return IlvReflection.arrayType(String.class);
    }
}
