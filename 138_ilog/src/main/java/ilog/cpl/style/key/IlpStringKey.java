package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A typed key designed for values of type {@link String}.
 */
public class IlpStringKey extends IlpKey
{
    /**
     * This is the registry New consults by key name, separate from other key classes.
     */
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpStringKey.class);

    protected IlpStringKey(String name, String defValue)
    {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpStringKey New(String name)
    {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpStringKey New(String name, String defValue)
    {
        // An existing name returns that instance. The cast throws ClassCastException if the entry
        // is not an IlpStringKey.
        IlpStringKey key = (IlpStringKey) metainfo.get(name);
        if (key != null)
        {
            Object oldDefVal = key.internalGetDefaultValue();
            // A null default is replaced, so the first non-null string wins.
            if (oldDefVal == null)
            {
                key.setDefaultInitValue(defValue);
            }
            else if (defValue != null && !oldDefVal.equals(defValue))
            {
                // Strings compare by content, so only a different string is logged. The old
                // default is kept.
                logger.log(Level.WARNING,
                           "Failed to change default value from {0} to {1}",
                           new Object[]{oldDefVal, defValue});
            }
            return key;
        }
        else
        {
            return new IlpStringKey(name, defValue);
        }
    }

    @Override
    public Class getValueType()
    {
        return String.class;
    }
}
