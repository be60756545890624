package ilog.cpl.style.key;

import ilog.cpl.graphic.IlpRect;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A typed key designed for values of type {@link IlpRect}.
 */

public class IlpRectKey extends IlpKey 
{
    /**
     * This is the registry New consults by key name, separate from other key classes.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpRectKey.class);

    protected IlpRectKey(String name, IlpRect defValue) {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpRectKey New(String name) {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpRectKey New(String name, IlpRect defValue)
    {
        // An existing name returns that instance. The cast throws ClassCastException if the entry
        // is not an IlpRectKey.
        IlpRectKey key = (IlpRectKey)metainfo.get(name);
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
            return new IlpRectKey(name, defValue);
        }
    }
    
    @Override
    public Class getValueType() { return IlpRect.class; }
}
