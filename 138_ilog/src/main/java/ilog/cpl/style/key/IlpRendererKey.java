package ilog.cpl.style.key;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A typed key designed for values of type {@link IlpGraphicRenderer}.
 */
public class IlpRendererKey extends IlpKey 
{
    /**
     * This is the registry New consults by key name, separate from other key classes.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpRendererKey.class);

    protected IlpRendererKey(String name, IlpGraphicRenderer defValue) {
        super(name, defValue);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     */
    public static IlpRendererKey New(String name) {
        return New(name, null);
    }

    /**
     * The static factory method.
     * @param name same as {@link IlpKey#NewKey(String, Object)}.
     * @param defValue same as {@link #setDefaultInitValue(Object)}.
     */
    public static IlpRendererKey New(String name, IlpGraphicRenderer defValue)
    {
        // An existing name returns that instance. The cast throws ClassCastException if the entry
        // is not an IlpRendererKey.
        IlpRendererKey key = (IlpRendererKey)metainfo.get(name);
        if (key != null) {
            // The current default is read through getDefaultInitValue. Only a null result lets
            // defValue replace it.
            Object oldDefVal = key.getDefaultInitValue();
            if (oldDefVal == null) {
                key.setDefaultInitValue(defValue);
            } else if (defValue != null && !oldDefVal.equals(defValue)) {
                // A different non-null renderer is only logged, and the old default stays.
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}",
                           new Object[]{oldDefVal, defValue});
            }
            return key;
        } else {
            return new IlpRendererKey(name, defValue);
        }
    }
    
    @Override
    public Class getValueType() { return IlpGraphicRenderer.class; }
}
