package ilog.cpl.style.key;

import ilog.cpl.graphic.IlpPoint;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A typed key designed for values of type {@link IlpPoint}.
 */

public class IlpPointKey extends IlpKey 
{
    /**
     * This is the registry New consults by key name, separate from other key classes.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpPointKey.class);

    protected IlpPointKey(String name, IlpPoint defValue) {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpPointKey New(String name) {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpPointKey New(String name, IlpPoint defValue)
    {
        // An existing name returns that instance. The cast throws ClassCastException if the entry
        // is not an IlpPointKey.
        IlpPointKey key = (IlpPointKey)metainfo.get(name);
        if (key != null) {
            Object oldDefVal = key.internalGetDefaultValue();
            // A null default is replaced, so the first non-null default wins.
            if (oldDefVal == null) {
                key.setDefaultInitValue(defValue);
            } else if (defValue != null && !oldDefVal.equals(defValue)) {
                // A different non-null default is only logged, and the old one is kept.
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}",
                           new Object[]{oldDefVal, defValue});
            }
            return key;
        } else {
            return new IlpPointKey(name, defValue);
        }
    }
    
    @Override
    public Class getValueType() { return IlpPoint.class; }
}
