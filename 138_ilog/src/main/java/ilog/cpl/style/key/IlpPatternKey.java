package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;
import ilog.util.IlPattern;

import java.util.logging.Level;

/**
 * A typed key designed for values of type IlPattern.
 */
public class IlpPatternKey extends IlpKey
{
    /**
     * This is the registry New consults by key name. Each typed key class holds its own.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpPatternKey.class);

    protected IlpPatternKey(String name, IlPattern defValue) {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpPatternKey New(String name) {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpPatternKey New(String name, IlPattern defValue)
    {
        // An existing name returns that same instance. The cast throws ClassCastException if the
        // entry is not an IlpPatternKey.
        IlpPatternKey key = (IlpPatternKey)metainfo.get(name);
        if (key != null) {
            Object oldDefVal = key.internalGetDefaultValue();
            // A null default is replaced, so the first non-null default wins.
            if (oldDefVal == null) {
                key.setDefaultInitValue(defValue);
            } else if (defValue != null && !oldDefVal.equals(defValue)) {
                // A conflicting non-null default is only logged, and the existing one stays.
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}",
                           new Object[]{oldDefVal, defValue});
            }
            return key;
        } else {
            return new IlpPatternKey(name, defValue);
        }
    }

    @Override
    public Class getValueType() { return IlPattern.class; }
}
